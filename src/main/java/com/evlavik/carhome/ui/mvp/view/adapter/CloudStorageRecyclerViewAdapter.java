/*
 * Lists cloud storage folders by name from a list of RecordListBean entries. A tap opens
 * CloudStorageFileActivity for that entry, passing its id as "PID" and its name as "name". A long
 * press asks the host CloudStorageActivity to show its edit dialog for the same id and name. The
 * list comes from addAllData and is read by position in every handler.
 */
package com.evlavik.carhome.ui.mvp.view.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.ui.mvp.model.DirectorResponseObjectData;
import com.evlavik.carhome.ui.mvp.view.activity.CloudStorageActivity;
import com.evlavik.carhome.ui.mvp.view.activity.CloudStorageFileActivity;

import java.util.List;

public class CloudStorageRecyclerViewAdapter extends RecyclerView.Adapter<CloudStorageRecyclerViewAdapter.ViewHolder> {

    private final BaseActivity mActivity;
    private List<DirectorResponseObjectData.RecordListBean> dataList;

    public CloudStorageRecyclerViewAdapter(BaseActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_item_cloudstorage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvName.setText(dataList.get(position).getName());
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, CloudStorageFileActivity.class);
                // Id and name are read at tap time, from the position captured when the row was
                // bound.
                intent.putExtra("PID", dataList.get(position).getId());
                intent.putExtra("name", dataList.get(position).getName());
                mActivity.startActivity(intent);
            }
        });
        holder.rlItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The long press needs mActivity to be a CloudStorageActivity; any other
                // BaseActivity throws ClassCastException here.
                CloudStorageActivity activity = (CloudStorageActivity) mActivity;
                activity.createFileDialog(activity.TYPE_EDIT, dataList.get(position).getId(), dataList.get(position).getName());
                // Consumed, so the long press does not also open the folder.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero until addAllData supplies a list.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 设置cloudFile列表
     */
    public void addAllData(List<DirectorResponseObjectData.RecordListBean> recordList) {
        // Stores the caller's list itself, not a copy, and redraws every row.
        dataList = recordList;
        notifyDataSetChanged();
    }

    /**
     * 清空列表
     */
    public void clearData() {
        // Empties that shared list in place, so the caller's list is emptied too.
        if (dataList != null) {
            dataList.clear();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvName;
        private final RelativeLayout rlItem;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            rlItem = itemView.findViewById(R.id.rl_item);
        }
    }
}
