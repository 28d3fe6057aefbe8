/*
 * One payment history entry. Every value is kept as the reply's string, unparsed. AppTest shows
 * the wallet printing remark, "date  time" and amount. The notifications list prints remark,
 * amount and date. Only "winning" entries are tinted and marked.
 */
package com.zenvetec.techform4.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentResponseData {

    @SerializedName("remark")
    @Expose
    private String remark;
    @SerializedName("mode")
    @Expose
    private String mode;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;

    public String getRemark() {
        return remark;
    }

    public String getMode() {
        return mode;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
