package com.evlavio.qc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavio.qc.ui.activity.HomeActivity;
import com.evlavio.qc.ui.activity.LoginActivity;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import java.nio.charset.StandardCharsets;
import java.util.Base64;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Construction-activity inspection requests (WIR), jobs 15-25. */
@RunWith(RobolectricTestRunner.class)
public class WirJobsTest {
    /** Rows the portal sends a page. */
    private static final int PAGE = 20;

    @Test
    public void raiseWirAsksForTheActivityFirstThenSubmits() throws Exception {
        HomeActivity home = signIn("contractor", "pass1");
        projectMenu(home, "NEW IR");
        pickItem("Construction Activity - WIR");
        NewConstructionActivity form = AppDriver.next(NewConstructionActivity.class);

        AppDriver.click(form, R.id.btn_activity_stage);
        assertEquals("Please select appropriate activity", AppDriver.toast());
        AppDriver.click(form, R.id.btn_submit_activity_rfi);
        assertEquals("Please select the construction activity before submitting the RFI", message());

        AppDriver.click(form, R.id.btn_select_construction_activity);
        chooseShown(form, "Concreting");
        AppDriver.click(form, R.id.btn_submit_activity_rfi);
        assertEquals("Please select activity stage i.e. Pre/During/Post before submitting the RFI", message());

        AppDriver.click(form, R.id.btn_activity_stage);
        chooseShown(form, "DURING");
        AppDriver.click(form, R.id.btn_select_level_1);
        chooseShown(form, "Tower A");
        AppDriver.click(form, R.id.btn_select_level_2);
        chooseShown(form, "Ground Floor");
        AppDriver.click(form, R.id.btn_select_level_3);
        chooseShown(form, "Lobby");
        AppDriver.type(form, R.id.et_contractor_remarks, "Slab shuttering ready");
        AppDriver.click(form, R.id.btn_submit_activity_rfi);
        AppDriver.waitUntil("the submitted alert", () -> "WIR submitted successfully".equals(message()));

        JSONObject wir = latestWir();
        assertEquals("CP3", wir.getString("activity_code"));
        assertEquals("DURING", wir.getString("activity_stage"));
        assertEquals("Tower A|Ground Floor|Lobby", wir.getString("level_1") + "|" + wir.getString("level_2") + "|" + wir.getString("level_3"));
        AppDriver.alert().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
        assertNull(row(rows, "WIR : " + during.getString("WIR")));
        AppDriver.click(list, R.id.btn_load_next);
        AppDriver.waitUntil("the next page", () -> row(rows, "WIR : " + during.getString("WIR")) != null);

        NavigationTabStrip tabs = (NavigationTabStrip) list.findViewById(R.id.rfi_list_tabbar);
        tabs.getChildAt(2).performClick();
        assertTrue(texts(row(rows, "WIR : " + during.getString("WIR"))).contains("-  DURING"));
        for (int i = 0; i < rows.getChildCount(); i++)
            assertTrue(texts(rows.getChildAt(i)).contains("-  DURING"));

        AppDriver.click(list, R.id.rfi_show_type);
        pickItem("Rejected");
        Button filter = (Button) list.findViewById(R.id.rfi_show_type);
        assertEquals("REJECTED (" + rows.getAdapter().getItemCount() + ")", filter.getText().toString());
        assertNull(row(rows, "WIR : " + during.getString("WIR")));
        tabs.getChildAt(0).performClick();
        AppDriver.click(list, R.id.rfi_show_type);
        pickItem("Rejected");
        row(rows, "WIR : " + rejected.getString("WIR")).performClick();
        assertEquals("The WIR has been REJECTED by Gita Rao", message());
    }

    @Test
    public void acceptWirWhileAnotherEngineerTakesOne() throws Exception {
        JSONObject taken = newWir("CP1", "PRE");
        JSONObject mine = newWir("CP1", "PRE");
        ConstructionRFIListActivity list = wirList("gem", "pass2");
        command("ACPTACTRFI", "3", id(taken));

        tapWir(list, taken);
        pickItem("Accept WIR for PRE POUR Checking");
        AppDriver.waitUntil("the taken toast", () -> "ActivityRFI has already been accepted by Ada Admin".equals(AppDriver.toast()));

        tapWir(list, mine);
        pickItem("Accept WIR for PRE POUR Checking");
        AppDriver.waitUntil("the accepted toast", () -> "You have accepted the WIR for inspection".equals(AppDriver.toast()));
        assertEquals("ACCEPTED 2", wir(mine).getString("status") + " " + wir(mine).getString("assigned_user_id"));
        assertTrue(texts(row((RecyclerView) list.findViewById(R.id.rfi_list_recycle_view), "WIR : " + mine.getString("WIR")))
                .contains("Inspected By: Gita Rao"));
    }

    @Test
    public void closeWirChecklistAllOk() throws Exception {
        JSONObject w = newWir("CP1", "PRE");
        command("ACPTACTRFI", "2", id(w));
        ConstructionRFIListActivity list = wirList("gem", "pass2");
        tapWir(list, w);
        pickItem("Close WIR");
        assertTrue(list.isFinishing());
        ConstructionCheckListActivity checklist = AppDriver.next(ConstructionCheckListActivity.class);
        RecyclerView items = (RecyclerView) checklist.findViewById(R.id.activity_check_list);

        AppDriver.click(checklist, R.id.btn_submit);
        assertEquals("Please fill all the checklist and fields before submitting. Item #4", message());
        ((EditText) row(items, "Cover block size").findViewById(R.id.chklist_ques_free_text)).setText("40");
        ((CompoundButton) row(items, "Shuttering aligned").findViewById(R.id.chklist_yes_no)).setChecked(true);
        CompoundButton reinforcement = (CompoundButton) row(items, "Reinforcement as per drawing").findViewById(R.id.chklist_yes_no);
        reinforcement.setChecked(true);
        reinforcement.setChecked(false);
        AppDriver.click(checklist, R.id.btn_submit);
        assertEquals("Please attach a photograph for items which you have marked as NOT-OK", message());

        reinforcement.setChecked(true);
        AppDriver.click(checklist, R.id.btn_submit);
        AppDriver.waitUntil("the closed alert", () -> "This RFI is now closed for PRE Pour checks.".equals(message()));
        JSONObject after = wir(w);
        assertEquals("DURING PENDING CP3", after.getString("activity_stage") + " " + after.getString("status") + " " + after.getString("activity_code"));
        JSONObject pre = after.getJSONArray("history").getJSONObject(0);
        JSONArray saved = checklistFile(pre.getString("checklist_file"));
        assertEquals("40", saved.getJSONObject(3).getString("answer"));
        assertEquals("yes", saved.getJSONObject(2).getString("answer"));
    }

    @Test
    public void saveChecklistOfflineAndFindItUnderSavedWirs() throws Exception {
        JSONObject w = newWir("CP1", "PRE");
        command("ACPTACTRFI", "2", id(w));
        HomeActivity home = signIn("gem", "pass2");
        ConstructionRFIListActivity list = wirList(home);
        tapWir(list, w);
        pickItem("Close WIR");
        ConstructionCheckListActivity checklist = AppDriver.next(ConstructionCheckListActivity.class);
        RecyclerView items = (RecyclerView) checklist.findViewById(R.id.activity_check_list);
        ((EditText) row(items, "Cover block size").findViewById(R.id.chklist_ques_free_text)).setText("35");
        AppDriver.click(checklist, R.id.btn_save);
        assertEquals("RFI Saved", message());
        okAlert();
        assertEquals("RFI Saved", message());
        okAlert();
        assertTrue(checklist.isFinishing());

        projectMenu(home, "IR List");
        pickItem("Construction Activity - WIR");
        AppDriver.waitUntil("the WIR choices", () -> hasItem("View Saved WIR"));
        pickItem("View Saved WIR");
        OfflineRFIActivity saved = AppDriver.next(OfflineRFIActivity.class);
        assertEquals("Showing 1 results", ((TextView) saved.findViewById(R.id.lbl_offline_title)).getText().toString());
        RecyclerView rows = (RecyclerView) saved.findViewById(R.id.offline_rfi_list);
        row(rows, "WIR : " + w.getString("WIR")).performClick();
        pickItem("Close WIR");
        ConstructionCheckListActivity again = AppDriver.next(ConstructionCheckListActivity.class);
        RecyclerView reopened = (RecyclerView) again.findViewById(R.id.activity_check_list);
        assertEquals("35", ((EditText) row(reopened, "Cover block size").findViewById(R.id.chklist_ques_free_text)).getText().toString());
    }

    @Test
    public void readyForPostPourMovesWaitingWirToPending() throws Exception {
        JSONObject w = newWir("CP3", "DURING");
        command("ACPTACTRFI", "2", id(w));
        command("CLOSERFI", "2", id(w), "OK", items("CP3", "yes"), "CP3", "DURING");
        assertEquals("WAITING", wir(w).getString("status"));
        ConstructionRFIListActivity list = wirList("contractor", "pass1");
        tapWir(list, w);
        pickItem("WIR - Ready for POST Pour Checking");
        assertEquals("Are you sure ?", message());
        AppDriver.alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.waitUntil("the WIR to be pending", () -> wir(w).getString("status").equals("PENDING"));
        AppDriver.waitUntil("the row to show it", () -> texts(row((RecyclerView) list.findViewById(R.id.rfi_list_recycle_view),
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
                + " to 'Ready for Post Pour Check'", message());
    }

    @Test
    public void rejectWirNeedsAReason() throws Exception {
        JSONObject w = newWir("CP1", "PRE");
        command("ACPTACTRFI", "2", id(w));
        ConstructionRFIListActivity list = wirList("gem", "pass2");
        tapWir(list, w);
        pickItem("Reject WIR");
        ConstructionActivityRejectionActivity reject = AppDriver.next(ConstructionActivityRejectionActivity.class);
        AppDriver.click(reject, R.id.btn_submit_rejection);
        assertEquals("Please select the reason for rejecting RFI before submitting", message());
        AppDriver.click(reject, R.id.btn_rejection_reason);
        pickItem("Work Not Ready");
        AppDriver.type(reject, R.id.txt_engg_remarks, "Shuttering incomplete");
        AppDriver.click(reject, R.id.btn_submit_rejection);
        AppDriver.waitUntil("the rejected alert", () -> "The WIR has been successfully rejected".equals(message()));
        okAlert();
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
        pickItem("Block WIR (Stop Work)");
        AppDriver.alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter a reason for blocking RFI before submitting", message());
        okAlert();

        tapWir(list, w);
        pickItem("Block WIR (Stop Work)");
        submitReason("Unsafe scaffolding");
        AppDriver.waitUntil("the blocked alert", () -> message() != null && message().startsWith("The WIR has been successfully blocked."));
        okAlert();
        assertEquals(1, wir(w).getInt("rfi_is_blocked"));
        assertEquals("Unsafe scaffolding", wir(w).getString("rfi_blocked_reason"));

        tapWir(list, w);
        pickItem("Unblock WIR");
        submitReason("Scaffolding fixed");
        AppDriver.waitUntil("the unblocked alert", () -> "The WIR has been successfully unblocked.".equals(message()));
        okAlert();
        assertEquals(0, wir(w).getInt("rfi_is_blocked"));
        assertEquals("Scaffolding fixed", wir(w).getString("rfi_unblock_reason"));
        tapWir(list, w);
        assertTrue(hasItem("Accept WIR for PRE POUR Checking"));
    }

    @Test
    public void viewEarlierStageChecklist() throws Exception {
        JSONObject w = newWir("CP1", "PRE");
        command("ACPTACTRFI", "2", id(w));
        command("CLOSERFI", "2", id(w), "OK", items("CP1", "yes"), "CP1", "PRE");
        command("ACPTACTRFI", "2", id(w));
        ConstructionRFIListActivity list = wirList("gem", "pass2");
        tapWir(list, w);
        pickItem("View DURING-Checklist");
        assertEquals("The checklist is not available", message());
        okAlert();
        tapWir(list, w);
        pickItem("View PRE-Checklist");
        ViewCheckListActivity view = AppDriver.next(ViewCheckListActivity.class);
        String shown = AppDriver.screen(view);
        assertTrue(shown, shown.contains("1) Shuttering aligned and oiled"));
        assertTrue(shown, shown.contains("Answer: yes"));
    }

    @Test
    public void recordCubeTestsAndDeleteOne() throws Exception {
        JSONObject w = newWir("CP3", "DURING");
        command("ACPTACTRFI", "2", id(w));
        ConstructionRFIListActivity list = wirList("gem", "pass2");
        tapWir(list, w);
        pickItem("Add Cube Test");
        CubeTestingActivity tests = AppDriver.next(CubeTestingActivity.class);
        RecyclerView rows = (RecyclerView) tests.findViewById(R.id.ct_list);

        addCubeTest(tests, "7", "8100", "", "C-7");
        assertEquals("Please enter the weight applied in KN", message());
        okAlert();
        addCubeTest(tests, "7", "8100", "540", "C-7");
        AppDriver.waitUntil("the cube test alert", () -> "Successfully submitted cube test".equals(message()));
        okAlert();
        addCubeTest(tests, "28", "8150", "610.5", "C-28");
        AppDriver.waitUntil("the second cube test", () -> AppDriver.portal().request(321, "user_id", "2", "project_id", "101",
                "last_index", "0").toString().contains("C-28"));
        assertEquals(2, rows.getAdapter().getItemCount());
        JSONArray stored = wir(w).getJSONArray("cube_tests");
        assertEquals("7 540.0 C-7", stored.getJSONObject(0).getInt("ct_days") + " " + stored.getJSONObject(0).getDouble("ct_load")
                + " " + stored.getJSONObject(0).getString("ct_cube_id"));

        row(rows, "No. Of Days : 7").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickItem("Delete");
        AppDriver.alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertNotNull(row(rows, "No. Of Days : 28"));
    }

    @Test
    public void notOkItemGoesInWithTheEngineersPhoto() throws Exception {
        JSONObject w = newWir("CP1", "PRE");
        command("ACPTACTRFI", "2", id(w));
        ConstructionRFIListActivity list = wirList("gem", "pass2");
        tapWir(list, w);
        pickItem("Close WIR");
        ConstructionCheckListActivity checklist = AppDriver.next(ConstructionCheckListActivity.class);
        RecyclerView items = (RecyclerView) checklist.findViewById(R.id.activity_check_list);
        ((EditText) row(items, "Cover block size").findViewById(R.id.chklist_ques_free_text)).setText("40");
        ((CompoundButton) row(items, "Shuttering aligned").findViewById(R.id.chklist_yes_no)).setChecked(true);
        CompoundButton reinforcement = (CompoundButton) row(items, "Reinforcement as per drawing").findViewById(R.id.chklist_yes_no);
        reinforcement.setChecked(true);
        reinforcement.setChecked(false);
        AppDriver.click(checklist, R.id.btn_submit);
        assertEquals("Please attach a photograph for items which you have marked as NOT-OK", message());
        okAlert();

        attachPhoto(checklist, items, "Reinforcement as per drawing", R.id.img_eng_image);
        AppDriver.click(checklist, R.id.btn_submit);
        AppDriver.waitUntil("the updated alert", () -> "RFI Checklist details updated".equals(message()));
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
        pickItem("Update WIR Rectifications");
        ConstructionCheckListActivity checklist = AppDriver.next(ConstructionCheckListActivity.class);
        final RecyclerView items = (RecyclerView) checklist.findViewById(R.id.activity_check_list);
        AppDriver.waitUntil("the saved checklist", () -> items.getAdapter() != null && row(items, "Shuttering aligned") != null);
        assertFalse(row(items, "Shuttering aligned").findViewById(R.id.chklist_yes_no).isEnabled());
        AppDriver.click(checklist, R.id.btn_submit);
        assertEquals("Please attach a photograph for items which you have marked as NOT-OK", message());
        okAlert();

        attachPhoto(checklist, items, "Shuttering aligned", R.id.img_cont_image);
        attachPhoto(checklist, items, "Reinforcement as per drawing", R.id.img_cont_image);
        AppDriver.click(checklist, R.id.btn_submit);
        AppDriver.waitUntil("the updated alert", () -> "RFI Checklist details updated".equals(message()));
        JSONArray saved = checklistFile(wir(w).getString("checklist_file"));
        assertEquals("engg-photo", saved.getJSONObject(1).getString("enggImageName"));
        final String photo = saved.getJSONObject(2).getString("contImageName");
        assertTrue(photo.length() > 0);
        AppDriver.waitUntil("the photo upload", () -> AppDriver.portal().uploadedFile(photo) != null);
    }

    @Test
    public void checklistTakesNumberDateTimeRecordsAndVendor() throws Exception {
        JSONObject w = newWir("Plastering", "PL1", "PRE");
        command("ACPTACTRFI", "2", id(w));
        ConstructionRFIListActivity list = wirList("gem", "pass2");
        tapWir(list, w);
        pickItem("Close WIR");
        ConstructionCheckListActivity checklist = AppDriver.next(ConstructionCheckListActivity.class);
        RecyclerView items = (RecyclerView) checklist.findViewById(R.id.activity_check_list);

        ((EditText) row(items, "Plaster thickness").findViewById(R.id.chklist_ques_free_text)).setText("12.5");
        row(items, "Curing started at").findViewById(R.id.chklist_img_datetime).performClick();
        pressPickerOk(checklist, "Datepickerdialog");
        pressPickerOk(checklist, "TimePickerDialog");

        row(items, "Wall surface defects").findViewById(R.id.chklist_img_datetime).performClick();
        pickItem("Add Records");
        Dialog defect = ShadowDialog.getLatestDialog();
        defect.findViewById(R.id.btn_add_defect).performClick();
        assertEquals("Please select a defect type before adding defect", message());
        okAlert();
        defect.findViewById(R.id.btn_defect_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chooseShown(checklist, "CRACK");
        ((EditText) defect.findViewById(R.id.txt_wall_no)).setText("W2");
        ((EditText) defect.findViewById(R.id.txt_defect_desc)).setText("Hairline crack");
        ((ViewGroup) ((ViewGroup) defect.findViewById(R.id.loc_grid_wrapper)).getChildAt(0)).getChildAt(2).performClick();
        ((CompoundButton) defect.findViewById(R.id.rb_major)).setChecked(true);
        defect.findViewById(R.id.btn_add_defect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Added Records : 1", ((EditText) row(items, "Wall surface defects").findViewById(R.id.chklist_ques_free_text)).getText().toString());

        row(items, "Cover to reinforcement").findViewById(R.id.chklist_img_datetime).performClick();
        pickItem("Add Records");
        Dialog pair = ShadowDialog.getLatestDialog();
        ((EditText) pair.findViewById(R.id.txt_value_1)).setText("3");
        ((EditText) pair.findViewById(R.id.txt_value_2)).setText("40");
        pair.findViewById(R.id.btn_add_values).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        row(items, "Ready-mix supplier").findViewById(R.id.chklist_img_datetime).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chooseShown(checklist, "City Concrete");

        AppDriver.click(checklist, R.id.btn_submit);
        AppDriver.waitUntil("the closed alert", () -> "This RFI is now closed for PRE Pour checks.".equals(message()));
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
        shadowOf(Looper.getMainLooper()).idle();
        android.app.DialogFragment picker = (android.app.DialogFragment) screen.getFragmentManager().findFragmentByTag(tag);
        assertNotNull("no " + tag, picker);
        int ok = screen.getResources().getIdentifier("mdtp_ok", "id", screen.getPackageName());
        picker.getDialog().findViewById(ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Attach Photo on a checklist row's image, playing the camera app and saving the editor. */
    private static void attachPhoto(ConstructionCheckListActivity screen, RecyclerView items, String question, int image) throws Exception {
        row(items, question).findViewById(image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickItem("Attach Photo");
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment editor = screen.getSupportFragmentManager().findFragmentById(R.id.photo_capture_fragment);
        editor.getView().findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
        JSONArray checks = new JSONObject(new String(get("files/101_struct.json"), StandardCharsets.UTF_8)).getJSONArray("checkLists");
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
        return new JSONArray(new String(get("files/checklists/" + name), StandardCharsets.UTF_8));
    }

    private static byte[] get(String path) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:"
                + System.getProperty("app_port") + "/portal/yii/api/" + path).openConnection();
        try (java.io.InputStream in = c.getInputStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0)
                out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    private static ConstructionRFIListActivity wirList(String user, String password) {
        return wirList(signIn(user, password));
    }

    /** Project menu, IR List, WIR, View All WIR: the list with its first page. */
    private static ConstructionRFIListActivity wirList(HomeActivity home) {
        projectMenu(home, "IR List");
        pickItem("Construction Activity - WIR");
        AppDriver.waitUntil("the WIR choices", () -> hasItem("View All WIR"));
        pickItem("View All WIR");
        ConstructionRFIListActivity list = AppDriver.next(ConstructionRFIListActivity.class);
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.rfi_list_recycle_view);
        AppDriver.waitUntil("the WIR rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return list;
    }

    private static void tapWir(Activity list, JSONObject created) throws Exception {
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.rfi_list_recycle_view);
        View row = row(rows, "WIR : " + created.getString("WIR"));
        assertNotNull("no row for " + created.getString("WIR"), row);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean hasItem(String label) {
        AlertDialog dialog = AppDriver.alert();
        if (dialog == null || !dialog.isShowing() || dialog.getListView() == null)
            return false;
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++)
            if (label.equals(String.valueOf(dialog.getListView().getAdapter().getItem(i))))
                return true;
        return false;
    }

    private static void okAlert() {
        AppDriver.alert().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the reason into the latest block/unblock box and submits it. */
    private static void submitReason(String reason) {
        AlertDialog box = AppDriver.alert();
        EditText text = findEdit(box.getWindow().getDecorView());
        text.setText(reason);
        box.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText findEdit(View view) {
        if (view instanceof EditText)
            return (EditText) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Opens the add dialog, fills it and taps Add. */
    private static void addCubeTest(CubeTestingActivity screen, String days, String weight, String load, String cubeId) {
        AppDriver.click(screen, R.id.btn_add_ct);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt_days)).setText(days);
        ((EditText) dialog.findViewById(R.id.txt_weight)).setText(weight);
        ((EditText) dialog.findViewById(R.id.txt_load)).setText(load);
        ((EditText) dialog.findViewById(R.id.txt_cube_id)).setText(cubeId);
        dialog.findViewById(R.id.btn_add_test).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HomeActivity signIn(String user, String password) {
        LoginActivity login = AppDriver.launch(LoginActivity.class);
        AppDriver.type(login, R.id.txt_username, user);
        AppDriver.type(login, R.id.txt_password, password);
        AppDriver.click(login, R.id.btn_login);
        HomeActivity home = AppDriver.next(HomeActivity.class);
        final RecyclerView projects = (RecyclerView) home.findViewById(R.id.project_list);
        AppDriver.waitUntil("the project list", () -> projects.getAdapter() != null && projects.getAdapter().getItemCount() > 0
                && row(projects, "Riverside Towers") != null);
        return home;
    }

    /** Taps Riverside Towers and picks an entry of its menu. */
    private static void projectMenu(HomeActivity home, String option) {
        RecyclerView projects = (RecyclerView) home.findViewById(R.id.project_list);
        row(projects, "Riverside Towers").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.choose(home, option);
    }

    /** The laid-out row of a list that shows the text, or null. */
    private static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text))
                return list.getChildAt(i);
        return null;
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /** Picks an entry of the item list of the latest alert dialog. */
    private static void pickItem(String label) {
        AlertDialog dialog = AppDriver.alert();
        assertNotNull("no dialog for " + label, dialog);
        ListView items = dialog.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                shadowOf(dialog).clickOnItem(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no item " + label + " in " + shadowOf(dialog).getItems().length + " items");
    }

    /** Picks the row of an option list (DialogPlus) that shows the text. */
    private static void chooseShown(Activity screen, String label) {
        ListView list = findList(screen.getWindow().getDecorView(), label);
        assertNotNull("no option " + label + " on " + AppDriver.screen(screen), list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            if (texts(v).contains(label)) {
                list.performItemClick(v, i, list.getAdapter().getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
    }

    private static ListView findList(View view, String label) {
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++)
                if (texts(list.getAdapter().getView(i, null, list)).contains(label))
                    return list;
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i), label);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The message of the latest alert dialog, or null. */
    private static String message() {
        AlertDialog dialog = AppDriver.alert();
        return dialog == null || shadowOf(dialog).getMessage() == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /** The newest WIR of Riverside Towers as the portal lists it. */
    private static JSONObject latestWir() throws Exception {
        return AppDriver.portal().request(321, "user_id", "1", "project_id", "101", "last_index", "0")
                .getJSONArray("requests").getJSONObject(0);
    }
}
