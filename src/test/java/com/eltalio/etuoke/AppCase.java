package com.eltalio.etuoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.eltalio.etuoke.activity.LoginActivity;
import com.eltalio.etuoke.activity.MainActivity;
import com.eltalio.etuoke.server.ApiServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the app's tests: the API server stand-in runs in-process with its seed data, and the
 * app's screens are created by Robolectric as Android would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    protected ApiServer mServer;

    /** Fresh seed on the server, and the app's static state as a fresh start has it. */
    @Before
    public void startServer() {
        // reset restores the seed data before every test, so writes made by an earlier test do not
        // carry over.
        mServer = ApiServer.start();
        mServer.reset();
        // The app keeps the user and the columns in static fields, which nothing else clears
        // between tests.
        App.sAppUserInfo = null;
        App.sAllBaseColumn = null;
        // Undoes scheduler overrides such as the TestScheduler one test installs for io.
        RxJavaPlugins.reset();
    }

    /** Runs the main looper until done holds (the app's requests answer on io threads) or 10 s pass. */
    protected static void waitFor(BooleanSupplier done) {
        // Times out silently after 10 s. Callers assert the condition afterwards to get a readable
        // failure.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round runs what is queued on the main looper. The sleep gives io threads time
            // to answer and post their results for the next round.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One last idle runs whatever was posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> screen) {
        // setup drives the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(screen).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the main screen and waits until its columns (api/getColumns) have put the tab fragments in. */
    protected static MainActivity main() {
        MainActivity main = launch(MainActivity.class);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.lay_container) != null);
        return main;
    }

    /** Asserts that this screen was started next, and returns its intent. */
    protected static Intent started(Class<?> screen) {
        // Pops the next started intent, so each start can be checked only once.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " not started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Asserts that the given screen was started next, and creates it with that intent. */
    protected static <T extends Activity> T follow(Class<T> screen) {
        return launch(screen, started(screen));
    }

    /** The fragment of this type that the activity or fragment holds, or null. */
    protected static <T> T fragment(Object host, Class<T> type) {
        // Searches one level only; fragments nested inside these are not found.
        for (Fragment f : host instanceof FragmentActivity ? ((FragmentActivity) host).getSupportFragmentManager().getFragments()
                : ((Fragment) host).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    /** The server's stored row of this table whose idField is id. */
    protected JsonObject stored(String table, String idField, int id) {
        for (JsonElement row : mServer.data().getAsJsonArray(table)) {
            // Compares idField as an int. A row without that field throws instead of being
            // skipped.
            if (row.getAsJsonObject().get(idField).getAsInt() == id) return row.getAsJsonObject();
        }
        throw new AssertionError(table + " " + id);
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        // performClick leaves posted work pending; the idle runs it before the test goes on.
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
        // Waits only for the user to be set, so the assert below reports the last toast if login
        // did not finish within 10 s.
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_mobile, "13800000000");
        type(login, R.id.et_pw, "123456");
        click(login, R.id.btn_login);
        waitFor(() -> App.sAppUserInfo != null);
        assertNotNull("login failed: " + lastToast(), App.sAppUserInfo);
    }
}
