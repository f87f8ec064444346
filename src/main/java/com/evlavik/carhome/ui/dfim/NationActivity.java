/*
 * Lets the user pick one entry from the server dictionary for SeletedType.Folk (the screen is
 * titled 民族) and returns that choice to the caller. onCreate builds the adapter over an empty
 * list, then loadData posts the dictionary request to URL_1102 behind a progress dialog. Each
 * returned ConfigParam becomes a PayType holding a record id and a name, and only the name is
 * shown in a single-text row. Tapping a row returns its id and name as the extras "id" and "name"
 * with RESULT_OK and closes the screen.
 */
package com.evlavik.carhome.ui.dfim;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.adapter.CustomBaseAdapter;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.ui.mvp.model.DictionaryObject;
import com.evlavik.carhome.ui.mvp.model.KeyWordRequestParam;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.command.SeletedType;
import com.evlavik.model.response.category.ConfigParam;
import com.evlavik.model.response.category.ConfigResponseObject;

import java.util.ArrayList;
import java.util.List;

public class NationActivity extends BaseActivity {

    private ListView listView;
    private CustomBaseAdapter<PayType> adapter;
    private ArrayList<PayType> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nation);
        initTitleView();
        topTitleView.setText("民族");
        listView = (ListView) findViewById(R.id.list_view);
        initAdapter();
        loadData();
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new CustomBaseAdapter<PayType>(dataList, R.layout.activity_car_type_list_item) {
            @Override
            public void bindView(ViewHolder holder, PayType obj) {
                TextView textView = (TextView) holder.getView(R.id.item_txt);
                textView.setText(obj.name);
            }
        };
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes dataList directly, and that is the list the adapter was
                // built on, so the tapped row and its record line up.
                PayType data = dataList.get(position);
                Intent intent = new Intent();
                intent.putExtra("id", data.id);
                intent.putExtra("name", data.name);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void loadData() {
        DictionaryObject dictionaryObject = new DictionaryObject();
        KeyWordRequestParam keyWord = new KeyWordRequestParam();
        keyWord.setEnumid(SeletedType.Folk.getValue());
        dictionaryObject.setParam(keyWord);
        showProgressDialog("正在加载..");
        HttpTool.getInstance().post(dictionaryObject, URLConfig.URL_1102, new HttpTool.HttpCallBack<ConfigResponseObject>() {
            @Override
            public void onSuccess(ConfigResponseObject o) {
                // The dialog is dismissed in both callbacks, so a failed request does not leave it
                // showing.
                dismissProgressDialog();
                List<ConfigParam> degree = o.getData();
                // Rows keep the server's order, and the list is filled once per screen because
                // loadData runs only from onCreate.
                for (ConfigParam configParam : degree) {
                    dataList.add(new PayType(configParam.getRecordId(), configParam.getName()));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ConfigResponseObject o) {
                dismissProgressDialog();
                ToastView.show(o.getMessage());
            }
        });
    }

    /**
     * Holder for one pickable record: the server record id, which goes back to the caller, and the
     * display name.
     */
    private class PayType {
        String id;
        String name;

        PayType(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
