/*
 * Payment request body, with no fields beyond the user's three.
 */
package com.zenvetec.techform4.model;

public class PaymentSendData extends Basic_SendData {

    public PaymentSendData(String mobile, String token, String subdomain) {
        super(mobile, token, subdomain);
    }
}
