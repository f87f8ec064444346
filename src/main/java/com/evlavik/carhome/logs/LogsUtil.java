/*
 * Builds the four kinds of user-action record with the matching code and fields, taking the start
 * time from the clock or from the caller. Button, selector and input records are queued to the
 * logging singleton at once. The page record is only returned and is written only if the caller
 * passes it to submitLog.
 */
package com.evlavik.carhome.logs;

/**
 * 日志保存
 */
public class LogsUtil {

    /**
     * 保存按钮日志
     * @param pageCode  页面编码
     * @param pageName  页面名称
     * @param buttonCode   按钮编码
     * @param buttonName   按钮名称
     */
    public static void saveButtonLog(String pageCode, String pageName, String buttonCode, String buttonName) {
        CarHomeLogEntity logEntity = CarHomeLogsFactory.getLogEntity();
        logEntity.code(CarHomeLogEntity.BUTTON)
                .buttonCode(buttonCode)
                .buttonTitle(buttonName)
                .startTime(System.currentTimeMillis())
                .pageCode(pageCode)
                .pageTitle(pageName);
        // Submitting only queues the write, so this returns before the line reaches the file.
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

    /**
     * 进入页面日志
     * @param pageCode  页面编码
     * @param pageName  页面名称
     * @param parentCode   父级编码
     */
    public static CarHomeLogEntity createPageLog(String pageCode, String pageName, String parentCode) {
        CarHomeLogEntity logEntity = CarHomeLogsFactory.getLogEntity();
        logEntity.code(CarHomeLogEntity.PAGE)
                .pageCode(pageCode)
                .pageTitle(pageName)
                .startTime(System.currentTimeMillis())
                .parentCode(parentCode)
                .startFlag(CarHomeLogEntity.START);
        // The record is returned with startFlag START and no end time; nothing is written until
        // the caller submits it.
        return logEntity;
    }

    /**
     * 选择框保存日志
     * @param pageCode  页面编码
     * @param pageName  页面名称
     */
    public static void selectorLog(String pageCode, String pageName, String label, String oldVal, String newVal) {
        CarHomeLogEntity logEntity = CarHomeLogsFactory.getLogEntity();
        // No end time is set, so selector records serialize end_time as 0.
        logEntity.code(CarHomeLogEntity.SELECTOR)
                .startTime(System.currentTimeMillis())
                .pageCode(pageCode)
                .itemLabel(label)
                .itemValue(oldVal)
                .changeValue(newVal)
                .pageTitle(pageName);
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

    /**
     * 输入框保存日志
     * @param pageCode  页面编码
     * @param pageName  页面名称
     */
    public static void inputLog(String pageCode, String pageName, String label, String oldVal, String newVal, long startTime) {
        CarHomeLogEntity logEntity = CarHomeLogsFactory.getLogEntity();
        // The caller supplies when the input began, and the end time is taken now, so a field
        // focused 3000 ms earlier gives end_time minus start_time of 3000.
        logEntity.code(CarHomeLogEntity.INPUT)
                .startTime(startTime)
                .endTime(System.currentTimeMillis())
                .pageCode(pageCode)
                .itemLabel(label)
                .itemValue(oldVal)
                .changeValue(newVal)
                .pageTitle(pageName);
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }
}
