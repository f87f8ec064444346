/*
 * Immutable event: pid is fixed at construction and has no setter.
 */
package com.evlavik.carhome.ui.mvp.event;

/**
 * 通知列表页刷新，pid 指明哪类列表。
 */
public class RefreshEvent {

    private final int pid;

    public RefreshEvent(int pid) {
        this.pid = pid;
    }

    public int getPid() {
        return pid;
    }
}
