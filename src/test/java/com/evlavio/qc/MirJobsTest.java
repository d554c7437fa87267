package com.evlavio.qc;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.gigamole.navigationtabstrip.NavigationTabStrip;

import com.evlavio.qc.data.DTSample;
import com.evlavio.qc.ui.activity.HomeActivity;
import com.evlavio.qc.ui.activity.materialtest.ExternalLabResultActivity;
import com.evlavio.qc.ui.activity.materialtest.NewSampleActivity;
import com.evlavio.qc.ui.activity.materialtest.SavedSamplesActivity;
import com.evlavio.qc.ui.activity.rfi.NewMaterialRFIActivity;
import com.evlavio.qc.ui.activity.rfi.RFIListActivity;
import com.evlavio.qc.ui.activity.rfi.RFIUpdateActivity;
import com.evlavio.qc.ui.activity.rfi.RejectRFIActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Material inspection requests (jobs 6–14): raise, browse, accept, update, reject, release, samples, lab results. */
@RunWith(RobolectricTestRunner.class)
public class MirJobsTest {

    @Test
    public void raiseMirWithMtcTag() throws Exception {
        HomeActivity home = AppDriver.signIn("contractor", "pass1");
        NewMaterialRFIActivity form = openNewMir(home, "Riverside Towers");

        assertEquals("Please enter vendor's name before you submit", clickForToast(form, R.id.btn_submit_rfi));

        AppDriver.type(form, R.id.txt_vendor_name, "Acme Cements");
        assertEquals("Please select at least one material before you submit", clickForToast(form, R.id.btn_submit_rfi));
        AppDriver.type(form, R.id.txt_rfi_remarks, "Lot 7");
        AppDriver.pickMaterial(form, "Cement", "120", null);
        assertEquals("The selected material requires an MTC Certificate. Please enter the MTC TAG/Heat No.",
                clickForToast(form, R.id.btn_submit_rfi));

        AppDriver.type(form, R.id.txt_mtc_tag, "HT-991");
        AppDriver.click(form, R.id.btn_submit_rfi);
        waitForAlert("Raise MIR");
        String message = AppDriver.message();
        assertTrue(message, message.matches("MIR \\S+ raised successfully\\."));
        JSONObject stored = portalMir(message.split(" ")[1]);
        assertEquals("Cement", stored.getString("material_id"));
        assertEquals("Acme Cements", stored.getString("vendor_name_if_other"));
        assertEquals("HT-991", stored.getString("mtc_tag"));
    }

    @Test
    public void raiseOtherMirAndFindItInTheList() throws Exception {
        HomeActivity home = AppDriver.signIn("contractor", "pass1");
        NewMaterialRFIActivity form = openNewMir(home, "Riverside Towers");
        AppDriver.type(form, R.id.txt_vendor_name, "Bolt House");
        AppDriver.pickMaterial(form, "Other", "", "Anchor Bolts");
        assertEquals("Please enter the quantity of Anchor Bolts", clickForToast(form, R.id.btn_submit_rfi));
        AppDriver.pickMaterial(form, "Anchor Bolts", "40", null);
        AppDriver.click(form, R.id.btn_submit_rfi);
        waitForAlert("Raise MIR");
        String message = AppDriver.message();
        String code = message.split(" ")[1];

        RFIListActivity list = openMirList(home, "Riverside Towers");
        tab(list, "Pending");
        View row = row(list, code);
        assertEquals("Anchor Bolts (40 Units)", AppDriver.text(row, R.id.tv_project_name));
        assertEquals("MIR NOT ACCEPTED YET", AppDriver.text(row, R.id.tv_project_location));
        assertTrue(AppDriver.screen(list), AppDriver.screen(list).matches("(?s).*All \\(\\d+\\).*In Progress \\(\\d+\\).*Pending \\([1-9]\\d*\\).*Closed \\(\\d+\\).*"));
    }

    @Test
    public void acceptMirUnlessAnotherEngineerTookIt() throws Exception {
        String[] taken = seedMir("Sand;30;CUM|");
        String[] mine = seedMir("Sand;45;CUM|");
        RFIListActivity list = openMirList(AppDriver.signIn("gem", "pass2"), "Riverside Towers");
        tab(list, "Pending");
        row(list, mine[1]);
        AppDriver.portal().command("ACPTRFI", "3", "101", taken[0]);

        tapRow(list, taken[1]);
        assertEquals("MIR has already been accepted by Ada Admin", chooseForToast(list, "Accept MIR for Inspection"));

        tapRow(list, mine[1]);
        assertEquals("You have accepted the MIR", chooseForToast(list, "Accept MIR for Inspection"));
        assertEquals("2", portalMir(mine[0]).getString("assigned_user_id"));
        tab(list, "In Progress");
        AppDriver.waitUntil("the accepted MIR", () -> "Inspected By: Gita Rao".equals(AppDriver.text(row(list, mine[1]), R.id.txt_rfi_accepted_by)));
    }

    @Test
    public void putMirOnHold() throws Exception {
        String[] mir = acceptedMir("Sand;12;CUM|");
        RFIListActivity list = openMirList(AppDriver.signIn("gem", "pass2"), "Riverside Towers");
        tapRow(list, mir[1]);
        AppDriver.choose(list, "Update MIR");
        RFIUpdateActivity update = AppDriver.next(RFIUpdateActivity.class);
        assertEquals("Please select MIR status before proceeding", clickForToast(update, R.id.btn_rfi_update));

        AppDriver.click(update, R.id.btn_rfi_status);
        AppDriver.choose(update, "ON HOLD");
        AppDriver.click(update, R.id.btn_hold_reason);
        AppDriver.choose(update, "Waiting for lab report");
        AppDriver.type(update, R.id.txt_mtc_tag, "HT-77");
        AppDriver.type(update, R.id.txt_engg_remarks, "Cube results due");
        AppDriver.click(update, R.id.btn_rfi_update);
        waitForAlert("Update MIR");
        assertEquals("MIR Updated", AppDriver.message());
        AppDriver.press(AlertDialog.BUTTON_NEUTRAL);
        AppDriver.waitUntil("the update screen to close", update::isFinishing);
        JSONObject stored = portalMir(mir[0]);
        assertEquals("HT-77", stored.getString("mtc_tag"));
        assertEquals("Cube results due", stored.getString("engg_remarks"));

        tab(list, "In Progress");
        AppDriver.waitUntil("the new state", () -> "ON HOLD - Waiting for lab report".equals(AppDriver.text(row(list, mir[1]), R.id.tv_project_location)));
    }

    @Test
    public void closeOtherMaterialMirOk() throws Exception {
        String[] mir = acceptedMir("Anchor Bolts;40;Nos;OTHR|");
        RFIListActivity list = openMirList(AppDriver.signIn("gem", "pass2"), "Riverside Towers");
        tapRow(list, mir[1]);
        AppDriver.choose(list, "Update MIR");
        RFIUpdateActivity update = AppDriver.next(RFIUpdateActivity.class);
        AppDriver.click(update, R.id.chk_recommend_approval);
        AppDriver.type(update, R.id.other_nature_of_inspection, "Visual and dimensional");
        AppDriver.click(update, R.id.btn_rfi_status);
        AppDriver.choose(update, "CLOSE-OK");
        AppDriver.click(update, R.id.btn_rfi_update);
        waitForAlert("Update MIR");
        AppDriver.press(AlertDialog.BUTTON_NEUTRAL);
        assertEquals("true", portalMir(mir[0]).getString("recommend_approval"));

        tab(list, "Closed");
        AppDriver.waitUntil("the closed MIR", () -> "CLOSED-OK".equals(AppDriver.text(row(list, mir[1]), R.id.tv_project_location)));
        tapRow(list, mir[1]);
        assertEquals("This MIR is already closed", AppDriver.message());
    }

    @Test
    public void closeOkIsRefusedWhileASampleIsNotOk() throws Exception {
        String[] mir = acceptedMir("Cement;90;Bags|");
        RFIListActivity list = openMirList(AppDriver.signIn("gem", "pass2"), "Riverside Towers");
        recordSample(list, mir[1], "External Lab Test", "Compressive Strength", "City Labs");
        tapRow(list, mir[1]);
        AppDriver.choose(list, "Update MIR");
        RFIUpdateActivity update = AppDriver.next(RFIUpdateActivity.class);
        AppDriver.waitUntil("the test history", () -> update.findViewById(R.id.mpb).getVisibility() == View.GONE);
        AppDriver.click(update, R.id.btn_rfi_status);
        AppDriver.choose(update, "CLOSE-OK");
        AppDriver.click(update, R.id.btn_rfi_update);
        assertTrue(AppDriver.message(), AppDriver.message().startsWith("You cannot close an RFI with 'CLOSE-OK' Status"));
        assertFalse(update.isFinishing());
    }

    @Test
    public void rejectMirForAnOtherReason() throws Exception {
        String[] mir = acceptedMir("Sand;8;CUM|");
        RFIListActivity list = openMirList(AppDriver.signIn("gem", "pass2"), "Riverside Towers");
        tapRow(list, mir[1]);
        AppDriver.choose(list, "Reject MIR");
        RejectRFIActivity reject = AppDriver.next(RejectRFIActivity.class);
        AppDriver.click(reject, R.id.btn_submit_rejection);
        assertEquals("Please select a reason why you are rejecting this MIR", AppDriver.message());
        AppDriver.click(reject, R.id.btn_rfi_reject_reason);
        AppDriver.choose(reject, "Other");
        AppDriver.click(reject, R.id.btn_submit_rejection);
        assertEquals("Please enter the 'Other' reason why you are rejecting this MIR", AppDriver.message());

        AppDriver.type(reject, R.id.et_rejection_remarks, "Wrong grade delivered");
        AppDriver.click(reject, R.id.btn_submit_rejection);
        AppDriver.waitUntil("the rejection", () -> "MIR Rejected successfully.".equals(AppDriver.message()));
        JSONObject stored = portalMir(mir[0]);
        assertEquals("1", stored.getString("is_rejected"));
        assertEquals("Other", stored.getString("reject_reason"));
        assertEquals("Wrong grade delivered", stored.getString("reject_comment"));
    }

    @Test
    public void releaseMirUnableToAttend() throws Exception {
        String[] mir = acceptedMir("Sand;5;CUM|");
        RFIListActivity list = openMirList(AppDriver.signIn("gem", "pass2"), "Riverside Towers");
        tapRow(list, mir[1]);
        AppDriver.choose(list, "Unable to Attend");
        AppDriver.press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("2", portalMir(mir[0]).getString("assigned_user_id"));

        tapRow(list, mir[1]);
        AppDriver.choose(list, "Unable to Attend");
        ShadowToast.reset();
        AppDriver.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Request Sent", waitForToast());
        assertTrue(list.isFinishing());
        assertEquals("0", portalMir(mir[0]).getString("status"));
        assertEquals("0", portalMir(mir[0]).getString("assigned_user_id"));
    }

    @Test
    public void recordSiteAndLabSamples() throws Exception {
        String[] mir = acceptedMir("Cement;200;Bags|");
        RFIListActivity list = openMirList(AppDriver.signIn("gem", "pass2"), "Riverside Towers");
        recordSample(list, mir[1], "Site Test", "Setting Time", null);
        recordSample(list, mir[1], "External Lab Test", "Compressive Strength", "City Labs");

        JSONObject tests = AppDriver.portal().request(601, "project_id", "101", "mat_name", "Cement",
                "vendor", "Acme", "testIds", "'T1','T2'").getJSONObject("tests");
        assertTrue(tests.toString(), tests.has("T1") && tests.has("T2"));
    }

    @Test
    public void viewSavedSamplesFromTheSampleScreen() throws Exception {
        String[] mir = acceptedMir("Cement;90;Bags|");
        RFIListActivity list = openMirList(AppDriver.signIn("gem", "pass2"), "Riverside Towers");
        recordSample(list, mir[1], "Site Test", "Setting Time", null);

        tapRow(list, mir[1]);
        AppDriver.choose(list, "Site Test");
        NewSampleActivity sample = AppDriver.next(NewSampleActivity.class);
        assertEquals("Please select a material", clickForToast(sample, R.id.btn_sample_submit));
        shadowOf(sample).clickMenuItem(R.id.menu_existing_samples);
        SavedSamplesActivity saved = AppDriver.next(SavedSamplesActivity.class);
        RecyclerView samples = (RecyclerView) saved.findViewById(R.id.sample_list);
        AppDriver.waitUntil("the samples", () -> samples.getChildCount() == 1);
        View row = samples.getChildAt(0);
        assertEquals("Cement", AppDriver.text(row, R.id.tv_project_name));
        assertEquals("Setting Time", AppDriver.text(row, R.id.tv_project_location));
        assertEquals("Site Test", AppDriver.text(row, R.id.tv_project_updates));
    }

    @Test
    public void enterExternalLabResultWithPhoto() throws Exception {
        String[] mir = acceptedMir("Cement;75;Bags|");
        RFIListActivity list = openMirList(AppDriver.signIn("gem", "pass2"), "Riverside Towers");
        recordSample(list, mir[1], "External Lab Test", "Compressive Strength", "City Labs");
        tapRow(list, mir[1]);
        AppDriver.choose(list, "Added Sample List");
        SavedSamplesActivity saved = AppDriver.next(SavedSamplesActivity.class);
        RecyclerView samples = (RecyclerView) saved.findViewById(R.id.sample_list);
        AppDriver.waitUntil("the samples", () -> samples.getChildCount() == 1);
        String sampleId = AppDriver.text(samples.getChildAt(0), R.id.tv_project_code);
        samples.getChildAt(0).performClick();
        AppDriver.choose(saved, "Update Sample");
        ExternalLabResultActivity result = AppDriver.next(ExternalLabResultActivity.class);

        AppDriver.click(result, R.id.img_ext_photo);
        AppDriver.playCamera(result, AppDriver.jpeg(64, 48));
        AppDriver.waitUntil("the compressed photo", () -> new File(result.getCacheDir(), "temp.jpg").length() > 0);

        AppDriver.type(result, R.id.txt_ext_lab_result, "54.2 MPa");
        ((CheckBox) result.findViewById(R.id.chk_lab_res_is_ok)).setChecked(true);
        assertEquals("Request Sent", clickForToast(result, R.id.btn_ext_submit));
        String upload = sampleId.replaceAll("/", "_") + ".jpg";
        AppDriver.waitUntil("the photo upload", () -> AppDriver.portal().uploadedFile(upload) != null);
        DTSample stored = Realm.getDefaultInstance().where(DTSample.class).equalTo("sampleId", sampleId).findAll().first();
        assertEquals("54.2 MPa", stored.getLabResults());
        assertTrue(stored.isOK());
    }

    // ---- helpers ----

    /** An MIR the contractor raised on Riverside Towers, made at the portal: {request_id, MIR code}. */
    static String[] seedMir(String materials) throws Exception {
        JSONObject reply = AppDriver.portal().command("NEWRFI", "1", "101", "1/101/" + System.nanoTime(), materials,
                "Acme", "lot", "1", "HT-1");
        return new String[]{reply.getJSONArray("arrRequestIds").getString(0), reply.getJSONArray("arrMIRCodes").getString(0)};
    }

    /** An MIR the gem engineer has accepted. */
    static String[] acceptedMir(String materials) throws Exception {
        String[] mir = seedMir(materials);
        AppDriver.portal().command("ACPTRFI", "2", "101", mir[0]);
        return mir;
    }

    /** The portal's record of the MIR with this request id or code. */
    static JSONObject portalMir(String requestId) throws Exception {
        JSONArray all = AppDriver.portal().request(3110, "user_id", "2", "project_id", "101").getJSONArray("requests");
        for (int i = 0; i < all.length(); i++)
            if (requestId.equals(all.getJSONObject(i).getString("request_id")) || requestId.equals(all.getJSONObject(i).getString("MIR")))
                return all.getJSONObject(i);
        throw new AssertionError("no MIR " + requestId);
    }

    static RFIListActivity openMirList(HomeActivity home, String project) {
        AppDriver.choose(AppDriver.openProject(home, project), "IR List");
        AppDriver.chooseItem("Incoming Material - MIR");
        RFIListActivity list = AppDriver.next(RFIListActivity.class);
        final NavigationTabStrip tabs = (NavigationTabStrip) list.findViewById(R.id.rfi_list_tabbar);
        AppDriver.waitUntil("the MIR counts", () -> AppDriver.texts(tabs).contains("Closed ("));
        return list;
    }

    /** Taps the tab whose title starts with the label; the list downloads again. */
    static void tab(RFIListActivity list, String label) {
        AppDriver.tab(list, R.id.rfi_list_tabbar, label + " (");
    }

    /** The list row of the MIR with this code, once shown. */
    static View row(Activity list, String code) {
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.rfi_list_recycle_view);
        AppDriver.waitUntil("the row of " + code, () -> AppDriver.row(rows, "MIR : " + code + "\n") != null);
        return AppDriver.row(rows, "MIR : " + code + "\n");
    }

    static void tapRow(Activity list, String code) {
        AppDriver.tapRow((RecyclerView) list.findViewById(R.id.rfi_list_recycle_view), "MIR : " + code + "\n");
    }

    /** From the MIR's menu: "Site Test" or "External Lab Test", its material and test, OK or the lab name. */
    static void recordSample(RFIListActivity list, String code, String kind, String test, String lab) {
        tapRow(list, code);
        AppDriver.choose(list, kind);
        NewSampleActivity sample = AppDriver.next(NewSampleActivity.class);
        AppDriver.click(sample, R.id.btn_sample_select_material);
        AppDriver.choose(sample, "Cement");
        AppDriver.click(sample, R.id.btn_sample_select_test);
        AppDriver.choose(sample, test);
        if (lab == null)
            ((CheckBox) sample.findViewById(R.id.chk_sample_ok_notok)).setChecked(true);
        else
            AppDriver.type(sample, R.id.et_lab_name, lab);
        AppDriver.type(sample, R.id.et_sample_remarks, "sampled at gate");
        assertEquals("Request Sent", clickForToast(sample, R.id.btn_sample_submit));
        assertTrue(sample.isFinishing());
    }

    static String waitForToast() {
        AppDriver.waitUntil("a toast", () -> AppDriver.toast() != null);
        return AppDriver.toast();
    }

    static String chooseForToast(Activity screen, String option) {
        ShadowToast.reset();
        AppDriver.choose(screen, option);
        return waitForToast();
    }

    static NewMaterialRFIActivity openNewMir(HomeActivity home, String project) {
        AppDriver.choose(AppDriver.openProject(home, project), "NEW IR");
        AppDriver.chooseItem("Incoming Material - MIR");
        return AppDriver.next(NewMaterialRFIActivity.class);
    }

    /** Clicks the view and returns the toast that follows. */
    static String clickForToast(Activity screen, int id) {
        ShadowToast.reset();
        AppDriver.click(screen, id);
        return waitForToast();
    }

    /** Waits for a showing alert with that title. */
    static void waitForAlert(final String title) {
        AppDriver.waitUntil("the alert " + title, () -> AppDriver.alert() != null && AppDriver.alert().isShowing()
                && title.equals(String.valueOf(shadowOf(AppDriver.alert()).getTitle())));
    }
}
