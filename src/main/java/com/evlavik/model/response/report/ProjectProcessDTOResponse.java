/*
 * Holds a process name and its start time as text for an HTTP response.
 */
package com.evlavik.model.response.report;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape.
 */
public class ProjectProcessDTOResponse implements Serializable  {
    
	private String procName;
    private String startTime;

    public String getProcName() {
        return procName;
    }

    public void setProcName(String procName) {
        this.procName = procName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
