/*
 * Shows one order's contract documents and collects two things before the order can be submitted:
 * a handwritten signature and a face-liveness score. onCreate reads the order id and page flag,
 * then loadDataFromServer fills the document list, the person and the rollback advice. For the
 * signature, the bottom popup calls endSignature; the image is scaled, saved, compressed and
 * uploaded, and the upload sets SignUrl. For the score, the user bar checks camera permission and
 * starts the liveness screen with request 1004. onActivityResult uploads the returned file, and
 * checkVideo stores the score in grade. Submit needs both grade and SignUrl; it posts them,
 * returns result code 2 and finishes.
 */
package com.evlavik.carhome.ui.dfim;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.baidu.BaiduLocationInfo;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.oss.OSSFileBean;
import com.evlavik.carhome.oss.OSSFileResultBean;
import com.evlavik.carhome.oss.OSSUploadFile;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.carhome.widget.pop.TakePhotoPopWin;
import com.evlavik.model.request.linkFace.LinkFaceRequestObject;
import com.evlavik.model.request.linkFace.LinkFaceRequestParam;
import com.evlavik.model.request.loan.LoanInfoRequestObject;
import com.evlavik.model.request.loan.LoanInfoRequestParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.linkFace.LinkFaceResponseObject;
import com.evlavik.model.response.linkFace.LinkFaceResponseParam;
import com.evlavik.model.response.loan.LoanInfoResponseObject;
import com.evlavik.model.response.loan.LoanInfoResponseParam;
import com.evlavik.model.response.report.UploadResponse;
import com.kyanogen.signatureview.SignatureView;
import com.orhanobut.logger.Logger;
import com.sensetime.stlivenesslibrary.ui.LivenessNoteActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import top.zibin.luban.OnCompressListener;

/****
 * 签字
 */
public class SignatureActivity extends BaseActivity implements View.OnClickListener,TakePhotoPopWin.Isignature{
    /**
     * Window attributes reused to dim the screen to alpha 0.7 while the signing popup is open; the
     * popup's dismiss listener sets alpha back to 1.
     */
    private WindowManager.LayoutParams params;
    /**
     * Latest signing popup; showPopFormBottom replaces it on every open, and uploadFile dismisses
     * it once the signature upload succeeds.
     */
    private TakePhotoPopWin takePhotoPopWin;
    private LinearLayout backBar;
    /**
     * Built lazily by the first showBackDialog call and reused after that.
     */
    AlertDialog backInfoDialog;
    /**
     * Contract documents from the load response; MyAdapter reads this list directly.
     */
    private List<UploadResponse> uploads;
    /**
     * Rollback reason from the server; when non-empty it makes the back bar visible and is shown
     * when the bar is tapped.
     */
    private String contractAdvice;
    private RecyclerView rvHetongView;
    private TextView userNameView;
    private TextView tvQianzi;
    private Bitmap mBitmap;
    //签字url
    private String SignUrl;
    //视频文件路径
    private String video;
    //订单号
    private String orderId;
    /**
     * Only its emptiness matters; when empty, onCreate hides the verify, sign and submit controls
     * and leaves a view-only document list.
     */
    private String page;
    //活体检测得分
    private  String grade;
    /**
     * Set from the load response; checkVideo takes the ID and name from it and aborts the check
     * while it is still null.
     */
    private LoanInfoResponseParam.Person person;

    /**
     * Starts from a fragment so the result goes back to that fragment; a successful submit returns
     * result code 2.
     */
    public static void startSignatureActivity(Fragment activity,String orderId,String page,int requestCode) {
        Intent intent = new Intent(activity.getActivity(), SignatureActivity.class);
        intent.putExtra("orderId",orderId);
        intent.putExtra("PAGE",page);
        activity.startActivityForResult(intent, requestCode);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        initTitleView();
        topTitleView.setText("签署合同");
        rvHetongView = (RecyclerView) findViewById(R.id.rv_hetong_list);
        LinearLayout user_bar = (LinearLayout) findViewById(R.id.user_bar);
        backBar= (LinearLayout) findViewById(R.id.back_bar);
        LinearLayout ll_qianzi = (LinearLayout)  findViewById(R.id.ll_qianzi);
        Button submitBtn = (Button)findViewById(R.id.submit_btn);
        userNameView = (TextView)findViewById(R.id.user_name);
        tvQianzi = (TextView)findViewById(R.id.tv_qianzi);
        user_bar.setOnClickListener(this);
        ll_qianzi.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        backBar.setOnClickListener(this);
        rvHetongView.setLayoutManager(new LinearLayoutManager(this));
        orderId=getIntent().getStringExtra("orderId");
        page=getIntent().getStringExtra("PAGE");
        // A missing PAGE extra turns the screen into read-only viewing of the contract list.
        if (TextUtils.isEmpty(page)){
            user_bar.setVisibility(View.GONE);
            ll_qianzi.setVisibility(View.GONE);
            submitBtn.setVisibility(View.GONE);

        }
        //加载详情
        loadDataFromServer();

    }

    /**
     * Posts the order id as project code. On success it caches the advice, person and uploads, and
     * installs a new adapter. Both callbacks close the progress dialog.
     */
    private void loadDataFromServer() {
        LoanInfoRequestObject requestObject = new LoanInfoRequestObject();
        LoanInfoRequestParam param = new LoanInfoRequestParam();
        param.setProjectCode(orderId);
        requestObject.setParam(param);
        showProgressDialog("正在加载..");
        HttpTool.getInstance().post(requestObject,
                URLConfig.URL_1091,
                new HttpTool.HttpCallBack<LoanInfoResponseObject>() {
                    @Override
                    public void onSuccess(LoanInfoResponseObject responseObject) {
                        LoanInfoResponseParam record = responseObject.getRecord();
                        contractAdvice = record.getContractAdvice();
                        // The back bar starts hidden and is only revealed when there is a reason
                        // to show.
                        if (!TextUtils.isEmpty(contractAdvice)){
                            backBar.setVisibility(View.VISIBLE);
                        }
                        person = record.getPerson();
                        uploads = record.getUploads();
                        MyAdapter myAdapter = new MyAdapter(uploads);
                        rvHetongView.setAdapter(myAdapter);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(LoanInfoResponseObject responseObject) {
                        dismissProgressDialog();
                        ToastView.show(responseObject.getMessage());
                    }
                });
    }


    /**
     * Callback from the signing popup, registered through setIsignature, that wipes the drawn
     * strokes.
     */
    @Override
    public void restartSign(SignatureView view_signature) {
        view_signature.clearCanvas();
    }

    /**
     * Callback from the popup when the user confirms; an empty canvas only shows a toast, and
     * otherwise the bitmap is written to the public Pictures directory.
     */
    @Override
    public void endSignature(SignatureView view_signature) {
        boolean bitmapEmpty = view_signature.isBitmapEmpty();
        if (bitmapEmpty) {
            ToastView.showShort("你还没有签名！");
        } else {
            if (Build.VERSION.SDK_INT >= 8) {
                String path = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES).getPath();
                saveImage(path,view_signature);
            }
        }
    }
    /**
     * Writes a PNG named by the current millisecond time, then in finally, once the stream was
     * opened and closed and the bitmap exists, starts the upload and asks the media scanner to
     * index the file.
     */
    private void saveImage(String path, SignatureView view_signature) {

        String fileName = System.currentTimeMillis() + ".png";//以时间戳作为文件名
        File file = new File(path, fileName);
        // Creates the Pictures directory when it does not exist yet, so the FileOutputStream can
        // open.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        Bitmap mSavebit = view_signature.getSignatureBitmap();
        int width = mSavebit.getWidth();
        int height = mSavebit.getHeight();

        // Width and height are scaled separately, so aspect ratio is not kept; a 1080x600
        // signature gets factors 230/1080 ≈ 0.213 and 124/600 ≈ 0.207 and becomes 230x124.
        float targetW = 230;
        float targetH = 124;

        // 缩放到目标尺寸
        float scaleWidth = targetW / width;
        float scaleHeight = targetH / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // Filtering is on (last argument true) so the downscaled strokes are smoothed.
        Bitmap targetBitmap = Bitmap.createBitmap(mSavebit, 0, 0, width, height, matrix, true);
        try {
            out = new FileOutputStream(file);
            if (targetBitmap != null) {
                targetBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);// 转换完成
            } else {
                // Routes a null bitmap into the catch so the user sees the storage failure toast.
                throw new FileNotFoundException();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastView.show("签名保存失败，请检查存储权限");
        } finally {
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                    if (targetBitmap != null) {
                        // Rebuilds the same path as file, which the compression step reads.
                        uploadImage(path+"/"+fileName);
                        ToastView.showShort("签字成功");

                        //通知媒体库扫描
                        if (Build.VERSION.SDK_INT < 19) {//Android 4.4
                            MyMediaScanner mMediaScanner = new MyMediaScanner(this, file);
                        } else {
                            ArrayList<String> toBeScanned = new ArrayList<>();
                            toBeScanned.add(file.getAbsolutePath());
                            String[] toBeScannedStr = new String[toBeScanned.size()];
                            toBeScannedStr = toBeScanned.toArray(toBeScannedStr);
                            MediaScannerConnection.scanFile(this, toBeScannedStr, null, null);
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * Connects in its constructor, scans the file once connected, and disconnects when the scan
     * completes, so each instance handles exactly one file.
     */
    class MyMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
        private MediaScannerConnection mSC;
        private File file;

        MyMediaScanner(Context context, File file) {
            this.file = file;
            mSC = new MediaScannerConnection(context, this);
            mSC.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            mSC.scanFile(file.getAbsolutePath(), null);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            mSC.disconnect();
        }
    }

    /**
     * Shared between uploadImage and uploadFile; it is cleared on each compress success, so only
     * the newest signature is sent.
     */
    private List<OSSFileBean> uploadFileList = new LinkedList<OSSFileBean>();
    /**
     * Compresses the saved image first, then wraps the compressed file in an upload bean and
     * uploads it.
     */
    private void uploadImage(String path) {
        GlideTool.formatImg(path, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                uploadFileList.clear();
                OSSFileBean ossFileBean = new OSSFileBean();
                ossFileBean.setType(4);
                ossFileBean.setFile(file);
                uploadFileList.add(ossFileBean);
                uploadFile();

            }

            @Override
            public void onError(Throwable e) {
                ToastView.show("图片加载失败.");
            }
        });
    }



    /**
     * Uploads the pending list under the "sign/" prefix. With the single signature bean, the
     * success loop runs once: it closes the popup, marks the row as signed and stores "sign/" plus
     * the returned path in SignUrl.
     */
    private void uploadFile() {
        OSSUploadFile.getInstance().uploadFileList(uploadFileList, "sign/", new OSSUploadFile.OSSResultCallback() {
            @Override
            public void onSuccess(LinkedList<OSSFileResultBean> ossFileResultBeanList) {
                BaiduLocationInfo locationInfo = CustomApplication.getLocationInfo();
                for (OSSFileResultBean fileResultBean : ossFileResultBeanList) {
                    int type = fileResultBean.getType();
                    // Location fields are joined with "|" for the log line only; SignUrl does not
                    // include them.
                    String path = fileResultBean.getFilePath() + "|"
                            + locationInfo.getLat() + "|"
                            + locationInfo.getLon() + "|"
                            + locationInfo.getAddress() ;
                    takePhotoPopWin.dismiss();
                    tvQianzi.setText("已签字");
                    SignUrl="sign/"+fileResultBean.getFilePath();
                    Logger.d("图片路径：" + path);
                }
            }
            @Override
            public void onFailure(String message) {
                ToastView.show(message);
            }
        });
    }


    /**
     * Caches the row container and its two text views from item_base_recyclerview.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rLItem;
        TextView tvName;
        TextView tvState;

        public MyViewHolder(View itemView) {
            super(itemView);
            rLItem = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
        }
    }

    /**
     * Keeps a reference to the server list and reports zero items when it is null.
     */
    class MyAdapter extends RecyclerView.Adapter {

        private final List<UploadResponse> data;

        public MyAdapter(List<UploadResponse> data) {
            this.data = data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(SignatureActivity.this).inflate(R.layout.item_base_recyclerview, parent, false);
            return new MyViewHolder(view);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            viewHolder.tvName.setText(data.get(position).getCategoryName());
            viewHolder.tvState.setText("去查看");
            // Each row opens the document's file URL in LookPDFActivity, using the category name
            // as the title.
            viewHolder.rLItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String fileUrl =
                            data.get(position).getFileUrl();
                    final String title = data.get(position).getCategoryName();
                    LookPDFActivity.startLookPDFActivity(SignatureActivity.this,fileUrl,title);
                }
            });
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }


    }

    /**
     * Dispatches clicks for the four controls registered in onCreate.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_bar:
                if (!TextUtils.isEmpty(contractAdvice)){
                    showBackDialog(contractAdvice);
                }
                break;
            case R.id.ll_qianzi:
                showPopFormBottom();
                break;
            // Verification is checked before the signature, so with both missing only the
            // verification prompt appears.
            case R.id.submit_btn:
                if (TextUtils.isEmpty(grade)){
                    ToastView.showShort("请完成客户验证");
                    return;
                }
                if (TextUtils.isEmpty(SignUrl)){
                    ToastView.showShort("请完成客户签字");
                    return;

                }
                subSignature();

                break;
            case R.id.user_bar:
                // From API 23 the camera permission must be granted at runtime. A missing grant
                // leads to the request, continued in onRequestPermissionsResult; older versions
                // start liveness directly.
                if (isMarshmallow()) {
                    int checkPermission = this.checkSelfPermission(Manifest.permission.CAMERA);
                    if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                        boolean showRequestPermission = this.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
                        this.requestPermissions(new String[]{Manifest.permission.CAMERA},
                                PERMISSION_REQUEST_CAMERA);
                    } else {
                        startLiveness();
                    }
                } else {
                    startLiveness();
                }


                break;

        }
    }
    /**
     * Because the dialog is built once, the message from the first call stays in later shows.
     */
    private void showBackDialog(final String msg) {
        if (backInfoDialog == null) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setCancelable(true);
            alertBuilder.setTitle("回退原因");
            alertBuilder.setMessage(msg);
            alertBuilder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            backInfoDialog.dismiss();
                        }
                    }
            );
            backInfoDialog = alertBuilder.create();
        }
        backInfoDialog.show();
    }

    /**
     * Posts the project code, signature URL and score. grade comes from a score's toString, so a
     * value like "0.93" becomes BigDecimal 0.93. Success sets result code 2 and closes the screen.
     */
    private void subSignature() {
        LoanInfoRequestObject requestObject = new LoanInfoRequestObject();
        LoanInfoRequestParam param = new LoanInfoRequestParam();
        param.setProjectCode(orderId);
        param.setSignUrl(SignUrl);
        param.setGrade(new BigDecimal(grade));
        requestObject.setParam(param);
        showProgressDialog("正在提交..");
        HttpTool.getInstance().post(requestObject,
                URLConfig.URL_1092,
                new HttpTool.HttpCallBack<ResponseBaseObject>() {
                    @Override
                    public void onSuccess(ResponseBaseObject responseObject) {
                        dismissProgressDialog();
                        setResult(2);
                        finish();

                    }

                    @Override
                    public void onError(ResponseBaseObject responseObject) {
                        dismissProgressDialog();
                        ToastView.show(responseObject.getMessage());
                    }
                });
    }

    /**
     * Handles only request 1004 with RESULT_OK. The first comma-separated entry of the "img" extra
     * is the file; for "/x/a,/x/b" that is "/x/a". Files that are missing or 5 bytes or smaller
     * clear video instead of uploading.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 1004:
                    video= data.getStringExtra("img").split(",")[0];
                    File f = new File(video);
                    if (f != null && f.exists() && f.length() > 5) {
                        uploadVideo();
                    }else{
                        video = null;
                    }
                    break;
            }
        }
    }

    /**
     * Uploads the liveness file into the folder held under "PROJECT_IMG" in the application's data
     * index. On success video is replaced by the remote path and checkVideo runs; the progress
     * dialog opened here stays up until checkVideo finishes.
     */
    private void uploadVideo() {
        List<OSSFileBean> fileList = new LinkedList<OSSFileBean>();
        OSSFileBean ossFileBean = null;
        ossFileBean = new OSSFileBean();
        ossFileBean.setFile(new File(video));
        fileList.add(ossFileBean);
        showProgressDialog("正在检测..");
        OSSUploadFile.getInstance().uploadFileList(fileList, (String) CustomApplication.getDataIndex().get("PROJECT_IMG"), new OSSUploadFile.OSSResultCallback() {
            @Override
            public void onSuccess(LinkedList<OSSFileResultBean> ossFileResultBeanList) {
                OSSFileResultBean fileResultBean = ossFileResultBeanList.get(0);
                video = fileResultBean.getFilePath();
                checkVideo();
            }
            @Override
            public void onFailure(String message) {
                video = null;
                dismissProgressDialog();
                ToastView.show(message);
            }
        });

    }


    /**
     * Sends the uploaded file's URL with the person's ID and name. A successful response stores
     * the score in grade, which unlocks submit; an error or missing person clears video and leaves
     * grade unchanged.
     */
    private void checkVideo() {
        LinkFaceRequestObject requestObject = new LinkFaceRequestObject();
        LinkFaceRequestParam param = new LinkFaceRequestParam();
        param.setUrl(video);
        param.setType("1");
        // Needed because the progress dialog from uploadVideo is still showing and the request
        // cannot be built without the person.
        if (person == null) {
            video = null;
            dismissProgressDialog();
            ToastView.show("订单信息加载失败，请重试");
            return;
        }
        param.setIde(person.getIDE());
        param.setName(person.getName());
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject,
                URLConfig.URL_1035,
                new HttpTool.HttpCallBack<LinkFaceResponseObject>() {
                    @Override
                    public void onSuccess(LinkFaceResponseObject responseObject) {
                        dismissProgressDialog();
                        LinkFaceResponseParam t = responseObject.getData();
                        grade=t.getScore().toString();
                        Toast.makeText(SignatureActivity.this, "grade:"+grade, Toast.LENGTH_SHORT).show();
                        userNameView.setText("已检测");
                        ToastView.show("人脸识别完成");
                    }
                    @Override
                    public void onError(LinkFaceResponseObject responseObject) {
                        video = null;
                        dismissProgressDialog();
                        ToastView.show(responseObject.getMessage());
                    }
                });
    }


    /**
     * Request code matched in onRequestPermissionsResult for the camera prompt.
     */
    private static final int PERMISSION_REQUEST_CAMERA = 0;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CAMERA) {
            // grantResults is empty when the prompt is interrupted, so length is checked before
            // index 0.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLiveness();
            } else {
                Toast.makeText(this, "拍照权限被拒绝, 不能启动活体检测.", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * The liveness screen receives a space-separated sequence of four motions, single-image
     * output, sound prompts and normal complexity. Its result arrives in onActivityResult under
     * request code 1004, and launch failures are only printed.
     */
    private void startLiveness() {

        try{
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
            intent.setClass(this, LivenessNoteActivity.class);

            intent.putExtras(bundle);
            startActivityForResult(intent, 1004);
        }  catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * True from API 23, the first level with runtime permissions.
     */
    private static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /***
     * 拍照弹出窗
     */

    public void showPopFormBottom() {
        // Anchored to the submit button's window at bottom center. The activity is registered as
        // the signature callback so the popup's restart and end actions reach restartSign and
        // endSignature.
        takePhotoPopWin = new TakePhotoPopWin(SignatureActivity.this);
        //显示窗口
        takePhotoPopWin.showAtLocation((View) this.findViewById(R.id.submit_btn), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);  //设置layout在PopupWindow中显示的位置

        //设置背景颜色变暗
        params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);

        takePhotoPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        takePhotoPopWin.setIsignature(this);
    }

}
