package com.evlavio.qc;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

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
        Activity login = AppDriver.launch(LoginActivity.class);
        System.out.println(AppDriver.screen(login));

        String user = System.getProperty("start.user");
        if (user == null)
            return;
        AppDriver.type(login, R.id.txt_username, user);
        AppDriver.type(login, R.id.txt_password, System.getProperty("start.password", ""));
        AppDriver.click(login, R.id.btn_login);
        final HomeActivity home = AppDriver.next(HomeActivity.class);
        final RecyclerView projects = (RecyclerView) home.findViewById(R.id.project_list);
        AppDriver.waitUntil("the project list", () -> projects.getAdapter() != null && projects.getAdapter().getItemCount() > 0);
        System.out.println(AppDriver.screen(home));
    }
}
