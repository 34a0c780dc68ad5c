package com.evrorex.tp005.Personal_Center.publish;

/**
 * Publishes a new buy request (module 6).
 */
public class NewBuyFabu extends NewSellFabu {
    @Override
    protected String mid() {
        return "6";
    }
}
