/*
 * Shows a video Article as a row with a player, title, author name, favorite icon and praise
 * count. onBind sets up the player with the video URL and title, and loads the cover image into
 * the player's thumbnail. It then decides the favorite state from the app-wide collection string.
 * Several views are public so that code outside the holder can reach them.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.etuoke.App;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.utils.ImageLoaderManager;
import com.eltalio.etuoke.widget.custom.CustomTextView;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;
import com.zhangqie.zqvideolibrary.ZQVideoPlayerStandard;

public class VideoHolder  extends RecyclerViewBaseHolder<Article> {
    @BindView(R.id.video_player)
    ZQVideoPlayerStandard video_player;
    @BindView(R.id.tv_title)
    CustomTextView tv_title;

    /**
     * Public along with lay_fav, tv_praise_count and lay_like, so code outside the holder can
     * reach these views.
     */
    @BindView(R.id.iv_user_fav)
    public
    AppCompatImageView iv_user_fav;

    @BindView(R.id.lay_fav)
    public
    RelativeLayout lay_fav;

    @BindView(R.id.tv_user_name)
    CustomTextView tv_user_name;
    @BindView(R.id.tv_praise_count)
    public
    CustomTextView tv_praise_count;
    @BindView(R.id.lay_like)
    public
    RelativeLayout lay_like;

    public VideoHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);

    }

    @Override
    public void onBind(Article videoArticle) {
        video_player.setUp(videoArticle.getVideoUrl(), 1, videoArticle.getTitle());
        ImageLoaderManager.getInstance().displayImg(itemView.getContext(),video_player.thumbImageView,videoArticle.getPic1());
        tv_title.setText(videoArticle.getTitle());
        tv_user_name.setText(videoArticle.getCreateUser());
        // Wraps the id in carets before searching App.sCollectionStr, so id 12 matches "^12^" but
        // not "^123^". A match marks the article as collected (1) and shows the filled icon;
        // otherwise the article is marked 0 and shows the plain icon.
        if(App.sCollectionStr.contains("^"+videoArticle.getFileID()+"^")){
            // onBind writes back into the article, so the model's collection flag is reset from
            // the string each time the row is bound.
            videoArticle.setIsCollection(1);
            iv_user_fav.setImageResource(R.mipmap.icon_article_collection_fill);
        }else{
            videoArticle.setIsCollection(0);
            iv_user_fav.setImageResource(R.mipmap.icon_video_fav);
        }
        // Shows the praise count as its decimal string, so 7 becomes "7".
        tv_praise_count.setText(String.valueOf(videoArticle.getCountPraise()));

    }
}
