/*
 * Lets a user raise a material inspection request for the current project and attach one photo or
 * video to it. Materials are picked in a separate selector screen; this class only reads the
 * static selectedMaterialList, and onResume turns it into a summary. On submit, validateInfo
 * checks the vendor name, the quantities and whether the material needs an MTC certificate, which
 * it looks up in Realm. DataSender then sends the form fields. A successful response supplies the
 * request id and code that link the attachment uploaded through NetworkService. The photo and
 * video listeners set the shared attachment state (upfile, fname, isVideoAttached), and group_id,
 * fixed once in onCreate, names the attachment files and is sent with the request.
 */
package com.evlavio.qc.ui.activity.rfi;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NavUtils;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.evlavio.qc.R;
import com.evlavio.qc.api.handler.NetworkResponseHandler;
import com.evlavio.qc.common.AppModules;
import com.evlavio.qc.common.AttachmentTypes;
import com.evlavio.qc.common.CaptureDataBundle;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.common.UploadBundle;
import com.evlavio.qc.common.activity.GEMActivity;
import com.evlavio.qc.data.DTMaterial;
import com.evlavio.qc.data.DataSender;
import com.evlavio.qc.data.GEMMaterial;
import com.evlavio.qc.service.NetworkService;
import com.evlavio.qc.ui.activity.materialtest.MaterialSelectorActivity;
import com.evlavio.qc.ui.fragment.PhotoCaptureFragment;
import com.evlavio.qc.ui.fragment.VideoCaptureFragment;
import com.evlavio.qc.ui.listener.AlertBtnClickHandler;
import com.evlavio.qc.util.FileHandler;
import com.evlavio.qc.util.NToast;
import com.squareup.picasso.Picasso;

import gun0912.tedbottompicker.TedBottomPicker;

import id.zelory.compressor.Compressor;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.UUID;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewMaterialRFIActivity extends GEMActivity {

    /**
     * This class never assigns a list here, only reads it. onDestroy resets it to null, so it
     * stays null until a selection has been made.
     */
    public static ArrayList<DTMaterial> selectedMaterialList;
    /**
     * Comma-separated text that checkSelectedMaterials rebuilds from scratch each time it runs
     * with a non-null list.
     */
    String sms = "";
    private MaterialProgressBar mpb;
    private AppCompatButton btnSelectMaterial, btnSubmitRfi;
    private AppCompatEditText txtVendorName, txtRfiRemarks;
    private AppCompatTextView txtSelectedMaterials;
    private AppCompatImageView imgMtcCapture;
    private AppCompatCheckBox chkMTCAvailable;
    private EditText etMTCTagNo;

    private static final int TAKE_PHOTO_REQUEST_CODE = 1; // takePhoto Request code
    private boolean pictureTaken;
    /**
     * One request code serves the permission request in checkStoagePermissions and the result
     * checks in onRequestPermissionsResult and onActivityResult.
     */
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 90;
    private static final int PERMISSION_FOR_CAMERA = 9045;

    private PhotoCaptureFragment photoCaptureFragment;
    private VideoCaptureFragment videoCaptureFragment;

    //MY attachment
    private File upfile;
    /**
     * Built once per activity instance in onCreate. getFileName turns it into a file-safe base
     * name, so the photo and the video of this request share that base name.
     */
    private String group_id = "";
    /**
     * True when camera and both storage permissions are held, and always true below API 23.
     * showGallery refuses to open the picker while it is false.
     */
    private boolean canCaptureStorePictures = false;
    /**
     * Passed as the upload's unique id. It stays "none" until a photo edit or a video recording
     * completes.
     */
    String fname = "none";
    /**
     * Picks VIDEO or PHOTO as the upload's attachment type; whichever capture completed last
     * decides it.
     */
    private boolean isVideoAttached = false;
    /**
     * Uri of the picked image. It is read again when editing completes, both to build upfile and
     * to show the preview.
     */
    private Uri selectedPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_rfi);

        // getActionBar returns null when the theme has no framework action bar. The resulting
        // exception is only logged, and the screen still loads.
        try {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            Log.e("NewRFIActivity", "setDisplayHomeAsUpEnabled > null pointer exception");
        }

        // Math.abs keeps the random part non-negative. For example, user "12" and project "7" give
        // a value of the form "12/7/5830219...".
        group_id = Commons.user.getUserId() + "/" + Commons.project.getProjectId() + "/" + Math.abs(UUID.randomUUID().getMostSignificantBits());

        // Views are bound here, before onResume runs checkSelectedMaterials, which reads the
        // vendor and remarks fields.
        findViews();
        checkStoagePermissions();
        loadProjectMaterials();

    }

    /**
     * Replaces every slash and dot with an underscore, so "12/7/583" becomes "12_7_583". The
     * result is the base name for both the .jpg and the .mp4 attachment.
     */
    private String getFileName() {
        return group_id.replaceAll("\\/", "_").replaceAll("\\.", "_");
    }

    //Check Stoage permissions
    private void checkStoagePermissions() {

        // Runtime permissions exist only from API 23 (M). Earlier versions grant them at install,
        // so capture is allowed outright.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                canCaptureStorePictures = true;
            } else {
                canCaptureStorePictures = false;
            }
        } else {
            canCaptureStorePictures = true;
        }


        // All three permissions are requested together. The answer arrives in
        // onRequestPermissionsResult under STORAGE_PERMISSION_REQUEST_CODE.
        if (!canCaptureStorePictures) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Copies the project's material master from a JSON file into Realm, one GEMMaterial.fromJson
     * call per array element. validateInfo later queries these rows by material_id.
     */
    private void loadProjectMaterials() {
        Realm realm = Realm.getDefaultInstance();

        try {
            JSONArray a = Commons.convertToArray(FileHandler.getJSONFromFile(Commons.getProjectMaterialFileName(), this));
            // All inserts share one transaction. If any element fails, the catch cancels it and
            // none of this run's writes are kept.
            realm.beginTransaction();
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.getJSONObject(i);
                GEMMaterial.fromJson(realm, o);
                Log.d("GEMMaterial", o.toString());
            }
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        } finally {
            // The instance is closed on every path, including failure.
            realm.close();
        }
    }

    /**
     * Reads the same material file as an object keyed by material name and returns that material's
     * entry. Any failure, including a name that isn't in the file, yields null.
     */
    private JSONObject getSelectedMaterialJSON(String materialName) {
        try {
            JSONObject o = FileHandler.getJSONFromFile(Commons.getProjectMaterialFileName(), this);
            return o.getJSONObject(materialName);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static selection, so a later instance of this screen starts without the old
        // materials.
        selectedMaterialList = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including coming back from the material selector,
        // so the summary shows the latest selection.
        checkSelectedMaterials();
    }

    /**
     * Only checked entries are included. A checked "Cement" with quantity "10" and units "bags"
     * adds "Cement - 10 bags" to the summary and "Cement;10|" to sms.
     */
    private void checkSelectedMaterials() {
        // With a null list nothing here changes, and sms and the summary text keep their earlier
        // values.
        if (selectedMaterialList != null) {
            sms = "NEWRFI,";
            sms = sms + Commons.project.getProjectId() + ",";
            sms = sms + Commons.user.getUserId() + ",";
            DTMaterial item;
            String m = "Selected Materials\n\n";
            for (int i = 0; i < selectedMaterialList.size(); i++) {
                item = selectedMaterialList.get(i);
                if (item.isChecked) {
                    sms = sms + item.name + ";" + item.quantity + "|";
                    m = m + item.name + " - " + item.quantity + " " + item.units + "\n";
                }
            }

            // This comma closes the material field; the vendor and remarks fields follow, each
            // ending in a comma.
            sms = sms + ",";
            sms = sms + txtVendorName.getText().toString() + ",";
            sms = sms + txtRfiRemarks.getText().toString() + ",";

            txtSelectedMaterials.setText(m);
        }
    }

    /**
     * These base-class setup hooks are left empty. Setup is done directly in onCreate through
     * findViews.
     */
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
    protected void checkPermission() {

    }

    @Override
    protected void validate() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Goes up to the parent activity declared for this screen. Any other menu item
                // returns false, leaving it unhandled here.
                NavUtils.navigateUpFromSameTask(this);
                return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Moves the whole task behind other apps and also finishes this activity, so Back does not
        // return to a previous screen.
        moveTaskToBack(true);
        finish();
    }

    private void findViews() {

        imgMtcCapture = (AppCompatImageView) findViewById(R.id.img_mtc_capture);
        btnSelectMaterial = (AppCompatButton) findViewById(R.id.btn_select_material);
        txtVendorName = (AppCompatEditText) findViewById(R.id.txt_vendor_name);
        txtRfiRemarks = (AppCompatEditText) findViewById(R.id.txt_rfi_remarks);
        btnSubmitRfi = (AppCompatButton) findViewById(R.id.btn_submit_rfi);
        txtSelectedMaterials = (AppCompatTextView) findViewById(R.id.tv_selected_materials);
        chkMTCAvailable = (AppCompatCheckBox) findViewById(R.id.chk_mtc_available);
        etMTCTagNo = (EditText) findViewById(R.id.txt_mtc_tag);


        //Progress bar
        mpb = (MaterialProgressBar) findViewById(R.id.mpb);
        // Kept hidden until a submit starts a network request.
        mpb.setVisibility(View.GONE);

        //Attachment controls
        photoCaptureFragment = (PhotoCaptureFragment) getSupportFragmentManager().findFragmentById(R.id.photo_capture_fragment);
        // Both capture fragments come from the layout and stay hidden until a photo is picked or a
        // recording starts. Their completion listeners hide them again.
        photoCaptureFragment.setImageEditListener(photoEditingCompletedListener);
        photoCaptureFragment.getView().setVisibility(View.GONE);

        videoCaptureFragment = (VideoCaptureFragment) getSupportFragmentManager().findFragmentById(R.id.video_capture_fragment);
        videoCaptureFragment.setVideoCaptureCompletedListener(videoCaptureCompletedListener);
        videoCaptureFragment.getView().setVisibility(View.GONE);

        //Open the material selector activity
        btnSelectMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(NewMaterialRFIActivity.this, MaterialSelectorActivity.class);
                startActivity(intent);
            }
        });

        btnSubmitRfi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkSelectedMaterials(); //This will populate the sms variable.. so that we know what we are SMS'ing
                // Validation may lock the MTC checkbox in the checked state, so it has to run
                // before the checkbox is read in sendData below.
                if (validateInfo() == false)
                    return;

                String materialString = getMaterialString();
                // validateInfo passes when the list has entries but none is checked. This check
                // stops that case, with no message.
                if (materialString.trim().length() == 0) //Nothing selected, nothing to send
                    return;

                //Progress bar will be shown till either the data is sent to the server, or a failure occurs
                mpb.setVisibility(View.VISIBLE);
                // The handler runs once the request completes; only the JSONObject form of success
                // acts on the response.
                DataSender ds = new DataSender(NewMaterialRFIActivity.this, new NetworkResponseHandler() {
                    @Override
                    public void onSuccess(JSONObject response) {

                        //stop the progress bar
                        mpb.setVisibility(View.GONE);
                        Log.d("mir", response.toString());
                        String enquiryid = "", enquirycode = "";
                        try {

                            JSONArray arrayIds = response.getJSONArray("arrRequestIds");
                            JSONArray arrayCodes = response.getJSONArray("arrMIRCodes");
                            // Only the first id and code are used, so the attachment is linked to
                            // the first request the server returns. Missing or empty arrays throw
                            // and end in the error toast.
                            enquiryid = arrayIds.get(0).toString();
                            enquirycode = arrayCodes.get(0).toString();

                            //Attachment
                            UploadBundle bundle = new UploadBundle();
                            bundle.setLinked_module(AppModules.MIR);
                            bundle.setFast_search_key("");
                            bundle.setAttachment_meta_data("");
                            bundle.setLinked_id(enquiryid);

                            // Overwrites the empty search key set above with the request code.
                            bundle.setFast_search_key(enquirycode);
                            // upfile is null if no photo or video was attached in this session; it
                            // is passed on unchanged.
                            bundle.setFile(upfile);
                            bundle.setUniqid(fname);

                            // isVideoAttached, upfile and fname are all set by the same listener
                            // call, so the type always matches the file.
                            if (isVideoAttached) {
                                bundle.setAttachment_type(AttachmentTypes.VIDEO);
                            } else {
                                bundle.setAttachment_type(AttachmentTypes.PHOTO);
                            }

                            bundle.setUser_id(Commons.user.getUserId());

                            NetworkService ns = new NetworkService();

                            //Service call for attachment
                            ns.UploadFileToServer(NewMaterialRFIActivity.this, true, bundle);


                            //Successfully submitted, finish the activity once the alert is acknowledged
                            Commons.showAlert(NewMaterialRFIActivity.this, "Raise MIR", "MIR " + enquirycode + " raised successfully.", new AlertBtnClickHandler() {
                                @Override
                                public void onBtnClicked() {
                                    NewMaterialRFIActivity.this.finish();
                                }
                            });


                        } catch (Exception e) {
                            e.printStackTrace();
                            NToast.makeText(NewMaterialRFIActivity.this, "There was an error sending your request. Please try again after some time", Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onSuccess(JSONArray response) {

                    }

                    @Override
                    public void onFailure() {
                        // The submit button is never disabled, so after this the user can simply
                        // submit again.
                        mpb.setVisibility(View.GONE);
                        NToast.makeText(NewMaterialRFIActivity.this, "There was an error sending your request. Please try again after some time", Toast.LENGTH_SHORT);
                    }

                });

                // Arguments are positional. The MTC flag is "1" when the checkbox is checked,
                // which validateInfo forces for materials that need a certificate.
                ds.sendData("NEWRFI", Commons.user.getUserId(), Commons.project.getProjectId(), group_id, materialString, txtVendorName.getText().toString(), txtRfiRemarks.getText().toString(), chkMTCAvailable.isChecked() ? "1" : "0", etMTCTagNo.getText().toString());

            }
        });

        //Show the photo / video options for the mtc attachment
        imgMtcCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPictureOptions();
            }
        });

    }

    private void showPictureOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(NewMaterialRFIActivity.this);
        builder.setTitle("Choose an option");
        // The option order fixes the dialog's which value: 0 is photo and 1 is video.
        builder.setItems(new CharSequence[]
                        {"Attach Photo", "Attach Video"},
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        if (which == 0) {
                            showGallery();
                        } else if (which == 1) {
                            showVideoCaptureScreen();
                        }
                    }
                });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });

        builder.setCancelable(true);
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    private void showGallery() {

        // The flag is refreshed only in onCreate and the permission callbacks, not here.
        if (!canCaptureStorePictures) {
            Commons.showAlert(NewMaterialRFIActivity.this, "Storage Permission", "Please go to system Settings and provide Storage permission to the app");
            return;
        }

        // At most one image can be chosen. Its Uri is kept in selectedPhotoPath and the file is
        // opened in the photo editing fragment, whose listener later sets upfile.
        TedBottomPicker picker = new TedBottomPicker.Builder(NewMaterialRFIActivity.this).setOnImageSelectedListener(new TedBottomPicker.OnImageSelectedListener() {
            @Override
            public void onImageSelected(Uri uri) {
                selectedPhotoPath = uri;
                File selectedImageFile = new File(uri.getPath());
                photoCaptureFragment.setImageFileToEdit(selectedImageFile);
                photoCaptureFragment.getView().setVisibility(View.VISIBLE);
                photoCaptureFragment.show();
            }
        }).setSelectMaxCount(1).setPreviewMaxCount(0).showCameraTile(true).showGalleryTile(false).setCompleteButtonText("Done").create();
        picker.show(getSupportFragmentManager());
    }

    private void showVideoCaptureScreen() {
        // Unlike showGallery, this checks the permissions live on each call. Below API 23 they
        // were granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Commons.showAlert(NewMaterialRFIActivity.this, "App Permissions", "Please grant storage permissions to the app from System Settings > Apps > ORL QC > Permissions");
                return;
            }
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Commons.showAlert(NewMaterialRFIActivity.this, "App Permissions", "Please grant camera permissions to the app from System Settings > Apps > ORL QC > Permissions");
                return;
            }
        }

        try {
            // upfile and fname are set only when the recording completes. A cancelled recording
            // leaves the earlier attachment and isVideoAttached as they were.
            File videoFile = new File(this.getCacheDir(), getFileName() + ".mp4");
            // createNewFile leaves an existing file in place and returns false, so a second
            // recording reuses the same path.
            videoFile.createNewFile();

            CaptureDataBundle bundle = new CaptureDataBundle();
            bundle.setFile(videoFile);
            bundle.setSelectedIndex(0);

            videoCaptureFragment.setData(bundle);

            videoCaptureFragment.prepareRecorder();
            videoCaptureFragment.getView().setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false with a toast at the first rule that fails: empty vendor name, null or empty
     * list, a checked material with a blank quantity, an MTC-required material without a tag
     * number, or a material missing from Realm.
     */
    private boolean validateInfo() {

        if (txtVendorName.getText().toString().length() == 0) {
            NToast.makeText(NewMaterialRFIActivity.this, "Please enter vendor's name before you submit", Toast.LENGTH_SHORT);
            return false;
        }
        if (selectedMaterialList == null) {
            NToast.makeText(NewMaterialRFIActivity.this, "Please select at least one material before you submit", Toast.LENGTH_SHORT);
            return false;
        }
        if (selectedMaterialList.size() == 0) {
            NToast.makeText(NewMaterialRFIActivity.this, "Please select at least one material before you submit", Toast.LENGTH_SHORT);
            return false;
        }
        //Every checked material is checked for a quantity; the first checked one is used for the MTC check below
        DTMaterial item = null;
        boolean hasAllQuantities = true;

        String materialName = "";

        // item keeps the first checked entry, because once it holds a checked one it is never
        // replaced. For [A unchecked, B checked, C checked], item becomes A, then B, and stays B.
        for (int i = 0; i < selectedMaterialList.size(); i++) {
            DTMaterial current = selectedMaterialList.get(i);
            if (item == null || !item.isChecked) {
                item = current;
            }
            if (current.isChecked) {
                // A quantity that is blank after trimming, such as "  ", fails. The first such
                // checked entry names the material in the toast.
                if (current.quantity.trim().length() == 0) {
                    hasAllQuantities = false;
                    materialName = current.name;
                    break;
                }
            }
        }

        if (hasAllQuantities == false) {
            NToast.makeText(NewMaterialRFIActivity.this, "Please enter the quantity of " + materialName, Toast.LENGTH_SHORT);
            return false;
        }

        // item is the first checked entry. If none is checked, item is the last
        // entry in the list, so the MTC check below runs against that entry.
        if (item != null) {
            //Get the corresponding material object and check if MTC is required
            JSONObject masterMaterial = null;
            // Realm is opened before the lookup so the finally block can close it on every path.
            Realm realm = Realm.getDefaultInstance();
            try {
                // If the lookup or the JSON read throws, the catch below only logs it, and the
                // method goes on to return true.
                masterMaterial = getSelectedMaterialJSON(item.name);
                String material_id = masterMaterial.getString("material_id");

                RealmResults<GEMMaterial> model = realm.where(GEMMaterial.class).equalTo("material_id", material_id).findAll();
                if (model.size() > 0) {
                    // "YES" or "Y" in any case, after trimming, means an MTC is required. Any
                    // other value leaves the checkbox free for the user to set.
                    String mtcRequired = model.first().getMTCRequired().trim();
                    if (mtcRequired.equalsIgnoreCase("YES") || mtcRequired.equalsIgnoreCase("Y")) {
                        chkMTCAvailable.setChecked(true);
                        chkMTCAvailable.setEnabled(false);
                        if (etMTCTagNo.getText().toString().trim().length() == 0) {
                            NToast.makeText(NewMaterialRFIActivity.this, "The selected material requires an MTC Certificate. Please enter the MTC TAG/Heat No.", Toast.LENGTH_SHORT);
                            return false;
                        }
                    } else {
                        chkMTCAvailable.setEnabled(true);
                    }
                } else {
                    // A missing Realm row for this material_id means the local material master
                    // lacks it, so submission is blocked.
                    NToast.makeText(NewMaterialRFIActivity.this, "Please download the updated material master for this project from the home page", Toast.LENGTH_SHORT);
                    return false;
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                realm.close();
            }
        }

        return true;
    }

    /**
     * Each checked entry becomes name;quantity;units, plus ";OTHR" when isOther is set, followed
     * by "|". Checked Cement 10 bags and an other entry Sand 2 tons give
     * "Cement;10;bags|Sand;2;tons;OTHR|". The result is empty when nothing is checked.
     */
    private String getMaterialString() {
        String materials = "";
        DTMaterial item;
        for (int i = 0; i < selectedMaterialList.size(); i++) {
            item = selectedMaterialList.get(i);

            if (item.isChecked) {
                String m = item.name + ";" + item.quantity + ";" + item.units;
                if (item.isOther) {
                    m = m + ";OTHR";
                }
                materials = materials + m + "|";
            }
        }

        return materials;
    }

    //Listener when the photo editing is completed through the tedpicker
    PhotoCaptureFragment.OnPhotoEditingCompletedListener photoEditingCompletedListener = new PhotoCaptureFragment.OnPhotoEditingCompletedListener() {
        @Override
        public void onPhotoEditingCompleted(Object bundle, boolean isCancelled) {
            // The fragment is hidden whether or not editing was cancelled. A cancel leaves the
            // earlier attachment unchanged.
            photoCaptureFragment.getView().setVisibility(View.GONE);

            if (isCancelled) {
                return;
            }
            fname = getFileName() + ".jpg";
            //Mark that the video is not attached.
            isVideoAttached = false;
            // upfile first points at the picked image; setImageViewWithImage then replaces it with
            // a compressed copy.
            upfile = new File(selectedPhotoPath.getPath());
            setImageViewWithImage(imgMtcCapture);


        }
    };

    //Listener when the video is completed capturing
    VideoCaptureFragment.OnVideoCaptureCompletedListener videoCaptureCompletedListener = new VideoCaptureFragment.OnVideoCaptureCompletedListener() {
        @Override
        public void onVideoCaptureCompleted(CaptureDataBundle bundle, boolean isCancelled) {
            videoCaptureFragment.getView().setVisibility(View.GONE);

            if (isCancelled) {
                return;
            }

            fname = getFileName() + ".mp4";
            // Rebuilds the cache path that showVideoCaptureScreen created, since getFileName
            // returns the same base name throughout this instance.
            upfile = new File(NewMaterialRFIActivity.this.getCacheDir(), fname);
            //Mark that the video is attached.
            isVideoAttached = true;
            // The preview shows a video icon, not a frame from the recording.
            Picasso.get().load(R.drawable.ic_ondemand_video).into(imgMtcCapture);

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults follows the requested order, so index 0 is the CAMERA result.
        switch (requestCode) {
            case STORAGE_PERMISSION_REQUEST_CODE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    canCaptureStorePictures = true;
                } else {
                    canCaptureStorePictures = false;
                    NToast.makeText(NewMaterialRFIActivity.this, "You have deined permission to camera. Please enable it from system settings", Toast.LENGTH_SHORT);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results returned under the permission request code are handled; other request codes
        // are ignored.
        switch (requestCode) {
            case STORAGE_PERMISSION_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    canCaptureStorePictures = true;
                }
                break;
        }
    }

    /**
     * Shrinks upfile to at most 1000 px wide, re-encodes it as JPEG at quality 80 and points
     * upfile at that copy, so the upload sends the smaller file. The preview still loads from the
     * original Uri.
     */
    private void setImageViewWithImage(AppCompatImageView imgMtcDocument) {
        try {

            Bitmap bmap = new Compressor(this)
                    .setMaxWidth(1000)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG).compressToBitmap(upfile);

            // Every photo reuses the same temp.jpg in the cache, so only the latest picked image
            // is kept.
            upfile = new File(this.getCacheDir(), "temp.jpg");
            upfile.createNewFile();

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            byte[] bitmapdata = bos.toByteArray();

            FileOutputStream fos = new FileOutputStream(upfile);
            try {
                fos.write(bitmapdata);
                fos.flush();
            } finally {
                // Runs even if the write fails, so the stream is always closed.
                fos.close();
            }

            imgMtcDocument.setImageURI(selectedPhotoPath);
            pictureTaken = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
