// Stand-in for the SenseTime bank card SDK's BankCardOffLine: a bank card recognised on the device.
package com.sensetime.bankcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.sensetime.card.Card;

/**
 * The result BankCardActivity returns; the card picture travels beside it in the Intent.
 */
public class BankCardOffLine extends Card {

    public static final Parcelable.Creator<BankCardOffLine> CREATOR = new Parcelable.Creator<BankCardOffLine>() {
        @Override
        public BankCardOffLine createFromParcel(Parcel source) {
            return new BankCardOffLine();
        }

        @Override
        public BankCardOffLine[] newArray(int size) {
            return new BankCardOffLine[size];
        }
    };
}
