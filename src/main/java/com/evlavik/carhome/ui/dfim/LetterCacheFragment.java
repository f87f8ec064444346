/*
 * Lists the credit records the user has kept in cloud temporary storage, with pull-to-refresh, tap
 * to reopen a record and long-press to delete it. onCreate reads the cache and the current user id
 * and builds the adapter; onCreateView inflates the layout once, reuses it on later calls and
 * triggers the first refresh. Each refresh clears the list and loads every record in one
 * CloudStoreHttp.findAll call, parsing each returned JSON string into a LetterInfo. Deletion is
 * offered only when the cached DELETECLOUD flag equals DELETECLOUD_VISIBLE; after the server
 * confirms it, the row with the matching saveId is removed. A RESULT_OK result for request code 1
 * from the add screen refreshes the list.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.adapter.CustomBaseAdapter;
import com.evlavik.carhome.cloudStorage.CloudStoreHttp;
import com.evlavik.carhome.db.base.LetterInfo;
import com.evlavik.carhome.db.manager.LetterInfoManager;
import com.evlavik.carhome.widget.RefreshLayout;
import com.evlavik.carhome.widget.ToastView;
import com.sensetime.stlivenesslibrary.util.ACache;
import com.sensetime.stlivenesslibrary.util.CacheConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link LetterCacheFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LetterCacheFragment extends Fragment implements RefreshLayout.ILoadListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Read on each long press to decide whether the delete dialog may be shown.
     */
    private ACache aCache;

    /**
     * Kept across onCreateView calls so the inflated list and its loaded rows survive view
     * recreation.
     */
    private View view;

    private RefreshLayout refreshLayout;
    private ListView listView;

    private ArrayList<LetterInfo> dataList;
    private CustomBaseAdapter<LetterInfo> adapter;
    /**
     * Reset to 1 on refresh and raised by onLoad; of the loaders, only loadData reads it.
     */
    private int page;
    /**
     * Current user id taken in onCreate and passed to the local database query in loadData.
     */
    private String userCode;

    public LetterCacheFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LetterCacheFragment.
     */
    public static LetterCacheFragment newInstance(String param1, String param2) {
        LetterCacheFragment fragment = new LetterCacheFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the empty constructor rather than
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        aCache = ACache.get(getActivity());
        userCode = CustomApplication.getCurrentUserId();
        // The adapter is built here, before any view exists, so onCreateView can attach it right
        // away.
        initAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_letter_cache, container, false);
            refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh);
            listView = (ListView) view.findViewById(R.id.list_view);
            listView.setAdapter(adapter);
            refreshLayout.setOnLoadListener(this);
            refreshLayout.setOnRefreshListener(this);
            // Refresh runs only on first inflation, so returning to the fragment keeps the rows
            // already loaded.
            onRefresh();
        } else {
            // A reused view must be detached from its old parent first, because Android refuses to
            // add a view that already has a parent.
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
        }
        return view;
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new CustomBaseAdapter<LetterInfo>(dataList, R.layout.fragment_letter_item) {
            @Override
            public void bindView(ViewHolder holder, LetterInfo obj) {
                TextView nameView = (TextView) holder.getView(R.id.name);
                TextView cardView = (TextView) holder.getView(R.id.card_code);
                TextView stateView = (TextView) holder.getView(R.id.state);
                TextView resultView = (TextView) holder.getView(R.id.result);
                TextView timeView = (TextView) holder.getView(R.id.time);

                TextView tview5 = (TextView) holder.getView(R.id.view5);
                TextView tview6 = (TextView) holder.getView(R.id.view6);
                TextView number = (TextView) holder.getView(R.id.number);
                TextView num_count = (TextView) holder.getView(R.id.num_count);
                // The extra fields of the item layout are hidden for every cached row.
                tview5.setVisibility(View.GONE);
                tview6.setVisibility(View.GONE);
                number.setVisibility(View.GONE);
                num_count.setVisibility(View.GONE);

                nameView.setText(obj.getName());
                // Shows the id card value that loadCache stores through setCode from the "idcard"
                // key.
                cardView.setText(obj.getCode());
                // Cached rows carry no check state, so the status is always the fixed saved label
                // and the result is always empty.
                String status = "暂存";

                stateView.setText(status);
                String result = "";
                resultView.setText(result);
                timeView.setText(obj.getCreateDate());
                // Listeners are set again on every bind because row views are reused for other
                // records.
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reopens the add screen for this saveId with request code 1, which
                        // onActivityResult watches for.
                        AddLetterActivity.startAddLetterActivity(LetterCacheFragment.this, 1, obj.getSaveId());
                    }
                });
                holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // The flag is read on every press, so a change in the cache takes effect
                        // without recreating the fragment.
                        String deleteCloud = aCache.getAsString(CacheConfig.DELETECLOUD);
                        if(CacheConfig.DELETECLOUD_VISIBLE.equals(deleteCloud)) {
                            showDeleteCloudDialog(obj.getSaveId(), holder.getItemPosition());
                        }
                        // Returns true even when no dialog is shown, consuming the long press so
                        // no click follows it.
                        return true;
                    }
                });
            }
        };
    }

    /**
     * Holds the dialog last shown so its cancel button can dismiss it; each call to
     * showDeleteCloudDialog replaces it.
     */
    AlertDialog alertDialog;

    private void showDeleteCloudDialog(final String saveId, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("确认删除该条云暂存数据");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // deleteCloudData finds the row by saveId rather than by the position passed
                // along.
                deleteCloudData(saveId, position);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    private void deleteCloudData(final String saveId, final int position) {
        CloudStoreHttp.newInstance().delete(saveId, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String message) {
                ToastView.show(message);
            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                ToastView.show(msg);
                // Searches the list as it stands when the server replies and removes only the
                // first row whose saveId matches; if none matches, the list is left unchanged.
                for (int k = 0; k < dataList.size(); k++) {
                    if (TextUtils.equals(saveId, dataList.get(k).getSaveId())) {
                        adapter.remove(k);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        dataList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        loadCache();
    }

    @Override
    public void onLoad() {
        // loadCache returns all records at once, so onLoad only advances page and sends no
        // request.
        page++;
    }

    private void loadCache() {
        // The string "2" is passed as findAll's first argument; every refresh fetches the full
        // set.
        CloudStoreHttp.newInstance().findAll("2", new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onError(String message) {
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                ToastView.show(message);
            }

            @Override
            public void onSuccess(String msg, List<String> data) {
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoading(false);
                // With null data the list stays empty but is still redrawn below.
                if(data != null) {
                    for(String dataStr : data) {
                        try {
                            // Invalid JSON, or a record without "name", "idcard" or "believeId",
                            // throws and is skipped by the outer catch; for example, a record with
                            // those three keys but no "createDate" still becomes a row with an
                            // empty date.
                            JSONObject jsonObject = new JSONObject(dataStr);
                            String name = jsonObject.getString("name");
                            String idcard = jsonObject.getString("idcard");
                            String createDate;
                            try {
                                createDate = jsonObject.getString("createDate");
                            } catch (JSONException e) {
                                createDate = "";
                            }
                            // believeId becomes the saveId used to reopen and to delete the
                            // record.
                            String uuid = jsonObject.getString("believeId");
                            LetterInfo letterInfo = new LetterInfo();
                            letterInfo.setName(name);
                            letterInfo.setCode(idcard);
                            letterInfo.setCreateDate(createDate);
                            letterInfo.setSaveId(uuid);
                            dataList.add(letterInfo);
                        } catch (Exception e) {
                        }
                    }

                }
                // The adapter is notified once, after all parsed rows are appended.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Deprecated
    private void loadData() {
        // Reads one page of 15 records for userCode from the local database and appends it; a null
        // result appends nothing but still stops the spinners.
        LetterInfoManager letterInfoManager = new LetterInfoManager();
        List<LetterInfo> list = letterInfoManager.queryByPage(page, 15, userCode);
        if(list != null) {
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        }
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1 are acted on, and only a RESULT_OK (-1) one triggers a
        // refresh.
        if (requestCode == 1) {
            if (-1 == resultCode) {
                onRefresh();
            }
        }
    }
}
