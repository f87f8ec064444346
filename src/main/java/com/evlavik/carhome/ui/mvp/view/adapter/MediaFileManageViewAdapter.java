/*
 * Shows records in a RecyclerView, one row each with customer name, initiation time, a status name
 * and an explanation, and opens MediaFileManageActivity for the tapped record. The whole list is
 * handed in through addAllData, which keeps the caller's list object and redraws every row. Rows
 * come from item_mediafilemanage_list, and ButterKnife binds their views inside ViewHolder.
 */
package com.evlavik.carhome.ui.mvp.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.ui.mvp.model.MediaFileManageResponseObjectData;
import com.evlavik.carhome.ui.mvp.view.activity.MediaFileManageActivity;

import java.util.List;

/**
 * Description : 多媒体资料管理---信审补件适配器
 */

public class MediaFileManageViewAdapter extends RecyclerView.Adapter<MediaFileManageViewAdapter.ViewHolder> {

    private final BaseActivity mActivity;
    /**
     * Stays null until addAllData runs; getItemCount reports 0 meanwhile, so onBindViewHolder,
     * which reads the list without a null check, is not reached.
     */
    private  List<MediaFileManageResponseObjectData.RecordListBean> dataList = null;

    public MediaFileManageViewAdapter(BaseActivity  activity) {
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_mediafilemanage_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // listBean is final so the click listener below captures this row's record; rebinding a
        // recycled holder replaces the listener with one for the new record.
        final MediaFileManageResponseObjectData.RecordListBean listBean = dataList.get(position);

        holder.name.setText(listBean.getCustomerName());//客户名
        holder.time.setText(listBean.getInitiationTime());//发起时间
        holder.tvZhuangtai.setText(listBean.getSupplementStatusName());//补件状态名称
        holder.tvShuoming.setText(listBean.getSupplementExplain());//补件说明


        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MediaFileManageActivity.startMediaFileManageActivity(mActivity, listBean.getCustomerName(), "2", listBean.getProjectCode(), listBean.getSupplementStatus());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void addAllData( List<MediaFileManageResponseObjectData.RecordListBean>  recordList) {
        // Keeps the caller's list object, so a later clearData empties that same list for the
        // caller too.
        this.dataList = recordList;
        notifyDataSetChanged();
    }

    public void clearData() {
        if (this.dataList != null) {
            // Empties the list in place and refreshes; the field stays non-null, so getItemCount
            // then returns 0.
            this.dataList.clear();
            notifyDataSetChanged();
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.tv_zhuangtai)
        TextView tvZhuangtai;
        @BindView(R.id.tv_shuoming)
        TextView tvShuoming;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
