/*
 * Shows one cloud storage folder's files in a three-column pull-to-refresh grid, asking the
 * presenter for pages and appending each page to recordList. If a sticky CloudFileEvent with
 * action 1 exists on entry, it becomes the request. Its openType and maxSize set up the adapter,
 * and a confirm button posts the adapter's current selection back. A camera photo is uploaded in
 * two steps driven by mvpData. The UPLOADFILE result gets the folder id and is submitted, and
 * SUBMITURL then reloads from page 1.
 */
package com.evlavik.carhome.ui.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.ui.mvp.event.CloudFileEvent;
import com.evlavik.carhome.ui.mvp.model.DirectorRequestParam;
import com.evlavik.carhome.ui.mvp.model.DirectorResponseObject;
import com.evlavik.carhome.ui.mvp.model.DirectorResponseObjectData;
import com.evlavik.carhome.ui.mvp.presenter.CloudStoragePresenter;
import com.evlavik.carhome.ui.mvp.view.CloudStorageView;
import com.evlavik.carhome.ui.mvp.view.adapter.CloudStorageFileRecyclerViewAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 云存储文件夹内的文件：拍照上传到当前文件夹；有选择请求（粘性 CloudFileEvent，action 1）时可勾选并回传（action 0）。
 */
public class CloudStorageFileActivity extends BaseActivity implements CloudStorageView {
    /**
     * onActivityResult acts only on results with this code, and it is also the tag passed to
     * uploadFiles.
     */
    private static final int REQUEST_CAMERA = 101;
    private PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private CloudStorageFileRecyclerViewAdapter mRecyclerViewAdapter;
    private CloudStoragePresenter cloudStoragePresenter = new CloudStoragePresenter(this);
    /**
     * Last requested page, starting at 1; onLoadMore raises it before asking, and setRefresh
     * resets it.
     */
    private int page = 1;
    // 当前文件夹id
    private String pid = "";
    // 其它页面发来的选择请求，没有时为null
    private CloudFileEvent requestEvent;
    /**
     * Every entry loaded so far across pages; the adapter is handed this whole list after each
     * page.
     */
    private List<DirectorResponseObjectData.RecordListBean> recordList = new ArrayList<>();
    /**
     * Replaced by the adapter's list on each change instead of being copied, which is why
     * sendSelectImages copies it before posting.
     */
    private List<DirectorResponseObjectData.RecordListBean> selectImages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_storage_file);
        initTitleView();
        // getStringExtra returns null when the starter gave no PID, and that null then goes to
        // every getDirList call.
        pid = getIntent().getStringExtra("PID");
        topTitleView.setText(getIntent().getStringExtra("name"));
        mPullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.pullLoadMoreRecyclerView);

        // getStickyEvent leaves the event in place; only sendSelectImages removes it, so until
        // then any file screen opened will also see the request.
        CloudFileEvent event = EventBus.getDefault().getStickyEvent(CloudFileEvent.class);
        // Zeros stand for no request and are passed to the adapter unchanged.
        int openType = 0;
        int maxSize = 0;
        // A leftover sticky reply (action 0) is ignored, so only a request turns on the confirm
        // button.
        if (event != null && event.getAction() == 1) {
            requestEvent = event;
            openType = event.getOpenType();
            maxSize = event.getMaxSize();
            topActionButton.setVisibility(View.VISIBLE);
            topActionButton.setText("确定");
            topActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendSelectImages();
                }
            });
        }

        // maxSize is fixed when the adapter is built, so the request must be read before this
        // line.
        mRecyclerViewAdapter = new CloudStorageFileRecyclerViewAdapter(this, true, maxSize);
        mRecyclerViewAdapter.setOpenType(openType);
        mRecyclerViewAdapter.setOnPhotoSelectChangedListener(new CloudStorageFileRecyclerViewAdapter.OnPhotoSelectChangedListener() {
            @Override
            public void onChange(List<DirectorResponseObjectData.RecordListBean> images) {
                selectImages = images;
            }

            @Override
            public void startCameraActivity() {
                // Takes one compressed photo; the result comes back through onActivityResult under
                // REQUEST_CAMERA.
                PictureSelector.create(CloudStorageFileActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .compress(true)
                        .forResult(REQUEST_CAMERA);
            }
        });
        mPullLoadMoreRecyclerView.setGridLayout(3);
        mPullLoadMoreRecyclerView.setColorSchemeResources(R.color.button_color, android.R.color.holo_blue_dark);
        mPullLoadMoreRecyclerView.setAdapter(mRecyclerViewAdapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Resets the grid, recordList and page before asking, so a refresh starts again
                // from page 1.
                setRefresh();
                cloudStoragePresenter.getDirList(pid, page, null);
            }

            @Override
            public void onLoadMore() {
                // Example: after pages 1 and 2, load-more asks for page 3; if it is empty, only a
                // toast shows and page stays 3, so the next load-more asks for page 4.
                page++;
                cloudStoragePresenter.getDirList(pid, page, null);
            }
        });
        cloudStoragePresenter.getDirList(pid, page, null);
    }

    /**
     * 把勾选的文件回传给发起请求的页面，云存储页面收到后也会关闭。
     */
    private void sendSelectImages() {
        CloudFileEvent result = new CloudFileEvent();
        result.setAction(0);
        // Copied from the request so the receiver can tell which of its screens and slots the
        // reply belongs to.
        result.setTag(requestEvent.getTag());
        result.setOpenPosition(requestEvent.getOpenPosition());
        // A new list, so later replacement of selectImages does not alter what was sent.
        result.setSelectImages(new ArrayList<>(selectImages));
        // Removed before posting, so a subscriber handling the reply no longer finds the request
        // as a sticky event.
        EventBus.getDefault().removeStickyEvent(CloudFileEvent.class);
        // Posted non-sticky, so only subscribers registered at this moment receive the reply.
        EventBus.getDefault().post(result);
        finish();
    }

    private void setRefresh() {
        // Empties both the adapter and recordList and resets page, so the next result rebuilds the
        // grid from page 1.
        mRecyclerViewAdapter.clearData();
        recordList.clear();
        page = 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (images != null && !images.isEmpty()) {
                LocalMedia media = images.get(0);
                // Prefers the compressed file; when the compress path is empty or null, the
                // original path is used.
                String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
                showProgressDialog("正在上传..");
                // 照片本身也作为预览图
                cloudStoragePresenter.uploadFiles(path, path, REQUEST_CAMERA);
            }
        }
    }

    @Override
    public <M> void mvpData(String action, M M_Data) {
        switch (action) {
            case "FILELIST":
                DirectorResponseObject directorResponseObject = (DirectorResponseObject) M_Data;
                List<DirectorResponseObjectData.RecordListBean> recordListBeans = directorResponseObject.getData().getList();
                // An empty page after the first marks the end; an empty first page falls to the
                // else branch and adds nothing.
                if (recordListBeans.size() == 0 && page > 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    recordList.addAll(recordListBeans);
                    // Hands over the whole accumulated list, not only the new page.
                    mRecyclerViewAdapter.addAllData(recordList);
                }
                break;
            case "UPLOADFILE":
                DirectorRequestParam.AddCloudFile cloudFile = (DirectorRequestParam.AddCloudFile) M_Data;
                // Places the upload in the folder shown, then registers it; the progress dialog
                // stays open until SUBMITURL or an error.
                cloudFile.setPid(pid);
                cloudStoragePresenter.submitFileUrl(cloudFile);
                break;
            case "SUBMITURL":
                dismissProgressDialog();
                Toast.makeText(this, "上传成功", Toast.LENGTH_SHORT).show();
                // Reloads from page 1 so the new photo appears in the grid.
                setRefresh();
                cloudStoragePresenter.getDirList(pid, page, null);
                break;
        }
    }

    @Override
    public void mvpError(String action, String code, String msg) {
        // Runs for every action, so errors while loading the list also call dismissProgressDialog.
        dismissProgressDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPullLoadMoreCompleted() {
        // Stops the grid's refresh and load-more indicators.
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }
}
