/*
 * One market from the dashboard or game reply, filled by Gson from the serialized names. Any key
 * the reply lacks stays null. AppTest shows the market list printing time1 and time2, while the
 * game screen gets open_time and close_time.
 */
package com.zenvetec.techform4.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashboardGame {

    @SerializedName("game_name")
    @Expose
    private String game_name;
    @SerializedName("market_status")
    @Expose
    private String market_status;
    @SerializedName("result")
    @Expose
    private String result;
    @SerializedName("time1")
    @Expose
    private String time1;
    @SerializedName("time2")
    @Expose
    private String time2;
    @SerializedName("open_time")
    @Expose
    private String open_time;
    /**
     * Per AppTest, an "On" market whose close time has passed, such as "00:00", is shown as
     * "Market Close"; "24:00" never passes.
     */
    @SerializedName("close_time")
    @Expose
    private String close_time;
    /**
     * Chart rows in reply order, which the chart screen prints one per line.
     */
    @SerializedName("chart")
    @Expose
    private List<String> chart;

    public String getGame_name() {
        return game_name;
    }

    public String getMarket_status() {
        return market_status;
    }

    public String getResult() {
        return result;
    }

    public String getTime1() {
        return time1;
    }

    public String getTime2() {
        return time2;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getClose_time() {
        return close_time;
    }

    public List<String> getChart() {
        return chart;
    }
}
