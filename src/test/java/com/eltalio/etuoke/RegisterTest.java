/*
 * Exercises RegisterUserActivity in both its modes, chosen either by the ENTER_DATA extra or by
 * which link on the login screen opened it. sendSms asks the server for a code and reads it back
 * with mServer.smsCode, so later steps can type a real code. Registering signs the new user in and
 * closes both screens, while a password reset leaves the login screen open for the new password.
 * registerErrors submits each invalid form on its own screen and expects the user list to keep
 * only its seed entry.
 */
package com.eltalio.etuoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.eltalio.etuoke.activity.LoginActivity;
import com.eltalio.etuoke.activity.RegisterUserActivity;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Register and forgot password (RegisterUserActivity). */
public class RegisterTest extends AppCase {
    /** Sends the SMS code for mobile (countdown on the button) and waits for the server's answer. */
    private String sendSms(RegisterUserActivity screen, String mobile) {
        type(screen, R.id.et_mobile, mobile);
        click(screen, R.id.tv_send_sms);
        // Waits until the server holds a code for this mobile and the confirmation toast has
        // shown, so the returned code is the one just issued.
        waitFor(() -> mServer.smsCode(mobile) != null && "验证码已发送".equals(lastToast()));
        assertEquals("验证码已发送", lastToast());
        return mServer.smsCode(mobile);
    }

    /** 注册 from the login screen: the new user is signed in and both screens close (EBus 1). */
    @Test
    public void registerClosesRegisterAndLogin() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_register_user);
        RegisterUserActivity register = follow(RegisterUserActivity.class);
        TextView sms = register.findViewById(R.id.tv_send_sms);
        String code = sendSms(register, "13900000001");
        // The countdown starts at 30 s with the button disabled. Advancing the main looper clock
        // by 10 s leaves 20s; 21 s more (31 in all) passes zero, so the label resets and the
        // button is enabled again.
        assertEquals("30s", sms.getText().toString());
        assertFalse(sms.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("20s", sms.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals("获取验证码", sms.getText().toString());
        assertTrue(sms.isEnabled());

        type(register, R.id.et_verify_code, code);
        type(register, R.id.et_pw, "abc123");
        click(register, R.id.btn_register);
        waitFor(register::isFinishing);
        assertEquals("注册成功", lastToast());
        assertTrue(register.isFinishing());
        // The login screen beneath also closes, because a new registration is also a sign-in.
        assertTrue(login.isFinishing());
        assertEquals("13900000001", App.sAppUserInfo.getMobile());
        // users[1] is the account added after the seed. Its uid matches the signed-in user's, and
        // its nickname defaults to the mobile number.
        JsonObject user = mServer.data().getAsJsonArray("users").get(1).getAsJsonObject();
        assertEquals(App.sAppUserInfo.getUid(), user.get("uid").getAsInt());
        assertEquals("13900000001", user.get("nickName").getAsString());
    }

    /** 找回密码: reset with the SMS code, then the login screen under it logs in with the new password. */
    @Test
    public void resetPasswordThenLogin() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_find_pw);
        RegisterUserActivity forget = follow(RegisterUserActivity.class);
        String code = sendSms(forget, "13800000000");
        type(forget, R.id.et_verify_code, code);
        type(forget, R.id.et_pw, "newpw99");
        click(forget, R.id.btn_register);
        waitFor(forget::isFinishing);
        assertTrue(forget.isFinishing());
        // Unlike registering, a reset signs no one in and leaves the login screen open.
        assertFalse(login.isFinishing());
        assertNull(App.sAppUserInfo);

        // Logging in with newpw99 on the same login screen shows the seed account's password was
        // replaced.
        type(login, R.id.et_mobile, "13800000000");
        type(login, R.id.et_pw, "newpw99");
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        assertEquals("登录成功", lastToast());
        assertEquals(1, App.sAppUserInfo.getUid());
    }

    @Test
    public void registerErrors() {
        RegisterUserActivity screen = launch(RegisterUserActivity.class);
        // With no mobile the request is refused on the screen itself, and no countdown starts.
        click(screen, R.id.tv_send_sms);
        assertEquals("请输入手机号", lastToast());
        assertEquals("获取验证码", ((TextView) screen.findViewById(R.id.tv_send_sms)).getText().toString());
        // A real code for 13900000002 is obtained on a separate screen, so the checks below can
        // isolate one wrong field at a time.
        String code = sendSms(launch(RegisterUserActivity.class), "13900000002");
        assertEquals("请输入手机号", submit(0, "", code, "pw"));
        assertEquals("请输入密码", submit(0, "13900000002", code, ""));
        assertEquals("请输入验证码", submit(0, "13900000002", "", "pw"));
        // Chooses whichever of the two fixed codes differs from the real one, so this code is
        // always wrong.
        assertEquals("验证码错误", submit(0, "13900000002", "000000".equals(code) ? "111111" : "000000", "pw"));
        // 13800000000 is the seed's number, so registering it is refused. In forget mode (1), an
        // unregistered number is refused instead.
        assertEquals("该手机号已注册", submit(0, "13800000000", code, "pw"));
        assertEquals("该手机号未注册", submit(1, "13900000009", code, "pw"));
        // No failed submit added a user; only the seed remains.
        assertEquals(1, mServer.data().getAsJsonArray("users").size());
        assertNull(App.sAppUserInfo);
    }

    /** Submits the form on a new screen (0 register, 1 forget password); returns the toast it ends with. */
    private String submit(int enterType, String mobile, String code, String pw) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterUserActivity.class)
                .putExtra("ENTER_DATA", enterType);
        RegisterUserActivity screen = launch(RegisterUserActivity.class, intent);
        type(screen, R.id.et_mobile, mobile);
        type(screen, R.id.et_verify_code, code);
        type(screen, R.id.et_pw, pw);
        // Clears earlier toasts so that waitFor stops on the toast from this click, not on one
        // left by sendSms or a previous screen.
        ShadowToast.reset();
        click(screen, R.id.btn_register);
        waitFor(() -> lastToast() != null);
        assertFalse(screen.isFinishing());
        return lastToast();
    }
}
