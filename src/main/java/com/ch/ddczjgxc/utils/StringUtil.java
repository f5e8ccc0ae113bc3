/*
 * String helpers: empty checks, concatenation and an MD5 hex digest. The empty checks treat only
 * null and a zero-length string as empty; a string of spaces counts as non-empty.
 */
package com.ch.ddczjgxc.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * 非 null 且非空串
     */
    public static boolean isNotNull(String str) {
        return !isNullOrEmpty(str);
    }

    /**
     * null 或空串
     */
    public static boolean isNullOrEmpty(String str) {
        // " " has length 1, so it is not empty here.
        return str == null || str.length() == 0;
    }

    /**
     * 依次拼接
     */
    public static String stringConnect(String... strs) {
        // StringBuilder appends a null element as the text "null", so ("a", null) gives "anull";
        // no arguments give "".
        StringBuilder sb = new StringBuilder();
        for (String s : strs) {
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * MD5，小写十六进制
     */
    public static String toMD5(String str) {
        try {
            // The text is encoded as UTF-8 before hashing, so the same string gives the same
            // digest on any device; a null str throws NullPointerException.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns each byte into 0..255, so every byte prints as exactly
                // two lowercase hex digits, e.g. byte -1 becomes "ff"; 16 bytes make 32
                // characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
