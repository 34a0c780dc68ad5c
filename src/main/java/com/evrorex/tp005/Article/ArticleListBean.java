package com.evrorex.tp005.Article;

/**
 * An article; top is "1" when it is pinned, addtime is in seconds.
 */
public class ArticleListBean {
    public String itemid;
    public String title;
    public String thumb;
    public String catname;
    public String copyfrom;
    public String comment;
    public String introduce;
    public String addtime;
    public String top;
}
