/*
 * Lists media categories, each row showing the category name, a required marker and a nested
 * four-column grid of the category's files through MultimediaGridImageAdapter. The grid's add
 * callback computes how many files the category still accepts and, by the permission code, opens
 * the PictureSelector camera, posts a sticky CloudFileEvent before starting CloudStorageActivity,
 * or shows a bottom popup offering gallery or camera. Every PictureSelector picker call uses the
 * row position as request code, so the result reaching mActivity identifies the category. Tapping
 * a file in the grid previews it as image, video or audio.
 */
package com.evlavik.carhome.ui.mvp.view.adapter;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.adapter.MultimediaGridImageAdapter;
import com.evlavik.carhome.db.manager.FullyGridLayoutManager;
import com.evlavik.carhome.ui.mvp.event.CloudFileEvent;
import com.evlavik.carhome.ui.mvp.model.MultimediaManageResponseObject;
import com.evlavik.carhome.ui.mvp.view.activity.CloudStorageActivity;
import com.evlavik.carhome.widget.ToastView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description : 多媒体资料分类适配器
 */

public class MultimediaManageViewAdapter extends RecyclerView.Adapter<MultimediaManageViewAdapter.ViewHolder> {

    private final BaseActivity mActivity;
    private List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> dataList = null;
    /**
     * Replaced on every onBindViewHolder, so after several binds it refers only to the grid of the
     * row bound last.
     */
    private MultimediaGridImageAdapter adapter;
    private int themeId ;
    private PopupWindow pop;
    /**
     * When 1, the grid's select max equals the file count; any other value allows one more than
     * the file count.
     */
    private final int pageType;

    public MultimediaManageViewAdapter(BaseActivity activity, int pageType) {
        mActivity = activity;
        this.pageType=pageType;
        themeId= R.style.picture_default_style;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_mediafilemanage_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
         holder.tvState.setVisibility(View.GONE);
        final MultimediaManageResponseObject.RecordBean.MultimediaImagesBean imagesBean = dataList.get(position);
        holder.tvName.setText(imagesBean.getCategoryName());//分类名称
        // tvBiaoji shows only when require is exactly "1"; null or any other value hides it.
        // Setting visibility in both branches keeps a recycled holder from showing the previous
        // row's marker.
        String require=imagesBean.getRequire();//是否必传(1是,0否)
        if ("1".equals(require)) {
            holder.tvBiaoji.setVisibility(View.VISIBLE);
        } else {
            holder.tvBiaoji.setVisibility(View.GONE);
        }

        // A fresh 4-column manager is made per bind, because a layout manager can be attached to
        // only one RecyclerView.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mActivity, 4, GridLayoutManager.VERTICAL, false);
        holder.recyclerView.setLayoutManager(manager);
        adapter = new MultimediaGridImageAdapter(mActivity, new MultimediaGridImageAdapter.onAddPicClickListener() {
            // Set by the mediaType switch and kept between clicks; a mediaType other than 1 or 2
            // reuses the previous click's values, or 0 on the first click.
            private int chooseMode, typeOpenPicture;

            @Override
            public void onAddPicClick() {
                //权限类型
                String permission = imagesBean.getPermission();
                //最大个数
                String maxCount = imagesBean.getMaxCount();
                // Remaining slots: maxCount "5" with 3 files gives 2. A maxCount that is null or
                // not an integer makes Integer.valueOf throw NumberFormatException.
                int checkSize=Integer.valueOf(maxCount)-imagesBean.getImageList().size();

               // 多媒体类别(1:图片,2:视频)
                int mediaType = imagesBean.getMediaType();
                switch (mediaType) {
                    case 1:
                        chooseMode = PictureMimeType.ofImage();
                        typeOpenPicture = 1;
                        break;
                    case 2:
                        chooseMode = PictureMimeType.ofVideo();
                        typeOpenPicture = 2;
                        break;
                }
                // With no slot left, e.g. maxCount "3" and 3 files, no picker opens and the toast
                // shows the category and maxCount.
                if (checkSize>0) {

                    // "1" opens the camera, "2" goes to cloud storage, "3" shows the gallery or
                    // camera popup; other codes do nothing, and a null permission makes this
                    // String switch throw NullPointerException.
                    switch (permission) {
                        case "1":
                            // 拍照
                            PictureSelector.create(mActivity)
                                    .openCamera(chooseMode)
                                    .compress(true)// 是否压缩
                                    .cropCompressQuality(80)// 裁剪压缩质量
                                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                                    .forResult(position);
                            break;
                        case "2":
                            //云存
                            CloudFileEvent cloudFileEvent = new CloudFileEvent();
                            // The event carries the same row position and slot limit the local
                            // pickers use, plus the media kind and mActivity's local class name as
                            // tag.
                            cloudFileEvent.setTag(mActivity.getLocalClassName());
                            cloudFileEvent.setAction(1);
                            cloudFileEvent.setOpenPosition(position);
                            cloudFileEvent.setOpenType(typeOpenPicture);
                            cloudFileEvent.setMaxSize(checkSize);
                            // postSticky keeps the event held after posting, so a subscriber that
                            // registers after CloudStorageActivity starts still receives it.
                            EventBus.getDefault().postSticky(cloudFileEvent);

                           CloudStorageActivity.startCloudStorageActivity(mActivity);
                            break;
                        case "3":
                            //相册或拍照
                            showPop(position, checkSize,chooseMode);
                            break;
                    }


                } else {
                    ToastView.show(imagesBean.getCategoryName()+"最多可上传"+maxCount+"个文件");
                }
            }
        });

      List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean.ImageListBean> imageList = imagesBean.getImageList();

        adapter.setList(imageList);//添加数据
        adapter.setParentPosition(position);//设置父类适配器的position位置
        // E.g. with 3 files, pageType 1 gives select max 3 and other page types give 4.
        if (pageType == 1) {
            adapter.setSelectMax(imageList.size());//多媒体图片最大数量
        } else {
            adapter.setSelectMax(imageList.size() + 1);//多媒体图片最大数量
        }
        // Mirrors imageList entry for entry as LocalMedia, with each file's mediaType as a string
        // in pictureType and its fileUrl as path; final so the preview listener below uses this
        // row's list.
        final List<LocalMedia> selectList = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPictureType(String.valueOf(imagesBean.getImageList().get(i).getMediaType()));
            localMedia.setPath(imagesBean.getImageList().get(i).getFileUrl());
            selectList.add(localMedia);
        }

        adapter.setOnItemClickListener(new MultimediaGridImageAdapter.OnItemClickListener() {//添加图片循环查看
            @Override
            public void onItemClick(int position, View v) {
                  // This position is the grid cell index, shadowing the row position, and indexes
                  // selectList directly.
                  LocalMedia localMedia = selectList.get(position);
                // 1 opens the image preview at this index over the whole list, 2 plays a video and
                // 3 plays audio from its path; other types do nothing, and a non-numeric
                // pictureType throws NumberFormatException.
                int  mediaType = Integer.valueOf(localMedia.getPictureType());
                switch (mediaType) {
                    case 1:
                        // 图片预览
                        PictureSelector.create(mActivity)
                                .themeStyle(themeId)
                                .openExternalPreview(position, selectList);
                        break;
                    case 2:
                        // 视频预览
                        PictureSelector.create(mActivity).externalPictureVideo(localMedia.getPath());
                        break;
                    case 3:
                        // 音频预览
                        PictureSelector.create(mActivity).externalPictureAudio(localMedia.getPath());
                        break;
                }
            }
        });

        holder.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void addAllData(List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> recordList) {
        this.dataList = recordList;
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place; the field stays non-null, so getItemCount then returns 0.
     */
    public void clearData() {
        if (this.dataList != null) {
            this.dataList.clear();
        }
    }

    /**
     * Shows a full-width bottom popup from layout_bottom_dialog and dims mActivity's window to
     * alpha 0.5 while it is open. position and checkSize pass through to the pickers so the result
     * and selection limit belong to the tapped row.
     */
    private void showPop(final int position, final int checkSize, final int chooseMode) {
        View bottomView = View.inflate(mActivity, R.layout.layout_bottom_dialog, null);
        TextView mAlbum = (TextView) bottomView.findViewById(R.id.tv_album);
        TextView mCamera = (TextView) bottomView.findViewById(R.id.tv_camera);
        TextView mCancel = (TextView) bottomView.findViewById(R.id.tv_cancel);

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        pop = new PopupWindow(bottomView, -1, -2);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        final WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mActivity.getWindow().setAttributes(lp);
        // Restores full alpha however the popup closes; each button tap, cancel included, ends in
        // closePopupWindow, whose dismiss call triggers this listener.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                lp.alpha = 1f;
                mActivity.getWindow().setAttributes(lp);
            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_album://相册
                        // Multiple selection of 1 to checkSize files, e.g. 2 free slots allow
                        // picking 1 or 2, with the in-gallery camera button hidden and 4
                        // thumbnails per row.
                        PictureSelector.create(mActivity)
                                .openGallery(chooseMode)
                                .compress(true)//是否压缩
                                .isCamera(false)//是否显示拍照按钮
                                .cropCompressQuality(80)// 裁剪压缩质量
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .maxSelectNum(checkSize)//可选择图片的数量
                                .minSelectNum(1)//最小选择数量
                                .imageSpanCount(4)// 每行显示个数 int
                                .selectionMode(PictureConfig.MULTIPLE)// 多选
                                .forResult(position);
                        break;
                    case R.id.tv_camera://拍照
                        PictureSelector.create(mActivity)
                                .openCamera(chooseMode)
                                .compress(true)//是否压缩
                                .cropCompressQuality(80)// 裁剪压缩质量
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .forResult(position);
                        break;
                    case R.id.tv_cancel://取消

                        break;
                }
                closePopupWindow();
            }
        };
        mAlbum.setOnClickListener(clickListener);
        mCamera.setOnClickListener(clickListener);
        mCancel.setOnClickListener(clickListener);
    }

    /**
     * Does nothing when no popup exists or it is already hidden; pop is set to null after
     * dismissing.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_biaoji)
        TextView tvBiaoji;
        @BindView(R.id.recycler)
        RecyclerView recyclerView;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
