/*
 * Shows and edits a customer's bank card details, gathered by scanning the card front with the
 * scanner activity, uploading the images and asking the server to read the card number and bank
 * name. When started without a BankCardResult it opens the scanner at once. A front scan runs
 * through saveBankImg, uploadImg with flag 1 and checkCard. A back photo runs through the camera,
 * compression and uploadImg with flag 2, and both paths end in setView refreshing the form from
 * the shared bankCardResult. Submitting validates the form and returns the result under the "bank"
 * extra, first calling a binding check when an order id was passed in; text edits, taps and each
 * visible period of the page are logged.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.CustomConfig;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.adapter.CustomBaseAdapter;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.oss.OSSFileBean;
import com.evlavik.carhome.oss.OSSFileResultBean;
import com.evlavik.carhome.oss.OSSUploadFile;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.linkFace.CheckIdCardParam;
import com.evlavik.model.request.linkFace.CheckIdCardRequestObject;
import com.evlavik.model.request.loan.LoanInfoRequestObject;
import com.evlavik.model.request.loan.LoanInfoRequestParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.linkFace.BankCardResponseObject;
import com.evlavik.model.response.linkFace.BankCardResponseParam;
import com.sensetime.bankcard.BankCardActivity;
import com.sensetime.bankcard.BankCardOffLine;
import com.sensetime.bankcard.BankCardOnLine;
import com.sensetime.card.Card;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import top.zibin.luban.OnCompressListener;

/**
 * 客户银行卡检测
 */
public class CheckBankCardActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used as the on-screen title and, with PAGE_CODE, sent with every button, input and page log
     * this screen writes.
     */
    public final static String PAGE_TITLE = "客户银行卡检测";
    public final static String PAGE_CODE = "BANK_CARD_CHECK";
    private LinearLayout bankNameBar;
    private EditText bankNameView;
    private EditText bankAddressView;
    private EditText bankCardView;
    private ImageView imageView;
    private AlertDialog alertDialog;
    /**
     * Local path of the saved front scan while it uploads; setView later replaces it with the
     * stored path taken from the result.
     */
    private String bankImg;
    /**
     * Holds the camera output path from startCamera, then the compressed file path, and after a
     * successful upload the stored path copied back by setView.
     */
    private String cardBackImg;
    /**
     * Shared state for the whole screen: filled from the "bank" extra or created on scan or
     * submit, updated by both upload paths and checkCard, and returned to the caller on submit.
     */
    private BankCardResult bankCardResult;
    private ImageView cardBackImgView;
    private TextView tipsView;
    private CustomBaseAdapter<String> adapter;
    private ArrayList<String> dataList;
    private ListView listView;
    private EditText bankPhone;
    private Button button;
    private LinearLayout llBankPhone;
    /**
     * Read from the app data index under PROJECT_IMG; used as the upload target in uploadImg and
     * as the middle segment of every display URL.
     */
    private String imgType;
    /**
     * Display URLs are plain concatenations of imgHost, imgType and the stored path, so with host
     * "h/", type "t/" and path "a.jpg" the image loads from "h/t/a.jpg".
     */
    private String imgHost;
    private CarHomeLogEntity logEntity;
    /**
     * Set in beforeTextChanged and read in afterTextChanged; all three text watchers share these
     * two fields, and each edit calls both callbacks in turn for the same field.
     */
    private long time;
    private String oldVal;
    private String orderId;
    private String contractStatus;
    private String bankCardFrontImgLocation;
    private String bankCardBackImgLocation;
    private String bankCardFrontImgDate;
    private String bankCardBackImgDate;

    /**
     * Opens the screen for a new or existing card with no order; the result comes back to the
     * caller's onActivityResult under request code flag.
     */
    public static void startCheckBankCardActivity(Activity activity, BankCardResult bankCardResult, int flag) {
        Intent intent = new Intent(activity, CheckBankCardActivity.class);
        intent.putExtra("bank", bankCardResult);
        activity.startActivityForResult(intent, flag);
    }

    /**
     * Like the launcher above but with an order id, so submitting runs the binding check in
     * getBankIsBind before returning.
     */
    public static void startCheckBankCardAddActivity(Activity activity, BankCardResult bankCardResult, int flag, String orderId) {
        Intent intent = new Intent(activity, CheckBankCardActivity.class);
        intent.putExtra("bank", bankCardResult);
        intent.putExtra("orderId", orderId);
        activity.startActivityForResult(intent, flag);
    }

    /**
     * Opens the screen to view a card; lookInfo together with a result status of "1" switches
     * setView into read-only mode, and contractStatus "4" keeps the submit button visible there.
     */
    public static void startCheckBankCardInfoActivity(Activity activity, BankCardResult bankCardResult,
                                                      boolean lookInfo, String orderId, String contractStatus, int flag) {
        Intent intent = new Intent(activity, CheckBankCardActivity.class);
        intent.putExtra("bank", bankCardResult);
        intent.putExtra("lookInfo", lookInfo);
        intent.putExtra("orderId", orderId);
        intent.putExtra("contractStatus", contractStatus);
        activity.startActivityForResult(intent, flag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_bank_card);
        // May be null; the null case below starts a scan instead of filling the form.
        bankCardResult = (BankCardResult) getIntent().getSerializableExtra("bank");
        orderId = getIntent().getStringExtra("orderId");
        contractStatus = getIntent().getStringExtra("contractStatus");
        imgType = (String) CustomApplication.getDataIndex().get("PROJECT_IMG");
        imgHost = GlideTool.getImgHost();
        initTitleView();
        topTitleView.setText(PAGE_TITLE);
        topActionButton.setText("重扫");
        topActionButton.setVisibility(View.VISIBLE);
        topActionButton.setOnClickListener(this);
        initView();
        // Watchers are added before setView runs, so filling the fields from an existing result is
        // itself recorded as input logs.
        initTextChangeEvent();
        initDialog();


        // No result was passed, so the form starts empty and the scanner opens straight away.
        if (bankCardResult == null) {
            checkBank();
        } else {
            setView();
        }
    }

    /**
     * Binds the form views and makes this activity the click listener for the bank name bar,
     * submit button and back photo; it must run before any other step touches the views.
     */
    private void initView() {
        bankNameBar = (LinearLayout) findViewById(R.id.bank_name_bar);
        bankNameBar.setOnClickListener(this);
        bankNameView = (EditText) findViewById(R.id.bank_name);
        bankAddressView = (EditText) findViewById(R.id.bank_address);
        bankCardView = (EditText) findViewById(R.id.bank_card);
        imageView = (ImageView) findViewById(R.id.card_img);
        cardBackImgView = (ImageView) findViewById(R.id.card_back_img);
        tipsView = (TextView) findViewById(R.id.tips);
        bankPhone = (EditText) findViewById(R.id.bank_phone);

        button = (Button) findViewById(R.id.next_btn);
        button.setOnClickListener(this);
        cardBackImgView.setOnClickListener(this);
        llBankPhone = (LinearLayout) findViewById(R.id.ll_bank_phone);
    }

    /**
     * Refills both images and the three text fields from bankCardResult and syncs the bankImg and
     * cardBackImg fields to the stored paths. It runs on start when a result was passed and at the
     * end of both upload paths.
     */
    private void setView() {
        bankImg = bankCardResult.getCardImg();
        cardBackImg = bankCardResult.getCardBackImg();
        bankNameView.setText(bankCardResult.getBankName());
        bankAddressView.setText(bankCardResult.getBankAddress());
        bankCardView.setText(bankCardResult.getCard());
        GlideTool.loadImg(imgHost + imgType + bankCardResult.getCardImg(), imageView);

        if (!TextUtils.isEmpty(cardBackImg)) {
            tipsView.setVisibility(View.GONE);
            cardBackImgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideTool.loadImg(imgHost + imgType + cardBackImg, cardBackImgView);
        }

        // Read-only mode needs both the lookInfo extra and status "1"; otherwise the form stays
        // editable even when opened through the info launcher.
        boolean lookInfo = getIntent().getBooleanExtra("lookInfo", false);
        if (lookInfo && "1".equals(bankCardResult.getStatus())) {
            llBankPhone.setVisibility(View.VISIBLE);
            // In read-only mode submission is offered only for contract status "4"; tapping it
            // runs submitData as usual.
            if("4".equals(contractStatus)){
                button.setVisibility(View.VISIBLE);
            }else{
                button.setVisibility(View.GONE);
            }
            topActionButton.setVisibility(View.GONE);
            bankNameView.setFocusable(false);
            bankAddressView.setFocusable(false);
            bankCardView.setFocusable(false);
            bankPhone.setFocusable(false);
            // Removing the listener stops a new back photo from being taken while viewing.
            cardBackImgView.setOnClickListener(null);
            // A null phone is shown as an empty field.
            bankPhone.setText(TextUtils.isEmpty(bankCardResult.getPhone()) ? "" : bankCardResult.getPhone());
        }
    }

    /**
     * Builds the bank picker once; the bank name bar shows it, and picking a row writes that bank
     * name into the name field.
     */
    private void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.activity_check_bank_card_dialog, null);
        listView = (ListView) view.findViewById(R.id.list_view);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // alertDialog is assigned after this listener is set, but only a click reads it,
                // and clicks come after create has run.
                alertDialog.dismiss();
                bankNameView.setText(dataList.get(position));
            }
        });
        builder.setView(view);
        alertDialog = builder.create();
        // initAdapter creates dataList, so it has to run before loadBankList adds to it.
        initAdapter();
        loadBankList();
    }


    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new CustomBaseAdapter<String>(dataList, R.layout.activity_car_type_list_item) {
            @Override
            public void bindView(ViewHolder holder, final String obj) {
                TextView textView = (TextView) holder.getView(R.id.item_txt);
                textView.setText(obj);
            }
        };
        listView.setAdapter(adapter);
    }

    /**
     * The picker offers a fixed list of two banks; outside read-only mode the name field can still
     * be typed in.
     */
    private void loadBankList() {
        dataList.add("建设银行");
        dataList.add("中国银行");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bank_name_bar) {
            alertDialog.show();
        } else if (v.getId() == R.id.next_btn) {
            //提交
            LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "SUBMIT_BUTTON", "提交");
            submitData();
        } else if (v.getId() == R.id.card_back_img) {
            //拍摄银行卡背面照片
            LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "CARD_BACK_BUTTON", "银行卡背面照");
            // startCamera returns the path the photo will be written to; keeping it in cardBackImg
            // lets onActivityResult compress that file when request 1009 returns.
            cardBackImg = GlideTool.startCamera(this, 1009);
        } else if (v.getId() == R.id.top_action_btn) {
            LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "RESET_TEST_BUTTON", "重扫");
            // Rescan replaces the front image, and checkCard then clears the back image, so a new
            // back photo is needed before submitting.
            checkBank();
        }
    }

    /**
     * Validates bank name, address and card number in that order, then the back photo, stopping at
     * the first empty one with a toast. Only after all pass are the typed values copied into the
     * result, which is returned directly or after the binding check.
     */
    private void submitData() {

        String bankName = bankNameView.getText().toString();
        String bankAddress = bankAddressView.getText().toString();
        String bankCard = bankCardView.getText().toString();

        if (TextUtils.isEmpty(bankName)) {
            ToastView.show("请选择开户行名称");
            return;
        }

        if (TextUtils.isEmpty(bankAddress)) {
            ToastView.show("请输入开户行所在地");
            return;
        }

        if (TextUtils.isEmpty(bankCard)) {
            ToastView.show("请输入银行卡号");
            return;
        }

        // The result is still null if no image was saved from a scan; a fresh one has no back
        // image, so the check below stops the submit.
        if (bankCardResult == null) {
            bankCardResult = new BankCardResult();
        }

        // This checks the back image stored on the result, which is set only after a successful
        // upload. A local photo that failed to upload is never written into the result.
        if (TextUtils.isEmpty(bankCardResult.getCardBackImg())){
            ToastView.show("请拍摄银行卡背面照片");
            return;
        }

        // Typed values overwrite what the scan recognised, so edits made after checkCard are what
        // the caller receives.
        bankCardResult.setCard(bankCard);
        bankCardResult.setBankAddress(bankAddress);
        bankCardResult.setBankName(bankName);
        Intent data = new Intent();
        data.putExtra("bank", bankCardResult);
        // An order id selects the server binding check; without one the result is returned at
        // once.
        if (!TextUtils.isEmpty(orderId)) {
            getBankIsBind(data);
        } else {
            setResult(RESULT_OK, data);
            finish();
        }

    }

    /**
     * Sends the order id as project code with the card number to URL_1094. Both outcomes return
     * RESULT_OK with the result; on error the server message is shown and the order id is added to
     * the returned intent, which is the only difference the caller can see.
     */
    private void getBankIsBind(final Intent data) {
        LoanInfoRequestObject requestObject = new LoanInfoRequestObject();
        LoanInfoRequestParam param = new LoanInfoRequestParam();
        param.setProjectCode(orderId);
        param.setBankCard(bankCardResult.getCard());
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1094, new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject responseBaseObject) {
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onError(ResponseBaseObject responseBaseObject) {
                ToastView.show(responseBaseObject.getMessage());
                data.putExtra("orderId", orderId);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * Starts the card scanner for the front side with request code 2; the extras ask for a
     * rectified image, which dealBankCardRecognizeResult reads back as bytes.
     */
    private void checkBank() {
        Intent intent = new Intent(this, BankCardActivity.class);
        intent.putExtra("com.sensetime.card.backDrawable", R.drawable.scan_back);
        intent.putExtra("com.sensetime.card.rectifiedImage", true);
        intent.putExtra("com.sensetime.card.orientation", 1);
        intent.putExtra("com.sensetime.card.scanRectOffset", 0);
        intent.putExtra("com.sensetime.card.scanTips","请将银行卡正面放入扫描框内");
        CheckBankCardActivity.this.startActivityForResult(intent, 2);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1009) {

            // Compresses the photo written to cardBackImg; only the compressed file is uploaded,
            // as the back image with flag 2.
            GlideTool.formatImg(cardBackImg, new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    cardBackImg = file.getPath();
                    uploadImg(cardBackImg, 2);
                }

                @Override
                public void onError(Throwable e) {
                    ToastView.show("图片不存在..");
                }
            });

            return;

        }

        // The scanner reports success with result code 1, not RESULT_OK. Any other scanner result
        // finishes this screen, so cancelling the first scan closes it; a cancelled back photo
        // (1009) keeps the form.
        if (resultCode == 1) {
            Card cardResult = (Card) data.getParcelableExtra("com.sensetime.card.scanResult");
            if (cardResult != null)
                dealBankCardRecognizeResult(cardResult, data);
        } else if (requestCode != 1009) {
            finish();
        }
    }

    /**
     * Both scanner model types are handled the same way: the rectified image bytes are saved and
     * uploaded. A card of any other type, or missing bytes, does nothing and leaves the form as it
     * was.
     */
    private void dealBankCardRecognizeResult(Card cardResult, Intent intent) {
        if (cardResult != null) {
            if (cardResult instanceof BankCardOffLine) {
                Log.i("", "dealIDCardRecognizeResultoffline");
                byte[] imgBytes = intent
                        .getByteArrayExtra("com.sensetime.card.rectifiedImage");
                if (imgBytes != null) {
                    saveBankImg(imgBytes);
                }

            } else if (cardResult instanceof BankCardOnLine) {// 在线模型
                Log.i("", "dealIDCardRecognizeResultonline");
                byte[] imgBytes = intent
                        .getByteArrayExtra("com.sensetime.card.rectifiedImage");
                if (imgBytes != null) {
                    saveBankImg(imgBytes);
                }

            }
        } else {
            ToastView.show("银行卡识别结果出现异常");
        }
    }

    /**
     * Writes the scanned bytes to a new UUID-named JPEG under CustomConfig.IMAGE_PATH, then
     * uploads it as the front image with flag 1. The random name gives each scan its own file, so
     * earlier scans are not overwritten.
     */
    private void saveBankImg(byte[] imgBytes) {


        File parent = new File(CustomConfig.IMAGE_PATH);

        if (!parent.exists()) {
            parent.mkdirs();
        }

        // 图片名字
        File file = new File(parent, UUID.randomUUID().toString() + ".jpg");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
            }
        }

        bankImg = file.getAbsolutePath();

        // 完成图片的保存
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bos.write(imgBytes, 0, imgBytes.length);
        } catch (Exception e) {
            ToastView.show("银行卡图片保存失败");
            return;
        } finally {
            // The stream is flushed and closed whether or not the write succeeded; errors while
            // closing are ignored.
            if (bos != null) {
                try {
                    bos.flush();
                    bos.close();
                } catch (Exception e2) {

                }
            }
        }

        // The flag 1 upload callback writes into bankCardResult, so the object has to exist before
        // the upload starts.
        if (bankCardResult == null) {
            bankCardResult = new BankCardResult();
        }
        // The upload runs only once the write above succeeded. bankImg already points at the file.
        uploadImg(bankImg, 1);
    }


    /**
     * Uploads one file under imgType and passes its stored path to the step chosen by flag. Flag
     * 1, the front scan, goes on to checkCard; any other value, the back photo, refreshes the
     * form. The progress dialog opened here is closed by whichever step ends the chain, or on
     * upload failure.
     */
    private void uploadImg(String file, final int flag) {
        List<OSSFileBean> ossFileBeanList = new LinkedList<OSSFileBean>();

        OSSFileBean ossFileBean = new OSSFileBean();

        File file1 = new File(file);

        ossFileBean.setFile(file1);

        ossFileBeanList.add(ossFileBean);

        //上传文件
        showProgressDialog("正在检测银行卡..");
        OSSUploadFile.getInstance().uploadFileList(ossFileBeanList, imgType, new OSSUploadFile.OSSResultCallback() {
            @Override
            public void onSuccess(LinkedList<OSSFileResultBean> result) {
                // Only one file is sent, so the first result entry is its stored path.
                String userImg = result.get(0).getFilePath();
                if (flag == 1) {
                    bankCardResult.setCardImg(userImg);
                    // The progress dialog stays open through the recognition request; checkCard
                    // closes it.
                    checkCard();
                } else {
                    dismissProgressDialog();
                    // setView refills every field from bankCardResult. The typed name, card number
                    // and address are copied in first so the refresh does not overwrite them.
                    String bankAddress = bankAddressView.getText().toString();
                    bankCardResult.setBankName(bankNameView.getText().toString());
                    bankCardResult.setCard(bankCardView.getText().toString());
                    bankCardResult.setCardBackImg(userImg);
                    bankCardResult.setBankAddress(bankAddress);
                    setView();
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                dismissProgressDialog();
                ToastView.show(errorMsg);
            }
        });


    }

    //银行卡检测
    private void checkCard() {
        // Asks the server at URL_1007 to read the card from the uploaded front image path. On
        // success the recognised number and bank name replace the result's, and the address and
        // back image are cleared, so each new front scan needs its address and back photo entered
        // again.
        CheckIdCardRequestObject requestObject = new CheckIdCardRequestObject();
        CheckIdCardParam para = new CheckIdCardParam();
        para.setUrl(bankCardResult.getCardImg());
        requestObject.setParam(para);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1007, new HttpTool.HttpCallBack<BankCardResponseObject>() {
            @Override
            public void onSuccess(BankCardResponseObject bankCardResponseObject) {
                dismissProgressDialog();
                BankCardResponseParam bankCardResponseParam = bankCardResponseObject.getData();
                bankCardResult.setCard(bankCardResponseParam.getCardNumber());
                bankCardResult.setBankName(bankCardResponseParam.getBankName());
                bankCardResult.setBankAddress("");
                bankCardResult.setCardBackImg("");

                cardBackImgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideTool.loadImg(imgHost + imgType + bankCardResult.getCardBackImg(), cardBackImgView);
                ToastView.show("请仔细核对信息，如有错误请修改。");
                setView();
            }

            @Override
            public void onError(BankCardResponseObject bankCardResponseObject) {
                // On failure the front image stays stored in bankCardResult, but the form is not
                // refreshed.
                dismissProgressDialog();
                ToastView.show(bankCardResponseObject.getMessage());
            }
        });
    }

    /**
     * A new page log starts each time the screen becomes visible and is closed and submitted in
     * onStop, so a trip to the scanner or camera and back splits one visit into several entries.
     */
    @Override
    protected void onStart() {
        super.onStart();
        logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "ADD_ORDER");
    }

    @Override
    protected void onStop() {
        super.onStop();
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

    /**
     * Serializable so it can travel in the "bank" intent extra both into this screen and back to
     * the caller. The image paths set here by the uploads are the stored paths returned by the
     * upload service, not local files.
     */
    public static class BankCardResult implements Serializable {

        private String bankName;
        private String bankAddress;
        private String card;
        private String cardImg;
        private String cardBackImg;
        /**
         * Status "1" together with the lookInfo extra puts setView into read-only mode, which is
         * the only mode that shows the phone.
         */
        private String status;
        private String phone;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankAddress() {
            return bankAddress;
        }

        public void setBankAddress(String bankAddress) {
            this.bankAddress = bankAddress;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getCardImg() {
            return cardImg;
        }

        public void setCardImg(String cardImg) {
            this.cardImg = cardImg;
        }

        public String getCardBackImg() {
            return cardBackImg;
        }

        public void setCardBackImg(String cardBackImg) {
            this.cardBackImg = cardBackImg;
        }

        private String bankCardFrontImgLocation;
        private String bankCardBackImgLocation;
        private String bankCardFrontImgDate;
        private String bankCardBackImgDate;
        public String getBankCardFrontImgLocation() {
            return bankCardFrontImgLocation;
        }

        public void setBankCardFrontImgLocation(String bankCardFrontImgLocation) {
            this.bankCardFrontImgLocation = bankCardFrontImgLocation;
        }

        public String getBankCardBackImgLocation() {
            return bankCardBackImgLocation;
        }

        public void setBankCardBackImgLocation(String bankCardBackImgLocation) {
            this.bankCardBackImgLocation = bankCardBackImgLocation;
        }

        public String getBankCardFrontImgDate() {
            return bankCardFrontImgDate;
        }

        public void setBankCardFrontImgDate(String bankCardFrontImgDate) {
            this.bankCardFrontImgDate = bankCardFrontImgDate;
        }

        public String getBankCardBackImgDate() {
            return bankCardBackImgDate;
        }

        public void setBankCardBackImgDate(String bankCardBackImgDate) {
            this.bankCardBackImgDate = bankCardBackImgDate;
        }
    }

    /**
     * Attaches one watcher per text field, each logging the field's label, the old and new text
     * and the time the edit began. Changes made from code, such as setView or a picker choice, are
     * logged too.
     */
    private void initTextChangeEvent(){
        bankNameView.addTextChangedListener(new TextWatcher() {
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
                LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "开户行名称", oldVal, s.toString(), time);
            }
        });

        bankAddressView.addTextChangedListener(new TextWatcher() {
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
                LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "开户行所在地", oldVal, s.toString(), time);
            }
        });

        bankCardView.addTextChangedListener(new TextWatcher() {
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
                // Typing "5" into an empty card number field logs old value "" and new value "5"
                // with the time captured just before the change.
                LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "银行卡号", oldVal, s.toString(), time);
            }
        });
    }
}
