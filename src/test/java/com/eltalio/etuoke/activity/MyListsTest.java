/*
 * Tests the me tab's favourites, history and comments lists. Each test first creates entries
 * through the app: favouriting or commenting on article 1001 while logged in, or opening articles
 * from my voice to fill the history. rows waits until a list reaches its row count, and openRow
 * opens a row's detail and waits for its title. VoiceTest reuses both helpers, while opening and
 * reading articles relies on ArticleDetailTest's open and header.
 */
package com.eltalio.etuoke.activity;

import static com.eltalio.etuoke.activity.ArticleDetailTest.header;
import static com.eltalio.etuoke.activity.ArticleDetailTest.open;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.eltalio.etuoke.AppCase;
import com.eltalio.etuoke.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The me tab's lists: my favourites, my history, my comments. */
public class MyListsTest extends AppCase {
    /** The screen's list once it shows count rows. */
    static RecyclerView rows(Activity screen, int id, int count) {
        RecyclerView list = screen.findViewById(id);
        // Waiting for laid-out children as well as the count lets callers use getChildAt right
        // away.
        waitFor(() -> list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        assertEquals(count, list.getAdapter().getItemCount());
        return list;
    }

    /** Opens row i's detail and waits for the article it loads. */
    static ArticleDetailActivity openRow(Activity screen, RecyclerView list, int i) {
        click(list.getChildAt(i));
        ArticleDetailActivity detail = follow(ArticleDetailActivity.class);
        // The header title is filled in once the article has loaded, so an empty title means the
        // detail is not ready yet.
        waitFor(() -> text(header(detail, R.id.tv_title)).length() > 0);
        return detail;
    }

    @Test
    public void favouritedArticleListedAndOpens() {
        login();
        ArticleDetailActivity detail = open(1001);
        click(detail, R.id.iv_article_collection);
        // The list is opened only after the favourite has reached the fake server's user record.
        waitFor(() -> mServer.data().getAsJsonArray("users").get(0).getAsJsonObject().has("favorites"));

        MyFavoriteActivity favorites = launch(MyFavoriteActivity.class);
        RecyclerView list = rows(favorites, R.id.swipe_target, 1);
        assertEquals("鄂托克旗召开2020年经济工作会议", text(list.getChildAt(0).findViewById(R.id.tv_title)));
        // The favourites list shows the full server timestamp, not a shortened date.
        assertEquals("2020-06-30 09:00:00", text(list.getChildAt(0).findViewById(R.id.tv_time)));
        assertEquals("鄂托克旗召开2020年经济工作会议", text(header(openRow(favorites, list, 0), R.id.tv_title)));
    }

    @Test
    public void historyListsOpenedArticlesAndOpensThem() {
        MyVoiceActivity voice = launch(MyVoiceActivity.class);
        RecyclerView articles = rows(voice, R.id.swipe_target, 3);
        // Opening two articles from my voice fills the history, which lists them in the order they
        // were opened.
        openRow(voice, articles, 0);
        openRow(voice, articles, 1);

        MyHistoryActivity history = launch(MyHistoryActivity.class);
        RecyclerView list = rows(history, R.id.swipe_target, 2);
        assertEquals("为乌兰镇环卫工人点赞", text(list.getChildAt(0).findViewById(R.id.tv_title)));
        assertEquals("医院窗口服务越来越好", text(list.getChildAt(1).findViewById(R.id.tv_title)));
        assertEquals("为乌兰镇环卫工人点赞", text(header(openRow(history, list, 0), R.id.tv_title)));

        // the visit from history moves the article last and keeps its title
        list = rows(launch(MyHistoryActivity.class), R.id.swipe_target, 2);
        // After the first article is reopened from history, the other article comes first.
        assertEquals("医院窗口服务越来越好", text(list.getChildAt(0).findViewById(R.id.tv_title)));
        assertEquals("为乌兰镇环卫工人点赞", text(list.getChildAt(1).findViewById(R.id.tv_title)));
    }

    @Test
    public void submittedCommentListed() {
        login();
        ArticleDetailActivity detail = open(1001);
        click(detail, R.id.lay_comment);
        // The comment input is the most recently shown dialog.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("草原真美");
        click(input.findViewById(R.id.btn_send));
        // Waiting for the toast means the comment is stored before the list is loaded.
        waitFor(() -> "评论已提交".equals(lastToast()));

        RecyclerView list = rows(launch(MyCommentActivity.class), R.id.swipe_target, 1);
        assertEquals("草原真美", text(list.getChildAt(0).findViewById(R.id.tv_content)));
        assertEquals("鄂托克网友", text(list.getChildAt(0).findViewById(R.id.tv_nickname)));
        // The row names the commented article after a fixed prefix.
        assertEquals("原文:鄂托克旗召开2020年经济工作会议", text(list.getChildAt(0).findViewById(R.id.tv_origin_article)));
    }
}
