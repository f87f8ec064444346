/*
 * Shows a list of used-car photo slots, one per entry in the incoming "video" path array, each
 * titled from TITLE_LIST, plus a footer row that opens a separate list of extra photos. An empty
 * slot starts a photo capture once a location fix arrives: either a cloud-storage picker, which
 * answers through an EventBus CloudFileEvent, or a camera or picker activity, whose result is
 * compressed and uploaded to OSS. Every filled slot stores "imagePath|lat|lng|address", and only
 * the first segment is used to display the image. Submitting copies the slot paths back into the
 * same array and returns it, together with the extra photo list, as the activity result.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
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
import com.evlavik.carhome.ui.reg.BookListActivity;
import com.evlavik.carhome.widget.ToastView;
import com.orhanobut.logger.Logger;
import com.sensetime.stlivenesslibrary.util.ACache;
import com.sensetime.stlivenesslibrary.util.CacheConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.OnCompressListener;

/**
 * 二手车影像资料
 */

public class CarVideoNActivity extends BaseActivity implements View.OnClickListener {

    private ListView listView;
    private Button button;
    /**
     * Set by captureImageCamera when the plain camera is used, and read later in onActivityResult
     * as the file to compress, so both steps share it across the activity round trip.
     */
    private String tempFile;//返回的图片地址
    private ArrayList<String> otherList;//返回的其他图片集合
    private BaiduLocationTool baiduLocationTool;//获取定位信息
    /**
     * The caller's array is reused as the result: submitData writes each slot path back into it,
     * so its length fixes the slot count.
     */
    private String[] filePath=null;
    private CustomBaseAdapter<VideoItem> adapter;
    private ArrayList<VideoItem> dataList;
    /**
     * Placeholder image shown for every slot whose path is empty.
     */
    private Bitmap bitmap;
    private String imgHost;//图片路径前缀
    private String imgType;//云存储使用
    /**
     * Overwritten from ACache in onCreate, so the "0" default does not last; it may become null,
     * which the "1".equals checks treat like any value other than "1".
     */
    private String isPermission="0";//是否有拍照权限
    private List<OSSFileBean> uploadFileList = new LinkedList<>();

    /**
     * Indexed by slot position in initAdapter, so the incoming array may hold at most 17 entries.
     */
    private static final String[] TITLE_LIST={"1、正前","2、左前45°","3、左侧前排","4、车辆仪表台","5、左侧后排","6、中控台全图","7、正后","8、右后45°","9、发动机舱全景","10、上前横梁特写","11、左前角","12、右前角","13、左后角","14、右后角","15、后备箱底部","16、车辆铭牌","17、人车合影"};

    private boolean isdelete;
    public static final String PAGE_CODE = "CAR_VIDEO_LIST";		// 页面编号
    public static final String PAGE_TITLE = "二手车影像资料";		// 页面标题
    private CarHomeLogEntity logEntity;

    /**启动当前Activity**/
    public static void startCarVideoNActivity(Activity activity, String[] files, String type, ArrayList<String> other, int requestCode){
        Intent intent=new Intent(activity,CarVideoNActivity.class);
        intent.putExtra("video",files);
        intent.putExtra("otherList",other);
        intent.putExtra("imgType",type);
        activity.startActivityForResult(intent,requestCode);
    }
    private boolean isVisibility;//是否隐藏底部按钮
    /**
     * Same as the first overload, but also passes ISDELETE; onCreate reads a missing flag as
     * false.
     */
    public static void startCarVideoNActivity(Activity activity, String[] files, String type, ArrayList<String> other, int requestCode,boolean isdelete){
        Intent intent=new Intent(activity,CarVideoNActivity.class);
        intent.putExtra("video",files);
        intent.putExtra("otherList",other);
        intent.putExtra("imgType",type);
        intent.putExtra("ISDELETE",isdelete);
        activity.startActivityForResult(intent,requestCode);
    }
    /**
     * Adds ISVISIBILITY, which makes onCreate hide the submit button and drop the list's bottom
     * margin.
     */
    public static void startCarVideoNActivity(Activity activity, String[] files, String type, ArrayList<String> other, int requestCode,boolean isdelete,boolean isVisibility){
        Intent intent=new Intent(activity,CarVideoNActivity.class);
        intent.putExtra("video",files);
        intent.putExtra("otherList",other);
        intent.putExtra("imgType",type);
        intent.putExtra("ISDELETE",isdelete);
        intent.putExtra("ISVISIBILITY",isVisibility);
        activity.startActivityForResult(intent,requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_video_n);
        // Registered here and unregistered in onDestroy, so cloud-picker replies reach getEventBus
        // only while this screen exists.
        EventBus.getDefault().register(this);
        initTitleView();
        initView();
        baiduLocationTool=BaiduLocationTool.newInstance();
        filePath=this.getIntent().getStringArrayExtra("video");
        otherList=this.getIntent().getStringArrayListExtra("otherList");
        imgType=this.getIntent().getStringExtra("imgType");
        isdelete=this.getIntent().getBooleanExtra("ISDELETE",false);
        isVisibility=this.getIntent().getBooleanExtra("ISVISIBILITY",false);

        // The permission flag chooses, in captureImageCamera, onActivityResult and onClick,
        // between the picker-style flow ("1") and the plain camera flow.
        ACache mCache = ACache.get(this);
        isPermission = mCache.getAsString(CacheConfig.ISPERMISSION);
        if(isVisibility){
            button.setVisibility(View.GONE);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) listView.getLayoutParams();
            layoutParams.bottomMargin = 0;
            listView.setLayoutParams(layoutParams);
        }else{
            button.setVisibility(View.VISIBLE);
        }
        // Relative slot paths are shown by prefixing this host plus the image type.
        imgHost= GlideTool.getImgHost()+imgType;
        bitmap=BitmapFactory.decodeResource(this.getResources(),R.mipmap.photo);
        // Must run after filePath and the views are set, since it builds one item per array entry
        // and attaches the adapter to listView.
        initAdapter();
    }

    private void initView() {
        listView = (ListView) findViewById(R.id.list_view);
        button = (Button) findViewById(R.id.submit_btn);
        button.setOnClickListener(this);

        addFootView();
    }

    /**
     * The footer row is the only way to reach the extra photo list; its click is handled in
     * onClick under video_18_bar.
     */
    private void addFootView() {
        View view = View.inflate(this, R.layout.activity_car_video_n_foot, null);
        LinearLayout button = (LinearLayout) view.findViewById(R.id.video_18_bar);
        TextView tips = (TextView) view.findViewById(R.id.video_18);

        button.setOnClickListener(this);

        listView.addFooterView(view);
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        for (int i = 0; i <filePath.length ; i++) {
            String img=filePath[i];
            VideoItem item=new VideoItem();
            item.title=TITLE_LIST[i];
            // A null entry becomes "", so the empty checks in bindView and the returned array
            // never see null.
            if(img == null){
                img = "";
            }
            item.path=img;
            // The index ties each item to its slot for capture request codes, upload results and
            // log button codes.
            item.index=i;
            dataList.add(item);
        }
        adapter=new CustomBaseAdapter<VideoItem>(dataList,R.layout.activity_car_video_n_item) {
            @Override
            public void bindView(ViewHolder holder, final VideoItem obj) {
                TextView title= (TextView) holder.getView(R.id.video_title);
                ImageButton video_photo= (ImageButton) holder.getView(R.id.video_photo);
                ImageButton video_del= (ImageButton) holder.getView(R.id.video_del);

                title.setText(obj.title);
                // Rows are recycled, so visibility and both listeners are reset before the path
                // decides which of them apply.
                video_del.setVisibility(View.GONE);
                video_del.setOnClickListener(null);
                video_photo.setOnClickListener(null);
                // An empty path shows the centered placeholder and starts a capture on tap. A
                // filled path shows the cropped image, opens a viewer on tap and offers deletion.
                if(TextUtils.isEmpty(obj.path)){
                    video_photo.setImageBitmap(bitmap);
                    video_photo.setScaleType(ImageView.ScaleType.CENTER);
                    video_photo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            addButtonLog(obj.index);  //添加拍照日志

                            captureImageCamera(obj.index);
                        }
                    });
                }else{
                    video_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    video_del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clearing the path turns the row back into an empty slot on the next
                            // bind, and the cleared value is what submitData returns.
                            obj.path="";
                            delButtonLog(obj.index);  //添加删除日志
                            adapter.notifyDataSetChanged();
                        }
                    });
                    video_photo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PhotoViewActivity.startPhotoViewActivity(CarVideoNActivity.this, new String[]{
                                    StringUtils.isStartWeb(obj.path)?obj.path.split("\\|")[0]:imgHost+obj.path.split("\\|")[0]
                            });
                        }
                    });
                    GlideTool.loadImg(StringUtils.isStartWeb(obj.path)?obj.path.split("\\|")[0]:imgHost+obj.path.split("\\|")[0],video_photo);
                    video_del.setVisibility(View.VISIBLE);
                    // When ISDELETE was passed as true, the delete control is hidden and the photo
                    // can only be viewed.
                    if(isdelete){
                        video_del.setVisibility(View.GONE);
                    }else{
                        video_del.setVisibility(View.VISIBLE);
                    }
                    Logger.d("二手车影像资料"+imgHost+obj.path.split("\\|")[0]);
                }
            }
        };
        listView.setAdapter(adapter);
    }

    /**
     * 相机拍照
     **/
    private void captureImageCamera(final Integer type) {
        // The capture starts only inside the location callback, so a fix is requested before any
        // photo is taken.
        baiduLocationTool.startLocation(new BaiduLocationTool.LocationListener() {
            @Override
            public void onReceiveLocation() {
                ACache cache = ACache.get(CarVideoNActivity.this);
                String isCloud= cache.getAsString(CacheConfig.IMAGECLOUD);
                // In cloud mode a sticky event with action 1 carries this screen's class name and
                // the slot index to the picker opened next. The picker's reply comes back through
                // getEventBus.
                if(CacheConfig.IMAGECLOUD_OPEN.equals(isCloud)){
                    CloudFileEvent event = new CloudFileEvent();
                    event.setTag(getLocalClassName());
                    event.setAction(1);
                    event.setOpenPosition(type);
                    event.setOpenType(1);
                    event.setMaxSize(1);
                    EventBus.getDefault().postSticky(event);

                    CloudStorageActivity.startCloudStorageActivity(CarVideoNActivity.this);
                }else {
                    if ("1".equals(isPermission)) {
                        // The slot index is passed along here and to startCamera; onActivityResult
                        // treats request codes below 20 as slot indexes.
                        GlideTool.startCameraToPhoto(CarVideoNActivity.this, 0,true, type);
                    } else {

                        tempFile = GlideTool.startCamera(CarVideoNActivity.this, type);
                    }
                }
            }
        });
    }

    // 得到图片信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(CloudFileEvent event){
        // Only action 0 events tagged with this screen's class name are handled. Their
        // openPosition picks the slot to fill.
        if(event.getAction() == 0){
            if(event.getTag().equals(getLocalClassName())){
                List<DirectorResponseObjectData.RecordListBean> successImages = event.getSelectImages();
                if(successImages != null) {
                    String tempImg = "";
                    // Each pass overwrites tempImg, so the slot takes the last selected image. An
                    // empty list leaves "", which clears the slot.
                    for(int i = 0;i<successImages.size();i++){
                        tempImg = successImages.get(i).getImageUrl()
                                + "|" + successImages.get(i).getImageLat()
                                + "|" + successImages.get(i).getImageLng()
                                + "|" + successImages.get(i).getAddress();
                    }
                    dataList.get(event.getOpenPosition()).path = tempImg;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(final int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        if(result==this.RESULT_OK){
            // Codes below 20 are photo slots (0 to 16); the footer launch uses 100, so it falls
            // through to the else branch.
            if(request<20){
                if ("1".equals(isPermission)) {
                    // In the picker flow the chosen file is the first entry of "select_result",
                    // replacing any tempFile left by the camera flow.
                    ArrayList<String> select = data.getStringArrayListExtra("select_result");
                    tempFile=select.get(0);
                }
                // Compresses the image first; only the compressed file is uploaded.
                GlideTool.formatImg(tempFile, new OnCompressListener() {
                    @Override
                    public void onStart() {
                       showProgressDialog("正在加载图片..");
                    }
                    @Override
                    public void onSuccess(File file) {
                        dismissProgressDialog();
                        tempFile=file.getPath();
                        // Cleared so each upload sends just this one file, tagged with its slot
                        // index as the type.
                        uploadFileList.clear();
                        OSSFileBean fileBean =new OSSFileBean();
                        fileBean.setType(request);
                        fileBean.setFile(new File(tempFile));
                        uploadFileList.add(fileBean);
                        uploadFile();
                    }
                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        ToastView.show("图片加载失败.");
                    }
                });
            }else{
                // The extra photo list comes back replaced as a whole under the "list" key and is
                // returned unchanged on submit.
                otherList=data.getStringArrayListExtra("list");
                if(otherList.size()!=0){
                    Logger.d("返回的其他图片地址："+otherList.get(0));
                }
            }
        }
    }

    /**
     * 上传文件
     **/
    private void uploadFile() {
        showProgressDialog("正在上传..");
        // On success each result's type is the slot index set in onActivityResult, which picks the
        // dataList entry to fill.
        OSSUploadFile.getInstance().uploadFileList(uploadFileList, imgType, new OSSUploadFile.OSSResultCallback() {
            @Override
            public void onSuccess(LinkedList<OSSFileResultBean> fileResultBeanList) {
                dismissProgressDialog();
                BaiduLocationInfo info= CustomApplication.getLocationInfo();
                for (OSSFileResultBean resultBean:fileResultBeanList){
                    int index=resultBean.getType();
                    // The location is read from the application at upload time, not from the
                    // capture callback, and is joined as "path|lat|lon|address", the format
                    // bindView splits.
                    String path=resultBean.getFilePath()+"|"+info.getLat()+"|"+info.getLon()+"|"+info.getAddress();
                    dataList.get(index).path=path;
                    adapter.notifyDataSetChanged();
                    Logger.d("图片路径："+path);
                }
            }
            @Override
            public void onFailure(String message) {
                dismissProgressDialog();
                ToastView.show(message);
            }
        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.video_18_bar:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"OTHER_BUTTON","其他");
                BookListActivity.setParentCode(PAGE_CODE);

                if ("1".equals(isPermission)) {
                    // The two overloads differ only by a trailing 1 passed when the permission
                    // flag is "1". Request code 100 routes the answer to the else branch of
                    // onActivityResult.
                    BookListActivity.startBookListActivity(CarVideoNActivity.this, otherList, 100,imgType,"其他",isdelete,isdelete,isVisibility,1);
                } else {
                    BookListActivity.startBookListActivity(CarVideoNActivity.this, otherList, 100,imgType,"其他",isdelete,isdelete,isVisibility);
                }
                break;
            case R.id.submit_btn:
                LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,"SUBMIT_BUTTON","提交");
                submitData();
                break;
        }
    }

    /**
     * 提交表单数据
     **/
    private void submitData() {
        // Copies every slot's current path, including "" for cleared slots, back into the caller's
        // array by position.
        for (int i = 0; i <filePath.length ; i++) {
            VideoItem item=dataList.get(i);
            filePath[i]=item.path;
        }
        backActivity();
    }

    private void backActivity(){
        // Frees Glide's in-memory image cache before the screen closes.
        Glide.get(CarVideoNActivity.this).clearMemory();

        Intent intent=new Intent();
        intent.putExtra("video",filePath);
        intent.putExtra("other",otherList);
        setResult(RESULT_OK,intent);
        finish();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // A page log is created on every start and closed and submitted in onStop, so onStop
        // relies on onStart having run first.
        logEntity = LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,"SELECT_CAR_INFO");
    }

    @Override
    protected void onStop() {
        super.onStop();
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }


    /**
     *添加拍照日志
     **/
    private void addButtonLog(int index){
        // Maps a slot index to the name of its photo position for the capture log. For index 7
        // this logs code "ADD_VIDEO_7" with name "右后45度". An index outside 0 to 16 still logs its
        // code, with an empty name.
        String buttonName = "";
        String buttonCode = "";

        if(index == 0){
            buttonName = "正前";
        }else if(index == 1){
            buttonName = "左前45度";
        }else if(index == 2){
            buttonName = "左侧前排";
        }else if(index == 3){
            buttonName = "车辆仪表台";
        }else if(index == 4){
            buttonName = "左侧后排";
        }else if(index == 5){
            buttonName = "中控台全图";
        }else if(index == 6){
            buttonName = "正后";
        }else if(index == 7){
            buttonName = "右后45度";
        }else if(index == 8){
            buttonName = "发动机舱全景";
        }else if(index == 9){
            buttonName = "上前横梁特写";
        }else if(index == 10){
            buttonName = "左前角";
        }else if(index == 11){
            buttonName = "右前角";
        }else if(index == 12){
            buttonName = "左后角";
        }else if(index == 13){
            buttonName = "右后角";
        }else if(index == 14){
            buttonName = "后备箱底部";
        }else if(index == 15){
            buttonName = "车辆铭牌";
        }else if(index == 16){
            buttonName = "人车合影";
        }

        buttonCode = "ADD_VIDEO_"+index;
        LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,buttonCode,buttonName);
    }

    /**
     *添加删除日志
     **/
    private void delButtonLog(int index){
        // Same mapping as addButtonLog, but the code is "DEL_VIDEO_" plus the index, and the name
        // gets "删除" appended. Index 0 logs "DEL_VIDEO_0" as "正前删除".
        String buttonName = "";
        String buttonCode = "";

        if(index == 0){
            buttonName = "正前";
        }else if(index == 1){
            buttonName = "左前45度";
        }else if(index == 2){
            buttonName = "左侧前排";
        }else if(index == 3){
            buttonName = "车辆仪表台";
        }else if(index == 4){
            buttonName = "左侧后排";
        }else if(index == 5){
            buttonName = "中控台全图";
        }else if(index == 6){
            buttonName = "正后";
        }else if(index == 7){
            buttonName = "右后45度";
        }else if(index == 8){
            buttonName = "发动机舱全景";
        }else if(index == 9){
            buttonName = "上前横梁特写";
        }else if(index == 10){
            buttonName = "左前角";
        }else if(index == 11){
            buttonName = "右前角";
        }else if(index == 12){
            buttonName = "左后角";
        }else if(index == 13){
            buttonName = "右后角";
        }else if(index == 14){
            buttonName = "后备箱底部";
        }else if(index == 15){
            buttonName = "车辆铭牌";
        }else if(index == 16){
            buttonName = "人车合影";
        }

        buttonCode = "DEL_VIDEO_"+index;
        LogsUtil.saveButtonLog(PAGE_CODE,PAGE_TITLE,buttonCode,buttonName+"删除");
    }

    /**
     * 影像资料
     **/
    private static class VideoItem{
        /**
         * Fixed from TITLE_LIST at build time; only path changes afterwards.
         */
        String title;
        int index;
        /**
         * Either "" for an empty slot or "imagePath|lat|lng|address"; bindView and the viewer use
         * only the part before the first "|".
         */
        String path;
    }
}
