package com.evrorex.tp005.domain;

/**
 * The server's answer to an action: status 1 is success, msg says what happened.
 */
public class TongYongBean {
    public String status;
    public String msg;
}
