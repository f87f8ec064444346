/*
 * Drives one screen in two modes picked by the "pageType" extra, with a MediaFileManagePresenter
 * doing the requests and returning every result to mvpData under an action string. In mode "1" it
 * loads categories into a spinner. It then asks for paged record lists by category, search text
 * and page, and supports pull-to-refresh and load-more. In mode "2" it loads one project's image
 * groups and shows each group's server files next to images added from the picker or from a
 * CloudFileEvent. Save or submit then sends only those added images through a second, parallel
 * list of the groups. The instance is registered with EventBus in onCreate and unregistered in
 * onDestroy.
 */
package com.evlavik.carhome.ui.mvp.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.oss.MyLocalMedia;
import com.evlavik.carhome.ui.mvp.event.CloudFileEvent;
import com.evlavik.carhome.ui.mvp.model.DirectorResponseObjectData;
import com.evlavik.carhome.ui.mvp.model.MediaFileManageInfoResponseObject;
import com.evlavik.carhome.ui.mvp.model.MediaFileManageResponseObject;
import com.evlavik.carhome.ui.mvp.model.MediaFileManageResponseObjectData;
import com.evlavik.carhome.ui.mvp.presenter.MediaFileManagePresenter;
import com.evlavik.carhome.ui.mvp.view.MediaFileManageView;
import com.evlavik.carhome.ui.mvp.view.adapter.MediaFileManageInfoViewAdapter;
import com.evlavik.carhome.ui.mvp.view.adapter.MediaFileManageViewAdapter;
import com.evlavik.model.response.category.ConfigParam;
import com.evlavik.model.response.category.ConfigResponseObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view: the presenter reports results through mvpData and mvpError and
 * drives the progress dialog and pull-loading state through the other overrides.
 */
public class MediaFileManageActivity extends BaseActivity implements MediaFileManageView,View.OnClickListener{


    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    /**
     * Created at field initialisation with this activity as its view, so it exists before onCreate
     * issues any request.
     */
    private MediaFileManagePresenter mediaFileManagePresenter = new MediaFileManagePresenter(this);
    @BindView(R.id.search_bar)
    EditText searchBar;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    /**
     * One-based page index: setRefresh sets it back to 1 and onLoadMore increments it before each
     * request.
     */
    private int page = 1;
    private MediaFileManageViewAdapter mRecyclerViewAdapter;
    private MediaFileManageInfoViewAdapter mRecyclerInfoViewAdapter;
    /**
     * Each non-empty page is appended here, and the whole accumulated list is then handed to the
     * adapter.
     */
    private List<MediaFileManageResponseObjectData.RecordListBean> recordList = new ArrayList<>();
    /**
     * Sent to getCategory to fetch the entries shown in the spinner.
     */
    private static final String enumid = "100110";

    @BindView(R.id.spinner_check)
    Spinner spinnerCheck;
    @BindView(R.id.rl_state)
    RelativeLayout rlState;
    private String pageType;
    private String keyWordValue;
    /**
     * Display copy of the project's image groups; each group carries a MyLocalMedia list that the
     * adapter, the picker result and CloudFileEvent all work on.
     */
    private List<MediaFileManageInfoResponseObject.RecordBean.ProductImagesBean> lookImagesList = new ArrayList<>();
    /**
     * Second copy of the same groups, with each imageList emptied after loading; index i matches
     * lookImagesList index i, and filterData fills only this list before sending.
     */
    private List<MediaFileManageInfoResponseObject.RecordBean.ProductImagesBean> submitImagesList = new ArrayList<>();
    /**
     * Set when ACTION_INFO arrives; until then the supplement-explanation button does nothing.
     */
    private MediaFileManageInfoResponseObject.RecordBean recordBean;
    AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_file_manage);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initTitleView();
        // Also sent as the customer name in submitData.
        customerName = getIntent().getStringExtra("name");
        topTitleView.setText(customerName);
        pageType = getIntent().getStringExtra("pageType");
        if("1".equals(pageType)){
            searchBar.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every keystroke clears the list and restarts at page 1; while no category
                    // has been set up (type is null), no request is made.
                    keyWordValue = s.toString();
                    setRefresh();
                    if(type != null){
                        mediaFileManagePresenter.getDataList(type.getId(),keyWordValue,page);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            mPullLoadMoreRecyclerView.setLinearLayout();
            mPullLoadMoreRecyclerView.setColorSchemeResources(R.color.button_color,
                    android.R.color.holo_blue_dark);
            mRecyclerViewAdapter = new MediaFileManageViewAdapter(this);
            mPullLoadMoreRecyclerView.setAdapter(mRecyclerViewAdapter);
            mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreListener());
            // The reply comes back as "CATEGORY", which builds the spinner in initData.
            mediaFileManagePresenter.getCategory(enumid);
        }

        if("2".equals(pageType)){
            // A single project's groups are shown, so paging is turned off in this mode.
            mPullLoadMoreRecyclerView.setPullRefreshEnable(false);//禁止刷新
            mPullLoadMoreRecyclerView.setPushRefreshEnable(false);//禁止添加更多
            searchBar.setVisibility(View.GONE);
            saveBtn.setVisibility(View.GONE);
            rlState.setVisibility(View.GONE);
            // Click handlers are attached only in mode "2"; saveBtn is hidden here, so only
            // submitBtn can be pressed by the user.
            saveBtn.setOnClickListener(this);
            submitBtn.setOnClickListener(this);
            String projectCode = getIntent().getStringExtra("projectCode");
            String supplementStatus = getIntent().getStringExtra("supplementStatus");
            // Status "1" shows the submit bar plus a top button that opens the explanation dialog,
            // "2" hides the submit bar, and any other value, including null, shows it.
            if("1".equals(supplementStatus)){//补件中
                llSubmit.setVisibility(View.VISIBLE);
                topActionButton.setVisibility(View.VISIBLE);
                topActionButton.setText("补件说明");
                topActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(recordBean != null){
                            showShuoming();
                        }
                    }
                });
            }else if("2".equals(supplementStatus)){
                llSubmit.setVisibility(View.GONE);
            }else{
                llSubmit.setVisibility(View.VISIBLE);
            }

            mPullLoadMoreRecyclerView.setLinearLayout();
            mPullLoadMoreRecyclerView.setColorSchemeResources(R.color.button_color,
                    android.R.color.holo_blue_dark);
            mRecyclerInfoViewAdapter = new MediaFileManageInfoViewAdapter(this,supplementStatus);
            mPullLoadMoreRecyclerView.setAdapter(mRecyclerInfoViewAdapter);
            // The reply arrives as "ACTION_INFO" and fills both image-group lists.
            mediaFileManagePresenter.getDataInfo(projectCode,supplementStatus);
        }
    }

    /**
     * Opens list mode; no result is requested.
     */
    public static void startMediaFileManageActivity(Context context, String name,String pageType){

        Intent intent = new Intent(context, MediaFileManageActivity.class);
        intent.putExtra("name",name);
        intent.putExtra("pageType",pageType);
        context.startActivity(intent);
    }
    /**
     * Opens detail mode with request code 1000, which onActivityResult handles by reloading the
     * list.
     */
    public static void startMediaFileManageActivity(Activity activity, String name, String pageType, String projectCode, String supplementStatus){

        Intent intent = new Intent(activity, MediaFileManageActivity.class);
        intent.putExtra("name",name);
        intent.putExtra("pageType",pageType);
        intent.putExtra("projectCode",projectCode);
        intent.putExtra("supplementStatus",supplementStatus);
        activity.startActivityForResult(intent,1000);
    }

    /**
     * Holds the chosen spinner category; the activity's type field stays null until initData runs,
     * and that null check gates list requests.
     */
    class Type{
        String id;
        String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    private Type type;


    /**
     * Shows recordBean's supplement explanation; the negative button closes the dialog through the
     * alertDialog field, which create() sets before show().
     */
    private void showShuoming(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("补件说明");
        builder.setMessage(recordBean.getSupplementExplain());
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog = builder.create();
        alertDialog.show();


    }



    /**
     * Spinner labels are built in server order, so a selected position maps straight back to the
     * same index in keywordDataList. Type is created empty here, so refresh and load-more stop
     * bailing out even before a selection sets its id.
     */
    private void initData(final List<ConfigParam> keywordDataList){
        //简单的数据源
        String[] arg = new String[keywordDataList.size() ];
        for (int i = 0; i < keywordDataList.size(); i++) {
            arg[i] = keywordDataList.get(i).getName();
        }
        type = new Type();
        //ArrayaAdapter就是数据源和适配器
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item, arg);
        //第三步：为适配器设置下拉列表下拉时的菜单样式。
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //第四步：将适配器添加到下拉列表上
        spinnerCheck.setDropDownVerticalOffset(100);
        spinnerCheck.setAdapter(adapter);
        spinnerCheck.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting position 2, for example, takes the record id and name of
                // keywordDataList element 2 and then requests page 1 for that category with the
                // current search text.
                type.setId(keywordDataList.get(position).getRecordId());
                type.setName(keywordDataList.get(position).getName());
                setRefresh();
                mediaFileManagePresenter.getDataList(type.getId(),keyWordValue,page);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    /**
     * Only action 0 events whose tag equals this activity's local class name are handled.
     * getOpenPosition picks the group in lookImagesList that receives the selected cloud images.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(CloudFileEvent cloudFileEvent){
        // 设置接收信息

        if(cloudFileEvent.getAction()==0){
            if(cloudFileEvent.getTag().equals(getLocalClassName())){
                List<DirectorResponseObjectData.RecordListBean> selectImages = cloudFileEvent.getSelectImages();
                if(selectImages != null){
                    List<MyLocalMedia> localMedia = lookImagesList.get(cloudFileEvent.getOpenPosition()).getLocalMedia();
                    for (int i = 0; i < selectImages.size(); i++) {
                        // Marked "local" with the image URL as both path and upload path, so
                        // filterData will copy it, with its address and coordinates, into the
                        // submitted group.
                        MyLocalMedia lm = new MyLocalMedia();
                        lm.setPictureType("local");
                        lm.setPath(selectImages.get(i).getImageUrl());
                        lm.setUploadPath(selectImages.get(i).getImageUrl());
                        lm.setAddress(selectImages.get(i).getAddress());
                        lm.setLat(new BigDecimal(selectImages.get(i).getImageLat()));
                        lm.setLon(new BigDecimal(selectImages.get(i).getImageLng()));
                        localMedia.add(lm);
                    }
                    mRecyclerInfoViewAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    class PullLoadMoreListener implements PullLoadMoreRecyclerView.PullLoadMoreListener{

        @Override
        public void onRefresh() {
            // Without a category there is nothing to fetch, so the pull animation is ended at
            // once.
            if (type == null) {
                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                return;
            }
            setRefresh();
            mediaFileManagePresenter.getDataList(type.getId(),keyWordValue,page);
        }

        @Override
        public void onLoadMore() {
            if (type == null) {
                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                return;
            }
            // The next page's records arrive as "ACTION_ITEM" and are appended by mvpData.
            page++;
            mediaFileManagePresenter.getDataList(type.getId(),keyWordValue,page);
        }
    }
    /**
     * Clears the adapter's rows and resets paging, but sends no request itself; callers request
     * page 1 afterwards.
     */
    private void setRefresh(){
        if(mRecyclerViewAdapter!=null){
            mRecyclerViewAdapter.clearData();
        }
        page = 1;
    }

    @Override
    public <M> void mvpData(String action, M data) {
        switch (action){
            case "CATEGORY":
                ConfigResponseObject categoryList = (ConfigResponseObject)data;
                final List<ConfigParam> keywordDataList = categoryList.getData();
                initData(keywordDataList);
                break;

            case "ACTION_ITEM":
                MediaFileManageResponseObject responseObject = (MediaFileManageResponseObject)data;
                MediaFileManageResponseObjectData dataSourece = responseObject.getData();
                List<MediaFileManageResponseObjectData.RecordListBean> list = dataSourece.getList();
                // An empty reply on page 1 gives the adapter an empty list, while an empty reply
                // on a later page only shows a toast; page keeps its incremented value.
                if(list.size()!=0){
                    recordList.addAll(list);
                    mRecyclerViewAdapter.addAllData(recordList);
                }else{
                    if(page == 1){
                        mRecyclerViewAdapter.addAllData(list);
                    }else{
                        Toast.makeText(MediaFileManageActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case "ACTION_INFO":
                MediaFileManageInfoResponseObject infoResponseObject = (MediaFileManageInfoResponseObject)data;
                recordBean = infoResponseObject.getData();
                // Kept for filterData, which sends it with the submission.
                projectCode = infoResponseObject.getData().getProjectCode();
                List<MediaFileManageInfoResponseObject.RecordBean.ProductImagesBean> imagesList = infoResponseObject.getData().getProductImages();
                if(imagesList != null && imagesList.size()>0){
                    for (int i = 0; i <imagesList.size() ; i++) {
                        // Each group is cloned into both lists so that the display groups and the
                        // submitted groups are separate objects at the same indices.
                        try {
                            lookImagesList.add((MediaFileManageInfoResponseObject.RecordBean.ProductImagesBean)imagesList.get(i).clone());
                            submitImagesList.add((MediaFileManageInfoResponseObject.RecordBean.ProductImagesBean)imagesList.get(i).clone());
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    }
                    if(lookImagesList.size() !=0){
                        for (int i = 0; i <lookImagesList.size() ; i++) {
                            // Server files become MyLocalMedia entries with only a path and no
                            // picture type, so filterData never resubmits them.
                            List<MediaFileManageInfoResponseObject.RecordBean.ProductImagesBean.ImageListBean> imageList = lookImagesList.get(i).getImageList();
                            ArrayList<MyLocalMedia> localMedia = new ArrayList<>();
                            if(imageList.size()>0){
                                for (int j = 0; j <imageList.size() ; j++) {
                                    MyLocalMedia localMedia1 = new MyLocalMedia();
                                    String fileUrl = imageList.get(j).getFileUrl();
                                    localMedia1.setPath(fileUrl);
                                    localMedia.add(localMedia1);
                                    lookImagesList.get(i).setLocalMedia(localMedia);
                                }
                            }else{
                                lookImagesList.get(i).setLocalMedia(localMedia);
                            }
                        }
                        mRecyclerInfoViewAdapter.addAllData(lookImagesList);
                    }
                    // Submitted groups start empty. A group with 3 server files and 2 added images
                    // ends up sending just the 2 added ones.
                    for (int i = 0; i <submitImagesList.size() ; i++) {
                        submitImagesList.get(i).getImageList().clear();
                    }
                }
                break;
            case "ACTION_UPLOAD_FILE":
                // uploadImg was given lookImagesList, so the uploaded group is redrawn from that
                // list.
                mRecyclerInfoViewAdapter.notifyDataSetChanged();
                break;
            case "ACTION_SUBMIT":
                // On success, the returned value is shown as a toast, a refresh is broadcast, and
                // the screen closes.
                if(data != null){
                    Toast.makeText(MediaFileManageActivity.this, data.toString(), Toast.LENGTH_SHORT).show();
                    eventSendRefresh();
                    finish();
                }
                break;
        }
    }

    @Override
    public void mvpError(String action,String code, String msg) {
        Toast.makeText(MediaFileManageActivity.this, msg, Toast.LENGTH_SHORT).show();
        // A failed submission also closes the screen after showing the message; other failures
        // only show the message.
        if("ACTION_SUBMIT".equals(action)){
            finish();
        }
    }

    @Override
    public void setPullLoadMoreCompleted() {
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void dismissDialog() {
        dismissProgressDialog();
    }

    @Override
    public void showDialog(String msg) {
        showProgressDialog(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker request codes equal group indices, so requestCode 2, for example, uploads the
        // chosen images into group 2 of lookImagesList.
        if (resultCode == RESULT_OK) {
            for (int i = 0; i <lookImagesList.size() ; i++) {
                if(requestCode == i){
                    if (data != null) {
                        List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                        if(images != null){
                            mediaFileManagePresenter.uploadImg(images,i,lookImagesList);
                        }
                    }
                }
            }

        }
        // Returning from a detail screen opened with code 1000 reloads page 1 of the list,
        // whatever the result code.
        if(requestCode == 1000){
            setRefresh();
            mediaFileManagePresenter.getDataList(type.getId(),keyWordValue,page);
        }
    }

    @Override
    public void onClick(View view) {
        // Save sends "0" and submit sends "1" as the submission type.
        switch (view.getId()){
            case R.id.save_btn:
                filterData("0");
                break;
            case R.id.submit_btn:
                filterData("1");
                break;
        }
    }
    private String customerName;
    private String projectCode;
    /**
     * Every "local" entry in each group's localMedia is copied, with its URL, address and
     * coordinates, onto the imageList of that group in submitImagesList, which is what is sent.
     */
    private void filterData(String type){
        // The type parameter here is the "0" or "1" string and hides the Type field. For example,
        // a group whose four entries include two "local" ones adds two ImageListBean items to
        // submitImagesList at that group's index.
        for (int i = 0; i <lookImagesList.size(); i++) {
            for (int j = 0; j <lookImagesList.get(i).getLocalMedia().size() ; j++) {
                String pictureType = lookImagesList.get(i).getLocalMedia().get(j).getPictureType();
                if("local".equals(pictureType)){
                    MyLocalMedia myLocalMedia = lookImagesList.get(i).getLocalMedia().get(j);
                    MediaFileManageInfoResponseObject.RecordBean.ProductImagesBean.ImageListBean imageListBean = new MediaFileManageInfoResponseObject.RecordBean.ProductImagesBean.ImageListBean();
                    imageListBean.setFileUrl(myLocalMedia.getUploadPath());
                    imageListBean.setAddress(myLocalMedia.getAddress());
                    imageListBean.setLbslat(myLocalMedia.getLat());
                    imageListBean.setLbslng(myLocalMedia.getLon());
                    submitImagesList.get(i).getImageList().add(imageListBean);
                }
            }
        }
        // projectCode and customerName come from ACTION_INFO and the "name" extra respectively.
        mediaFileManagePresenter.submitData(type,projectCode,customerName,submitImagesList);
    }
}
