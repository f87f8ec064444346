/*
 * Shows a summary home screen. It styles the status bar, binds an avatar image and two figures,
 * then requests header data once and fills those views from the reply. Clicks on the two tabs and
 * on the avatar each open another screen. The load runs only from onCreate, so the values are not
 * refreshed when the user comes back from those screens.
 */
package com.evlavik.carhome.ui.sp;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.ui.dfim.DIFMUserInfoActivity;
import com.evlavik.carhome.ui.sale.DIFMManagerActivity;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.userinfo.HeadValueResponseObject;
import com.evlavik.model.response.userinfo.HeadValueResponseParam;

public class SPHomeActivity extends BaseActivity implements View.OnClickListener {

    private ImageView topImg;
    private TextView totalView,difmNumView,tab1View,tab2View;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists from API 21 and only takes effect when the window draws the
        // system bar backgrounds, so the flag is added first.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.button_color));
        }
        setContentView(R.layout.activity_sphome);
        topImg = (ImageView) findViewById(R.id.top_img);
        totalView = (TextView) findViewById(R.id.total_money);
        difmNumView = (TextView) findViewById(R.id.difm_num);
        tab1View = (TextView) findViewById(R.id.tab_1);
        tab2View = (TextView) findViewById(R.id.tab_2);
        tab1View.setOnClickListener(this);
        tab2View.setOnClickListener(this);
        topImg.setOnClickListener(this);
        // Runs after the views are bound, because the callback writes into topImg, totalView and
        // difmNumView.
        loadData();
    }

    @Override
    public void onClick(View v) {
        // Only the three views registered in onCreate route here, and any other id is ignored.
        int id = v.getId();
        if (id == R.id.tab_1) {
            startActivity(new Intent(this, SPMoneyListActivity.class));
        } else if (id == R.id.tab_2) {
            startActivity(new Intent(this, DIFMManagerActivity.class));
        }else if (id == R.id.top_img) {
            startActivity(new Intent(this,DIFMUserInfoActivity.class));
        }
    }

    private void loadData() {
        RequestBaseObject requestObject = new RequestBaseObject();
        // Sends a request with no parameters of its own. The reply's data record carries the image
        // address and both displayed values.
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1058, new HttpTool.HttpCallBack<HeadValueResponseObject>() {
            @Override
            public void onSuccess(HeadValueResponseObject o) {
                HeadValueResponseParam record = o.getData();
                String img = record.getImg();
                // The avatar is drawn cropped to a circle.
                GlideTool.loadCropCircleImg(img, topImg);
                totalView.setText(record.getCommissionMoney());
                difmNumView.setText(record.getDfimCount());
            }

            @Override
            public void onError(HeadValueResponseObject o) {
            }
        });
    }

}
