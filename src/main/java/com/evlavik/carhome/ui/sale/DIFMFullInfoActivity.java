/*
 * Shows one DIFM record in full and lets a reviewer approve or reject it. onCreate reads the
 * record id and the view-only flag from the Intent, binds the views and builds the review dialog.
 * loadData then posts the id to URL_1039 and fills the text views and the image URL fields from
 * the response. The image bars and the work-proof bar open PhotoViewActivity with those stored
 * URLs, so they do nothing until the load succeeds. The reject and approve buttons set status and
 * open the dialog; its confirm button checks the typed opinion, and check posts it to URL_1040,
 * finishing with RESULT_OK on success.
 */
package com.evlavik.carhome.ui.sale;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.ui.PhotoViewActivity;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.difm.DIFMRequestObject;
import com.evlavik.model.request.difm.DIFMRequestParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.difm.DIFMInfoResponseObject;
import com.evlavik.model.response.difm.DIFMInfoResponseParam;
import com.evlavik.model.response.difm.HistoricalParam;
import com.evlavik.model.response.report.UploadResponse;

import java.util.LinkedList;
import java.util.List;

/**
 * The Activity is the click listener for both the page buttons and the dialog buttons; onClick
 * tells them apart by view id.
 */
public class DIFMFullInfoActivity extends BaseActivity implements View.OnClickListener {
    private TextView nameView;                  //姓名
    private TextView sexView;                   //性别
    private TextView nationView;                //民族
    private TextView birthdayView;              //出生日期
    private TextView addressView;               //住址
    private TextView idCardView;                //身份证号码
    private TextView orgView;                   //签发机关
    private TextView validDateView;             //有效期限
    private TextView phoneView;                 //身份证预留电话
    private LinearLayout idCardImgBar;          //身份证图片
    private LinearLayout userImgBar;            //用户照片
    private TextView scoreView;                 //评分
    private TextView companyNameView;           //销售公司名称
    private TextView workNameView;              //工作单位名称
    private TextView workAreaView;              //上班作为  省市区
    private TextView workAddressView;           //具体上班地址
    private TextView workJobView;               //现工作岗位
    private TextView workLifeView;              //本岗位工作时间
    private TextView workTelView;               //公司座机电话
    private LinearLayout bookBar;               //工作证明
    private TextView liveAddressView;           //家庭详细住址
    private LinearLayout workList;              //过往工作经历、
    /**
     * Set to "3" by the reject button and "2" by the approve button before the dialog opens, then
     * sent by check as the review status.
     */
    private String status;

    private TextView checkTitleView;            //审核标题
    private EditText contentView;               //审核理由

    private LinearLayout actionBar;
    private Button btn1, btn2;
    private String objId;                       //DIFM id
    /**
     * When true the approve/reject bar is hidden, so the page is read-only; it is false when the
     * extra is absent.
     */
    private boolean isShow;                     //是否为查看

    private AlertDialog alertDialog;

    /**
     * Filled from the record's work list file URLs; it stays null when that list is empty, and a
     * book bar tap then does nothing.
     */
    private String[] workBookList;              //工作证明图片列表
    /**
     * Set only when the record has exactly two ID-card images; the ID card bar needs both to be
     * non-empty before it opens the viewer.
     */
    private String card1Img, card2Img;          //身份证图片地址
    /**
     * The first entry of the record's img list; while it is empty or null, a user image bar tap
     * does nothing.
     */
    private String imgUrl;                      //用户图片地址

    /**
     * Opens the page with the action bar shown, since isShow defaults to false.
     */
    public static void startDIFMFullInfoActivity(Context context, String objId) {
        Intent intent = new Intent(context, DIFMFullInfoActivity.class);
        intent.putExtra("objId", objId);
        context.startActivity(intent);
    }

    /**
     * Passing show as true hides the approve/reject bar; DIFMListFragment uses this form for
     * browsing.
     */
    public static void startDIFMFullInfoActivity(Context context, String objId, boolean show) {
        Intent intent = new Intent(context, DIFMFullInfoActivity.class);
        intent.putExtra("objId", objId);
        intent.putExtra("isShow", show);
        context.startActivity(intent);
    }

    /**
     * The only launcher that asks for a result, so only its caller receives the RESULT_OK set in
     * check after a review.
     */
    public static void startDIFMFullInfoActivity(Activity activity, String objId, int requestCode) {
        Intent intent = new Intent(activity, DIFMFullInfoActivity.class);
        intent.putExtra("objId", objId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_difmfull_info);
        initTitleView();

        // objId is the record id used by both loadData and check; a missing extra gives null.
        objId = getIntent().getStringExtra("objId");
        isShow = getIntent().getBooleanExtra("isShow", false);

        topTitleView.setText("DFIM详情");
        // isShow is read before initView, which uses it to hide the action bar; initDialog builds
        // the dialog that the tab buttons later show.
        initView();
        initDialog();
        loadData();
    }

    private void initView() {
        nameView = (TextView) findViewById(R.id.name);
        sexView = (TextView) findViewById(R.id.sex);
        nationView = (TextView) findViewById(R.id.nation);
        birthdayView = (TextView) findViewById(R.id.birthday);
        addressView = (TextView) findViewById(R.id.address);
        idCardView = (TextView) findViewById(R.id.id_card);
        orgView = (TextView) findViewById(R.id.org);
        validDateView = (TextView) findViewById(R.id.valid_date);
        phoneView = (TextView) findViewById(R.id.phone);
        idCardImgBar = (LinearLayout) findViewById(R.id.id_card_img_bar);
        userImgBar = (LinearLayout) findViewById(R.id.user_img_bar);
        scoreView = (TextView) findViewById(R.id.score);
        companyNameView = (TextView) findViewById(R.id.company_name);
        workNameView = (TextView) findViewById(R.id.work_name);
        workAreaView = (TextView) findViewById(R.id.work_area);
        workAddressView = (TextView) findViewById(R.id.work_address);
        workJobView = (TextView) findViewById(R.id.work_job);
        workLifeView = (TextView) findViewById(R.id.work_life);
        workTelView = (TextView) findViewById(R.id.work_tel);
        bookBar = (LinearLayout) findViewById(R.id.book_bar);
        liveAddressView = (TextView) findViewById(R.id.live_address);

        workList = (LinearLayout) findViewById(R.id.work_list);
        actionBar = (LinearLayout) findViewById(R.id.action_bar);
        btn1 = (Button) findViewById(R.id.tab_1);
        btn2 = (Button) findViewById(R.id.tab_2);
        // The image bars, the book bar and both action buttons are handled by onClick below, keyed
        // by view id.
        idCardImgBar.setOnClickListener(this);
        userImgBar.setOnClickListener(this);
        bookBar.setOnClickListener(this);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);

        if (isShow) {
            actionBar.setVisibility(View.GONE);
        }
    }

    /**
     * Holds one past job built from a HistoricalParam: employer name, address and proof image
     * URLs, with books null when there are none.
     */
    static class OldWorkInfo {
        String name;
        String address;
        String[] books;
    }

    /**
     * Clears the old rows first so repeated calls don't stack duplicates, then inflates one row
     * per entry in list order.
     */
    private void addWorkList(List<OldWorkInfo> list) {
        workList.removeAllViews();
        if (list == null || list.isEmpty()) {
            return;
        }
        for (final OldWorkInfo data : list) {
            View view = View.inflate(getApplicationContext(), R.layout.activity_difmfull_info_item, null);
            TextView nameView = (TextView) view.findViewById(R.id.work_name);
            TextView addressView = (TextView) view.findViewById(R.id.work_address);
            LinearLayout bookBar = (LinearLayout) view.findViewById(R.id.book_bar);
            TextView zs_value = (TextView) view.findViewById(R.id.zs_value);
            nameView.setText(data.name);
            addressView.setText(data.address);
            // Rows without proof images keep the row layout's zs_value text and get no click
            // handler.
            if (data.books != null) {
                zs_value.setText("去查看");
                bookBar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // data is final so each anonymous listener captures its own row's book
                        // list.
                        PhotoViewActivity.startPhotoViewActivity(DIFMFullInfoActivity.this, data.books);
                    }
                });
            }

            workList.addView(view);
        }
    }

    @Override
    public void onClick(View v) {
        // One switch serves the page and the dialog: tab_1 and tab_2 are the page's reject and
        // approve buttons, and btn_1 and btn_2 are the dialog buttons wired in initDialog.
        switch (v.getId()) {
            case R.id.book_bar:
                if (workBookList != null) {
                    PhotoViewActivity.startPhotoViewActivity(this, workBookList);
                }
                break;
            case R.id.tab_1:
                // Reject: the status "3" is sent together with the opinion once the dialog is
                // confirmed.
                status = "3";
                checkTitleView.setText("拒绝申请");
                alertDialog.show();
                break;

            case R.id.tab_2:
                // Approve: the status "2" is sent once the dialog is confirmed.
                status = "2";
                checkTitleView.setText("同意申请");
                alertDialog.show();
                break;

            case R.id.user_img_bar:
                if (!TextUtils.isEmpty(imgUrl)) {
                    PhotoViewActivity.startPhotoViewActivity(this, new String[] {
                            imgUrl
                    });
                }
                break;
            case R.id.id_card_img_bar:
                // Both ID-card URLs are required; with only one set, the tap is ignored.
                if (!TextUtils.isEmpty(card1Img) && !TextUtils.isEmpty(card2Img)) {
                    PhotoViewActivity.startPhotoViewActivity(this, new String[] {
                            card1Img, card2Img
                    });
                }
                break;
            case R.id.btn_1:
                // Closes the dialog without sending anything; status keeps its last value.
                alertDialog.dismiss();
                break;
            case R.id.btn_2:
                // Validates the typed opinion and submits; the dialog stays open while the text is
                // empty.
                submitNoData();
                break;
        }

    }

    /**
     * The dialog is built once and reused for approve and reject; only the title text and the
     * status change between openings.
     */
    private void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(getApplicationContext(), R.layout.activity_difm_info_dialog, null);
        contentView = (EditText) view.findViewById(R.id.content);
        checkTitleView = (TextView) view.findViewById(R.id.check_title);
        // These local buttons shadow the btn1 and btn2 fields; they are separate views from the
        // dialog layout.
        Button btn1 = (Button) view.findViewById(R.id.btn_1);
        Button btn2 = (Button) view.findViewById(R.id.btn_2);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);

        builder.setView(view);
        alertDialog = builder.create();
    }

    /**
     * An empty opinion shows a toast and returns with the dialog still open; otherwise the dialog
     * closes before the request starts.
     */
    private void submitNoData() {
        String content = contentView.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastView.show("请输入您的审批意见");
            return;
        }
        alertDialog.dismiss();
        // status holds the value set by the most recent tab button press.
        check(content, status);
    }

    /**
     * Fetches the full record by id from URL_1039 behind a progress dialog, which both callbacks
     * dismiss.
     */
    private void loadData() {
        DIFMRequestObject requestObject = new DIFMRequestObject();
        DIFMRequestParam param = new DIFMRequestParam();
        param.setRecordId(objId);
        requestObject.setParam(param);

        showProgressDialog("正在加载..");
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1039, new HttpTool.HttpCallBack<DIFMInfoResponseObject>() {
            @Override
            public void onSuccess(DIFMInfoResponseObject o) {
                dismissProgressDialog();
                DIFMInfoResponseParam record = o.getRecord();
                nameView.setText(record.getUserName());
                sexView.setText(record.getSex());
                nationView.setText(record.getNation());
                birthdayView.setText(record.getBirthday());
                addressView.setText(record.getIDaddress());
                idCardView.setText(record.getIDE());
                orgView.setText(record.getIssuingAuthority());
                validDateView.setText(record.getLimit());
                phoneView.setText(record.getMobilePhone());
                List<UploadResponse> img = record.getImg();
                // Only the first image is kept as the user photo.
                if (img != null && !img.isEmpty()) {
                    UploadResponse uploadResponse = img.get(0);
                    imgUrl = uploadResponse.getPicUrl();
                }
                List<UploadResponse> idCardList = record.getIdCardList();
                if(idCardList != null && !idCardList.isEmpty()) {
                    // Exactly two images are used, taken in list order; any other count leaves
                    // both card fields unset.
                    if(idCardList.size() == 2) {
                        card1Img = idCardList.get(0).getPicUrl();
                        card2Img = idCardList.get(1).getPicUrl();
                    }
                }

                scoreView.setText(record.getGrade());
                companyNameView.setText(record.getSpName());
                workNameView.setText(record.getCurrentEmployer());
                // Joined as province-city-area: descriptions A, B and C give "A-B-C", and a null
                // part is printed as "null" by string concatenation.
                workAreaView.setText(record.getProvinceIdDesc() + "-" + record.getCityIdDesc() + "-" + record.getAreaIdDesc());
                workAddressView.setText(record.getUnitAddress());
                workJobView.setText(record.getPosition());
                workLifeView.setText(record.getWorkTime());
                workTelView.setText(record.getOfficeTel());
                liveAddressView.setText(record.getHomeAddress());

                // This local list shadows the workList layout field; it holds the current job's
                // proof files, read through getFileUrl rather than getPicUrl.
                List<UploadResponse> workList = record.getWorkList();
                if(workList != null && !workList.isEmpty()) {
                    // The array is sized to the list so index i maps directly; three files fill
                    // workBookList[0] to workBookList[2].
                    workBookList = new String[workList.size()];
                    for (int i=0;i<workList.size();i++) {
                        UploadResponse uploadResponse = workList.get(i);
                        workBookList[i] = uploadResponse.getFileUrl();
                    }
                }

                // Past jobs become OldWorkInfo entries; when the list is empty or null,
                // addWorkList is not called and the section keeps its initial children.
                List<HistoricalParam> historicalList = record.getHistoricalList();
                if(historicalList != null && !historicalList.isEmpty()) {
                    List<OldWorkInfo> dataList = new LinkedList<>();
                    for (HistoricalParam historicalParam : historicalList) {
                        OldWorkInfo oldWorkInfo = new OldWorkInfo();
                        oldWorkInfo.name = historicalParam.getHistoricalUnit();
                        oldWorkInfo.address = historicalParam.getHistoricalAddress();
                        List<UploadResponse> picUrlList = historicalParam.getPicUrlList();
                        // books stays null for jobs without images, and addWorkList uses that to
                        // skip the click handler.
                        if(picUrlList != null && !picUrlList.isEmpty()) {
                            oldWorkInfo.books = new String[picUrlList.size()];
                            for (int i=0;i<picUrlList.size();i++) {
                                oldWorkInfo.books[i] = picUrlList.get(i).getPicUrl();
                            }
                        }
                        dataList.add(oldWorkInfo);
                    }

                    addWorkList(dataList);
                }
            }

            @Override
            public void onError(DIFMInfoResponseObject o) {
                dismissProgressDialog();
                ToastView.show(o.getMessage());
            }
        });

    }

    /**
     * Posts the opinion, status and record id to URL_1040. On success it sets RESULT_OK for a
     * caller that used startActivityForResult and closes the page; on error it shows the server
     * message and stays open.
     */
    private void check(String options, String status) {
        DIFMRequestObject requestObject = new DIFMRequestObject();
        DIFMRequestParam param = new DIFMRequestParam();
        param.setOpinion(options);
        param.setStatus(status);
        param.setRecordId(objId);
        requestObject.setParam(param);

        showProgressDialog("正在审核..");
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1040, new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject o) {
                dismissProgressDialog();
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
}
