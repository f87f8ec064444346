/*
 * Lists visit tasks by their issue date, one row per JiaFangResponseParam, and opens
 * VisitTaskInfoActivity for the tapped task. On a tap the row is read again from dataList, and its
 * date, id, project code and report audit status go into the intent extras. Rows come from
 * addAllData, which keeps the caller's list itself, and clearData empties that list.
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
import com.evlavik.carhome.ui.fv.jiafang.VisitTaskInfoActivity;
import com.evlavik.model.response.jiafang.JiaFangResponseParam;

import java.util.List;

public class VisitTaskRecyclerViewAdapter extends RecyclerView.Adapter<VisitTaskRecyclerViewAdapter.ViewHolder> {

    private List<JiaFangResponseParam> dataList;
    private final BaseActivity mActivity;

    public VisitTaskRecyclerViewAdapter(BaseActivity activity) {
        this.mActivity = activity;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View view = layoutInflater.inflate(R.layout.item_base_recyclerview, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The label is a fixed prefix followed by the date. A null date shows as the text "null"
        // through string concatenation.
        holder.tvName.setText("派发时间："+dataList.get(position).getIssuedDate());
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is used to index dataList when the click
                // happens. The extra keys must match what VisitTaskInfoActivity reads, and "name"
                // carries the issue date.
                Intent intent =new Intent(mActivity, VisitTaskInfoActivity.class);
                intent.putExtra("name",dataList.get(position).getIssuedDate());
                intent.putExtra("id",dataList.get(position).getId());
                intent.putExtra("projectCode",dataList.get(position).getProjectCode());
                intent.putExtra("pageStatus",dataList.get(position).getReportAuditStatus());
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports 0 until addAllData supplies a list, so nothing is bound before then.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Stores the given list itself, not a copy, and then redraws every row.
     */
    public void addAllData(List<JiaFangResponseParam> recordList) {
        this.dataList = recordList;
        this.notifyDataSetChanged();
    }

    public void clearData(){
        // Also empties the caller's list, then refreshes the shown rows.
        if(dataList!=null)
            dataList.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Looks up its two views once per holder, so each bind only sets text and a listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;
        private final RelativeLayout rlItem;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            rlItem = (RelativeLayout) itemView.findViewById(R.id.rl_item);

        }
    }
}
