/*
 * Loads the user's markets and payment history and shows them in three vertical lists. onCreate
 * takes mobile and token from the intent and the subdomain from resources, builds one Retrofit
 * client and gives each list an empty adapter. It then starts the dashboard and payment calls
 * together. Each parsed reply reaches the adapters through set_list on the main thread, and the
 * payment reply feeds both the wallet and the notifications lists. A failed call only shows a
 * toast with the error message.
 */
package com.zenvetec.techform4;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.techform4.ZENVETECAdapter.NotificationsAdapter;
import com.zenvetec.techform4.ZENVETECAdapter.Referal;
import com.zenvetec.techform4.ZENVETECAdapter.WalletHistoryAdapter;
import com.zenvetec.techform4.api.api;
import com.zenvetec.techform4.model.Basic_SendData;
import com.zenvetec.techform4.model.PaymentSendData;

import java.util.ArrayList;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The launcher screen: markets, wallet history and notifications of the user whose mobile and
 * token the login hands over as extras.
 */
public class ZENVETECDashboard extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);

        String mobile = getIntent().getStringExtra("mobile");
        String token = getIntent().getStringExtra("token");
        String subdomain = getString(R.string.subdomain);

        // Retrofit calls back on the main thread only on Dalvik, so it is handed this screen's.
        api api = new Retrofit.Builder()
                .baseUrl(getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(this::runOnUiThread)
                .build()
                .create(api.class);

        // The third argument "0" lets a market's play view open its game or warn. AppTest shows
        // that with "1" taps do nothing.
        Referal markets = new Referal(this, new ArrayList<>(), "0");
        WalletHistoryAdapter wallet = new WalletHistoryAdapter(this, new ArrayList<>());
        NotificationsAdapter notifications = new NotificationsAdapter(this, new ArrayList<>());
        show(R.id.markets, markets);
        show(R.id.wallet, wallet);
        show(R.id.notifications, notifications);

        // A reply whose data is null leaves the list as it was. Both calls run at once, so either
        // reply may arrive first.
        send(api.Dashboard(new Basic_SendData(mobile, token, subdomain)), body -> {
            if (body.getData() != null) {
                markets.set_list(body.getData());
            }
        });
        send(api.PAYMENTT_RESPONSE_CALL(new PaymentSendData(mobile, token, subdomain)), body -> {
            if (body.getData() != null) {
                wallet.set_list(body.getData());
                notifications.set_list(body.getData());
            }
        });
    }

    /**
     * Every list gets a vertical LinearLayoutManager before its adapter, so rows lay out as soon
     * as data arrives.
     */
    private void show(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /**
     * Any HTTP answer lands in onResponse. An error status leaves body() null, so it is dropped
     * without a toast. Only network or conversion failures reach onFailure.
     */
    private <T> void send(Call<T> call, Consumer<T> show) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.body() != null) {
                    show.accept(response.body());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                Toast.makeText(ZENVETECDashboard.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
