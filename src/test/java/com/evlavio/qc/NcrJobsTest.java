package com.evlavio.qc;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evlavio.qc.ui.activity.HomeActivity;
import com.evlavio.qc.ui.activity.LoginActivity;
import com.evlavio.qc.ui.activity.SplashscreenActivity;
import com.evlavio.qc.ui.activity.ncr.NCRBaseStatusActivity;
import com.evlavio.qc.ui.activity.ncr.NCRCorrectiveActions;
import com.evlavio.qc.ui.activity.ncr.NCRImplementations;
import com.evlavio.qc.ui.activity.ncr.NCRListActivity;
import com.evlavio.qc.ui.activity.ncr.NCRRecommendCorrections;
import com.evlavio.qc.ui.activity.ncr.RaiseNCRActivity;
import com.evlavio.qc.ui.activity.rfi.ConstructionRFIListActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 30–35: non-conformance reports, raised by the GEM QC engineer and answered by the contractor QC engineer. */
@RunWith(RobolectricTestRunner.class)
public class NcrJobsTest {

    @Test
    public void raiseNcrWithPhotoFromTheProjectMenu() throws Exception {
        HomeActivity home = AppDriver.openProject("gem", "pass2", "Riverside Towers");
        AppDriver.choose(home, "Raise NCR");
        RaiseNCRActivity raise = AppDriver.next(RaiseNCRActivity.class);

        AppDriver.click(raise, R.id.btn_select_ncr_for);
        AppDriver.choose(raise, "Activity");
        AppDriver.click(raise, R.id.btn_select_ncr_code);
        AppDriver.choose(raise, "Product specific defect");
        AppDriver.click(raise, R.id.btn_ncr_consequence);
        AppDriver.choose(raise, "Major Rework");
        AppDriver.type(raise, R.id.et_ncr_description, "Honeycombing on column C4");

        AppDriver.click(raise, R.id.btn_ncr_submit);
        assertEquals("Please select at least Location Level 1 before submitting NCR", AppDriver.message());

        AppDriver.click(raise, R.id.img_ncr_1);
        AppDriver.attachPhoto(raise, AppDriver.jpeg(40, 30));

        AppDriver.click(raise, R.id.btn_select_level_1);
        AppDriver.choose(raise, "Tower A");
        AppDriver.click(raise, R.id.btn_ncr_target_date);
        ((DatePickerDialog) AppDriver.dialog()).updateDate(2031, 0, 5);
        AppDriver.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("5-1-2031", AppDriver.text(raise, R.id.btn_ncr_target_date));
        AppDriver.click(raise, R.id.btn_ncr_submit);

        AppDriver.waitUntil("the raised alert", () -> AppDriver.message().startsWith("Raised NCR "));
        String seq = AppDriver.message().substring("Raised NCR ".length());
        JSONObject ncr = ncrByCode(seq);
        assertEquals("Activity", ncr.getString("ncr_for"));
        assertEquals("Tower A", ncr.getString("level_1"));
        assertEquals("2031-01-05 00:00:00", ncr.getString("ncr_target_date"));
        String photo = ncr.getString("ncr_photos");
        assertTrue(photo, photo.matches("2_\\d+\\.jpg"));
        AppDriver.waitUntil("the photo upload", () -> AppDriver.portal().uploadedFile(photo) != null);
        AppDriver.waitUntil("the photo record", () -> attachments(seq).contains("\"filename\":\"" + photo + "\""));
        assertTrue(attachments(seq).contains("\"attachment_meta_data\":\"RAISE\""));
    }

    @Test
    public void raiseNcrForAWir() throws Exception {
        JSONObject wir = AppDriver.portal().command("ACTRFI", "1", "101", "CP1", "Concreting", "Tower A", "Ground Floor",
                "Flat 101", "Slab shuttering ready", "PRE");
        String code = wir.getString("WIR");
        HomeActivity home = AppDriver.openProject("gem", "pass2", "Riverside Towers");
        AppDriver.choose(home, "IR List");
        AppDriver.chooseItem("Construction Activity - WIR");
        AppDriver.waitUntil("the WIR list choice", () -> AppDriver.hasItem("View All WIR"));
        AppDriver.chooseItem("View All WIR");
        ConstructionRFIListActivity wirs = AppDriver.next(ConstructionRFIListActivity.class);
        RecyclerView rows = (RecyclerView) wirs.findViewById(R.id.rfi_list_recycle_view);
        AppDriver.waitUntil("the WIR row", () -> AppDriver.row(rows, "WIR : " + code) != null);
        AppDriver.tapRow(rows, "WIR : " + code);
        AppDriver.chooseItem("Raise NCR For WIR");
        RaiseNCRActivity raise = AppDriver.next(RaiseNCRActivity.class);
        assertEquals("RAISE NEW NCR  - LINKED TO WIR : " + code, AppDriver.text(raise, R.id.txt_ncr_title));

        AppDriver.click(raise, R.id.btn_select_ncr_for);
        AppDriver.choose(raise, "Process");
        AppDriver.click(raise, R.id.btn_select_level_1);
        AppDriver.choose(raise, "Tower B");
        AppDriver.click(raise, R.id.btn_ncr_submit);

        AppDriver.waitUntil("the raised alert", () -> AppDriver.message().startsWith("Raised NCR "));
        JSONObject ncr = ncrByCode(AppDriver.message().substring("Raised NCR ".length()));
        assertEquals(code, ncr.getString("linked_WIR"));
        assertEquals(wir.getString("request_id"), ncr.getString("linked_request_id"));
        assertEquals(1, ncr.getInt("ncr_issued_to"));
    }

    @Test
    public void browseNcrsAndViewTheRaisedOne() throws Exception {
        String seq = newNcr("Shuttering not oiled");
        HomeActivity home = AppDriver.signIn("contractor", "pass1");
        NCRBaseStatusActivity status = openNcr(home, seq);
        assertEquals("NCR " + seq, AppDriver.text(status, R.id.txt_ncr_title));
        assertEquals("N/A", AppDriver.text(status, R.id.btn_ncr_target_date));
        // Only who may raise observations may change the target date.
        assertFalse(status.findViewById(R.id.btn_ncr_target_date).isEnabled());

        AppDriver.click(status, R.id.img_ncr_raised);
        RaiseNCRActivity view = AppDriver.next(RaiseNCRActivity.class);
        assertEquals("NCR : " + seq, AppDriver.text(view, R.id.txt_ncr_title));
        assertEquals("Shuttering not oiled", AppDriver.text(view, R.id.et_ncr_description));
        assertEquals("Tower B", AppDriver.text(view, R.id.et_level_1));
        assertFalse(view.findViewById(R.id.et_ncr_description).isEnabled());
        assertEquals(View.GONE, view.findViewById(R.id.btn_ncr_submit).getVisibility());
        // a photo slot left empty opens nothing
        AppDriver.click(view, R.id.img_ncr_4);
    }

    @Test
    public void changeTheTargetDate() throws Exception {
        String seq = newNcr("Cover blocks missing");
        HomeActivity home = AppDriver.signIn("gem", "pass2");
        NCRBaseStatusActivity status = openNcr(home, seq);
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, 10);
        String picked = date.get(Calendar.DAY_OF_MONTH) + "-" + (date.get(Calendar.MONTH) + 1) + "-" + date.get(Calendar.YEAR);
        // Saying no at the last question sends nothing.
        pickTargetDate(status, date);
        assertEquals("Are you sure you wish to change the NCR Target Date to " + picked + " ?", AppDriver.message());
        AppDriver.press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("N/A", AppDriver.text(status, R.id.btn_ncr_target_date));
        assertEquals("", ncrByCode(seq).getString("ncr_target_date"));

        pickTargetDate(status, date);
        AppDriver.press(DialogInterface.BUTTON_POSITIVE);
        AppDriver.waitUntil("the update alert", () -> AppDriver.message().equals("NCR Target Date updated successfully."));
        assertEquals(picked, AppDriver.text(status, R.id.btn_ncr_target_date));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(date.getTime()),
                ncrByCode(seq).getString("ncr_target_date"));
    }

    @Test
    public void recommendationsAreKeyedInRejectedKeyedInAgainAndApproved() throws Exception {
        String seq = newNcr("Wrong bar spacing");
        HomeActivity home = AppDriver.signIn("gem", "pass2");
        NCRRecommendCorrections early = openStage(home, seq, R.id.img_recommend_qc, NCRRecommendCorrections.class);
        assertEquals(View.GONE, early.findViewById(R.id.btn_recommendation_approve).getVisibility());
        assertEquals(View.GONE, early.findViewById(R.id.btn_recommendation_reject).getVisibility());

        home = switchUser(home, "contractor", "pass1");
        NCRRecommendCorrections keyIn = openStage(home, seq, R.id.img_recommend_contractor, NCRRecommendCorrections.class);
        AppDriver.click(keyIn, R.id.btn_ncr_submit);
        assertEquals("Please enter atleast one recommendation before submitting request", AppDriver.message());
        AppDriver.type(keyIn, R.id.et_ncr_reccomendation_2, "Rebar to be re-spaced");
        AppDriver.click(keyIn, R.id.img_ncr_cont_image);
        AppDriver.attachPhoto(keyIn, AppDriver.jpeg(40, 30));
        submitAndConfirm(keyIn, R.id.btn_ncr_submit);
        assertEquals(1, ncrByCode(seq).getInt("ncr_current_stage"));
        assertEquals("|Rebar to be re-spaced||", ncrByCode(seq).getString("ncr_corrections_recommended"));
        AppDriver.waitUntil("the contractor photo", () -> attachments(seq).contains("RECOMMEND_CONTRACTOR"));

        home = switchUser(home, "gem", "pass2");
        NCRRecommendCorrections review = openStage(home, seq, R.id.img_recommend_qc, NCRRecommendCorrections.class);
        assertEquals("Rebar to be re-spaced", AppDriver.text(review, R.id.et_ncr_reccomendation_2));
        AppDriver.click(review, R.id.btn_recommendation_reject);
        assertEquals("Please enter remarks / reason for rejecting the recommendations.", AppDriver.message());
        AppDriver.type(review, R.id.et_ncr_remarks, "Give the spacing");
        submitAndConfirm(review, R.id.btn_recommendation_reject);
        assertEquals(0, ncrByCode(seq).getInt("ncr_current_stage"));

        home = switchUser(home, "contractor", "pass1");
        keyIn = openStage(home, seq, R.id.img_recommend_contractor, NCRRecommendCorrections.class);
        AppDriver.type(keyIn, R.id.et_ncr_reccomendation_2, "Rebar to be re-spaced at 150 mm");
        submitAndConfirm(keyIn, R.id.btn_ncr_submit);

        home = switchUser(home, "gem", "pass2");
        review = openStage(home, seq, R.id.img_recommend_qc, NCRRecommendCorrections.class);
        AppDriver.type(review, R.id.et_ncr_remarks, "OK");
        submitAndConfirm(review, R.id.btn_recommendation_approve);
        assertEquals(2, ncrByCode(seq).getInt("ncr_current_stage"));

        NCRBaseStatusActivity status = openNcr(home, seq);
        AppDriver.click(status, R.id.img_recommend_qc);
        assertEquals("Recommendations Approved by : Gita Rao", AppDriver.text(status, R.id.lbl_approver_title));
        assertEquals("|Rebar to be re-spaced at 150 mm||", AppDriver.text(status, R.id.lbl_contractor_input));
    }

    @Test
    public void implementationsAreKeyedInAndApproved() throws Exception {
        String seq = newNcr("Plaster cracks");
        String id = ncrByCode(seq).getString("ncr_id");
        AppDriver.portal().command("UPDTNCR", "1", "101", id, "1", "Hack and re-plaster|||");
        AppDriver.portal().command("UPDTNCR", "2", "101", id, "2", "", "1");

        HomeActivity home = AppDriver.signIn("contractor", "pass1");
        NCRImplementations keyIn = openStage(home, seq, R.id.img_implement_contractor, NCRImplementations.class);
        AppDriver.type(keyIn, R.id.et_ncr_reccomendation_1, "Re-plastered grid 4-6");
        submitAndConfirm(keyIn, R.id.btn_ncr_submit);
        assertEquals("Re-plastered grid 4-6|||", ncrByCode(seq).getString("ncr_corrections_implemented"));

        home = switchUser(home, "gem", "pass2");
        NCRImplementations review = openStage(home, seq, R.id.img_implement_qc, NCRImplementations.class);
        AppDriver.click(review, R.id.btn_recommendation_reject);
        assertEquals("Please enter remarks / reason for rejecting the implementations.", AppDriver.message());
        submitAndConfirm(review, R.id.btn_recommendation_approve);
        JSONObject ncr = ncrByCode(seq);
        assertEquals(4, ncr.getInt("ncr_current_stage"));
        assertEquals(1, ncr.getInt("ncr_corrections_impl_approved"));
    }

    @Test
    public void correctiveActionsAreKeyedInAndApprovedClosingTheNcr() throws Exception {
        String seq = newNcr("Slab level off by 20 mm");
        String id = ncrByCode(seq).getString("ncr_id");
        AppDriver.portal().command("UPDTNCR", "1", "101", id, "1", "Grind high spots|||");
        AppDriver.portal().command("UPDTNCR", "2", "101", id, "2", "", "1");
        AppDriver.portal().command("UPDTNCR", "1", "101", id, "3", "Ground|||");
        AppDriver.portal().command("UPDTNCR", "2", "101", id, "4", "", "1");

        HomeActivity home = AppDriver.signIn("contractor", "pass1");
        NCRCorrectiveActions keyIn = openStage(home, seq, R.id.img_actions_contractor, NCRCorrectiveActions.class);
        AppDriver.click(keyIn, R.id.btn_ncr_submit);
        assertEquals("Please enter atleast one recommendation before submitting request", AppDriver.message());
        AppDriver.type(keyIn, R.id.et_ncr_reccomendation_4, "Level checks before each pour");
        submitAndConfirm(keyIn, R.id.btn_ncr_submit);

        home = switchUser(home, "gem", "pass2");
        NCRCorrectiveActions review = openStage(home, seq, R.id.img_actions_qc, NCRCorrectiveActions.class);
        AppDriver.type(review, R.id.et_ncr_remarks, "Closed");
        submitAndConfirm(review, R.id.btn_recommendation_approve);
        assertEquals(6, ncrByCode(seq).getInt("ncr_current_stage"));

        NCRBaseStatusActivity status = openNcr(home, seq, true);
        assertFalse(status.findViewById(R.id.btn_ncr_target_date).isEnabled());
        AppDriver.click(status, R.id.img_actions_qc);
        assertEquals("Corrective Actions Approved by : Gita Rao", AppDriver.text(status, R.id.lbl_approver_title));
        assertEquals("Closed", AppDriver.text(status, R.id.lbl_approve_comments));
    }

    // ---- helpers ----

    private static void pickTargetDate(NCRBaseStatusActivity status, Calendar date) {
        AppDriver.click(status, R.id.btn_ncr_target_date);
        AppDriver.press(DialogInterface.BUTTON_POSITIVE);
        DatePickerDialog picker = (DatePickerDialog) AppDriver.dialog();
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        AppDriver.press(DialogInterface.BUTTON_POSITIVE);
    }

    private static String newNcr(String description) throws Exception {
        return AppDriver.portal().command("NEWNCR", "2", "101", "Process not followed", "Process", "Minor", "Rejection",
                description, "", "", "", "", "Tower B", "", "").getString("seq_code");
    }

    private static NCRBaseStatusActivity openNcr(HomeActivity home, String seq) {
        return openNcr(home, seq, false);
    }

    /** Project menu → NCR List → (OPEN or CLOSED tab) → the NCR's row → its stage view, refreshed (1031). */
    private static NCRBaseStatusActivity openNcr(HomeActivity home, String seq, boolean closed) {
        AppDriver.choose(AppDriver.openProject(home, "Riverside Towers"), "NCR List");
        NCRListActivity list = AppDriver.next(NCRListActivity.class);
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.ncr_list);
        if (closed)
            AppDriver.tab(list, R.id.ncr_list_tabbar, "CLOSED");
        final String row = "NCR : " + seq + "  (";
        AppDriver.waitUntil("the NCR in the list", () -> AppDriver.row(rows, row) != null);
        AppDriver.tapRow(rows, row);
        NCRBaseStatusActivity status = AppDriver.next(NCRBaseStatusActivity.class);
        AppDriver.waitUntil("the NCR details", () -> !AppDriver.dialog().isShowing());
        return status;
    }

    private static <T extends Activity> T openStage(HomeActivity home, String seq, int icon, Class<T> screen) {
        NCRBaseStatusActivity status = openNcr(home, seq);
        AppDriver.click(status, icon);
        return AppDriver.next(screen);
    }

    /** Taps the button, waits for the success alert and presses its OK (the screen then finishes). */
    private static void submitAndConfirm(Activity screen, int button) {
        AppDriver.click(screen, button);
        AppDriver.waitUntil("the success alert", () -> AppDriver.message().equals("Submitted your request successfully"));
        AppDriver.press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(screen.isFinishing());
    }

    /** Signs out from Home (menu, confirm) and signs in as another user. */
    private static HomeActivity switchUser(HomeActivity home, String user, String password) {
        shadowOf(home).clickMenuItem(R.id.menu_logout);
        AppDriver.press(DialogInterface.BUTTON_POSITIVE);
        AppDriver.next(SplashscreenActivity.class);
        return AppDriver.logIn(AppDriver.afterSplash(LoginActivity.class), user, password);
    }

    private static String attachments(String seq) throws Exception {
        return AppDriver.attachments("NCR", ncrByCode(seq).getString("ncr_id")).toString();
    }

    private static JSONObject ncrByCode(String code) throws Exception {
        JSONArray all = AppDriver.portal().request(315, "user_id", "2", "project_id", "101").getJSONArray("allncr");
        for (int i = 0; i < all.length(); i++)
            if (code.equals(all.getJSONObject(i).getString("NCR"))) return all.getJSONObject(i);
        throw new AssertionError("no NCR " + code);
    }
}
