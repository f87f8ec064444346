/*
 * Image helpers built around one local image directory and one upload host. getImgHost gives the
 * URL prefix that callers join with an image type and a stored path. The load methods hand URLs to
 * Glide, bound to the view. startCamera and startCameraToPhoto launch capture or selection, with
 * results delivered to onActivityResult. Both formatImg variants write into the directory given by
 * targetDir: the listener version returns at once and reports through callbacks, while the other
 * blocks the calling thread until the file is written.
 */
package com.evlavik.carhome.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.CustomConfig;
import com.evlavik.carhome.oss.AMZUtil;

import java.io.File;
import java.io.IOException;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 图片工具：上传图片的访问地址前缀、用 Glide 显示图片、拍照/选图、用 Luban 压缩图片。
 */
public class GlideTool {

    /**
     * 已上传图片的地址前缀：S3 服务地址 + 上传桶名 + "/"，后面接上传时的 key。
     */
    public static String getImgHost() {
        // For endpoint E and bucket B this yields "E/B/", and a stored key k then loads from
        // "E/B/k".
        return AMZUtil.getEndpoint() + "/" + CustomApplication.getDataIndex().get("ALIYUN_UPLOAD_BUCKETNMAE") + "/";
    }

    public static void loadImg(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * 显示 "路径|纬度|经度|地址" 形式的图片，只取 "|" 之前的路径。
     */
    public static void loadImg2(String url, ImageView imageView) {
        // The pipe is escaped because a bare "|" in a regex splits between every character. Null
        // or empty input is passed on unchanged, and a url without "|" is used whole.
        loadImg(TextUtils.isEmpty(url) ? url : url.split("\\|")[0], imageView);
    }

    /** With no picture to load, the view keeps what it shows (its placeholder or the last avatar). */
    public static void loadCropCircleImg(String url, ImageView imageView) {
        Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform().placeholder(imageView.getDrawable())).into(imageView);
    }

    /**
     * 打开相机拍照，照片存到图片目录下的新文件，返回该文件路径；结果在 onActivityResult(requestCode) 中。
     */
    public static String startCamera(Activity activity, int requestCode) {
        File dir = new File(CustomConfig.IMAGE_PATH);
        dir.mkdirs();
        // A millisecond timestamp gives each shot a new name, so earlier photos are kept unless
        // two shots fall in the same millisecond.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // The camera app is handed a file:// Uri (no FileProvider is declared), which the default
        // VM policy of API 24+ would refuse.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, requestCode);
        // Returned before the photo exists; the caller must keep this path and read the file only
        // after a successful result.
        return file.getPath();
    }

    /**
     * 打开选图页，选中的路径在结果的 "select_result" 中。
     *
     * @param selectMode 0 单选，1 多选
     */
    public static void startCameraToPhoto(Activity activity, int selectMode, boolean showCamera, int requestCode) {
        MultiImageSelectorActivity.startMultiImageSelectorActivity(activity, selectMode, showCamera, requestCode);
    }

    /**
     * 在后台压缩图片，回调在主线程。
     */
    public static void formatImg(String path, OnCompressListener listener) {
        // Luban compresses off the main thread and reports start, success and error through the
        // listener.
        Luban.with(CustomApplication.getCustomApplication())
                .load(path)
                .setTargetDir(targetDir())
                .setCompressListener(listener)
                .launch();
    }

    /**
     * 同步压缩图片，返回压缩后文件的路径；压缩失败时返回原路径。
     */
    public static String formatImg(String path) {
        try {
            // get(path) compresses on the calling thread and returns the output file.
            return Luban.with(CustomApplication.getCustomApplication())
                    .setTargetDir(targetDir())
                    .get(path)
                    .getPath();
        } catch (IOException e) {
            // On IOException the original, uncompressed path is returned, so the caller still gets
            // a file to use.
            return path;
        }
    }

    private static String targetDir() {
        // Shared by both compress paths and startCamera's directory, so compressed files land
        // beside camera shots; mkdirs does nothing when the directory already exists.
        File dir = new File(CustomConfig.IMAGE_PATH);
        dir.mkdirs();
        return dir.getPath();
    }
}
