/*
 * Loads one project's GPS installation record from the server, fills the form, and then either
 * locks the form or lets the user edit and submit it, depending on the installStatus extra. The
 * load callback sets up the device list and its add button. The activity and MyAdapter share one
 * device list, so checks done in a row write into the same objects that submitData later reads.
 * The fee plan comes back from CheckFanganActivity under request code 1001, and photos come back
 * under code 1000. A page log is opened in onStart and sent in onStop.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.tools.EditChangedListener;
import com.evlavik.carhome.ui.mvp.model.MultimediaManageResponseObject;
import com.evlavik.carhome.ui.mvp.view.activity.MultimediaManageActivity;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.gps.GPSAddRequestObject;
import com.evlavik.model.request.gps.GPSAddRequestParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.category.ConfigParam;
import com.evlavik.model.response.gps.GPSDeviceResponseObject;
import com.evlavik.model.response.gps.GPSListResponseObjectInfo;
import com.evlavik.model.response.gps.GPSListResponseParam;
import com.evlavik.model.response.gps.GPSdevice;
import com.evlavik.model.response.product.ProductListResponseObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the plan row, the attachment row and the submit button. The
 * add-device button gets its listener only after the record has loaded.
 */
public class AddGPSActivity extends BaseActivity implements View.OnClickListener {

    private static final String PAGE_TITLE = "GPS安装";
    private LinearLayout llBackBar;
    /**
     * Set from the loaded record and replaced by photo results (code 1000). It is passed to the
     * photo manager and sent unchanged on submit.
     */
    private List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> multimediaImages;
    private LinearLayout llFangan;
    private TextView tvFangan;
    private EditText etDeviceWired;
    private EditText etDeviceWireless;
    private EditText etDeviceWirelessAdd;
    private EditText etServiceLife;
    private LinearLayout ll_GPS_fujian;
    private Button submitBtn;
    /**
     * Stays null until the load succeeds. Photo results that arrive before then are dropped.
     */
    private GPSListResponseParam record;
    private String projectCode;

    private Button butAddDevice;
    private RecyclerView rvDeviceList;


    /**
     * Parsed from the record's wirelessTotalAmount. With "3", the add button allows at most three
     * rows.
     */
    private int deviceSize = 0;//可添加的最大的设备的条数
    /**
     * Starts as an empty list, so A1 forms and A0 forms without saved devices begin with no rows.
     * The adapter gets this same instance, so rows added here show up after notifyDataSetChanged.
     */
    private List<GPSdevice> devicesTo = new ArrayList<>();
    /**
     * Only A0 to A3 and A5 are compared anywhere. A0 and A1 make the form editable, and A2, A3 and
     * A5 make it read-only.
     */
    private String installStatus;//审核状态


    private EditText etCarId;
    private TextView tvGPSfujian;

    /**
     * Starts as the record's GPSFeeCode and is overwritten by the id from the plan chooser. Submit
     * sends this value.
     */
    private String fanganCode;
    private String fanganName;
    /**
     * One raw list shared by every row's autocomplete. Each suggestion response clears it before
     * refilling it.
     */
    private ArrayList suggest = new ArrayList(); //建议内容
    AlertDialog backInfoDialog;
    /**
     * A new ArrayAdapter replaces this one on each suggestion response that returns at least one
     * code.
     */
    private ArrayAdapter<String> aAdapter;
    private MyAdapter adapter;
    public static final String PAGE_CODE = "GPS_INSTALL";
    private CarHomeLogEntity logEntity;
    private String imgType = "gps_install/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_gps);
        // Both extras are read before initData, which sends projectCode and branches on
        // installStatus.
        projectCode = getIntent().getStringExtra("projectCode");
        installStatus = getIntent().getStringExtra("installStatus");
        initTitleView();
        topTitleView.setText(PAGE_TITLE);
        // initView must run first, because the load callback writes into the views it finds.
        initView();
        initData();
    }

    /**
     * The dialog is built on the first call and then reused. Later calls show it again with the
     * message from that first call, and the positive button only dismisses it.
     */
    private void showBackDialog(String fallbackOpinion) {
        if (backInfoDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle("回退原因");
            builder.setMessage(fallbackOpinion);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    backInfoDialog.dismiss();
                }
            });
            backInfoDialog = builder.create();
        }
        backInfoDialog.show();
    }

    /**
     * Posts projectCode to URL_1069. On success it fills the read-only amount fields, the chassis
     * number and the plan, then applies the status rules, then builds the device list.
     */
    private void initData() {
        final GPSAddRequestObject requestObject = new GPSAddRequestObject();
        GPSAddRequestParam param = new GPSAddRequestParam();
        param.setProjectCode(projectCode);
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1069, new HttpTool.HttpCallBack<GPSListResponseObjectInfo>() {
            @Override
            public void onSuccess(GPSListResponseObjectInfo o) {
                record = o.getData();
                if (record != null) {
                    String wireAmount = record.getWireAmount();
                    String wirelessAmount = record.getWirelessAmount();
                    String wirelessAddAmount = record.getWirelessAddAmount();
                    String wirelessTotalAmount = record.getWirelessTotalAmount();
                    String serverAge = record.getServerAge();
                    multimediaImages = record.getMultimediaImages();
                    etDeviceWired.setText(wireAmount);
                    etDeviceWireless.setText(wirelessAmount);
                    etDeviceWirelessAdd.setText(wirelessAddAmount);
                    etServiceLife.setText(serverAge);

                    // The total wireless amount becomes the row cap that the add-button listener
                    // below checks.
                    deviceSize = Integer.parseInt(wirelessTotalAmount);
                    etCarId.setText(record.getChasisNum());
                    fanganCode = record.getGPSFeeCode();
                    tvFangan.setText(record.getGPSFeeName());
                    // Read-only statuses show "details" in the title, label the attachment row as
                    // view-only, take the saved devices from the record and lock the form.
                    if ("A2".equals(installStatus) || "A3".equals(installStatus) || "A5".equals(installStatus)) {
                        topTitleView.setText("GPS安装" + "详情");
                        tvGPSfujian.setText("去查看");
                        devicesTo = record.getDevices();
                        isNoEdit(false);
                    }
                    if ("A1".equals(installStatus)) {
                        isNoEdit(true);
                    }
                    // Returned (A0) forms show the back bar only when a fallback opinion is
                    // present. Tapping the bar opens the cached reason dialog.
                    if ("A0".equals(installStatus)) {
                        topTitleView.setText("GPS安装回退");
                        final String fallbackOpinion = record.getFallbackOpinion();
                        if (!TextUtils.isEmpty(fallbackOpinion)) {
                            llBackBar.setVisibility(View.VISIBLE);
                            llBackBar.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    showBackDialog(fallbackOpinion);
                                }
                            });
                        }
                        isNoEdit(true);
                        // Keeps the empty starting list when the record has no devices, so the add
                        // button still has a list to grow.
                        if (record.getDevices() != null) {
                            devicesTo = record.getDevices();
                        }
                    }

                    // The adapter is built after every status branch, so it wraps whichever list
                    // devicesTo points to at the end.
                    adapter = new MyAdapter(devicesTo);
                    rvDeviceList.setAdapter(adapter);
                    butAddDevice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // With deviceSize 2 and two rows already present, a third tap only
                            // shows the maximum-reached toast.
                            if (devicesTo.size() < deviceSize) {

                                devicesTo.add(new GPSdevice());
                                adapter.notifyDataSetChanged();
                            } else {
                                ToastView.showShort("已是最大设备数");
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(GPSListResponseObjectInfo o) {
                // Load failures only show the server message, and the device list is never set up.
                ToastView.show(o.getMessage());
            }
        });

    }

    /**
     * true shows the add and submit buttons and makes the chassis field focusable. The plan row
     * keeps the listener set in initView. false removes that listener and hides both buttons with
     * INVISIBLE, so they still take up layout space.
     */
    private void isNoEdit(boolean isVisibility) {
        if (isVisibility) {

            butAddDevice.setVisibility(View.VISIBLE);
            etCarId.setFocusable(true);
            submitBtn.setVisibility(View.VISIBLE);
        } else {
            llFangan.setOnClickListener(null);//套餐方案不可点击无法选择

            etCarId.setFocusable(false);
            butAddDevice.setVisibility(View.INVISIBLE);
            submitBtn.setVisibility(View.INVISIBLE);
        }
    }

    private void initView() {
        llBackBar = (LinearLayout) findViewById(R.id.back_bar);
        llFangan = (LinearLayout) findViewById(R.id.ll_fangan);
        tvFangan = (TextView) findViewById(R.id.tv_fangan);
        etDeviceWired = (EditText) findViewById(R.id.et_device_wired);
        etDeviceWireless = (EditText) findViewById(R.id.et_device_wireless);
        etDeviceWirelessAdd = (EditText) findViewById(R.id.et_device_wireless_add);
        etServiceLife = (EditText) findViewById(R.id.et_service_life);
        etCarId = (EditText) findViewById(R.id.et_car_id);

        // The chassis number field gets its own text watcher, separate from the device-row
        // watchers.
        etCarId.addTextChangedListener(new EditChangedListener(etCarId));
        ll_GPS_fujian = (LinearLayout) findViewById(R.id.ll_gps_fujian);
        tvGPSfujian = (TextView) findViewById(R.id.tv_gps_fujian);
        submitBtn = (Button) findViewById(R.id.submit_btn);
        llFangan.setOnClickListener(this);
        ll_GPS_fujian.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        butAddDevice = (Button) findViewById(R.id.btn_add_device);

        rvDeviceList = (RecyclerView) findViewById(R.id.rv_device_list);
        // The add-device button is found here, but its listener is attached only in the load
        // callback.
        rvDeviceList.setLayoutManager(new LinearLayoutManager(this));//垂直排列

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Fetches the plan list for this project from URL_1087 and splits it into two arrays
            // that match by index, codes and names. It then opens the chooser under request code
            // 1001. When the list is null, nothing opens and no button log is saved.
            case R.id.ll_fangan:
                GPSAddRequestObject requestObject = new GPSAddRequestObject();
                GPSAddRequestParam param = new GPSAddRequestParam();
                param.setProjectCode(projectCode);
                requestObject.setParam(param);
                HttpTool.getInstance().post(requestObject, URLConfig.URL_1087, new HttpTool.HttpCallBack<ProductListResponseObject>() {
                    @Override
                    public void onSuccess(ProductListResponseObject o) {
                        List<ConfigParam> recordList = o.getRecordList();
                        if (null != recordList) {
                            LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"PAYMENT_RATIO_BUTTON","套餐方案");
                            String[] code = new String[recordList.size()];
                            String[] names = new String[recordList.size()];
                            for (int i = 0; i < recordList.size(); i++) {
                                code[i] = recordList.get(i).getCode();
                                names[i] = recordList.get(i).getName();
                            }

                            CheckFanganActivity.startPaymentActivity(AddGPSActivity.this, 1001, code, names);
                        }

                    }

                    @Override
                    public void onError(ProductListResponseObject o) {
                        dismissProgressDialog();
                        ToastView.show(o.getMessage());
                    }
                });

                break;
            case R.id.ll_gps_fujian:
                // The same read-only statuses as initData change only the fourth argument passed
                // to the photo manager. Both calls pass the current multimediaImages.
                if ("A2".equals(installStatus) || "A3".equals(installStatus) || "A5".equals(installStatus)) {
                    MultimediaManageActivity.startMultimediaManageActivity(this, "GPS安装照片", "", multimediaImages, 1, 1);
                } else {
                    MultimediaManageActivity.startMultimediaManageActivity(this, "GPS安装照片", "", multimediaImages, 3, 1);
                }

                break;
            case R.id.submit_btn:
                // The button log is saved before validation, so taps that fail validation are
                // logged too.
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SUBMIT_BUTTON","提交");
                submitData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the previous photos and plan stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    if (record != null) {


                        // The photo list is stored in both the field and the record, and the row
                        // label changes only when the list is non-null.
                        multimediaImages = (List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean>) data.getSerializableExtra("data");
                        record.setMultimediaImages(multimediaImages);
                        if (multimediaImages != null) {
                            tvGPSfujian.setText("去查看");
                        }
                    }
                    break;
                case 1001:
                    // The chooser's id becomes the plan code sent on submit, and its name is only
                    // displayed.
                    fanganCode = data.getStringExtra("id");
                    fanganName = data.getStringExtra("name");
                    tvFangan.setText(fanganName);
                    break;
            }
        }
    }

    /**
     * Copies only rows that have both a device code and a status. Rows that were never checked
     * have no status and are dropped. With three rows of which two were checked, two devices are
     * sent.
     */
    private void submitData() {
        List<GPSdevice> devices = new ArrayList<>();
        for (int i = 0; i < devicesTo.size(); i++) {
            String deviceCode = devicesTo.get(i).getDeviceCode();
            String status = devicesTo.get(i).getStatus();
            Integer position = devicesTo.get(i).getPosition();

            if (TextUtils.isEmpty(deviceCode) || TextUtils.isEmpty(status)) {

            } else {
                GPSdevice gpSdevice = new GPSdevice();
                gpSdevice.setDeviceCode(deviceCode);
                gpSdevice.setStatus(status);
                gpSdevice.setPosition(position);
                devices.add(gpSdevice);
            }

        }

        String etCarIds = etCarId.getText().toString();
        // An empty chassis number stops the submit before any request or progress dialog.
        if (TextUtils.isEmpty(etCarIds)) {
            ToastView.show("请输入车架号");
            return;
        }


        String Url = "";
        // Only A1 and A0 choose an endpoint, and isNoEdit(true), which shows the submit button, is
        // called only for these two statuses.
        if ("A1".equals(installStatus)) {
            Url = URLConfig.URL_1088;
        } else if ("A0".equals(installStatus)) {
            Url = URLConfig.URL_1089;
        }


        // The request carries the project, the chassis number, the plan code, the current photos
        // and the filtered devices.
        GPSAddRequestObject requestObject = new GPSAddRequestObject();
        GPSAddRequestParam param = new GPSAddRequestParam();
        param.setProjectCode(projectCode);
        param.setChasisNum(etCarIds);
        param.setGPSFeeCode(fanganCode);
        param.setMultimediaImages(multimediaImages);
        param.setDevices(devices);


        requestObject.setParam(param);
        showProgressDialog("");
        // Success sends a refresh event, returns RESULT_OK and closes the screen. Failure hides
        // the progress dialog and keeps the form open with the server message.
        HttpTool.getInstance().post(requestObject, Url, new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject o) {
                dismissProgressDialog();
                eventSendRefresh();
                ToastView.show("提交成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(ResponseBaseObject o) {
                dismissProgressDialog();
                ToastView.show(o.getMessage());

            }
        });

    }

    /**
     * Keeps the reference it is given, so every edit that checkDevice makes to an item is visible
     * to the activity's list.
     */
    class MyAdapter extends RecyclerView.Adapter<MyHolder> {

        private final List<GPSdevice> mList;

        public MyAdapter(List<GPSdevice> mList) {
            this.mList = mList;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(AddGPSActivity.this).inflate(R.layout.item_add_device, parent, false);
            final MyHolder holder = new MyHolder(view);

            return holder;
        }

        @Override
        public void onBindViewHolder(final MyHolder holder, final int position) {
            // The label starts with the zero-based position, so the first row reads 设备号0. A status
            // of "0" or "1" then replaces it with a colored label.
            holder.tvDeviceName.setText("设备号" + position + "（未查）");
            // With no list, only the check button is wired up, and nothing is read from mList.
            if (mList == null) {
                holder.btnDeviceCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String num = holder.etDeviceNumber.getText().toString();
                        if (TextUtils.isEmpty(num)) {
                            ToastView.showShort("设备号不能为空");
                        } else {
                            checkDevice(holder, num, position);
                        }

                    }
                });
            } else {
                // Any status other than "0" or "1", including an empty one on a new row, keeps the
                // plain label.
                if ("0".equals(mList.get(position).getStatus())) {
                    //异常
                    SpannableStringBuilder ssb = new SpannableStringBuilder("设备号" + position + "（异常）");
                    ForegroundColorSpan what = new ForegroundColorSpan(Color.RED);
                    // Offsets are counted from the end, so they hold for any position. For position 3
                    // the text is 设备号3（异常）, where indices 5 and 6 are the two status characters, so
                    // only they are colored.
                    ssb.setSpan(what, ssb.length() - 3, ssb.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tvDeviceName.setText(ssb);
                } else if ("1".equals(mList.get(position).getStatus())) {
                    //正常
                    SpannableStringBuilder ssb = new SpannableStringBuilder("设备号" + position + "（正常）");
                    ForegroundColorSpan what = new ForegroundColorSpan(Color.GREEN);
                    ssb.setSpan(what, ssb.length() - 3, ssb.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tvDeviceName.setText(ssb);
                }
                holder.etDeviceNumber.setText(mList.get(position).getDeviceCode());
                // A3 and A5 hide the check button and lock the code field. A2 rows still allow
                // checking, even though the form itself is read-only.
                if ("A3".equals(installStatus) || "A5".equals(installStatus)) {
                    holder.btnDeviceCheck.setOnClickListener(null);
                    holder.btnDeviceCheck.setVisibility(View.INVISIBLE);
                    holder.etDeviceNumber.setFocusable(false);
                } else {
                    holder.btnDeviceCheck.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String num = holder.etDeviceNumber.getText().toString();
                            if (TextUtils.isEmpty(num)) {
                                ToastView.showShort("设备号不能为空");
                            } else {
                                checkDevice(holder, num, position);
                            }

                        }
                    });
                }
            }


        }

        /**
         * Posts the entered code to URL_1086. On success it colors the label from the returned
         * status and writes the code, the status and the position into the list item. Any returned
         * status is stored, even one that gets no color. The position is the one captured when the
         * row was bound.
         */
        private void checkDevice(final MyHolder holder, final String etDeviceNumber, final int position) {
            GPSAddRequestObject requestObject = new GPSAddRequestObject();
            GPSAddRequestParam param = new GPSAddRequestParam();
            param.setDeviceCode(etDeviceNumber);
            requestObject.setParam(param);
            HttpTool.getInstance().post(requestObject, URLConfig.URL_1086, new HttpTool.HttpCallBack<GPSListResponseObjectInfo>() {
                @Override
                public void onSuccess(GPSListResponseObjectInfo o) {
                    GPSListResponseParam record = o.getData();
                    if (null != record) {
                        String status = record.getStatus();
                        if ("0".equals(status)) {
                            //异常
                            SpannableStringBuilder ssb = new SpannableStringBuilder("设备号" + position + "（异常）");
                            ForegroundColorSpan what = new ForegroundColorSpan(Color.RED);
                            ssb.setSpan(what, ssb.length() - 3, ssb.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            holder.tvDeviceName.setText(ssb);
                        } else if ("1".equals(status)) {
                            //正常
                            SpannableStringBuilder ssb = new SpannableStringBuilder("设备号" + position + "（正常）");
                            ForegroundColorSpan what = new ForegroundColorSpan(Color.GREEN);
                            ssb.setSpan(what, ssb.length() - 3, ssb.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            holder.tvDeviceName.setText(ssb);
                        }
                        GPSdevice gpSdevice = mList.get(position);
                        gpSdevice.setDeviceCode(etDeviceNumber);
                        gpSdevice.setStatus(status);
                        gpSdevice.setPosition(position);
                    }
                }

                @Override
                public void onError(GPSListResponseObjectInfo o) {
                    dismissProgressDialog();
                    // A failed check leaves the list item unchanged, so that row is still skipped
                    // on submit.
                    ToastView.show(o.getMessage());
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows, so RecyclerView never calls onBindViewHolder for it.
            return mList == null ? 0 : mList.size();
        }
    }




    /**
     * Finds the row views and attaches a watcher to the device-code field that queries suggestions
     * on each text change.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        public TextView tvDeviceName;
        public AutoCompleteTextView etDeviceNumber;
        public ImageView ivDeviceState;
        public Button btnDeviceCheck;

        public MyHolder(View itemView) {
            super(itemView);
            tvDeviceName = (TextView) itemView.findViewById(R.id.tv_device_name);
            etDeviceNumber = (AutoCompleteTextView) itemView.findViewById(R.id.et_device_number);
            ivDeviceState = (ImageView) itemView.findViewById(R.id.iv_device_state);
            btnDeviceCheck = (Button) itemView.findViewById(R.id.btn_device_check);
            etDeviceNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence value, int start, int before, int count) {
                    // Spaces become "+" before the query. Empty text sends no request, so clearing
                    // the field leaves the earlier suggestions in place.
                    String newText = value.toString().replace(" ", "+");
                    if (!TextUtils.isEmpty(newText)) {
                        Logger.e("SuggestKey:" + newText);
                        try {
                            final GPSAddRequestObject requestObject = new GPSAddRequestObject();
                            GPSAddRequestParam param = new GPSAddRequestParam();
                            param.setDeviceCode(newText);
                            requestObject.setParam(param);
                            HttpTool.getInstance().post(requestObject, URLConfig.URL_1085, new HttpTool.HttpCallBack<GPSDeviceResponseObject>() {
                                @Override
                                public void onSuccess(GPSDeviceResponseObject o) {
                                    List<GPSListResponseParam> recordList = o.getData();
                                    if(null != recordList) {
                                        suggest.clear();
                                        for (int i = 0; i < recordList.size(); i++) {
                                            String SuggestKey = recordList.get(i).getDeviceCode();//获取key并添加到建议集合
                                            suggest.add(SuggestKey);
                                        }

                                        // The adapter is replaced only when at least one code
                                        // comes back, so a response with no codes leaves the old
                                        // adapter on the field. The suggestion list itself is
                                        // still cleared.
                                        if (suggest.size() >= 1) {
                                            aAdapter = new ArrayAdapter<String>(AddGPSActivity.this, R.layout.item_device, suggest);
                                            etDeviceNumber.setAdapter(aAdapter);
                                            aAdapter.notifyDataSetChanged();
                                        }
                                    }



                                }

                                @Override
                                public void onError(GPSDeviceResponseObject o) {
                                    dismissProgressDialog();
                                    ToastView.show(o.getMessage());
                                }
                            });

                        } catch (Exception e) {
                            // Only exceptions thrown while building and posting the request are
                            // caught here.
                            Log.w("Error", e.getMessage());
                        }

                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });


        }

    }

    /**
     * Background variant of the suggestion query. Unlike the row watcher, it trims the key before
     * replacing spaces with "+".
     */
    class getJson extends AsyncTask<String, String, String> {
        private final AutoCompleteTextView etDeviceNumber;
        public getJson(AutoCompleteTextView etDeviceNumber) {
            this.etDeviceNumber = etDeviceNumber;
        }

        @Override
        protected void onPostExecute(String result) {
            // Update the adapter
            super.onPostExecute(result);
            // Builds the adapter from whatever the shared suggestion list holds at that moment,
            // using the application context.
            aAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.item_device, suggest);
            etDeviceNumber.setAdapter(aAdapter);
            aAdapter.notifyDataSetChanged();
        }

        @Override
        protected String doInBackground(String... key) {
            String newText = key[0];
            newText = newText.trim().replace(" ", "+");
            if (!TextUtils.isEmpty(newText)) {
                Logger.e("SuggestKey:" + newText);
                try {
                    final GPSAddRequestObject requestObject = new GPSAddRequestObject();
                    GPSAddRequestParam param = new GPSAddRequestParam();
                    param.setDeviceCode(newText);
                    requestObject.setParam(param);
                    // The callback only refills the shared suggestion list. Attaching the adapter
                    // is left to onPostExecute.
                    HttpTool.getInstance().post(requestObject, URLConfig.URL_1085, new HttpTool.HttpCallBack<GPSDeviceResponseObject>() {
                        @Override
                        public void onSuccess(GPSDeviceResponseObject o) {
                            List<GPSListResponseParam> recordList = o.getData();
                            if(null != recordList) {
                                suggest.clear();
                                for (int i = 0; i < recordList.size(); i++) {
                                    String SuggestKey = recordList.get(i).getDeviceCode();//获取key并添加到建议集合
                                    suggest.add(SuggestKey);
                                }
                            }


                        }

                        @Override
                        public void onError(GPSDeviceResponseObject o) {
                            dismissProgressDialog();
                            ToastView.show(o.getMessage());
                        }
                    });

                } catch (Exception e) {
                    Log.w("Error", e.getMessage());
                }

            }
            // No result is passed on, so onPostExecute receives null and works only from the
            // shared list.
            return null;
        }


    }
    @Override
    protected void onStart() {
        super.onStart();
        // A new page log starts each time the screen becomes visible and is paired with the
        // submission in onStop.
        logEntity = LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,"GPS_LIST");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The end time is stamped before the log is handed to the log factory.
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }
}
