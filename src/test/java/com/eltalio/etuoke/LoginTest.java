/*
 * Drives LoginActivity under Robolectric against the test server held by AppCase. It covers
 * password login from the me tab header, the validation and wrong-password toasts, switching
 * between SMS and password modes, the register, find-password and agreement links, and sign-in
 * through three social platforms. Each test types into the screen's fields and clicks. It then
 * polls with waitFor until the activity finishes or a toast changes, because requests answer
 * asynchronously. A success is checked in App.sAppUserInfo, in the views or the user_info
 * preferences, and in the server's users array from mServer.data().
 */
package com.eltalio.etuoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltalio.etuoke.activity.LoginActivity;
import com.eltalio.etuoke.activity.NormalWebViewActivity;
import com.eltalio.etuoke.activity.RegisterUserActivity;
import com.eltalio.etuoke.fragment.ServiceFragment;
import com.google.gson.JsonObject;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The login screen. */
public class LoginTest extends AppCase {
    /** From the me tab's 未登录 header: password login saves the user, tells the header (EBus 1) and closes. */
    @Test
    public void passwordLoginFromMeTab() {
        // A bare AppCompatActivity hosts ServiceFragment directly, so the header under test lives
        // outside LoginActivity and must update after that screen closes. commitNow attaches the
        // fragment before findViewById runs.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ServiceFragment.newInstance("新闻")).commitNow();
        TextView header = host.findViewById(R.id.tv_nickname);
        assertEquals("未登录", header.getText().toString());
        click(host, R.id.lay_user_info);
        LoginActivity login = follow(LoginActivity.class);
        type(login, R.id.et_mobile, "13800000000");
        type(login, R.id.et_pw, "123456");
        click(login, R.id.btn_login);
        // The login request answers after the click returns, so waitFor polls isFinishing before
        // the assertions below run.
        waitFor(login::isFinishing);
        assertTrue(login.isFinishing());
        assertEquals("登录成功", lastToast());
        // Uid 1 and the nickname 鄂托克网友 belong to the server's first user, whose mobile is
        // 13800000000 and password 123456. The header in the other activity showing that name
        // proves the login event reached the fragment.
        assertEquals(1, App.sAppUserInfo.getUid());
        assertEquals("鄂托克网友", header.getText().toString());
        // The profile is stored as JSON under login_user_info, and matching a nickName substring
        // does not depend on field order.
        String saved = login.getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("login_user_info", "");
        assertTrue(saved, saved.contains("\"nickName\":\"鄂托克网友\""));
    }

    @Test
    public void passwordLoginErrors() {
        // Each case runs on a new screen. A missing mobile is reported before a missing password,
        // so exactly one toast is expected per case, and no failed attempt may leave a user signed
        // in.
        assertEquals("请输入手机号", tryLogin("", "123456"));
        assertEquals("请输入密码", tryLogin("13800000000", ""));
        assertEquals("密码错误", tryLogin("13800000000", "654321"));
        assertNull(App.sAppUserInfo);
    }

    /**
     * Waits until the latest toast is something other than 登录. It then requires the screen to
     * still be open, so only failure toasts come back to the caller.
     */
    private String tryLogin(String mobile, String pw) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_pw, pw);
        click(login, R.id.btn_login);
        waitFor(() -> !"登录".equals(lastToast()));
        assertFalse(login.isFinishing());
        return lastToast();
    }

    @Test
    public void switchSmsAndPasswordMode() {
        LoginActivity login = launch(LoginActivity.class);
        EditText pw = login.findViewById(R.id.et_pw);
        type(login, R.id.et_pw, "123");
        // SMS mode reuses the et_pw field: its hint becomes 验证码 and typed text is cleared, so a
        // typed password is not kept as a code. Find-password turns INVISIBLE in SMS mode, and
        // send-SMS turns GONE in password mode.
        click(login, R.id.tv_login_mobile);
        assertEquals("验证码", pw.getHint().toString());
        assertEquals("", pw.getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_send_sms).getVisibility());
        assertEquals(View.INVISIBLE, login.findViewById(R.id.tv_find_pw).getVisibility());
        click(login, R.id.tv_login_pw);
        assertEquals("密码", pw.getHint().toString());
        assertEquals(View.GONE, login.findViewById(R.id.tv_send_sms).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_find_pw).getVisibility());
    }

    @Test
    public void registerFindPasswordAndAgreementLinks() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_register_user);
        RegisterUserActivity register = follow(RegisterUserActivity.class);
        assertEquals("注册账户", ((TextView) register.findViewById(R.id.tv_fun_title)).getText().toString());
        // These clicks go to the login screen again, which stays open beneath the register screen.
        // The same RegisterUserActivity class serves both links, and only its title (注册账户 or 找回密码)
        // tells them apart.
        click(login, R.id.tv_find_pw);
        RegisterUserActivity forget = follow(RegisterUserActivity.class);
        assertEquals("找回密码", ((TextView) forget.findViewById(R.id.tv_fun_title)).getText().toString());
        click(login, R.id.tv_service_agreement);
        // The agreement page is passed in the data_url extra. peekNextStartedActivity leaves the
        // intent queued, so follow can still open the web view.
        assertTrue(shadowOf(login).peekNextStartedActivity().getStringExtra("data_url").endsWith("aid=15061"));
        follow(NormalWebViewActivity.class);
    }

    /**
     * WeChat / Weibo / QQ: the SDK stand-in answers as for an uninstalled app (its message is shown, the screen
     * stays); the SDK's onComplete with the platform's profile signs in through api/loginByOtherEx.
     */
    @Test
    public void thirdPartySignIn() {
        // The three arrays are parallel. Index i pairs an icon with its SHARE_MEDIA platform and
        // the utype the server records; for example, i = 1 is Weibo (SINA) with utype 1.
        int[] icons = {R.id.iv_login_weixin, R.id.iv_login_weibo, R.id.iv_login_qq};
        SHARE_MEDIA[] platforms = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ};
        int[] uTypes = {3, 1, 2};
        for (int i = 0; i < 3; i++) {
            // Cleared each round so that a sign-in left by the previous platform cannot satisfy
            // the null check below.
            App.sAppUserInfo = null;
            LoginActivity login = launch(LoginActivity.class);
            click(login, icons[i]);
            assertEquals("错误码：2008 错误信息：没有安装应用", lastToast());
            assertFalse(login.isFinishing());
            assertNull(App.sAppUserInfo);

            // Calls the auth callback directly, as the SDK would after authorisation, with the
            // name, uid and iconurl keys whose values are checked below.
            login.onComplete(platforms[i], 2, Map.of("name", "网友" + i, "uid", "open" + i, "iconurl", "http://q/" + i));
            waitFor(login::isFinishing);
            assertTrue(login.isFinishing());
            assertEquals("网友" + i, App.sAppUserInfo.getNickName());
            assertEquals(uTypes[i], App.sAppUserInfo.getUtype());
            // users[0] is the seed account and each round adds one user, so round i's account sits
            // at index 1 + i. Its code comes from the profile's uid and its faceUrl from iconurl.
            JsonObject user = mServer.data().getAsJsonArray("users").get(1 + i).getAsJsonObject();
            assertEquals("open" + i, user.get("code").getAsString());
            assertEquals("http://q/" + i, user.get("faceUrl").getAsString());
        }
    }
}
