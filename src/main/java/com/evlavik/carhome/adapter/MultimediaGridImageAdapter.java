/*
 * Grid of the files in one multimedia category, placed inside an outer list whose row index is
 * kept in parentPosition. Each cell is a FrameLayout holding the image and a delete mark in the
 * top corner. Tapping the mark removes the file from the shared list, lowers selectMax by one,
 * redraws, and posts a MultimediaFileEvent with action 1, the outer index and the removed file.
 * Taps on a file report its adapter position, and taps on the add tile go to the add listener.
 */
package com.evlavik.carhome.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evlavik.carhome.R;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.ui.mvp.event.MultimediaFileEvent;
import com.evlavik.carhome.ui.mvp.model.MultimediaManageResponseObject.RecordBean.MultimediaImagesBean.ImageListBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 多媒体分类的文件网格：可添加时末尾有“添加”格，且每个文件可删除，删除经 MultimediaFileEvent 告知页面。
 */
public class MultimediaGridImageAdapter extends RecyclerView.Adapter<MultimediaGridImageAdapter.ViewHolder> {

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final Context context;
    private final onAddPicClickListener addPicClickListener;
    private OnItemClickListener itemClickListener;
    private List<ImageListBean> list = new ArrayList<>();
    private int selectMax = 9;
    /**
     * Index of this grid in the outer list. It is copied into every delete event so the receiver
     * knows which category changed.
     */
    private int parentPosition;

    public MultimediaGridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    public void setList(List<ImageListBean> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 3, two files give three cells, the third being the add tile; three files
        // give three cells and no add tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 80 dp in pixels, for example 160 at density 2.0. The image padding is then 8 px and the
        // delete mark's side padding 16 px.
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        ImageView imageView = new ImageView(context);
        imageView.setPadding(size / 20, size / 20, size / 20, size / 20);
        frame.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView delView = new TextView(context);
        delView.setText("×");
        delView.setPadding(size / 10, 0, size / 10, 0);
        frame.addView(delView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return new ViewHolder(frame, imageView, delView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (position == list.size()) {
            // A recycled holder may come from a file cell, so the delete mark is hidden here
            // explicitly.
            holder.delView.setVisibility(View.GONE);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER);
            Glide.with(holder.imageView).clear(holder.imageView);
            holder.imageView.setImageResource(R.mipmap.photo);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addPicClickListener.onAddPicClick();
                }
            });
            // Returns early so the file-cell click listeners below are never attached to the add
            // tile.
            return;
        }
        // Files can be removed only where files can also be added (the grid has an add tile).
        holder.delView.setVisibility(list.size() < selectMax ? View.VISIBLE : View.GONE);
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideTool.loadImg(list.get(position).getFileUrl(), holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
        holder.delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                // The holder may be detached (position -1) or the list may have shrunk since
                // binding, so such a click is ignored.
                if (index < 0 || index >= list.size()) {
                    return;
                }
                MultimediaFileEvent event = new MultimediaFileEvent();
                event.setAction(1);
                event.setIndex(parentPosition);
                // remove returns the removed item, and that item is what the event carries.
                event.setDeleteImages(list.remove(index));
                // Keeps the gap between file count and limit unchanged. With limit 5 and three
                // files, one delete leaves two files and limit 4: three cells, still one add tile,
                // and delete marks still shown.
                selectMax--;
                notifyDataSetChanged();
                // Posted after the list and view are updated, so a subscriber that reads the list
                // finds the file already gone.
                EventBus.getDefault().post(event);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView delView;

        ViewHolder(View itemView, ImageView imageView, TextView delView) {
            super(itemView);
            this.imageView = imageView;
            this.delView = delView;
        }
    }
}
