/*
 * Displays a customer's identity card details and the card's front and back images, read from an
 * IdCardResult passed by the caller. onCreate reads the extra and builds the image prefix before
 * setViewData runs, since setViewData uses both, and initView looks up every view before either is
 * filled. Nothing is returned to the caller, which starts it with startActivity rather than for a
 * result.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.tools.GlideTool;

public class CheckIdCardInfoActivity extends BaseActivity {
	/**
	 * Null when the intent has no "data" extra, in which case every view keeps its layout content.
	 */
	private CheckIdCardActivity.IdCardResult result;
	private String imgType;
	/**
	 * Image host joined with the PROJECT_IMG index value; the result's image fields are relative
	 * paths appended to it.
	 */
	private String imgHost;

	private TextView nameView;
	private TextView sexView;
	private TextView nationView;
	private TextView birthdayView;
	private TextView addressView;
	private TextView cardCodeView;
	private TextView orgView;
	private TextView dateLimitView;
	private ImageView frontImg;
	private ImageView backImg;

	public static void startCheckIdCardInfoActivity(Activity activity,
			CheckIdCardActivity.IdCardResult result) {
		Intent intent = new Intent(activity, CheckIdCardInfoActivity.class);
		intent.putExtra("data", result);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_id_card_info);
		result = (CheckIdCardActivity.IdCardResult) getIntent().getSerializableExtra("data");
		initTitleView();
		topTitleView.setText("客户身份证信息");
		imgType = (String) CustomApplication.getDataIndex().get("PROJECT_IMG");
		imgHost = GlideTool.getImgHost() + imgType;
		initView();
		setViewData();
	}

	private void initView() {
		nameView = (TextView) findViewById(R.id.name);
		sexView = (TextView) findViewById(R.id.sex);
		nationView = (TextView) findViewById(R.id.mz);
		birthdayView = (TextView) findViewById(R.id.birthday);
		addressView = (TextView) findViewById(R.id.address);
		cardCodeView = (TextView) findViewById(R.id.card_code);
		orgView = (TextView) findViewById(R.id.office);
		dateLimitView = (TextView) findViewById(R.id.valid_date);
		frontImg = (ImageView) findViewById(R.id.front_img);
		backImg = (ImageView) findViewById(R.id.back_img);
	}

	private void setViewData() {
		if (result != null) {
			nameView.setText(result.getName());
			sexView.setText(result.getSex());
			nationView.setText(result.getNation());
			birthdayView.setText(result.getBirthday());
			addressView.setText(result.getAddress());
			cardCodeView.setText(result.getCode());
			orgView.setText(result.getOrg());
			dateLimitView.setText(result.getDateLimit());
			// Each image loads from the prefix plus the stored path; CheckHuankuanActivity strips
			// this same prefix from bank card URLs before storing them.
			GlideTool.loadImg(imgHost + result.getFrontImg(), frontImg);
			GlideTool.loadImg(imgHost + result.getBackImg(), backImg);
		}
	}
}
