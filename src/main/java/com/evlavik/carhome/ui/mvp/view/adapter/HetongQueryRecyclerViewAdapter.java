/*
 * Shows contracts in a RecyclerView, one row per ContractListResponseParam, and lets the user open
 * a contract's details or see its repayment schedule. addAllData supplies the list, and
 * onBindViewHolder fills each row and attaches two click handlers. The row's button calls
 * getHetongQiShu, which posts the project code. A non-empty reply goes to showQiShuDialog, which
 * opens a dialog with a ListView of terms. An empty reply shows a toast.
 */
package com.evlavik.carhome.ui.mvp.view.adapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.ui.dfim.ContractInfoActivity;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.contract.ContractOtherRequestObject;
import com.evlavik.model.request.contract.ContractOtherRequestParam;
import com.evlavik.model.response.contract.ContractListResponseParam;
import com.evlavik.model.response.loan.HeTongQiShuListResponseObject;
import com.evlavik.model.response.loan.HeTongQiShuResponseParam;

import java.util.List;

public class HetongQueryRecyclerViewAdapter extends RecyclerView.Adapter<HetongQueryRecyclerViewAdapter.ViewHolder> {

    /**
     * Used to start the details activity, to build the schedule dialog and to inflate its views,
     * so it must be able to show an AlertDialog.
     */
    private final Context mContext;
    /**
     * Holds the most recently shown schedule dialog and is replaced each time a new one is built.
     */
    AlertDialog backInfoDialog;

    public HetongQueryRecyclerViewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stays null until addAllData is called; getItemCount treats null as zero rows.
     */
    private List<ContractListResponseParam> dataList;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_contract_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Holders are recycled, so the divider is made visible again on every bind.
        holder.viewLine.setVisibility(View.VISIBLE);
        final ContractListResponseParam contractListResponseParam = dataList.get(position);
        holder.itemName.setText(contractListResponseParam.getName());
        holder.itemDate.setText(contractListResponseParam.getCreateDate());
        holder.itemCode.setText(contractListResponseParam.getProjectCode());
        holder.tvQishu.setText(contractListResponseParam.getAccountTerm());
        // Prefixes the yuan sign, so a value of 1200 shows as ¥1200.
        holder.tvYuegongjine.setText("¥" + contractListResponseParam.getMonthProvideMoney());

        // Both listeners capture this position's item and are set again on every bind, so a
        // recycled holder never acts on the item it showed before.
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 合同信息详情
                ContractInfoActivity.startContractInfoActivity(mContext, contractListResponseParam.getProjectCode());
            }
        });

        holder.btnList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The contract name goes along only so it can be shown at the top of the dialog.
                getHetongQiShu(contractListResponseParam.getProjectCode(), contractListResponseParam.getName());
            }
        });
    }

    /**
     * Sends a request that carries only the project code to URL_1125. The callback then chooses
     * between the dialog and a toast.
     */
    private void getHetongQiShu(String projectCode, final String name) {
        ContractOtherRequestObject contractRequestObject = new ContractOtherRequestObject();
        ContractOtherRequestParam param = new ContractOtherRequestParam();
        param.setProjectCode(projectCode);
        contractRequestObject.setParam(param);

        HttpTool.getInstance().post(contractRequestObject, URLConfig.URL_1125, new HttpTool.HttpCallBack<HeTongQiShuListResponseObject>() {
            @Override
            public void onSuccess(HeTongQiShuListResponseObject data) {
                List<HeTongQiShuResponseParam> recordList = data.getData();
                // A null or empty list shows the "no repayment plan" toast instead of an empty
                // dialog.
                if (recordList != null && recordList.size() > 0) {
                    showQiShuDialog(data, name);
                } else {
                    ToastView.show("暂无还款计划！");
                }
            }

            @Override
            public void onError(HeTongQiShuListResponseObject data) {
                // On failure, shows whatever message the reply object carries.
                ToastView.show(data.getMessage());
            }
        });
    }

    /**
     * Builds a cancelable dialog whose whole content is the custom title view: the contract name
     * above a ListView of terms.
     */
    private void showQiShuDialog(HeTongQiShuListResponseObject data, String name) {
        final List<HeTongQiShuResponseParam> dataRecordList = data.getData();
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogStyle);
        builder.setCancelable(true);

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hetong_info_list, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(name);

        final ListView listView = view.findViewById(R.id.list_view);

        // Serves the term list to the ListView; getCount treats a null list as empty.
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return dataRecordList == null ? 0 : dataRecordList.size();
            }

            @Override
            public HeTongQiShuResponseParam getItem(int position) {
                return dataRecordList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                MyViewHolder holder;
                // A row layout is inflated only when no recycled view is offered. Its child views
                // are cached in a MyViewHolder stored as the tag, and a reused view reads them
                // back from the tag.
                if (convertView == null) {
                    convertView = View.inflate(mContext, R.layout.item_hetong_children, null);
                    holder = new MyViewHolder();
                    holder.tv1 = convertView.findViewById(R.id.tv1);
                    holder.tv2 = convertView.findViewById(R.id.tv2);
                    holder.tv3 = convertView.findViewById(R.id.tv3);
                    holder.ll_title = convertView.findViewById(R.id.ll_title);
                    convertView.setTag(holder);
                } else {
                    holder = (MyViewHolder) convertView.getTag();
                }

                HeTongQiShuResponseParam responseData = dataRecordList.get(position);
                String isCurTerm = responseData.getIsCurTerm();
                // Only the exact string "1" marks the current term and gets the light-yellow
                // background. Any other value, null included, gets white, which also clears the
                // highlight on a recycled row.
                if ("1".equals(isCurTerm)) {
                    holder.ll_title.setBackground(mContext.getResources().getDrawable(R.color.text_color_lightyellow));
                } else {
                    holder.ll_title.setBackground(mContext.getResources().getDrawable(R.color.white));
                }
                holder.tv1.setText(responseData.getTerm());
                holder.tv2.setText(responseData.getPlanSum());
                holder.tv3.setText(responseData.getPlanDate());
                return convertView;
            }
        };

        listView.setAdapter(adapter);

        // The inflated view is passed as the custom title rather than as the dialog's content.
        builder.setCustomTitle(view);
        backInfoDialog = builder.create();
        backInfoDialog.show();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Keeps a reference to the caller's list, not a copy, and redraws every row.
     */
    public void addAllData(List<ContractListResponseParam> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }

    /**
     * Empties the held list in place, which also empties the caller's list, since they are the
     * same object.
     */
    public void clearData() {
        if (this.dataList != null) {
            this.dataList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, through the matching
     * _ViewBinding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view1)
        TextView view1;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_date)
        TextView itemDate;
        @BindView(R.id.tv_qishu)
        TextView tvQishu;
        @BindView(R.id.tv_yuegongjine)
        TextView tvYuegongjine;
        @BindView(R.id.view2)
        TextView view2;
        @BindView(R.id.view3)
        TextView view3;
        @BindView(R.id.view4)
        TextView view4;
        @BindView(R.id.item_code)
        TextView itemCode;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.btn_list)
        Button btnList;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Caches the child views of one schedule row so getView does not search for them again when a
     * view is reused.
     */
    public static class MyViewHolder {
        public TextView tv1, tv2, tv3;
        public LinearLayout ll_title;
    }
}
