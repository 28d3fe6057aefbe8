/*
 * User fields plus an "amount" string. It is reused for transfers, for WHATSAPP with "0" and
 * through MembershipSendData.
 */
package com.zenvetec.techform4.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferSendData extends Basic_SendData {

    @SerializedName("amount")
    @Expose
    private String amount;

    public TransferSendData(String mobile, String token, String subdomain, String amount) {
        super(mobile, token, subdomain);
        this.amount = amount;
    }
}
