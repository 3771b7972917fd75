/*
 * Robolectric tests for the me tab and the settings screen: the notice bell, the version and cache
 * size, cache clearing behind a confirm dialog, logout, and back handling on the about-us web
 * page. Some tests start from a logged-in main screen through meTab; others launch SettingActivity
 * directly. Each test drives views with click and picks up the next screen with follow. The cache
 * test first writes a file into the app's cache directory, so the size label has a known value to
 * check.
 */
package com.eltalio.etuoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.eltalio.etuoke.activity.MainActivity;
import com.eltalio.etuoke.activity.NormalWebViewActivity;
import com.eltalio.etuoke.activity.PushMessageActivity;
import com.eltalio.etuoke.activity.SettingActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SettingTest extends AppCase {

    /** Logs in, starts the main screen and opens the me tab. */
    private static MainActivity meTab() {
        login();
        MainActivity main = main();
        click(main, R.id.lk_ui_bottom_r_4);
        // The nickname check proves the login took effect before any test relies on a logged-in me
        // tab. The logout test later expects this same view to change.
        assertEquals("鄂托克网友", text(main.findViewById(R.id.tv_nickname)));
        return main;
    }

    @Test
    public void noticesOpenFromTheBellAndCloseOnBack() {
        MainActivity main = meTab();
        click(main, R.id.iv_notice);
        PushMessageActivity notices = follow(PushMessageActivity.class);
        assertEquals("消息", text(notices.findViewById(R.id.tv_title)));
        click(notices, R.id.iv_back);
        assertTrue(notices.isFinishing());
    }

    @Test
    public void settingsShowVersionAndClearCacheAfterConfirm() throws Exception {
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html");
        // Writing 3072 zero bytes into the cache makes the size label read 3072 / 1024 = 3.00KB.
        // The test expects that value both before and after the cancelled clear.
        Files.write(cache.toPath(), new byte[3072]);
        SettingActivity setting = launch(SettingActivity.class);
        assertEquals("v2.1.0", text(setting.findViewById(R.id.tv_version_info)));
        assertEquals("3.00KB", text(setting.findViewById(R.id.tv_cache_size)));

        click(setting, R.id.lay_clean_cache);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否清理缓存数据？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The negative button must close the dialog and leave both the file and the size label as
        // they were.
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(ask.isShowing());
        assertTrue(cache.exists());
        assertEquals("3.00KB", text(setting.findViewById(R.id.tv_cache_size)));

        Thread.sleep(1100); // the same view's second click within 1 s is dropped
        click(setting, R.id.lay_clean_cache);
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming deletes the file and shows a done toast. It also recomputes the label, which
        // falls to 0.00KB.
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(cache.exists());
        assertEquals("清理完成", lastToast());
        assertEquals("0.00KB", text(setting.findViewById(R.id.tv_cache_size)));
    }

    @Test
    public void logoutForgetsUserAndMeTabShowsNotLoggedIn() {
        MainActivity main = meTab();
        click(main, R.id.iv_setting);
        SettingActivity setting = follow(SettingActivity.class);
        click(setting, R.id.btn_logout);
        assertTrue(setting.isFinishing());
        // Logout clears the static user held by App. The main activity, still open underneath,
        // switches its nickname to the not-logged-in text without being relaunched.
        assertNull(App.sAppUserInfo);
        assertEquals("未登录", text(main.findViewById(R.id.tv_nickname)));
        // the next start of the app restores no user
        RuntimeEnvironment.getApplication().onCreate();
        assertNull(App.sAppUserInfo);
    }

    @Test
    public void aboutUsOpensWebPageThatGoesBackInHistoryFirst() {
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.tv_about_us);
        NormalWebViewActivity web = follow(NormalWebViewActivity.class);
        WebView view = web.findViewById(R.id.webView);
        String about = "http://m.newsportal.example:8001/h5/etkq/news.html?aid=15154";
        // The about page's fixed address must be the last URL the WebView loaded.
        assertEquals(about, shadowOf(view).getLastLoadedUrl());

        shadowOf(view).setCanGoBack(true); // the user has followed a link
        // While the WebView has history, back calls goBack once and keeps the screen open.
        web.onBackPressed();
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());
        shadowOf(view).setCanGoBack(false);
        // With no history, the goBack count stays at 1 and back finishes the activity instead.
        web.onBackPressed();
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertTrue(web.isFinishing());
    }
}
