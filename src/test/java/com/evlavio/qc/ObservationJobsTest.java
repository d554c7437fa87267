package com.evlavio.qc;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavio.qc.ui.activity.HomeActivity;
import com.evlavio.qc.ui.activity.observation.QualityObservationList;
import com.evlavio.qc.ui.activity.observation.RaiseQualityObsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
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

        AppDriver.click(form, R.id.btn_obs_submit);
        assertEquals("Please select an activity before submitting the form", alertMessage());

        AppDriver.click(form, R.id.btn_select_obs_activity);
        AppDriver.choose(form, "Concreting");
        AppDriver.click(form, R.id.btn_select_observation);
        AppDriver.choose(form, "Honeycombing observed");
        AppDriver.click(form, R.id.btn_obs_defect_type);
        AppDriver.choose(form, "Workmanship");
        AppDriver.type(form, R.id.txt_obs_remarks, "Grout and re-finish the face");
        takePhoto(form, R.id.img_btn_photo_1);

        AppDriver.click(form, R.id.btn_obs_submit);
        assertEquals("Please select an observation type before submitting the request.", alertMessage());

        AppDriver.click(form, R.id.btn_select_obs_type);
        shadowOf(AppDriver.alert()).clickOnItem(0);
        AppDriver.click(form, R.id.btn_obs_submit);
        AppDriver.waitUntil("the raised alert", () -> alertMessage().startsWith("New Observation"));
        String code = alertMessage().substring("New Observation Raised Successfully. QOR : ".length());
        assertTrue(code.startsWith("RST/QOR/"));

        JSONObject obs = observation("2", code);
        assertEquals("SAFETY", obs.getString("obs_type"));
        assertEquals("Workmanship", obs.getString("obs_defect_type"));
        String photo = obs.getString("obs_photo1").split("\\|")[0];
        assertNotNull(AppDriver.portal().uploadedFile(photo));
        AppDriver.waitUntil("the photo record", () -> attachments(obs.getString("obs_id")).length() == 1);
        assertEquals("QC", attachments(obs.getString("obs_id")).getJSONObject(0).getString("attachment_meta_data"));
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
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppDriver.screen(list).contains(fixed.getString("obs_code")));
        assertFalse(AppDriver.screen(list).contains(open.getString("obs_code")));

        ((ViewGroup) list.findViewById(R.id.obs_list_tabbar)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RaiseQualityObsActivity view = openRow(list, open.getString("obs_code"), "View Details");
        assertTrue(AppDriver.screen(view).contains("QOR : " + open.getString("obs_code")));
        assertFalse(view.findViewById(R.id.et_obs_activity).isEnabled());
        final ImageView slot = (ImageView) view.findViewById(R.id.img_btn_photo_1);
        final Drawable empty = slot.getDrawable();
        // the thumbnail is fitted to the slot, so Picasso waits for the next frame's layout pass
        AppDriver.waitUntil("the fetched photo", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return slot.getDrawable() != empty;
        });
    }

    @Test
    public void attendMarksItFixedWithContractorPhoto() throws Exception {
        JSONObject obs = makeObservation("Reinforcement", "Lap length insufficient", false);

        QualityObservationList list = openFromProjectMenu("contractor", "pass1", "Observations List", QualityObservationList.class);
        AppDriver.waitUntil("the observations", () -> AppDriver.screen(list).contains(obs.getString("obs_code")));
        RaiseQualityObsActivity form = openRow(list, obs.getString("obs_code"), "Attend");
        assertTrue(AppDriver.screen(form).contains("MARK OBSERVATION AS FIXED"));

        AppDriver.click(form, R.id.btn_obs_submit);
        assertEquals("Please enter the compliance which you have followed before submitting the form", alertMessage());

        AppDriver.type(form, R.id.txt_cont_comments, "Laps extended to 50d");
        takePhoto(form, R.id.img_btn_photo_4);
        AppDriver.click(form, R.id.btn_obs_submit);
        press(AlertDialog.BUTTON_POSITIVE);
        AppDriver.waitUntil("the marked alert", () -> alertMessage().startsWith("Observation is marked"));
        assertEquals("Observation is marked as FIXED", alertMessage());
        press(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(form.isFinishing());

        JSONObject now = observation("1", obs.getString("obs_code"));
        assertEquals("FIXED", now.getString("obs_status"));
        assertEquals("Laps extended to 50d", now.getString("obs_contractor_comment"));
        AppDriver.waitUntil("the contractor photo record", () -> attachments(obs.getString("obs_id")).length() == 1);
        assertEquals("CONTRACTOR", attachments(obs.getString("obs_id")).getJSONObject(0).getString("attachment_meta_data"));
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
        assertEquals("RE-OPEN", ((TextView) form.findViewById(R.id.btn_obs_submit)).getText().toString());

        AppDriver.click(form, R.id.btn_obs_submit);
        press(AlertDialog.BUTTON_POSITIVE);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Please enter a re-open comment/remark before you submit the form", alertMessage());

        AppDriver.click(form, R.id.btn_obs_submit);
        press(AlertDialog.BUTTON_POSITIVE);
        AlertDialog comment = AppDriver.alert();
        ((EditText) comment.findViewById(R.id.et_reopen_remarks)).setText("Still dry in patches");
        comment.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.waitUntil("the marked alert", () -> alertMessage().startsWith("Observation is marked"));
        assertEquals("Observation is marked as RE-OPEN", alertMessage());
        press(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(form.isFinishing());
        JSONObject reopened = observation("2", first.getString("obs_code"));
        assertEquals("RE-OPEN", reopened.getString("obs_status"));
        assertEquals("Still dry in patches", reopened.getString("obs_reopen_comments"));

        form = openRow(list, second.getString("obs_code"), "View Details");
        AppDriver.click(form, R.id.btn_obs_close);
        press(AlertDialog.BUTTON_POSITIVE);
        AppDriver.waitUntil("the marked alert", () -> alertMessage().equals("Observation is marked as CLOSED"));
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
            okhttp3.RequestBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                    .addFormDataPart("request", "31").addFormDataPart("name", photo)
                    .addFormDataPart("file", photo + ".jpg", okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/jpeg"), jpeg.toByteArray()))
                    .build();
            String url = "http://127.0.0.1:" + AppDriver.portal().port() + "/portal/yii/api/index.php?r=site/login";
            try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).post(body).build()).execute()) {
                assertTrue(r.isSuccessful());
            }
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
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.obs_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txt_obs_no)).getText().toString().contains(code)) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                AlertDialog options = AppDriver.alert();
                ListView items = options.getListView();
                for (int k = 0; k < items.getAdapter().getCount(); k++)
                    if (option.equals(items.getAdapter().getItem(k)))
                        shadowOf(options).clickOnItem(k);
                return AppDriver.next(RaiseQualityObsActivity.class);
            }
        }
        throw new AssertionError("no row " + code + " on " + AppDriver.screen(list));
    }

    /** Signs in, opens the first project's menu (Riverside Towers, 101) and picks an entry. */
    private static <T extends Activity> T openFromProjectMenu(String user, String password, String option, Class<T> screen) {
        HomeActivity home = AppDriver.signIn(user, password);
        AppDriver.tapRow((RecyclerView) home.findViewById(R.id.project_list), "Riverside Towers");
        AppDriver.choose(home, option);
        return AppDriver.next(screen);
    }

    /** Plays the camera app for a photo slot, saves the photo editor and waits for the upload. */
    private static void takePhoto(Activity form, int slot) throws Exception {
        AppDriver.click(form, slot);
        shadowOf(AppDriver.alert()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff808080);
        try (OutputStream o = new FileOutputStream(new File(out.getPath()))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.click(form, R.id.btn_save);
        final AlertDialog progress = AppDriver.alert();
        AppDriver.waitUntil("the photo upload", () -> !progress.isShowing());
    }

    /** Presses a button of the dialog shown last. */
    private static void press(int button) {
        AppDriver.alert().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String alertMessage() {
        AlertDialog a = AppDriver.alert();
        return a == null ? "" : String.valueOf(shadowOf(a).getMessage());
    }

    private static JSONObject observation(String userId, String qor) throws Exception {
        JSONArray all = AppDriver.portal().request(314, "user_id", userId).getJSONArray("allobs");
        for (int i = 0; i < all.length(); i++)
            if (qor.equals(all.getJSONObject(i).getString("QOR")))
                return all.getJSONObject(i);
        throw new AssertionError("no observation " + qor);
    }

    private static JSONArray attachments(String obsId) throws Exception {
        return AppDriver.portal().request(4502, "module", "QOS", "linked_id", obsId).getJSONArray("attachments");
    }
}
