/*
 * Checks that a session saved by signing in is read back by a new Login, which restores the
 * username and the static token. It then checks that clearSession removes the session, so the next
 * new Login needs login again.
 */
package com.peltavel.zjdj.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peltavel.zjdj.TestServer;
import com.peltavel.zjdj.utils.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void aSavedSessionIsReloadedAndEndsWithItsToken() {
        TestServer.reset();
        assertTrue(Login.getInstance(Global.getAppContext()).needsLogin());

        TestServer.signIn();
        String token = Login.getToken();
        // Clearing the static token first shows that the later token comes from the saved session.
        Login.setToken(null);

        Login reloaded = new Login(Global.getAppContext());
        assertFalse(reloaded.needsLogin());
        assertEquals(TestServer.PHONE, reloaded.getUsername());
        assertEquals(token, Login.getToken());

        Login.clearSession();
        assertTrue(new Login(Global.getAppContext()).needsLogin());
    }
}
