/*
 * Shows a registration form for current and previous employment, fills it from any stored record
 * for the key passed as the first argument, gathers choices from other screens and writes
 * everything back to the local database. While the view is first built, it reads one WorkInfo
 * record and a list of HistoryDept records through short-lived DBManager instances. The first
 * history record fills the fixed former-employer fields and each later one becomes a removable
 * row. Taps on the bars start picker or image-list activities with request codes, and
 * onActivityResult sends each result back to its field by that code, treating codes below 1000 as
 * row positions. Tapping next checks the fields, saves both tables and then tells the host
 * activity through the interaction listener.
 */
package com.evlavik.carhome.ui.reg;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.baidu.BaiduLocationInfo;
import com.evlavik.carhome.baidu.BaiduLocationTool;
import com.evlavik.carhome.db.DBManager;
import com.evlavik.carhome.db.base.HistoryDept;
import com.evlavik.carhome.db.base.WorkInfo;
import com.evlavik.carhome.db.manager.HistoryDeptManager;
import com.evlavik.carhome.db.manager.WorkInfoManager;
import com.evlavik.carhome.ui.dfim.CityAreaActivity;
import com.evlavik.carhome.ui.dfim.CompanyListActivity;
import com.evlavik.carhome.widget.ToastView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link RegTab2Fragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link RegTab2Fragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RegTab2Fragment extends Fragment implements View.OnClickListener{
    /**
     * Bundle keys for the arguments written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * mParam1 is the key for every query, delete and insert here, and is stored as the username on
     * saved records.
     */
    private String mParam1;
    private String mParam2;
    /**
     * The root view is cached so that a second onCreateView call returns the same tree, keeping
     * typed text and added rows instead of inflating and loading from the database again.
     */
    private View view;

    private EditText jobNameView;
    private EditText workNameView;
    private EditText workAddressView;
    private EditText workTelView;
    private EditText workMonthView;
    private EditText oldWorkNameView;
    private EditText oldWorkAddressView;
    private EditText homeAddressView;
    private TextView bookNameView;
    private TextView oldBookView;
    private Button addBtn;
    private Button nextBtn;
    private TextView gsNameView;
    private TextView liveAreaView;
    private LinearLayout liveAreaBar;
    private TextView areaView;
    private LinearLayout bookBar;
    private LinearLayout oldBookBar;
    private LinearLayout areaBar;
    private LinearLayout gsBar;
    private LinearLayout workList;
    /**
     * cityId and areaId come from the stored record or a 1002 result; areaId must be non-empty
     * before saveDB will write anything.
     */
    private String cityId;
    /**
     * City code from the application's location info. While it is empty the company picker will
     * not open.
     */
    private String cityCode;
    private String areaId;
    private String areaName;
    /**
     * companyId is the first field saveDB requires. It is set from the stored record or a 1001
     * result.
     */
    private String companyId;
    private String companyName;
    /**
     * Living-area selection, filled from the stored record or a 1005 result; liveAreaId is
     * required on save.
     */
    private String liveCityId;
    private String liveAreaId;
    private String liveAreaName;

    /**
     * Image entries for the current and the fixed former employer. They are split from a
     * comma-joined stored string on load, handed to BookListActivity, refilled in place from its
     * result and joined with commas again on save.
     */
    private ArrayList<String> bookList = new ArrayList<>();
    private ArrayList<String> oldBookList = new ArrayList<>();
    /**
     * Parallel lists for the added rows: position i in itemViewList is a row's view and position i
     * in itemBookList is that row's image list. Both stay null until the first row is created, and
     * every add or remove touches both so the positions keep matching.
     */
    private LinkedList<View> itemViewList;
    private LinkedList<ArrayList<String>> itemBookList;


    private OnFragmentInteractionListener mListener;


    private BaiduLocationTool baiduLocationTool;
    /**
     * Null when no stored record was found. saveDB then inserts a new record; otherwise it updates
     * this object.
     */
    private WorkInfo workInfo;

    public RegTab2Fragment() {
        // Required empty public constructor
    }
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RegTab2Fragment.
     */
    public static RegTab2Fragment newInstance(String param1, String param2) {
        // Arguments go through a Bundle so the system can restore them when it recreates the
        // fragment with the empty constructor.
        RegTab2Fragment fragment = new RegTab2Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mParam1 stays null and that null becomes the key for every later
        // query and save.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if(view == null) {
            view = inflater.inflate(R.layout.fragment_reg_tab2, null);
            initView();
            // Location is started only when the application holds no city code yet.
            cityCode = CustomApplication.getLocationInfo().getCityCode();
            if(TextUtils.isEmpty(cityCode)) {
                location();
            }
        }else{
            // A view that still has a parent cannot be returned for attachment again, so the
            // cached tree is detached from its old container first.
            ViewGroup viewGrop = (ViewGroup) view.getParent();
            if(viewGrop!=null)
                viewGrop.removeView(view);
        }
        return view;
    }

    private void initView(){
        gsBar = view.findViewById(R.id.gs_bar);
        gsNameView = view.findViewById(R.id.gs_name);
        workNameView = view.findViewById(R.id.work_name);
        areaBar = view.findViewById(R.id.area_bar);
        areaView = view.findViewById(R.id.area_name);
        workAddressView = view.findViewById(R.id.work_address);
        jobNameView = view.findViewById(R.id.job_name);
        workMonthView = view.findViewById(R.id.work_month);
        workTelView = view.findViewById(R.id.work_tel);
        bookBar = view.findViewById(R.id.book_bar);
        bookNameView = view.findViewById(R.id.book_name);
        homeAddressView = view.findViewById(R.id.home_address);
        addBtn = view.findViewById(R.id.add_btn);
        oldWorkNameView = view.findViewById(R.id.old_work_name);
        oldWorkAddressView = view.findViewById(R.id.old_work_address);
        oldBookBar = view.findViewById(R.id.old_work_book_bar);
        oldBookView = view.findViewById(R.id.old_book);
        workList = view.findViewById(R.id.work_list);
        nextBtn = view.findViewById(R.id.next_btn);
        liveAreaBar = view.findViewById(R.id.live_area_bar);
        liveAreaView = view.findViewById(R.id.live_area);

        // Every fixed bar and button sends its clicks to the single onClick switch below.
        nextBtn.setOnClickListener(this);
        addBtn.setOnClickListener(this);
        gsBar.setOnClickListener(this);
        areaBar.setOnClickListener(this);
        bookBar.setOnClickListener(this);
        oldBookBar.setOnClickListener(this);
        liveAreaBar.setOnClickListener(this);

        // Both loaders run after all views are bound, because they write straight into those
        // views.
        loadDBWork();
        loadDeptInfo();
    }

    private void loadDBWork(){
        // Each loader opens its own DBManager and closes it right after the query, so the database
        // is not held while the form is shown.
        DBManager dbManager = new DBManager(getContext());
        WorkInfoManager workInfoManager = new WorkInfoManager(dbManager);
        workInfo = workInfoManager.query(mParam1);
        dbManager.closeDB();
        if(workInfo!=null){
            companyId = workInfo.getCompanyId();
            companyName = workInfo.getCompanyName();
            gsNameView.setText(companyName);
            workNameView.setText(workInfo.getWorkName());
            areaId = workInfo.getAreaId();
            cityId = workInfo.getCityId();
            areaView.setText(workInfo.getAreaName());
            areaName = workInfo.getAreaName();
            workAddressView.setText(workInfo.getWorkAddress());
            jobNameView.setText(workInfo.getJob());
            // The stored work life is numeric and is turned into text by string concatenation,
            // e.g. 12 becomes "12".
            workMonthView.setText(workInfo.getWorkLife()+"");
            workTelView.setText(workInfo.getWorkTel());
            liveAreaId  = workInfo.getLiveAreaId();
            liveCityId  = workInfo.getLiveCityId();
            liveAreaName  = workInfo.getLiveAreaName();
            liveAreaView.setText(liveAreaName);

            String img = workInfo.getBookImg();
            homeAddressView.setText(workInfo.getAddress());
            // The marker text and list are filled only for a non-empty stored string. For example
            // "a.jpg,b.jpg" splits into two entries, and String.split drops trailing empty pieces.
            if(!TextUtils.isEmpty(img)){
                bookNameView.setText("已添加");
                String[] imgs = img.split(",");
                for(String str : imgs){
                    bookList.add(str);
                }
            }
        }
    }

    private void loadDeptInfo(){
        DBManager dbManager = new DBManager(getContext());
        HistoryDeptManager historyDeptManager = new HistoryDeptManager(dbManager);
        List<HistoryDept> list =  historyDeptManager.queryList(mParam1);
        dbManager.closeDB();
        // With three stored records, the first fills the fixed fields and the other two become
        // rows, in the order queryList returns them.
        if(!list.isEmpty()){
            HistoryDept deptInfo = list.get(0);
            oldWorkNameView.setText(deptInfo.getDeptName());
            oldWorkAddressView.setText(deptInfo.getDeptAddress());
            String img = deptInfo.getBookImg();
            if(!TextUtils.isEmpty(img)){
                oldBookView.setText("已添加");
                String[] imgs = img.split(",");
                for(String str : imgs){
                    oldBookList.add(str);
                }
            }

            for(int i =1; i < list.size(); i++){
                HistoryDept item = list.get(i);
                // The lists are created lazily here, just as in addWorkView, whichever path adds
                // the first row.
                if(itemViewList==null){
                    itemViewList = new LinkedList<>();
                    itemBookList = new LinkedList<>();
                }
                final View workView = View.inflate(getContext(), R.layout.fragment_reg_tab2_item,null);
                EditText itemNameView = workView.findViewById(R.id.job_name);
                EditText itemAddressView = workView.findViewById(R.id.job_address);
                TextView itemBookView = workView.findViewById(R.id.zs_value);
                LinearLayout itemBookBar = workView.findViewById(R.id.zs_bar);
                itemNameView.setText(item.getDeptName());
                itemAddressView.setText(item.getDeptAddress());
                Button itemDelBtn = workView.findViewById(R.id.del_btn);
                // The view is added here and its image list further down, but both happen in the
                // same loop pass, so the lists match before any listener can run.
                itemViewList.add(workView);
                itemDelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is looked up at click time rather than captured, because
                        // earlier deletions shift it. With rows A, B and C, deleting A moves C
                        // from 2 to 1.
                        int index = itemViewList.indexOf(workView);
                        workList.removeView(workView);
                        itemBookList.remove(index);
                        itemViewList.remove(index);
                    }
                });
                itemBookBar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemBookBarListener(workView);
                    }
                });
                // Rows without images still get an empty list, so that every view has an image
                // list at the same position.
                ArrayList<String> workBookList = new ArrayList<>();
                String bookImg = item.getBookImg();
                if(!TextUtils.isEmpty(bookImg)){
                    itemBookView.setText("已添加");
                    String[] imgs = bookImg.split(",");
                    for(String str : imgs){
                        workBookList.add(str);
                    }
                }
                itemBookList.add(workBookList);
                workList.addView(workView);
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Request codes 1001 to 1005 tell onActivityResult which fixed field the returned data
        // fills.
        switch (v.getId()){
            case R.id.book_bar:
                BookListActivity.startBookListActivity(this,bookList,1003,(String) CustomApplication.getDataIndex().get("DFIM_IMG"));
                break;
            case R.id.old_work_book_bar:
                BookListActivity.startBookListActivity(this,oldBookList,1004,(String) CustomApplication.getDataIndex().get("DFIM_IMG"));
                break;
            case R.id.area_bar:
                CityAreaActivity.startCityAreaActivity(this,1002,0);
                break;
            case R.id.live_area_bar:
                CityAreaActivity.startCityAreaActivity(this,1005,0);
                break;
            case R.id.gs_bar:
                // The company picker needs a city code. If there is none, the user gets a prompt,
                // location is started again, and the picker opens only on a later tap once a fix
                // has set cityCode.
                if(TextUtils.isEmpty(cityCode)){
                    ToastView.show("请开启定位权限再试..");
                    location();
                    return;
                }
                CompanyListActivity.startCompanyListActivity(this,1001);
                break;
            case R.id.add_btn:
                addWorkView();
                break;
            case R.id.next_btn:
                saveDB();
                break;
        }
    }
    /**
     * 新增工作经历
     */
    private void addWorkView(){
        // Creates the parallel lists on first use when no row came from the database.
        if(itemViewList==null){
            itemViewList = new LinkedList<>();
            itemBookList = new LinkedList<>();
        }
        final View workView = View.inflate(getContext(), R.layout.fragment_reg_tab2_item,null);
        LinearLayout bookBar = workView.findViewById(R.id.zs_bar);
        Button delBtn = workView.findViewById(R.id.del_btn);
        itemViewList.add(workView);
        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = itemViewList.indexOf(workView);
                workList.removeView(workView);
                itemBookList.remove(index);
                itemViewList.remove(index);
            }
        });
        bookBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemBookBarListener(workView);
            }
        });
        // The new row's empty image list goes in at the same position as its view, keeping the two
        // lists parallel.
        itemBookList.add(new ArrayList<String>());
        workList.addView(workView);
    }

    private void itemBookBarListener(View view){
        // The row's current position serves as the request code, so onActivityResult can find the
        // row again by treating any code below 1000 as a position.
        int index = itemViewList.indexOf(view);
        ArrayList<String> bookList = itemBookList.get(index);
        BookListActivity.startBookListActivity(this,bookList,index,(String)CustomApplication.getDataIndex().get("DFIM_IMG"));

    }

    /**
     * saveDB calls this with null after a successful save; the host gets no other signal from this
     * fragment.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, or attaching throws at once, before any
        // view is built.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that no callback reaches an activity the fragment has left.
        mListener = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves all fields and lists unchanged.
        if(resultCode!= Activity.RESULT_OK){
            return;
        }
        // The row's own list is cleared and refilled in place, so the row keeps the same list
        // object. The marker shows whether any image remains afterwards.
        if(requestCode<1000){ //工作经历条目的图片，requestCode为条目下标
            View view = itemViewList.get(requestCode);
            TextView zsValue = view.findViewById(R.id.zs_value);
            itemBookList.get(requestCode).clear();
            itemBookList.get(requestCode).addAll(data.getStringArrayListExtra("list"));
            if(!itemBookList.get(requestCode).isEmpty()){
                zsValue.setText("已添加");
            }else{
                zsValue.setText("");
            }
            return;
        }
        // Codes 1001 and 1002 set the company and work-area selections, 1003 and 1004 replace the
        // fixed image lists, and 1005 sets the living area.
        switch (requestCode){
            case  1001:
                companyId = data.getStringExtra("id");
                companyName  = data.getStringExtra("name");
                gsNameView.setText(companyName);
                break;
            case 1002:
                cityId = data.getStringExtra("city_id");
                areaId = data.getStringExtra("area_id");
                areaName = data.getStringExtra("name");
                areaView.setText(areaName);
                break;
            case 1003:
                // The list is refilled rather than reassigned, so the next BookListActivity launch
                // passes the updated contents.
                bookList.clear();
                bookList.addAll(data.getStringArrayListExtra("list"));
                if(!bookList.isEmpty()){
                    bookNameView.setText("已添加");
                }else {
                    bookNameView.setText("");
                }
                break;
            case 1004:
                oldBookList.clear();
                oldBookList.addAll(data.getStringArrayListExtra("list"));
                if(!oldBookList.isEmpty()){
                    oldBookView.setText("已添加");
                }else {
                    oldBookView.setText("");
                }
                break;
            case 1005:
                liveCityId = data.getStringExtra("city_id");
                liveAreaId = data.getStringExtra("area_id");
                liveAreaName = data.getStringExtra("name");
                liveAreaView.setText(liveAreaName);
                break;
        }
    }


    private void location(){
        // Location permissions are requested at run time from API 23 on; below that the code
        // starts location directly.
        if (Build.VERSION.SDK_INT >= 23) {
            checkPermission();
        }else{
            startLocation();
        }
    }

    @TargetApi(23)
    private void checkPermission() {
        // Both fine and coarse permissions are checked. If either is missing, both are requested
        // with code 1001, which is reported to onRequestPermissionsResult and not to
        // onActivityResult.
        int result =  getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        int result2 =  getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (result!= PackageManager.PERMISSION_GRANTED
            || result2!= PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION},1001);
        } else {
            startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode==1001){
            // grantResults is empty when the permission request is interrupted
            if(grantResults.length > 1 && grantResults[1]==PackageManager.PERMISSION_GRANTED){
                startLocation();
            }else{
                ToastView.show("请定位开启权限，否则可能无法使用功能");
            }
        }
    }

    private void startLocation(){
        // Each call builds a new tool. The callback reads the application-wide location info
        // rather than an argument and copies its city code, which lets the company picker open
        // afterwards.
        baiduLocationTool = BaiduLocationTool.newInstance();
        baiduLocationTool.startLocation(new BaiduLocationTool.LocationListener() {
            @Override
            public void onReceiveLocation() {
                BaiduLocationInfo info = CustomApplication.getLocationInfo();
                cityCode = info.getCityCode();
            }
        });
    }

    private void saveDB(){
        // The local companyName shadows the field and is read from the displayed text, as is the
        // area name, so the saved names are whatever the screen shows.
        String workName = workNameView.getText().toString();
        String workAddress = workAddressView.getText().toString();
        String job = jobNameView.getText().toString();
        String jobMonth= workMonthView.getText().toString();
        String workTel = workTelView.getText().toString();
        String home =homeAddressView.getText().toString();
        String companyName =  gsNameView.getText().toString();
        String area = areaView.getText().toString();

        // Fields are checked in screen order. The first failure shows a prompt and returns before
        // the database is opened, so nothing is written.
        if (TextUtils.isEmpty(companyId)) {
            ToastView.show("请选择挂靠公司");
            return;
        }
        if (TextUtils.isEmpty(workName)) {
            ToastView.show("请输入现工作单位");
            return;
        }
        if (TextUtils.isEmpty(areaId)) {
            ToastView.show("请选择工作单位地区");
            return;
        }
        if (TextUtils.isEmpty(workAddress)) {
            ToastView.show("请输入工作单位地址");
            return;
        }
        if (TextUtils.isEmpty(job)) {
            ToastView.show("请输入目前职位");
            return;
        }
        if (TextUtils.isEmpty(jobMonth)) {
            ToastView.show("请输入工作年限");
            return;
        }
        // "12" parses to 12. Text like "1.5", or a number beyond int range, throws
        // NumberFormatException and gets the same prompt as an empty field.
        int workLife;
        try {
            workLife = Integer.parseInt(jobMonth);
        } catch (NumberFormatException e) {
            ToastView.show("请输入工作年限");
            return;
        }
        if (TextUtils.isEmpty(workTel)) {
            ToastView.show("请输入单位电话");
            return;
        }
        if (TextUtils.isEmpty(liveAreaId)) {
            ToastView.show("请选择居住地址区域");
            return;
        }
        if (TextUtils.isEmpty(home)) {
            ToastView.show("请输入居住地址");
            return;
        }
        // The database is opened only after every check has passed, and is closed just before the
        // host is notified.
        DBManager dbManager = new DBManager(getContext());
        WorkInfoManager workInfoManager = new WorkInfoManager(dbManager);
        // A null workInfo means no record was loaded or saved in this view, so a new one is
        // inserted and kept; later saves update it instead.
        if(workInfo==null){
            workInfo = new WorkInfo();
            workInfo.setUsername(mParam1);
            workInfo.setCompanyName(companyName);
            workInfo.setCompanyId(companyId);
            workInfo.setWorkName(workName);
            workInfo.setCityId(cityId);
            workInfo.setAreaId(areaId);
            workInfo.setAreaName(area);
            workInfo.setWorkAddress(workAddress);
            workInfo.setJob(job);
            workInfo.setWorkLife(workLife);
            workInfo.setWorkTel(workTel);
            workInfo.setAddress(home);
            workInfo.setLiveCityId(liveCityId);
            workInfo.setLiveAreaId(liveAreaId);
            workInfo.setLiveAreaName(liveAreaName);

            // Entries are joined with commas and no trailing separator, e.g. ["a","b","c"] becomes
            // "a,b,c". This is the format the loaders split.
            if(!bookList.isEmpty()){
                StringBuilder builder = new StringBuilder();
                for(int i =0; i < bookList.size(); i++){
                    builder.append(bookList.get(i));
                    if(i<bookList.size()-1){
                        builder.append(",");
                    }
                }
                workInfo.setBookImg(builder.toString());
            }
            workInfoManager.add(workInfo);
        }else{
            workInfo.setUsername(mParam1);
            workInfo.setCompanyName(companyName);
            workInfo.setCompanyId(companyId);
            workInfo.setWorkName(workName);
            workInfo.setCityId(cityId);
            workInfo.setAreaId(areaId);
            workInfo.setAreaName(area);
            workInfo.setWorkAddress(workAddress);
            workInfo.setJob(job);
            workInfo.setWorkLife(workLife);
            workInfo.setWorkTel(workTel);
            workInfo.setAddress(home);
            workInfo.setLiveCityId(liveCityId);
            workInfo.setLiveAreaId(liveAreaId);
            workInfo.setLiveAreaName(liveAreaName);

            if(!bookList.isEmpty()){
                StringBuilder builder = new StringBuilder();
                for(int i =0; i < bookList.size(); i++){
                    builder.append(bookList.get(i));
                    if(i<bookList.size()-1){
                        builder.append(",");
                    }
                }
                workInfo.setBookImg(builder.toString());
            }else{
                // Unlike an insert, an update clears the stored image string when the list is
                // empty, so removing every image is saved too.
                workInfo.setBookImg(null);
            }
            workInfoManager.update(workInfo);
        }



        // The fixed former-employer entry is saved only when its name is non-empty; its address
        // may be blank.
        String oldName = oldWorkNameView.getText().toString();
        String oldAddress = oldWorkAddressView.getText().toString();

        // History is replaced as a whole: every record for the key is deleted, then the fixed
        // entry and then each row are added in screen order.
        HistoryDeptManager historyDeptManager = new HistoryDeptManager(dbManager);
        historyDeptManager.delete(mParam1);
        if(!TextUtils.isEmpty(oldName)){
            HistoryDept historyDept = new HistoryDept();
            historyDept.setUsername(mParam1);
            historyDept.setDeptName(oldName);
            historyDept.setDeptAddress(oldAddress);
            if(!oldBookList.isEmpty()){
                StringBuilder builder = new StringBuilder();
                for(int i = 0; i< oldBookList.size();i++){
                    builder.append(oldBookList.get(i));
                    if(i<oldBookList.size()-1){
                        builder.append(",");
                    }
                }
                historyDept.setBookImg(builder.toString());
            }
            historyDeptManager.add(historyDept);
        }
        // The list is null when no row was ever created, so there is nothing more to save.
        if(itemViewList!=null){
            for(int i =0; i<itemViewList.size(); i++){
                View item = itemViewList.get(i);
                EditText itemName = item.findViewById(R.id.job_name);
                EditText itemAddress = item.findViewById(R.id.job_address);

                String name = itemName.getText().toString();
                String address = itemAddress.getText().toString();
                // The i-th image list belongs to the i-th row view because the two lists are
                // parallel. Rows with an empty name are skipped, along with their images.
                ArrayList<String> bookList = itemBookList.get(i);
                if(!TextUtils.isEmpty(name)){
                    HistoryDept historyDept = new HistoryDept();
                    historyDept.setUsername(mParam1);
                    historyDept.setDeptName(name);
                    historyDept.setDeptAddress(address);
                    if(!bookList.isEmpty()){
                        StringBuilder builder = new StringBuilder();
                        for(int j = 0; j< bookList.size();j++){
                            builder.append(bookList.get(j));
                            if(j<bookList.size()-1){
                                builder.append(",");
                            }
                        }
                        historyDept.setBookImg(builder.toString());
                    }
                    historyDeptManager.add(historyDept);
                }
            }
        }
        // The database is closed before the host is called back.
        dbManager.closeDB();
        // The null uri carries no data; the call only tells the host that saving finished.
        onButtonPressed(null);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called by onButtonPressed; saveDB currently passes null.
         */
        void onFragmentInteraction(Uri uri);

    }
}
