/*
 * A brand's item id and picture, held as public string fields.
 */
package com.evrorex.tp005.brand;

/**
 * A brand.
 */
public class BrandBean {
    public String itemid;
    public String thumb;
}
