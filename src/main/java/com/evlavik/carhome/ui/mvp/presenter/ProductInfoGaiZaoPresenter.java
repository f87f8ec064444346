/*
 * Sends product lookups for one screen and hands each result to the screen through a single
 * SuperView. Most methods show a progress dialog, wrap the caller's ProductInfoRequestParam in a
 * new ProductInfoRequestObject and post it through the HttpTool singleton. On a non-null success
 * the callback dismisses the dialog and calls mvpData with an ACTION_* key; on error it calls
 * mvpError with the status code and message. Three methods instead read or write cloud store
 * records through CloudStoreHttp. Each call is asynchronous, and no call depends on another having
 * run first.
 */
package com.evlavik.carhome.ui.mvp.presenter;

import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.cloudStorage.CloudStoreHttp;
import com.evlavik.carhome.db.base.ProductInfo;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.ui.mvp.base.IMvpView;
import com.evlavik.carhome.ui.mvp.base.MvpPresenter;
import com.evlavik.carhome.ui.mvp.view.SuperView;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.product.ProductInfoRequestObject;
import com.evlavik.model.request.product.ProductInfoRequestParam;
import com.evlavik.model.response.product.ProductChanpinfanyinResponseObject;
import com.evlavik.model.response.product.ProductListGaiZaoResponseObject;
import com.evlavik.model.response.product.ProductListResponseObject;

import java.util.List;

import org.json.JSONObject;

public class ProductInfoGaiZaoPresenter extends MvpPresenter<SuperView> {

    /**
     * Set once in the constructor and used by every callback, so every result of this presenter
     * reaches the screen only through this object.
     */
    private final SuperView view;

    /**
     * Keys passed as the first argument of mvpData and mvpError so the view can tell which request
     * a result belongs to; they are public so the view can compare against them.
     */
    public static final String ACTION_CALCPRODUCT="CALCPRODUCT";
    public static final String ACTION_JIESHOUPRODUCT="JIESHOUPRODUCT";
    public static final String ACTION_SAVEDATA="SAVEDATA";
    public static final String ACTION_CHECKPRODUCT="CHECKPRODUCT";
    public static final String ACTION_GPSFANYONG="GPSFANYONG";
    public static final String ACTION_CHECKMAIJIA="CHECKMAIJIA";
    public static final String ACTION_CHECKFANYONG="CHECKFANYONG";
    public static final String ACTION_SAVEPRODUCTDATA="SAVEPRODUCTDATA";
    public static final String ACTION_FINDPRODUCTDATA="FINDPRODUCTDATA";
    public static final String ACTION_LOADPINGGU="LOADPINGGU";
    public static final String ACTION_DAIKUANQIXIAN="DAIKUANQIXIAN";

    /**
     * The cast requires the given view to implement SuperView; any other IMvpView fails here with
     * a ClassCastException, not later inside a callback.
     */
    public ProductInfoGaiZaoPresenter(IMvpView view) {
        this.view = (SuperView) view;
    }

    /**
     * @description 查询车辆数据（云存储）
     */
    public void loadCarInfo(String pinggucode){
        view.showDialog("正在查询...");
        // Reads record pinggucode from cloud store "8". A non-null list is handed over under
        // ACTION_SAVEDATA, a null list only closes the dialog, and failures go to the view's own
        // showToast.
        CloudStoreHttp.newInstance().findById("8", pinggucode, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String message) {
                view.dismissDialog();
                view.showToast(message);
            }

            @Override
            public void onSuccess(String message, List<String> retList) {
                view.dismissDialog();
                if(retList!= null){
                    view.mvpData(ACTION_SAVEDATA,  retList);
                }
            }
        });
    }
    /**
     *
     * @description 查询评估车辆评估的评估值
     */
    public void loadPingguoPrice(ProductInfoRequestParam param){
        // The caller's param is wrapped in a fresh request object, so each call sends exactly the
        // param given; every HTTP method below wraps it the same way.
        ProductInfoRequestObject requestObject = new ProductInfoRequestObject();
        requestObject.setParam(param);

        HttpTool.getInstance().post(requestObject, URLConfig.URL_1105, new HttpTool.HttpCallBack<ProductListResponseObject>() {
            @Override
            public void onSuccess(ProductListResponseObject data) {
                view.dismissDialog();
                if(data!= null){
                    view.mvpData(ACTION_LOADPINGGU,  data);
                }
            }

            @Override
            public void onError(ProductListResponseObject errorData) {
                view.dismissDialog();
                // String concatenation turns the int status code into text, e.g. 404 becomes
                // "404", because mvpError takes the code as a String.
                view.mvpError(ACTION_LOADPINGGU,  errorData.getStatusCode()+"",errorData.getMessage());
            }
        });
    }


    /**
     *
     * @description 查询车辆产品
     */
    public void checkProduct(ProductInfoRequestParam param){
        view.showDialog("正在查询产品..");
        ProductInfoRequestObject requestObject = new ProductInfoRequestObject();
        requestObject.setParam(param);

        // Same endpoint and response type as getDaikuanqixian, calcProduct and
        // getProductGPSFanyong. Only the action key separates their results, so what comes back
        // depends entirely on how the caller fills the param.
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1021, new HttpTool.HttpCallBack<ProductListGaiZaoResponseObject>() {
            @Override
            public void onSuccess(ProductListGaiZaoResponseObject data) {
                view.dismissDialog();
                if(data!= null){
                    view.mvpData(ACTION_CHECKPRODUCT,  data);
                }
            }

            @Override
            public void onError(ProductListGaiZaoResponseObject errorData) {
                view.dismissDialog();
                view.mvpError(ACTION_CHECKPRODUCT,  errorData.getStatusCode()+"",errorData.getMessage());
            }
        });
    }

    /**
     *
     * @description 查询贷款期限
     */
    public void getDaikuanqixian(ProductInfoRequestParam param){
        view.showDialog("正在查询贷款期限..");
        ProductInfoRequestObject requestObject = new ProductInfoRequestObject();
        requestObject.setParam(param);

        HttpTool.getInstance().post(requestObject, URLConfig.URL_1021, new HttpTool.HttpCallBack<ProductListGaiZaoResponseObject>() {
            @Override
            public void onSuccess(ProductListGaiZaoResponseObject data) {
                view.dismissDialog();
                if(data!= null){
                    view.mvpData(ACTION_DAIKUANQIXIAN,  data);
                }
            }

            @Override
            public void onError(ProductListGaiZaoResponseObject errorData) {
                view.dismissDialog();
                view.mvpError(ACTION_DAIKUANQIXIAN,  errorData.getStatusCode()+"",errorData.getMessage());
            }
        });
    }
    /**
     *
     * @description 计算产品
     */
    public void calcProduct(ProductInfoRequestParam param, final int type){
        view.showDialog("正在计算产品..");
        ProductInfoRequestObject requestObject = new ProductInfoRequestObject();
        requestObject.setParam(param);

        HttpTool.getInstance().post(requestObject, URLConfig.URL_1021, new HttpTool.HttpCallBack<ProductListGaiZaoResponseObject>() {
            @Override
            public void onSuccess(ProductListGaiZaoResponseObject data) {
                view.dismissDialog();
                if(data!= null){
                    // A type of 1 routes the result to ACTION_CALCPRODUCT; any other value, e.g. 0
                    // or 2, routes it to ACTION_JIESHOUPRODUCT.
                    if(type==1){
                        view.mvpData(ACTION_CALCPRODUCT,  data);
                    }else{
                        view.mvpData(ACTION_JIESHOUPRODUCT,  data);
                    }

                }
            }

            @Override
            public void onError(ProductListGaiZaoResponseObject errorData) {
                view.dismissDialog();
                // Failures are reported under ACTION_CALCPRODUCT whatever type was, so the view
                // handles the errors of both routes in that one branch.
                view.mvpError(ACTION_CALCPRODUCT, errorData.getStatusCode()+"",errorData.getMessage());
            }
        });
    }


    public void getProductGPSFanyong(ProductInfoRequestParam param){
        view.showDialog("正在查询GPS返佣..");
        ProductInfoRequestObject requestObject = new ProductInfoRequestObject();
        requestObject.setParam(param);

        HttpTool.getInstance().post(requestObject, URLConfig.URL_1021, new HttpTool.HttpCallBack<ProductListGaiZaoResponseObject>() {
            @Override
            public void onSuccess(ProductListGaiZaoResponseObject data) {
                view.dismissDialog();
                if(data!= null){
                    view.mvpData(ACTION_GPSFANYONG,  data);
                }
            }

            @Override
            public void onError(ProductListGaiZaoResponseObject errorData) {
                view.dismissDialog();
                view.mvpError(ACTION_GPSFANYONG,  errorData.getStatusCode()+"",errorData.getMessage());
            }
        });
    }
    public void getProductMaiJia(ProductInfoRequestParam param){
        view.showDialog("正在查询卖价..");
        ProductInfoRequestObject requestObject = new ProductInfoRequestObject();
        requestObject.setParam(param);

        // Posts to URL_1117 and parses a ProductChanpinfanyinResponseObject, the same response
        // type getProductFanyong reads from URL_1084.
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1117, new HttpTool.HttpCallBack<ProductChanpinfanyinResponseObject>() {
            @Override
            public void onSuccess(ProductChanpinfanyinResponseObject data) {
                view.dismissDialog();
                if(data!= null){
                    view.mvpData(ACTION_CHECKMAIJIA,  data);
                }
            }

            @Override
            public void onError(ProductChanpinfanyinResponseObject errorData) {
                view.dismissDialog();
                view.mvpError(ACTION_CHECKMAIJIA,  errorData.getStatusCode()+"",errorData.getMessage());
            }
        });
    }
    public void getProductFanyong(ProductInfoRequestParam param){
        view.showDialog("正在查询返佣..");
        ProductInfoRequestObject requestObject = new ProductInfoRequestObject();
        requestObject.setParam(param);

        HttpTool.getInstance().post(requestObject, URLConfig.URL_1084, new HttpTool.HttpCallBack<ProductChanpinfanyinResponseObject>() {
            @Override
            public void onSuccess(ProductChanpinfanyinResponseObject data) {
                view.dismissDialog();
                if(data!= null){
                    view.mvpData(ACTION_CHECKFANYONG,  data);
                }
            }

            @Override
            public void onError(ProductChanpinfanyinResponseObject errorData) {
                view.dismissDialog();
                view.mvpError(ACTION_CHECKFANYONG,  errorData.getStatusCode()+"",errorData.getMessage());
            }
        });
    }


    public void cloudSaveProductInfo(JSONObject json, ProductInfo productInfo){
        view.showDialog("正在暂存..");
        // Saves the JSON text to cloud store "7", keyed by the product's uuid; findCloudData reads
        // from the same store "7" by uuid, so the two pair through that key.
        CloudStoreHttp.newInstance().save("7", json.toString(), productInfo.getUuid(), new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String message) {
                view.dismissDialog();
                // Errors here go to the static ToastView, not to view.showToast as in loadCarInfo.
                ToastView.show(message);
            }

            @Override
            public void onSuccess(String message, List<String> retList) {
                view.dismissDialog();
                // retList is passed on without a null check, so the view's ACTION_SAVEPRODUCTDATA
                // branch can receive null.
                view.mvpData(ACTION_SAVEPRODUCTDATA,  retList);
            }
        });
    }

    public void findCloudData(String uuid){
        view.showDialog("正在加载暂存..");
        // A null list on success only closes the dialog; a non-null one is delivered under
        // ACTION_FINDPRODUCTDATA.
        CloudStoreHttp.newInstance().findById("7", uuid, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String message) {
                view.dismissDialog();
                ToastView.show(message);
            }

            @Override
            public void onSuccess(String message, List<String> retList) {
                view.dismissDialog();
                if(retList!= null){
                    view.mvpData(ACTION_FINDPRODUCTDATA,  retList);
                }
            }
        });
    }

}
