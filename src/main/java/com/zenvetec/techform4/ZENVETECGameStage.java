/*
 * Shows one market's name and times in a single TextView from the "gamename", "opentime" and
 * "closetime" extras. AppTest expects "OPEN\nOpen : 13:00 |  Close : 24:00".
 */
package com.zenvetec.techform4;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The game screen that Referal opens for a market that is still open: its name and its times.
 */
public class ZENVETECGameStage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(getIntent().getStringExtra("gamename") + "\nOpen : " + getIntent().getStringExtra("opentime")
                + " |  Close : " + getIntent().getStringExtra("closetime"));
        setContentView(view);
    }
}
