package com.evrorex.tp005.domain;

/**
 * A category (catid, catname), a shop type (typeid, typename) or an area (areaid, areaname).
 */
public class CateListBean {
    public String catid;
    public String catname;
    public String typeid;
    public String typename;
    public String areaid;
    public String areaname;
    public String name;
    public String thumb;
    public String introduce;
}
