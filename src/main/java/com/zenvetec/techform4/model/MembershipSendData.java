/*
 * Membership body with the same fields as a transfer: user fields plus amount.
 */
package com.zenvetec.techform4.model;

public class MembershipSendData extends TransferSendData {

    public MembershipSendData(String mobile, String token, String subdomain, String amount) {
        super(mobile, token, subdomain, amount);
    }
}
