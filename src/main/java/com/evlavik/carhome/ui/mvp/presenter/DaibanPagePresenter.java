/*
 * Presenter for a fragment view. It fetches a category dictionary, pages a filtered item list, and
 * uploads a preview file plus a photo or video to OSS. From the upload it builds a cloud-file
 * record with the current location, and it can post such a record to the server. Every request
 * reports back through the view's mvpData or mvpError, tagged with one of the action strings, so
 * the view can tell which call answered. uploadFiles only hands its record to the view;
 * submitFileUrl is the separate call that posts such a record.
 */
package com.evlavik.carhome.ui.mvp.presenter;

import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.baidu.BaiduLocationInfo;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.oss.OSSFileBean;
import com.evlavik.carhome.oss.OSSFileResultBean;
import com.evlavik.carhome.oss.OSSUploadFile;
import com.evlavik.carhome.tools.FileOpearUtils;
import com.evlavik.carhome.ui.mvp.base.IMvpView;
import com.evlavik.carhome.ui.mvp.base.MvpPresenter;
import com.evlavik.carhome.ui.mvp.model.DictionaryObject;
import com.evlavik.carhome.ui.mvp.model.DirectorRequestObject;
import com.evlavik.carhome.ui.mvp.model.DirectorRequestParam;
import com.evlavik.carhome.ui.mvp.model.HandleRequestObject;
import com.evlavik.carhome.ui.mvp.model.HandleRequestParam;
import com.evlavik.carhome.ui.mvp.model.HandleResponseObject;
import com.evlavik.carhome.ui.mvp.model.KeyWordRequestParam;
import com.evlavik.carhome.ui.mvp.view.DaiBaiFragmentView;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.category.ConfigResponseObject;
import com.lidroid.xutils.util.LogUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DaibanPagePresenter extends MvpPresenter<DaiBaiFragmentView> {

    /**
     * Holds the IMvpView passed to the constructor, cast to DaiBaiFragmentView, so a view that
     * does not implement that interface fails at construction with a ClassCastException.
     */
    private final DaiBaiFragmentView view;
    /**
     * Each action tag is passed as the first argument of mvpData or mvpError so the view can
     * dispatch results of the four requests.
     */
    private String ACTION_CATEGORY = "CATEGORY";
    private String ACTION_HANDLELIST = "HANDLELIST";
    private  String ACTION_UPLOADFILE = "UPLOADFILE";
    private  String ACTION_SUBMITURL = "SUBMITURL";

    /**
     * Holds the most recent call's files. uploadFiles replaces it at the start, and its success
     * callback deletes the local source files of the list created by that same call.
     */
    private List<OSSFileBean> uploadFileList = new ArrayList<OSSFileBean>();
    public DaibanPagePresenter(IMvpView iview) {
        this.view = (DaiBaiFragmentView) iview;
    }

    /**
     * Shows the loading dialog, posts a dictionary query for a fixed enum id, and dismisses the
     * dialog on both success and error.
     */
    public void getCategory(){
        view.showDialog("正在查询...");
        DictionaryObject dictionaryObject = new DictionaryObject();
        KeyWordRequestParam keyWordRequestParam = new KeyWordRequestParam();
        keyWordRequestParam.setEnumid("100107");
        dictionaryObject.setParam(keyWordRequestParam);
        HttpTool.getInstance().post(dictionaryObject,URLConfig.URL_1102, new HttpTool.HttpCallBack<ConfigResponseObject>() {
            @Override
            public void onSuccess(ConfigResponseObject o) {
                view.dismissDialog();
                // A null success body still dismisses the dialog but sends nothing to the view.
                if (o != null) {
                    view.mvpData(ACTION_CATEGORY, o);
                }
            }
            @Override
            public void onError(ConfigResponseObject o) {
                view.dismissDialog();
                view.mvpError(ACTION_CATEGORY, o.getStatusCode() + "", o.getMessage());
            }
        });
    }

    /**
     * The page number is passed through unchanged and each page holds 10 rows; status, type and
     * name are the server-side filters.
     */
    public void getHandleList(int page, String status,String type,String name){
        view.showDialog("正在查询...");
        HandleRequestObject handleRequestObject = new HandleRequestObject();
        PaginationBaseObject pagination = new PaginationBaseObject();
        pagination.setPage(page);
        pagination.setRows(10);
        handleRequestObject.setPagination(pagination);
        HandleRequestParam handleRequestParam = new HandleRequestParam();
        handleRequestParam.setStatus(status);
        handleRequestParam.setType(type);
        handleRequestParam.setName(name);
        handleRequestObject.setParam(handleRequestParam);
        HttpTool.getInstance().post(handleRequestObject,URLConfig.URL_1107, new HttpTool.HttpCallBack<HandleResponseObject>() {
            @Override
            public void onSuccess(HandleResponseObject o) {
                view.dismissDialog();
                if(o != null){
                    view.mvpData(ACTION_HANDLELIST, o);
                    // On success the load-more state is only completed when the body is non-null,
                    // while the error path always completes it.
                    view.setPullLoadMoreCompleted();
                }
            }
            @Override
            public void onError(HandleResponseObject o) {
                view.dismissDialog();
                view.mvpError(ACTION_HANDLELIST,o.getStatusCode()+"",o.getMessage());
                view.setPullLoadMoreCompleted();
            }
        });
    }

    public void uploadFiles(String filePhotoPreview,String filePath,int resultCode){
        // A fresh list per call lets currentFiles pin this call's files, so a later uploadFiles
        // that replaces the field does not change what this call's callback deletes.
        uploadFileList = new ArrayList<OSSFileBean>();
        final List<OSSFileBean> currentFiles = uploadFileList;
        OSSFileBean filePhotoP = new OSSFileBean();
        // Keys tag each file so the success callback can tell the preview result from the main
        // file's result.
        filePhotoP.setKey("type_preview");
        filePhotoP.setFile(new File(filePhotoPreview));
        uploadFileList.add(filePhotoP);//视频预览
        OSSFileBean filePa = new OSSFileBean();
        // resultCode 101 marks the main file as a photo and 102 as a video.
        if(resultCode == 101){
            filePa.setKey("type_photo");//照片
        }else if(resultCode == 102){
            filePa.setKey("type_video");//视频
        }
        filePa.setFile(new File(filePath));
        uploadFileList.add(filePa);
        // Both files go up in one batch under the "cloudStorage/" prefix, which is prepended again
        // to each returned path below.
        OSSUploadFile.getInstance().uploadFileList(uploadFileList, "cloudStorage/", new OSSUploadFile.OSSResultCallback() {
            @Override
            public void onSuccess(LinkedList<OSSFileResultBean> resultDataList) {
                BaiduLocationInfo locationInfo = CustomApplication.getLocationInfo();
                DirectorRequestParam.AddCloudFile addCloudFile = new DirectorRequestParam.AddCloudFile();
                // For each result, a "type_preview" key sets the cover URL and any other key sets
                // the image URL. The type is overwritten on every pass, so the last result's key
                // decides it. For example, results ordered [preview, photo] end with type "2",
                // while [photo, preview] end with "3".
                for (OSSFileResultBean data:resultDataList) {
                    String key = data.getKey();
                    if("type_preview".equals(key)){
                        addCloudFile.setCoverUrl("cloudStorage/"+data.getFilePath());
                    }else{
                        addCloudFile.setImageUrl("cloudStorage/"+data.getFilePath());
                    }

                    if ("type_photo".equals(key)) {
                        addCloudFile.setType("2");
                    } else {
                        addCloudFile.setType("3");
                    }
                    Logger.d("图片路径：" + "cloudStorage/" + data.getFilePath());
                }
                // The location is read from the application at callback time, and latitude and
                // longitude are turned into strings by concatenation.
                addCloudFile.setName("");
                addCloudFile.setImageLat(""+locationInfo.getLat());
                addCloudFile.setImageLng(""+locationInfo.getLon());
                addCloudFile.setAddress(locationInfo.getAddress());
                // The record is only handed to the view here; posting it to the server is left to
                // submitFileUrl.
                view.mvpData(ACTION_UPLOADFILE, addCloudFile);

                // Local source files are deleted only after a successful upload, so on failure
                // they stay on disk for a retry.
                for (int i = 0; i < currentFiles.size(); i++) {
                    OSSFileBean ossFileBean = currentFiles.get(i);
                    boolean isExists = FileOpearUtils.fileIsExists(ossFileBean.getFile().getPath());
                    if(isExists){
                        FileOpearUtils.delete(ossFileBean.getFile().getPath());
                    }
                }
            }
            @Override
            public void onFailure(String errorMsg) {
                // The error text fills both the code and message arguments because the upload
                // failure gives only a string.
                view.mvpError(ACTION_UPLOADFILE, errorMsg, errorMsg);
            }
        });
    }

    /**
     * Wraps the single record in a one-element list set as addCloudImages and posts it; unlike the
     * queries, no loading dialog is shown.
     */
    public void submitFileUrl(DirectorRequestParam.AddCloudFile addCloudFile){
        DirectorRequestObject object = new DirectorRequestObject();
        DirectorRequestParam directorRequestParam = new DirectorRequestParam();
        List<DirectorRequestParam.AddCloudFile> params = new ArrayList<>();
        params.add(addCloudFile);
        directorRequestParam.setAddCloudImages(params);
        object.setParam(directorRequestParam);
        HttpTool.getInstance().post(object, URLConfig.URL_1096, new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject data) {
                if(data != null){
                    view.mvpData(ACTION_SUBMITURL, data);
                }
            }

            @Override
            public void onError(ResponseBaseObject errorData) {
                view.mvpError(ACTION_SUBMITURL,errorData.getStatusCode()+"",errorData.getMessage());
                LogUtils.e(errorData.toString());
            }
        });
    }
}
