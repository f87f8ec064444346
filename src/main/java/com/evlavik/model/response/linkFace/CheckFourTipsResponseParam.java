/*
 * Has no fields yet, so a serialized entry holds nothing beyond its class.
 */
package com.evlavik.model.response.linkFace;

import java.io.Serializable;

/**
 * 联网四要素info
 *
 */
public class CheckFourTipsResponseParam implements Serializable {
    private static final long serialVersionUID = -1724190430508751055L;
}
