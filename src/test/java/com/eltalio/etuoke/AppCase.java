package com.eltalio.etuoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.eltalio.etuoke.activity.LoginActivity;
import com.eltalio.etuoke.server.ApiServer;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the app's tests: the API server stand-in runs in-process with its seed data, and the
 * app's screens are created by Robolectric as Android would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    protected ApiServer mServer;

    @Before
    public void startServer() {
        mServer = ApiServer.start();
        mServer.reset();
    }

    /** Runs the main looper until done holds (the app's requests answer on io threads) or 10 s pass. */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Asserts that from started the given screen next, and creates it with that intent. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return launch(screen, next);
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs the seed's user in through the login screen: mobile 13800000000, password 123456. */
    protected static void login() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_mobile, "13800000000");
        type(login, R.id.et_pw, "123456");
        click(login, R.id.btn_login);
        waitFor(() -> App.sAppUserInfo != null);
        assertNotNull("login failed: " + lastToast(), App.sAppUserInfo);
    }
}
