package com.evrorex.tp005.utils;

public class DateTimeUtil {
    /** Seconds as whole minutes. */
    public static String formatTime(long seconds) {
        return String.valueOf(seconds / 60);
    }

    /** A time in seconds since the epoch, as text, as how long ago it was. */
    public static String getnextFormatDate(String seconds) {
        return DateUtils.getDiffTime(Long.parseLong(seconds) * 1000);
    }
}
