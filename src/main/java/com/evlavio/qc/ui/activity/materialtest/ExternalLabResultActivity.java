/*
 * Records an external lab result for the sample held in Commons.sample: the screen shows its id
 * and collects free text, an OK checkbox and an optional photo. Tapping the image requests camera
 * permission if needed, then starts the camera, which writes through a FileProvider Uri. A
 * successful capture produces a preview and a resized JPEG in the cache. Submitting sends an
 * EXTUPDATE request and immediately starts uploading that JPEG. A JSON object reply copies the
 * entered values onto the sample inside a Realm transaction and closes the screen.
 * selectedPhotoPath and upfile carry state from the capture step to the submit step.
 */
package com.evlavio.qc.ui.activity.materialtest;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavio.qc.R;
import com.evlavio.qc.api.handler.NetworkResponseHandler;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.common.activity.GEMActivity;
import com.evlavio.qc.data.DataSender;
import com.evlavio.qc.service.NetworkService;
import com.evlavio.qc.ui.util.BitmapResizer;
import com.evlavio.qc.util.NToast;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExternalLabResultActivity extends GEMActivity{

    /**
     * Distinct codes keep the camera result, handled in onActivityResult, apart from the
     * permission result, handled in onRequestPermissionsResult.
     */
    private static final int TAKE_PHOTO_REQUEST_CODE = 1;
    private static final int PERMISSION_FOR_CAMERA = 9045;
    private TextView txtSampleId;
    private AppCompatEditText etLabDetails;
    private AppCompatImageView imgExtPhoto;
    private AppCompatButton btnSubmit;
    private AppCompatCheckBox chkLabIsOk;

    private boolean pictureTaken;

    /**
     * Content Uri of the capture target. It is set before the camera starts and read again when
     * the preview and the upload copy are decoded.
     */
    private Uri selectedPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external_lab_result);

        txtSampleId = (TextView) findViewById(R.id.txt_ext_sample_id);
        btnSubmit = (AppCompatButton) findViewById(R.id.btn_ext_submit);
        etLabDetails = (AppCompatEditText) findViewById(R.id.txt_ext_lab_result);
        imgExtPhoto = (AppCompatImageView) findViewById(R.id.img_ext_photo);
        chkLabIsOk = (AppCompatCheckBox) findViewById(R.id.chk_lab_res_is_ok);

        // Commons.sample must already be set by the screen that opens this one.
        txtSampleId.setText(Commons.sample.getSampleId());

        try{
            // When there is no platform action bar, this call throws. The exception is logged and
            // the screen carries on without an up button.
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }catch (Exception e){
            Log.e("EXTLablRes", "setDisplayHomeAsUpEnabled > null pointer exception");
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends EXTUPDATE with user id, project id, the rfi group id, the sample id, the
                // lab text and "1" or "0" for the checkbox.
                new DataSender(ExternalLabResultActivity.this, new NetworkResponseHandler() {
                    // A JSON array reply does nothing, so the screen stays open.
                    @Override
                    public void onSuccess(JSONArray response) {

                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        // Any JSON object reply counts as success, because its content is not
                        // inspected. The setters run between begin and commit because Realm
                        // rejects changes to managed objects outside a write transaction.
                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();

                        Commons.sample.setLabResults(etLabDetails.getText().toString());
                        Commons.sample.setOK(chkLabIsOk.isChecked());

                        realm.commitTransaction();
                        realm.close();

                        NToast.makeText(ExternalLabResultActivity.this, "Request Sent", Toast.LENGTH_SHORT);

                        ExternalLabResultActivity.this.finish();
                    }

                    @Override
                    public void onFailure() {
                        // On failure only a toast is shown and the screen stays open, so the user
                        // can submit again.
                        NToast.makeText(ExternalLabResultActivity.this, "There was an error sending your request. Please try again after some time", Toast.LENGTH_SHORT);
                    }
                }).sendData("EXTUPDATE", Commons.user.getUserId(), Commons.project.getProjectId(), Commons.rfi.getGroupId(),
                        Commons.sample.getSampleId(), etLabDetails.getText().toString(), chkLabIsOk.isChecked()?"1":"0");

                // Every "/" and "." in the sample id becomes "_" and ".jpg" is appended. For
                // example, "S/12.3" becomes "S_12_3.jpg".
                String filename = Commons.sample.getSampleId().replaceAll("\\/", "_").replaceAll("\\.", "_");
                filename+=".jpg";
                Log.d("FUP","uploading file : "+filename);
                // The upload starts right after the request is queued, without waiting for the
                // server reply, and sends whatever upfile the last capture produced.
                new NetworkService().uploadFileToServer(upfile, filename);

            }
        });

        imgExtPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //launch photo chooser
                takePictureWithCamera();

            }
        });
    }

    /**
     * Cache copy written by setImageViewWithImage and read when the user submits.
     */
    private File upfile;

    /**
     * The check covers only the camera permission, but the request also asks for the two storage
     * permissions in the same prompt.
     */
    private void takePictureWithCamera(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ExternalLabResultActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_FOR_CAMERA);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            File imagesFolder = new File(getFilesDir(), "images");
            File file = new File(imagesFolder, "default_image.jpg");

            // An old capture is deleted so the camera writes a fresh file. If there was none, the
            // images folder is created in case it is missing.
            if(file.exists()){
                file.delete();
            }else{
                file.getParentFile().mkdirs();
            }

            // The authority string must match the FileProvider declared for the app, or
            // getUriForFile throws.
            selectedPhotoPath = FileProvider.getUriForFile(this, "com.evlavio.qc.fileprovider", file);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, selectedPhotoPath);
            // Before Lollipop the write grant is not passed on through EXTRA_OUTPUT alone, so the
            // Uri is also attached as ClipData for FLAG_GRANT_WRITE_URI_PERMISSION to cover it.
            if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                ClipData clip = ClipData.newUri(getContentResolver(), "A photo", selectedPhotoPath);

                intent.setClipData(clip);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }

            startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode) {
            case PERMISSION_FOR_CAMERA: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only the first result, the camera permission, is checked. On grant, the
                    // method runs again, now passes the check and starts the camera.
                    takePictureWithCamera();
                } else {
                    NToast.makeText(ExternalLabResultActivity.this, "You have deined permission to camera. Please enable it from system settings", Toast.LENGTH_SHORT);
                }
                return;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture leaves the earlier preview and upfile unchanged.
        if(requestCode == TAKE_PHOTO_REQUEST_CODE){
            if(resultCode==RESULT_OK){
                setImageViewWithImage();
            }
        }
    }

    private void setImageViewWithImage(){
        // The work is posted to the view's queue so that getWidth and getHeight are read after
        // layout; before layout they can be 0.
        imgExtPhoto.post(new Runnable() {
            @Override
            public void run() {
                Bitmap image = BitmapResizer.shrinkBitmap(ExternalLabResultActivity.this, selectedPhotoPath, imgExtPhoto.getWidth(), imgExtPhoto.getHeight());
                imgExtPhoto.setImageBitmap(image);

                try {
                    // The uploaded copy is decoded again at up to 1000 by 1000 and saved as JPEG
                    // at quality 80 into temp.jpg in the cache dir. Each capture overwrites it.
                    // Any error is printed and the user is asked to take the photo again.
                    image = BitmapResizer.shrinkBitmap(ExternalLabResultActivity.this, selectedPhotoPath, 1000, 1000);

                    upfile = new File(getCacheDir(), "temp.jpg");
                    // FileOutputStream truncates the file anyway, so it makes no difference
                    // whether createNewFile finds an old temp.jpg.
                    upfile.createNewFile();

                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    image.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                    byte[] bitmapdata = bos.toByteArray();

                    FileOutputStream fos = new FileOutputStream(upfile);
                    try {
                        fos.write(bitmapdata);
                        fos.flush();
                    } finally {
                        // Closing in finally releases the file handle even when the write fails.
                        fos.close();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    NToast.makeText(ExternalLabResultActivity.this, "The photo could not be saved. Please take it again", Toast.LENGTH_SHORT);
                }

            }
        });

        pictureTaken = true;
    }

    @Override
    protected void setWidgetIds() {

    }

    @Override
    protected void prepareData() {

    }

    @Override
    protected void setDataToWidgets() {

    }

    @Override
    protected void validate() {

    }

    @Override
    protected void checkPermission() {

    }
}
