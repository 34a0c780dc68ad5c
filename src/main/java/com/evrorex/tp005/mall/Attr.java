package com.evrorex.tp005.mall;

/**
 * A goods attribute: its id and name.
 */
public class Attr {
    public String id;
    public String name;
}
