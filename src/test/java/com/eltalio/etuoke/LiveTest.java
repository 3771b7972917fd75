/*
 * Tests the live TV and radio screens end to end under Robolectric, against the API server that
 * AppCase starts. Each test drives a screen through its ActivityController or by clicks, then
 * waits for text from server replies. It checks the TXLivePlayer's playing flag and private play
 * URL by reflection, and checks likes and comments in the server's stored lives rows. Time moves
 * two ways: looper idling for the app's timers, and real sleeps where the app measures wall-clock
 * time.
 */
package com.eltalio.etuoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.eltalio.etuoke.activity.LoginActivity;
import com.eltalio.etuoke.activity.RadioActivity;
import com.eltalio.etuoke.activity.TvPlayerActivity;
import com.eltalio.etuoke.fragment.VideoChatFragment;
import com.eltalio.etuoke.fragment.VideoDescFragment;
import com.eltalio.etuoke.fragment.VideoRoomFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.tencent.rtmp.TXLivePlayer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The TV live screen and the radio screen. */
public class LiveTest extends AppCase {

    @Test
    public void tvPlaysLiveTopicWithTabsAndLike() {
        ActivityController<TvPlayerActivity> screen = Robolectric.buildActivity(TvPlayerActivity.class).setup();
        TvPlayerActivity tv = screen.get();
        View root = tv.getWindow().getDecorView();
        // Waiting for the count of 120 means the topic reply has been applied before the stream is
        // checked.
        waitFor(() -> "120".equals(text(root, R.id.tv_video_like)));
        assertEquals("120", text(root, R.id.tv_video_like));
        assertPlaying(tv, "rtmp://localhost/live/tv29");
        // leaving the screen pauses the stream, coming back plays it again
        screen.pause();
        assertFalse(player(tv).isPlaying());
        screen.resume();
        assertPlaying(tv, "rtmp://localhost/live/tv29");

        TabLayout tabs = tv.findViewById(R.id.tab);
        // Three tabs are expected, each a custom view whose label sits in tv_content.
        assertEquals(3, tabs.getTabCount());
        assertEquals("直播间", text(tabs.getTabAt(0).getCustomView(), R.id.tv_content));
        assertEquals("大家聊", text(tabs.getTabAt(1).getCustomView(), R.id.tv_content));
        assertEquals("简介", text(tabs.getTabAt(2).getCustomView(), R.id.tv_content));
        RecyclerView room = fragment(tv, VideoRoomFragment.class).getView().findViewById(R.id.swipe_target);
        // The room list fills asynchronously, so the test waits until it holds 2 rows before
        // reading the first one.
        waitFor(() -> room.getChildCount() == 2);
        assertEquals("欢迎收看鄂托克电视台直播", text(room.getChildAt(0), R.id.tv_desc));

        // Tabs are switched by clicking each tab's own view, as a user would.
        click(tabs.getTabAt(1).view);
        RecyclerView chat = fragment(tv, VideoChatFragment.class).getView().findViewById(R.id.swipe_target);
        waitFor(() -> chat.getChildCount() == 2);
        assertEquals("每天都看", text(chat.getChildAt(0), R.id.tv_desc));
        click(tabs.getTabAt(2).view);
        View desc = fragment(tv, VideoDescFragment.class).getView();
        assertEquals("鄂托克电视台", text(desc, R.id.tv_title));
        assertEquals("鄂托克旗电视台综合频道全天直播", text(desc, R.id.tv_desc));

        // A like goes to the server and back: 120 + 1 shows as 121 on screen, and the stored row's
        // praiseCount also reads 121.
        click(tv, R.id.lay_video_like);
        waitFor(() -> "121".equals(text(root, R.id.tv_video_like)));
        assertEquals("121", text(root, R.id.tv_video_like));
        assertEquals(121, live(29).get("praiseCount").getAsInt());
    }

    @Test
    public void radioPlaysBothLanguagesLikesAndCommentsAfterLogin() throws InterruptedException {
        ActivityController<RadioActivity> screen = Robolectric.buildActivity(RadioActivity.class).setup();
        RadioActivity radio = screen.get();
        View root = radio.getWindow().getDecorView();
        View zh = radio.findViewById(R.id.lay_radio_zh);
        View meng = radio.findViewById(R.id.lay_radio_meng);
        // Waits for both the Chinese like count and the Mongolian card's two tabs, so both sides
        // are loaded before the language switch.
        waitFor(() -> "56".equals(text(root, R.id.tv_like_count)) && ((TabLayout) radio.findViewById(R.id.tab_meng)).getTabCount() == 2);
        assertPlaying(radio, "rtmp://localhost/live/fm33");
        assertEquals("鄂托克广播（中文）", text(radio.findViewById(R.id.vp_container_zh), R.id.tv_title));

        // switching the language flips the cards and plays the other stream
        click(radio, R.id.iv_switch_lang);
        // One second of looper time lets any delayed step of the card flip finish before the
        // visibility checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertPlaying(radio, "rtmp://localhost/live/fm37");
        assertEquals("34", text(root, R.id.tv_like_count));
        assertEquals("鄂托克广播（蒙语）", text(radio.findViewById(R.id.vp_container_meng), R.id.tv_title));
        assertEquals(View.VISIBLE, meng.getVisibility());
        assertEquals(View.GONE, zh.getVisibility());
        click(radio, R.id.iv_switch_lang_meng);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertPlaying(radio, "rtmp://localhost/live/fm33");
        assertEquals(View.VISIBLE, zh.getVisibility());
        assertEquals(View.GONE, meng.getVisibility());

        click(radio, R.id.iv_play_pause);
        assertFalse(player(radio).isPlaying());
        screen.pause().resume(); // a stream the user paused stays paused on return
        assertFalse(player(radio).isPlaying());
        Thread.sleep(1100); // the same button again after the app's 1 s click throttle
        click(radio, R.id.iv_play_pause);
        assertTrue(player(radio).isPlaying());
        screen.pause();
        assertFalse(player(radio).isPlaying());
        screen.resume();
        assertTrue(player(radio).isPlaying());

        // The like counts against the Chinese stream now playing: 56 + 1 shows as 57, and the
        // stored row for live 33 also holds 57.
        click(radio, R.id.lay_like);
        waitFor(() -> "57".equals(text(root, R.id.tv_like_count)));
        assertEquals("57", text(root, R.id.tv_like_count));
        assertEquals(57, live(33).get("praiseCount").getAsInt());

        // commenting asks for login first
        click(radio, R.id.lay_comment);
        // Without a logged-in user, the comment button only starts LoginActivity; login() then
        // signs in through that screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(radio).getNextStartedActivity().getComponent().getClassName());
        login();
        // lay_comment was clicked just before login, so a real-time pause comes before the second
        // click.
        Thread.sleep(1100);
        click(radio, R.id.lay_comment);
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input.isShowing());
        ((EditText) input.findViewById(R.id.et_input)).setText("早间新闻很精彩");
        click(input.findViewById(R.id.btn_send));
        waitFor(() -> "评论已提交，请等待审核".equals(lastToast()));
        assertEquals("评论已提交，请等待审核", lastToast());
        // The new comment is at index 1, after the one row already stored for live 33, and it
        // carries the logged-in user's name.
        JsonObject comment = live(33).getAsJsonArray("comments").get(1).getAsJsonObject();
        assertEquals("早间新闻很精彩", comment.get("content").getAsString());
        assertEquals("鄂托克网友", comment.get("userName").getAsString());
    }

    @Test
    public void radioSwitchedBeforeItsTopicsArrivePlaysTheChosenLanguage() {
        // Holds every io-scheduled task until triggerActions, so the language switch happens
        // before any topic reply; RxJavaPlugins.reset in AppCase's setup undoes this for the next
        // test.
        TestScheduler held = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> held);
        RadioActivity radio = launch(RadioActivity.class);
        click(radio, R.id.iv_switch_lang);
        // No topic has arrived yet, so nothing can play.
        assertFalse(player(radio).isPlaying());
        held.triggerActions(); // both topics answer now, the Chinese one too
        // The Mongolian stream must win even though the Chinese reply is released as well, so the
        // chosen language decides what plays.
        waitFor(() -> player(radio).isPlaying());
        assertPlaying(radio, "rtmp://localhost/live/fm37");
        assertEquals("34", text(radio.getWindow().getDecorView(), R.id.tv_like_count));
    }

    @Test
    public void radioSleepTimerClosesTheScreenAfterItsMinutes() throws InterruptedException {
        RadioActivity radio = launch(RadioActivity.class);
        sleepTimer(radio, "20分钟");
        // Only looper time passes here: 15 of the 20 minutes elapse, and the screen must still be
        // open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        assertFalse(radio.isFinishing());
        Thread.sleep(1100); // the timer button again after the app's 1 s click throttle
        sleepTimer(radio, "不开启");
        // 10 more minutes bring the total to 25, past the first timer, so choosing 不开启 must have
        // cancelled it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertFalse(radio.isFinishing());

        Thread.sleep(1100);
        sleepTimer(radio, "10分钟");
        // Checks both sides of a 10-minute timer: at 9 min 55 s the screen is still open, and 10
        // more seconds close it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10).minusSeconds(5));
        assertFalse(radio.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(radio.isFinishing());
    }

    /** Opens the sleep timer panel of the Chinese card and picks the given choice. */
    private static void sleepTimer(RadioActivity radio, String choice) {
        View panel = radio.findViewById(R.id.lay_radio);
        click(radio, R.id.iv_switch_time_zh);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // 100 ms of looper time lets the panel lay out its choice rows before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView choices = radio.findViewById(R.id.recy_radio);
        for (int i = 0; i < choices.getChildCount(); i++) {
            // Matches the choice by its label; if no row matches, nothing is clicked and the GONE
            // check below fails.
            if (choice.equals(text(choices.getChildAt(i), R.id.tv_radio_txt))) click(choices.getChildAt(i));
        }
        assertEquals(View.GONE, panel.getVisibility());
    }

    private static TXLivePlayer player(Activity screen) {
        // Reads the activity's private mTXLivePlayer field by reflection.
        return ReflectionHelpers.getField(screen, "mTXLivePlayer");
    }

    private static void assertPlaying(Activity screen, String url) {
        assertTrue(player(screen).isPlaying());
        // mPlayUrl is the player's own private field, so this checks the exact URL handed to the
        // player, not only that something plays.
        assertEquals(url, ReflectionHelpers.getField(player(screen), "mPlayUrl"));
    }

    private JsonObject live(int id) {
        // Rows of the server's lives table are matched on liveID.
        return stored("lives", "liveID", id);
    }
}
