// Stand-in for PictureSelector 2's PictureSelectionModel: the picker settings, then forResult.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;

/**
 * Collects the settings PictureSelectorActivity uses; the span count and the camera entry only
 * style the real picker and are ignored. Camera and gallery open the same file list.
 */
public class PictureSelectionModel {

    private final Activity activity;
    private final Intent intent;

    PictureSelectionModel(Activity activity, int chooseMode) {
        this.activity = activity;
        this.intent = new Intent(activity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_CHOOSE_MODE, chooseMode)
                .putExtra(PictureSelectorActivity.EXTRA_MAX, 1);
    }

    public PictureSelectionModel compress(boolean compress) {
        intent.putExtra(PictureSelectorActivity.EXTRA_COMPRESS, compress);
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        intent.putExtra(PictureSelectorActivity.EXTRA_QUALITY, quality);
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int sizeKb) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MIN_COMPRESS_KB, sizeKb);
        return this;
    }

    public PictureSelectionModel isCamera(boolean showCamera) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX, max);
        return this;
    }

    public PictureSelectionModel minSelectNum(int min) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MIN, min);
        return this;
    }

    /** With a mode other than MULTIPLE only one file can be picked. */
    public PictureSelectionModel selectionMode(int mode) {
        if (mode != PictureConfig.MULTIPLE) {
            intent.putExtra(PictureSelectorActivity.EXTRA_MAX, 1);
        }
        return this;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
