// Stand-in for the SenseTime liveness SDK's native detector STFinanceJNI: there is no native detector here.
package com.sensetime.stlivenesslibrary;

/**
 * A detector that never finds a face: every frame gives no result, and the result, image and
 * video getters are empty. The liveness screen stand-in (ui.LivenessActivity) does not use it.
 */
public class STFinanceJNI {

    public static STFinanceJNI getInstance(String licence, String detectorModelPath, String trackModelPath,
                                           String livenessModelPath) {
        return new STFinanceJNI();
    }

    public void destroyInstance() {
    }

    public int cv_finance_wrapper_begin(int motion) {
        return 0;
    }

    public CVFinance[] cv_finance_wrapper_input(byte[] image, int type, int width, int height, int stride,
                                                int orientation, int motion, int message, int debugType,
                                                int debugFlag, double timestamp) {
        return null;
    }

    public void cv_finance_wrapper_end() {
    }

    public byte[] cv_finance_wrapper_get_result() {
        return new byte[0];
    }

    public CVFinanceFrame[] cv_finance_wrapper_get_images(int index, int count) {
        return new CVFinanceFrame[0];
    }

    public byte[] cv_finance_wrapper_get_video() {
        return new byte[0];
    }

    public int cv_finance_wrapper_set_static_info(int type, String data) {
        return 0;
    }

    public int cv_finance_wrapper_add_sequential_info(int type, String data) {
        return 0;
    }

    /** Detection result of one frame: the face box, status message and whether the step passed. */
    public class CVFinance {
        public int left;
        public int top;
        public int right;
        public int bottom;
        public int message;
        public boolean passed;
    }

    /** Face box. */
    public class CVRect {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    /** A captured frame. */
    public class CVFinanceFrame {
    }
}
