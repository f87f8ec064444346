/*
 * Lets the user pick one id/name entry from a list and returns it to the caller. The title comes
 * from the "title" extra. Entries come from the serializable "data" collector list when present,
 * otherwise from a dictionary request keyed by the "enumid" extra. Tapping a row sets RESULT_OK
 * with "id" and "name" extras and finishes. Page logging opens in onStart and is submitted in
 * onStop.
 */
package com.evlavik.carhome.ui.fv.jiafang;

import android.app.Activity;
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
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.ui.mvp.model.DictionaryObject;
import com.evlavik.carhome.ui.mvp.model.KeyWordRequestParam;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.response.category.ConfigParam;
import com.evlavik.model.response.category.ConfigResponseObject;
import com.evlavik.model.response.jiafang.JiaFangInfoResponseObject;

import java.util.ArrayList;
import java.util.List;

public class VisitTaskRelationActivity  extends BaseActivity {


    private ListView listView ;
    private CustomBaseAdapter<PayType> adapter ;
    /**
     * Backing list shared by the adapter and the click handler, so a row's position indexes the
     * same entry that was drawn.
     */
    private ArrayList<PayType> dataList  ;
    /**
     * Null when the launching Intent has no "enumid" extra; used only by loadData.
     */
    private String enumid ;
    private CarHomeLogEntity logEntity ;
    public static final String PAGE_CODE = "RELATION_LIST" ;
    public static final String PAGE_TITLE = "关系" ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_woker_relation  ) ;
        initTitleView();
        topTitleView.setText(getIntent().getStringExtra("title")) ;
        enumid =  getIntent().getStringExtra("enumid");
        // Unchecked cast: the extra must be a List of CollectorListBean, otherwise a
        // ClassCastException surfaces here or when an element is read.
        List<JiaFangInfoResponseObject.RecordBean.CollectorBean.CollectorListBean> collectorList = (List<JiaFangInfoResponseObject.RecordBean.CollectorBean.CollectorListBean>) getIntent().getSerializableExtra("data");
        listView =  (ListView) findViewById(R.id.list_view )  ;
        // Must run before either branch below, since it creates dataList and attaches the adapter
        // to it.
        initAdapter() ;
        // A missing "data" extra triggers the server lookup; a present but empty list shows an
        // empty picker without any request.
        if(collectorList==null){
            loadData();
        }else {
            for (int i=0;i<collectorList.size();i++){
                dataList.add(new PayType(collectorList.get(i).getRecordId(),collectorList.get(i).getName())) ;
            }
        }
    }

    private void initAdapter()  {
        dataList = new ArrayList<>() ;
        adapter = new CustomBaseAdapter<PayType>(dataList, R.layout.activity_car_type_list_item  ) {
            @Override
            public void bindView(ViewHolder holder, PayType obj) {
                TextView textView =  (TextView) holder.getView(R.id.item_txt) ;
                textView.setText(obj.name);
            }
        } ;
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               PayType data =  dataList.get(position);
                Intent intent = new Intent() ;
                intent.putExtra("id",data.id);
                intent.putExtra("name",data.name) ;
                // The caller receives the choice as "id" and "name" extras together with
                // RESULT_OK.
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }

    /**
     * Posts a DictionaryObject carrying enumid to URL_1102. On success, each ConfigParam's
     * recordId and name are appended as rows after any existing entries, and the adapter is
     * notified. On either outcome the progress dialog is dismissed first.
     */
    private void loadData() {
        showProgressDialog("正在加载..");
        DictionaryObject dictionaryObject=new DictionaryObject();
        KeyWordRequestParam param=new KeyWordRequestParam();
        param.setEnumid(enumid);
        dictionaryObject.setParam(param);
        HttpTool.getInstance().post(dictionaryObject, URLConfig.URL_1102, new HttpTool.HttpCallBack<ConfigResponseObject>() {
            @Override
            public void onSuccess(ConfigResponseObject data) {
                dismissProgressDialog();
                List<ConfigParam> degree=data.getData();
                for (ConfigParam configParam:degree) {
                    dataList.add(new PayType(configParam.getRecordId(),configParam.getName()));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ConfigResponseObject data) {
                dismissProgressDialog();
                ToastView.show(data.getMessage());
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        logEntity= LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,"WORK_CONTACTS");
    }

    @Override
    protected void onStop() {
        super.onStop();
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }


    /**
     * Plain id/name pair for one row. As a non-static inner class, each instance holds a reference
     * to the activity.
     */
    private class PayType {

        public PayType(String id,String name){
            this.id = id ;
            this.name = name ;
        }
        String id ;
        String name ;
    }
}
