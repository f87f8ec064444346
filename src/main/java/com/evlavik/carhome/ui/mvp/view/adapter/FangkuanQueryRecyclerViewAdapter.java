/*
 * Shows a list of loan records in a RecyclerView, one row per record, filling fixed labels and
 * values from each record and turning its status code into a display label. Data arrives through
 * addAllData, which swaps in the caller's list and refreshes. onBindViewHolder reads that list by
 * position, and getItemCount treats a null list as empty. Tapping a row opens
 * ApplyLoanFileActivity for the record, in one mode for status D9 and in another for all other
 * statuses.
 */
package com.evlavik.carhome.ui.mvp.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavik.carhome.R;
import com.evlavik.carhome.ui.dfim.ApplyLoanFileActivity;
import com.evlavik.model.response.loan.LoanListResponseParam;

import java.util.List;

public class FangkuanQueryRecyclerViewAdapter extends RecyclerView.Adapter<FangkuanQueryRecyclerViewAdapter.ViewHolder> {

    /**
     * Null until addAllData is first called. The caller's list object is stored as is, so
     * clearData empties that same list.
     */
    private List<LoanListResponseParam> dataList;
    private final Context mContext;
    /**
     * Cast from the constructor's context, so the adapter must be built with an Activity or the
     * constructor throws ClassCastException.
     */
    private final Activity mActivity;

    public FangkuanQueryRecyclerViewAdapter(Context context) {
        mContext = context;
        mActivity = (Activity) context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView, not the inflater, adds the row to parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_order_manager_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Holders are recycled, so the button and divider visibility are set on every bind rather
        // than left over from a previous row.
        holder.addBtn.setVisibility(View.GONE);
        holder.viewLine.setVisibility(View.VISIBLE);
        final LoanListResponseParam loanListResponseParam = dataList.get(position);
        // The four label views get fixed captions. view5, options, state2 and tvJujue are bound
        // but not written here.
        holder.view1.setText("客户姓名：");
        holder.view2.setText("合同金额：");
        holder.view3.setText("月供金额：");
        holder.view4.setText("贷款期限：");
        holder.name.setText(loanListResponseParam.getName());
        holder.time.setText(loanListResponseParam.getCreateDate());
        // Amounts are shown as the yen sign followed by the value's string form; for example, a
        // contract money of 150000 shows as ¥150000. The monthly payment goes into the field named
        // firstPay.
        holder.price.setText("¥" + loanListResponseParam.getContractMoney());
        holder.firstPay.setText("¥" + loanListResponseParam.getMonthProvideMoney());
        // A term of 36 is shown as 36个月.
        holder.timeLimit.setText(loanListResponseParam.getAccountTerm() + "个月");
        // Calling equals on the literal lets a null status fall through to the else branch without
        // an exception. Any code not listed here also lands there.
        if ("D1".equals(loanListResponseParam.getStatus())) {
            holder.state.setText("审批中");
        } else if ("D2".equals(loanListResponseParam.getStatus())) {
            holder.state.setText("待签约");
        } else if ("D3".equals(loanListResponseParam.getStatus())) {
            holder.state.setText("已签署");
        } else if ("D6".equals(loanListResponseParam.getStatus())) {
            holder.state.setText("现行");
        } else if ("D7".equals(loanListResponseParam.getStatus())) {
            holder.state.setText("逾期");
        } else if ("D8".equals(loanListResponseParam.getStatus())) {
            holder.state.setText("结清");
        } else if ("D9".equals(loanListResponseParam.getStatus())) {
            holder.state.setText("未通过");
        } else if ("D10".equals(loanListResponseParam.getStatus())) {
            holder.state.setText("已通过");
        } else {
            // Clearing the text keeps a recycled row from showing the previous record's status.
            holder.state.setText("");
        }

        // A new listener replaces the old one on each bind and captures this position's record, so
        // a click acts on the record currently shown.
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches pass the project code, the contract status and 2011. Only D9 uses
                // mode 1 with the title 签署合同; every other status uses mode 3 with 合同详情.
                if ("D9".equals(loanListResponseParam.getStatus())) {
                    ApplyLoanFileActivity.startApplyLoanFileActivity(mActivity, loanListResponseParam.getProjectCode(), loanListResponseParam.getContractStatus(), 1, 2011, "签署合同");
                } else {
                    ApplyLoanFileActivity.startApplyLoanFileActivity(mActivity, loanListResponseParam.getProjectCode(), loanListResponseParam.getContractStatus(), 3, 2011, "合同详情");
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 before any data is set, so the list can draw empty without touching a null
        // list.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Replaces the whole data set rather than appending to it, then redraws every row.
     */
    public void addAllData(List<LoanListResponseParam> recordList) {
        this.dataList = recordList;
        notifyDataSetChanged();
    }

    /**
     * Works before any data is set: the null check skips clear() and only the refresh runs.
     */
    public void clearData() {
        if (dataList != null) dataList.clear();
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view1)
        TextView view1;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.view2)
        TextView view2;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.view3)
        TextView view3;
        @BindView(R.id.first_pay)
        TextView firstPay;
        @BindView(R.id.view4)
        TextView view4;
        @BindView(R.id.time_limit)
        TextView timeLimit;
        @BindView(R.id.view5)
        TextView view5;
        @BindView(R.id.options)
        TextView options;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.state2)
        TextView state2;
        @BindView(R.id.tv_jujue)
        TextView tvJujue;
        @BindView(R.id.add_btn)
        Button addBtn;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.view_line)
        View viewLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
