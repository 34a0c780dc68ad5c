package com.evrorex.tp005.enterprise;

/**
 * One of a store's goods, as its picture and price.
 */
public class StoreAttImglistBean {
    public String thumb;
    public String price;
}
