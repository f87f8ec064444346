/*
 * Small string predicates: a prefix test for web addresses and a parse test for numeric text.
 */
package com.evlavik.carhome.tools;

/**
 * 字符串工具。
 */
public class StringUtils {

    /**
     * 是否为网络地址（http:// 或 https:// 开头）。
     */
    public static boolean isStartWeb(String str) {
        return str != null && (str.startsWith("http://") || str.startsWith("https://"));
    }

    /**
     * 是否为可解析的数字（BigDecimal 能读出的文本）。
     */
    public static boolean isNumber(String text) {
        try {
            // Accepts signs, decimals and exponents such as "1e3" but rejects surrounding spaces;
            // null throws NullPointerException rather than returning false.
            new java.math.BigDecimal(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
