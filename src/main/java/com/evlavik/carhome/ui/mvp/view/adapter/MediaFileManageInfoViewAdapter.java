/*
 * Lists media categories (ProductImagesBean), each with a four-column grid of its attached files
 * shown by a GridImageAdapter. Tapping the add tile picks a capture route from the item's
 * permission: camera, cloud storage through a sticky CloudFileEvent, or a bottom popup that offers
 * album or camera. Picker results use the row position as request code, so the host activity can
 * tell which category they belong to. Tapping a thumbnail previews it as an image, video or audio.
 * The popup dims the activity window, and dismissing it restores the window.
 */
package com.evlavik.carhome.ui.mvp.view.adapter;

import android.graphics.Color;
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
import com.evlavik.carhome.adapter.GridImageAdapter;
import com.evlavik.carhome.db.manager.FullyGridLayoutManager;
import com.evlavik.carhome.oss.MyLocalMedia;
import com.evlavik.carhome.ui.mvp.event.CloudFileEvent;
import com.evlavik.carhome.ui.mvp.model.MediaFileManageInfoResponseObject;
import com.evlavik.carhome.ui.mvp.view.activity.CloudStorageActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MediaFileManageInfoViewAdapter extends RecyclerView.Adapter<MediaFileManageInfoViewAdapter.ViewHolder> {

    /**
     * Used as the host for every picker, for the popup and for dimming the window, and to name the
     * caller in cloud events.
     */
    private final BaseActivity mActivity;
    /**
     * Only the exact value "2" changes the grid's selection limit in onBindViewHolder.
     */
    private final String supplementStatus;// 补件标识，"2"时不显示添加按钮

    public MediaFileManageInfoViewAdapter(BaseActivity mActivity, String supplementStatus) {
        this.mActivity = mActivity;
        this.supplementStatus = supplementStatus;
        // The theme is passed to the image preview.
        themeId = R.style.picture_default_style;
    }

    /**
     * Stays null until addAllData is called; getItemCount treats null as zero rows.
     */
    private List<MediaFileManageInfoResponseObject.RecordBean.ProductImagesBean> dataList;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mediafilemanage_info, parent, false);
        return new ViewHolder(view);
    }

    private int themeId;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The state label is hidden on every bind, so a recycled row never shows it.
        holder.tvState.setVisibility(View.GONE);
        final MediaFileManageInfoResponseObject.RecordBean.ProductImagesBean imagesBean = dataList.get(position);
        holder.tvName.setText(imagesBean.getMultimediaName());

        // Every bind gives the row's grid a new four-column vertical layout manager.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mActivity, 4, GridLayoutManager.VERTICAL, false);
        holder.recyclerView.setLayoutManager(manager);
        // The field is replaced on each bind and ends up holding the adapter of the row bound
        // last. Each row's grid keeps the instance that is set on it at the end of this method.
        adapter = new GridImageAdapter(mActivity, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // 根据权限展示上传方式 1手机拍摄 2云盘调取上传文件 3弹窗选择相册或拍摄
                String permission = imagesBean.getPermission();
                // Any value other than "1", "2" or "3" does nothing.
                switch (permission) {
                    case "1":
                        // Opens the camera for images only, with compression. The row position is
                        // the request code, which ties the result to this category.
                        PictureSelector.create(mActivity)
                                .openCamera(PictureMimeType.ofImage())
                                .compress(true)
                                .cropCompressQuality(80)
                                .minimumCompressSize(100)
                                .forResult(position);
                        break;
                    case "2":
                        // 选择已有云盘
                        CloudFileEvent cloudFileEvent = new CloudFileEvent();
                        // The event identifies the requesting screen by the activity's local class
                        // name and carries the row position, an action and open type of 1, and the
                        // selection cap of 9.
                        cloudFileEvent.setTag(mActivity.getLocalClassName());
                        cloudFileEvent.setAction(1);
                        cloudFileEvent.setOpenPosition(position);
                        cloudFileEvent.setOpenType(1);
                        cloudFileEvent.setMaxSize(maxSelectNum);
                        // 通过EventBus将参数传递过去
                        EventBus.getDefault().postSticky(cloudFileEvent);
                        CloudStorageActivity.startCloudStorageActivity(mActivity);
                        break;
                    case "3":
                        showPop(position);
                        break;
                    default:
                        break;
                }
            }
        });

        final List<MyLocalMedia> selectList = imagesBean.getLocalMedia();
        // A separate copy of the files is kept for the image preview, which is given a
        // List<LocalMedia>.
        final List<LocalMedia> localMediaList = new ArrayList<>();
        localMediaList.addAll(selectList);

        adapter.setList(selectList);
        // With three files, "2" gives a limit of 3; any other status gives 4, one slot more than
        // the files shown.
        if ("2".equals(supplementStatus)) {
            // 如果不是补件状态的话直接就是选择的上传的文件数量
            adapter.setSelectMax(selectList.size());
        } else {
            // 如果是补件状态就要加一个 是否展示相机图标的那个，对数量进行限制
            adapter.setSelectMax(selectList.size() + 1);
        }

        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Here position is the tapped grid item, not the row; the check skips taps when
                // the category has no files.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // The switch reads the result as 1 image, 2 video and 3 audio; any other value
                    // is ignored.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(mActivity)
                                    .themeStyle(themeId)
                                    .openExternalPreview(position, localMediaList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(mActivity)
                                    .externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(mActivity)
                                    .externalPictureAudio(media.getPath());
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        holder.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Keeps a reference to the caller's list, not a copy, and redraws every row.
     */
    public void addAllData(List<MediaFileManageInfoResponseObject.RecordBean.ProductImagesBean> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }

    /**
     * Empties the held list in place, which is also the caller's list.
     */
    public void clearData() {
        if (this.dataList != null) {
            this.dataList.clear();
        }
    }

    private GridImageAdapter adapter;
    /**
     * The popup that is open now; closePopupWindow sets it back to null.
     */
    private PopupWindow pop;
    /**
     * A cap of 9 applies both to cloud selection and to multi-select from the gallery.
     */
    private int maxSelectNum = 9;

    // 弹出相册 / 拍照选择框
    private void showPop(final int position) {
        View bottomView = View.inflate(mActivity, R.layout.layout_bottom_dialog, null);
        TextView mAlbum = (TextView) bottomView.findViewById(R.id.tv_album);
        TextView mCamera = (TextView) bottomView.findViewById(R.id.tv_camera);
        TextView mCancel = (TextView) bottomView.findViewById(R.id.tv_cancel);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the popup spans the full width and is as
        // tall as its content.
        pop = new PopupWindow(bottomView, -1, -2);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // Dims the whole activity window to half opacity while the popup is open; the dismiss
        // listener sets alpha back to 1.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mActivity.getWindow().setAttributes(lp);

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                lp.alpha = 1f;
                mActivity.getWindow().setAttributes(lp);
            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        // The popup is anchored to the bottom of the activity's decor view.
        pop.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // One listener serves all three buttons and dispatches on the view id. Every branch,
        // cancel included, then closes the popup, which fires the dismiss listener and undims the
        // window.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_album: {
                        // Multi-select from the gallery, images only, at least 1 and at most 9, in
                        // four columns, with the row position as request code.
                        PictureSelector.create(mActivity)
                                .openGallery(PictureMimeType.ofImage())
                                .compress(true)
                                .isCamera(false)// 是否显示拍摄按钮
                                .cropCompressQuality(80)
                                .minimumCompressSize(100)
                                .maxSelectNum(maxSelectNum)
                                .minSelectNum(1)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(position);
                        break;
                    }
                    case R.id.tv_camera:
                        PictureSelector.create(mActivity)
                                .openCamera(PictureMimeType.ofImage())
                                .compress(true)
                                .cropCompressQuality(80)
                                .minimumCompressSize(100)
                                .forResult(position);
                        break;
                    case R.id.tv_cancel:
                        break;
                    default:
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
     * Dismisses only a popup that is showing and then forgets it, so the next showPop builds a new
     * one.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    /**
     * ButterKnife.bind fills these fields through the matching _ViewBinding class when the holder
     * is built.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.recycler)
        RecyclerView recyclerView;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
