/*
 * Callback with one method per share target, each receiving the Article to share.
 */
package com.eltalio.etuoke.callback;

import com.eltalio.etuoke.model.Article;

public interface ArticleShareListener {
    void onShareWX(Article article);

    void onShareWB(Article article);

    void onShareQQ(Article article);

    void onShareMoment(Article article);
}
