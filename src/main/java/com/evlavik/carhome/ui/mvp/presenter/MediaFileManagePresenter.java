/*
 * Presenter for a media file management screen. It loads a category dictionary for a caller-chosen
 * enum id, pages a list of records filtered by supplement status and customer name, and loads one
 * record's detail by project code. It submits product images back to the server and uploads newly
 * picked local images to OSS. Server results go to the view through mvpData or mvpError with an
 * action tag. The upload path instead appends new MyLocalMedia entries straight into the caller's
 * product image list and then notifies the view. Upload failures appear only as a toast.
 */
package com.evlavik.carhome.ui.mvp.presenter;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.baidu.BaiduLocationInfo;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.oss.MyLocalMedia;
import com.evlavik.carhome.oss.OSSFileBean;
import com.evlavik.carhome.oss.OSSFileResultBean;
import com.evlavik.carhome.oss.OSSUploadFile;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.ui.mvp.base.MvpPresenter;
import com.evlavik.carhome.ui.mvp.model.DictionaryObject;
import com.evlavik.carhome.ui.mvp.model.DirectorRequestObject;
import com.evlavik.carhome.ui.mvp.model.DirectorRequestParam;
import com.evlavik.carhome.ui.mvp.model.KeyWordRequestParam;
import com.evlavik.carhome.ui.mvp.model.MediaFileManageInfoResponseObject;
import com.evlavik.carhome.ui.mvp.model.MediaFileManageResponseObject;
import com.evlavik.carhome.ui.mvp.view.MediaFileManageView;
import com.evlavik.carhome.ui.mvp.view.VisitTaskItemView;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.mediafile.MediaFileRequestObject;
import com.evlavik.model.request.mediafile.MediaFileRequestParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.category.ConfigResponseObject;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

public class MediaFileManagePresenter extends MvpPresenter<VisitTaskItemView> {

    /**
     * Holds the BaseActivity passed to the constructor, cast to MediaFileManageView, so the
     * activity must implement that interface or construction throws ClassCastException.
     */
    private final MediaFileManageView view;
    /**
     * Action tags are passed as the first argument of mvpData or mvpError so the view can tell the
     * five operations apart.
     */
    private static final String ACTION_CATEGORY = "CATEGORY";
    private static final String ACTION_ITEM = "ACTION_ITEM";
    private static final String ACTION_INFO = "ACTION_INFO";
    private static final String ACTION_SUBMIT = "ACTION_SUBMIT";
    private static final String ACTION_UPLOAD_FILE = "ACTION_UPLOAD_FILE";

    public MediaFileManagePresenter(BaseActivity view) {
        this.view = (MediaFileManageView) view;
    }

    /**
     * Same dictionary query flow as elsewhere, but the caller supplies the enum id; the dialog is
     * dismissed on both outcomes.
     */
    public void getCategory(String enumid) {
        view.showDialog("正在查询...");
        DictionaryObject dictionaryObject = new DictionaryObject();
        KeyWordRequestParam keyWordRequestParam = new KeyWordRequestParam();
        keyWordRequestParam.setEnumid(enumid);
        dictionaryObject.setParam(keyWordRequestParam);
        HttpTool.getInstance().post(dictionaryObject, URLConfig.URL_1102, new HttpTool.HttpCallBack<ConfigResponseObject>() {
            @Override
            public void onSuccess(ConfigResponseObject o) {
                view.dismissDialog();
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
     * Pages hold 15 rows; the status argument is sent as the supplement status filter alongside
     * the customer name.
     */
    public void getDataList(String status,String customerName,int page){
        view.showDialog("正在加载..");
        DirectorRequestObject param = new DirectorRequestObject();
        DirectorRequestParam directorRequestParam = new DirectorRequestParam();
        PaginationBaseObject pagin=new PaginationBaseObject();
        pagin.setPage(page);
        pagin.setRows(15);
        param.setPagination(pagin);
        directorRequestParam.setCustomerName(customerName);
        directorRequestParam.setSupplementStatus(status);
        param.setParam(directorRequestParam);
        HttpTool.getInstance().post(param, URLConfig.URL_1111, new HttpTool.HttpCallBack<MediaFileManageResponseObject>() {
            @Override
            public void onSuccess(MediaFileManageResponseObject data) {
                view.dismissDialog();
                if(data != null){
                    view.mvpData(ACTION_ITEM,data);
                }
                // Load-more completion is signalled after every success, including a null body, so
                // the list never stays in its loading state.
                view.setPullLoadMoreCompleted();
            }
            @Override
            public void onError(MediaFileManageResponseObject errorData) {
                view.dismissDialog();
                view.mvpError(ACTION_ITEM,errorData.getStatusCode()+"",errorData.getMessage());
                view.setPullLoadMoreCompleted();
            }
        });
    }

    /**
     * Fetches one record's detail; orderCode is sent as the project code together with the
     * supplement status.
     */
    public void getDataInfo(String orderCode,String supplementStatus){
        view.showDialog("正在加载..");
        DirectorRequestObject param = new DirectorRequestObject();
        DirectorRequestParam directorRequestParam = new DirectorRequestParam();
        directorRequestParam.setProjectCode(orderCode);
        directorRequestParam.setSupplementStatus(supplementStatus);
        param.setParam(directorRequestParam);
        HttpTool.getInstance().post(param, URLConfig.URL_1112, new HttpTool.HttpCallBack<MediaFileManageInfoResponseObject>() {
            @Override
            public void onSuccess(MediaFileManageInfoResponseObject data) {
                view.dismissDialog();
                if(data != null){
                    view.mvpData(ACTION_INFO,data);
                }
                view.setPullLoadMoreCompleted();
            }
            @Override
            public void onError(MediaFileManageInfoResponseObject errorData) {
                view.dismissDialog();
                view.mvpError(ACTION_INFO,errorData.getStatusCode()+"",errorData.getMessage());
                view.setPullLoadMoreCompleted();
            }
        });
    }

    /**
     * Posts the project code, customer name and the full product image list as one submission.
     */
    public void submitData(String supplementStatus,String orderCode,String customerName, List<MediaFileManageInfoResponseObject.RecordBean.ProductImagesBean> productImages){
        view.showDialog("正在提交..");
        MediaFileRequestObject param = new MediaFileRequestObject();
        MediaFileRequestParam mediaFileRequestParam = new MediaFileRequestParam();
        mediaFileRequestParam.setProjectCode(orderCode);
        mediaFileRequestParam.setCustomerName(customerName);
        mediaFileRequestParam.setProductImages(productImages);
        param.setParam(mediaFileRequestParam);
        HttpTool.getInstance().post(param, URLConfig.URL_1113, new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject o) {
                view.dismissDialog();
                // Only the response's message string reaches the view, not the response object.
                view.mvpData(ACTION_SUBMIT, o.getMessage());
            }
            @Override
            public void onError(ResponseBaseObject o) {
                view.mvpError(ACTION_SUBMIT, o.getStatusCode()+"" , o.getMessage());
                view.dismissDialog();
            }
        });
    }

    /**
     * Builds one OSS entry per picked image from its compressed path, all tagged as photos;
     * postition selects which entry of lookImagesList receives the uploaded images.
     */
    public void uploadImg(List<LocalMedia> images,int postition, List<MediaFileManageInfoResponseObject.RecordBean.ProductImagesBean> lookImagesList) {
        List<OSSFileBean> uploadFileList = new LinkedList<>();
        for (int i = 0; i < images.size(); i++) {
            //获取到压缩之后的地址
            String imgUrl =   images.get(i).getCompressPath();
            OSSFileBean fileBean = new OSSFileBean();
            fileBean.setFile(new File(imgUrl));
            fileBean.setKey("type_photo");
            uploadFileList.add(fileBean);
        }
        // 批量上传所有文件
        if(!uploadFileList.isEmpty()){
            view.showDialog("正在添加图片...");
            // The upload folder comes from the application's data index under "PROJECT_IMG"; the
            // same value is stored below as each record's image type.
            String filePath = (String) CustomApplication.getDataIndex().get("PROJECT_IMG");
            OSSUploadFile.getInstance().uploadFileList( uploadFileList, filePath, new OSSUploadFile.OSSResultCallback() {
                @Override
                public void onSuccess(LinkedList<OSSFileResultBean> resultDataList) {
                    view.dismissDialog();
                    // A null or empty result list dismisses the dialog without adding records or
                    // notifying the view.
                    if(resultDataList != null && resultDataList.size() > 0){
                        // The new records are appended to the local media list of the chosen
                        // entry, which changes the caller's list in place.
                        List<MyLocalMedia> lookImgList = lookImagesList.get(postition).getLocalMedia();
                        for (int i = 0; i < resultDataList.size(); i++) {
                            BaiduLocationInfo locationInfo = CustomApplication.getLocationInfo();
                            MyLocalMedia myLocalMedia = new MyLocalMedia();
                            myLocalMedia.setImgHost(GlideTool.getImgHost());
                            myLocalMedia.setImgType((String) CustomApplication.getDataIndex().get("PROJECT_IMG"));
                            myLocalMedia.setPictureType("local");
                            // Pairs the i-th upload result with the i-th picked image by position
                            // and keeps that image's original path for display. If there are more
                            // results than images, the extra records get no path.
                            for (int j = 0; j < images.size(); j++) {
                                if(i == j){
                                    String path = images.get(j).getPath();
                                    myLocalMedia.setPath(path);
                                }
                            }
                            // The remote upload path and the current location are stored; latitude
                            // and longitude are wrapped in BigDecimal from the location's values.
                            myLocalMedia.setUploadPath(resultDataList.get(i).getFilePath());
                            myLocalMedia.setAddress(locationInfo.getAddress());
                            myLocalMedia.setLat(new BigDecimal(locationInfo.getLat()));
                            myLocalMedia.setLon(new BigDecimal(locationInfo.getLon()));
                            lookImgList.add(myLocalMedia);
                        }
                        // The view is notified with the raw result list only after the caller's
                        // list has been updated.
                        view.mvpData(ACTION_UPLOAD_FILE,resultDataList);
                    }
                }
                @Override
                public void onFailure(String errorMsg) {
                    view.dismissDialog();
                    // Failure is shown only as a toast; mvpError is not called, so the view gets
                    // no tagged error for uploads.
                    ToastView.show(errorMsg);
                }
            });
        }
    }
}
