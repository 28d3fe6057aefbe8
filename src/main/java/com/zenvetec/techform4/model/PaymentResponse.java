/*
 * Payment reply: status and message plus the history entries under "data", in reply order.
 */
package com.zenvetec.techform4.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentResponse extends Forget_Response {

    @SerializedName("data")
    @Expose
    private List<PaymentResponseData> data;

    public List<PaymentResponseData> getData() {
        return data;
    }
}
