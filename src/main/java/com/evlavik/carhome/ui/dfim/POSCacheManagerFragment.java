/*
 * Shows a list of cloud-stored POS entries fetched with CloudStoreHttp.findAll, one row each with
 * an image, a name, an address, a row of tag views and a fixed state label. A pull-to-refresh, the
 * first creation of the view, or a "refresh" broadcast sent by sendBroadcastReceiver each clear
 * the shared list and request it again. Rows are parsed from JSON strings into POSData and bound
 * by an adapter that wraps that same list. When a cached flag allows it, a long press opens a
 * confirmation dialog that deletes the entry in the cloud and drops its row. The receiver is
 * registered on the host activity in onCreate and unregistered in onDestroy, so the two must stay
 * paired.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.adapter.CustomBaseAdapter;
import com.evlavik.carhome.cloudStorage.CloudStoreHttp;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.widget.RefreshLayout;
import com.evlavik.carhome.widget.ToastView;
import com.sensetime.stlivenesslibrary.util.ACache;
import com.sensetime.stlivenesslibrary.util.CacheConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class POSCacheManagerFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,RefreshLayout.ILoadListener{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private RefreshLayout refreshLayout;
    private ListView listView;
    private String mParam1;
    private String mParam2;
    private View view;
    /**
     * Wraps dataList itself, so any change to that list must be followed by notifyDataSetChanged
     * before the ListView sees it.
     */
    private CustomBaseAdapter<POSData> adapter;
    /**
     * Path segment read in onCreate and placed between imgHost and each entry's img to build the
     * image URL.
     */
    private String imgType;
    private String imgHost;
    /**
     * Holds the most recently created delete dialog so that the negative button can dismiss it.
     */
    AlertDialog alertDialog;

    private int page;
    private ArrayList<POSData> dataList;
    private ACache aCache;
    private PosCacheReceiver posCacheReceiver;
    /**
     * Created when the fragment is constructed, so it posts to the looper of the constructing
     * thread.
     */
    private Handler handler = new Handler();

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment POSCacheManagerFragment.
     */
    public static POSCacheManagerFragment newInstance(String param1, String param2) {
        POSCacheManagerFragment fragment = new POSCacheManagerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends an implicit broadcast with action "refresh", which the PosCacheReceiver registered in
     * onCreate matches, so every live instance reloads its list.
     */
    public static void sendBroadcastReceiver(Context context){
        Intent intent = new Intent();
        intent.setAction("refresh");
        context.sendBroadcast(intent);
    }

    public POSCacheManagerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // The adapter is built here, before any view exists, so that onCreateView can attach it at
        // once.
        aCache = ACache.get(getActivity());
        // Cast to String, so a value of another type under "POS_IMG" would throw
        // ClassCastException.
        imgType = (String) CustomApplication.getDataIndex().get("POS_IMG");
        imgHost = GlideTool.getImgHost();
        initAdapter();
        posCacheReceiver = new PosCacheReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh");
        getActivity().registerReceiver(posCacheReceiver,intentFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, and only the first inflation triggers
        // a load; later calls detach the view from its old parent, because a view that still has a
        // parent cannot be added to a new one.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_poscache_manager, null);
            refreshLayout = view.findViewById(R.id.refresh);
            refreshLayout.setOnLoadListener(this);
            refreshLayout.setOnRefreshListener(this);
            listView = view.findViewById(R.id.list_view);
            listView.setAdapter(adapter);
            onRefresh();
        } else {
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
        }
        return view;
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new CustomBaseAdapter<POSData>(dataList, R.layout.fragment_posmanager_item) {
            @Override
            public void bindView(ViewHolder holder, final POSData obj) {
                ImageView imageView = holder.getView(R.id.item_img);
                TextView nameView = holder.getView(R.id.item_name);
                TextView addressView = holder.getView(R.id.item_address);
                LinearLayout linearLayout = holder.getView(R.id.tag_list);
                TextView stateView = holder.getView(R.id.item_state);
                // For example, host "h/", type "t/" and img "a.jpg" give "h/t/a.jpg"; an entry
                // without headImgPath keeps img "", so only host plus type is loaded.
                GlideTool.loadImg(imgHost + imgType + obj.img, imageView);
                nameView.setText(obj.name);
                addressView.setText(obj.address);
                // Rows are recycled, so tags from the previously bound entry must be removed or
                // they would pile up.
                linearLayout.removeAllViews();
                addTagView(linearLayout, obj.tagList);
                // Listeners are set again on every bind so that a recycled row captures the
                // current obj and opens that entry's id.
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AddPosActivity.startAddPosActivity(getActivity(), obj.id);
                    }
                });
                holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // The delete dialog is offered only when the cached DELETECLOUD value
                        // equals DELETECLOUD_VISIBLE; otherwise the long press is still consumed
                        // and nothing happens.
                        String deleteCloud = aCache.getAsString(CacheConfig.DELETECLOUD);
                        if(CacheConfig.DELETECLOUD_VISIBLE.equals(deleteCloud)){
                            showDeleteCloudDialog(obj.id, holder.getItemPosition());
                        }
                        return true;
                    }
                });
                // Every row gets the same label, whatever the entry's state field holds.
                stateView.setText("暂存中");
            }
        };

    }

    private void showDeleteCloudDialog(final String saveId, final int position){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("确认删除该条云暂存数据");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                deleteCloudData(saveId, position);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                alertDialog.dismiss();
            }
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * On success the row is removed at the position taken when the long press happened; on error
     * the list is left as it is and the message is shown.
     */
    private void deleteCloudData(final String saveId, final int position){
        CloudStoreHttp.newInstance().delete(saveId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String error) {
                ToastView.show(error);
            }

            @Override
            public void onSuccess(String msg, List<String> result) {
                ToastView.show(msg);
                adapter.remove(position);
            }
        });
    }

    @Override
    public void onRefresh() {
        // The list is cleared, and the adapter told, before the request starts.
        page = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        loadForCache();
    }

    @Override
    public void onLoad() {
        // Load-more does no paging: findAll returns the whole list at once, so it only stops both
        // indicators.
        refreshLayout.setLoading(false);
        refreshLayout.setRefreshing(false);
    }

    private void loadForCache(){
        // Both callbacks stop both indicators, so a failed request does not leave the spinner
        // running.
        CloudStoreHttp.newInstance().findAll("1", new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String error) {
                refreshLayout.setLoading(false);
                refreshLayout.setRefreshing(false);
                ToastView.show(error);
            }

            @Override
            public void onSuccess(String msg, List<String> result) {
                refreshLayout.setLoading(false);
                refreshLayout.setRefreshing(false);
                // A null result leaves the list empty, since onRefresh already cleared it.
                if(result != null){
                    POSData posData ;
                    for (String str : result) {
                        posData = new POSData();
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            // Each field is set only when its key exists and is not JSON null;
                            // otherwise the POSData default of "" stays.
                            if(!jsonObject.isNull("uuid")){
                                posData.id = jsonObject.getString("uuid");
                            }
                            if(!jsonObject.isNull("headImgPath")){
                                posData.img = jsonObject.getString("headImgPath");
                            }
                            if(!jsonObject.isNull("address")){
                                posData.address = jsonObject.getString("address");
                            }
                            if(!jsonObject.isNull("posName")){
                                posData.name = jsonObject.getString("posName");
                            }
                            if(!jsonObject.isNull("posTypeName")){
                                String tag = jsonObject.getString("posTypeName");
                                if(!TextUtils.isEmpty(tag)){
                                    posData.tagList = new ArrayList<>();
                                    // For example, "A,B" gives tags A and B, "A,,B" gives A, an
                                    // empty tag and B, and a trailing comma adds nothing because
                                    // split drops trailing empty strings.
                                    String[] tags = tag.split(",");
                                    for (String ss :
                                            tags) {
                                        posData.tagList.add(ss);
                                    }
                                }

                            }
                            // Reached only when parsing finishes without an exception.
                            posData.state = "0";
                        }catch (Exception e){

                        }
                        // The entry is added even after a parse exception, keeping whatever fields
                        // were set before the failure; an unparsable string yields a row with
                        // empty texts and no tags.
                        dataList.add(posData);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Inflates one tag view for each string; a null or empty list adds nothing.
     */
    private void addTagView(LinearLayout linearLayout,List<String> list){
        if(list == null || list.isEmpty()){
            return;
        }
        for (String str :
                list) {
            View view = View.inflate(getContext(), R.layout.activity_company_list_item_2, null);
            TextView textView = view.findViewById(R.id.tag);
            textView.setText(str);
            linearLayout.addView(view);
        }

    }

    /**
     * The string fields default to "", so setText and the URL concatenation never receive null for
     * them; tagList stays null when no tags were parsed.
     */
    private class POSData{
        String id = "";
        String img = "";
        String name = "";
        String address = "";
        List<String> tagList;
        String state;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(posCacheReceiver);
    }

    private class PosCacheReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // Defers the reload to a later message on the handler's looper instead of running it
            // inside onReceive.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            });
        }
    }

}
