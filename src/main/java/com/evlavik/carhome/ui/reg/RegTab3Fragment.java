/*
 * Runs the face-capture step of registration for the user keyed by mParam1. A tap on the image
 * starts the liveness activity, asking for the camera permission first on Android 6.0 and later. A
 * captured image is uploaded, and its remote path is posted with the stored ID card number and
 * name for a face check. On success the photo and score are shown. The fields face, video, score
 * and faceChecking hold this state across the asynchronous callbacks. Next writes face, video and
 * score to the person record and opens DFIMActivity.
 */
package com.evlavik.carhome.ui.reg;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.db.DBManager;
import com.evlavik.carhome.db.base.IDCard;
import com.evlavik.carhome.db.base.Person;
import com.evlavik.carhome.db.manager.IdCardManager;
import com.evlavik.carhome.db.manager.PersonManager;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.oss.OSSFileBean;
import com.evlavik.carhome.oss.OSSFileResultBean;
import com.evlavik.carhome.oss.OSSUploadFile;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.ui.dfim.DFIMActivity;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.linkFace.LinkFaceRequestObject;
import com.evlavik.model.request.linkFace.LinkFaceRequestParam;
import com.evlavik.model.response.linkFace.LinkFaceResponseObject;
import com.evlavik.model.response.linkFace.LinkFaceResponseParam;
import com.sensetime.stlivenesslibrary.ui.LivenessNoteActivity;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link RegTab3Fragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RegTab3Fragment extends Fragment implements View.OnClickListener {
    /**
     * Request code echoed back in onRequestPermissionsResult, which uses it to tell the camera
     * request apart from others.
     */
    private static final int PERMISSION_REQUEST_CAMERA = 0;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private ImageButton imageButton;
    private Button nextBtn;
    private String video;
    private String face;
    private String score;
    private View view;
    private String imgHost;
    private String imgType;
    private ProgressDialog progressDialog;
    /**
     * True from a successful capture until the face check succeeds, so Next is refused while the
     * upload and check are still running.
     */
    private boolean faceChecking;


    public RegTab3Fragment() {
        // Required empty public constructor
    }


    public static RegTab3Fragment newInstance(String param1, String param2) {
        RegTab3Fragment fragment = new RegTab3Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // imgType serves two roles: it is the upload target passed to uploadFileList and the
        // middle part of the display URL imgHost + imgType + face. For example, host "h/", type
        // "t/" and face "a.jpg" load "h/t/a.jpg".
        this.imgType = (String) CustomApplication.getDataIndex().get("DFIM_IMG");
        this.imgHost = GlideTool.getImgHost();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation so the loaded state survives. On reuse
        // it must be detached from its old parent first, because Android throws
        // IllegalStateException when a view that already has a parent is added to another.
        if(view == null){
            // Inflate the layout for this fragment
            view = inflater.inflate(R.layout.fragment_reg_tab3, null);
            imageButton = view.findViewById(R.id.img_btn);
            nextBtn = view.findViewById(R.id.next_btn);
            imageButton.setOnClickListener(this);
            nextBtn.setOnClickListener(this);
            loadData();
        }else{
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if(viewGroup != null){
                viewGroup.removeView(view);
            }
        }
        return view;
    }



    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_btn) {
            // Below API 23 the camera permission is granted at install time, so liveness starts
            // directly. On newer versions it starts from onRequestPermissionsResult once the user
            // grants it.
            if (isMarshmallow()) {
                if (getContext().checkSelfPermission(Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED) {
                    shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA);
                } else {
                    startLiveness();
                }
            } else {
                startLiveness();
            }
        } else if (id == R.id.next_btn) {
            // Next only proceeds while face holds a value and no check is pending. Cancelling the capture or failing the
            // upload or the face check all set face to null, which sends the user back to the
            // prompt.
            if(!TextUtils.isEmpty(face) && !faceChecking){
                // The person row is keyed by mParam1, the same key used in loadData and
                // checkVideo.
                DBManager dbManager = new DBManager(getContext());
                PersonManager personManager = new PersonManager(dbManager);
                personManager.updateFace(mParam1,face,video,score);
                dbManager.closeDB();

                DFIMActivity.startDFIMActivity(getContext(),mParam1);
                // Finishing the host activity means the registration screens are not left on the
                // back stack behind DFIMActivity.
                getActivity().finish();
            }else{
                ToastView.show("请拍摄一寸照片");
            }
        }
    }


    /**
     * Restores a previously saved face, video and score. A returning user can then press Next
     * without a new capture, because faceChecking starts false.
     */
    private void loadData(){
        DBManager dbManager = new DBManager(getContext());
        PersonManager personManager = new PersonManager(dbManager);
        Person person = personManager.query(mParam1);
        dbManager.closeDB();
        face = person.getFace();
        video = person.getVideo();
        score = person.getScore();
        if(!TextUtils.isEmpty(face)){
            imageButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Stored faces are remote paths, so they are shown through the same host and type
            // prefix used after a fresh check.
            GlideTool.loadImg(this.imgHost + this.imgType + face,imageButton);
        }
    }

    private static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }






    private void startLiveness() {


        try {


            // Configures the liveness screen with a space-separated sequence of four motions, a
            // single output image, sound prompts and normal complexity. The result comes back in
            // onActivityResult.
            Bundle bundle = new Bundle();
            StringBuilder sBuilder = new StringBuilder();
            sBuilder.append("BLINK ");
            sBuilder.append("MOUTH ");
            sBuilder.append("NOD ");
            sBuilder.append("YAW ");
            bundle.putString("outType", "singleImg");
            bundle.putString("com.sensetime.liveness.motionSequence", sBuilder.toString());
            bundle.putBoolean("soundNotice", true);
            bundle.putString("complexity", "normal");
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setClass(getContext(), LivenessNoteActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLiveness();
            } else {
                Toast.makeText(getContext(), "拍照权限被拒绝, 不能启动活体检测.", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The img extra may hold several comma-separated paths, and only the first is kept;
            // "a.jpg,b.jpg" becomes "a.jpg". At this point face is a local file path, not yet a
            // remote one.
            face = data.getStringExtra("img");
            video = data.getStringExtra("video");
            face = face.split(",")[0];
            faceChecking = true;
            // Control continues uploadFaceFile, then checkVideo, with each step started from the
            // previous step's success callback.
            uploadFaceFile();
        }else{
            face = null;
        }

    }

    private void uploadFaceFile(){
        showProgressDialog("正在人脸识别..");
        List<OSSFileBean> fileList = new LinkedList<>();
        OSSFileBean ossFileBean = new OSSFileBean();
        // Only the single image file is uploaded here. On success face is replaced by the remote
        // path of the first result, which checkVideo then sends.
        ossFileBean.setFile(new File(face));
        fileList.add(ossFileBean);
        OSSUploadFile.getInstance().uploadFileList(fileList, imgType, new OSSUploadFile.OSSResultCallback() {
            @Override
            public void onSuccess(LinkedList<OSSFileResultBean> data) {
                face = data.get(0).getFilePath();
                checkVideo();
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                face = null;
                ToastView.show(error);
            }
        });
    }


    private void uploadVideo(){
        List<OSSFileBean> fileList = new LinkedList<>();
        OSSFileBean ossFileBean = new OSSFileBean();
        ossFileBean.setFile(new File(video));
        fileList.add(ossFileBean);
        OSSUploadFile.getInstance().uploadFileList(fileList, imgType, new OSSUploadFile.OSSResultCallback() {
            @Override
            public void onSuccess(LinkedList<OSSFileResultBean> data) {
                video = data.get(0).getFilePath();
                checkVideo();
            }

            @Override
            public void onFailure(String error) {
                face = null;
                dismissProgressDialog();
                ToastView.show(error);
            }
        });
    }


    /**
     * The ID card row for mParam1 supplies the card number and name sent alongside the uploaded
     * face URL.
     */
    private void checkVideo() {
        DBManager dbManager = new DBManager(getActivity());
        IdCardManager idCardManager = new IdCardManager(dbManager);
        IDCard idCard = idCardManager.query(mParam1);
        dbManager.closeDB();

        LinkFaceRequestObject requestObject = new LinkFaceRequestObject();
        LinkFaceRequestParam param = new LinkFaceRequestParam();
        param.setUrl(face);
        param.setType("0");
        param.setIde(idCard.getCard());
        param.setName(idCard.getName());
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1035, new HttpTool.HttpCallBack<LinkFaceResponseObject>() {
            @Override
            public void onSuccess(LinkFaceResponseObject o) {
                dismissProgressDialog();
                LinkFaceResponseParam record = o.getData();
                // The score is kept as a string so onClick can store it with face and video in the
                // person record.
                score = record.getScore().toString();
                faceChecking = false;
                // The preview is switched to the remote image only after the check passes, so a
                // failed check does not show the new photo.
                imageButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideTool.loadImg(imgHost + imgType + face,imageButton);
                ToastView.show("人脸识别完成");
            }

            @Override
            public void onError(LinkFaceResponseObject o) {
                face = null;
                dismissProgressDialog();
                ToastView.show(o.getMessage());
            }
        });
    }


    protected void showProgressDialog(String msg){
        // Each call replaces the held reference, so dismissProgressDialog only closes the most
        // recent dialog. It is cancelable, so the user can dismiss it while the request continues.
        progressDialog = ProgressDialog.show(getActivity(), "", msg);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    protected void dismissProgressDialog(){
        // The guard covers calls made before any dialog has been shown.
        if(progressDialog != null){
            progressDialog.dismiss();
        }
    }

}
