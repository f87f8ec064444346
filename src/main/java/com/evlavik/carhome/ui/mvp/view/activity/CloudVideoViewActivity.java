/*
 * Opens a video screen. onCreate resolves the path, gives it to the VideoView along with a
 * MediaController, and starts playback at once. onDestroy stops playback before the activity goes
 * away.
 */
package com.evlavik.carhome.ui.mvp.view.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.tools.GlideTool;

/**
 * 播放云存储中的视频（extra "videoPath"，相对路径时拼上图片服务器地址）。
 */
public class CloudVideoViewActivity extends BaseActivity {
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_video_view);
        initTitleView();
        topTitleView.setText("视频");
        String videoPath = getIntent().getStringExtra("videoPath");
        // Only paths that start with neither "http" nor "/" get the host prefix, so full URLs and
        // absolute file paths pass through unchanged. The extra must be present, or startsWith is
        // called on null.
        if (!videoPath.startsWith("http") && !videoPath.startsWith("/")) {
            videoPath = GlideTool.getImgHost() + videoPath;
        }
        videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(videoPath));
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        videoView.stopPlayback();
        super.onDestroy();
    }
}
