/*
 * Tests the local news page of the news tab: the order and content of its rows, where each kind of
 * row leads, and paging. localNews launches MainActivity, finds LocalNewsFragment among
 * NewsFragment's child fragments, and waits for 25 rows. Clicks are checked through started, which
 * returns the intent of the activity that was opened.
 */
package com.eltalio.etuoke.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.activity.ArticleDetailActivity;
import com.eltalio.etuoke.activity.MainActivity;
import com.eltalio.etuoke.activity.MicroVideoActivity;
import com.eltalio.etuoke.activity.NormalWebViewActivity;
import com.eltalio.etuoke.activity.RadioActivity;
import com.eltalio.etuoke.activity.TvPlayerActivity;
import com.eltalio.etuoke.constants.ApiConstant;
import com.eltalio.etuoke.model.Article;
import com.liukuais.lkuilib.widget.swipetoloadlayout.SwipeToLoadLayout;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The 本地 page: banner, quick nav, three articles, micro videos, then the list (25 rows at first). */
public class LocalNewsTest extends TabCase {

    @Test
    public void localNewsShowsBannerQuickNavArticlesMicroVideosAndList() {
        RecyclerView list = localNews();
        // Row 0 holds the banner pager, which has three pages.
        ViewPager banner = row(list, 0).findViewById(R.id.auto_vp_container);
        assertEquals(3, banner.getAdapter().getCount());
        assertTrue(texts(banner).startsWith("鄂托克旗召开2020年经济工作会议|"));
        StringBuilder nav = new StringBuilder();
        // Rows 1 to 5 are the five quick-nav entries, each with one text.
        for (int i = 1; i <= 5; i++) nav.append(texts(row(list, i)));
        assertEquals("VR全景|读报纸|看电视|文明实践|听广播|", nav.toString());
        assertTrue(texts(row(list, 6)).startsWith("旗委理论学习中心组举行专题学习|"));
        assertTrue(texts(row(list, 8)).startsWith("图解：2020年政府工作报告|"));
        assertEquals("微视频|", texts(row(list, 9)));
        // Row 10 is a nested list holding four micro videos.
        assertEquals(4, ((RecyclerView) row(list, 10)).getAdapter().getItemCount());
        assertTrue(texts(row(list, 11)).startsWith("蒙古族传统那达慕大会筹备工作启动|"));
        assertTrue(texts(row(list, 24)).startsWith("全旗开展义务植树活动|"));

        click(banner.getChildAt(0));
        // Both banner pages and list rows pass the Article itself under "enter_data".
        assertEquals(1001, ((Article) started(ArticleDetailActivity.class).getSerializableExtra("enter_data")).getFileID());
        click(row(list, 11));
        assertEquals(1007, ((Article) started(ArticleDetailActivity.class).getSerializableExtra("enter_data")).getFileID());
    }

    @Test
    public void quickNavOpensWebPagesTvRadioAndTheMiniProgram() {
        RecyclerView list = localNews();
        click(row(list, 1));
        assertEquals(ApiConstant.BASE_URL + "h5/vr.html", started(NormalWebViewActivity.class).getStringExtra("data_url"));
        click(row(list, 2));
        assertEquals(ApiConstant.BASE_URL + "h5/paper.html", started(NormalWebViewActivity.class).getStringExtra("data_url"));
        click(row(list, 3));
        started(TvPlayerActivity.class);
        click(row(list, 4)); // 文明实践 goes to WeChat, not to a screen of the app
        // The check runs on the application, so no activity was started from anywhere.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(row(list, 5));
        started(RadioActivity.class);
    }

    @Test
    public void microVideoOpensTheTappedVideo() {
        RecyclerView videos = (RecyclerView) row(localNews(), 10);
        // Tapping the second micro video passes a list whose first item is that video.
        click(videos.findViewHolderForAdapterPosition(1).itemView);
        List<?> shown = (List<?>) started(MicroVideoActivity.class).getSerializableExtra("enter_data");
        assertEquals("草原日出", ((Article) shown.get(0)).getTitle());
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshStartsOver() {
        RecyclerView list = localNews();
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) list.getParent();
        // Switching load-more on directly asks for the next page: 5 more rows arrive, taking the
        // count from 25 to 30.
        swipe.setLoadingMore(true);
        waitFor(() -> list.getAdapter().getItemCount() != 25);
        assertEquals(30, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 6)).startsWith("旗委理论学习中心组举行专题学习|"));
        // The earlier rows keep their places, so the new page is appended rather than replacing
        // the list.
        assertTrue(texts(row(list, 29)).startsWith("鄂托克旗图书馆新馆开放|"));

        // Refresh drops the extra page and brings the list back to the first 25 rows.
        swipe.setRefreshing(true);
        rows(list, 25);
        assertTrue(texts(row(list, 24)).startsWith("全旗开展义务植树活动|"));
    }

    private RecyclerView localNews() {
        NewsFragment news = fragment(launch(MainActivity.class).getSupportFragmentManager(), NewsFragment.class);
        // The list sits under swipe_target, whose parent is the SwipeToLoadLayout that the
        // load-more test drives.
        return rows(fragment(news.getChildFragmentManager(), LocalNewsFragment.class).getView().findViewById(R.id.swipe_target), 25);
    }
}
