/*
 * Shows a game's chart as one plain TextView: the "gamename" extra, then each element of the
 * serializable "list" extra on its own line.
 */
package com.zenvetec.techform4;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.List;

/**
 * Shows the chart that Referal hands over: the game's name, then one chart row a line.
 */
public class ZENVETECChart extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<?> chart = (List<?>) getIntent().getSerializableExtra("list");
        TextView view = new TextView(this);
        // A missing name extra prints as "null". AppTest expects name OPEN with chart a, b to give
        // "OPEN\na\nb".
        view.setText(getIntent().getStringExtra("gamename") + "\n" + TextUtils.join("\n", chart));
        setContentView(view);
    }
}
