/*
 * Tests the people's voice screens using the list helpers from MyListsTest. My voice lists three
 * articles with their themes and leads on to the question box. A column screen opened from my
 * voice only writes its answer to the log. The clue list is reached from the me tab's service
 * grid. Each screen is left with its back button, which must finish it.
 */
package com.eltalio.etuoke.activity;

import static com.eltalio.etuoke.activity.ArticleDetailTest.header;
import static com.eltalio.etuoke.activity.MyListsTest.openRow;
import static com.eltalio.etuoke.activity.MyListsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltalio.etuoke.AppCase;
import com.eltalio.etuoke.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** My voice (我的民声), PeopleActivity (我要爆料) and the people's voice clue list (民声汇聚). */
public class VoiceTest extends AppCase {
    @Test
    public void myVoiceListsSubArticlesAndLeadsOn() {
        MyVoiceActivity voice = launch(MyVoiceActivity.class);
        RecyclerView list = rows(voice, R.id.swipe_target, 3);
        // Each row shows its theme wrapped in hash marks, above the title.
        assertEquals("#我要点赞#", text(list.getChildAt(0).findViewById(R.id.tv_theme)));
        assertEquals("为乌兰镇环卫工人点赞", text(list.getChildAt(0).findViewById(R.id.tv_title)));
        assertEquals("为乌兰镇环卫工人点赞", text(header(openRow(voice, list, 0), R.id.tv_title)));

        click(voice, R.id.lay_my_question);
        QuestionActivity question = follow(QuestionActivity.class);
        assertEquals("提问箱", text(question.findViewById(R.id.tv_title)));
        click(question, R.id.iv_back);
        assertTrue(question.isFinishing());
    }

    @Test
    public void peopleActivityLoadsItsColumn() {
        main();
        MyVoiceActivity voice = launch(MyVoiceActivity.class);
        click(voice, R.id.lay_my_push_voice);
        PeopleActivity people = follow(PeopleActivity.class);
        assertEquals("民声汇聚", text(people.findViewById(R.id.tv_title)));
        // the answer (api/getArticles of 民声汇聚) shows nowhere: the screen only logs its sub-column count
        waitFor(() -> !ShadowLog.getLogsForTag("okhttp").isEmpty());
        assertEquals("数据是：》》》1", ShadowLog.getLogsForTag("okhttp").get(0).msg);
        // No toast means no error was shown to the user.
        assertNull(lastToast());
        click(people, R.id.iv_back);
        assertTrue(people.isFinishing());
    }

    @Test
    public void peopleVoiceFromServiceGridListsClues() {
        MainActivity main = main();
        click(main, R.id.lk_ui_bottom_r_4);
        RecyclerView grid = main.findViewById(R.id.service_public).findViewById(R.id.recy_target);
        // The me tab's service grid holds two items, and the first one opens the clue list.
        waitFor(() -> grid.getChildCount() == 2);
        View item = grid.getChildAt(0);
        assertEquals("民声汇聚", text(item.findViewById(R.id.tv_name)));
        click(item);
        PeopleVoiceActivity voice = follow(PeopleVoiceActivity.class);

        // The clue list shows ten rows at first.
        RecyclerView clues = rows(voice, R.id.recycler_view, 10);
        View first = clues.getChildAt(0);
        assertEquals("爆料", text(first.findViewById(R.id.tv_voice_type)));
        assertEquals("乌兰镇某路段井盖缺失", text(first.findViewById(R.id.tv_voice_content)));
        assertEquals("正在处理中", text(first.findViewById(R.id.tv_process_status_desc)));
        // The time is shown as a date only.
        assertEquals("2020-06-21", text(first.findViewById(R.id.tv_time)));
        // Row 3 lies below the first screen, so the test scrolls and waits for its holder before
        // reading it.
        clues.scrollToPosition(3);
        waitFor(() -> clues.findViewHolderForAdapterPosition(3) != null);
        View answered = clues.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("投诉", text(answered.findViewById(R.id.tv_voice_type)));
        // On this row the status line shows an organisation name rather than the in-progress text.
        assertEquals("鄂托克旗融媒体中心", text(answered.findViewById(R.id.tv_process_status_desc)));
        click(voice, R.id.iv_back);
        assertTrue(voice.isFinishing());
    }
}
