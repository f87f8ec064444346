/*
 * Declares no fields, so each list entry carries no data of its own beyond its type.
 */
package com.evlavik.model.response.lending;

import java.io.Serializable;

/**
 * 放款info
 *
 */
public class LendingListResponseParam implements Serializable {
    private static final long serialVersionUID = -1724190430508751055L;
}
