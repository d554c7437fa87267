package com.evlavio.qc;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;

import com.evlavio.qc.data.RFI;
import com.evlavio.qc.data.User;
import com.evlavio.qc.ui.activity.HomeActivity;
import com.evlavio.qc.ui.activity.LoginActivity;
import com.evlavio.qc.ui.activity.SplashscreenActivity;
import com.evlavio.qc.ui.listener.IncomingSms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-6: sign in, stay signed in, projects, sign out, master data, SMS login completion. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Test
    public void startWithNothingStoredLandsOnLogin() {
        LoginActivity login = AppDriver.launch(LoginActivity.class);
        assertTrue(AppDriver.screen(login).contains("(Username)"));
    }

    @Test
    public void signInListsTheUsersProjects() {
        HomeActivity home = AppDriver.signIn("contractor", "pass1");
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.project_list)).getAdapter().getItemCount());
        assertTrue(AppDriver.screen(home).contains("Riverside Towers"));
        assertEquals("contractor", Realm.getDefaultInstance().where(User.class).findAll().first().getUsername());
    }

    @Test
    public void wrongPasswordShowsTheError() {
        LoginActivity login = AppDriver.launch(LoginActivity.class);
        AppDriver.type(login, R.id.txt_username, "contractor");
        AppDriver.type(login, R.id.txt_password, "wrong");
        AppDriver.click(login, R.id.btn_login);
        AppDriver.waitUntil("the error toast", () -> AppDriver.toast() != null);
        assertEquals("Error Logging in. Please check your internet connection and your login credentials", AppDriver.toast());
        assertEquals(0, Realm.getDefaultInstance().where(User.class).findAll().size());
    }

    @Test
    public void laterLaunchWithAStoredUserGoesHomeAndSendsTheToken() throws Exception {
        AppDriver.signIn("gem", "pass2");
        RuntimeEnvironment.getApplication().getSharedPreferences("SharedCommons", Context.MODE_PRIVATE)
                .edit().putString("google_token", "push-token-7").commit();

        AppDriver.launch(HomeActivity.class);

        AppDriver.waitUntil("the token on the portal", () -> "push-token-7".equals(AppDriver.portal()
                .request(2, "username", "gem", "password", "pass2").getJSONObject("row").getString("google_token")));
    }

    @Test
    public void projectMenuOffersWhatThePermissionsAllow() {
        HomeActivity home = AppDriver.openProject("contractor", "pass1", "Riverside Towers");
        String menu = AppDriver.screen(home);
        assertTrue(menu, menu.contains("NEW IR"));
        assertFalse(menu, menu.contains("New Observation"));
        assertFalse(menu, menu.contains("START SNAGGING"));

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        HomeActivity gemHome = AppDriver.openProject("gem", "pass2", "Riverside Towers");
        menu = AppDriver.screen(gemHome);
        assertFalse(menu, menu.contains("NEW IR"));
        assertTrue(menu, menu.contains("New Observation"));
        assertTrue(menu, menu.contains("Raise NCR"));
    }

    @Test
    public void refreshDownloadsPendingMirsAndPermissions() throws Exception {
        HomeActivity home = AppDriver.signIn("gem", "pass2");
        final Realm realm = Realm.getDefaultInstance();
        int before = realm.where(RFI.class).findAll().size();
        AppDriver.portal().command("NEWRFI", "1", "101", "", "Cement;12;Bags", "Acme Supplies", "refresh", "0", "");

        shadowOf(home).clickMenuItem(R.id.download_pending);

        AppDriver.waitUntil("the new MIR", () -> realm.where(RFI.class).findAll().size() == before + 1);
        final int fresh = realm.where(RFI.class).equalTo("projectId", "101").equalTo("status", "NEWRFI").findAll().size();
        AppDriver.waitUntil("the project row's count", () -> AppDriver.screen(home).contains("New RFI (" + fresh + ")"));
    }

    @Test
    public void signOutClearsLocalDataAndReturnsToLogin() {
        HomeActivity home = AppDriver.signIn("contractor", "pass1");
        shadowOf(home).clickMenuItem(R.id.menu_logout);
        assertEquals("Confirm Logout ?", AppDriver.message());
        AppDriver.press(DialogInterface.BUTTON_POSITIVE);

        AppDriver.next(SplashscreenActivity.class);
        assertEquals(0, Realm.getDefaultInstance().where(User.class).findAll().size());
        AppDriver.afterSplash(LoginActivity.class);
    }

    @Test
    public void downloadMasterDataSavesBothMasters() {
        HomeActivity home = AppDriver.openProject("contractor", "pass1", "Riverside Towers");
        AppDriver.choose(home, "Download Master Data");
        final File files = home.getFilesDir();
        AppDriver.waitUntil("both masters", () -> new File(files, "101_mat.json").exists()
                && new File(files, "101_struct.json").exists());
        AppDriver.waitUntil("the toasts", () -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size() >= 2);
    }

    @Test
    public void incomingSmsIsRegisteredForReceivedMessages() {
        List<ResolveInfo> receivers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryBroadcastReceivers(new Intent("android.provider.Telephony.SMS_RECEIVED"), 0);
        assertEquals(1, receivers.size());
        assertEquals(IncomingSms.class.getName(), receivers.get(0).activityInfo.name);
    }
}
