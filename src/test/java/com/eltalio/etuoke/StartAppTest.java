/*
 * Tests the start-up path through SplashActivity: the ad or the default picture, the storage
 * permission request, the settings-or-quit dialog on refusal, and the timed hand-off to
 * MainActivity. askedSplash launches the splash and waits for its permission request. answer then
 * feeds a result back into onRequestPermissionsResult and idles the main looper so the splash
 * reacts. Timing is checked on the paused main looper: idling just short of the delay must start
 * nothing, and the last 100 ms must start MainActivity. The last test checks that creating App
 * again restores the saved user.
 */
package com.eltalio.etuoke;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.eltalio.etuoke.activity.MainActivity;
import com.eltalio.etuoke.activity.SplashActivity;
import com.eltalio.etuoke.constants.PermissionsInfo;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartAppTest extends AppCase {
    /**
     * These are the storage permissions the splash requests. The same array is used to check the
     * request and to grant or answer it.
     */
    private static final String[] PERMS = PermissionsInfo.READ_WRITE_PERMISSIONS;

    /** Launches the splash screen and waits until it has asked for the storage permissions. */
    private static SplashActivity askedSplash() {
        SplashActivity splash = launch(SplashActivity.class);
        // The request can come after launch returns, so the test waits until Robolectric has
        // recorded it before reading its contents.
        waitFor(() -> shadowOf(splash).getLastRequestedPermission() != null);
        assertArrayEquals(PERMS, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        // On Android, requesting permissions starts an activity with this action, so the next
        // started activity is the request itself.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        return splash;
    }

    private static void answer(SplashActivity splash, int result) {
        // The recorded request code is passed back, so the splash can match this answer to its own
        // request. Every requested permission gets the same result.
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, PERMS,
                new int[]{result, result});
        // Idling runs whatever the splash posted in reaction, such as showing the dialog or
        // scheduling the move to MainActivity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void resetRx() {
        // One test swaps the IO scheduler for a trampoline. Resetting after each test stops that
        // swap leaking into the next test.
        RxJavaPlugins.reset();
    }

    @Test
    public void splashShowsAdAsksPermissionsAndOpensMainAfterPageTime() {
        SplashActivity splash = askedSplash();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.lay_ad_pic).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.iv_default_pic).getVisibility());
        ImageView ad = splash.findViewById(R.id.iv_splash);
        waitFor(() -> ad.getDrawable() != null);
        assertNotNull("ad picture not loaded", ad.getDrawable());

        // Permissions are granted in the shadow application before answering. That way any later
        // permission check by the splash also sees them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        answer(splash, PackageManager.PERMISSION_GRANTED);
        // the seed's ad has pageTime 3 (s)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        follow(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusedPermissionsOfferAppSettingsOrQuit() {
        SplashActivity splash = askedSplash();
        answer(splash, PackageManager.PERMISSION_DENIED);
        // The dialog is found by its fragment tag, so this test depends on the splash adding it
        // under that name.
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("CommonBtnDialog");
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("权限设置", ((TextView) dialog.requireView().findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals("云上鄂托克需要使用存储空间权限，请在“设置-应用-云上鄂托克-权限”中开启。",
                ((TextView) dialog.requireView().findViewById(R.id.tv_dialog_content)).getText().toString());
        TextView right = dialog.requireView().findViewById(R.id.btn_dialog_right);
        assertEquals("设置", right.getText().toString());
        // The right button opens this app's details page in system settings and removes the
        // dialog. The splash stays alive so the user can come back to it.
        click(right);
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.eltalio.etuoke", settings.getDataString());
        assertFalse(dialog.isAdded());
        assertFalse(splash.isFinishing());

        // back from the settings page still refused: the dialog again, 取消 closes the app
        answer(splash, PackageManager.PERMISSION_DENIED);
        // The second refusal is checked on the dialog object found earlier; this time its left
        // button quits.
        TextView left = dialog.requireView().findViewById(R.id.btn_dialog_left);
        assertEquals("取消", left.getText().toString());
        click(left);
        assertTrue(splash.isFinishing());
        // Quitting starts nothing, not even MainActivity.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withoutAdAndWithPermissionsMainFollowsInTwoSeconds() {
        // Removing the ad from the fake server's start config makes the splash show its default
        // picture instead.
        mServer.data().getAsJsonObject("startConfig").remove("adv");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        // getConfig answers on the calling thread: its answer is bound once the main looper is idle
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        SplashActivity splash = launch(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, splash.findViewById(R.id.lay_ad_pic).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.iv_default_pic).getVisibility());
        // The permissions are already granted, so no request is made.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        // Without an ad the hand-off waits 2 s: 1900 ms starts nothing, and 100 ms more starts
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        follow(MainActivity.class);
    }

    @Test
    public void appRestoresSavedUser() {
        login();
        // Clearing the static user and rerunning onCreate proves the nickname comes from what
        // login saved, not from the value left in memory.
        App.sAppUserInfo = null;
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("鄂托克网友", App.sAppUserInfo.getNickName());
    }
}
