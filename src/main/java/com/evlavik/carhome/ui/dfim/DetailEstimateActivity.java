/*
 * Shows one vehicle evaluation record, read-only, fetched from the server by the "id" extra passed
 * in the launching intent. onCreate binds the views, reads the "id" and optional "REVIEWSTATUS"
 * extras and starts the request. On success setUiview fills the text views and flattens the
 * record's upload list and registration-certificate list into videoFiles, otherList and bookList,
 * which the click handlers later pass to the photo and certificate viewer screens. The opinion row
 * is shown only for review status "2" with a non-empty audit opinion, and its dialog is built once
 * and reused. onStart opens a page log entry that onStop closes and submits.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.ui.reg.BookListActivity;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.credit.CreditInfoRequestObject;
import com.evlavik.model.request.credit.CreditInfoRequestParam;
import com.evlavik.model.response.difm.CarEstimateResponseParam;

import java.util.ArrayList;

public class DetailEstimateActivity extends BaseActivity implements View.OnClickListener {

  public static final String PAGE_CODE="ADD_CREDIT";
  private static final String PAGE_TITLE="车辆评估";
  private LinearLayout backBar;
    private TextView etName, etCardId, etPhone, etCarId,etPrice,etPingguoPrice,etCarColor,etCarNumber;
    private TextView etRunKNum,etGuohuCount,tvChuchangTime,tvRegisterTime;
    private LinearLayout llCarPhoto;
    private TextView tvCarPhoto;//车辆照片
    private LinearLayout carRegBar;
    private TextView carReg;// 车辆登记证
    private TextView noteInfo;
    private String imgType;
    private String imgHost;
    private TextView tvCheshang;

    /**
     * Fixed 17 slots for the first photo entries; any entry past index 16 goes to otherList
     * instead, and slots never filled stay null.
     */
    private String [] videoFiles =new String[17];
    private ArrayList<String> otherList = new ArrayList<>();
    private ArrayList<String> bookList = new ArrayList<>();

    private CarEstimateResponseParam.RecordBean record;

    private String id;
    private String reviewStatus;//用于控制显示"退回原因"
    private CarHomeLogEntity logEntity;
    private String auditOpinion;

  /**
   * Starts the screen without a review status, so reviewStatus is null, "2".equals(null) is false
   * and the opinion row is hidden.
   */
  public static void startDEtailEstimateActivity(FragmentActivity fragmentActivity, String id, int requestCode){
        Intent intent = new Intent(fragmentActivity, DetailEstimateActivity.class);
        intent.putExtra("id",id);
        fragmentActivity.startActivityForResult(intent,requestCode);
    }


      /**
       * Passes the review status through; only the value "2", together with a non-empty audit
       * opinion, makes the opinion row visible.
       */
      public static void startDEtailEstimateActivity(FragmentActivity fragmentActivity, String id, int requestCode,String reviewStatus){
        Intent intent = new Intent(fragmentActivity, DetailEstimateActivity.class);
        intent.putExtra("id",id);
          intent.putExtra("REVIEWSTATUS",reviewStatus);
        fragmentActivity.startActivityForResult(intent,requestCode);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_estimate);
        initTitleView();
        topTitleView.setText("车辆评估");

        llCarPhoto = (LinearLayout)findViewById(R.id.ll_car_photo);
        carRegBar = (LinearLayout)findViewById(R.id.car_reg_bar);
        backBar = (LinearLayout)findViewById(R.id.back_bar);

        etName = (TextView) findViewById(R.id.et_name);
        etCardId = (TextView) findViewById(R.id.et_card_id);
        etPhone = (TextView) findViewById(R.id.et_phone);
        etCarId = (TextView)findViewById(R.id.et_car_id);
        etPrice = (TextView)findViewById(R.id.et_price);
        etPingguoPrice = (TextView)findViewById(R.id.et_pingguo_price);
        etCarColor = (TextView)findViewById(R.id.et_car_color);
        etCarNumber = (TextView)findViewById(R.id.et_car_number);
        etRunKNum = (TextView)findViewById(R.id.et_run_k_num);
        etGuohuCount = (TextView)findViewById(R.id.et_guohu_count);
        tvCheshang = (TextView)findViewById(R.id.tv_cheshang);
        tvCarPhoto = (TextView)findViewById(R.id.tv_car_photo);
        carReg = (TextView)findViewById(R.id.car_reg);
        noteInfo = (TextView)findViewById(R.id.note_info);
        tvRegisterTime = (TextView)findViewById(R.id.tv_register_time);
        tvChuchangTime = (TextView)findViewById(R.id.tv_chuchang_time);
        backBar.setOnClickListener(this);
        llCarPhoto.setOnClickListener(this);
        carRegBar.setOnClickListener(this);


        // Both extras must be read here, before loadServerData, because the request sends id and
        // setUiview checks reviewStatus.
        id = getIntent().getStringExtra("id");
        reviewStatus = getIntent().getStringExtra("REVIEWSTATUS");//用于判断是否显示"退回原因"
        loadServerData();
        imgType = (String) CustomApplication.getDataIndex().get("DFIM_IMG");
        imgHost = GlideTool.getImgHost() + imgType;

    }

    /**
     * Created lazily on the first tap and cached, so later taps show the same dialog instance.
     */
    AlertDialog backInfoDialog;

    /**
     * The opinion text is copied only when the dialog is first built; if record is still null
     * then, auditOpinion stays null and the cached dialog keeps that message on later taps.
     */
    private void showPGYJDialog() {
        if (backInfoDialog == null) {
            if (record != null) {
              auditOpinion = record.getAuditOpinion();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle("评估意见");
            builder.setMessage(auditOpinion);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Dismisses through the field, which is already assigned by the time the
                    // button can be pressed, because show() runs after create().
                    backInfoDialog.dismiss();
                }
            });
            backInfoDialog = builder.create();
        }
        backInfoDialog.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bar://评估意见
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"BACK_REASON_BUTTON","评估意见");
                showPGYJDialog();
                break;
            case R.id.ll_car_photo://车辆照片
                // Hands over the photo slots and overflow list built in setUiview, with request
                // code 1005; before the data arrives these are still all null and empty.
                CarVideoNActivity.startCarVideoNActivity(this,videoFiles, (String) CustomApplication.getDataIndex().get("PROJECT_IMG"),otherList,1005,true,true);
                break;
            case R.id.car_reg_bar://车辆登记证
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"CAR_REGISTER_BUTTON","车辆登记证");
                // This local shadows the field, so the certificate viewer gets the PROJECT_IMG
                // entry and not the DFIM_IMG-based value stored in onCreate.
                String  imgType = (String) CustomApplication.getDataIndex().get("PROJECT_IMG");
                BookListActivity.setParentCode(PAGE_CODE);
                // bookList holds the certificate image URLs split out in setUiview; it is empty
                // until the server record has been shown.
                BookListActivity.startBookListActivity(this,bookList,1006, imgType,"车辆登记证",false, true,true);
                break;
        }
    }

    //加载网络数据
    private void loadServerData() {
        CreditInfoRequestObject creditInfoRequestObject= new CreditInfoRequestObject();
        CreditInfoRequestParam param = new CreditInfoRequestParam();

        param.setId(id);
        creditInfoRequestObject.setParam(param);
        showProgressDialog("加载车辆评估..");
        // Posts the id to URL_1079; the success branch stores the record and fills the screen, and
        // the error branch only shows the server's message.
        HttpTool.getInstance().post(creditInfoRequestObject, URLConfig.URL_1079, new HttpTool.HttpCallBack<CarEstimateResponseParam>() {
            @Override
            public void onSuccess(CarEstimateResponseParam o) {
                dismissProgressDialog();
              // record is shared with the opinion dialog and click handlers, so it must be set
              // before setUiview runs.
              record  = o.getData();
                setUiview();
            }

            @Override
            public void onError(CarEstimateResponseParam o) {
                dismissProgressDialog();
                ToastView.show(o.getMessage());
            }
        });
    }


    //信息铺设到页面
    private void setUiview() {
        tvCheshang.setText(record.getPosName());//车商名称
        etName.setText(record.getName());//申请人
        etCardId.setText(record.getIDE());//身份证
        etPhone.setText(record.getHandSet());//手机号
        etCarId.setText(record.getChasisNum());//车架号
        etPrice.setText(record.getPOSPricing().toString());//pos刷机金额
        if("2".equals(reviewStatus) && !TextUtils.isEmpty(record.getAuditOpinion())){//只有当reviewStatus为"2"并且存在"退回原因"才显示
            backBar.setVisibility(View.VISIBLE);
        }else {
            backBar.setVisibility(View.GONE);
        }
        // String concatenation turns the amount into text; a null amount would appear as "null".
        etPingguoPrice.setText(record.getAuditMoney()+"");//评估金额
        etCarColor.setText(record.getColor());//车辆颜色
        etCarNumber.setText(record.getLicenseNo());//车牌号
        etRunKNum.setText(record.getKilometer());//运行公里数
        etGuohuCount.setText(record.getTransferTimes());//过户次数
        tvRegisterTime.setText(record.getRegisterDate());//登记日期
        tvChuchangTime.setText(record.getFactoryDate());//出厂日期
        if(record.getUploadList()!=null){//车辆照片"去查看"
            tvCarPhoto.setText("去查看");
        }else{
            tvCarPhoto.setText("车辆照片没有完善");
        }
        noteInfo.setText(record.getRemark());//备注
        // Each upload becomes "url|lat|lng|address" and the entries are joined by commas. For
        // example, two uploads give "u1|30|120|A,u2|31|121|B".
        StringBuffer videoPaths = new StringBuffer();
        if (record.getUploadList() != null) {
            for (int i = 0;i<record.getUploadList().size();i++){
                String fileUrl = record.getUploadList().get(i).getFileUrl();
                String s = fileUrl+"|"+record.getUploadList().get(i).getLbslat()+"|"+
                        record.getUploadList().get(i).getLbslng()+"|"+
                        record.getUploadList().get(i).getAddress();
                if (TextUtils.isEmpty(s)) {
                    s = "null";
                }
                videoPaths.append(s);
                if (i<record.getUploadList().size()-1){
                    videoPaths.append(",");
                }
            }
        }
        // The joined string is stored on the record and split again below. With no uploads it is
        // "", and split gives one empty element, so videoFiles[0] becomes "".
        record.setVideoImg(videoPaths.toString());

        if (record != null) {
            String[] split = record.getVideoImg().split(",");
            for (int m = 0; m < split.length; m++) {
                // For example, 20 entries put indices 0 to 16 into videoFiles and the last 3 into
                // otherList.
                if (m<17) {
                    videoFiles[m] = split[m];
                }else{
                    otherList.add(split[m]);
                }
            }
        }

        // Certificate file URLs are joined with commas, stored as bookImg, then split back into
        // bookList.
        StringBuilder carRegistryImg = new StringBuilder();
        for(int i = 0;i<record.getCarRegistImg().size();i++){
            carRegistryImg.append(record.getCarRegistImg().get(i).getFileUrl());
            if(i<record.getCarRegistImg().size()-1){
                carRegistryImg.append(",");
            }
        }
        record.setBookImg(carRegistryImg.toString());

        String bookImg =  record.getBookImg();
      // An empty certificate list leaves bookList empty and carReg showing its layout text.
      if(!TextUtils.isEmpty(bookImg)){
          String[] bookImgSplit = bookImg.split(",");
          for(String s : bookImgSplit) {
              bookList.add(s);
          }
          carReg.setText("去查看");//车辆登记证
      }
    }

  @Override
  protected void onStart() {
    super.onStart();
    // A new log entry is made on every start, under the parent code "CREDIT_LIST".
    logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "CREDIT_LIST");
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Stamps the end time and submits the entry created in onStart, which the lifecycle always
    // calls before onStop.
    logEntity.endTime(System.currentTimeMillis());
    CarHomeLogsFactory.newInstance().submitLog(logEntity);
  }
}
