/*
 * Shows to-do records as list rows and sends a tap on a row to the screen that matches the
 * record's business status. Rows appear only after addAllData hands over a list; until then the
 * count is zero. Each bind copies five record fields into the row and attaches a click listener
 * that switches on the status code, passing the record code and, for some codes, fields of its
 * jsonData. The codes G1 and G8 go through installStyleDialog, which shows a chooser and keeps the
 * dialog in backInfoDialog so that its own callbacks can dismiss it.
 */
package com.evlavik.carhome.ui.mvp.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavik.carhome.R;
import com.evlavik.carhome.ui.dfim.AddGPSActivity;
import com.evlavik.carhome.ui.dfim.AddGPSSupportActivity;
import com.evlavik.carhome.ui.dfim.AddLetterActivity;
import com.evlavik.carhome.ui.dfim.AddPosActivity;
import com.evlavik.carhome.ui.dfim.ApplyLoanFileActivity;
import com.evlavik.carhome.ui.dfim.LetterInfoActivity;
import com.evlavik.carhome.ui.dfim.OrderInfoActivity;
import com.evlavik.carhome.ui.dfim.OrderUpdateActivity;
import com.evlavik.carhome.ui.dfim.PosInfoActivity;
import com.evlavik.carhome.ui.mvp.model.HandleResponseObjectData;
import com.evlavik.carhome.ui.mvp.view.activity.HuifangInfoActivity;
import com.evlavik.carhome.ui.mvp.view.activity.MediaFileManageActivity;

import java.util.List;

/**
 * 待办管理 RecyclerViewAdapter
 */

public class DaiBanPageRecyclerViewAdapter extends RecyclerView.Adapter<DaiBanPageRecyclerViewAdapter.ViewHolder> {

    /**
     * Used to start activities and to build the install dialog.
     */
    private final Context mContext;
    /**
     * Used by the targets that take a fragment, or its activity, as their starting point.
     */
    private final Fragment mFragment;

    /**
     * Held by reference, not copied, so later changes to the caller's list show up on the next
     * refresh.
     */
    private List<HandleResponseObjectData.RecordListBean> dataList;
    /**
     * Set by each installStyleDialog call and read by that dialog's click callbacks to close it.
     */
    AlertDialog backInfoDialog;

    public DaiBanPageRecyclerViewAdapter(Context context, Fragment fragment) {
        this.mContext = context;
        this.mFragment = fragment;
    }

    @Override
    public DaiBanPageRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so the row gets the parent's layout params, but not
        // attached, because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_item_daiban_page, parent, false);

        return new DaiBanPageRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DaiBanPageRecyclerViewAdapter.ViewHolder holder, int position) {
        final HandleResponseObjectData.RecordListBean listBean = dataList.get(position);

        holder.tvBiaoshi.setText(listBean.getTypeName());
        holder.tvName.setText(listBean.getName());
        holder.tvZhuangtai.setText(listBean.getBusinessStatusName());
        holder.tvTime.setText(listBean.getHanderTime());
        // TextUtils.isEmpty is true for both null and "", so a record with no operator shows
        // "--/--" instead of a blank cell.
        holder.tvCaozuoren.setText(TextUtils.isEmpty(listBean.getOperator()) ? "--/--" : listBean.getOperator());
        // Copied into finals because the listener runs later, on a tap; a recycled holder gets a
        // new listener here, replacing the previous record's one.
        final String status = listBean.getBusinessStatus();
        final String code = listBean.getCode();
        final HandleResponseObjectData.RecordListBean.JsonDataBean jsonData = listBean.getJsonData();
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 根据业务状态跳转到对应页面
                switch (status) {
                    // R1 and R2 fall through to the same screen; any status not listed below
                    // matches no case and the tap does nothing.
                    case "R1":
                    case "R2":
                        LetterInfoActivity.startLetterInfoActivity(mContext, code);
                        break;
                    case "R3":
                        // This call and the R4 one differ only in the third argument, false here
                        // and -1 there, which selects different overloads of
                        // startAddLetterActivity.
                        AddLetterActivity.startAddLetterActivity(mFragment, code, false, 2);
                        break;
                    case "R4":
                        AddLetterActivity.startAddLetterActivity(mFragment, code, -1, 2);
                        break;
                    case "B1":
                        OrderUpdateActivity.startOrderUpdateActivity(mFragment, code, 2);
                        break;
                    // D1, D6, D7, D8, D13 and D15 all open the same read-only order screen with
                    // just the record code.
                    case "D1":
                        OrderInfoActivity.startOrderInfoActivity(mContext, code);
                        break;
                    case "D6":
                        OrderInfoActivity.startOrderInfoActivity(mContext, code);
                        break;
                    case "D7":
                        OrderInfoActivity.startOrderInfoActivity(mContext, code);
                        break;
                    case "D8":
                        OrderInfoActivity.startOrderInfoActivity(mContext, code);
                        break;
                    case "D13":
                        OrderInfoActivity.startOrderInfoActivity(mContext, code);
                        break;
                    case "D15":
                        OrderInfoActivity.startOrderInfoActivity(mContext, code);
                        break;
                    // S1, S3 and S2 open the same file screen; S1 and S3 differ only in the fourth
                    // argument (3 versus 1), while S3 and S2 share that value and differ in the
                    // title text.
                    case "S1":
                        ApplyLoanFileActivity.startApplyLoanFileActivity(mFragment.getActivity(), code, jsonData.getReportStatus(), 3, 2011, "合同详情");
                        break;
                    case "S3":
                        ApplyLoanFileActivity.startApplyLoanFileActivity(mFragment.getActivity(), code, jsonData.getReportStatus(), 1, 2011, "合同详情");
                        break;
                    case "S2":
                        ApplyLoanFileActivity.startApplyLoanFileActivity(mFragment.getActivity(), code, jsonData.getReportStatus(), 1, 2011, "签署合同");
                        break;
                    case "P1":
                        PosInfoActivity.startPosInfoActivity(mContext, code);
                        break;
                    case "P2":
                        PosInfoActivity.startPosInfoActivity(mContext, code);
                        break;
                    case "P4":
                        PosInfoActivity.startPosInfoActivity(mContext, code);
                        break;
                    case "P5":
                        PosInfoActivity.startPosInfoActivity(mContext, code);
                        break;
                    case "P6":
                        PosInfoActivity.startPosInfoActivity(mContext, code);
                        break;
                    case "P7":
                        PosInfoActivity.startPosInfoActivity(mContext, code);
                        break;
                    // Unlike P1, P2 and P4 to P7, which go to the info screen, P3 goes to the add
                    // screen with the report status and request code 100.
                    case "P3":
                        AddPosActivity.startAddPosActivity(mFragment.getActivity(),code,jsonData.getReportStatus(), 100);
                        break;
                    case "G1":
                    case "G8":
                        // 让用户选择安装方式
                        installStyleDialog(mContext,code,jsonData.getChasisNum(),jsonData.getInstallStatus(),jsonData.getCarType());
                        break;
                        
                    // G2, G3 and G4 go straight to the supplier install screen with chassis number
                    // and car type, without the chooser G1 and G8 show.
                    case "G2":
                    case "G3":
                    case "G4":

                        Intent intentG = new Intent(mContext, AddGPSSupportActivity.class);
                        intentG.putExtra("projectCode", code);
                        intentG.putExtra("carCode", jsonData.getChasisNum());
                        intentG.putExtra("carType", jsonData.getCarType());
                        mContext.startActivity(intentG);
                        break;
                    // G9, G10, G11 and G7 all build the same intent for the sales install screen
                    // with the install status.
                    case "G9":
                    case "G10":
                    case "G11":
                        Intent intentG9 = new Intent(mContext, AddGPSActivity.class);
                        intentG9.putExtra("projectCode", code);
                        intentG9.putExtra("installStatus", jsonData.getInstallStatus());
                        mContext.startActivity(intentG9);
                        break;
                    case "G7":
                        Intent intentG7 = new Intent(mContext, AddGPSActivity.class);
                        intentG7.putExtra("projectCode", code);
                        intentG7.putExtra("installStatus", jsonData.getInstallStatus());
                        mContext.startActivity(intentG7);
                        break;
                    // Same screen and extras as G2 to G4, plus a GPSNAME extra, whose value
                    // differs from the one the dialog's supplier option sends.
                    case "G0":
                        Intent intent = new Intent(mContext, AddGPSSupportActivity.class);
                        intent.putExtra("GPSNAME", "供应商GPS安装回退");
                        intent.putExtra("projectCode", code);
                        intent.putExtra("carType", jsonData.getCarType());
                        intent.putExtra("carCode", jsonData.getChasisNum());
                        mContext.startActivity(intent);
                        break;
                    // The Activity cast means mContext must be an Activity for these codes.
                    case "T1":
                    case "T2":
                    case "T3":
                        MediaFileManageActivity.startMediaFileManageActivity((Activity) mContext, jsonData.getCustomerName(), "2", code, jsonData.getSupplementStatus());
                        break;
                    // I0 and I1 differ only in the last argument, "0" versus "1".
                    case "I0":
                        HuifangInfoActivity.startHuifangInfoActivity(mContext, code, "回访信息", "0");
                        break;
                    case "I1":
                        HuifangInfoActivity.startHuifangInfoActivity(mContext, code, "回访信息", "1");
                        break;


                }
            }
        });
    }

    /**
     * Builds a two-item chooser: item 0 starts the sales install screen with install status, item
     * 1 starts the supplier screen with chassis number and car type. The given context builds the
     * dialog, while mContext starts the activities.
     */
    private void installStyleDialog(Context context,final String code,final String carCode,final String installStatus,final String carType) {

        String[] items = {"销售安装", "供应商安装"};

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Back or an outside tap closes the dialog with no choice and nothing started.
        builder.setCancelable(true);
        builder.setTitle("选择安装方式");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With exactly two items, any index other than 0 means the second item.
                if(which == 0){
                    //销售安装

                    Intent intentG7 = new Intent(mContext, AddGPSActivity.class);
                    intentG7.putExtra("projectCode", code);
                    intentG7.putExtra("installStatus", installStatus);
                    mContext.startActivity(intentG7);

                }else {
                    //供应商安装
                    Intent intent = new Intent(mContext, AddGPSSupportActivity.class);
                    intent.putExtra("projectCode", code);
                    intent.putExtra("GPSNAME", "供应商GPS安装");
                    intent.putExtra("carCode", carCode);
                    intent.putExtra("carType",carType);
                    mContext.startActivity(intent);
                }

                // Closed after the activity is started, so the chooser does not remain under the
                // new screen on return.
                backInfoDialog.dismiss();

            }
        });
        // The positive button carries the cancel label and only closes the dialog.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                backInfoDialog.dismiss();
            }
        });
        // The field is assigned before show, and the callbacks run only after a tap, so they
        // always find this dialog in backInfoDialog.
        backInfoDialog = builder.create();
        backInfoDialog.show();
    }

    @Override
    public int getItemCount() {
        // Zero before the first addAllData call, so an adapter without data shows an empty list.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 设置数据源并刷新视图
     */
    public void addAllData(List<HandleResponseObjectData.RecordListBean> data) {
        dataList = data;
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    /**
     * 清除已存储在数据源中的所有数据
     */
    public void clearData() {
        // Empties the same list passed to addAllData. The adapter is notified here, so rows
        // change at once.
        if (dataList != null) {
            dataList.clear();
        }
        // Runs even when no list was ever set, which simply refreshes an empty view.
        notifyDataSetChanged();
    }

    /**
     * Fields are package-private so that the generated binding class in this package can assign
     * and clear them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_biaoshi)
        TextView tvBiaoshi;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_zhuangtai)
        TextView tvZhuangtai;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_caozuoren)
        TextView tvCaozuoren;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        /**
         * ButterKnife.bind finds the matching ViewHolder_ViewBinding class and runs its
         * constructor, so every field is filled before onBindViewHolder touches it.
         */
        ViewHolder(View view) {
            super(view);
            //初始化 ButterKnife
            ButterKnife.bind(this, view);
        }
    }
}
