/*
 * getSelling maps each char through initialOf. ASCII passes through unchanged; other chars are
 * encoded as GB2312, and the two-byte code is matched against consecutive BLOCK_START ranges to
 * pick a letter from INITIALS. One shared instance is held in INSTANCE.
 */
package com.evlavik.carhome.widget.listview;

import java.io.UnsupportedEncodingException;

/**
 * 汉字转拼音首字母：按 GB2312 一级汉字（按拼音排序）的区段查出每个字的拼音首字母，
 * 例如 "宝马" 得 "bm"；非汉字原样保留，查不到的字也原样保留。
 */
public class CharacterParser {

    /** GB2312 codes where each initial's block starts; the last value ends the level-1 block. */
    private static final int[] BLOCK_START = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614,
            48119, 49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698,
            52980, 53689, 54481, 55290};
    /**
     * 23 letters against 24 block bounds, so BLOCK_START[i + 1] stays in range; i, u and v have no
     * block because no pinyin syllable starts with them.
     */
    private static final char[] INITIALS = "abcdefghjklmnopqrstwxyz".toCharArray();

    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * 返回每个汉字的拼音首字母（小写）组成的串。
     */
    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            sb.append(initialOf(chs.charAt(i)));
        }
        return sb.toString();
    }

    private char initialOf(char c) {
        if (c < 128) {
            return c;
        }
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return c;
        }
        // Characters that GB2312 cannot encode come out as a single replacement byte, so they fail
        // this check and are kept as they are.
        if (bytes.length != 2) {
            return c;
        }
        // Masking with 0xff undoes Java's signed bytes; without it a high byte such as 0xB0 would
        // sign-extend and make the code negative.
        int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
        for (int i = 0; i < INITIALS.length; i++) {
            if (code >= BLOCK_START[i] && code < BLOCK_START[i + 1]) {
                return INITIALS[i];
            }
        }
        return c;
    }
}
