/*
 * Robolectric tests of the media tab and the screens it opens, run against the test server's data.
 * The first test adds a column before MainActivity starts. It then holds io-scheduler work while
 * the tab opens, so the groups' request stays pending and a tap can be shown to start nothing.
 * Only after that does it release the work and check the four groups, their images and the group
 * list screen. The second test opens the article list of column 211 directly and checks its first
 * page, the page that load-more appends and a row's web link.
 */
package com.eltalio.etuoke.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.activity.MainActivity;
import com.eltalio.etuoke.activity.MediaArticleListActivity;
import com.eltalio.etuoke.activity.MediaListActivity;
import com.eltalio.etuoke.activity.NormalWebViewActivity;
import com.eltalio.etuoke.constants.ApiConstant;
import com.google.gson.JsonObject;
import com.liukuais.lkuilib.widget.swipetoloadlayout.SwipeToLoadLayout;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MediaTabTest extends TabCase {

    @Test
    public void mediaTabShowsFourGroupsAndOpensTheirMedia() {
        JsonObject weibo = new JsonObject(); // a third 微博 account: each group's count differs from another's
        weibo.addProperty("columnID", 233);
        weibo.addProperty("parentID", 203);
        weibo.addProperty("columnName", "鄂托克旗公安微博");
        // The column is added before main() starts the app, so the groups' request already sees it
        // and the 官方微博矩阵 count checked below rises to 3.
        mServer.data().getAsJsonArray("columns").add(weibo);
        MainActivity main = main();
        TestScheduler held = new TestScheduler();
        // From here Schedulers.io() hands out the held TestScheduler, so the request made by
        // opening the tab waits until triggerActions.
        RxJavaPlugins.setIoSchedulerHandler(s -> held);
        click(main, R.id.lk_ui_bottom_r_2);
        View media = fragment(main.getSupportFragmentManager(), MediaFragment.class).getView();
        // a group tapped before the groups have come in opens nothing
        click(media.findViewById(R.id.lay_wechat_column));
        assertNull(shadowOf(main).getNextStartedActivity());
        // Resetting first lets later io work run normally, while triggerActions still runs what
        // was held until now.
        RxJavaPlugins.reset();
        held.triggerActions();
        int[] pictures = {R.id.iv_gov, R.id.iv_site, R.id.iv_weibo, R.id.iv_wechat};
        // split drops the empty piece after the last '|', so eight pieces means four group names
        // plus four counts. The wechat image is awaited too, before all four images are checked.
        waitFor(() -> texts(media).split("\\|").length == 8 && ((ImageView) media.findViewById(R.id.iv_wechat)).getDrawable() != null);
        assertEquals("政务机关新媒体|已入驻2家|本地门户网站|已入驻2家|官方微博矩阵|已入驻3家|微信公众号矩阵|已入驻2家|", texts(media));
        for (int id : pictures) assertNotNull(((ImageView) media.findViewById(id)).getDrawable());

        click(media.findViewById(R.id.lay_gov_column));
        MediaListActivity group = follow(MediaListActivity.class);
        RecyclerView accounts = rows(group.findViewById(R.id.recy_target), 2);
        assertEquals("政务媒体", ((TextView) group.findViewById(R.id.tv_title)).getText().toString());
        // Lays the list out so both rows have views before texts reads them.
        row(accounts, 1);
        assertEquals("鄂托克旗融媒体中心|鄂托克旗人民政府办公室|", texts(accounts));
        click(row(accounts, 1));
        assertEquals(ApiConstant.BASE_URL + "h5/zfb.html", started(NormalWebViewActivity.class).getStringExtra("data_url"));
        click(row(accounts, 0));
        // getIntExtra's default of 0 makes a missing extra fail the assert instead of throwing.
        assertEquals(211, started(MediaArticleListActivity.class).getIntExtra(MediaArticleListActivity.ENTER_DATA, 0));
    }

    @Test
    public void mediaArticleListLoadsTheSecondPageWhenTheFirstIsFull() {
        // 211 is the id that the first gov account row passes in the test above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaArticleListActivity.class)
                .putExtra(MediaArticleListActivity.ENTER_DATA, 211);
        MediaArticleListActivity screen = launch(MediaArticleListActivity.class, intent);
        RecyclerView list = rows(screen.findViewById(R.id.swipe_target), 20);
        assertEquals("鄂托克旗融媒体中心", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        ((SwipeToLoadLayout) screen.findViewById(R.id.lk_ui_swipe_to_load_layout)).setLoadingMore(true);
        // Load-more appends a second page of two rows to the first page's 20, so row 21 is the
        // last.
        rows(list, 22);
        assertTrue(texts(row(list, 21)).startsWith("阿尔巴斯白绒山羊|"));

        click(row(list, 0));
        assertEquals(ApiConstant.BASE_URL + "h5/m4001.html", started(NormalWebViewActivity.class).getStringExtra("data_url"));
    }
}
