/*
 * Lets the user fill numbered photo slots for a used car, where each slot is either shot with the
 * camera after a location fix or viewed and removed. It also keeps an "other" photo list that is
 * edited on a separate screen, and returns everything to the caller. onCreate binds slot i of the
 * caller's array to photo button i+1 and delete button i+1 through two maps, and setViewData and
 * initListener then draw and wire each slot. A camera result is compressed in formatImg and
 * uploaded by uploadFile, then written into filePath as the stored path followed by latitude,
 * longitude and address, joined with "|". submitData needs every slot except index 16 to be filled
 * before backActivity hands filePath and otherList back with RESULT_OK, and the page log opened in
 * onStart is submitted in onStop.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.baidu.BaiduLocationInfo;
import com.evlavik.carhome.baidu.BaiduLocationTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.oss.OSSFileBean;
import com.evlavik.carhome.oss.OSSFileResultBean;
import com.evlavik.carhome.oss.OSSUploadFile;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.ui.PhotoViewActivity;
import com.evlavik.carhome.ui.reg.BookListActivity;
import com.evlavik.carhome.widget.ToastView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import top.zibin.luban.OnCompressListener;

/**
 * 二手车影像资料
 */
@Deprecated
public class CarVideoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Page code sent with every page and button log entry, and also given to BookListActivity as
     * its parent code before the other-photo list opens.
     */
    public static final String PAGE_CODE = "CAR_VIDEO_LIST";
    public static final String PAGE_TITLE = "二手车影像资料";


    /**
     * One entry per photo slot, zero-based; a null or empty entry means the slot has no photo,
     * otherwise it holds "relativePath|lat|lon|address", and only the part before the first "|" is
     * used to build image URLs.
     */
    private String [] filePath = null;
    /**
     * File path of the current camera capture; set when the camera starts and replaced by the
     * compressed file's path once compression succeeds.
     */
    private String tempFile;

    /**
     * Placeholder image decoded once in onCreate and put back into a photo button when its slot is
     * deleted.
     */
    private Bitmap bitmap;
    private int video = 1;


    private ImageButton imageButton1,imageButton2,imageButton3,imageButton4,imageButton5,imageButton6,imageButton7,imageButton8,
            imageButton9,imageButton10,imageButton11,imageButton12,imageButton13,imageButton14,imageButton15,imageButton16,imageButton17;
    /**
     * Keys 1 to 17 map to the photo buttons, so slot i of filePath is shown in the button under
     * key i+1.
     */
    private ArrayMap<Integer,ImageButton> imgButtonMap = new ArrayMap<>();
    private ImageButton delBtn1,delBtn2,delBtn3,delBtn4,delBtn5,delBtn6,delBtn7,delBtn8,
            delBtn9,delBtn10,delBtn11,delBtn12,delBtn13,delBtn14,delBtn15,delBtn16,delBtn17;
    /**
     * Uses the same 1-based keys as imgButtonMap; a delete button is made visible when its slot
     * gets a photo and hidden when the slot is cleared.
     */
    private ArrayMap<Integer,ImageButton> delButtonMap = new ArrayMap<>();

    /**
     * Received from the caller, replaced by the list BookListActivity returns, and handed back
     * under "other" on submit.
     */
    private ArrayList<String> otherList;

    private  LinearLayout otherBar;
    private  TextView otherView;
    private BaiduLocationTool baiduLocationTool;

    private Button button;

    /**
     * Cleared before each add, so an upload carries only the freshly compressed photo; the
     * OSSFileBean type carries the slot index through the upload.
     */
    private List<OSSFileBean> uploadFileList = new LinkedList<>(); //上传的文件对象

    private String imgType; //图片分类
    /**
     * Base for display URLs, formed from the image host plus the category, so a stored relative
     * path is appended directly to it.
     */
    private String imgHost; //图片的url前缀


    /**
     * filePath travels as the "video" extra and otherList as "otherList"; the result comes back
     * under "video" and "other".
     */
    public static void startCarVideoActivity(Activity context, String [] filePath,ArrayList<String> otherList,int requestCode) {
        Intent intent = new Intent(context, CarVideoActivity.class);
        intent.putExtra("video", filePath);
        intent.putExtra("otherList", otherList);
        context.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_video);
        initTitleView();

        baiduLocationTool = BaiduLocationTool.newInstance();

        topTitleView.setText(PAGE_TITLE);
        filePath = this.getIntent().getStringArrayExtra("video");
        otherList = this.getIntent().getStringArrayListExtra("otherList");

        // The category looked up under "PROJECT_IMG" is both the upload folder passed to
        // OSSUploadFile and part of imgHost.
        imgType = CustomApplication.getDataIndex().get("PROJECT_IMG");
        imgHost = GlideTool.getImgHost() + imgType;

        bitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.photo);

        imageButton1 = (ImageButton) findViewById(R.id.video_1);   //照片按钮
        imageButton2 = (ImageButton) findViewById(R.id.video_2);
        imageButton3 = (ImageButton) findViewById(R.id.video_3);
        imageButton4 = (ImageButton) findViewById(R.id.video_4);
        imageButton5 = (ImageButton) findViewById(R.id.video_5);
        imageButton6 = (ImageButton) findViewById(R.id.video_6);
        imageButton7 = (ImageButton) findViewById(R.id.video_7);
        imageButton8 = (ImageButton) findViewById(R.id.video_8);
        imageButton9 = (ImageButton) findViewById(R.id.video_9);
        imageButton10 = (ImageButton) findViewById(R.id.video_10);
        imageButton11 = (ImageButton) findViewById(R.id.video_11);
        imageButton12 = (ImageButton) findViewById(R.id.video_12);
        imageButton13 = (ImageButton) findViewById(R.id.video_13);
        imageButton14 = (ImageButton) findViewById(R.id.video_14);
        imageButton15 = (ImageButton) findViewById(R.id.video_15);
        imageButton16 = (ImageButton) findViewById(R.id.video_16);
        imageButton17 = (ImageButton) findViewById(R.id.video_17);

        delBtn1 = (ImageButton) findViewById(R.id.video_1_del);    //删除按钮
        delBtn2 = (ImageButton) findViewById(R.id.video_2_del);
        delBtn3 = (ImageButton) findViewById(R.id.video_3_del);
        delBtn4 = (ImageButton) findViewById(R.id.video_4_del);
        delBtn5 = (ImageButton) findViewById(R.id.video_5_del);
        delBtn6 = (ImageButton) findViewById(R.id.video_6_del);
        delBtn7 = (ImageButton) findViewById(R.id.video_7_del);
        delBtn8 = (ImageButton) findViewById(R.id.video_8_del);
        delBtn9 = (ImageButton) findViewById(R.id.video_9_del);
        delBtn10 = (ImageButton) findViewById(R.id.video_10_del);
        delBtn11 = (ImageButton) findViewById(R.id.video_11_del);
        delBtn12 = (ImageButton) findViewById(R.id.video_12_del);
        delBtn13 = (ImageButton) findViewById(R.id.video_13_del);
        delBtn14 = (ImageButton) findViewById(R.id.video_14_del);
        delBtn15 = (ImageButton) findViewById(R.id.video_15_del);
        delBtn16 = (ImageButton) findViewById(R.id.video_16_del);
        delBtn17 = (ImageButton) findViewById(R.id.video_17_del);

        otherBar = (LinearLayout) findViewById(R.id.video_18_bar);
        otherView = (TextView) findViewById(R.id.video_18);

        button = (Button) findViewById(R.id.submit_btn);

        imgButtonMap.put(1,imageButton1);      //实现照片按钮map集合
        imgButtonMap.put(2,imageButton2);
        imgButtonMap.put(3,imageButton3);
        imgButtonMap.put(4,imageButton4);
        imgButtonMap.put(5,imageButton5);
        imgButtonMap.put(6,imageButton6);
        imgButtonMap.put(7,imageButton7);
        imgButtonMap.put(8,imageButton8);
        imgButtonMap.put(9,imageButton9);
        imgButtonMap.put(10,imageButton10);
        imgButtonMap.put(11,imageButton11);
        imgButtonMap.put(12,imageButton12);
        imgButtonMap.put(13,imageButton13);
        imgButtonMap.put(14,imageButton14);
        imgButtonMap.put(15,imageButton15);
        imgButtonMap.put(16,imageButton16);
        imgButtonMap.put(17,imageButton17);

        delButtonMap.put(1,delBtn1);     //实现删除按钮map集合
        delButtonMap.put(2,delBtn2);
        delButtonMap.put(3,delBtn3);
        delButtonMap.put(4,delBtn4);
        delButtonMap.put(5,delBtn5);
        delButtonMap.put(6,delBtn6);
        delButtonMap.put(7,delBtn7);
        delButtonMap.put(8,delBtn8);
        delButtonMap.put(9,delBtn9);
        delButtonMap.put(10,delBtn10);
        delButtonMap.put(11,delBtn11);
        delButtonMap.put(12,delBtn12);
        delButtonMap.put(13,delBtn13);
        delButtonMap.put(14,delBtn14);
        delButtonMap.put(15,delBtn15);
        delButtonMap.put(16,delBtn16);
        delButtonMap.put(17,delBtn17);

        // Only the other-list bar and the submit button are routed to this activity's onClick;
        // photo and delete buttons get their own listeners in initListener.
        otherBar.setOnClickListener(this);
        button.setOnClickListener(this);

        // Both calls look buttons up by key, so they must come after the two maps are filled.
        setViewData();
        initListener();

    }

    /**
     * Draws the slots passed in by the caller: each non-empty entry is loaded from imgHost into
     * its button and its delete button is shown, while empty slots keep the layout's default
     * image.
     */
    private void setViewData(){

        for (int i = 0;i < filePath.length; i++){

            String img = filePath[i];

            if(!TextUtils.isEmpty(img)) {
                int index = 1 + i;

                // The split drops the appended location, e.g. "x/1.jpg|30.5|114.3|addr" loads
                // "x/1.jpg".
                img = img.split("\\|")[0];
                GlideTool.loadImg(imgHost + img, imgButtonMap.get(index));
                delButtonMap.get(index).setVisibility(View.VISIBLE);

            }

        }

    }



    /**
     * temp is the zero-based slot index captured by both listeners, and index is the matching map
     * key.
     */
    private void initListener(){

        for (int i = 0; i < filePath.length; i++) {
            int index = i + 1;
            final int temp = i;

            imgButtonMap.get(index).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String img = filePath[temp];      //获取图片的路径
                    // The tap is logged before branching, so taps on filled and empty slots are
                    // both recorded.
                    addButtonLog(temp);

                    // A slot cleared by its delete button is set to null, so the next tap on it
                    // opens the camera again.
                    if (img == null) {
                        captureImageCamera(temp);   //若图片路径为空，则进入拍照界面
                    } else {
                        PhotoViewActivity.startPhotoViewActivity(CarVideoActivity.this, new String[]{imgHost + img.split("\\|")[0]});  //否则进入图片查看界面
                    }

                }

            });

            // The key stored as the tag lets the listener find the photo button that belongs to
            // the clicked view.
            delButtonMap.get(index).setTag(index);
            delButtonMap.get(index).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String img = filePath[temp];        //获取对应图片的路径
                    delButtonLog(temp);

                    // Deleting an empty slot only records the log entry and changes nothing on
                    // screen.
                    if (!TextUtils.isEmpty(img)) {

                        Integer position = (Integer) v.getTag();
                        // Once nulled, the slot reopens the camera on its next tap, and submitData
                        // rejects the set unless this is slot 16.
                        filePath[temp] = null;
                        v.setVisibility(View.GONE);
                        // CENTER shows the placeholder at its own size instead of scaling it like
                        // a photo.
                        imgButtonMap.get(position).setScaleType(ImageView.ScaleType.CENTER);
                        imgButtonMap.get(position).setImageBitmap(bitmap);

                    }
                }

            });

        }

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.submit_btn){ //提交
            LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "SUBMIT_BUTTON", "提交");
            submitData();
        }else if(id == R.id.video_18_bar){ //跳转添加其他照片
            LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, "OTHER_BUTTON", "其他");
            BookListActivity.setParentCode(CarVideoActivity.PAGE_CODE);
            // Opens the other-photo list with request code 100; its result comes back through the
            // branch of onActivityResult for codes of 20 and above.
            BookListActivity.startBookListActivity(this, otherList, 100, imgType, "其他");
        }

    }


    /**
     * 定位后进入摄像头并保存图片
     * @param position
     */
    private void captureImageCamera(final Integer position){

        // The camera opens only inside the location callback, so a location fix comes before each
        // photo; uploadFile later attaches the application's current location to the slot.
        baiduLocationTool.startLocation(new BaiduLocationTool.LocationListener() {
            @Override
            public void onReceiveLocation() {
                // The slot position is passed along, and the returned file path is kept in
                // tempFile for onActivityResult.
                tempFile = GlideTool.startCamera(CarVideoActivity.this, position);
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving the slot as it was.
        if(resultCode== RESULT_OK){
            // Codes below 20 are treated as camera returns, and the code itself becomes the
            // OSSFileBean type that uploadFile uses as the slot index; code 100 from the
            // other-list screen falls to the else branch.
            if(requestCode < 20){
                int request = requestCode;
                //压缩后上传OSS
                GlideTool.formatImg(tempFile, new OnCompressListener() {

                    @Override
                    public void onStart() {
                        showProgressDialog("正在加载图片..");
                    }

                    @Override
                    public void onSuccess(File file) {
                        dismissProgressDialog();
                        // The compressed file replaces the original path, and this single photo is
                        // the only entry sent to uploadFile.
                        tempFile = file.getPath();
                        uploadFileList.clear();
                        OSSFileBean ossFileBean = new OSSFileBean();
                        ossFileBean.setType(request);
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

            }else{
                //其他集合获取
                otherList = data.getStringArrayListExtra("list");
            }
        }
    }

    /**
     * 提交
     */
    private void submitData(){

        // Checks every slot except index 16, which addButtonLog names 人车合影 (person with car); the
        // first empty slot stops the submit with a toast and keeps the screen open.
        for (int i = 0;i < filePath.length;i++){

            if(i != 16){

                if(TextUtils.isEmpty(filePath[i])){

                    ToastView.show("请上传二手车图片");
                    return;

                }

            }

        }
        // Reached only when every required slot is filled.
        backActivity();
    }

    /**
     * 返回结果并关闭界面
     */
    private void backActivity(){

        // The result carries the full "path|lat|lon|address" strings, not the bare display paths.
        Intent intent = new Intent();
        intent.putExtra("video", filePath);
        intent.putExtra("other", otherList);

        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * oss上传图片
     */
    private void uploadFile(){
        showProgressDialog("正在上传..");
        // Each result's type is the slot index set in onActivityResult, which decides which entry
        // and buttons are updated.
        OSSUploadFile.getInstance().uploadFileList(uploadFileList, imgType, new OSSUploadFile.OSSResultCallback() {
            @Override
            public void onSuccess(LinkedList<OSSFileResultBean> list) {
                dismissProgressDialog();
                // The saved location is read from the application when the upload finishes, not
                // captured together with the photo.
                BaiduLocationInfo info = CustomApplication.getLocationInfo();
                for (OSSFileResultBean data : list){
                    int i = data.getType();
                    int index = 1 + i;
                    // Example: type 3 with path "p.jpg" sets filePath[3] to
                    // "p.jpg|lat|lon|address" and updates photo button 4 and delete button 4.
                    filePath[i] = data.getFilePath() + "|" + info.getLat() + "|" + info.getLon() + "|" + info.getAddress();
                    ImageButton imageButton = imgButtonMap.get(index);
                    // The display URL uses only the bare path, without the location suffix.
                    String path = imgHost + data.getFilePath();
                    GlideTool.loadImg( path,imageButton);
                    delButtonMap.get(index).setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailure(String errorMsg) {
                dismissProgressDialog();
                // On failure the slot keeps its previous value and the uploader's message is
                // shown.
                ToastView.show(errorMsg);
            }
        });
    }


    /**
     * Page log entry for one visible period, created in onStart and closed in onStop.
     */
    private CarHomeLogEntity logEntity;


    @Override
    protected void onStart() {
        super.onStart();
        // A new entry is created on every start, so each return to the screen is logged
        // separately.
        logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "SELECT_CAR_INFO");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Depends on onStart having set logEntity, which the activity lifecycle runs before
        // onStop.
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

    /**
     * 添加按钮埋点
     */
    private void addButtonLog(int index){

        // Maps the zero-based slot index to its button label; an index outside 0 to 16 gets an
        // empty name.
        String buttonName = "";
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

        // The code keeps the zero-based index, so the first slot is logged as ADD_VIDEO_0 although
        // its button key is 1.
        String buttonCode = "ADD_VIDEO_"+index;

        LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, buttonCode, buttonName);
    }

    /**
     * 删除按钮的埋点
     */
    private void delButtonLog(int index){

        // Uses the same slot labels as addButtonLog, in the same order.
        String buttonName = "";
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

        String buttonCode = "DEL_VIDEO_"+index;

        // Example: deleting slot 10 logs DEL_VIDEO_10 with the name 左前角删除.
        LogsUtil.saveButtonLog(PAGE_CODE, PAGE_TITLE, buttonCode, buttonName+"删除");
    }
}
