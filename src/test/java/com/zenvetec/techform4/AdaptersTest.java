package com.zenvetec.techform4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenvetec.techform4.ZENVETECAdapter.NotificationsAdapter;
import com.zenvetec.techform4.ZENVETECAdapter.Referal;
import com.zenvetec.techform4.ZENVETECAdapter.WalletHistoryAdapter;
import com.zenvetec.techform4.model.DashboardResponse;
import com.zenvetec.techform4.model.PaymentResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    // A market off, one that closes at "24:00" (after any time of day) and one at "00:00" (never after).
    private static final String GAMES = "{'data':[{'game_name':'OFF','market_status':'0','result':'1','time1':'9','time2':'10'},"
            + "{'game_name':'OPEN','market_status':'Running','result':'2','time1':'1','time2':'12','open_time':'13:00',"
            + "'close_time':'24:00','chart':['01-12 123','02-12 456']},"
            + "{'game_name':'SHUT','market_status':'Running','result':'3','time1':'7','time2':'8','close_time':'00:00'}]}";
    private static final String PAYMENTS = "{'data':[{'remark':'Won','mode':'winning','amount':'900','date':'1-12','time':'10:00'},"
            + "{'remark':'Fund','mode':'deposit','amount':'500','date':'2-12','time':'11:30'}]}";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private RecyclerView list(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        Rows.of(list);
        return list;
    }

    private RecyclerView markets(String sss) {
        return list(new Referal(activity, new Gson().fromJson(GAMES, DashboardResponse.class).getData(), sss));
    }

    private static View view(RecyclerView list, int row, int id) {
        return list.getChildAt(row).findViewById(id);
    }

    /** Opens the screen that the adapter started and gives the text it shows. */
    private String opened(int row, int id, Class<? extends Activity> screen) {
        view(markets("0"), row, id).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
        return ((TextView) ((ViewGroup) opened.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    @Test
    public void marketsShowStatusAndCardColourByMarketStatusAndCloseTime() {
        RecyclerView list = markets("0");
        assertEquals(Arrays.asList("OFF | 1 | Open : 9 |  Close : 10 | Market Off", "OPEN | 2 | Open : 1 |  Close : 12 | Running",
                "SHUT | 3 | Open : 7 |  Close : 8 | Market Close"), Rows.of(list));
        int[] colours = {0xFFDD3500, 0xFF4CAF50, 0xFFDD3500};
        for (int i = 0; i < 3; i++) {
            assertEquals(colours[i], ((CardView) view(list, i, R.id.play)).getCardBackgroundColor().getDefaultColor());
        }
    }

    @Test
    public void chartOpensWithTheGamesNameAndChart() {
        assertEquals("OPEN\n01-12 123\n02-12 456", opened(1, R.id.chart, ZENVETECChart.class));
    }

    @Test
    public void playOpensAnOpenMarketsGame() {
        assertEquals("OPEN\nOpen : 13:00 |  Close : 24:00", opened(1, R.id.play, ZENVETECGameStage.class));
    }

    @Test
    public void playOnAnOffOrClosedMarketVibratesAndToasts() {
        RecyclerView list = markets("0");
        for (int row : new int[] {0, 2}) {
            view(list, row, R.id.play).performClick();
            assertEquals(row == 0 ? "Market Off" : "Market Close", ShadowToast.getTextOfLatestToast());
            assertEquals(100, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void playDoesNothingUnlessSssIsZero() {
        RecyclerView list = markets("1");
        for (int row = 0; row < 3; row++) {
            view(list, row, R.id.play).performClick();
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void walletHistoryTintsAndMarksOnlyWinningRows() {
        RecyclerView list = list(new WalletHistoryAdapter(activity, new Gson().fromJson(PAYMENTS, PaymentResponse.class).getData()));
        assertEquals(Arrays.asList("Won | 1-12  10:00 | 900", "Fund | 2-12  11:30 | 500"), Rows.of(list));
        assertEquals(0x0C15DA1E, ((ColorDrawable) view(list, 0, R.id.card).getBackground()).getColor());
        assertEquals(View.VISIBLE, view(list, 0, R.id.img).getVisibility());
        assertNull(view(list, 1, R.id.card).getBackground());
        assertEquals(View.GONE, view(list, 1, R.id.img).getVisibility());
    }

    @Test
    public void notificationsShowRemarkAmountAndDate() {
        RecyclerView list = list(new NotificationsAdapter(activity, new Gson().fromJson(PAYMENTS, PaymentResponse.class).getData()));
        assertEquals(Arrays.asList("Won | 900 | 1-12", "Fund | 500 | 2-12"), Rows.of(list));
    }
}
