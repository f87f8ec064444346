package com.evlavik.model.response.report;

import java.io.Serializable;

/**
 * Record returned when an order is submitted; no caller reads a field of it yet.
 */
public class ReportAddResponseParam implements Serializable {
    private static final long serialVersionUID = 1L;
}
