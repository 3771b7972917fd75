package com.eltalio.etuoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LoginTest extends AppCase {
    @Test
    public void passwordLoginSavesUser() {
        login();
        assertEquals("鄂托克网友", App.sAppUserInfo.getNickName());
        assertEquals("登录成功", lastToast());
    }
}
