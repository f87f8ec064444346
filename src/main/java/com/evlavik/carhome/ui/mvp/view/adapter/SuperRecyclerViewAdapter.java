/*
 * Shows license registration records, one row per record, with customer name, ide, model and
 * license status. Tapping a row opens RegisterPaiZhaoInfoActivity for that record. Rows come from
 * addAllData, which keeps the caller's list rather than a copy, and clearData empties that list
 * and redraws. Row views are bound by ButterKnife in the holder constructor.
 */
package com.evlavik.carhome.ui.mvp.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavik.carhome.R;
import com.evlavik.carhome.ui.mvp.model.RegisterPaiZhaoResponseObjectData;
import com.evlavik.carhome.ui.mvp.view.activity.RegisterPaiZhaoInfoActivity;

import java.util.List;

public class SuperRecyclerViewAdapter extends RecyclerView.Adapter<SuperRecyclerViewAdapter.ViewHolder> {

    private List<RegisterPaiZhaoResponseObjectData.RecordListBean> dataList;
    /**
     * Cast to Activity when a row is tapped. If the adapter is built with a context that is not an
     * Activity, that cast throws ClassCastException.
     */
    private final Context mContext;

    public SuperRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View view = layoutInflater.inflate(R.layout.item_super_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final RegisterPaiZhaoResponseObjectData.RecordListBean listBean = dataList.get(position);
        holder.tvName.setText(listBean.getCustomerName());
        holder.tvIdcard.setText(listBean.getIde());
        holder.tvChexing.setText(listBean.getModelName());
        holder.tvShangpai.setText(listBean.getLicenseStatusName());

        // The listener captures this bind's record, so a recycled holder opens the record it now
        // shows. The project code, submit flag, fixed title and 1000 are passed on unchanged as
        // the call's arguments.
        holder.rlView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterPaiZhaoInfoActivity.startRegisterPaiZhaoInfoActivity((Activity) mContext,
                        listBean.getProjectCode(),
                        listBean.getIsSubbmit(),
                        "上牌登记录入",1000);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports 0 until addAllData supplies a list.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Stores the given list itself, not a copy, and then redraws every row.
     */
    public void addAllData(List<RegisterPaiZhaoResponseObjectData.RecordListBean> recordList) {
        this.dataList = recordList;
        this.notifyDataSetChanged();
    }

    public void clearData(){
        // Also empties the caller's list.
        if(dataList!=null)
            dataList.clear();
        // Notifies even when no list was ever set. That is harmless, because getItemCount then
        // reports 0.
        notifyDataSetChanged();
    }

    /**
     * Its fields are package-private so the binding class in the same package can assign them.
     * They stay null until ButterKnife.bind runs in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_idcard)
        TextView tvIdcard;
        @BindView(R.id.tv_chexing)
        TextView tvChexing;
        @BindView(R.id.tv_shangpai)
        TextView tvShangpai;
        @BindView(R.id.rl_view1)
        RelativeLayout rlView1;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
