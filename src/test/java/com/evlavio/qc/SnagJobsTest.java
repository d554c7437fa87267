package com.evlavio.qc;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavio.qc.ui.activity.HomeActivity;
import com.evlavio.qc.ui.activity.snagging.SnagListActivity;
import com.evlavio.qc.ui.activity.snagging.SnaggingStageActivity;
import com.evlavio.qc.ui.activity.snagging.StartSnaggingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;



import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

        AppDriver.tapRow((RecyclerView) home.findViewById(R.id.project_list), "Riverside Towers");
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
        String code = AppDriver.portal().request(6501, "user_id", "3", "project_id", "101", "location_level_1", "Tower B",
                "location_level_2", "First Floor", "location_level_3", "Lobby", "location_type", "Tower B",
                "other_details", "").getString("SNAG");
        HomeActivity home = projectMenu();
        AppDriver.choose(home, "SNAGGING LIST");
        SnagListActivity list = AppDriver.next(SnagListActivity.class);
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.snag_list);
        AppDriver.waitUntil("the snag list", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        AppDriver.tapRow(rows, "Snag : " + code);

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

    /** Signs in as the admin and taps Riverside Towers. */
    private static HomeActivity projectMenu() {
        HomeActivity home = AppDriver.signIn("admin", "pass3");
        AppDriver.tapRow((RecyclerView) home.findViewById(R.id.project_list), "Riverside Towers");
        return home;
    }

    private static String message() {
        AlertDialog alert = AppDriver.alert();
        return alert == null ? "" : String.valueOf(shadowOf(alert).getMessage());
    }

    /** Opens a location picker and picks the structure shown with that name. */
    private static void pick(Activity screen, int button, String name) {
        AppDriver.click(screen, button);
        AppDriver.choose(screen, name);
        assertEquals(name, ((TextView) screen.findViewById(button)).getText().toString());
    }
}
