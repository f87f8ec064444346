/*
 * Shows a car-type list fetched from the URL_1102 endpoint and returns the tapped entry to the
 * caller as an activity result with "id" and "name" extras. An optional comma-separated "posType"
 * extra limits the list to the names it contains; without it, every entry is shown. The request
 * runs once from onCreate behind a progress dialog, and the adapter is refreshed after the
 * response has been added to dataList. Each onStart/onStop pair records a page log entry.
 */
package com.evlavik.carhome.ui.dfim;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.adapter.CustomBaseAdapter;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.ui.mvp.model.DictionaryObject;
import com.evlavik.carhome.ui.mvp.model.KeyWordRequestParam;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.command.SeletedType;
import com.evlavik.model.response.category.ConfigParam;
import com.evlavik.model.response.category.ConfigResponseObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CarTActivity extends BaseActivity {

    public static final String PAGE_CODE = "CAR_TYPE_LIST";
    public static final String PAGE_TITLE = "车型列表";

    /**
     * One row: id is the config record id, returned as the "id" extra; name is both shown and
     * returned.
     */
    static class CarType {
        String id;
        String name;

        CarType(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private ListView listView;
    private CustomBaseAdapter<CarType> carTypeAdapter;

    private ArrayList<CarType> dataList;
    /**
     * Comma-separated car-type names from the caller; null or empty means no filter.
     */
    private String posType;//车型传值
    /**
     * Stays null when posType is empty, which onSuccess treats as show every entry.
     */
    private LinkedList<String> tagList;

    private CarHomeLogEntity logEntity;//页面日志

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_t);

        posType = getIntent().getStringExtra("posType");

        initTitleView();
        topTitleView.setText("车型选择");

        listView = (ListView) findViewById(R.id.list_view);

        initAdapter();
        loadData();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions line up with dataList because the adapter is built on that list and no
                // header is added. Pressing back instead leaves the result unset, so the caller
                // sees RESULT_CANCELED.
                CarType carType = dataList.get(position);
                Intent intent = new Intent();
                intent.putExtra("id", carType.id);
                intent.putExtra("name", carType.name);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initAdapter() {
        dataList = new ArrayList<>();

        carTypeAdapter = new CustomBaseAdapter<CarType>(dataList, R.layout.activity_car_type_list_item) {
            @Override
            public void bindView(ViewHolder holder, CarType obj) {
                TextView textView = (TextView) holder.getView(R.id.item_txt);
                textView.setText(obj.name);
            }
        };
        listView.setAdapter(carTypeAdapter);
    }

    private void loadData() {
        if (!TextUtils.isEmpty(posType)) {
            tagList = new LinkedList<>();
            // Tokens are kept exactly as split, with no trimming: "A,B" gives ["A","B"], but "A,
            // B" gives ["A"," B"], and " B" will not match a name "B".
            String[] ts = posType.split(",");
            for (String s : ts) {
                tagList.add(s);
            }
        }
        DictionaryObject dictionaryObject = new DictionaryObject();
        KeyWordRequestParam keyWord = new KeyWordRequestParam();
        keyWord.setEnumid(SeletedType.CARTYPE.getValue());
        dictionaryObject.setParam(keyWord);
        showProgressDialog("正在加载..");
        HttpTool.getInstance().post(dictionaryObject, URLConfig.URL_1102, new HttpTool.HttpCallBack<ConfigResponseObject>() {
            @Override
            public void onSuccess(ConfigResponseObject o) {
                dismissProgressDialog();
                List<ConfigParam> degree = o.getData();
                // Rows keep response order, and duplicates are kept. With tagList ["A","B"] and
                // response names A, C, B, the rows are A then B; with tagList null, all three are
                // added.
                for (ConfigParam configParam : degree) {
                    String name = configParam.getName();
                    if (tagList != null) {

                        if (tagList.contains(name)) {
                            dataList.add(new CarType(configParam.getRecordId(), name));
                        }

                    } else {
                        dataList.add(new CarType(configParam.getRecordId(), name));
                    }
                }
                // A single refresh after the whole response has been added, so the list redraws
                // once.
                carTypeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ConfigResponseObject o) {
                // The dialog is closed on both outcomes; on error the list stays empty and the
                // activity stays open.
                dismissProgressDialog();
                ToastView.show(o.getMessage());
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "SELECT_CAR_INFO");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends and submits the entry created in onStart, which always runs before onStop.
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }
}
