package com.evlavio.qc;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.provider.MediaStore;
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
import com.evlavio.qc.ui.activity.materialtest.MaterialSelectorActivity;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import io.realm.Realm;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import portal.PortalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user would, from its start, against the portal stand-in on this machine
 * (app_port, set by the build). Shared by the tests and the start command.
 */
public final class AppDriver {

    private static PortalServer portal;
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private AppDriver() {
    }

    // ---- portal ----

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

    /** The address of a path under the portal's API. */
    public static String url(String path) {
        return "http://127.0.0.1:" + System.getProperty("app_port") + "/portal/yii/api/" + path;
    }

    /** GETs the address and returns the body, checking the answer is 200. */
    public static byte[] get(String url) throws IOException {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, r.code());
            return r.body().bytes();
        }
    }

    /** POSTs a form to the portal's API entry, as another device would, checking the answer is 200. */
    public static void post(RequestBody form) throws IOException {
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(url("index.php?r=site/login")).post(form).build()).execute()) {
            assertEquals(200, r.code());
        }
    }

    /** The portal's attachment records of a module's item (4502). */
    public static JSONArray attachments(String module, String linkedId) throws Exception {
        return portal().request(4502, "module", module, "linked_id", linkedId).getJSONArray("attachments");
    }

    // ---- time ----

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

    /** As waitUntil, letting the clock run too (Picasso delivers its results after a delay). */
    public static void waitWhileTimePasses(String what, Callable<Boolean> condition) {
        waitUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.call();
        });
    }

    /** Runs what the main looper has due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- screens ----

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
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
        // Screens left open by an earlier run close first, as they would with its process.
        for (ActivityController<?> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
            }
        }
        opened.clear();
        // A new process starts with FileProvider's path cache empty (it holds the previous run's data folder).
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // Android creates the manifest's content providers at start; Robolectric leaves that to the host.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.evlavio.qc.com.squareup.picasso");
        // The user allows what the app asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        start(SplashscreenActivity.class, new Intent());
        return afterSplash(landing);
    }

    /** Lets the splash screen's delay pass and starts the screen it lands on. */
    public static <T extends Activity> T afterSplash(Class<T> landing) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        return next(landing);
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** The text of the screen's TextView (or EditText, Button) with that id. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with that id inside the view (a list row, say). */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Every text in the view and below it, shown or not, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /** The first view of that kind in the view and below it, or null. */
    public static <T extends View> T find(View view, Class<T> kind) {
        if (kind.isInstance(view))
            return kind.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), kind);
                if (found != null)
                    return found;
            }
        return null;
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

    /** Taps the tab of the tab bar whose title starts with the label. */
    public static void tab(Activity screen, int tabBar, String label) {
        ViewGroup tabs = (ViewGroup) screen.findViewById(tabBar);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (texts(tabs.getChildAt(i)).startsWith(label)) {
                tabs.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        fail("no tab " + label);
    }

    // ---- lists ----

    /** The screen's list with that id, once it shows rows. */
    public static RecyclerView rows(Activity screen, int id) {
        final RecyclerView list = (RecyclerView) screen.findViewById(id);
        waitUntil("the rows of " + screen.getClass().getSimpleName(),
                () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The first row of the list, laid out tall enough for all, whose texts contain the text; or null. */
    public static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text))
                return list.getChildAt(i);
        return null;
    }

    /** Taps the row of a list that shows the text. */
    public static void tapRow(RecyclerView list, String text) {
        View row = row(list, text);
        assertNotNull("no row shows " + text, row);
        row.performClick();
        idle();
    }

    /** Picks an entry, by its shown text, of the option list (DialogPlus) that the screen shows. */
    public static void choose(Activity screen, String option) {
        ListView list = findList(screen.getWindow().getDecorView(), option);
        assertNotNull("no option list with " + option + " on " + screen(screen), list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (shows(list, i, option)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                idle();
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

    // ---- toasts and alerts ----

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The latest dialog of any kind. */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static AlertDialog alert() {
        return (AlertDialog) dialog();
    }

    /** The message of the latest alert, or "" when there is none. */
    public static String message() {
        AlertDialog alert = alert();
        CharSequence message = alert == null ? null : shadowOf(alert).getMessage();
        return message == null ? "" : message.toString();
    }

    /** Presses a button (AlertDialog.BUTTON_...) of the latest alert. */
    public static void press(int button) {
        alert().getButton(button).performClick();
        idle();
    }

    /** Whether the latest alert, showing, lists the item. */
    public static boolean hasItem(String item) {
        AlertDialog alert = alert();
        if (alert == null || !alert.isShowing() || alert.getListView() == null)
            return false;
        for (int i = 0; i < alert.getListView().getAdapter().getCount(); i++)
            if (item.equals(String.valueOf(alert.getListView().getAdapter().getItem(i))))
                return true;
        return false;
    }

    /** Picks an entry of the item list the latest alert shows. */
    public static void chooseItem(String item) {
        AlertDialog alert = alert();
        assertNotNull("no alert for " + item, alert);
        ListView items = alert.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                shadowOf(alert).clickOnItem(i);
                idle();
                return;
            }
        }
        fail("no item " + item + " in the alert");
    }

    // ---- sign-in and projects ----

    /** Launch, sign in on the login screen and wait for Home's project list and permissions. */
    public static HomeActivity signIn(String user, String password) {
        return logIn(launch(LoginActivity.class), user, password);
    }

    /** Fills in and sends the login form; waits for Home's project list and permissions (a project's menu needs them). */
    public static HomeActivity logIn(LoginActivity login, String user, String password) {
        type(login, R.id.txt_username, user);
        type(login, R.id.txt_password, password);
        click(login, R.id.btn_login);
        HomeActivity home = next(HomeActivity.class);
        rows(home, R.id.project_list);
        waitUntil("the project permissions", () -> Realm.getDefaultInstance().where(ProjectPermissions.class).findAll().size() > 0);
        return home;
    }

    /** Taps the project's row on Home; its menu (DialogPlus) opens. */
    public static HomeActivity openProject(HomeActivity home, String project) {
        tapRow((RecyclerView) home.findViewById(R.id.project_list), project);
        return home;
    }

    /** Signs in and opens the project's menu. */
    public static HomeActivity openProject(String user, String password, String project) {
        return openProject(signIn(user, password), project);
    }

    // ---- forms ----

    /** Opens the form's material selector, ticks the named row (or "Other", renamed to otherName) with its quantity. */
    public static void pickMaterial(Activity form, String material, String quantity, String otherName) {
        click(form, R.id.btn_select_material);
        MaterialSelectorActivity selector = next(MaterialSelectorActivity.class);
        RecyclerView list = (RecyclerView) selector.findViewById(R.id.material_list_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (material.equals(text(row, R.id.mat_name))) {
                row.findViewById(R.id.mat_radio_btn).performClick();
                ((TextView) row.findViewById(R.id.mat_qty)).setText(quantity);
                if (otherName != null)
                    ((TextView) row.findViewById(R.id.mat_name)).setText(otherName);
                click(selector, R.id.btn_mat_selection_done);
                assertTrue(selector.isFinishing());
                return;
            }
        }
        fail("no material " + material);
    }

    // ---- camera ----

    /** A white JPEG of that size, as a camera app writes. */
    public static byte[] jpeg(int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++)
                image.setRGB(x, y, 0xffffff);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** Plays the camera app the screen started: writes the photo where it was asked to and returns OK. */
    public static void playCamera(Activity host, byte[] jpeg) throws IOException {
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("the camera was not started", asked);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());
        Uri out = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream o = "file".equals(out.getScheme()) ? new FileOutputStream(out.getPath())
                : host.getContentResolver().openOutputStream(out)) {
            o.write(jpeg);
        }
        // The same start is also listed among the plain ones; take it off so that next() sees its own.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (started != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(started.getAction()))
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(host).receiveResult(asked.intent, Activity.RESULT_OK, null);
        idle();
    }

    /** After a tap on a photo slot: picks Attach Photo, plays the camera app and saves the photo editor. */
    public static void attachPhoto(Activity screen, byte[] jpeg) throws IOException {
        chooseItem("Attach Photo");
        playCamera(screen, jpeg);
        screen.findViewById(R.id.photo_capture_fragment).findViewById(R.id.btn_save).performClick();
        idle();
    }
}
