/*
 * Builds each row in code as a vertical LinearLayout holding a letter header and a name. A header
 * shows only when an item's letter differs from the previous item's, so the list must already be
 * sorted by letter for each group to get exactly one header. updateListView swaps in a new list
 * reference and redraws.
 */
package com.evlavik.carhome.widget.listview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 按字母分组的列表：每组第一项上方显示该组字母。
 */
public class SortAdapter extends BaseAdapter {

    private final Context context;
    private List<SortModel> list;

    public SortAdapter(Context context, List<SortModel> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 换成新的（已排序的）数据并刷新。
     */
    public void updateListView(List<SortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view from this adapter is always the LinearLayout built below, so the cast
        // holds, and its children are reached by index 0 and 1 rather than by view ids.
        LinearLayout itemView = (LinearLayout) convertView;
        if (itemView == null) {
            itemView = new LinearLayout(context);
            itemView.setOrientation(LinearLayout.VERTICAL);
            // 10dp converted to pixels; at a density of 2.0 this gives 20 px at the sides and 10
            // px at the top and bottom of the header.
            int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
            TextView letterView = new TextView(context);
            letterView.setPadding(pad, pad / 2, pad, pad / 2);
            letterView.setBackgroundColor(0xFFEEEEEE);
            TextView nameView = new TextView(context);
            nameView.setPadding(pad, pad, pad, pad);
            itemView.addView(letterView);
            itemView.addView(nameView);
        }
        TextView letterView = (TextView) itemView.getChildAt(0);
        TextView nameView = (TextView) itemView.getChildAt(1);
        SortModel model = list.get(position);
        // For letters A, A, B the headers show at positions 0 and 2; TextUtils.equals also treats
        // two null letters as the same group.
        boolean firstOfGroup = position == 0
                || !TextUtils.equals(model.getSortLetters(), list.get(position - 1).getSortLetters());
        letterView.setVisibility(firstOfGroup ? View.VISIBLE : View.GONE);
        letterView.setText(model.getSortLetters());
        nameView.setText(model.getName());
        return itemView;
    }
}
