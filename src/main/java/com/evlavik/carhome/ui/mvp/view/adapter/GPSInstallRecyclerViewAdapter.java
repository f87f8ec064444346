/*
 * Shows GPS installation records in a RecyclerView, one row per record, with customer, chassis
 * number, licence number, project code and an install status label. addAllData swaps in the
 * caller's list, onBindViewHolder fills rows from it by position, and getItemCount treats a null
 * list as empty. Tapping a row routes by install status and install type. Status A1 opens a dialog
 * choosing between AddGPSActivity and AddGPSSupportActivity, while other statuses go straight to
 * one of those screens. The dialog is held in a shared field so that its own click handlers can
 * close it.
 */
package com.evlavik.carhome.ui.mvp.view.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavik.carhome.R;
import com.evlavik.carhome.ui.dfim.AddGPSActivity;
import com.evlavik.carhome.ui.dfim.AddGPSSupportActivity;
import com.evlavik.model.response.gps.GPSListResponseParam;

import java.util.List;

public class GPSInstallRecyclerViewAdapter extends RecyclerView.Adapter<GPSInstallRecyclerViewAdapter.ViewHolder> {

    /**
     * Null until addAllData runs. It holds the caller's list object itself, so clearData empties
     * that list too.
     */
    private List<GPSListResponseParam> dataList;
    /**
     * Used to build dialogs and intents and to start screens. The A0 path casts it to Activity, so
     * a tap there requires an Activity context.
     */
    private final Context mContext;
    /**
     * Holds the dialog most recently built by installStyleDialog. Its click handlers read this
     * field, and each new dialog replaces the reference.
     */
    AlertDialog backInfoDialog; // 弹出选择框


    public GPSInstallRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_gps_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final GPSListResponseParam gpsListResponseParam = dataList.get(position);
        // Every bind shows the lyt2 block and hides lyt1, so the link-man, address and other lyt1
        // fields are bound but never filled here. Setting visibility each time keeps recycled rows
        // consistent.
        holder.lyt1.setVisibility(View.GONE);
        holder.lyt2.setVisibility(View.VISIBLE);
        holder.viewLine.setVisibility(View.VISIBLE);

        holder.customName.setText(gpsListResponseParam.getCustomerName());
        holder.customPhone.setText(gpsListResponseParam.getCustomerMobile());
        holder.code.setText(gpsListResponseParam.getChasisNum());
        holder.carCode.setText(gpsListResponseParam.getLicenseNo());
        holder.orderNumber2.setText(gpsListResponseParam.getProjectCode());
        // TextUtils.equals accepts a null status, which then reaches the else branch. Any code
        // without a label also gets empty text, so a recycled row does not keep an old label.
        if (TextUtils.equals(gpsListResponseParam.getInstallStatus(), "A1")) {
            holder.state1.setText("待安装");
        } else if (TextUtils.equals(gpsListResponseParam.getInstallStatus(), "A2")) {
            holder.state1.setText("已提交");
        } else if (TextUtils.equals(gpsListResponseParam.getInstallStatus(), "A3")) {
            holder.state1.setText("后台确认");
        } else if (TextUtils.equals(gpsListResponseParam.getInstallStatus(), "A5")) {
            holder.state1.setText("安装完成");
        } else if (TextUtils.equals(gpsListResponseParam.getInstallStatus(), "A0")) {
            holder.state1.setText("回退");
        } else {
            holder.state1.setText("");
        }
        // The listener captures this row's record and replaces any listener from an earlier bind.
        holder.lyt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String installType = gpsListResponseParam.getInstallType();
                // A1 asks for the install type first. A0 and every other status (none included)
                // route by the record's installType, and an installType other than "1" or "2" does nothing.
                switch (String.valueOf(gpsListResponseParam.getInstallStatus())) {
                    case "A1": //待安装：选择安装方式
                        installStyleDialog(gpsListResponseParam);
                        break;
                    case "A0": //回退
                        if ("1".equals(installType)) {//回退状态先判断installType
                            // The A0 path for installType 1 sends the whole record as the
                            // serialized extra "info", plus the title, project code, car type and
                            // chassis number. It starts for a result with request code 1001, so
                            // the hosting Activity's onActivityResult receives the outcome.
                            Intent intent2 = new Intent(mContext, AddGPSSupportActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("info", gpsListResponseParam);
                            intent2.putExtras(bundle);
                            intent2.putExtra("GPSNAME", "供应商GPS安装回退");
                            intent2.putExtra("projectCode", gpsListResponseParam.getProjectCode());
                            intent2.putExtra("carType", gpsListResponseParam.getCarType());
                            intent2.putExtra("carCode", gpsListResponseParam.getChasisNum()); //车架号
                            ((Activity) mContext).startActivityForResult(intent2, 1001);
                        } else if ("2".equals(installType)) {
                            // With installType 2, in either A0 or the default case, AddGPSActivity
                            // gets only the project code and status, not the record.
                            Intent intent = new Intent(mContext, AddGPSActivity.class);
                            intent.putExtra("projectCode", gpsListResponseParam.getProjectCode());
                            intent.putExtra("installStatus", gpsListResponseParam.getInstallStatus());
                            mContext.startActivity(intent);
                        }
                        break;
                    default:
                        if ("1".equals(installType)) {
                            // Unlike the A0 branch, the default path for installType 1 passes only
                            // the record and starts without awaiting a result.
                            Intent intent = new Intent(mContext, AddGPSSupportActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("info", gpsListResponseParam);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else if ("2".equals(installType)) {
                            Intent intent = new Intent(mContext, AddGPSActivity.class);
                            intent.putExtra("projectCode", gpsListResponseParam.getProjectCode());
                            intent.putExtra("installStatus", gpsListResponseParam.getInstallStatus()); //安装状态
                            mContext.startActivity(intent);
                        }
                        break;
                }
            }
        });

    }

    /**
     * Builds and shows a two-choice dialog for a row in status A1. The choice decides which screen
     * opens and which extras it gets.
     */
    private void installStyleDialog(final GPSListResponseParam obj) {
        String[] items = {"销售安装", "供应商安装"};
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext); // 提示框
        builder.setCancelable(true);
        builder.setTitle("选择安装方式");
        // which is the tapped item's index. Index 0 opens AddGPSActivity with the project code and
        // status. Any other index opens AddGPSSupportActivity with the project code, chassis
        // number, car type and its title, but without the serialized record.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // 点击弹框每个弹框item进行处理
                if (which == 0) {
                    Intent intent = new Intent(mContext, AddGPSActivity.class);
                    intent.putExtra("projectCode", obj.getProjectCode());
                    intent.putExtra("installStatus", obj.getInstallStatus());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, AddGPSSupportActivity.class);
                    intent.putExtra("projectCode", obj.getProjectCode());
                    intent.putExtra("GPSNAME", "供应商GPS安装");
                    intent.putExtra("carCode", obj.getChasisNum()); //车架号
                    intent.putExtra("carType", obj.getCarType()); //车型
                    mContext.startActivity(intent);
                }
                // backInfoDialog is assigned before show(), so by the time an item can be tapped
                // the field holds this dialog.
                backInfoDialog.dismiss();
            }
        });
        // The positive button is labelled as cancel and only closes the dialog, without opening a
        // screen.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                backInfoDialog.dismiss();
            }
        });
        backInfoDialog = builder.create();
        backInfoDialog.show();
    }


    @Override
    public int getItemCount() {
        // Returns 0 before data arrives, so an unset list draws nothing.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Replaces the data rather than appending to it, then redraws every row.
     */
    public void addAllData(List<GPSListResponseParam> recordList) {
        this.dataList = recordList;
        notifyDataSetChanged();
    }

    /**
     * Tolerates a null list, in which case only the refresh runs.
     */
    public void clearData() {
        if (dataList != null) dataList.clear();
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.link_man)
        TextView linkMan;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.link_phone)
        TextView linkPhone;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.order_number1)
        TextView orderNumber1;
        @BindView(R.id.lyt_1)
        LinearLayout lyt1;
        @BindView(R.id.custom_name)
        TextView customName;
        @BindView(R.id.state_1)
        TextView state1;
        @BindView(R.id.custom_phone)
        TextView customPhone;
        @BindView(R.id.ll_lianxidianhua)
        LinearLayout llLianxidianhua;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.code)
        TextView code;
        @BindView(R.id.ll_chejiahao)
        LinearLayout llChejiahao;
        @BindView(R.id.tv_car_code)
        TextView tvCarCode;
        @BindView(R.id.car_code)
        TextView carCode;
        @BindView(R.id.order_number2)
        TextView orderNumber2;
        @BindView(R.id.ll_projcet)
        LinearLayout llProjcet;
        @BindView(R.id.lyt_2)
        LinearLayout lyt2;
        @BindView(R.id.view_line)
        View viewLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
