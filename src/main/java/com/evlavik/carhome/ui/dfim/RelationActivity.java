/*
 * Builds a pick-one list from a server dictionary. loadData posts the enum id from getEnumId to
 * URL_1102 and turns each returned ConfigParam into an Item of record id and name. A tap returns
 * that item's id and name as the RESULT_OK data, then finishes. getPageTitle and getEnumId are the
 * two hooks a subclass overrides; the layout, request and result format stay shared.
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

/**
 * 家庭联系人与申请人关系（亲属关系）：字典（URL_1102, SeletedType.FamilyRelation）选择页，点选后以 "id"/"name" 返回。
 * 其他字典选择页继承它，只换标题与字典。
 */
public class RelationActivity extends BaseActivity {
    /**
     * This field is static, so a subclass's own PAGE_TITLE hides it rather than overriding it. For
     * that reason the page title is read through getPageTitle instead.
     */
    public static final String PAGE_TITLE = "与申请人关系";
    private ListView listView;
    private ArrayList<Item> dataList;
    private CustomBaseAdapter<Item> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_woker_relation);
        initTitleView();
        topTitleView.setText(getPageTitle());
        listView = (ListView) findViewById(R.id.list_view);
        // The adapter and list must exist before loadData, because its success callback appends to
        // dataList and notifies adapter.
        initAdapter();
        loadData();
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new CustomBaseAdapter<Item>(dataList, R.layout.activity_car_type_list_item) {
            @Override
            public void bindView(ViewHolder holder, Item obj) {
                TextView textView = (TextView) holder.getView(R.id.item_txt);
                textView.setText(obj.name);
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row position is used directly as an index into dataList.
                Item data = dataList.get(position);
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
        keyWord.setEnumid(getEnumId());
        dictionaryObject.setParam(keyWord);
        showProgressDialog("正在加载..");
        HttpTool.getInstance().post(dictionaryObject, URLConfig.URL_1102, new HttpTool.HttpCallBack<ConfigResponseObject>() {
            @Override
            public void onSuccess(ConfigResponseObject response) {
                dismissProgressDialog();
                List<ConfigParam> configParams = response.getData();
                // A null data list is treated as an empty dictionary, and the list is still
                // refreshed.
                if (configParams != null) {
                    for (ConfigParam configParam : configParams) {
                        dataList.add(new Item(configParam.getRecordId(), configParam.getName()));
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ConfigResponseObject response) {
                dismissProgressDialog();
                // On error the list keeps no entries and the page stays open.
                ToastView.show(response.getMessage());
            }
        });
    }

    protected String getPageTitle() {
        return PAGE_TITLE;
    }

    /**
     * This is called from onCreate through loadData, before any code a subclass places after its
     * super.onCreate call runs. An override must therefore return a value that needs no such
     * setup.
     */
    protected String getEnumId() {
        return SeletedType.FamilyRelation.getValue();
    }

    /**
     * Holds the dictionary record id and display name; both go back to the caller unchanged on a
     * tap.
     */
    private class Item {
        String id;
        String name;

        Item(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
