/*
 * Runs one cold start of the app under Robolectric. It builds the launcher activity from the
 * package's launch intent, grants the storage permissions that activity asks for, and follows it
 * to the next screen. It then prints every visible text on that screen and saves a PNG of it.
 */
package com.eltalio.etuoke;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltalio.etuoke.constants.PermissionsInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: the API server stand-in, then App and the launcher activity as Android would, with
 * Robolectric as the host. Run with {@code mvn test -Dtest=AppLauncher}. It asserts nothing.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppCase {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class comes from the manifest's launch intent, not a fixed class, so the
        // run follows whatever screen is declared as the launcher.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Polls until the launcher has asked for a permission; the answer is then delivered by
        // calling onRequestPermissionsResult directly.
        waitFor(() -> shadowOf(splash).getLastRequestedPermission() != null);
        // the user grants the storage permissions
        shadowOf(app).grantPermissions(PermissionsInfo.READ_WRITE_PERMISSIONS);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as granted.
        int[] granted = new int[PermissionsInfo.READ_WRITE_PERMISSIONS.length];
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode,
                PermissionsInfo.READ_WRITE_PERMISSIONS, granted);
        // Advances the main looper's clock by 10 seconds so that posts delayed up to then run and
        // the next activity gets requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        waitFor(() -> App.sAllBaseColumn != null);
        // These 4 seconds are wall-clock time; waitFor keeps idling the main looper meanwhile, so
        // replies posted back from other threads are handled.
        long settled = System.currentTimeMillis() + 4000; // the first news list's requests
        waitFor(() -> System.currentTimeMillis() > settled);
        View decor = main.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(decor, texts);
        System.out.println("[etuoke] " + main.getClass().getSimpleName() + " shows:" + texts);
        // Uses the decor view's laid-out size; native graphics mode makes draw produce real
        // pixels.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File("target/screens/main.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("[etuoke] screenshot " + out.getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A view that is not VISIBLE is pruned together with its whole subtree, so text inside a
        // hidden container is never collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
