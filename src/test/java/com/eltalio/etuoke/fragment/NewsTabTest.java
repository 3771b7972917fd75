/*
 * Robolectric tests of the news tab in MainActivity and its sub-column pages, run against the test
 * server's data. Each test finds NewsFragment already shown after launch and waits for its tab
 * list and ViewPager to fill. It then checks tab texts, page types, which screen an article opens,
 * paging of the 要闻 list and the two lists of the 专题 page. The helper yaoWen brings the pager to
 * the 要闻 page and waits for its list to reach a given size.
 */
package com.eltalio.etuoke.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.activity.ArticleDetailActivity;
import com.eltalio.etuoke.activity.MainActivity;
import com.eltalio.etuoke.activity.NormalWebViewActivity;
import com.eltalio.etuoke.adapter.VideoProductAdapter;
import com.eltalio.etuoke.constants.ApiConstant;
import com.eltalio.etuoke.model.Article;
import com.google.gson.JsonObject;
import com.liukuais.lkuilib.widget.swipetoloadlayout.SwipeToLoadLayout;

import org.junit.Test;

public class NewsTabTest extends TabCase {

    @Test
    public void newsTabShowsATabAndAPagePerSubColumn() {
        NewsFragment news = fragment(launch(MainActivity.class).getSupportFragmentManager(), NewsFragment.class);
        RecyclerView tabs = rows(news.getView().findViewById(R.id.recy_target), 3);
        // Lays the tab list out so all three tab views exist before texts reads them.
        row(tabs, 2);
        assertEquals("本地|专题|要闻|", texts(tabs));
        ViewPager pager = news.getView().findViewById(R.id.vp_container);
        VideoProductAdapter pages = (VideoProductAdapter) pager.getAdapter();
        // Pages follow the tab order 本地, 专题, 要闻, so a tap on tab 2 must select page 2.
        assertEquals(3, pages.getCount());
        assertTrue(pages.getItem(0) instanceof LocalNewsFragment);
        assertTrue(pages.getItem(1) instanceof SpecialFragment);
        assertTrue(pages.getItem(2) instanceof HomeItemFragment);

        click(row(tabs, 2));
        assertEquals(2, pager.getCurrentItem());
        HomeItemFragment yaoWen = fragment(news.getChildFragmentManager(), HomeItemFragment.class);
        // Six rows is the size of the 要闻 list in the unchanged server data.
        RecyclerView list = rows(yaoWen.getView().findViewById(R.id.swipe_target), 6);
        assertTrue(texts(row(list, 0)).startsWith("自治区领导来鄂托克旗调研|"));
    }

    @Test
    public void articleOpensAsWebPageForType3AndAsDetailOtherwise() {
        RecyclerView list = yaoWen(6);
        // The test expects row 2 to open as a web page and row 0 as a detail screen carrying its
        // Article.
        click(row(list, 2));
        assertEquals(ApiConstant.BASE_URL + "h5/xczx.html", started(NormalWebViewActivity.class).getStringExtra("data_url"));
        click(row(list, 0));
        assertEquals(2001, ((Article) started(ArticleDetailActivity.class).getSerializableExtra("enter_data")).getFileID());
    }

    @Test
    public void articleListLoadsTheNextPageWhenTheFirstIsFull() {
        // Eighteen more articles with fileIDs 2501 to 2518 join the six in the 要闻 list, making 24
        // in all: a full first page of 20 and a second page of 4.
        for (int i = 1; i <= 18; i++) {
            JsonObject article = new JsonObject();
            article.addProperty("fileID", 2500 + i);
            article.addProperty("cid", 173);
            article.addProperty("title", "要闻" + i);
            mServer.data().getAsJsonArray("articles").add(article);
        }
        RecyclerView list = yaoWen(20);
        ((SwipeToLoadLayout) list.getParent()).setLoadingMore(true);
        rows(list, 24);
        // Rows 0 to 5 are the six original articles, so row 19 holds 要闻14 and the last row, 23,
        // holds 要闻18.
        assertTrue(texts(row(list, 19)).startsWith("要闻14|"));
        assertTrue(texts(row(list, 23)).startsWith("要闻18|"));
    }

    @Test
    public void specialTabShowsOneListPerSubColumn() {
        NewsFragment news = fragment(launch(MainActivity.class).getSupportFragmentManager(), NewsFragment.class);
        // SpecialFragment is found without switching pages because ViewPager also creates the page
        // next to the current one.
        SpecialFragment special = fragment(news.getChildFragmentManager(), SpecialFragment.class);
        RecyclerView tabs = rows(special.getView().findViewById(R.id.recy_target), 2);
        row(tabs, 1);
        assertEquals("防疫专题|乡村振兴|", texts(tabs));
        ViewPager pager = special.getView().findViewById(R.id.vp_container);
        VideoProductAdapter pages = (VideoProductAdapter) pager.getAdapter();
        assertEquals(2, pages.getCount());
        RecyclerView first = rows(pages.getItem(0).getView().findViewById(R.id.swipe_target), 2);
        assertTrue(texts(row(first, 0)).startsWith("疫情防控知识问答|"));

        click(row(tabs, 1));
        assertEquals(1, pager.getCurrentItem());
        RecyclerView second = rows(pages.getItem(1).getView().findViewById(R.id.swipe_target), 2);
        assertTrue(texts(row(second, 1)).startsWith("特色产业带动牧民致富|"));
    }

    /** The list of the news tab's 要闻 page once it holds this many rows. */
    private RecyclerView yaoWen(int rows) {
        NewsFragment news = fragment(launch(MainActivity.class).getSupportFragmentManager(), NewsFragment.class);
        ViewPager pager = news.getView().findViewById(R.id.vp_container);
        // ViewPager ignores setCurrentItem while it has no adapter, so the page switch waits until
        // one is set.
        waitFor(() -> pager.getAdapter() != null);
        // Page 2 is the 要闻 page, in the order the first test checks.
        pager.setCurrentItem(2);
        return rows(fragment(news.getChildFragmentManager(), HomeItemFragment.class).getView().findViewById(R.id.swipe_target), rows);
    }
}
