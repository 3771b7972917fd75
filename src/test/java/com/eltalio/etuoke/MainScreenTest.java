/*
 * Checks MainActivity's five bottom tabs and its update offer. The tabs follow the server's column
 * list, and a tab whose column is absent is hidden. Clicking a tab shows that tab's fragment and
 * hides the others; the shown helper fails if more than one fragment is visible. At launch the app
 * compares the server's Android version_code with its own and shows UpdateAppDialog when the
 * server's is newer. The download from that dialog is written to disk, but the app refuses to
 * install it.
 */
package com.eltalio.etuoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.eltalio.etuoke.activity.MainActivity;
import com.eltalio.etuoke.dialog.UpdateAppDialog;
import com.eltalio.etuoke.fragment.NewsFragment;
import com.eltalio.etuoke.fragment.ServiceFragment;
import com.eltalio.etuoke.widget.bottomlayout.LKBottomItem5Layout;
import com.google.gson.JsonArray;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainScreenTest extends AppCase {
    /**
     * Bottom tab roots in display order; index 2 is the tab that tabWithoutColumnIsHidden expects
     * to disappear when column 168 is removed.
     */
    private static final int[] TABS = {R.id.lk_ui_bottom_r_0, R.id.lk_ui_bottom_r_1, R.id.lk_ui_bottom_r_2,
            R.id.lk_ui_bottom_r_3, R.id.lk_ui_bottom_r_4};

    /**
     * Returns the one visible fragment, or null if none is visible. Failing on a second visible
     * fragment catches a switch that shows the new tab without hiding the old one.
     */
    private static Fragment shown(FragmentManager fm) {
        Fragment visible = null;
        for (Fragment f : fm.getFragments()) {
            if (f.isVisible()) {
                assertNull("two tabs shown", visible);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void columnsLoadAndTabsSwitchFragments() {
        MainActivity main = main();
        // The server sends eight columns, and five of them label the tabs in the order below.
        assertEquals(8, App.sAllBaseColumn.getColumns().size());
        String[] names = {"新闻", "政务", "媒体矩阵", "视频", "服务"};
        int[] texts = {R.id.lk_ui_bottom_t_0, R.id.lk_ui_bottom_t_1, R.id.lk_ui_bottom_t_2, R.id.lk_ui_bottom_t_3,
                R.id.lk_ui_bottom_t_4};
        for (int i = 0; i < 5; i++) {
            assertEquals(View.VISIBLE, main.findViewById(TABS[i]).getVisibility());
            assertEquals(names[i], ((TextView) main.findViewById(texts[i])).getText().toString());
        }
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment news = shown(fm);
        assertTrue(news instanceof NewsFragment);

        click(main, R.id.lk_ui_bottom_r_4);
        Fragment service = shown(fm);
        assertTrue(service instanceof ServiceFragment);
        // Tabs are hidden, not replaced: clicking tab 0 again must show the very same NewsFragment
        // instance.
        assertTrue(news.isHidden());
        assertTrue(main.findViewById(R.id.lk_ui_bottom_t_4).isActivated());
        // Positions count from 0, so the last of the five tabs is 4.
        assertEquals(4, ((LKBottomItem5Layout) main.findViewById(R.id.main_bottom)).getCurrentPosition());

        click(main, R.id.lk_ui_bottom_r_0);
        assertEquals(news, shown(fm));
        assertTrue(service.isHidden());
    }

    @Test
    public void tabWithoutColumnIsHidden() {
        // Edits the server's data before main() launches the activity, so the first column fetch
        // already lacks column 168.
        JsonArray columns = mServer.data().getAsJsonArray("columns");
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).getAsJsonObject().get("columnID").getAsInt() == 168) columns.remove(i);
        }
        MainActivity main = main();
        for (int i = 0; i < 5; i++) {
            // Only tab 2 depends on column 168, so it is GONE while the other four stay VISIBLE.
            assertEquals("tab " + i, i == 2 ? View.GONE : View.VISIBLE, main.findViewById(TABS[i]).getVisibility());
        }
    }

    @Test
    public void newerVersionOffersUpdateThatFailsForForeignPackage() throws Exception {
        // Deleted first so that the file read at the end must have been written by this run's
        // download.
        File apk = new File(System.getProperty("java.io.tmpdir"), "etuoke-2.2.0.apk");
        apk.delete();
        MainActivity main = launch(MainActivity.class);
        // The version check answers asynchronously, so the test polls until the update dialog is
        // the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("2.2.0", ((TextView) dialog.findViewById(R.id.tv_version_value)).getText().toString());
        assertEquals("1. 新增民声汇聚栏目\n2. 修复已知问题",
                ((TextView) dialog.findViewById(R.id.tv_version_tip1)).getText().toString());

        // The dialog is dismissed on the click itself, before the download completes.
        click(dialog.findViewById(R.id.btn_update));
        assertFalse(dialog.isShowing());
        waitFor(() -> "更新失败！".equals(lastToast()));
        // the server's package is not an APK signed as this app: no install
        assertEquals("更新失败！", lastToast());
        // The server's package still lands at this path with its exact bytes. Only the install is
        // refused, so no installer activity is started.
        assertEquals("Etuoke update package files/etuoke-2.2.0.apk", Files.readString(apk.toPath()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void noUpdateOfferedWhenServerVersionIsNotNewer() {
        // A server version_code equal to this build's is not newer, so no update dialog may
        // appear.
        mServer.data().getAsJsonObject("siteConfig").getAsJsonObject("app_update").getAsJsonObject("android")
                .addProperty("version_code", BuildConfig.VERSION_CODE);
        // requests run on the calling thread: both answers are in once the main looper is idle
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        MainActivity main = launch(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.lk_ui_bottom_r_0).getVisibility());
        // Without the idle above, the absence of a dialog could only mean the check had not
        // answered yet.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
