package me.Zenridor.DentistManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;

import me.Zenridor.DentistManager.session.UserSession;

public class CoreTest extends ServerTestCase {

    @Test
    public void savedSessionRestores() {
        signIn(true);
        UserSession.getInstance().init(org.robolectric.RuntimeEnvironment.getApplication());
        assertTrue(UserSession.getInstance().isLogined());
    }
}
