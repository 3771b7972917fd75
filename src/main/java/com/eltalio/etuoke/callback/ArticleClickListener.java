/*
 * Callback that receives the Article a user picked.
 */
package com.eltalio.etuoke.callback;

import com.eltalio.etuoke.model.Article;

public interface ArticleClickListener {
    void onArticleClick(Article article);
}
