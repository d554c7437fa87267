/*
 * An Android screen that raises a new NCR or, when the intent extra "view-only" is 1, shows the
 * existing record held in Commons.selectedNCR with its fields locked and its attachments fetched
 * from the server. In entry mode the user fills fixed-option fields through DialogPlus lists,
 * drills down a three-level location chain in which each pick clears the levels below it, and
 * attaches a photo or video to each of four image slots. Each attachment is uploaded as soon as it
 * is captured, and its server-side name is kept in fileNames at that slot's index. Submitting
 * sends the form and the pipe-joined names through DataSender. Only after the reply carries
 * seq_code and ncr_id does UpdateNCRRaisingPhotosInfo link the uploaded files to the new record.
 * The arrays fileNames, upfile, selectedPhotoPath, photoViews and attachments all share slot
 * indexes 0 to 3.
 */
package com.evlavio.qc.ui.activity.ncr;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evlavio.qc.R;
import com.evlavio.qc.api.handler.NetworkResponseHandler;
import com.evlavio.qc.common.AppModules;
import com.evlavio.qc.common.AttachmentTypes;
import com.evlavio.qc.common.CaptureDataBundle;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.common.GAttachment;
import com.evlavio.qc.common.UploadBundle;
import com.evlavio.qc.common.activity.GEMActivity;
import com.evlavio.qc.data.DataSender;
import com.evlavio.qc.data.GEMStructure;
import com.evlavio.qc.service.NetworkService;
import com.evlavio.qc.ui.fragment.PhotoCaptureFragment;
import com.evlavio.qc.ui.fragment.VideoCaptureFragment;
import com.evlavio.qc.ui.listener.AlertBtnClickHandler;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.squareup.picasso.Picasso;
import com.stfalcon.frescoimageviewer.ImageViewer;

import dmax.dialog.SpotsDialog;

import gun0912.tedbottompicker.TedBottomPicker;

import id.zelory.compressor.Compressor;

import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class RaiseNCRActivity extends GEMActivity implements View.OnClickListener {
    /**
     * Read from the "view-only" intent extra in checkAndSetData. onClick checks it to decide
     * whether tapping an image slot opens the stored file (1) or starts a new capture (anything
     * else).
     */
    int viewMode = 0;//0 - new entry, 1 - view only


    private TextView txtNcrTitle;
    private AppCompatEditText etNcrFor;
    private AppCompatImageButton btnSelectNcrFor;
    private AppCompatEditText etNcrCode;
    private AppCompatImageButton btnSelectNcrCode;
    private RadioGroup rgroupNcrSeverity;
    private RadioButton rbMajor;
    private RadioButton rbMinor;
    private EditText etNcrDescription;
    private Button btnNcrTargetDate;
    private ImageView imgNcr1;
    private ImageView imgNcr2;
    private ImageView imgNcr3;
    private ImageView imgNcr4;
    private AppCompatButton btnNcrSubmit;

    private AppCompatEditText etLevel1;
    private AppCompatImageButton btnSelectLevel1;
    private AppCompatEditText etLevel2;
    private AppCompatImageButton btnSelectLevel2;
    private AppCompatEditText etLevel3;
    private AppCompatImageButton btnSelectLevel3;


    /**
     * Request code sent with the storage permission request and matched in
     * onRequestPermissionsResult.
     */
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 90;
    /**
     * Set by the storage permission check at startup and by the permission result. It is true
     * without any check below API 23, where runtime permissions do not apply.
     */
    private boolean canStorePictures = false;

    /**
     * Both capture fragments live in the layout and stay hidden until a capture starts. findViews
     * fetches them and registers the two completion listeners declared below.
     */
    private PhotoCaptureFragment photoCaptureFragment;
    private VideoCaptureFragment videoCaptureFragment;

    @Override
    protected void validate() {

    }

    @Override
    protected void prepareData() {

    }


    /**
     * Called when the photo editor finishes. The fragment is hidden first so the form shows again
     * even after an error. On success, the slot index carried in the bundle picks which image is
     * compressed, previewed and uploaded.
     */
    PhotoCaptureFragment.OnPhotoEditingCompletedListener photoEditingCompletedListener = new PhotoCaptureFragment.OnPhotoEditingCompletedListener() {
        @Override
        public void onPhotoEditingCompleted(Object data, boolean error) {
            photoCaptureFragment.getView().setVisibility(View.GONE);
            if (error) {
                return;
            }
            // The data object must be a CaptureDataBundle; any other type throws
            // ClassCastException at this cast.
            CaptureDataBundle bundle = (CaptureDataBundle) data;
            int nViewNo = bundle.getSelectedIndex();
            setImageViewWithImage(nViewNo);
        }
    };


    /**
     * Called when video recording finishes. The fragment is hidden before the error check, so a
     * failed recording also returns to the form. On success, the file name goes into fileNames at
     * the bundle's slot, and a generic video icon is shown there in place of a frame.
     */
    VideoCaptureFragment.OnVideoCaptureCompletedListener videoCaptureCompletedListener = new VideoCaptureFragment.OnVideoCaptureCompletedListener() {
        @Override
        public void onVideoCaptureCompleted(CaptureDataBundle data, boolean error) {
            videoCaptureFragment.getView().setVisibility(View.GONE);
            if (error) {
                return;
            }
            File file = data.getFile();
            int nViewNo = data.getSelectedIndex();
            // When the file is the one made in showVideoCaptureScreen, its name ends in ".mp4".
            // UpdateNCRRaisingPhotosInfo and viewImageFullScreen test for that suffix to treat the
            // slot as video.
            fileNames[nViewNo] = file.getName();
            Picasso.get().load(R.drawable.ic_ondemand_video).fit().into(photoViews[nViewNo]);

            // Videos go through uploadFileInBackground with this activity as context, while photos
            // in setImageViewWithImage use uploadFileToServer.
            NetworkService service = new NetworkService();
            service.uploadFileInBackground(RaiseNCRActivity.this, file, file.getName());
        }
    };


    /**
     * Busy dialog for a submit. Every DataSender callback dismisses it, and so does the level-1
     * check in submitNCR, which runs after the dialog is shown.
     */
    private AlertDialog spotsDialog;

    /**
     * Meta-data tag written on the attachments linked to a new NCR. In view mode it keeps only the
     * fetched attachments that carry it, compared ignoring case.
     */
    private static final String NCR_TAG = "RAISE";

    /**
     * Order matters here. The link extras are read before checkAndSetData, which builds the title
     * from them. findViews must also run before checkAndSetData, because checkAndSetData fills the
     * widgets that findViews looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raise_ncr);

        spotsDialog = new SpotsDialog.Builder().setContext(this).build();

        // Missing extras become empty strings, so the length checks in checkAndSetData and the
        // values sent by submitNCR are never null.
        linkedRFI = getIntent().getStringExtra("LINK_RFI");
        if (linkedRFI == null) linkedRFI = "";

        linkedWIR = getIntent().getStringExtra("LINK_WIR");
        if (linkedWIR == null) linkedWIR = "";

        loadMasterData();
        checkStoagePermissions();
        findViews();
        checkAndSetData();
    }

    /**
     * Prepares the project structure data that the location pickers read through Commons. On any
     * exception the screen still opens, and the user only gets an alert.
     */
    private void loadMasterData() {
        try {
            Commons.prepareStructureDataForProject(this);
        } catch (Exception mex) {
            mex.printStackTrace();
            Commons.showAlert(this, "Alert", "Please download the latest project masters from the home screen project list");
        }
    }


    /**
     * Builds the base of an uploaded photo's name from the user id and the current time: two-digit
     * year, month, day, hour, minute, second and three-digit millisecond. For example, user id
     * "42" yields "42_" followed by 15 digits, and setImageViewWithImage then appends ".jpg".
     */
    private String getUniqueId() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmssSSS");
        String stime = format.format(date);
        System.out.println(stime);
        return Commons.user.getUserId() + "_" + stime;
    }

    /**
     * Looks up every widget, hides both capture fragments and routes all button and image clicks
     * to onClick. It must run before anything touches the views or photoViews.
     */
    private void findViews() {
        txtNcrTitle = (TextView) findViewById(R.id.txt_ncr_title);
        etNcrFor = (AppCompatEditText) findViewById(R.id.et_ncr_for);
        btnSelectNcrFor = (AppCompatImageButton) findViewById(R.id.btn_select_ncr_for);
        etNcrCode = (AppCompatEditText) findViewById(R.id.et_ncr_code);
        btnSelectNcrCode = (AppCompatImageButton) findViewById(R.id.btn_select_ncr_code);
        rgroupNcrSeverity = (RadioGroup) findViewById(R.id.rgroup_ncr_severity);
        rbMajor = (RadioButton) findViewById(R.id.rb_major);
        rbMinor = (RadioButton) findViewById(R.id.rb_minor);

        // The consequence field and its selector are declared further down with the other late
        // fields but are bound here with the rest.
        etNcrConsequence = (AppCompatEditText) findViewById(R.id.et_ncr_consequence);
        btnNcrConsequence = (AppCompatImageButton) findViewById(R.id.btn_ncr_consequence);
        etNcrDescription = (EditText) findViewById(R.id.et_ncr_description);
        btnNcrTargetDate = (Button) findViewById(R.id.btn_ncr_target_date);
        imgNcr1 = (ImageView) findViewById(R.id.img_ncr_1);
        imgNcr2 = (ImageView) findViewById(R.id.img_ncr_2);
        imgNcr3 = (ImageView) findViewById(R.id.img_ncr_3);
        imgNcr4 = (ImageView) findViewById(R.id.img_ncr_4);
        btnNcrSubmit = (AppCompatButton) findViewById(R.id.btn_ncr_submit);

        etLevel1 = (AppCompatEditText) findViewById(R.id.et_level_1);
        btnSelectLevel1 = (AppCompatImageButton) findViewById(R.id.btn_select_level_1);

        etLevel2 = (AppCompatEditText) findViewById(R.id.et_level_2);
        btnSelectLevel2 = (AppCompatImageButton) findViewById(R.id.btn_select_level_2);

        etLevel3 = (AppCompatEditText) findViewById(R.id.et_level_3);
        btnSelectLevel3 = (AppCompatImageButton) findViewById(R.id.btn_select_level_3);


        // The fragments come from the layout, so their views already exist at this point and can
        // be hidden right away.
        photoCaptureFragment = (PhotoCaptureFragment) getSupportFragmentManager().findFragmentById(R.id.photo_capture_fragment);
        photoCaptureFragment.setImageEditListener(photoEditingCompletedListener);
        photoCaptureFragment.getView().setVisibility(View.GONE);

 videoCaptureFragment = (VideoCaptureFragment) getSupportFragmentManager().findFragmentById(R.id.video_capture_fragment);
        videoCaptureFragment.setVideoCaptureCompletedListener(videoCaptureCompletedListener);
        videoCaptureFragment.getView().setVisibility(View.GONE);

        btnSelectNcrFor.setOnClickListener(this);
        btnSelectNcrCode.setOnClickListener(this);
        btnNcrConsequence.setOnClickListener(this);
        btnNcrSubmit.setOnClickListener(this);
        btnNcrTargetDate.setOnClickListener(this);

        imgNcr1.setOnClickListener(this);
        imgNcr2.setOnClickListener(this);
        imgNcr3.setOnClickListener(this);
        imgNcr4.setOnClickListener(this);

        btnSelectLevel1.setOnClickListener(this);
        btnSelectLevel2.setOnClickListener(this);
        btnSelectLevel3.setOnClickListener(this);

        // The array order fixes the slot mapping: imgNcr1 is slot 0 through imgNcr4 as slot 3.
        // fileNames, upfile, selectedPhotoPath and attachments use the same indexes.
        photoViews = new ImageView[]{imgNcr1 , imgNcr2,imgNcr3,imgNcr4};
    }


    /**
     * In view mode, copies every field of Commons.selectedNCR into the widgets, disables text
     * entry and severity clicks, and hides the submit and selector buttons. In entry mode it only
     * adjusts the title.
     */
    private void checkAndSetData() {
        viewMode = getIntent().getIntExtra("view-only", 0);
        if (viewMode == 1) {
            // For example, NCR "N-7" linked to WIR "W-3" gives the title "NCR : N-7   Linked to
            // WIR : W-3". The link part is left off when the linked WIR is null or empty.
            String title = "NCR : " + Commons.selectedNCR.getNCR();
            if (Commons.selectedNCR.getLinked_WIR() != null && Commons.selectedNCR.getLinked_WIR().length() > 0) {
                title += "   Linked to WIR : " + Commons.selectedNCR.getLinked_WIR();
            }
            txtNcrTitle.setText(title);
            etNcrCode.setText(Commons.selectedNCR.getNcr_code());
            etNcrFor.setText(Commons.selectedNCR.getNcr_for());
            etNcrConsequence.setText(Commons.selectedNCR.getNcr_consequence());
            
            etNcrDescription.setText(Commons.selectedNCR.getNcr_description());
            etNcrDescription.setEnabled(false);

            // The radio buttons are made unclickable rather than disabled, so they keep their
            // normal look while the stored severity stays fixed.
            rbMajor.setClickable(false);
            rbMinor.setClickable(false);

            //Radio button Set
            if (Commons.selectedNCR.getNcr_severity().equalsIgnoreCase("major")) {
                // Only a severity equal to "major", ignoring case, checks Major. Any other value,
                // including an empty one, shows Minor.
                rbMajor.setChecked(true);
            } else {
                rbMinor.setChecked(true);
            }

            //set Photos
            fetchAndSetNCRPhotos();

            // With submit hidden, a view-only screen can never call submitNCR.
            btnNcrSubmit.setVisibility(View.GONE);

            etLevel1.setText(Commons.selectedNCR.getLevel_1());
            etLevel2.setText(Commons.selectedNCR.getLevel_2());
            etLevel3.setText(Commons.selectedNCR.getLevel_3());

            etLevel1.setEnabled(false);
            etLevel2.setEnabled(false);
            etLevel3.setEnabled(false);

            btnSelectLevel1.setVisibility(View.GONE);
            btnSelectLevel2.setVisibility(View.GONE);
            btnSelectLevel3.setVisibility(View.GONE);

            btnNcrConsequence.setVisibility(View.GONE);
            btnSelectNcrFor.setVisibility(View.GONE);
            btnSelectNcrCode.setVisibility(View.GONE);

            // The stored target date is reformatted from "yyyy-MM-dd HH:mm:ss" to "dd-MM-yyyy". If
            // parsing fails, the exception is only printed and the raw stored string is shown
            // instead.
            String ctDate = Commons.selectedNCR.getNcr_target_date();
            try {
                SimpleDateFormat srcDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date nDate =  srcDate.parse(ctDate);
                SimpleDateFormat targetDate = new SimpleDateFormat("dd-MM-yyyy" );
                ctDate = targetDate.format(nDate);

            }catch (Exception ex){ex.printStackTrace();}
            btnNcrTargetDate.setText(ctDate);
            btnNcrTargetDate.setEnabled(false);
        } else {
            // In entry mode the title changes only when both an RFI and a WIR link were passed.
            // With just one of them, the layout's default title stays.
            if (linkedRFI != null && linkedRFI.length() > 0 && linkedWIR != null && linkedWIR.length() > 0) {
                String title = "RAISE NEW NCR  - LINKED TO WIR : " + linkedWIR;
                txtNcrTitle.setText(title);
            }
        }
    }


    /**
     * Asks the server for attachments of the NCR module for the selected record. It keeps those
     * tagged NCR_TAG and fills up to the first four image slots. The array response and the
     * failure callback do nothing, so on failure the slots keep their placeholders.
     */
    private void fetchAndSetNCRPhotos() {
        NetworkService service = new NetworkService();
        service.GetAttachmentsForModule(AppModules.NCR, Commons.selectedNCR.getNCRIDString(), new NetworkResponseHandler() {
            @Override
            public void onSuccess(JSONArray jsonArray) {

            }

            @Override
            public void onSuccess(JSONObject data) {
                try {
                    JSONArray mainArray = data.getJSONArray("attachments");
                    List<GAttachment> gAttachmentList = new ArrayList<>();
                    if (mainArray != null) {
                        for (int i = 0; i < mainArray.length(); i++) {
                            JSONObject obj = mainArray.getJSONObject(i);
                            GAttachment attachment = GAttachment.fromJSON(obj);
                            if (attachment.getAttachmentMetaData().equalsIgnoreCase(NCR_TAG)) {
                                gAttachmentList.add(attachment);
                            }
                        }
                    }
                    // attachments is replaced by an array sized to the filtered list, which may
                    // hold fewer or more than four entries.
                    attachments = gAttachmentList.toArray(new GAttachment[gAttachmentList.size()]);
                    // Math.min caps the loop at the four image views. With six tagged attachments,
                    // slots 0 to 3 get the first four and the other two stay only in attachments.
                    for (int i = 0; i < Math.min(attachments.length, 4); i++) {
                        GAttachment attachment = attachments[i];
                        // The name stored here is what onClick passes to viewImageFullScreen when
                        // a slot is tapped in view mode.
                        fileNames[i] = attachment.getFileName();
                        // Video attachments show a generic icon, because there is no still image
                        // to load for them.
                        if (attachment.getAttachmentType() == AttachmentTypes.VIDEO) {
                            Picasso.get().load(R.drawable.ic_ondemand_video)
                                    .into(photoViews[i]);
                        } else {
                            // A blank file name skips the image load, so that slot keeps its
                            // layout placeholder.
                            if (fileNames[i].trim().length() > 0)
                                Picasso.get().load(NetworkService.SERVER_IP + "/QCPortal/yii/api//files/" + fileNames[i]).fit().into(photoViews[i]);
                        }
                    }
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private AppCompatEditText etNcrConsequence;
    private AppCompatImageButton btnNcrConsequence;


    /**
     * Filled in findViews; the four nulls only hold the size until then.
     */
    private ImageView[] photoViews = new ImageView[]{null, null, null, null};


    /**
     * Records which location level's picker is open. The item-click callback in showOptionsToUser
     * reads it later to choose the field and selection to update. Its starting value 0 matches no
     * case there.
     */
    private int clickedButtonNo = 0;

    /**
     * Routes every click on this screen. Option buttons open fixed lists, image slots either view
     * or capture depending on viewMode, and level buttons open the structure pickers.
     */
    @Override
    public void onClick(View v) {
        if (v == btnSelectNcrFor) {
            // The chosen label is written into the field as shown, and submitNCR sends that
            // field's text.
            String[] ncrfor = new String[]{"Process", "Activity"};
            showOptions(ncrfor, etNcrFor);
        } else if (v == btnSelectNcrCode) {
            String [] opts = new String[]{"Process not followed","Work sequence not followed","General defect with source not clear","Product specific defect"
                    ,"Work commenced without QC clearance","Related to documents","Related to calibration","Related to Equipment",
                    "Related to manpower skill / competence","Related to temporary works",
                    "No action on previous NC [NC open for a long time]",
                    "Material related defect"};
            showOptions(opts, etNcrCode);
        } else if (v == btnNcrConsequence) {
            // "Other" is the one entry here that showOptions leaves editable, so the user can type
            // a custom consequence.
            String[] consequences = new String[]{"Rejection", "Major Rework", "Minor Repair", "Other"};
            showOptions(consequences, etNcrConsequence);
        } else if (v == btnNcrSubmit) {
            submitNCR();
        } else if (v == imgNcr1) {
            // In view mode an empty slot has a null name, which viewImageFullScreen ignores, so
            // tapping it does nothing.
            if (viewMode == 1) {
                String filename = fileNames[0];
                viewImageFullScreen(filename);
            } else {
                showGallery(0);
            }
        } else if (v == imgNcr2) {
            if (viewMode == 1) {
                String filename = fileNames[1];
                viewImageFullScreen(filename);
            } else {
                showGallery(1);
            }
        } else if (v == imgNcr3) {
            if (viewMode == 1) {
                String filename = fileNames[2];
                viewImageFullScreen(filename);
            } else {
                showGallery(2);
            }
        } else if (v == imgNcr4) {
            if (viewMode == 1) {
                String filename = fileNames[3];
                viewImageFullScreen(filename);
            } else {
                showGallery(3);
            }
        } else if (v == btnNcrTargetDate) {
            datePicker();
        } else if (v == btnSelectLevel1) {
            // clickedButtonNo must be set before the dialog opens, because the selection arrives
            // later in a callback that only reads this field.
            clickedButtonNo = 1;
            showLevel1();
        } else if (v == btnSelectLevel2) {
            clickedButtonNo = 2;
            showLevel2();
        } else if (v == btnSelectLevel3) {
            clickedButtonNo = 3;
            showLevel3();
        }
    }


    /**
     * Chosen nodes of the location chain. Level 2 choices come from the children of
     * selected_level_1, and level 3 choices from the children of selected_level_2.
     */
    private GEMStructure selected_level_1, selected_level_2, selected_level_3;

    /**
     * Level 1 lists the project's location types. The result is kept in structures_level_1 and
     * shown through showOptionsToUser.
     */
    private void showLevel1() {
        structures_level_1 = Commons.getLocationTypesForProject();
        showOptionsToUser(btnSelectLevel1, structures_level_1);
    }

    private void showLevel2() {
        // The children depend on the current level-1 pick, so they are fetched again on each open
        // rather than cached.
        structures_level_2 = Commons.getChildStructures(selected_level_1);
        showOptionsToUser(btnSelectLevel2, structures_level_2);
    }

    private void showLevel3() {
        structures_level_3 = Commons.getChildStructures(selected_level_2);
        showOptionsToUser(btnSelectLevel3, structures_level_3);
    }

    /**
     * Shows structures in a centered DialogPlus list. On selection it sets the field and selection
     * for the level named by clickedButtonNo and clears every lower level. For example, picking a
     * new level 1 empties levels 2 and 3, so a level-2 value from the old parent cannot remain.
     */
    private void showOptionsToUser(AppCompatImageButton btnSelectLevel, RealmResults<GEMStructure> data) {

        // A null result and an empty one get the same alert, and no dialog opens. The message
        // tells the user that submitting without a deeper level is allowed.
        if (data == null) {
            Commons.showAlert(this, "NCR", "Sub Structures not available. You can submit the NCR.");
            return;
        }

        if (data.size() == 0) {
            Commons.showAlert(this, "NCR", "Sub Structures not available. You can submit the NCR.");
            return;
        }

        BaseAdapter adapter = Commons.createSimpleAdapterForOptions(this, data);
        DialogPlus.newDialog(this)
                .setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        dialog.dismiss();
                        GEMStructure structure = (GEMStructure) item;
                        AppCompatEditText editToSet = null;
                        switch (clickedButtonNo) {
                            case 1: {
                                editToSet = etLevel1;
                                selected_level_1 = structure;
                                // Clearing here keeps the lower levels consistent with the parent
                                // just chosen.
                                reset2And3();
                                break;
                            }
                            case 2: {
                                editToSet = etLevel2;
                                selected_level_2 = structure;
                                reset3();
                                break;
                            }
                            case 3: {
                                editToSet = etLevel3;
                                selected_level_3 = structure;
                                break;
                            }
                        }

                        // editToSet stays null when clickedButtonNo is not 1, 2 or 3, so nothing
                        // is written.
                        if (editToSet != null) editToSet.setText(structure.getName());
                    }
                })
                .setExpanded(false)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .create().show();
    }

    /**
     * Clears all three selections and their fields, the same as reset2And3 plus level 1.
     */
    private void resetAll() {
        selected_level_1 = null;
        selected_level_2 = null;
        selected_level_3 = null;
        etLevel1.setText("");
        etLevel2.setText("");
        etLevel3.setText("");
    }

    private void reset2And3() {
        selected_level_2 = null;
        selected_level_3 = null;
        etLevel2.setText("");
        etLevel3.setText("");
    }

    private void reset3() {
        selected_level_3 = null;
        etLevel3.setText("");
    }


    /**
     * Opens a date picker set to today. The chosen date is written into the button as
     * day-month-year without zero padding: day 5 with month index 2 shows "5-3-" followed by the
     * year. The month gets +1 because DatePicker months start at 0. submitNCR later sends this
     * button text as the target date.
     */
    private void datePicker() {
        final Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String ctDate = dayOfMonth + "-" + (month + 1) + "-" + year;
                btnNcrTargetDate.setText(ctDate);
            }
        }, year, month, day);
        dialog.show();
    }

    /**
     * A null name does nothing. A name containing ".mp4" in any case goes to an external player
     * through ACTION_VIEW with type video/mp4. Any other name opens in a full-screen image viewer
     * as a one-item list built from the server files URL.
     */
    private void viewImageFullScreen(String name) {
        if (name == null) return;
        if (name.toLowerCase().contains(".mp4")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri videouri = Uri.parse(NetworkService.SERVER_IP + "/QCPortal/yii/api//files/" + name);
            intent.setDataAndType(videouri, "video/mp4");
            startActivity(intent);
        } else {
            Uri uriPath = Uri.parse(NetworkService.SERVER_IP + "/QCPortal/yii/api//files/" + name);
            ArrayList list = new ArrayList();
            list.add(uriPath);

            new ImageViewer
                    .Builder<>(this, list)
                    .setStartPosition(0).show();
        }
    }

    /**
     * On API 23 and above, it checks write-storage access and, if missing, asks for it. The answer
     * arrives in onRequestPermissionsResult. Camera access is not requested here.
     */
    private void checkStoagePermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                canStorePictures = true;
            } else {
                canStorePictures = false;
            }
        } else {
            canStorePictures = true;
        }

        if (!canStorePictures) {
            String[] permission = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, permission, STORAGE_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Only the first grant result is read, because the request carried just one permission. Other
     * request codes fall through and change nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                canStorePictures = true;
            } else {
                canStorePictures = false;
            }
            return;
        }
    }

    /**
     * On API 23 and above, both storage and camera permissions must already be granted. Otherwise
     * the user is pointed to system settings and the method returns without asking. Once the
     * checks pass, a two-item chooser runs: item 0 opens the photo picker and item 1 the video
     * recorder, both for the same slot index.
     */
    private void showGallery(final int index) {

        if (android.os.Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            } else {
                Commons.showAlert(this, "App Permissions", "Please grant storage permissions to the app from System Settings > Apps > Site QC > Permissions");
                return;
            }
            if (checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            } else {
                Commons.showAlert(this, "App Permissions", "Please grant camera permissions to the app from System Settings > Apps > Site QC > Permissions");
                return;
            }
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(RaiseNCRActivity.this);
        builder.setTitle("Choose an option");
        String[] options = new String[]{"Attach Photo", "Attach Video"};
        builder.setItems(
                options
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (which == 0) {
                            showPhotoPicker(index);
                        } else if (which == 1) {
                            showVideoCaptureScreen(index);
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
        builder.create().show();
    }


    /**
     * Per-slot state. selectedPhotoPath holds the original Uri used for the preview. upfile holds
     * the file to upload, which for photos is later replaced by the compressed copy. fileNames
     * holds the server-side name, where null means an empty slot.
     */
    private Uri[] selectedPhotoPath = new Uri[]{null, null, null, null};
    private String[] fileNames = new String[]{null, null, null, null};
    private File[] upfile = new File[]{null, null, null, null};


    /**
     * Opens a single-selection bottom picker that shows the camera tile but not the gallery tile.
     * The chosen image goes to the photo editor fragment, whose completion is handled by
     * photoEditingCompletedListener.
     */
    private void showPhotoPicker(final int index) {
        TedBottomPicker  tedBottomPicker = new TedBottomPicker.Builder(RaiseNCRActivity.this)
                .setOnImageSelectedListener(new TedBottomPicker.OnImageSelectedListener() {
                    @Override
                    public void onImageSelected(final Uri uri) {
                        selectedPhotoPath[index] = uri;
                        // The Uri's path is used directly as a local file path.
                        upfile[index] = new File(uri.getPath());
                        CaptureDataBundle bundle = new CaptureDataBundle();
                        bundle.setSelectedIndex(index);
                        bundle.setFile(upfile[index]);

                        photoCaptureFragment.setImageFileToEdit(upfile[index]);
                        photoCaptureFragment.setData(bundle);
                        // The fragment's view is null-checked before it is made visible, and the
                        // editor is then started with show().
                        if (photoCaptureFragment.getView() != null)
                            photoCaptureFragment.getView().setVisibility(View.VISIBLE);
                        photoCaptureFragment.show();
                    }
                }).setPreviewMaxCount(0).showCameraTile(true)
                .showGalleryTile(false)
                .setSelectMaxCount(1)
                .setCompleteButtonText("Done")
                .create();
        tedBottomPicker.show(getSupportFragmentManager());
    }


    /**
     * Creates an empty cache file with a random UUID name ending in ".mp4", gives it to the video
     * fragment for this slot, and then makes the recorder visible. If any step throws, the
     * exception is only printed and the slot stays as it was.
     */
    private void showVideoCaptureScreen(final int index) {
        try {
            String fileName = UUID.randomUUID().toString() + ".mp4";
            upfile[index] = new File(getCacheDir(), fileName);
            upfile[index].createNewFile();
            selectedPhotoPath[index] = Uri.fromFile(upfile[index]);

            CaptureDataBundle bundle = new CaptureDataBundle();
            bundle.setSelectedIndex(index);
            bundle.setFile(upfile[index]);
            videoCaptureFragment.setData(bundle);
            videoCaptureFragment.prepareRecorder();
            videoCaptureFragment.getView().setVisibility(View.VISIBLE);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Scales the captured image to at most 1000 pixels wide as a bitmap, re-encodes it as JPEG at
     * quality 80 into "temp.jpg" in the cache, and points this slot's upfile at that copy. The
     * preview still loads from the original Uri. The copy is uploaded under a new unique name.
     */
    private void setImageViewWithImage(int index) {
        try {
            File compressedFile = upfile[index];
            Bitmap bmp = new Compressor(this)
                    .setMaxWidth(1000)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .compressToBitmap(compressedFile);


            // upfile is replaced only after compression succeeds, so a failed compression leaves
            // the slot's earlier file in place.
            upfile[index] = new File(getCacheDir(), "temp.jpg");
            upfile[index].createNewFile();


//Convert bitmap to byte array
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            byte[] bitmapdata = bos.toByteArray();
            FileOutputStream fos = new FileOutputStream(upfile[index]);
            try {
                fos.write(bitmapdata);
                fos.flush();
            } finally {
                fos.close();
            }

            Picasso.get().load(selectedPhotoPath[index]).fit().into(photoViews[index]);
            // The slot's name is set only after the file is written. If an earlier step throws,
            // the slot keeps its previous name, and submitNCR would send that.
            fileNames[index] = getUniqueId() + ".jpg";
            NetworkService service = new NetworkService();
            service.uploadFileToServer(upfile[index], fileNames[index]);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Shows fixed labels in a centered list and writes the chosen label into the target field.
     * Choosing "Other", in any case, leaves the field editable for free text; any other choice
     * locks it.
     */
    private void showOptions(final String[] data, final EditText setValueIn) {
        BaseAdapter adapter = Commons.createSimpleAdapterForOptions(this, data);
        DialogPlus.newDialog(this)
                .setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        dialog.dismiss();
                        setValueIn.setText(item.toString());
                        if (item.toString().equalsIgnoreCase("other")) {
                            setValueIn.setEnabled(true);
                        } else {
                            setValueIn.setEnabled(false);
                        }
                    }
                })
                .setExpanded(false)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .create().show();
    }


    /**
     * Shows the busy state and builds the DataSender handler before reading the form. If the reply
     * lacks seq_code, the method returns quietly after the dialog is dismissed. Otherwise the
     * uploaded attachments are linked to the new record, and the activity finishes when the user
     * confirms the alert.
     */
    private void submitNCR() {
        // submitNCR continues only when validateForm returns true.
        if (validateForm() == false) return;
        spotsDialog.show();
        btnNcrSubmit.setEnabled(false);
        DataSender sender = new DataSender(this, new NetworkResponseHandler() {
            @Override
            public void onSuccess(JSONArray jsonArray) {
                btnNcrSubmit.setEnabled(true);
                spotsDialog.dismiss();
            }

            @Override
            public void onSuccess(JSONObject data) {
                btnNcrSubmit.setEnabled(true);
                spotsDialog.dismiss();
                try {
                    if (!data.has("seq_code")) return;

                    final String seq_code = data.getString("seq_code");
                    // ncr_id is read without a has check, so a reply with seq_code but no ncr_id
                    // throws here; the exception is caught and printed, and no alert is shown.
                    String ncr_id = data.getString("ncr_id");

                    UpdateNCRRaisingPhotosInfo(seq_code, ncr_id);
                    Commons.showAlert(RaiseNCRActivity.this, "NCR", "Raised NCR " + seq_code, new AlertBtnClickHandler() {
                        @Override
                        public void onBtnClicked() {
                            finish();
                        }
                    });
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }

            @Override
            public void onFailure() {
                btnNcrSubmit.setEnabled(true);
                spotsDialog.dismiss();
                Commons.showAlert(RaiseNCRActivity.this, "NCR", "There was an error sending your request. Please try again after some time");
            }
        });

        // The label text of the checked radio button is sent as the severity value.
        int selectedId = rgroupNcrSeverity.getCheckedRadioButtonId();
        RadioButton rb = (RadioButton) findViewById(selectedId);
        String severity = rb.getText().toString();



        // Joins the names of filled slots with "|". For example, ["a.jpg", null, "b.mp4", null]
        // builds "a.jpg|b.mp4|", and the trailing pipe is then removed. If no slot is filled, the
        // result is "".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < fileNames.length; i++) {
            if (fileNames[i] != null) {
                builder.append(fileNames[i]);
                builder.append("|");
            }
        }

        String strToSend = builder.toString();
        boolean isEndsWith = strToSend.endsWith("|");
        if(isEndsWith){
            strToSend = strToSend.substring(0,strToSend.length()-1);
        }

        String targetDate = btnNcrTargetDate.getText().toString();
        // If the button still shows the text "SELECT DATE" (any case), no date was picked, and an
        // empty target date is sent.
        if(targetDate.equalsIgnoreCase("SELECT DATE")) targetDate = "";

String slevel1 = etLevel1.getText().toString();
String slevel2 = etLevel2.getText().toString();
String slevel3 = etLevel3.getText().toString();

// A level 1 made only of whitespace counts as empty. This check runs after the busy state was set,
// so it re-enables the button and dismisses the dialog itself before returning.
if(slevel1.trim().length() == 0) {
    btnNcrSubmit.setEnabled(true);
    spotsDialog.dismiss();
    Commons.showAlert(RaiseNCRActivity.this, "NCR", "Please select at least Location Level 1 before submitting NCR");
    return;
}

        // The "NEWNCR" request sends its values in this fixed order, with the links from the
        // intent and the three location names. The reply is handled by the callbacks built at the
        // start of submitNCR.
        sender.sendData("NEWNCR",
                Commons.user.getUserId(),
                Commons.project.getProjectId(),
                etNcrCode.getText().toString(),
                etNcrFor.getText().toString(),
                severity,
                etNcrConsequence.getText().toString(),
                etNcrDescription.getText().toString(),
                strToSend.toString(),
                linkedRFI, linkedWIR, targetDate ,slevel1,slevel2,slevel3);
    }


    /**
     * Builds one upload record per filled slot, keeping each at its slot index, so empty slots
     * stay null in the array given to UpdateFileInfo. Each record links the file name to the NCR
     * module, the new id and seq_code as the search key, under NCR_TAG. The server's reply is only
     * logged, and a failure is ignored.
     */
    private void UpdateNCRRaisingPhotosInfo(String fast, String id) {
        try {
            UploadBundle[] bundles = new UploadBundle[]{null, null, null, null};

            for (int index = 0; index < fileNames.length; index++) {
                String file = fileNames[index];
                if (file == null || file.trim().length() == 0) continue;
                UploadBundle bundle = new UploadBundle();
                bundle.setLinked_module(AppModules.NCR);
                bundle.setFast_search_key(fast);
                bundle.setAttachment_meta_data(NCR_TAG);
                bundle.setLinked_id(id);
                bundle.setUniqid(file);
                // The type is chosen from the name, so a file named with ".mp4" is VIDEO and all
                // other names are PHOTO.
                if(file.contains(".mp4")){
                    bundle.setAttachment_type(AttachmentTypes.VIDEO);
                }else{
                    bundle.setAttachment_type(AttachmentTypes.PHOTO);
                }

                bundle.setUser_id(Commons.user.getUserId());
                bundles[index] = bundle;
            }
            NetworkService service = new NetworkService();

            service.UpdateFileInfo(bundles, true, new NetworkResponseHandler() {
                @Override
                public void onSuccess(JSONArray jsonArray) {
                }

                @Override
                public void onSuccess(JSONObject data) {
                    Log.d("STD_UPLOAD_INFO", data.toString());
                }

                @Override
                public void onFailure() {

                }
            });
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Filled by fetchAndSetNCRPhotos in view mode.
     */
    private GAttachment[] attachments = new GAttachment[]{null, null, null, null};
    private String linkedRFI = "";
    private String linkedWIR = "";

    /**
     * Base-class hooks left empty. This activity does its own setup in onCreate through findViews
     * and checkAndSetData.
     */
    @Override
    protected void setWidgetIds() {

    }

    @Override
    protected void setDataToWidgets() {

    }

    @Override
    protected void checkPermission() {

    }

    /**
     * Each holds the result of the last time its level's picker was opened.
     */
    private RealmResults<GEMStructure> structures_level_1;
    private RealmResults<GEMStructure> structures_level_2;
    private RealmResults<GEMStructure>structures_level_3;

    private boolean validateForm() {


        return true;
    }


}
