package com.evrorex.tp005.info;

/**
 * An agency record with up to two named fields (n1: v1, n2: v2).
 */
public class InfoBean {
    public String itemid;
    public String title;
    public String thumb;
    public String area;
    public String addtime;
    public String msg3;
    public String n1;
    public String v1;
    public String n2;
    public String v2;
}
