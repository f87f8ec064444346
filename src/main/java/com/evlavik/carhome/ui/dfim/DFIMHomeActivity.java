/*
 * Builds a home screen with a header of figures loaded from the server, six grids of shortcut
 * tiles, and a few header buttons. Most tiles and buttons record a click log before opening
 * another screen. onCreate reads the user type from the launching intent, binds views and
 * listeners, starts the first header load, and then fills the grids; the user type decides whether
 * the second grid gets a sixth tile. Both the first load and the pull-down gesture go through
 * onRefresh to refreshData, whose callback fills the header fields and shows or hides the
 * unread-message tip. Page logging spans the lifecycle: onStart creates the page log entity,
 * onStop stamps its end time and submits it, and onBackPressed submits a separate entry of its
 * own.
 */
package com.evlavik.carhome.ui.dfim;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.adapter.CustomBaseAdapter;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.logs.UploadLogFileService;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.ui.fv.jiafang.VisitTaskListActivity;
import com.evlavik.carhome.ui.mvp.view.activity.CloudStorageActivity;
import com.evlavik.carhome.ui.report.WBAllReportActivity;
import com.evlavik.carhome.widget.MyGridView;
import com.evlavik.carhome.widget.RefreshLayout;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.userinfo.HeadValueResponseObject;
import com.evlavik.model.response.userinfo.HeadValueResponseParam;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * One instance handles taps on the header views through onClick and pull-down gestures through
 * onRefresh, so both listener roles share the same fields.
 */
public class DFIMHomeActivity extends BaseActivity  implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{
    /**
     * Passed as the page code in every click log and page log on this screen, and also as the
     * parent code when the page log is created in onStart.
     */
    public static final String PAGE_CODE = "DFIM_HOME";
    /**
     * Paired with PAGE_CODE in every log call made by this screen.
     */
    private final static String PAGE_TITLE="示例应用首页";
    private RefreshLayout refreshLayout;
    private ImageView userImgView;
    private ImageButton messageBtn;
    private ImageView messageTipView;//消息提醒标识

    private TextView monthMoneyView;
    private TextView monthDeleteMoneyView;
    private TextView order1View;
    private TextView order2View;
    private TextView order3View;
    private Button addOrderBtn;
    private LinearLayout allOrderBar;
    /**
     * Grids are numbered to match list N and adapter N below, and each grid gets its own click
     * listener in initAdapter.
     */
    private MyGridView gridView1;
    private MyGridView gridView2;
    private LinearLayout posBar;
    private MyGridView gridView3;
    private LinearLayout fkBar;
    private MyGridView gridView4;

    private MyGridView gridView5;

    private MyGridView gridView6;

    /**
     * A tile's index in its list is the position its grid's click listener receives, so reordering
     * or inserting items means the matching click handler must change too.
     */
    private ArrayList<ItemData> list1;
    private ArrayList<ItemData> list2;
    private ArrayList<ItemData> list3;
    private ArrayList<ItemData> list4;
    private ArrayList<ItemData> list5;
    private ArrayList<ItemData> list6;
    private CustomBaseAdapter<ItemData> adapter1;
    private CustomBaseAdapter<ItemData> adapter2;
    private CustomBaseAdapter<ItemData> adapter3;
    private CustomBaseAdapter<ItemData> adapter4;
    private CustomBaseAdapter<ItemData> adapter5;
    private CustomBaseAdapter<ItemData> adapter6;
    /**
     * Taken from the "USERTYPE" extra and may be null when the extra is absent; the literal-first
     * equals check in initAdapter then simply yields false.
     */
    private  String usertype;
    //页面日志
    private CarHomeLogEntity logEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dfimhome);
        // The user type must be read before initAdapter, because building the second grid's list
        // depends on it.
        usertype =  getIntent().getStringExtra("USERTYPE");
        // initView must run before initAdapter: the adapters attach to grids found in initView,
        // and initView itself calls onRefresh, which needs refreshLayout to be assigned.
        initView();
        initAdapter();
        // Starts the log upload service with this activity as context each time onCreate runs.
        UploadLogFileService.startService(this);
    }

    private void initView(){
        refreshLayout = findViewById(R.id.refresh);
        userImgView = findViewById(R.id.user_img);
        messageBtn = findViewById(R.id.mess_btn);
        messageTipView = findViewById(R.id.mess_tip);

        monthMoneyView = findViewById(R.id.month_money);
        monthDeleteMoneyView = findViewById(R.id.month_delete_money);
        order1View = findViewById(R.id.order_1);
        order2View = findViewById(R.id.order_2);
        order3View = findViewById(R.id.order_3);
        addOrderBtn = findViewById(R.id.add_order_btn);
        allOrderBar = findViewById(R.id.order_all_btn);
        gridView1 = findViewById(R.id.grid_view_1);
        gridView2 = findViewById(R.id.grid_view_2);
        posBar = findViewById(R.id.pos_all_btn);
        gridView3 = findViewById(R.id.grid_view_3);
        fkBar = findViewById(R.id.fk_all_btn);
        gridView4 = findViewById(R.id.grid_view_4);
        gridView5 = findViewById(R.id.grid_view_5);
        gridView6 = findViewById(R.id.grid_view_6);

        // All clickable header views share this activity as listener; onClick tells them apart by
        // view id.
        userImgView.setOnClickListener(this);
        addOrderBtn.setOnClickListener(this);
        messageBtn.setOnClickListener(this);
        allOrderBar.setOnClickListener(this);
        fkBar.setOnClickListener(this);
        posBar.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Called directly rather than by a pull gesture, so the header request goes out before
        // initAdapter fills any grid.
        onRefresh();
    }

    private void initAdapter(){
        // Eight tiles. For positions 0 through 6 the order manager is opened with the position
        // itself as its tab, and position 7 opens the contract list instead.
        list1 = new ArrayList<>();
        list1.add(new ItemData(R.mipmap.xtzc , "系统暂存"));
        list1.add(new ItemData(R.mipmap.spz, "审批中"));
        list1.add(new ItemData(R.mipmap.dqy, "待签约"));
        list1.add(new ItemData(R.mipmap.yqs, "已签署"));
        list1.add(new ItemData(R.mipmap.xx, "现行"));
        list1.add(new ItemData(R.mipmap.yq, "逾期"));
        list1.add(new ItemData(R.mipmap.jq, "结清"));
        list1.add(new ItemData(R.mipmap.dhhtcl, "贷款合同材料"));

        // Each bind decodes the tile's drawable resource into a fresh bitmap with
        // BitmapFactory.decodeResource and sets the label; all six adapters bind in this same way.
        adapter1 = new CustomBaseAdapter<ItemData>(list1, R.layout.activity_dfimhome_item) {
            @Override
            public void bindView(ViewHolder holder, ItemData obj) {
                ImageView imageView = holder.getView(R.id.item_img);
                TextView textView = holder.getView(R.id.item_txt);
                imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), obj.imgId));
                textView.setText(obj.title);
            }
        };
        gridView1.setAdapter(adapter1);
        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, tapping the third tile arrives as position 2, logs
                // ORDER_PENDING_BUTTON and opens the order manager with tab 2.
                if(position == 0){
                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "ORDER_CACHE_BUTTON", "报单系统暂存");
                    OrderManagerActivity.startOrderManagerActivity(DFIMHomeActivity.this, 0);
                }
                else if(position == 1){
                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "ORDER_APPROVAL_BUTTON", "报单审批中");
                    OrderManagerActivity.startOrderManagerActivity(DFIMHomeActivity.this, 1);
                }
                else if(position == 2){
                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "ORDER_PENDING_BUTTON", "报单待签约");
                    OrderManagerActivity.startOrderManagerActivity(DFIMHomeActivity.this, 2);
                }
                else if(position == 3){
                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "ORDER_SIGNED_BUTTON", "报单已签署");
                    OrderManagerActivity.startOrderManagerActivity(DFIMHomeActivity.this, 3);
                }
                else if(position == 4){
                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "ORDER_ACTIVE_BUTTON", "报单现行");
                    OrderManagerActivity.startOrderManagerActivity(DFIMHomeActivity.this, 4);
                }
                else if(position == 5){
                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "ORDER_OVERDUE_BUTTON", "报单逾期");
                    OrderManagerActivity.startOrderManagerActivity(DFIMHomeActivity.this, 5);
                }
                else if(position == 6){
                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "ORDER_SETTLE_BUTTON", "报单结清");
                    OrderManagerActivity.startOrderManagerActivity(DFIMHomeActivity.this, 6);
                }else if(position == 7){
                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "CONTRACT_LIST_BUTTON", "贷款合同材料");
                    startActivity(new Intent(DFIMHomeActivity.this, ContractListActivity.class));
                }
            }
        });

        list2 = new ArrayList<>();
        list2.add(new ItemData(R.mipmap.car_icon, "二手车评估"));
        list2.add(new ItemData(R.mipmap.cpss, "产品试算"));
        list2.add(new ItemData(R.mipmap.zhengxin_icon, "征信"));
        list2.add(new ItemData(R.mipmap.gps_icon, "GPS安装"));
        list2.add(new ItemData(R.mipmap.ic_cloud_xiaoshou, "云存储"));
        // Only the "DFIM_CS" user type gets the sixth tile; for any other value, null included,
        // the list holds five tiles and position 5 never reaches the click listener.
        if ("DFIM_CS".equals(usertype)) {
            list2.add(new ItemData(R.mipmap.icon_jiafang_xiaoshou, "家访任务"));
        }
        adapter2 = new CustomBaseAdapter<ItemData>(list2, R.layout.activity_dfimhome_item) {
            @Override
            public void bindView(ViewHolder holder, ItemData obj) {
                ImageView imageView = holder.getView(R.id.item_img);
                TextView textView = holder.getView(R.id.item_txt);
                imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), obj.imgId));
                textView.setText(obj.title);
            }
        };
        gridView2.setAdapter(adapter2);
        gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cases follow list2's insertion order, so the conditional sixth tile has to stay
                // last for case 5 to match it.
                switch (position) {
                    case 0:
                        LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE,  "CAR_ASSESSMENT_BUTTON", "二手车评估");
                        startActivity(new Intent(DFIMHomeActivity.this, CarAssessActivity.class));
                        break;
                    case 1:
                        LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE,  "CAR_TRIAL_BUTTON", "产品试算");
                        startActivity(new Intent(DFIMHomeActivity.this, ProductTrialActivity.class));
                        break;
                    case 2:
                        LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE,  "CREDIT_BUTTON", "征信");
                        startActivity(new Intent(DFIMHomeActivity.this, LetterListActivity.class));
                        break;
                    case 3:
                        LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "GPS_BUTTON", "GPS安装");
                        startActivity(new Intent(DFIMHomeActivity.this, GpsListActivity.class));
                        break;
                    case 4:
                        LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "CLOUD_BUTTON", "云存储");
                        // Unlike the other tiles, this screen receives a "name" extra carrying the
                        // tile's own label.
                        Intent it = new Intent(DFIMHomeActivity.this, CloudStorageActivity.class);
                        it.putExtra("name", "云存储");
                        startActivity(it);
                        break;
                    case 5:
                        LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "CLOUD_BUTTON", "家访任务");
                        startActivity(new Intent(DFIMHomeActivity.this,VisitTaskListActivity.class));
                        break;
                }
            }
        });

        list3 = new ArrayList<>();
        // Positions here do not equal the tab passed on: position 0 opens tab 1, position 2 opens
        // tab 2, position 3 opens tab 4, and position 1 opens the add screen instead of the
        // manager.
        list3.add(new ItemData(R.mipmap.xtzc , "暂存"));
        list3.add(new ItemData(R.mipmap.add_pos, "新增"));
        list3.add(new ItemData(R.mipmap.sqz, "申请中"));
        list3.add(new ItemData(R.mipmap.ysx, "已生效"));
        adapter3 = new CustomBaseAdapter<ItemData>(list3, R.layout.activity_dfimhome_item) {
            @Override
            public void bindView(CustomBaseAdapter.ViewHolder holder, ItemData obj) {
                ImageView imageView = holder.getView(R.id.item_img);
                TextView textView = holder.getView(R.id.item_txt);
                imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), obj.imgId));
                textView.setText(obj.title);
            }
        };
        gridView3.setAdapter(adapter3);
        gridView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position == 0){
                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "POS_CACHE_BUTTON", "暂存");
                    // Tab 0 of the same screen is reached through the header's pos_all_btn in
                    // onClick, not from this grid.
                    POSManagerActivity.startPOSManagerActivity(DFIMHomeActivity.this, 1);
                }
                else if(position == 1){
                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "ADD_POS_BUTTON", "新增进件车行");
                    startActivity(new Intent(DFIMHomeActivity.this, AddPosActivity.class));
                }
                else if(position == 2){
                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "POS_APPLYING_TAB", "进件车行申请中");
                    POSManagerActivity.startPOSManagerActivity(DFIMHomeActivity.this, 2);
                }
                else if(position == 3){
                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "POS_FORCE_TAB", "进件车行已生效");
                    POSManagerActivity.startPOSManagerActivity(DFIMHomeActivity.this, 4);
                }
            }
        });

        list4 = new ArrayList<>();
        list4.add(new ItemData(R.mipmap.wtg , "未通过"));
        list4.add(new ItemData(R.mipmap.ytg, "已通过"));

        adapter4 = new CustomBaseAdapter<ItemData>(list4, R.layout.activity_dfimhome_item) {
            @Override
            public void bindView(CustomBaseAdapter.ViewHolder holder, ItemData obj) {
                ImageView imageView = holder.getView(R.id.item_img);
                TextView textView = holder.getView(R.id.item_txt);
                imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), obj.imgId));
                textView.setText(obj.title);
            }
        };
        gridView4.setAdapter(adapter4);
        gridView4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Defaults to 0, so any position that matches no branch still opens the money
                // manager, on tab 0.
                int tab = 0;
                if(position == 0){
                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "LOAN_NOT_PASS_TAB", "放款未通过");
                    // The first tile maps to tab 2 and the second to tab 1, so the tab order is
                    // reversed relative to the tiles.
                    tab = 2;
                }
                else if(position == 1){
                    tab = 1;
                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "LOAN_PASS_TAB", "放款已通过");
                }
                else if(position == 2){
                    tab = 1;
                }
                // Runs after the if-chain for every position, so every tap in this grid opens the
                // money manager.
                MoneyManagerActivity.startMoneyManagerActivity(DFIMHomeActivity.this, tab);
            }
        });

        list5 = new ArrayList<>();
        list5.add(new ItemData(R.mipmap.htcx, "合同查询"));
        list5.add(new ItemData(R.mipmap.jjcx, "奖金查询"));

        adapter5 = new CustomBaseAdapter<ItemData>(list5, R.layout.activity_dfimhome_item) {
            @Override
            public void bindView(CustomBaseAdapter.ViewHolder holder, ItemData obj) {
                ImageView imageView = holder.getView(R.id.item_img);
                TextView textView = holder.getView(R.id.item_txt);
                imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), obj.imgId));
                textView.setText(obj.title);
            }
        };
        gridView5.setAdapter(adapter5);
        gridView5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position == 0){
                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "CONTRACT_SEARCH", "合同查询");
                    startActivity(new Intent(DFIMHomeActivity.this, ContractSearchActivity.class));
                }
                else if(position == 1){
                    // This tile opens the bonus list without writing a click log.
                    startActivity(new Intent(DFIMHomeActivity.this, BonusListActivity.class));
                }
            }
        });

        list6 = new ArrayList<>();
        list6.add(new ItemData(R.mipmap.wdyj, "我的业绩"));
        list6.add(new ItemData(R.mipmap.jjfk, "奖金和风控"));

        adapter6 = new CustomBaseAdapter<ItemData>(list6, R.layout.activity_dfimhome_item) {
            @Override
            public void bindView(CustomBaseAdapter.ViewHolder holder, ItemData obj) {
                ImageView imageView = holder.getView(R.id.item_img);
                TextView textView = holder.getView(R.id.item_txt);
                imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), obj.imgId));
                textView.setText(obj.title);
            }
        };
        gridView6.setAdapter(adapter6);
        gridView6.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // One intent is built up front; only the "WEBURL" extra differs by position, and
                // the report screen receives the page address through it.
                Intent intent = new Intent(DFIMHomeActivity.this, WBAllReportActivity.class);

                if(position == 0){
                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "CONTRACT_SEARCH", "我的业绩");
                    // The first tile loads the achievement page.
                    intent.putExtra("WEBURL", "http://m.rewards.example/reward/html/achievement.html");
                    startActivity(intent);
                }
                else if(position == 1){
                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "CONTRACT_SEARCH", "奖金和风控");
                    // The second tile loads the bonus-and-risk page.
                    intent.putExtra("WEBURL", "http://m.rewards.example/reward/html/bonusrisk.html");
                    startActivity(intent);
                }else if(position == 2){
                    intent.putExtra("WEBURL", "");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each case matches one of the views registered with this listener in initView; any other
        // id falls through with no action.
        switch (v.getId()){
            case R.id.user_img://头像
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE,  "USER_IMG_BUTTON", "个人头像按钮");
                startActivity(new Intent(this, DIFMUserInfoActivity.class));
                break;
            case R.id.mess_btn://通知消息按钮
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE,  "MESSAGE_BUTTON", "消息通知按钮");
                startActivity(new Intent(this, MessageListActivity.class));
                // The tip is hidden as soon as the message list is opened. refreshData sets it
                // visible only when the count is above zero, so it stays hidden until a later
                // refresh reports unread messages.
                messageTipView.setVisibility(View.GONE);
                break;
            case R.id.add_order_btn://新增订单
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE,   "ADD_ORDER_BUTTON", "新增报单申请");
                startActivity(new Intent(this, AddOrderActivity.class));
                break;
            case R.id.order_all_btn://订单全部
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE,   "ALL_ORDER_BUTTON", "查看全部报单");
                // Passes -1 to request all orders, a value outside the 0 to 6 tabs used by the
                // grid tiles.
                OrderManagerActivity.startOrderManagerActivity(this, -1);
                break;
            case R.id.pos_all_btn://pos进件车行
                // The pos and fk buttons open their screens on tab 0 and, unlike the other header
                // buttons, write no click log.
                POSManagerActivity.startPOSManagerActivity(this, 0);
                break;
            case R.id.fk_all_btn://放款按钮
                MoneyManagerActivity.startMoneyManagerActivity(this, 0);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is switched on explicitly because initView calls this method directly, where
        // no pull gesture has shown it.
        refreshLayout.setRefreshing(true);
        refreshData();
    }


    /**
     * 刷新顶部的数据
     */
    private void refreshData(){
        // The header request is sent with a new, empty base request object.
        RequestBaseObject requestBaseObject = new RequestBaseObject();
        HttpTool.getInstance().post(requestBaseObject, URLConfig.URL_1058,  new HttpTool.HttpCallBack<HeadValueResponseObject>(){
            @Override
            public void onSuccess(HeadValueResponseObject o) {
                // The spinner is stopped first in both callbacks, so it ends whether the request
                // succeeds or fails.
                refreshLayout.setRefreshing(false);
                // All header figures are read from the response's data payload.
                HeadValueResponseParam record = o.getData();
                String img = record.getImg();
                // The avatar is replaced only when an image address is present; an empty value
                // leaves the current image in place.
                if(!TextUtils.isEmpty(img)){
                    GlideTool.loadCropCircleImg(img, userImgView);
                }
                monthMoneyView.setText(record.getTotalMoney());
                // The deduction amount is wrapped in fixed text; for example, a deduction of 50
                // displays as "本月扣除奖金50元".
                monthDeleteMoneyView.setText("本月扣除奖金"+record.getDeductionMoney()+"元");

                order1View.setText(record.getCurrentAccessReport());
                order2View.setText(record.getTotalActivePos());
                order3View.setText(record.getHistorySuccessReport());

                // A positive count shows the tip. Zero or a negative count hides it.
                int messageCount = record.getMsgCount();
                if(messageCount > 0){
                    messageTipView.setVisibility(View.VISIBLE);
                } else {
                    messageTipView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(HeadValueResponseObject o) {
                refreshLayout.setRefreshing(false);
                // On failure the header keeps its previous values and only the message from the
                // response is shown.
                ToastView.show(o.getMessage());
            }
        });
    }

    /**
     * Holds one tile's drawable resource id and label. It is a non-static inner class, so each
     * instance keeps a reference to the activity.
     */
    private class ItemData{
        int imgId;
        String title;

        ItemData(int id, String title){
            this.imgId = id;
            this.title = title;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Builds an entry with code "1001", the current time as start time, an empty parent code
        // and start flag 0, after the default back handling has already run.
        CarHomeLogEntity logEntity = CarHomeLogsFactory.getLogEntity();
        logEntity.code("1001")
                .pageCode(PAGE_CODE)
                .pageTitle(PAGE_TITLE)
                .startTime(System.currentTimeMillis())
                .parentCode("")
                .startFlag(0);
        // Submits this entry separately from the page log, which onStop submits later.
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new page entity is created every time the screen becomes visible and replaces the one
        // from the previous visit.
        logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, PAGE_CODE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Depends on the entity set in onStart; Android calls onStart before any onStop, so one
        // has been created by this point.
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
        // Clears every sticky event on the default EventBus whenever this screen stops, including
        // events posted by other screens.
        EventBus.getDefault().removeAllStickyEvents();
    }
}
