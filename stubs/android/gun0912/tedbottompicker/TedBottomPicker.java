// Stand-in for TedBottomPicker (gun0912.tedbottompicker), written for this app: only the camera tile is provided,
// i.e. "take one photo" with the device camera app; no gallery grid, no multi-select.
package gun0912.tedbottompicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Headless support Fragment: when shown it starts the camera app (ACTION_IMAGE_CAPTURE) with
 * EXTRA_OUTPUT set to a new app file; on RESULT_OK with a non-empty file it calls
 * onImageSelected once, on the main thread, with the file:// Uri of that file, then removes
 * itself. Cancel or an empty result: no callback.
 */
public class TedBottomPicker extends Fragment {

    private static final String TAG = "TedBottomPicker";
    private static final String FRAGMENT_TAG = "gun0912.tedbottompicker.TedBottomPicker";
    private static final int REQUEST_CAPTURE = 0x7ed1;
    private static final String STATE_FILE = "gun0912.tedbottompicker.file";

    private OnImageSelectedListener onImageSelectedListener;
    private boolean cameraTile = true;
    private File captureFile;
    private boolean started;
    private boolean delivered;

    public TedBottomPicker() {
    }

    public void show(FragmentManager fragmentManager) {
        if (!cameraTile) {
            Log.w(TAG, "Only the camera tile is available; nothing to show");
            return;
        }
        try {
            fragmentManager.beginTransaction().add(this, FRAGMENT_TAG).commitNowAllowingStateLoss();
        } catch (IllegalStateException busy) {
            // Inside another transaction: add on the next pass instead.
            fragmentManager.beginTransaction().add(this, FRAGMENT_TAG).commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(STATE_FILE);
            captureFile = path == null ? null : new File(path);
            started = true;
        }
        if (!started) {
            started = true;
            startCamera();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (captureFile != null) {
            outState.putString(STATE_FILE, captureFile.getAbsolutePath());
        }
    }

    private void startCamera() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        try {
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = new File(context.getFilesDir(), "images");
            }
            captureFile = newCaptureFile(dir);
            try {
                startActivityForResult(captureIntent(Uri.fromFile(captureFile)), REQUEST_CAPTURE);
            } catch (RuntimeException exposed) {
                if (Build.VERSION.SDK_INT < 24
                        || !"android.os.FileUriExposedException".equals(exposed.getClass().getName())) {
                    throw exposed;
                }
                // file:// may not leave the app: hand the camera a FileProvider uri for a file in
                // files/images/ (the app's provider paths cover that folder) instead.
                captureFile.delete();
                captureFile = newCaptureFile(new File(context.getFilesDir(), "images"));
                Uri contentUri = FileProvider.getUriForFile(context,
                        context.getPackageName() + ".fileprovider", captureFile);
                startActivityForResult(captureIntent(contentUri), REQUEST_CAPTURE);
            }
        } catch (IOException | ActivityNotFoundException | IllegalArgumentException e) {
            Log.e(TAG, "Cannot start the camera", e);
            finish();
        }
    }

    private static Intent captureIntent(Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Own ClipData + grants, so the platform leaves EXTRA_OUTPUT as given (it would otherwise
        // swap a file:// output for a media store entry on some versions).
        intent.setClipData(ClipData.newRawUri("", output));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    private static File newCaptureFile(File dir) throws IOException {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        File file = new File(dir, "IMG_" + stamp + ".jpg");
        int n = 1;
        while (!file.createNewFile()) {
            file = new File(dir, "IMG_" + stamp + "_" + (n++) + ".jpg");
        }
        return file;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        File file = captureFile;
        if (resultCode == Activity.RESULT_OK && file != null && !delivered) {
            if (file.length() == 0) {
                saveThumbnail(data, file);
            }
            if (file.length() > 0) {
                delivered = true;
                if (onImageSelectedListener != null) {
                    onImageSelectedListener.onImageSelected(Uri.fromFile(file));
                }
                finish();
                return;
            }
        }
        if (file != null && !delivered) {
            file.delete();
        }
        finish();
    }

    /** Camera apps that ignore EXTRA_OUTPUT return a small bitmap in the "data" extra. */
    private static void saveThumbnail(Intent data, File file) {
        if (data == null || data.getExtras() == null) {
            return;
        }
        Object thumb = data.getExtras().get("data");
        if (!(thumb instanceof Bitmap)) {
            return;
        }
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                ((Bitmap) thumb).compress(Bitmap.CompressFormat.JPEG, 95, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "Cannot write the returned thumbnail", e);
        }
    }

    private void finish() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    public interface OnImageSelectedListener {
        void onImageSelected(Uri uri);
    }

    public static class Builder {
        private final Context context;
        private OnImageSelectedListener onImageSelectedListener;
        private int previewMaxCount = 25;
        private boolean showCameraTile = true;
        private boolean showGalleryTile = true;
        private int selectMaxCount = 1;
        private String completeButtonText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnImageSelectedListener(OnImageSelectedListener listener) {
            this.onImageSelectedListener = listener;
            return this;
        }

        public Builder setPreviewMaxCount(int previewMaxCount) {
            this.previewMaxCount = previewMaxCount;
            return this;
        }

        public Builder showCameraTile(boolean showCameraTile) {
            this.showCameraTile = showCameraTile;
            return this;
        }

        public Builder showGalleryTile(boolean showGalleryTile) {
            this.showGalleryTile = showGalleryTile;
            return this;
        }

        public Builder setSelectMaxCount(int selectMaxCount) {
            this.selectMaxCount = selectMaxCount;
            return this;
        }

        public Builder setCompleteButtonText(String completeButtonText) {
            this.completeButtonText = completeButtonText;
            return this;
        }

        public TedBottomPicker create() {
            TedBottomPicker picker = new TedBottomPicker();
            picker.onImageSelectedListener = onImageSelectedListener;
            picker.cameraTile = showCameraTile;
            return picker;
        }
    }
}
