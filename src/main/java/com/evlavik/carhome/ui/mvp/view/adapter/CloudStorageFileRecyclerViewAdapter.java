/*
 * Shows cloud storage files as a grid, optionally preceded by a camera tile at position 0, and
 * lets the user tick files up to maxSelectNum. When the camera tile is shown, each file row maps
 * to dataList at its position minus one. Ticking adds or removes the file in selectImages, matched
 * by image URL, plays a zoom animation, refreshes the row and passes the whole selection to the
 * OnPhotoSelectChangedListener. openType, set through setOpenType, decides whether image files
 * (type "2") or video files (type "3") get a tick box, and tapping a picture opens a photo viewer
 * or a video player.
 */
package com.evlavik.carhome.ui.mvp.view.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.ui.PhotoViewActivity;
import com.evlavik.carhome.ui.mvp.model.DirectorResponseObjectData;
import com.evlavik.carhome.ui.mvp.view.activity.CloudVideoViewActivity;
import com.evlavik.carhome.ui.mvp.view.anim.OptAnimationLoader;

import java.util.ArrayList;
import java.util.List;

public class CloudStorageFileRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final BaseActivity mActivity;
    private List<DirectorResponseObjectData.RecordListBean> dataList;
    /**
     * Receives selection changes and camera-tile taps; while it is null, both are ignored.
     */
    private OnPhotoSelectChangedListener imageSelectChangedListener;
    /**
     * Starts at 0, which shows no tick box on any row until setOpenType sets 1 or 2.
     */
    private int openType;
    /**
     * Length in milliseconds of the zoom and unzoom animations.
     */
    private static final int DURATION = 450;

    // 拍照
    private boolean showCamera = true;
    // 初始化选择媒体
    private final List<DirectorResponseObjectData.RecordListBean> selectionMedias = new ArrayList<>();
    /**
     * Upper bound on selectImages; with 0, every attempt to tick a file is refused.
     */
    private int maxSelectNum = 0;
    // 初始化选择的图片集合
    private List<DirectorResponseObjectData.RecordListBean> selectImages = new ArrayList<>();
    /**
     * Played on the tick box when a tap selects a file, not when a row is only rebound.
     */
    private Animation animation;
    private boolean zoomAnim;

    public CloudStorageFileRecyclerViewAdapter(BaseActivity mActivity, boolean showCamera, int maxSelectNum) {
        this.mActivity = mActivity;
        this.showCamera = showCamera;
        animation = OptAnimationLoader.loadAnimation(mActivity, com.evlavik.carhome.R.anim.modal_in);
        zoomAnim = true;
        this.maxSelectNum = maxSelectNum;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the camera tile and appears only at position 0 when showCamera is true; every
        // other position is a file row of type 2.
        return this.showCamera && position == 0 ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View View = LayoutInflater.from(parent.getContext()).inflate(com.evlavik.carhome.R.layout.picture_item_file_camera, parent, false);
            return new HeaderViewHolder(View);
        } else {
            View View = LayoutInflater.from(parent.getContext()).inflate(com.evlavik.carhome.R.layout.picture_image_grid_item_cloud, parent, false);
            return new ViewHolder(View);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder outHolder, final int outPosition) {
        if (getItemViewType(outPosition) == 1) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) outHolder;
            // The tile only forwards the tap; the listener decides how to start the camera.
            headerHolder.headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imageSelectChangedListener != null) {
                        imageSelectChangedListener.startCameraActivity();
                    }
                }
            });
        } else {
            final ViewHolder holder = (ViewHolder) outHolder;
            // With the camera tile shown, list entries move down by one: adapter position 3 reads
            // dataList.get(2).
            final DirectorResponseObjectData.RecordListBean recordListBean = dataList.get(showCamera ? outPosition - 1 : outPosition);
            holder.getAdapterPosition();

            // Restores the tick and overlay from selectImages without animation, because this
            // holder may have shown another file before.
            selectImage(holder, isSelected(recordListBean), false);
            final String type = recordListBean.getType();
            // The duration label shows only for type "3". The tick box shows for type "3" only
            // when openType is 2, for type "2" only when openType is 1, and never for other types.
            if ("3".equals(type)) {
                // 视频显示时长
                holder.tv_duration.setVisibility(View.VISIBLE);
                if (openType == 2) {
                    holder.ll_check.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_check.setVisibility(View.GONE);
                }
            } else if ("2".equals(type)) {
                holder.tv_duration.setVisibility(View.GONE);
                if (openType == 1) {
                    holder.ll_check.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_check.setVisibility(View.GONE);
                }
            } else {
                holder.tv_duration.setVisibility(View.GONE);
                holder.ll_check.setVisibility(View.GONE);
            }

            // The grid shows the cover URL, while a tap opens getImageUrl.
            GlideTool.loadImg(recordListBean.getCoverUrl(), holder.iv_picture);

            holder.iv_picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Types other than "2" and "3" ignore the tap.
                    if ("2".equals(type)) {
                        PhotoViewActivity.startPhotoViewActivity(mActivity,new String[]{recordListBean.getImageUrl()});
                    } else if ("3".equals(type)) {
                        Intent intent = new Intent(mActivity, CloudVideoViewActivity.class);
                        intent.putExtra("videoPath", recordListBean.getImageUrl());
                        mActivity.startActivity(intent);
                    }
                }
            });

            // 勾选
            holder.ll_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DirectorResponseObjectData.RecordListBean media = dataList.get(showCamera ? outPosition - 1 : outPosition);

                    // The tick box's selected flag, set by selectImage, is the row's current
                    // state.
                    boolean isChecked = holder.check.isSelected();
                    // A full selection blocks only new ticks, and unticking always goes through.
                    // For example, with maxSelectNum 1 and one file ticked, ticking a second file
                    // shows the toast and changes nothing.
                    if (selectImages.size() >= maxSelectNum && !isChecked) {
                        Toast.makeText(mActivity, "最多只能选择"+maxSelectNum+"个文件",Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (isChecked) {
                        // The loop stops right after remove, before the iterator advances again,
                        // so removing during the for-each does not throw
                        // ConcurrentModificationException. Only the first entry with the same URL
                        // is removed.
                        for (DirectorResponseObjectData.RecordListBean mediaItem : selectImages) {
                            if (mediaItem.getImageUrl().equals(media.getImageUrl())) {
                                selectImages.remove(mediaItem);
                                disZoom(holder.iv_picture);
                                break;
                            }
                        }
                    } else {
                        selectImages.add(media);
                        zoom(holder.iv_picture);
                    }
                    // 通知点击项发生了改变
                    notifyItemChanged(holder.getAdapterPosition());
                    bindSelectImages(selectImages);
                    selectImage(holder, !isChecked, true);
                }
            });
        }
    }


    /**
     * 绑定选择的图片
     */
    public void bindSelectImages(List<DirectorResponseObjectData.RecordListBean> images) {
        if (imageSelectChangedListener != null) {
            imageSelectChangedListener.onChange(images);
        }

    }

    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        } else {
            return showCamera ? dataList.size() + 1 : dataList.size();
        }
    }

    /**
     * 判断资源是否被选择
     */
    public boolean isSelected(DirectorResponseObjectData.RecordListBean media) {
        // Linear search by getImageUrl, so two records with the same URL count as one selection.
        for (DirectorResponseObjectData.RecordListBean mediaItem : selectImages) {
            if (mediaItem.getImageUrl().equals(media.getImageUrl())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 更新选中状态
     */
    public void selectImage(ViewHolder holder, boolean isChecked, boolean isAnim) {
        // The selected flag both draws the tick and is read back by the tick-box click handler.
        holder.check.setSelected(isChecked);
        if (isChecked) {
            if (isAnim && animation != null) {
                holder.check.startAnimation(animation);
            }
            // Tints the picture with the selected or unselected overlay colour, drawn over the
            // image with SRC_ATOP.
            holder.iv_picture.setColorFilter(ContextCompat.getColor(mActivity, com.evlavik.carhome.R.color.image_overlay_true), PorterDuff.Mode.SRC_ATOP);
        } else {
            holder.iv_picture.setColorFilter(ContextCompat.getColor(mActivity, com.evlavik.carhome.R.color.image_overlay_false), PorterDuff.Mode.SRC_ATOP);
        }
    }


    /**
     * 相册预览图片放大动画
     */
    private void zoom(ImageView iv_img) {
        // Scales the picture from 1 to 1.12 on both axes over DURATION, and disZoom plays the
        // reverse; zoomAnim is set true in the constructor.
        if (zoomAnim) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(iv_img, "scaleX", 1f, 1.12f),
                    ObjectAnimator.ofFloat(iv_img, "scaleY", 1f, 1.12f)
            );
            set.setDuration(DURATION);
            set.start();
        }
    }

    /**
     * 相册预览资源缩小动画
     */
    private void disZoom(ImageView iv_img) {
        if (zoomAnim) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(iv_img, "scaleX", 1.12f, 1f),
                    ObjectAnimator.ofFloat(iv_img, "scaleY", 1.12f, 1f)
            );
            set.setDuration(DURATION);
            set.start();
        }
    }

    /**
     * 设置cloudFile列表
     */
    public void addAllData(List<DirectorResponseObjectData.RecordListBean> recordList) {
        // Keeps the caller's list object; indexes into it are offset by one when the camera tile
        // is shown.
        dataList = recordList;
        notifyDataSetChanged();
    }

    /**
     * 清空列表
     */
    public void clearData() {
        // The selection is left as it is.
        if (dataList != null) {
            dataList.clear();
        }
        notifyDataSetChanged();
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    /**
     * The camera tile, where the whole item view takes the tap.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        View headerView;
        TextView tv_title_camera;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerView = itemView;
            tv_title_camera = (TextView) itemView.findViewById(com.evlavik.carhome.R.id.tv_title_camera);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View contentView;
        ImageView iv_picture;
        TextView check;
        LinearLayout ll_check;
        TextView tv_duration;

        public ViewHolder(View itemView) {
            super(itemView);
            contentView = itemView;
            iv_picture = (ImageView) itemView.findViewById(R.id.iv_picture);
            check = (TextView) itemView.findViewById(R.id.check);
            ll_check = (LinearLayout) itemView.findViewById(R.id.ll_check);
            tv_duration = (TextView) itemView.findViewById(R.id.tv_duration);
        }
    }

    public void setOnPhotoSelectChangedListener(OnPhotoSelectChangedListener imageSelectChangedListener) {
        this.imageSelectChangedListener = imageSelectChangedListener;
    }

    /**
     * Implemented by the host: onChange gets the current selection after each tick or untick, and
     * startCameraActivity is called when the camera tile is tapped.
     */
    public interface OnPhotoSelectChangedListener {
        void onChange(List<DirectorResponseObjectData.RecordListBean> images);

        void startCameraActivity();
    }
}
