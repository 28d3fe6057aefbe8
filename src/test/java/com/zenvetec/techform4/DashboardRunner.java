/*
 * Runs the app's calls in order against the server named by the app's base_url resource: register,
 * log in, add 500 to the fund, then open the dashboard. Each list's resource name is printed with
 * its rows, using AppTest's dashboard and rows helpers.
 */
package com.zenvetec.techform4;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.techform4.api.api;
import com.zenvetec.techform4.model.Login_SendData;
import com.zenvetec.techform4.model.Registration_SendData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The README's start, not a test: at stubs/server.py it registers, logs in, adds a fund and prints the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class DashboardRunner {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Mobile and subdomain are reused in every call, so the login, fund and dashboard all
        // concern the account just registered.
        String mobile = "9000000001", subdomain = context.getString(R.string.subdomain);
        api api = new Retrofit.Builder().baseUrl(context.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create()).build().create(api.class);
        // The reply is ignored, so the run goes on to log in whatever registration answers.
        api.REGISTRATION_RESPONSE_CALL(new Registration_SendData("Asha", mobile, "asha@mail.in", "pass1", subdomain)).execute();
        // If login returns no body, this line throws and the run stops.
        String token = api.LOGIN_RESPONSE_CALL(new Login_SendData(mobile, "pass1", subdomain)).execute().body().getToken();
        // The order id includes the current time in milliseconds, so it differs on every run.
        api.ADDFUND(token, mobile, subdomain, "500", "order" + System.currentTimeMillis(), "tid1").execute();
        for (RecyclerView list : AppTest.dashboard(mobile, token)) {
            // The entry names of the three list ids label the printed rows.
            System.out.println(context.getResources().getResourceEntryName(list.getId()) + ": " + AppTest.rows(list));
        }
    }
}
