/*
 * Fetches one record's details and submits an edited record for a screen that implements
 * VisitTaskInfoView. Each method fills a request object and posts it through the shared HttpTool
 * instance to its own URL. A non-null reply goes to the view's mvpData, and a failure goes to
 * mvpError with the status code turned into a string. Each callback is tagged ACTION_INFO or
 * ACTION_SUBMIT so that the view's single mvpData can tell the two replies apart.
 */
package com.evlavik.carhome.ui.mvp.presenter;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.ui.mvp.base.MvpPresenter;
import com.evlavik.carhome.ui.mvp.model.DirectorRequestObject;
import com.evlavik.carhome.ui.mvp.model.DirectorRequestParam;
import com.evlavik.carhome.ui.mvp.model.JiaFangRequestObject;
import com.evlavik.carhome.ui.mvp.view.VisitTaskInfoView;
import com.evlavik.model.response.jiafang.JiaFangInfoResponseObject;

public class VisitTaskInfoPresenter extends MvpPresenter<VisitTaskInfoView> {
    /**
     * These tags are all the view gets to tell a details reply from a submit reply, so its
     * handling must match these exact strings.
     */
    private static final String ACTION_INFO = "ACTION_INFO";
    private static final String ACTION_SUBMIT = "ACTION_SUBMIT";
    private final VisitTaskInfoView view;

    public VisitTaskInfoPresenter(BaseActivity baseActivity) {
        // The activity itself is cast to the view interface, so an activity that does not
        // implement VisitTaskInfoView fails here with a ClassCastException.
        this.view = ((VisitTaskInfoView) baseActivity);
    }

    /**
     * 获取信息
     */
    public void getDataInfo(String state, String code) {
        // 创建请求对象
        DirectorRequestObject jiaFangRequestObject = new DirectorRequestObject();
        // 创建请求参数类对象
        DirectorRequestParam directorRequestParam = new DirectorRequestParam();
        // The state argument is sent as the project code, and code is sent as the id.
        directorRequestParam.setProjectCode(state);
        directorRequestParam.setId(code);
        // 设置请求参数类
        jiaFangRequestObject.setParam(directorRequestParam);
        // post请求
        HttpTool.getInstance().post(jiaFangRequestObject, URLConfig.URL_1101, new HttpTool.HttpCallBack<JiaFangInfoResponseObject>() {

            // 服务请求成功时调用此方法
            @Override
            public void onSuccess(JiaFangInfoResponseObject responseObject) {
                // A null reply reaches neither mvpData nor mvpError, so the view gets no callback
                // for it.
                if (responseObject != null) {
                    // 回调
                     view.mvpData(ACTION_INFO, responseObject);
                }
            }

            // 服务请求失败时调用此方法
            @Override
            public void onError(JiaFangInfoResponseObject errorResponseObject) {
                // 回调，错误处理
                view.mvpError(ACTION_INFO, "" + errorResponseObject.getStatusCode(), errorResponseObject.getMessage());
            }
        });
    }

    /**
     *    提交
     */
    public void submitData(JiaFangInfoResponseObject.RecordBean data) {
        // 创建请求对象
        JiaFangRequestObject jiaFangRequestObject = new JiaFangRequestObject();
        // 设置请求参数类
        jiaFangRequestObject.setParam(data);
        // post请求
        HttpTool.getInstance().post(jiaFangRequestObject, URLConfig.URL_1099, new HttpTool.HttpCallBack<JiaFangInfoResponseObject>() {

            // 服务请求成功时调用此方法
            @Override
            public void onSuccess(JiaFangInfoResponseObject responseObject) {
                // The submit reply is read as the same info response type that getDataInfo uses,
                // but it is reported under ACTION_SUBMIT.
                if (responseObject != null) {
                    // 回调
                     view.mvpData(ACTION_SUBMIT, responseObject);
                }
            }

            // 服务请求失败时调用此方法
            @Override
            public void onError(JiaFangInfoResponseObject errorResponseObject) {
                // 回调，错误处理
                view.mvpError(ACTION_SUBMIT, "" + errorResponseObject.getStatusCode(), errorResponseObject.getMessage());
            }
        });
    }
}
