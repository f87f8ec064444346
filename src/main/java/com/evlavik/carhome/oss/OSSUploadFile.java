/*
 * Uploads local files to an S3 bucket through the AWS TransferUtility, one at a time, and reports
 * the results through OSSResultCallback. A batch upload gives each file a key of folder plus a
 * yyyyMM directory plus a random UUID name that keeps the original extension. It uploads the next
 * file only after the previous one reports COMPLETED, and delivers the collected results on the
 * main thread. All callers share a single instance, so the batch counter and result list are
 * reused by every batch.
 */
package com.evlavik.carhome.oss;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.evlavik.carhome.CustomApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class OSSUploadFile {
    /**
     * Filled from the application's data index in the constructor, and used as the bucket for
     * every upload.
     */
    private String MY_BUCKET = "";
    private String COGNITO_POOL_ID = "";
    private final String TAG = OSSUploadFile.class.getName();


    private String bucketName;

    private LinkedList<OSSFileResultBean> resultList;
    /**
     * Position of the file now being uploaded in the current batch. It also counts the finished
     * files, and is reset to 0 at the start of each batch.
     */
    private int index;
    private Handler handler;
    private TransferUtility transferUtility;
    private static OSSUploadFile ossUploadFile;
    private OSSUploadFile() {
    }

    private OSSUploadFile(String bucketName) {
        // The bucketName argument is not used, and the bucket comes from the application data
        // index instead.
        this.MY_BUCKET = (String) CustomApplication.getDataIndex().get("ALIYUN_UPLOAD_BUCKETNMAE");
        resultList = new LinkedList<>();
        // Bound to the main looper so that the batch onSuccess callback runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        transferUtility = AMZUtil.getTransferUtility(CustomApplication.getCustomApplication());
    }

    /**
     * Double-checked locking, so that concurrent first calls create only one instance.
     */
    public static OSSUploadFile getInstance(){
        if (ossUploadFile == null) {
            synchronized (OSSUploadFile.class) {
                if (ossUploadFile == null) {
                    ossUploadFile = new OSSUploadFile("");
                }
            }
        }
        return ossUploadFile;
    }

    public interface OSSResultCallback {
        void onSuccess(final LinkedList<OSSFileResultBean> ossFileResultBeanList);

        void onFailure(final String msg);
    }

    /**
     * 上传文件
     *
     * @param fileList            待上传文件列表
     * @param folder              上传具体文件夹
     * @param ossResultCallback   回调
     */
    public void uploadFileList(final List<OSSFileBean> fileList,final String folder,final OSSResultCallback ossResultCallback){
        index = 0;
        if (resultList == null) {
            resultList = new LinkedList<>();
        }
        resultList.clear();
        // The first file is fetched as element 0, so an empty list throws
        // IndexOutOfBoundsException here before any upload starts.
        uploadFileListForAMZ(fileList,fileList.get(index),folder,ossResultCallback);
    }

    /**
     * 依次上传列表中的文件,全部上传完成后在主线程回调onSuccess
     */
    private void uploadFileListForAMZ(final List<OSSFileBean> fileList, final OSSFileBean ftpUploadBean, final String folder , final OSSResultCallback ossResultCallback) {
        // Takes everything from the last dot of the path, for example "/sdcard/a/img.jpg" gives
        // ".jpg". If the path has no dot, lastIndexOf returns -1 and substring throws.
        String lastIndex = ftpUploadBean.getFile().getPath().substring(ftpUploadBean.getFile().getPath().lastIndexOf("."));
        String timeDir = getDateYYYYMMDD4(System.currentTimeMillis());
        // Gives a relative name such as "<yyyyMM>/<uuid>.jpg". This value, without the folder, is
        // what the result bean reports.
        final String uploadFilePath =timeDir+ File.separator+ UUID.randomUUID().toString()+lastIndex;
        // The folder is joined directly with no separator, so it must end with "/" if it is meant
        // to be a directory.
        String uploadFile = folder+uploadFilePath;
        File fileToUpload = ftpUploadBean.getFile();
        TransferObserver observer = transferUtility.upload(
                MY_BUCKET,     /* The bucket to upload to */
                uploadFile,/* The key for the uploaded object */
                fileToUpload       /* The file where the data to upload exists */
        );
        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                String str = state.name();
                        // Only the COMPLETED state moves the batch forward, and other states such
                        // as IN_PROGRESS are ignored.
                        if (TextUtils.equals("COMPLETED",str)) {
                            OSSFileResultBean fileRequestParam = new OSSFileResultBean();
                            fileRequestParam.setType(ftpUploadBean.getType());
                            fileRequestParam.setFilePath(uploadFilePath);
                            fileRequestParam.setKey(ftpUploadBean.getKey());
                            resultList.add(fileRequestParam);
                            // The counter advances only after a completion, which keeps the
                            // uploads in order. Each completion starts the next upload from inside
                            // this listener, not through a loop.
                            index++;
                            if (index == fileList.size()) {
                                // After the last file, for example the third of 3 when index
                                // reaches 3, success is posted to the main thread.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Hands over the shared resultList object itself, which
                                        // the next uploadFileList call clears.
                                        ossResultCallback.onSuccess(resultList);
                                    }
                                });
                            } else {
                                OSSFileBean ftpUploadBean = fileList.get(index);
                                uploadFileListForAMZ(fileList, ftpUploadBean,folder, ossResultCallback);
                            }
                        }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            }

            @Override
            public void onError(int id, Exception ex) {
                // An error ends the batch: index does not advance and no later file is uploaded.
                // The results collected so far are not passed to the caller.
                ossResultCallback.onFailure("上传失败，请重新上传");
            }
        });


    }

    /**
     * 上传文件
     *
     * @param file
     * @param remotePath 文件路径 + 文件名
     * @param ossResultCallback
     */
    public void uploadFile(File file, String remotePath, final OSSResultCallback ossResultCallback) {
        // The caller supplies the full object key, and no date directory or UUID is added.
        TransferObserver observer = transferUtility.upload(
                MY_BUCKET,     /* The bucket to upload to */
                remotePath,/* The key for the uploaded object */
                file       /* The file where the data to upload exists */
        );
        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                String str = state.name();
                if (TextUtils.equals("COMPLETED",str)) {
                    // Success carries null rather than a result list, because a single upload
                    // builds no result beans.
                    ossResultCallback.onSuccess(null);
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

            }

            @Override
            public void onError(int id, Exception ex) {
                ossResultCallback.onFailure("上传失败，请重新上传");
            }
        });
    }

    /**
     * 年月数字日期
     *
     * @return 返回yyyyMM
     */
    private String getDateYYYYMMDD4(long time) {
        String formatNowDTStr = "";
        // The pattern has only year and month, so every upload in the same month shares one
        // directory, such as "<yyyy><MM>".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMM",
                Locale.CHINA);
        formatNowDTStr = formatter.format(time);
        return formatNowDTStr;
    }
}
