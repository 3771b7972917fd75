package com.eltalio.etuoke.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalio.etuoke.AppCase;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.model.Article;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The article detail screen: body, history, favourite, praise, comment and share.
 */
public class ArticleDetailTest extends AppCase {
    /** Opens the detail as MyHistoryActivity does (an Article carrying only its fileID) and waits for api/getArticle. */
    static ArticleDetailActivity open(int aid) {
        return loaded(start(aid).get());
    }

    /** Starts the detail as MyHistoryActivity does, an Article carrying only its fileID. */
    private static ActivityController<ArticleDetailActivity> start(int aid) {
        Article article = new Article();
        // Only fileID is set, so the screen must fetch everything else itself.
        article.setFileID(aid);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleDetailActivity.startActivity(from, article);
        // The intent recorded by the plain caller above starts the real detail screen, and setup
        // runs it through resume.
        return Robolectric.buildActivity(ArticleDetailActivity.class, started(ArticleDetailActivity.class)).setup();
    }

    /** Waits until api/getArticle has filled the header. */
    private static ArticleDetailActivity loaded(ArticleDetailActivity detail) {
        // A non-empty title is the sign that the response has been bound.
        waitFor(() -> ((TextView) header(detail, R.id.tv_title)).getText().length() > 0);
        return detail;
    }

    /** A view of the header (first row of the detail's list). */
    static <T extends View> T header(Activity detail, int id) {
        RecyclerView list = detail.findViewById(R.id.swipe_target);
        // The header is child 0 and exists only once the list has laid it out.
        return list.getChildAt(0).findViewById(id);
    }

    private int praises(int aid) {
        JsonObject article = stored("articles", "fileID", aid);
        // An article never praised has no countPraise field, which counts as 0.
        return article.has("countPraise") ? article.get("countPraise").getAsInt() : 0;
    }

    private JsonArray favorites() {
        JsonObject user = mServer.data().getAsJsonArray("users").get(0).getAsJsonObject();
        // Only the first seeded user is checked. A user with no favourites field counts as an
        // empty list.
        return user.has("favorites") ? user.getAsJsonArray("favorites") : new JsonArray();
    }

    private static boolean shows(Activity a, int id, int icon) {
        ImageView view = a.findViewById(id);
        // getDrawable gives a new instance each time, so the drawables' constant states are
        // compared instead.
        return view.getDrawable().getConstantState().equals(ContextCompat.getDrawable(a, icon).getConstantState());
    }

    @Test
    public void showsArticleAndRecordsHistory() {
        ArticleDetailActivity detail = open(1001);
        assertEquals("鄂托克旗召开2020年经济工作会议", text(header(detail, R.id.tv_title)));
        assertEquals("2020-06-30 09:00:00", text(header(detail, R.id.tv_time)));
        WebView web = header(detail, R.id.web_view);
        // the body is handed over as it is, not as URL-encoded data that a '#' or '%' would cut
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.startsWith("<h3>鄂托克旗召开2020年经济工作会议</h3><p>鄂托克融媒</p>"));
        assertEquals("UTF-8", shadowOf(web).getLastLoadDataWithBaseURL().encoding);
        String history = detail.getSharedPreferences("my_history_1", Context.MODE_PRIVATE).getString("key_my_history_1", "");
        // History is stored as JSON under "fieldID", the key as it is spelled in storage.
        assertTrue(history, history.contains("\"fieldID\":1001"));
        click(detail, R.id.iv_back);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void favouriteNeedsLoginThenServerHoldsIt() {
        ArticleDetailActivity detail = open(1001);
        click(detail, R.id.iv_article_collection);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // A logged-out click sends nothing to the server.
        assertEquals(0, favorites().size());

        login();
        // A fresh detail after login, because the first one was opened while logged out.
        ArticleDetailActivity first = open(1001);
        click(first, R.id.iv_article_collection);
        waitFor(() -> favorites().size() == 1);
        assertEquals(1001, favorites().get(0).getAsInt());
        // The icon changes only after the server answers, so it is polled.
        waitFor(() -> shows(first, R.id.iv_article_collection, R.mipmap.icon_article_collection_fill));
        assertTrue(shows(first, R.id.iv_article_collection, R.mipmap.icon_article_collection_fill));

        // a new visit reads the state (api/isFavoriteArticle), so the next click takes the favourite back
        ArticleDetailActivity again = open(1001);
        waitFor(() -> shows(again, R.id.iv_article_collection, R.mipmap.icon_article_collection_fill));
        assertTrue(shows(again, R.id.iv_article_collection, R.mipmap.icon_article_collection_fill));
        click(again, R.id.iv_article_collection);
        waitFor(() -> favorites().size() == 0);
        assertEquals(0, favorites().size());
        waitFor(() -> shows(again, R.id.iv_article_collection, R.mipmap.icon_article_collection));
        assertTrue(shows(again, R.id.iv_article_collection, R.mipmap.icon_article_collection));
    }

    @Test
    public void praiseAndComment() throws InterruptedException {
        ArticleDetailActivity detail = open(1001);
        int praise = praises(1001);
        click(detail, R.id.iv_article_praise);
        // Praises are counted from the server's store, not from a label.
        waitFor(() -> praises(1001) == praise + 1);
        assertEquals(praise + 1, praises(1001));
        assertTrue(shows(detail, R.id.iv_article_praise, R.mipmap.icon_article_praise_fill));

        click(detail, R.id.lay_comment);
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input.isShowing());
        click(input.findViewById(R.id.btn_send));
        assertEquals("内容不能为空", lastToast());
        // An empty send shows the toast and closes the dialog.
        assertFalse(input.isShowing());

        Thread.sleep(1100); // BaseActivity.clickView drops a second click on the same view within 1 s
        click(detail, R.id.iv_article_praise); // praised already: not sent again
        click(detail, R.id.lay_comment);
        // The same dialog instance is shown again for the second comment.
        assertTrue(input.isShowing());
        ((EditText) input.findViewById(R.id.et_input)).setText("草原真美");
        click(input.findViewById(R.id.btn_send));
        waitFor(() -> "评论已提交".equals(lastToast()));
        assertEquals("评论已提交", lastToast());
        assertEquals(1, mServer.data().getAsJsonArray("comments").size());
        JsonObject comment = mServer.data().getAsJsonArray("comments").get(0).getAsJsonObject();
        assertEquals("草原真美", comment.get("content").getAsString());
        assertEquals(1001, comment.get("rootID").getAsInt());
        assertEquals("鄂托克旗召开2020年经济工作会议", comment.get("topic").getAsString());
        // Still praise + 1, so the second praise click sent nothing.
        assertEquals(praise + 1, praises(1001));
    }

    @Test
    public void shareDialogAndHeaderButtons() {
        ActivityController<ArticleDetailActivity> screen = start(1001);
        click(loaded(screen.get()), R.id.iv_share);
        // rebuilt while shown (as on rotation), the dialog still shares its article
        ArticleDetailActivity detail = loaded(screen.recreate().get());
        // The share dialog is looked up on the new activity, where it was restored.
        DialogFragment share = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("UmengShareDialog");
        assertTrue(share.getDialog().isShowing());
        click(share.getDialog().findViewById(R.id.lay_share_wechat));
        // Tapping a platform closes the dialog.
        assertFalse(share.isAdded());

        // the header's buttons share through Umeng; with no platform app installed it answers onStart then onError
        for (int id : new int[]{R.id.lay_share_qq, R.id.lay_share_weibo, R.id.lay_share_wechat, R.id.lay_share_moment}) {
            click(header(detail, id));
        }
        assertFalse(detail.isFinishing());
        // Missing platform apps neither finish the screen nor show a toast.
        assertNull(lastToast());
    }
}
