/*
 * Shows one user's locally saved registration record, opens its photos in a viewer, and submits
 * the record to the server. onCreate reads the user code from the intent, builds the image URL
 * prefix and binds views; loadData then reads four local tables keyed by that code, and
 * setViewOnValue fills the screen. Every click handler and both submit overloads read the cached
 * cardInfo, person, workInfo and oldWorkList, so they depend on loadData having run. Pressing
 * submit picks an overload depending on whether a "DFIMCode" preference is stored; both build the
 * same request, and on success open RegSuccessActivity and close this screen.
 */
package com.evlavik.carhome.ui.dfim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.db.DBManager;
import com.evlavik.carhome.db.base.HistoryDept;
import com.evlavik.carhome.db.base.IDCard;
import com.evlavik.carhome.db.base.Person;
import com.evlavik.carhome.db.base.WorkInfo;
import com.evlavik.carhome.db.manager.HistoryDeptManager;
import com.evlavik.carhome.db.manager.IdCardManager;
import com.evlavik.carhome.db.manager.PersonManager;
import com.evlavik.carhome.db.manager.WorkInfoManager;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.ui.PhotoViewActivity;
import com.evlavik.carhome.ui.reg.RegSuccessActivity;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.userInfo.ApiUserUploadParam;
import com.evlavik.model.request.userInfo.HistoriaParam;
import com.evlavik.model.request.userInfo.RegisterUserRequestObject;
import com.evlavik.model.request.userInfo.RegisterUserRequestParam;
import com.evlavik.model.response.userinfo.UpdateMemberResponseObject;

import java.util.LinkedList;
import java.util.List;

/**
 * Implements View.OnClickListener itself, so the three photo bars and the submit button share the
 * single onClick switch below; each rebuilt past-job row gets its own anonymous listener instead,
 * because it must capture that row's HistoryDept.
 */
public class DFIMActivity extends BaseActivity implements View.OnClickListener {

    private TextView userNameView;
    private TextView cardNameView;
    private TextView sexView;
    private TextView mzView;
    private TextView birthdayView;
    private TextView cardAddressView;
    private TextView idCardView;
    private TextView officeView;
    private TextView validDateView;
    private TextView phoneView;
    private LinearLayout idCardImgBar;
    private LinearLayout userImgBar;
    private TextView companyNameView;
    private TextView workNameView;
    private TextView workAreaView;
    private TextView workAddressView;
    private TextView workJobView;
    private TextView workLifeView;
    private TextView workTelView;
    private LinearLayout bookBar;
    private TextView homeAddressView;
    private LinearLayout workListView;
    private Button submitBtn;

    /**
     * User code taken from the launching intent. It is the key for every local table query in
     * loadData and every delete in deleteDBData.
     */
    private String userName;
    /**
     * Records loaded once by loadData and then read by the display code, the photo click handlers
     * and both submit overloads, which never query the database again.
     */
    private IDCard cardInfo;
    private Person person;
    private WorkInfo workInfo;
    private List<HistoryDept> oldWorkList;

    /**
     * Prefix put in front of each stored relative image path before it goes to PhotoViewActivity.
     * It is the Glide image host followed by imgType.
     */
    private String imgHost;
    /**
     * Value stored under the "DFIM_IMG" key of CustomApplication's data index. It is cast straight
     * to String, so that entry must hold a String.
     */
    private String imgType;

    /**
     * Launch helper. It stores userCode under the "username" extra, the same key onCreate reads
     * back, so the two keys must stay in step.
     */
    public static void startDFIMActivity(Context context,String userCode){
        Intent intent = new Intent(context,DFIMActivity.class);
        intent.putExtra("username",userCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dfim);
        userName = getIntent().getStringExtra("username");
        initTitleView();
        topTitleView.setText("DFIM详情");
        // imgHost must be built before loadData, because the row click listeners created in
        // setViewOnValue read it whenever they are clicked.
        imgType = (String) CustomApplication.getDataIndex().get("DFIM_IMG");
        imgHost = GlideTool.getImgHost() + imgType;
        initView();
        loadData();
    }

    /**
     * Binds all views from activity_dfim and registers this activity as listener on the three
     * photo bars and the submit button. The ids registered here are the cases handled in onClick.
     */
    private void initView() {
        userNameView = (TextView)findViewById(R.id.username);
        cardNameView = (TextView)findViewById(R.id.card_name);
        sexView = (TextView)findViewById(R.id.sex);
        mzView = (TextView)findViewById(R.id.mz);
        birthdayView = (TextView)findViewById(R.id.birthday);
        cardAddressView = (TextView)findViewById(R.id.card_address);
        idCardView = (TextView)findViewById(R.id.id_card);
        officeView = (TextView)findViewById(R.id.card_office);
        validDateView = (TextView)findViewById(R.id.valid_date);
        phoneView = (TextView)findViewById(R.id.phone);
        idCardImgBar = (LinearLayout)findViewById(R.id.card_img_bar);
        userImgBar = (LinearLayout)findViewById(R.id.user_img_bar);
        companyNameView = (TextView)findViewById(R.id.company_name);
        workNameView = (TextView)findViewById(R.id.work_name);
        workAreaView = (TextView)findViewById(R.id.work_area);
        workAddressView = (TextView)findViewById(R.id.work_address);
        workJobView = (TextView)findViewById(R.id.work_job);
        workLifeView = (TextView)findViewById(R.id.work_life);
        workTelView = (TextView)findViewById(R.id.work_tel);
        bookBar = (LinearLayout) findViewById(R.id.book_bar);
        homeAddressView = (TextView)findViewById(R.id.home_address);
        workListView = (LinearLayout)findViewById(R.id.work_list);
        submitBtn = (Button)findViewById(R.id.submit_btn);
        idCardImgBar.setOnClickListener(this);
        userImgBar.setOnClickListener(this);
        bookBar.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
    }

    /**
     * Opens a single DBManager, reads the ID card, person, work info and past-job list for
     * userName through their managers, closes the database and then fills the views. The records
     * are kept in fields, so the database does not stay open for later clicks.
     */
    private void loadData() {
        DBManager dbManager = new DBManager(getApplicationContext());
        IdCardManager idCardManager = new IdCardManager(dbManager);
        cardInfo = idCardManager.query(userName);
        PersonManager personManager = new PersonManager(dbManager);
        person = personManager.query(userName);
        WorkInfoManager workInfoManager = new WorkInfoManager(dbManager);
        workInfo = workInfoManager.query(userName);

        HistoryDeptManager historyDeptManager = new HistoryDeptManager(dbManager);
        oldWorkList = historyDeptManager.queryList(userName);
        // The database is closed only after all four queries, because every manager was built on
        // this one DBManager.
        dbManager.closeDB();

        setViewOnValue();

    }

    /**
     * Copies the loaded records into the text views, then inflates one activity_dfim_item row per
     * past job into workListView. It adds rows without clearing the container, so it assumes a
     * single call per activity instance.
     */
    private void setViewOnValue() {
        userNameView.setText(userName);
        cardNameView.setText(cardInfo.getName());
        sexView.setText(cardInfo.getSex());
        mzView.setText(cardInfo.getMz());
        birthdayView.setText(cardInfo.getBirthday());
        cardAddressView.setText(cardInfo.getAddress());
        idCardView.setText(cardInfo.getCard());
        officeView.setText(cardInfo.getOffice());
        validDateView.setText(cardInfo.getValidDate());
        phoneView.setText(person.getPhone());
        companyNameView.setText(workInfo.getCompanyName());
        workNameView.setText(workInfo.getWorkName());
        workAddressView.setText(workInfo.getWorkAddress());
        workAreaView.setText(workInfo.getAreaName());
        workJobView.setText(workInfo.getJob());
        // Appending "" turns the work life value into text, for example 3 becomes "3", so setText
        // gets a CharSequence.
        workLifeView.setText(workInfo.getWorkLife() + "");
        workTelView.setText(workInfo.getWorkTel());
        homeAddressView.setText(workInfo.getAddress());
        // With an empty list no rows are inflated and workListView shows only what the layout
        // already holds.
        if(!oldWorkList.isEmpty()){
            for(final HistoryDept dept : oldWorkList){
                // Each row is added to the container before its children are looked up. The
                // lookups use that row's view, so every row keeps its own text views and bar.
                View view = View.inflate(getApplicationContext(), R.layout.activity_dfim_item, null);
                workListView.addView(view);
                TextView nameView = (TextView) view.findViewById(R.id.job_name);
                TextView addressView = (TextView) view.findViewById(R.id.job_address);
                TextView zs_value = (TextView) view.findViewById(R.id.zs_value);
                LinearLayout bookBar = (LinearLayout)view.findViewById(R.id.zs_bar);
                nameView.setText(dept.getDeptName());
                addressView.setText(dept.getDeptAddress());
                String bookImg = dept.getBookImg();
                // The "去查看" text is set only when the row has certificate images; otherwise the
                // layout's default text for zs_value stays.
                if(!TextUtils.isEmpty(bookImg)){
                    zs_value.setText("去查看");
                }
                // The listener captures its dept (final loop variable) and re-reads getBookImg at
                // click time instead of reusing the bookImg local above.
                bookBar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String bookImg = dept.getBookImg();
                        if(!TextUtils.isEmpty(bookImg)){
                            // bookImg holds comma-separated entries, each with a path before an
                            // optional "|" suffix. For example "a.jpg|x,b.jpg" becomes
                            // imgHost+"a.jpg" and imgHost+"b.jpg"; the suffix is dropped.
                            String[] strings = bookImg.split(",");
                            for(int i=0; i<strings.length; i++){
                                strings[i] = imgHost + strings[i].split("\\|")[0];
                            }
                            PhotoViewActivity.startPhotoViewActivity(DFIMActivity.this, strings);
                        }else{
                            ToastView.show("没有拍摄照片");
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Ids not listed here fall through and do nothing.
        switch (v.getId()){
            case R.id.card_img_bar:
                // The front and back ID images always go to the viewer as exactly two entries, in
                // that order, with no empty-value check, unlike the book bar case.
                String[] cards = new String[2];
                cards[0] = imgHost + cardInfo.getLocalFrontImg();
                cards[1] = imgHost + cardInfo.getLocalBackImg();
                PhotoViewActivity.startPhotoViewActivity(DFIMActivity.this, cards);
                break;
            case R.id.book_bar:
                // Same comma and "|" parsing as the past-job rows, applied to the current job's
                // certificate images. An empty value shows a toast instead of opening the viewer.
                String bookImg = workInfo.getBookImg();
                if(!TextUtils.isEmpty(bookImg)){
                    String[] strings = bookImg.split(",");
                    for(int i=0; i<strings.length; i++){
                        strings[i] = imgHost + strings[i].split("\\|")[0];
                    }
                    PhotoViewActivity.startPhotoViewActivity(DFIMActivity.this, strings);
                }else{
                    ToastView.show("没有拍摄照片");
                }
                break;
            case R.id.user_img_bar:
                // The face photo is sent as a one-element array, since the viewer takes an array
                // of URLs.
                String[] userImg = new String[1];
                userImg[0] = imgHost + person.getFace();
                PhotoViewActivity.startPhotoViewActivity(DFIMActivity.this, userImg);
                break;
            case R.id.submit_btn:
                // Submission needs a non-empty cityCode, which also goes into the request as
                // setCityCode. Without it only a toast is shown and nothing is sent.
                if(!TextUtils.isEmpty(cityCode)){
                    // A stored "DFIMCode" preference selects the overload that posts to URL_1057
                    // with that code; when it is absent or empty, the no-argument overload posts
                    // to URL_1003.
                    String dfimCode = CustomApplication.getAppUserSharedPreferences().getString("DFIMCode", null);
                    if(!TextUtils.isEmpty(dfimCode)){
                        submit(dfimCode);
                    }else{
                        submit();
                    }
                }else{
                    ToastView.show("请开启定位权限..");
                }
                break;
        }
    }

    /**
     * Builds a RegisterUserRequestParam from the three cached records, attaches the photo list and
     * the past-job list, and posts it to URL_1003. Apart from its endpoint, this differs from
     * submit(String) only in not setting review status or the code and in not removing the
     * preference on success.
     */
    private void submit() {
        RegisterUserRequestObject requestObject = new RegisterUserRequestObject();

        RegisterUserRequestParam param = new RegisterUserRequestParam();
        param.setLoginPassword(person.getPassword());
        param.setLoginCode(person.getLoginName());
        param.setUserName(cardInfo.getName());
        param.setSex(cardInfo.getSex());
        param.setNation(cardInfo.getMz());
        param.setBirthday(cardInfo.getBirthday());
        param.setIDaddress(cardInfo.getAddress());
        param.setIDE(cardInfo.getCard());
        param.setIssuingAuthority(cardInfo.getOffice());
        param.setLimit(cardInfo.getValidDate());
        param.setMovePhone(person.getPhone());
        param.setSpCode(workInfo.getCompanyId());
        param.setCurrentEmployer(workInfo.getWorkName());
        // getCityId must hold province and city as "province,city", e.g. "p1,c2" gives province
        // "p1" and city "c2". A value with no comma has no index 1 and makes this line throw.
        String workCity = workInfo.getCityId();
        param.setProvinceId(workCity.split(",")[0]);
        param.setCityId(workCity.split(",")[1]);
        param.setAreaId(workInfo.getAreaId());
        param.setUnitAddress(workInfo.getWorkAddress());
        param.setPosition(workInfo.getJob());
        param.setWorkTime(workInfo.getWorkLife()+"");
        param.setOfficeTel(workInfo.getWorkTel());
        // Same "province,city" split for the living address as for the work address above.
        String liveCity = workInfo.getLiveCityId();
        param.setHomeProvinceId(liveCity.split(",")[0]);
        param.setHomeCityId(liveCity.split(",")[1]);
        param.setHomeAreaId(workInfo.getLiveAreaId());
        param.setHomeAddress(workInfo.getAddress());
        param.setGrade(person.getScore());
        param.setCityCode(cityCode);
        // Upload list order: ID front, ID back, face photo, then one entry per current certificate
        // image. The fixed type and category codes are sent as they stand.
        List<ApiUserUploadParam> lst = new LinkedList<>();
        String frontImg = cardInfo.getLocalFrontImg();
        String backImg = cardInfo.getLocalBackImg();
        String userImg = person.getFace();
        ApiUserUploadParam frontParam = new ApiUserUploadParam();
        frontParam.setCategory("idCard");
        frontParam.setType("SFZ");
        frontParam.setTypeName("身份证");
        frontParam.setCategoryName("正面照");
        frontParam.setDirection("front");
        frontParam.setPicUrl(frontImg);
        lst.add(frontParam);
        ApiUserUploadParam backParam = new ApiUserUploadParam();
        backParam.setType("SFZ");
        backParam.setTypeName("身份证");
        backParam.setCategory("idCard");
        backParam.setCategoryName("反面照");
        backParam.setDirection("back");
        backParam.setPicUrl(backImg);
        lst.add(backParam);
        ApiUserUploadParam userImgParam = new ApiUserUploadParam();
        userImgParam.setType("YCZP");
        userImgParam.setTypeName("一寸照片");
        userImgParam.setCategory("headPhoto");
        userImgParam.setCategoryName("一寸照片");
        userImgParam.setDirection("");
        userImgParam.setPicUrl(userImg);
        lst.add(userImgParam);

        // One HistoriaParam is made per past job, in the order of oldWorkList, each carrying its
        // own image list.
        List<HistoriaParam> historicallst = new LinkedList<>();
        String currentBookImg = workInfo.getBookImg();
        // Current-job certificate images go into the main upload list lst, not into historicallst;
        // an empty value adds no entries.
        if(!TextUtils.isEmpty(currentBookImg)){
            String[] strings = currentBookImg.split(",");
            for (int i=0; i<strings.length; i++){
                String book = strings[i].split("\\|")[0];
                ApiUserUploadParam uploadImg = new ApiUserUploadParam();
                uploadImg.setType("ZSZM");
                uploadImg.setTypeName("证书证明");
                uploadImg.setCategory("credential");
                uploadImg.setCategoryName("证书证明2");
                uploadImg.setDirection("");
                uploadImg.setPicUrl(book);
                lst.add(uploadImg);
            }
        }

        // Past jobs without images still get an entry, with an empty historyLst, so the server
        // receives every past job.
        for (int i=0; i<oldWorkList.size(); i++){
            HistoryDept data = oldWorkList.get(i);
            HistoriaParam historiaParam = new HistoriaParam();
            historiaParam.setHistoricalUnit(data.getDeptName());
            historiaParam.setHistoricalAddress(data.getDeptAddress());
            List<ApiUserUploadParam> historyLst = new LinkedList<>();
            String bookImg = data.getBookImg();
            if(!TextUtils.isEmpty(bookImg)){
                String[] books = bookImg.split(",");
                for (String book : books){
                    ApiUserUploadParam uploadImg = new ApiUserUploadParam();
                    uploadImg.setType("LSZSZM");
                    uploadImg.setTypeName("历史证书证明");
                    uploadImg.setCategory("LSZSZM2");
                    uploadImg.setCategoryName("历史证书证明2");
                    uploadImg.setDirection("");
                    // Only the part before "|" is sent as the picture URL; imgHost is not prefixed
                    // here, unlike the viewer paths.
                    uploadImg.setPicUrl(book.split("\\|")[0]);
                    historyLst.add(uploadImg);
                }
            }
            historiaParam.setHistoryLst(historyLst);
            historicallst.add(historiaParam);
        }
        param.setHistoricallst(historicallst);
        param.setLst(lst);
        requestObject.setParam(param);

        // The progress dialog is closed in both onSuccess and onError, so either outcome clears
        // it.
        showProgressDialog("正在提交..");
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1003, new HttpTool.HttpCallBack<UpdateMemberResponseObject>() {
            @Override
            public void onSuccess(UpdateMemberResponseObject o) {
                dismissProgressDialog();
                submitSuccess();
            }

            @Override
            public void onError(UpdateMemberResponseObject o) {
                dismissProgressDialog();
                // On error only the server's message is shown; the activity stays open so the user
                // can press submit again.
                ToastView.show(o.getMessage());
            }
        });
    }

    /**
     * Variant used when a stored code exists: it adds review status "3" and the code to the same
     * request fields, posts to URL_1057, and removes the "DFIMCode" preference only after the
     * server reports success.
     */
    private void submit(String dfimCode) {
        RegisterUserRequestObject requestObject = new RegisterUserRequestObject();

        RegisterUserRequestParam param = new RegisterUserRequestParam();
        param.setReviewStatus("3");
        param.setLoginPassword(person.getPassword());
        param.setLoginCode(person.getLoginName());
        param.setUserName(cardInfo.getName());
        param.setSex(cardInfo.getSex());
        param.setNation(cardInfo.getMz());
        param.setDFIMCode(dfimCode);
        param.setBirthday(cardInfo.getBirthday());
        param.setIDaddress(cardInfo.getAddress());
        param.setIDE(cardInfo.getCard());
        param.setIssuingAuthority(cardInfo.getOffice());
        param.setLimit(cardInfo.getValidDate());
        param.setMovePhone(person.getPhone());
        param.setSpCode(workInfo.getCompanyId());
        param.setCurrentEmployer(workInfo.getWorkName());
        String workCity = workInfo.getCityId();
        param.setProvinceId(workCity.split(",")[0]);
        param.setCityId(workCity.split(",")[1]);
        param.setAreaId(workInfo.getAreaId());
        param.setUnitAddress(workInfo.getWorkAddress());
        param.setPosition(workInfo.getJob());
        param.setWorkTime(workInfo.getWorkLife()+"");
        param.setOfficeTel(workInfo.getWorkTel());
        String liveCity = workInfo.getLiveCityId();
        param.setHomeProvinceId(liveCity.split(",")[0]);
        param.setHomeCityId(liveCity.split(",")[1]);
        param.setHomeAreaId(workInfo.getLiveAreaId());
        param.setHomeAddress(workInfo.getAddress());
        param.setGrade(person.getScore());
        param.setCityCode(cityCode);
        List<ApiUserUploadParam> lst = new LinkedList<>();
        String frontImg = cardInfo.getLocalFrontImg();
        String backImg = cardInfo.getLocalBackImg();
        String userImg = person.getFace();
        ApiUserUploadParam frontParam = new ApiUserUploadParam();
        frontParam.setCategory("idCard");
        frontParam.setType("SFZ");
        frontParam.setTypeName("身份证");
        frontParam.setCategoryName("正面照");
        frontParam.setDirection("front");
        frontParam.setPicUrl(frontImg);
        lst.add(frontParam);
        ApiUserUploadParam backParam = new ApiUserUploadParam();
        backParam.setType("SFZ");
        backParam.setTypeName("身份证");
        backParam.setCategory("idCard");
        backParam.setCategoryName("反面照");
        backParam.setDirection("back");
        backParam.setPicUrl(backImg);
        lst.add(backParam);
        ApiUserUploadParam userImgParam = new ApiUserUploadParam();
        userImgParam.setType("YCZP");
        userImgParam.setTypeName("一寸照片");
        userImgParam.setCategory("headPhoto");
        userImgParam.setCategoryName("一寸照片");
        userImgParam.setDirection("");
        userImgParam.setPicUrl(userImg);
        lst.add(userImgParam);

        List<HistoriaParam> historicallst = new LinkedList<>();
        String currentBookImg = workInfo.getBookImg();
        if(!TextUtils.isEmpty(currentBookImg)){
            String[] strings = currentBookImg.split(",");
            for (int i=0; i<strings.length; i++){
                String book = strings[i].split("\\|")[0];
                ApiUserUploadParam uploadImg = new ApiUserUploadParam();
                uploadImg.setType("ZSZM");
                uploadImg.setTypeName("证书证明");
                uploadImg.setCategory("credential");
                uploadImg.setCategoryName("证书证明2");
                uploadImg.setDirection("");
                uploadImg.setPicUrl(book);
                lst.add(uploadImg);
            }
        }

        for (int i=0; i<oldWorkList.size(); i++){
            HistoryDept data = oldWorkList.get(i);
            HistoriaParam historiaParam = new HistoriaParam();
            historiaParam.setHistoricalUnit(data.getDeptName());
            historiaParam.setHistoricalAddress(data.getDeptAddress());
            List<ApiUserUploadParam> historyLst = new LinkedList<>();
            String bookImg = data.getBookImg();
            if(!TextUtils.isEmpty(bookImg)){
                String[] books = bookImg.split(",");
                for (String book : books){
                    ApiUserUploadParam uploadImg = new ApiUserUploadParam();
                    uploadImg.setType("LSZSZM");
                    uploadImg.setTypeName("历史证书证明");
                    uploadImg.setCategory("LSZSZM2");
                    uploadImg.setCategoryName("历史证书证明2");
                    uploadImg.setDirection("");
                    uploadImg.setPicUrl(book.split("\\|")[0]);
                    historyLst.add(uploadImg);
                }
            }
            historiaParam.setHistoryLst(historyLst);
            historicallst.add(historiaParam);
        }
        param.setHistoricallst(historicallst);
        param.setLst(lst);
        requestObject.setParam(param);

        showProgressDialog("正在提交..");
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1057, new HttpTool.HttpCallBack<UpdateMemberResponseObject>() {
            @Override
            public void onSuccess(UpdateMemberResponseObject o) {
                dismissProgressDialog();
                // Removing the preference after success means the next submit, from any screen
                // that reads it, takes the URL_1003 path. commit writes the change synchronously
                // before the screen changes.
                CustomApplication.getAppUserSharedPreferences().edit().remove("DFIMCode").commit();
                submitSuccess();
            }

            @Override
            public void onError(UpdateMemberResponseObject o) {
                dismissProgressDialog();
                ToastView.show(o.getMessage());
            }
        });
    }

    /**
     * Shared by both submit overloads. finish removes this screen so that going back from the
     * success screen does not return to the already submitted record.
     */
    private void submitSuccess() {
        Intent intent = new Intent(this,RegSuccessActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Deletes every local record for userName from the same four tables loadData reads, then
     * closes the database. The past-job table uses delete rather than deleteByUser.
     */
    private void deleteDBData() {
        DBManager dbManager = new DBManager(getApplicationContext());
        IdCardManager idCardManager = new IdCardManager(dbManager);
        idCardManager.deleteByUser(userName);
        PersonManager personManager = new PersonManager(dbManager);
        personManager.deleteByUser(userName);
        WorkInfoManager workInfoManager = new WorkInfoManager(dbManager);
        workInfoManager.deleteByUser(userName);
        HistoryDeptManager historyDeptManager = new HistoryDeptManager(dbManager);
        historyDeptManager.delete(userName);
        dbManager.closeDB();
    }
}
