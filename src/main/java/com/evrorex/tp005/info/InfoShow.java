package com.evrorex.tp005.info;

import com.evrorex.tp005.mall.MallShow;

/**
 * One record of an agency record (module 22).
 */
public class InfoShow extends MallShow {
    @Override
    protected String mid() {
        return "22";
    }
}
