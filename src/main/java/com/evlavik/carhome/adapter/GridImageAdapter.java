/*
 * RecyclerView grid of picked media files, plus an add tile after them while there are fewer files
 * than selectMax. Each cell is an 80 dp high ImageView built in code. Binding either draws the add
 * icon and sends clicks to the add listener, or loads the file path through GlideTool and reports
 * clicks with the current adapter position. setList keeps the list by reference and does not
 * notify, so the caller refreshes the adapter after changing it.
 */
package com.evlavik.carhome.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evlavik.carhome.R;
import com.evlavik.carhome.oss.MyLocalMedia;
import com.evlavik.carhome.tools.GlideTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 补件图片网格：显示已选文件，数量少于上限时末尾多一个“添加”格。
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final Context context;
    private final onAddPicClickListener addPicClickListener;
    private OnItemClickListener itemClickListener;
    private List<MyLocalMedia> list = new ArrayList<>();
    /**
     * Default limit of nine files. At or above the limit the add tile is not shown.
     */
    private int selectMax = 9;

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    public void setList(List<MyLocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, five files give six cells, the sixth being the add tile; nine files
        // give nine cells and no add tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // Converts 80 dp to pixels. At density 2.0 this is 160 px, and the padding below is 160 /
        // 20 = 8 px on each side.
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        imageView.setPadding(size / 20, size / 20, size / 20, size / 20);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Only the add tile can be at a position equal to the list size, since getItemCount adds
        // exactly one cell after the files.
        if (position == list.size()) {
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER);
            // Cancels any Glide load still pending on this recycled view, which would otherwise
            // replace the add icon when it finished.
            Glide.with(holder.imageView).clear(holder.imageView);
            holder.imageView.setImageResource(R.mipmap.photo);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addPicClickListener.onAddPicClick();
                }
            });
        } else {
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideTool.loadImg(list.get(position).getPath(), holder.imageView);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // getAdapterPosition is read at click time, so the index is still right
                        // after items above have moved.
                        itemClickListener.onItemClick(holder.getAdapterPosition(), v);
                    }
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
