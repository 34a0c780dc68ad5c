/*
 * Answers MallShow's mid() with module 21, so the record screen shows an article.
 */
package com.evrorex.tp005.Article;

import com.evrorex.tp005.mall.MallShow;

/**
 * An article (module 21).
 */
public class ArticleShow extends MallShow {
    @Override
    protected String mid() {
        return "21";
    }
}
