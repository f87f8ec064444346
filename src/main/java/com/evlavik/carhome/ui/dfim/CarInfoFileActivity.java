/*
 * Shows a vehicle's archive categories, each holding image strings, and lets the user attach
 * photos that are compressed, uploaded to OSS and written back to the entry they came from.
 * Entries come from a bundled JSON asset merged with cloud images fetched through the presenter
 * (pageType 2), or from a list passed in the intent (pageType 3 and 19). Each image is kept as a
 * "url|lat|lng|address" string in the entry's imageStr list; the adapter receives these lists and
 * onClick splits them back into UploadParam objects. recordList is the shared state: mvpData fills
 * it, and picker results, uploads and EventBus selections overwrite single entries by index. The
 * presenter reports back through mvpData, keyed by an action string.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.baidu.BaiduLocationInfo;
import com.evlavik.carhome.oss.OSSFileBean;
import com.evlavik.carhome.oss.OSSFileResultBean;
import com.evlavik.carhome.oss.OSSUploadFile;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.tools.Utils;
import com.evlavik.carhome.ui.mvp.event.CloudFileEvent;
import com.evlavik.carhome.ui.mvp.model.DirectorResponseObjectData;
import com.evlavik.carhome.ui.mvp.presenter.ProductInfoFilePresenter;
import com.evlavik.carhome.ui.mvp.view.VisitTaskItemView;
import com.evlavik.carhome.ui.mvp.view.adapter.CarInfoFileRecyclerViewAdapter;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.report.UploadParam;
import com.evlavik.model.response.difm.CloudBaseContent;
import com.evlavik.model.response.difm.ProductInfoFileResponseObject;
import com.evlavik.model.response.difm.ProductInfoFileResponseParam;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.OnCompressListener;

/**
 * 车辆信息归档（车辆归档）
 */
public class CarInfoFileActivity extends BaseActivity implements VisitTaskItemView, View.OnClickListener {


    private PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private CarInfoFileRecyclerViewAdapter mRecyclerViewAdapter;
    private ProductInfoFilePresenter productInfoFilePresenter = new ProductInfoFilePresenter(this);
    /**
     * Starts at 1; onLoadMore raises it and setRefresh resets it, and mvpData uses page == 1 to
     * tell an empty first load from an exhausted later page.
     */
    private int page = 1;
    /**
     * Entries handed to the adapter; an index into this list is also the request code checked in
     * onActivityResult and the upload type read back in uploadFile.
     */
    private List<ProductInfoFileResponseParam> recordList = new ArrayList<>();
    List<ProductInfoFileResponseParam> list1;
    /**
     * Selects the data source in onCreate and the action of the next button in onClick; -1 when
     * the extra is missing.
     */
    private int pageType;
    private EditText searchBar;

    private String orderId;
    private String proId;
    private Button nextBtn;
    private String tempFile;
    /**
     * Holds the single file queued for upload; it is cleared before each add, so one upload
     * carries one file.
     */
    private List<OSSFileBean> uploadFileList = new LinkedList<>();

    /**
     * Launcher carrying orderId and proId, the ids that findCloud and saveToJson use for pageType
     * 2.
     */
    public static void startCarInfoFileActivity(Activity mContext, String orderId, String proId, int pageType, int rid, String title) {
        Intent intent = new Intent(mContext, CarInfoFileActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("proId", proId);
        intent.putExtra("name", title);
        intent.putExtra("pageType", pageType);
        mContext.startActivityForResult(intent, rid);
    }

    /**
     * Launcher passing the entries themselves as a Serializable list; orderId is not set, so it
     * reads as null in the opened activity.
     */
    public static void startCarInfoFileActivity(Activity mContext, List<ProductInfoFileResponseParam> data, int pageType, int rid, String title) {
        Intent intent = new Intent(mContext, CarInfoFileActivity.class);
        intent.putExtra("pageType", pageType);
        intent.putExtra("name", title);
        intent.putExtra("data", (Serializable) data);
        mContext.startActivityForResult(intent, rid);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_infofile);
        // Needed for getEventBus to receive CloudFileEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        initTitleView();
        searchBar = findViewById(R.id.search_bar);
        nextBtn = findViewById(R.id.next_btn);
        searchBar.setVisibility(View.GONE);
        pageType = getIntent().getIntExtra("pageType", -1);

        // Only these two page types show the next button, matching the two cases onClick handles.
        if (pageType == 2 || pageType == 19) {
            nextBtn.setVisibility(View.VISIBLE);
        }
        nextBtn.setOnClickListener(this);
        topTitleView.setText(getIntent().getStringExtra("name"));
        orderId = getIntent().getStringExtra("orderId");
        proId = getIntent().getStringExtra("proId");
        mPullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.pullLoadMoreRecyclerView);
        //下拉刷新
        mPullLoadMoreRecyclerView.setPullRefreshEnable(false);
        //上拉加载
        mPullLoadMoreRecyclerView.setPushRefreshEnable(false);
        mPullLoadMoreRecyclerView.setLinearLayout();
        mPullLoadMoreRecyclerView.setColorSchemeResources(R.color.button_color,
                android.R.color.holo_blue_dark);
        mRecyclerViewAdapter = new CarInfoFileRecyclerViewAdapter(this, pageType);
        mPullLoadMoreRecyclerView.setAdapter(mRecyclerViewAdapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreListener());
        // Any other pageType, including the -1 default, loads nothing and leaves the list empty.
        switch (pageType) {
            case 2: {
                //从本地 json 文件读取条目
                String json = Utils.getJson(this, "json/fileList1.json");
                // The parsed asset goes through the same ACTION_ITEM path a server response would
                // take.
                ProductInfoFileResponseObject productInfoFileResponseObject = new Gson().fromJson(json, ProductInfoFileResponseObject.class);
                mvpData("ACTION_ITEM", productInfoFileResponseObject);
                break;
            }
            case 3: {
                // Reads back the list put in by the second launcher; it is null if no "data" extra
                // was given, which the HUITUI branch accepts.
                List<ProductInfoFileResponseParam> data = (List<ProductInfoFileResponseParam>) getIntent().getSerializableExtra("data");
                mvpData("HUITUI", data);
                break;
            }
            case 19: {
                List<ProductInfoFileResponseParam> data = (List<ProductInfoFileResponseParam>) getIntent().getSerializableExtra("data");
                mvpData("HUITUI", data);
                break;
            }
        }

    }


    /**
     * Cloud image records set by ACTION_CLOUD_FIND; the TEST branch loops over it, so it expects
     * that branch to have run first.
     */
    List<UploadParam> json;

    @Override
    public <M> void mvpData(String action, M object) {
        // Presenter results arrive here, dispatched on the action string.
        switch (action) {
            case "ACTION_ITEM":
                ProductInfoFileResponseObject productInfoFileResponseObject = (ProductInfoFileResponseObject) object;
                List<ProductInfoFileResponseParam> records = productInfoFileResponseObject.getData();
                // A non-empty batch is appended and the whole accumulated list is given to the
                // adapter; an empty batch on page 1 gives the adapter an empty list, and on a
                // later page only shows a toast.
                if (records.size() != 0) {
                    recordList.addAll(records);
                    mRecyclerViewAdapter.addAllData(recordList);
                } else {
                    if (page == 1) {
                        mRecyclerViewAdapter.addAllData(records);
                    } else {
                        Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    }
                }
                // Rebuilds each entry's imageStr from its imageList as bare URLs with no location
                // part; an entry with a null imageList gets an empty list.
                for (int i = 0; i < recordList.size(); i++) {
                    List<ProductInfoFileResponseParam.ImageListBean> imageList = recordList.get(i).getImageList();
                    ArrayList<String> imgList2 = new ArrayList<>();
                    if (imageList != null) {
                        for (int j = 0; j < imageList.size(); j++) {
                            String fileUrl = imageList.get(j).getFileUrl();
                            imgList2.add(fileUrl);
                        }
                    }
                    recordList.get(i).setImageStr(imgList2);
                }
                // The cloud lookup answers as ACTION_CLOUD_FIND, which then replaces these bare
                // URLs per category.
                productInfoFilePresenter.findCloud(orderId, pageType);
                break;
            case "HUITUI":
                List<ProductInfoFileResponseParam> records2 = (List<ProductInfoFileResponseParam>) object;
                if (records2 == null || records2.size() == 0) {
                    if (page == 1) {
                        mRecyclerViewAdapter.addAllData(records2);
                    } else {
                        Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    recordList.addAll(records2);
                    mRecyclerViewAdapter.addAllData(recordList);
                }
                // Unlike ACTION_ITEM, stored strings here carry location, in the form later split
                // by addToImage.
                for (int i = 0; i < recordList.size(); i++) {
                    List<ProductInfoFileResponseParam.ImageListBean> imageList = recordList.get(i).getImageList();
                    ArrayList<String> imgList2 = new ArrayList<>();
                    if (imageList != null) {
                        for (int j = 0; j < imageList.size(); j++) {
                            // For example url "a.jpg", lat 30.5, lng 114.3, address "Road" give
                            // "a.jpg|30.5|114.3|Road"; a null lat becomes the text "null", which
                            // addToImage cannot parse and reports as an image error.
                            String fileUrl = imageList.get(j).getFileUrl() + "|" + imageList.get(j).getLbslat() + "|" + imageList.get(j).getLbslng() + "|" + imageList.get(j).getAddress();
                            imgList2.add(fileUrl);
                        }
                    }
                    recordList.get(i).setImageStr(imgList2);
                }
                break;
            case "TEST":
                ProductInfoFileResponseObject productInfoFileResponseObject2 = (ProductInfoFileResponseObject) object;
                list1 = productInfoFileResponseObject2.getData();
                if (list1.size() != 0) {
                    recordList.addAll(list1);
                    mRecyclerViewAdapter.addAllData(recordList);
                } else {
                    if (page == 1) {
                        mRecyclerViewAdapter.addAllData(list1);
                    } else {
                        Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    }
                }
                for (int i = 0; i < recordList.size(); i++) {
                    ProductInfoFileResponseParam booleanHashMap = recordList.get(i);
                    ArrayList<String> imgList = new ArrayList<>();

                    // Collects the non-empty URLs of every cloud record whose category equals the
                    // entry's category.
                    for (int j = 0; j < json.size(); j++) {
                        if (booleanHashMap.getCategory().equals(json.get(j).getCategory())) {
                            String fileUrl = json.get(j).getFileUrl();
                            if (!TextUtils.isEmpty(fileUrl)) {
                                imgList.add(fileUrl);
                            }
                        }
                    }
                    recordList.get(i).setImageStr(imgList);
                }
                break;
            case "ACTION_CLOUD_FIND":
                // The payload is re-parsed from its toString, so this relies on that text being
                // CloudBaseContent JSON.
                CloudBaseContent cloudBaseContent = new Gson().fromJson(object.toString(), CloudBaseContent.class);
                json = cloudBaseContent.getJson();
                for (int i = 0; i < recordList.size(); i++) {
                    ProductInfoFileResponseParam booleanHashMap = recordList.get(i);
                    ArrayList<String> imgList = new ArrayList<>();

                    // Each entry's imageStr is replaced by all cloud records of its category; an
                    // entry with no match ends up with an empty list.
                    for (int j = 0; j < json.size(); j++) {
                        if (booleanHashMap.getCategory().equals(json.get(j).getCategory())) {
                            String fileUrl = json.get(j).getFileUrl() + "|" + json.get(j).getLbslat() + "|" + json.get(j).getLbslng() + "|" + json.get(j).getAddress();
                            if (!TextUtils.isEmpty(fileUrl)) {
                                imgList.add(fileUrl);
                            }
                        }
                    }
                    recordList.get(i).setImageStr(imgList);
                    // Notifies once per entry inside the loop rather than once after it.
                    mRecyclerViewAdapter.notifyDataSetChanged();
                }
                break;
            case "ACTION_CLOUD_SAVE":
                ArrayList<String> imageStr = null;
                // Returns only the first entry's images as "list"; the extra is null when
                // recordList is empty.
                if (recordList.size() > 0) {
                    imageStr = recordList.get(0).getImageStr();
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra("list", imageStr);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void mvpError(String action, String code, String msg) {

        // Only shows the message; list state and dialogs are left as they are.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setPullLoadMoreCompleted() {
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void dismissDialog() {
        dismissProgressDialog();
    }

    @Override
    public void showDialog(String msg) {

        showProgressDialog(msg);
    }

    /**
     * Both pull gestures are disabled in onCreate, so these callbacks run only if they are enabled
     * again.
     */
    class PullLoadMoreListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {

        @Override
        public void onRefresh() {
            // Clears the adapter and resets page to 1 before requesting the first page again.
            setRefresh();
            productInfoFilePresenter.getDataList("", page);
        }

        @Override
        public void onLoadMore() {
            page = page + 1;
            productInfoFilePresenter.getDataList("", page);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.next_btn) {
            switch (pageType) {
                case 2:
                    // Hands all entries to the presenter; its ACTION_CLOUD_SAVE reply in mvpData
                    // sets the result and finishes.
                    productInfoFilePresenter.saveToJson(orderId, pageType, recordList);
                    break;
                case 19:
                    productInfoFilePresenter.callBackData();
                    // Builds one UploadParam per image string of every entry that has images,
                    // copying that entry's type and category fields.
                    List<UploadParam> lst = new LinkedList<>();

                    for (int i = 0; i < recordList.size(); i++) {
                        ArrayList<String> imageStr = recordList.get(i).getImageStr();
                        if (imageStr.size() > 0) {
                            String type = recordList.get(i).getType();
                            String typeName = recordList.get(i).getTypeName();
                            String category = recordList.get(i).getCategory();
                            String categoryName = recordList.get(i).getCategoryName();
                            for (int j = 0; j < imageStr.size(); j++) {
                                UploadParam object = new UploadParam();
                                String imageList = imageStr.get(j);
                                object.setType(type);
                                object.setTypeName(typeName);
                                object.setCategory(category);
                                object.setCategoryName(categoryName);
                                try {
                                    // With res true the string must split into url, lat, lng and
                                    // address; on a parse failure the toast shows and the method
                                    // returns before any result is set, so the activity stays
                                    // open.
                                    addToImage(lst, object, imageList, true);
                                } catch (Exception e) {
                                    ToastView.show(e.getMessage());
                                    e.printStackTrace();
                                    return;
                                }
                            }
                        }
                    }

                    //去掉已存在的图片，只保留新增的
                    for (int i = 0; i < recordList.size(); i++) {
                        // An entry with a null imageList had no earlier images to remove.
                        if (recordList.get(i).getImageList() == null) {
                            continue;
                        }
                        for (int j = 0; j < recordList.get(i).getImageList().size(); j++) {
                            String fileUrl = recordList.get(i).getImageList().get(j).getFileUrl();
                            // Removes every UploadParam whose URL matches an earlier image; k--
                            // after remove makes the loop re-check the same index, e.g. in [A, B]
                            // removing A at 0 sets k to -1, and the increment brings it back to 0
                            // to check B.
                            for (int k = 0; k < lst.size(); k++) {
                                String fileUrl1 = lst.get(k).getFileUrl();
                                boolean equals = fileUrl.equals(fileUrl1);
                                if (equals) {
                                    lst.remove(k--);
                                }
                            }
                        }
                    }

                    for (int i = 0; i < lst.size(); i++) {
                        Logger.d("新增图片：" + lst.get(i).getFileUrl());
                    }
                    Intent intent = new Intent();
                    // The result holds only images not present in any entry's imageList.
                    intent.putExtra("data", (Serializable) lst);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }


        }
    }

    /**
     * Splits a stored "url|lat|lng|address" string into the UploadParam and appends it to lst only
     * if every step succeeds; with res false only the URL is set.
     */
    private void addToImage(List<UploadParam> lst, UploadParam o, String fileUrl, boolean res) throws Exception {
        try {
            o.setFileUrl(fileUrl.split("\\|")[0]);
            if (res) {
                o.setLbslat(new BigDecimal(fileUrl.split("\\|")[1]));
                o.setLbslng(new BigDecimal(fileUrl.split("\\|")[2]));
                // The -1 limit keeps a trailing empty address: "x.jpg|30.1|120.2|" yields address
                // "", whereas a plain split would drop it and index 3 would throw.
                o.setAddress(fileUrl.split("\\|", -1)[3]);
                o.setShootingDate("");
            }
            lst.add(o);
        } catch (Exception e) {
            // Any split or BigDecimal failure is rethrown with the entry's typeName in the
            // message, which onClick shows in a toast.
            throw new Exception(o.getTypeName()+"图片信息错误！", e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(CloudFileEvent cloudFileEvent) {
        // Reacts only to action 0 events whose tag equals this activity's local class name, on the
        // main thread.
        if (cloudFileEvent.getAction() == 0 && cloudFileEvent.getTag().equals(getLocalClassName())) {
            List<DirectorResponseObjectData.RecordListBean> selectImages = cloudFileEvent.getSelectImages();
            if (selectImages != null) {
                String s = null;
                // s is overwritten on each pass, so only the last selected image is kept.
                for (int i = 0; i < selectImages.size(); i++) {
                    s = selectImages.get(i).getImageUrl()+"|"+ selectImages.get(i).getImageLat()+"|"+
                            selectImages.get(i).getImageLng()+"|"+selectImages.get(i).getAddress();
                }
                ArrayList<String> list = new ArrayList<>();
                list.add(s);
                // The selected image replaces all images of the entry at the event's openPosition.
                recordList.get(cloudFileEvent.getOpenPosition()).setImageStr(list);
                mRecyclerViewAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 格式化选择的图片，设置对应的对象中
     */
    public void setItemImage(String tempFile, int position) {
        // Compresses the chosen file, then uploads it with position as its type so uploadFile
        // writes the URL back to that entry.
        GlideTool.formatImg(tempFile, new OnCompressListener() {
            @Override
            public void onStart() {
                showProgressDialog("正在加载图片..");
            }

            @Override
            public void onSuccess(File file) {
                dismissProgressDialog();
                String path = file.getPath();
                // Clearing first keeps a previous file from being uploaded again.
                uploadFileList.clear();
                OSSFileBean ossFileBean = new OSSFileBean();
                ossFileBean.setType(position);
                ossFileBean.setFile(new File(path));
                uploadFileList.add(ossFileBean);
                uploadFile();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                ToastView.show("图片加载失败.");
            }
        });
    }

    private void setRefresh() {
        mRecyclerViewAdapter.clearData();
        page = 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes are entry indexes: the loop matches requestCode against each i, so with 5
        // entries code 2 is handled once and a code of 5 or more is ignored.
        if (resultCode == RESULT_OK) {
            for (int i = 0; i < recordList.size(); i++) {
                if (requestCode == (i) && data != null) {
                    ArrayList<String> result = data.getStringArrayListExtra("select_result");
                    if (result != null) {
                        // Only the first path of "select_result" is used.
                        tempFile = result.get(0);
                        GlideTool.formatImg(tempFile, new OnCompressListener() {
                            @Override
                            public void onStart() {
                                showProgressDialog("正在加载图片..");
                            }

                            @Override
                            public void onSuccess(File file) {
                                dismissProgressDialog();
                                // tempFile now points at the compressed copy, which is what gets
                                // uploaded.
                                tempFile = file.getPath();
                                uploadFileList.clear();
                                OSSFileBean ossFileBean = new OSSFileBean();
                                // The request code becomes the upload type, routing the uploaded
                                // URL back to recordList at that index.
                                ossFileBean.setType(requestCode);
                                ossFileBean.setFile(new File(tempFile));
                                uploadFileList.add(ossFileBean);
                                uploadFile();
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissProgressDialog();
                                ToastView.show("图片加载失败.");
                            }
                        });
                    }

                }
            }
        }
    }


    /**
     * 上传图片
     */
    private void uploadFile() {
        showProgressDialog("正在上传..");
        // Uploads the queued files under the path stored in the application data index as
        // "PROJECT_IMG".
        OSSUploadFile.getInstance().uploadFileList(uploadFileList, (String) CustomApplication.getDataIndex().get("PROJECT_IMG"), new OSSUploadFile.OSSResultCallback() {
            @Override
            public void onSuccess(LinkedList<OSSFileResultBean> ossFileResultBeans) {
                dismissProgressDialog();
                BaiduLocationInfo locationInfo = CustomApplication.getLocationInfo();
                for (OSSFileResultBean ossFileResultBean : ossFileResultBeans) {
                    int type = ossFileResultBean.getType();
                    String replace = ossFileResultBean.getFilePath();
                    // Joins the uploaded path with the device's current location from
                    // CustomApplication, in the same "url|lat|lng|address" form addToImage splits.
                    String s = replace + "|" + locationInfo.getLat() + "|" + locationInfo.getLon() + "|" + locationInfo.getAddress();
                    ArrayList<String> list = new ArrayList<>();
                    list.add(s);
                    // Replaces the entry's images with a one-element list, so each upload leaves
                    // one image per entry.
                    recordList.get(type).setImageStr(list);
                    mRecyclerViewAdapter.notifyDataSetChanged();
                    Logger.d("图片路径：" + s);
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                dismissProgressDialog();
                // On failure the list is unchanged and only the message is shown.
                ToastView.show(errorMsg);
            }
        });
    }

}
