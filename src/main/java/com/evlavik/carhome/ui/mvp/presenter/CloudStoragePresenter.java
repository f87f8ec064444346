/*
 * Presenter for a cloud storage browser that lists folder contents, creates or renames folders,
 * and uploads captured media. Uploading is two steps. uploadFiles sends a preview and a photo or
 * video to OSS under "cloudStorage/", then hands the view an AddCloudFile built from the stored
 * paths and the current location. The view passes that object to submitFileUrl to register it
 * through URL_1096. Every result reaches the view through mvpData/mvpError tagged with one of the
 * ACTION fields.
 */
package com.evlavik.carhome.ui.mvp.presenter;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.baidu.BaiduLocationInfo;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.oss.OSSFileBean;
import com.evlavik.carhome.oss.OSSFileResultBean;
import com.evlavik.carhome.oss.OSSUploadFile;
import com.evlavik.carhome.tools.FileOpearUtils;
import com.evlavik.carhome.ui.mvp.base.MvpPresenter;
import com.evlavik.carhome.ui.mvp.model.DirectorRequestObject;
import com.evlavik.carhome.ui.mvp.model.DirectorRequestParam;
import com.evlavik.carhome.ui.mvp.model.DirectorResponseObject;
import com.evlavik.carhome.ui.mvp.view.CloudStorageView;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.lidroid.xutils.util.LogUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CloudStoragePresenter extends MvpPresenter<CloudStorageView> {
    /**
     * Tags that tell the view which request a mvpData/mvpError result comes from.
     */
    private String ACTION_FILELIST = "FILELIST";
    private String ACTION_CREATEFILE = "CREATEFILE";
    private String ACTION_UPLOADFILE = "UPLOADFILE";
    private String ACTION_SUBMITURL = "SUBMITURL";
    private final BaseActivity mContent;
    private final CloudStorageView view;
    /**
     * Shared between uploadFiles and its success callback. The callback reads this field when it
     * runs, so it deletes the local files that the most recent uploadFiles call placed here.
     */
    private List<OSSFileBean> uploadFileList = new ArrayList<>();//构造需要上传的文件

    /**
     * The activity must also implement CloudStorageView, or this cast throws ClassCastException.
     */
    public CloudStoragePresenter(BaseActivity baseActivity) {
        this.mContent=baseActivity;
        view = (CloudStorageView) baseActivity;

    }


    /**
     * Requests one page of the folder under pid, 15 rows per page, filtered by keyWord, from
     * URL_1095.
     */
    public void getDirList(String pid,int page,String keyWord){
        DirectorRequestObject requestObject = new DirectorRequestObject();
        DirectorRequestParam param= new DirectorRequestParam();
        PaginationBaseObject pagination = new PaginationBaseObject();
        pagination.setPage(page);
        pagination.setRows(15);
        requestObject.setPagination(pagination);
        param.setPid(pid);
        param.setKeyword(keyWord);
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1095, new HttpTool.HttpCallBack<DirectorResponseObject>() {
            @Override
            public void onSuccess(DirectorResponseObject data) {
                if(data!=null) {
                    view.mvpData(ACTION_FILELIST, data);
                }
                // Runs even when data is null, so the view's pull-to-load indicator always stops
                // after a success.
                view.setPullLoadMoreCompleted();
            }


            @Override
            public void onError(DirectorResponseObject errorData) {
                view.mvpError(ACTION_FILELIST, errorData.getStatusCode()+"", errorData.getMessage());
                LogUtils.e(errorData.toString());
                view.setPullLoadMoreCompleted();
            }
        });
    }

    /**
     * 新建文件夹（type为1）或重命名（type为-1）
     * @param type  1新建  -1重命名
     */
    public void createFile(int type,String id,String fileName){
        DirectorRequestObject requestObject = new DirectorRequestObject();
        DirectorRequestParam param= new DirectorRequestParam();
        // URL_1096 is the default. type 1 adds one folder entry (pid = id, type "1") there. type
        // -1 switches to URL_1097 to rename entry id. Any other value posts an empty param to
        // URL_1096.
        String postUrl= URLConfig.URL_1096;
        if(type==1){
            List<DirectorRequestParam.AddCloudFile> fileList = new ArrayList<>();
            DirectorRequestParam.AddCloudFile cloudFile = new DirectorRequestParam.AddCloudFile();
            cloudFile.setPid(id);
            cloudFile.setType("1");
            cloudFile.setName(fileName);
            fileList.add(cloudFile);
            param.setAddCloudImages(fileList);
        }
        //重命名新建文件夹
        if(type==-1){
            postUrl= URLConfig.URL_1097;
            param.setId(id);
            param.setName(fileName);
        }
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, postUrl, new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject data) {
                if(data!=null) {
                    view.mvpData(ACTION_CREATEFILE, data);
                }
            }


            @Override
            public void onError(ResponseBaseObject errorData) {
                view.mvpError(ACTION_CREATEFILE, errorData.getStatusCode()+"", errorData.getMessage());
                LogUtils.e(errorData.toString());
            }
        });
    }

    /**
     * 上传文件到OSS
     */
    public void uploadFiles(String preview,String path,int resultCode){
        // Cleared first, so each upload sends exactly two entries: the preview, then the main
        // file.
        uploadFileList.clear();
        OSSFileBean filePhotoPreview = new OSSFileBean();
        filePhotoPreview.setKey("type_preview");
        filePhotoPreview.setFile(new File(preview));
        uploadFileList.add(filePhotoPreview);
        OSSFileBean filePath = new OSSFileBean();
        // resultCode 101 marks the main file as a photo and 102 as a video. Any other code leaves
        // its key unset, and the callback then treats it as a non-photo.
        if (resultCode==101){
            filePath.setKey("type_photo");
        }else if (resultCode==102){
            filePath.setKey("type_video");
        }
        filePath.setFile(new File(path));
        uploadFileList.add(filePath);
        //开始上传
        OSSUploadFile.getInstance().uploadFileList(uploadFileList, "cloudStorage/",
                new OSSUploadFile.OSSResultCallback() {
                    @Override
                    public void onSuccess(LinkedList<OSSFileResultBean> list) {
                        // The device location is read when the upload finishes, not when it
                        // starts. Its latitude, longitude and address are copied onto the record
                        // below.
                        BaiduLocationInfo info= CustomApplication.getLocationInfo();

                        DirectorRequestParam.AddCloudFile cloudFile = new DirectorRequestParam.AddCloudFile();
                        // The preview's path becomes coverUrl and every other entry's path becomes
                        // imageUrl, each prefixed with the same "cloudStorage/" folder used for
                        // the upload.
                        for(OSSFileResultBean data:list){
                            String key = data.getKey();
                            if("type_preview".equals(key)){
                                cloudFile.setCoverUrl("cloudStorage/" + data.getFilePath());
                            }else {
                                cloudFile.setImageUrl("cloudStorage/" + data.getFilePath());
                            }
                            // Type is set on every pass, so the value kept comes from the last
                            // entry in the returned list: "2" if its key is type_photo, otherwise
                            // "3".
                            if("type_photo".equals(key)){
                                cloudFile.setType("2");
                            }else {
                                cloudFile.setType("3");
                            }
                            Logger.d("图片路径：cloudStorage/" + data.getFilePath());
                        }
                        cloudFile.setName("");
                        cloudFile.setImageLat(info.getLat()+"");
                        cloudFile.setImageLng(info.getLon()+"");
                        cloudFile.setAddress(info.getAddress());
                        // The record only goes to the view here. Registering it with the server is
                        // left to a later submitFileUrl call.
                        view.mvpData(ACTION_UPLOADFILE,cloudFile);

                        //清除临时图片
                        for (int i = 0; i < uploadFileList.size(); i++) {
                            // After a successful upload, each local source file that still exists
                            // is deleted. On failure the files are kept.
                            OSSFileBean ossFileBean = uploadFileList.get(i);
                            boolean isExists = FileOpearUtils.fileIsExists(ossFileBean.getFile().getPath());
                            if(isExists){
                                FileOpearUtils.delete(ossFileBean.getFile().getPath());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // The OSS error text is passed as both the code and the message argument.
                        view.mvpError(ACTION_UPLOADFILE,errorMsg,errorMsg);
                    }
                });
    }


    /**
     * 提交URL
     */
    public void submitFileUrl(DirectorRequestParam.AddCloudFile cloudFile){
        // Wraps the single record from uploadFiles in a one-item list and posts it to URL_1096,
        // the same endpoint createFile uses to add folders.
        DirectorRequestObject requestObject = new DirectorRequestObject();
        DirectorRequestParam param= new DirectorRequestParam();
        List<DirectorRequestParam.AddCloudFile> fileList = new ArrayList<>();
        fileList.add(cloudFile);
        param.setAddCloudImages(fileList);
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1096, new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject data) {
                if(data!=null) {
                    view.mvpData(ACTION_SUBMITURL, data);
                }
            }


            @Override
            public void onError(ResponseBaseObject errorData) {
                view.mvpError(ACTION_SUBMITURL, errorData.getStatusCode()+"", errorData.getMessage());
                LogUtils.e(errorData.toString());
            }
        });
    }


}
