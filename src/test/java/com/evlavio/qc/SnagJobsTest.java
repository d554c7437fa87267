package com.evlavio.qc;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavio.qc.data.ProjectPermissions;
import com.evlavio.qc.ui.activity.HomeActivity;
import com.evlavio.qc.ui.activity.LoginActivity;
import com.evlavio.qc.ui.activity.snagging.SnagListActivity;
import com.evlavio.qc.ui.activity.snagging.SnaggingStageActivity;
import com.evlavio.qc.ui.activity.snagging.StartSnaggingActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Snagging (jobs 36-37) as the admin, who holds the snagging permissions on Riverside Towers. */
@RunWith(RobolectricTestRunner.class)
public class SnagJobsTest {

    @Test
    public void startSnaggingAtALocationOnceOnly() {
        HomeActivity home = projectMenu();
        AppDriver.choose(home, "START SNAGGING");
        StartSnaggingActivity form = AppDriver.next(StartSnaggingActivity.class);
        pick(form, R.id.btn_level_1, "Tower A");
        AppDriver.click(form, R.id.btn_start_snagging);
        assertEquals("Please select Location Level 2", message());

        pick(form, R.id.btn_level_2, "Ground Floor");
        pick(form, R.id.btn_level_3, "Flat 101");
        pick(form, R.id.btn_select_location_type, "Tower A");
        AppDriver.type(form, R.id.et_snag_other_details, "Kitchen tiles");
        AppDriver.click(form, R.id.btn_start_snagging);
        AppDriver.waitUntil("the start reply", () -> message().startsWith("SNAG :"));
        assertTrue(message(), message().matches("SNAG :RST/SNAG/\\d{4} successfully started at selected location\\."));
        AppDriver.alert().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.isFinishing());

        tapRow(home.findViewById(R.id.project_list), "Riverside Towers");
        AppDriver.choose(home, "START SNAGGING");
        StartSnaggingActivity again = AppDriver.next(StartSnaggingActivity.class);
        pick(again, R.id.btn_level_1, "Tower A");
        pick(again, R.id.btn_level_2, "Ground Floor");
        pick(again, R.id.btn_level_3, "Flat 101");
        pick(again, R.id.btn_select_location_type, "Tower A");
        AppDriver.click(again, R.id.btn_start_snagging);
        AppDriver.waitUntil("the location check", () -> message().contains("already exists"));
        assertEquals("A snagging request already exists for the Location Level Combination you have selected.", message());
    }

    @Test
    public void browseSnagsAndOpenItsStages() throws Exception {
        // A snag started on another device, straight at the portal.
        String code = new JSONObject(post("request=6501&user_id=3&project_id=101&location_level_1=Tower+B"
                + "&location_level_2=First+Floor&location_level_3=Lobby&location_type=Tower+B&other_details=")).getString("SNAG");
        HomeActivity home = projectMenu();
        AppDriver.choose(home, "SNAGGING LIST");
        SnagListActivity list = AppDriver.next(SnagListActivity.class);
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.snag_list);
        AppDriver.waitUntil("the snag list", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        tapRow(rows, "Snag : " + code);

        SnaggingStageActivity stages = AppDriver.next(SnaggingStageActivity.class);
        String shown = AppDriver.screen(stages);
        assertTrue(shown, shown.contains("SNAG " + code + "\n"));
        assertTrue(shown, shown.contains("Submitted By: Ada Admin"));
        assertEquals(shown, 4, shown.split("Status: PENDING").length - 1);
        AppDriver.click(stages, R.id.ll_snag_stage_1);
        ListView options = AppDriver.alert().getListView();
        assertEquals(2, options.getAdapter().getCount());
        assertEquals("Update Checklist", options.getAdapter().getItem(1));
    }

    /** Signs in as the admin, waits for the project permissions and taps Riverside Towers. */
    private static HomeActivity projectMenu() {
        LoginActivity login = AppDriver.launch(LoginActivity.class);
        AppDriver.type(login, R.id.txt_username, "admin");
        AppDriver.type(login, R.id.txt_password, "pass3");
        AppDriver.click(login, R.id.btn_login);
        HomeActivity home = AppDriver.next(HomeActivity.class);
        final RecyclerView projects = (RecyclerView) home.findViewById(R.id.project_list);
        AppDriver.waitUntil("the project list and permissions", () -> projects.getAdapter() != null
                && projects.getAdapter().getItemCount() > 0
                && Realm.getDefaultInstance().where(ProjectPermissions.class).equalTo("project_id", 101).findAll().size() > 0);
        tapRow(projects, "Riverside Towers");
        return home;
    }

    private static String message() {
        AlertDialog alert = AppDriver.alert();
        return alert == null ? "" : String.valueOf(shadowOf(alert).getMessage());
    }

    /** Opens a location picker and picks the structure shown with that name. */
    private static void pick(Activity screen, int button, String name) {
        AppDriver.click(screen, button);
        ListView list = findList(screen.getWindow().getDecorView(), name);
        assertNotNull("no picker with " + name, list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View cell = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) cell.findViewById(android.R.id.text1)).getText().toString())) {
                list.performItemClick(cell, i, 0);
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(name, ((TextView) screen.findViewById(button)).getText().toString());
                return;
            }
        }
    }

    private static ListView findList(View view, String name) {
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                TextView label = (TextView) list.getAdapter().getView(i, null, list).findViewById(android.R.id.text1);
                if (label != null && name.equals(label.getText().toString()))
                    return list;
            }
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i), name);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Lays the list out and taps the row that shows the text. */
    private static void tapRow(View view, String text) {
        RecyclerView list = (RecyclerView) view;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("\n" + text + "\n")) {
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no row shows " + text);
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder("\n");
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** A form post to the portal's API, as any client sends it. */
    private static String post(String form) throws Exception {
        AppDriver.portal();
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + System.getProperty("app_port")
                + "/portal/yii/api/index.php?r=site/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; )
                body.write(buf, 0, n);
        }
        return body.toString("UTF-8");
    }
}
