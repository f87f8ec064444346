/*
 * Loads the progress-tracking records of one project: getDataList posts the project code to
 * URL_1110 through HttpTool. The ProcessTrackResponseObject goes to the hosting activity under
 * ACTION_ITEM, or the status code and message go through mvpError. The progress dialog is closed
 * in both callbacks, and pull-to-load is ended either way so a refresh does not keep spinning. The
 * constructor casts the activity, so it must implement ProcessTrackView.
 */
package com.evlavik.carhome.ui.mvp.presenter;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.ui.mvp.base.MvpPresenter;
import com.evlavik.carhome.ui.mvp.model.DirectorRequestObject;
import com.evlavik.carhome.ui.mvp.model.DirectorRequestParam;
import com.evlavik.carhome.ui.mvp.view.ProcessTrackView;
import com.evlavik.carhome.ui.mvp.view.VisitTaskItemView;
import com.evlavik.model.response.difm.ProcessTrackResponseObject;

/**
 * description: 进度跟踪
 */
public class ProcessTrackPresenter extends MvpPresenter<VisitTaskItemView> {

    private static final String ACTION_ITEM = "ACTION_ITEM";
    private final ProcessTrackView view;
    private static final String ACTION_CLOUD_SAVE = "ACTION_CLOUD_SAVE";
    private static final String ACTION_CLOUD_FIND = "ACTION_CLOUD_FIND";
    private static final String ACTION_CLOUD_SAVE_NULL = "ACTION_CLOUD_SAVE_NULL";

    public ProcessTrackPresenter(BaseActivity activity) {
        view = (ProcessTrackView) activity;
    }

    /**
     * 获取进度跟踪数据
     */
    public void getDataList(String projectCode, int page) {
        // Only the project code is sent; the request carries no pagination object.
        view.showDialog("正在加载..");
        DirectorRequestObject requestObject = new DirectorRequestObject();
        DirectorRequestParam param = new DirectorRequestParam();
        param.setProjectCode(projectCode);
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1110, new HttpTool.HttpCallBack<ProcessTrackResponseObject>() {
            @Override
            public void onSuccess(ProcessTrackResponseObject object) {
                view.dismissDialog();
                if (object != null) {
                    view.mvpData(ACTION_ITEM, object);
                }
                view.setPullLoadMoreCompleted();
            }
            @Override
            public void onError(ProcessTrackResponseObject errorData) {
                view.dismissDialog();
                view.mvpError(ACTION_ITEM, errorData.getStatusCode() + "", errorData.getMessage());
                view.setPullLoadMoreCompleted();
            }
        });
    }

}
