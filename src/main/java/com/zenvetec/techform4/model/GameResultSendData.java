/*
 * Game request body with the same three fields as Basic_SendData.
 */
package com.zenvetec.techform4.model;

public class GameResultSendData extends Basic_SendData {

    public GameResultSendData(String mobile, String token, String subdomain) {
        super(mobile, token, subdomain);
    }
}
