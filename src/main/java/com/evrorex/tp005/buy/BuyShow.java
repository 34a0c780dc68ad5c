package com.evrorex.tp005.buy;

import com.evrorex.tp005.mall.MallShow;

/**
 * One record of a buy request (module 6).
 */
public class BuyShow extends MallShow {
    @Override
    protected String mid() {
        return "6";
    }
}
