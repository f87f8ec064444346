// Stand-in for Luban's OnCompressListener: progress of one Luban compression.
package top.zibin.luban;

import java.io.File;

/**
 * onStart is called when the compression is launched, then onSuccess or onError on the main looper.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
