/*
 * Shows the steps of a process track in a RecyclerView, one row per record supplied through
 * addAllData. Each bound row shows the record's time, step name, assignee and conclusion, and
 * marks whether it is the current step. Only the current step gets a filled circle and a visible
 * view link, and that link opens ProcessTrackActivity with the record's opinion list and step
 * name. The adapter keeps the caller's list itself rather than a copy, so clearData empties that
 * list too. Row views are looked up by ButterKnife in the holder constructor.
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
import com.evlavik.carhome.ui.dfim.ProcessTrackActivity;
import com.evlavik.model.response.difm.ProcessTrackResponseObject;

import java.util.List;

public class ProcessTrackViewAdapter extends RecyclerView.Adapter<ProcessTrackViewAdapter.ViewHolder> {

    /**
     * Null until addAllData is first called. getItemCount reports 0 meanwhile, so no row is bound
     * before data arrives.
     */
    private List<ProcessTrackResponseObject.RecordListBean> dataList;
    /**
     * Used as the launching context when the view link of a current step is tapped.
     */
    private final BaseActivity mActivity;

    public ProcessTrackViewAdapter(BaseActivity activity) {
        this.mActivity = activity;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View view = layoutInflater.inflate(R.layout.item_process_track, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // RecyclerView only binds positions below getItemCount, so dataList is already set by the
        // time this runs.
        final ProcessTrackResponseObject.RecordListBean listBean = dataList.get(position);
        final  List<ProcessTrackResponseObject.RecordListBean.OpinionListBean> opinionList = listBean.getOpinionList();
        holder.tvYijian.setText(listBean.getStrConclusion());
        String currentLinks= listBean.getCurrentLinks();
        // "0" gives the bordered circle and hides the link. "1" gives the filled circle and shows
        // the link. Any other value is treated like "0".
        if(!"1".equals(currentLinks)){
            holder.circleImg.setImageResource(R.drawable.circle_border_and_fill);
            holder.tvLook.setVisibility(View.GONE);
        }else if("1".equals(currentLinks)){
            holder.circleImg.setImageResource(R.drawable.circle_fill);
            holder.tvLook.setVisibility(View.VISIBLE);
            // The listener captures this bind's record and opinion list, so a recycled holder
            // opens the record it is showing now.
            holder.tvLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 查看
                    if(opinionList!=null && opinionList.size()>=0) {
                         ProcessTrackActivity.startProcessTrackActivity(mActivity, listBean.getOpinionList(),
                                 listBean.getProcName());
                    }
                }
            });
        }
        // These three texts are set on every bind, whatever the branch above, so a recycled row
        // never keeps text from an earlier record.
        holder.tvTime.setText(listBean.getStartTime());
        holder.tvHuanjie.setText(listBean.getProcName());
        holder.tvName.setText(listBean.getAssigneeName());
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Stores the given list itself, not a copy, and then redraws every row.
     */
    public void addAllData(List<ProcessTrackResponseObject.RecordListBean> recordList) {
        this.dataList = recordList;
        this.notifyDataSetChanged();
    }

    public void clearData(){
        // Empties the list in place, which is also the caller's list. With no list set yet,
        // nothing happens.
        if(dataList!=null)
            dataList.clear();
    }

    /**
     * Static, so it holds no reference to the adapter. Its fields are package-private so the
     * binding class in the same package can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.shuxian_up)
        View shuxianUp;
        @BindView(R.id.shuxian_down)
        View shuxianDown;
        @BindView(R.id.rl_view1)
        RelativeLayout rlView1;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
