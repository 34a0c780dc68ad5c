package com.evrorex.tp005.domain;

/**
 * An ad: its image, title and link.
 */
public class Def1LbtBean {
    public String thumb;
    public String title;
    public String image_url;

    public String getThumb() {
        return thumb;
    }
}
