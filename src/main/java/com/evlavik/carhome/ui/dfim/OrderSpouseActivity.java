/*
 * Collects a spouse's identity, contact, education, residence and employment details on one form.
 * The form can be filled from a cloud draft, from card data passed in by an earlier screen, or
 * from text recognition of ID card photos. A photo goes through camera or gallery selection, a
 * 16:9 crop, an upload and a recognition request; the result is merged into the shared
 * orderUserFamily record, which showCloudData copies onto the views. Region pickers read a
 * three-level province, city and area list that onCreate requests once. On submit, saveData checks
 * the required fields; with no orderId it hands the record back as an activity result, otherwise
 * cloudSave stores it, broadcasts and closes the screen.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.cloudStorage.CloudStoreHttp;
import com.evlavik.carhome.db.base.OrderUserFamily;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.oss.OSSFileBean;
import com.evlavik.carhome.oss.OSSFileResultBean;
import com.evlavik.carhome.oss.OSSUploadFile;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.request.linkFace.CheckIdCardParam;
import com.evlavik.model.request.linkFace.CheckIdCardRequestObject;
import com.evlavik.model.response.difm.CitySanBean;
import com.evlavik.model.response.linkFace.IDCardResponseObject;
import com.evlavik.model.response.linkFace.IDCardResponseParam;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import me.nereo.multi_image_selector.utils.FileUtils;

import org.json.JSONObject;

/**
 * Receives every click registered in initView; the fields below carry picked ids and names, image
 * paths and the shared record between the pickers, the photo flow and saveData.
 */
public class OrderSpouseActivity extends BaseActivity implements View.OnClickListener{
    /**
     * PAGE_CODE and PAGE_TITLE are the first two arguments of every LogsUtil call in this screen,
     * so each logged button, selector or input event is tagged with this page.
     */
    public static final String PAGE_TITLE = "配偶信息";
    public static final String PAGE_CODE = "SPOUSE_INFO";

    /**
     * Page-visit log created in onStart and given its end time and submitted in onStop; onStop
     * relies on onStart having run first so this is not null.
     */
    private CarHomeLogEntity logEntity;
    private EditText nameView,sexView, phoneView,phoneBackView,idCardView,officeView,validDateView,nationView,
            birthdayView,liveAddressView,houseRegAddressView ,
            workNameView,workAddressView,workTelView,workMonthView,workIncomeView;
    /**
     * oldVal and time are shared by every text watcher in initTextChangeEvent: beforeTextChanged
     * stores the text and the moment before an edit, and afterTextChanged logs them with the new
     * text. One pair serves all fields because a single edit's before and after callbacks run back
     * to back on the same field.
     */
    private String oldVal;
    private long time;
    private LinearLayout educationBar,liveAreaBar,houseRegAreaBar ,
            workNatureBar,workTypeBar,workAreaBar,nationBar;

    private TextView tvIdcard,educationView, liveAreaView, houseRegAreaView, workNatureView,workTypeView, workAreaView ;
    private ImageView frontView,backView;
    private Button submitBtn;
    private LinearLayout llIdcard;
    /**
     * orderId selects between the two save paths in saveData and keys the cloud draft. imgHost and
     * imgType are read in onCreate and put in front of relative image paths in showCloudData, and
     * imgType is also passed to the upload in upLoadFrontImg.
     */
    private String orderId,imgHost,imgType;
    /**
     * The one record shared by the draft loader, the recognition callback, saveData and cloudSave.
     * It is null until one of them creates it, and showCloudData copies whatever it holds onto the
     * form.
     */
    private OrderUserFamily orderUserFamily;
    /**
     * Id and display-name pairs set by the pickers or by showCloudData. saveData checks the ids,
     * not the text views, so a name shown on screen still fails validation when its id is empty.
     */
    private String eduId;
    private String eduName;
    /**
     * When set by showPickerView, city ids hold the province id and city id joined by a comma, and
     * area ids hold the third picker level on its own.
     */
    private String liveCityId;
    private String liveAreaId;
    private String liveAreaName;
    private String workTypeId;
    private String workTypeName;
    private String houseRegCityId;
    private String houseRegAreaId;
    private String houseRegAreaName;
    private String workNatureId;
    private String workNatureName;
    private String workAreaCityId;
    private String workAreaId;
    private String workAreaName;
    /**
     * Image paths used by the required-photo checks in saveData and written back into the record
     * there. They are assigned only in showCloudData, so a photo counts once a draft, passed card
     * data or recognition has put a path into orderUserFamily and the form has been refreshed.
     */
    private String frontImg;
    private String backImg;
    /**
     * Supplied by the request-code starter that takes them; saveData's no-order branch hands both
     * back with the result when neither is empty.
     */
    private String MarriageId;
    private String MarriageName;


    /**
     * Path of the temporary file the cropper writes into; IDCardImgCut sets it and the crop result
     * handler uploads it, whichever side is being captured.
     */
    private String saveFrontImg ;//身份证截图
    /**
     * These two strings are compared with equals to tell the sides apart. Any other value takes
     * the back branch in upLoadFrontImg but matches neither branch in checkIDCardType, so no
     * record field would change.
     */
    private String idcardTypefront="FRONT" ;//身份证正面
    private String idcardTypeback="BACK" ;//身份证背面
    /*------------身份证识别---------------*/
    private IDCardResponseParam  idCardResponseParam;
    /**
     * Kept as a field so showDialog's button handler can dismiss the dialog it belongs to; each
     * showDialog call replaces it with a new one.
     */
    AlertDialog alertDialog;



    /*----------------地址选择器------------*/
    private List<CitySanBean.RecordListBean> options1Items = new ArrayList<>();
    /**
     * options1Items holds provinces, options2Items the cities of each province and options3Items
     * the areas of each city of each province. Index i in the first list matches index i in the
     * other two, so picker positions index all three directly. All start empty and getCityData
     * fills them.
     */
    private ArrayList<ArrayList<CitySanBean.RecordListBean.CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CitySanBean.RecordListBean.CityBean.LstAreaBean>>> options3Items = new ArrayList<>();

    /*--------上个页面传的身份证信息-----*/
    private CheckIdCardActivity.IdCardResult idCardResult;

    /**
     * Side of the photo being cropped. IDCardImgCut sets it and the crop result handler reads it
     * here, because that handler does not take the side from the returned intent.
     */
    private String idcardType = "";

    /**
     * Opens the form for an existing order; onCreate then loads the draft stored under orderId,
     * and saveData stores through the cloud store.
     */
    public static void startOrderSpouseActivity(Context context, String orderId) {
        Intent intent = new Intent(context, OrderSpouseActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * Same as the order starter, plus card data from the check screen; findData lays that data
     * over the loaded draft for the fields it covers.
     */
    public static void startOrderSpouseActivity(Context context, String orderId,CheckIdCardActivity.IdCardResult card) {

        Intent intent = new Intent(context, OrderSpouseActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("card", card);
        context.startActivity(intent);
    }
    /**
     * Opens the form for a result without an order id, so saveData returns the record instead of
     * storing it; with no MarriageId, onCreate shows no photo prompt.
     */
    public static void startOrderSpouseActivity(Activity context, int requestCode){
        Intent intent = new Intent(context,OrderSpouseActivity.class);
        context.startActivityForResult(intent,requestCode);
    }
    /**
     * Opens the form for a result with marriage id and name. With no order id, onCreate shows the
     * photo prompt at once, and saveData hands both values back with the record.
     */
    public static void startOrderSpouseActivity(Activity context,String MarriageId, String MarriageName, int requestCode){
        Intent intent = new Intent(context,OrderSpouseActivity.class);
        intent.putExtra("MarriageId",MarriageId);
        intent.putExtra("MarriageName",MarriageName);
        context.startActivityForResult(intent,requestCode);
    }
    /**
     * Views are bound before anything can fill them, and imgType and imgHost are read before
     * findData so that showCloudData can build full image urls. Text watchers are added last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_spouse);
        orderId = getIntent().getStringExtra("orderId");
        MarriageId=getIntent().getStringExtra("MarriageId");
        MarriageName=getIntent().getStringExtra("MarriageName");
        // Card data from the check screen, or null when a starter without a card was used;
        // findData then works from the draft alone.
        idCardResult = (CheckIdCardActivity.IdCardResult) getIntent().getSerializableExtra("card");
        initTitleView();
        topTitleView.setText(PAGE_TITLE);
        // The cast throws unless the data index holds a String under PROJECT_IMG; the value is
        // later put in front of relative image paths and passed to the upload.
        imgType=(String) CustomApplication.getDataIndex().get("PROJECT_IMG");
        imgHost= GlideTool.getImgHost();
        initView();
        getCityData();
        // With an order id the draft is fetched, and findData itself decides whether to prompt for
        // a photo. Without one, the prompt appears only when a marriage id was passed in.
        if(!TextUtils.isEmpty(orderId)){
            findData();
        }
        if(!TextUtils.isEmpty(MarriageId)&&TextUtils.isEmpty(orderId)){
            showDialog();
        }
        initTextChangeEvent();
    }



    /**
     * Binds each view and routes clicks on the picker bars, the card row, both photo views and the
     * submit button to onClick; the plain text fields get no click handling.
     */
    private void initView(){
        nameView = (EditText) findViewById(R.id.name);
        sexView = (EditText) findViewById(R.id.sex);
        phoneView = (EditText) findViewById(R.id.phone);
        phoneBackView = (EditText) findViewById(R.id.phone_back);
        idCardView = (EditText) findViewById(R.id.id_card);
        officeView = (EditText) findViewById(R.id.office);
        validDateView = (EditText) findViewById(R.id.valid_date);
        nationBar = (LinearLayout) findViewById(R.id.nation_bar);
        nationView = (EditText) findViewById(R.id.nation);
        birthdayView = (EditText) findViewById(R.id.birthday);
        educationBar = (LinearLayout) findViewById(R.id.education_bar);
        llIdcard = (LinearLayout) findViewById(R.id.ll_idcard);
        educationView = (TextView) findViewById(R.id.education);
        tvIdcard = (TextView) findViewById(R.id.tv_idcard);
        liveAreaBar = (LinearLayout) findViewById(R.id.live_area_bar);
        liveAreaView = (TextView) findViewById(R.id.live_area);
        liveAddressView = (EditText) findViewById(R.id.live_address);
        houseRegAreaBar = (LinearLayout) findViewById(R.id.house_reg_area_bar);
        houseRegAreaView = (TextView) findViewById(R.id.house_reg_area);
        houseRegAddressView = (EditText) findViewById(R.id.house_reg_address);
        workNameView = (EditText) findViewById(R.id.work_name);
        workNatureBar = (LinearLayout) findViewById(R.id.work_nature_bar);
        workNatureView = (TextView) findViewById(R.id.work_nature);
        workTypeBar = (LinearLayout) findViewById(R.id.work_type_bar);
        workTypeView = (TextView) findViewById(R.id.work_type);
        workAreaBar = (LinearLayout) findViewById(R.id.work_area_bar);
        workAreaView = (TextView) findViewById(R.id.work_area);
        workAddressView = (EditText) findViewById(R.id.work_address);
        workTelView = (EditText) findViewById(R.id.work_tel);
        workMonthView = (EditText) findViewById(R.id.work_month);
        workIncomeView = (EditText) findViewById(R.id.work_income);
        submitBtn = (Button) findViewById(R.id.submit_btn);
        backView = (ImageView) findViewById(R.id.card_back_img);
        frontView = (ImageView) findViewById(R.id.card_front_img);

        educationBar.setOnClickListener(this);
        llIdcard.setOnClickListener(this);
        liveAreaBar.setOnClickListener(this);
        houseRegAreaBar.setOnClickListener(this);
        workNatureBar.setOnClickListener(this);
        workTypeBar.setOnClickListener(this);
        workAreaBar.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        frontView.setOnClickListener(this);
        backView.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Each branch logs the button press before acting. Photo taps open the camera or gallery
        // helper, list screens return their picks through onActivityResult, and the three area
        // bars open the in-page picker with type 1 for living, 2 for household registration and 3
        // for work area.
        switch (v.getId()){
            case R.id.card_back_img:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"BACK_IMG_BUTTON","背面照");
                // Request code 1010 marks the back side and 1009 the front; onActivityResult uses
                // these codes to send the chosen photo to the cropper with the right side.
                GlideTool.startCameraToPhoto(this, 0, true, 1010);
                break;
            case R.id.card_front_img:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"FRONT_IMG_BUTTON","正面照");
                GlideTool.startCameraToPhoto(this, 0, true, 1009);
                break;
            case R.id.education_bar:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"EDUCATION_BUTTON","学历");
                Intent intent=new Intent(this,EducationActivity.class);
                // Request codes started here must match the cases in onActivityResult: 1002 for
                // education, 1005 for industry type and 1007 for company nature.
                startActivityForResult(intent, 1002);
                break;
            case R.id.house_reg_area_bar:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"HOUSE_REGISTER_CITY_BUTTON","户籍地区");
                showPickerView("户籍地区",2);
                break;
            case R.id.live_area_bar:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"LIVE_AREA_BUTTON","居住地区");
                showPickerView("居住地区",1);

                break;
            case R.id.submit_btn:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SUBMIT_BUTTON","提交");
                // saveData stops at the first empty required field with a toast, so nothing is
                // returned or stored until all checks pass.
                saveData();
                break;
            case R.id.work_area_bar:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"COMPANY_AREA_BUTTON","单位地区");
                showPickerView("单位地区",3);
                break;
            case R.id.work_nature_bar:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"COMPANY_NATURE_BUTTON","工作单位性质");
                Intent intent2 = new Intent(this, CompanyNatureActivity.class);
                startActivityForResult(intent2, 1007);
                break;
            case R.id.work_type_bar:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"INDUSTRY_TYPE_BUTTON","行业类型");
                Intent intent3 = new Intent(this, IndustryTypeActivity.class);
                startActivityForResult(intent3, 1005);
                break;
        }
    }




    /**
     * Fetches the region tree and flattens it into the three parallel lists the picker needs. For
     * provinces [P0, P1], where P0 has city C0 with areas a and b and P1 has no cities,
     * options2Items becomes [[C0], []] and options3Items [[[a, b]], []]. A null response leaves
     * the lists as they were.
     */
    private void getCityData() {
        RequestBaseObject requestBaseObject = new RequestBaseObject();
        HttpTool.getInstance().post(requestBaseObject, URLConfig.URL_1118, new HttpTool.HttpCallBack<CitySanBean>() {
            @Override
            public void onSuccess(CitySanBean response) {
                if (response != null) {
                    List<CitySanBean.RecordListBean> jsonBean = response.getData();

                    // The province list is replaced, while the city and area lists are appended
                    // to. Their indexes therefore line up with options1Items when this runs once
                    // per screen, as onCreate does.
                    options1Items = jsonBean;

                    for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
                        ArrayList<CitySanBean.RecordListBean.CityBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
                        ArrayList<ArrayList<CitySanBean.RecordListBean.CityBean.LstAreaBean>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

                        for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                            CitySanBean.RecordListBean.CityBean cityBean = jsonBean.get(i).getCity().get(c);
                            cityList.add(cityBean);//添加城市
                            ArrayList<CitySanBean.RecordListBean.CityBean.LstAreaBean> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                            // Each area is copied into a new ArrayList so the picker gets the
                            // nested ArrayList type setPicker is given.
                            for (int j = 0; j < jsonBean.get(i).getCity().get(c).getLstArea().size(); j++) {
                                city_AreaList.add(jsonBean.get(i).getCity().get(c).getLstArea().get(j));
                            }
                            province_AreaList.add(city_AreaList);//添加该省所有地区数据
                        }


                        options2Items.add(cityList);
                        options3Items.add(province_AreaList);
                    }
                }
            }

            @Override
            public void onError(CitySanBean response) {
                // Only the message is shown; the picker lists stay as they were, which is empty on
                // the first load.
                ToastView.show(response.getMessage());
            }
        });
    }

    /*------------地址选择器--------*/
    private void showPickerView(String name,final int type) {// 弹出选择器

        // The keyboard is closed first so it does not sit over the picker.
        softInputDismiss();
        // Turns the three selected positions into display text and ids. Choosing province P with
        // id 5, its city C with id 50 and area A with id 500 gives text "P-C-A", city id "5,50"
        // and area id "500". Empty levels leave empty parts, so a province with no cities gives
        // "P--" and city id "5,".
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getProvinceName() : "";

                String opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2).getCityName() : "";

                String opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2)
                                .get(options3).getAreaName() : "";

                String tx = opt1tx + "-" + opt2tx + "-" + opt3tx;

                String opt1ID = options1Items.size() > 0 ?
                        options1Items.get(options1).getProvinceId() : "";

                String opt2ID = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2).getCityId() : "";

                String opt3ID = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2)
                                .get(options3).getAreaId() : "";
                // Type 1 fills the living area, 2 the household registration area and 3 the work
                // area; any other type changes nothing. Unlike the list screens, these picks are
                // not passed to selectorLog.
                if(type==1){
                    liveAreaName=tx;
                    liveAreaView.setText(tx);
                    liveCityId=opt1ID+","+opt2ID;
                    liveAreaId=opt3ID;
                }

                if(type==2){
                    houseRegCityId=opt1ID+","+opt2ID;
                    houseRegAreaId=opt3ID;
                    houseRegAreaName=tx;
                    houseRegAreaView.setText(houseRegAreaName);
                }

                if(type==3){
                    workAreaCityId=opt1ID+","+opt2ID;
                    workAreaId=opt3ID;
                    workAreaName=tx;
                    workAreaView.setText(workAreaName);
                }

            }
        })

                .setTitleText(name)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.button_color))
                .setCancelColor(getResources().getColor(R.color.button_color))
                .setContentTextSize(20)

                .build();

        // The picker takes the lists as loaded at this moment. If a selection is reported while
        // they are still empty, every part comes out empty, giving text "--" and city id ",".
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();


    }


    /**
     * Only RESULT_OK results reach the switch. Each picker case keeps the old text, stores the
     * returned id and name, shows the name and logs old and new values with selectorLog. Cases
     * 1003, 1004 and 1006 read city_id, area_id and name into the same fields the in-page picker
     * writes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    // The old text is read before setText replaces it, so the selector log records
                    // the value that was on screen before this pick.
                    final String oldEdu=educationView.getText().toString();
                    eduId = data.getStringExtra("id");
                    eduName = data.getStringExtra("name");
                    educationView.setText(eduName);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"学历",oldEdu,eduName);
                    break;
                case 1003:
                    final String oldArea=liveAreaView.getText().toString();
                    liveCityId = data.getStringExtra("city_id");
                    liveAreaId = data.getStringExtra("area_id");
                    liveAreaName = data.getStringExtra("name");
                    liveAreaView.setText(liveAreaName);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"居住地区",oldArea,liveAreaName);
                    break;
                case 1004:
                    final String oldH=  houseRegAreaView.getText().toString();
                    houseRegCityId = data.getStringExtra("city_id");
                    houseRegAreaId = data.getStringExtra("area_id");
                    houseRegAreaName = data.getStringExtra("name");
                    houseRegAreaView.setText(houseRegAreaName);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"户籍地区",oldH,houseRegAreaName);
                    break;
                case 1005:
                    final String type=workTypeView.getText().toString();
                    workTypeId = data.getStringExtra("id");
                    workTypeName = data.getStringExtra("name");
                    workTypeView.setText(workTypeName);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"行业类型",type,workTypeName);
                    break;
                case 1006:
                    final String workArea=workAreaView.getText().toString();
                    workAreaCityId = data.getStringExtra("city_id");
                    workAreaId = data.getStringExtra("area_id");
                    workAreaName = data.getStringExtra("name");
                    workAreaView.setText(workAreaName);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"单位地区",workArea,workAreaName);
                    break;
                case 1007:
                    final String nature=workNatureView.getText().toString();
                    workNatureId = data.getStringExtra("id");
                    workNatureName = data.getStringExtra("name");
                    workNatureView.setText(workNatureName);
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"工作单位性质",nature,workNatureName);
                    break;
                // Photo results are not uploaded directly; they go to the cropper first, and the
                // side travels with them through idcardType.
                case 1009://正面
                    IDCardImgCut(data,idcardTypefront);
                    break;
                case 1010://反面
                    IDCardImgCut(data,idcardTypeback);
                    break;


                case 69://选择截图所要的图
                    // Uploads the cropped file at saveFrontImg with the side IDCardImgCut stored.
                    // This branch sits inside the RESULT_OK check, so a cancelled crop starts no
                    // upload.
                    upLoadFrontImg(saveFrontImg,idcardType);

                    break;
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {//裁剪失败
            ToastView.showShort("裁剪失败");
        }
    }



    /*-------------身份证图片截取----------*/
    private void IDCardImgCut(Intent data,String idcardTypeF){
        // Creates the empty file the cropper will write into and keeps its path in saveFrontImg
        // for the upload that follows the crop.
        File file = FileUtils.createTmpFile(this);
        Uri destinationUri = Uri.fromFile(file);
        saveFrontImg=file.toString();
        // Only the first path of the selection is used; the result must hold at least one path, or
        // get(0) throws.
        List<String> mSelectImagePath = data.getStringArrayListExtra("select_result");
        String tempFrontFile=mSelectImagePath.get(0);
        Uri uri_crop = Uri.parse("file://" + tempFrontFile);
        UCrop uCrop = UCrop.of(uri_crop, destinationUri);
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(
                UCropActivity.SCALE,
                UCropActivity.ROTATE,
                UCropActivity.ALL);
        options.setHideBottomControls(true);
        options.setCompressionFormat(
                Bitmap.CompressFormat.JPEG);
        options.setToolbarColor(
                ActivityCompat.getColor(this, R.color.button_color));
        options.setStatusBarColor(
                ActivityCompat.getColor(this, R.color.button_color));
        options.setFreeStyleCropEnabled(false);
        // setAllowedGestures is called a second time here; the later call, with NONE on the first
        // two tabs and ALL on the third, is the one stored in the options that uCrop receives.
        options.setAllowedGestures(
                UCropActivity.NONE,
                UCropActivity.NONE,
                UCropActivity.ALL);
        // Free-style cropping is off and the ratio is fixed at 16:9, so the user fits the card
        // inside a fixed frame, as the toast below asks.
        uCrop.withAspectRatio(
                16,
                9);
        uCrop.withOptions(options);
        uCrop.start(this);
        // The side is stored after start returns; the crop result arrives later through
        // onActivityResult, by which time this value has been set.
        idcardType=idcardTypeF;
        ToastView.show("裁剪时，请保持身份证边框在裁剪区域内。");
    }



    /*-------------身份证识别----------*/
    private void checkIDCardType(String url, String key, final String idcardType) {
        // Asks the recognition service to read an uploaded card image. The uploaded path goes in
        // as url, the upload key ("front" or "back") as the side, and the type parameter is set to
        // "1" for both sides.
        CheckIdCardRequestObject requestObject = new CheckIdCardRequestObject();
        CheckIdCardParam param = new CheckIdCardParam();
        param.setSide(key);
        param.setUrl(url);
        param.setType("1");
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1009, new HttpTool.HttpCallBack<IDCardResponseObject>() {
            @Override
            public void onSuccess(IDCardResponseObject response) {
                dismissProgressDialog();
                // A front result replaces name, sex, nation, birthday, household address and card
                // number, sets the front image and clears expiry, issuer and back image, so a back
                // side read earlier must be captured again. A back result sets only expiry, issuer
                // and back image. With year, month and day parts 1990, 05 and 03 the birthday
                // becomes "1990-05-03"; no padding is added here.
                idCardResponseParam = response.getData();
                // Created when neither a draft nor an earlier recognition produced a record, so
                // the first photo on an empty form has somewhere to land.
                if (orderUserFamily == null) {
                    orderUserFamily = new OrderUserFamily();
                }
                if (idcardType.equals(idcardTypefront)) {
                    orderUserFamily.setName(idCardResponseParam.getName());
                    orderUserFamily.setSex(idCardResponseParam.getSex());
                    orderUserFamily.setNation(idCardResponseParam.getNation());
                    orderUserFamily.setBirthday(idCardResponseParam.getYear() + "-" + idCardResponseParam.getMonth() + "-" + idCardResponseParam.getDay());
                    orderUserFamily.setHouseRegAddress(idCardResponseParam.getAddress());
                    orderUserFamily.setIdCard(idCardResponseParam.getNumber());
                    orderUserFamily.setFrontImg(url);
                    orderUserFamily.setDateLimit("");
                    orderUserFamily.setOrg("");
                    orderUserFamily.setBackImg("");
                } else if (idcardType.equals(idcardTypeback)) {
                    orderUserFamily.setDateLimit(idCardResponseParam.getTimelimit());
                    orderUserFamily.setOrg(idCardResponseParam.getAuthority());
                    orderUserFamily.setBackImg(url);
                }

                ToastView.show("请仔细核对信息，如有错误请修改。");
                // The form is refreshed from the record as a whole, so any text typed since the
                // last refresh that is not yet in orderUserFamily is overwritten.
                showCloudData();
            }

            @Override
            public void onError(IDCardResponseObject response) {
                dismissProgressDialog();
                ToastView.show(response.getMessage());

            }
        });
    }



    /**
     * Builds a one-file upload list keyed "front" or "back" from idcardType, shows a side-specific
     * progress message and runs recognition for each file the upload reports. The progress dialog
     * stays up across the upload until recognition finishes or the upload fails.
     */
    private void upLoadFrontImg(final String frontImg, final String idcardType) {
        if(idcardType.equals(idcardTypefront)){
            showProgressDialog("正在检测身份证正面");}
        else{
            showProgressDialog("正在检测身份证背面");}

        final List<OSSFileBean> fileList = new LinkedList<>();
        OSSFileBean ossFile = new OSSFileBean();
        if(idcardType.equals(idcardTypefront)){
            ossFile.setFile(new File(frontImg));
            ossFile.setKey("front");
            fileList.add(ossFile);}
        else{
            ossFile.setFile(new File(frontImg));
            ossFile.setKey("back");
            fileList.add(ossFile);}

        OSSUploadFile.getInstance().uploadFileList(fileList,imgType, new OSSUploadFile.OSSResultCallback() {
            @Override
            public void onSuccess(LinkedList<OSSFileResultBean> fileList) {
                if (fileList != null) {
                    for (int i = 0; i < fileList.size(); i++) {
                        // The key returned with each uploaded file becomes the side sent to
                        // recognition, while idcardType decides which record fields the result
                        // fills.
                        String filePath = fileList.get(i).getFilePath();
                        String key = fileList.get(i).getKey();
                        checkIDCardType(filePath, key,idcardType);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                dismissProgressDialog();
                ToastView.show(errorMsg);
            }
        });
    }






    /**
     * Reads every field, then checks them in screen order and stops at the first empty one with a
     * toast naming it. Text fields are checked by their text, picker fields by their stored id,
     * and the photos by frontImg and backImg; the backup phone is the only value read but not
     * required.
     */
    private void saveData() {
        String name = nameView.getText().toString();
        String sex = sexView.getText().toString();
        String phone = phoneView.getText().toString();
        String phoneBack = phoneBackView.getText().toString();
        String idCard = idCardView.getText().toString();
        String office = officeView.getText().toString();
        String validDate = validDateView.getText().toString();
        String liveAddress = liveAddressView.getText().toString();
        String houseRegAddress = houseRegAddressView.getText().toString();
        String workName = workNameView.getText().toString();
        String workAddress = workAddressView.getText().toString();
        String workTel = workTelView.getText().toString();
        String workMonth = workMonthView.getText().toString();
        String workIncome = workIncomeView.getText().toString();
        String nationName = nationView.getText().toString();
        String birthdayName = birthdayView.getText().toString();

        if (TextUtils.isEmpty(name)) {
            ToastView.show("请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(sex)) {
            ToastView.show("请输入性别");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastView.show("请输入常用手机号");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastView.show("请输入身份证号");
            return;
        }

        if (TextUtils.isEmpty(office)) {
            ToastView.show("请输入签发机关");
            return;
        }

        if (TextUtils.isEmpty(validDate)) {
            ToastView.show("请输入有效期限");
            return;
        }

        if (TextUtils.isEmpty(frontImg)) {
            ToastView.show("请添加身份证正面照片");
            return;
        }

        if (TextUtils.isEmpty(backImg)) {
            ToastView.show("请添加身份证反面照片");
            return;
        }
        if (TextUtils.isEmpty(nationName)) {
            ToastView.show("请输入民族");
            return;
        }
        if (TextUtils.isEmpty(birthdayName)) {
            ToastView.show("请输入出生日期");
            return;
        }
        if (TextUtils.isEmpty(eduId)) {
            ToastView.show("请选择学历");
            return;
        }
        if (TextUtils.isEmpty(liveAreaId)) {
            ToastView.show("请选择居住地区");
            return;
        }
        if (TextUtils.isEmpty(liveAddress)) {
            ToastView.show("请输入居住地址");
            return;
        }
        if (TextUtils.isEmpty(houseRegAreaId)) {
            ToastView.show("请选择户籍地区");
            return;
        }

        if (TextUtils.isEmpty(houseRegAddress)) {
            ToastView.show("请输入地址");
            return;
        }

        if (TextUtils.isEmpty(workName)) {
            ToastView.show("请输入工作单位名称");
            return;
        }
        if (TextUtils.isEmpty(workNatureId)) {
            ToastView.show("请选择工作单位性质");
            return;
        }
        if (TextUtils.isEmpty(workTypeId)) {
            ToastView.show("请选择行业类型");
            return;
        }

        if (TextUtils.isEmpty(workAreaId)) {
            ToastView.show("请选择单位地区");
            return;
        }
        if (TextUtils.isEmpty(workAddress)) {
            ToastView.show("输入单位地址");
            return;
        }
        if (TextUtils.isEmpty(workTel)) {
            ToastView.show("请输入单位电话");
            return;
        }
        if (TextUtils.isEmpty(workMonth)) {
            ToastView.show("请输入工作年限");
            return;
        }
        if (TextUtils.isEmpty(workIncome)) {
            ToastView.show("请输入税前月收入");
            return;
        }
        // Without an order nothing is stored: a fresh record with relation id "-1" is returned
        // under "data". Because it starts fresh, values the form does not hold, such as a relation
        // name from recognition or a draft, are not carried over, and no order id is set.
        if(TextUtils.isEmpty(orderId)){
            orderUserFamily = new OrderUserFamily();
            orderUserFamily.setName(name);
            orderUserFamily.setSex(sex);
            orderUserFamily.setBirthday(birthdayName);
            orderUserFamily.setOrg(office);
            orderUserFamily.setDateLimit(validDate);
            orderUserFamily.setPhone(phone);
            orderUserFamily.setStandbyHandSet(phoneBack);
            orderUserFamily.setRelationId("-1");
            orderUserFamily.setIdCard(idCard);
            orderUserFamily.setNation(nationName);
            orderUserFamily.setEduId(eduId);
            orderUserFamily.setEduName(eduName);
            orderUserFamily.setLiveCityId(liveCityId);
            orderUserFamily.setLiveAreaId(liveAreaId);
            orderUserFamily.setLiveAreaName(liveAreaName);
            orderUserFamily.setLiveAddress(liveAddress);
            orderUserFamily.setHouseRegCityId(houseRegCityId);
            orderUserFamily.setHouseRegAreaId(houseRegAreaId);
            orderUserFamily.setHouseRegAreaName(houseRegAreaName);
            orderUserFamily.setHouseRegAddress(houseRegAddress);
            orderUserFamily.setWorkName(workName);
            orderUserFamily.setWorkNatureId(workNatureId);
            orderUserFamily.setWorkNatureName(workNatureName);
            orderUserFamily.setWorkTypeId(workTypeId);
            orderUserFamily.setWorkTypeName(workTypeName);
            orderUserFamily.setWorkCityId(workAreaCityId);
            orderUserFamily.setWorkAreaId(workAreaId);
            orderUserFamily.setWorkAreaName(workAreaName);
            orderUserFamily.setWorkAddress(workAddress);
            orderUserFamily.setWorkTel(workTel);
            orderUserFamily.setWorkMonth(workMonth);
            orderUserFamily.setWorkIncome(workIncome);
            orderUserFamily.setFrontImg(frontImg);
            orderUserFamily.setBackImg(backImg);
            Intent intent=new Intent();
            intent.putExtra("data",orderUserFamily);
            // Marriage values are added only when both are non-empty, so the caller receives both
            // or neither.
            if(!TextUtils.isEmpty(MarriageId)&&!TextUtils.isEmpty(MarriageName)){
                intent.putExtra("MarriageId", MarriageId);
                intent.putExtra("MarriageName", MarriageName);
            }
            setResult(RESULT_OK,intent);
            // finish right after setResult hands the record back to the activity that started this
            // one for a result; the return keeps the order-save path below from running.
            finish();
            return;
        }
        // With an order, the record is created when missing or updated in place, so values the
        // form does not hold, like a relation name from the loaded draft, survive into cloudSave.
        // Both branches write the same form values, the order id and relation id "-1".
        if(orderUserFamily==null){
            orderUserFamily = new OrderUserFamily();
            orderUserFamily.setOrderId(orderId);
            orderUserFamily.setName(name);
            orderUserFamily.setSex(sex);
            orderUserFamily.setBirthday(birthdayName);
            orderUserFamily.setOrg(office);
            orderUserFamily.setDateLimit(validDate);
            orderUserFamily.setPhone(phone);
            orderUserFamily.setStandbyHandSet(phoneBack);
            orderUserFamily.setRelationId("-1");
            orderUserFamily.setIdCard(idCard);
            orderUserFamily.setNation(nationName);
            orderUserFamily.setEduId(eduId);
            orderUserFamily.setEduName(eduName);
            orderUserFamily.setLiveCityId(liveCityId);
            orderUserFamily.setLiveAreaId(liveAreaId);
            orderUserFamily.setLiveAreaName(liveAreaName);
            orderUserFamily.setLiveAddress(liveAddress);
            orderUserFamily.setHouseRegCityId(houseRegCityId);
            orderUserFamily.setHouseRegAreaId(houseRegAreaId);
            orderUserFamily.setHouseRegAreaName(houseRegAreaName);
            orderUserFamily.setHouseRegAddress(houseRegAddress);
            orderUserFamily.setWorkName(workName);
            orderUserFamily.setWorkNatureId(workNatureId);
            orderUserFamily.setWorkNatureName(workNatureName);
            orderUserFamily.setWorkTypeId(workTypeId);
            orderUserFamily.setWorkTypeName(workTypeName);
            orderUserFamily.setWorkCityId(workAreaCityId);
            orderUserFamily.setWorkAreaId(workAreaId);
            orderUserFamily.setWorkAreaName(workAreaName);
            orderUserFamily.setWorkAddress(workAddress);
            orderUserFamily.setWorkTel(workTel);
            orderUserFamily.setWorkMonth(workMonth);
            orderUserFamily.setWorkIncome(workIncome);
            orderUserFamily.setFrontImg(frontImg);
            orderUserFamily.setBackImg(backImg);
        }else{
            orderUserFamily.setOrderId(orderId);
            orderUserFamily.setRelationId("-1");
            orderUserFamily.setName(name);
            orderUserFamily.setSex(sex);
            orderUserFamily.setBirthday(birthdayName);
            orderUserFamily.setOrg(office);
            orderUserFamily.setDateLimit(validDate);
            orderUserFamily.setPhone(phone);
            orderUserFamily.setStandbyHandSet(phoneBack);
            orderUserFamily.setIdCard(idCard);
            orderUserFamily.setNation(nationName);
            orderUserFamily.setEduId(eduId);
            orderUserFamily.setEduName(eduName);
            orderUserFamily.setLiveCityId(liveCityId);
            orderUserFamily.setLiveAreaId(liveAreaId);
            orderUserFamily.setLiveAreaName(liveAreaName);
            orderUserFamily.setLiveAddress(liveAddress);
            orderUserFamily.setHouseRegCityId(houseRegCityId);
            orderUserFamily.setHouseRegAreaId(houseRegAreaId);
            orderUserFamily.setHouseRegAreaName(houseRegAreaName);
            orderUserFamily.setHouseRegAddress(houseRegAddress);
            orderUserFamily.setWorkName(workName);
            orderUserFamily.setWorkNatureId(workNatureId);
            orderUserFamily.setWorkNatureName(workNatureName);
            orderUserFamily.setWorkTypeId(workTypeId);
            orderUserFamily.setWorkTypeName(workTypeName);
            orderUserFamily.setWorkCityId(workAreaCityId);
            orderUserFamily.setWorkAreaId(workAreaId);
            orderUserFamily.setWorkAreaName(workAreaName);
            orderUserFamily.setWorkAddress(workAddress);
            orderUserFamily.setWorkTel(workTel);
            orderUserFamily.setWorkMonth(workMonth);
            orderUserFamily.setWorkIncome(workIncome);
            orderUserFamily.setFrontImg(frontImg);
            orderUserFamily.setBackImg(backImg);
        }
        cloudSave();
    }



    @Override
    protected void onStart() {
        super.onStart();
        logEntity = LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,"CUSTOMER_INFO");
    }

    @Override
    protected void onStop() {
        super.onStop();
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

    /**
     * Adds one watcher to each free-text field, logging each edit with the field's label, the text
     * before and after, and the time the edit began. Sex, birthday, issuer and validity get no
     * watcher. setText calls made after registration, such as those in showCloudData, pass through
     * these watchers and are logged like typing.
     */
    private void initTextChangeEvent() {
        nameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Each change produces one log entry, since beforeTextChanged and afterTextChanged
                // run once per change.
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // oldVal and time come from the shared fields, so this entry pairs with the latest
                // beforeTextChanged call on any watched field.
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"姓名",oldVal,s.toString(),time);
            }
        });
        phoneView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"常用手机号",oldVal,s.toString(),time);
            }
        });
        phoneBackView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"备用手机号",oldVal,s.toString(),time);
            }
        });
        idCardView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"身份证号",oldVal,s.toString(),time);
            }
        });
        nationView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"民族",oldVal,s.toString(),time);
            }
        });
        liveAddressView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"居住地址",oldVal,s.toString(),time);
            }
        });
        houseRegAddressView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"户籍地址",oldVal,s.toString(),time);
            }
        });
        workNameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"工作单位名称",oldVal,s.toString(),time);
            }
        });
        workAddressView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"单位地址",oldVal,s.toString(),time);
            }
        });
        workTelView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"单位电话",oldVal,s.toString(),time);
            }
        });
        workMonthView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"工作年限",oldVal,s.toString(),time);
            }
        });
        workIncomeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"税前收入",oldVal,s.toString(),time);
            }
        });
    }

    /**
     * Serialises the record to JSON under the keys findData reads back and stores it under the
     * "10" category keyed by orderId. On success it broadcasts the perfectuser action and closes;
     * on error the screen stays open with the form as it was.
     */
    private void cloudSave(){
        JSONObject jsonObject = new JSONObject();
        try{
            // The order id goes under "uuid", and issuer and validity under "office" and
            // "validate"; findData maps these same keys back, so a key renamed on one side only is
            // lost on reload.
            jsonObject.put("uuid",orderUserFamily.getOrderId());
            jsonObject.put("name",orderUserFamily.getName());
            jsonObject.put("phone",orderUserFamily.getPhone());
            jsonObject.put("standbyHandSet",orderUserFamily.getStandbyHandSet());
            jsonObject.put("idCard",orderUserFamily.getIdCard());
            jsonObject.put("nation",orderUserFamily.getNation());
            jsonObject.put("relationId",orderUserFamily.getRelationId());
            jsonObject.put("relationName",orderUserFamily.getRelationName());
            jsonObject.put("eduId",orderUserFamily.getEduId());
            jsonObject.put("eduName",orderUserFamily.getEduName());
            jsonObject.put("liveCityId",orderUserFamily.getLiveCityId());
            jsonObject.put("liveAreaId",orderUserFamily.getLiveAreaId());
            jsonObject.put("liveAreaName",orderUserFamily.getLiveAreaName());
            jsonObject.put("liveAddress",orderUserFamily.getLiveAddress());
            jsonObject.put("houseRegCityId",orderUserFamily.getHouseRegCityId());
            jsonObject.put("houseRegAreaId",orderUserFamily.getHouseRegAreaId());
            jsonObject.put("houseRegAreaName",orderUserFamily.getHouseRegAreaName());
            jsonObject.put("houseRegAddress",orderUserFamily.getHouseRegAddress());
            jsonObject.put("workName",orderUserFamily.getWorkName());
            jsonObject.put("workNatureId",orderUserFamily.getWorkNatureId());
            jsonObject.put("workNatureName",orderUserFamily.getWorkNatureName());
            jsonObject.put("workTypeId",orderUserFamily.getWorkTypeId());
            jsonObject.put("workTypeName",orderUserFamily.getWorkTypeName());
            jsonObject.put("workCityId",orderUserFamily.getWorkCityId());
            jsonObject.put("workAreaId",orderUserFamily.getWorkAreaId());
            jsonObject.put("workAreaName",orderUserFamily.getWorkAreaName());
            jsonObject.put("workAddress",orderUserFamily.getWorkAddress());
            jsonObject.put("workTel",orderUserFamily.getWorkTel());
            jsonObject.put("workMonth",orderUserFamily.getWorkMonth());
            jsonObject.put("workIncome",orderUserFamily.getWorkIncome());
            jsonObject.put("sex",orderUserFamily.getSex());
            jsonObject.put("birthday",orderUserFamily.getBirthday());
            jsonObject.put("office",orderUserFamily.getOrg());
            jsonObject.put("validate",orderUserFamily.getDateLimit());
            jsonObject.put("cardFrontPath",orderUserFamily.getFrontImg());
            jsonObject.put("cardBackPath",orderUserFamily.getBackImg());
        }catch (Exception e){}
        showProgressDialog("正在暂存..");
        // The progress dialog covers the request, and both callbacks dismiss it before doing
        // anything else.
        CloudStoreHttp.newInstance().save("10", jsonObject.toString(), orderId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String errorMsg) {
                dismissProgressDialog();
                ToastView.show(errorMsg);
            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                dismissProgressDialog();
                Intent intent = new Intent();
                // The broadcast is sent before finish and only after a successful save.
                intent.setAction("com.evlavik.carhome.perfectuser");
                sendBroadcast(intent);
                finish();
            }
        });
    }

    /**
     * Loads the draft stored for orderId and decides what the form starts with. With a draft, each
     * non-null key is copied into a new record, then card data from the check screen, if present,
     * overwrites identity, phone and image fields. Without a draft, card data alone fills the
     * record; with neither, the photo prompt opens.
     */
    private void findData(){
        showProgressDialog("正在加载缓存..");
        CloudStoreHttp.newInstance().findById("10", orderId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String errorMsg) {
                dismissProgressDialog();
                ToastView.show(errorMsg);
            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                dismissProgressDialog();
                // Only the first entry is read; an empty list or unparsable JSON ends in the catch
                // below, so neither the form nor the prompt changes.
                if(data!=null){
                    try {
                        JSONObject jsonObject = new JSONObject(data.get(0));
                        orderUserFamily = new OrderUserFamily();
                        // isNull is true for both a missing key and a JSON null, so either leaves
                        // that field unset on the new record.
                        if(!jsonObject.isNull("uuid")){
                            orderUserFamily.setOrderId(jsonObject.getString("uuid"));
                        }
                        if(!jsonObject.isNull("name")){
                            orderUserFamily.setName(jsonObject.getString("name"));
                        }
                        if(!jsonObject.isNull("phone")){
                            orderUserFamily.setPhone(jsonObject.getString("phone"));
                        }
                        if(!jsonObject.isNull("standbyHandSet")){
                            orderUserFamily.setStandbyHandSet(jsonObject.getString("standbyHandSet"));
                        }
                        if(!jsonObject.isNull("idCard")){
                            orderUserFamily.setIdCard(jsonObject.getString("idCard"));
                        }
                        if(!jsonObject.isNull("nation")){
                            orderUserFamily.setNation(jsonObject.getString("nation"));
                        }
                        if(!jsonObject.isNull("relationId")){
                            orderUserFamily.setRelationId(jsonObject.getString("relationId"));
                        }
                        if(!jsonObject.isNull("relationName")){
                            orderUserFamily.setRelationName(jsonObject.getString("relationName"));
                        }
                        if(!jsonObject.isNull("eduId")){
                            orderUserFamily.setEduId(jsonObject.getString("eduId"));
                        }
                        if(!jsonObject.isNull("eduName")){
                            orderUserFamily.setEduName(jsonObject.getString("eduName"));
                        }
                        if(!jsonObject.isNull("liveCityId")){
                            orderUserFamily.setLiveCityId(jsonObject.getString("liveCityId"));
                        }
                        if(!jsonObject.isNull("liveAreaId")){
                            orderUserFamily.setLiveAreaId(jsonObject.getString("liveAreaId"));
                        }
                        if(!jsonObject.isNull("liveAreaName")){
                            orderUserFamily.setLiveAreaName(jsonObject.getString("liveAreaName"));
                        }
                        if(!jsonObject.isNull("liveAddress")){
                            orderUserFamily.setLiveAddress(jsonObject.getString("liveAddress"));
                        }
                        if(!jsonObject.isNull("houseRegCityId")){
                            orderUserFamily.setHouseRegCityId(jsonObject.getString("houseRegCityId"));
                        }
                        if(!jsonObject.isNull("houseRegAreaId")){
                            orderUserFamily.setHouseRegAreaId(jsonObject.getString("houseRegAreaId"));
                        }
                        if(!jsonObject.isNull("houseRegAreaName")){
                            orderUserFamily.setHouseRegAreaName(jsonObject.getString("houseRegAreaName"));
                        }
                        if(!jsonObject.isNull("houseRegAddress")){
                            orderUserFamily.setHouseRegAddress(jsonObject.getString("houseRegAddress"));
                        }
                        if(!jsonObject.isNull("workName")){
                            orderUserFamily.setWorkName(jsonObject.getString("workName"));
                        }
                        if(!jsonObject.isNull("workNatureId")){
                            orderUserFamily.setWorkNatureId(jsonObject.getString("workNatureId"));
                        }
                        if(!jsonObject.isNull("workNatureName")){
                            orderUserFamily.setWorkNatureName(jsonObject.getString("workNatureName"));
                        }
                        if(!jsonObject.isNull("workTypeId")){
                            orderUserFamily.setWorkTypeId(jsonObject.getString("workTypeId"));
                        }
                        if(!jsonObject.isNull("workTypeName")){
                            orderUserFamily.setWorkTypeName(jsonObject.getString("workTypeName"));
                        }
                        if(!jsonObject.isNull("workCityId")){
                            orderUserFamily.setWorkCityId(jsonObject.getString("workCityId"));
                        }
                        if(!jsonObject.isNull("workAreaId")){
                            orderUserFamily.setWorkAreaId(jsonObject.getString("workAreaId"));
                        }
                        if(!jsonObject.isNull("workAreaName")){
                            orderUserFamily.setWorkAreaName(jsonObject.getString("workAreaName"));
                        }
                        if(!jsonObject.isNull("workAddress")){
                            orderUserFamily.setWorkAddress(jsonObject.getString("workAddress"));
                        }
                        if(!jsonObject.isNull("workTel")){
                            orderUserFamily.setWorkTel(jsonObject.getString("workTel"));
                        }
                        if(!jsonObject.isNull("workMonth")){
                            orderUserFamily.setWorkMonth(jsonObject.getString("workMonth"));
                        }
                        if(!jsonObject.isNull("workIncome")){
                            orderUserFamily.setWorkIncome(jsonObject.getString("workIncome"));
                        }
                        if(!jsonObject.isNull("sex")){
                            orderUserFamily.setSex(jsonObject.getString("sex"));
                        }
                        if(!jsonObject.isNull("birthday")){
                            orderUserFamily.setBirthday(jsonObject.getString("birthday"));
                        }
                        if(!jsonObject.isNull("office")){
                            orderUserFamily.setOrg(jsonObject.getString("office"));
                        }
                        if(!jsonObject.isNull("validate")){
                            orderUserFamily.setDateLimit(jsonObject.getString("validate"));
                        }
                        if(!jsonObject.isNull("cardFrontPath")){
                            orderUserFamily.setFrontImg(jsonObject.getString("cardFrontPath"));
                        }
                        if(!jsonObject.isNull("cardBackPath")){
                            orderUserFamily.setBackImg(jsonObject.getString("cardBackPath"));
                        }
                        // Card data passed in overrides the draft for every field it covers, even
                        // where its values are empty.
                        if(idCardResult!=null){
                            if(orderUserFamily==null){
                                orderUserFamily = new OrderUserFamily();
                            }
                            orderUserFamily.setPhone(idCardResult.getHandSet());
                            orderUserFamily.setStandbyHandSet(idCardResult.getStandbyHandSet());
                            orderUserFamily.setName(idCardResult.getName());
                            orderUserFamily.setNation(idCardResult.getNation());
                            orderUserFamily.setHouseRegAddress(idCardResult.getAddress());
                            orderUserFamily.setIdCard(idCardResult.getCode());
                            orderUserFamily.setSex(idCardResult.getSex());
                            orderUserFamily.setBirthday(idCardResult.getBirthday());
                            orderUserFamily.setOrg(idCardResult.getOrg());
                            orderUserFamily.setDateLimit(idCardResult.getDateLimit());
                            orderUserFamily.setFrontImg(idCardResult.getFrontImg());
                            orderUserFamily.setBackImg(idCardResult.getBackImg());
                            // An empty card number after the merge opens the front-photo prompt,
                            // even though the draft was loaded.
                            if(TextUtils.isEmpty(orderUserFamily.getIdCard())){
                                showDialog();
                            }
                        }
                        showCloudData();
                    }catch (Exception e){
                    }
                }else{
                    if(idCardResult!=null){
                        if(orderUserFamily==null){
                            orderUserFamily = new OrderUserFamily();
                        }
                        orderUserFamily.setPhone(idCardResult.getHandSet());
                        orderUserFamily.setStandbyHandSet(idCardResult.getStandbyHandSet());
                        orderUserFamily.setName(idCardResult.getName());
                        orderUserFamily.setNation(idCardResult.getNation());
                        orderUserFamily.setHouseRegAddress(idCardResult.getAddress());
                        orderUserFamily.setIdCard(idCardResult.getCode());
                        orderUserFamily.setSex(idCardResult.getSex());
                        orderUserFamily.setBirthday(idCardResult.getBirthday());
                        orderUserFamily.setOrg(idCardResult.getOrg());
                        orderUserFamily.setDateLimit(idCardResult.getDateLimit());
                        orderUserFamily.setFrontImg(idCardResult.getFrontImg());
                        orderUserFamily.setBackImg(idCardResult.getBackImg());
                        if(TextUtils.isEmpty(orderUserFamily.getIdCard())){
                            showDialog();
                        }
                        showCloudData();
                    }else{
                        // No draft and no card data: the user is sent straight to photograph the
                        // front side.
                        showDialog();
                    }
                }
            }
        });
    }

    /**
     * Builds a prompt that back and outside taps cannot dismiss; its only button closes it and
     * opens front-photo capture with request code 1009. The chosen photo then takes the same crop,
     * upload and recognition path as tapping the front image.
     */
    private void showDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setCancelable(false);
        builder.setMessage("请拍摄或相册选择身份证正面照,建议横屏拍摄，保持身份证信息清晰。");
        builder.setPositiveButton("去选择",new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                GlideTool.startCameraToPhoto(OrderSpouseActivity.this, 0, true, 1009);
            }
        });
        alertDialog =  builder.create();
        alertDialog.show();

    }
    /**
     * Copies the record onto every view and into the picker id and name fields, so a later
     * saveData sees the same values. Nothing happens while the record is null, and null values
     * from the record leave the matching views empty.
     */
    private void showCloudData(){
        if(orderUserFamily!=null){
            nameView.setText(orderUserFamily.getName());
            phoneView.setText(orderUserFamily.getPhone());
            phoneBackView.setText(orderUserFamily.getStandbyHandSet());
            idCardView.setText(orderUserFamily.getIdCard());
            String nationName = orderUserFamily.getNation();
            nationView.setText(nationName);
            // Ids are restored along with their names, because saveData checks the ids and would
            // otherwise reject fields shown as filled.
            eduId=orderUserFamily.getEduId();
            eduName=orderUserFamily.getEduName();
            educationView.setText(eduName);
            liveCityId=orderUserFamily.getLiveCityId();
            liveAreaId=orderUserFamily.getLiveAreaId();
            liveAreaName=orderUserFamily.getLiveAreaName();
            liveAreaView.setText(liveAreaName);
            liveAddressView.setText(orderUserFamily.getLiveAddress());
            houseRegCityId=orderUserFamily.getHouseRegCityId();
            houseRegAreaId=orderUserFamily.getHouseRegAreaId();
            houseRegAreaName=orderUserFamily.getHouseRegAreaName();
            houseRegAreaView.setText(houseRegAreaName);
            houseRegAddressView.setText(orderUserFamily.getHouseRegAddress());
            workNameView.setText(orderUserFamily.getWorkName());
            workNatureId=orderUserFamily.getWorkNatureId();
            workNatureName=orderUserFamily.getWorkNatureName();
            workNatureView.setText(workNatureName);
            workTypeId=orderUserFamily.getWorkTypeId();
            workTypeName=orderUserFamily.getWorkTypeName();
            workTypeView.setText(workTypeName);
            workAreaCityId=orderUserFamily.getWorkCityId();
            workAreaId=orderUserFamily.getWorkAreaId();
            workAreaName=orderUserFamily.getWorkAreaName();
            workAreaView.setText(workAreaName);
            workAddressView.setText(orderUserFamily.getWorkAddress());
            workTelView.setText(orderUserFamily.getWorkTel());
            workMonthView.setText(orderUserFamily.getWorkMonth());
            workIncomeView.setText(orderUserFamily.getWorkIncome());
            sexView.setText(orderUserFamily.getSex());
            birthdayView.setText(orderUserFamily.getBirthday());
            officeView.setText(orderUserFamily.getOrg());
            validDateView.setText(orderUserFamily.getDateLimit());
            frontImg=orderUserFamily.getFrontImg();
            backImg=orderUserFamily.getBackImg();
            // Non-empty stored image paths that do not start with "http" are treated as relative and get
            // imgHost and imgType put in front, so "a.jpg" becomes imgHost + imgType + "a.jpg". A
            // path that already starts with "http" is used as is. The resulting string is what
            // saveData later writes back through setFrontImg/setBackImg.
            if(!TextUtils.isEmpty(frontImg)&&!frontImg.startsWith("http")){
            frontImg=imgHost+imgType+frontImg;}
            if(!TextUtils.isEmpty(backImg)&&!backImg.startsWith("http")){
            backImg=imgHost+imgType+backImg;}


            // Both image views reload on each call, so recognising one side also refreshes the
            // other side's image from the record.
            GlideTool.loadImg(frontImg,frontView);
            GlideTool.loadImg(backImg,backView);
        }
    }
}
