// Stand-in for the SenseTime bank card SDK's BankCardOnLine: a bank card recognised by the online service.
package com.sensetime.bankcard;

import com.sensetime.card.Card;

/**
 * The stand-in scanner recognises on the device only (BankCardOffLine), so it never makes one.
 */
public abstract class BankCardOnLine extends Card {
}
