/*
 * Game reply with the same shape as the dashboard reply.
 */
package com.zenvetec.techform4.model;

public class GameResultResponse extends DashboardResponse {
}
