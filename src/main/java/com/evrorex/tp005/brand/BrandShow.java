package com.evrorex.tp005.brand;

import com.evrorex.tp005.mall.MallShow;

/**
 * One record of a brand (module 13).
 */
public class BrandShow extends MallShow {
    @Override
    protected String mid() {
        return "13";
    }
}
