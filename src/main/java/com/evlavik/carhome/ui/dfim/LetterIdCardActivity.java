/*
 * Displays, read-only, an identity card result handed over in the launching intent: personal
 * fields, phone numbers, bank account and links to stored images. onCreate reads the serialized
 * result, and initView binds the views and fills them through setView only when a name is present.
 * Tapping the card, book or attachment bars opens image or attachment viewers with the paths
 * gathered in setView, and the reason bar opens a dialog with either the refusal reason or the
 * credit detail.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.ui.PhotoViewActivity;
import com.evlavik.carhome.ui.mvp.model.MultimediaManageResponseObject;
import com.evlavik.carhome.ui.mvp.view.activity.MultimediaManageActivity;

import java.util.List;

/**
 * Handles clicks for the card, book and attachment bars itself; the reason bar's listener is
 * replaced in setView when there is text to show.
 */
public class LetterIdCardActivity extends BaseActivity implements View.OnClickListener {

    private EditText etBankNumber;
    private TextView tvPhoneEveryday;
    private TextView tvPhonePeacetime;

    private CheckLetterIdCardActivity.IdCardResult idCardResult;
    private TextView nameView;
    private TextView sexView;
    private TextView mzView;
    private TextView cardView;
    private TextView birthdayView;
    private TextView addressView;

    private TextView validDateView;
    private TextView officeView;
    private LinearLayout idCardBar;
    private LinearLayout bookBar;
    private TextView bookView;
    private LinearLayout backBar;
    private TextView tvStateTitle;
    private TextView tvCheckBank;
    private LinearLayout llCheckBank;
    private TextView tvFujian;
    private LinearLayout llFujian;

    /**
     * Filled by setView and read by onClick; they stay null when no result with a name was passed.
     */
    private String frontImg;
    private String backImg;
    private String[] books;
    private String bankId;
    private List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> multimediaImages;

    /**
     * The result travels as the "card" extra, so it must be Serializable, and is read back under
     * the same key in onCreate.
     */
    public static void startLetterIdCardActivity(Context context, CheckLetterIdCardActivity.IdCardResult idCardResult) {


        Intent intent = new Intent(context, LetterIdCardActivity.class);
        intent.putExtra("card", idCardResult);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letter_id_card);
        // Null if the activity was started without the extra; initView checks before using it.
        idCardResult = (CheckLetterIdCardActivity.IdCardResult) getIntent().getSerializableExtra("card");
        initTitleView();
        topTitleView.setText("征信");
        initView();
    }


    private void initView() {
        nameView = (TextView) findViewById(R.id.name);
        sexView = (TextView) findViewById(R.id.sex);
        mzView = (TextView) findViewById(R.id.mz);
        etBankNumber = (EditText) findViewById(R.id.et_bank_number);
        // Unfocusable so the bank card number is shown but cannot be edited.
        etBankNumber.setFocusable(false);
        birthdayView = (TextView) findViewById(R.id.birthday);
        addressView = (TextView) findViewById(R.id.address);
        cardView = (TextView) findViewById(R.id.card_code);
        officeView = (TextView) findViewById(R.id.office);
        validDateView = (TextView) findViewById(R.id.valid_date);
        tvPhoneEveryday = (TextView) findViewById(R.id.tv_phone_everyday);
        tvPhonePeacetime = (TextView) findViewById(R.id.tv_phone_peacetime);
        idCardBar = (LinearLayout) findViewById(R.id.id_card_bar);
        bookBar = (LinearLayout) findViewById(R.id.book_bar);
        bookView = (TextView) findViewById(R.id.book);
        backBar = (LinearLayout) findViewById(R.id.back_bar);
        llCheckBank = (LinearLayout) findViewById(R.id.ll_check_bank);
        tvStateTitle = (TextView) findViewById(R.id.tv_state_title);
        tvCheckBank = (TextView) findViewById(R.id.tv_check_bank);
        llFujian = (LinearLayout) findViewById(R.id.ll_fujian);
        tvFujian = (TextView) findViewById(R.id.tv_fujian);
        // backBar starts with the activity's own listener, which has no branch for it, so taps do
        // nothing until setView installs a dialog listener.
        backBar.setOnClickListener(this);
        llFujian.setOnClickListener(this);
        // Fields keep their layout defaults when there is no result or its name is empty.
        if (idCardResult!=null&&!TextUtils.isEmpty(idCardResult.getName())){
            setView();
        }


        idCardBar.setOnClickListener(this);
        bookBar.setOnClickListener(this);
    }

    private void setView() {
        frontImg = idCardResult.getFrontImg();
        backImg = idCardResult.getBackImg();
        List<String> list = idCardResult.getBookList();
        tvPhoneEveryday.setText(idCardResult.getHandSet());//日常电话
        tvPhonePeacetime.setText(idCardResult.getStandbyHandSet());//备用联系电话
        nameView.setText(idCardResult.getName());
        sexView.setText(idCardResult.getSex());
        mzView.setText(idCardResult.getNation());
        birthdayView.setText(idCardResult.getBirthday());
        addressView.setText(idCardResult.getAddress());
        cardView.setText(idCardResult.getCode());
        officeView.setText(idCardResult.getOrg());
        validDateView.setText(idCardResult.getDateLimit());//有效期
        tvCheckBank.setText(idCardResult.getBankName());//开户银行
        etBankNumber.setText(idCardResult.getBankCardNo());//银行卡号
        bankId = idCardResult.getBankId();
        multimediaImages = idCardResult.getMultimediaImages();
        if (multimediaImages!=null){
            tvFujian.setText("去查看");
        }

        // books stays null for a missing or empty list, which makes a book bar tap do nothing.
        if (list!=null&&!list.isEmpty()){
            books = new String[list.size()];
            bookView.setText("去查看");
            for (int i=0;i<list.size();i++){
                books[i] = list.get(i);
            }
        }

        final String jujueReason = idCardResult.getReferenceReason();
        if (!TextUtils.isEmpty(jujueReason)){
            backBar.setVisibility(View.VISIBLE);
            backBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showBackDialog(jujueReason);
                }
            });

        }
        // Checked after the reason, so when both are present the detail title and listener replace
        // the reason listener.
        final String detail = idCardResult.getDetail();
        if (!TextUtils.isEmpty(detail)){
            tvStateTitle.setText("征信详情");
            backBar.setVisibility(View.VISIBLE);
            backBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDetailDialog(detail);
                }
            });

        }
    }
    /**
     * Created on first use and kept, so later calls show the same dialog instance.
     */
    AlertDialog backInfoDialog;
    private void showBackDialog(String jujueReason){
        if (backInfoDialog==null){
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle("拒绝原因");
            builder.setMessage(jujueReason);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    backInfoDialog.dismiss();
                }
            });
            backInfoDialog = builder.create();
        }
        backInfoDialog.show();
    }

    private void showDetailDialog(String detail){
        if (backInfoDialog==null){
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle("征信详情");
            builder.setMessage(detail);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    backInfoDialog.dismiss();
                }
            });
            backInfoDialog = builder.create();
        }
        backInfoDialog.show();
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.id_card_bar) {
            // Front and back images are handed to the viewer in that order.
            PhotoViewActivity.startPhotoViewActivity(this, new String[]{frontImg,backImg});

        } else if (i==R.id.book_bar) {
            if (books!=null){
                PhotoViewActivity.startPhotoViewActivity(this,books);
            }

        } else if (i==R.id.ll_fujian) {
            // Opens the attachment screen with the bank id and attachment list taken from the
            // result.
            MultimediaManageActivity.startMultimediaManageActivity(LetterIdCardActivity.this,"征信相关附件",bankId,multimediaImages,1,1);
        }
    }
}
