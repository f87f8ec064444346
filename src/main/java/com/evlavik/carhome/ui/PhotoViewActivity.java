/*
 * Shows a swipeable gallery of the image paths passed in the intent, with a "current/total"
 * counter. initData builds one zoomable PhotoView for each non-empty path up front, and the pager
 * adapter only attaches and detaches those prebuilt views.
 */
package com.evlavik.carhome.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewActivity extends BaseActivity {
    private String[] imgList;
    private MyViewPager viewPager;
    private List<View> viewList;
    private PhotoViewPageAdapter adapter;
    private TextView indexView;
    private String imgHost;

    /**
     * Entries may be local paths or http addresses. Anything after a "|" in an entry is ignored
     * when loading.
     */
    public static void startPhotoViewActivity(Context context, String[] imgList) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra("imgList", imgList);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poto_view);
        imgList = getIntent().getStringArrayExtra("imgList");
        initTitleView();
        topTitleView.setText("图片");
        viewList = new ArrayList<>();
        adapter = new PhotoViewPageAdapter();
        imgHost = GlideTool.getImgHost();
        initView();
        initData();
    }

    private void initView() {
        viewPager = (MyViewPager) findViewById(R.id.view_page);
        indexView = (TextView) findViewById(R.id.index_num);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is zero-based, so the first page shows 1/n. n counts only the
                // non-empty entries that became views.
                indexView.setText((position + 1) + "/" + viewList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        for (String img : imgList) {
            if (!TextUtils.isEmpty(img)) {
                PhotoView photoView = new PhotoView(this);
                if(!img.startsWith("http")){
                    String tempImg = img.split("\\|")[0];//只取"|"之前的路径部分
                    img = "file://" + tempImg;
                }else{
                    img = img.split("\\|")[0];//只取"|"之前的路径部分
                }

                GlideTool.loadImg(img, photoView);
                viewList.add(photoView);
            }
        }
        indexView.setText((1) + "/" + viewList.size());
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0);
    }

    private class PhotoViewPageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager discard and rebuild every page on
            // notifyDataSetChanged, so the views that initData added appear.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the prebuilt view itself, not a new one. destroyItem must remove it from the
            // container so it can be added again when the page returns, because a view can have
            // only one parent.
            View view = viewList.get(position);
            container.addView(view);
            return view;
        }
    }
}
