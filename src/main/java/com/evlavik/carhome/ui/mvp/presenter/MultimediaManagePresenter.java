/*
 * Drives the multimedia management screens: each public method builds a request, shows a progress
 * dialog, then either posts it through the shared HttpTool or uploads files through OSSUploadFile.
 * The outcome goes to the hosting activity through mvpData or mvpError, with an action key that
 * tells the view which call answered. Every callback dismisses the dialog, and the four query
 * methods other than getCategory also end the view's pull-to-load state whether they succeed or
 * fail. uploadImg is the one method that changes caller state: it appends the uploaded files to an
 * image list the caller passes in, then notifies the view. Apart from the view reference, the
 * presenter keeps nothing between calls.
 */
package com.evlavik.carhome.ui.mvp.presenter;

import android.text.TextUtils;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.baidu.BaiduLocationInfo;
import com.evlavik.carhome.http.HttpTool;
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
import com.evlavik.carhome.ui.mvp.model.MultimediaManageResponseObject;
import com.evlavik.carhome.ui.mvp.view.SuperView;
import com.evlavik.carhome.ui.mvp.view.VisitTaskItemView;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.mediafile.MediaFileRequestObject;
import com.evlavik.model.request.mediafile.MediaFileRequestParam;
import com.evlavik.model.request.product.ProductInfoRequestObject;
import com.evlavik.model.request.product.ProductInfoRequestParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.category.ConfigResponseObject;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

/**
 * description: 多媒体管理
 */
public class MultimediaManagePresenter extends MvpPresenter<VisitTaskItemView> {

    /**
     * Action keys are sent with each result so that the view's single mvpData and mvpError
     * callbacks can tell which request answered.
     */
    private static final String ACTION_ITEM = "ACTION_ITEM";
    private static final String ACTION_INFO = "ACTION_INFO";
    private static final String ACTION_CATEGORY = "CATEGORY";
    private static final String ACTION_UPLOAD_FILE = "ACTION_UPLOAD_FILE";
    private static final String ACTION_SUBMIT = "ACTION_SUBMIT";
    /**
     * All dialog, result and error calls go to this reference, typed as SuperView, rather than to
     * the VisitTaskItemView type the base class is parameterized with.
     */
    private final SuperView view;
    /**
     * These two keys are public, unlike the ones above, so other classes can refer to them. Both
     * getProductFujian and getZhengxinFujian report under ACTION_ZHENGXING_FUJIAN.
     */
    public static final String ACTION_LOOK_FUJIAN="LOOK_FUJIAN";
    public static final String ACTION_ZHENGXING_FUJIAN="ZHENGXING_FUJIAN";

    /**
     * The activity is cast once here, so constructing the presenter with an activity that does not
     * implement SuperView throws ClassCastException.
     */
    public MultimediaManagePresenter(BaseActivity activity) {
        view = (SuperView) activity;
    }

    /**
     * Looks up the dictionary entries for enumID at URL_1102 and passes the ConfigResponseObject
     * under ACTION_CATEGORY. A null successful response only closes the dialog, and this call does
     * not touch pull-to-load state.
     */
    public void getCategory(String enumID){
        view.showDialog("正在查询...");
        DictionaryObject data=new DictionaryObject();
        KeyWordRequestParam param=new KeyWordRequestParam();
        param.setEnumid(enumID);
        data.setParam(param);
        HttpTool.getInstance().post(data, URLConfig.URL_1102, new HttpTool.HttpCallBack<ConfigResponseObject>() {
            @Override
            public void onSuccess(ConfigResponseObject object) {
                view.dismissDialog();
                if (object != null) {
                    view.mvpData(ACTION_CATEGORY, object);
                }
            }
            @Override
            public void onError(ConfigResponseObject errorData) {
                view.dismissDialog();
                view.mvpError(ACTION_CATEGORY, errorData.getStatusCode() + "", errorData.getMessage());
            }
        });
    }
    /**
     * 获取项目列表数据
     */
    public void getDataList(String status,String name, int page) {
        // Requests one page of the project list from URL_1111, filtered by customer name and
        // supplement status, and returns it under ACTION_ITEM.
        view.showDialog("正在加载..");
        DirectorRequestObject requestObject = new DirectorRequestObject();
        DirectorRequestParam param = new DirectorRequestParam();
        PaginationBaseObject paginationBaseObject = new PaginationBaseObject();
        paginationBaseObject.setPage(page);
        // The page size is fixed at 15 rows, so the caller only chooses the page number.
        paginationBaseObject.setRows(15);
        requestObject.setPagination(paginationBaseObject);
        param.setCustomerName(name);
        param.setSupplementStatus(status);
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1111, new HttpTool.HttpCallBack<MediaFileManageResponseObject>() {
            @Override
            public void onSuccess(MediaFileManageResponseObject object) {
                view.dismissDialog();
                if (object != null) {
                    view.mvpData(ACTION_ITEM, object);
                }
                // This runs after the null check, so the list stops its loading indicator even
                // when the server returns no body.
                view.setPullLoadMoreCompleted();
            }
            @Override
            public void onError(MediaFileManageResponseObject errorData) {
                view.dismissDialog();
                view.mvpError(ACTION_ITEM, errorData.getStatusCode() + "", errorData.getMessage());
                view.setPullLoadMoreCompleted();
            }
        });
    }

    /**
     * Requests the files for product proId from URL_1104. The invoice and first-payment amounts
     * are sent only when both strings are non-empty, so price "120000" with an empty firstmoney
     * sends neither.
     */
    public void getProductFujian(String proId,String price,String firstmoney) {
        view.showDialog("正在加载..");
        ProductInfoRequestObject requestObject = new ProductInfoRequestObject();
        ProductInfoRequestParam param = new ProductInfoRequestParam();
        param.setProductCode(proId);
        if(!TextUtils.isEmpty(price)&&!TextUtils.isEmpty(firstmoney)){
            // new BigDecimal throws NumberFormatException for text such as "12,000", so callers
            // must pass plain decimal text like "12000.50".
            param.setInvoiceMoney(new BigDecimal(price));
            param.setFirstMoney(new BigDecimal(firstmoney));
        }
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1104, new HttpTool.HttpCallBack<MultimediaManageResponseObject>() {
            @Override
            public void onSuccess(MultimediaManageResponseObject object) {
                view.dismissDialog();
                if (object != null) {
                    // This shares its action key with getZhengxinFujian, so the view cannot tell
                    // the two kinds of result apart by key alone.
                    view.mvpData(ACTION_ZHENGXING_FUJIAN, object);
                }
                view.setPullLoadMoreCompleted();
            }
            @Override
            public void onError(MultimediaManageResponseObject errorData) {
                view.dismissDialog();
                view.mvpError(ACTION_ZHENGXING_FUJIAN, errorData.getStatusCode() + "", errorData.getMessage());
                view.setPullLoadMoreCompleted();
            }
        });
    }
    /**
     * Fetches the files tied to branch bankID from URL_1119. The DirectorRequestParam carries only
     * the capital source branch, and the request has no pagination.
     */
    public void getZhengxinFujian(String bankID) {
        view.showDialog("正在加载..");
        DirectorRequestObject requestObject = new DirectorRequestObject();
        DirectorRequestParam param = new DirectorRequestParam();
        param.setCapitalSourceBranchId(bankID);
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1119, new HttpTool.HttpCallBack<MultimediaManageResponseObject>() {
            @Override
            public void onSuccess(MultimediaManageResponseObject object) {
                view.dismissDialog();
                if (object != null) {
                    view.mvpData(ACTION_ZHENGXING_FUJIAN, object);
                }
                view.setPullLoadMoreCompleted();
            }
            @Override
            public void onError(MultimediaManageResponseObject errorData) {
                view.dismissDialog();
                view.mvpError(ACTION_ZHENGXING_FUJIAN, errorData.getStatusCode() + "", errorData.getMessage());
                view.setPullLoadMoreCompleted();
            }
        });
    }
    /**
     * Loads the detail of one project from URL_1112, sending orderId as the project code together
     * with its supplement status. The result arrives under ACTION_INFO.
     */
    public void getDataInfo(String orderId,String supplementStatus) {
        view.showDialog("正在加载..");
        DirectorRequestObject requestObject = new DirectorRequestObject();
        DirectorRequestParam param = new DirectorRequestParam();
        param.setProjectCode(orderId);
        param.setSupplementStatus(supplementStatus);
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1112, new HttpTool.HttpCallBack<MediaFileManageInfoResponseObject>() {
            @Override
            public void onSuccess(MediaFileManageInfoResponseObject object) {
                view.dismissDialog();
                if (object != null) {
                    view.mvpData(ACTION_INFO, object);
                }
                view.setPullLoadMoreCompleted();
            }
            @Override
            public void onError(MediaFileManageInfoResponseObject errorData) {
                view.dismissDialog();
                view.mvpError(ACTION_INFO, errorData.getStatusCode() + "", errorData.getMessage());
                view.setPullLoadMoreCompleted();
            }
        });
    }

    /**
     * 提交
     * @param orderId
     * @param customerName
     * @param imagesBeanList
     */
    public void submitData(String type,String orderId,String customerName,List<MediaFileManageInfoResponseObject.RecordBean.ProductImagesBean>imagesBeanList) {
        // Sends the edited image list for project orderId and customerName to URL_1113. On success
        // the view gets only the server's message string under ACTION_SUBMIT, not the response
        // object.
        view.showDialog("正在提交..");
        MediaFileRequestObject requestObject=new MediaFileRequestObject();
        MediaFileRequestParam param=new MediaFileRequestParam();
        param.setProjectCode(orderId);
        param.setCustomerName(customerName);
        param.setProductImages(imagesBeanList);
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1113, new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject object) {
                view.dismissDialog();
                view.mvpData(ACTION_SUBMIT,object.getMessage());
            }
            @Override
            public void onError(ResponseBaseObject errorData) {
                // Here the error is reported before the dialog is dismissed, the reverse of the
                // order in the other callbacks.
                view.mvpError(ACTION_SUBMIT, errorData.getStatusCode() + "", errorData.getMessage());
                view.dismissDialog();
            }
        });
    }


    /**
     * 上传图片
     * @param imagesPostion
     * @param selectList
     * @param postition
     * @param lookImagesList
     */
    public void uploadImg(int imagesPostion, List<LocalMedia> selectList, final int postition, final List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> lookImagesList){
        // Turns each picked LocalMedia into an OSSFileBean, using the compressed file for pictures
        // and the original path for videos. Media types other than 1 and 2 are skipped, and if
        // nothing remains the method returns without a dialog or any callback.
        List<OSSFileBean> arrays = new LinkedList<>();
        for (int i = 0; i < selectList.size(); i++) {
            String pictureType = selectList.get(i).getPictureType();
            int mediaType = PictureMimeType.pictureToVideo(pictureType);
            String path="";
            switch (mediaType) {
                case 1: // 图片（压缩后）
                    path = selectList.get(i).getCompressPath();
                    OSSFileBean imgfile = new OSSFileBean();
                    imgfile.setFile(new File(path));
                    // The key carries the media type as text, for example "2" for a video, and is
                    // read back with Integer.valueOf when the result entries are built.
                    imgfile.setKey(mediaType+"");
                    arrays.add(imgfile);
                    break;
                case 2:// 视频
                    path = selectList.get(i).getPath();
                    // 上传OSS视频
                    OSSFileBean videofile = new OSSFileBean();
                    videofile.setFile(new File(path));
                    videofile.setKey(mediaType+"");
                    arrays.add(videofile);
                    break;

            }
        }
        if (!arrays.isEmpty()){
            view.showDialog("正在上传...");
            final String folde;
            // Chooses the storage folder from imagesPostion. Values 2, 4 and 5 use the PROJECT_IMG
            // entry of the application's data index, 3 uses the literal gps_install/, and any
            // other value, such as 0 or 1, uses CREDIT_IMG.
            if (imagesPostion==4||imagesPostion==2||imagesPostion==5){
                folde= (String) CustomApplication.getDataIndex().get("PROJECT_IMG");
            }else if (imagesPostion==3){
                folde="gps_install/";
            }else {
                 folde= (String) CustomApplication.getDataIndex().get("CREDIT_IMG");
            }
            // folde is final so the callback can capture it, because the same folder is prefixed
            // again when each file's URL is built.
            OSSUploadFile.getInstance().uploadFileList(arrays, folde, new OSSUploadFile.OSSResultCallback() {
                @Override
                public void onSuccess(LinkedList<OSSFileResultBean> resultBeen) {
                    view.dismissDialog();
                    if (resultBeen!=null&&resultBeen.size()>0){
                        // New entries are appended in place to the image list at index postition
                        // of lookImagesList, so the caller's list already holds them when mvpData
                        // fires.
                        List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean.ImageListBean> bean=
                                lookImagesList.get(postition).getImageList();
                        for (int i = 0; i < resultBeen.size(); i++) {
                            // The location is read again for each file at the moment the upload
                            // finishes, not taken from the media itself.
                            BaiduLocationInfo info= CustomApplication.getLocationInfo();
                            MultimediaManageResponseObject.RecordBean.MultimediaImagesBean.ImageListBean imageListBean=new MultimediaManageResponseObject.RecordBean.MultimediaImagesBean.ImageListBean();
                            imageListBean.setAddress(info.getAddress());
                            imageListBean.setIsDelete(1);
                            imageListBean.setMediaType(Integer.valueOf(resultBeen.get(i).getKey()));
                            // The URL is the image host, then the folder, then the path OSS
                            // returned; for folder gps_install/ and path a.jpg it ends in
                            // gps_install/a.jpg.
                            imageListBean.setFileUrl(GlideTool.getImgHost()+folde+resultBeen.get(i).getFilePath());
                            imageListBean.setAddress(info.getAddress());
                            imageListBean.setLbslat(info.getLat());
                            imageListBean.setLbslng(info.getLon());
                            bean.add(imageListBean);
                        }
                        // The view receives the raw OSS results. A null or empty result list
                        // leaves the caller's list unchanged and sends nothing to the view.
                        view.mvpData(ACTION_UPLOAD_FILE,resultBeen);
                    }
                }
                @Override
                public void onFailure(String errorMsg) {
                    view.dismissDialog();
                    // Failure only shows a toast and sends no mvpError, so the view gets no action
                    // key for a failed upload.
                    ToastView.show(errorMsg);
                }
            });
        }
    }
}
