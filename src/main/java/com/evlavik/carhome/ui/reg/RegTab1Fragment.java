/*
 * Registration tab that gets a user's ID card details, either by scanning a regular card or from
 * two photos of a temporary card, and stores them locally under the user name. The radio group
 * sets checkTab, and the button first checks the stored record. If a card of the same type already
 * exists, the info screen opens; otherwise the camera permission is checked and the scanner or
 * photo picker starts. Captured images end up in ossResultList, and checkIDCard posts the front
 * and then the back to URL_1009. The merged response is saved by saveToDB, which opens the info
 * screen. ossIndex, ossResultList and idCardResponseParam carry state between these asynchronous
 * callbacks.
 */
package com.evlavik.carhome.ui.reg;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.db.DBManager;
import com.evlavik.carhome.db.base.IDCard;
import com.evlavik.carhome.db.manager.IdCardManager;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.idcard.IDCardBothActivity;
import com.evlavik.carhome.oss.OSSFileBean;
import com.evlavik.carhome.oss.OSSFileResultBean;
import com.evlavik.carhome.oss.OSSUploadFile;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.linkFace.CheckIdCardParam;
import com.evlavik.model.request.linkFace.CheckIdCardRequestObject;
import com.evlavik.model.response.linkFace.IDCardResponseObject;
import com.evlavik.model.response.linkFace.IDCardResponseParam;
import com.sensetime.idcard.IDCardRecognizer;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RegTab1Fragment  extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Argument keys; the value stored under param1 becomes userName, which is the key for every
     * database query and insert here.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String userName;
    private String mParam2;

    private View view;

    private RadioGroup radioGroup;

    private Button    button;
    private IDCard idCard;

    /**
     * 1 selects the scanner path and 2 the temporary-card photo path; saveToDB stores the same
     * number as the card type, so onClick can compare it with the saved record.
     */
    private int checkTab=1;
    private ProgressDialog progressDialog;
    /**
     * Read from the application data index under "DFIM_IMG" and passed to the photo picker;
     * upLoadImg reads the same key again itself.
     */
    private String imgType;

    /**
     * Filled by the photo picker; each entry is split at '|' and its first part is used as the
     * image path.
     */
    private ArrayList<String> tempCardList = new ArrayList<>();

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RegTab1Fragment.
     */
    public static RegTab1Fragment newInstance(String param1, String param2) {
        RegTab1Fragment fragment = new RegTab1Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public RegTab1Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userName = getArguments().getString(ARG_PARAM1);
            mParam2 =  getArguments().getString(ARG_PARAM2);
        }
        imgType = (String) CustomApplication.getDataIndex().get("DFIM_IMG");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so its listeners and initial tab selection survive when the
        // fragment's view is recreated; the else branch detaches it from its old parent before it
        // is returned again.
        if(view == null){
            view = inflater.inflate(R.layout.fragment_reg_tab1,null);
            radioGroup = (RadioGroup) view.findViewById(R.id.tab_bar);
            button = (Button) view.findViewById(R.id.next_btn);
            button.setOnClickListener(this);
            radioGroup.setOnCheckedChangeListener(this);
            // The stored record is read once to preselect the tab, and the database is closed
            // right after the query.
            DBManager dbManager = new DBManager(getContext());
            IdCardManager idCardManager = new IdCardManager(dbManager);
            idCard = idCardManager.query(userName);
            dbManager.closeDB();
            if(idCard != null){
                String carType = idCard.getCardType();
                // TextUtils.equals accepts null, so a missing card type leaves the layout's
                // default tab; checking a tab fires onCheckedChanged, which keeps checkTab in
                // step.
                if(TextUtils.equals("1",carType)){
                    radioGroup.check(R.id.tab_1);
                }else if(TextUtils.equals("2",carType)){
                    radioGroup.check(R.id.tab_2);
                }
            }
        }else{
            // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // The record is queried again at click time because saveToDB may have written it since the
        // view was built.
        DBManager dbManager = new DBManager(getContext());
        IdCardManager idCardManager = new IdCardManager(dbManager);
        idCard = idCardManager.query(userName);
        dbManager.closeDB();
        if(idCard != null){
            String type = idCard.getCardType();
            int carType = Integer.parseInt(type);
            // Example: stored type "2" with tab 2 selected opens the info screen with request
            // 1001, and a RESULT_OK from it restarts capture through startCheckCard. A different
            // type or no record goes straight to capture.
            if(carType == checkTab){
                IdCardInfoActivity.startIdCardInfoActivity(this,userName,1001);
                return;
            }
        }
        // Runtime permission checks apply only from API 23; older versions grant at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission();
        } else {
            startCheckCard();
        }
    }

    private void startCheckCard() {
        if(checkTab == 1){
            startCamera();
        }else{
            startTempCard();
        }
    }

    private void startTempCard() {
        tempCardList.clear();
        // The list is cleared before it is handed over; the picker is asked for 2 images with
        // request code 1002 and the shown hint text.
        BookListActivity.startBookListActivity(this,tempCardList,1002,imgType,2,"临时身份证正面和反面照");
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(checkedId == R.id.tab_1){
            checkTab = 1;
        }else if(checkedId == R.id.tab_2){
            checkTab = 2;
        }
    }

    private void startCamera() {
        Intent intent = new Intent(getContext(), IDCardBothActivity.class);
        intent.putExtra("com.sensetime.card.backDrawable", R.drawable.scan_back);
        // These extras set up the scanner in front mode with rectified images; its results come
        // back with request code EXAMPLE_REQUEST_CODE and are handled by the switch below.
        intent.putExtra("com.sensetime.idcard.recognizeMode", IDCardRecognizer.Mode.FRONT);
        intent.putExtra("com.sensetime.card.scanTips", "请将身份证正面放入扫描框内");
        intent.putExtra("com.sensetime.card.rectifiedImageFront", true);
        intent.putExtra("com.sensetime.card.orientation", 1);
        intent.putExtra("com.sensetime.card.rectifiedImage", true);
        intent.putExtra("com.sensetime.card.scanRectOffset", 0);
        startActivityForResult(intent, EXAMPLE_REQUEST_CODE);
    }

    /**
     * Value 1 differs from 1001 and 1002, so scanner results fall through to the resultCode
     * switch.
     */
    private int EXAMPLE_REQUEST_CODE = 1;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK.
        if(requestCode == 1001){
            if(resultCode == -1){
                startCheckCard();
            }
            return;
        }else if(requestCode == 1002){
            if(resultCode == -1){
                tempCardList = data.getStringArrayListExtra("list");
                // Exactly two photos are required; the first is taken as the front and the second
                // as the back.
                if(tempCardList.size() == 2){
                    ossResultList = new LinkedList<>();
                    OSSFileResultBean os1 = new OSSFileResultBean();
                    // The regex-escaped pipe splits the entry, e.g. "a.jpg|x" gives "a.jpg"; an
                    // entry without '|' is used whole.
                    os1.setFilePath(tempCardList.get(0).split("\\|")[0]);
                    os1.setKey("front");
                    ossResultList.add(os1);

                    OSSFileResultBean os2 = new OSSFileResultBean();
                    os2.setKey("back");
                    os2.setFilePath(tempCardList.get(1).split("\\|")[0]);
                    ossResultList.add(os2);
                    // There is no upload step on this path; ossIndex is reset so checkIDCard
                    // starts with the front.
                    ossIndex = 0;
                    checkIDCard();

                }else{
                    ToastView.show("请拍摄临时身份证正面和反面照");
                }
            }
            return;
        }
        // Scanner outcomes are told apart by resultCode: 1 means images or a timeout, 2 means no
        // camera, 3 means expired recognition rights; any other code is ignored.
        switch (resultCode)
        {
            case 1:
                // A non-empty timeout extra shows the retry dialog, which is created once and
                // reused.
                String TimeOut= data.getStringExtra("timeout");
                if (!TextUtils.isEmpty(TimeOut)) {
                    if(alertDialog == null){
                        initTimeoutDialog();
                    }
                    alertDialog.show();
                    return;
                }
                String carHomeBackImg = data.getStringExtra("carHomeBackImg");
                String carHomeFontImg = data.getStringExtra("carHomeFontImg");
                // Both image paths must be present before anything is uploaded.
                if(carHomeFontImg != null && carHomeBackImg != null){
                    upLoadImg(carHomeFontImg,carHomeBackImg);
                }else{
                    ToastView.show("扫描失败,手机存储卡内存不足,请重新扫描");
                }
                break;
            case 2:
                ToastView.show("摄像头不可用，或用户拒绝授权使用");
                break;
            case 3:
                ToastView.show("识别权限过期");
                break;

        }
    }

    private AlertDialog alertDialog;

    /**
     * The dialog's confirm button dismisses it and relaunches the scanner directly, without
     * checking permission again.
     */
    private void initTimeoutDialog() {
        AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
        builder2.setTitle("身份证识别提示");
        builder2.setMessage("身份证识别超时，请重新识别。");
        builder2.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                startCamera();
            }
        });
        alertDialog = builder2.create();
    }

    /**
     * 判断6.0的版本，是否给权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkPermission() {
        // Only CAMERA is checked here, but both camera and storage write are requested under code
        // 1001; the answer arrives in onRequestPermissionsResult.
        int hasReadPermission = getActivity().checkSelfPermission(Manifest.permission.CAMERA);
        if (hasReadPermission != PackageManager.PERMISSION_GRANTED) {
            ToastView.show("请开启拍照权限和读取存储卡权限");
            requestPermissions(new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1001);
        }else{
            // This is the same choice startCheckCard makes.
            if(checkTab == 1){
                startCamera();
            }else{
                startTempCard();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1001) {
            // Only the first result, CAMERA, decides; an empty array, as from an interrupted
            // request, counts as denied.
            int grantResult = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
            if(grantResult == PackageManager.PERMISSION_GRANTED){
                if(checkTab == 1){
                    startCamera();
                }else{
                    startTempCard();
                }
            }else{
                ToastView.show("请开启拍照权限和读取存储卡权限");
            }
        }
    }

    private void upLoadImg(String frontImg,String backImg) {
        // The dialog stays up through the upload and both checks; saveToDB dismisses it.
        showProgressDialog("正在检测身份证..");
        List<OSSFileBean> fileList = new LinkedList<>();
        OSSFileBean os1 = new OSSFileBean();
        os1.setFile(new File(frontImg));
        os1.setKey("front");
        fileList.add(os1);
        OSSFileBean os2 = new OSSFileBean();
        os2.setFile(new File(backImg));
        os2.setKey("back");
        fileList.add(os2);
        // On success the upload's returned list replaces ossResultList; saveToDB later reads index
        // 0 as the front path and index 1 as the back path.
        OSSUploadFile.getInstance().uploadFileList(fileList, (String) CustomApplication.getDataIndex().get("DFIM_IMG"), new OSSUploadFile.OSSResultCallback() {
            @Override
            public void onSuccess(LinkedList<OSSFileResultBean> list) {
                ossResultList = list;
                ossIndex = 0;
                checkIDCard();
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastView.show(errorMsg);
            }
        });
    }

    /**
     * Shared by both capture paths; checkIDCard expects at least two entries.
     */
    LinkedList<OSSFileResultBean> ossResultList;

    /**
     * 0 while the front check is pending, 1 while the back check is pending.
     */
    private int ossIndex;
    private IDCardResponseParam idCardResponseParam;

    private void checkIDCard() {
        // The first call reads entry 0; its success callback sets ossIndex to 1 and calls this
        // method again, which gives one sequential request per side.
        final OSSFileResultBean ossFileResultBean = ossResultList.get(ossIndex);
        CheckIdCardRequestObject requestObject = new CheckIdCardRequestObject();
        CheckIdCardParam param = new CheckIdCardParam();
        param.setSide(ossFileResultBean.getKey());
        param.setUrl(ossFileResultBean.getFilePath());
        // The type is always sent as "0"; side and url come from the entry's key and path.
        param.setType("0");
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1009, new HttpTool.HttpCallBack<IDCardResponseObject>() {
            @Override
            public void onSuccess(IDCardResponseObject o) {
                // The front response supplies all personal fields and is kept. Only the validity
                // period and issuing authority are copied from the back response onto it before
                // saving.
                if(ossIndex == 0){
                    idCardResponseParam = o.getData();
                    ossIndex = 1;
                    checkIDCard();
                }else if(ossIndex == 1){
                    IDCardResponseParam data = o.getData();
                    idCardResponseParam.setTimelimit(data.getTimelimit());
                    idCardResponseParam.setAuthority(data.getAuthority());

                    String carHomeFontImg = ossResultList.get(0).getFilePath();
                    String carHomeBackImg = ossResultList.get(1).getFilePath();
                    saveToDB(carHomeFontImg,carHomeBackImg);
                }
            }

            @Override
            public void onError(IDCardResponseObject o) {
                ToastView.show(o.getMessage());
            }
        });
    }

    private void saveToDB(String carHomeFontImg, String carHomeBackImg) {
        DBManager dbManager = new DBManager(getContext());
        IdCardManager idCardManager = new IdCardManager(dbManager);
        // Whether a record for userName already exists decides between add and update.
        IDCard idCard = idCardManager.query(userName);
        if(idCard == null){
            idCard = new IDCard();
            idCard.setUsername(userName);
            idCard.setName(idCardResponseParam.getName());
            idCard.setSex(idCardResponseParam.getSex());
            idCard.setMz(idCardResponseParam.getNation());
            // Parts are joined with '-' exactly as returned, e.g. "1990", "01", "05" gives
            // "1990-01-05".
            idCard.setBirthday(idCardResponseParam.getYear() + "-" + idCardResponseParam.getMonth() + "-" + idCardResponseParam.getDay());
            idCard.setAddress(idCardResponseParam.getAddress());
            idCard.setCard(idCardResponseParam.getNumber());
            idCard.setLocalFrontImg(carHomeFontImg);
            idCard.setOffice(idCardResponseParam.getAuthority());
            idCard.setValidDate(idCardResponseParam.getTimelimit());
            idCard.setLocalBackImg(carHomeBackImg);
            // The card type is stored as the text of checkTab, "1" or "2", which onClick later
            // parses back to an int.
            idCard.setCardType(""+checkTab);
            idCardManager.add(idCard);
        }else{
            idCard.setUsername(userName);
            idCard.setName(idCardResponseParam.getName());
            idCard.setSex(idCardResponseParam.getSex());
            idCard.setMz(idCardResponseParam.getNation());
            idCard.setBirthday(idCardResponseParam.getYear() + "-" + idCardResponseParam.getMonth() + "-" + idCardResponseParam.getDay());
            idCard.setAddress(idCardResponseParam.getAddress());
            idCard.setCard(idCardResponseParam.getNumber());
            idCard.setLocalFrontImg(carHomeFontImg);
            idCard.setOffice(idCardResponseParam.getAuthority());
            idCard.setValidDate(idCardResponseParam.getTimelimit());
            idCard.setLocalFrontImg(carHomeFontImg);
            idCard.setLocalBackImg(carHomeBackImg);
            idCard.setCardType(""+checkTab);
            idCardManager.update(idCard);
        }
        // The database is closed before leaving. The info screen is opened with request 1001, so a
        // RESULT_OK from it starts a new capture.
        dbManager.closeDB();
        dismissProgressDialog();
        IdCardInfoActivity.startIdCardInfoActivity(this,userName,1001);
    }

    protected void showProgressDialog(String msg) {
        // ProgressDialog.show already displays the dialog; making it cancelable lets the back key
        // close it.
        progressDialog = ProgressDialog.show(getActivity(), "", msg);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }
    protected void dismissProgressDialog() {
        // The null check covers the case where no dialog was ever shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
