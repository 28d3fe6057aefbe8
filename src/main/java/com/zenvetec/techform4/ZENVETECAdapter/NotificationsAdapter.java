/*
 * Shows PaymentResponseData records in a RecyclerView, one notification_data row per record, with
 * its remark, amount and date. The adapter keeps a reference to the caller's list. set_list swaps
 * that reference and redraws every row. onCreateViewHolder inflates the rows and onBindViewHolder
 * fills them by position.
 */
package com.zenvetec.techform4.ZENVETECAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.techform4.R;
import com.zenvetec.techform4.api.api;
import com.zenvetec.techform4.model.PaymentResponseData;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.UserViewHolder> {
    
    private List<PaymentResponseData> userList;
    private api api;
    //the context object
    private Context mCtx;

    public NotificationsAdapter(Context mCtx, List<PaymentResponseData> userList) {
        this.mCtx = mCtx;
        this.userList = userList;
    }
    
    /**
     * Stores the passed list itself, not a copy, so later edits the caller makes show only after
     * another notify call. The list must be non-null because getItemCount calls size on it.
     */
    public void set_list(List<PaymentResponseData> userList) {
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
        View view = LayoutInflater.from(mCtx).inflate(R.layout.notification_data, parent, false);
        // The row is inflated with attachToRoot false so that the RecyclerView can attach and
        // recycle it itself.
        return new UserViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        //getting the item of the specified position
        final PaymentResponseData data = userList.get(position);

        //binding the data with the viewholder views
        holder.TextRemark.setText(data.getRemark());
        // The amount is shown in the view with id remark2, not in a view named for the amount.
        holder.TextAmount.setText(data.getAmount());
        holder.TextDate.setText(data.getDate());
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }


    class UserViewHolder extends RecyclerView.ViewHolder{

        TextView TextRemark,TextAmount,TextDate;

        public UserViewHolder(View itemView, OnItemClickListener listner) {
            super(itemView);

            TextRemark = itemView.findViewById(R.id.remark);
            TextAmount = itemView.findViewById(R.id.remark2);
            TextDate = itemView.findViewById(R.id.date);

        }
    }
}
