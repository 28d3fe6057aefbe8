/*
 * Runs the screens, adapters and HTTP calls under Robolectric against fixed JSON constants and a
 * MockWebServer. Adapter tests build a RecyclerView on a bare host activity, lay it out with rows
 * and compare each row's joined texts with expected strings. Clicks are checked through shadows
 * for started activities, toasts and vibration. The dashboard test serves both replies by path and
 * polls the main looper until the lists fill. The send helper checks one call at a time: path,
 * method, JSON body and parsed status. rows and dashboard are static so DashboardRunner can reuse
 * them.
 */
package com.zenvetec.techform4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.zenvetec.techform4.ZENVETECAdapter.NotificationsAdapter;
import com.zenvetec.techform4.ZENVETECAdapter.Referal;
import com.zenvetec.techform4.ZENVETECAdapter.WalletHistoryAdapter;
import com.zenvetec.techform4.api.UpdateSendData;
import com.zenvetec.techform4.api.api;
import com.zenvetec.techform4.model.*;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.StringJoiner;

/**
 * Robolectric supplies the Android framework on the JVM, so activities, toasts, the vibrator and
 * layouts all run without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    // Markets off, open until "24:00" (after any time of day) and closed since "00:00".
    private static final String GAMES = "{'data':[{'game_name':'OFF','market_status':'0','result':'1','time1':'9','time2':'10'},"
            + "{'game_name':'OPEN','market_status':'On','result':'2','time1':'1','time2':'12','open_time':'13:00',"
            + "'close_time':'24:00','chart':['a','b']},{'game_name':'SHUT','market_status':'On','close_time':'00:00'}]}";
    /**
     * One "winning" and one "deposit" entry. The wallet and notification tests read the same two
     * entries in different fields and orders.
     */
    private static final String PAYMENTS = "{'data':[{'remark':'Won','mode':'winning','amount':'9','date':'1-12','time':'10'},"
            + "{'remark':'Fund','mode':'deposit','amount':'5','date':'2-12','time':'11'}]}";

    /**
     * Each row is name | result | the open/close line | status text. Status "0" shows "Market Off"
     * and a passed close time shows "Market Close"; otherwise market_status appears as is. SHUT
     * lacks result and times, so it shows an empty result and "null" times.
     */
    private static final List<String> MARKETS = Arrays.asList("OFF | 1 | Open : 9 |  Close : 10 | Market Off",
            "OPEN | 2 | Open : 1 |  Close : 12 | On", "SHUT |  | Open : null |  Close : null | Market Close");
    /**
     * Wallet rows join date and time with two spaces, e.g. "1-12  10".
     */
    private static final List<String> WALLET = Arrays.asList("Won | 1-12  10 | 9", "Fund | 2-12  11 | 5");
    private static final List<String> NOTIFICATIONS = Arrays.asList("Won | 9 | 1-12", "Fund | 5 | 2-12");

    /**
     * Fields every Basic_SendData body carries for mobile 90, token t1 and subdomain s1. They are
     * reused as the start of longer expected bodies.
     */
    private static final String USER = "'mobile':'90','token':'t1','subdomain':'s1'";

    /**
     * Each test gets its own host activity. Adapters inflate rows against it, and its shadow
     * records the activities they start.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // Frees the server's port, which matters because one test binds the fixed port 8080.
        server.shutdown();
    }

    /**
     * The list is laid out once here so its children exist before any view lookup or click.
     */
    private RecyclerView list(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        rows(list);
        return list;
    }

    /**
     * Gson's fromJson reads the single-quoted constant as it is. sss is passed straight to
     * Referal.
     */
    private RecyclerView markets(String sss) {
        return list(new Referal(activity, new Gson().fromJson(GAMES, DashboardResponse.class).getData(), sss));
    }

    /**
     * Child index equals data index, because rows lays every item out from the top.
     */
    private static View view(RecyclerView list, int row, int id) {
        return list.getChildAt(row).findViewById(id);
    }

    /** Taps the view, opens the screen that it started and gives the text shown there. */
    private String opened(int id, Class<? extends Activity> screen) {
        // Always row 1, the OPEN market, with sss "0", the only case that starts a screen.
        view(markets("0"), 1, id).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The started screen is built from that same intent, so the extras Referal put in reach
        // its onCreate.
        Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
        // Both target screens set a bare TextView as content, so it is the first child of
        // android.R.id.content.
        return ((TextView) ((ViewGroup) opened.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    @Test
    public void marketsShowStatusAndCardColourByMarketStatusAndCloseTime() {
        RecyclerView list = markets("0");
        assertEquals(MARKETS, rows(list));
        // Rows 0 and 2, off and closed, must share one card colour; the open row 1 gets another.
        int[] colours = {0xFFDD3500, 0xFF4CAF50, 0xFFDD3500};
        for (int i = 0; i < 3; i++) {
            assertEquals(colours[i], ((CardView) view(list, i, R.id.play)).getCardBackgroundColor().getDefaultColor());
        }
    }

    @Test
    public void chartOpensWithTheGamesNameAndChart() {
        assertEquals("OPEN\na\nb", opened(R.id.chart, ZENVETECChart.class));
    }

    @Test
    public void playOpensAnOpenMarketsGame() {
        assertEquals("OPEN\nOpen : 13:00 |  Close : 24:00", opened(R.id.play, ZENVETECGameStage.class));
    }

    @Test
    public void playOnAnOffOrClosedMarketVibratesAndToasts() {
        RecyclerView list = markets("0");
        // Row 0 is off through status "0". Row 2 has status "On" but is closed by close time
        // "00:00".
        for (int row : new int[] {0, 2}) {
            view(list, row, R.id.play).performClick();
            assertEquals(row == 0 ? "Market Off" : "Market Close", ShadowToast.getTextOfLatestToast());
            // The vibrator shadow keeps the last requested duration.
            assertEquals(100, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
            // Null means nothing was started, so a refused tap opens no screen.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void playDoesNothingUnlessSssIsZero() {
        // With sss "1", not even the open market reacts: no screen and no toast.
        RecyclerView list = markets("1");
        for (int row = 0; row < 3; row++) {
            view(list, row, R.id.play).performClick();
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void walletHistoryTintsAndMarksOnlyWinningRows() {
        List<PaymentResponseData> data = new Gson().fromJson(PAYMENTS, PaymentResponse.class).getData();
        WalletHistoryAdapter adapter = new WalletHistoryAdapter(activity, data);
        RecyclerView list = list(adapter);
        assertEquals(WALLET, rows(list));
        // Only the winning row gets the tinted background and a visible img.
        assertEquals(0x0C15DA1E, ((ColorDrawable) view(list, 0, R.id.card).getBackground()).getColor());
        assertEquals(View.VISIBLE, view(list, 0, R.id.img).getVisibility());
        adapter.set_list(Collections.nCopies(2, data.get(1))); // reuses the winning row's views
        // Laying out again rebinds the recycled views with the new data.
        rows(list);
        // Binding must clear the tint and hide img, not just set them, or a reused winning view
        // would keep them.
        for (int row = 0; row < 2; row++) {
            assertNull(view(list, row, R.id.card).getBackground());
            assertEquals(View.GONE, view(list, row, R.id.img).getVisibility());
        }
    }

    @Test
    public void notificationsShowRemarkAmountAndDate() {
        // Same payment data as the wallet, shown as remark, amount and date without the time.
        RecyclerView list = list(new NotificationsAdapter(activity, new Gson().fromJson(PAYMENTS, PaymentResponse.class).getData()));
        assertEquals(NOTIFICATIONS, rows(list));
    }

    @Test
    public void startPostsBothCallsAndShowsTheRepliesInItsThreeLists() throws Exception {
        // The two dashboard calls arrive in any order, so replies are chosen by path. Any path
        // other than /dashboard.php gets the payment reply.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The constants use single quotes; the served body swaps them for double quotes so
                // it is standard JSON.
                return new MockResponse().setBody((request.getPath().equals("/dashboard.php") ? GAMES : PAYMENTS).replace('\'', '"'));
            }
        });
        server.start(8080); // base_url's port
        // mobile and token arrive as extras, as from the login. The subdomain comes from
        // resources, which the body check below expects to be techform4.
        RecyclerView[] lists = dashboard("90", "t1");
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // takeRequest blocks until the next request has arrived.
            RecordedRequest request = server.takeRequest();
            paths.add(request.getPath());
            // Comparing parsed JSON ignores field order and spacing.
            assertEquals(JsonParser.parseString("{'mobile':'90','token':'t1','subdomain':'techform4'}"),
                    JsonParser.parseString(request.getBody().readUtf8()));
        }
        // Sorting removes the arrival order of the two concurrent requests.
        Collections.sort(paths);
        assertEquals(Arrays.asList("/dashboard.php", "/payment.php"), paths);
        assertEquals(MARKETS, rows(lists[0]));
        assertEquals(WALLET, rows(lists[1]));
        assertEquals(NOTIFICATIONS, rows(lists[2]));
        view(lists[0], 1, R.id.play).performClick(); // markets are shown with sss "0": an open one plays
        assertEquals(ZENVETECGameStage.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Runs the call against a server that gives reply; checks the JSON body (null: a GET) and path sent. */
    private <T extends Forget_Response> T send(Call<T> call, String reply, String path, String body) throws Exception {
        // Every reply gets status 1 and message ok; for example, "'token':'t2'" becomes
        // {'status':'1','message':'ok','token':'t2'}. An empty reply keeps only those two fields.
        reply = "{'status':'1','message':'ok'" + (reply.isEmpty() ? "" : "," + reply) + "}";
        server.enqueue(new MockResponse().setBody(reply.replace('\'', '"')));
        // execute runs the call on the test thread, so no looper needs idling here.
        T parsed = call.execute().body();
        RecordedRequest request = server.takeRequest();
        assertEquals(path, request.getPath());
        assertEquals(body == null ? "GET" : "POST", request.getMethod());
        // For POST calls, the header and the parsed body are checked; a GET has neither.
        if (body != null) {
            assertEquals("application/json", request.getHeader("Content-Type"));
            assertEquals(JsonParser.parseString("{" + body + "}"), JsonParser.parseString(request.getBody().readUtf8()));
        }
        // Every response type extends Forget_Response, so status and message must parse for every
        // call.
        assertEquals("1|ok", parsed.getStatus() + "|" + parsed.getMessage());
        return parsed;
    }

    @Test
    public void everyCallSendsItsBodyToItsPathAndParsesTheReply() throws Exception {
        // A client on the mock server's own URL, without a callback executor, since only execute
        // is used.
        api api = new Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create()).build().create(api.class);
        assertEquals("t2", send(api.LOGIN_RESPONSE_CALL(new Login_SendData("90", "pw", "s1")), "'token':'t2'",
                "/login.php", "'mobile':'90','pass':'pw','subdomain':'s1'").getToken());
        send(api.FORGET_RESPONSE_CALL(new Forget_SendData("90", "s1")), "", "/forgot.php", "'mobile':'90','subdomain':'s1'");
        send(api.REGISTRATION_RESPONSE_CALL(new Registration_SendData("n", "90", "e", "pw", "s1")), "", "/resgiter.php",
                "'name':'n','mobile':'90','email':'e','pass':'pw','subdomain':'s1'");
        assertEquals("deposit", send(api.PAYMENTT_RESPONSE_CALL(new PaymentSendData("90", "t1", "s1")),
                "'data':[{'remark':'Fund','mode':'deposit'}]", "/payment.php", USER).getData().get(0).getMode());
        // GAME's reply reuses the market shape, so the chart list parses as strings.
        assertEquals("[01 123]", send(api.GAME(new GameResultSendData("90", "t1", "s1")), "'data':[{'chart':['01 123']}]",
                "/game.php", USER).getData().get(0).getChart().toString());
        assertEquals("23:00", send(api.Dashboard(new Basic_SendData("90", "t1", "s1")), "'data':[{'close_time':'23:00'}]",
                "/dashboard.php", USER).getData().get(0).getClose_time());
        // The expected body shows the argument order: user fields, gpay, phonepay, paytm,
        // bankname, accountno, ifsc, name, email, pass.
        send(api.UPDATE(new UpdateSendData("90", "t1", "s1", "g", "p", "pt", "b", "a", "i", "n", "e", "pw")), "",
                "/update-profile.php", USER + ",'gpay':'g','phonepay':'p','paytm':'pt','bankname':'b','accountno':'a','ifsc':'i',"
                        + "'name':'n','email':'e','pass':'pw'");
        send(api.TRANSFER(new TransferSendData("90", "t1", "s1", "50")), "", "/transfer.php", USER + ",'amount':'50'");
        // WHATSAPP sends a transfer body with amount "0" to its own path.
        send(api.WHATSAPP(new TransferSendData("90", "t1", "s1", "0")), "", "/dashboards.php", USER + ",'amount':'0'");
        // Both membership calls post to the payment path but add an amount, unlike
        // PAYMENTT_RESPONSE_CALL.
        assertEquals("99", send(api.PAYMENT_RESPONSE_CALL(new MembershipSendData("90", "t1", "s1", "99")),
                "'data':[{'amount':'99'}]", "/payment.php", USER + ",'amount':'99'").getData().get(0).getAmount());
        send(api.SubscribeMembership(new MembershipSendData("90", "t1", "s1", "99")), "", "/payment.php", USER + ",'amount':'99'");
        // ADDFUND takes plain strings as query parameters in this order: token, mobile, subdomain,
        // amount, orderid, tid. It is a GET with no body.
        send(api.ADDFUND("t1", "90", "s1", "500", "o1", "x1"), "",
                "/pay/index.php?token=t1&mobile=90&subdomain=s1&amount=500&orderid=o1&tid=x1", null);
    }

    /** Lays the list out and gives what each row shows, its texts joined by " | ". */
    static List<String> rows(RecyclerView list) {
        // The width is exactly 1080 and the height spec 0 is UNSPECIFIED, so the linear manager
        // lays out every item. Child count then equals item count.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringJoiner row = new StringJoiner(" | ");
            // Texts are gathered depth-first, parent before children, which fixes the order of the
            // " | " parts.
            texts(list.getChildAt(i), row);
            rows.add(row.toString());
        }
        return rows;
    }

    /** Opens the dashboard as the login would and runs it until its three lists have rows, ten seconds at most. */
    static RecyclerView[] dashboard(String mobile, String token) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZENVETECDashboard.class)
                .putExtra("mobile", mobile).putExtra("token", token);
        Activity screen = Robolectric.buildActivity(ZENVETECDashboard.class, intent).setup().get();
        RecyclerView[] lists = {screen.findViewById(R.id.markets), screen.findViewById(R.id.wallet),
                screen.findViewById(R.id.notifications)};
        // The loop stops once no adapter is empty, or after 200 rounds of 50 ms. Each round idles
        // the main looper so replies posted through runOnUiThread get bound. If a call fails, the
        // lists come back empty.
        for (int i = 0; i < 200 && Arrays.stream(lists).anyMatch(l -> l.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return lists;
    }

    private static void texts(View view, StringJoiner row) {
        // Subclasses such as Button count as TextViews too, and an empty text still adds an empty
        // part.
        if (view instanceof TextView) {
            row.add(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), row);
        }
    }
}
