/*
 * Lets the user pick a city, or a city and one of its areas, and hands the choice back to the
 * caller through setResult. onCreate wires two lists: a pinyin-sorted, searchable city list, and a
 * sliding panel that lists the areas of the tapped city. Loading starts in location(), which asks
 * for location permission on Android 6.0 and later, waits for a Baidu location fix if no city code
 * is cached, then posts to URL_1049. The reply fills SourceDateList, the shown filterDateList and
 * arrayMap of areas per city. The "selectCity" extra decides whether a city tap finishes at once
 * or opens the area panel.
 */
package com.evlavik.carhome.ui.dfim;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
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
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.adapter.CustomBaseAdapter;
import com.evlavik.carhome.baidu.BaiduLocationInfo;
import com.evlavik.carhome.baidu.BaiduLocationTool;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.carhome.widget.listview.CharacterParser;
import com.evlavik.carhome.widget.listview.PinyinComparator;
import com.evlavik.carhome.widget.listview.SortAdapter;
import com.evlavik.carhome.widget.listview.SortModel;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.province.AreaResponseParam;
import com.evlavik.model.response.province.CityResponseObject;
import com.evlavik.model.response.province.CityResponseParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class CityAreaActivity extends BaseActivity {
    public final static String PAGE_CODE="CITY_SELECTOR";
    public final static String PAGE_TITLE="城市选择";
    /**
     * The value sent back is the "provinceId,cityId" key built in loadServer, not a bare city id.
     */
    public final static String CITY_ID="city_id";   //城市ID
    public final static String AREA_ID="area_id";   //地区ID
    /**
     * Holds "province-city" when only a city is chosen, or "province-city-area" when an area is
     * chosen.
     */
    public final static String NAME="name";         //城市或地区名字
    /**
     * Also the mode used when the "selectCity" extra is absent, because onCreate reads it with a
     * default of 0.
     */
    public final static int SELECT_AREA=0;  //地区

    public final static int SELECT_CITY=1;  //城市

    private ListView sortListView;
    private EditText searchView;
    /**
     * The city tapped last; the area list's click listener reads it, so an area can only be
     * returned after a city tap has set it.
     */
    private SortModel sortModel;

    /**
     * Areas of the tapped city, backing carTypeAdapter; cleared and refilled on every city tap.
     */
    private ArrayList<AreaResponseParam> dataList;
    //适配器
    private CustomBaseAdapter<AreaResponseParam> carTypeAdapter;

    private TextView carTypeView;
    private TextView closeView;
    private ListView listView;
    private LinearLayout rightView;

    private CharacterParser characterParser;
    /**
     * Every city loaded from the server, never filtered; filterData rebuilds the shown list from
     * it.
     */
    private ArrayList<SortModel> SourceDateList;
    //排列规则
    private PinyinComparator pinyinComparator;
    private SortAdapter adapter;
    /**
     * The list the city ListView actually shows, so click positions index into it rather than into
     * SourceDateList.
     */
    List<SortModel> filterDateList = new ArrayList<SortModel>();

    private TranslateAnimation right;
    private TranslateAnimation left;
    /**
     * Maps each "provinceId,cityId" key to that city's area list, filled in loadServer and read on
     * a city tap.
     */
    private ArrayMap<String,List<AreaResponseParam>> arrayMap;
    private int selectCity=0;

    private BaiduLocationTool baiduLocationTool;
    private CarHomeLogEntity logEntity;

    private FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_area);
        // Decides the mode; SELECT_CITY returns on a city tap, and any other value opens the area
        // panel.
        selectCity=getIntent().getIntExtra("selectCity",0);
        initTitleView();
        topTitleView.setText("城市区域");
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparator();
        SourceDateList = new ArrayList<>();

        adapter = new SortAdapter(this, SourceDateList);
        sortListView = (ListView) findViewById(R.id.list_view);
        searchView = (EditText) findViewById(R.id.search);
        sortListView.setAdapter(adapter);
        initAdapter();
        closeView = (TextView) findViewById(R.id.close_btn);
        rightView = (LinearLayout) findViewById(R.id.right_view);
        carTypeView = (TextView) findViewById(R.id.cart_type);
        listView = (ListView) findViewById(R.id.type_list);
        frameLayout = (FrameLayout) this.findViewById(R.id.popwindow);
        listView.setAdapter(carTypeAdapter);



        // The deltas are in pixels: left slides the panel in from 500 px to the right of its
        // place, and right slides it 500 px out, each over 500 ms.
        left = new TranslateAnimation(500, 0, 0, 0);
        right = new TranslateAnimation(0, 500, 0, 0);
        left.setDuration(500);
        right.setDuration(500);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long lon) {
                // Valid because loadData and filterData both hand filterDateList to the adapter.
                sortModel = filterDateList.get(position);
                if(selectCity==SELECT_CITY){
                    Intent intent = new Intent();
                    intent.putExtra(CITY_ID,sortModel.getUserId());
                    intent.putExtra(NAME,sortModel.getLoginName()+"-"+sortModel.getName());
                    setResult(RESULT_OK,intent);
                    finish();
                }else{
                    // Cleared first so areas of the previously tapped city don't stay in the
                    // panel.
                    dataList.clear();
                    List<AreaResponseParam> list = arrayMap.get(sortModel.getUserId());
                    dataList.addAll(list);
                    carTypeAdapter.notifyDataSetChanged();
                    frameLayout.setVisibility(View.VISIBLE);
                    carTypeView.setText(sortModel.getName());
                    // The close button stays hidden while the panel slides in and only reappears
                    // in left's onAnimationEnd, so it can't be tapped mid-slide.
                    closeView.setVisibility(View.GONE);
                    carTypeView.clearAnimation();
                    rightView.startAnimation(left);
                }


            }
        });

        closeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                closeView.setVisibility(View.GONE);
                carTypeView.clearAnimation();
                // The panel stays visible during the slide out; right's onAnimationEnd hides
                // frameLayout once it has left the screen.
                rightView.startAnimation(right);
            }
        });

        left.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                closeView.setVisibility(View.VISIBLE);
            }
        });

        right.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                frameLayout.setVisibility(View.GONE);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                AreaResponseParam param = dataList.get(position);
                Intent intent = new Intent();
                // Uses the city from the preceding tap together with the area tapped in the panel.
                intent.putExtra(CITY_ID,sortModel.getUserId());
                intent.putExtra(AREA_ID,param.getAreaId());
                intent.putExtra(NAME,sortModel.getLoginName()+"-"+sortModel.getName()+"-"+param.getAreaName());
                setResult(RESULT_OK,intent);
                finish();
            }
        });



        /**
         * 根据输入框输入值的改变来过滤搜索
         */
        searchView.addTextChangedListener(new TextWatcher() {



            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表

                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Runs last because the network reply writes into the adapters and lists created above.
        location();
    }


    private void loadData(List<SortModel> modelList) {
        for (SortModel sortModel : modelList) {
            // The first letter of the name's pinyin picks the index group; anything outside A to Z
            // goes under "#".
            String pinyin = characterParser.getSelling(sortModel.getName());
            String sortString = pinyin.substring(0, 1).toUpperCase();

            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            SourceDateList.add(sortModel);
        }
        // Everything is shown at first, then sorted with PinyinComparator before the adapter gets
        // it.
        filterDateList.addAll(SourceDateList);
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);

    }

    private  void initAdapter(){
        dataList = new ArrayList<>();
        carTypeAdapter = new CustomBaseAdapter<AreaResponseParam>(dataList,R.layout.activity_car_type_list_item) {
            @Override
            public void bindView(ViewHolder holder, AreaResponseParam obj) {
                TextView textView = holder.getView(R.id.item_txt);
                textView.setText(obj.getAreaName());
            }
        };
    }


    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void filterData(String filterStr) {

        // Always rebuilds from SourceDateList, so deleting characters widens the result again.
        filterDateList.clear();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList.addAll(SourceDateList);
        } else {
            for (SortModel sortModel : SourceDateList) {
                String name = sortModel.getName();
                // A city is kept if its name contains the text, ignoring case, or its pinyin
                // starts with it; for example, typing "b" keeps a city named "Ab" through the name
                // test alone.
                if (name.toUpperCase().indexOf(
                        filterStr.toString().toUpperCase()) == -1
                        && !characterParser.getSelling(name).toUpperCase()
                        .startsWith(filterStr.toString().toUpperCase())) {
                    continue;
                }
                filterDateList.add(sortModel);
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
    }

    /**
     * The mode is passed as the "selectCity" extra that onCreate reads; the result arrives in the
     * caller's onActivityResult with requestCode.
     */
    public static void startCityAreaActivity(Activity activity, int requestCode,int selectCity) {
        Intent intent = new Intent(activity, CityAreaActivity.class);
        intent.putExtra("selectCity",selectCity);
        activity.startActivityForResult(intent, requestCode);

    }

    /**
     * Same as the Activity version, but the result is delivered to the fragment.
     */
    public static void startCityAreaActivity(Fragment fragment, int requestCode,int selectCity) {
        Intent intent = new Intent(fragment.getActivity(), CityAreaActivity.class);
        intent.putExtra("selectCity",selectCity);
        fragment.startActivityForResult(intent, requestCode);

    }

    private void location() {
        // Runtime permission checks exist from API 23 (Android 6.0); older versions grant at
        // install, so location starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission();
        } else {
            startLocation();
        }
    }

    @TargetApi(value = 23)
    private void checkPermission() {
        int fineLocationPermission = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocationPermission = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Asks for both permissions if either is missing; 1001 is the request code matched in
        // onRequestPermissionsResult.
        if (fineLocationPermission != PackageManager.PERMISSION_GRANTED || coarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 1001);
        } else {
            startLocation();
        }

    }

    private void startLocation() {

        // A city code already held by the application lets the server call run at once; otherwise
        // the city list waits for a location fix.
        BaiduLocationInfo baiduLocationInfo =CustomApplication.getLocationInfo();
        String cityCode = baiduLocationInfo.getCityCode();
        if(TextUtils.isEmpty(cityCode)){
            baiduLocationTool = BaiduLocationTool.newInstance();
            baiduLocationTool.startLocation(new BaiduLocationTool.LocationListener() {
                @Override
                public void onReceiveLocation() {
                    loadServer();
                }
            });
        }else{
            loadServer();
        }
    }
    private void loadServer(){
        showProgressDialog("正在加载城市..");
        RequestBaseObject requestObject = new RequestBaseObject();

        HttpTool.getInstance().post(requestObject, URLConfig.URL_1049, new HttpTool.HttpCallBack<CityResponseObject>() {
            @Override
            public void onSuccess(CityResponseObject info) {

                dismissProgressDialog();
                List<CityResponseParam> recordList = info.getData();
                List<SortModel> list = new LinkedList<>();
                arrayMap = new ArrayMap<>();
                for(CityResponseParam cityResponseParam:recordList){
                    SortModel sortModel = new SortModel();
                    // Province and city ids are joined so the key stays unique across provinces;
                    // it links the SortModel to its areas in arrayMap.
                    String id = cityResponseParam.getProvinceId()+","+cityResponseParam.getCityId();
                    sortModel.setUserId(id);
                    sortModel.setName(cityResponseParam.getCityName());
                    sortModel.setLoginName(cityResponseParam.getProvinceName());
                    arrayMap.put(id,cityResponseParam.getLstArea());
                    list.add(sortModel);
                }
                // Assigns sort letters, fills both lists and refreshes the city list.
                loadData(list);
            }

            @Override
            public void onError(CityResponseObject info) {
                dismissProgressDialog();
                ToastView.show(info.getMessage());
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode==1001){
            // Only the second result, the one for ACCESS_COARSE_LOCATION, decides; with fewer than
            // two results it counts as denied.
            int grantResult = grantResults.length > 1 ? grantResults[1] : PackageManager.PERMISSION_DENIED;
            if(grantResult== PackageManager.PERMISSION_GRANTED) {
                startLocation();
            }else{
               ToastView.show("请定位开启权限，否则可能无法使用功能");
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each visit gets a fresh page-log entry, which onStop closes.
        logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE,"CUSTOMER_INFO");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stamps the end time on the entry made by the matching onStart and submits it.
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }
}
