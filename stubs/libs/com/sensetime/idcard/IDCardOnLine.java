// Stand-in for the SenseTime ID card SDK's IDCardOnLine: an ID card side recognised by the online service.
package com.sensetime.idcard;

import com.sensetime.card.Card;

/**
 * The stand-in scanner recognises on the device only (IDCardOffLine), so it never makes one.
 */
public abstract class IDCardOnLine extends Card {

    public abstract IDCardOffLine.Side getSide();
}
