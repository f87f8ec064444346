/*
 * Lists review opinions in a RecyclerView using the item_process_track row layout, filling only
 * the second view group of each row with the opinion's date, reviewer name, conclusion text and
 * content. The opinion list comes in through the constructor and can be replaced by addAllData;
 * getItemCount returns 0 while it is null. No click handling is attached to rows.
 */
package com.evlavik.carhome.ui.mvp.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.model.response.difm.ProcessTrackResponseObject;

import java.util.List;

/**
 * Description : 流程跟踪审核意见item的适配器
 */

public class ProcessTrackItemViewAdapter extends RecyclerView.Adapter<ProcessTrackItemViewAdapter.ViewHolder> {

    private final BaseActivity mActivity;
    private List<ProcessTrackResponseObject.RecordListBean.OpinionListBean> dataList =null;
    /**
     * Keeps the given list object itself; null is accepted and shows no rows.
     */
    public ProcessTrackItemViewAdapter(BaseActivity activity, List<ProcessTrackResponseObject.RecordListBean.OpinionListBean> opinionList) {
        mActivity = activity;
        this.dataList=opinionList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_process_track, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ProcessTrackResponseObject.RecordListBean.OpinionListBean listBean = dataList.get(position);
         // Both visibilities are set on every bind, so each row, recycled or not, shows rlView2
         // and hides rlView1; shuxianUp, shuxianDown, circleImg and the other first-group views
         // are never filled here.
         holder.rlView1.setVisibility(View.GONE);
        holder.rlView2.setVisibility(View.VISIBLE);
        holder.tvTimeView2.setText(listBean.getOpinionCreatedDate());//时间
        holder.tvNameView2.setText( listBean.getOpinionCreateByName());//审核人名称
        holder.tvResultView2.setText(listBean.getStrConclusion());//审核结果中文名称
        holder.tvYijianView2.setText(listBean.getOutContent());//审核说明
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void addAllData( List<ProcessTrackResponseObject.RecordListBean.OpinionListBean> recordList) {
        // Replaces the list with the caller's object and redraws all rows.
        this.dataList = recordList;
        notifyDataSetChanged();
    }

    public void clearData() {
        // Empties the list in place; the field stays non-null so getItemCount returns 0, and the
        // list the caller passed in is emptied too since it is the same object.
        if (this.dataList != null) {
            this.dataList.clear();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shuxian_up)
        View shuxianUp;
        @BindView(R.id.shuxian_down)
        View shuxianDown;
        @BindView(R.id.circle_img)
        ImageView circleImg;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_huanjie)
        TextView tvHuanjie;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_yijian)
        TextView tvYijian;
        @BindView(R.id.tv_look)
        TextView tvLook;
        @BindView(R.id.rl_view1)
        RelativeLayout rlView1;
        @BindView(R.id.tv_time_view2)
        TextView tvTimeView2;
        @BindView(R.id.tv_name_view2)
        TextView tvNameView2;
        @BindView(R.id.tv_result_view2)
        TextView tvResultView2;
        @BindView(R.id.tv_yijian_view2)
        TextView tvYijianView2;
        @BindView(R.id.rl_view2)
        RelativeLayout rlView2;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
