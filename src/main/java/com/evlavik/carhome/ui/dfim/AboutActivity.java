/*
 * Shows an information page whose texts and images come from one server call made in onCreate, and
 * each returned record is routed to a fixed view pair by its type code. A page-view log entry is
 * opened in onStart and closed and submitted in onStop, so each visible span of the screen yields
 * one entry.
 */
package com.evlavik.carhome.ui.dfim;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.base.RequestBaseObject;
import com.evlavik.model.response.feedBack.AboutUSResponseObject;
import com.evlavik.model.response.feedBack.AboutUSResponseParam;

import java.util.List;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {

    /**
     * Page code and title are passed to the page log, and the title is also shown as the bar text.
     */
    public final static String PAGE_CODE = "ABOUT";
    public final static String PAGE_TITLE = "关于我们";
    private ImageView imageView,img1View,img2View,img3View;
    private TextView versionView,contentView,content1View,content2View,content3View;
    private CarHomeLogEntity logEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        initTitleView();
        topTitleView.setText(PAGE_TITLE);

        // All views must be bound before loadData runs, because the response callback writes into
        // these fields.
        versionView = (TextView) findViewById(R.id.version);
        contentView = (TextView) findViewById(R.id.about_content);
        content1View = (TextView) findViewById(R.id.content_1);
        content2View = (TextView) findViewById(R.id.content_2);
        content3View = (TextView) findViewById(R.id.content_3);

        imageView = (ImageView) findViewById(R.id.view1);
        img1View = (ImageView) findViewById(R.id.img_1);
        img2View = (ImageView) findViewById(R.id.img_2);
        img3View = (ImageView) findViewById(R.id.img_3);
        loadData();
    }
    private void loadData() {
        RequestBaseObject requestBaseObject = new RequestBaseObject();
        // The request carries no parameters of its own; only the base object is sent. On failure
        // the server message is toasted and the views keep their layout defaults.
        HttpTool.getInstance().post(requestBaseObject, URLConfig.URL_1045,
                new HttpTool.HttpCallBack<AboutUSResponseObject>() {
                    @Override
                    public void onSuccess(AboutUSResponseObject o) {
                        List<AboutUSResponseParam> recordList = o.getData();
                        setView(recordList);
                    }

                    @Override
                    public void onError(AboutUSResponseObject o) {
                        ToastView.show(o.getMessage());
                    }
                });
    }

    /**
     * Records are matched by type: "5" fills only the version text, "1" to "4" each fill one text
     * plus one image, and any other type is skipped. When two records share a type, the later one
     * overwrites the earlier, since the loop runs in list order.
     */
    private void setView(List<AboutUSResponseParam> recordList) {

        for (int i = 0; i < recordList.size(); i++) {
            AboutUSResponseParam data = recordList.get(i);
            String content = data.getContent();
            String img = data.getImg();
            String type = data.getType();

            if (TextUtils.equals("5", type)) {
                versionView.setText(content);

            } else if(TextUtils.equals("1", type)){
                contentView.setText(content);
                GlideTool.loadImg(img, imageView);
            }else if(TextUtils.equals("2", type)){
                content1View.setText(content);
                GlideTool.loadImg(img, img1View);
            }else if(TextUtils.equals("3", type)){
                content2View.setText(content);
                GlideTool.loadImg(img, img2View);
            }else if(TextUtils.equals("4", type)){
                content3View.setText(content);
                GlideTool.loadImg(img, img3View);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new entry is created on every start, so returning from another screen begins a fresh
        // entry; onStop relies on this having run first.
        logEntity = LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,"USER_HOME");
    }

    @Override
    protected void onStop() {
        super.onStop();
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }
}
