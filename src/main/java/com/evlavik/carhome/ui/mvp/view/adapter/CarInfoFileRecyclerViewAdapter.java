/*
 * Binds a list of ProductInfoFileResponseParam rows, each a category name with a list of image
 * strings, into a RecyclerView of photo slots. A row with no images shows a shared placeholder
 * bitmap, and tapping it starts adding an image in the way the row's permission value selects,
 * depending on pageType. A row with images shows the first one, opens it in PhotoViewActivity on
 * tap, and offers a delete button that empties the row's image list. The list reference comes from
 * addAllData, and every binding and click handler reads it by adapter position.
 */
package com.evlavik.carhome.ui.mvp.view.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.tools.StringUtils;
import com.evlavik.carhome.ui.PhotoViewActivity;
import com.evlavik.carhome.ui.dfim.CarInfoFileActivity;
import com.evlavik.carhome.ui.mvp.event.CloudFileEvent;
import com.evlavik.carhome.ui.mvp.view.activity.CloudStorageActivity;
import com.evlavik.model.response.difm.ProductInfoFileResponseParam;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarInfoFileRecyclerViewAdapter extends RecyclerView.Adapter<CarInfoFileRecyclerViewAdapter.ViewHolder> {

    private final BaseActivity mActivity;
    private final int pageType; //2、19 可添加图片 3 仅查看
    private List<ProductInfoFileResponseParam> dataList;
    /**
     * Placeholder decoded once in the constructor and reused by every row that has no image.
     */
    private Bitmap bitmap;
    private String imgType;
    /**
     * Prefix for stored image paths that StringUtils.isStartWeb does not accept:
     * GlideTool.getImgHost() followed by the PROJECT_IMG entry of the application's data index,
     * both read once at construction.
     */
    private String imgHost;

    public CarInfoFileRecyclerViewAdapter(BaseActivity mActivity, int pageType) {
        this.pageType = pageType;
        this.mActivity = mActivity;
        bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.photo);
        // The cast expects the PROJECT_IMG value to be a String; any other type throws
        // ClassCastException here.
        imgType = (String) CustomApplication.getDataIndex().get("PROJECT_IMG");
        imgHost = GlideTool.getImgHost()+imgType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_car_video_n_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvName.setText(dataList.get(position).getCategoryName());
        holder.viewLine.setVisibility(View.VISIBLE);
        holder.imageButton.setVisibility(View.GONE);
        // Holders are recycled, so the delete button and both listeners are reset before either
        // branch sets them again; without this a row could keep the handler of the row it showed
        // before.
        holder.imageView.setOnClickListener(null);
        holder.imageButton.setOnClickListener(null);

        // No images: show the centred placeholder, after cancelling a recycled holder's pending
        // image load. Tapping it starts adding an image, following the row's permission value.
        if ((dataList.get(position).getImageStr().size() == 0) ) {
            Glide.with(holder.imageView).clear(holder.imageView);
            holder.imageView.setImageBitmap(bitmap);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER);
            // Read at bind time and captured by the listener together with position, so a tap acts
            // on the row as it was when bound.
            final String permission = dataList.get(position).getPermission();

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // pageType 2 and 19 run the same three permission checks; any pageType other
                    // than 2, 3 and 19 makes the tap do nothing.
                    switch (pageType) {
                        case 2:
                            if ("1".equals(permission)) {
                                // Permission "1": the path returned by GlideTool.startCamera for
                                // this position is passed to setItemImage, which needs mActivity
                                // to be a CarInfoFileActivity or the cast throws
                                // ClassCastException.
                                String imgPath = GlideTool.startCamera(mActivity, position);
                                ((CarInfoFileActivity) mActivity).setItemImage(imgPath, position);
                            }
                            if ("3".equals(permission)) {
                                // Permission "3": hands the position to
                                // GlideTool.startCameraToPhoto so the result can be matched to
                                // this row.
                                GlideTool.startCameraToPhoto(mActivity, 0, true, position);
                            }
                            if ("2".equals(permission)) {
                                // Permission "2": a sticky CloudFileEvent tagged with this
                                // activity's local class name carries the position to fill and a
                                // limit of one file. It is posted before CloudStorageActivity
                                // starts, and because EventBus keeps sticky events the new
                                // activity can still receive it when it subscribes later.
                                CloudFileEvent cloudFileEvent = new CloudFileEvent();
                                cloudFileEvent.setTag(mActivity.getLocalClassName());
                                cloudFileEvent.setAction(1);
                                cloudFileEvent.setOpenPosition(position);
                                cloudFileEvent.setOpenType(1);
                                cloudFileEvent.setMaxSize(1);
                                EventBus.getDefault().postSticky(cloudFileEvent);

                                CloudStorageActivity.startCloudStorageActivity(mActivity);
                            }

                            break;
                        case 3:
                            String[] images = new String[dataList.get(position).getImageStr().size()];
                            ArrayList<String> list = dataList.get(position).getImageStr();
                            for (int i = 0; i<list.size(); i++){
                                images[i] = list.get(i);
                            }
                            if(list.size()>0){
                                PhotoViewActivity.startPhotoViewActivity(mActivity, images);
                            }
                            break;
                        // Same handling as case 2.
                        case 19:
                            if ("1".equals(permission)) {
                                String imgPath = GlideTool.startCamera(mActivity, position);
                                ((CarInfoFileActivity) mActivity).setItemImage(imgPath, position);
                            }
                            if ("3".equals(permission)) {
                                GlideTool.startCameraToPhoto(mActivity, 0, true, position);
                            }
                            if ("2".equals(permission)) {
                                CloudFileEvent cloudFileEvent = new CloudFileEvent();
                                cloudFileEvent.setTag(mActivity.getLocalClassName());
                                cloudFileEvent.setAction(1);
                                cloudFileEvent.setOpenPosition(position);
                                cloudFileEvent.setOpenType(1);
                                cloudFileEvent.setMaxSize(1);
                                EventBus.getDefault().postSticky(cloudFileEvent);

                                CloudStorageActivity.startCloudStorageActivity(mActivity);
                            }
                            break;
                        default:
                            break;
                    }

                }
            });
        } else {
            //存在图片的逻辑处理
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Delete clears the list returned by getImageStr, stores it back with setImageStr and
            // redraws all rows, so this row rebinds through the no-image branch and shows the
            // placeholder.
            holder.imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> imageStr = dataList.get(position).getImageStr();
                    imageStr.clear();
                    dataList.get(position).setImageStr(imageStr);
                    notifyDataSetChanged();
                }
            });

            // Only the first image string is shown; get(0) cannot fail because this branch runs
            // only when the list is not empty.
            final String path = dataList.get(position).getImageStr().get(0);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text before the first '|' is the image location. It is used as is when
                    // StringUtils.isStartWeb accepts the whole string, otherwise imgHost is put in
                    // front: "a.jpg|x" becomes imgHost + "a.jpg", and a string with no '|' is used
                    // whole.
                    PhotoViewActivity.startPhotoViewActivity(mActivity,new String[]{StringUtils.isStartWeb(path)?path.split("\\|")[0]:imgHost+path.split("\\|")[0]});
                }
            });
            // Loads the same location the tap opens, built the same way.
            GlideTool.loadImg(StringUtils.isStartWeb(path)?path.split("\\|")[0]:imgHost+path.split("\\|")[0], holder.imageView);
            holder.imageButton.setVisibility(View.VISIBLE);

            // The delete button is hidden only when pageType is 3, so those rows can be viewed but
            // not emptied.
            if (pageType==3){
                holder.imageButton.setVisibility(View.GONE);
            } else {
                holder.imageButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Zero before addAllData is first called, since dataList starts null.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 设置数据列表
     */
    public void addAllData(List<ProductInfoFileResponseParam> recordList) {
        // Keeps the caller's list object itself, not a copy, so changes the caller makes to it
        // show after the next notify.
        dataList = recordList;
        notifyDataSetChanged();
    }

    /**
     * 清空列表
     */
    public void clearData() {
        // Empties the list in place, which also empties the list the caller passed to addAllData.
        if (dataList != null) {
            dataList.clear();
        }
    }

    /**
     * Holds the name text, photo slot, separator line and delete button for one row, looked up
     * once per inflated layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvName;
        private final ImageButton imageView;
        private final View viewLine;
        private final ImageButton imageButton;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.video_title);
            imageView = itemView.findViewById(R.id.video_photo);
            imageButton = itemView.findViewById(R.id.video_del);
            viewLine = itemView.findViewById(R.id.view_line);
        }
    }
}
