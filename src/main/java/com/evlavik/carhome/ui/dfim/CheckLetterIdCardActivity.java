/*
 * Edits the identity data of one credit-check party and returns it to the caller as an
 * IdCardResult. Opened without a card, it starts the scanner at once. A successful scan yields
 * front and back image files; upLoadImg uploads them together, and recognize sends them one at a
 * time to URL_1009, front first, with ossResultList and ossIndex shared across the two
 * asynchronous calls. setView fills the form from the results, and the user can correct fields and
 * attach authorization documents through BookListActivity. submit requires eight card fields to be
 * filled before returning the object under "data" with RESULT_OK, and the top button rescans at
 * any time.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.idcard.IDCardBothActivity;
import com.evlavik.carhome.oss.OSSFileBean;
import com.evlavik.carhome.oss.OSSFileResultBean;
import com.evlavik.carhome.oss.OSSUploadFile;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.ui.mvp.model.MultimediaManageResponseObject;
import com.evlavik.carhome.ui.reg.BookListActivity;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.linkFace.CheckIdCardParam;
import com.evlavik.model.request.linkFace.CheckIdCardRequestObject;
import com.evlavik.model.response.linkFace.IDCardResponseObject;
import com.evlavik.model.response.linkFace.IDCardResponseParam;
import com.sensetime.idcard.IDCardRecognizer;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 征信中一位当事人的身份证检测与编辑（CheckIdCardActivity 的征信版）：扫描身份证、上传、URL_1009 识别，
 * 补充电话、银行卡号和征信查询授权书，以 "data" 返回 IdCardResult。
 */
public class CheckLetterIdCardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes that tell scanner results apart from authorization document results in
     * onActivityResult.
     */
    private static final int REQUEST_SCAN = 1;
    private static final int REQUEST_BOOK = 2;

    private EditText nameView;
    private EditText sexView;
    private EditText mzView;
    private EditText birthdayView;
    private EditText addressView;
    private EditText cardView;
    private EditText officeView;
    private EditText validDateView;
    private EditText phoneView;
    private EditText phone2View;
    private EditText bankNumberView;
    private ImageView frontImage;
    private ImageView backImage;
    private TextView bookView;

    /**
     * Read from the "card" extra, or created empty. Recognition and submit write straight into it,
     * and only submit returns it to the caller.
     */
    private IdCardResult idCardResult;
    /**
     * Holds the front-side response between the two URL_1009 calls, so it can be merged with the
     * back-side result.
     */
    private IDCardResponseParam idCardResponseParam;
    /**
     * Upload results and the position of the one being recognized: 0 is the front, 1 is the back.
     */
    private LinkedList<OSSFileResultBean> ossResultList;
    private int ossIndex;
    /**
     * The image type segment from the data index under CREDIT_IMG. It is used both as the upload
     * directory and between host and path when display URLs are built.
     */
    private String imgType;

    /**
     * result 为空时打开即开始扫描；title 为当事人（申请人、申请人配偶、担保人、担保人配偶）。
     */
    public static void startCheckLetterIdCardActivity(Activity activity, IdCardResult result, String title, int requestCode) {
        Intent intent = new Intent(activity, CheckLetterIdCardActivity.class);
        intent.putExtra("card", result);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_letter_id_card);
        idCardResult = (IdCardResult) getIntent().getSerializableExtra("card");
        imgType = (String) CustomApplication.getDataIndex().get("CREDIT_IMG");
        initTitleView();
        topTitleView.setText(getIntent().getStringExtra("title"));
        topActionButton.setText("重测");
        topActionButton.setVisibility(View.VISIBLE);
        topActionButton.setOnClickListener(this);
        nameView = (EditText) findViewById(R.id.name);
        sexView = (EditText) findViewById(R.id.sex);
        mzView = (EditText) findViewById(R.id.mz);
        birthdayView = (EditText) findViewById(R.id.birthday);
        addressView = (EditText) findViewById(R.id.address);
        cardView = (EditText) findViewById(R.id.card_code);
        officeView = (EditText) findViewById(R.id.office);
        validDateView = (EditText) findViewById(R.id.valid_date);
        phoneView = (EditText) findViewById(R.id.et_phone);
        phone2View = (EditText) findViewById(R.id.et_phone2);
        bankNumberView = (EditText) findViewById(R.id.et_bank_number);
        frontImage = (ImageView) findViewById(R.id.front_img);
        backImage = (ImageView) findViewById(R.id.back_img);
        bookView = (TextView) findViewById(R.id.book);
        findViewById(R.id.book_bar).setOnClickListener(this);
        findViewById(R.id.next_btn).setOnClickListener(this);
        // An existing card fills the form, including the phone and bank inputs that setView leaves
        // alone. A missing card opens the scanner straight away.
        if (idCardResult != null) {
            setView();
            phoneView.setText(idCardResult.getHandSet());
            phone2View.setText(idCardResult.getStandbyHandSet());
            bankNumberView.setText(idCardResult.getBankCardNo());
        } else {
            // Created before scanning so that onActivityResult can test its name to decide whether
            // to close the page.
            idCardResult = new IdCardResult();
            checkIdCard();
        }
    }

    private void setView() {
        nameView.setText(idCardResult.getName());
        sexView.setText(idCardResult.getSex());
        mzView.setText(idCardResult.getNation());
        birthdayView.setText(idCardResult.getBirthday());
        addressView.setText(idCardResult.getAddress());
        cardView.setText(idCardResult.getCode());
        officeView.setText(idCardResult.getOrg());
        validDateView.setText(idCardResult.getDateLimit());
        loadImg(idCardResult.getFrontImg(), frontImage);
        loadImg(idCardResult.getBackImg(), backImage);
        // Only a list with at least one entry changes the label; a null or empty list leaves
        // bookView as the layout set it.
        if (idCardResult.getBookList() != null && !idCardResult.getBookList().isEmpty()) {
            bookView.setText("已添加");
        }
    }

    /**
     * 图片可能是 "地址|记录id" 的形式，只取地址部分。
     */
    private void loadImg(String img, ImageView imageView) {
        // An empty or null reference leaves the view as it was.
        if (TextUtils.isEmpty(img)) {
            return;
        }
        // Keeps the text before the first "|", so "a/b.jpg|7" loads "a/b.jpg". A relative path
        // with host H and type T becomes H + T + path, with no separator added between T and the
        // path.
        String path = img.split("\\|")[0];
        GlideTool.loadImg(path.startsWith("http") ? path : GlideTool.getImgHost() + imgType + path, imageView);
    }

    private void checkIdCard() {
        Intent scanIntent = new Intent(this, IDCardBothActivity.class);
        // Options the scanner reads under these keys: front recognition mode, tip text, rectified
        // images, orientation and frame offset. It returns the image file paths in its result
        // extras.
        scanIntent.putExtra("com.sensetime.card.backDrawable", R.drawable.scan_back);
        scanIntent.putExtra("com.sensetime.idcard.recognizeMode", IDCardRecognizer.Mode.FRONT);
        scanIntent.putExtra("com.sensetime.card.scanTips", "请将身份证正面放入扫描框内");
        scanIntent.putExtra("com.sensetime.card.rectifiedImageFront", true);
        scanIntent.putExtra("com.sensetime.card.orientation", 1);
        scanIntent.putExtra("com.sensetime.card.rectifiedImage", true);
        scanIntent.putExtra("com.sensetime.card.scanRectOffset", 0);
        startActivityForResult(scanIntent, REQUEST_SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN) {
            // 扫描器以结果码 1 返回；未扫描且尚无内容时关闭本页。
            if (resultCode != 1) {
                if (TextUtils.isEmpty(idCardResult.getName())) {
                    finish();
                }
                return;
            }
            // A non-empty "timeout" extra stops here and leaves the form unchanged, so the user
            // can press rescan.
            if (!TextUtils.isEmpty(data.getStringExtra("timeout"))) {
                ToastView.show("身份证识别超时，请重新识别。");
                return;
            }
            String frontImg = data.getStringExtra("carHomeFontImg");
            String backImg = data.getStringExtra("carHomeBackImg");
            // Both sides are required because recognize reads two upload results.
            if (frontImg == null || backImg == null) {
                ToastView.show("扫描失败,手机存储卡内存不足,请重新扫描");
                return;
            }
            upLoadImg(frontImg, backImg);
        } else if (requestCode == REQUEST_BOOK && resultCode == RESULT_OK) {
            // The document page returns the full current list and the removed entries; both
            // replace what was stored. A null or empty list switches the label back to the add
            // prompt.
            idCardResult.setBookList(data.getStringArrayListExtra("list"));
            idCardResult.setDelList(data.getStringArrayListExtra("delList"));
            bookView.setText(idCardResult.getBookList() == null || idCardResult.getBookList().isEmpty() ? "去添加" : "已添加");
        }
    }

    private void upLoadImg(String imgFront, String imgBack) {
        // The dialog stays up through the upload and both recognition calls. It is dismissed on
        // any failure or after the back side is applied.
        showProgressDialog("正在检测身份证..");
        List<OSSFileBean> list = new LinkedList<>();
        OSSFileBean bean1 = new OSSFileBean();
        bean1.setFile(new File(imgFront));
        // These keys are later sent as the side parameter of the recognition request.
        bean1.setKey("front");
        list.add(bean1);
        OSSFileBean bean2 = new OSSFileBean();
        bean2.setFile(new File(imgBack));
        bean2.setKey("back");
        list.add(bean2);
        OSSUploadFile.getInstance().uploadFileList(list, imgType, new OSSUploadFile.OSSResultCallback() {
            @Override
            public void onSuccess(LinkedList<OSSFileResultBean> data) {
                ossResultList = data;
                // Reset to 0 so every scan starts from the front, even if an earlier one stopped
                // partway.
                ossIndex = 0;
                recognize();
            }

            @Override
            public void onFailure(String msg) {
                // On upload failure the form keeps its previous contents.
                dismissProgressDialog();
                ToastView.show(msg);
            }
        });
    }

    /**
     * 先识别正面，再识别反面（只取有效期限与签发机关）。
     */
    private void recognize() {
        // Treats element 0 as the front and element 1 as the back, which relies on the upload
        // result keeping the order the files were listed in upLoadImg.
        OSSFileResultBean ossFileResultBean = ossResultList.get(ossIndex);
        CheckIdCardRequestObject requestObject = new CheckIdCardRequestObject();
        CheckIdCardParam param = new CheckIdCardParam();
        param.setSide(ossFileResultBean.getKey());
        param.setUrl(ossFileResultBean.getFilePath());
        param.setType("1");
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1009, new HttpTool.HttpCallBack<IDCardResponseObject>() {
            @Override
            public void onSuccess(IDCardResponseObject result) {
                // First response: keep the front data, move to index 1 and request the back side.
                // Nothing is shown until both responses are in.
                if (ossIndex == 0) {
                    idCardResponseParam = result.getData();
                    ossIndex = 1;
                    recognize();
                    return;
                }
                dismissProgressDialog();
                IDCardResponseParam back = result.getData();
                idCardResult.setName(idCardResponseParam.getName());
                idCardResult.setSex(idCardResponseParam.getSex());
                idCardResult.setNation(idCardResponseParam.getNation());
                // Joins the parts as returned: year Y, month M and day D give "Y-M-D", with no
                // zero padding added.
                idCardResult.setBirthday(idCardResponseParam.getYear() + "-" + idCardResponseParam.getMonth() + "-" + idCardResponseParam.getDay());
                idCardResult.setAddress(idCardResponseParam.getAddress());
                idCardResult.setCode(idCardResponseParam.getNumber());
                // Only the issuing authority and validity period come from the back side; every
                // other recognized field comes from the front response.
                idCardResult.setOrg(back.getAuthority());
                idCardResult.setDateLimit(back.getTimelimit());
                // Stored image references are the upload paths, not local files; setView loads
                // them through loadImg with the host prefix added.
                idCardResult.setFrontImg(ossResultList.get(0).getFilePath());
                idCardResult.setBackImg(ossResultList.get(1).getFilePath());
                setView();
                ToastView.show("请仔细核对信息，如有错误请修改。");
            }

            @Override
            public void onError(IDCardResponseObject o) {
                // An error on either side stops the sequence and leaves idCardResult untouched. A
                // held front result is replaced by the next scan.
                dismissProgressDialog();
                ToastView.show(o.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.top_action_btn) {
            checkIdCard();
        } else if (id == R.id.book_bar) {
            // Passes the current list, or a new empty one when none is set, with imgType as the
            // upload type.
            ArrayList<String> books = idCardResult.getBookList() == null ? new ArrayList<String>() : idCardResult.getBookList();
            BookListActivity.startBookListActivity(this, books, REQUEST_BOOK, imgType, "征信查询授权书", true);
        } else if (id == R.id.next_btn) {
            submit();
        }
    }

    private void submit() {
        String name = nameView.getText().toString();
        String sex = sexView.getText().toString();
        String mz = mzView.getText().toString();
        String bir = birthdayView.getText().toString();
        String address = addressView.getText().toString();
        String card = cardView.getText().toString();
        String office = officeView.getText().toString();
        String date = validDateView.getText().toString();
        // Checks the eight card fields in form order and stops at the first empty one. Phone,
        // backup phone and bank card number are optional and may be empty.
        if (TextUtils.isEmpty(name)) {
            ToastView.show("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            ToastView.show("请输入性别");
            return;
        }
        if (TextUtils.isEmpty(mz)) {
            ToastView.show("请输入民族");
            return;
        }
        if (TextUtils.isEmpty(bir)) {
            ToastView.show("请输入出生日期");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastView.show("请输入地址");
            return;
        }
        if (TextUtils.isEmpty(card)) {
            ToastView.show("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(office)) {
            ToastView.show("请输入签发机关");
            return;
        }
        if (TextUtils.isEmpty(date)) {
            ToastView.show("请输入有效期限");
            return;
        }
        // Form values overwrite the recognized ones, so manual corrections take precedence.
        idCardResult.setName(name);
        idCardResult.setSex(sex);
        idCardResult.setNation(mz);
        idCardResult.setBirthday(bir);
        idCardResult.setAddress(address);
        idCardResult.setCode(card);
        idCardResult.setOrg(office);
        idCardResult.setDateLimit(date);
        idCardResult.setHandSet(phoneView.getText().toString());
        idCardResult.setStandbyHandSet(phone2View.getText().toString());
        idCardResult.setBankCardNo(bankNumberView.getText().toString());
        Intent intent = new Intent();
        // Returns the whole object, including the document lists and the fields this page never
        // shows.
        intent.putExtra("data", idCardResult);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 征信当事人信息，作为 Intent 的 "card"/"data" 传递；图片与授权书地址可带 "|记录id" 后缀。
     */
    public static class IdCardResult implements Serializable {
        private String frontImg;
        private String backImg;
        private String name;
        private String sex;
        private String nation;
        private String birthday;
        private String address;
        private String code;
        private String org;
        private String dateLimit;
        /**
         * Written only by submit, and shown again when the page opens with an existing card.
         */
        private String handSet;
        private String standbyHandSet;
        private String bankCardNo;
        /** 资金方分支机构 id / 名称 */
        private String bankId;
        private String bankName;
        /**
         * Carried through unchanged from the "card" extra to the "data" result; this page neither
         * shows nor edits them.
         */
        private String otherQueryResult;
        private String recordId;
        private String backInfo;
        private String detail;
        private String referenceReason;
        private String reportStatus;
        /**
         * Serialized with the rest of the object, so the list and its elements must be
         * serializable for the Intent extras to work.
         */
        private List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> multimediaImages;
        /** 征信查询授权书 */
        private ArrayList<String> bookList;
        /**
         * Set from the document page's "delList" result next to bookList; this page only stores
         * it.
         */
        private ArrayList<String> delList;

        public String getFrontImg() {
            return frontImg;
        }

        public void setFrontImg(String frontImg) {
            this.frontImg = frontImg;
        }

        public String getBackImg() {
            return backImg;
        }

        public void setBackImg(String backImg) {
            this.backImg = backImg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getOrg() {
            return org;
        }

        public void setOrg(String org) {
            this.org = org;
        }

        public String getDateLimit() {
            return dateLimit;
        }

        public void setDateLimit(String dateLimit) {
            this.dateLimit = dateLimit;
        }

        public String getHandSet() {
            return handSet;
        }

        public void setHandSet(String handSet) {
            this.handSet = handSet;
        }

        public String getStandbyHandSet() {
            return standbyHandSet;
        }

        public void setStandbyHandSet(String standbyHandSet) {
            this.standbyHandSet = standbyHandSet;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public void setBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
        }

        public String getBankId() {
            return bankId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getOtherQueryResult() {
            return otherQueryResult;
        }

        public void setOtherQueryResult(String otherQueryResult) {
            this.otherQueryResult = otherQueryResult;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public String getBackInfo() {
            return backInfo;
        }

        public void setBackInfo(String backInfo) {
            this.backInfo = backInfo;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getReferenceReason() {
            return referenceReason;
        }

        public void setReferenceReason(String referenceReason) {
            this.referenceReason = referenceReason;
        }

        public String getReportStatus() {
            return reportStatus;
        }

        public void setReportStatus(String reportStatus) {
            this.reportStatus = reportStatus;
        }

        public List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> getMultimediaImages() {
            return multimediaImages;
        }

        public void setMultimediaImages(List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> multimediaImages) {
            this.multimediaImages = multimediaImages;
        }

        public ArrayList<String> getBookList() {
            return bookList;
        }

        public void setBookList(ArrayList<String> bookList) {
            this.bookList = bookList;
        }

        public ArrayList<String> getDelList() {
            return delList;
        }

        public void setDelList(ArrayList<String> delList) {
            this.delList = delList;
        }
    }
}
