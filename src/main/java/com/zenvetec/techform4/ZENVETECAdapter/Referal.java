/*
 * Lists DashboardGame entries as cards showing name, open and close times, result and a status,
 * and decides from the device clock whether each game can be played. onBindViewHolder compares the
 * current time with the entry's close time, colours the play card and records the outcome in
 * timeCheck. The card's click handler later reads a captured copy of that value. A chart icon
 * opens ZENVETECChart with the entry's chart data. The play card opens ZENVETECGameStage only when
 * sss is "0", the market status is not "0" and the close time has not passed.
 */
package com.zenvetec.techform4.ZENVETECAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.techform4.ZENVETECChart;
import com.zenvetec.techform4.ZENVETECGameStage;
import com.zenvetec.techform4.R;
import com.zenvetec.techform4.api.api;
import com.zenvetec.techform4.model.DashboardGame;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Referal extends RecyclerView.Adapter<Referal.UserViewHolder> {
    
    private List<DashboardGame> userList;
    private api api;
    //the context object
    private Context mCtx;
    /**
     * Gate for the play card: a click does anything only when this equals "0". It must be non-null
     * because equals is called on it.
     */
    String sss;

    public Referal(Context mCtx, List<DashboardGame> userList, String sss) {
        this.mCtx = mCtx;
        this.userList = userList;
        this.sss = sss;
    }
    
    /**
     * Replaces the held list reference without copying it, then redraws all rows.
     */
    public void set_list(List<DashboardGame> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }


    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onViewClick(int position, String url, int pres);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //inflating and returning our view holder
        View view = LayoutInflater.from(mCtx).inflate(R.layout.referal, parent, false);
        return new UserViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        //getting the item of the specified position
        final DashboardGame data = userList.get(position);

        //binding the data with the viewholder views
        holder.TextName.setText(data.getGame_name());
        holder.TextStatus.setText(data.getMarket_status());
        holder.TextResult.setText(data.getResult());

        holder.ImageChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, ZENVETECChart.class);
                intent.putExtra("ins", "1");
                // The cast needs getChart to return a Serializable list, otherwise tapping the
                // icon throws a ClassCastException.
                intent.putExtra("list", (Serializable) data.getChart());
                intent.putExtra("gamename", data.getGame_name());
                // This flag is needed to start an activity when mCtx is not an Activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mCtx.startActivity(intent);
            }
        });



        holder.TextTime1.setText("Open : " + data.getTime1() + " |  Close : " + data.getTime2());

        // timeCheck stays "" when status is "0" or the close time fails to parse, becomes "1"
        // before close and "2" at or after close.
        String timeCheck = "";
        // getMarket_status must be non-null. Both times are parsed with the same HH:mm pattern and
        // so fall on the same day, which means before compares only hour and minute.
        if(!data.getMarket_status().equals("0")) {
            SimpleDateFormat parser = new SimpleDateFormat("HH:mm");
            try {
                Date closeTime = parser.parse(data.getClose_time()); //target

                Calendar rightNow = Calendar.getInstance();
                // Hour and minute are joined without zero padding, so 9:05 becomes "9:5", which
                // the parser still reads as 09:05. Example: with close "15:30" at 14:07, before is
                // true and timeCheck becomes "1". At 15:30 or later it becomes "2".
                Date userDate = parser.parse(rightNow.get(Calendar.HOUR_OF_DAY) + ":"
                        + rightNow.get(Calendar.MINUTE)); //current time
                if (userDate.before(closeTime)) {
                    timeCheck = "1";
                    // Both branches set the text and the card colour, since a recycled row may
                    // still carry the previous entry's values.
                    holder.TextStatus.setText(data.getMarket_status());
                    holder.CardPlay.setCardBackgroundColor(Color.parseColor("#4CAF50"));
                } else {
                    timeCheck = "2";
                    holder.TextStatus.setText("Market Close");
                    holder.CardPlay.setCardBackgroundColor(Color.parseColor("#DD3500"));
                }
            } catch (ParseException e) {
                // A close time that fails to parse is only logged. The status text set earlier
                // stays, and timeCheck stays empty, which the click handler treats like an open
                // market.
                e.printStackTrace();
            }
        }
        else{
            holder.TextStatus.setText("Market Off");
            holder.CardPlay.setCardBackgroundColor(Color.parseColor("#DD3500"));
        }





        // The listener needs an effectively final copy. It keeps the value decided at bind time,
        // so a card left on screen past the close time still opens the game until the row is bound
        // again.
        final String finalTimeCheck = timeCheck;
        holder.CardPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sss.equals("0")) {
                    if (data.getMarket_status().equals("0")) {
                        // vibrate(100) buzzes for 100 milliseconds, which requires the VIBRATE
                        // permission.
                        Vibrator vibe = (Vibrator) mCtx.getSystemService(Context.VIBRATOR_SERVICE);
                        vibe.vibrate(100);
                        Toast.makeText(mCtx, "Market Off", Toast.LENGTH_SHORT).show();
                    } else {
                        if (finalTimeCheck.equals("2")) {
                            Vibrator vibe = (Vibrator) mCtx.getSystemService(Context.VIBRATOR_SERVICE);
                            vibe.vibrate(100);
                            Toast.makeText(mCtx, "Market Close", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(mCtx, ZENVETECGameStage.class);
                            intent.putExtra("gamename", data.getGame_name());
                            intent.putExtra("opentime", data.getOpen_time());
                            intent.putExtra("closetime", data.getClose_time());
                            intent.putExtra("para", "0");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mCtx.startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }


    class UserViewHolder extends RecyclerView.ViewHolder{

        TextView TextName,TextTime1,TextResult,TextStatus;
        CardView CardPlay;
        ImageView ImageChart;

        public UserViewHolder(View itemView, OnItemClickListener listner) {
            super(itemView);

            TextName = itemView.findViewById(R.id.gamename1);
            TextTime1 = itemView.findViewById(R.id.time1);
            TextResult = itemView.findViewById(R.id.result);
            TextStatus = itemView.findViewById(R.id.availble);
            CardPlay = itemView.findViewById(R.id.play);
            ImageChart = itemView.findViewById(R.id.chart);

        }
    }
}
