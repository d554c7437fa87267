package com.evlavio.qc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.evlavio.qc.ui.activity.HomeActivity;
import com.evlavio.qc.ui.activity.construction.ConstructionCheckListActivity;
import com.evlavio.qc.ui.activity.construction.NewConstructionActivity;
import com.evlavio.qc.ui.activity.materialtest.CubeTestingActivity;
import com.evlavio.qc.ui.activity.observation.ViewCheckListActivity;
import com.evlavio.qc.ui.activity.rfi.ConstructionActivityRejectionActivity;
import com.evlavio.qc.ui.activity.rfi.ConstructionRFIListActivity;
import com.evlavio.qc.ui.activity.rfi.OfflineRFIActivity;
import com.gigamole.navigationtabstrip.NavigationTabStrip;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Construction-activity inspection requests (WIR), jobs 15-25. */
@RunWith(RobolectricTestRunner.class)
public class WirJobsTest {
    /** Rows the portal sends a page. */
    private static final int PAGE = 20;

    @Test
    public void wirOnlyUserPickingWirGetsTheWirForm() {
        HomeActivity home = AppDriver.signIn("builder", "pass4");
        AppDriver.choose(AppDriver.openProject(home, "Riverside Towers"), "NEW IR");
        assertFalse(AppDriver.hasItem("Incoming Material - MIR"));
        AppDriver.chooseItem("Construction Activity - WIR");
        AppDriver.next(NewConstructionActivity.class);
    }

    @Test
    public void raiseWirAsksForTheActivityFirstThenSubmits() throws Exception {
        HomeActivity home = AppDriver.signIn("contractor", "pass1");
        AppDriver.choose(AppDriver.openProject(home, "Riverside Towers"), "NEW IR");
        AppDriver.chooseItem("Construction Activity - WIR");
        NewConstructionActivity form = AppDriver.next(NewConstructionActivity.class);

        AppDriver.click(form, R.id.btn_activity_stage);
        assertEquals("Please select appropriate activity", AppDriver.toast());
        AppDriver.click(form, R.id.btn_submit_activity_rfi);
        assertEquals("Please select the construction activity before submitting the RFI", AppDriver.message());

        AppDriver.click(form, R.id.btn_select_construction_activity);
        AppDriver.choose(form, "Concreting");
        AppDriver.click(form, R.id.btn_submit_activity_rfi);
        assertEquals("Please select activity stage i.e. Pre/During/Post before submitting the RFI", AppDriver.message());

        AppDriver.click(form, R.id.btn_activity_stage);
        AppDriver.choose(form, "DURING");
        AppDriver.click(form, R.id.btn_submit_activity_rfi);
        assertEquals("Please select the location type before submitting the RFI", AppDriver.message());
        AppDriver.click(form, R.id.btn_select_construction_activity);
        AppDriver.choose(form, "Plastering");
        AppDriver.click(form, R.id.btn_submit_activity_rfi);
        assertEquals("Please select activity stage i.e. Pre/During/Post before submitting the RFI", AppDriver.message());
        AppDriver.click(form, R.id.btn_select_construction_activity);
        AppDriver.choose(form, "Concreting");
        AppDriver.click(form, R.id.btn_activity_stage);
        AppDriver.choose(form, "DURING");
        AppDriver.click(form, R.id.btn_select_level_1);
        AppDriver.choose(form, "Tower B");
        AppDriver.click(form, R.id.btn_select_level_2);
        assertEquals("Sub Structures not available. You can submit the RFI.", AppDriver.message());
        AppDriver.click(form, R.id.btn_select_level_1);
        AppDriver.choose(form, "Tower A");
        AppDriver.click(form, R.id.btn_select_level_2);
        AppDriver.choose(form, "Ground Floor");
        AppDriver.click(form, R.id.btn_select_level_3);
        AppDriver.choose(form, "Lobby");
        AppDriver.type(form, R.id.et_contractor_remarks, "Slab shuttering ready");
        AppDriver.click(form, R.id.btn_submit_activity_rfi);
        AppDriver.waitUntil("the submitted alert", () -> "WIR submitted successfully".equals(AppDriver.message()));

        JSONObject wir = latestWir();
        assertEquals("CP3", wir.getString("activity_code"));
        assertEquals("DURING", wir.getString("activity_stage"));
        assertEquals("Tower A|Ground Floor|Lobby", wir.getString("level_1") + "|" + wir.getString("level_2") + "|" + wir.getString("level_3"));
        AppDriver.press(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(form.isFinishing());
    }

    @Test
    public void browseWirsByStageStatusAndPages() throws Exception {
        JSONObject during = newWir("CP3", "DURING");
        for (int i = 0; i < 20; i++)
            newWir("CP1", "PRE");
        JSONObject rejected = newWir("CP1", "PRE");
        command("ACPTACTRFI", "2", id(rejected));
        command("RJCTACTRFI", "2", id(rejected), "Wrong Location", "Tower B, not A");

        ConstructionRFIListActivity list = wirList("contractor", "pass1");
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.rfi_list_recycle_view);
        assertEquals(PAGE, rows.getAdapter().getItemCount());
        assertNull(AppDriver.row(rows, "WIR : " + during.getString("WIR")));
        AppDriver.click(list, R.id.btn_load_next);
        AppDriver.waitUntil("the next page", () -> AppDriver.row(rows, "WIR : " + during.getString("WIR")) != null);

        NavigationTabStrip tabs = (NavigationTabStrip) list.findViewById(R.id.rfi_list_tabbar);
        tabs.getChildAt(2).performClick();
        assertTrue(AppDriver.texts(AppDriver.row(rows, "WIR : " + during.getString("WIR"))).contains("-  DURING"));
        for (int i = 0; i < rows.getChildCount(); i++)
            assertTrue(AppDriver.texts(rows.getChildAt(i)).contains("-  DURING"));

        AppDriver.click(list, R.id.rfi_show_type);
        AppDriver.chooseItem("Rejected");
        Button filter = (Button) list.findViewById(R.id.rfi_show_type);
        assertEquals("REJECTED (" + rows.getAdapter().getItemCount() + ")", filter.getText().toString());
        assertNull(AppDriver.row(rows, "WIR : " + during.getString("WIR")));
        tabs.getChildAt(0).performClick();
        AppDriver.click(list, R.id.rfi_show_type);
        AppDriver.chooseItem("Rejected");
        AppDriver.tapRow(rows, "WIR : " + rejected.getString("WIR"));
        assertEquals("The WIR has been REJECTED by Gita Rao", AppDriver.message());
    }

    @Test
    public void acceptWirWhileAnotherEngineerTakesOne() throws Exception {
        JSONObject taken = newWir("CP1", "PRE");
        JSONObject mine = newWir("CP1", "PRE");
        ConstructionRFIListActivity list = wirList("gem", "pass2");
        command("ACPTACTRFI", "3", id(taken));

        tapWir(list, taken);
        AppDriver.chooseItem("Accept WIR for PRE POUR Checking");
        AppDriver.waitUntil("the taken toast", () -> "ActivityRFI has already been accepted by Ada Admin".equals(AppDriver.toast()));

        tapWir(list, mine);
        AppDriver.chooseItem("Accept WIR for PRE POUR Checking");
        AppDriver.waitUntil("the accepted toast", () -> "You have accepted the WIR for inspection".equals(AppDriver.toast()));
        assertEquals("ACCEPTED 2", wir(mine).getString("status") + " " + wir(mine).getString("assigned_user_id"));
        assertTrue(AppDriver.texts(AppDriver.row((RecyclerView) list.findViewById(R.id.rfi_list_recycle_view), "WIR : " + mine.getString("WIR")))
                .contains("Inspected By: Gita Rao"));
    }

    @Test
    public void closeWirChecklistAllOk() throws Exception {
        JSONObject w = newWir("CP1", "PRE");
        ConstructionRFIListActivity list = acceptedAndTappedByGem(w);
        AppDriver.chooseItem("Close WIR");
        assertTrue(list.isFinishing());
        ConstructionCheckListActivity checklist = AppDriver.next(ConstructionCheckListActivity.class);
        RecyclerView items = (RecyclerView) checklist.findViewById(R.id.activity_check_list);

        AppDriver.click(checklist, R.id.btn_submit);
        assertEquals("Please fill all the checklist and fields before submitting. Item #4", AppDriver.message());
        ((EditText) AppDriver.row(items, "Cover block size").findViewById(R.id.chklist_ques_free_text)).setText("40");
        ((CompoundButton) AppDriver.row(items, "Shuttering aligned").findViewById(R.id.chklist_yes_no)).setChecked(true);
        CompoundButton reinforcement = (CompoundButton) AppDriver.row(items, "Reinforcement as per drawing").findViewById(R.id.chklist_yes_no);
        reinforcement.setChecked(true);
        reinforcement.setChecked(false);
        AppDriver.click(checklist, R.id.btn_submit);
        assertEquals("Please attach a photograph for items which you have marked as NOT-OK", AppDriver.message());

        reinforcement.setChecked(true);
        AppDriver.click(checklist, R.id.btn_submit);
        AppDriver.waitUntil("the closed alert", () -> "This RFI is now closed for PRE Pour checks.".equals(AppDriver.message()));
        JSONObject after = wir(w);
        assertEquals("DURING PENDING CP3", after.getString("activity_stage") + " " + after.getString("status") + " " + after.getString("activity_code"));
        JSONObject pre = after.getJSONArray("history").getJSONObject(0);
        JSONArray saved = checklistFile(pre.getString("checklist_file"));
        assertEquals("40", saved.getJSONObject(3).getString("answer"));
        assertEquals("yes", saved.getJSONObject(2).getString("answer"));
        assertEquals("[\"yes\",\"no\"]", saved.getJSONObject(2).getJSONArray("options").toString());
    }

    @Test
    public void saveChecklistOfflineAndFindItUnderSavedWirs() throws Exception {
        JSONObject w = newWir("CP1", "PRE");
        command("ACPTACTRFI", "2", id(w));
        HomeActivity home = AppDriver.signIn("gem", "pass2");
        ConstructionRFIListActivity list = wirList(home);
        tapWir(list, w);
        AppDriver.chooseItem("Close WIR");
        ConstructionCheckListActivity checklist = AppDriver.next(ConstructionCheckListActivity.class);
        RecyclerView items = (RecyclerView) checklist.findViewById(R.id.activity_check_list);
        ((EditText) AppDriver.row(items, "Cover block size").findViewById(R.id.chklist_ques_free_text)).setText("35");
        AppDriver.click(checklist, R.id.btn_save);
        assertEquals("RFI Saved", AppDriver.message());
        AppDriver.press(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(checklist.isFinishing());

        AppDriver.choose(AppDriver.openProject(home, "Riverside Towers"), "IR List");
        AppDriver.chooseItem("Construction Activity - WIR");
        AppDriver.waitUntil("the WIR choices", () -> AppDriver.hasItem("View Saved WIR"));
        AppDriver.chooseItem("View Saved WIR");
        OfflineRFIActivity saved = AppDriver.next(OfflineRFIActivity.class);
        assertEquals("Showing 1 results", AppDriver.text(saved, R.id.lbl_offline_title));
        RecyclerView rows = (RecyclerView) saved.findViewById(R.id.offline_rfi_list);
        AppDriver.tapRow(rows, "WIR : " + w.getString("WIR"));
        AppDriver.chooseItem("Close WIR");
        ConstructionCheckListActivity again = AppDriver.next(ConstructionCheckListActivity.class);
        RecyclerView reopened = (RecyclerView) again.findViewById(R.id.activity_check_list);
        assertEquals("35", ((EditText) AppDriver.row(reopened, "Cover block size").findViewById(R.id.chklist_ques_free_text)).getText().toString());
    }

    @Test
    public void readyForPostPourMovesWaitingWirToPending() throws Exception {
        JSONObject w = newWir("CP3", "DURING");
        command("ACPTACTRFI", "2", id(w));
        command("CLOSERFI", "2", id(w), "OK", items("CP3", "yes"), "CP3", "DURING");
        assertEquals("WAITING", wir(w).getString("status"));
        ConstructionRFIListActivity list = wirList("contractor", "pass1");
        tapWir(list, w);
        AppDriver.chooseItem("WIR - Ready for POST Pour Checking");
        assertEquals("Are you sure ?", AppDriver.message());
        AppDriver.press(AlertDialog.BUTTON_POSITIVE);
        AppDriver.waitUntil("the WIR to be pending", () -> wir(w).getString("status").equals("PENDING"));
        AppDriver.waitUntil("the row to show it", () -> AppDriver.texts(AppDriver.row((RecyclerView) list.findViewById(R.id.rfi_list_recycle_view),
                "WIR : " + w.getString("WIR"))).contains("PENDING"));
    }

    @Test
    public void gemEngineerWaitsForTheContractorBeforePostPour() throws Exception {
        JSONObject w = newWir("CP3", "DURING");
        command("ACPTACTRFI", "2", id(w));
        command("CLOSERFI", "2", id(w), "OK", items("CP3", "yes"), "CP3", "DURING");
        ConstructionRFIListActivity list = wirList("gem", "pass2");
        tapWir(list, w);
        assertEquals("The WIR will be available for POST-Pour check once the contractor engineer makes the status of this WIR"
                + " to 'Ready for Post Pour Check'", AppDriver.message());
    }

    @Test
    public void rejectWirNeedsAReason() throws Exception {
        JSONObject w = newWir("CP1", "PRE");
        ConstructionRFIListActivity list = acceptedAndTappedByGem(w);
        AppDriver.chooseItem("Reject WIR");
        ConstructionActivityRejectionActivity reject = AppDriver.next(ConstructionActivityRejectionActivity.class);
        AppDriver.click(reject, R.id.btn_submit_rejection);
        assertEquals("Please select the reason for rejecting RFI before submitting", AppDriver.message());
        AppDriver.click(reject, R.id.btn_rejection_reason);
        AppDriver.chooseItem("Work Not Ready");
        AppDriver.type(reject, R.id.txt_engg_remarks, "Shuttering incomplete");
        AppDriver.click(reject, R.id.btn_submit_rejection);
        AppDriver.waitUntil("the rejected alert", () -> "The WIR has been successfully rejected".equals(AppDriver.message()));
        AppDriver.press(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(reject.isFinishing());
        JSONObject after = wir(w);
        assertEquals("REJECTED|Work Not Ready|Shuttering incomplete", after.getString("status") + "|"
                + after.getString("rejection_reason") + "|" + after.getString("engg_remarks"));
    }

    @Test
    public void blockAndUnblockWirWithAReason() throws Exception {
        JSONObject w = newWir("CP1", "PRE");
        ConstructionRFIListActivity list = wirList("gem", "pass2");
        tapWir(list, w);
        AppDriver.chooseItem("Block WIR (Stop Work)");
        AppDriver.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Please enter a reason for blocking RFI before submitting", AppDriver.message());
        AppDriver.press(AlertDialog.BUTTON_NEUTRAL);

        tapWir(list, w);
        AppDriver.chooseItem("Block WIR (Stop Work)");
        submitReason("Unsafe scaffolding");
        AppDriver.waitUntil("the blocked alert", () -> AppDriver.message().startsWith("The WIR has been successfully blocked."));
        AppDriver.press(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(1, wir(w).getInt("rfi_is_blocked"));
        assertEquals("Unsafe scaffolding", wir(w).getString("rfi_blocked_reason"));

        tapWir(list, w);
        AppDriver.chooseItem("Unblock WIR");
        submitReason("Scaffolding fixed");
        AppDriver.waitUntil("the unblocked alert", () -> "The WIR has been successfully unblocked.".equals(AppDriver.message()));
        AppDriver.press(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(0, wir(w).getInt("rfi_is_blocked"));
        assertEquals("Scaffolding fixed", wir(w).getString("rfi_unblock_reason"));
        tapWir(list, w);
        assertTrue(AppDriver.hasItem("Accept WIR for PRE POUR Checking"));
    }

    @Test
    public void viewEarlierStageChecklist() throws Exception {
        JSONObject w = newWir("CP1", "PRE");
        command("ACPTACTRFI", "2", id(w));
        command("CLOSERFI", "2", id(w), "OK", items("CP1", "yes"), "CP1", "PRE");
        ConstructionRFIListActivity list = acceptedAndTappedByGem(w);
        AppDriver.chooseItem("View DURING-Checklist");
        assertEquals("The checklist is not available", AppDriver.message());
        AppDriver.press(AlertDialog.BUTTON_NEUTRAL);
        tapWir(list, w);
        AppDriver.chooseItem("View PRE-Checklist");
        ViewCheckListActivity view = AppDriver.next(ViewCheckListActivity.class);
        String shown = AppDriver.screen(view);
        assertTrue(shown, shown.contains("1) Shuttering aligned and oiled"));
        assertTrue(shown, shown.contains("Answer: yes"));
    }

    @Test
    public void recordCubeTestsAndDeleteOne() throws Exception {
        JSONObject w = newWir("CP3", "DURING");
        ConstructionRFIListActivity list = acceptedAndTappedByGem(w);
        AppDriver.chooseItem("Add Cube Test");
        CubeTestingActivity tests = AppDriver.next(CubeTestingActivity.class);
        RecyclerView rows = (RecyclerView) tests.findViewById(R.id.ct_list);

        addCubeTest(tests, "7", "8100", "", "C-7");
        assertEquals("Please enter the weight applied in KN", AppDriver.message());
        AppDriver.press(AlertDialog.BUTTON_NEUTRAL);
        addCubeTest(tests, "7", "8100", "540", "C-7");
        AppDriver.waitUntil("the cube test alert", () -> "Successfully submitted cube test".equals(AppDriver.message()));
        final AlertDialog first = AppDriver.alert();
        AppDriver.press(AlertDialog.BUTTON_NEUTRAL);
        addCubeTest(tests, "28", "8150", "610.5", "C-28");
        AppDriver.waitUntil("the second cube test alert", () -> AppDriver.alert() != first
                && "Successfully submitted cube test".equals(AppDriver.message()));
        AppDriver.press(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(AppDriver.portal().request(321, "user_id", "2", "project_id", "101", "last_index", "0")
                .toString().contains("C-28"));
        assertEquals(2, rows.getAdapter().getItemCount());
        JSONArray stored = wir(w).getJSONArray("cube_tests");
        assertEquals("7 540.0 C-7", stored.getJSONObject(0).getInt("ct_days") + " " + stored.getJSONObject(0).getDouble("ct_load")
                + " " + stored.getJSONObject(0).getString("ct_cube_id"));

        AppDriver.tapRow(rows, "No. Of Days : 7");
        AppDriver.chooseItem("Delete");
        AppDriver.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertNotNull(AppDriver.row(rows, "No. Of Days : 28"));

        tapWir(list, w);
        AppDriver.chooseItem("Update WIR Rectifications");
        AppDriver.next(ConstructionCheckListActivity.class);
    }

    @Test
    public void notOkItemGoesInWithTheEngineersPhoto() throws Exception {
        JSONObject w = newWir("CP1", "PRE");
        ConstructionRFIListActivity list = acceptedAndTappedByGem(w);
        AppDriver.chooseItem("Close WIR");
        ConstructionCheckListActivity checklist = AppDriver.next(ConstructionCheckListActivity.class);
        RecyclerView items = (RecyclerView) checklist.findViewById(R.id.activity_check_list);
        ((EditText) AppDriver.row(items, "Cover block size").findViewById(R.id.chklist_ques_free_text)).setText("40");
        ((CompoundButton) AppDriver.row(items, "Shuttering aligned").findViewById(R.id.chklist_yes_no)).setChecked(true);
        CompoundButton reinforcement = (CompoundButton) AppDriver.row(items, "Reinforcement as per drawing").findViewById(R.id.chklist_yes_no);
        reinforcement.setChecked(true);
        reinforcement.setChecked(false);
        AppDriver.click(checklist, R.id.btn_submit);
        assertEquals("Please attach a photograph for items which you have marked as NOT-OK", AppDriver.message());
        AppDriver.press(AlertDialog.BUTTON_NEUTRAL);

        attachPhoto(checklist, items, "Reinforcement as per drawing", R.id.img_eng_image);
        AppDriver.click(checklist, R.id.btn_submit);
        AppDriver.waitUntil("the updated alert", () -> "RFI Checklist details updated".equals(AppDriver.message()));
        JSONObject after = wir(w);
        assertEquals("ACCEPTED NOT-OK", after.getString("status") + " " + after.getString("allOK"));
        final String photo = checklistFile(after.getString("checklist_file")).getJSONObject(2).getString("enggImageName");
        assertTrue(photo.length() > 0);
        AppDriver.waitUntil("the photo upload", () -> AppDriver.portal().uploadedFile(photo) != null);
    }

    @Test
    public void contractorRectifiesNotOkItemsWithPhotos() throws Exception {
        JSONObject w = newWir("CP1", "PRE");
        command("ACPTACTRFI", "2", id(w));
        command("CLOSERFI", "2", id(w), "NOT-OK", items("CP1", "no"), "CP1", "PRE");
        ConstructionRFIListActivity list = wirList("contractor", "pass1");
        tapWir(list, w);
        AppDriver.chooseItem("Update WIR Rectifications");
        ConstructionCheckListActivity checklist = AppDriver.next(ConstructionCheckListActivity.class);
        final RecyclerView items = (RecyclerView) checklist.findViewById(R.id.activity_check_list);
        AppDriver.waitUntil("the saved checklist", () -> items.getAdapter() != null && AppDriver.row(items, "Shuttering aligned") != null);
        assertFalse(AppDriver.row(items, "Shuttering aligned").findViewById(R.id.chklist_yes_no).isEnabled());
        AppDriver.click(checklist, R.id.btn_submit);
        assertEquals("Please attach a photograph for items which you have marked as NOT-OK", AppDriver.message());
        AppDriver.press(AlertDialog.BUTTON_NEUTRAL);

        attachPhoto(checklist, items, "Shuttering aligned", R.id.img_cont_image);
        attachPhoto(checklist, items, "Reinforcement as per drawing", R.id.img_cont_image);
        AppDriver.click(checklist, R.id.btn_submit);
        AppDriver.waitUntil("the updated alert", () -> "RFI Checklist details updated".equals(AppDriver.message()));
        JSONArray saved = checklistFile(wir(w).getString("checklist_file"));
        assertEquals("engg-photo", saved.getJSONObject(1).getString("enggImageName"));
        final String photo = saved.getJSONObject(2).getString("contImageName");
        assertTrue(photo.length() > 0);
        AppDriver.waitUntil("the photo upload", () -> AppDriver.portal().uploadedFile(photo) != null);
    }

    @Test
    public void checklistTakesNumberDateTimeRecordsAndVendor() throws Exception {
        JSONObject w = newWir("Plastering", "PL1", "PRE");
        ConstructionRFIListActivity list = acceptedAndTappedByGem(w);
        AppDriver.chooseItem("Close WIR");
        ConstructionCheckListActivity checklist = AppDriver.next(ConstructionCheckListActivity.class);
        RecyclerView items = (RecyclerView) checklist.findViewById(R.id.activity_check_list);

        ((EditText) AppDriver.row(items, "Plaster thickness").findViewById(R.id.chklist_ques_free_text)).setText("12.5");
        AppDriver.row(items, "Curing started at").findViewById(R.id.chklist_img_datetime).performClick();
        pressPickerOk(checklist, "Datepickerdialog");
        pressPickerOk(checklist, "TimePickerDialog");

        AppDriver.row(items, "Wall surface defects").findViewById(R.id.chklist_img_datetime).performClick();
        AppDriver.chooseItem("Add Records");
        Dialog defect = AppDriver.dialog();
        defect.findViewById(R.id.btn_add_defect).performClick();
        assertEquals("Please select a defect type before adding defect", AppDriver.message());
        AppDriver.press(AlertDialog.BUTTON_NEUTRAL);
        defect.findViewById(R.id.btn_defect_type).performClick();
        AppDriver.idle();
        AppDriver.choose(checklist, "CRACK");
        ((EditText) defect.findViewById(R.id.txt_wall_no)).setText("W2");
        ((EditText) defect.findViewById(R.id.txt_defect_desc)).setText("Hairline crack");
        ((ViewGroup) ((ViewGroup) defect.findViewById(R.id.loc_grid_wrapper)).getChildAt(0)).getChildAt(2).performClick();
        ((CompoundButton) defect.findViewById(R.id.rb_major)).setChecked(true);
        defect.findViewById(R.id.btn_add_defect).performClick();
        AppDriver.idle();
        assertEquals("Added Records : 1", ((EditText) AppDriver.row(items, "Wall surface defects").findViewById(R.id.chklist_ques_free_text)).getText().toString());

        AppDriver.row(items, "Cover to reinforcement").findViewById(R.id.chklist_img_datetime).performClick();
        AppDriver.chooseItem("Add Records");
        Dialog pair = AppDriver.dialog();
        ((EditText) pair.findViewById(R.id.txt_value_1)).setText("3");
        ((EditText) pair.findViewById(R.id.txt_value_2)).setText("40");
        pair.findViewById(R.id.btn_add_values).performClick();
        AppDriver.idle();

        AppDriver.row(items, "Ready-mix supplier").findViewById(R.id.chklist_img_datetime).performClick();
        AppDriver.idle();
        AppDriver.choose(checklist, "City Concrete");

        AppDriver.click(checklist, R.id.btn_submit);
        AppDriver.waitUntil("the closed alert", () -> "This RFI is now closed for PRE Pour checks.".equals(AppDriver.message()));
        JSONObject after = wir(w);
        assertEquals("CLOSED", after.getString("status"));
        JSONArray saved = checklistFile(after.getString("checklist_file"));
        assertEquals("12.5", saved.getJSONObject(1).getString("answer"));
        assertTrue(saved.getJSONObject(2).getString("answer"), saved.getJSONObject(2).getString("answer").matches("\\d{4}-\\d{1,2}-\\d{1,2} 00:00:00"));
        assertEquals("W2|CRACK|Hairline crack|0,2|1", saved.getJSONObject(3).getString("answer"));
        assertEquals("3|40", saved.getJSONObject(5).getString("answer"));
        assertEquals("City Concrete", saved.getJSONObject(6).getString("answer"));
    }

    // ---- helpers ----

    /** Presses OK on the date or time picker the screen shows under the tag. */
    private static void pressPickerOk(Activity screen, String tag) {
        AppDriver.idle();
        android.app.DialogFragment picker = (android.app.DialogFragment) screen.getFragmentManager().findFragmentByTag(tag);
        assertNotNull("no " + tag, picker);
        int ok = screen.getResources().getIdentifier("mdtp_ok", "id", screen.getPackageName());
        picker.getDialog().findViewById(ok).performClick();
        AppDriver.idle();
    }

    /** Attach Photo on a checklist row's image, playing the camera app and saving the editor. */
    private static void attachPhoto(ConstructionCheckListActivity screen, RecyclerView items, String question, int image) throws Exception {
        AppDriver.row(items, question).findViewById(image).performClick();
        AppDriver.idle();
        AppDriver.attachPhoto(screen, AppDriver.jpeg(16, 16));
    }

    private static JSONObject command(String... cmd) throws Exception {
        return AppDriver.portal().command(cmd);
    }

    /** A WIR raised by the contractor on Riverside Towers, made at the portal. */
    private static JSONObject newWir(String code, String stage) throws Exception {
        return newWir("Concreting", code, stage);
    }

    private static JSONObject newWir(String activity, String code, String stage) throws Exception {
        return command("ACTRFI", "1", "101", code, activity, "Tower A", "Ground Floor", "Flat 101", "Ready", stage);
    }

    private static String id(JSONObject created) throws Exception {
        return created.getString("request_id");
    }

    /** The WIR as the portal lists it. */
    private static JSONObject wir(JSONObject created) throws Exception {
        for (int offset = 0; ; offset += PAGE) {
            JSONArray page = AppDriver.portal().request(321, "user_id", "1", "project_id", "101",
                    "last_index", String.valueOf(offset)).getJSONArray("requests");
            if (page.length() == 0)
                throw new AssertionError("no WIR " + id(created));
            for (int i = 0; i < page.length(); i++)
                if (page.getJSONObject(i).getString("request_id").equals(id(created)))
                    return page.getJSONObject(i);
        }
    }

    /** Base64 of the seeded checklist of a code with every yes/no item answered. */
    private static String items(String code, String answer) throws Exception {
        JSONArray checks = new JSONObject(new String(AppDriver.get(AppDriver.url("files/101_struct.json")), StandardCharsets.UTF_8)).getJSONArray("checkLists");
        JSONArray out = new JSONArray();
        for (int i = 0; i < checks.length(); i++) {
            JSONObject c = checks.getJSONObject(i);
            if (!c.getString("code").equals(code))
                continue;
            String type = c.getString("type");
            out.put(new JSONObject().put("code", code).put("index", c.getInt("index")).put("question", c.getString("question"))
                    .put("type", type).put("project_id", "101").put("remarks", "")
                    .put("answer", type.equals("yesno") ? answer : type.equals("text") ? "ok" : "")
                    .put("enggImageName", type.equals("yesno") && answer.equals("no") ? "engg-photo" : "").put("contImageName", ""));
        }
        return Base64.getEncoder().encodeToString(out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JSONArray checklistFile(String name) throws Exception {
        return new JSONArray(new String(AppDriver.get(AppDriver.url("files/checklists/" + name)), StandardCharsets.UTF_8));
    }

    private static ConstructionRFIListActivity wirList(String user, String password) {
        return wirList(AppDriver.signIn(user, password));
    }

    /** Project menu, IR List, WIR, View All WIR: the list with its first page. */
    private static ConstructionRFIListActivity wirList(HomeActivity home) {
        AppDriver.choose(AppDriver.openProject(home, "Riverside Towers"), "IR List");
        AppDriver.chooseItem("Construction Activity - WIR");
        AppDriver.waitUntil("the WIR choices", () -> AppDriver.hasItem("View All WIR"));
        AppDriver.chooseItem("View All WIR");
        ConstructionRFIListActivity list = AppDriver.next(ConstructionRFIListActivity.class);
        AppDriver.rows(list, R.id.rfi_list_recycle_view);
        return list;
    }

    /** The GEM engineer accepts the WIR at the portal, then opens the WIR list and taps it. */
    private static ConstructionRFIListActivity acceptedAndTappedByGem(JSONObject created) throws Exception {
        command("ACPTACTRFI", "2", id(created));
        ConstructionRFIListActivity list = wirList("gem", "pass2");
        tapWir(list, created);
        return list;
    }

    private static void tapWir(Activity list, JSONObject created) throws Exception {
        AppDriver.tapRow((RecyclerView) list.findViewById(R.id.rfi_list_recycle_view), "WIR : " + created.getString("WIR"));
    }

    /** Types the reason into the latest block/unblock box and submits it. */
    private static void submitReason(String reason) {
        AlertDialog box = AppDriver.alert();
        EditText text = AppDriver.find(box.getWindow().getDecorView(), EditText.class);
        text.setText(reason);
        AppDriver.press(AlertDialog.BUTTON_POSITIVE);
    }

    /** Opens the add dialog, fills it and taps Add. */
    private static void addCubeTest(CubeTestingActivity screen, String days, String weight, String load, String cubeId) {
        AppDriver.click(screen, R.id.btn_add_ct);
        Dialog dialog = AppDriver.dialog();
        ((EditText) dialog.findViewById(R.id.txt_days)).setText(days);
        ((EditText) dialog.findViewById(R.id.txt_weight)).setText(weight);
        ((EditText) dialog.findViewById(R.id.txt_load)).setText(load);
        ((EditText) dialog.findViewById(R.id.txt_cube_id)).setText(cubeId);
        dialog.findViewById(R.id.btn_add_test).performClick();
        AppDriver.idle();
    }

    /** The newest WIR of Riverside Towers as the portal lists it. */
    private static JSONObject latestWir() throws Exception {
        return AppDriver.portal().request(321, "user_id", "1", "project_id", "101", "last_index", "0")
                .getJSONArray("requests").getJSONObject(0);
    }
}
