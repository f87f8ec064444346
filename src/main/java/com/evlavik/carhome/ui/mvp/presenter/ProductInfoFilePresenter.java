/*
 * Handles a product's file list and its draft copy in cloud storage. getDataList fetches the
 * product's file categories from URL_1104 and reports through mvpData or mvpError. saveToJson
 * flattens the categories the user filled in into UploadParam rows, serializes them with Gson and
 * hands the text to getCloudSave. findCloud reads a saved draft back as a JSON string. Drafts are
 * keyed by order id plus a type code chosen from pageType, and cloud storage failures show a toast
 * instead of calling mvpError.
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
import com.evlavik.model.request.product.ProductInfoRequestObject;
import com.evlavik.model.request.product.ProductInfoRequestParam;
import com.evlavik.model.request.report.UploadParam;
import com.evlavik.model.response.difm.ProductInfoFileResponseObject;
import com.evlavik.model.response.difm.ProductInfoFileResponseParam;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * description: 单品信息
 */
public class ProductInfoFilePresenter extends MvpPresenter<VisitTaskItemView> {

    private static final String ACTION_ITEM = "ACTION_ITEM";
    private final VisitTaskItemView view;
    private static final String ACTION_CLOUD_SAVE = "ACTION_CLOUD_SAVE";
    private static final String ACTION_CLOUD_FIND = "ACTION_CLOUD_FIND";
    private static final String ACTION_CLOUD_SAVE_NULL = "ACTION_CLOUD_SAVE_NULL";

    public ProductInfoFilePresenter(BaseActivity activity) {
        view = (VisitTaskItemView) activity;
    }

    /**
     * 获取单品资料列表数据
     */
    public void getDataList(String proId, int page) {
        // Sends only the product code, with no money fields or pagination, to the same URL_1104
        // endpoint that MultimediaManagePresenter.getProductFujian uses.
        view.showDialog("正在加载..");
        ProductInfoRequestObject requestObject = new ProductInfoRequestObject();
        ProductInfoRequestParam param = new ProductInfoRequestParam();
        param.setProductCode(proId);
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1104, new HttpTool.HttpCallBack<ProductInfoFileResponseObject>() {
            @Override
            public void onSuccess(ProductInfoFileResponseObject object) {
                view.dismissDialog();
                if (object != null) {
                    view.mvpData(ACTION_ITEM, object);
                }
                view.setPullLoadMoreCompleted();
            }
            @Override
            public void onError(ProductInfoFileResponseObject errorData) {
                view.dismissDialog();
                view.mvpError(ACTION_ITEM, errorData.getStatusCode() + "", errorData.getMessage());
                view.setPullLoadMoreCompleted();
            }
        });
    }

    /**
     * 从暂存中查找json
     * @param orderId
     */
    public void findCloud(String orderId,int pageType){
        // pageType 1 maps to store type "17" and 2 maps to "18". getCloudSave uses the same
        // mapping, so a draft saved for a page type is looked up again with that type.
        view.showDialog("正在查询缓存..");
        String type="";
        if (pageType==1){
            type= "17";
        }else if (pageType==2){
            type= "18";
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
                if (data != null) {
                    // Only the first stored string is used, and it is handed to the view unparsed
                    // under ACTION_CLOUD_FIND.
                    String json = data.get(0);
                    view.mvpData(ACTION_CLOUD_FIND,json);
                }
            }
        });
    }


    /**
     * 暂存getCloudSave
     * @param orderId
     * @param json
     */
    public void getCloudSave(String orderId, int pageType, final String json, final List<UploadParam> lst) {
        view.showDialog("正在暂存..");
        String type="";
        if (pageType==1){
            type= "17";
        }else if (pageType==2){
            type= "18";
        }
        CloudStoreHttp.newInstance().save(type,json,orderId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String s) {
                view.dismissDialog();
                ToastView.show(s);
            }
            @Override
            public void onSuccess(String msg, List<String> data) {
                view.dismissDialog();
                ToastView.show("暂存成功");
                // The caller passes the same rows that were serialized into json. An empty list,
                // where no category had any image, yields ACTION_CLOUD_SAVE_NULL with null;
                // otherwise the store's returned data goes out under ACTION_CLOUD_SAVE. The
                // success toast appears in both cases.
                if (lst.size() == 0) {
                    view.mvpData(ACTION_CLOUD_SAVE_NULL, null);
                } else {
                    view.mvpData(ACTION_CLOUD_SAVE, data);
                }
            }
        });
    }


    public void callBackData() {

    }

    /**
     * 整合数据封装成json
     * @param orderId
     * @param pageType
     * @param recordList
     */
    public void saveToJson(String orderId, int pageType,List<ProductInfoFileResponseParam> recordList) {
        // Builds one UploadParam per image string, copying type and category fields from its
        // record; records with an empty imageStr add nothing. Each string holds
        // url|lat|lng|address, so "a.jpg|30.5|114.3|Main St" becomes file a.jpg at 30.5, 114.3
        // with address Main St.
        List<UploadParam> lst = new LinkedList<>();
        for (int i = 0; i < recordList.size(); i++) {
            ArrayList<String> imageStr = recordList.get(i).getImageStr();
            if (imageStr.size() > 0) {
                String type = recordList.get(i).getType();
                String typeName = recordList.get(i).getTypeName();
                String category = recordList.get(i).getCategory();
                String categoryName = recordList.get(i).getCategoryName();

                for (int j = 0; j < imageStr.size(); j++) {
                    UploadParam up = new UploadParam();
                    String videoFile = imageStr.get(j);
                    up.setType(type);
                    up.setTypeName(typeName);
                    up.setCategory(category);
                    up.setCategoryName(categoryName);
                    try {
                        addToImage(lst, up, videoFile, true);
                    } catch (Exception e) {
                        ToastView.show(e.getMessage());
                        e.printStackTrace();
                        // The first malformed string stops the whole save: its category message is
                        // toasted and nothing is sent to cloud storage.
                        return;
                    }
                }
            }
        }
        // The rows are wrapped with the order id as uuid, and Gson turns the wrapper into the text
        // that is both logged and saved.
        CloudStroeRequest cloudStroeRequest = new CloudStroeRequest();
        cloudStroeRequest.setUuid(orderId);
        cloudStroeRequest.setJson(lst);
        String json = new Gson().toJson(cloudStroeRequest);
        Logger.d("json" + json);
        getCloudSave(orderId,pageType,json,lst);
    }


    // 向list中添加图片数据
    private void addToImage(List<UploadParam> lst, final UploadParam upFiles, String videoFile, boolean hasInfo) throws Exception {
        try {
            // The pipe is escaped because split takes a regular expression, in which a bare |
            // would match the empty string.
            upFiles.setFileUrl(videoFile.split("\\|")[0]);
            // 是否有坐标和地址等信息
            if (hasInfo) {
                upFiles.setLbslat(new BigDecimal(videoFile.split("\\|")[1]));
                upFiles.setLbslng(new BigDecimal(videoFile.split("\\|")[2]));
                // Limit -1 keeps trailing empty parts, so "a.jpg|1|2|" yields an empty address
                // instead of an index failure. The coordinates above use the default split, so
                // they must be present and numeric.
                upFiles.setAddress(videoFile.split("\\|", -1)[3]);
                upFiles.setShootingDate("");
            }
            lst.add(upFiles);
        } catch (Exception e) {
            String typeName = upFiles.getTypeName();
            // Any failure, such as too few parts or a non-numeric coordinate, is rethrown with the
            // record's typeName, so the toast in saveToJson names the category.
            throw new Exception(typeName + "图片信息错误！", e);
        }
    }

}
