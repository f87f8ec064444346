/*
 * Attaches or views two groups of insurance policy images, commercial and compulsory, for the
 * contract given by the "orderId" extra. With status "1", each tab opens BookListActivity to pick
 * images. onActivityResult replaces tab1List or tab2List with the picked images (request code 1 or
 * 2), and submitData checks that both lists are non-empty, turns each entry into an UploadParam
 * and posts them. With status "4", the submit button is hidden and loadData fetches the stored
 * image lists; a tab tap then opens PhotoViewActivity over an array copied from that tab's list.
 * onStart and onStop bracket a page log.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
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
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.ui.PhotoViewActivity;
import com.evlavik.carhome.ui.reg.BookListActivity;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.contract.ContractRequestObject;
import com.evlavik.model.request.contract.ContractRequestParam;
import com.evlavik.model.request.report.UploadParam;
import com.evlavik.model.response.contract.ContractInfoResponseObject;
import com.evlavik.model.response.contract.ContractInfoResponseParam;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ContractAddActivity extends BaseActivity implements View.OnClickListener {


    public static final String PAGE_CODE = "CONTRACT_ADD";
    private static final String PAGE_TITLE = "添加贷后合同材料归档";
    private CarHomeLogEntity logEntity;

    private LinearLayout tab1Bar;
    private LinearLayout tab2bar;

    private TextView tab1View;//商业险保单
    private TextView tab2View;//交强险保单

    private Button submitBtn;


    /**
     * In add mode each list is replaced by the list returned from the picker; in view mode
     * loadData appends the server's images. submitData keeps only the text before the first "|" of
     * each entry.
     */
    private ArrayList<String> tab1List = new ArrayList<>();
    private ArrayList<String> tab2List = new ArrayList<>();

    /**
     * Built lazily on the first view-mode tap and never rebuilt, so the viewer keeps showing
     * whatever the list held at that moment.
     */
    private String[] tab1Array;
    private String[] tab2Array;

    private String orderId;
    private String status;//"1" 可添加，"4" 只查看已提交的材料

    private String imgType;

    /**
     * The screen starts for a result with request code 1; the caller gets RESULT_OK only after a
     * successful submit, and "code" is stored as the "orderId" extra.
     */
    public static void startContractAddActivity(Activity context, String code, String status) {
        Intent intent = new Intent(context, ContractAddActivity.class);
        intent.putExtra("orderId", code);
        intent.putExtra("status", status);
        context.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_add);
        orderId = getIntent().getStringExtra("orderId");
        status = getIntent().getStringExtra("status");
        // The value stored under "PROJECT_IMG" in the application's data index is cast to String
        // and passed to BookListActivity as the image type.
        imgType =(String) CustomApplication.getDataIndex().get("PROJECT_IMG");

        initTitleView();
        topTitleView.setText("合同：" + orderId);
        initView();
    }


    private void initView() {
        tab1Bar = (LinearLayout) findViewById(R.id.tab_1);
        tab2bar = (LinearLayout) findViewById(R.id.tab_2);

        tab1View = (TextView) findViewById(R.id.tab_1_txt);
        tab2View = (TextView) findViewById(R.id.tab_2_txt);


        submitBtn = (Button) findViewById(R.id.submit_btn);


        tab1Bar.setOnClickListener(this);
        tab2bar.setOnClickListener(this);
        submitBtn.setOnClickListener(this);



        // Only status "4" fetches stored images; status "1" starts with empty lists and labels.
        if (TextUtils.equals("4", status)) {
            submitBtn.setVisibility(View.GONE);
            loadData();
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_btn) {
            submitData();
        } else if (v.getId() == R.id.tab_1) {
            LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"COMMERCIAL_INSURANCE_BUTTON","合同商业险保单");
            if (TextUtils.equals("1", status)) {
                //添加
                BookListActivity.setParentCode(PAGE_CODE);
                // The current tab1List is passed in, and onActivityResult reads this tab's result
                // under request code 1.
                BookListActivity.startBookListActivity(this, tab1List, 1,imgType, "商业险保单");
            } else {
                // The list is copied once: for example, three entries give a three-element array.
                // If the list is still empty, the array stays null and the tap does nothing.
                if (tab1Array == null && !tab1List.isEmpty()) {
                    tab1Array = new String[tab1List.size()];
                    for (int i = 0; i < tab1List.size(); i++) {
                        tab1Array[i] = tab1List.get(i);
                    }
                }

                if (tab1Array != null) {
                    PhotoViewActivity.startPhotoViewActivity(ContractAddActivity.this, tab1Array);
                }

            }
        }  else if (v.getId() == R.id.tab_2) {
            LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"STRONG_INSURANCE_BUTTON","合同交强险保单");
            if (TextUtils.equals("1", status)) {
                //添加
                BookListActivity.setParentCode(PAGE_CODE);
                BookListActivity.startBookListActivity(this, tab2List, 2,imgType, "交强险保单");
            } else {
                if (tab2Array == null && !tab2List.isEmpty()) {
                    tab2Array = new String[tab2List.size()];
                    for (int i = 0; i < tab2List.size(); i++) {
                        tab2Array[i] = tab2List.get(i);
                    }
                }

                if (tab2Array != null) {
                    PhotoViewActivity.startPhotoViewActivity(ContractAddActivity.this, tab2Array);
                }


            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves both lists and labels unchanged.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 1:
                    String old = tab1View.getText().toString();
                    // The whole list is replaced. The label becomes "已添加" when images were picked
                    // and goes back to the tab name when the list is empty, and the old and new
                    // labels are logged.
                    tab1List = data.getStringArrayListExtra("list");
                    if (!tab1List.isEmpty()) {
                        tab1View.setText("已添加");
                    } else {
                        tab1View.setText("商业险保单");
                    }
                    String news = tab1View.getText().toString();
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"商业险保单",old,news);
                    break;
                case 2:
                    String old2 = tab2View.getText().toString();
                    tab2List = data.getStringArrayListExtra("list");
                    if (!tab2List.isEmpty()) {
                        tab2View.setText("已添加");
                    } else {
                        tab2View.setText("交强险保单");
                    }
                    String news2 = tab2View.getText().toString();
                    LogsUtil.selectorLog(PAGE_CODE,PAGE_TITLE,"交强险保单",old2,news2);
                    break;
                default:
                    break;
            }
        }
    }


    private void submitData() {
        LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SUBMIT_BUTTON","提交");
        // Both tabs need at least one image. The commercial tab is checked first, so its toast
        // wins when both are empty.
        if (tab1List.isEmpty()) {
            ToastView.show("请添加商业险保单");
            return;
        }
        if (tab2List.isEmpty()) {
            ToastView.show("请添加交强险保单");
            return;
        }

        ContractRequestObject requestObject = new ContractRequestObject();
        ContractRequestParam param = new ContractRequestParam();
        param.setProjectCode(orderId);

        List<UploadParam> lst = new LinkedList<>();
        UploadParam uploadParam;
        // Each commercial entry becomes one UploadParam with type "SYXBD" and category "SYXBD2".
        // The "|" is escaped because split takes a regex: "a.jpg|x" gives fileUrl "a.jpg", and an
        // entry with no "|" is used whole.
        for (String file : tab1List) {
            uploadParam = new UploadParam();
            uploadParam.setType("SYXBD");
            uploadParam.setTypeName("商业险保单");
            uploadParam.setCategory("SYXBD2");
            uploadParam.setCategoryName("商业险保单");
            uploadParam.setFileUrl(file.split("\\|")[0]);
            lst.add(uploadParam);
        }

        // The compulsory entries are handled the same way with "JQXBD"/"JQXBD2" and are placed
        // after all commercial entries in lst.
        for (String file : tab2List) {
            uploadParam = new UploadParam();
            uploadParam.setType("JQXBD");
            uploadParam.setTypeName("交强险保单");
            uploadParam.setCategory("JQXBD2");
            uploadParam.setCategoryName("交强险保单");
            uploadParam.setFileUrl(file.split("\\|")[0]);
            lst.add(uploadParam);
        }


        param.setLst(lst);
        requestObject.setParam(param);

        // The dialog is dismissed in both callbacks, so it never stays up after a reply.
        showProgressDialog("正在提交..");
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1030, new HttpTool.HttpCallBack<ContractInfoResponseObject>() {

            @Override
            public void onSuccess(ContractInfoResponseObject response) {
                dismissProgressDialog();
                // RESULT_OK tells the caller the upload succeeded; on error the screen stays open
                // so the user can retry.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(ContractInfoResponseObject response) {
                dismissProgressDialog();
                ToastView.show(response.getMessage());
            }
        });
    }

    //加载合同信息
    private void loadData() {
        ContractRequestObject requestObject = new ContractRequestObject();
        ContractRequestParam param = new ContractRequestParam();
        param.setProjectCode(orderId);
        requestObject.setParam(param);

        // No progress dialog is shown here. A tab tapped before the reply has an empty list, so it
        // builds no array and opens nothing.
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1065, new HttpTool.HttpCallBack<ContractInfoResponseObject>() {

            @Override
            public void onSuccess(ContractInfoResponseObject response) {
                ContractInfoResponseParam record = response.getRecord();
                tab1List.addAll(record.getBusinessImg());
                tab2List.addAll(record.getCompulsoryImg());
                if (!tab1List.isEmpty()) {
                    // The "去查看" label only appears in view mode, after the server returns at least
                    // one image for that tab.
                    tab1View.setText("去查看");
                }
                if (!tab2List.isEmpty()) {
                    tab2View.setText("去查看");
                }
            }

            @Override
            public void onError(ContractInfoResponseObject response) {
                ToastView.show(response.getMessage());
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The fixed third argument is recorded with the page log opened here, and onStop submits
        // it.
        logEntity = LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,"CONTRACT_LIST");
    }

    @Override
    protected void onStop() {
        super.onStop();
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

}
