package com.evrorex.tp005.exhibit;

import com.evrorex.tp005.mall.MallShow;

/**
 * One record of an exhibition (module 8).
 */
public class ExhibitShow extends MallShow {
    @Override
    protected String mid() {
        return "8";
    }
}
