package com.evrorex.tp005.enterprise;

import java.util.List;

/**
 * A store; logintime is in seconds, mall_thumb its goods.
 */
public class EnterpriseBean {
    public String userid;
    public String company;
    public String thumb;
    public String bgimg;
    public String fans;
    public String agree;
    public String hits;
    public String logintime;
    public String area;
    public String address;
    public String new_title;
    public List<StoreAttImglistBean> mall_thumb;
}
