/*
 * Login reply. It adds the "token" that the dashboard and other calls send back.
 */
package com.zenvetec.techform4.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse extends Forget_Response {

    @SerializedName("token")
    @Expose
    private String token;

    public String getToken() {
        return token;
    }
}
