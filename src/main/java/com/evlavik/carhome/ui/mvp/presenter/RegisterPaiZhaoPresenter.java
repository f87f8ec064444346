/*
 * Queries and submits data for one screen of records and reports every outcome to a SuperView.
 * Four paged list queries each take a customer name, a status filter and a page number, and send a
 * fixed page size of 10. There is also a dictionary lookup by enum id, a detail fetch by project
 * code, and a submit of one RecordBean, which is the nested type of the response
 * getRegisterPaiZhaoInfo parses. Each method shows a dialog, posts through the HttpTool singleton,
 * dismisses the dialog and calls mvpData or mvpError with an ACTION key. The list methods also end
 * the view's pull-load state.
 */
package com.evlavik.carhome.ui.mvp.presenter;

import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.ui.mvp.base.IMvpView;
import com.evlavik.carhome.ui.mvp.base.MvpPresenter;
import com.evlavik.carhome.ui.mvp.model.DictionaryObject;
import com.evlavik.carhome.ui.mvp.model.DirectorRequestObject;
import com.evlavik.carhome.ui.mvp.model.DirectorRequestParam;
import com.evlavik.carhome.ui.mvp.model.KeyWordRequestParam;
import com.evlavik.carhome.ui.mvp.model.RegisterPaiZhaoInfoResponseObject;
import com.evlavik.carhome.ui.mvp.model.RegisterPaiZhaoRequestObject;
import com.evlavik.carhome.ui.mvp.model.RegisterPaiZhaoResponseObject;
import com.evlavik.carhome.ui.mvp.model.SuperRequestObject;
import com.evlavik.carhome.ui.mvp.model.SuperRequestParam;
import com.evlavik.carhome.ui.mvp.view.SuperView;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.request.contract.ContractOtherListRequestObject;
import com.evlavik.model.request.contract.ContractOtherListRequestParam;
import com.evlavik.model.request.gps.GPSListRequestObject;
import com.evlavik.model.request.gps.GPSListRequestParam;
import com.evlavik.model.request.loan.LoanListRequestObject;
import com.evlavik.model.request.loan.LoanListRequestParam;
import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.category.ConfigResponseObject;
import com.evlavik.model.response.contract.ContractOtherListResponseObject;
import com.evlavik.model.response.gps.GPSListResponseObject;
import com.evlavik.model.response.loan.LoanListResponseObject;

public class RegisterPaiZhaoPresenter extends MvpPresenter<SuperView> {

    /**
     * These four keys are private instance fields, so the view cannot reference them and must
     * match the literal strings. ACTION_SUBMIT's value is "ACTION_SUBMIT", unlike the others,
     * which drop the prefix.
     */
    private String ACTION_CATEGORY = "CATEGORY";
    private String ACTION_ITEMLIST = "ITEMLIST";
    private String ACTION_REGISTERINFO = "REGISTERINFO";
    private String ACTION_SUBMIT = "ACTION_SUBMIT";
    /**
     * Public constants the view can use to tell the results of the three paged list queries apart.
     */
    public static final String ACTION_GPSLIST = "GPSLIST";
    public static final String ACTION_FANGKUANLIST = "FANGKUANLIST";
    public static final String ACTION_HETONGLIST = "HETONGLIST";
    /**
     * Set once in the constructor and shared by all callbacks; every result is delivered through
     * it.
     */
    private final SuperView view;


    /**
     * The cast requires the given view to implement SuperView; any other IMvpView throws
     * ClassCastException here.
     */
    public RegisterPaiZhaoPresenter(IMvpView view) {
        this.view = (SuperView) view;
    }

    /**
     *
     * @description 获取关键字数据字典
     */
    public void getCategory(String enumid){
        view.showDialog("正在查询...");

        // The enum id is the only field set on the keyword param, and the parsed
        // ConfigResponseObject is delivered under "CATEGORY".
        DictionaryObject dictionaryObject = new DictionaryObject();
        KeyWordRequestParam keyWord = new KeyWordRequestParam();
        keyWord.setEnumid(enumid);
        dictionaryObject.setParam(keyWord);
        HttpTool.getInstance().post(dictionaryObject, URLConfig.URL_1102,new HttpTool.HttpCallBack<ConfigResponseObject>() {

            @Override
            public void onSuccess(ConfigResponseObject data) {
                view.dismissDialog();
                if(data!= null){
                    view.mvpData(ACTION_CATEGORY,  data);
                }
            }

            @Override
            public void onError(ConfigResponseObject errorData) {
                view.dismissDialog();
                view.mvpError(ACTION_CATEGORY,  errorData.getStatusCode()+"",errorData.getMessage());
            }
        });
    }


    public void getHetongListData(String customerName, String statu,final int page){
        view.showDialog("正在查询...");
        ContractOtherListRequestObject requestObject = new ContractOtherListRequestObject();
        ContractOtherListRequestParam param = new ContractOtherListRequestParam();
        // Rows is fixed at 10 in every list query of this class; only page changes between calls,
        // so fetching further rows means calling again with another page number.
        PaginationBaseObject paginationBaseObject = new PaginationBaseObject();
        paginationBaseObject.setPage(page);
        paginationBaseObject.setRows(10);

        param.setCustomerName(customerName);
        // Here the status string goes into the modes field, while the loan, GPS and item queries
        // put it into projectStatus, installStatus and licenseStatus.
        param.setModes(statu);
        requestObject.setPagination(paginationBaseObject);
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1032,new HttpTool.HttpCallBack<ContractOtherListResponseObject>() {

            @Override
            public void onSuccess(ContractOtherListResponseObject data) {
                view.dismissDialog();
                if(data!= null){
                    // The list is delivered before the pull-load state is ended. On success both
                    // steps happen only for a non-null response, while the error path ends the
                    // pull-load state unconditionally.
                    view.mvpData(ACTION_HETONGLIST,  data);
                    view.setPullLoadMoreCompleted();
                }
            }

            @Override
            public void onError(ContractOtherListResponseObject errorData) {
                view.dismissDialog();
                view.mvpError(ACTION_HETONGLIST,  errorData.getStatusCode()+"",errorData.getMessage());
                view.setPullLoadMoreCompleted();
            }
        });
    }
    /**
     *
     * @description 获取放款列表数据
     */
    public void getFangkuanListData(String customerName, String statu,final int page){
        view.showDialog("正在查询...");
        LoanListRequestObject loanListRequestObject = new LoanListRequestObject();
        PaginationBaseObject paginationBaseObject = new PaginationBaseObject();
        paginationBaseObject.setPage(page);
        paginationBaseObject.setRows(10);
        LoanListRequestParam loanListRequestParam = new LoanListRequestParam();
        loanListRequestParam.setCustomerName(customerName);
        // The status filter is sent as projectStatus, and results come back as a
        // LoanListResponseObject under FANGKUANLIST.
        loanListRequestParam.setProjectStatus(statu);
        loanListRequestObject.setParam(loanListRequestParam);
        loanListRequestObject.setPagination(paginationBaseObject);
        HttpTool.getInstance().post(loanListRequestObject, URLConfig.URL_1022,new HttpTool.HttpCallBack<LoanListResponseObject>() {

            @Override
            public void onSuccess(LoanListResponseObject data) {
                view.dismissDialog();
                if(data!= null){
                    view.mvpData(ACTION_FANGKUANLIST,  data);
                    view.setPullLoadMoreCompleted();
                }
            }

            @Override
            public void onError(LoanListResponseObject errorData) {
                view.dismissDialog();
                view.mvpError(ACTION_FANGKUANLIST,  errorData.getStatusCode()+"",errorData.getMessage());
                view.setPullLoadMoreCompleted();
            }
        });
    }


    /**
     *
     * @description 获取GPS安装列表数据
     */
    public void getGPSListData(String customerName, String statu,final int page){
        view.showDialog("正在查询...");
        GPSListRequestObject gpsListRequestObject = new GPSListRequestObject();
        GPSListRequestParam gpsListRequestParam = new GPSListRequestParam();
        PaginationBaseObject paginationBaseObject = new PaginationBaseObject();
        paginationBaseObject.setPage(page);
        paginationBaseObject.setRows(10);
        // The status filter is sent as installStatus, and results come back as a
        // GPSListResponseObject under GPSLIST.
        gpsListRequestParam.setInstallStatus(statu);
        gpsListRequestParam.setCustomerName(customerName);
        gpsListRequestObject.setPagination(paginationBaseObject);
        gpsListRequestObject.setParam(gpsListRequestParam);
        HttpTool.getInstance().post(gpsListRequestObject, URLConfig.URL_1067, new HttpTool.HttpCallBack<GPSListResponseObject>() {
            @Override
            public void onSuccess(GPSListResponseObject data) {
                view.dismissDialog();
                if(data!= null){
                    view.mvpData(ACTION_GPSLIST,  data);
                    view.setPullLoadMoreCompleted();
                }
            }

            @Override
            public void onError(GPSListResponseObject errorData) {
                view.dismissDialog();
                view.mvpError(ACTION_GPSLIST,  errorData.getStatusCode()+"",errorData.getMessage());
                view.setPullLoadMoreCompleted();
            }
        });
    }

    /**
     *
     * @description 获取项目列表数据
     */
    public void getItemList(String customerName, String licenseStatus,final int page){
        view.showDialog("正在查询...");
        SuperRequestObject superRequestObject = new SuperRequestObject();
        PaginationBaseObject paginationBaseObject = new PaginationBaseObject();
        paginationBaseObject.setPage(page);
        paginationBaseObject.setRows(10);
        superRequestObject.setPagination(paginationBaseObject);
        SuperRequestParam param1 = new SuperRequestParam();
        param1.setCustomerName(customerName);
        // The status filter is sent as licenseStatus, and results are parsed as
        // RegisterPaiZhaoResponseObject and delivered under "ITEMLIST".
        param1.setLicenseStatus(licenseStatus);
        superRequestObject.setParam(param1);

        HttpTool.getInstance().post(superRequestObject, URLConfig.URL_1114,new HttpTool.HttpCallBack<RegisterPaiZhaoResponseObject>() {

            @Override
            public void onSuccess(RegisterPaiZhaoResponseObject data) {
                view.dismissDialog();
                if(data!= null){
                    view.mvpData(ACTION_ITEMLIST,  data);
                    view.setPullLoadMoreCompleted();
                }
            }

            @Override
            public void onError(RegisterPaiZhaoResponseObject errorData) {
                view.dismissDialog();
                view.mvpError(ACTION_ITEMLIST,  errorData.getStatusCode()+"",errorData.getMessage());
                view.setPullLoadMoreCompleted();
            }
        });
    }


    public void getRegisterPaiZhaoInfo(String projectCode){
        view.showDialog("正在加载..");
        DirectorRequestObject directorRequestObject = new DirectorRequestObject();
        DirectorRequestParam param = new DirectorRequestParam();
        // The project code is the only field set on the request, and the parsed
        // RegisterPaiZhaoInfoResponseObject goes to the view under "REGISTERINFO".
        param.setProjectCode(projectCode);
        directorRequestObject.setParam(param);
        HttpTool.getInstance().post(directorRequestObject, URLConfig.URL_1115,new HttpTool.HttpCallBack<RegisterPaiZhaoInfoResponseObject>() {

            @Override
            public void onSuccess(RegisterPaiZhaoInfoResponseObject data) {
                view.dismissDialog();
                if(data!= null){
                    view.mvpData(ACTION_REGISTERINFO,  data);
                }
            }

            @Override
            public void onError(RegisterPaiZhaoInfoResponseObject errorData) {
                view.dismissDialog();
                view.mvpError(ACTION_REGISTERINFO,  errorData.getStatusCode()+"",errorData.getMessage());
            }
        });
    }


    public void submitData(RegisterPaiZhaoInfoResponseObject.RecordBean recordBean){
        view.showDialog("正在提交..");
        RegisterPaiZhaoRequestObject registerPaiZhaoRequestObject = new RegisterPaiZhaoRequestObject();
        // The record is passed through a new response object's setData and getData before it
        // becomes the request param, so the body sent is whatever getData returns.
        RegisterPaiZhaoInfoResponseObject responseObject = new RegisterPaiZhaoInfoResponseObject();
        responseObject.setData(recordBean);
        registerPaiZhaoRequestObject.setParam(responseObject.getData());

        HttpTool.getInstance().post(registerPaiZhaoRequestObject, URLConfig.URL_1116,new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject data) {
                view.dismissDialog();
                if(data!= null){
                    // Only the server's message string reaches the view, not the response object,
                    // under the key "ACTION_SUBMIT".
                    view.mvpData(ACTION_SUBMIT,  data.getMessage());
                }
            }

            @Override
            public void onError(ResponseBaseObject errorData) {
                view.dismissDialog();
                view.mvpError(ACTION_SUBMIT,  errorData.getStatusCode()+"",errorData.getMessage());
            }
        });
    }
}
