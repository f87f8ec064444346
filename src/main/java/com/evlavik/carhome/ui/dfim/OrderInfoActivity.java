/*
 * Shows the details of one order as an expandable list of nine titled groups, fetched from the
 * server by the order id in the launching intent. onCreate fills the group titles, binds the
 * adapter and sends one POST request. On success, setViewData copies the response into model
 * objects, joining each list of uploaded files into a comma-separated URL string. loadData then
 * builds one row list per group, in title order. The adapter pairs titles and row lists by
 * position, and rows with a positive isInfo open photo, attachment, vehicle media or video screens
 * when tapped.
 */
package com.evlavik.carhome.ui.dfim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.db.base.CarDriving;
import com.evlavik.carhome.db.base.CarInfo;
import com.evlavik.carhome.db.base.OrderInfo;
import com.evlavik.carhome.db.base.OrderUser;
import com.evlavik.carhome.db.base.OrderUserDoc;
import com.evlavik.carhome.db.base.OrderUserDriver;
import com.evlavik.carhome.db.base.OrderUserDutyInfo;
import com.evlavik.carhome.db.base.OrderUserFamily;
import com.evlavik.carhome.db.base.OrderUserWork;
import com.evlavik.carhome.db.base.OrderUserWorkContacts;
import com.evlavik.carhome.db.base.ProductInfo;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.ui.PhotoViewActivity;
import com.evlavik.carhome.ui.VideoViewActivity;
import com.evlavik.carhome.ui.mvp.model.MultimediaManageResponseObject;
import com.evlavik.carhome.ui.mvp.view.activity.MultimediaManageActivity;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.report.ReportInfoParam;
import com.evlavik.model.request.report.ReportInfoRequestObject;
import com.evlavik.model.response.difm.ProductInfoFileResponseParam;
import com.evlavik.model.response.report.CarResponse;
import com.evlavik.model.response.report.LinkManResponse;
import com.evlavik.model.response.report.ProjectPersonResponse;
import com.evlavik.model.response.report.ProjectProcessDTOResponse;
import com.evlavik.model.response.report.ProjectProductResponse;
import com.evlavik.model.response.report.ReportInfoResponseObject;
import com.evlavik.model.response.report.ReportInfoResponseParam;
import com.evlavik.model.response.report.UploadResponse;

import java.util.LinkedList;
import java.util.List;

/**
 * 报单详情
 */

public class OrderInfoActivity extends BaseActivity implements View.OnClickListener{
    private static final String PAGE_TITLE = "报单详情" ;
    public static final String PAGE_CODE = "ORDER_DETAILS" ;


    private ExpandableListView listView;

    /**
     * Group titles, filled once in onCreate; the title at index i names the row list at index i of
     * contentList.
     */
    private List<String> titleList = new LinkedList<>() ;
    /**
     * One row list per group, appended by loadData in title order; it stays empty until the
     * response has arrived and been copied.
     */
    private List<List<OrderInfoItem>> contentList = new LinkedList<>() ;

    /**
     * The remark and recommender phone from the response, shown as the last fixed rows of the
     * customer group.
     */
    private String notes ;
    private String phone ;
    private String orderId ;

    private MyAdapter adapter ;
    /**
     * Page log opened in onStart and closed and submitted in onStop.
     */
    private CarHomeLogEntity logEntity ;
    /**
     * Stays null until the response arrives, and a null value hides the vehicle media row in
     * loadCarInfo.
     */
    private List<ProductInfoFileResponseParam> recordListTemp ; // 车辆影像资料

    private OrderUser orderUser ; //客户基本信息
    private OrderUserWork orderUserWork ; //客户工作信息
    private OrderUserFamily orderUserFamily ; //配偶信息
    private OrderUserDoc orderUserDoc ; //材料信息
    private CarDriving carDriving ; //车行驶信息
    private CarInfo carInfo ;
    private ProductInfo productInfo ;
    private OrderInfo orderInfo ;
    /**
     * Work contact and guarantor are rebuilt for each matching link man, so they stay null when
     * the response has no link man of that type.
     */
    private OrderUserWorkContacts orderUserWorkContacts  ;
    private OrderUserDutyInfo orderUserDutyInfo ;
    private OrderUserDriver orderUserDriver ;
    /**
     * Family contact from a type "4" link man; null when there is none, which hides the family
     * rows.
     */
    private FamilyInfo familyInfo ;

    /**
     * Bar that opens process tracking; tvLiucheng under it shows the current process name taken
     * from the response.
     */
    private RelativeLayout llGenzong ;
    private Button btn1, btn2 ;
    private TextView tvLiucheng ;
    private TextView companyNameView ;
    /**
     * Attachment list behind the type 3 row; the adapter reads this field directly when that row
     * is tapped.
     */
    private List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> multimediaImages ; // 附件信息

    /**
     * Starts this screen for one order. The extra key must stay "orderId", because onCreate reads
     * the id back under the same key and uses it for the request and for process tracking.
     */
    public static void startOrderInfoActivity(Context context, String orderId){
        Intent intent = new Intent(context, OrderInfoActivity.class) ;
        intent.putExtra("orderId", orderId) ;
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);

        // getStringExtra gives null when the extra is absent; the value is sent as the project
        // code in loadOrderInfo and passed on by the process-tracking button.
        orderId = getIntent().getStringExtra("orderId") ;

        initTitleView() ;
        topTitleView.setText(PAGE_TITLE);
        // Titles are filled before the adapter is set, so the list shows nine groups at once;
        // until the response arrives, getChildrenCount reports zero children for each of them.
        loadTitleData();
        adapter = new MyAdapter();

        listView = findViewById(R.id.list_view);
        listView.setAdapter(adapter);

        // These views are looked up before loadOrderInfo runs, because setViewData writes the
        // process name and company name into them when the response arrives.
        companyNameView = findViewById(R.id.company_name) ;
        btn1 = findViewById(R.id.btn_1) ;
        btn2 = findViewById(R.id.btn_2) ;
        llGenzong = findViewById(R.id.view0) ;
        tvLiucheng = findViewById(R.id.tv_liucheng) ;
        // Only the process-tracking bar gets this activity as its click listener, which is why
        // onClick handles a single view id.
        llGenzong.setOnClickListener(this);

        loadOrderInfo() ;
        initChangeEvent();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId() ;
        switch (id){
            // 进入流程跟踪
            case R.id.view0:
                // The tap is logged under this page's code and title before leaving; the tracking
                // screen receives the same order id and a fixed screen title.
                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "BACK_REASON_BUTTON",
                    "流程跟踪") ;

                ProcessTrackActivity.startProcessTrackActivity(this, orderId, "流程跟踪");
                break;
        }
    }


    /**
     * Sends the order id as the project code. The progress dialog is shown before the call and
     * dismissed in both callbacks, so it closes however the request ends. Success hands the data
     * part to setViewData; failure only shows the server message, and the groups then keep no
     * rows.
     */
    private void loadOrderInfo(){
        ReportInfoRequestObject requestObject = new ReportInfoRequestObject() ;
        ReportInfoParam param =new ReportInfoParam() ;
        param.setProjectCode(orderId);
        requestObject.setParam(param);
        showProgressDialog("正在加载报单..") ;
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1018, new HttpTool.HttpCallBack<ReportInfoResponseObject>() {
            @Override
            public void onSuccess(ReportInfoResponseObject responseObject) {
                dismissProgressDialog();
                ReportInfoResponseParam record = responseObject.getData() ;
                setViewData(record) ;

            }
            @Override
            public void onError(ReportInfoResponseObject responseObject) {
                dismissProgressDialog();
                ToastView.show(responseObject.getMessage());
            }
        });
    }




    /**
     * The order here must match the order of the calls in loadData, because the adapter pairs each
     * title with the row list at the same index; moving or removing a title without the same
     * change there puts rows under the wrong heading.
     */
    private void loadTitleData(){
        titleList.add("申请分期车辆信息");
        titleList.add("产品信息");
        titleList.add("三要素验证");
        titleList.add("客户信息");
        titleList.add("客户工作信息");
        titleList.add("配偶信息");
        titleList.add("工作联系人信息");
        titleList.add("担保人信息");
        titleList.add("驾驶员信息");
    }

    /**
     * Copies the response into the model fields read by the load methods, then calls loadData.
     * Every file list is flattened by the same loop, with a comma written only between entries:
     * files a, b and c give "a,b,c", one file gives "a", and an empty list gives an empty string.
     * The load methods later split these strings on commas to rebuild the URL arrays for the
     * viewers.
     */
    private void setViewData(ReportInfoResponseParam record) {
        ProjectProcessDTOResponse processDTO = record.getProcessDTO() ;
        // Without a process DTO the process label keeps the text it already had.
        if (processDTO!=null) {
            tvLiucheng.setText(processDTO.getProcName());
        }

        phone = record.getRecommendMobile();      //推荐人手机号

        notes = record.getRemark() ;

        List<UploadResponse> usedCarImg = record.getUsedCarImg() ; //二手车辆图片信息
        carInfo = new CarInfo() ;

        StringBuilder carImgs = new StringBuilder() ;
        // The file lists read with size() here and below must be non-null; only the chassis-number
        // list and the body-photo list are checked for null before use.
        for (int i = 0; i < usedCarImg.size(); i++) {
            UploadResponse sub  = usedCarImg.get(i) ;
            carImgs.append(sub.getFileUrl()) ;
            if (i < usedCarImg.size()-1) {
                carImgs.append(",") ;
            }
        }
        carInfo.setLicenseImg(carImgs.toString());

        StringBuilder carVideos = new StringBuilder() ; //车辆视频信息
        List<UploadResponse> usedCarMp4 = record.getUsedCarMp4() ;
        for (int i = 0; i < usedCarMp4.size(); i++) {
            UploadResponse sub  = usedCarMp4.get(i) ;
            carVideos.append(sub.getFileUrl()) ;
            if (i < usedCarMp4.size()-1) {
                carVideos.append(",") ;
            }
        }

        carInfo.setVideoImg(carVideos.toString());
        StringBuilder carVideoOther = new StringBuilder() ;//其他影像信息
        List<UploadResponse> usedCarOtherImg = record.getUsedCarOtherImg() ;
        for (int i = 0; i < usedCarOtherImg.size(); i++) {
            UploadResponse sub  = usedCarOtherImg.get(i) ;
            String url = sub.getFileUrl() ;
            carVideoOther.append(url) ;
            if (i < usedCarOtherImg.size()-1) {
                carVideoOther.append(",") ;
            }
        }
        carInfo.setVideoOtherImg(carVideoOther.toString());


        StringBuilder carRegistryImg = new StringBuilder() ;
        List<UploadResponse> carRegistImg = record.getCarRegistImg() ; //车辆登记证图片
        for (int i = 0; i < carRegistImg.size(); i++) {
            UploadResponse sub  = carRegistImg.get(i) ;
            carRegistryImg.append(sub.getFileUrl()) ;
            if (i < carRegistImg.size()-1) {
                carRegistryImg.append(",") ;
            }
        }
        carInfo.setBookImg(carRegistryImg.toString());


        // The driver object is created here so its licence images can be stored now; the driver's
        // text fields are added from the car section further down.
        orderUserDriver = new OrderUserDriver() ;
        StringBuilder driverImgStr = new StringBuilder() ;
        List<UploadResponse>  driverImg = record.getDriverImg() ; //驾驶证图片
        for (int i = 0; i < driverImg.size(); i++) {
            UploadResponse sub  = driverImg.get(i) ;
            driverImgStr.append(sub.getFileUrl()) ;
            if (i < driverImg.size()-1) {
                driverImgStr.append(",") ;
            }
        }
        orderUserDriver.setFrontImg(driverImgStr.toString());

        orderUserDoc = new OrderUserDoc() ; //客户材料信息
        List<UploadResponse>  householdImg = record.getInfoCollectionImg() ; //户口材料
        StringBuilder houseRegDoc = new StringBuilder() ;
        for (int i = 0; i < householdImg.size(); i++) {
            UploadResponse sub  = householdImg.get(i) ;
            houseRegDoc.append(sub.getFileUrl()) ;
            if (i < householdImg.size()-1) {
                houseRegDoc.append(",") ;
            }
        }
        orderUserDoc.setHouseRegDoc(houseRegDoc.toString());

        List<UploadResponse>  marriageImg = record.getMarriageImg() ;//婚姻材料
        StringBuilder marriageDoc = new StringBuilder() ;
        for (int i = 0; i < marriageImg.size(); i++) {
            UploadResponse sub  = marriageImg.get(i) ;
            marriageDoc.append(sub.getFileUrl()) ;
            if (i < marriageImg.size()-1) {
                marriageDoc.append(",") ;
            }
        }
        orderUserDoc.setMarriageDoc(marriageDoc.toString());

        List<UploadResponse>  income = record.getIncome() ;//收入材料
        StringBuilder incomeDoc = new StringBuilder() ;
        for (int i = 0; i < income.size(); i++) {
            UploadResponse sub  = income.get(i) ;
            incomeDoc.append(sub.getFileUrl()) ;
            if (i < income.size()-1) {
                incomeDoc.append(",") ;
            }
        }
        orderUserDoc.setIncomeDoc(incomeDoc.toString());

        List<UploadResponse>  bankFlowImg = record.getBankFlowImg() ;//银行流水
        StringBuilder bankDoc = new StringBuilder() ;
        for (int i = 0; i < bankFlowImg.size(); i++) {
            UploadResponse sub  = bankFlowImg.get(i) ;
            bankDoc.append(sub.getFileUrl()) ;
            if (i < bankFlowImg.size()-1) {
                bankDoc.append(",") ;
            }
        }
        orderUserDoc.setBankDoc(bankDoc.toString());


        List<UploadResponse>  houseOwerImg = record.getHouseOwerImg() ; //住房所有
        StringBuilder homeDoc = new StringBuilder() ;
        for (int i = 0; i < houseOwerImg.size(); i++) {
            UploadResponse sub  = houseOwerImg.get(i) ;
            homeDoc.append(sub.getFileUrl()) ;
            if (i < houseOwerImg.size()-1) {
                homeDoc.append(",") ;
            }
        }
        orderUserDoc.setHomeDoc(homeDoc.toString());

        List<UploadResponse>  otherImg = record.getOtherImg() ; //其他材料
        StringBuilder otherImgDoc = new StringBuilder() ;
        for (int i = 0; i < otherImg.size(); i++) {
            UploadResponse sub  = otherImg.get(i) ;
            otherImgDoc.append(sub.getFileUrl()) ;
            if (i < otherImg.size()-1) {
                otherImgDoc.append(",") ;
            }
        }
        orderUserDoc.setOtherDoc(otherImgDoc.toString());

        // This list may be absent; when it is null setXykDoc is not called at all, and the
        // document keeps the value a new OrderUserDoc starts with.
        List<UploadResponse> chasisNumAndIDEImg = record.getChasisNumAndIDEImg() ;
        if (chasisNumAndIDEImg != null) {
            StringBuilder xykDoc = new StringBuilder() ;
            for (int i = 0; i < chasisNumAndIDEImg.size(); i++) {
                UploadResponse sub  = chasisNumAndIDEImg.get(i) ;
                xykDoc.append(sub.getFileUrl()) ;
                if (i < chasisNumAndIDEImg.size()-1) {
                    xykDoc.append(",") ;
                }
            }
            orderUserDoc.setXykDoc(xykDoc.toString()) ;
        }

        orderInfo = new OrderInfo() ;

        List<UploadResponse> bodyImg = record.getBodyImg();

        // Only the first body photo is kept. A null or empty list stores an empty string, which
        // loadUserInfo shows as a plain incomplete row instead of a link.
        if (bodyImg != null && !bodyImg.isEmpty()) {
            String userImg = bodyImg.get(0).getFileUrl();
            orderInfo.setUserImg(userImg) ;
        } else {
            orderInfo.setUserImg("");
        }
        // The visit photos go into orderUserDoc, created above, not into orderInfo.
        List<UploadResponse> homeVisit = record.getHomeVisit() ; // 客户回访照片
        StringBuilder jfDoc = new StringBuilder() ;
        for (int i = 0; i < homeVisit.size(); i++) {
            UploadResponse sub  = homeVisit.get(i) ;
            jfDoc.append(sub.getFileUrl()) ;
            if (i < homeVisit.size()-1) {
                jfDoc.append(",") ;
            }
        }
        orderUserDoc.setJfDoc(jfDoc.toString());

        // The car section feeds three objects: CarInfo for the vehicle summary, CarDriving for the
        // registration fields and OrderUserDriver for the licence fields shown in the last group.
        CarResponse car = record.getCar() ; //车辆配置信息
        carInfo.setCarTypeName(car.getCarModelName());                 //二手车型号信息
        carInfo.setRegDate(car.getRegistryDate());                      //二手车注册日期
        carInfo.setColorName(car.getColor());                          //二手车颜色
        carInfo.setUpDate(car.getLicenseDate());                       //二手车生产日期
        // Mileage is turned into text only when present; otherwise the kilometre field is left
        // unset.
        if (car.getKilometer() != null) {
            carInfo.setKilometer(car.getKilometer().toString());                //二手车行驶里程(万公里)
        }

        carInfo.setCarOptionName(car.getCarType3());                   //车型选择
        //添加车行驶证信息
        carDriving = new CarDriving() ;
        carDriving.setCarIdCard(car.getLicenseNo());                  //号牌号码
        carDriving.setCarType(car.getVehicleType());                   // 车辆类型
        carDriving.setCarUser(car.getOwner());                         // 所有人
        carDriving.setAddress(car.getAddress());                       //住址
        carDriving.setUseType(car.getUseCharacter());                   // 使用性质
        carDriving.setPpType(car.getModel());                           // 品牌型号
        carDriving.setCarCode(car.getChasisNum());                       //车辆识别代号
        carDriving.setEngineNo(car.getMotorNum());                       //发动机号
        carDriving.setIssueDate(car.getIssueDate());                 //发证日期
        //驾驶员信息

        if (orderUserDriver == null) {
            orderUserDriver = new OrderUserDriver() ;
        }
        orderUserDriver.setName(car.getDriverName());                    // 姓名
        orderUserDriver.setCarType(car.getDriverType());                 //准驾车型
        orderUserDriver.setDriverCode(car.getDriverCode());              //驾驶证号
        orderUserDriver.setDateLimit(car.getDriverLimit());              //有效期限
        orderUserDriver.setDocCode(car.getDriverRecord());               //档案编号
        orderUserDriver.setApplyDate(car.getApplyDate());                //初次申领日期
        orderUserDriver.setRelationName(car.getRelationNotice());   //与申请人关系 

        ProjectProductResponse apiProduct = record.getApiProduct() ; // 产品信息
        // The product object is created on first use here. Insurance, boutique and GPS amounts are
        // converted with toString and so must be present in the response, while the other amounts
        // are passed through as returned.
        if (productInfo == null) {
            productInfo = new ProductInfo() ;
        }
        productInfo.setPrice(apiProduct.getInvoiceMoney());                    // 二手车发票价格
        productInfo.setFirstMoney(apiProduct.getFirstMoney());              // 首付金额
        productInfo.setInsuranceMoney(apiProduct.getInsuranceMoney().toString());                  // 保险费
        productInfo.setJpName(apiProduct.getBoutuqueMoney().toString());
        productInfo.setGpsMoney(apiProduct.getGPSMoney().toString());
        productInfo.setPayTypeName(apiProduct.getRepaymentTypeDesc()) ; // 还款方式
        productInfo.setTimeLimitName(apiProduct.getAccountTermDesc()) ; // 贷款期限
        productInfo.setUuid(apiProduct.getName()) ; //产品名称
        // 收费信息
        productInfo.setOpenCardAmount(apiProduct.getOpenCardAmount()) ; // 开卡金额
        productInfo.setSellPrice(apiProduct.getSellPrice()) ;           // 卖价
        productInfo.setRebate(apiProduct.getRebate());                   //返佣

        if (orderInfo == null) {
            orderInfo = new OrderInfo() ;
        }
        // The customer and work objects are created even when no relateType "1" person exists, so
        // loadUserInfo and loadUserWorkInfo can always read from them.
        if (orderUser == null) {
            orderUser = new OrderUser();
        }
        if (orderUserWork == null) {
            orderUserWork =  new OrderUserWork() ;
        }

        List<ProjectPersonResponse> personLst = record.getPersonLst() ;

        // Persons are sorted by relateType: "1" fills the customer's identity, residence, work and
        // bank data, "2" fills the spouse, and any other value is ignored. If a type repeats, each
        // later person overwrites the fields of the earlier one, so the last match wins.
        for(ProjectPersonResponse person : personLst)  {

            String type = person.getRelateType() ;

            if (TextUtils.equals("1", type)) {
                //客户信息

                orderInfo.setIdCardName(person.getName());            //姓名
                orderInfo.setIdCardSex(person.getSex());            //性别
                orderInfo.setIdCardBirthday(person.getBirthday());      //出生日期
                orderInfo.setIdCardAddress(person.getRegionAddress());      //身份证地址
                orderInfo.setIdCardCode(person.getIde());               //身份证号
                orderInfo.setIdCardNation(person.getNation());                  //民族
                orderInfo.setIdCardOrg(person.getOrgainzation());               //签发机关
                orderUser.setEduName(person.getEduce());               //学历
                orderInfo.setIdCardDate(person.getLimit());              //  证件有效期限


                orderUser.setMarriageName(person.getMarriageDesc());                  //婚姻状况
                // The raw marriage id is kept next to its description because loadSpouseInfo
                // decides on the id, not on the text.
                orderUser.setMarriageId(person.getMarriage());                     //婚姻状况
                // Area names join the province, city and district descriptions with hyphens, for
                // example "A-B-C".
                orderUser.setAreaName(person.getHouseProvinceIdDesc() + "-" + person.getHouseCityIdDesc() + "-" + person.getHouseAreaIdDesc());       //居住地区
                orderUser.setAddress(person.getHouseaddress());              //居住地址
                if (person.getHousedate() != null) {
                    orderUser.setLiveMonth(person.getHousedate().toString());                 //居住年限
                }

                orderUser.setJuName(person.getPowerfulDesc());                  //住房所有权
                orderUser.setHouseTel(person.getHousetel());                      //家庭电话

                orderInfo.setPhone(person.getHandset());                   //手机号码
                orderInfo.setStandbyHandSet(person.getStandbyHandSet()) ;


                orderUserWork.setWorkName(person.getWorkunit());                  //工作单位名称
                orderUserWork.setWorkJobId(person.getJobType());                    //职业代码
                orderUserWork.setWorkJobName(person.getJobTypeDesc());                    //职业名称
                orderUserWork.setWorkNatureName(person.getWorkunittypeDesc());             //单位性质
                orderUserWork.setWorkTypeName(person.getWorkindustryDesc());               //行业类型
                orderUserWork.setWorkAreaName(person.getWorkunitProvinceIdDesc() + "-" + person.getWorkunitCityIdDesc() + "-" + person.getWorkunitAreaIdDesc());        //单位地区
                orderUserWork.setWorkAddress(person.getUnitaddress());                  //单位地址
                orderUserWork.setWorkTel(person.getUnittel());                     //单位电话
                orderUserWork.setWorkMonth(person.getWorkage());                    //工作年限
                if (person.getIncomeofmonth() != null) {
                    orderUserWork.setWorkIncome(person.getIncomeofmonth().toString());                 //税前月收入（元）
                }

                orderInfo.setBankCard(person.getBankCard());     //银行卡号
                orderInfo.setBankName(person.getHoldBankName());     //开户行名称
                orderInfo.setBankAddress(person.getHoldAddress());     //开户行地址

                // ID card and bank card images are joined like the order-level files;
                // loadThreeElement splits these two strings into the photo arrays of its first two
                // rows.
                List<UploadResponse> idCardImg = person.getIdCardImg();
                StringBuilder idCardImgs = new StringBuilder();//客户影像信息

                for (int i = 0; i < idCardImg.size(); i++) {
                    UploadResponse sub = idCardImg.get(i);
                    idCardImgs.append(sub.getFileUrl());
                    if (i < idCardImg.size() - 1) {
                        idCardImgs.append(",");

                    }
                }
                orderInfo.setIdCardFrontImg(idCardImgs.toString());

                List<UploadResponse> bankImg = person.getBankImg();
                StringBuilder bankImgs = new StringBuilder();//客户影像信息
                for (int i = 0; i < bankImg.size(); i++) {
                    UploadResponse sub = bankImg.get(i);
                    bankImgs.append(sub.getFileUrl());
                    if (i < bankImg.size() - 1) {
                        bankImgs.append(",");
                    }
                }
                orderInfo.setBankCardImg(bankImgs.toString());
            } else if (TextUtils.equals("2", type)) {
                //配偶信息
                if (orderUserFamily == null) {
                    orderUserFamily =  new OrderUserFamily();
                }

                orderUserFamily.setName(person.getName());                 //姓名
                orderUserFamily.setPhone(person.getHandset());                 //手机号码
                orderUserFamily.setStandbyHandSet(person.getStandbyHandSet()) ;
                orderUserFamily.setIdCard(person.getIde());
                orderUserFamily.setNation(person.getNation());
                orderUserFamily.setEduName(person.getEduce());                 //学历




                orderUserFamily.setLiveAreaName(person.getHouseProvinceIdDesc() + "-" + person.getHouseCityIdDesc() + "-" + person.getHouseAreaIdDesc());       //居住地区
                orderUserFamily.setLiveAddress(person.getHouseaddress());              //居住地址
                // Residence area and household registration area are both hyphen-joined, but from
                // different sets of province, city and district fields.
                orderUserFamily.setHouseRegAreaName(person.getRegisterProvinceIdDesc() + "-" + person.getRegisterCityIdDesc() + "-" + person.getRegisterAreaIdDesc()); //户籍地区
                orderUserFamily.setHouseRegAddress(person.getRegionAddress());      //户籍地址
                orderUserFamily.setSex(person.getSex());
                orderUserFamily.setBirthday(person.getBirthday());
                orderUserFamily.setOrg(person.getOrgainzation());
                orderUserFamily.setDateLimit(person.getLimit());
                List<UploadResponse> idCardImg = person.getIdCardImg();
                StringBuilder idCardImgs = new StringBuilder();//配偶身份证影像
                for (int i = 0; i < idCardImg.size(); i++) {
                    UploadResponse sub = idCardImg.get(i);
                    idCardImgs.append(sub.getFileUrl());
                    if (i < idCardImg.size() - 1) {
                        idCardImgs.append(",");

                    }
                }
                orderUserFamily.setIdCardImg(idCardImgs.toString());


                orderUserFamily.setWorkName(person.getWorkunit());                  //工作单位名称
                orderUserFamily.setWorkNatureName(person.getWorkunittypeDesc());             //单位性质
                orderUserFamily.setWorkTypeName(person.getWorkindustryDesc());               //行业类型
                orderUserFamily.setWorkAreaName(person.getWorkunitProvinceIdDesc() + "-" + person.getWorkunitCityIdDesc() + "-" + person.getWorkunitAreaIdDesc());        //单位地区
                orderUserFamily.setWorkAddress(person.getUnitaddress());                  //单位地址
                orderUserFamily.setWorkTel(person.getUnittel());                     //单位电话
                orderUserFamily.setWorkMonth(person.getWorkage());                    //工作年限
                if (person.getIncomeofmonth() != null) {
                    orderUserFamily.setWorkIncome(person.getIncomeofmonth().toString()); //税前月收入（元）
                }

            }





        }

        List<LinkManResponse> linkMankLst = record.getLinkMankLst() ;

        // Link men are sorted by type: "1" becomes the guarantor, "2" the work contact and "4" the
        // family contact shown in the customer group; "3" and unknown types add nothing. Each
        // match builds a new object, so with two entries of one type only the last is shown.
        for (LinkManResponse linkManResponse : linkMankLst) {
            String type = linkManResponse.getType() ;
            if (TextUtils.equals("1", type)) {
                //担保人信息
                orderUserDutyInfo = new OrderUserDutyInfo() ;

                orderUserDutyInfo.setName(linkManResponse.getName());                    // 担保人真实姓名
                orderUserDutyInfo.setPhone(linkManResponse.getHandset());                    //手机号码
                orderUserDutyInfo.setStandbyHandSet(linkManResponse.getStandbyHandSet()) ;

                orderUserDutyInfo.setIdCard(linkManResponse.getIde());   //身份证号
                orderUserDutyInfo.setAreaName(linkManResponse.getHouseProvinceDesc() + "-" + linkManResponse.getHouseCityDesc() + "-" + linkManResponse.getHouseAreaDesc());
                orderUserDutyInfo.setLiveAddress(linkManResponse.getHouseAddress());            //  居住地址
                orderUserDutyInfo.setRelationName(linkManResponse.getRelationNotice());

            } else if (TextUtils.equals("2", type)) {
                //工作联系人
                orderUserWorkContacts = new  OrderUserWorkContacts();

                orderUserWorkContacts.setName(linkManResponse.getName());                            //姓名
                orderUserWorkContacts.setPhone(linkManResponse.getHandset());//手机号码
                orderUserWorkContacts.setRelationName(linkManResponse.getRelationNotice());
                orderUserWorkContacts.setGuarantee(linkManResponse.getIsDuty()); //是否需要担保人


            } else if (TextUtils.equals("3", type)) {

            } else if (TextUtils.equals("4", type)) {
                //  家庭联系人信息.
                familyInfo = new FamilyInfo() ;
                familyInfo.setName(linkManResponse.getName());
                familyInfo.setPhone(linkManResponse.getHandset());
                familyInfo.setRelationName(linkManResponse.getRelationNotice());
            }
        }

        // Without a position DTO the company name view keeps its earlier text.
        if (record.getPosDTO() != null) {
            String fullName = record.getPosDTO().getPosFullName() ;
            companyNameView.setText(fullName);
        }

        // Both media lists are kept as returned: a null list hides the matching link row, while an
        // empty but non-null list still shows it.
        multimediaImages = record.getMultimediaImages() ;
        recordListTemp = record.getProductImages() ;

        // Rows are built last because every load method reads the objects filled above.
        loadData() ;
    }

    /**
     * Appends exactly one row list per group, in the same order as loadTitleData, so index i of
     * contentList belongs to title i. Each method appends its list even when it has no rows, which
     * keeps the later indexes aligned; skipping one append would shift every following group under
     * the wrong title.
     */
    private void loadData(){
        loadCarInfo(); //申请车辆信息
        loadProductInfo();// 产品信息
        loadThreeElement(); //三要素认证信息
        loadUserInfo() ; //客户基本信息
        loadUserWorkInfo(); //客户工作信息
        loadSpouseInfo(); // 配偶信息
        loadWorkContacts() ; //工作联系人
        loadUserDuty(); //客户担保人
        loadUserDriver(); //客户驾驶信息
    }

    /**
     * Driver rows come from the car section and the licence images, so this group is filled even
     * without a driver person. The licence link is always added; with no images the joined string
     * is empty and split returns a one-element array holding an empty string.
     */
    private void loadUserDriver(){
        List<OrderInfoItem> list = new LinkedList<>() ;
        list.add(new OrderInfoItem("姓名", orderUserDriver.getName(), 0, null));
        list.add(new OrderInfoItem("与申请人关系", orderUserDriver.getRelationName(), 0, null)) ;
        list.add(new OrderInfoItem("驾驶证号", orderUserDriver.getDriverCode(), 0, null));
        list.add(new OrderInfoItem("初次申领日期", orderUserDriver.getApplyDate(), 0, null));
        list.add(new OrderInfoItem("准驾车型", orderUserDriver.getCarType(), 0, null));
        list.add(new OrderInfoItem("有效期限", orderUserDriver.getDateLimit(), 0, null));
        list.add(new OrderInfoItem("档案编号", orderUserDriver.getDocCode(), 0, null));
        list.add(new OrderInfoItem("驾驶证信息", "去查看", 1, orderUserDriver.getFrontImg().split(",")));
        contentList.add(list) ;
    }

    /**
     * Rows need a type "2" link man in the response, since orderUserWorkContacts is only created in
     * the link man loop of setViewData. Without one the group stays empty.
     */
    private void loadWorkContacts() {
        List<OrderInfoItem> list = new LinkedList<>() ;
        if (orderUserWorkContacts != null) {
            list.add(new OrderInfoItem("姓名", orderUserWorkContacts.getName(), 0, null));
            list.add(new OrderInfoItem("手机号", orderUserWorkContacts.getPhone(), 0, null));
            list.add(new OrderInfoItem("与申请人关系", orderUserWorkContacts.getRelationName(), 0, null));
            list.add(new OrderInfoItem("是否需要担保人", orderUserWorkContacts.getGuarantee(), 0, null));
        }
        contentList.add(list) ;
    }

    /**
     * Guarantor rows exist only when a type "1" link man was returned, and the backup phone row is
     * also left out when that number is empty.
     */
    private void loadUserDuty(){
        List<OrderInfoItem> list = new LinkedList<>() ;
        if (orderUserDutyInfo != null) {
            list.add(new OrderInfoItem("担保人姓名", orderUserDutyInfo.getName(), 0, null));
            list.add(new OrderInfoItem("常用手机号", orderUserDutyInfo.getPhone(), 0, null));
            if (!TextUtils.isEmpty(orderUserDutyInfo.getStandbyHandSet())) {
                list.add(new OrderInfoItem("备用手机号", orderUserDutyInfo.getStandbyHandSet(), 0, null));
            }
            list.add(new OrderInfoItem("身份证号", orderUserDutyInfo.getIdCard(), 0, null));
            list.add(new OrderInfoItem("居住地区", orderUserDutyInfo.getAreaName(), 0, null));
            list.add(new OrderInfoItem("居住地址", orderUserDutyInfo.getLiveAddress(), 0, null));
            list.add(new OrderInfoItem("与申请人关系", orderUserDutyInfo.getRelationName(), 0, null));
        }
        contentList.add(list) ;
    }

    private void loadSpouseInfo(){
        List<OrderInfoItem> list = new LinkedList<>() ;
        String marId = orderUser.getMarriageId() ;
        // Spouse rows are listed only for marriage ids "320" or "323". For those ids, the rows also
        // need a relateType "2" person, because orderUserFamily is only created there.
        // Any other case still appends an empty list, which keeps later group positions aligned.
        if ((TextUtils.equals("320", marId) || TextUtils.equals("323", marId)) && orderUserFamily != null) {
            list.add(new OrderInfoItem("常用手机号", orderUserFamily.getPhone(), 0, null));
            if (!TextUtils.isEmpty(orderUserFamily.getStandbyHandSet())) {
                list.add(new OrderInfoItem("备用手机号", orderUserFamily.getStandbyHandSet(), 0, null));
            }
            list.add(new OrderInfoItem("姓名",  orderUserFamily.getName(), 0, null));
            list.add(new OrderInfoItem("性别",  orderUserFamily.getSex(), 0, null));
            list.add(new OrderInfoItem("民族",  orderUserFamily.getNation(), 0, null));
            list.add(new OrderInfoItem("出生日期",  orderUserFamily.getBirthday(), 0, null));
            list.add(new OrderInfoItem("身份证地址",  orderUserFamily.getHouseRegAddress(), 0, null));
            list.add(new OrderInfoItem("身份证号", orderUserFamily.getIdCard(), 0, null));
            list.add(new OrderInfoItem("签发机关",  orderUserFamily.getOrg(), 0, null));
            list.add(new OrderInfoItem("身份证有效期限",  orderUserFamily.getDateLimit(), 0, null));
            // The ID image link appears only when the joined URL string is non-empty; otherwise
            // the row reads as incomplete and is not tappable, because its isInfo is 0.
            if (!TextUtils.isEmpty(orderUserFamily.getIdCardImg())){
                list.add(new OrderInfoItem("配偶身份证信息", "去查看", 1, orderUserFamily.getIdCardImg().split(",")));
            } else {
                list.add(new OrderInfoItem("配偶身份证信息", "未完善", 0, null));
            }

            list.add(new OrderInfoItem("学历",  orderUserFamily.getEduName(), 0, null));
            list.add(new OrderInfoItem("居住地区",  orderUserFamily.getLiveAreaName(), 0, null));
            list.add(new OrderInfoItem("居住地址",  orderUserFamily.getLiveAddress(), 0, null));
            list.add(new OrderInfoItem("户籍地区",  orderUserFamily.getHouseRegAreaName(), 0, null));
            list.add(new OrderInfoItem("工作单位名称",  orderUserFamily.getWorkName(), 0, null));
            list.add(new OrderInfoItem("工作单位性质",  orderUserFamily.getWorkNatureName(), 0, null));
            list.add(new OrderInfoItem("行业类型",  orderUserFamily.getWorkTypeName(), 0, null));
            list.add(new OrderInfoItem("单位地区",  orderUserFamily.getWorkAreaName(), 0, null));
            list.add(new OrderInfoItem("单位地址",   orderUserFamily.getWorkAddress(), 0, null));
            list.add(new OrderInfoItem("单位电话",   orderUserFamily.getWorkTel(), 0, null));
            list.add(new OrderInfoItem("工作年限（年）",  orderUserFamily.getWorkMonth(), 0, null));
            list.add(new OrderInfoItem("税前月收入",    orderUserFamily.getWorkIncome(), 0, null));

        }

        contentList.add(list) ;
    }

    /**
     * The first three rows are always listed. The registration, certification and media rows all
     * depend on a non-empty registration date, so a car without one shows only model, colour and
     * option.
     */
    private void loadCarInfo(){
        List<OrderInfoItem> list = new LinkedList<>() ;
        list.add(new OrderInfoItem("车型", carInfo.getCarTypeName(), 0, null));
        list.add(new OrderInfoItem("颜色", carInfo.getColorName(), 0, null));
        list.add(new OrderInfoItem("车型选择", carInfo.getCarOptionName(), 0, null));
        String regDate = carInfo.getRegDate() ;
        if (!TextUtils.isEmpty(regDate)) {
            list.add(new OrderInfoItem("注册日期", regDate, 0, null));
            list.add(new OrderInfoItem("出厂日期", carInfo.getUpDate(), 0, null));
            list.add(new OrderInfoItem("公里数(万公里)", carInfo.getKilometer(), 0, null));
            list.add(new OrderInfoItem("号牌号码", carDriving.getCarIdCard(), 0, null));
            list.add(new OrderInfoItem("车辆类型", carDriving.getCarType(), 0, null));
            list.add(new OrderInfoItem("所有人", carDriving.getCarUser(), 0, null));
            list.add(new OrderInfoItem("住址", carDriving.getAddress(), 0, null));
            list.add(new OrderInfoItem("使用性质", carDriving.getUseType(), 0, null));
            list.add(new OrderInfoItem("品牌型号", carDriving.getPpType(), 0, null));
            list.add(new OrderInfoItem("车辆识别代号", carDriving.getCarCode(), 0, null));
            list.add(new OrderInfoItem("发动机号", carDriving.getEngineNo(), 0, null));
            list.add(new OrderInfoItem("发证日期", carDriving.getIssueDate(), 0, null));
            // A photo link built from the used-car images; its text is fixed and does not depend
            // on how many images were returned.
            list.add(new OrderInfoItem("二手车认证", "已认证", 1, carInfo.getLicenseImg().split(",")));
            if (recordListTemp != null) {
                // Type 4 carries the product image list as its object, and the adapter casts it
                // back to a list of file params when the row is tapped.
                list.add(new OrderInfoItem("车辆影像资料", "去查看", 4, recordListTemp));
            }

        }
        contentList.add(list) ;

    }


    /**
     * Product rows are listed in a fixed order whatever amounts are set. The attachment row uses
     * type 3, and the adapter opens it with the multimediaImages field directly, not with the
     * object stored in the row.
     */
    private void loadProductInfo(){
        List<OrderInfoItem> list = new LinkedList<>() ;
        list.add(new OrderInfoItem("价格（元）", productInfo.getPrice(), 0, null));
        list.add(new OrderInfoItem("保险金额（元）", productInfo.getInsuranceMoney(), 0, null));
        list.add(new OrderInfoItem("还款方式", productInfo.getPayTypeName(), 0, null));
        list.add(new OrderInfoItem("贷款期限（月）", productInfo.getTimeLimitName(), 0, null));
        list.add(new OrderInfoItem("首付金额（元）", productInfo.getFirstMoney(), 0, null));
        list.add(new OrderInfoItem("精品金额（元）", productInfo.getJpName(), 0, null));
        list.add(new OrderInfoItem("平台管理费（元）", productInfo.getGpsMoney(), 0, null));
        list.add(new OrderInfoItem("产品名称", productInfo.getUuid(), 0, null));
        list.add(new OrderInfoItem("开卡金额（元）", productInfo.getOpenCardAmount(), 0, null));
        list.add(new OrderInfoItem("卖价", productInfo.getSellPrice(), 0, null));
        list.add(new OrderInfoItem("返佣", productInfo.getRebate(), 0, null));
        if (multimediaImages != null) {
            list.add(new OrderInfoItem("产品相关附件", "去查看", 3, multimediaImages));
        }

        contentList.add(list) ;
    }


    /**
     * Two photo links from the comma-joined ID card and bank card strings, plus the customer's
     * phone as plain text. Both strings are set only in the relateType "1" branch of setViewData.
     */
    private void loadThreeElement() {
        List<OrderInfoItem> list = new LinkedList<>() ;
        list.add(new OrderInfoItem("客户身份证信息", "去查看", 1, orderInfo.getIdCardFrontImg().split(",")));
        list.add(new OrderInfoItem("客户银行卡信息", "去查看", 1, orderInfo.getBankCardImg().split(",")));
        list.add(new OrderInfoItem("客户手机号信息", orderInfo.getPhone(), 0, null));
        contentList.add(list) ;
    }

    /**
     * Combines the ID card data on orderInfo, the residence data on orderUser, the recommender
     * phone and remark kept in fields, and the family contact when a type "4" link man was
     * returned. The account holder row repeats the ID card name.
     */
    private void loadUserInfo(){
        List<OrderInfoItem> list = new LinkedList<>() ;
        list.add(new OrderInfoItem("姓名", orderInfo.getIdCardName(), 0, null));
        list.add(new OrderInfoItem("性别", orderInfo.getIdCardSex(), 0, null));
        list.add(new OrderInfoItem("民族", orderInfo.getIdCardNation(), 0, null));
        list.add(new OrderInfoItem("出生日期", orderInfo.getIdCardBirthday(), 0, null));
        list.add(new OrderInfoItem("身份证地址", orderInfo.getIdCardAddress(), 0, null));
        list.add(new OrderInfoItem("身份证号", orderInfo.getIdCardCode(), 0, null));
        list.add(new OrderInfoItem("签发机关", orderInfo.getIdCardOrg(), 0, null));
        list.add(new OrderInfoItem("身份证有效期限", orderInfo.getIdCardDate(), 0, null));
        list.add(new OrderInfoItem("学历", orderUser.getEduName(), 0, null));
        list.add(new OrderInfoItem("婚姻状况", orderUser.getMarriageName(), 0, null));
        list.add(new OrderInfoItem("居住地区", orderUser.getAreaName(), 0, null));
        list.add(new OrderInfoItem("居住地址", orderUser.getAddress(), 0, null));
        list.add(new OrderInfoItem("居住年限（年）", orderUser.getLiveMonth(), 0, null));
        list.add(new OrderInfoItem("住房所有权", orderUser.getJuName(), 0, null));
        list.add(new OrderInfoItem("家庭电话", orderUser.getHouseTel(), 0, null));
        list.add(new OrderInfoItem("常用手机号", orderInfo.getPhone(), 0, null));
        if (!TextUtils.isEmpty(orderInfo.getStandbyHandSet())) {
            list.add(new OrderInfoItem("备用手机号", orderInfo.getStandbyHandSet(), 0, null));
        }
        list.add(new OrderInfoItem("银行卡号", orderInfo.getBankCard(), 0, null));
        list.add(new OrderInfoItem("开户行名称", orderInfo.getBankName(), 0, null));
        list.add(new OrderInfoItem("开户行地址", orderInfo.getBankAddress(), 0, null));
        list.add(new OrderInfoItem("开户人", orderInfo.getIdCardName(), 0, null));
        if (!TextUtils.isEmpty(orderInfo.getUserImg())){
            // The single half-body photo is wrapped in a one-element array, so the photo viewer
            // gets the same input as the rows with several images.
            list.add(new OrderInfoItem("客户半身照", "去查看", 1, new String[]{orderInfo.getUserImg()}));
        } else {
            list.add(new OrderInfoItem("客户半身照", "未完善", 0, null));
        }

        list.add(new OrderInfoItem("推荐人手机号", phone, 0, null));
        list.add(new OrderInfoItem("备注", notes, 0, null));

        if (familyInfo != null) {
            list.add(new OrderInfoItem("家庭联系人姓名", familyInfo.getName(), 0, null));
            list.add(new OrderInfoItem("家庭联系人手机", familyInfo.getPhone(), 0, null));
            list.add(new OrderInfoItem("与申请人关系", familyInfo.getRelationName(), 0, null));
        }
        contentList.add(list) ;
    }

    /**
     * Work rows always appear, read from the object created in setViewData; their values are
     * filled only by a relateType "1" person.
     */
    private void loadUserWorkInfo(){
        List<OrderInfoItem> list = new LinkedList<>() ;
        list.add(new OrderInfoItem("工作单位名称", orderUserWork.getWorkName(), 0, null));
        list.add(new OrderInfoItem("工作单位性质", orderUserWork.getWorkNatureName(), 0, null));
        list.add(new OrderInfoItem("职业信息", orderUserWork.getWorkJobName(), 0, null));
        list.add(new OrderInfoItem("行业类别", orderUserWork.getWorkTypeName(), 0, null));
        list.add(new OrderInfoItem("单位地区", orderUserWork.getWorkAreaName(), 0, null));
        list.add(new OrderInfoItem("单位地址", orderUserWork.getWorkAddress(), 0, null));
        list.add(new OrderInfoItem("单位电话", orderUserWork.getWorkTel(), 0, null));
        list.add(new OrderInfoItem("工作年限（年）", orderUserWork.getWorkMonth(), 0, null));
        list.add(new OrderInfoItem("税前月收入", orderUserWork.getWorkIncome(), 0, null));
        contentList.add(list) ;
    }

    private void loadVideoInfo(){
        List<OrderInfoItem> list = new LinkedList<>() ;

        String videos = carInfo.getVideoImg() ;
        String otherImg = carInfo.getVideoOtherImg() ;
        if (!TextUtils.isEmpty(videos)) {
            list.add(new OrderInfoItem("影像资料", "去查看", 1, videos.split(",")));
        } else {
            list.add(new OrderInfoItem("影像资料", "", 0, null));
        }
        if (!TextUtils.isEmpty(otherImg)) {
            list.add(new OrderInfoItem("其他", "去查看", 1, otherImg.split(",")));
        } else {
            list.add(new OrderInfoItem("其他", "", 0, null));
        }

        contentList.add(list) ;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // A new page log starts each time the screen becomes visible. onStop closes and submits it
        // and relies on this call having run first, so each start and stop pair yields one entry
        // with its end time.
        logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "ORDER_MANAGER") ;
    }

    @Override
    protected void onStop() {
        super.onStop();
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

    /**
     * Logs each group toggle with its title and the before and after states: a collapse goes from
     * expanded to closed, an expand the other way. Titles are looked up by group position, which
     * is valid because the adapter's group count is the size of titleList.
     */
    private void initChangeEvent(){
        listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                String name = titleList.get(groupPosition) ;
                LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, name, "展开", "关闭");
            }
        });
        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                String name = titleList.get(groupPosition) ;
                LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, name, "关闭", "展开");
            }
        });
    }

    /**
     * Maps group i to titleList[i] and its children to contentList[i]. The group count comes from
     * the titles, which exist before the response, while the row lists arrive later, hence the
     * bounds check in getChildrenCount.
     */
    private class MyAdapter extends BaseExpandableListAdapter {

        /**
         * Ids are plain positions and hasStableIds returns false, so they identify rows only
         * within the current layout.
         */
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Assumes the row list exists; the list view asks only for children that
            // getChildrenCount has reported.
            return contentList.get(groupPosition).get(childPosition);
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Before loadData runs contentList is empty, so for example group 3 of 9 reports zero
            // children instead of reading past the end of the list.
            if (groupPosition >= contentList.size()) {
                return 0;
            }
            return contentList.get(groupPosition).size();
        }

        @Override
        public int getChildType(int groupPosition, int childPosition) {
            // These overrides defer to the base class, so all groups share one view type and all
            // children another, and recycled views of either layout can be reused for any
            // position.
            return super.getChildType(groupPosition, childPosition);
        }

        @Override
        public Object getGroup(int groupPosition) {
            return titleList.get(groupPosition);
        }

        @Override
        public int getGroupTypeCount() {
            return super.getGroupTypeCount();
        }
        @Override
        public int getChildTypeCount() {
            return super.getChildTypeCount();
        }
        @Override
        public int getGroupCount() {
            return titleList.size();
        }

        @Override
        public int getGroupType(int groupPosition) {
            return super.getGroupType(groupPosition);
        }

        @Override
        public long getCombinedChildId(long groupId, long childId) {
            return super.getCombinedChildId(groupId, childId);
        }

        @Override
        public long getCombinedGroupId(long groupId) {
            return super.getCombinedGroupId(groupId);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Reuses a recycled row through its holder and then rebinds it fully. The click listener
         * is cleared first because a recycled view may still carry the listener of a link row,
         * which would make a plain row open a viewer.
         */
        @Override
        public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildHoldView holdView ;
            if (convertView == null){
                holdView = new ChildHoldView() ;
                convertView = View.inflate(OrderInfoActivity.this,R.layout.activity_order_info_item_1, null) ;
                holdView.titleView = (TextView) convertView.findViewById(R.id.title_item) ;
                holdView.contentView = (TextView) convertView.findViewById(R.id.content_item) ;
                holdView.contentView2 = (TextView) convertView.findViewById(R.id.content_item_2) ;
                holdView.linearLayout = (RelativeLayout) convertView.findViewById(R.id.item_bar) ;
                convertView.setTag(holdView) ;
            }else{
                holdView = (ChildHoldView)convertView.getTag() ;
            }

            holdView.linearLayout.setOnClickListener(null);
            holdView.titleView.setText(contentList.get(groupPosition).get(childPosition).title);
            holdView.contentView.setText(contentList.get(groupPosition).get(childPosition).content);
            // Both text views get the same content and are hidden; one is shown again below, the
            // second for link rows with positive isInfo and the first for plain rows.
            holdView.contentView2.setText(contentList.get(groupPosition).get(childPosition).content);
            holdView.contentView.setVisibility(View.GONE);
            holdView.contentView2.setVisibility(View.GONE);

            final int isInfo = contentList.get(groupPosition).get(childPosition).isInfo ;

            final String[] item = contentList.get(groupPosition).get(childPosition).items ;

            final Object obj = contentList.get(groupPosition).get(childPosition).obj ;
            if (isInfo > 0) {
                holdView.contentView2.setVisibility(View.VISIBLE);
                // The listener captures this row's type, URL array and object in final locals, so
                // a tap uses the row that was bound when the listener was set.
                holdView.linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 1 opens the photo viewer with the URL array; a positive type other
                        // than 1, 3 or 4 falls through to the video viewer, which gets the same
                        // array.
                        if(isInfo==1) { // 图片
                            PhotoViewActivity.startPhotoViewActivity(OrderInfoActivity.this, item) ;
                        }  else if (isInfo == 3){ // 附件
                            MultimediaManageActivity.startMultimediaManageActivity(OrderInfoActivity.this,
                                    "产品相关附件","", multimediaImages, 1,1);
                        }  else if (isInfo == 4) { // 车辆影像
                            // The cast holds because type 4 rows are built only in loadCarInfo,
                            // with the product image list as their object.
                            CarInfoFileActivity.startCarInfoFileActivity(OrderInfoActivity.this, (List<ProductInfoFileResponseParam>) obj, 3, 1012, "车辆影像资料");
                        } else {
                            VideoViewActivity.startVideoViewActivity(OrderInfoActivity.this, item);
                        }
                    }
                });
            }else{
                holdView.contentView.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        /**
         * Headers show only the title at that position; isExpanded is not used, so a header looks
         * the same open or closed.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupHoldView groupHoldView ;
            if (convertView == null){
                groupHoldView = new GroupHoldView() ;
                convertView = View.inflate(OrderInfoActivity.this,R.layout.activity_order_info_title, null) ;
                groupHoldView.textView = (TextView) convertView.findViewById(R.id.title_item) ;
                convertView.setTag(groupHoldView) ;
            }else{
                groupHoldView = (GroupHoldView)convertView.getTag() ;
            }
            groupHoldView.textView.setText(titleList.get(groupPosition));

            return convertView;
        }

        /**
         * Children are not selectable, so taps reach only the listener set on each row's bar in
         * getChildView.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }
    }

    /**
     * Holders cache the views of one inflated layout in its tag, so recycled rows skip the
     * findViewById lookups.
     */
    private class GroupHoldView{
        TextView textView ;
    }

    private class ChildHoldView{
        TextView titleView, contentView,contentView2 ;
        RelativeLayout linearLayout ;
    }

    /**
     * One row of a group. isInfo selects its behaviour: 0 is plain text, 1 a photo link using
     * items, 3 the attachment link and 4 the vehicle media link using obj. A literal null picks
     * the String[] constructor because it is the more specific type, so plain rows leave both
     * items and obj null, while list arguments pick the Object constructor.
     */
    private static class OrderInfoItem{
        String title ;
        String content ;
        int isInfo ;
        String[] items ;
        Object obj ;

        OrderInfoItem(String title, String content, int info, String[] items){
            this.title = title ;
            this.content = content ;
            isInfo = info ;
            this.items = items ;
        }
        OrderInfoItem(String title, String content, int info, Object obj){
            this.title = title ;
            this.content = content ;
            isInfo = info ;
            this.obj = obj ;
        }

    }


    /**
     * Holds the type "4" link man's name, phone and relation for the customer group; loadUserInfo
     * adds these rows only when an instance exists.
     */
    private static class FamilyInfo{
        String name ;
        String phone ;
        String relationName ;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRelationName() {
            return relationName;
        }

        public void setRelationName(String relationName) {
            this.relationName = relationName;
        }
    }

}
