/*
 * Covers MyInfoActivity for a logged-in user: renaming through EditInfoDialog, and replacing the
 * avatar through a chooser, a UCrop crop and an upload. Each flow is checked in the server's first
 * user record and in App.sAppUserInfo. Renames are also checked on a newly launched screen. The
 * chooser and crop results are delivered by hand with receiveResult, so the test answers for both
 * outside activities while the screen makes the real requests.
 */
package com.eltalio.etuoke;

import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.eltalio.etuoke.activity.MyInfoActivity;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** My info (nickname and avatar), logged in as the seed's user. */
public class MyInfoTest extends AppCase {
    /**
     * Read after a change, this record shows what the server actually stored.
     */
    private JsonObject seedUser() {
        return mServer.data().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /**
     * Opens the dialog from the nickname row and finds it by its EditInfoDialog tag. The 更改昵称
     * title confirms this is the nickname variant.
     */
    private DialogFragment openNicknameDialog(MyInfoActivity info) {
        click(info, R.id.lay_nickname);
        DialogFragment dialog = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("EditInfoDialog");
        assertTrue(dialog.isAdded());
        assertEquals("更改昵称", ((TextView) dialog.requireView().findViewById(R.id.tv_dialog_title)).getText().toString());
        return dialog;
    }

    @Test
    public void changeNickname() {
        login();
        MyInfoActivity info = launch(MyInfoActivity.class);
        assertEquals("鄂托克网友", ((TextView) info.findViewById(R.id.tv_nickname)).getText().toString());
        DialogFragment dialog = openNicknameDialog(info);
        EditText input = dialog.requireView().findViewById(R.id.et_dialog_content);
        // The input starts filled with the current nickname.
        assertEquals("鄂托克网友", input.getText().toString());
        input.setText("草原骑手");
        // btn_dialog_right confirms. On success the screen toasts 修改成功 and closes itself, which is
        // why the test waits for isFinishing.
        click(dialog.requireView().findViewById(R.id.btn_dialog_right));
        waitFor(info::isFinishing);
        assertEquals("修改成功", lastToast());
        assertTrue(info.isFinishing());
        assertEquals("草原骑手", seedUser().get("nickName").getAsString());
        assertEquals("草原骑手", App.sAppUserInfo.getNickName());
        // A new screen showing 草原骑手 proves the name outlives the first screen's view.
        MyInfoActivity again = launch(MyInfoActivity.class);
        assertEquals("草原骑手", ((TextView) again.findViewById(R.id.tv_nickname)).getText().toString());
    }

    /** Empty nickname → toast, nothing sent; 取消 sends nothing either. */
    @Test
    public void emptyOrCancelledNickname() throws InterruptedException {
        login();
        MyInfoActivity info = launch(MyInfoActivity.class);
        DialogFragment dialog = openNicknameDialog(info);
        ((EditText) dialog.requireView().findViewById(R.id.et_dialog_content)).setText("  ");
        // Whitespace-only input counts as empty: the dialog closes with a toast and no request is
        // sent, so the seed keeps its name.
        click(dialog.requireView().findViewById(R.id.btn_dialog_right));
        assertEquals("请输入有效的内容", lastToast());
        assertFalse(dialog.isAdded());
        Thread.sleep(1100); // the screen drops a second click on the same row within 1 s
        dialog = openNicknameDialog(info);
        ((EditText) dialog.requireView().findViewById(R.id.et_dialog_content)).setText("别的名字");
        // btn_dialog_left cancels: the dialog closes, the screen stays open and the server keeps
        // the old nickname.
        click(dialog.requireView().findViewById(R.id.btn_dialog_left));
        assertFalse(dialog.isAdded());
        assertFalse(info.isFinishing());
        assertEquals("鄂托克网友", seedUser().get("nickName").getAsString());
    }

    /** Avatar: picked picture → UCrop square crop → its output uploaded (api/uploadFile) → faceUrl modified. */
    @Test
    public void changeAvatar() throws Exception {
        login();
        MyInfoActivity info = launch(MyInfoActivity.class);
        click(info, R.id.lay_avatar);
        IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        // The avatar row opens a chooser for a result, which the test answers with a file Uri as a
        // gallery app would.
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        File picked = File.createTempFile("picked", ".png", info.getCacheDir());
        // Any readable PNG works as input. The app's own default avatar is copied into the cache
        // so the screen can open it through a file Uri.
        Files.copy(Path.of("src/main/res/mipmap-xxhdpi/icon_user_avatar.png"), picked.toPath(), REPLACE_EXISTING);
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("com.yalantis.ucrop.UCropActivity", crop.intent.getComponent().getClassName());
        // The crop must use UCrop's request code, start from the picked file and keep a 1:1 ratio.
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(Uri.fromFile(picked), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
        // UCrop writes the cropped picture to the output Uri it was given and answers with it
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        File cropped = new File(output.getPath());
        // Writing known bytes to the output path lets the uploaded file be compared byte for byte
        // below.
        Files.copy(picked.toPath(), cropped.toPath(), REPLACE_EXISTING);
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));

        waitFor(info::isFinishing);
        assertEquals("修改成功", lastToast());
        String faceUrl = seedUser().get("faceUrl").getAsString();
        assertEquals(faceUrl, App.sAppUserInfo.getFaceUrl());
        // faceUrl is served by the test server. Fetching it and matching the cropped file proves
        // the upload reached the server unchanged.
        try (InputStream uploaded = new URL(faceUrl).openStream()) {
            assertArrayEquals(Files.readAllBytes(cropped.toPath()), uploaded.readAllBytes());
        }
    }
}
