package com.evlavio.qc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.evlavio.qc.data.ProjectPermissions;
import com.evlavio.qc.ui.activity.HomeActivity;
import com.evlavio.qc.ui.activity.LoginActivity;
import com.evlavio.qc.ui.activity.observation.QualityObservationList;
import com.evlavio.qc.ui.activity.observation.RaiseQualityObsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 26–29: raise, browse and view, attend, re-open or close quality observations. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        assertEquals("New Observation Raised Successfully. QOR : RST/QOR/0001", alertMessage());

        JSONObject obs = observation("2", "RST/QOR/0001");
        assertEquals("SAFETY", obs.getString("obs_type"));
        assertEquals("Workmanship", obs.getString("obs_defect_type"));
        String photo = obs.getString("obs_photo1").split("\\|")[0];
        assertNotNull(AppDriver.portal().uploadedFile(photo));
        AppDriver.waitUntil("the photo record", () -> attachments(obs.getString("obs_id")).length() == 1);
        assertEquals("QC", attachments(obs.getString("obs_id")).getJSONObject(0).getString("attachment_meta_data"));
    }

    // ---- helpers ----

    /** Signs in, waits for the projects and their permissions, opens the first project's menu and picks an entry. */
    private static <T extends Activity> T openFromProjectMenu(String user, String password, String option, Class<T> screen) {
        LoginActivity login = AppDriver.launch(LoginActivity.class);
        AppDriver.type(login, R.id.txt_username, user);
        AppDriver.type(login, R.id.txt_password, password);
        AppDriver.click(login, R.id.btn_login);
        HomeActivity home = AppDriver.next(HomeActivity.class);
        final RecyclerView projects = (RecyclerView) home.findViewById(R.id.project_list);
        AppDriver.waitUntil("the projects and their permissions", () -> projects.getChildCount() > 0
                && Realm.getDefaultInstance().where(ProjectPermissions.class).findAll().size() > 0);
        projects.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
        android.net.Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff808080);
        try (OutputStream o = new FileOutputStream(new File(out.getPath()))) {
            picture.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, o);
        }
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.click(form, R.id.btn_save);
        final AlertDialog progress = AppDriver.alert();
        AppDriver.waitUntil("the photo upload", () -> !progress.isShowing());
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
