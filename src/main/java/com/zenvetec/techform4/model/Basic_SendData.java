/*
 * JSON request body with mobile, token and subdomain. Subclasses add their own fields to the same
 * object. Gson skips null fields by default, so a missing extra is simply absent.
 */
package com.zenvetec.techform4.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Basic_SendData {

    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("subdomain")
    @Expose
    private String subdomain;

    public Basic_SendData(String mobile, String token, String subdomain) {
        this.mobile = mobile;
        this.token = token;
        this.subdomain = subdomain;
    }
}
