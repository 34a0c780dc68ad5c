package com.evrorex.tp005.mall;

/**
 * Goods: price, sales and up to three attributes (name n, value a, price p).
 */
public class MallBean {
    public String itemid;
    public String title;
    public String thumb;
    public String price;
    public String unit;
    public String sales;
    public String introduce;
    public String areaname;
    public String n1;
    public String n2;
    public String n3;
    public String a1;
    public String a2;
    public String a3;
    public String p1;
    public String p2;
    public String p3;
    public Attr attr1, attr2, attr3;
}
