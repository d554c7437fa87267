package com.evlavio.qc;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;

import com.evlavio.qc.ui.activity.HomeActivity;
import com.evlavio.qc.ui.activity.snagging.SnagListActivity;
import com.evlavio.qc.ui.activity.snagging.SnaggingStageActivity;
import com.evlavio.qc.ui.activity.snagging.StartSnaggingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Snagging (jobs 36-37) as the admin, who holds the snagging permissions on Riverside Towers. */
@RunWith(RobolectricTestRunner.class)
public class SnagJobsTest {

    @Test
    public void startSnaggingAtALocationOnceOnly() {
        HomeActivity home = AppDriver.openProject("admin", "pass3", "Riverside Towers");
        AppDriver.choose(home, "START SNAGGING");
        StartSnaggingActivity form = AppDriver.next(StartSnaggingActivity.class);
        pick(form, R.id.btn_level_1, "Tower A");
        AppDriver.click(form, R.id.btn_start_snagging);
        assertEquals("Please select Location Level 2", AppDriver.message());

        pick(form, R.id.btn_level_2, "Ground Floor");
        pick(form, R.id.btn_level_3, "Flat 101");
        pick(form, R.id.btn_select_location_type, "Tower A");
        AppDriver.type(form, R.id.et_snag_other_details, "Kitchen tiles");
        AppDriver.click(form, R.id.btn_start_snagging);
        AppDriver.waitUntil("the start reply", () -> AppDriver.message().startsWith("SNAG :"));
        assertTrue(AppDriver.message(), AppDriver.message().matches("SNAG :RST/SNAG/\\d{4} successfully started at selected location\\."));
        AppDriver.press(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(form.isFinishing());

        AppDriver.openProject(home, "Riverside Towers");
        AppDriver.choose(home, "START SNAGGING");
        StartSnaggingActivity again = AppDriver.next(StartSnaggingActivity.class);
        pick(again, R.id.btn_level_1, "Tower A");
        pick(again, R.id.btn_level_2, "Ground Floor");
        pick(again, R.id.btn_level_3, "Flat 101");
        pick(again, R.id.btn_select_location_type, "Tower A");
        AppDriver.click(again, R.id.btn_start_snagging);
        AppDriver.waitUntil("the location check", () -> AppDriver.message().contains("already exists"));
        assertEquals("A snagging request already exists for the Location Level Combination you have selected.", AppDriver.message());
    }

    @Test
    public void browseSnagsAndOpenItsStages() throws Exception {
        // A snag started on another device, straight at the portal.
        String code = AppDriver.portal().request(6501, "user_id", "3", "project_id", "101", "location_level_1", "Tower B",
                "location_level_2", "First Floor", "location_level_3", "Lobby", "location_type", "Tower B",
                "other_details", "").getString("SNAG");
        HomeActivity home = AppDriver.openProject("admin", "pass3", "Riverside Towers");
        AppDriver.choose(home, "SNAGGING LIST");
        SnagListActivity list = AppDriver.next(SnagListActivity.class);
        AppDriver.tapRow(AppDriver.rows(list, R.id.snag_list), "Snag : " + code);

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

    /** Opens a location picker and picks the structure shown with that name. */
    private static void pick(Activity screen, int button, String name) {
        AppDriver.click(screen, button);
        AppDriver.choose(screen, name);
        assertEquals(name, AppDriver.text(screen, button));
    }
}
