/*
 * Shows the ID card details stored locally for one user, lets the user correct them, and saves
 * them before moving on to phone validation. The user name from the launching intent keys both the
 * first query and the later save. On open, initView copies any stored IDCard record into the eight
 * text fields and loads its front and back images. On the next button, onClick checks every field,
 * inserts or updates the record, and starts ValidPhoneActivity. The top action button instead
 * returns RESULT_OK without saving.
 */
package com.evlavik.carhome.ui.reg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.db.DBManager;
import com.evlavik.carhome.db.base.IDCard;
import com.evlavik.carhome.db.manager.IdCardManager;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.widget.ToastView;

/**
 * 身份证证核验页面
 */
public class IdCardInfoActivity extends BaseActivity implements View.OnClickListener {

    private EditText nameView;
    private EditText sexView;
    private EditText mzView;
    private EditText birthdayView;
    private EditText addressView;
    private EditText cardView;
    private EditText officeView;
    private EditText validDateView;
    private ImageView frontImage;
    private ImageView backImage;
    private Button button;
    /**
     * Key for the IDCard lookup and the value written into the record's username; it is read in
     * onCreate before initView queries with it.
     */
    private String userName;

    /**
     * Launched from a Fragment, so the result comes back to that fragment's onActivityResult under
     * requestCode.
     */
    public static void startIdCardInfoActivity(Fragment context, String username, int requestCode) {
        Intent intent = new Intent(context.getContext(), IdCardInfoActivity.class);
        intent.putExtra("username", username);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card_info);
        userName = getIntent().getStringExtra("username");

        initTitleView();
        topTitleView.setText(getString(R.string.id_card_info));
        // One listener serves both the top action button and the next button; onClick tells them
        // apart by view id.
        topActionButton.setOnClickListener(this);
        topActionButton.setText("重测");
        topActionButton.setVisibility(View.VISIBLE);

        initView();
    }

    private void initView() {
        nameView = findViewById(R.id.name);
        sexView = findViewById(R.id.sex);
        mzView = findViewById(R.id.mz);
        birthdayView = findViewById(R.id.birthday);
        addressView = findViewById(R.id.address);
        cardView = findViewById(R.id.card_code);
        officeView = findViewById(R.id.office);
        validDateView = findViewById(R.id.valid_date);
        frontImage = findViewById(R.id.front_img);
        backImage = findViewById(R.id.back_img);
        button = findViewById(R.id.next_btn);

        // A fresh DBManager is opened for this read and closed right after, the same way the save
        // path in onClick uses it.
        DBManager dbManager = new DBManager(getApplicationContext());
        IdCardManager idCardManager = new IdCardManager(dbManager);
        IDCard idCard = idCardManager.query(userName);
        // With no stored record every field stays empty and no image is requested, so the user
        // fills in the form by hand.
        if (idCard != null) {
            String name = idCard.getName();
            nameView.setText(name);

            String sex = idCard.getSex();
            sexView.setText(sex);

            String mz = idCard.getMz();
            mzView.setText(mz);

            String birthday = idCard.getBirthday();
            birthdayView.setText(birthday);

            String address = idCard.getAddress();
            addressView.setText(address);

            String card = idCard.getCard();
            cardView.setText(card);

            String office = idCard.getOffice();
            officeView.setText(office);

            String date = idCard.getValidDate();
            validDateView.setText(date);

            String frontIMG = idCard.getLocalFrontImg();
            String backIMG = idCard.getLocalBackImg();

            // Each image URL is the Glide host, then the value stored under DFIM_IMG in the
            // application's data index, then the stored local file name for that side.
            String imgHost = GlideTool.getImgHost() + (String) CustomApplication.getDataIndex().get("DFIM_IMG");
            GlideTool.loadImg(imgHost + frontIMG, frontImage);
            GlideTool.loadImg(imgHost + backIMG, backImage);
        }

        dbManager.closeDB();
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Returns RESULT_OK without reading or saving any field; the caller decides what that
        // result triggers.
        if (id == R.id.top_action_btn) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        // Any other click is treated as the next button, because only these two views have this
        // listener.
        String name = nameView.getText().toString();
        String sex = sexView.getText().toString();
        String mz = mzView.getText().toString();
        String birthday = birthdayView.getText().toString();
        String address = addressView.getText().toString();
        String card = cardView.getText().toString();
        String office = officeView.getText().toString();
        String date = validDateView.getText().toString();

        // Fields are checked in screen order and only the first empty one is reported. Text is not
        // trimmed, so a field holding only spaces passes.
        if (TextUtils.isEmpty(name)) {
            ToastView.show("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            ToastView.show("请输入性别");
            return;
        }
        if (TextUtils.isEmpty(mz)) {
            ToastView.show("请输入名族");
            return;
        }
        if (TextUtils.isEmpty(birthday)) {
            ToastView.show("请输入出生日期");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastView.show("请输入地址");
            return;
        }
        if (TextUtils.isEmpty(card)) {
            ToastView.show("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(office)) {
            ToastView.show("请输入签发机关");
            return;
        }
        if (TextUtils.isEmpty(date)) {
            ToastView.show("请输入有效期限");
            return;
        }

        DBManager dbManager = new DBManager(getApplicationContext());
        IdCardManager idCardManager = new IdCardManager(dbManager);
        IDCard idCard = idCardManager.query(userName);

        // The record is queried again rather than reused from initView, so a record that exists by
        // now is updated instead of being added a second time.
        boolean isNew = idCard == null;
        if (isNew) {
            idCard = new IDCard();
        }
        // Only the text fields are set, so the image paths of an existing record stay as stored.
        idCard.setName(name);
        idCard.setUsername(userName);
        idCard.setValidDate(date);
        idCard.setAddress(address);
        idCard.setBirthday(birthday);
        idCard.setCard(card);
        idCard.setMz(mz);
        idCard.setOffice(office);
        idCard.setSex(sex);


        if (isNew) {
            idCardManager.add(idCard);
        } else {
            idCardManager.update(idCard);
        }
        dbManager.closeDB();


        // This path calls no setResult, so when the activity finishes the caller's
        // onActivityResult sees the platform default RESULT_CANCELED.
        ValidPhoneActivity.startValidPhoneActivity(this, userName);
        finish();

    }
}
