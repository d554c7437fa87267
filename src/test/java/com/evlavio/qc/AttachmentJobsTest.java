package com.evlavio.qc;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evlavio.qc.common.Commons;
import com.evlavio.qc.ui.activity.HomeActivity;
import com.evlavio.qc.ui.activity.LoginActivity;
import com.evlavio.qc.ui.activity.materialtest.MaterialSelectorActivity;
import com.evlavio.qc.ui.activity.ncr.RaiseNCRActivity;
import com.evlavio.qc.ui.activity.rfi.NewMaterialRFIActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photo and video attachments: capture, edit, upload, fetch and view, as the forms use them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttachmentJobsTest {

    @Test
    public void mtcPhotoIsTakenDrawnOnAndUploadedWithTheMir() throws Exception {
        NewMaterialRFIActivity mir = openMirForm();
        AppDriver.click(mir, R.id.img_mtc_capture);
        chooseInAlert("Attach Photo");
        playCamera(mir, whiteJpeg(200, 150));

        View editor = mir.findViewById(R.id.photo_capture_fragment);
        assertEquals(View.VISIBLE, editor.getVisibility());
        PhotoEditorView canvas = (PhotoEditorView) editor.findViewById(R.id.photoEditorView);
        stroke(canvas.getChildAt(1));
        editor.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, editor.getVisibility());

        pickMaterial(mir, "25");
        AppDriver.type(mir, R.id.txt_vendor_name, "Acme Cements");
        AppDriver.type(mir, R.id.txt_mtc_tag, "HT-77");
        AppDriver.click(mir, R.id.btn_submit_rfi);
        AppDriver.waitUntil("the MIR reply", () -> shadowOf(AppDriver.alert()).getMessage().length() > 0);
        assertTrue(shadowOf(AppDriver.alert()).getMessage().toString().endsWith(" raised successfully."));

        AppDriver.waitUntil("the photo upload", () -> attachments("MIR", lastMirId()).length() == 1);
        JSONObject att = attachments("MIR", lastMirId()).getJSONObject(0);
        assertEquals("PHOTO", att.getString("attachment_type"));
        byte[] sent = AppDriver.portal().uploadedFile(att.getString("filename"));
        assertArrayEquals(readAll(new File(mir.getCacheDir(), "temp.jpg")), sent);
        BufferedImage stored = ImageIO.read(new ByteArrayInputStream(sent));
        int centre = stored.getRGB(stored.getWidth() / 2, stored.getHeight() / 2);
        assertTrue("stroke not in the uploaded photo: " + Integer.toHexString(centre),
                ((centre >> 16) & 0xff) > 150 && ((centre >> 8) & 0xff) < 100);
    }

    @Test
    public void ncrVideoAndPhotoAreRecordedUploadedAndLinked() throws Exception {
        HomeActivity home = openProjectMenu();
        AppDriver.choose(home, "Raise NCR");
        RaiseNCRActivity ncr = AppDriver.next(RaiseNCRActivity.class);

        // The camera was switched off: the slot says so and nothing is recorded.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        AppDriver.click(ncr, R.id.img_ncr_1);
        assertEquals("Please grant camera permissions to the app from System Settings > Apps > Site QC > Permissions",
                shadowOf(AppDriver.alert()).getMessage().toString());
        AppDriver.alert().dismiss();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        AppDriver.click(ncr, R.id.img_ncr_1);
        chooseInAlert("Attach Video");
        View recorder = ncr.findViewById(R.id.video_capture_fragment);
        assertEquals(View.VISIBLE, recorder.getVisibility());
        recorder.findViewById(R.id.capture_button).performClick();
        recorder.findViewById(R.id.capture_button).performClick();
        recorder.findViewById(R.id.video_btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, recorder.getVisibility());

        AppDriver.click(ncr, R.id.img_ncr_2);
        chooseInAlert("Attach Photo");
        playCamera(ncr, whiteJpeg(120, 90));
        ncr.findViewById(R.id.photo_capture_fragment).findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AppDriver.click(ncr, R.id.btn_select_level_1);
        chooseFirst(ncr);
        ((android.widget.RadioButton) ncr.findViewById(R.id.rb_major)).setChecked(true);
        AppDriver.type(ncr, R.id.et_ncr_description, "Honeycombing at column C4");
        AppDriver.click(ncr, R.id.btn_ncr_submit);
        AppDriver.waitUntil("the NCR reply", () -> shadowOf(AppDriver.alert()).getMessage().length() > 0);
        String reply = shadowOf(AppDriver.alert()).getMessage().toString();
        assertTrue(reply, reply.startsWith("Raised NCR "));

        final String ncrId = lastNcrId();
        AppDriver.waitUntil("both uploads", () -> attachments("NCR", ncrId).length() == 2
                && AppDriver.portal().uploadedFile(attachments("NCR", ncrId).getJSONObject(1).getString("filename")) != null
                && AppDriver.portal().uploadedFile(attachments("NCR", ncrId).getJSONObject(0).getString("filename")) != null);
        JSONArray atts = attachments("NCR", ncrId);
        JSONObject video = atts.getJSONObject(0);
        assertEquals("VIDEO", video.getString("attachment_type"));
        assertEquals("RAISE", video.getString("attachment_meta_data"));
        assertArrayEquals(readAll(new File(ncr.getCacheDir(), video.getString("filename"))),
                AppDriver.portal().uploadedFile(video.getString("filename")));
        assertEquals("PHOTO", atts.getJSONObject(1).getString("attachment_type"));
        assertArrayEquals(readAll(new File(ncr.getCacheDir(), "temp.jpg")),
                AppDriver.portal().uploadedFile(atts.getJSONObject(1).getString("filename")));
    }

    // ---- helpers ----

    private static HomeActivity openProjectMenu() {
        LoginActivity login = AppDriver.launch(LoginActivity.class);
        AppDriver.type(login, R.id.txt_username, "admin");
        AppDriver.type(login, R.id.txt_password, "pass3");
        AppDriver.click(login, R.id.btn_login);
        HomeActivity home = AppDriver.next(HomeActivity.class);
        final RecyclerView projects = (RecyclerView) home.findViewById(R.id.project_list);
        AppDriver.waitUntil("the project list", () -> projects.getAdapter() != null && projects.getAdapter().getItemCount() > 0);
        tapRow(projects, 0);
        return home;
    }

    /** Picks the first entry of the option list (DialogPlus) the screen shows. */
    private static void chooseFirst(Activity screen) {
        android.widget.ListView list = lastList(screen.getWindow().getDecorView());
        assertNotNull("no option list on " + AppDriver.screen(screen), list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static android.widget.ListView lastList(View view) {
        android.widget.ListView found = null;
        if (view instanceof android.widget.ListView && ((android.widget.ListView) view).getAdapter() != null)
            found = (android.widget.ListView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView inner = lastList(((ViewGroup) view).getChildAt(i));
                if (inner != null)
                    found = inner;
            }
        return found;
    }

    private static String lastNcrId() throws Exception {
        JSONArray ncrs = AppDriver.portal().request(315, "user_id", Commons.user.getUserId(),
                "project_id", Commons.project.getProjectId()).getJSONArray("allncr");
        return ncrs.getJSONObject(ncrs.length() - 1).getString("ncr_id");
    }

    private static NewMaterialRFIActivity openMirForm() {
        HomeActivity home = openProjectMenu();
        AppDriver.choose(home, "NEW IR");
        chooseInAlert("Incoming Material - MIR");
        return AppDriver.next(NewMaterialRFIActivity.class);
    }

    /** Picks an entry of the item list the latest alert dialog shows. */
    private static void chooseInAlert(String option) {
        android.widget.ListView items = AppDriver.alert().getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (option.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                shadowOf(AppDriver.alert()).clickOnItem(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + option + " in the alert");
    }

    private static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickMaterial(Activity form, String quantity) {
        AppDriver.click(form, R.id.btn_select_material);
        MaterialSelectorActivity selector = AppDriver.next(MaterialSelectorActivity.class);
        RecyclerView list = (RecyclerView) selector.findViewById(R.id.material_list_view);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.mat_radio_btn).performClick();
        ((EditText) row.findViewById(R.id.mat_qty)).setText(quantity);
        AppDriver.click(selector, R.id.btn_mat_selection_done);
    }

    /** Plays the camera app the picker started: writes the photo where it was asked to and returns OK. */
    private static void playCamera(Activity host, byte[] jpeg) throws IOException {
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());
        android.net.Uri out = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream o = new FileOutputStream(out.getPath())) {
            o.write(jpeg);
        }
        shadowOf(host).receiveResult(asked.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drawn across the middle of the view. */
    private static void stroke(View layer) {
        int w = layer.getWidth();
        int h = layer.getHeight();
        assertTrue("drawing layer not laid out", w > 0 && h > 0);
        long t = SystemClock.uptimeMillis();
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.1f, h / 2f, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, w * 0.5f, h / 2f, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, w * 0.9f, h / 2f, 0));
    }

    private static byte[] whiteJpeg(int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
                img.setRGB(x, y, 0xffffff);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    private static String lastMirId() throws Exception {
        JSONArray mirs = AppDriver.portal().request(3110, "user_id", Commons.user.getUserId(),
                "project_id", Commons.project.getProjectId()).getJSONArray("requests");
        return mirs.getJSONObject(mirs.length() - 1).getString("request_id");
    }

    private static JSONArray attachments(String module, String linkedId) throws Exception {
        return AppDriver.portal().request(4502, "module", module, "linked_id", linkedId).getJSONArray("attachments");
    }

    private static byte[] readAll(File f) throws IOException {
        return java.nio.file.Files.readAllBytes(f.toPath());
    }
}
