/*
 * Looks up vehicle models by chassis number. The search button posts the trimmed input to
 * URL_1071, and the returned list replaces dataList and shows as brand/series/model rows. Tapping
 * a row broadcasts that row's brand, series and model ids and names under
 * CarInfoActivity.CAR_TYPE, then closes the page. No result intent is set, so a caller that used
 * startActivityForResult receives RESULT_CANCELED and must read the choice from the broadcast.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.adapter.CustomBaseAdapter;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.carModel.CarModelRequestObject;
import com.evlavik.model.request.carModel.CarModelRequestParam;
import com.evlavik.model.response.credit.SearceCarNumberResponseObject;
import com.evlavik.model.response.credit.SearchCarNumberResponseParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 按车架号查找车型（URL_1071 outSource/identifyModelByVIN）。选中的车型与 CarTypeItemActivity 一样以
 * 广播 "com.evlavik.carhome.cartype" 发回（品牌、车系、车型），不经 onActivityResult。
 */
public class SearceCarNumberActivity extends BaseActivity {

    private EditText searchView;
    /**
     * Shared between the adapter's rows and the click handler, which indexes it by row position.
     */
    private ArrayList<SearchCarNumberResponseParam> dataList;
    private CustomBaseAdapter<SearchCarNumberResponseParam> adapter;

    /**
     * The requestCode is passed to startActivityForResult, although the choice itself arrives by
     * broadcast.
     */
    public static void startSearceCarNumberActivity(Activity activity, int requestCode, String title) {
        Intent intent = new Intent(activity, SearceCarNumberActivity.class);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searce_car_number);
        initTitleView();
        topTitleView.setText(getIntent().getStringExtra("title"));
        searchView = (EditText) findViewById(R.id.search_view);
        findViewById(R.id.search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        dataList = new ArrayList<>();
        adapter = new CustomBaseAdapter<SearchCarNumberResponseParam>(dataList, R.layout.activity_car_type_list_item) {
            @Override
            public void bindView(ViewHolder holder, SearchCarNumberResponseParam obj) {
                TextView textView = (TextView) holder.getView(R.id.item_txt);
                // Each row joins the three names with slashes: a result with brand A, series B and
                // model C shows as A/B/C.
                textView.setText(obj.getBrandName() + "/" + obj.getSeriesName() + "/" + obj.getModelName());
            }
        };
        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchCarNumberResponseParam data = dataList.get(position);
                // These keys form the broadcast's payload for brand, series and model. Any
                // receiver of this action depends on the same names.
                Intent intent = new Intent(CarInfoActivity.CAR_TYPE);
                intent.putExtra("parent1Id", data.getBrandId());
                intent.putExtra("parent1Name", data.getBrandName());
                intent.putExtra("parent2Id", data.getSeriesId());
                intent.putExtra("parent2Name", data.getSeriesName());
                intent.putExtra("carTypeId", data.getModelId());
                intent.putExtra("carTypeName", data.getModelName());
                sendBroadcast(intent);
                finish();
            }
        });
    }

    private void search() {
        // The input is trimmed first, so a value of only spaces is rejected as empty.
        String vin = searchView.getText().toString().trim();
        if (TextUtils.isEmpty(vin)) {
            ToastView.show("请输入车架号");
            return;
        }
        CarModelRequestObject requestObject = new CarModelRequestObject();
        CarModelRequestParam param = new CarModelRequestParam();
        param.setChasisNum(vin);
        requestObject.setParam(param);
        showProgressDialog("正在查询..");
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1071, new HttpTool.HttpCallBack<SearceCarNumberResponseObject>() {
            @Override
            public void onSuccess(SearceCarNumberResponseObject o) {
                dismissProgressDialog();
                // Cleared on every successful reply, so a new search replaces the previous results
                // instead of appending to them.
                dataList.clear();
                // Either a null data object or a null list yields no rows and the not-found toast.
                List<SearchCarNumberResponseParam> list = o.getData() == null ? null : o.getData().getList();
                if (list != null) {
                    dataList.addAll(list);
                }
                if (dataList.isEmpty()) {
                    ToastView.show("未查询到车型");
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(SearceCarNumberResponseObject o) {
                dismissProgressDialog();
                // On error the previous results stay on screen, since dataList is only cleared on
                // success.
                ToastView.show(o.getMessage());
            }
        });
    }
}
