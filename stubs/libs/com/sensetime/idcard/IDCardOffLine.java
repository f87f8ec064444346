// Stand-in for the SenseTime ID card SDK's IDCardOffLine: an ID card side recognised on the device.
package com.sensetime.idcard;

import com.sensetime.card.Card;

/**
 * The result IDCardActivity reports: which side was scanned.
 */
public class IDCardOffLine extends Card {

    public enum Side {
        FRONT, BACK
    }

    private final Side side;

    public IDCardOffLine(Side side) {
        this.side = side;
    }

    public Side getSide() {
        return side;
    }
}
