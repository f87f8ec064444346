/*
 * Builds a dashboard screen with a summary header and six icon grids. Each grid is a short list of
 * icon-and-title items, and clicking an item logs a button event and opens another activity.
 * onCreateView binds the views, reads the user type from the host activity's intent, wires the
 * refresh gesture and the order row, builds the grids and starts the log upload service. The
 * header is loaded by onRefresh, which runs once during view setup and again on each swipe; its
 * callbacks write into the bound text views and stop the spinner. The cached view and the
 * ButterKnife binding are shared state: onDestroyView unbinds, and callbacks that arrive
 * afterwards return early.
 */
package com.evlavik.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.adapter.CustomBaseAdapter;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.logs.UploadLogFileService;
import com.evlavik.carhome.ui.dfim.AddOrderActivity;
import com.evlavik.carhome.ui.dfim.CarAssessActivity;
import com.evlavik.carhome.ui.dfim.LetterListActivity;
import com.evlavik.carhome.ui.dfim.OrderManagerActivity;
import com.evlavik.carhome.ui.dfim.POSManagerActivity;
import com.evlavik.carhome.ui.fv.jiafang.VisitTaskListActivity;
import com.evlavik.carhome.ui.mvp.view.activity.CloudStorageActivity;
import com.evlavik.carhome.ui.mvp.view.activity.MediaFileManageActivity;
import com.evlavik.carhome.ui.mvp.view.activity.ProductInfoGaiZaoActivity;
import com.evlavik.carhome.ui.mvp.view.activity.RegisterPaiZhaoActivity;
import com.evlavik.carhome.ui.report.WBAllReportActivity;
import com.evlavik.carhome.widget.MyGridView;
import com.evlavik.carhome.widget.RefreshLayout;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.userinfo.HeadValueResponseObject;
import com.evlavik.model.response.userinfo.HeadValueResponseParam;

import java.util.ArrayList;

/**
 * Implements the swipe-refresh listener so the refresh layout calls onRefresh on this fragment
 * directly.
 */
public class GongZuoTaiFragment extends BaseFragment  implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Passed as the first argument of every button log written from this screen, together with
     * PAGE_TITLE.
     */
    public static final String PAGE_CODE ="DFIM_HOME";
    private static final String PAGE_TITLE ="示例平台首页";
    /**
     * Root view. It is kept after onDestroyView, so a later onCreateView reuses it instead of
     * inflating again and only rebinds it.
     */
    View mView;
    /**
     * Read from the host activity's "USERTYPE" intent extra; it decides whether the fourth grid
     * gets an extra fourth item.
     */
    private String usertype;
    /**
     * Backing lists for the six grids. The index of an item in a list is the position its grid's
     * click listener switches on, so reordering a list means reordering the matching click
     * branches.
     */
    private ArrayList<ItemData> list1,list2,list3,list4,list5,list6;
    private CustomBaseAdapter<ItemData> adapter1,adapter2,adapter3,adapter4,adapter5,adapter6;
    /**
     * Grids one to six. initAdapter gives each one its own list, adapter and click listener.
     */
    @BindView(R.id.grid_view_1) MyGridView gridView1;
    @BindView(R.id.grid_view_2) MyGridView gridView2;
    @BindView(R.id.grid_view_3) MyGridView gridView3;
    @BindView(R.id.grid_view_4) MyGridView gridView4;
    @BindView(R.id.grid_view_5) MyGridView gridView5;
    @BindView(R.id.grid_view_6) MyGridView gridView6;
    /**
     * Result of ButterKnife.bind. Calling unbind in onDestroyView nulls the bound view fields,
     * which the network callbacks test for.
     */
    Unbinder unbinder;
    @BindView(R.id.view1) TextView view1;
    /**
     * Filled in onSuccess from getCurrentAccessReport, getTotalActivePos and
     * getHistorySuccessReport respectively.
     */
    @BindView(R.id.order_1) TextView order1;
    @BindView(R.id.order_2) TextView order2;
    @BindView(R.id.order_3) TextView order3;
    /**
     * Its spinner is turned on in onRefresh and off in either network callback, and a null value
     * marks that the views are no longer bound.
     */
    @BindView(R.id.refresh) RefreshLayout refreshLayout;
    @BindView(R.id.month_delete_money)
    TextView monthDeleteMoney;
    @BindView(R.id.month_money)
    TextView monthMoney;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    /**
     * isPrepared becomes true once the view is built, and mHasLoadedOnce once lazyLoad has run
     * with that view; onDestroyView resets both.
     */
    private boolean mHasLoadedOnce = false;
    private boolean isPrepared = false;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only on the first creation. Later creations reuse the cached view, and the null
        // parent means the view is not attached here.
        if(mView==null){
            mView=inflater.inflate(R.layout.fragment_gongzuotai,null);
        }
        // Binding must come before initView and initAdapter, which dereference the bound widgets.
        unbinder= ButterKnife.bind(this,mView);
        // Read before initAdapter because list4 depends on it. If the extra is missing, usertype
        // is null and "DFIM_CS".equals(null) is false, so list4 keeps three items.
        usertype= getActivity().getIntent().getStringExtra("USERTYPE");
        initView();
        initAdapter();
        // Marks the view ready so the lazyLoad call that follows sets mHasLoadedOnce on this
        // creation.
        isPrepared = true;
        lazyLoad();
        // Assigned after the click listeners are registered. The listeners only read it when
        // clicked, which happens after this method returns.
        mContext=getContext();
        // Starts the log upload service on every view creation, using the context just stored.
        UploadLogFileService.startService(mContext);
        return mView;
    }
    private Context mContext;
    /**
     * Wires the swipe gesture and the whole-orders row, then triggers the first header load.
     */
    private void initView(){
        refreshLayout.setOnRefreshListener(this);

        llOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"ALL_ORDER_BUTTON","查看全部报单");
                // Passes -1, a value distinct from the 0, 1, 8 and 9 that the grid items pass to
                // the same screen.
                OrderManagerActivity.startOrderManagerActivity(mContext,-1);
            }
        });
        // Starts the first load through onRefresh, so the spinner shows while the request is in
        // flight, exactly as on a swipe.
        onRefresh();
    }
    @Override
    protected void lazyLoad(){
        if(!mHasLoadedOnce&&isPrepared){
            mHasLoadedOnce=true;
            return;
        }
    }
    /**
     * One grid cell: a drawable resource id shown as the icon and the title text shown beside it
     * in the item layout.
     */
    private class ItemData{

        ItemData(int id,String str){
            imgId=id;
            title=str;
        }
        int imgId;
        String title;
    }
    /**
     * Builds the six grids in the same pattern. Each fills a list, wraps it in a CustomBaseAdapter
     * with the shared item layout, attaches the adapter and then attaches a click listener keyed
     * on position.
     */
    private void initAdapter(){
        list1=new ArrayList<ItemData>();
        list1.add(new ItemData(R.mipmap.icon_zhengxingzancun,"征信暂存"));
        list1.add(new ItemData(R.mipmap.icon_baodanzancun,"报单暂存"));
        list1.add(new ItemData(R.mipmap.icon_cheshangzancun,"车商暂存"));
        adapter1=new CustomBaseAdapter<ItemData>(list1,R.layout.activity_dfimhome_item) {
            @Override
            public void bindView(ViewHolder holder, ItemData obj) {
                ImageView itemImg=(ImageView) holder.getView(R.id.item_img);
                TextView itemTxt=(TextView) holder.getView(R.id.item_txt);
                // Decodes the resource into a bitmap on every bind rather than setting the
                // resource id on the image view.
                itemImg.setImageBitmap(BitmapFactory.decodeResource(GongZuoTaiFragment.this.getResources(),
                        obj.imgId));
                itemTxt.setText(obj.title);
            }
        };
        gridView1.setAdapter(adapter1);
        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order of list1. Each branch logs the button with its title,
                // then opens a list screen, passing 1 to the credit and dealer screens and 0 to
                // order management.
                if (position==0){                //征信暂存

                    LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"CREDIT_BUTTON","征信暂存");
                    LetterListActivity.startLetterListActivity(mContext,1);
                }else if (position==1){                      //报单暂存

                    LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"ORDER_CACHE_BUTTON","报单暂存");
                    OrderManagerActivity.startOrderManagerActivity(mContext,0);
                }else if (position==2){                   //车商暂存

                    LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"POS_CACHE_BUTTON","车商暂存");
                    POSManagerActivity.startPOSManagerActivity(mContext,1);
                }
            }
        });

        list2=new ArrayList<ItemData>();
        list2.add(new ItemData(R.mipmap.icon_zhengxinguanli,"征信管理"));
        list2.add(new ItemData(R.mipmap.icon_cheshangguanli,"车商管理"));
        adapter2=new CustomBaseAdapter<ItemData>(list2,R.layout.activity_dfimhome_item) {
            @Override
            public void bindView(ViewHolder holder, ItemData obj) {
                ImageView itemImg=(ImageView) holder.getView(R.id.item_img);
                TextView itemTxt=(TextView) holder.getView(R.id.item_txt);
                itemImg.setImageBitmap(BitmapFactory.decodeResource(GongZuoTaiFragment.this.getResources(),obj.imgId));
                itemTxt.setText(obj.title);
            }
        };
        gridView2.setAdapter(adapter2);
        gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the same credit and dealer screens as the first grid, but passes 0 where
                // the first grid passes 1.
                switch (position){
                    case 0:
                        LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"CREDIT_BUTTON","征信管理");
                        LetterListActivity.startLetterListActivity(mContext,0);
                        break;
                    case 1:
                        LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"POS_CACHE_BUTTON","车商管理");
                        POSManagerActivity.startPOSManagerActivity(mContext,0);
                        break;

                }
            }
        });

        list3=new ArrayList<ItemData>();
        list3.add(new ItemData(R.mipmap.icon_xinzeng,"新增"));
        list3.add(new ItemData(R.mipmap.icon_shenghezhong,"审核中"));
        list3.add(new ItemData(R.mipmap.icon_yiquxiao,"已取消"));
        list3.add(new ItemData(R.mipmap.icon_yijujue,"已拒绝"));
        adapter3=new CustomBaseAdapter<ItemData>(list3,R.layout.activity_dfimhome_item) {
            @Override
            public void bindView(ViewHolder holder, ItemData obj) {
                ImageView itemImg=(ImageView) holder.getView(R.id.item_img);
                TextView itemTxt=(TextView) holder.getView(R.id.item_txt);
                itemImg.setImageBitmap(BitmapFactory.decodeResource(GongZuoTaiFragment.this.getResources(),obj.imgId));
                itemTxt.setText(obj.title);
            }
        };
        gridView3.setAdapter(adapter3);
        gridView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 opens the new-order form without arguments. Positions 1 to 3 open
                // order management with 1, 9 and 8 respectively, and all three share the
                // ORDER_CACHE_BUTTON code with different titles.
                if (position==0){//新增

                    LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"ADD_ORDER_BUTTON","新增报单");
                    startActivity(new Intent(mContext, AddOrderActivity.class));
                }else if (position==1){//审核中

                    LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"ORDER_CACHE_BUTTON","审核中");
                    OrderManagerActivity.startOrderManagerActivity(mContext,1);
                }else if (position==2){//已取消

                    LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"ORDER_CACHE_BUTTON","已取消");
                    OrderManagerActivity.startOrderManagerActivity(mContext,9);
                }else if (position==3){//已拒绝

                    LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"ORDER_CACHE_BUTTON","已拒绝");
                    OrderManagerActivity.startOrderManagerActivity(mContext,8);
                }
            }
        });

        list4=new ArrayList<ItemData>();
        list4.add(new ItemData(R.mipmap.icon_bujianguanli,"补件管理"));
        list4.add(new ItemData(R.mipmap.icon_gpsanzhuang,"GPS安装"));
        list4.add(new ItemData(R.mipmap.icon_shangpaidengji,"上牌登记"));
        // Example: with usertype "DFIM_CS", list4 has four items and position 3 reaches the
        // VisitTaskListActivity case below; with any other value it has three items, so case 3
        // cannot be clicked.
        if("DFIM_CS".equals(usertype)){
            list4.add(new ItemData(R.mipmap.icon_jiafangxinxi,"家访信息"));
        }
        adapter4=new CustomBaseAdapter<ItemData>(list4,R.layout.activity_dfimhome_item) {
            @Override
            public void bindView(ViewHolder holder, ItemData obj) {
                ImageView itemImg=(ImageView) holder.getView(R.id.item_img);
                TextView itemTxt=(TextView) holder.getView(R.id.item_txt);
                itemImg.setImageBitmap(BitmapFactory.decodeResource(GongZuoTaiFragment.this.getResources(),obj.imgId));
                itemTxt.setText(obj.title);
            }
        };
        gridView4.setAdapter(adapter4);
        gridView4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 and 2 open their screens without writing a button log. Positions 1
                // and 2 both use RegisterPaiZhaoActivity, each with its own title and code string.
                switch (position){
                    case 0: //补件管理
                        MediaFileManageActivity.startMediaFileManageActivity(mContext,"补件管理","1");
                        break;
                    case 1://GPS安装
                        LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"GPS_BUTTON","GPS安装");
                        RegisterPaiZhaoActivity.startRegisterPaiZhaoActivity(mContext,"GPS安装", "100004");
                        break;
                    case 2: //上牌登记
                        RegisterPaiZhaoActivity.startRegisterPaiZhaoActivity(mContext,"上牌登记", "100111");
                        break;
                    // Reachable only when the fourth item was added for the DFIM_CS user type.
                    case 3:
                        LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"CLOUD_BUTTON","家访任务");
                        startActivity(new Intent(mContext, VisitTaskListActivity.class));
                        break;

                    default:
                        break;
                }
            }
        });

        list5=new ArrayList<ItemData>();
        list5.add(new ItemData(R.mipmap.icon_kuaisupinggu,"快速评估"));
        list5.add(new ItemData(R.mipmap.icon_chanpinshisuan,"产品试算"));
        list5.add(new ItemData(R.mipmap.icon_yingxiangyunchu,"影像云储"));
        adapter5=new CustomBaseAdapter<ItemData>(list5,R.layout.activity_dfimhome_item) {
            @Override
            public void bindView(ViewHolder holder, ItemData obj) {
                ImageView itemImg=(ImageView) holder.getView(R.id.item_img);
                TextView itemTxt=(TextView) holder.getView(R.id.item_txt);
                itemImg.setImageBitmap(BitmapFactory.decodeResource(GongZuoTaiFragment.this.getResources(),obj.imgId));
                itemTxt.setText(obj.title);
            }
        };
        gridView5.setAdapter(adapter5);
        gridView5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 2 passes its title through the "name" extra rather than through a
                // starter method like the other two.
                switch (position){
                    case 0:
                        LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"CAR_ASSESSMENT_BUTTON","快速评估");
                        startActivity(new Intent(mContext,CarAssessActivity.class));
                        break;
                    case 1:
                        LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"CAR_TRIAL_BUTTON","产品试算");
                        ProductInfoGaiZaoActivity.startProductInfoGaiZaoActivity(mContext,"产品试算");
                        break;
                    case 2:
                        LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"CLOUD_BUTTON","影像云储");
                        Intent intent=new Intent(mContext, CloudStorageActivity.class);
                        intent.putExtra("name","影像云储");
                        startActivity(intent);
                        break;

                    default:
                        break;
                }
            }
        });

        list6=new ArrayList<ItemData>();
        list6.add(new ItemData(R.mipmap.icon_hetongchaxun,"合同查询"));
        list6.add(new ItemData(R.mipmap.icon_fangkuanchaxun,"放款查询"));
        list6.add(new ItemData(R.mipmap.icon_wodeyeji,"我的业绩"));
        adapter6=new CustomBaseAdapter<ItemData>(list6,R.layout.activity_dfimhome_item) {
            @Override
            public void bindView(ViewHolder holder, ItemData obj) {
                ImageView itemImg=(ImageView) holder.getView(R.id.item_img);
                TextView itemTxt=(TextView) holder.getView(R.id.item_txt);
                itemImg.setImageBitmap(BitmapFactory.decodeResource(GongZuoTaiFragment.this.getResources(),obj.imgId));
                itemTxt.setText(obj.title);
            }
        };
        gridView6.setAdapter(adapter6);
        gridView6.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // All three items log under the same CONTRACT_SEARCH code and differ only by
                // title. The first two reuse RegisterPaiZhaoActivity with their own codes.
                switch (position){
                    case 0: //合同查询
                        LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"CONTRACT_SEARCH","合同查询");
                        RegisterPaiZhaoActivity.startRegisterPaiZhaoActivity(mContext,"合同查询","100112");
                        break;
                    case 1://放款查询
                        LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"CONTRACT_SEARCH","放款查询");
                        RegisterPaiZhaoActivity.startRegisterPaiZhaoActivity(mContext,"放款查询","100113");
                        break;
                    case 2: //我的业绩
                        LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"CONTRACT_SEARCH","我的业绩");
                        Intent intent =new Intent(mContext,WBAllReportActivity.class);
                        // The target page is given to the report activity as a fixed web address
                        // in the WEBURL extra.
                        intent.putExtra("WEBURL","http://m.portal.example/reward/html/achievement.html");
                        startActivity(intent);
                        break;

                    default:
                        break;
                }
            }
        });
    }
    @Override
    public void onDestroyView() {
        // Resets both lazy-load flags so the next onCreateView counts as a fresh first load. It
        // then unbinds, which nulls the views, while mView itself is kept.
        super.onDestroyView();
        mHasLoadedOnce = false;
        isPrepared = false;
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        refreshData();
    }

    /**
     * Posts an empty base request to URL_1058. Each callback stops the spinner, then either fills
     * the header or shows the error message.
     */
    private void refreshData() {
        RequestBaseObject requestBaseObject = new RequestBaseObject();
        HttpTool.getInstance().post(requestBaseObject, URLConfig.URL_1058, new HttpTool.HttpCallBack<HeadValueResponseObject>() {
            @Override
            public void onSuccess(HeadValueResponseObject headValueResponseObject) {
                // refreshLayout is null once unbind has run, meaning the view was destroyed before
                // the response arrived. The other views would be null too, so the callback stops
                // here.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                HeadValueResponseParam headValueResponseParam = headValueResponseObject.getData();

                monthMoney.setText(headValueResponseParam.getTotalMoney());
                // Example: if getDeductionMoney returns "12.5", this line shows 本月扣除奖金12.5元.
                monthDeleteMoney.setText("本月扣除奖金"+ headValueResponseParam.getDeductionMoney() +"元");
                order1.setText(headValueResponseParam.getCurrentAccessReport());
                order2.setText(headValueResponseParam.getTotalActivePos());
                order3.setText(headValueResponseParam.getHistorySuccessReport());
                //有未读消息
                if (headValueResponseParam.getMsgCount() > 0) {
                }

            }

            @Override
            public void onError(HeadValueResponseObject headValueResponseObject) {
                // Same guard as in onSuccess: a response that arrives after onDestroyView is
                // dropped, including its toast.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                // Shows the server message from the error response. The header keeps whatever
                // values it showed before.
                ToastView.show(headValueResponseObject.getMessage());
            }
        });
    }
}
