package com.evrorex.tp005.shoppingcart;

import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.utils.SharedPrefUtil;

/**
 * The lines that BaseActivity.addcart kept on the device, listed as goods.
 */
public class ShoppingCart extends MallList {
    @Override
    protected void initView() {
        super.initView();
        titleText.setText("购物车");
    }

    @Override
    protected void initData() {
        onfinish(new SharedPrefUtil(context, BaseActivity.CART).getString("lines", "[]"), "cart");
    }
}
