package com.evlavio.qc;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavio.qc.data.ProjectPermissions;
import com.evlavio.qc.ui.activity.HomeActivity;
import com.evlavio.qc.ui.activity.LoginActivity;
import com.evlavio.qc.ui.activity.SplashscreenActivity;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import io.realm.Realm;
import portal.PortalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user would, from its start, against the portal stand-in on this machine
 * (app_port, set by the build). Shared by the tests and the start command.
 */
public final class AppDriver {

    private static PortalServer portal;

    private AppDriver() {
    }

    /** The portal stand-in, started once per JVM on the port the app is pointed at. */
    public static synchronized PortalServer portal() {
        if (portal == null) {
            try {
                portal = PortalServer.start(Integer.parseInt(System.getProperty("app_port")));
            } catch (Exception e) {
                throw new IllegalStateException("portal stand-in did not start", e);
            }
        }
        return portal;
    }

    /** Runs the main looper until the condition holds, while network threads answer. */
    public static void waitUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(condition.call()))
                    return;
            } catch (Exception ignored) {
            }
            if (System.currentTimeMillis() > end)
                fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen the app asked for last, checking that it is the expected one. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(final Class<T> expected) {
        waitUntil(expected.getSimpleName() + " to be started", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    /** The host's start: the launcher screen, its splash delay, then the screen it lands on. */
    public static <T extends Activity> T launch(Class<T> landing) {
        portal();
        // Android creates the manifest's content providers at start; Robolectric leaves that to the host.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.evlavio.qc.com.squareup.picasso");
        // The user allows what the app asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        start(SplashscreenActivity.class, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        return next(landing);
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an entry, by its shown text, of the option list (DialogPlus) that the screen shows. */
    public static void choose(Activity screen, String option) {
        ListView list = findList(screen.getWindow().getDecorView(), option);
        assertNotNull("no option list with " + option + " on " + screen(screen), list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (shows(list, i, option)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
    }

    private static boolean shows(ListView list, int position, String option) {
        if (option.equals(String.valueOf(list.getAdapter().getItem(position))))
            return true;
        StringBuilder shown = new StringBuilder();
        describe(list.getAdapter().getView(position, null, list), shown);
        return shown.toString().contains("] " + option + "\n");
    }

    private static ListView findList(View view, String option) {
        if (view instanceof ListView && ((AdapterView<?>) view).getAdapter() != null) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++)
                if (shows(list, i, option))
                    return list;
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i), option);
                if (found != null)
                    return found;
            }
        return null;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static AlertDialog alert() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** What the screen shows: every visible text, hint and label, one a line. */
    public static String screen(Activity screen) {
        StringBuilder out = new StringBuilder(screen.getClass().getSimpleName()).append('\n');
        describe(screen.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "(" + text.getHint() + ")" : "";
            if (shown.length() > 0)
                out.append("  [").append(view.getClass().getSimpleName()).append("] ").append(shown).append('\n');
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                describe(((ViewGroup) view).getChildAt(i), out);
    }

    /** Launch, sign in on the login screen and wait for Home's project list and permissions. */
    public static HomeActivity signIn(String user, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.txt_username, user);
        type(login, R.id.txt_password, password);
        click(login, R.id.btn_login);
        HomeActivity home = next(HomeActivity.class);
        final RecyclerView projects = (RecyclerView) home.findViewById(R.id.project_list);
        waitUntil("the project list", () -> projects.getAdapter() != null && projects.getAdapter().getItemCount() > 0);
        waitUntil("the project permissions", () -> Realm.getDefaultInstance().where(ProjectPermissions.class).findAll().size() > 0);
        return home;
    }

    /** Taps the row of a list that shows the given text. */
    public static void tapRow(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder shown = new StringBuilder();
            describe(list.getChildAt(i), shown);
            if (shown.toString().contains("] " + text + "\n")) {
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no row shows " + text);
    }
}
