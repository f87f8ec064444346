/*
 * An Android screen that shows a provider's profile fields and lets the user edit each one, then
 * posts them to the server. Tapping a row opens a sub-screen, picker, date dialog or photo popup,
 * each started with its own request code. onActivityResult uses that code to route the returned
 * value into the matching TextView or id field. The camera paths are kept in facePath and yezzImg,
 * set before the camera starts and read back when its result arrives. save() reads the current
 * view text and stored ids into an ApiSPDTO and posts it, and closes the screen on success.
 */
package com.evlavik.carhome.ui.sp;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.ui.PhotoViewActivity;
import com.evlavik.carhome.ui.dfim.CityAreaActivity;
import com.evlavik.carhome.ui.reg.BookListActivity;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.db.ApiSPDTO;
import com.evlavik.model.request.sp.SPInfoRequestObject;
import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 个人信息
 */
public class SPUserInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each *Bar layout is the tap target for one row, and the *View next to it shows that row's
     * current value. save() reads these values back as the form's state.
     */
    private RelativeLayout userImgBar;
    private ImageView userImgView;
    private LinearLayout spNameBar;
    private TextView spNameView;
    private LinearLayout legalNameBar;
    private TextView legalNameView;
    private TextView legalPhoneView;
    private LinearLayout legalCardBar;
    private TextView legalCardView;
    private LinearLayout regDateBar;
    private TextView regDateView;
    private LinearLayout regMoneyBar;
    private TextView regMoneyView;
    private LinearLayout regAddressBar;
    private TextView regAddressView;
    private LinearLayout yezzBar;
    private TextView yezzView;
    private ImageView yezzImgView;
    private TextView spCodeView;
    private LinearLayout bankNameBar;
    private TextView bankNameView;
    private LinearLayout bankCodeBar;
    private TextView bankCodeView;
    private TextView headNameView;
    private TextView headCardView;
    private TextView headPhoneView;
    private LinearLayout areaBar;
    private TextView areaView;
    private LinearLayout addressBar;
    private TextView addressView;
    private TextView telView;
    private LinearLayout showAreaBar;
    private TextView showAreaView;
    private LinearLayout bookBar;
    private TextView bookView;

    /**
     * Built once in initDateDialog and shown again on each tap of the registration-date row.
     */
    private DatePickerDialog datePickerDialog;
    private PopupWindow popupWindow;
    /** 拍照 */
    private static final int CAMERA = 4;
    /** 本地图库 */
    private static final int REQUEST_CODE_LOCAL = 5;
    /**
     * Local file path of the avatar image. It is set by fromCamera before the camera opens, or by
     * sendPicByUri after a gallery pick, and it is read when the CAMERA result arrives.
     */
    private String facePath;
    /**
     * Path of the yezz photo. It is assigned when the camera is started with code 105 and cleared
     * if that result is not RESULT_OK, so the preview tap only opens a photo that was taken.
     */
    private String yezzImg;

    /**
     * Filled from the area picker result under code 108. Of these three, only cityId is put into
     * the save request.
     */
    private String areaId;
    private String cityId;
    private String areaName;

    /**
     * Filled from the second area picker result under code 110. showCityId and showAreaId are sent
     * as the acquisition city and area.
     */
    private String showAreaId;
    private String showCityId;
    private String showAreaName;

    /**
     * Passed to BookListActivity and replaced by the list it returns under code 111.
     */
    private ArrayList<String> bookList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spuser_info);
        // initTitleView must run first, because topTitleView and topActionButton are used right
        // after it. The action button sends its clicks to onClick as top_action_btn, which saves.
        initTitleView();
        topTitleView.setText("个人信息");
        topActionButton.setOnClickListener(this);
        topActionButton.setText("保存");
        topActionButton.setVisibility(View.VISIBLE);
        initView();
        // The popup and the date dialog must exist before any click reaches onClick, which uses
        // both.
        initPopupWindow();
        initDateDialog();
    }

    /**
     * Looks up every row and value view by id and sends their clicks to this activity's onClick.
     */
    private void initView() {
        userImgBar = (RelativeLayout) findViewById(R.id.user_img_bar);
        userImgView = (ImageView) findViewById(R.id.user_img);
        spNameBar = (LinearLayout) findViewById(R.id.sp_name_bar);
        spNameView = (TextView) findViewById(R.id.sp_name);
        legalNameBar = (LinearLayout) findViewById(R.id.legal_name_bar);
        legalNameView = (TextView) findViewById(R.id.legal_name);
        legalPhoneView = (TextView) findViewById(R.id.legal_phone);
        legalCardBar = (LinearLayout) findViewById(R.id.legal_card_bar);
        legalCardView = (TextView) findViewById(R.id.legal_card);
        regDateBar = (LinearLayout) findViewById(R.id.reg_date_bar);
        regDateView = (TextView) findViewById(R.id.reg_date);
        regMoneyBar = (LinearLayout) findViewById(R.id.reg_money_bar);
        regMoneyView = (TextView) findViewById(R.id.reg_money);
        regAddressBar = (LinearLayout) findViewById(R.id.reg_address_bar);
        regAddressView = (TextView) findViewById(R.id.reg_address);
        yezzBar = (LinearLayout) findViewById(R.id.yezz_bar);
        yezzView = (TextView) findViewById(R.id.yezz);
        yezzImgView = (ImageView) findViewById(R.id.yezz_img);
        spCodeView = (TextView) findViewById(R.id.sp_code);
        bankNameBar = (LinearLayout) findViewById(R.id.bank_name_bar);
        bankNameView = (TextView) findViewById(R.id.bank_name);
        bankCodeBar = (LinearLayout) findViewById(R.id.bank_code_bar);
        bankCodeView = (TextView) findViewById(R.id.bank_code);
        headNameView = (TextView) findViewById(R.id.head_name);
        headCardView = (TextView) findViewById(R.id.head_card);
        headPhoneView = (TextView) findViewById(R.id.head_phone);
        areaBar = (LinearLayout) findViewById(R.id.area_bar);
        areaView = (TextView) findViewById(R.id.area);
        addressBar = (LinearLayout) findViewById(R.id.address_bar);
        addressView = (TextView) findViewById(R.id.address);
        telView = (TextView) findViewById(R.id.tel);
        showAreaBar = (LinearLayout) findViewById(R.id.show_area_bar);
        showAreaView = (TextView) findViewById(R.id.show_area);
        bookBar = (LinearLayout) findViewById(R.id.book_bar);
        bookView = (TextView) findViewById(R.id.book);

        userImgBar.setOnClickListener(this);
        spNameBar.setOnClickListener(this);
        legalNameBar.setOnClickListener(this);
        legalCardBar.setOnClickListener(this);
        regDateBar.setOnClickListener(this);
        regMoneyBar.setOnClickListener(this);
        regAddressBar.setOnClickListener(this);
        yezzBar.setOnClickListener(this);
        bankNameBar.setOnClickListener(this);
        bankCodeBar.setOnClickListener(this);
        areaBar.setOnClickListener(this);
        addressBar.setOnClickListener(this);
        showAreaBar.setOnClickListener(this);
        bookBar.setOnClickListener(this);
        // The photo thumbnail is also clickable, and onClick opens it full screen.
        yezzImgView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each request code used here (100–111) is matched by a case in onActivityResult that
        // writes the returned value back. A new editable row needs both sides.
        switch (view.getId()) {
            case R.id.top_action_btn:
                save();
                break;
            case R.id.address_bar:
                // SPUpdateUserActivity gets the row title and a request code. The typed text comes
                // back in the "content" extra.
                SPUpdateUserActivity.startSPUpdateUserActivity(this, "营业地址", 109);
                break;
            case R.id.area_bar:
                // The same city/area picker serves two rows. The request code (108 here, 110 for
                // the show-area row) tells onActivityResult which fields to fill.
                startActivityForResult(new Intent(this, CityAreaActivity.class), 108);
                break;
            case R.id.bank_code_bar:
                SPUpdateUserActivity.startSPUpdateUserActivity(this, "开户行账号", 107);
                break;
            case R.id.bank_name_bar:
                SPUpdateUserActivity.startSPUpdateUserActivity(this, "开户行全称", 106);
                break;
            case R.id.book_bar:
                // The current list is handed over so the list screen starts from what was chosen
                // earlier.
                BookListActivity.startBookListActivity(this, bookList, 111, "合作协议上传");
                break;
            case R.id.legal_card_bar:
                SPUpdateUserActivity.startSPUpdateUserActivity(this, "身份证号", 102);
                break;
            case R.id.legal_name_bar:
                SPUpdateUserActivity.startSPUpdateUserActivity(this, "法人姓名", 101);
                break;
            case R.id.reg_address_bar:
                SPUpdateUserActivity.startSPUpdateUserActivity(this, "注册地址", 104);
                break;
            case R.id.reg_date_bar:
                datePickerDialog.show();
                break;
            case R.id.reg_money_bar:
                SPUpdateUserActivity.startSPUpdateUserActivity(this, "注册资金（万元）", 103);
                break;
            case R.id.show_area_bar:
                startActivityForResult(new Intent(this, CityAreaActivity.class), 110);
                break;
            case R.id.sp_name_bar:
                SPUpdateUserActivity.startSPUpdateUserActivity(this, "SP全称", 100);
                break;
            case R.id.user_img_bar:
                // The photo-source popup is anchored below the title text.
                popupWindow.showAsDropDown(topTitleView);
                break;
            case R.id.yezz_bar:
                // The camera helper returns the target path at launch, and it is stored before the
                // result comes back. The result under code 105 loads the image from that path.
                yezzImg = GlideTool.startCamera(this, 105);
                break;
            case R.id.yezz_img:
                // A preview is opened only once a yezz photo path exists.
                if (!TextUtils.isEmpty(yezzImg)) {
                    PhotoViewActivity.startPhotoViewActivity(this, new String[]{yezzImg});
                }
                break;
        }
    }

    /**
     * Sends the typed fields and chosen areas (URL_1057); the pictures stay on the device.
     */
    private void save() {
        // Builds the request from what the views show right now, so rows never edited are sent
        // with their empty text.
        ApiSPDTO dto = new ApiSPDTO();
        dto.setSpFullName(spNameView.getText().toString());
        dto.setSpLegalName(legalNameView.getText().toString());
        dto.setSpLegalIdcardno(legalCardView.getText().toString());
        dto.setSpRegdate(regDateView.getText().toString());
        String money = regMoneyView.getText().toString();
        try {
            // An empty field is sent as null rather than rejected. "50" becomes 50.0, while text
            // such as "12a" throws, shows a toast and stops before any request is made.
            dto.setSpRegistermoney(TextUtils.isEmpty(money) ? null : Double.valueOf(money));
        } catch (NumberFormatException e) {
            ToastView.show("请输入正确的注册资金");
            return;
        }
        dto.setAddress(regAddressView.getText().toString());
        dto.setBankFullName(bankNameView.getText().toString());
        dto.setBankAccount(bankCodeView.getText().toString());
        // From the first area picker, only the city id is set on the request.
        dto.setCity(cityId);
        dto.setSpActualOperatingAddress(addressView.getText().toString());
        dto.setAcquisitionCityId(showCityId);
        dto.setAcquisitionAreaId(showAreaId);
        SPInfoRequestObject requestObject = new SPInfoRequestObject();
        requestObject.setParam(dto);
        // The progress dialog is dismissed in both callbacks, so it does not stay up after a
        // reply.
        showProgressDialog("正在保存..");
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1057, new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject o) {
                dismissProgressDialog();
                ToastView.show("保存成功");
                // The screen closes only on success. On error it stays open with the entered
                // values and shows the server message.
                finish();
            }

            @Override
            public void onError(ResponseBaseObject o) {
                dismissProgressDialog();
                ToastView.show(o.getMessage());
            }
        });
    }

    /**
     * The dialog opens on today's date, read from the device calendar.
     */
    private void initDateDialog() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                StringBuilder sb = new StringBuilder();
                sb.append(year);
                sb.append("-");
                // DatePicker months are zero-based, so one is added. Month and day are padded to
                // two digits: monthOfYear 2 with dayOfMonth 5 gives "-03-05", which the view shows
                // as year-month-day.
                int month = monthOfYear + 1;
                if (month < 10) {
                    sb.append(0);
                }
                sb.append(month);
                sb.append("-");
                if (dayOfMonth < 10) {
                    sb.append(0);
                }
                sb.append(dayOfMonth);
                regDateView.setText(sb.toString());
                datePickerDialog.dismiss();
            }
        }, year, month, day);
    }

    /**
     * Builds a full-screen, focusable popup that offers gallery, camera or cancel as the source of
     * the avatar.
     */
    private void initPopupWindow() {
        View view = View.inflate(this, R.layout.activity_mine_info_popwindow, null);

        TextView popView = (TextView) view.findViewById(R.id.close_btn);
        TextView tab1View = (TextView) view.findViewById(R.id.tab_1);
        TextView tab2View = (TextView) view.findViewById(R.id.tab_2);
        TextView tab3View = (TextView) view.findViewById(R.id.tab_3);

        popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT, true);
        // A background drawable is set so the popup can also be closed with the back key or a
        // touch outside its content.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setTouchable(true);

        // tab_1 opens the gallery, tab_2 opens the camera, and tab_3 and close_btn only close the
        // popup. Each handler dismisses the popup before acting.
        tab1View.setText("相册");
        tab2View.setText("拍照");
        tab3View.setText("取消");

        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tab1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                selectPicFromLocal();
            }
        });
        tab2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                fromCamera();
            }
        });
        tab3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 选择本地图片
     */
    protected void selectPicFromLocal() {
        Intent intent;
        // Below API level 19, any image content is requested with ACTION_GET_CONTENT. On newer
        // versions the MediaStore external images are picked directly. Either way, the result
        // comes back under REQUEST_CODE_LOCAL.
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, REQUEST_CODE_LOCAL);

    }

    private void fromCamera() {
        // The path is stored before the camera opens, because the CAMERA case in onActivityResult
        // reads the photo from facePath.
        facePath = GlideTool.startCamera(SPUserInfoActivity.this, CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result changes the screen. Cancelled sub-screens leave every value as
        // it was, except for the yezz photo handled below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA:
                    File file = new File(facePath);
                    // The photo is shown only if the file exists and the path is longer than 10
                    // characters. Otherwise a toast says the photo is missing.
                    if (file.exists() && facePath.length() > 10) {
                        GlideTool.loadCropCircleImg("file://" + facePath, userImgView);
                    } else {
                        ToastView.show("照片不存在..");
                    }
                    break;
                case REQUEST_CODE_LOCAL:
                    // 选择照片
                    if (data != null) {
                        // The gallery returns a content Uri, and sendPicByUri turns it into a file
                        // path before loading it.
                        Uri selectedImage = data.getData(); //获取系统返回的照片的Uri
                        if (selectedImage != null) {
                            sendPicByUri(selectedImage);
                        }
                    }
                    break;
                case 100:
                    // Codes 100–104, 106, 107 and 109 all come from SPUpdateUserActivity and carry
                    // the edited text in "content".
                    spNameView.setText(data.getStringExtra("content"));
                    break;
                case 101:
                    legalNameView.setText(data.getStringExtra("content"));
                    break;
                case 102:
                    legalCardView.setText(data.getStringExtra("content"));
                    break;
                case 103:
                    regMoneyView.setText(data.getStringExtra("content"));
                    break;
                case 104:
                    regAddressView.setText(data.getStringExtra("content"));
                    break;
                case 105:
                    // Loads the photo from the path stored when the camera was launched with code
                    // 105.
                    GlideTool.loadImg("file://" + yezzImg, yezzImgView);
                    break;
                case 106:
                    bankNameView.setText(data.getStringExtra("content"));
                    break;
                case 107:
                    bankCodeView.setText(data.getStringExtra("content"));
                    break;
                case 108:
                    // The picker returns city id, area id and display name. Only the name is
                    // shown, while the ids are kept for save().
                    cityId = data.getStringExtra("city_id");
                    areaId = data.getStringExtra("area_id");
                    areaName = data.getStringExtra("name");
                    areaView.setText(areaName);
                    break;
                case 109:
                    addressView.setText(data.getStringExtra("content"));
                    break;
                case 110:
                    showAreaId = data.getStringExtra("area_id");
                    showCityId = data.getStringExtra("city_id");
                    showAreaName = data.getStringExtra("name");
                    showAreaView.setText(showAreaName);
                    break;
                case 111:
                    // The returned list replaces the old one. The row shows "已添加" when it holds
                    // entries and is cleared when it is empty.
                    bookList = data.getStringArrayListExtra("list");
                    if (!bookList.isEmpty()) {
                        bookView.setText("已添加");
                    } else {
                        bookView.setText("");
                    }
                    break;
            }
        } else {
            if (requestCode == 105) {
                // When the yezz camera was cancelled or failed, the path and thumbnail are cleared
                // so no photo that was never taken can be previewed.
                yezzImg = null;
                yezzImgView.setImageBitmap(null);
            }
        }
    }

    /**
     * Resolves a picked image Uri to a file path by querying the MediaStore DATA column, then
     * shows it as the round avatar.
     */
    private void sendPicByUri(Uri selectedImage) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
        if (cursor != null) { // 如果相册照片存在
            String picturePath = null;
            // An empty cursor or a missing DATA column leaves picturePath null, which the check
            // below reports as a missing image.
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (columnIndex >= 0) {
                    picturePath = cursor.getString(columnIndex);
                }
            }
            // The cursor is closed before the early return below, so it is released on every path.
            cursor.close();
            // The literal text "null" is treated the same as a missing path.
            if (picturePath == null || picturePath.equals("null")) {
                ToastView.show("选择的图片不存在");
                return;
            }
            facePath = picturePath;
            GlideTool.loadCropCircleImg("file://" + facePath, userImgView);
        } else {
            File file = new File(selectedImage.getPath()); // 本地照相生成的照片不存在数据库， cursor为null
            if (!file.exists()) {
                ToastView.show("选择的图片不存在");
                return;
            }
            facePath = file.getAbsolutePath();
            GlideTool.loadCropCircleImg("file://" + facePath, userImgView);
        }
    }
}
