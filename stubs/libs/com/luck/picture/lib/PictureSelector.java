// Stand-in for PictureSelector 2's PictureSelector: opens the picker and the media viewers, reads the result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry point: create(activity).openGallery(kind)/openCamera(kind)...forResult(code) starts
 * PictureSelectorActivity; previews are handed to the system viewer (ACTION_VIEW).
 */
public class PictureSelector {

    /** Result extra holding the picked files as an ArrayList of LocalMedia. */
    static final String EXTRA_RESULT = "extra_result_media";

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode);
    }

    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode);
    }

    /** The system viewer has its own look, so the theme is ignored. */
    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        view(medias.get(position).getPath(), "image/*");
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    /** The files PictureSelectorActivity returned, or an empty list. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = (List<LocalMedia>) data.getSerializableExtra(EXTRA_RESULT);
        return result != null ? result : new ArrayList<LocalMedia>();
    }

    private void view(String path, String type) {
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type));
    }
}
