/*
 * Shows the brands for the vehicle type passed in by the caller, sorted by the first letter of
 * each brand name's pinyin and filtered by a search box. Tapping a brand opens a panel that slides
 * in from the right and lists that brand's car series. Brands are fetched once in onCreate and
 * kept in a full source list, plus a filtered list that the sorted adapter shows. Series come from
 * a per-brand cache or from a second request. Tapping a series copies its models into
 * CarTypeItemActivity's static list, opens that screen and finishes this one.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.carhome.widget.listview.CharacterParser;
import com.evlavik.carhome.widget.listview.PinyinComparator;
import com.evlavik.carhome.widget.listview.SortAdapter;
import com.evlavik.carhome.widget.listview.SortModel;
import com.evlavik.model.request.carBrand.CarBrandRequestObject;
import com.evlavik.model.request.carBrand.CarBrandRequestParam;
import com.evlavik.model.request.carSeries.CarSeriesRequestObject;
import com.evlavik.model.request.carSeries.CarSeriesRequestParam;
import com.evlavik.model.response.category.CarBankResponseObject;
import com.evlavik.model.response.category.CarBankResponseParam;
import com.evlavik.model.response.category.CarSeriesResponseObject;
import com.evlavik.model.response.category.CarSeriesResponseParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class CarTypeListActivity extends BaseActivity{
    /**
     * Used as the page code for both the page-visit log and the search input log.
     */
    public static final String PAGE_CODE = "CAR_MODEL_LIST";
    public static final String PAGE_TITLE = "选择车型";

    private CarHomeLogEntity logEntity;
    /**
     * Set in beforeTextChanged and read in afterTextChanged, so each input log carries the time
     * editing started.
     */
    private long time;
    /**
     * Text before the current edit, logged next to the new text.
     */
    private String oldVal;
    /**
     * Slides the series panel from 500 px to the right into place; its end listener shows the
     * close button.
     */
    private TranslateAnimation left;
    /**
     * Slides the panel 500 px out to the right; its end listener hides the whole popup frame.
     */
    private TranslateAnimation right;
    private LinearLayout rightView;
    private EditText searchView;
    private TextView carTypeView;
    private FrameLayout frameLayout;
    private ListView listView;
    private SortAdapter adapter;
    private ListView sortListView;
    /**
     * Full brand rows from the server; filterData always rebuilds filterDateList from this list,
     * never from the previous filter result.
     */
    private ArrayList<SortModel> SourceDateList;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    /**
     * Brand last tapped; the series click passes its record id and name on to the next screen.
     */
    private SortModel sortModel;
    /**
     * Backs carTypeAdapter and is cleared and refilled in place, so the adapter keeps pointing at
     * the same list instance.
     */
    private ArrayList<CarSeriesResponseParam> dataList;
    private CarSeriesResponseParam carType;
    private CustomBaseAdapter<CarSeriesResponseParam> carTypeAdapter;
    /**
     * Vehicle type id from the launching intent, sent with both the brand request and the series
     * request.
     */
    private String carTId;
    /**
     * Cache from brand id to its series list, filled only by a successful loadCar, so each brand
     * is fetched at most once per screen while it succeeds.
     */
    private ArrayMap<String,List<CarSeriesResponseParam>> arrayMap;
    private TextView closeView;

    /**
     * Starts this screen for a result with the caller's request code; the type id travels under
     * the "carTId" key that onCreate reads.
     */
    public static void startCarTypeListActivity(Activity activity,int requestCode,String carTId){
        Intent in = new Intent(activity.getApplicationContext(),CarTypeListActivity.class);
        in.putExtra("carTId",carTId);
        activity.startActivityForResult(in,requestCode);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_type_list);
        carTId = getIntent().getStringExtra("carTId");
        initTitleView();
        topTitleView.setText("选择车型");
        arrayMap = new ArrayMap<>();
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        SourceDateList = new ArrayList<>();
        adapter = new SortAdapter(this, SourceDateList);
        sortListView = findViewById(R.id.list_view);
        searchView = findViewById(R.id.search);
        sortListView.setAdapter(adapter);
        // Must run before listView.setAdapter below, since it creates carTypeAdapter and its
        // backing list.
        initAdapter();
        closeView = findViewById(R.id.close_btn);
        rightView = findViewById(R.id.right_view);
        carTypeView = findViewById(R.id.cart_type);
        listView = findViewById(R.id.type_list);
        frameLayout = findViewById(R.id.popwindow);
        listView.setAdapter(carTypeAdapter);
        // TranslateAnimation takes fromX, toX, fromY, toY in pixels, so only the horizontal offset
        // changes, over 500 ms.
        left = new TranslateAnimation(500,0,0,0);
        right = new TranslateAnimation(0,500,0,0);
        left.setDuration(500);
        right.setDuration(500);
        // Called after both adapters exist because the response handler updates the sorted
        // adapter.
        loadServer();
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 // The position indexes filterDateList because that is the list last given to the
                 // sorted adapter, including after a search.
                 sortModel = filterDateList.get(position);
                frameLayout.setVisibility(View.VISIBLE);
                carTypeView.setText(sortModel.getName());
                List<CarSeriesResponseParam> list =    arrayMap.get(  sortModel.getUserId());
                // On a cache miss the panel is emptied first, so the previous brand's series are
                // not shown while the request runs.
                if(list == null){
                    dataList.clear();
                    carTypeAdapter.notifyDataSetChanged();
                    loadCar(sortModel.getUserId());
                }else{
                    dataList.clear();
                    dataList.addAll(list);
                    carTypeAdapter.notifyDataSetChanged();
                 }
                // Hidden during the slide-in; the end listener of the left animation shows it
                // again.
                closeView.setVisibility(View.GONE);
                carTypeView.clearAnimation();
                rightView.startAnimation(left);
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeView.setVisibility(View.GONE);
                carTypeView.clearAnimation();
                // The frame stays visible until the slide-out ends, so the panel can be seen
                // leaving.
                rightView.startAnimation(right);
            }
        });
        left.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                closeView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        right.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                frameLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Models are copied into the static list before the next screen starts, because
                // only ids and names go through its start method.
                carType = dataList.get(position);
                CarTypeItemActivity.modelList.clear();
                CarTypeItemActivity.modelList.addAll(carType.getModelList());
                CarTypeItemActivity.startCarTypeItemActivity(CarTypeListActivity.this,sortModel.getRecordId(),sortModel.getName(),carType.getRecordId(),carType.getName());
                // Finishing here means going back from the series item screen does not return to
                // this list.
                finish();
            }
        });
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every change, so the list follows each keystroke.
                filterData(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Records the page, action, text before and after the edit, and the time captured
                // in beforeTextChanged.
                LogsUtil.inputLog(CarTypeListActivity.PAGE_CODE,"选择车型","搜索车型",oldVal,s.toString(),time);
            }
        });
    }
    /**
     * Gives each row a sort letter from the first character of its name's pinyin, uppercased.
     * Pinyin "baoma" gives "B"; a pinyin that starts with anything outside A to Z, such as a
     * digit, puts the row under "#". The rows are then appended to the source list and the shown
     * list, and sorted.
     */
    private void loadData(List<SortModel> data) {
        for(SortModel sortModel: data){
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(sortModel.getName());
            // Assumes getSelling returns at least one character; substring(0, 1) throws on an
            // empty string.
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            SourceDateList.add(sortModel);
        }
        // Appends rather than replaces, so the shown list starts as every loaded brand.
        filterDateList.addAll(SourceDateList);
        // 根据a-z进行排序源数据
        Collections.sort(filterDateList, pinyinComparator);

        adapter.updateListView(filterDateList);
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        // Each series row shows only the series name.
        carTypeAdapter = new CustomBaseAdapter<CarSeriesResponseParam>(dataList,R.layout.activity_car_type_list_item) {
            @Override
            public void bindView(ViewHolder holder, CarSeriesResponseParam obj) {
                TextView textView = (TextView) holder.getView(R.id.item_txt);
                textView.setText(obj.getName());
            }
        };
    }

    /**
     * Shared by loadData, filterData and the brand click handler; the sorted adapter always shows
     * this list.
     */
    List<SortModel> filterDateList = new ArrayList<>();
    private void filterData(String filterStr) {

        filterDateList.clear();
        // An empty query restores every brand.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList.addAll(SourceDateList);
        } else {
            for (SortModel sortModel : SourceDateList) {
                String name = sortModel.getName();
                // Matches if the query appears anywhere in the name, ignoring case, or if the
                // name's pinyin starts with it. Query "ba" matches a brand whose pinyin is
                // "baoma", but "ma" matches it only if "ma" appears in the name itself.
                if (name.toUpperCase().indexOf(filterStr.toString().toUpperCase()) != -1 || characterParser.getSelling(name).toUpperCase().startsWith(filterStr.toString().toUpperCase())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // The filtered rows are re-sorted so the letter groups stay in order.
        adapter.updateListView(filterDateList);
    }

    private void loadServer(){
        showProgressDialog("正在加载车型..");
        CarBrandRequestObject requestObject = new CarBrandRequestObject();
        CarBrandRequestParam request = new CarBrandRequestParam();
        request.setCarType(carTId);
        requestObject.setParam(request);
        // Brand list request for the selected vehicle type; the progress dialog is dismissed on
        // both success and error.
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1050, new HttpTool.HttpCallBack<CarBankResponseObject>() {
            @Override
            public void onSuccess(CarBankResponseObject o) {
                dismissProgressDialog();
                List<CarBankResponseParam> recordList = o.getData();
                List<SortModel> list = new LinkedList<>();
                for(CarBankResponseParam data :recordList){
                    SortModel sortModel = new SortModel();
                    // The brand id is stored as userId; the click handler uses it as the cache key
                    // and as the series request parameter.
                    sortModel.setUserId(data.getBrandId());
                    sortModel.setName(data.getName());
                    // Record id is kept separately and passed on to the series item screen.
                    sortModel.setRecordId(data.getRecordId());
                    list.add(sortModel);
                }
                loadData(list);
            }

            @Override
            public void onError(CarBankResponseObject o) {
                dismissProgressDialog();
                // On error nothing is loaded, and the brand list stays empty.
                ToastView.show(o.getMessage());
            }
        });

    }
    /**
     * brandId is final so the response callback can use it as the cache key.
     */
    private void   loadCar(final String brandId){
        CarSeriesRequestObject requestObject = new CarSeriesRequestObject();
        CarSeriesRequestParam request = new CarSeriesRequestParam();
        request.setBrandId(brandId);
        request.setCarType(carTId);
        requestObject.setParam(request);
        showProgressDialog("正在加载..");
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1051, new HttpTool.HttpCallBack<CarSeriesResponseObject>() {
            @Override
            public void onSuccess(CarSeriesResponseObject o) {
                dismissProgressDialog();
                List<CarSeriesResponseParam> recordList = o.getData();
                dataList.clear();
                dataList.addAll(recordList);
                // Caches the response list itself; dataList holds its own copy of the items.
                arrayMap.put(brandId,recordList);
                carTypeAdapter.notifyDataSetChanged();
            }
            @Override
            public void onError(CarSeriesResponseObject o) {
                dismissProgressDialog();
                // A failed request leaves no cache entry, so tapping the brand again retries.
                ToastView.show(o.getMessage());
            }
        });

    }
    @Override
    protected void onStart() {
        super.onStart();
        // Opens the page log on every start; onStop closes and submits it, so each visible period
        // is logged once.
        logEntity= LogsUtil.createPageLog(CarTypeListActivity.PAGE_CODE,PAGE_TITLE,"SELECT_CAR_INFO");
    }

    @Override
    protected void onStop() {
        super.onStop();
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }
}
