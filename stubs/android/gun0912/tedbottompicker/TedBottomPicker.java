// Stand-in for TedBottomPicker (gun0912.tedbottompicker), written for this app: only the camera tile is provided,
// i.e. "take one photo" with the device camera app; no gallery grid, no multi-select.
package gun0912.tedbottompicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Headless support Fragment: when shown it asks the camera app (ACTION_IMAGE_CAPTURE) for one photo
 * into a new file under files/images/, handed over through the app's FileProvider; on RESULT_OK with
 * a non-empty file it calls onImageSelected once with the file:// Uri of that file, then removes
 * itself. Cancel or an empty result: no callback.
 */
public class TedBottomPicker extends Fragment {

    private static final int REQUEST_CAPTURE = 0x7ed1;

    private OnImageSelectedListener onImageSelectedListener;
    private File captureFile;

    public void show(FragmentManager fragmentManager) {
        fragmentManager.beginTransaction().add(this, "TedBottomPicker").commitNowAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        try {
            File dir = new File(context.getFilesDir(), "images");
            dir.mkdirs();
            captureFile = File.createTempFile("IMG_", ".jpg", dir);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", captureFile));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (IOException e) {
            Log.e("TedBottomPicker", "Cannot start the camera", e);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE)
            return;
        if (resultCode == Activity.RESULT_OK && captureFile.length() > 0)
            onImageSelectedListener.onImageSelected(Uri.fromFile(captureFile));
        else
            captureFile.delete();
        finish();
    }

    private void finish() {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    public interface OnImageSelectedListener {
        void onImageSelected(Uri uri);
    }

    /** Only the camera tile exists, so the tile, count and button settings change nothing. */
    public static class Builder {
        private OnImageSelectedListener onImageSelectedListener;

        public Builder(Context context) {
        }

        public Builder setOnImageSelectedListener(OnImageSelectedListener listener) {
            this.onImageSelectedListener = listener;
            return this;
        }

        public Builder setPreviewMaxCount(int previewMaxCount) {
            return this;
        }

        public Builder showCameraTile(boolean showCameraTile) {
            return this;
        }

        public Builder showGalleryTile(boolean showGalleryTile) {
            return this;
        }

        public Builder setSelectMaxCount(int selectMaxCount) {
            return this;
        }

        public Builder setCompleteButtonText(String completeButtonText) {
            return this;
        }

        public TedBottomPicker create() {
            TedBottomPicker picker = new TedBottomPicker();
            picker.onImageSelectedListener = onImageSelectedListener;
            return picker;
        }
    }
}
