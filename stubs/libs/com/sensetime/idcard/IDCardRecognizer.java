// Stand-in for the SenseTime ID card SDK's IDCardRecognizer: only its Mode enum is used.
package com.sensetime.idcard;

/**
 * Which side of the ID card a scan looks for.
 */
public class IDCardRecognizer {

    public enum Mode {
        FRONT, BACK
    }
}
