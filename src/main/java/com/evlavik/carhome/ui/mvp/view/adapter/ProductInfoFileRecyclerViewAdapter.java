/*
 * Lists the file categories of a product, one row per ProductInfoFileResponseParam, and opens a
 * page for the tapped category. pageType is fixed at construction and chooses both the status
 * label and what a tap does. Page types 1 and 18 open BookListActivity in a mode picked by the
 * row's permission code, and type 1 can also open CarInfoFileActivity with the stored orderId and
 * proId. Type 3 opens a photo viewer over the row's images. Any other pageType shows a blank label
 * and ignores taps. Rows come from addAllData, which keeps the caller's list rather than a copy.
 */
package com.evlavik.carhome.ui.mvp.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.ui.PhotoViewActivity;
import com.evlavik.carhome.ui.dfim.CarInfoFileActivity;
import com.evlavik.carhome.ui.reg.BookListActivity;
import com.evlavik.model.response.difm.ProductInfoFileResponseParam;

import java.util.ArrayList;
import java.util.List;

public class ProductInfoFileRecyclerViewAdapter extends RecyclerView.Adapter<ProductInfoFileRecyclerViewAdapter.ViewHolder> {

    /**
     * Null until addAllData is called. The bind step and the click handlers both read it by index.
     */
    private List<ProductInfoFileResponseParam> dataList;
    private final BaseActivity mActivity;
    /**
     * Only the values 1, 3 and 18 have behaviour in this adapter. Any other value gives a blank
     * label and a click that launches nothing.
     */
    private final int pageType;
    /**
     * orderId and proId are only passed on to CarInfoFileActivity, for permission "4" on page type
     * 1.
     */
    private String orderId;
    private String proId;

    public ProductInfoFileRecyclerViewAdapter(BaseActivity activity,int pageType,String orderId,String proId) {
        this.pageType=pageType;
        this.mActivity = activity;
        this.orderId=orderId;
        this.proId=proId;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View view = layoutInflater.inflate(R.layout.item_base_red_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvName.setText(dataList.get(position).getCategoryName());
        // The marker shows only when require is exactly "1". A null or any other value hides it.
        holder.tvBiaoji.setVisibility("1".equals(dataList.get(position).getRequire())?View.VISIBLE:View.GONE);
        ArrayList<String> imageStr=dataList.get(position).getImageStr();
        // With a null image list the label is cleared.
        if(imageStr!=null){
            // Example: three images on page type 18 give the first label, and three images on page
            // type 3 give the second. An empty list, or any other page type, falls through to the
            // blank label. Text is set in every branch so a recycled row never keeps an old label.
            if(imageStr.size()!=0 && (pageType==1|pageType==18)){
                holder.tvState.setText("已添加 ");
            }else if(imageStr.size()!=0 && pageType==3){
                holder.tvState.setText("去查看 ");
            }else{

                holder.tvState.setText("");
            }
        }else{
            holder.tvState.setText("");
        }

        // permission is read once at bind time and captured by the listener. The image list, type
        // name and category name are read again from dataList when the click happens.
        final String permission=dataList.get(position).getPermission();
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Within cases 1 and 18 the permission checks are separate ifs, but each compares
                // against a different literal, so at most one fires. A null or unknown permission
                // launches nothing.
                switch (pageType){
                    case 1:
                        // Codes "3" and "1" both pass the PROJECT_IMG entry of the application's
                        // data index and differ only in the last argument, 1 versus 0. Code "2"
                        // passes an empty string in that place and adds a trailing true.
                        if("3".equals(permission)){
                            BookListActivity.startBookListActivity(mActivity,
                                    dataList.get(position).getImageStr(),
                                    position,
                                    (String) CustomApplication.getDataIndex().get("PROJECT_IMG"),
                                    dataList.get(position).getTypeName(),true,
                                    1);
                        }
                        if("2".equals(permission)){
                            BookListActivity.startBookListActivity(mActivity,
                                    dataList.get(position).getImageStr(),
                                    position,
                                    "",
                                    dataList.get(position).getTypeName(),true,
                                    1,
                                    true
                            );
                        }
                        if("1".equals(permission)){
                            BookListActivity.startBookListActivity(mActivity,dataList.get(position).getImageStr(),
                                    position,
                                    (String) CustomApplication.getDataIndex().get("PROJECT_IMG"),
                                    dataList.get(position).getTypeName(),true,
                                    0);
                        }
                        if("4".equals(permission)){
                            // Besides the stored ids, passes a literal 2, the row position and the
                            // category name.
                            CarInfoFileActivity.startCarInfoFileActivity(mActivity,
                                    orderId,
                                    proId,
                                    2,
                                    position,
                                    dataList.get(position).getCategoryName());
                        }
                        break;
                    case 3:
                        // 照片查看
                        ArrayList<String> list=dataList.get(position).getImageStr();
                        // A null image list launches nothing. The loop below copies the list into
                        // the String array that the photo viewer takes.
                        if(list==null){
                            break;
                        }
                        String[]images=new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            images[i]=list.get(i);
                        }
                        // An empty list still builds a zero-length array but opens no viewer.
                        if(list.size()>0){
                            PhotoViewActivity.startPhotoViewActivity(mActivity,images);
                        }

                        break;
                    case 18:
                        // Page 18 calls other BookListActivity overloads than page 1 for codes "3"
                        // and "2", with an extra boolean after the existing true. There is no "4"
                        // branch here, so that code does nothing on this page.
                        if("3".equals(permission)){
                            BookListActivity.startBookListActivity(mActivity,
                                    dataList.get(position).getImageStr(),
                                    position,
                                    (String) CustomApplication.getDataIndex().get("PROJECT_IMG"),
                                    dataList.get(position).getTypeName(),true,
                                    true,
                                    false,
                                    1);
                        }
                        if("2".equals(permission)){
                            BookListActivity.startBookListActivity(mActivity,
                                    dataList.get(position).getImageStr(),
                                    position,
                                    "",
                                    dataList.get(position).getTypeName(),true,
                                    true,
                                    1,
                                    true
                                   );
                        }
                        if("1".equals(permission)){

                            BookListActivity.startBookListActivity(mActivity,dataList.get(position).getImageStr(),
                                    position,
                                    (String) CustomApplication.getDataIndex().get("PROJECT_IMG"),
                                    dataList.get(position).getTypeName(),true,
                                    0);
                        }
                        break;

                }


            }
        });




    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Stores the caller's list itself, not a copy, and then redraws every row.
     */
    public void addAllData(List<ProductInfoFileResponseParam> recordList) {
        this.dataList = recordList;
        this.notifyDataSetChanged();
    }

    public void clearData(){
        // Empties the shared list in place. With no list set yet, nothing happens.
        if(dataList!=null)
            dataList.clear();
    }

    /**
     * Looks up its four views once with findViewById, so each bind only sets text, visibility and
     * a listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;
        private final TextView tvState;
        private final TextView tvBiaoji;
        private final RelativeLayout rlItem;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
            tvBiaoji = (TextView) itemView.findViewById(R.id.tv_biaoji);
            rlItem = (RelativeLayout) itemView.findViewById(R.id.rl_item);

        }
    }
}
