/*
 * Lists wallet transactions from PaymentResponseData records, one wallet_data row each with
 * remark, amount, and date plus time. Rows whose mode is "winning" get a tinted background and a
 * visible icon; other rows have both cleared. set_list swaps the held list and redraws every row.
 */
package com.zenvetec.techform4.ZENVETECAdapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.techform4.R;
import com.zenvetec.techform4.api.api;
import com.zenvetec.techform4.model.PaymentResponseData;

import java.util.List;

public class WalletHistoryAdapter extends RecyclerView.Adapter<WalletHistoryAdapter.UserViewHolder> {
    
    private List<PaymentResponseData> userList;
    private api api;
    //the context object
    private Context mCtx;

    public WalletHistoryAdapter(Context mCtx, List<PaymentResponseData> userList) {
        this.mCtx = mCtx;
        this.userList = userList;
    }
    
    /**
     * Holds the passed list without copying it. The list must be non-null because getItemCount
     * calls size on it.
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
        View view = LayoutInflater.from(mCtx).inflate(R.layout.wallet_data, parent, false);
        return new UserViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        //getting the item of the specified position
        final PaymentResponseData data = userList.get(position);

        //binding the data with the viewholder views
        holder.TextRemark.setText(data.getRemark());
        // isEmpty runs first, so a null mode goes to the else branch instead of calling equals on
        // null. The match is case-sensitive, so "Winning" also falls to the else branch.
        if(!TextUtils.isEmpty(data.getMode()) && data.getMode().equals("winning")){
            holder.card.setBackgroundColor(Color.parseColor("#0C15DA1E"));
            holder.img.setVisibility(View.VISIBLE);
        }else{
            // This branch must undo the tint and the icon, because a recycled row last bound to a
            // winning entry would otherwise keep them.
            holder.card.setBackground(null);
            holder.img.setVisibility(View.GONE);
        }
        holder.TextAmount.setText(data.getAmount());
        // Date and time are joined with two spaces. A null part prints as "null" through string
        // concatenation.
        holder.TextDate.setText(data.getDate() + "  " +  data.getTime());
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }


    class UserViewHolder extends RecyclerView.ViewHolder{

        TextView TextRemark,TextDate,TextAmount;
        RelativeLayout card;
         ImageView img;

        public UserViewHolder(View itemView, OnItemClickListener listner) {
            super(itemView);

            TextRemark = itemView.findViewById(R.id.remark);
            TextDate = itemView.findViewById(R.id.date);
            card  = itemView.findViewById(R.id.card);
            img = itemView.findViewById(R.id.img);
            TextAmount = itemView.findViewById(R.id.amount);

        }
    }
}
