/*
 * Registration reply, with no fields beyond status and message.
 */
package com.zenvetec.techform4.model;

public class RegistrationResponse extends Forget_Response {
}
