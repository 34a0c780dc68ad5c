package com.evrorex.tp005.job;

/**
 * A job; a salary bound of "0" is open.
 */
public class JobBean {
    public String itemid;
    public String title;
    public String thumb;
    public String minsalary;
    public String maxsalary;
    public String area;
    public String address;
    public String introduce;
    public String addtime;
}
