/*
 * Body with only mobile and subdomain. The login and registration bodies extend it, so these
 * fields go into theirs.
 */
package com.zenvetec.techform4.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Forget_SendData {

    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("subdomain")
    @Expose
    private String subdomain;

    public Forget_SendData(String mobile, String subdomain) {
        this.mobile = mobile;
        this.subdomain = subdomain;
    }
}
