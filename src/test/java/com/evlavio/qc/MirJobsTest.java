package com.evlavio.qc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.gigamole.navigationtabstrip.NavigationTabStrip;

import com.evlavio.qc.data.DTSample;
import com.evlavio.qc.data.ProjectPermissions;
import com.evlavio.qc.ui.activity.HomeActivity;
import com.evlavio.qc.ui.activity.LoginActivity;
import com.evlavio.qc.ui.activity.materialtest.ExternalLabResultActivity;
import com.evlavio.qc.ui.activity.materialtest.MaterialSelectorActivity;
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

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Material inspection requests (jobs 6–14): raise, browse, accept, update, reject, release, samples, lab results. */
@RunWith(RobolectricTestRunner.class)
public class MirJobsTest {

    @Test
    public void raiseMirWithMtcTag() throws Exception {
        HomeActivity home = signIn("contractor", "pass1");
        NewMaterialRFIActivity form = openNewMir(home, "Riverside Towers");

        assertEquals("Please enter vendor's name before you submit", clickForToast(form, R.id.btn_submit_rfi));

        AppDriver.type(form, R.id.txt_vendor_name, "Acme Cements");
        assertEquals("Please select at least one material before you submit", clickForToast(form, R.id.btn_submit_rfi));
        AppDriver.type(form, R.id.txt_rfi_remarks, "Lot 7");
        pickMaterial(form, "Cement", "120", null);
        assertEquals("The selected material requires an MTC Certificate. Please enter the MTC TAG/Heat No.",
                clickForToast(form, R.id.btn_submit_rfi));

        AppDriver.type(form, R.id.txt_mtc_tag, "HT-991");
        AppDriver.click(form, R.id.btn_submit_rfi);
        AlertDialog done = waitForAlert("Raise MIR");
        String message = shadowOf(done).getMessage().toString();
        assertTrue(message, message.matches("MIR \\S+ raised successfully\\."));
        JSONObject stored = portalMir(message.split(" ")[1]);
        assertEquals("Cement", stored.getString("material_id"));
        assertEquals("Acme Cements", stored.getString("vendor_name_if_other"));
        assertEquals("HT-991", stored.getString("mtc_tag"));
    }

    @Test
    public void raiseOtherMirAndFindItInTheList() throws Exception {
        HomeActivity home = signIn("contractor", "pass1");
        NewMaterialRFIActivity form = openNewMir(home, "Riverside Towers");
        AppDriver.type(form, R.id.txt_vendor_name, "Bolt House");
        pickMaterial(form, "Other", "", "Anchor Bolts");
        assertEquals("Please enter the quantity of Anchor Bolts", clickForToast(form, R.id.btn_submit_rfi));
        pickMaterial(form, "Anchor Bolts", "40", null);
        AppDriver.click(form, R.id.btn_submit_rfi);
        String message = shadowOf(waitForAlert("Raise MIR")).getMessage().toString();
        String code = message.split(" ")[1];

        RFIListActivity list = openMirList(home, "Riverside Towers");
        tab(list, "Pending");
        View row = row(list, code);
        assertEquals("Anchor Bolts (40 Units)", text(row, R.id.tv_project_name));
        assertEquals("MIR NOT ACCEPTED YET", text(row, R.id.tv_project_location));
        assertTrue(AppDriver.screen(list), AppDriver.screen(list).matches("(?s).*All \\(\\d+\\).*In Progress \\(\\d+\\).*Pending \\([1-9]\\d*\\).*Closed \\(\\d+\\).*"));
    }

    @Test
    public void acceptMirUnlessAnotherEngineerTookIt() throws Exception {
        String[] taken = seedMir("Sand;30;CUM|");
        String[] mine = seedMir("Sand;45;CUM|");
        RFIListActivity list = openMirList(signIn("gem", "pass2"), "Riverside Towers");
        tab(list, "Pending");
        row(list, mine[1]);
        AppDriver.portal().command("ACPTRFI", "3", "101", taken[0]);

        tapRow(list, taken[1]);
        assertEquals("MIR has already been accepted by Ada Admin", chooseForToast(list, "Accept MIR for Inspection"));

        tapRow(list, mine[1]);
        assertEquals("You have accepted the MIR", chooseForToast(list, "Accept MIR for Inspection"));
        assertEquals("2", portalMir(mine[0]).getString("assigned_user_id"));
        tab(list, "In Progress");
        AppDriver.waitUntil("the accepted MIR", () -> "Inspected By: Gita Rao".equals(text(row(list, mine[1]), R.id.txt_rfi_accepted_by)));
    }

    @Test
    public void putMirOnHold() throws Exception {
        String[] mir = acceptedMir("Sand;12;CUM|");
        RFIListActivity list = openMirList(signIn("gem", "pass2"), "Riverside Towers");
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
        AlertDialog updated = waitForAlert("Update MIR");
        assertEquals("MIR Updated", shadowOf(updated).getMessage().toString());
        updated.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        AppDriver.waitUntil("the update screen to close", update::isFinishing);
        JSONObject stored = portalMir(mir[0]);
        assertEquals("HT-77", stored.getString("mtc_tag"));
        assertEquals("Cube results due", stored.getString("engg_remarks"));

        tab(list, "In Progress");
        AppDriver.waitUntil("the new state", () -> "ON HOLD - Waiting for lab report".equals(text(row(list, mir[1]), R.id.tv_project_location)));
    }

    @Test
    public void closeOtherMaterialMirOk() throws Exception {
        String[] mir = acceptedMir("Anchor Bolts;40;Nos;OTHR|");
        RFIListActivity list = openMirList(signIn("gem", "pass2"), "Riverside Towers");
        tapRow(list, mir[1]);
        AppDriver.choose(list, "Update MIR");
        RFIUpdateActivity update = AppDriver.next(RFIUpdateActivity.class);
        AppDriver.click(update, R.id.chk_recommend_approval);
        AppDriver.type(update, R.id.other_nature_of_inspection, "Visual and dimensional");
        AppDriver.click(update, R.id.btn_rfi_status);
        AppDriver.choose(update, "CLOSE-OK");
        AppDriver.click(update, R.id.btn_rfi_update);
        waitForAlert("Update MIR").getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertEquals("true", portalMir(mir[0]).getString("recommend_approval"));

        tab(list, "Closed");
        AppDriver.waitUntil("the closed MIR", () -> "CLOSED-OK".equals(text(row(list, mir[1]), R.id.tv_project_location)));
        tapRow(list, mir[1]);
        assertEquals("This MIR is already closed", shadowOf(AppDriver.alert()).getMessage().toString());
    }

    @Test
    public void rejectMirForAnOtherReason() throws Exception {
        String[] mir = acceptedMir("Sand;8;CUM|");
        RFIListActivity list = openMirList(signIn("gem", "pass2"), "Riverside Towers");
        tapRow(list, mir[1]);
        AppDriver.choose(list, "Reject MIR");
        RejectRFIActivity reject = AppDriver.next(RejectRFIActivity.class);
        AppDriver.click(reject, R.id.btn_submit_rejection);
        assertEquals("Please select a reason why you are rejecting this MIR", shadowOf(AppDriver.alert()).getMessage().toString());
        AppDriver.click(reject, R.id.btn_rfi_reject_reason);
        AppDriver.choose(reject, "Other");
        AppDriver.click(reject, R.id.btn_submit_rejection);
        assertEquals("Please enter the 'Other' reason why you are rejecting this MIR", shadowOf(AppDriver.alert()).getMessage().toString());

        AppDriver.type(reject, R.id.et_rejection_remarks, "Wrong grade delivered");
        AppDriver.click(reject, R.id.btn_submit_rejection);
        AppDriver.waitUntil("the rejection", () -> "MIR Rejected successfully.".equals(String.valueOf(shadowOf(AppDriver.alert()).getMessage())));
        JSONObject stored = portalMir(mir[0]);
        assertEquals("1", stored.getString("is_rejected"));
        assertEquals("Other", stored.getString("reject_reason"));
        assertEquals("Wrong grade delivered", stored.getString("reject_comment"));
    }

    @Test
    public void releaseMirUnableToAttend() throws Exception {
        String[] mir = acceptedMir("Sand;5;CUM|");
        RFIListActivity list = openMirList(signIn("gem", "pass2"), "Riverside Towers");
        tapRow(list, mir[1]);
        AppDriver.choose(list, "Unable to Attend");
        AppDriver.alert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals("2", portalMir(mir[0]).getString("assigned_user_id"));

        tapRow(list, mir[1]);
        AppDriver.choose(list, "Unable to Attend");
        ShadowToast.reset();
        AppDriver.alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Request Sent", waitForToast());
        assertTrue(list.isFinishing());
        assertEquals("0", portalMir(mir[0]).getString("status"));
        assertEquals("0", portalMir(mir[0]).getString("assigned_user_id"));
    }

    @Test
    public void recordSiteAndLabSamples() throws Exception {
        String[] mir = acceptedMir("Cement;200;Bags|");
        RFIListActivity list = openMirList(signIn("gem", "pass2"), "Riverside Towers");
        recordSample(list, mir[1], "Site Test", "Setting Time", null);
        recordSample(list, mir[1], "External Lab Test", "Compressive Strength", "City Labs");

        JSONObject tests = AppDriver.portal().request(601, "project_id", "101", "mat_name", "Cement",
                "vendor", "Acme", "testIds", "'T1','T2'").getJSONObject("tests");
        assertTrue(tests.toString(), tests.has("T1") && tests.has("T2"));
    }

    @Test
    public void viewSavedSamplesFromTheSampleScreen() throws Exception {
        String[] mir = acceptedMir("Cement;90;Bags|");
        RFIListActivity list = openMirList(signIn("gem", "pass2"), "Riverside Towers");
        recordSample(list, mir[1], "Site Test", "Setting Time", null);

        tapRow(list, mir[1]);
        AppDriver.choose(list, "Site Test");
        NewSampleActivity sample = AppDriver.next(NewSampleActivity.class);
        shadowOf(sample).clickMenuItem(R.id.menu_existing_samples);
        SavedSamplesActivity saved = AppDriver.next(SavedSamplesActivity.class);
        RecyclerView samples = (RecyclerView) saved.findViewById(R.id.sample_list);
        AppDriver.waitUntil("the samples", () -> samples.getChildCount() == 1);
        View row = samples.getChildAt(0);
        assertEquals("Cement", text(row, R.id.tv_project_name));
        assertEquals("Setting Time", text(row, R.id.tv_project_location));
        assertEquals("Site Test", text(row, R.id.tv_project_updates));
    }

    @Test
    public void enterExternalLabResultWithPhoto() throws Exception {
        String[] mir = acceptedMir("Cement;75;Bags|");
        RFIListActivity list = openMirList(signIn("gem", "pass2"), "Riverside Towers");
        recordSample(list, mir[1], "External Lab Test", "Compressive Strength", "City Labs");
        tapRow(list, mir[1]);
        AppDriver.choose(list, "Added Sample List");
        SavedSamplesActivity saved = AppDriver.next(SavedSamplesActivity.class);
        RecyclerView samples = (RecyclerView) saved.findViewById(R.id.sample_list);
        AppDriver.waitUntil("the samples", () -> samples.getChildCount() == 1);
        String sampleId = text(samples.getChildAt(0), R.id.tv_project_code);
        samples.getChildAt(0).performClick();
        AppDriver.choose(saved, "Update Sample");
        ExternalLabResultActivity result = AppDriver.next(ExternalLabResultActivity.class);

        AppDriver.click(result, R.id.img_ext_photo);
        Intent camera = shadowOf(result).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = result.getContentResolver().openOutputStream(output)) {
            out.write(jpeg());
        }
        shadowOf(result).receiveResult(camera, Activity.RESULT_OK, null);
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
        openProject(home, project);
        AppDriver.choose(home, "IR List");
        chooseItem("Incoming Material - MIR");
        RFIListActivity list = AppDriver.next(RFIListActivity.class);
        final NavigationTabStrip tabs = (NavigationTabStrip) list.findViewById(R.id.rfi_list_tabbar);
        AppDriver.waitUntil("the MIR counts", () -> tabs.getTitles().length == 4);
        return list;
    }

    /** Taps the tab whose title starts with the label; the list downloads again. */
    static void tab(RFIListActivity list, String label) {
        final NavigationTabStrip tabs = (NavigationTabStrip) list.findViewById(R.id.rfi_list_tabbar);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((TextView) tabs.getChildAt(i)).getText().toString().startsWith(label + " (")) {
                tabs.getChildAt(i).performClick();
                AppDriver.waitUntil("the tab", () -> true);
                return;
            }
        }
        throw new AssertionError("no tab " + label);
    }

    /** The list row of the MIR with this code, once shown; the list is scrolled to it. */
    static View row(Activity list, String code) {
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.rfi_list_recycle_view);
        final View[] found = new View[1];
        AppDriver.waitUntil("the row of " + code, () -> {
            for (int at = 0; found[0] == null && at < rows.getAdapter().getItemCount(); at++) {
                rows.scrollToPosition(at);
                rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
                rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
                for (int i = 0; i < rows.getChildCount(); i++)
                    if (("MIR : " + code).equals(text(rows.getChildAt(i), R.id.tv_rfi_number)))
                        found[0] = rows.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void tapRow(Activity list, String code) {
        row(list, code).performClick();
        AppDriver.waitUntil("the MIR menu", () -> true);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** From the MIR's menu: "Site Test" or "External Lab Test", its material and test, OK or the lab name. */
    static void recordSample(RFIListActivity list, String code, String kind, String test, String lab) {
        tapRow(list, code);
        AppDriver.choose(list, kind);
        NewSampleActivity sample = AppDriver.next(NewSampleActivity.class);
        AppDriver.click(sample, R.id.btn_sample_select_material);
        chooseShown(sample, "Cement");
        AppDriver.click(sample, R.id.btn_sample_select_test);
        chooseShown(sample, test);
        if (lab == null)
            ((CheckBox) sample.findViewById(R.id.chk_sample_ok_notok)).setChecked(true);
        else
            AppDriver.type(sample, R.id.et_lab_name, lab);
        AppDriver.type(sample, R.id.et_sample_remarks, "sampled at gate");
        assertEquals("Request Sent", clickForToast(sample, R.id.btn_sample_submit));
        assertTrue(sample.isFinishing());
    }

    /** Picks the row of the screen's option list (DialogPlus) that shows the text. */
    static void chooseShown(Activity screen, String shown) {
        ListView list = listShowing(screen.getWindow().getDecorView(), shown);
        if (list == null)
            throw new AssertionError("no option " + shown + " on " + AppDriver.screen(screen));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (shows(item, shown)) {
                list.performItemClick(item, i, list.getAdapter().getItemId(i));
                AppDriver.waitUntil("the choice", () -> true);
                return;
            }
        }
    }

    private static ListView listShowing(View view, String shown) {
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++)
                if (shows(list.getAdapter().getView(i, null, list), shown))
                    return list;
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listShowing(((ViewGroup) view).getChildAt(i), shown);
                if (found != null)
                    return found;
            }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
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

    /** A small real JPEG, as a camera app would write. */
    static byte[] jpeg() throws Exception {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    static HomeActivity signIn(String user, String password) {
        LoginActivity login = AppDriver.launch(LoginActivity.class);
        AppDriver.type(login, R.id.txt_username, user);
        AppDriver.type(login, R.id.txt_password, password);
        AppDriver.click(login, R.id.btn_login);
        HomeActivity home = AppDriver.next(HomeActivity.class);
        AppDriver.waitUntil("the project permissions", () -> {
            Realm realm = Realm.getDefaultInstance();
            return realm.where(ProjectPermissions.class).findAll().size() > 0;
        });
        return home;
    }

    /** Taps the project's row; its menu (DialogPlus) opens. */
    static void openProject(HomeActivity home, String name) {
        final RecyclerView projects = (RecyclerView) home.findViewById(R.id.project_list);
        AppDriver.waitUntil("the project list", () -> projects.getAdapter() != null && projects.getChildCount() > 0);
        for (int i = 0; i < projects.getChildCount(); i++) {
            View row = projects.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_project_name)).getText().toString())) {
                row.performClick();
                AppDriver.waitUntil("the project menu", () -> true);
                return;
            }
        }
        throw new AssertionError("no project " + name);
    }

    static NewMaterialRFIActivity openNewMir(HomeActivity home, String project) {
        openProject(home, project);
        AppDriver.choose(home, "NEW IR");
        chooseItem("Incoming Material - MIR");
        return AppDriver.next(NewMaterialRFIActivity.class);
    }

    /** Picks an entry of the item list the latest alert dialog shows. */
    static void chooseItem(String label) {
        AlertDialog dialog = AppDriver.alert();
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(dialog.getListView().getAdapter().getItem(i)))) {
                shadowOf(dialog).clickOnItem(i);
                AppDriver.waitUntil("the choice", () -> true);
                return;
            }
        }
        throw new AssertionError("no item " + label);
    }

    /** Opens the material selector, ticks the named row (or "Other", renamed to otherName) and enters its quantity. */
    static void pickMaterial(NewMaterialRFIActivity form, String material, String quantity, String otherName) {
        AppDriver.click(form, R.id.btn_select_material);
        MaterialSelectorActivity selector = AppDriver.next(MaterialSelectorActivity.class);
        RecyclerView list = (RecyclerView) selector.findViewById(R.id.material_list_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (material.equals(((TextView) row.findViewById(R.id.mat_name)).getText().toString())) {
                row.findViewById(R.id.mat_radio_btn).performClick();
                ((TextView) row.findViewById(R.id.mat_qty)).setText(quantity);
                if (otherName != null)
                    ((TextView) row.findViewById(R.id.mat_name)).setText(otherName);
                AppDriver.click(selector, R.id.btn_mat_selection_done);
                assertTrue(selector.isFinishing());
                return;
            }
        }
        throw new AssertionError("no material " + material);
    }

    /** Clicks the view and returns the toast that follows. */
    static String clickForToast(Activity screen, int id) {
        ShadowToast.reset();
        AppDriver.click(screen, id);
        AppDriver.waitUntil("a toast", () -> AppDriver.toast() != null);
        return AppDriver.toast();
    }

    static AlertDialog waitForAlert(final String title) {
        AppDriver.waitUntil("the alert " + title, () -> AppDriver.alert() != null && AppDriver.alert().isShowing()
                && title.equals(String.valueOf(shadowOf(AppDriver.alert()).getTitle())));
        return AppDriver.alert();
    }
}
