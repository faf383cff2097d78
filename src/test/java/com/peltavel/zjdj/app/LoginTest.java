package com.peltavel.zjdj.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peltavel.zjdj.utils.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void aSavedSessionIsReloadedAndEndsWithItsToken() {
        Login login = new Login(Global.getAppContext());
        assertTrue(login.needsLogin());

        Login.setToken("t-42");
        login.saveLogin("13800000000", null);
        Login.setToken(null);

        Login reloaded = new Login(Global.getAppContext());
        assertFalse(reloaded.needsLogin());
        assertEquals("13800000000", reloaded.getUsername());
        assertEquals("t-42", Login.getToken());

        Login.clearSession();
        assertTrue(new Login(Global.getAppContext()).needsLogin());
    }
}
