/*
 * Shows a paginated list of GPS installation tasks for one install status code given to
 * newInstance, 10 rows per page. onViewCreated looks up the views and calls initDate, which builds
 * the adapter, wires the refresh and load listeners, resets the shared pagination object and
 * requests the first page. requestData posts the install status and pageObj to URL_1067. A
 * non-empty reply appends its rows, advances pageObj to the next page and stores the server's
 * query time for later pages. A refresh clears the list, resets pageObj and bumps
 * requestGeneration, so replies to older requests are discarded. A tapped row either opens a
 * dialog to pick an install method or opens the sales or supplier install screen according to its
 * status and install type. Returning RESULT_OK from any of those screens reloads the list.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.adapter.CustomBaseAdapter;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.widget.RefreshLayout;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.gps.GPSListRequestObject;
import com.evlavik.model.request.gps.GPSListRequestParam;
import com.evlavik.model.response.gps.GPSListResponseObject;
import com.evlavik.model.response.gps.GPSListResponseParam;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link GpsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GpsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.ILoadListener {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String STATUE = "statue";

    // TODO: Rename and change types of parameters
    private String statue;
    /**
     * Obtained once in onCreate and reused for every request.
     */
    private HttpTool httpTool;
    private RefreshLayout refreshLayout;
    private ListView listView;
    private List<GPSListResponseParam> datas;
    private CustomBaseAdapter<GPSListResponseParam> mAdapter;
    /**
     * Shared by every request; its page field always holds the next page to fetch, advanced only
     * by a non-empty success and reset to 1 by a refresh.
     */
    private PaginationBaseObject pageObj;
    /**
     * Holds the last install-method dialog so its item and button handlers can dismiss it.
     */
    AlertDialog backInfoDialog;
    /**
     * Bumped on each refresh; responses to requests sent before it are ignored.
     */
    private int requestGeneration;

    public GpsFragment() {
    }

    /**
     * 首先确定要显示的数据类型
     *
     * @param param1 安装状态，如 A1 待安装
     */
    public static GpsFragment newInstance(String param1) {
        // The status is stored in the fragment arguments under STATUE, and onCreate reads it back
        // from there.
        GpsFragment fragment = new GpsFragment();
        /*通过fragment 的Arguments传参数*/
        Bundle args = new Bundle();
        args.putString(STATUE, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments statue stays null and is still sent as the filter.
            statue = getArguments().getString(STATUE);
        }
        httpTool = HttpTool.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_gps, container, false);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Views are looked up here because onCreateView only inflates; initDate needs
        // refreshLayout and listView to be non-null.
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh);
        listView =  (ListView)view.findViewById(R.id.list_view);
        // initDate runs on every view creation, replacing the list, adapter and pagination and
        // requesting page 1 again.
        initDate();
    }

    private void initDate() {
        datas = new ArrayList<>();

        //适配器
        mAdapter = new CustomBaseAdapter<GPSListResponseParam>(datas, R.layout.fragment_gps_item) {

            @Override
            public void bindView(ViewHolder holder, final GPSListResponseParam obj) {
                LinearLayout lyt1 = (LinearLayout) holder.getView(R.id.lyt_1);
                TextView name = (TextView) holder.getView(R.id.link_man);
                TextView phone = (TextView) holder.getView(R.id.link_phone);
                TextView time = (TextView) holder.getView(R.id.time);
                TextView number = (TextView) holder.getView(R.id.order_number1);
                TextView number2 = (TextView) holder.getView(R.id.order_number2);
                TextView address = (TextView) holder.getView(R.id.address);
                TextView state = (TextView) holder.getView(R.id.state);
                LinearLayout lyt2 = (LinearLayout) holder.getView(R.id.lyt_2);
                TextView custom_name = (TextView) holder.getView(R.id.custom_name);
                TextView custom_phone = (TextView) holder.getView(R.id.custom_phone);
                TextView code = (TextView) holder.getView(R.id.code);
                TextView car_code = (TextView) holder.getView(R.id.car_code);
                TextView state_1 = (TextView) holder.getView(R.id.state_1);

                // This list always hides the first block of the item layout and shows only the
                // second.
                lyt1.setVisibility(View.GONE);
                lyt2.setVisibility(View.VISIBLE);
                custom_name.setText(obj.getCustomerName());
                custom_phone.setText(obj.getCustomerMobile());
                code.setText(obj.getChasisNum());//车架号
                car_code.setText(obj.getLicenseNo());//拍照车牌号
                number2.setText(obj.getProjectCode());
                // TextUtils.equals accepts null, so a missing status matches no code and the label
                // falls through to empty; codes A1, A2, A3, A5 and A0 each get their own label,
                // and any other code gets an empty one.
                if (TextUtils.equals(obj.getInstallStatus(), "A1")) {
                    state_1.setText("待安装");
                } else if (TextUtils.equals(obj.getInstallStatus(), "A2")) {
                    state_1.setText("已提交");
                } else if (TextUtils.equals(obj.getInstallStatus(), "A3")) {
                    state_1.setText("后台确认");
                } else if (TextUtils.equals(obj.getInstallStatus(), "A5")) {
                    state_1.setText("安装完成");
                } else if (TextUtils.equals(obj.getInstallStatus(), "A0")) {
                    state_1.setText("回退");
                } else {
                    state_1.setText("");
                }

                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Install type "1" routes to the supplier screen and "2" to the company
                        // screen; any other value makes the tap do nothing in the A0 and default
                        // branches.
                        String installType = obj.getInstallType();
                        switch (obj.getInstallStatus()) {
                            // A pending task has no install type yet, so the user picks one first.
                            case "A1":
                                //待安装--选择安装类型
                                installStyleDialog(obj);
                                break;
                            case "A0":
                                // The supplier path receives the whole record as a Serializable
                                // plus a title and vehicle fields, and is started without a
                                // result, so returning from it never refreshes the list.
                                if ("1".equals(installType)) {
                                    //供应商GPS详情
                                    Intent intent = new Intent(getActivity(), AddGPSSupportActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("info", obj);
                                    intent.putExtras(bundle);
                                    intent.putExtra("GPSNAME", "供应商GPS安装回退");
                                    intent.putExtra("projectCode", obj.getProjectCode());
                                    intent.putExtra("carType", obj.getCarType());
                                    intent.putExtra("carCode", obj.getChasisNum());
                                    startActivity(intent);
                                } else if ("2".equals(installType)) {
                                    //公司GPS详情
                                    Intent intent = new Intent(getActivity(), AddGPSActivity.class);
                                    intent.putExtra("projectCode", obj.getProjectCode());
                                    intent.putExtra("installStatus", obj.getInstallStatus());
                                    startActivityForResult(intent, 32);
                                }
                                break;
                            default:
                                // Outside status A0, the supplier screen receives only the record,
                                // with no title or vehicle extras.
                                if ("1".equals(installType)) {
                                    //供应商GPS详情
                                    Intent intent = new Intent(getActivity(), AddGPSSupportActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("info", obj);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                } else if ("2".equals(installType)) {
                                    //公司GPS详情
                                    Intent intent = new Intent(getActivity(), AddGPSActivity.class);
                                    intent.putExtra("projectCode", obj.getProjectCode());
                                    intent.putExtra("installStatus", obj.getInstallStatus());
                                    startActivityForResult(intent, 32);
                                }
                                break;
                        }
                    }
                });

            }
        };
        refreshLayout.setOnLoadListener(this);
        refreshLayout.setOnRefreshListener(this);
        listView.setAdapter(mAdapter);
        //分页
        pageObj = new PaginationBaseObject();
        pageObj.setRows(10);
        pageObj.setPage(1);
        requestData();
    }

    private void installStyleDialog(final GPSListResponseParam obj) {
        // Index 0 opens the sales install screen; any other index opens the supplier install
        // screen with a title, the project code and vehicle fields.
        String[] items = new String[]{"销售安装", "供应商安装"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());     //创建 AlertDialog 构建 builder
        builder.setCancelable(true);     //设置 dialog 可取消
        builder.setTitle("选择安装方式");

        // 指定下拉列表的显示数据
        //指定 dialog 选项及响应事件
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both choices start their screen with request code 32, so a RESULT_OK return
                // refreshes the list.
                if (which == 0) {
                    Intent intent=new Intent(getActivity(), AddGPSActivity.class);
                    intent.putExtra("projectCode", obj.getProjectCode());
                    intent.putExtra("installStatus", obj.getInstallStatus());
                    startActivityForResult(intent, 32);
                } else {
                    Intent intent=new Intent(getActivity(), AddGPSSupportActivity.class);
                    intent.putExtra("projectCode", obj.getProjectCode());
                    intent.putExtra("GPSNAME", "供应商GPS安装");
                    intent.putExtra("carCode", obj.getChasisNum());
                    intent.putExtra("carType", obj.getCarType());
                    startActivityForResult(intent, 32);
                }
                // The dialog is dismissed after the next screen is started.
                backInfoDialog.dismiss();
            }
        });
        //add cancel button for dialog
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                backInfoDialog.dismiss();
            }
        });
        // The dialog is stored before show so both click handlers can reach it.
        backInfoDialog = builder.create();
        backInfoDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK triggers a refresh; every screen started for a result
        // here uses 32.
        if (resultCode == Activity.RESULT_OK) {
            this.onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Clearing and notifying first removes stale rows at once; page and query time go back to
        // their first-page values.
        datas.clear();
        mAdapter.notifyDataSetChanged();
        pageObj.setPage(1);
        pageObj.setFirstQueryTime("");
        // Requests already in flight still hold the old generation, so their replies are ignored
        // in onSuccess.
        requestGeneration++;
        requestData();
    }

    @Override
    public void onLoad() {
        // No new page number is computed here; pageObj already holds the next page because
        // onSuccess advanced it.
        requestData();
    }


    /**
     * 请求网络数据
     */
    private void requestData() {
        GPSListRequestObject requestObj = new GPSListRequestObject();
        // Captured at send time: if a request goes out with generation 0 and the user refreshes to
        // 1 before it returns, onSuccess sees 0 != 1 and leaves the list and indicators alone.
        final int generation = requestGeneration;
        GPSListRequestParam param = new GPSListRequestParam();
        param.setInstallStatus(statue);
        requestObj.setPagination(pageObj);
        requestObj.setParam(param);
        httpTool.post(requestObj, URLConfig.URL_1067, new HttpTool.HttpCallBack<GPSListResponseObject>() {
            @Override
            public void onSuccess(GPSListResponseObject object) {
                if (generation != requestGeneration)
                    return;
                // Both indicators are cleared, whichever gesture started the request.
                if (refreshLayout.isRefreshing())
                    refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                // A null or empty list leaves page and query time unchanged, so the next load asks
                // for the same page; for example, 10 rows on page 1 move pageObj to page 2.
                if (object.getData().getList()!=null&&object.getData().getList().size()>0){
                    datas.addAll(object.getData().getList());
                    pageObj.setPage(pageObj.getPage()+1);
                    // The query time from the reply is sent back with the following pages.
                    pageObj.setFirstQueryTime(object.getData().getFirstQueryTime());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(GPSListResponseObject object) {
                // On failure the page is not advanced, so the next load retries the same page
                // after the server message is toasted.
                if (refreshLayout.isRefreshing())
                    refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                ToastView.show(object.getMessage());
            }
        });
    }

}
