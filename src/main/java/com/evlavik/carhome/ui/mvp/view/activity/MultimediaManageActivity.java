/*
 * Lets the user view and edit image attachments grouped into categories, then returns the edited
 * list to the calling activity as its result. Callers start it through one of two static
 * launchers, which pack name, id, optional pricing fields, a prior image list, pageType and
 * operation into the intent. onCreate reads these back, and initData either asks the presenter to
 * load categories or shows the passed list directly. The presenter reports back through mvpData,
 * which stores the category list in multimediaImages and feeds the adapter. Picker results,
 * cloud-file selections and EventBus deletions all change that same list by category position, and
 * the save and submit buttons hand it back through setResult.
 */
package com.evlavik.carhome.ui.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavik.carhome.R;
import com.evlavik.carhome.SuperActivity;
import com.evlavik.carhome.ui.mvp.event.CloudFileEvent;
import com.evlavik.carhome.ui.mvp.event.MultimediaFileEvent;
import com.evlavik.carhome.ui.mvp.model.DirectorResponseObjectData;
import com.evlavik.carhome.ui.mvp.model.MultimediaManageResponseObject;
import com.evlavik.carhome.ui.mvp.presenter.MultimediaManagePresenter;
import com.evlavik.carhome.ui.mvp.view.adapter.MultimediaManageViewAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered on the default EventBus from onCreate until onDestroy, so the two getEventBus
 * subscribers receive events only during that span.
 */
public class MultimediaManageActivity extends SuperActivity implements View.OnClickListener {
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView   mPullLoadMoreRecyclerView;

    private MultimediaManageViewAdapter mRecyclerViewAdapter;
    /**
     * Category list currently shown, set only by mvpData. onActivityResult and both EventBus
     * handlers index into it by position and rely on mvpData having set it first, since they call
     * size or get on it without a null check.
     */
    private List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> multimediaImages;
    /**
     * Prior list the caller passed under the "data" extra; null when the caller passed none.
     */
    private List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> dataMultimediaImages;
    /**
     * Created at field initialization with this activity as its view, which is before onCreate has
     * run.
     */
    private MultimediaManagePresenter multimediaManagePresenter =new MultimediaManagePresenter(this);
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.submit_btn)
    Button submitBtn;

    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    /**
     * Read from the "pageType" extra, with -1 when absent. It picks the load path in initData and
     * is also given to the adapter and to uploads.
     */
    private int pageType;
    /**
     * Starts this screen for a result. pageType 5 uses request code 1011 and every other pageType
     * uses 1000, so the caller can tell the two apart. The cast to Serializable throws
     * ClassCastException if the list's runtime class is not Serializable; a null list passes.
     */
    public static void startMultimediaManageActivity(Activity activity, String name, String id, List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> dataMultimediaImages, int pageType,int operation) {
        Intent intent = new Intent(activity, MultimediaManageActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("id", id);
        intent.putExtra("data", (Serializable) dataMultimediaImages);
        intent.putExtra("pageType", pageType);
        intent.putExtra("operation", operation);
        if (pageType==5){
            activity.startActivityForResult(intent,1011);
        }else {
            activity.startActivityForResult(intent, 1000);
        }
    }
    /**
     * Variant that also carries price and firstmoney, which initData forwards only when pageType
     * is 4. It always uses request code 1000.
     */
    public static void startAddOrderMultimediaManageActivity(Activity activity, String name, String id,String price,String firstmoney, List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> dataMultimediaImages, int pageType,int operation) {
        Intent intent = new Intent(activity, MultimediaManageActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("id", id);
        intent.putExtra("price", price);
        intent.putExtra("firstmoney", firstmoney);
        intent.putExtra("data", (Serializable) dataMultimediaImages);
        intent.putExtra("pageType", pageType);
        intent.putExtra("operation", operation);
        activity.startActivityForResult(intent, 1000);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multimedia_manage);
        EventBus.getDefault().register(this);
        // Binding must come before the listener and widget calls below, which would otherwise
        // dereference null view fields.
        ButterKnife.bind(this);
        initTitleView();
        topTitleView.setText(getIntent().getStringExtra("name"));
        pageType=getIntent().getIntExtra("pageType",-1);
        saveBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        // Both pull gestures are turned off, so the list never refreshes or pages from swipes.
        mPullLoadMoreRecyclerView.setPullRefreshEnable(false);
        mPullLoadMoreRecyclerView.setPushRefreshEnable(false);
        mPullLoadMoreRecyclerView.setLinearLayout();
        mPullLoadMoreRecyclerView.setColorSchemeResources(R.color.button_color, android.R.color.holo_blue_dark);
        mRecyclerViewAdapter = new MultimediaManageViewAdapter(this,pageType);
        mPullLoadMoreRecyclerView.setAdapter(mRecyclerViewAdapter);
        // Read after the adapter exists, because initData, called next, may pass this list
        // straight to mvpData and on to the adapter.
        dataMultimediaImages = (List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean>) getIntent().getSerializableExtra("data");
        initData();
    }
    /**
     * Branches on pageType. Values 4 and 0 ask the presenter to fetch, and 4 also sends price and
     * firstmoney. Value 1 hides the submit bar and shows the passed list, while 2, 3 and 5 show it
     * with the bar kept. Any other value, including the -1 default, loads nothing. Separately,
     * operation 1 hides the save button.
     */
    private void initData() {
        String id=getIntent().getStringExtra("id");
        int operation=getIntent().getIntExtra("operation",-1);
        if (pageType==4){
            String price=getIntent().getStringExtra("price");
            String firstmoney=getIntent().getStringExtra("firstmoney");
            multimediaManagePresenter.getProductFujian(id,price,firstmoney);
        }
        if (pageType==0){
            multimediaManagePresenter.getZhengxinFujian(id);
        }
        if (pageType==1){
            llSubmit.setVisibility(View.GONE);
            // With no passed list, nothing is shown and multimediaImages stays null.
            if (dataMultimediaImages!=null) {
                mvpData("LOOK_FUJIAN", dataMultimediaImages);
            }
        }
        if (pageType==2|pageType==3|pageType==5){
            if (dataMultimediaImages!=null) {
                mvpData("LOOK_FUJIAN", dataMultimediaImages);
            }
        }
        if (operation==1){
            saveBtn.setVisibility(View.GONE);
        }
    }
    @Override
    public <M> void mvpData(String action, M data) {
        switch (action){

            case "ZHENGXING_FUJIAN":
                MultimediaManageResponseObject multimediaManageResponseObject = (MultimediaManageResponseObject) data;
                // The server's category list becomes the working list, and passed images are
                // merged into it below.
                multimediaImages = multimediaManageResponseObject.getData().getMultimediaImages();
                    // merge the images passed in by the caller into the categories loaded from the server
                    if (dataMultimediaImages!=null) {
                        // For each server category, every passed entry with the same category adds
                        // at most maxCount images, taken by index. Example: with maxCount "3" and
                        // five passed images, indices 0 to 2 are appended after whatever the
                        // server entry already holds. Delete lists from matching entries are
                        // appended too, and the server entry's delete list is created if it was
                        // null.
                        for (int i = 0; i < multimediaImages.size(); i++) {
                            String multimediaImagesCategory = multimediaImages.get(i).getCategory();
                            for (int j = 0; j < dataMultimediaImages.size(); j++) {
                                String dataMultimediaImagesCategory = dataMultimediaImages.get(j).getCategory();
                                if (multimediaImagesCategory.equals(dataMultimediaImagesCategory)) {
                                    for (int k = 0; k < dataMultimediaImages.get(j).getImageList().size(); k++) {
                                        // maxCount is a string parsed on every pass; a non-numeric
                                        // value throws NumberFormatException.
                                        if (k< Integer.valueOf(multimediaImages.get(i).getMaxCount())) {
                                            multimediaImages.get(i).getImageList().add(dataMultimediaImages.get(j).getImageList().get(k));
                                        }
                                    }
                                    if (dataMultimediaImages.get(j).getDeleteList()!=null) {
                                        List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean.ImageListBean> deleteList = multimediaImages.get(i).getDeleteList();
                                        if (deleteList == null) {
                                            deleteList = new ArrayList<>();
                                            deleteList.addAll(dataMultimediaImages.get(j).getDeleteList());
                                        } else {
                                            deleteList.addAll(dataMultimediaImages.get(j).getDeleteList());
                                        }
                                        multimediaImages.get(i).setDeleteList(deleteList);
                                    }
                                }
                            }
                        }
                    }
                    // Reached even when nothing was passed, in which case the server list is shown
                    // unchanged.
                    mRecyclerViewAdapter.addAllData(multimediaImages);
                break;
            case "LOOK_FUJIAN":
                List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> multimediaImagesBeans = (List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean>) data;
                // The given list itself becomes the working list, so later edits apply directly to
                // that object.
                multimediaImages = multimediaImagesBeans;
                mRecyclerViewAdapter.addAllData(multimediaImages);
                break;
            case "ACTION_UPLOAD_FILE":
                // Only redraws; the working list is not replaced here.
                mRecyclerViewAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // the request code is the position of the category the pictures were picked for
            for (int i = 0; i < multimediaImages.size(); i++) {
                if (requestCode == i) {
                    if (data != null) {
                        List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                        if (images != null) {
                            multimediaManagePresenter.uploadImg(pageType, images,  i, multimediaImages);
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(CloudFileEvent cloudFileEvent) {
        if (cloudFileEvent.getAction() == 0) {
            if (cloudFileEvent.getTag().equals(getLocalClassName())) {
                List<DirectorResponseObjectData.RecordListBean> selectImages = cloudFileEvent.getSelectImages();
                if (selectImages!=null) {
                    List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean.ImageListBean> imageList = multimediaImages.get(cloudFileEvent.getOpenPosition()).getImageList();
                    for (int i = 0; i < selectImages.size(); i++) {
                        MultimediaManageResponseObject.RecordBean.MultimediaImagesBean.ImageListBean lm = new MultimediaManageResponseObject.RecordBean.MultimediaImagesBean.ImageListBean();
                        // New entries get isDelete 1. Type "3" maps to mediaType 2 and "2" maps to
                        // 1; any other type leaves mediaType unset.
                        lm.setIsDelete(1);
                        lm.setFileUrl(selectImages.get(i).getImageUrl());
                        lm.setCoverUrl(selectImages.get(i).getCoverUrl());
                        lm.setAddress(selectImages.get(i).getAddress());
                        if ("3".equals(selectImages.get(i).getType())){
                            lm.setMediaType(2);
                        }
                        if ("2".equals(selectImages.get(i).getType())){
                            lm.setMediaType(1);
                        }
                        lm.setLbslat(Double.valueOf(selectImages.get(i).getImageLat()));
                        lm.setLbslng(Double.valueOf(selectImages.get(i).getImageLng()));
                        imageList.add(lm);
                    }
                    mRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(MultimediaFileEvent multimediaFileEvent) {
        if (multimediaFileEvent.getAction() == 1) {
                for (int i = 0; i < multimediaImages.size(); i++) {

                        int index = multimediaFileEvent.getIndex();
                        if (i == index) {
                            List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean.ImageListBean> deleteList = multimediaImages.get(i).getDeleteList();
                            if (deleteList == null) {
                                deleteList = new ArrayList<>();
                                deleteList.add(multimediaFileEvent.getDeleteImages());
                            } else {
                                deleteList.add(multimediaFileEvent.getDeleteImages());
                            }
                            multimediaImages.get(i).setDeleteList(deleteList);

                    }
                }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the bus from delivering events to this instance once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void setPullLoadMoreCompleted() {
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_btn:
                filterData("0");
                break;
            case R.id.submit_btn:
                multimediaImages.size();
                filterData("1");
                String s = new Gson().toJson(multimediaImages);
                Logger.json(s);
                break;
        }
    }
    /**
     * Whatever type is given, it puts multimediaImages, including each category's delete list,
     * under "data" and finishes with RESULT_OK.
     */
    private void filterData(String type) {

        Intent intent=new Intent();
        intent.putExtra("data",(Serializable) multimediaImages);
        setResult(RESULT_OK,intent);
        finish();
    }

}
