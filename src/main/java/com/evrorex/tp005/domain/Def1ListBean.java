package com.evrorex.tp005.domain;

/**
 * A record shown in a plain list.
 */
public class Def1ListBean {
    public String itemid;
    public String title;
    public String thumb;
    public String address;
    public String city;
    public String addtime;
}
