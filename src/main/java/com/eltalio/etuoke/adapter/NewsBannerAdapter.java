/*
 * Pages a list of articles in a ViewPager as banners, each showing an image loaded from the
 * article's first picture and its title. setData replaces the owned list and notifies the pager.
 * Because getItemPosition always answers POSITION_NONE, the pager then drops its existing pages
 * and re-creates the ones it needs through instantiateItem and destroyItem. Taps are passed to an
 * optional ArticleClickListener.
 */
package com.eltalio.etuoke.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.callback.ArticleClickListener;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.utils.ImageLoaderManager;
import com.eltalio.etuoke.widget.custom.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class NewsBannerAdapter extends PagerAdapter {

    /**
     * Owned copy of the banner items: setData refills it rather than keeping the caller's list, so
     * later changes to that list don't reach the pager.
     */
    private List<Article> mDataList = new ArrayList<>();
    private ArticleClickListener mListener;


    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // The view is inflated with attachToRoot false and added to the container by hand below.
        // The returned view is also the page key, which isViewFromObject matches by identity.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_item_banner_detail, container, false);
        AppCompatImageView iv_banner = view.findViewById(R.id.iv_banner);
        CustomTextView tv_news_title = view.findViewById(R.id.tv_news_title);

        ImageLoaderManager.getInstance().displayImg(container.getContext(),
                iv_banner, mDataList.get(position).getPic1());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The article is looked up at tap time, and a tap is ignored while no listener is
                // set.
                if (mListener != null) {
                    mListener.onArticleClick(mDataList.get(position));
                }
            }
        });
        tv_news_title.setText(mDataList.get(position).getTitle());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public void setListener(ArticleClickListener listener) {
        mListener = listener;
    }
    public interface NewsBannerListener{
          void onItemClick(Article article);
    }

    /**
     * dataList must not be null, since addAll would throw before the pager is notified.
     */
    public void setData(List<Article> dataList) {
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }
}
