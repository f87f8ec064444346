/*
 * Lets the user build a list of images and hand it back to the calling screen. The list combines
 * entries supplied by the caller (each prefixed with "http" to mark it as already stored), camera
 * or gallery photos that are compressed and tagged as "path|lat|lon|address", and picks from cloud
 * storage that arrive through an EventBus event. The grid adapter draws each entry and decides
 * whether it gets a delete button, and refreshView keeps an "add" tile at the end. Submitting
 * uploads the local files through OSSUploadFile and then returns the final list plus the deleted
 * keys via setResult. Back navigation finishes with result code 2000 and no data.
 */
package com.evlavik.carhome.ui.reg;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.adapter.CustomBaseAdapter;
import com.evlavik.carhome.baidu.BaiduLocationInfo;
import com.evlavik.carhome.baidu.BaiduLocationTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.oss.OSSFileBean;
import com.evlavik.carhome.oss.OSSFileResultBean;
import com.evlavik.carhome.oss.OSSUploadFile;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.tools.StringUtils;
import com.evlavik.carhome.ui.PhotoViewActivity;
import com.evlavik.carhome.ui.mvp.event.CloudFileEvent;
import com.evlavik.carhome.ui.mvp.model.DirectorResponseObjectData;
import com.evlavik.carhome.ui.mvp.view.activity.CloudStorageActivity;
import com.evlavik.carhome.widget.ToastView;
import com.orhanobut.logger.Logger;
import com.sensetime.stlivenesslibrary.util.ACache;
import com.sensetime.stlivenesslibrary.util.CacheConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.OnCompressListener;

/**
 * 图片选择页面
 */
public class BookListActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = BookListActivity.class.getName();

    /**
     * Request code passed to GlideTool.startCamera and matched again in onActivityResult.
     */
    private static final int CAMERA = 4;
    /**
     * Result extra keys; backActivity writes the same literal strings.
     */
    public static final String DEL_LIST = "delList";
    public static final String LIST = "list";
    private GridView gridView;
    /**
     * Placeholder entry for the "add image" tile. refreshView keeps one copy of it at the end of
     * dataList while there is room, and onClick removes it before building the result.
     */
    private String addImg = "add";
    /**
     * Adapter's backing list; entries are "http"-prefixed caller items, cloud picks in
     * "url|lat|lng|address" form, local files in "path|lat|lon|address" form, plus the add tile.
     */
    private ArrayList<String> dataList;
    private CustomBaseAdapter<String> adapter;
    private Button button;
    private Bitmap bitmap;
    private String imagePath;
    /**
     * Default cap of 25 images; onCreate replaces it only when a positive "imgSize" extra is
     * passed.
     */
    private int maxSize = 25;
    private boolean cloudImage; //是否是云存储
    /**
     * The code tests only for 0, so any other value opens the gallery picker.
     */
    private int isFromLocal = 0; //  添加图片的来源 1:系统相册 0: 摄像头，默认摄像头照片

    public static final String PAGE_CODE = "IMAGE_SELECTOR";
    public static final String PAGE_TITLE = "图片添加选择";
    /**
     * Static, so a value set through setParentCode is shared by every instance and read in onStart
     * for the page log.
     */
    private static String PARENT_CODE = "";
    /**
     * Created in onStart and ended and submitted in onStop, so onStop relies on onStart having run
     * first.
     */
    private CarHomeLogEntity logEntity;
    /**
     * When true, the add tile also gets no click listener, so the page becomes view-only.
     */
    private boolean isVisibility;//是否将底部的按钮隐藏

    /**
     * 获取权限列表
     */
    public static final String PERMISSIONS[]={
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * Cursor into PERMISSIONS for checkPermission. It only ever increases, so once every
     * permission has been granted, later taps go straight to the image source.
     */
    public int permissionIndex =0;


    /**
     * @param fragment
     * @param list       图片列表
     * @param requestCode
     * @param imgType    图片类型
     */
    public static void startBookListActivity(Fragment fragment, ArrayList<String> list, int requestCode, String imgType) {
        // Each overload writes only some extras; onCreate falls back to isDel true, ISDELETE
        // false, ISVISIBILITY false, cloudImage false, fromLocal 0, imgSize 0 and no title. The
        // list must be non-null because onCreate calls isEmpty on it.
        Intent intent = new Intent(fragment.getContext(), BookListActivity.class);
        intent.putStringArrayListExtra("list", list);
        intent.putExtra("imgType", imgType);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startBookListActivity(Fragment fragment, ArrayList<String> list, int requestCode, String imgType, int imgSize, String title) {
        // The only overload that passes imgSize, and so the only way to change maxSize.
        Intent intent = new Intent(fragment.getContext(), BookListActivity.class);
        intent.putStringArrayListExtra("list", list);
        intent.putExtra("imgType", imgType);
        intent.putExtra("imgSize", imgSize);
        intent.putExtra("title", title);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startBookListActivity(Activity activity, ArrayList<String> list, int requestCode, String imgType, String title) {
        Intent intent = new Intent(activity, BookListActivity.class);
        intent.putStringArrayListExtra("list", list);
        intent.putExtra("imgType", imgType);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startBookListActivity(Activity activity, ArrayList<String> list, int requestCode, String imgType, String title, boolean isDel) {
        Intent intent = new Intent(activity, BookListActivity.class);
        intent.putStringArrayListExtra("list", list);
        intent.putExtra("imgType", imgType);
        intent.putExtra("title", title);
        intent.putExtra("isDel", isDel);
        intent.putExtra("fromLocal", 0);
        activity.startActivityForResult(intent, requestCode);
    }
    public static void startBookListActivity(Activity activity, ArrayList<String> list, int requestCode, String imgType, String title, boolean isDel,int fromLocal,boolean cloudImage) {
        Intent intent = new Intent(activity, BookListActivity.class);
        intent.putStringArrayListExtra("list", list);
        intent.putExtra("imgType", imgType);
        intent.putExtra("title", title);
        intent.putExtra("isDel", isDel);
        intent.putExtra("fromLocal",fromLocal);
        intent.putExtra("cloudImage",cloudImage);
        activity.startActivityForResult(intent, requestCode);
    }


    public static void startBookListActivity(Activity activity, ArrayList<String> list, int requestCode, String imgType, String title, boolean isDel ,boolean isDelete,int fromLocal,boolean cloudImage) {
        // ISDELETE hides the delete button on remote entries when isDel is true.
        Intent intent = new Intent(activity, BookListActivity.class);
        intent.putStringArrayListExtra("list", list);
        intent.putExtra("imgType", imgType);
        intent.putExtra("title", title);
        intent.putExtra("isDel", isDel);
        intent.putExtra("ISDELETE", isDelete);
        intent.putExtra("fromLocal",fromLocal);
        intent.putExtra("cloudImage",cloudImage);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startBookListActivity(Activity activity, ArrayList<String> list, int requestCode, String imgType, String title, boolean isDel ,int fromLocal) {
        Intent intent = new Intent(activity, BookListActivity.class);
        intent.putStringArrayListExtra("list", list);
        intent.putExtra("imgType", imgType);
        intent.putExtra("title", title);
        intent.putExtra("isDel", isDel);
        intent.putExtra("fromLocal",fromLocal);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startBookListActivity(Activity activity, ArrayList<String> list, int requestCode, String imgType, String title, boolean isDel ,boolean isDelete) {
        Intent intent = new Intent(activity, BookListActivity.class);
        intent.putStringArrayListExtra("list", list);
        intent.putExtra("imgType", imgType);
        intent.putExtra("title", title);
        intent.putExtra("isDel", isDel);
        intent.putExtra("ISDELETE", isDelete);
        activity.startActivityForResult(intent, requestCode);
    }
    public static void startBookListActivity(Activity activity, ArrayList<String> list, int requestCode, String imgType, String title, boolean isDel ,boolean isDelete,boolean isVisibility) {
        Intent intent = new Intent(activity, BookListActivity.class);
        intent.putStringArrayListExtra("list", list);
        intent.putExtra("imgType", imgType);
        intent.putExtra("title", title);
        intent.putExtra("isDel", isDel);
        intent.putExtra("ISDELETE", isDelete);
        intent.putExtra("ISVISIBILITY", isVisibility);
        activity.startActivityForResult(intent, requestCode);
    }
    public static void startBookListActivity(Activity activity, ArrayList<String> list, int requestCode, String imgType, String title, boolean isDel ,boolean isDelete,boolean isVisibility ,int fromLocal) {
        Intent intent = new Intent(activity, BookListActivity.class);
        intent.putStringArrayListExtra("list", list);
        intent.putExtra("imgType", imgType);
        intent.putExtra("title", title);
        intent.putExtra("isDel", isDel);
        intent.putExtra("ISDELETE", isDelete);
        intent.putExtra("ISVISIBILITY", isVisibility);
        intent.putExtra("fromLocal",fromLocal);
        activity.startActivityForResult(intent, requestCode);
    }

    @Deprecated
    public static void startBookListActivity(Activity fragment, ArrayList<String> list, int requestCode, String title) {
        // Passes no imgType extra, unlike the other overloads.
        Intent intent = new Intent(fragment, BookListActivity.class);
        intent.putStringArrayListExtra("list", list);
        intent.putExtra("title", title);
        fragment.startActivityForResult(intent, requestCode);
    }

    private String imgHost;
    private String imgType;
    private ArrayList<String> delList;
    private ArrayList<String> checkList;
    private boolean isDel;
    private boolean isDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_list);
        // Registration is needed for getEventBus and is undone in onDestroy.
        EventBus.getDefault().register(this);
        imgHost = GlideTool.getImgHost();
        imgType = getIntent().getStringExtra("imgType");
        isDel = getIntent().getBooleanExtra("isDel", true);
        isDelete = getIntent().getBooleanExtra("ISDELETE", false);
        isVisibility = getIntent().getBooleanExtra("ISVISIBILITY", false);
        cloudImage = getIntent().getBooleanExtra("cloudImage",false);
        isFromLocal = getIntent().getIntExtra("fromLocal",0);
        // Relative image keys are resolved under the host plus the imgType folder, e.g. host "H/"
        // and type "car/" give "H/car/".
        imgHost = imgHost + imgType;

        initTitleView();
        // Default title, replaced below when a non-empty "title" extra is present.
        topTitleView.setText("证书证明");
        checkList = getIntent().getStringArrayListExtra("list");
        delList = new ArrayList<>();
        String title = getIntent().getStringExtra("title");
        int imgSize = getIntent().getIntExtra("imgSize", 0);
        if (!TextUtils.isEmpty(title)) {
            topTitleView.setText(title);
        }
        if (imgSize > 0) {
            // Only a positive size overrides the default of 25.
            this.maxSize = imgSize;

        }

        gridView = (GridView) findViewById(R.id.grid_view);
        button = (Button) findViewById(R.id.next_btn);
        button.setOnClickListener(this);
        // Decoded once and reused for every add tile the adapter draws.
        bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.photo);
        if (isVisibility){
            button.setVisibility(View.GONE);
        }else {
            button.setVisibility(View.VISIBLE);
        }
        // Must run before the loop below, because initAdapter creates dataList.
        initAdapter();

        if (!checkList.isEmpty()) {
            for (String img : checkList) {
                dataList.add("http" + img);
            }
        }

        // Appends the add tile and binds the adapter.
        refreshView();

        topBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as onBackPressed: code 2000 with no data, so the caller receives neither
                // list.
                setResult(2000);
                finish();
            }
        });
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        // The adapter holds the same list object that refreshView and the event handlers modify.
        adapter = new CustomBaseAdapter<String>(dataList, R.layout.activity_book_list_item) {
            @Override
            public void bindView(ViewHolder holder, final String obj) {

                ImageView imageView = (ImageView) holder.getView(R.id.img);
                final ImageButton imageButton = (ImageButton) holder.getView(R.id.del_btn);
                // Row views are reused, so listeners are cleared first to keep a tile from firing
                // a handler bound for an earlier entry.
                imageView.setOnClickListener(null);
                imageButton.setOnClickListener(null);
                if (TextUtils.equals(addImg, obj)) {
                    imageView.setImageBitmap(bitmap);
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    imageButton.setVisibility(View.GONE);
                    if (isVisibility){
                        imageView.setOnClickListener(null);
                    }else {
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "ADD_IMG_BUTTON", "添加图片");
                                // The cloud picker opens when the cached switch is on or the
                                // cloudImage extra was set; both branches post the same event.
                                String imageCloud = ACache.get(BookListActivity.this).getAsString(CacheConfig.IMAGECLOUD);
                                if (CacheConfig.IMAGECLOUD_OPEN.equals(imageCloud)) {
                                    CloudFileEvent cloudFileEvent = new CloudFileEvent();
                                    cloudFileEvent.setTag(getLocalClassName());
                                    cloudFileEvent.setAction(1);
                                    cloudFileEvent.setOpenType(1);
                                    // Remaining capacity; the +1 accounts for the add tile in
                                    // dataList. For example, maxSize 25 with 3 images plus the
                                    // tile (size 4) gives 22.
                                    cloudFileEvent.setMaxSize(maxSize - dataList.size() + 1);
                                    // Sticky, so CloudStorageActivity can read it after it starts.
                                    // It is also delivered to this activity's getEventBus, which
                                    // ignores it because the action is 1.
                                    EventBus.getDefault().postSticky(cloudFileEvent);
                                    CloudStorageActivity.startCloudStorageActivity(BookListActivity.this);
                                }else if(cloudImage){
                                    CloudFileEvent cloudFileEvent = new CloudFileEvent();
                                    cloudFileEvent.setTag(getLocalClassName());
                                    cloudFileEvent.setAction(1);
                                    cloudFileEvent.setOpenType(1);
                                    cloudFileEvent.setMaxSize(maxSize - dataList.size() + 1);
                                    EventBus.getDefault().postSticky(cloudFileEvent);
                                    CloudStorageActivity.startCloudStorageActivity(BookListActivity.this);
                                }else {
                                    // From API 23, permissions are requested at runtime before
                                    // opening the camera or gallery; older versions open the
                                    // source directly.
                                    if (Build.VERSION.SDK_INT >= 23) {
                                        checkPermission();
                                    } else {
                                        if(isFromLocal==0){
                                            fromCamera();
                                        }else {
                                            startMultiImageSelector();
                                        }

                                    }
                                }



                            }
                        });
                    }

                } else {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Builds the viewer URL. For "httpcar/1.jpg" with imgType "car/", the
                            // prefix is removed ("car/1.jpg"), the type is removed ("1.jpg") and
                            // imgHost is prepended. Entries without the prefix, such as local
                            // paths, are passed through unchanged.
                            String img = obj;
                            if (obj.startsWith("http") && !img.contains("http://")){
                                img = obj.substring(4);
                                if (!img.startsWith("http")){
                                    if (img.startsWith(imgType)){
                                        img = img.substring(imgType.length());
                                    }
                                    img = imgHost + img;
                                    Logger.d("其他图片地址：" + img);
                                }
                            } else if (obj.startsWith("httphttp://")) {
                                img = obj.substring(4);
                            }
                            PhotoViewActivity.startPhotoViewActivity(BookListActivity.this, new String[]{StringUtils.isStartWeb(img) ? img : img});
                        }
                    });
                    // The add tile sets CENTER, so image tiles reset the scale type because views
                    // are reused.
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    if (obj.startsWith("http")) {
                        // With isDel false, an entry whose key (after removing the prefix and the
                        // "|" fields) starts with imgType has no delete button, and neither does
                        // an https address; other remote entries can be deleted.
                        if (!isDel) {
                            String tempImg = obj.substring(4);
                            if (!tempImg.startsWith("http") || tempImg.contains("http://")) {
                                tempImg = tempImg.split("\\|")[0];
                                if (tempImg.startsWith(imgType)) {
                                    imageButton.setVisibility(View.GONE);
                                } else {
                                    imageButton.setVisibility(View.VISIBLE);
                                    imageButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "DEL_IMG_BUTTON", "删除图片");
                                            if (obj.startsWith("http")) {
                                                // delList receives the entry without its prefix,
                                                // which is the form the caller originally supplied.
                                                delList.add(obj.substring(4));
                                            }
                                            dataList.remove(obj);
                                            refreshView();
                                        }
                                    });
                                }
                            } else {
                                imageButton.setVisibility(View.GONE);
                            }
                        } else {
                            imageButton.setVisibility(View.VISIBLE);
                            // With isDel true, ISDELETE decides whether remote entries can be
                            // deleted.
                            if(isDelete){
                                imageButton.setVisibility(View.GONE);
                            }else {
                                imageButton.setVisibility(View.VISIBLE);
                            }
                            imageButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "DEL_IMG_BUTTON", "删除图片");
                                    if (obj.startsWith("http") && !obj.startsWith("http://") && !obj.startsWith("https://")) {
                                        delList.add(obj.substring(4));
                                    }
                                    dataList.remove(obj);
                                    refreshView();
                                }
                            });
                        }
                        String tempImg = obj;
                        if (tempImg.startsWith("http://")) {
                            imageButton.setVisibility(View.VISIBLE);
                        } else {
                            tempImg = obj.substring(4);
                        }
                        // A full web address is loaded directly once its "|" fields are dropped. A
                        // stored key has imgType removed and imgHost added, unless
                        // StringUtils.isStartWeb accepts it as it stands.
                        if (tempImg.startsWith("http")) {
                            if (tempImg.indexOf("|") != -1) {
                                tempImg = tempImg.split("\\|")[0];
                            }
                            GlideTool.loadImg(tempImg, imageView);
                        } else {
                            tempImg = tempImg.split("\\|")[0];
                            if (tempImg.startsWith(imgType)) {
                                tempImg = tempImg.substring(imgType.length());
                            }
                            GlideTool.loadImg(StringUtils.isStartWeb(tempImg) ? tempImg : imgHost + tempImg, imageView);
                        }

                    } else {
                        String tempImg = obj.split("\\|")[0];
                        Logger.d("企图：file://" + tempImg);
                        GlideTool.loadImg("file://" + tempImg, imageView);
                        imageButton.setVisibility(View.VISIBLE);
                        imageButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "DEL_IMG_BUTTON", "删除图片");
                                // A local path does not start with "http", so deleting it only
                                // removes it from the grid and adds nothing to delList.
                                if (obj.startsWith("http")) {
                                    delList.add(obj.substring(4));
                                }
                                dataList.remove(obj);
                                refreshView();
                            }
                        });
                    }
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    private void refreshView() {
        // Removing and re-adding keeps the add tile last after any insert or delete, and only
        // while fewer than maxSize images are listed. The adapter is set again, which redraws the
        // whole grid.
        dataList.remove(addImg);
        if (dataList.size() < maxSize) {
            dataList.add(addImg);
        }


        gridView.setAdapter(adapter);
    }


    private void fromCamera() {
        // The camera opens only from the location callback. imagePath keeps the file that
        // startCamera returns, and onActivityResult reads it back when the CAMERA result arrives.
        BaiduLocationTool.newInstance().startLocation(new BaiduLocationTool.LocationListener() {
            @Override
            public void onReceiveLocation() {
                imagePath = GlideTool.startCamera(BookListActivity.this, CAMERA);
            }
        });
    }

    private void startMultiImageSelector() {

        BaiduLocationTool.newInstance().startLocation(new BaiduLocationTool.LocationListener() {
            @Override
            public void onReceiveLocation() {
                // Request code 5 is matched in onActivityResult.
                MultiImageSelectorActivity.startMultiImageSelectorActivity(BookListActivity.this, 1, true, 5 );
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(CloudFileEvent cloudFileEvent) {
        // Only results (action 0) tagged with this class name are handled, so the outgoing request
        // event is ignored.
        if (cloudFileEvent.getAction() == 0 && cloudFileEvent.getTag().equals(getLocalClassName())) {
            List<DirectorResponseObjectData.RecordListBean> selectImages = cloudFileEvent.getSelectImages();
            if (selectImages != null) {
                for (int i = 0; i < selectImages.size(); i++) {
                    // Each pick is stored in the same four-field "|" form as local photos. No cap
                    // is applied here; once the list reaches maxSize, refreshView simply does not
                    // re-add the add tile.
                    dataList.add(selectImages.get(i).getImageUrl()+"|"+selectImages.get(i).getImageLat()+"|"+selectImages.get(i).getImageLng()+"|"+selectImages.get(i).getAddress());
                }
                refreshView();
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == CAMERA) {
                GlideTool.formatImg(imagePath, new OnCompressListener() {
                    @Override
                    public void onStart() {
                        showProgressDialog("正在加载图片..");
                    }

                    @Override
                    public void onSuccess(File file) {
                        dismissProgressDialog();
                        File f = new File(imagePath);
                        // The raw capture is deleted, and only the compressed copy from Luban is
                        // kept in the list.
                        f.delete();
                        BaiduLocationInfo baiduLocationInfo = CustomApplication.getLocationInfo();
                        // The location is read when compression finishes, and its fields follow
                        // the path after "|" separators.
                        dataList.add(file.getPath()+"|"+baiduLocationInfo.getLat()+"|"+baiduLocationInfo.getLon()+"|"+baiduLocationInfo.getAddress());
                        Logger.d("其他图片地址："+file.getPath()+"||"+baiduLocationInfo.getLat()+"|"+baiduLocationInfo.getLon()+"|"+baiduLocationInfo.getAddress());
                        refreshView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        ToastView.show("照片保存失败,或者存储卡空间不足");
                    }
                });

            } else if (requestCode == 5) {
                // Dismissed by format once the queue is empty or a compression fails.
                showProgressDialog("正在加载图片..");
                ArrayList<String> list = data.getStringArrayListExtra("select_result");
                format(list);
            }
        }
    }

    /**
     * Treats the list as a queue: it removes the head, compresses it, appends the result and calls
     * itself from onSuccess, so files are compressed one at a time and the grid is refreshed once
     * at the end. With three paths, three compressions run and the fourth call finds the list
     * empty and refreshes. On an error the remaining paths are skipped, but files already added
     * stay.
     */
    private void format(final ArrayList<String> list) {
        if (!list.isEmpty()) {
            String filePath = list.get(0);
            // Consumes the list passed in, so it shrinks by one per call.
            list.remove(0);
            GlideTool.formatImg(filePath, new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    BaiduLocationInfo baiduLocationInfo = CustomApplication.getLocationInfo();
                    dataList.add(file.getPath()+"|"+baiduLocationInfo.getLat()+"|"+baiduLocationInfo.getLon()+"|"+baiduLocationInfo.getAddress());
                    format(list);
                }

                @Override
                public void onError(Throwable e) {
                    ToastView.show("图片不存在，或者存储空间不足");
                    dismissProgressDialog();
                    refreshView();
                }
            });
        } else {
            dismissProgressDialog();
            refreshView();
        }
    }


    /**
     * android 6.0 以上需要动态申请权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkPermission() {
        // Walks PERMISSIONS in order, asking for one missing permission at a time. Permissions
        // already granted are skipped by recursing, and after the last one the camera or gallery
        // opens, depending on isFromLocal.
        if (permissionIndex<PERMISSIONS.length){
            // Request code 1001 is matched in onRequestPermissionsResult.
            if (checkSelfPermission(PERMISSIONS[permissionIndex]) != PackageManager.PERMISSION_GRANTED){
                //不具有获取权限，需要进行权限申请
                requestPermissions(new String[]{PERMISSIONS[permissionIndex]}, 1000+1);
            }else {
                permissionIndex++;
                checkPermission();
            }
        }else {
            if(isFromLocal==0){
                fromCamera();
            }else {
                startMultiImageSelector();
            }

        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant advances the cursor and continues the chain. A denial stops it with a toast, and
        // permissionIndex stays put, so the next tap asks for the same permission again.
        if (requestCode==1000+1){
            // an interrupted request delivers an empty result array
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (granted){
                permissionIndex++;
                checkPermission();
            }else {
                ToastView.show("请开启相关权限");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the submit button uses this listener. The add tile is removed first so it is not
        // treated as a local file.
        LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "SUBMIT_BUTTON", "提交");
        dataList.remove(addImg);
        // Rebuilt on every submit; onSuccess and backActivity read these fields.
        uploadFileList = new LinkedList<>();
        resultFileList = new LinkedList<>();

        for (String img : dataList) {
            if (img.startsWith("http") && !img.contains("http://")) {
                resultFileList.add(img.substring(4));
            } else if (img.startsWith("http://")) {
                resultFileList.add(img);
            } else if (img.startsWith("httphttp://")) {
                resultFileList.add(img.substring(4));
            } else {
                String tempImg = img.split("\\|")[0];
                OSSFileBean fileBean = new OSSFileBean();
                fileBean.setFile(new File(tempImg));
                // The key keeps the whole entry so the upload callback can recover lat, lon and
                // address.
                fileBean.setKey(img);
                uploadFileList.add(fileBean);
            }
        }

        // With nothing local to upload, the result is returned at once.
        if (!uploadFileList.isEmpty()) {
            uploadImg();
        } else {
            backActivity();
        }
    }
    List<OSSFileBean> uploadFileList;
    List<String> resultFileList;

    private void uploadImg() {
        showProgressDialog("正在添加图片..");

        // Files are uploaded under the imgType folder.
        OSSUploadFile.getInstance().uploadFileList(uploadFileList, imgType, new OSSUploadFile.OSSResultCallback() {
            @Override
            public void onSuccess(LinkedList<OSSFileResultBean> fileBeanList) {
                dismissProgressDialog();
                for (OSSFileResultBean fileBean : fileBeanList) {
                    // The -1 limit keeps trailing empty fields, so "/a.jpg|1.0|2.0|" still splits
                    // into four parts and keys[3] exists.
                    String []keys = fileBean.getKey().split("\\|", -1);
                    // The uploaded file path replaces the local path, and the original metadata is
                    // kept.
                    resultFileList.add(fileBean.getFilePath()+"|"+keys[1]+"|"+keys[2]+"|"+keys[3]);
                    Logger.d("正在添加图片："+fileBean.getFilePath()+"|"+keys[1]+"|"+keys[2]+"|"+keys[3]);
                }
                backActivity();
            }

            @Override
            public void onFailure(String errorMsg) {
                // The activity stays open, and no result is set.
                dismissProgressDialog();
                ToastView.show(errorMsg);
            }
        });




    }


    private void backActivity() {
        // dataList is reused as the returned list, and its contents are replaced by
        // resultFileList.
        dataList.clear();
        dataList.addAll(resultFileList);
        Log.e(TAG, resultFileList.toString());
        Intent intent = new Intent();
        // The same strings as LIST and DEL_LIST.
        intent.putStringArrayListExtra("list", dataList);
        intent.putStringArrayListExtra("delList", delList);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * 返回
     */
    @Override
    public void onBackPressed() {
        // Result 2000 with no data, the same as the title-bar back button.
        setResult(2000);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new page log is started on every onStart, paired with the submit in onStop.
        logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, PARENT_CODE);
    }

    public static void setParentCode(String parentCode) {
        // Static, so it applies to the page log of the next instance that starts.
        PARENT_CODE = parentCode;
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Ends and submits the log created in onStart.
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }
}
