/*
 * Share sheet that turns an Article into a web link and shares it through the Umeng ShareAction on
 * the platform the user taps. The article is written to the saved-instance Bundle and read back in
 * onCreate, so it survives the fragment being recreated. Every click, cancel included, dismisses
 * the sheet.
 */
package com.eltalio.etuoke.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.utils.EmptyUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享到微信、朋友圈、QQ、微博
 */
public class UmengShareDialog extends DialogFragment implements View.OnClickListener {
    private static final String SHARE_URL = "http://m.news-portal.example:8001/h5/etkq/news.html?aid=";
    private static final String KEY_ARTICLE = "article";
    /**
     * Set through setArticle before showing; share() dereferences it, so it must be non-null when
     * a platform is tapped.
     */
    private Article mArticle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        // Restores the article after recreation; this relies on Article being Serializable.
        if (savedInstanceState != null) {
            mArticle = (Article) savedInstanceState.getSerializable(KEY_ARTICLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate under the same key.
        outState.putSerializable(KEY_ARTICLE, mArticle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_umeng_share, container, false);
        view.findViewById(R.id.lay_share_wechat).setOnClickListener(this);
        view.findViewById(R.id.lay_share_moment).setOnClickListener(this);
        view.findViewById(R.id.lay_share_qq).setOnClickListener(this);
        view.findViewById(R.id.lay_share_weibo).setOnClickListener(this);
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(this);
        return view;
    }

    public void setArticle(Article article) {
        this.mArticle = article;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.lay_share_wechat) {
            share(SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.lay_share_moment) {
            share(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (id == R.id.lay_share_qq) {
            share(SHARE_MEDIA.QQ);
        } else if (id == R.id.lay_share_weibo) {
            share(SHARE_MEDIA.SINA);
        }
        // Runs for every id, so cancel and unmatched views just close the sheet.
        dismiss();
    }

    private void share(SHARE_MEDIA platform) {
        // The link is SHARE_URL with the article's fileID appended; fileID 42 gives the base URL
        // followed by 42.
        UMWeb web = new UMWeb(SHARE_URL + mArticle.getFileID());
        web.setTitle(mArticle.getTitle());
        // Uses pic1 as the thumbnail when present, otherwise the launcher icon resource.
        if (EmptyUtils.isNotEmpty(mArticle.getPic1())) {
            web.setThumb(new UMImage(getActivity(), mArticle.getPic1()));
        } else {
            web.setThumb(new UMImage(getActivity(), R.mipmap.ic_launcher));
        }
        // The title serves as both the heading and the description of the shared link.
        web.setDescription(mArticle.getTitle());
        ShareAction shareAction = new ShareAction(getActivity());
        shareAction.setPlatform(platform);
        shareAction.withMedia(web);
        shareAction.share();
    }
}
