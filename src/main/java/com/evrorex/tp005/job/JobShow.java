package com.evrorex.tp005.job;

import com.evrorex.tp005.mall.MallShow;

/**
 * One record of a job (module 9).
 */
public class JobShow extends MallShow {
    @Override
    protected String mid() {
        return "9";
    }
}
