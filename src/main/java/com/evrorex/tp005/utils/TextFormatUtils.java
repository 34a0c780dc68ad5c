package com.evrorex.tp005.utils;

public class TextFormatUtils {
    /** A field name for display: trimmed, and empty where there is none. */
    public static String gettext(String text) {
        return text == null ? "" : text.trim();
    }
}
