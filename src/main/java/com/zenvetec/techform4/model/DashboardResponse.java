/*
 * Reply to the dashboard call: the shared status and message, plus the list of markets under
 * "data".
 */
package com.zenvetec.techform4.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashboardResponse extends Forget_Response {

    @SerializedName("data")
    @Expose
    private List<DashboardGame> data;

    public List<DashboardGame> getData() {
        return data;
    }
}
