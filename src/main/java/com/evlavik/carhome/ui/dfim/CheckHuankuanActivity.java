/*
 * Lets the user choose how a loan is repaid and reports the choice to the caller with result code
 * 1001. Choosing self repayment returns paymentMethod "1" at once. Choosing assisted repayment
 * fetches the order's bank card over HTTP and opens CheckBankCardActivity, and then, depending on
 * what that returns, CheckPhoneActivity, before returning paymentMethod "2". The bankCardResult
 * field carries the card data between these steps. Leaving through the top back button or the
 * system back key returns result code 2000 with no data.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.ui.dfim.CheckBankCardActivity.BankCardResult;
import com.evlavik.model.request.loan.LoanInfoRequestObject;
import com.evlavik.model.request.loan.LoanInfoRequestParam;
import com.evlavik.model.response.loan.LoanBankInfoResponseObject;
import com.evlavik.model.response.loan.LoanBankInfoResponseParam;

public class CheckHuankuanActivity extends BaseActivity implements
		View.OnClickListener {

	private BankCardResult bankCardResult;
	private String contractStatus;

	/**
	 * orderId is the project code used for the bank card lookup; contractStatus decides which bank
	 * card screen opens after it.
	 */
	public static void startCheckHuankuanActivity(Activity activity, int requestCode, String title, String orderId, String contractStatus) {
		Intent intent = new Intent(activity, CheckHuankuanActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("orderId", orderId);
		intent.putExtra("contractStatus", contractStatus);
		activity.startActivityForResult(intent, requestCode);
	}

	private String title;
	private String orderId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_huankuan);
		title = getIntent().getStringExtra("title");
		orderId = getIntent().getStringExtra("orderId");
		contractStatus = getIntent().getStringExtra("contractStatus");
		initView();
		topTitleView.setText(title);
		TextView tvZizhu = (TextView) findViewById(R.id.tv_zizhu);
		TextView tvXiezhu = (TextView) findViewById(R.id.tv_xiezhu);
		tvZizhu.setOnClickListener(this);
		tvXiezhu.setOnClickListener(this);
	}

	protected void initView() {
		topBackButton = (ImageButton) findViewById(R.id.top_back_btn);
		topTitleView = (TextView) findViewById(R.id.top_title);
		topActionButton = (Button) findViewById(R.id.top_action_btn);
		topBackButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 2000 with no intent is this screen's leave-without-choosing result;
				// onBackPressed sends the same code.
				setResult(2000);
				finish();
			}
		});
	}

	@Override
	public void onBackPressed() {
		setResult(2000);
		finish();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_zizhu) {
			Intent intent = new Intent();
			intent.putExtra("title", "客户自主还款");
			intent.putExtra("paymentMethod", "1");
			setResult(1001, intent);
			finish();
		} else if (id == R.id.tv_xiezhu) {
			getBankInfo();
		}
	}

	/**
	 * The progress dialog is dismissed in both callbacks; on error nothing else happens and the
	 * user stays on this screen.
	 */
	private void getBankInfo() {
		showProgressDialog("正在获取银行卡信息");
		LoanInfoRequestObject requestObject = new LoanInfoRequestObject();
		LoanInfoRequestParam param = new LoanInfoRequestParam();
		param.setProjectCode(orderId);
		requestObject.setParam(param);
		HttpTool.getInstance().post(requestObject, URLConfig.URL_1093,
				new HttpTool.HttpCallBack<LoanBankInfoResponseObject>() {
					@Override
					public void onSuccess(LoanBankInfoResponseObject response) {
						dismissProgressDialog();
						final LoanBankInfoResponseParam data = response.getData();
						// An empty card number means no card came back, so the add screen opens
						// with bankCardResult as it already was, which is null unless an earlier
						// lookup or a 1005 result set it.
						if (!TextUtils.isEmpty(data.getBankCard())) {
							bankCardResult = new BankCardResult();
							bankCardResult.setPhone(data.getPhone());
							bankCardResult.setStatus(data.getStatus());
							bankCardResult.setBankName(data.getHoldBankName());
							bankCardResult.setBankAddress(data.getHoldAddress());
							bankCardResult.setCard(data.getBankCard());
							String bankCardFrontImg = data.getBankCardFrontImg();
							// Strips the image host plus the PROJECT_IMG prefix so only the
							// relative path is stored, the same prefix CheckIdCardInfoActivity
							// prepends before loading; a URL without that prefix leaves the image
							// unset.
							if (bankCardFrontImg != null && bankCardFrontImg.contains(GlideTool.getImgHost() + CustomApplication.getDataIndex().get("PROJECT_IMG"))) {
								bankCardResult.setCardImg(bankCardFrontImg.replaceAll(GlideTool.getImgHost() + CustomApplication.getDataIndex().get("PROJECT_IMG"), ""));
							}
							String bankCardBackImg = data.getBankCardBackImg();
							if (bankCardBackImg != null && bankCardBackImg.contains(GlideTool.getImgHost() + CustomApplication.getDataIndex().get("PROJECT_IMG"))) {
								bankCardResult.setCardBackImg(bankCardBackImg.replaceAll(GlideTool.getImgHost() + CustomApplication.getDataIndex().get("PROJECT_IMG"), ""));
							}
							// Contract status "4" opens the card in its info view; any other
							// status opens the add screen prefilled with the fetched card. Both
							// report back under request code 1005.
							if ("4".equals(contractStatus)) {
								CheckBankCardActivity.startCheckBankCardInfoActivity(CheckHuankuanActivity.this, bankCardResult, true, orderId, contractStatus, 1005);
							} else {
								CheckBankCardActivity.startCheckBankCardAddActivity(CheckHuankuanActivity.this, bankCardResult, 1005, orderId);
							}
						} else {
							CheckBankCardActivity.startCheckBankCardAddActivity(CheckHuankuanActivity.this, bankCardResult, 1005, orderId);
						}
					}

					@Override
					public void onError(LoanBankInfoResponseObject response) {
						dismissProgressDialog();
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK replies are handled; any other result code leaves this screen open.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1004:// 协助还款
				Intent intent = new Intent();
				intent.putExtra("title", "好车到家协助还款");
				intent.putExtra("paymentMethod", "2");
				setResult(1001, intent);
				finish();
				break;
			case 1005:// 银行卡信息
				// The returned card replaces the fetched one; a non-empty orderId in the reply
				// means the card step is complete, otherwise the card's phone is verified next
				// under request code 1007.
				bankCardResult = (BankCardResult) data.getSerializableExtra("bank");
				final String orderid = data.getStringExtra("orderId");
				if (!TextUtils.isEmpty(orderid)) {
					data.putExtra("title", "好车到家协助还款");
					data.putExtra("paymentMethod", "2");
					setResult(1001, data);
					finish();
				} else {
					CheckPhoneActivity.startCheckPhoneActivityToCard(CheckHuankuanActivity.this, bankCardResult.getPhone(), bankCardResult, orderId, 1007);
				}
				break;
			case 1007:
				// The result is set before the PASS check; if PASS is false the screen stays open,
				// and a later back press replaces this result with 2000.
				data.putExtra("title", "好车到家协助还款");
				data.putExtra("paymentMethod", "2");
				setResult(1001, data);
				boolean inputCode = data.getBooleanExtra("PASS", false);
				if(inputCode){
					finish();
				}
				break;
			}
		}
	}
}
