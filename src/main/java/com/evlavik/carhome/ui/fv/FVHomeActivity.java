/*
 * Home screen that colours the status bar on Lollipop and above, then routes taps on the top image
 * and the first two tabs to other activities. onCreate finds the views and registers this activity
 * as their click listener, and onClick switches on the view id to choose which activity to start.
 */
package com.evlavik.carhome.ui.fv;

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
import com.evlavik.carhome.ui.dfim.DIFMUserInfoActivity;
import com.evlavik.carhome.ui.fv.jiafang.VisitTaskListActivity;
import com.evlavik.carhome.ui.mvp.view.activity.CloudStorageActivity;

public class FVHomeActivity extends BaseActivity implements View.OnClickListener {
    private ImageView topImg;
    private TextView tab1View,tab2View,tab3View,tab4View;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor only exists from API 21, and the flag is needed for the window to draw
        // the bar background itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.button_color));
        }
        setContentView(R.layout.activity_fv_home);
        topImg = (ImageView)findViewById(R.id.top_img);
        tab1View =(TextView)findViewById(R.id.tab_1);
        tab2View =(TextView)findViewById(R.id.tab_2);
        tab3View =(TextView)findViewById(R.id.tab_3);
        tab4View =(TextView)findViewById(R.id.tab_4);
        // Only these three views get a listener, so onClick handles just their ids.
        topImg.setOnClickListener(this);
        tab1View.setOnClickListener(this);
        tab2View.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.top_img :
                startActivity(new Intent(FVHomeActivity.this,DIFMUserInfoActivity.class));
                break;
            case R.id.tab_1 :
                startActivity(new Intent(FVHomeActivity.this,VisitTaskListActivity.class));
                break;
            case R.id.tab_2 :
                // The name extra carries the label the cloud storage screen receives for this
                // entry.
                Intent intent=  new Intent(FVHomeActivity.this, CloudStorageActivity.class);
                intent.putExtra("name","云存储");
                startActivity(intent);
                break;
        }
    }
}
