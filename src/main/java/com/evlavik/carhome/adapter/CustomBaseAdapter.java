/*
 * Generic ListView adapter. getView inflates the layout once per new row, stores a ViewHolder as
 * the view's tag, records the row position on it, and passes it with the row's item to the
 * subclass's bindView. The holder caches child views by id, so repeated binds skip findViewById.
 * The caller's list is used directly, so outside changes need a notifyDataSetChanged call.
 */
package com.evlavik.carhome.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用列表适配器：按布局 id 生成条目，子类在 bindView 中绑定数据；列表按引用持有。
 */
public abstract class CustomBaseAdapter<T> extends BaseAdapter {

    private final List<T> dataList;
    private final int layoutId;

    public CustomBaseAdapter(List<T> dataList, int layoutId) {
        this.dataList = dataList;
        this.layoutId = layoutId;
    }

    public abstract void bindView(ViewHolder holder, T obj);

    /**
     * Removes the item from the caller's own list, so that list shrinks too, and then redraws.
     */
    public void remove(int position) {
        dataList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind because a recycled holder still carries the position of the row it
        // showed before.
        holder.itemPosition = position;
        bindView(holder, getItem(position));
        return convertView;
    }

    /**
     * 条目视图与其子视图缓存，以及当前绑定的位置。
     */
    public static class ViewHolder {
        private final View itemView;
        private final SparseArray<View> views = new SparseArray<>();
        private int itemPosition;

        ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                // A missing id caches null, and because get returns null for it, the lookup runs
                // again on the next call.
                views.put(id, view);
            }
            return (V) view;
        }

        public View getItemView() {
            return itemView;
        }

        public int getItemPosition() {
            return itemPosition;
        }
    }
}
