package com.evlavio.qc;

import com.evlavio.qc.ui.activity.HomeActivity;
import com.evlavio.qc.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part of a start: Robolectric creates ORLQCApplication, then the launcher
 * SplashscreenActivity; the splash delay passes and the screen it lands on is printed. With
 * -Dstart.user and -Dstart.password the login form is filled in and Home is printed.
 * Run it with the command in the README (not part of the test run).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        LoginActivity login = AppDriver.launch(LoginActivity.class);
        System.out.println(AppDriver.screen(login));

        String user = System.getProperty("start.user");
        if (user == null)
            return;
        HomeActivity home = AppDriver.logIn(login, user, System.getProperty("start.password", ""));
        System.out.println(AppDriver.screen(home));
    }
}
