/*
 * A plain holder for one supply record, with every field a string; favorite alone also has a
 * setter.
 */
package com.evrorex.tp005.sell;

/**
 * A supply record.
 */
public class SellBean {
    public String itemid;
    public String title;
    public String thumb;
    public String price;
    public String unit;
    public String minamount;
    public String area;
    public String introduce;
    public String addtime;
    public String msg3;
    public String favorite;

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }
}
