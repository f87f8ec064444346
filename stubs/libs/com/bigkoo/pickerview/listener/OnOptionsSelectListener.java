// Stand-in for Android-PickerView's OnOptionsSelectListener: told the picked index of each level.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Called when the options dialog is confirmed; an empty level reports index 0.
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
