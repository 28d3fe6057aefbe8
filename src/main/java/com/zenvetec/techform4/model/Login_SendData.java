/*
 * Login body. Gson writes inherited fields too, so it sends mobile, pass and subdomain.
 */
package com.zenvetec.techform4.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Login_SendData extends Forget_SendData {

    @SerializedName("pass")
    @Expose
    private String pass;

    public Login_SendData(String mobile, String pass, String subdomain) {
        super(mobile, subdomain);
        this.pass = pass;
    }
}
