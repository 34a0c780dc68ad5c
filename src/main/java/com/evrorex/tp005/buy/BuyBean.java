/*
 * A buy request's item id, title, picture, amount, introduce text, add time and msg3, held as
 * public strings.
 */
package com.evrorex.tp005.buy;

/**
 * A buy request.
 */
public class BuyBean {
    public String itemid;
    public String title;
    public String thumb;
    public String amount;
    public String introduce;
    public String addtime;
    public String msg3;
}
