/*
 * Tests the service / me tab shown by MainActivity's last bottom tab. The service half waits for
 * three grids to fill from the server, then checks that items open either a web page by URL or a
 * native screen. The me half checks that every entry except history leads to LoginActivity while
 * logged out. After login() runs, each of the same entries must open its own screen. openTab keeps
 * the activity in mMain and returns the fragment's view for the tests to search.
 */
package com.eltalio.etuoke;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltalio.etuoke.activity.LoginActivity;
import com.eltalio.etuoke.activity.MainActivity;
import com.eltalio.etuoke.activity.MyCommentActivity;
import com.eltalio.etuoke.activity.MyFavoriteActivity;
import com.eltalio.etuoke.activity.MyHistoryActivity;
import com.eltalio.etuoke.activity.MyInfoActivity;
import com.eltalio.etuoke.activity.MyVoiceActivity;
import com.eltalio.etuoke.activity.NormalWebViewActivity;
import com.eltalio.etuoke.activity.PeopleVoiceActivity;
import com.eltalio.etuoke.activity.PushMessageActivity;
import com.eltalio.etuoke.activity.SettingActivity;
import com.eltalio.etuoke.constants.ApiConstant;
import com.eltalio.etuoke.fragment.ServiceFragment;

import org.junit.Test;

/** The service / me tab, the last bottom tab of MainActivity. */
public class ServiceTabTest extends AppCase {
    /**
     * The activity openTab launched, whose ServiceFragment the tests work on.
     */
    private MainActivity mMain;

    @Test
    public void serviceGridsOpenTheirPages() {
        View tab = openTab();
        RecyclerView traffic = tab.findViewById(R.id.service_traffic).findViewById(R.id.recy_target);
        RecyclerView recharge = tab.findViewById(R.id.service_recharge).findViewById(R.id.recy_target);
        RecyclerView common = tab.findViewById(R.id.service_public).findViewById(R.id.recy_target);
        // The grids fill asynchronously. Each must hold exactly two items, so the wait ends only
        // when all three have loaded.
        waitFor(() -> traffic.getChildCount() == 2 && recharge.getChildCount() == 2 && common.getChildCount() == 2);
        assertEquals("交通服务", text(tab.findViewById(R.id.service_traffic), R.id.tv_title));
        assertEquals("充值缴费", text(tab.findViewById(R.id.service_recharge), R.id.tv_title));
        assertEquals("公共服务", text(tab.findViewById(R.id.service_public), R.id.tv_title));
        assertEquals("公交查询", text(traffic.getChildAt(0), R.id.tv_name));
        assertEquals("电费", text(recharge.getChildAt(1), R.id.tv_name));
        assertEquals("民声汇聚", text(common.getChildAt(0), R.id.tv_name));

        click(traffic.getChildAt(0));
        Intent web = started(NormalWebViewActivity.class);
        // Web items send ApiConstant.BASE_URL joined with a page path in the data_url extra.
        assertEquals(ApiConstant.BASE_URL + "h5/bus.html", web.getStringExtra("data_url"));
        click(recharge.getChildAt(1));
        assertEquals(ApiConstant.BASE_URL + "h5/power.html", started(NormalWebViewActivity.class).getStringExtra("data_url"));
        click(common.getChildAt(0));
        // 民声汇聚 opens a native screen instead of a web page.
        started(PeopleVoiceActivity.class);
    }

    @Test
    public void meEntriesAskForLoginFirstExceptHistory() throws InterruptedException {
        View tab = openTab();
        assertEquals("未登录", text(tab, R.id.tv_nickname));
        click(tab.findViewById(R.id.lay_my_history));
        // History needs no account, so it opens directly even while the header reads 未登录.
        started(MyHistoryActivity.class);

        int[] entries = {R.id.lay_user_info, R.id.lay_my_fav, R.id.lay_my_comment, R.id.lay_my_voice, R.id.iv_notice, R.id.iv_setting};
        Class<?>[] screens = {MyInfoActivity.class, MyFavoriteActivity.class, MyCommentActivity.class, MyVoiceActivity.class,
                PushMessageActivity.class, SettingActivity.class};
        // entries and screens are parallel arrays. While logged out, each entry starts
        // LoginActivity; after login, entries[i] must open screens[i].
        for (int entry : entries) {
            click(tab.findViewById(entry));
            started(LoginActivity.class);
        }

        login();
        // login() updates the header that is already on screen, without reopening the tab.
        assertEquals("鄂托克网友", text(tab, R.id.tv_nickname));
        Thread.sleep(1100); // the same entries again after the app's 1 s click throttle
        for (int i = 0; i < entries.length; i++) {
            click(tab.findViewById(entries[i]));
            started(screens[i]);
        }
    }

    /** Starts MainActivity and clicks its last bottom tab; returns the service fragment's view. */
    private View openTab() {
        mMain = main();
        click(mMain, R.id.lk_ui_bottom_r_4);
        ServiceFragment service = fragment(mMain, ServiceFragment.class);
        // Clicking tab 4 must leave the service fragment shown, not hidden.
        assertEquals(false, service.isHidden());
        return service.getView();
    }
}
