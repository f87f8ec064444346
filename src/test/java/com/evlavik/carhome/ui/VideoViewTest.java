/*
 * Starts the video viewer with two file paths in the "videos" extra and checks that the grid shows
 * one item per path. It then taps the second item and checks that the started intent views that
 * file as video/mp4.
 */
package com.evlavik.carhome.ui;

import android.content.Intent;
import android.widget.GridView;

import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The video viewer lists the local videos it is given and plays the one tapped. */
public class VideoViewTest extends AppTest {

    @Test
    public void tappedVideoIsPlayed() {
        Intent intent = new Intent(CustomApplication.getCustomApplication(), VideoViewActivity.class)
                .putExtra("videos", new String[]{"/sdcard/carhome/video/a.mp4", "/sdcard/carhome/video/b.mp4"});
        VideoViewActivity activity = start(VideoViewActivity.class, intent);
        GridView grid = (GridView) activity.findViewById(R.id.grid_view);
        assertEquals(2, grid.getAdapter().getCount());

        // Position 1 picks the second path, so the assertions below expect b.mp4 and not a.mp4.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent play = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("/sdcard/carhome/video/b.mp4", play.getData().getPath());
        assertEquals("video/mp4", play.getType());
    }
}
