/*
 * Fetches one page of records for a screen that implements VisitTaskItemView. getDataList wraps
 * the caller's page number, a fixed page size and two filter values into a request and posts it
 * through HttpTool. The list reply goes to mvpData under ACTION_ITEM, and a failure goes to
 * mvpError. After either outcome it tells the view to stop its pull or load-more spinner.
 */
package com.evlavik.carhome.ui.mvp.presenter;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.ui.mvp.base.MvpPresenter;
import com.evlavik.carhome.ui.mvp.model.DirectorRequestObject;
import com.evlavik.carhome.ui.mvp.model.DirectorRequestParam;
import com.evlavik.carhome.ui.mvp.view.VisitTaskItemView;
import com.evlavik.model.request.PaginationBaseObject;
import com.evlavik.model.response.jiafang.JiaFangListResponseObject;

public class VisitTaskItemPresenter extends MvpPresenter<VisitTaskItemView> {
    private static final String ACTION_ITEM = "ACTION_ITEM";
    private final VisitTaskItemView view;

    public VisitTaskItemPresenter(BaseActivity baseActivity) {
        // The activity must implement VisitTaskItemView, or this cast throws a ClassCastException.
        this.view = ((VisitTaskItemView) baseActivity);
    }

    /**
     * 获取列表
     */
    public void getDataList(String state, String executing, final int page) {
        // 创建请求对象
        DirectorRequestObject jiaFangRequestObject = new DirectorRequestObject();
        // 创建请求参数类对象
        DirectorRequestParam directorRequestParam = new DirectorRequestParam();
        // 创建分页类
        PaginationBaseObject paginationBaseObject = new PaginationBaseObject();
        // 获取第几页数据
        paginationBaseObject.setPage(page);
        // 获取数据条数
        paginationBaseObject.setRows(15);
        //  设置分页参数
        jiaFangRequestObject.setPagination(paginationBaseObject);
        // 设置业务参数
        directorRequestParam.setProjectCode(state);
        // With rows fixed at 15, the caller's page alone picks the slice; for example, page 3 asks
        // for the third block of 15. The state argument becomes the project code, and executing
        // becomes the visit state filter.
        directorRequestParam.setVisitState(executing);
        // 设置请求参数类
        jiaFangRequestObject.setParam(directorRequestParam);
        // post请求
        HttpTool.getInstance().post(jiaFangRequestObject, URLConfig.URL_1103, new HttpTool.HttpCallBack<JiaFangListResponseObject>() {

            // 服务请求成功时调用此方法
            @Override
            public void onSuccess(JiaFangListResponseObject responseObject) {
                // setPullLoadMoreCompleted runs outside the null check, so the spinner stops even
                // when the reply is null; the error path also stops it after calling mvpError.
                if (responseObject != null) {
                    // 回调
                    view.mvpData(ACTION_ITEM, responseObject);
                }
                // 请求成功，将进度条去掉
                view.setPullLoadMoreCompleted();
            }

            // 服务请求失败时调用此方法
            @Override
            public void onError(JiaFangListResponseObject errorResponseObject) {
                // 回调，错误处理
                view.mvpError(ACTION_ITEM, "" + errorResponseObject.getStatusCode(), errorResponseObject.getMessage());
                // 请求失败，将进度条去掉
                view.setPullLoadMoreCompleted();
            }
        });
    }
}
