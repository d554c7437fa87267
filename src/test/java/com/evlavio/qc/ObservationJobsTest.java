package com.evlavio.qc;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.evlavio.qc.ui.activity.observation.QualityObservationList;
import com.evlavio.qc.ui.activity.observation.RaiseQualityObsActivity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 26–29: raise, browse and view, attend, re-open or close quality observations. */
@RunWith(RobolectricTestRunner.class)
public class ObservationJobsTest {

    @Test
    public void raiseAnObservationWithAPhoto() throws Exception {
        RaiseQualityObsActivity form = openFromProjectMenu("gem", "pass2", "New Observation", RaiseQualityObsActivity.class);
        assertEquals(View.GONE, form.findViewById(R.id.btn_obs_close).getVisibility());

        AppDriver.click(form, R.id.btn_obs_submit);
        assertEquals("Please select an activity before submitting the form", AppDriver.message());

        AppDriver.click(form, R.id.btn_select_obs_activity);
        AppDriver.choose(form, "Concreting");
        AppDriver.click(form, R.id.btn_select_observation);
        AppDriver.choose(form, "Honeycombing observed");
        AppDriver.click(form, R.id.btn_obs_defect_type);
        AppDriver.choose(form, "Workmanship");
        AppDriver.type(form, R.id.txt_obs_remarks, "Grout and re-finish the face");
        takePhoto(form, R.id.img_btn_photo_1);

        AppDriver.click(form, R.id.btn_obs_submit);
        assertEquals("Please select the location level 1 before submitting the form", AppDriver.message());

        AppDriver.click(form, R.id.btn_select_level_1);
        AppDriver.choose(form, "Tower B");
        AppDriver.click(form, R.id.btn_select_level_2);
        assertEquals("Sub Structures not available. You can submit the RFI.", AppDriver.message());

        AppDriver.click(form, R.id.btn_obs_submit);
        assertEquals("Please select an observation type before submitting the request.", AppDriver.message());

        AppDriver.click(form, R.id.btn_select_obs_type);
        shadowOf(AppDriver.alert()).clickOnItem(0);
        AppDriver.click(form, R.id.btn_obs_submit);
        AppDriver.waitUntil("the raised alert", () -> AppDriver.message().startsWith("New Observation"));
        String code = AppDriver.message().substring("New Observation Raised Successfully. QOR : ".length());
        assertTrue(code.startsWith("RST/QOR/"));

        JSONObject obs = observation("2", code);
        assertEquals("SAFETY", obs.getString("obs_type"));
        assertEquals("Workmanship", obs.getString("obs_defect_type"));
        String photo = obs.getString("obs_photo1").split("\\|")[0];
        assertNotNull(AppDriver.portal().uploadedFile(photo));
        AppDriver.waitUntil("the photo record", () -> AppDriver.attachments("QOS", obs.getString("obs_id")).length() == 1);
        assertEquals("QC", AppDriver.attachments("QOS", obs.getString("obs_id")).getJSONObject(0).getString("attachment_meta_data"));
    }

    @Test
    public void browseByTabAndViewOneWithItsPhoto() throws Exception {
        JSONObject open = makeObservation("Brickwork", "Joints not filled", true);
        JSONObject fixed = makeObservation("Plastering", "Uneven finish", false);
        AppDriver.portal().command("UPDTQOBS", "1", "101", fixed.getString("obs_id"), "FIXED", "||", "Re-plastered", "");

        QualityObservationList list = openFromProjectMenu("gem", "pass2", "Observations List", QualityObservationList.class);
        AppDriver.waitUntil("the observations", () -> AppDriver.screen(list).contains(open.getString("obs_code")));
        assertTrue(AppDriver.screen(list).contains("FIXED ("));
        assertFalse(AppDriver.screen(list).contains(fixed.getString("obs_code")));

        ((ViewGroup) list.findViewById(R.id.obs_list_tabbar)).getChildAt(1).performClick();
        AppDriver.idle();
        assertTrue(AppDriver.screen(list).contains(fixed.getString("obs_code")));
        assertFalse(AppDriver.screen(list).contains(open.getString("obs_code")));

        ((ViewGroup) list.findViewById(R.id.obs_list_tabbar)).getChildAt(0).performClick();
        AppDriver.idle();
        RaiseQualityObsActivity view = openRow(list, open.getString("obs_code"), "View Details");
        assertTrue(AppDriver.screen(view).contains("QOR : " + open.getString("obs_code")));
        assertFalse(view.findViewById(R.id.et_obs_activity).isEnabled());
        final ImageView slot = (ImageView) view.findViewById(R.id.img_btn_photo_1);
        final Drawable empty = slot.getDrawable();
        // the thumbnail is fitted to the slot, so Picasso waits for the next frame's layout pass
        AppDriver.waitWhileTimePasses("the fetched photo", () -> slot.getDrawable() != empty);
    }

    @Test
    public void attendMarksItFixedWithContractorPhoto() throws Exception {
        JSONObject obs = makeObservation("Reinforcement", "Lap length insufficient", false);

        QualityObservationList list = openFromProjectMenu("contractor", "pass1", "Observations List", QualityObservationList.class);
        AppDriver.waitUntil("the observations", () -> AppDriver.screen(list).contains(obs.getString("obs_code")));
        RaiseQualityObsActivity form = openRow(list, obs.getString("obs_code"), "Attend");
        assertTrue(AppDriver.screen(form).contains("MARK OBSERVATION AS FIXED"));

        AppDriver.click(form, R.id.btn_obs_submit);
        assertEquals("Please enter the compliance which you have followed before submitting the form", AppDriver.message());

        AppDriver.type(form, R.id.txt_cont_comments, "Laps extended to 50d");
        takePhoto(form, R.id.img_btn_photo_4);
        AppDriver.click(form, R.id.btn_obs_submit);
        AppDriver.press(AlertDialog.BUTTON_POSITIVE);
        AppDriver.waitUntil("the marked alert", () -> AppDriver.message().startsWith("Observation is marked"));
        assertEquals("Observation is marked as FIXED", AppDriver.message());
        AppDriver.press(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(form.isFinishing());

        JSONObject now = observation("1", obs.getString("obs_code"));
        assertEquals("FIXED", now.getString("obs_status"));
        assertEquals("Laps extended to 50d", now.getString("obs_contractor_comment"));
        AppDriver.waitUntil("the contractor photo record", () -> AppDriver.attachments("QOS", obs.getString("obs_id")).length() == 1);
        assertEquals("CONTRACTOR", AppDriver.attachments("QOS", obs.getString("obs_id")).getJSONObject(0).getString("attachment_meta_data"));
    }

    @Test
    public void reOpenNeedsACommentAndCloseEndsIt() throws Exception {
        JSONObject first = makeObservation("Concreting", "Improper curing", false);
        JSONObject second = makeObservation("Brickwork", "Wall out of plumb", false);
        AppDriver.portal().command("UPDTQOBS", "1", "101", first.getString("obs_id"), "FIXED", "||", "Cured again", "");
        AppDriver.portal().command("UPDTQOBS", "1", "101", second.getString("obs_id"), "FIXED", "||", "Rebuilt", "");

        QualityObservationList list = openFromProjectMenu("gem", "pass2", "Observations List", QualityObservationList.class);
        ((ViewGroup) list.findViewById(R.id.obs_list_tabbar)).getChildAt(1).performClick();
        AppDriver.waitUntil("the fixed observations", () -> AppDriver.screen(list).contains(first.getString("obs_code")));
        RaiseQualityObsActivity form = openRow(list, first.getString("obs_code"), "View Details");
        assertEquals("RE-OPEN", AppDriver.text(form, R.id.btn_obs_submit));

        AppDriver.click(form, R.id.btn_obs_submit);
        AppDriver.press(AlertDialog.BUTTON_POSITIVE);
        AppDriver.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Please enter a re-open comment/remark before you submit the form", AppDriver.message());

        AppDriver.click(form, R.id.btn_obs_submit);
        AppDriver.press(AlertDialog.BUTTON_POSITIVE);
        ((EditText) AppDriver.alert().findViewById(R.id.et_reopen_remarks)).setText("Still dry in patches");
        AppDriver.press(AlertDialog.BUTTON_POSITIVE);
        AppDriver.waitUntil("the marked alert", () -> AppDriver.message().startsWith("Observation is marked"));
        assertEquals("Observation is marked as RE-OPEN", AppDriver.message());
        AppDriver.press(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(form.isFinishing());
        JSONObject reopened = observation("2", first.getString("obs_code"));
        assertEquals("RE-OPEN", reopened.getString("obs_status"));
        assertEquals("Still dry in patches", reopened.getString("obs_reopen_comments"));

        form = openRow(list, second.getString("obs_code"), "View Details");
        AppDriver.click(form, R.id.btn_obs_close);
        AppDriver.press(AlertDialog.BUTTON_POSITIVE);
        AppDriver.waitUntil("the marked alert", () -> AppDriver.message().equals("Observation is marked as CLOSED"));
        assertEquals("CLOSED", observation("2", second.getString("obs_code")).getString("obs_status"));
    }

    // ---- helpers ----

    /** Raises an observation in project 101 as the GEM engineer, with a QC photo when asked, straight at the portal. */
    private static JSONObject makeObservation(String activity, String observation, boolean withPhoto) throws Exception {
        String photo = "";
        if (withPhoto) {
            photo = "obs-" + System.nanoTime();
            Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            picture.eraseColor(0xffff8000);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            AppDriver.post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("request", "31").addFormDataPart("name", photo)
                    .addFormDataPart("file", photo + ".jpg", RequestBody.create(MediaType.parse("image/jpeg"), jpeg.toByteArray()))
                    .build());
        }
        JSONObject reply = AppDriver.portal().command("NEWQLTYOBS", "2", "101", "", "", "", activity, observation,
                photo + "||", "no", "Please rectify", "Workmanship", "QUALITY");
        if (withPhoto) {
            JSONObject record = new JSONObject().put("name", photo).put("attachment_type", "PHOTO").put("linked_module", "QOS")
                    .put("linked_id", reply.getString("obs_id")).put("fast_search_key", reply.getString("obs_code"))
                    .put("attachment_meta_data", "QC").put("user_id", "2");
            String data = Base64.getEncoder().encodeToString(new JSONArray().put(record).toString().getBytes("UTF-8"));
            AppDriver.portal().request(4503, "replace", "true", "data", data);
        }
        return reply;
    }

    /** Taps the list row showing the code and picks an entry of its options; returns the form it opens. */
    private static RaiseQualityObsActivity openRow(QualityObservationList list, String code, String option) {
        AppDriver.tapRow((RecyclerView) list.findViewById(R.id.obs_list), code);
        AppDriver.chooseItem(option);
        return AppDriver.next(RaiseQualityObsActivity.class);
    }

    /** Signs in, opens the first project's menu (Riverside Towers, 101) and picks an entry. */
    private static <T extends Activity> T openFromProjectMenu(String user, String password, String option, Class<T> screen) {
        AppDriver.choose(AppDriver.openProject(user, password, "Riverside Towers"), option);
        return AppDriver.next(screen);
    }

    /** Plays the camera app for a photo slot, saves the photo editor and waits for the upload. */
    private static void takePhoto(Activity form, int slot) throws Exception {
        AppDriver.click(form, slot);
        AppDriver.attachPhoto(form, AppDriver.jpeg(64, 48));
        final AlertDialog progress = AppDriver.alert();
        AppDriver.waitUntil("the photo upload", () -> !progress.isShowing());
    }

    private static JSONObject observation(String userId, String qor) throws Exception {
        JSONArray all = AppDriver.portal().request(314, "user_id", userId).getJSONArray("allobs");
        for (int i = 0; i < all.length(); i++)
            if (qor.equals(all.getJSONObject(i).getString("QOR")))
                return all.getJSONObject(i);
        throw new AssertionError("no observation " + qor);
    }
}
