/*
 * Wraps a native liveness-detection engine reached through STFinanceJNI. The constructor copies
 * three model files from the app assets into app storage, and createHandle reads a licence asset
 * and opens the native instance with those model paths. A session then runs start with a motion
 * code, detect once per camera frame, end, and the result getters, and destroy releases the native
 * instance. The latest frame result is kept in detectInfo, which getFaceRect turns into a
 * rectangle. Session methods do nothing or return false when no native instance exists.
 */
package com.sensetime.stlivenesslibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * 活体检测包装类
 *
 */
public class LivenessDetector {
    private static final String TAG = LivenessDetector.class.getSimpleName();

    private static final String SDK_VERSION = "4.2.1"; //SDK版本号
    private static final String TRACK_MODEL_NAME = "track_2.1.1.model";
    private static final String LIVENESS_MODEL_NAME = "liveness_2.0_half.model";
    private static final String DETECTOR_MODEL_NAME = "detect_5.1.1.model";
    private static final String LICENSE_NAME = "SenseID_Liveness.lic";

    /**
     * Kinds of sensor samples for addSequentialInfo; getValue gives the integer type code handed
     * to the native side, 0 to 3 in declaration order.
     */
    public enum WrapperSequentialInfo {
        ACCLERATION(0),
        ROTATION_RATE(1),
        GRAVITY(2),
        MAGNETIC_FIELD(3);
        private int mValue = 0;

        private WrapperSequentialInfo(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * 静态数据参数
     */
    public enum WrapperStaticInfo {
        /**
         * Type codes for setStaticInfo, numbered 0 to 7 in declaration order.
         */
        DEVICE(0),
        OS(1),
        SDK_VERSION(2),
        SYS_VERSION(3),
        ROOT(4),
        IDFA(5),
        CONTROL_SEQ(6),
        CUSTOMER(7);
        private int mValue = 0;

        private WrapperStaticInfo(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * Per-frame outcome returned by detect: detectStatus holds either a DetectStatus code or the
     * native message code unchanged, and passed copies the native flag.
     */
    public static class Status {

        /**
         * 是否通过
         */
        private boolean passed;
        /**
         * 整体检测状态
         */
        //Faces detection status
        private int detectStatus;

        public boolean isPassed() {
            return passed;
        }

        public void setPassed(boolean passed) {
            this.passed = passed;
        }

        public int getDetectStatus() {
            return detectStatus;
        }

        public void setDetectStatus(int mStatus) {
            this.detectStatus = mStatus;
        }
    }

    /**
     * Action the user is asked to perform; detect passes mValue straight to the native input call,
     * so NONE is sent as -1.
     */
    public enum Motion {
        NONE(-1),
        BLINK(0),
        MOUTH(1),
        YAW(2),
        NOD(3);

        private int mValue = -1;

        private Motion(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * 跟踪人脸类型枚举（拍摄时需要强提示的检测结果）
     */
    public enum TrackStatus {

        /**
         * 跟踪人脸无异常
         */
        PASSED(0),

        /**
         * 跟踪到的人脸过于靠边缘
         */
        FACE_OUTOF_BOUND(-10),

        /**
         * 人脸过远
         */
        FACE_TOO_FAR(-11),

        /**
         * 人脸过近
         */
        FACE_TOO_CLOSE(-12);

        private int mValue = 0;

        private TrackStatus(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * 有生检测整体状态类型枚举（拍摄时需要强提示的检测结果）
     */
    public enum DetectStatus {

        /**
         * 有生检测当前阶段检测完成
         */
        PASSED(0),

        /**
         * 有生检测检测中
         */
        DETECTING(-1),

        /**
         * 内部错误
         */
        INTERNAL_ERROR(-2),

        /**
         * 跟踪不到人脸
         */
        TRACKING_MISSED(-8);

        private int mValue = 0;

        private DetectStatus(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * 跟踪返回人脸结果（拍摄时需要跟踪框提示的检测结果）
     */
    public enum DetectInfo {

        /**
         * The only constant is built with null, so getValue on it returns null; the current
         * frame's face data lives in the detectInfo field instead.
         */
        DETECTINFO(null);


        private STFinanceJNI.CVFinance mValue = null;

        private DetectInfo(STFinanceJNI.CVFinance value) {
            this.mValue = value;
        }

        public STFinanceJNI.CVFinance getValue() {
            return mValue;
        }
    }

    private STFinanceJNI mJNI = null;
    private Context mContext = null;

    /**
     * Face result of the latest detect call, or null after a frame with no result or after
     * destroy; getFaceRect reads it without taking the lock.
     */
    public STFinanceJNI.CVFinance detectInfo = null;

    public LivenessDetector(Context mContext) {
        this.mContext = mContext;
        // Copying runs under a lock on the class object, so two detectors built at the same moment
        // do not write the same model files together.
        synchronized (LivenessDetector.this.getClass()) {
            copyModelIfNeed(TRACK_MODEL_NAME);
            copyModelIfNeed(LIVENESS_MODEL_NAME);
            copyModelIfNeed(DETECTOR_MODEL_NAME);
        }
    }

    /**
     * Reads a text asset line by line and rejoins the lines with a newline after each; on an
     * IOException it returns whatever was read before the failure.
     */
    private String getAssetResource(String name) {
        BufferedReader br = null;
        InputStreamReader isr = null;
        StringBuilder sb = new StringBuilder();
        try {

            isr = new InputStreamReader(mContext.getResources().getAssets().open(name));

            br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line).append("\n");
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return sb.toString();
    }

    /**
     * Must follow construction, because the paths it computes point at the files the constructor
     * copied; returns false when the native factory returns null or throws.
     */
    public boolean createHandle() {
        String trackModelPath = getModelPath(TRACK_MODEL_NAME);
        String livenessModelPath = getModelPath(LIVENESS_MODEL_NAME);
        String detectorModelPath = getModelPath(DETECTOR_MODEL_NAME);

        String licence = getAssetResource(LICENSE_NAME);
        try {
            mJNI = STFinanceJNI.getInstance(licence, detectorModelPath, trackModelPath, livenessModelPath);
            if (mJNI == null)
                return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Overwrites rather than checks: an existing file at the target path is deleted first, then
     * the asset is streamed across in 4 KB chunks. A failed copy deletes the partial file so no
     * truncated model remains.
     */
    private void copyModelIfNeed(String modelName) {
        String modelPath = getModelPath(modelName);
        if (modelPath == null) return;
        File modelFile = new File(modelPath);
        if (modelFile.exists()) modelFile.delete();
        InputStream is = null;
        OutputStream os = null;
        try {
            is = mContext.getApplicationContext().getAssets().open(modelName);
            os = new FileOutputStream(modelFile);
            byte[] buffer = new byte[4 * 1024];
            int read;
            // read returns -1 at end of stream; the > 0 test also stops the loop on a zero-length
            // read.
            while ((read = is.read(buffer)) > 0) {
                os.write(buffer, 0, read);
            }

            is.close();
            os.close();
        } catch (IOException e) {
            modelFile.delete();
            Log.e(TAG, e.getLocalizedMessage(), e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @SuppressLint("NewApi")
    protected String getModelPath(String modelName) {
        File extDir;
        String modelPath;

        if (mContext == null) return null;

        extDir = mContext.getApplicationContext().getExternalFilesDir(null);

        if (extDir != null) {
            modelPath = extDir.getAbsolutePath() + File.separator + modelName;
        } else {
            modelPath = mContext.getApplicationContext().getFilesDir().getAbsolutePath()
                    + File.separator + modelName;
        }

        return modelPath;

    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    /**
     * Reports the model file name itself as the version string.
     */
    public static String getTrackModelVersion() {
        return TRACK_MODEL_NAME;
    }

    public static String getLivenessModelVersion() {
        return LIVENESS_MODEL_NAME;
    }

    public static String getDetectorModelVersion() {
        return DETECTOR_MODEL_NAME;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Later calls do nothing because mJNI is cleared; detectInfo is cleared only when an instance
     * existed.
     */
    public synchronized void destroy() {
        if (mJNI != null) {
            mJNI.destroyInstance();
            detectInfo = null;
        }
        mJNI = null;
    }

    /**
     * True only when a native instance exists and the native begin call returns 0.
     */
    public synchronized boolean start(int motion) {
        boolean ret = false;
        if (mJNI != null) {
            int result = mJNI.cv_finance_wrapper_begin(motion);
            ret = (0 == result);
        }

        return ret;

    }

    /**
     * 检测相应帧数据
     *
     * @param data     NV21
     * @param width    图片的宽
     * @param height   图片的高
     * @param rotation 人脸图片相对于手机屏幕的旋转角度
     * @return 返回检测结果
     */
    public synchronized Status detect(byte[] data, int width, int height, int rotation, Motion motion) {

        Status retStatus = new Status();

        retStatus.setDetectStatus(LivenessDetector.DetectStatus.DETECTING.getValue());
        retStatus.setPassed(false);

        STFinanceJNI.CVFinance[] result = null;
        int type = 3;
        // Rotation in degrees becomes a quarter-turn count, e.g. 270 gives 3; integer division
        // truncates other values, so 100 gives 1.
        int orientation = rotation / 90;
        int message = 0;
        int debug_flag = 0;
        int debugType = 0;
        long time = System.currentTimeMillis();
        // Wall-clock time in seconds with a millisecond fraction, e.g. 1500 ms gives 1.5.
        double timestamp = time / 1000.0;
        if (mJNI != null) {
            result = mJNI.cv_finance_wrapper_input(data, type, width, height, width, orientation, motion.mValue, message, debugType, debug_flag, timestamp);
        }

        //处理result信息
        if (result != null && result.length > 0 && result[0] != null) {
            //Face rectangle
            detectInfo = result[0];
            // Only the first result entry is used, and its native message becomes the returned
            // status as it is.
            if (result[0].message != 0) {
                retStatus.setDetectStatus(result[0].message);
                retStatus.setPassed(result[0].passed);
            } else {
                retStatus.setDetectStatus(result[0].message);
                retStatus.setPassed(result[0].passed);
            }
        } else {
            // A null or empty result counts as a lost face: status becomes TRACKING_MISSED (-8)
            // and the stored face is cleared, so getFaceRect throws until a face is found again.
            retStatus.setDetectStatus(LivenessDetector.DetectStatus.TRACKING_MISSED.getValue());
            retStatus.setPassed(false);
            detectInfo = null;
        }

        return retStatus;
    }

    /**
     * Not synchronized; both fields are copied to locals first so a concurrent destroy cannot null
     * them between the check and their use. Throws when there is no face or no instance.
     */
    public STFinanceJNI.CVRect getFaceRect() throws Exception {
        STFinanceJNI.CVFinance info = detectInfo;
        STFinanceJNI jni = mJNI;
        if (info != null && jni != null) {
            STFinanceJNI.CVRect rect = jni.new CVRect();
            rect.bottom = info.bottom;
            rect.left = info.left;
            rect.right = info.right;
            rect.top = info.top;
            return rect;
        } else {
            throw new Exception("Face rect is null, can't return the rect info!");
        }
    }

    /**
     * Closes the native session begun by start and does nothing when no instance exists.
     */
    public synchronized void end() {
        if (mJNI != null) {
            mJNI.cv_finance_wrapper_end();
        }
    }

    /**
     * 返回检测的结果数据
     *
     * @return RawData
     */
    public synchronized byte[] getLivenessResult() throws Exception {
        // Any failure, including a missing instance, is rethrown as a plain Exception carrying
        // only the message, so the original type and stack trace are dropped.
        try {
            if (mJNI != null) {
                return mJNI.cv_finance_wrapper_get_result();
            } else {
                throw new Exception("instance is null, can't get liveness result");
            }
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    public synchronized STFinanceJNI.CVFinanceFrame[] getImageResult() throws Exception {
        int index = 0;
        int count = 0;
        try {
            if (mJNI != null) {
                return mJNI.cv_finance_wrapper_get_images(index, count);
            } else {
                throw new Exception("instance is null, can't get image result");
            }
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    public synchronized byte[] getVideoResult() throws Exception {
        try {
            if (mJNI != null) {
                return mJNI.cv_finance_wrapper_get_video();
            } else {
                throw new Exception("instance is null, can't get image result");
            }
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * 设置APP信息
     */
    public synchronized void setStaticInfo(int type, String data) throws Exception {
        // Does nothing when no instance exists; a nonzero native code raises an Exception that
        // includes the code. type is expected to be a WrapperStaticInfo value.
        if (mJNI != null) {
            int resultCode = mJNI.cv_finance_wrapper_set_static_info(type, data);
            if (resultCode != 0) {
                throw new Exception("Calling cv_finance_wrapper_set_static_info() method failed! ResultCode = " + resultCode);
            }
        }
    }

    /**
     * 设置连续数据
     */
    public synchronized void addSequentialInfo(int type, String data) throws Exception {
        // Same contract as setStaticInfo, with type taken from WrapperSequentialInfo.
        if (mJNI != null) {
            int resultCode = mJNI.cv_finance_wrapper_add_sequential_info(type, data);
            if (resultCode != 0) {
                throw new Exception("Calling cv_finance_wrapper_add_sequential_info() method failed! ResultCode = " + resultCode);
            }
        }
    }

}
