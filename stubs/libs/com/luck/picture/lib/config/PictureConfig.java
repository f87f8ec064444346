// Stand-in for PictureSelector 2's PictureConfig: selection mode constants.
package com.luck.picture.lib.config;

/**
 * MULTIPLE lets the picker return several files; any other mode returns one.
 */
public final class PictureConfig {

    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
