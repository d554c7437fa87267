package com.evlavio.qc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavio.qc.data.ProjectPermissions;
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

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 30–35: non-conformance reports, raised by the GEM QC engineer and answered by the contractor QC engineer. */
@RunWith(RobolectricTestRunner.class)
public class NcrJobsTest {

    @Test
    public void raiseNcrWithPhotoFromTheProjectMenu() throws Exception {
        HomeActivity home = signIn("gem", "pass2");
        openProjectMenu(home, "Riverside Towers");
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
        assertEquals("Please select at least Location Level 1 before submitting NCR", alertMessage());

        AppDriver.click(raise, R.id.img_ncr_1);
        chooseItem("Attach Photo");
        takePhoto(raise);
        AppDriver.click(raise, R.id.btn_save);

        AppDriver.click(raise, R.id.btn_select_level_1);
        chooseShown(raise, "Tower A");
        AppDriver.click(raise, R.id.btn_ncr_target_date);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2031, 0, 5);
        clickButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("5-1-2031", text(raise, R.id.btn_ncr_target_date));
        AppDriver.click(raise, R.id.btn_ncr_submit);

        AppDriver.waitUntil("the raised alert", () -> alertMessage().startsWith("Raised NCR "));
        String seq = alertMessage().substring("Raised NCR ".length());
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
        HomeActivity home = signIn("gem", "pass2");
        openProjectMenu(home, "Riverside Towers");
        AppDriver.choose(home, "IR List");
        chooseItem("Construction Activity - WIR");
        AppDriver.waitUntil("the WIR list choice", () -> Arrays.asList(
                shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getItems()).contains("View All WIR"));
        chooseItem("View All WIR");
        ConstructionRFIListActivity wirs = AppDriver.next(ConstructionRFIListActivity.class);
        RecyclerView rows = (RecyclerView) wirs.findViewById(R.id.rfi_list_recycle_view);
        AppDriver.waitUntil("the WIR row", () -> rowWith(rows, "WIR : " + code) != null);
        tapRow(rows, "WIR : " + code);
        chooseItem("Raise NCR For WIR");
        RaiseNCRActivity raise = AppDriver.next(RaiseNCRActivity.class);
        assertEquals("RAISE NEW NCR  - LINKED TO WIR : " + code, text(raise, R.id.txt_ncr_title));

        AppDriver.click(raise, R.id.btn_select_ncr_for);
        AppDriver.choose(raise, "Process");
        AppDriver.click(raise, R.id.btn_select_level_1);
        chooseShown(raise, "Tower B");
        AppDriver.click(raise, R.id.btn_ncr_submit);

        AppDriver.waitUntil("the raised alert", () -> alertMessage().startsWith("Raised NCR "));
        JSONObject ncr = ncrByCode(alertMessage().substring("Raised NCR ".length()));
        assertEquals(code, ncr.getString("linked_WIR"));
        assertEquals(wir.getString("request_id"), ncr.getString("linked_request_id"));
        assertEquals(1, ncr.getInt("ncr_issued_to"));
    }

    @Test
    public void browseNcrsAndViewTheRaisedOne() throws Exception {
        String seq = newNcr("Shuttering not oiled");
        HomeActivity home = signIn("contractor", "pass1");
        NCRBaseStatusActivity status = openNcr(home, seq);
        assertEquals("NCR " + seq, text(status, R.id.txt_ncr_title));
        assertEquals("N/A", text(status, R.id.btn_ncr_target_date));
        // Only who may raise observations may change the target date.
        assertFalse(status.findViewById(R.id.btn_ncr_target_date).isEnabled());

        AppDriver.click(status, R.id.img_ncr_raised);
        RaiseNCRActivity view = AppDriver.next(RaiseNCRActivity.class);
        assertEquals("NCR : " + seq, text(view, R.id.txt_ncr_title));
        assertEquals("Shuttering not oiled", text(view, R.id.et_ncr_description));
        assertEquals("Tower B", text(view, R.id.et_level_1));
        assertFalse(view.findViewById(R.id.et_ncr_description).isEnabled());
        assertEquals(View.GONE, view.findViewById(R.id.btn_ncr_submit).getVisibility());
    }

    @Test
    public void changeTheTargetDate() throws Exception {
        String seq = newNcr("Cover blocks missing");
        HomeActivity home = signIn("gem", "pass2");
        NCRBaseStatusActivity status = openNcr(home, seq);
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, 10);
        String picked = date.get(Calendar.DAY_OF_MONTH) + "-" + (date.get(Calendar.MONTH) + 1) + "-" + date.get(Calendar.YEAR);
        // Saying no at the last question sends nothing.
        pickTargetDate(status, date);
        assertEquals("Are you sure you wish to change the NCR Target Date to " + picked + " ?", alertMessage());
        clickButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("N/A", text(status, R.id.btn_ncr_target_date));
        assertEquals("", ncrByCode(seq).getString("ncr_target_date"));

        pickTargetDate(status, date);
        clickButton(DialogInterface.BUTTON_POSITIVE);
        AppDriver.waitUntil("the update alert", () -> alertMessage().equals("NCR Target Date updated successfully."));
        assertEquals(picked, text(status, R.id.btn_ncr_target_date));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(date.getTime()),
                ncrByCode(seq).getString("ncr_target_date"));
    }

    @Test
    public void recommendationsAreKeyedInRejectedKeyedInAgainAndApproved() throws Exception {
        String seq = newNcr("Wrong bar spacing");
        HomeActivity home = signIn("contractor", "pass1");
        NCRRecommendCorrections keyIn = openStage(home, seq, R.id.img_recommend_contractor, NCRRecommendCorrections.class);
        AppDriver.click(keyIn, R.id.btn_ncr_submit);
        assertEquals("Please enter atleast one recommendation before submitting request", alertMessage());
        AppDriver.type(keyIn, R.id.et_ncr_reccomendation_2, "Rebar to be re-spaced");
        AppDriver.click(keyIn, R.id.img_ncr_cont_image);
        chooseItem("Attach Photo");
        takePhoto(keyIn);
        AppDriver.click(keyIn, R.id.btn_save);
        submitAndConfirm(keyIn, R.id.btn_ncr_submit);
        assertEquals(1, ncrByCode(seq).getInt("ncr_current_stage"));
        assertEquals("|Rebar to be re-spaced||", ncrByCode(seq).getString("ncr_corrections_recommended"));
        AppDriver.waitUntil("the contractor photo", () -> attachments(seq).contains("RECOMMEND_CONTRACTOR"));

        home = switchUser(home, "gem", "pass2");
        NCRRecommendCorrections review = openStage(home, seq, R.id.img_recommend_qc, NCRRecommendCorrections.class);
        assertEquals("Rebar to be re-spaced", text(review, R.id.et_ncr_reccomendation_2));
        AppDriver.click(review, R.id.btn_recommendation_reject);
        assertEquals("Please enter remarks / reason for rejecting the recommendations.", alertMessage());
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
        assertEquals("Recommendations Approved by : Gita Rao", text(status, R.id.lbl_approver_title));
        assertEquals("|Rebar to be re-spaced at 150 mm||", text(status, R.id.lbl_contractor_input));
    }

    @Test
    public void implementationsAreKeyedInAndApproved() throws Exception {
        String seq = newNcr("Plaster cracks");
        String id = ncrByCode(seq).getString("ncr_id");
        AppDriver.portal().command("UPDTNCR", "1", "101", id, "1", "Hack and re-plaster|||");
        AppDriver.portal().command("UPDTNCR", "2", "101", id, "2", "", "1");

        HomeActivity home = signIn("contractor", "pass1");
        NCRImplementations keyIn = openStage(home, seq, R.id.img_implement_contractor, NCRImplementations.class);
        AppDriver.type(keyIn, R.id.et_ncr_reccomendation_1, "Re-plastered grid 4-6");
        submitAndConfirm(keyIn, R.id.btn_ncr_submit);
        assertEquals("Re-plastered grid 4-6|||", ncrByCode(seq).getString("ncr_corrections_implemented"));

        home = switchUser(home, "gem", "pass2");
        NCRImplementations review = openStage(home, seq, R.id.img_implement_qc, NCRImplementations.class);
        AppDriver.click(review, R.id.btn_recommendation_reject);
        assertEquals("Please enter remarks / reason for rejecting the implementations.", alertMessage());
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

        HomeActivity home = signIn("contractor", "pass1");
        NCRCorrectiveActions keyIn = openStage(home, seq, R.id.img_actions_contractor, NCRCorrectiveActions.class);
        AppDriver.click(keyIn, R.id.btn_ncr_submit);
        assertEquals("Please enter atleast one recommendation before submitting request", alertMessage());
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
        assertEquals("Corrective Actions Approved by : Gita Rao", text(status, R.id.lbl_approver_title));
        assertEquals("Closed", text(status, R.id.lbl_approve_comments));
    }

    // ---- helpers ----

    private static void pickTargetDate(NCRBaseStatusActivity status, Calendar date) {
        AppDriver.click(status, R.id.btn_ncr_target_date);
        clickButton(DialogInterface.BUTTON_POSITIVE);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        clickButton(DialogInterface.BUTTON_POSITIVE);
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
        openProjectMenu(home, "Riverside Towers");
        AppDriver.choose(home, "NCR List");
        NCRListActivity list = AppDriver.next(NCRListActivity.class);
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.ncr_list);
        if (closed) {
            ViewGroup tabs = (ViewGroup) list.findViewById(R.id.ncr_list_tabbar);
            for (int i = 0; i < tabs.getChildCount(); i++)
                if (texts(tabs.getChildAt(i)).startsWith("CLOSED")) tabs.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        final String row = "NCR : " + seq + "  (";
        AppDriver.waitUntil("the NCR in the list", () -> rowWith(rows, row) != null);
        tapRow(rows, row);
        NCRBaseStatusActivity status = AppDriver.next(NCRBaseStatusActivity.class);
        AppDriver.waitUntil("the NCR details", () -> !ShadowDialog.getLatestDialog().isShowing());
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
        AppDriver.waitUntil("the success alert", () -> alertMessage().equals("Submitted your request successfully"));
        clickButton(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(screen.isFinishing());
    }

    /** Signs out from Home (menu, confirm) and signs in as another user. */
    private static HomeActivity switchUser(HomeActivity home, String user, String password) {
        shadowOf(home).clickMenuItem(R.id.menu_logout);
        clickButton(DialogInterface.BUTTON_POSITIVE);
        AppDriver.next(SplashscreenActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        LoginActivity login = AppDriver.next(LoginActivity.class);
        AppDriver.type(login, R.id.txt_username, user);
        AppDriver.type(login, R.id.txt_password, password);
        AppDriver.click(login, R.id.btn_login);
        return AppDriver.next(HomeActivity.class);
    }

    private static void clickButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String attachments(String seq) throws Exception {
        return AppDriver.portal().request(4502, "module", "NCR", "linked_id", ncrByCode(seq).getString("ncr_id")).toString();
    }

    private static HomeActivity signIn(String user, String password) {
        LoginActivity login = AppDriver.launch(LoginActivity.class);
        AppDriver.type(login, R.id.txt_username, user);
        AppDriver.type(login, R.id.txt_password, password);
        AppDriver.click(login, R.id.btn_login);
        return AppDriver.next(HomeActivity.class);
    }

    /** Taps the project's row once its permissions (313) are stored. */
    private static void openProjectMenu(HomeActivity home, String project) {
        final RecyclerView list = (RecyclerView) home.findViewById(R.id.project_list);
        AppDriver.waitUntil("projects and permissions", () -> list.getAdapter() != null
                && list.getAdapter().getItemCount() > 0
                && Realm.getDefaultInstance().where(ProjectPermissions.class).findAll().size() > 0);
        tapRow(list, project);
    }

    /** Taps the first row of the list whose texts contain the given text. */
    private static void tapRow(RecyclerView list, String text) {
        RecyclerView.ViewHolder row = rowWith(list, text);
        assertNotNull("no row with " + text, row);
        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Binds each row of the list as the list would and returns the first whose texts contain the given text. */
    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder rowWith(RecyclerView list, String text) {
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (texts(holder.itemView).contains(text)) return holder;
        }
        return null;
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /** Picks the entry of the screen's option list (DialogPlus) whose row shows the text. */
    private static void chooseShown(Activity screen, String text) {
        ListView list = listShowing(screen.getWindow().getDecorView(), text);
        assertNotNull("no option list with " + text + " on " + AppDriver.screen(screen), list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
    }

    private static ListView listShowing(View view, String text) {
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++)
                if (texts(list.getAdapter().getView(i, null, list)).contains(text)) return list;
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listShowing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Picks an entry of the item list the latest alert dialog shows. */
    private static void chooseItem(String item) {
        ShadowAlertDialog dialog = shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog());
        CharSequence[] items = dialog.getItems();
        for (int i = 0; i < items.length; i++) {
            if (item.contentEquals(items[i])) {
                dialog.clickOnItem(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no item " + item + " in " + Arrays.toString(items));
    }

    /** Plays the camera app: writes a JPEG where the capture intent asks and returns RESULT_OK. */
    private static void takePhoto(Activity screen) throws Exception {
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertNotNull("the camera was not started", request);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        Uri out = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff808080);
        FileOutputStream file = new FileOutputStream(new File(out.getPath()));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, file);
        file.close();
        // The same start is also listed among the plain ones; take it off so the next screen check sees its own.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (started != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(started.getAction()))
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadow.receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String alertMessage() {
        AlertDialog alert = AppDriver.alert();
        return alert == null ? "" : String.valueOf(shadowOf(alert).getMessage());
    }

    private static JSONObject ncrByCode(String code) throws Exception {
        JSONArray all = AppDriver.portal().request(315, "user_id", "2", "project_id", "101").getJSONArray("allncr");
        for (int i = 0; i < all.length(); i++)
            if (code.equals(all.getJSONObject(i).getString("NCR"))) return all.getJSONObject(i);
        throw new AssertionError("no NCR " + code);
    }
}
