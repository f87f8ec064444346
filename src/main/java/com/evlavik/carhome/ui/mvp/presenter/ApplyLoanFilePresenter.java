/*
 * Presenter for a loan-file page that loads loan file data, submits the edited record, and saves
 * or reloads a draft of its images in cloud storage. Each request shows a dialog on the view and
 * closes it in the callbacks, then reports back through mvpData or mvpError tagged with one of the
 * ACTION constants. Drafts are keyed by the order id plus a type code mapped from pageType.
 * saveToJson turns image records into a JSON payload and hands it to getCloudSave. findCloud reads
 * the stored JSON back.
 */
package com.evlavik.carhome.ui.mvp.presenter;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.cloudStorage.CloudStoreHttp;
import com.evlavik.carhome.cloudStorage.CloudStroeRequest;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.ui.mvp.base.MvpPresenter;
import com.evlavik.carhome.ui.mvp.view.VisitTaskItemView;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.loan.LoanAddRequestObject;
import com.evlavik.model.request.loan.LoanAddRequestParam;
import com.evlavik.model.request.loan.LoanInfoRequestObject;
import com.evlavik.model.request.loan.LoanInfoRequestParam;
import com.evlavik.model.request.report.UploadParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.difm.ApplyLoanFileResponseObject;
import com.evlavik.model.response.difm.ProductInfoFileResponseParam;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ApplyLoanFilePresenter extends MvpPresenter<VisitTaskItemView> {
    /**
     * Tags passed first to mvpData/mvpError so the view's single callback can tell which request a
     * result belongs to.
     */
    private static final String ACTION_ITEM = "ACTION_ITEM";
    private static final String ACTION_SUBMIT = "ACTION_SUBMIT";

    private static final String ACTION_CLOUD_FIND = "ACTION_CLOUD_FIND";
    private static final String ACTION_CLOUD_SAVE = "ACTION_CLOUD_SAVE";
    private static final String ACTION_CLOUD_SAVE_NULL = "ACTION_CLOUD_SAVE_NULL";
    private final VisitTaskItemView view;



    /**
     * The activity must also implement VisitTaskItemView, or this cast throws ClassCastException
     * at construction.
     */
    public ApplyLoanFilePresenter(BaseActivity baseActivity) {
        view = (VisitTaskItemView) baseActivity;
    }

    /**
     * Posts orderId as the project code to URL_1023. Both callbacks close the dialog and call
     * setPullLoadMoreCompleted, so the view's pull-to-load state ends on success and on error.
     */
    public void getDataList(String orderId,int page){
        view.showDialog("正在加载..");
       LoanInfoRequestObject requestObject = new LoanInfoRequestObject();
        LoanInfoRequestParam param= new LoanInfoRequestParam();
        param.setProjectCode(orderId);
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1023, new HttpTool.HttpCallBack<ApplyLoanFileResponseObject>() {
            @Override
            public void onSuccess(ApplyLoanFileResponseObject data) {
                view.dismissDialog();
                // A null body on success only closes the dialog and resets the pull state, with no
                // data delivered.
                if(data!=null) {
                    view.mvpData(ACTION_ITEM, data);
                }
                view.setPullLoadMoreCompleted();
            }
            @Override
            public void onError(ApplyLoanFileResponseObject errorData) {
                view.dismissDialog();
                view.mvpError(ACTION_ITEM, errorData.getStatusCode()+"", errorData.getMessage());
                view.setPullLoadMoreCompleted();
            }
        });
    }


    public void  findCloud(String orderId, final int pageType){

        view.showDialog("正在查询缓存..");
        // pageType 1 maps to "17" and 2 maps to "18". Any other value sends the type as an empty
        // string. getCloudSave uses the same mapping, so a draft is found under the code it was
        // saved with.
        String type="";
        if(pageType== 1){
            type="17";
        }else if (pageType==2){
            type="18";
        }
        CloudStoreHttp.newInstance().findById(type,orderId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String s) {
                view.dismissDialog();
                ToastView.show(s);
            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                view.dismissDialog();
                if(data!=null){
                    // Only the first returned string is forwarded to the view as the stored JSON.
                    String json = data.get(0);
                    view.mvpData(ACTION_CLOUD_FIND,json);
                }
            }
        });

    }

    /**
     * Stores json under orderId and the type mapped from pageType. On success it shows a toast and
     * forwards the service's returned list as ACTION_CLOUD_SAVE data.
     */
    public void getCloudSave(String orderId, final int pageType, String json){
        view.showDialog("正在暂存..");
        String saveType="";
        if(pageType== 1){
            saveType="17";
        }else if (pageType==2){
            saveType="18";
        }
        CloudStoreHttp.newInstance().save(saveType,json,orderId,new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String s) {
                view.dismissDialog();
                ToastView.show(s);
            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                view.dismissDialog();
                ToastView.show("暂存成功");
                view.mvpData(ACTION_CLOUD_SAVE,data);
            }
        });
    }

    /**
     * Flattens recordList into one UploadParam per image string. Each copies its record's type,
     * typeName, category and categoryName. If the list is not empty, it serialises the list with
     * orderId as uuid and saves it through getCloudSave.
     */
    public void saveToJson(final String orderId, final int pageType, List<ProductInfoFileResponseParam> recordList) {
        List<UploadParam> lst = new LinkedList<>();
        for(int i=0;i<recordList.size();i++){
            ArrayList<String> imageStr = recordList.get(i).getImageStr();
            // Records with no image strings add nothing to the payload.
            if (imageStr.size()>0){
                String type = recordList.get(i).getType();
                String typeName = recordList.get(i).getTypeName();
                String category = recordList.get(i).getCategory();
                String categoryName = recordList.get(i).getCategoryName();
                for(int j=0;j<imageStr.size();j++){
                    // A new UploadParam is made for each image because each one is added to the
                    // list. Reusing one object would make every entry hold the last image's
                    // values.
                    UploadParam uploadParam = new UploadParam();
                    String imageList = imageStr.get(j);
                    uploadParam.setType(type);
                    uploadParam.setTypeName(typeName);
                    uploadParam.setCategory(category);
                    uploadParam.setCategoryName(categoryName);
                    try {
                        addToImage(lst, uploadParam, imageList, true);
                    } catch (Exception e) {
                        ToastView.show(e.getMessage());
                        e.printStackTrace();
                        // One malformed image string stops the whole save. The toast shows the
                        // typeName message built in addToImage, and no request is sent.
                        return;
                    }
                }
            }
        }

        // When no record has images, the view gets ACTION_CLOUD_SAVE_NULL with null data instead
        // of a network call.
        if(lst.size()!=0){
            CloudStroeRequest cloudStroeRequest = new CloudStroeRequest();
            cloudStroeRequest.setUuid(orderId);
            cloudStroeRequest.setJson(lst);
            String json = new Gson().toJson(cloudStroeRequest);
            Logger.d("json"+json);
            getCloudSave(orderId, pageType, json);
        }else {
            view.mvpData(ACTION_CLOUD_SAVE_NULL,null);
        }


    }



    //解析"地址|纬度|经度|位置"格式的图片信息并加入列表
    private void addToImage(List<UploadParam> lst, UploadParam uploadParam, String videoFile, boolean addressInfo) throws Exception {
        try {
            // Splits the string on "|". For example, "a.jpg|30.5|120.1|Dock 3" gives fileUrl
            // "a.jpg", lat 30.5, lng 120.1 and address "Dock 3". A missing field or a non-numeric
            // coordinate throws and is caught below.
            uploadParam.setFileUrl(videoFile.split("\\|")[0]);
            if(addressInfo){
                uploadParam.setLbslat(new BigDecimal(videoFile.split("\\|")[1]));
                uploadParam.setLbslng(new BigDecimal(videoFile.split("\\|")[2]));
                // The -1 limit keeps trailing empty fields. With it, "a.jpg|30.5|120.1|" yields an
                // empty address instead of an out-of-range index.
                uploadParam.setAddress(videoFile.split("\\|", -1)[3]);
                uploadParam.setShootingDate("");
            }
            // The param is added only after every field parsed, so a failed image never reaches
            // the list.
            lst.add(uploadParam);
        } catch (Exception e){
            String typeName = uploadParam.getTypeName();
            // Rethrows with the record's typeName in the message so the caller's toast names the
            // failing category, keeping the original exception as the cause.
            throw  new Exception(typeName+"图片信息错误！",e);

        }
    }

    /**
     * Copies payment, invoice, update-flag and multimedia image fields from record into a request
     * for URL_1024. On success it forwards only the response message to the view.
     */
    public void submitData(String orderId, ApplyLoanFileResponseObject.RecordBean record) {
        view.showDialog("正在提交..");
        LoanAddRequestObject requestObject = new LoanAddRequestObject();
        LoanAddRequestParam param= new LoanAddRequestParam();
        param.setProjectCode(orderId);
        param.setPaymentMethod(record.getPaymentMethod());
        param.setIsUpdateSubmit(record.getIsUpdateSubmit());
        param.setInvoiceDate(record.getInvoiceDate());
        param.setInvoiceCode(record.getInvoiceCode());
        param.setInvoiceNo(record.getInvoiceNo());
        param.setMultimediaImages(record.getMultimediaImages());
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1024, new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject o) {
                view.dismissDialog();
                view.mvpData(ACTION_SUBMIT, o.getMessage());
            }
            @Override
            public void onError(ResponseBaseObject o) {
                view.mvpError(ACTION_SUBMIT, o.getStatusCode()+"", o.getMessage());
                view.dismissDialog();
            }
        });
    }
}
