/*
 * Registration body. Through two parents it sends name, mobile, email, pass and subdomain as one
 * flat JSON object.
 */
package com.zenvetec.techform4.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Registration_SendData extends Login_SendData {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;

    public Registration_SendData(String name, String mobile, String email, String pass, String subdomain) {
        super(mobile, pass, subdomain);
        this.name = name;
        this.email = email;
    }
}
