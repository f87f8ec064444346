/*
 * Gathers the remaining documents for one order, restores every saved section of that order from
 * cloud storage, and builds them into one report request. onCreate reads the order id and starts a
 * chain of cloud reads: order, car, product, document draft, user, work, work contact, guarantor,
 * family twice, then driver. Each step starts the next from its success callback and keeps its
 * result in a field. Sections edited on other pages report back through broadcasts or activity
 * results, and a non-empty picker result is written back to the draft through saveToDB and
 * cloudSave. submitData reads all of those fields, so it runs at the end of the chain, and only
 * when checkData has set submitState to 1.
 */
package com.evlavik.carhome.ui.dfim;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.cloudStorage.CloudStoreHttp;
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
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.tools.PhoneValidate;
import com.evlavik.carhome.ui.reg.BookListActivity;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.report.ApiProductInfoParam;
import com.evlavik.model.request.report.CarInfoParam;
import com.evlavik.model.request.report.LinkManParam;
import com.evlavik.model.request.report.PersonInfoParam;
import com.evlavik.model.request.report.PosInfoParam;
import com.evlavik.model.request.report.ProjectInfoParam;
import com.evlavik.model.request.report.ReportAddParam;
import com.evlavik.model.request.report.ReportAddRequestObject;
import com.evlavik.model.request.report.UploadParam;
import com.evlavik.model.response.report.ReportAddResponseObject;
import com.orhanobut.logger.Logger;
import com.sensetime.stlivenesslibrary.util.ACache;
import com.sensetime.stlivenesslibrary.util.CacheConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * Handles every bar and button click itself. The request codes 1002 to 1010 given to child pages
 * are matched again in onActivityResult, which is where their results land.
 */
public class PerfectUserActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Shown as the title bar text in onCreate and passed as the page title to every LogsUtil call
	 * in this class.
	 */
	public static final String PAGE_TITLE = "完善客户信息";
	/**
	 * Page code passed to every LogsUtil call here, and to BookListActivity.setParentCode before
	 * most image pickers open.
	 */
	public static final String PAGE_CODE = "PERFECT_CUSTOMER_INFO";
	private EditText phoneView;

	private TextView bankView;
	private TextView householdView;
	private TextView incomeView;
	private TextView houseView;
	private TextView jfView;
	private Button saveBtn;
	private Button submitBtn;
	private LinearLayout bankBar;
	private LinearLayout householdBar;
	private LinearLayout incomeBar;
	private LinearLayout houseBar;
	private LinearLayout jfBar;
	private TextView noteView;
	private LinearLayout noteBar;
	/**
	 * Key for every cloud read, save and delete in this class except the car and product reads,
	 * which use ids taken from the order record. It is also the id handed to the user, work and
	 * driver pages.
	 */
	private String orderId;
	private String imgHost;
	private ScrollView scrollView;
	/**
	 * Read from the application's data index under PROJECT_IMG in onCreate and passed unchanged to
	 * every image picker this page opens.
	 */
	private String imgType;
	/**
	 * Each picker list holds one entry per image, either a bare URL or a URL followed by
	 * |-separated fields. saveToDB joins each list into one OrderUserDoc field, and submitData
	 * turns each entry into one upload item.
	 */
	private ArrayList<String> householdList = new ArrayList<>();
	private ArrayList<String> marriageList = new ArrayList<>();
	private ArrayList<String> incomeList = new ArrayList<>();
	private ArrayList<String> bankList = new ArrayList<>();
	private ArrayList<String> houseList = new ArrayList<>();
	private ArrayList<String> jfList = new ArrayList<>();
	private ArrayList<String> otherList = new ArrayList<>();
	/**
	 * Has no picker of its own. It is filled only from the family record's card paths, inside
	 * submitData's spouse branch.
	 */
	private ArrayList<String> idCardList = new ArrayList<>();
	/**
	 * Its entries must carry location fields. submitData sends them through addToImage with
	 * address info, and cloudSave stores this field without cutting entries down to their URLs.
	 */
	private ArrayList<String> xykList = new ArrayList<>();
	private TextView workView;
	private LinearLayout workBar;
	private LinearLayout marriageBar;
	private TextView marriageView;
	private TextView otherView;
	private LinearLayout otherBar;
	private LinearLayout xykBar;
	private TextView xykView;
	/**
	 * Set to 1 by checkData while a submit waits on the load chain. findCloudDriver calls
	 * submitData only when it is 1. The onError handlers from findOrderDoc onward and submitData's
	 * first checks put it back to 0.
	 */
	private int submitState = 0;
	/**
	 * Read only after a successful report upload, to decide whether the order's draft is deleted
	 * and the page closed.
	 */
	private ACache aCache;

	private TextView userInfoView;
	private LinearLayout userInfoBar;
	private LinearLayout driverInfoBar;
	private TextView driverView;
	/**
	 * Remark text. It starts empty and is replaced by the note page result (request 1009) or by
	 * the draft's notes in showCloudData. submitData sends it as the project remark.
	 */
	private String note = "";
	/**
	 * Three broadcast actions that PerfectUserReceiver listens for. Each one marks one section
	 * (user, work or driver) as complete.
	 */
	public static final String PERFECT_USER = "com.evlavik.carhome.perfectuser";
	public static final String PERFECT_USER_WORK = "com.evlavik.carhome.perfectuser_work";
	public static final String PERFECT_USER_DRIVER = "com.evlavik.carhome.perfectuser_driver";
	private PerfectUserReceiver receiver;
	/**
	 * Built while the activity is constructed on the main thread, so the runnables the receiver
	 * posts update views on that thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Set by findOrderInfo. findCloudCar and findCloudProductInfo read its car and product ids, so
	 * it has to be loaded before they run.
	 */
	private OrderInfo orderInfo;
	private ProductInfo productInfo;
	/**
	 * Set only when the car record has a carFrameCode. When it stays null, submitData leaves out
	 * the license fields and the license image.
	 */
	private CarDriving carDriving;
	private CarInfo carInfo;
	private OrderUser orderUser;
	private OrderUserWork orderUserWork;
	private OrderUserDriver orderUserDriver;
	private OrderUserDutyInfo orderUserDutyInfo;
	private OrderUserWorkContacts orderUserWorkContacts;
	/**
	 * 跳转
	 */
	public static void startPerfectUserActivity(Context context, String orderId) {
		// The order id travels as the orderId extra, which onCreate reads back. No other extra is
		// needed.
		Intent intent = new Intent(context, PerfectUserActivity.class);
		intent.putExtra("orderId", orderId);
		context.startActivity(intent);
	}
	
	/**
	 * Binds the views, attaches the phone watcher and click handlers, registers the section
	 * receiver, then starts the load chain. The receiver registered here is unregistered in
	 * onDestroy, so each creation pairs with one removal.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_perfect_user);
		// The cache is kept for the upload callback in submitData, which reads the order-submit
		// flag from it.
		aCache = ACache.get(this);

		orderId = getIntent().getStringExtra("orderId");
		imgHost = GlideTool.getImgHost();
		// The value is cast to String, so the data index must hold PROJECT_IMG as a String.
		// Anything else throws ClassCastException at startup.
		imgType = (String) CustomApplication.getDataIndex().get("PROJECT_IMG");
		initTitleView();
		topTitleView.setText(PAGE_TITLE);
		scrollView = (ScrollView) findViewById(R.id.view1);
		userInfoBar = (LinearLayout) findViewById(R.id.user_info_bar);
		userInfoView = (TextView) findViewById(R.id.user_info);
		workBar = (LinearLayout) findViewById(R.id.work_info_bar);
		workView = (TextView) findViewById(R.id.work_info);
		driverInfoBar = (LinearLayout) findViewById(R.id.driver_info_bar);
		driverView = (TextView) findViewById(R.id.driver_info);
		householdBar = (LinearLayout) findViewById(R.id.household_bar);
		householdView = (TextView) findViewById(R.id.household_info);
		marriageBar = (LinearLayout) findViewById(R.id.marriage_bar);
		marriageView = (TextView) findViewById(R.id.marriage_info);
		incomeBar = (LinearLayout) findViewById(R.id.income_bar);
		incomeView = (TextView) findViewById(R.id.income_info);
		bankBar = (LinearLayout) findViewById(R.id.bank_bar);
		bankView = (TextView) findViewById(R.id.bank_info);
		houseBar = (LinearLayout) findViewById(R.id.house_bar);
		houseView = (TextView) findViewById(R.id.house_info);
		submitBtn = (Button) findViewById(R.id.submit_btn);
		saveBtn = (Button) findViewById(R.id.save_btn);
		jfBar = (LinearLayout) findViewById(R.id.jf_bar);
		jfView = (TextView) findViewById(R.id.jf_info);
		otherBar = (LinearLayout) findViewById(R.id.other_bar);
		otherView = (TextView) findViewById(R.id.other_info);
		xykBar = (LinearLayout) findViewById(R.id.xyk_bar);
		xykView = (TextView) findViewById(R.id.xyk_info);
		noteBar = (LinearLayout) findViewById(R.id.note_bar);
		phoneView = (EditText) findViewById(R.id.phone);
		noteView = (TextView) findViewById(R.id.note_info);
		// The watcher is attached before the load chain runs. A phone number that showCloudData
		// later restores into the field is therefore logged as an input change too.
		initTextChangeEvent();

		userInfoBar.setOnClickListener(this);
		workBar.setOnClickListener(this);
		driverInfoBar.setOnClickListener(this);
		householdBar.setOnClickListener(this);
		marriageBar.setOnClickListener(this);
		incomeBar.setOnClickListener(this);
		bankBar.setOnClickListener(this);
		houseBar.setOnClickListener(this);
		jfBar.setOnClickListener(this);
		submitBtn.setOnClickListener(this);
		otherBar.setOnClickListener(this);
		noteBar.setOnClickListener(this);
		saveBtn.setOnClickListener(this);
		xykBar.setOnClickListener(this);
		receiver = new PerfectUserReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(PERFECT_USER);
		intentFilter.addAction(PERFECT_USER_WORK);
		intentFilter.addAction(PERFECT_USER_DRIVER);
		// Listens for PERFECT_USER, PERFECT_USER_WORK and PERFECT_USER_DRIVER, which the receiver
		// turns into "已完善" labels and placeholder section objects.
		registerReceiver(receiver, intentFilter);
		// Starts the load chain. Every later step runs from a callback, so the views stay empty
		// until the cloud reads come back.
		findOrderInfo();
	}

	/**
	 * Each bar opens its editing page with either the order id or the current list, plus a request
	 * code that onActivityResult matches. Most cases log the click first.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.user_info_bar: //客户信息
				LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"CUSTOMER_INFO_BUTTON","客户信息");
				// onActivityResult has no case for 1001. This section is marked complete only
				// through PerfectUserReceiver or a cloud reload.
				OrderUserActivity.startOrderUserActivity(this, orderId, 1001);
				break;
			case R.id.work_info_bar: //工作信息
				LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"WORK_INFO_BUTTON","工作信息");
				OrderUserWorkActivity.startOrderUserWorkActivity(this,orderId);
				break;
			case R.id.driver_info_bar:
				LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"DRIVER_INFO_BUTTON","驾驶员信息");
				OrderUserDriverActivity.startOrderUserDriverActivity(this,orderId);
				break;
			case R.id.household_bar: //信用信息采集及查询授权书
				LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"CREDIT_IMG_BUTTON","信用信息采集及查询授权书");
				BookListActivity.setParentCode(PAGE_CODE);
				// Passes the current list object. onActivityResult later replaces its contents
				// with the list the picker returns for 1002.
				BookListActivity.startBookListActivity(this, householdList, 1002,
						imgType , "信用信息采集及查询授权书", true, 1);
				break;
			case R.id.marriage_bar:  //婚姻证明材料
				LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"MARRIAGE_IMG_BUTTON","婚姻证明材料");
				BookListActivity.setParentCode(PAGE_CODE);
				BookListActivity.startBookListActivity(this, marriageList, 1003,
						imgType, "婚姻证明材料", true, 1);
				break;
			case R.id.income_bar:  //收入证明材料
				// This bar and the house bar open their pickers without a click log and without a
				// setParentCode call.
				BookListActivity.startBookListActivity(this, incomeList, 1004,
						imgType, "收入证明材料", true, 1);
				break;
			case R.id.bank_bar:      //银行流水
				LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"BANK_FLOW_IMG_BUTTON","银行流水");
				BookListActivity.setParentCode(PAGE_CODE);
				BookListActivity.startBookListActivity(this, bankList, 1005,
						imgType, "银行流水", true, 1);
				break;
			case R.id.house_bar: //房产证明材料
				BookListActivity.startBookListActivity(this, houseList, 1006,
						imgType, "房产证明材料", true, 1);
				break;
			case R.id.jf_bar:    //家访照片
				LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"HOME_VISITS_IMG_BUTTON","家访照片");
				BookListActivity.setParentCode(PAGE_CODE);
				BookListActivity.startBookListActivity(this, jfList, 1007, imgType,
						"家访照片", true, 1, true);
				break;
			case R.id.note_bar:  //备注
				LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"NOTE_BUTTON","备注");
				// Passes the current note so the note page can show it. The edited text comes back
				// under the "note" extra for request 1009.
				AddOrderNoteActivity.startAddOrderNoteActivity(this, 1009, note);
				break;
			case R.id.other_bar: //其他
				LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"OTHER_IMG_BUTTON","其他");
				BookListActivity.setParentCode(PAGE_CODE);
				BookListActivity.startBookListActivity(this, otherList, 1008, imgType,
						"其他", true, 1);
				break;
			case R.id.xyk_bar:   //车架号与身份证合影
				LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"CJHYSFZHY_IMG_BUTTON","车架号与身份证合影");
				BookListActivity.setParentCode(PAGE_CODE);
				BookListActivity.startBookListActivity(this, xykList, 1010,
						imgType, "车架号与身份证合影", true, 1);
				break;
			case R.id.save_btn:      //暂存
				LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"CACHE_BUTTON","暂存");
				// Writes the lists, phone and note to the draft. The toast below shows at once,
				// and cloudSave shows its own result when the request returns.
				saveToDB();
				ToastView.show("暂存成功");
				break;
			case R.id.submit_btn:    //提交
				LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SUBMIT_BUTTON","提交");
				// Saves the draft and then finishes right away, without waiting for the save
				// callback.
				saveToDB();
				finish();
				break;
		}
	}

	/**
	 * 核对数据完整性
	 */
	private void checkData() {
		// Marks a submit as pending and reruns the chain from the document draft. submitData
		// therefore sees freshly loaded sections when findCloudDriver ends the chain. Order, car
		// and product are not reloaded.
		submitState = 1;
		findOrderDoc();
	}


	/**
	 * 提交数据
	 */
	private void submitData() {
		// User, car, work and driver data must exist, and the first one missing resets submitState
		// and stops with a prompt. A present but partly parsed object still passes, because each
		// loader assigns the object before it reads its keys.
		if(orderUser == null){
			submitState = 0;
			ToastView.show("请完善客户信息");
			return;
		}
		if(carInfo == null){
			submitState = 0;
			ToastView.show("请完善车辆信息");
			return;
		}
		if(orderUserWork == null){
			submitState = 0;
			ToastView.show("请完善工作信息");
			return;
		}
		if(orderUserDriver == null){
			submitState = 0;
			ToastView.show("请完善驾驶员信息");
			return;
		}
		// The referrer phone is optional. It is checked with PhoneValidate only when something was
		// typed, and is sent as the recommend mobile either way.
		String phone = phoneView.getText().toString();
		if(!TextUtils.isEmpty(phone)){
			if(!PhoneValidate.validate(phone)){
				submitState = 0;
				ToastView.show("推荐人手机号格式错误");
				return;
			}
		}
		// Any exception while building the request ends in the catch at the bottom. Messages
		// carrying addToImage's marker text are shown as they are, and all others as a generic
		// parameter error.
		try {
			// A carOption of "2" turns on the registration, mileage and license fields and the
			// used-car images further down.
			String carOption = carInfo.getCarOption();

			ReportAddRequestObject requestObject = new ReportAddRequestObject();
			ReportAddParam param = new ReportAddParam();
			ProjectInfoParam projectInfo = new ProjectInfoParam();
			projectInfo.setRecommendMobile(phone);
			projectInfo.setRemark(note);
			projectInfo.setPosCode(orderInfo.getCompanyId());
			// The price string is parsed as a BigDecimal, so an empty or non-numeric price throws
			// and ends in the generic error.
			projectInfo.setInvoiceMoney(new BigDecimal(productInfo.getPrice()));

			// Insurance money is sent as zero here and again in apiProduct, whatever insuranceFee
			// the product record held.
			projectInfo.setInsuranceMoney(new BigDecimal("0"));
			projectInfo.setCityCode(cityCode);
			param.setProject(projectInfo);

			CarInfoParam carInfoParam = new CarInfoParam();
			// carType must hold at least three comma-separated parts. For example, "A,B,C" gives
			// type A, series B and model C, while fewer parts throw when index 1 or 2 is read.
			String[] carTypes = carInfo.getCarType().split(",");
			carInfoParam.setCarType(carTypes[0]);
			carInfoParam.setCarSeries(carTypes[1]);
			carInfoParam.setCarModel(carTypes[2]);
			carInfoParam.setCarEvaluateId(carInfo.getCarEvaluateId());

			carInfoParam.setColor(carInfo.getColorName());
			carInfoParam.setCarType3(carInfo.getCarOption());

			if(TextUtils.equals("2",carOption)){
				carInfoParam.setRegistryDate(carInfo.getRegDate());
				carInfoParam.setLicenseDate(carInfo.getUpDate());
				carInfoParam.setKilometer(carInfo.getKilometer());
				// Only the fields stored in carDriving need it. Registration date, license date
				// and kilometre come from carInfo and are sent even when carDriving is null.
				if(carDriving != null){
					carInfoParam.setChasisNum(carDriving.getCarCode());
					carInfoParam.setMotorNum(carDriving.getEngineNo());
					carInfoParam.setLicenseNo(carDriving.getCarIdCard());
					carInfoParam.setVehicleType(carDriving.getCarType());
					carInfoParam.setOwner(carDriving.getCarUser());
					carInfoParam.setAddress(carDriving.getAddress());
					carInfoParam.setModel(carDriving.getPpType());
					carInfoParam.setIssueDate(carDriving.getIssueDate());
					carInfoParam.setUseCharacter(carDriving.getUseType());
				}
			}
			// Driver fields are copied unchecked from orderUserDriver. A placeholder made by the
			// receiver passes null for all of them.
			carInfoParam.setDriverName(orderUserDriver.getName());
			carInfoParam.setDriverType(orderUserDriver.getDriverTypeId());
			carInfoParam.setDriverCode(orderUserDriver.getDriverCode());
			carInfoParam.setDriverLimit(orderUserDriver.getDateLimit());
			carInfoParam.setDriverRecord(orderUserDriver.getDocCode());
			carInfoParam.setApplyDate(orderUserDriver.getApplyDate());
			carInfoParam.setRelationNotice(orderUserDriver.getRelationId());
			param.setCar(carInfoParam);

			ApiProductInfoParam apiProduct = new ApiProductInfoParam();

			// The sell price takes the product's level id and the rebate takes its rebate id. Both
			// stay null when the product record had neither levelid/levelId nor rebateId.
			apiProduct.setSellPrice(productInfo.getLevelId());
			apiProduct.setRebate(productInfo.getRebateId());
			apiProduct.setProductCode(productInfo.getProductId());
			apiProduct.setInvoiceMoney(productInfo.getPrice());
			apiProduct.setCapitalSource(productInfo.getCapitalSource());
			apiProduct.setGPSFeeCode(productInfo.getGPSFeeCode());
			apiProduct.setDownPayment(productInfo.getPaymentId());
			apiProduct.setRepaymentTypeDesc(productInfo.getPayTypeName());
			apiProduct.setRepaymentType(productInfo.getPayTypeId());
			apiProduct.setIsBoutiquDesc("是");

			// The four product amounts checked below are required. An empty one shows a prompt and
			// returns before anything is sent, and a non-numeric one throws inside new BigDecimal.
			if(TextUtils.isEmpty(productInfo.getJpName())){
				ToastView.show("请完善，产品信息_精品费用");
				return;
			}
			apiProduct.setBoutuqueMoney(new BigDecimal(productInfo.getJpName()));
			// The boutique flag is always sent as "1" with the description "是". The amount itself
			// comes from jpName just above.
			apiProduct.setIsBoutuque("1");
			apiProduct.setIsInsuranceDesc(productInfo.getInsuranceName());
			apiProduct.setIsInsurance(productInfo.getInsuranceId());
			apiProduct.setInsuranceMoney(new BigDecimal("0"));
			apiProduct.setFirstMoney(productInfo.getFirstMoney());
			apiProduct.setName(productInfo.getProductName());
			apiProduct.setAccountTerm(productInfo.getTimeLimitId());
			apiProduct.setAccountTermDesc(productInfo.getTimeLimitName());

			if(TextUtils.isEmpty(productInfo.getFirstPayMoney())){
				ToastView.show("请完善，产品信息_首期还款额");
				return;
			}
			apiProduct.setFirstPlanMoney(new BigDecimal(productInfo.getFirstPayMoney()));

			if(TextUtils.isEmpty(productInfo.getMonthMoney())){
				ToastView.show("请完善，产品信息_月供金额");
				return;
			}
			apiProduct.setMonthProvideMoney(new BigDecimal(productInfo.getMonthMoney()));
			// The GPS flag description is fixed like the boutique one. Only the amount varies, and
			// it is taken from gpsMoney.
			apiProduct.setIsGPSDesc("是");

			if(TextUtils.isEmpty(productInfo.getGpsMoney())){
				ToastView.show("请完善，产品信息_平台管理费");
				return;
			}
			apiProduct.setGPSMoney(new BigDecimal(productInfo.getGpsMoney()));


			param.setApiProduct(apiProduct);

			// Contacts are appended in a fixed order: the family member (unless sent as spouse),
			// the work contact, the guarantor when there is one, then the driver.
			List<LinkManParam> linkMankLst = new LinkedList<>();

			List<PersonInfoParam> personLst = new LinkedList<>();
			// The applicant is the first person, with relate type "1". Identity fields come from
			// the order's ID card data, and residence fields come from orderUser.
			PersonInfoParam currentUser = new PersonInfoParam();
			currentUser.setRelateType("1");
			currentUser.setName(orderInfo.getIdCardName());
			currentUser.setSex(orderInfo.getIdCardSex());
			currentUser.setBirthday(orderInfo.getIdCardBirthday());
			currentUser.setRegionAddress(orderInfo.getIdCardAddress());
			currentUser.setIDE(orderInfo.getIdCardCode());
			currentUser.setNation(orderInfo.getIdCardNation());
			currentUser.setOrgainzation(orderInfo.getIdCardOrg());
			currentUser.setEduce(orderUser.getEduId());
			currentUser.setLimit(orderInfo.getIdCardDate());

			currentUser.setMarriage(orderUser.getMarriageId());
			// cityId is stored as "province,city". For example, "P1,C1" gives province P1 and city
			// C1, and a value with no comma throws at index 1.
			String cityId = orderUser.getCityId();
			currentUser.setHouseProvinceId(cityId.split(",")[0]);
			currentUser.setHouseCityId(cityId.split(",")[1]);
			currentUser.setHouseAreaId(orderUser.getAreaId());
			currentUser.setHouseaddress(orderUser.getAddress());
			currentUser.setHousedate(orderUser.getLiveMonth());
			currentUser.setPowerful(orderUser.getJuId());
			currentUser.setHousetel(orderUser.getHouseTel());

			currentUser.setHandset(orderInfo.getPhone());
			currentUser.setStandbyHandSet(orderUser.getStandbyHandSet());
			currentUser.setWorkunit(orderUserWork.getWorkName());
			currentUser.setWorkunittype(orderUserWork.getWorkNatureId());
			// The job type is set only when present, which matches findCloudWork reading workJobId
			// only when it is not null.
			if(!TextUtils.isEmpty(orderUserWork.getWorkJobId())){
				currentUser.setJobType(orderUserWork.getWorkJobId());
			}
			currentUser.setWorkindustry(orderUserWork.getWorkTypeId());
			currentUser.setWorkunitAreaId(orderUserWork.getWorkAreaId());
			// The work city uses the same "province,city" form, so index 1 is the city and index 0
			// the province.
			String workCity = orderUserWork.getWorkCityId();
			currentUser.setWorkunitCityId(workCity.split(",")[1]);
			currentUser.setWorkunitProvinceId(workCity.split(",")[0]);
			currentUser.setUnitaddress(orderUserWork.getWorkAddress());
			currentUser.setUnittel(orderUserWork.getWorkTel());
			currentUser.setWorkage(orderUserWork.getWorkMonth());
			currentUser.setIncomeofmonth(orderUserWork.getWorkIncome());
			// Bank card holder name reuses the ID card name rather than any separate holder field.
			currentUser.setBankCard(orderInfo.getBankCard());
			currentUser.setHoldName(orderInfo.getIdCardName());
			currentUser.setHoldBankName(orderInfo.getBankName());
			currentUser.setHoldAddress(orderInfo.getBankAddress());
			currentUser.setGrade(orderInfo.getGrade());
			personLst.add(currentUser);

			// Marriage id "320" or "323" puts the family member into personLst as a second person
			// with relate type "2" and full address and work data. Any other id adds them only as
			// a type "4" contact with name and phones.
			String marriageId = orderUser.getMarriageId();
			if (TextUtils.equals("320",marriageId) || TextUtils.equals("323",marriageId)) {
				PersonInfoParam marriageUser = new PersonInfoParam();
				marriageUser.setRelateType("2");
				// orderUserFamily is not among the sections checked at the top. Both branches rely
				// on findOrderUserFamily or findUserFamily having loaded it.
				marriageUser.setName(orderUserFamily.getName());
				String sex = orderInfo.getIdCardSex();
				// The spouse takes the opposite sex. Any other value is copied unchanged.
				if(TextUtils.equals("男",sex)){
					sex = "女";
				} else if(TextUtils.equals("女",sex)){
					sex = "男";
				}
				marriageUser.setSex(sex);
				// The spouse's marriage value is the family record's relation id, not orderUser's
				// marriage id.
				marriageUser.setIDE(orderUserFamily.getIdCard());
				marriageUser.setNation(orderUserFamily.getNation());
				marriageUser.setEduce(orderUserFamily.getEduId());
				marriageUser.setMarriage(orderUserFamily.getRelationId());

				// Live city, household-register city and work city all use the "province,city"
				// form, and each needs a comma or index 1 throws.
				String familyCityId = orderUserFamily.getLiveCityId();
				marriageUser.setHouseProvinceId(familyCityId.split(",")[0]);
				marriageUser.setHouseCityId(familyCityId.split(",")[1]);
				marriageUser.setHouseAreaId(orderUserFamily.getLiveAreaId());
				marriageUser.setHouseaddress(orderUserFamily.getLiveAddress());

				String houseRegCity = orderUserFamily.getHouseRegCityId();
				marriageUser.setRegisterProvinceId(houseRegCity.split(",")[0]);
				marriageUser.setRegisterCityId(houseRegCity.split(",")[1]);
				marriageUser.setRegisterAreaId(orderUserFamily.getHouseRegAreaId());
				marriageUser.setRegisterAddress(orderUserFamily.getHouseRegAddress());
				// The household-register address is sent both as the register address and as the
				// region address.
				marriageUser.setRegionAddress(orderUserFamily.getHouseRegAddress());

				marriageUser.setHandset(orderUserFamily.getPhone());
				marriageUser.setStandbyHandSet(orderUserFamily.getStandbyHandSet());
				marriageUser.setWorkunit(orderUserFamily.getWorkName());
				marriageUser.setWorkunittype(orderUserFamily.getWorkNatureId());
				marriageUser.setWorkindustry(orderUserFamily.getWorkTypeId());
				marriageUser.setWorkunitAreaId(orderUserFamily.getWorkAreaId());
				String wordCity = orderUserFamily.getWorkCityId();
				marriageUser.setWorkunitProvinceId(wordCity.split(",")[0]);
				marriageUser.setWorkunitCityId(wordCity.split(",")[1]);

				marriageUser.setWorkunitAreaId(orderUserFamily.getWorkAreaId());
				marriageUser.setUnitaddress(orderUserFamily.getWorkAddress());
				marriageUser.setUnittel(orderUserFamily.getWorkTel());
				marriageUser.setWorkage(orderUserFamily.getWorkMonth());
				marriageUser.setIncomeofmonth(orderUserFamily.getWorkIncome());

				// findOrderUserFamily joins the front and back card paths with a comma. The list
				// is rebuilt only when that value is non-empty; otherwise it keeps whatever it
				// already held.
				idCardImg = orderUserFamily.getIdCardImg();
				if(!TextUtils.isEmpty(idCardImg)){
					idCardList.clear();
					String[] docs = idCardImg.split(",");
					for(String doc : docs){
						idCardList.add(doc);
					}
				}
				personLst.add(marriageUser);
			} else {
				LinkManParam linkManParam = new LinkManParam();
				linkManParam.setName(orderUserFamily.getName());
				linkManParam.setType("4");
				linkManParam.setHandset(orderUserFamily.getPhone());
				linkManParam.setStandbyHandSet(orderUserFamily.getStandbyHandSet());
				linkManParam.setRelationNotice(orderUserFamily.getRelationId());

				linkMankLst.add(linkManParam);
			}

			param.setPersonLst(personLst);

			// The work contact is always added as type "2", even when findCloudUserWorkContacts
			// could not load one.
			LinkManParam linkManParam = new LinkManParam();
			linkManParam.setName(orderUserWorkContacts.getName());
			linkManParam.setType("2");
			linkManParam.setHandset(orderUserWorkContacts.getPhone());
			linkManParam.setRelationNotice(orderUserWorkContacts.getRelationId());
			linkMankLst.add(linkManParam);

			// Only a guarantee value of exactly "是" adds the guarantor, as a type "1" contact
			// built from orderUserDutyInfo. Its city uses the same "province,city" form.
			String guarantee = orderUserWorkContacts.getGuarantee();
			if (TextUtils.equals("是",guarantee)) {
				LinkManParam dbManParam = new LinkManParam();
				dbManParam.setName(orderUserDutyInfo.getName());
				dbManParam.setIDE(orderUserDutyInfo.getIdCard());
				dbManParam.setHandset(orderUserDutyInfo.getPhone());
				dbManParam.setStandbyHandSet(orderUserDutyInfo.getStandbyHandSet());
				String dutyCity = orderUserDutyInfo.getCityId();

				dbManParam.setHouseProvinceId(dutyCity.split(",")[0]);
				dbManParam.setHouseCityId(dutyCity.split(",")[1]);
				dbManParam.setHouseAreaId(orderUserDutyInfo.getAreaId());
				dbManParam.setHouseAddress(orderUserDutyInfo.getLiveAddress());
				dbManParam.setRelationNotice(orderUserDutyInfo.getRelationId());
				dbManParam.setType("1");
				linkMankLst.add(dbManParam);
			}

			// The driver is always listed as a type "3" contact, with name and relation only.
			LinkManParam driverManParam = new LinkManParam();
			driverManParam.setType("3");
			driverManParam.setName(orderUserDriver.getName());
			driverManParam.setRelationNotice(orderUserDriver.getRelationId());
			linkMankLst.add(driverManParam);
			param.setLinkMankLst(linkMankLst);

			// The POS block repeats the company id already sent as the project's posCode.
			PosInfoParam posDTO = new PosInfoParam();
			posDTO.setPosCode(orderInfo.getCompanyId());
			param.setPosDTO(posDTO);

			// The upload list starts with the applicant's ID card front and back. These URLs are
			// sent as stored, with no location fields.
			List<UploadParam> lst = new LinkedList<>();
			UploadParam uploadParam = new UploadParam();
			uploadParam.setType("SFZXX");
			uploadParam.setTypeName("身份证");
			uploadParam.setCategory("SQRSFZ");
			uploadParam.setCategoryName("申请人身份证");
			uploadParam.setDirection("front");
			uploadParam.setFileUrl(orderInfo.getIdCardFrontImg());
			lst.add(uploadParam);

			UploadParam uploadParam2 = new UploadParam();
			uploadParam2.setType("SFZXX");
			uploadParam2.setTypeName("身份证");
			uploadParam2.setCategory("SQRSFZ");
			uploadParam2.setCategoryName("申请人身份证");
			uploadParam2.setDirection("back");
			uploadParam2.setFileUrl(orderInfo.getIdCardBackImg());
			lst.add(uploadParam2);

			//银行卡照片可能为空
			String bankCardImg = orderInfo.getBankCardImg();
			// Both this block and the next test the front path. The back image is therefore added
			// exactly when the front one is, whatever the back path holds.
			if(!TextUtils.isEmpty(bankCardImg)){
				UploadParam uploadParam3 = new UploadParam();
				uploadParam3.setType("YHKXX");
				uploadParam3.setTypeName("银行卡信息");
				uploadParam3.setCategory("SQRYHK");
				uploadParam3.setCategoryName("申请人银行卡");
				uploadParam3.setDirection("front");
				uploadParam3.setFileUrl(orderInfo.getBankCardImg());
				lst.add(uploadParam3);
			}

			if(!TextUtils.isEmpty(bankCardImg)){
				UploadParam uploadParam4 = new UploadParam();
				uploadParam4.setType("YHKXX");
				uploadParam4.setTypeName("银行卡信息");
				uploadParam4.setCategory("SQRYHK");
				uploadParam4.setCategoryName("申请人银行卡");
				uploadParam4.setDirection("back");
				uploadParam4.setFileUrl(orderInfo.getBankCardBackImg());
				lst.add(uploadParam4);
			}

			//车辆图片
			if (TextUtils.equals("2",carOption)) {
				// The license image is added only when a license record was parsed, even for
				// carOption "2".
				if(carDriving != null){
					UploadParam xszUploadParam = new UploadParam();
					xszUploadParam.setType("XSZ");
					xszUploadParam.setTypeName("行驶证");
					xszUploadParam.setCategory("XSZ2");
					xszUploadParam.setCategoryName("行驶证");
					xszUploadParam.setFileUrl(carDriving.getImg());
					lst.add(xszUploadParam);
				}

				// videoImg holds the 17 fixed slots built by findCloudCar. Splitting with limit -1
				// keeps empty slots, so positions stay aligned: "a,,c" gives three slots with an
				// empty middle one.
				if (!carInfo.getVideoImg().isEmpty()) {
					String[] videoFiles = carInfo.getVideoImg().split(",", -1);
					UploadParam xszUploadParam0 = new UploadParam();
					xszUploadParam0.setType("ESCYX");
					xszUploadParam0.setTypeName("二手车影像");
					xszUploadParam0.setCategory("ZQ");
					xszUploadParam0.setCategoryName("正前");
					// Slots 0 to 15 map to fixed categories in this order. An empty slot, or one
					// without lat, lng and address, makes addToImage throw with this item's type
					// and category names.
					addToImage(lst, xszUploadParam0, videoFiles[0], true);

					UploadParam xszUploadParam1 = new UploadParam();
					xszUploadParam1.setType("ESCYX");
					xszUploadParam1.setTypeName("二手车影像");
					xszUploadParam1.setCategory("ZQ45");
					xszUploadParam1.setCategoryName("左前45°");
					addToImage(lst, xszUploadParam1, videoFiles[1], true);

					UploadParam xszUploadParam2 = new UploadParam();
					xszUploadParam2.setType("ESCYX");
					xszUploadParam2.setTypeName("二手车影像");
					xszUploadParam2.setCategory("ZCQP");
					xszUploadParam2.setCategoryName("左侧前排");
					addToImage(lst, xszUploadParam2, videoFiles[2], true);

					UploadParam xszUploadParam3 = new UploadParam();
					xszUploadParam3.setType("ESCYX");
					xszUploadParam3.setTypeName("二手车影像");
					xszUploadParam3.setCategory("CLYBT");
					xszUploadParam3.setCategoryName("车辆仪表台");
					addToImage(lst, xszUploadParam3, videoFiles[3], true);

					UploadParam xszUploadParam5 = new UploadParam();
					xszUploadParam5.setType("ESCYX");
					xszUploadParam5.setTypeName("二手车影像");
					xszUploadParam5.setCategory("ZCHP");
					xszUploadParam5.setCategoryName("左侧后排");
					addToImage(lst, xszUploadParam5, videoFiles[4], true);

					UploadParam xszUploadParam6 = new UploadParam();
					xszUploadParam6.setType("ESCYX");
					xszUploadParam6.setTypeName("二手车影像");
					xszUploadParam6.setCategory("ZKTQT");
					xszUploadParam6.setCategoryName("中控台全图");
					addToImage(lst, xszUploadParam6, videoFiles[5], true);

					UploadParam xszUploadParam7 = new UploadParam();
					xszUploadParam7.setType("ESCYX");
					xszUploadParam7.setTypeName("二手车影像");
					xszUploadParam7.setCategory("ZH");
					xszUploadParam7.setCategoryName("正后");
					addToImage(lst, xszUploadParam7, videoFiles[6], true);

					UploadParam xszUploadParam8 = new UploadParam();
					xszUploadParam8.setType("ESCYX");
					xszUploadParam8.setTypeName("二手车影像");
					xszUploadParam8.setCategory("YH45");
					xszUploadParam8.setCategoryName("右后45°");
					addToImage(lst, xszUploadParam8, videoFiles[7], true);

					UploadParam xszUploadParam9 = new UploadParam();
					xszUploadParam9.setType("ESCYX");
					xszUploadParam9.setTypeName("二手车影像");
					xszUploadParam9.setCategory("FDJCQJ");
					xszUploadParam9.setCategoryName("发动机舱全景");
					addToImage(lst, xszUploadParam9, videoFiles[8], true);

					UploadParam xszUploadParam10 = new UploadParam();
					xszUploadParam10.setType("ESCYX");
					xszUploadParam10.setTypeName("二手车影像");
					xszUploadParam10.setCategory("SQLTX");
					xszUploadParam10.setCategoryName("上前横梁特写");
					addToImage(lst, xszUploadParam10, videoFiles[9], true);

					UploadParam xszUploadParam11 = new UploadParam();
					xszUploadParam11.setType("ESCYX");
					xszUploadParam11.setTypeName("二手车影像");
					xszUploadParam11.setCategory("ZQJ");
					xszUploadParam11.setCategoryName("左前角");
					addToImage(lst, xszUploadParam11, videoFiles[10], true);

					UploadParam xszUploadParam12 = new UploadParam();
					xszUploadParam12.setType("ESCYX");
					xszUploadParam12.setTypeName("二手车影像");
					xszUploadParam12.setCategory("YQJ");
					xszUploadParam12.setCategoryName("右前角");
					addToImage(lst, xszUploadParam12, videoFiles[11], true);

					UploadParam xszUploadParam13 = new UploadParam();
					xszUploadParam13.setType("ESCYX");
					xszUploadParam13.setTypeName("二手车影像");
					xszUploadParam13.setCategory("ZHJ");
					xszUploadParam13.setCategoryName("左后角");
					addToImage(lst, xszUploadParam13, videoFiles[12], true);

					UploadParam xszUploadParam14 = new UploadParam();
					xszUploadParam14.setType("ESCYX");
					xszUploadParam14.setTypeName("二手车影像");
					xszUploadParam14.setCategory("YHJ");
					xszUploadParam14.setCategoryName("右后角");
					addToImage(lst, xszUploadParam14, videoFiles[13], true);

					UploadParam xszUploadParam15 = new UploadParam();
					xszUploadParam15.setType("ESCYX");
					xszUploadParam15.setTypeName("二手车影像");
					xszUploadParam15.setCategory("HBXDB");
					xszUploadParam15.setCategoryName("后备箱底部");
					addToImage(lst, xszUploadParam15, videoFiles[14], true);

					UploadParam xszUploadParam16 = new UploadParam();
					xszUploadParam16.setType("ESCYX");
					xszUploadParam16.setTypeName("二手车影像");
					xszUploadParam16.setCategory("CLMP");
					xszUploadParam16.setCategoryName("车辆铭牌");
					addToImage(lst, xszUploadParam16, videoFiles[15], true);

					// Slot 16 is the only optional one. It is skipped when empty or when it holds
					// the literal text "null".
					String rchy = videoFiles[16];
					if (!TextUtils.isEmpty(rchy) && !"null".equals(rchy)) {
						UploadParam xszUploadParam17 = new UploadParam();
						xszUploadParam17.setType("ESCYX");
						xszUploadParam17.setTypeName("二手车影像");
						xszUploadParam17.setCategory("RCHY");
						xszUploadParam17.setCategoryName("人车合影");
						addToImage(lst, xszUploadParam17, videoFiles[16], true);
					}
				}

				//其他照片
				String otherImg = carInfo.getVideoOtherImg();
				Logger.d("提交的其他图片"+otherImg);
				// Each image after the 17 fixed slots becomes its own OTHER2 item and also needs
				// location fields.
				if (!TextUtils.isEmpty(otherImg)) {
					String[] others = otherImg.split(",");
					for (String img : others) {
						UploadParam xszUploadParam = new UploadParam();
						xszUploadParam.setType("ESCYX");
						xszUploadParam.setTypeName("二手车影像");
						xszUploadParam.setCategory("OTHER2");
						xszUploadParam.setCategoryName("其他");
						addToImage(lst, xszUploadParam, img, true);
					}
				}

				//车辆登记证
				String bookImg = carInfo.getBookImg();
				// Registration book entries also go through addToImage with location. The fileUrl
				// set first is overwritten by addToImage with the same URL part.
				if (!TextUtils.isEmpty(bookImg)) {
					String[] imgs = bookImg.split(",");
					for (String img : imgs) {
						UploadParam xszUploadParam = new UploadParam();
						xszUploadParam.setType("CLDJZ");
						xszUploadParam.setTypeName("车辆登记证");
						xszUploadParam.setCategory("CLDJZ2");
						xszUploadParam.setCategoryName("车辆登记证");
						String imgUrl = img.split("\\|")[0];
						xszUploadParam.setFileUrl(imgUrl);
						addToImage(lst, xszUploadParam, img, true);
					}
				}
			}

			//信用信息采集及查询授权书
			if(!householdList.isEmpty()){
				// This picker list and those that follow, except the last, send only the part
				// before the first |, with no location. Bare URLs and full entries both work.
				for(String img : householdList){
					UploadParam cardUploadParam = new UploadParam();
					cardUploadParam.setType("XYXXCJJCXSQS");
					cardUploadParam.setTypeName("信用信息采集及查询授权书");
					cardUploadParam.setCategory("XYXXCJJCXSQS2");
					cardUploadParam.setCategoryName("信用信息采集及查询授权书");
					cardUploadParam.setFileUrl(img.split("\\|")[0]);
					lst.add(cardUploadParam);
				}
			}

			//婚姻证明材料
			if(!marriageList.isEmpty()){
				for(String img : marriageList){
					UploadParam cardUploadParam = new UploadParam();
					cardUploadParam.setType("HYZMCL");
					cardUploadParam.setTypeName("婚姻证明材料");
					cardUploadParam.setCategory("JHZ");
					// The marriage list is always sent under the certificate category, whatever
					// kind of proof was picked.
					cardUploadParam.setCategoryName("结婚证");
					cardUploadParam.setFileUrl(img.split("\\|")[0]);
					lst.add(cardUploadParam);
				}
			}

			//收入证明材料
			if(!incomeList.isEmpty()){
				for(String img : incomeList){
					UploadParam cardUploadParam = new UploadParam();
					cardUploadParam.setType("SRZMCL");
					cardUploadParam.setTypeName("收入证明材料");
					cardUploadParam.setCategory("SRZM");
					cardUploadParam.setCategoryName("收入证明");
					cardUploadParam.setFileUrl(img.split("\\|")[0]);
					lst.add(cardUploadParam);
				}
			}

			//银行流水
			if(!bankList.isEmpty()){
				for(String img : bankList){
					UploadParam cardUploadParam = new UploadParam();
					cardUploadParam.setType("YHLS");
					cardUploadParam.setTypeName("银行流水");
					cardUploadParam.setCategory("YHLS2");
					cardUploadParam.setCategoryName("银行流水");
					cardUploadParam.setFileUrl(img.split("\\|")[0]);
					lst.add(cardUploadParam);
				}
			}

			//房产证明材料
			if(!houseList.isEmpty()){
				for(String img : houseList){
					UploadParam cardUploadParam = new UploadParam();
					cardUploadParam.setType("FCZMCL");
					cardUploadParam.setTypeName("房产证明材料");
					cardUploadParam.setCategory("FCZM2");
					cardUploadParam.setCategoryName("房产证明");
					cardUploadParam.setFileUrl(img.split("\\|")[0]);
					lst.add(cardUploadParam);
				}
			}

			//驾照
			UploadParam xszUploadParam = new UploadParam();
			// The license front and back are always added, using the paths from the driver record
			// even when those are null.
			xszUploadParam.setType("JZ");
			xszUploadParam.setTypeName("驾照");
			xszUploadParam.setCategory("JZ2");
			xszUploadParam.setCategoryName("驾照");
			xszUploadParam.setDirection("front");
			xszUploadParam.setFileUrl(orderUserDriver.getFrontImg());
			lst.add(xszUploadParam);

			//驾照
			UploadParam jzUploadParam = new UploadParam();
			jzUploadParam.setType("JZ");
			jzUploadParam.setTypeName("驾照");
			jzUploadParam.setCategory("JZ2");
			jzUploadParam.setCategoryName("驾照");
			jzUploadParam.setDirection("back");
			jzUploadParam.setFileUrl(orderUserDriver.getBackImg());
			lst.add(jzUploadParam);

			//用户上半身照
			if(!TextUtils.isEmpty(orderInfo.getUserImg())){
				UploadParam sbsUploadParam = new UploadParam();
				sbsUploadParam.setType("KHSBSZ");
				sbsUploadParam.setTypeName("客户上半身照");
				sbsUploadParam.setCategory("KHSBSZ2");
				sbsUploadParam.setCategoryName("客户上半身照");
				addToImage(lst,sbsUploadParam,orderInfo.getUserImg(),true);
			}

			//家访照片
			if(!jfList.isEmpty()){
				for(String img : jfList){
					UploadParam cardUploadParam = new UploadParam();
					cardUploadParam.setType("JFZP");
					cardUploadParam.setTypeName("家访照片");
					cardUploadParam.setCategory("JFZP2");
					cardUploadParam.setCategoryName("家访照片");
					cardUploadParam.setFileUrl(img.split("\\|")[0]);
					lst.add(cardUploadParam);
				}
			}

			//其他资料
			if(!otherList.isEmpty()){
				for(String img : otherList){
					UploadParam cardUploadParam = new UploadParam();
					cardUploadParam.setType("OTHER");
					cardUploadParam.setTypeName("其他");
					cardUploadParam.setCategory("OTHER2");
					cardUploadParam.setCategoryName("其他");
					cardUploadParam.setFileUrl(img.split("\\|")[0]);
					lst.add(cardUploadParam);
				}
			}

			//配偶身份证
			if(!idCardList.isEmpty()){
				// Spouse card images share the applicant's SFZXX type and differ only in category.
				// They are sent only when the spouse branch filled idCardList.
				for(String img : idCardList){
					UploadParam cardUploadParam = new UploadParam();
					cardUploadParam.setType("SFZXX");
					cardUploadParam.setTypeName("配偶身份证");
					cardUploadParam.setCategory("POSFZ");
					cardUploadParam.setCategoryName("配偶身份证");
					cardUploadParam.setFileUrl(img.split("\\|")[0]);
					lst.add(cardUploadParam);
				}
			}

			//车架号与身份证合影
			if(!xykList.isEmpty()){
				// These entries go through addToImage with address info, so each must be
				// "url|lat|lng|address".
				for(String img : xykList){
					UploadParam cardUploadParam = new UploadParam();
					cardUploadParam.setType("CJHYSFZHY");
					cardUploadParam.setTypeName("车架号与身份证合影");
					cardUploadParam.setCategory("CJHYSFZHY2");
					cardUploadParam.setCategoryName("车架号与身份证合影");
					addToImage(lst, cardUploadParam, img,true);
				}
			}

			param.setLst(lst);
			requestObject.setParam(param);

			showProgressDialog("正在提交..");
			// The progress dialog shown above is dismissed in both callbacks. The request object
			// is fully built before this point, so a build error never reaches the network.
			HttpTool.getInstance().post(requestObject, URLConfig.URL_1019, new HttpTool.HttpCallBack<ReportAddResponseObject>() {
				@Override
				public void onSuccess(ReportAddResponseObject info) {
					dismissProgressDialog();
					ToastView.show("报单提交成功");
					// The draft is deleted and the page closed only when the cached flag is
					// missing or equals ORDERSUBMIT_CLOSE. Any other flag leaves the draft and
					// this page open after a successful submit.
					String deleteCloud = aCache.getAsString(CacheConfig.ORDERSUBMIT);
					if(TextUtils.isEmpty(deleteCloud) || CacheConfig.ORDERSUBMIT_CLOSE.equals(deleteCloud)){
						updateOrderState();
					}
				}

				@Override
				public void onError(ReportAddResponseObject info) {
					dismissProgressDialog();
					// Shows the server's message. submitState is not touched here, so a later
					// checkData starts a fresh attempt.
					ToastView.show(info.getMessage());
				}
			});

		} catch (Exception e){
			// The exception's own message is shown only when it carries addToImage's marker, which
			// names the failing image category.
			if(e.getMessage().contains("图片信息错误")){
				ToastView.show(e.getMessage());
			} else {
				ToastView.show("系统参数错误");
			}
			Logger.e("报单错误:" + e.getMessage() +"type:" + e);
		}
	}

	/**
	 * Splits "url|lat|lng|address" into the upload item and appends it. For example,
	 * "p.jpg|30.1|120.2|Road 5" gives url p.jpg, lat 30.1, lng 120.2 and address "Road 5"; with
	 * addressInfo false only the URL is used. Any failure, such as a bare "p.jpg" or a non-numeric
	 * latitude, is rethrown with the item's type and category names plus the marker submitData's
	 * catch looks for, and the item is not added.
	 */
	private void addToImage(List<UploadParam> lst, UploadParam uploadParam,String videoFile,boolean addressInfo) throws Exception{
		try {
			uploadParam.setFileUrl(videoFile.split("\\|")[0]);
			if(addressInfo){
				uploadParam.setLbslat(new BigDecimal(videoFile.split("\\|")[1]));
				uploadParam.setLbslng(new BigDecimal(videoFile.split("\\|")[2]));
				// Limit -1 keeps a trailing empty field, so "p.jpg|30.1|120.2|" yields an empty
				// address instead of an index error.
				uploadParam.setAddress(videoFile.split("\\|", -1)[3]);
				// The shooting date is always sent empty. Only position and address come from the
				// entry.
				uploadParam.setShootingDate("");
			}
			lst.add(uploadParam);
		} catch (Exception e){
			String typeName = uploadParam.getTypeName();
			String categoryName = uploadParam.getCategoryName();
			throw new Exception(typeName+categoryName+"图片信息错误！",e);
		}

	}

	/**
	 * 删除云存储中的订单暂存并关闭页面
	 */
	private void updateOrderState(){
		// Deletes this order's draft. onError does nothing, so a failed delete leaves this page
		// open and shows no message.
		CloudStoreHttp.newInstance().delete(orderId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onSuccess(String msg, List<String> data) {
             	// On success, closes AddOrderActivity and then this page.
             	AddOrderActivity.closeActivity(PerfectUserActivity.this);
             	finish();
            }
        });
	}

	/**
	 * 保存图片资料并暂存到云存储
	 */
	private void saveToDB() {
		// Copies the eight picker lists, the phone and the note into orderUserDoc, creating it
		// first when no draft was loaded, then uploads it with cloudSave. orderUserDoc must exist
		// before setData, which writes into it.
		String phone = phoneView.getText().toString();
		if(orderUserDoc == null){
			orderUserDoc = new OrderUserDoc();
			orderUserDoc.setOrderId(orderId);

			setData(householdList, 0);
			setData(marriageList, 1);
			setData(incomeList, 2);
			setData(bankList,3);
			setData(houseList,4);
			setData(jfList,5);
			setData(otherList,6);
			setData(xykList,7);
			orderUserDoc.setPhone(phone);
			orderUserDoc.setNotes(note);

		} else {
			setData(householdList, 0);
			setData(marriageList, 1);
			setData(incomeList, 2);
			setData(bankList,3);
			setData(houseList,4);
			setData(jfList,5);
			setData(otherList,6);
			setData(xykList,7);
			orderUserDoc.setPhone(phone);
			orderUserDoc.setNotes(note);
			orderUserDoc.setOrderId(orderId);
		}
		// Every call sends the whole draft, so the last save wins over any earlier one for the
		// same order.
		cloudSave();
	}

	private void setData(ArrayList<String> list,int index){
		// Joins the entries unchanged, separated by commas, into the field chosen by index 0 to 7.
		// For example, ["a|1|2|x", "b"] becomes "a|1|2|x,b", and an empty list gives "", which
		// clears that field.
		StringBuilder doc = new StringBuilder();
		for(int i = 0; i < list.size();i++){
			doc.append(list.get(i));
			// No comma follows the last entry, so the string splits back into exactly the same
			// entries.
			if(i < list.size() - 1){
				doc.append(",");
			}
		}
		// Any index other than 0 to 7 builds the string and writes nothing.
		if(index == 0){
			orderUserDoc.setHouseRegDoc(doc.toString());
		} else if(index == 1) {
			orderUserDoc.setMarriageDoc(doc.toString());
		} else if(index == 2) {
			orderUserDoc.setIncomeDoc(doc.toString());
		} else if(index == 3) {
			orderUserDoc.setBankDoc(doc.toString());
		} else if(index == 4) {
			orderUserDoc.setHomeDoc(doc.toString());
		} else if(index == 5){
			orderUserDoc.setJfDoc(doc.toString());
		} else if(index == 6){
			orderUserDoc.setOtherDoc(doc.toString());
		} else if(index == 7){
			orderUserDoc.setXykDoc(doc.toString());
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled, so a cancelled child page leaves lists and labels as they
		// were. A non-empty result is saved to the draft at once; an empty one only clears the
		// label and is stored at the next save.
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK){
			switch(requestCode){
				case 1002:
					// The old label is read before the change so the selector log can record both
					// the old and new text.
					String house = householdView.getText().toString();
					// clear plus addAll keeps the same list object, for 1002 to 1006.
					householdList.clear();
					householdList.addAll(data.getStringArrayListExtra("list"));
					if(!householdList.isEmpty()){
						saveToDB();
						householdView.setText("已完善");
					} else {
						householdView.setText("");
					}
					String houseNew = householdView.getText().toString();
					LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "信用信息采集及查询授权书", house, houseNew);
					break;
				case 1003:
					String marriage = marriageView.getText().toString();
					marriageList.clear();
					marriageList.addAll(data.getStringArrayListExtra("list"));
					if(!marriageList.isEmpty()){
						saveToDB();
						marriageView.setText("已完善");
					} else {
						marriageView.setText("");
					}
					String marriageNew = marriageView.getText().toString();
					LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "婚姻证明材料", marriage, marriageNew);
					break;
				case 1004:
					incomeList.clear();
					incomeList.addAll(data.getStringArrayListExtra("list"));
					if(!incomeList.isEmpty()){
						saveToDB();
						incomeView.setText("已完善");
					} else {
						incomeView.setText("");
					}
					break;
				case 1005:
					String bank = bankView.getText().toString();
					bankList.clear();
					bankList.addAll(data.getStringArrayListExtra("list"));
					if (!bankList.isEmpty()) {
						saveToDB();
						bankView.setText("已完善");
					} else {
						bankView.setText("");
					}
					String bankNew = bankView.getText().toString();
					LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "银行流水", bank, bankNew);
					break;
				case 1006:
					houseList.clear();
					houseList.addAll(data.getStringArrayListExtra("list"));
					if (!houseList.isEmpty()) {
						saveToDB();
						houseView.setText("已完善");
					} else {
						houseView.setText("");
					}
					break;
				case 1007:
					String jf = jfView.getText().toString();
					// Unlike 1002 to 1006, this replaces the list object with the returned one.
					// Later reads in submitData and saveToDB use the new object.
					jfList = data.getStringArrayListExtra("list");
					if (!jfList.isEmpty()) {
						saveToDB();
						jfView.setText("已完善");
					} else {
						jfView.setText("");
					}
					String jfNew = jfView.getText().toString();
					LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "家访照片", jf, jfNew);
					break;
				case 1008:
					String other = otherView.getText().toString();
					otherList = data.getStringArrayListExtra("list");
					if (!otherList.isEmpty()) {
						saveToDB();
						otherView.setText("已完善");
					} else {
						otherView.setText("");
					}
					String otherNew = otherView.getText().toString();
					LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "其他", other, otherNew);
					break;
				case 1009:
					String noteStr = noteView.getText().toString();
					// note can become null when the extra is missing. The label is then cleared
					// and the value is sent as the remark on the next save.
					note = data.getStringExtra("note");
					if (!TextUtils.isEmpty(note)) {
						noteView.setText("已添加");
						saveToDB();
					} else {
						noteView.setText("");
					}
					String noteNew = noteView.getText().toString();
					LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "备注", noteStr, noteNew);
					break;
				case 1010:
					String xykStr = xykView.getText().toString();
					xykList = data.getStringArrayListExtra("list");
					if(!xykList.isEmpty()){
						saveToDB();
						xykView.setText("已完善");
					} else {
						xykView.setText("");
					}
					String xykStrNew = xykView.getText().toString();
					LogsUtil.selectorLog(PAGE_CODE, PAGE_TITLE, "车架号与身份证合影", xykStr, xykStrNew);
					break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registration in onCreate, so broadcasts stop reaching this page once it is
		// destroyed.
		unregisterReceiver(receiver);
	}


	/**
	 * Created in each onStart and closed in the next onStop. Each visible period of the page
	 * produces one page log.
	 */
	private CarHomeLogEntity logEntity;

	@Override
	protected void onStart() {
		super.onStart();
		logEntity = LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,"ADD_ORDER");
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Relies on onStart having run first to create logEntity.
		logEntity.endTime(System.currentTimeMillis());
		CarHomeLogsFactory.newInstance().submitLog(logEntity);
	}

	/**
	 * Shared between beforeTextChanged and afterTextChanged for one edit: the moment the edit
	 * began and the text before it.
	 */
	private long time;
	private String oldVal;
	/**
	 * 文本框文本变化事件
	 */
	private void initTextChangeEvent(){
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
				// Logs every change to the field, including text set by showCloudData, with the
				// time taken before the change.
				LogsUtil.inputLog(PAGE_CODE,PAGE_TITLE,"推荐人手机号",oldVal,s.toString(),time);
			}
		});
	}


	/**
	 * Marks sections complete from broadcasts. It creates an empty object only when none is
	 * loaded, which is enough for submitData's null checks but carries no field values. A later
	 * load replaces it when the record exists.
	 */
	private class PerfectUserReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if(TextUtils.equals(PERFECT_USER,action)){
				if(orderUser == null){
					orderUser = new OrderUser();
				}

				// The label change and its log run through the handler so they happen on the main
				// thread after onReceive returns.
				handler.post(new Runnable() {
					@Override
					public void run() {
						String info = userInfoView.getText().toString();
						LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"客户信息",info,"已完善");
						userInfoView.setText("已完善");
					}
				});
			} else if(TextUtils.equals(PERFECT_USER_WORK,action)){
				if(orderUserWork == null){
					orderUserWork = new OrderUserWork();
				}

				handler.post(new Runnable() {
					@Override
					public void run() {
						String info = workView.getText().toString();
						LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"工作信息",info,"已完善");
						workView.setText("已完善");
					}
				});

			} else if(TextUtils.equals(PERFECT_USER_DRIVER,action)){
				if(orderUserDriver == null){
					orderUserDriver = new OrderUserDriver();
				}

				handler.post(new Runnable() {
					@Override
					public void run() {
						String info = driverView.getText().toString();
						LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"驾驶员信息",info,"已完善");
						driverView.setText("已完善");
					}
				});
			}
		}
	}


	/**
	 * 云存储
	 */
	private void cloudSave(){
		// Serializes orderUserDoc into the JSON draft saved under "15" for this order. Every image
		// field except cjhysfzhyDoc keeps only the URL before the first | of each entry, and
		// entries are joined with "||" instead of commas; findOrderDoc's formatDoc reverses that
		// joining. For example, "a.jpg|30|120|Road,b.jpg" is stored as "a.jpg||b.jpg".
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("uuid",orderUserDoc.getOrderId());

			String houseRegDoc = orderUserDoc.getHouseRegDoc();
			if(!TextUtils.isEmpty(houseRegDoc)){
				String[] parts = houseRegDoc.split(",");
				StringBuilder stringBuilder = new StringBuilder();
				// The separator goes only between parts, so a single entry is stored with no "||"
				// at all.
				for (int i = 0; i < parts.length; i++) {
					stringBuilder.append(parts[i].split("\\|")[0]);
					if (i < parts.length - 1) {
						stringBuilder.append("||");
					}
				}
				houseRegDoc = stringBuilder.toString();
			}
			jsonObject.put("houseRegDoc",houseRegDoc);

			String marriageDoc = orderUserDoc.getMarriageDoc();
			if(!TextUtils.isEmpty(marriageDoc)){
				String[] parts = marriageDoc.split(",");
				StringBuilder stringBuilder = new StringBuilder();
				for (int i = 0; i < parts.length; i++) {
					stringBuilder.append(parts[i].split("\\|")[0]);
					if (i < parts.length - 1) {
						stringBuilder.append("||");
					}
				}
				marriageDoc = stringBuilder.toString();
			}
			jsonObject.put("marriageDoc",marriageDoc);


			String incomeDoc = orderUserDoc.getIncomeDoc();
			if(!TextUtils.isEmpty(incomeDoc)){
				String[] parts = incomeDoc.split(",");
				StringBuilder stringBuilder = new StringBuilder();
				for (int i = 0; i < parts.length; i++) {
					stringBuilder.append(parts[i].split("\\|")[0]);
					if (i < parts.length - 1) {
						stringBuilder.append("||");
					}
				}
				incomeDoc = stringBuilder.toString();
			}
			jsonObject.put("incomeDoc",incomeDoc);

			String bankDoc = orderUserDoc.getBankDoc();
			if(!TextUtils.isEmpty(bankDoc)){
				String[] parts = bankDoc.split(",");
				StringBuilder stringBuilder = new StringBuilder();
				for (int i = 0; i < parts.length; i++) {
					stringBuilder.append(parts[i].split("\\|")[0]);
					if (i < parts.length - 1) {
						stringBuilder.append("||");
					}
				}
				bankDoc = stringBuilder.toString();
			}
			jsonObject.put("bankDoc",bankDoc);

			String homeDoc = orderUserDoc.getHomeDoc();
			if(!TextUtils.isEmpty(homeDoc)){
				String[] parts = homeDoc.split(",");
				StringBuilder stringBuilder = new StringBuilder();
				for (int i = 0; i < parts.length; i++) {
					stringBuilder.append(parts[i].split("\\|")[0]);
					if (i < parts.length - 1) {
						stringBuilder.append("||");
					}
				}
				homeDoc = stringBuilder.toString();
			}
			jsonObject.put("homeDoc",homeDoc);

			String jiafangDoc = orderUserDoc.getJfDoc();
			if(!TextUtils.isEmpty(jiafangDoc)){
				String[] parts = jiafangDoc.split(",");
				StringBuilder stringBuilder = new StringBuilder();
				for (int i = 0; i < parts.length; i++) {
					stringBuilder.append(parts[i].split("\\|")[0]);
					if (i < parts.length - 1) {
						stringBuilder.append("||");
					}
				}
				jiafangDoc = stringBuilder.toString();
			}
			jsonObject.put("jiafangDoc",jiafangDoc);


			// creditDoc is always written empty. findOrderDoc reads it into the xyk field, where
			// cjhysfzhyDoc overrides it when present.
			String creditDoc = "";
			jsonObject.put("creditDoc",creditDoc);

			String elseDoc = orderUserDoc.getOtherDoc();
			if(!TextUtils.isEmpty(elseDoc)){
				String[] parts = elseDoc.split(",");
				StringBuilder stringBuilder = new StringBuilder();
				for (int i = 0; i < parts.length; i++) {
					stringBuilder.append(parts[i].split("\\|")[0]);
					if (i < parts.length - 1) {
						stringBuilder.append("||");
					}
				}
				elseDoc = stringBuilder.toString();
			}
			jsonObject.put("elseDoc",elseDoc);


			String xykDoc = orderUserDoc.getXykDoc();
			// The xyk entries are stored whole, with commas and location fields, because
			// submitData later passes them through addToImage with address info.
			jsonObject.put("cjhysfzhyDoc",xykDoc);

			jsonObject.put("recommendPhone",orderUserDoc.getPhone());
			jsonObject.put("remark",orderUserDoc.getNotes());
		}catch (Exception e){

		}
		// The save runs even when building the JSON failed partway, and the keys put before the
		// failure are still sent.
		showProgressDialog("正在暂存..");
		// Both callbacks close the dialog. Success toasts here as well as in the save button
		// handler.
		CloudStoreHttp.newInstance().save("15", jsonObject.toString(), orderId, new CloudStoreHttp.OnCloudStoreListener() {
				@Override
				public void onError(String message) {
					dismissProgressDialog();
					ToastView.show(message);
				}
				@Override
				public void onSuccess(String msg, List<String> data) {
					dismissProgressDialog();
					ToastView.show("暂存成功");
				}
		});
	}


	/**
	 * The draft of picker lists, phone and note. It is set by findOrderDoc or created by saveToDB,
	 * and read by showCloudData and cloudSave.
	 */
	private OrderUserDoc orderUserDoc;
	/**
	 * 订单信息采集图片信息
	 */
	private void findOrderDoc(){
		// This dialog stays up through the rest of the chain until findCloudDriver dismisses it,
		// or an onError does. The draft is optional: with no data the chain goes straight on to
		// findCloudUser.
		showProgressDialog("正在加载..");
		CloudStoreHttp.newInstance().findById("15", orderId, new CloudStoreHttp.OnCloudStoreListener() {
				@Override
				public void onError(String message) {
					submitState = 0;
					dismissProgressDialog();
					ToastView.show(message);
				}

				@Override
				public void onSuccess(String msg, List<String> data) {
					if(data != null){
						try{
							// A parse error is swallowed. orderUserDoc has already been replaced
							// by then, so it keeps only the fields set before the failing key.
							JSONObject jsonObject = new JSONObject(data.get(0));
							orderUserDoc = new OrderUserDoc();
							orderUserDoc.setOrderId(jsonObject.getString("uuid"));

							if(!jsonObject.isNull("houseRegDoc")){
								String houseRegDocs = jsonObject.getString("houseRegDoc");
								orderUserDoc.setHouseRegDoc(formatDoc(houseRegDocs));
							}
							if(!jsonObject.isNull("marriageDoc")){
								String houseRegDocs = jsonObject.getString("marriageDoc");
								orderUserDoc.setMarriageDoc(formatDoc(houseRegDocs));
							}
							if(!jsonObject.isNull("incomeDoc")){
								orderUserDoc.setIncomeDoc(formatDoc(jsonObject.getString("incomeDoc")));
							}
							if(!jsonObject.isNull("bankDoc")){
								String houseRegDocs = jsonObject.getString("bankDoc");
								orderUserDoc.setBankDoc(formatDoc(houseRegDocs));
							}
							if(!jsonObject.isNull("homeDoc")){
								String houseRegDocs = jsonObject.getString("homeDoc");
								orderUserDoc.setHomeDoc(formatDoc(houseRegDocs));
							}
							if(!jsonObject.isNull("jiafangDoc")){
								String houseRegDocs = jsonObject.getString("jiafangDoc");
								orderUserDoc.setJfDoc(formatDoc(houseRegDocs));
							}
							// creditDoc is stored into the xyk field. The cjhysfzhyDoc check below
							// runs later and overwrites it when both keys are present.
							if(!jsonObject.isNull("creditDoc")){
								String houseRegDocs = jsonObject.getString("creditDoc");
								orderUserDoc.setXykDoc(formatDoc(houseRegDocs));
							}
							if(!jsonObject.isNull("elseDoc")){
								String houseRegDocs = jsonObject.getString("elseDoc");
								orderUserDoc.setOtherDoc(formatDoc(houseRegDocs));
							}
							if(!jsonObject.isNull("cjhysfzhyDoc")){
								String cjhysfzhyDocs = jsonObject.getString("cjhysfzhyDoc");
								orderUserDoc.setXykDoc(formatDoc(cjhysfzhyDocs));
							}

							// Phone and remark are read with getString, so a draft missing either
							// stops here before showCloudData, and the lists stay as they were.
							orderUserDoc.setPhone(jsonObject.getString("recommendPhone"));
							orderUserDoc.setNotes(jsonObject.getString("remark"));

							showCloudData();
						}catch (Exception e){

						}
					}

					// The chain continues whether or not the draft parsed.
					findCloudUser();
				}
		});

	}

	/**
	 * Turns "a||b" into "a,b", the comma form the lists use, and gives "" for null or empty input.
	 * Single | characters are left alone, so a comma string with no "||" comes back unchanged.
	 */
	private String formatDoc(String data){
		StringBuilder houseRegDoc = new StringBuilder();
		if(!TextUtils.isEmpty(data)){
			String[] parts = data.split("\\|\\|");
			for (int i = 0; i < parts.length; i++) {
				houseRegDoc.append(parts[i]);
				if (i < parts.length - 1) {
					houseRegDoc.append(",");
				}
			}
		}
		return houseRegDoc.toString();
	}

	/**
	 * 加载客户基本信息
	 */
	private void findCloudUser(){
		// Reads the user record stored under "9". A full parse replaces orderUser and refreshes
		// the labels, and onError ends the chain and cancels any pending submit.
		CloudStoreHttp.newInstance().findById("9", orderId, new CloudStoreHttp.OnCloudStoreListener() {
				@Override
				public void onError(String message) {
					submitState = 0;
					dismissProgressDialog();
					ToastView.show(message);
				}

				@Override
				public void onSuccess(String msg, List<String> data) {
					if(data != null){
						try{
							JSONObject jsonObject = new JSONObject(data.get(0));
							// Assigned before its fields are read, so a missing key leaves a
							// partly filled, non-null orderUser that passes submitData's check.
							orderUser = new OrderUser();

							orderUser.setEduId(jsonObject.getString("eduId"));
							orderUser.setEduName(jsonObject.getString("eduName"));
							orderUser.setOrderId(jsonObject.getString("uuid"));
							orderUser.setMarriageId(jsonObject.getString("marriageId"));
							orderUser.setMarriageName(jsonObject.getString("marriageName"));
							// cityId is kept in the "province,city" form that submitData splits.
							orderUser.setCityId(jsonObject.getString("cityId"));
							orderUser.setAreaId(jsonObject.getString("areaId"));
							orderUser.setAreaName(jsonObject.getString("areaName"));
							orderUser.setAddress(jsonObject.getString("address"));
							orderUser.setLiveMonth(jsonObject.getString("liveMonth"));
							orderUser.setJuName(jsonObject.getString("owner"));
							orderUser.setJuId(jsonObject.getString("ownerId"));
							orderUser.setHouseTel(jsonObject.getString("houseTel"));
							orderUser.setStandbyHandSet(jsonObject.getString("standbyHandSet"));
							showCloudData();
						}catch (Exception e){

						}
					}

					// Runs even when the user record was missing or failed to parse.
					findCloudWork();
				}
		});
	}

	/**
	 * 查询云存储工作信息
	 */
	private void findCloudWork(){
		// Reads the work record under "11" in the same way. A missing key other than workJobId
		// stops the remaining fields.
		CloudStoreHttp.newInstance().findById("11", orderId, new CloudStoreHttp.OnCloudStoreListener() {
				@Override
				public void onError(String message) {
					submitState = 0;
					dismissProgressDialog();
					ToastView.show(message);
				}

				@Override
				public void onSuccess(String msg, List<String> data) {
					if(data != null){
						try{
							JSONObject jsonObject = new JSONObject(data.get(0));
							orderUserWork = new OrderUserWork();

							orderUserWork.setOrderId(jsonObject.getString("uuid"));
							orderUserWork.setWorkName(jsonObject.getString("workName"));
							orderUserWork.setWorkNatureId(jsonObject.getString("workNatureId"));
							orderUserWork.setWorkNatureName(jsonObject.getString("workNatureName"));
							// workJobId is the only optional key here, matching the conditional
							// set in submitData.
							if(!jsonObject.isNull("workJobId")){
								orderUserWork.setWorkJobId(jsonObject.getString("workJobId"));
							}
							orderUserWork.setWorkTypeId(jsonObject.getString("workTypeId"));
							orderUserWork.setWorkTypeName(jsonObject.getString("workTypeName"));
							// Stored as "province,city", which submitData splits into city and
							// province.
							orderUserWork.setWorkCityId(jsonObject.getString("workCityId"));
							orderUserWork.setWorkAreaId(jsonObject.getString("workAreaId"));
							orderUserWork.setWorkAreaName(jsonObject.getString("workAreaName"));
							orderUserWork.setWorkAddress(jsonObject.getString("workAddress"));
							orderUserWork.setWorkTel(jsonObject.getString("workTel"));
							orderUserWork.setWorkMonth(jsonObject.getString("workMonth"));
							orderUserWork.setWorkIncome(jsonObject.getString("workIncome"));
							showCloudData();
						}catch (Exception e){

						}
					}

					findCloudUserWorkContacts();
				}
		});
	}

	/**
	 * 查询云存储工作证明联系人信息
	 */
	private void findCloudUserWorkContacts(){
		// Reads the work contact under "12". There is no label for this section, so it does not
		// call showCloudData.
		CloudStoreHttp.newInstance().findById("12", orderId, new CloudStoreHttp.OnCloudStoreListener() {
				@Override
				public void onError(String message) {
					submitState = 0;
					dismissProgressDialog();
					ToastView.show(message);
				}

				@Override
				public void onSuccess(String msg, List<String> data) {
					if(data != null){
						try{
							JSONObject jsonObject = new JSONObject(data.get(0));
							orderUserWorkContacts = new OrderUserWorkContacts();

							orderUserWorkContacts.setOrderId(jsonObject.getString("uuid"));
							orderUserWorkContacts.setName(jsonObject.getString("name"));
							orderUserWorkContacts.setPhone(jsonObject.getString("phone"));
							orderUserWorkContacts.setRelationId(jsonObject.getString("relationId"));
							orderUserWorkContacts.setRelationName(jsonObject.getString("relationName"));
							// submitData adds the guarantor only when this value is exactly "是".
							orderUserWorkContacts.setGuarantee(jsonObject.getString("guarantee"));
						}catch (Exception e){

						}
					}

					// The guarantor is loaded whatever this record held, and submitData decides
					// later whether to use it.
					findCloudUserDutyInfo();
				}
		});
	}

	/**
	 * 查询云存储担保人信息
	 */
	private void findCloudUserDutyInfo(){
		// Reads the guarantor record under "13". Its fields are used only when the work contact's
		// guarantee is "是".
		CloudStoreHttp.newInstance().findById("13", orderId, new CloudStoreHttp.OnCloudStoreListener() {
				@Override
				public void onError(String message) {
					submitState = 0;
					dismissProgressDialog();
					ToastView.show(message);
				}

				@Override
				public void onSuccess(String msg, List<String> data) {
					if(data != null){
						try{
							JSONObject jsonObject = new JSONObject(data.get(0));
							orderUserDutyInfo = new OrderUserDutyInfo();

							orderUserDutyInfo.setOrderId(jsonObject.getString("uuid"));
							orderUserDutyInfo.setName(jsonObject.getString("name"));
							orderUserDutyInfo.setPhone(jsonObject.getString("phone"));
							orderUserDutyInfo.setStandbyHandSet(jsonObject.getString("standbyHandSet"));
							orderUserDutyInfo.setIdCard(jsonObject.getString("idCard"));
							// Kept in the "province,city" form that submitData splits for the
							// guarantor's home.
							orderUserDutyInfo.setCityId(jsonObject.getString("cityId"));
							orderUserDutyInfo.setAreaId(jsonObject.getString("areaId"));
							orderUserDutyInfo.setAreaName(jsonObject.getString("areaName"));
							orderUserDutyInfo.setLiveAddress(jsonObject.getString("liveAddress"));
							orderUserDutyInfo.setRelationId(jsonObject.getString("relationId"));
							orderUserDutyInfo.setRelationName(jsonObject.getString("relationName"));
						}catch (Exception e){

						}
					}
					findOrderUserFamily();
				}
		});
	}

	private OrderUserFamily orderUserFamily;
	/**
	 * 查询家庭紧急联系人信息
	 */
	private void findOrderUserFamily(){
		// Loads the full family record, including the spouse fields submitData uses. A missing key
		// stops the remaining fields, and the spouse card paths are optional.
		CloudStoreHttp.newInstance().findById("10", orderId, new CloudStoreHttp.OnCloudStoreListener() {
				@Override
				public void onError(String message) {
					submitState = 0;
					dismissProgressDialog();
					ToastView.show(message);
				}

				@Override
				public void onSuccess(String msg, List<String> data) {
					if(data != null){
						try{
							JSONObject jsonObject = new JSONObject(data.get(0));
							orderUserFamily = new OrderUserFamily();

							orderUserFamily.setOrderId(jsonObject.getString("uuid"));
							orderUserFamily.setName(jsonObject.getString("name"));
							orderUserFamily.setPhone(jsonObject.getString("phone"));
							orderUserFamily.setStandbyHandSet(jsonObject.getString("standbyHandSet"));
							orderUserFamily.setIdCard(jsonObject.getString("idCard"));
							orderUserFamily.setNation(jsonObject.getString("nation"));
							orderUserFamily.setRelationId(jsonObject.getString("relationId"));
							orderUserFamily.setRelationName(jsonObject.getString("relationName"));
							orderUserFamily.setEduId(jsonObject.getString("eduId"));
							orderUserFamily.setEduName(jsonObject.getString("eduName"));
							orderUserFamily.setLiveCityId(jsonObject.getString("liveCityId"));
							orderUserFamily.setLiveAreaId(jsonObject.getString("liveAreaId"));
							orderUserFamily.setLiveAreaName(jsonObject.getString("liveAreaName"));
							orderUserFamily.setLiveAddress(jsonObject.getString("liveAddress"));
							orderUserFamily.setHouseRegCityId(jsonObject.getString("houseRegCityId"));
							orderUserFamily.setHouseRegAreaId(jsonObject.getString("houseRegAreaId"));
							orderUserFamily.setHouseRegAreaName(jsonObject.getString("houseRegAreaName"));
							orderUserFamily.setHouseRegAddress(jsonObject.getString("houseRegAddress"));
							orderUserFamily.setWorkName(jsonObject.getString("workName"));
							orderUserFamily.setWorkNatureId(jsonObject.getString("workNatureId"));
							orderUserFamily.setWorkNatureName(jsonObject.getString("workNatureName"));
							orderUserFamily.setWorkTypeId(jsonObject.getString("workTypeId"));
							orderUserFamily.setWorkTypeName(jsonObject.getString("workTypeName"));
							orderUserFamily.setWorkCityId(jsonObject.getString("workCityId"));
							orderUserFamily.setWorkAreaId(jsonObject.getString("workAreaId"));
							orderUserFamily.setWorkAreaName(jsonObject.getString("workAreaName"));
							orderUserFamily.setWorkAddress(jsonObject.getString("workAddress"));
							orderUserFamily.setWorkTel(jsonObject.getString("workTel"));
							orderUserFamily.setWorkMonth(jsonObject.getString("workMonth"));
							orderUserFamily.setWorkIncome(jsonObject.getString("workIncome"));
							// Card paths are kept only when both are present, joined as
							// "front,back", which submitData splits into idCardList.
							if(!jsonObject.isNull("cardFrontPath") && !jsonObject.isNull("cardBackPath")){
								orderUserFamily.setIdCardImg(jsonObject.getString("cardFrontPath") + "," + jsonObject.getString("cardBackPath"));
							}
						}catch (Exception e){

						}
					}

					// findUserFamily reads the same record again right after this.
					findUserFamily();
				}
		});
	}

	/**
	 * 查询云存储家庭紧急联系人信息
	 */
	private void findUserFamily(){
		// Reads the "10" record again and refreshes only name, phone and relation. If the first
		// read left orderUserFamily null, it creates one with just these fields, enough for the
		// contact branch of submitData; the spouse branch needs city fields this read does not
		// set.
		CloudStoreHttp.newInstance().findById("10", orderId, new CloudStoreHttp.OnCloudStoreListener() {
				@Override
				public void onError(String message) {
					submitState = 0;
					dismissProgressDialog();
					ToastView.show(message);
				}

				@Override
				public void onSuccess(String msg, List<String> data) {
					if(data != null){
						try{
							JSONObject jsonObject = new JSONObject(data.get(0));

							if(orderUserFamily == null){
								orderUserFamily = new OrderUserFamily();
							}
							orderUserFamily.setOrderId(jsonObject.getString("uuid"));
							orderUserFamily.setName(jsonObject.getString("name"));
							orderUserFamily.setPhone(jsonObject.getString("phone"));
							orderUserFamily.setRelationId(jsonObject.getString("relationId"));
							orderUserFamily.setRelationName(jsonObject.getString("relationName"));
						}catch (Exception e){

						}
					}

					findCloudDriver();
				}
		});
	}

	/**
	 * Holds the spouse card paths while submitData fills idCardList from them.
	 */
	private String idCardImg;

	/**
	 * 查询云存储驾驶证信息
	 */
	private void findCloudDriver(){
		// Last step of the chain. Its success callback closes the loading dialog opened by
		// findOrderDoc, and starts the submit when one is pending.
		CloudStoreHttp.newInstance().findById("14", orderId, new CloudStoreHttp.OnCloudStoreListener() {
				@Override
				public void onError(String message) {
					submitState = 0;
					dismissProgressDialog();
					ToastView.show(message);
				}

				@Override
				public void onSuccess(String msg, List<String> data) {
					dismissProgressDialog();
					if(data != null){
						try{
							JSONObject jsonObject = new JSONObject(data.get(0));
							// Assigned before its fields are read, so a missing key such as
							// backImg leaves a partly filled driver that still passes submitData's
							// check.
							orderUserDriver = new OrderUserDriver();

							orderUserDriver.setOrderId(jsonObject.getString("uuid"));
							orderUserDriver.setName(jsonObject.getString("name"));
							orderUserDriver.setRelationId(jsonObject.getString("relationId"));
							orderUserDriver.setRelationName(jsonObject.getString("relationName"));
							orderUserDriver.setDriverTypeId(jsonObject.getString("driverTypeId"));
							orderUserDriver.setDriverTypeName(jsonObject.getString("driverTypeName"));
							orderUserDriver.setDriverCode(jsonObject.getString("driverCode"));
							orderUserDriver.setApplyDate(jsonObject.getString("inDate"));
							orderUserDriver.setCarType(jsonObject.getString("carType"));
							orderUserDriver.setDateLimit(jsonObject.getString("dateLimit"));
							orderUserDriver.setDocCode(jsonObject.getString("docCode"));
							orderUserDriver.setFrontImg(jsonObject.getString("frontImg"));
							orderUserDriver.setBackImg(jsonObject.getString("backImg"));
							showCloudData();
						}catch (Exception e){
							Logger.e("驾驶证信息L" + e.toString());
						}
					}

					// Only a submit started by checkData sets this to 1. A plain page load stops
					// here.
					if(submitState == 1){
						submitData();
					}
				}
		});
	}

	/**
	 * 根据已加载的云存储数据刷新页面显示
	 */
	private void showCloudData(){
		// Called after each section parses, so it runs several times in one chain. It only sets
		// labels for data present and never clears one, and an empty doc field leaves the matching
		// list as it was.
		if(orderUser != null){
			userInfoView.setText("已完善");
		}
		if(orderUserWork != null){
			workView.setText("已完善");
		}
		if(orderUserDriver != null){
			driverView.setText("已完善");
		}
		if(orderUserDoc != null){
			String houseRegDoc = orderUserDoc.getHouseRegDoc();
			String marriageDoc = orderUserDoc.getMarriageDoc();
			String incomeDoc = orderUserDoc.getIncomeDoc();
			String bankDoc = orderUserDoc.getBankDoc();
			String homeDoc = orderUserDoc.getHomeDoc();
			String jfDoc = orderUserDoc.getJfDoc();
			String otherDoc = orderUserDoc.getOtherDoc();
			String xykDoc = orderUserDoc.getXykDoc();
			if(!TextUtils.isEmpty(houseRegDoc)){
				householdList.clear();
				householdView.setText("已完善");
				// Splits the comma string back into entries. For example, "a.jpg,b.jpg" gives two
				// entries and replaces what the list held before.
				String[] docs = houseRegDoc.split(",");
				for(String doc : docs){
					householdList.add(doc);
				}
			}
			if(!TextUtils.isEmpty(marriageDoc)){
				marriageList.clear();
				marriageView.setText("已完善");
				String[] docs = marriageDoc.split(",");
				for(String doc : docs){
					marriageList.add(doc);
				}
			}
			if(!TextUtils.isEmpty(incomeDoc)){
				incomeList.clear();
				incomeView.setText("已完善");
				String[] docs = incomeDoc.split(",");
				for(String doc : docs){
					incomeList.add(doc);
				}

			}
			if(!TextUtils.isEmpty(bankDoc)){
				bankView.setText("已完善");
				bankList.clear();
				String[] docs = bankDoc.split(",");
				for(String doc : docs){
					bankList.add(doc);
				}
			}
			if(!TextUtils.isEmpty(homeDoc)){
				houseView.setText("已完善");
				houseList.clear();
				String[] docs = homeDoc.split(",");
				for(String doc : docs){
					houseList.add(doc);
				}
			}
			if(!TextUtils.isEmpty(jfDoc)){
				jfView.setText("已完善");
				jfList.clear();
				String[] docs = jfDoc.split(",");
				for(String doc : docs){
					jfList.add(doc);
				}
			}
			if(!TextUtils.isEmpty(otherDoc)){
				otherView.setText("已完善");
				otherList.clear();
				String[] docs = otherDoc.split(",");
				for(String doc : docs){
					otherList.add(doc);
				}
			}
			if(!TextUtils.isEmpty(xykDoc)){
				xykView.setText("已完善");
				xykList.clear();
				String[] docs = xykDoc.split(",");
				for(String doc : docs){
					xykList.add(doc);
				}
			}
			String phone = orderUserDoc.getPhone();
			// note is overwritten with the draft's notes even when those are empty, which resets
			// the remark sent on submit.
			note = orderUserDoc.getNotes();
			if(!TextUtils.isEmpty(phone)){
				// Setting the text fires the phone watcher, which logs it as an input change.
				phoneView.setText(phone);
			}
			if(!TextUtils.isEmpty(note)){
				noteView.setText("已添加");
			}
		}
	}

	/**
	 * 加载订单主表信息
	 */
	private void findOrderInfo(){
		// First step of the chain. Only a full parse of every required key leads on to
		// findCloudCar, and no data or a parse error ends the chain with just a log.
		showProgressDialog("正在加载缓存..");
		CloudStoreHttp.newInstance().findById("6", orderId, new CloudStoreHttp.OnCloudStoreListener() {
				@Override
				public void onError(String message) {
					dismissProgressDialog();
					ToastView.show(message);
				}

				@Override
				public void onSuccess(String msg, List<String> data) {
					dismissProgressDialog();
					if(data != null){
						String json = data.get(0);
						try{
							JSONObject jsonObject = new JSONObject(json);
							orderInfo = new OrderInfo();
							orderInfo.setUuid(jsonObject.getString("uuid"));
							orderInfo.setCompanyId(jsonObject.getString("companyId"));
							orderInfo.setCompanyName(jsonObject.getString("companyName"));
							orderInfo.setCarTag(jsonObject.getString("posId"));
							// Car and product ids use optString, so a missing key gives "" instead
							// of stopping the parse, and the later reads use that empty id.
							orderInfo.setCarId(jsonObject.optString("carId"));
							orderInfo.setCarName(jsonObject.optString("carName"));
							orderInfo.setProductId(jsonObject.optString("productId"));
							orderInfo.setProductName(jsonObject.optString("productName"));
							orderInfo.setVideoPath(jsonObject.getString("videoPath"));
							orderInfo.setGrade(jsonObject.getString("score"));
							orderInfo.setIdCardName(jsonObject.getString("idCardName"));
							orderInfo.setIdCardSex(jsonObject.getString("idCardSex"));
							orderInfo.setIdCardNation(jsonObject.getString("idCardCation"));
							orderInfo.setIdCardBirthday(jsonObject.getString("idCardBirthday"));
							orderInfo.setIdCardAddress(jsonObject.getString("idCardAddress"));
							orderInfo.setIdCardCode(jsonObject.getString("idCardCode"));
							orderInfo.setIdCardOrg(jsonObject.getString("idCardOrg"));
							orderInfo.setIdCardDate(jsonObject.getString("idCardDate"));
							orderInfo.setIdCardFrontImg(jsonObject.getString("idCardFrontImg"));
							orderInfo.setIdCardBackImg(jsonObject.getString("idCardBackImg"));
							orderInfo.setBankName(jsonObject.getString("bankName"));
							orderInfo.setBankAddress(jsonObject.getString("bankAddress"));
							orderInfo.setBankCard(jsonObject.getString("bankCard"));
							orderInfo.setBankCardImg(jsonObject.getString("bankCardFrontImg"));
							orderInfo.setBankCardBackImg(jsonObject.getString("bankCardBackImg"));
							orderInfo.setPhone(jsonObject.getString("phone"));
							orderInfo.setUserImg(jsonObject.getString("userImg"));
							// Called inside the try, so the car and product loads start only after
							// every order field parsed.
							findCloudCar();
						} catch (Exception e){
							Logger.e("加载客户信息暂存：" + e.getMessage());
						}
					}
				}
		});

	}

	/**
	 * 加载车辆信息
	 */
	private void findCloudCar(){
		// Keyed by the order's car id, not by orderId.
		CloudStoreHttp.newInstance().findById("8", orderInfo.getCarId(), new CloudStoreHttp.OnCloudStoreListener() {
				@Override
				public void onError(String message) {
					dismissProgressDialog();
					ToastView.show(message);
				}
				@Override
				public void onSuccess(String msg, List<String> data) {
					dismissProgressDialog();
					if(data != null){
						String cloudJson = data.get(0);
						try{
							JSONObject jsonObject = new JSONObject(cloudJson);
							carInfo = new CarInfo();
							carInfo.setUuid(jsonObject.getString("uuid"));
							carInfo.setUserName(jsonObject.getString("username"));
							carInfo.setCarType(jsonObject.getString("carType"));
							carInfo.setCarEvaluateId(jsonObject.getString("carEvaluateId"));
							Logger.d("carEvaluateId:"+jsonObject.getString("carEvaluateId"));
							carInfo.setCarTypeName(jsonObject.getString("carTypeName"));
							carInfo.setColorId(jsonObject.getString("colorId"));
							carInfo.setColorName(jsonObject.getString("colorName"));
							carInfo.setCarOption(jsonObject.getString("carOption"));
							carInfo.setCarOptionName(jsonObject.getString("carOptionName"));
							carInfo.setRegDate(jsonObject.getString("regdate"));
							carInfo.setUpDate(jsonObject.getString("update"));
							carInfo.setKilometer(jsonObject.getString("kilometer"));

							// License fields are read only when carFrameCode is present, and each
							// one inside is still required.
							if(!jsonObject.isNull("carFrameCode")){
								carDriving = new CarDriving();
								carDriving.setCarCode(jsonObject.getString("carFrameCode"));     //车架号
								carDriving.setEngineNo(jsonObject.getString("carEngineCode"));   //发动机号
								carDriving.setCarIdCard(jsonObject.getString("carCardCode"));
								carDriving.setCarType(jsonObject.getString("vehicleType"));      //车辆类型
								carDriving.setCarUser(jsonObject.getString("owner"));            //所有者
								carDriving.setAddress(jsonObject.getString("address"));          //地址
								carDriving.setUseType(jsonObject.getString("useCharacter"));     //使用性质
								carDriving.setPpType(jsonObject.getString("brandCode"));         //品牌型号
								carDriving.setRegDate(jsonObject.getString("registerDate"));     //注册日期
								carDriving.setIssueDate(jsonObject.getString("issueDate"));      //发证日期
								carDriving.setImg(jsonObject.getString("licenseImg"));  //行驶证
							}

							// videoImg is required. If it is empty, videoImg, bookImg and
							// videoOtherImg stay unset on carInfo.
							String video = jsonObject.getString("videoImg");
							if(!video.isEmpty()){
								StringBuilder videoImg = new StringBuilder();
								StringBuilder videoOtherImg = new StringBuilder();
								StringBuilder videoOtherImgTemp = new StringBuilder();
								String[] videos = video.split(",");
								for(int i = 0;i < videos.length; i++){
									// The first 17 images fill the fixed slots, and the rest go to
									// videoOtherImg. With 19 images, slots 0 to 16 are joined and
									// images 17 and 18 become "e17,e18". With 10 images, the
									// commas after indices up to 15 leave a trailing comma, which
									// split(",", -1) in submitData turns into an empty last slot.
									if(i < 17){
										videoImg.append(videos[i]);
										if(i < 16){
											videoImg.append(",");
										}
									} else {
										videoOtherImgTemp.append(videos[i]+",");
									}
								}
								// The extra images were collected with a comma after each one.
								// Splitting and rejoining removes the trailing comma, so
								// "e17,e18," becomes "e17,e18".
								if(!TextUtils.isEmpty(videoOtherImgTemp)) {
									String[] others = videoOtherImgTemp.toString().split(",");
									for (int j = 0; j < others.length; j++) {
										videoOtherImg.append(others[j]);
										if (j < others.length - 1) {
											videoOtherImg.append(",");
										}
									}
								}
								carInfo.setVideoImg(videoImg.toString());
								Logger.d("预提交图片："+videoOtherImg.toString());
								carInfo.setBookImg(jsonObject.getString("bookImg"));
								carInfo.setVideoOtherImg(videoOtherImg.toString());
							}
						}catch (Exception e){

						}
						// Outside the try block, so a car record that fails to parse does not
						// stop the chain before the product is loaded.
						findCloudProductInfo();
					} else {
						// No car record (an order without a car yet): the chain goes on.
						findCloudProductInfo();
					}
				}
		});

	}

	/**
	 * 加载产品信息
	 */
	private void findCloudProductInfo(){
		// Keyed by the order's product id, not by orderId.
		CloudStoreHttp.newInstance().findById("7", orderInfo.getProductId(), new CloudStoreHttp.OnCloudStoreListener() {
					@Override
					public void onError(String message) {
						dismissProgressDialog();
						ToastView.show(message);
					}

					@Override
					public void onSuccess(String msg, List<String> data) {
						dismissProgressDialog();
						if(data != null){
							String cloudJson = data.get(0);
							try {
								JSONObject jsonObject = new JSONObject(cloudJson);
								productInfo = new ProductInfo();
								productInfo.setUuid(jsonObject.getString("uuid"));
								productInfo.setPrice(jsonObject.getString("price"));
								productInfo.setPaymentId(jsonObject.getString("paymentId"));
								productInfo.setPaymentName(jsonObject.getString("paymentName"));
								productInfo.setPayTypeId(jsonObject.getString("payTypeId"));
								productInfo.setPayTypeName(jsonObject.getString("payTypeName"));
								productInfo.setTimeLimitId(jsonObject.getString("timeLimitId"));
								productInfo.setTimeLimitName(jsonObject.getString("timeLimitName"));
								productInfo.setInsuranceId(jsonObject.getString("insuranceId"));
								productInfo.setInsuranceName(jsonObject.getString("insuranceName"));
								productInfo.setInsuranceMoney(jsonObject.getString("insuranceFee"));
								productInfo.setJpId(jsonObject.getString("jpId"));
								productInfo.setJpName(jsonObject.getString("jpName"));
								productInfo.setGpsMoney(jsonObject.getString("gpsMoney"));
								productInfo.setFirstMoney(jsonObject.getString("firstMoney"));
								productInfo.setProductName(jsonObject.getString("productName"));
								productInfo.setTimeNum(jsonObject.getString("timeNum"));
								productInfo.setFirstPayMoney(jsonObject.getString("firstPayMoney"));
								productInfo.setMonthMoney(jsonObject.getString("monthMoney"));

								// Both spellings of the level key are accepted. When both are
								// present, levelId, read second, wins.
								if(!jsonObject.isNull("levelid")){
									productInfo.setLevelId(jsonObject.getString("levelid"));
								}
								if(!jsonObject.isNull("levelId")){
									productInfo.setLevelId(jsonObject.getString("levelId"));
								}
								if(!jsonObject.isNull("rebateId")){
									productInfo.setRebateId(jsonObject.getString("rebateId"));
								}
								if(!jsonObject.isNull("rebate")){
									productInfo.setRebateName(jsonObject.getString("rebate"));
								}
								if(!jsonObject.isNull("capitalSource")){
									productInfo.setCapitalSource(jsonObject.getString("capitalSource"));
								}
								if(!jsonObject.isNull("GPSFeeCode")){
									productInfo.setGPSFeeCode(jsonObject.getString("GPSFeeCode"));
								}
								// level and productId are required and read last, so a record
								// missing one still keeps every field set before it.
								productInfo.setLevelName(jsonObject.getString("level"));
								productInfo.setProductId(jsonObject.getString("productId"));

							} catch (Exception e){

							}
						}

						// The chain goes on to the document draft whether or not the product
						// parsed.
						findOrderDoc();
					}
		});
	}

}
