/*
 * Shows the mortgage details of one order. It reads orderId from the intent and posts it as the
 * project code to URL_1026. The reply fills four text views with two codes and two dates and
 * builds full URLs for the first picture in each of two picture lists. Tapping either picture bar
 * opens PhotoViewActivity with the matching URL once it is known.
 */
package com.evlavik.carhome.ui.dfim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.ui.PhotoViewActivity;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.mortgage.MortgageInfoRequestObject;
import com.evlavik.model.request.mortgage.MortgageInfoRequestParam;
import com.evlavik.model.response.mortgage.MortgageInfoResponseObject;
import com.evlavik.model.response.mortgage.MortgageInfoResponseParam;

public class MortgageInfoActivity extends BaseActivity implements View.OnClickListener {

    private String orderId;
    private TextView code1View;
    private TextView code2View;
    private TextView date1View;
    private TextView date2View;
    private LinearLayout img1Bar;
    private TextView img1View;
    private LinearLayout img2Bar;
    private TextView img2View;
    private LinearLayout date1Bar;
    private LinearLayout date2Bar;
    private String img1;
    private String img2;

    /**
     * orderId is later sent as the project code in the mortgage request.
     */
    public static void startMortgageInfoActivity(Context context, String orderId) {
        Intent intent = new Intent(context, MortgageInfoActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mortgage_info);
        initTitleView();
        topTitleView.setText("抵押详情");
        orderId = getIntent().getStringExtra("orderId");
        code1View = (TextView) findViewById(R.id.code_1);
        code2View = (TextView) findViewById(R.id.code_2);
        date1View = (TextView) findViewById(R.id.date_1);
        date2View = (TextView) findViewById(R.id.date_2);
        img1Bar = (LinearLayout) findViewById(R.id.img_1_bar);
        img2Bar = (LinearLayout) findViewById(R.id.img_2_bar);
        img1Bar.setOnClickListener(this);
        img2Bar.setOnClickListener(this);
        // Called after the views are looked up, because the success callback writes into them.
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_1_bar:
                // img1 and img2 stay null until a response with a non-empty list arrives, so a tap
                // before then, or for an order with no picture, does nothing.
                if (img1 != null) {
                    PhotoViewActivity.startPhotoViewActivity(this, new String[]{img1});
                }
                break;
            case R.id.img_2_bar:
                if (img2 != null) {
                    PhotoViewActivity.startPhotoViewActivity(this, new String[]{img2});
                }
                break;
        }
    }

    private void loadData() {
        MortgageInfoRequestObject requestObject = new MortgageInfoRequestObject();
        MortgageInfoRequestParam param = new MortgageInfoRequestParam();
        param.setProjectCode(orderId);
        requestObject.setParam(param);
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1026, new HttpTool.HttpCallBack<MortgageInfoResponseObject>() {
            @Override
            public void onSuccess(MortgageInfoResponseObject o) {
                MortgageInfoResponseParam data = o.getRecord();
                // The picture keys are relative to the PROJECT_IMG folder of the store, as on BookListActivity.
                String imgHost = GlideTool.getImgHost() + CustomApplication.getDataIndex().get("PROJECT_IMG");
                code1View.setText(data.getEvidenceCode());
                code2View.setText(data.getChangeCardCode());
                date1View.setText(data.getChangeDate());
                date2View.setText(data.getMortgageDate());
                // Only the first entry of each list is used, and a null or empty list leaves that
                // URL null.
                if (data.getDycgszp() != null && !data.getDycgszp().isEmpty()) {
                    img1 = imgHost + data.getDycgszp().get(0).getPicDataUrl();
                }
                if (data.getCzyj() != null && !data.getCzyj().isEmpty()) {
                    img2 = imgHost + data.getCzyj().get(0).getPicDataUrl();
                }
            }

            @Override
            public void onError(MortgageInfoResponseObject o) {
                // On error only the message is shown; the text views keep their layout values and
                // the bars stay inactive.
                ToastView.show(o.getMessage());
            }
        });
    }
}
