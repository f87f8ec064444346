// Stand-in for the SenseTime card SDK's Card: base of the scan results.
package com.sensetime.card;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A recognised card; travels in the scan result Intent. The stand-ins read no card text, so
 * there is nothing to write to the Parcel.
 */
public abstract class Card implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
