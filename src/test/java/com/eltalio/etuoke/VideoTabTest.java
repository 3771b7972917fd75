/*
 * Tests the three pages of the video tab: the video list, the micro-video grid and the live list.
 * The page helper opens the tab, taps one of the three entries in the VideoFragment strip, and
 * waits for the chosen child fragment's list to fill. The video list test praises and favourites
 * the first video, checking the shown count and icon against the fake server's stored article and
 * user, and against the locally saved collection string. The micro-video test opens the swipe
 * pager at a tapped video and turns one page with a fling. The live test opens a live web page and
 * its share dialog.
 */
package com.eltalio.etuoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalio.etuoke.activity.LiveDetailActivity;
import com.eltalio.etuoke.activity.LoginActivity;
import com.eltalio.etuoke.activity.MainActivity;
import com.eltalio.etuoke.activity.MicroVideoActivity;
import com.eltalio.etuoke.constants.ApiConstant;
import com.eltalio.etuoke.fragment.LiveVideoFragment;
import com.eltalio.etuoke.fragment.MicroVideoFragment;
import com.eltalio.etuoke.fragment.VideoFragment;
import com.eltalio.etuoke.fragment.VideoListFragment;
import com.eltalio.etuoke.utils.SharedPrefsUtils;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

/** The video tab of MainActivity with its video list, micro-video grid and live list. */
public class VideoTabTest extends AppCase {
    /**
     * Set by page. The favourite steps read the activities started from it and its shared
     * preferences.
     */
    private MainActivity mMain;

    @Test
    public void videoListPlaysPraisesAndFavouritesAfterLogin() {
        RecyclerView list = page(0, VideoListFragment.class, 3);
        View item = list.getChildAt(0);
        assertEquals("草原那达慕精彩集锦", text(item, R.id.tv_title));
        // The player keeps its URL in a private field, read here by reflection: the base URL
        // followed by the video path.
        assertEquals(ApiConstant.BASE_URL + "video/5001.mp4",
                ReflectionHelpers.getField(item.findViewById(R.id.video_player), "mUrl"));
        assertEquals("10", text(item, R.id.tv_praise_count));

        click(item.findViewById(R.id.lay_like));
        // The praise goes through the server, so the test waits for the label to move from 10 to
        // 11 and then checks the stored article too.
        waitFor(() -> "11".equals(text(item, R.id.tv_praise_count)));
        assertEquals("11", text(item, R.id.tv_praise_count));
        assertEquals(11, article(5001).get("countPraise").getAsInt());

        // favourite: logged out it asks for login first
        click(item.findViewById(R.id.lay_fav));
        // While logged out, the tap starts LoginActivity instead of favouriting.
        assertEquals(LoginActivity.class.getName(), shadowOf(mMain).getNextStartedActivity().getComponent().getClassName());
        login();
        // After login the same tap favourites the video. The test expects a toast, the filled
        // icon, and the id wrapped in carets in App, in the preferences and in the user's
        // favorites on the server.
        click(item.findViewById(R.id.lay_fav));
        waitFor(() -> "收藏成功".equals(lastToast()));
        assertEquals("收藏成功", lastToast());
        assertEquals(R.mipmap.icon_article_collection_fill, icon(item));
        assertEquals("^5001^", App.sCollectionStr);
        assertEquals("^5001^", SharedPrefsUtils.getPrefString(mMain, "collection_key", ""));
        assertEquals("[5001]", String.valueOf(mServer.data().getAsJsonArray("users").get(0).getAsJsonObject().get("favorites")));

        // A second tap undoes the favourite everywhere. The preference default "x" is not
        // returned, which proves the key was written as empty rather than removed.
        click(item.findViewById(R.id.lay_fav));
        waitFor(() -> "已取消收藏".equals(lastToast()));
        assertEquals(R.mipmap.icon_video_fav, icon(item));
        assertEquals("", SharedPrefsUtils.getPrefString(mMain, "collection_key", "x"));
        assertEquals("[]", String.valueOf(mServer.data().getAsJsonArray("users").get(0).getAsJsonObject().get("favorites")));
    }

    @Test
    public void microVideoGridOpensSwipePagerWithPraiseAndShare() {
        RecyclerView grid = page(1, MicroVideoFragment.class, 4);
        click(grid.getChildAt(1));
        MicroVideoActivity pager = follow(MicroVideoActivity.class);
        RecyclerView pages = pager.findViewById(R.id.recycler);
        // Idling 100 ms lets the pager lay out and start playing its first video.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // opens at the tapped video and plays it
        assertEquals(3, pages.getAdapter().getItemCount());
        assertEquals("草原日出", text(pages.getChildAt(0), R.id.tv_title));
        VideoView video = pages.getChildAt(0).findViewById(R.id.video_view);
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());

        // a swipe (the finger drags the page a little and lets go fast) turns exactly one page
        pages.scrollBy(60, 0);
        pages.fling(4000, 0);
        // Two seconds let the fling and any snap settle before positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LinearLayoutManager lm = (LinearLayoutManager) pages.getLayoutManager();
        // Only page 1 is fully visible, so the strong fling still turned exactly one page.
        assertEquals(1, lm.findFirstCompletelyVisibleItemPosition());
        View page = lm.findViewByPosition(1);
        assertEquals("骆驼群", text(page, R.id.tv_title));

        click(page.findViewById(R.id.tv_count_praise));
        // The praise on the pager page also goes through the server: both the label and the stored
        // article must reach 23.
        waitFor(() -> "23".equals(text(page, R.id.tv_count_praise)));
        assertEquals("23", text(page, R.id.tv_count_praise));
        assertEquals(23, article(5103).get("countPraise").getAsInt());

        click(page.findViewById(R.id.tv_count_share));
        // Share adds a dialog fragment under this tag.
        assertTrue(pager.getSupportFragmentManager().findFragmentByTag("UmengShareDialog").isAdded());
    }

    @Test
    public void liveListOpensLiveWebPageWithShareAndBack() {
        RecyclerView lives = page(2, LiveVideoFragment.class, 3);
        assertEquals("直播：2020年鄂托克那达慕开幕式", text(lives.getChildAt(0), R.id.tv_title));
        click(lives.getChildAt(0));
        LiveDetailActivity live = follow(LiveDetailActivity.class);
        // The live item's page is loaded from the base URL plus its own path.
        assertEquals(ApiConstant.BASE_URL + "h5/live5201.html", shadowOf((android.webkit.WebView) live.findViewById(R.id.webView)).getLastLoadedUrl());

        click(live, R.id.iv_share);
        assertTrue(live.getSupportFragmentManager().findFragmentByTag("UmengShareDialog").isAdded());
        click(live, R.id.iv_back);
        assertTrue(live.isFinishing());
    }

    /** Opens the video tab, turns its pager to the given page and returns the page's list once it holds count items. */
    private RecyclerView page(int index, Class<? extends Fragment> type, int count) {
        mMain = main();
        click(mMain, R.id.lk_ui_bottom_r_3);
        RecyclerView strip = fragment(mMain, VideoFragment.class).getView().findViewById(R.id.recy_target);
        // The strip holds three entries, one per page; index picks which one to tap.
        waitFor(() -> strip.getChildCount() == 3);
        click(strip.getChildAt(index));
        // A one-element array lets the lambda hand the found list back out.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            Fragment f = fragment(fragment(mMain, VideoFragment.class), type);
            // The first page's list uses a different view id from the other two pages.
            list[0] = f == null ? null : f.getView().findViewById(index == 0 ? R.id.recycler_view : R.id.swipe_target);
            return list[0] != null && list[0].getAdapter().getItemCount() == count;
        });
        assertEquals(count, list[0].getAdapter().getItemCount());
        return list[0];
    }

    private static int icon(View item) {
        // Reads which resource the favourite icon was built from, so the favourited and plain
        // states can be told apart.
        return shadowOf(((ImageView) item.findViewById(R.id.iv_user_fav)).getDrawable()).getCreatedFromResId();
    }

    private JsonObject article(int id) {
        // Looks up the server's stored article whose fileID matches id.
        return stored("articles", "fileID", id);
    }
}
