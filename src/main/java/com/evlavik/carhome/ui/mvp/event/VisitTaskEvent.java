/*
 * Mutable holder of one action code; an instance never given setAction already reads 0.
 */
package com.evlavik.carhome.ui.mvp.event;

/**
 * 家访任务有变化；action 0 表示任务已处理，列表页据此刷新。
 */
public class VisitTaskEvent {

    private int action;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
