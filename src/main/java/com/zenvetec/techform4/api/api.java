/*
 * Declares the Retrofit endpoints the app calls; each method returns a Call that sends nothing
 * until execute or enqueue is invoked. Paths are relative to the base URL of the Retrofit instance
 * that creates the implementation. Each POST method sends its body object as the request body,
 * with a JSON content type set on that method.
 */
package com.zenvetec.techform4.api;

import com.zenvetec.techform4.model.Basic_SendData;
import com.zenvetec.techform4.model.DashboardResponse;
import com.zenvetec.techform4.model.Forget_Response;
import com.zenvetec.techform4.model.Forget_SendData;
import com.zenvetec.techform4.model.GameResultResponse;
import com.zenvetec.techform4.model.GameResultSendData;
import com.zenvetec.techform4.model.LoginResponse;
import com.zenvetec.techform4.model.Login_SendData;
import com.zenvetec.techform4.model.MembershipSendData;
import com.zenvetec.techform4.model.PaymentResponse;
import com.zenvetec.techform4.model.PaymentSendData;
import com.zenvetec.techform4.model.RegistrationResponse;
import com.zenvetec.techform4.model.Registration_SendData;
import com.zenvetec.techform4.model.TransferSendData;
import com.zenvetec.techform4.model.UpdateResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface api {
    @Headers("Content-Type: application/json")
    @POST("login.php")
    public Call<LoginResponse> LOGIN_RESPONSE_CALL(@Body Login_SendData body);

    @Headers("Content-Type: application/json")
    @POST("forgot.php")
    public Call<Forget_Response> FORGET_RESPONSE_CALL(@Body Forget_SendData body);

    @Headers("Content-Type: application/json")
    @POST("resgiter.php")
    public Call<RegistrationResponse> REGISTRATION_RESPONSE_CALL(@Body Registration_SendData body);

    @Headers("Content-Type: application/json")
    @POST("payment.php")
    public Call<PaymentResponse> PAYMENTT_RESPONSE_CALL(@Body PaymentSendData body);

    @Headers("Content-Type: application/json")
    @POST("game.php")
    public Call<GameResultResponse> GAME(@Body GameResultSendData body);


    @Headers("Content-Type: application/json")
    @POST("dashboard.php")
    public Call<DashboardResponse> Dashboard(@Body Basic_SendData body);

    @Headers("Content-Type: application/json")
    @POST("update-profile.php")
    public Call<UpdateResponse> UPDATE(@Body UpdateSendData body);

    @Headers("Content-Type: application/json")
    @POST("transfer.php")
    public Call<RegistrationResponse> TRANSFER(@Body TransferSendData body);

    /**
     * WHATSAPP posts to dashboards.php, a different path from the dashboard.php used by Dashboard.
     */
    @Headers("Content-Type: application/json")
    @POST("dashboards.php")
    public Call<RegistrationResponse> WHATSAPP(@Body TransferSendData body);

    /**
     * payment.php is reached by three methods with different body or response types. The converter
     * maps the reply into whichever response class the chosen method declares.
     */
    @Headers("Content-Type: application/json")
    @POST("payment.php")
    public Call<PaymentResponse> PAYMENT_RESPONSE_CALL(@Body MembershipSendData body);

    @Headers("Content-Type: application/json")
    @POST("payment.php")
    public Call<RegistrationResponse> SubscribeMembership(@Body MembershipSendData body);

    /**
     * ADDFUND sends its six values as URL query parameters rather than a body. Retrofit
     * URL-encodes each value and leaves out any parameter passed as null.
     */
    @GET("pay/index.php")
    Call<LoginResponse> ADDFUND(
            @Query("token") String token,
            @Query("mobile") String mobile,
            @Query("subdomain") String subdomain,
            @Query("amount") String amount,
            @Query("orderid")String orderid,
            @Query("tid") String tid
    );

}
