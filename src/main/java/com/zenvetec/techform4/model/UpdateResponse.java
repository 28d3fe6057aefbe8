/*
 * Update-profile reply, with no fields beyond status and message.
 */
package com.zenvetec.techform4.model;

public class UpdateResponse extends Forget_Response {
}
