// Stand-in for PictureSelector 2's PictureMimeType: media kinds and their mime types.
package com.luck.picture.lib.config;

/**
 * Kinds are 1 image, 2 video, 3 audio.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    /**
     * Kind of a LocalMedia picture type: "video/..." gives 2, "audio/..." 3, anything else 1.
     */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return 2;
        }
        if (pictureType != null && pictureType.startsWith("audio")) {
            return 3;
        }
        return 1;
    }
}
