/*
 * Lists local video files passed in the intent as a grid of thumbnails and plays the tapped one in
 * an external player. loadData copies the paths into the same list the adapter was built with, so
 * a grid position indexes that list directly.
 */
package com.evlavik.carhome.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.adapter.CustomBaseAdapter;
import com.evlavik.carhome.tools.GlideTool;

import java.io.File;
import java.util.ArrayList;

public class VideoViewActivity extends BaseActivity{
    private GridView gridView;
    private CustomBaseAdapter<String> adapter;
    private ArrayList<String> dataList;
    private String[] videos;

    public static void startVideoViewActivity(Context context,String[] videos){
        Intent intent = new Intent(context,VideoViewActivity.class);
        intent.putExtra("videos",videos);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        initTitleView();
        topTitleView.setText("影像资料");
        videos = getIntent().getStringArrayExtra("videos");
        initAdapter();
        loadData();
        gridView = (GridView) findViewById(R.id.grid_view);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                playVideo(dataList.get(i));
            }
        });
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new CustomBaseAdapter<String>(dataList, R.layout.activity_video_view_item) {
            @Override
            public void bindView(ViewHolder holder, String obj) {
                ImageView imageView = (ImageView) holder.getView(R.id.img);
                GlideTool.loadImg("file://"+obj,imageView);
            }
        };
    }

    private void playVideo(String path){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // The MIME type is always video/mp4, whatever the file's extension, and the system picks a
        // player for that type.
        intent.setDataAndType(Uri.fromFile(new File(path)), "video/mp4");
        startActivity(intent);
    }

    private void loadData(){
        for(String video:videos){
            dataList.add(video);
        }
    }
}
