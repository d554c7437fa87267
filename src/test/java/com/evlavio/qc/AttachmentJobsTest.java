package com.evlavio.qc;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.evlavio.qc.common.Commons;
import com.evlavio.qc.constant.APP_CONSTANT;
import com.evlavio.qc.ui.activity.HomeActivity;
import com.evlavio.qc.ui.activity.VideoPlayerActivity;
import com.evlavio.qc.ui.activity.ncr.RaiseNCRActivity;
import com.evlavio.qc.ui.activity.rfi.NewMaterialRFIActivity;
import com.evlavio.qc.ui.activity.rfi.RFIListActivity;
import com.evlavio.qc.ui.activity.rfi.RFIUpdateActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photo and video attachments: capture, edit, upload, fetch and view, as the forms use them. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentJobsTest {

    @Test
    public void mtcPhotoIsTakenDrawnOnAndUploadedWithTheMir() throws Exception {
        NewMaterialRFIActivity mir = openMirForm();
        AppDriver.click(mir, R.id.img_mtc_capture);
        AppDriver.chooseItem("Attach Photo");
        AppDriver.playCamera(mir, AppDriver.jpeg(200, 150));

        View editor = mir.findViewById(R.id.photo_capture_fragment);
        assertEquals(View.VISIBLE, editor.getVisibility());
        PhotoEditorView canvas = (PhotoEditorView) editor.findViewById(R.id.photoEditorView);
        stroke(canvas.getChildAt(1));
        // Storage was switched off meanwhile: saving says so and the drawing stays open.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        editor.findViewById(R.id.btn_save).performClick();
        assertEquals("Please grant storage permissions to the app from System Settings > Apps > ORL QC > Permissions",
                AppDriver.message());
        AppDriver.alert().dismiss();
        assertEquals(View.VISIBLE, editor.getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        editor.findViewById(R.id.btn_save).performClick();
        AppDriver.idle();
        assertEquals(View.GONE, editor.getVisibility());

        AppDriver.pickMaterial(mir, "Cement", "25", null);
        AppDriver.type(mir, R.id.txt_vendor_name, "Acme Cements");
        AppDriver.type(mir, R.id.txt_mtc_tag, "HT-77");
        AppDriver.click(mir, R.id.btn_submit_rfi);
        // The storage alert was dismissed; the reply is the next alert shown.
        AppDriver.waitUntil("the MIR reply", () -> AppDriver.alert().isShowing() && AppDriver.message().length() > 0);
        assertTrue(AppDriver.message().endsWith(" raised successfully."));

        AppDriver.waitUntil("the photo upload", () -> AppDriver.attachments("MIR", lastMirId()).length() == 1);
        JSONObject att = AppDriver.attachments("MIR", lastMirId()).getJSONObject(0);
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
        HomeActivity home = AppDriver.openProject("admin", "pass3", "Riverside Towers");
        AppDriver.choose(home, "Raise NCR");
        RaiseNCRActivity ncr = AppDriver.next(RaiseNCRActivity.class);

        // The camera was switched off: the slot says so and nothing is recorded.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        AppDriver.click(ncr, R.id.img_ncr_1);
        assertEquals("Please grant camera permissions to the app from System Settings > Apps > Site QC > Permissions",
                AppDriver.message());
        AppDriver.alert().dismiss();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        AppDriver.click(ncr, R.id.img_ncr_1);
        AppDriver.chooseItem("Attach Video");
        View recorder = ncr.findViewById(R.id.video_capture_fragment);
        assertEquals(View.VISIBLE, recorder.getVisibility());
        recorder.findViewById(R.id.capture_button).performClick();
        recorder.findViewById(R.id.capture_button).performClick();
        recorder.findViewById(R.id.video_btn_save).performClick();
        AppDriver.idle();
        assertEquals(View.GONE, recorder.getVisibility());

        AppDriver.click(ncr, R.id.img_ncr_2);
        AppDriver.attachPhoto(ncr, AppDriver.jpeg(120, 90));

        AppDriver.click(ncr, R.id.btn_select_level_1);
        chooseFirst(ncr);
        ((android.widget.RadioButton) ncr.findViewById(R.id.rb_major)).setChecked(true);
        AppDriver.type(ncr, R.id.et_ncr_description, "Honeycombing at column C4");
        AppDriver.click(ncr, R.id.btn_ncr_submit);
        AppDriver.waitUntil("the NCR reply", () -> AppDriver.alert().isShowing() && AppDriver.message().length() > 0);
        String reply = AppDriver.message();
        assertTrue(reply, reply.startsWith("Raised NCR "));

        final String ncrId = lastNcrId();
        AppDriver.waitUntil("both uploads", () -> AppDriver.attachments("NCR", ncrId).length() == 2
                && AppDriver.portal().uploadedFile(AppDriver.attachments("NCR", ncrId).getJSONObject(1).getString("filename")) != null
                && AppDriver.portal().uploadedFile(AppDriver.attachments("NCR", ncrId).getJSONObject(0).getString("filename")) != null);
        JSONArray atts = AppDriver.attachments("NCR", ncrId);
        JSONObject video = atts.getJSONObject(0);
        assertEquals("VIDEO", video.getString("attachment_type"));
        assertEquals("RAISE", video.getString("attachment_meta_data"));
        assertArrayEquals(readAll(new File(ncr.getCacheDir(), video.getString("filename"))),
                AppDriver.portal().uploadedFile(video.getString("filename")));
        assertEquals("PHOTO", atts.getJSONObject(1).getString("attachment_type"));
        assertArrayEquals(readAll(new File(ncr.getCacheDir(), "temp.jpg")),
                AppDriver.portal().uploadedFile(atts.getJSONObject(1).getString("filename")));
    }

    @Test
    public void mirPhotoIsFetchedOnTheUpdateScreenAndOpensInTheViewer() throws Exception {
        HomeActivity home = AppDriver.openProject("admin", "pass3", "Riverside Towers");
        String code = acceptedMirWithAttachment("PHOTO", ".jpg", AppDriver.jpeg(64, 48));
        RFIUpdateActivity update = openMirUpdate(home, code);
        final ImageView thumb = (ImageView) update.findViewById(R.id.img_mtc_capture);
        AppDriver.waitWhileTimePasses("the thumbnail", () -> bitmapWidth(thumb) == 64);

        AppDriver.click(update, R.id.img_mtc_capture);
        Dialog viewer = AppDriver.dialog();
        assertTrue(viewer.isShowing());
        final ImageView shown = AppDriver.find(viewer.getWindow().getDecorView(), ImageView.class);
        AppDriver.waitWhileTimePasses("the photo in the viewer", () -> bitmapWidth(shown) == 64);
    }

    @Test
    public void mirVideoIsFetchedAndHandedToTheVideoApp() throws Exception {
        HomeActivity home = AppDriver.openProject("admin", "pass3", "Riverside Towers");
        byte[] clip = "not really a video, but its bytes".getBytes("UTF-8");
        String code = acceptedMirWithAttachment("VIDEO", ".mp4", clip);
        RFIUpdateActivity update = openMirUpdate(home, code);
        AppDriver.waitUntil("the attachment list", () -> {
            AppDriver.click(update, R.id.img_mtc_capture);
            return shadowOf(update).peekNextStartedActivity() != null;
        });
        Intent view = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/mp4", view.getType());
        assertArrayEquals(clip, AppDriver.get(view.getData().toString()));
    }

    @Test
    public void videoPlayerPlaysPausesAndContinuesTheGivenVideo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class);
        intent.putExtra(APP_CONSTANT.VIDEO_URL, "http://127.0.0.1:" + System.getProperty("app_port") + "/QCPortal/yii/api//files/clip.mp4");
        VideoPlayerActivity player = AppDriver.start(VideoPlayerActivity.class, intent);
        VideoView video = (VideoView) player.findViewById(R.id.video_player);
        assertEquals(intent.getStringExtra(APP_CONSTANT.VIDEO_URL), shadowOf(video).getVideoURIString());
        AppDriver.click(player, R.id.play_button);
        assertTrue(video.isPlaying());
        AppDriver.click(player, R.id.play_button);
        assertFalse(video.isPlaying());
        AppDriver.click(player, R.id.play_button);
        assertTrue(video.isPlaying());
    }

    @Test
    public void videoPlayerWithoutAVideoSaysSoAndCloses() {
        VideoPlayerActivity player = AppDriver.start(VideoPlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class));
        assertEquals("The attached video cannot be played.", AppDriver.message());
        AppDriver.press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(player.isFinishing());
    }

    // ---- helpers ----

    /** An MIR of the signed-in user, accepted by them, with one attachment sent as another device would; returns its code. */
    private static String acceptedMirWithAttachment(String type, String extension, byte[] bytes) throws Exception {
        String user = Commons.user.getUserId();
        String project = Commons.project.getProjectId();
        JSONObject made = AppDriver.portal().command("NEWRFI", user, project, "g-" + System.nanoTime(),
                "Cement;10;Bags|", "Acme Cements", "", "1", "HT-9");
        String id = made.getJSONArray("arrRequestIds").getString(0);
        AppDriver.portal().command("ACPTRFI", user, project, id);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("request", "4501").addFormDataPart("name", "mir_" + id + extension)
                .addFormDataPart("attachment_type", type).addFormDataPart("linked_module", "MIR")
                .addFormDataPart("linked_id", id).addFormDataPart("fast_search_key", "")
                .addFormDataPart("attachment_meta_data", "").addFormDataPart("user_id", user)
                .addFormDataPart("replace", "true")
                .addFormDataPart("file", "capture" + extension, RequestBody.create(MediaType.parse("application/octet-stream"), bytes))
                .build();
        AppDriver.post(body);
        return made.getJSONArray("arrMIRCodes").getString(0);
    }

    private static RFIUpdateActivity openMirUpdate(HomeActivity home, String code) {
        AppDriver.choose(home, "IR List");
        AppDriver.chooseItem("Incoming Material - MIR");
        RFIListActivity list = AppDriver.next(RFIListActivity.class);
        AppDriver.tapRow(AppDriver.rows(list, R.id.rfi_list_recycle_view), code);
        AppDriver.choose(list, "Update MIR");
        return AppDriver.next(RFIUpdateActivity.class);
    }

    private static int bitmapWidth(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : -1;
    }

    /** Picks the first entry of the option list (DialogPlus) the screen shows. */
    private static void chooseFirst(Activity screen) {
        android.widget.ListView list = lastList(screen.getWindow().getDecorView());
        assertNotNull("no option list on " + AppDriver.screen(screen), list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
        AppDriver.idle();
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
        HomeActivity home = AppDriver.openProject("admin", "pass3", "Riverside Towers");
        AppDriver.choose(home, "NEW IR");
        AppDriver.chooseItem("Incoming Material - MIR");
        return AppDriver.next(NewMaterialRFIActivity.class);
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

    private static String lastMirId() throws Exception {
        JSONArray mirs = AppDriver.portal().request(3110, "user_id", Commons.user.getUserId(),
                "project_id", Commons.project.getProjectId()).getJSONArray("requests");
        return mirs.getJSONObject(mirs.length() - 1).getString("request_id");
    }

    private static byte[] readAll(File f) throws IOException {
        return java.nio.file.Files.readAllBytes(f.toPath());
    }
}
