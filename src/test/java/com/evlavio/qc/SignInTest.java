package com.evlavio.qc;

import android.support.v7.widget.RecyclerView;

import com.evlavio.qc.ui.activity.HomeActivity;
import com.evlavio.qc.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void startWithNothingStoredLandsOnLogin() {
        LoginActivity login = AppDriver.launch(LoginActivity.class);
        assertTrue(AppDriver.screen(login).contains("(Username)"));
    }

    @Test
    public void signInListsTheUsersProjects() {
        LoginActivity login = AppDriver.launch(LoginActivity.class);
        AppDriver.type(login, R.id.txt_username, "contractor");
        AppDriver.type(login, R.id.txt_password, "pass1");
        AppDriver.click(login, R.id.btn_login);
        HomeActivity home = AppDriver.next(HomeActivity.class);
        final RecyclerView projects = (RecyclerView) home.findViewById(R.id.project_list);
        AppDriver.waitUntil("the project list", () -> projects.getAdapter() != null && projects.getAdapter().getItemCount() == 2);
        assertTrue(AppDriver.screen(home).contains("Riverside Towers"));
    }

    @Test
    public void wrongPasswordShowsTheError() {
        LoginActivity login = AppDriver.launch(LoginActivity.class);
        AppDriver.type(login, R.id.txt_username, "contractor");
        AppDriver.type(login, R.id.txt_password, "wrong");
        AppDriver.click(login, R.id.btn_login);
        AppDriver.waitUntil("the error toast", () -> AppDriver.toast() != null);
        assertEquals("Error Logging in. Please check your internet connection and your login credentials", AppDriver.toast());
    }
}
