package com.evrorex.tp005.sell;

import com.evrorex.tp005.mall.MallShow;

/**
 * One record of a supply (module 5).
 */
public class SellShow extends MallShow {
    @Override
    protected String mid() {
        return "5";
    }
}
