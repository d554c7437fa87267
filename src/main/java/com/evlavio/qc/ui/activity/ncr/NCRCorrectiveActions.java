/*
 * Shows one NCR's four corrective actions, a remarks field and two attachments, one for QC and one
 * for the contractor, and lets the user submit corrective actions or approve or reject them,
 * depending on the "view-mode" intent extra. On creation it binds the views, enables or hides
 * fields and buttons for the mode, fills the fields from the shared Commons.selectedNCR and
 * fetches the attachments asynchronously. Tapping an image either opens it full screen or offers
 * to capture a new photo or video; the capture passes through an embedded fragment and its
 * completion listener, then is uploaded tagged as QC or contractor. Submissions go through
 * DataSender with the "UPDTNCR" command; only after a success response and the user dismissing the
 * alert is the local NCR updated in a Realm transaction and the screen closed.
 */
package com.evlavio.qc.ui.activity.ncr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavio.qc.R;
import com.evlavio.qc.api.handler.NetworkResponseHandler;
import com.evlavio.qc.common.AppModules;
import com.evlavio.qc.common.AttachmentTypes;
import com.evlavio.qc.common.CaptureDataBundle;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.common.GAttachment;
import com.evlavio.qc.common.NCRKeys;
import com.evlavio.qc.common.UploadBundle;
import com.evlavio.qc.common.activity.GEMActivity;
import com.evlavio.qc.data.DataSender;
import com.evlavio.qc.service.NetworkService;
import com.evlavio.qc.ui.fragment.PhotoCaptureFragment;
import com.evlavio.qc.ui.fragment.VideoCaptureFragment;
import com.evlavio.qc.ui.listener.AlertBtnClickHandler;
import com.squareup.picasso.Picasso;
import com.stfalcon.frescoimageviewer.ImageViewer;

import gun0912.tedbottompicker.TedBottomPicker;

import id.zelory.compressor.Compressor;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads and writes the shared Commons.selectedNCR, Commons.project and Commons.user, so those must
 * be set before this activity starts. The "qc" and "cont" tags passed between the dialog, capture
 * and upload methods decide which attachment slot an image belongs to.
 */
public class NCRCorrectiveActions extends GEMActivity implements View.OnClickListener {

    /**
     * Filled from the "view-mode" extra in onCreate, defaulting to 0; setStageSpecificUI and
     * onClick both branch on it.
     */
    private int viewMode = 0;
    private int viewStage = Commons.NCRStages.RECOMMENDATIONS_PROVIDED.val();

    /**
     * Both capture fragments are declared in the layout and hidden until a capture starts; their
     * listeners below receive the result.
     */
    private PhotoCaptureFragment photoCaptureFragment;
    private VideoCaptureFragment videoCaptureFragment;

    private MaterialProgressBar mpb;

    private TextView txtNcrTitle;
    private TextView lbl_1, lbl_2, lbl_3, lbl_4;

    private EditText etNcrReccomendation1;
    private EditText etNcrReccomendation2;
    private EditText etNcrReccomendation3;
    private EditText etNcrReccomendation4;
    private EditText etRemarks;

    private ImageView img_ncr_qc_image;
    private ImageView img_ncr_cont_image;

    private AppCompatButton btnNcrSubmit;
    private LinearLayout llRecApprovalLayout;
    private AppCompatButton btnRecommendationApprove;
    private AppCompatButton btnRecommendationReject;

    /**
     * Filled by the attachment fetch and read by ShowFullScreenImage; until the response arrives
     * they stay null and tapping an image opens nothing.
     */
    private GAttachment qcAttachment = null;
    private GAttachment contractorAttachment = null;

    /**
     * These hooks are left empty; the screen does its setup in onCreate through findViews,
     * setStageSpecificUI and setData.
     */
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
    protected void setWidgetIds() {

    }

    @Override
    protected void checkPermission() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ncr_recommend_corrections);

        // Default mode 0 is read-only.
        viewMode = getIntent().getIntExtra("view-mode", 0);
        viewStage = getIntent().getIntExtra("view-stage", Commons.NCRStages.CORRECTIONS_PROVIDED.val());

        // Order matters: setStageSpecificUI and setData use the view fields that findViews
        // assigns, and would hit null references if run first.
        findViews();
        setStageSpecificUI();
        setData();
    }

    private void setData() {

        // Assumes Commons.selectedNCR is already set by the calling screen.
        this.txtNcrTitle.setText("NCR : " + Commons.selectedNCR.getNCR() + "     Corrective Actions");

        // Corrective actions are stored as four pipe-separated values
        String[] ncr_corrective_actions = Commons.selectedNCR.getNcr_corrective_actions().split("\\|", 4);
        if (ncr_corrective_actions.length == 4) {
            this.etNcrReccomendation1.setText(ncr_corrective_actions[0]);
            this.etNcrReccomendation2.setText(ncr_corrective_actions[1]);
            this.etNcrReccomendation3.setText(ncr_corrective_actions[2]);
            this.etNcrReccomendation4.setText(ncr_corrective_actions[3]);
        }

        this.etRemarks.setText(Commons.selectedNCR.getNcr_corrective_actions_remark());

        // Runs asynchronously, so the images appear only after the network response.
        fetchAndSetNCRPhotos();
    }

    private void findViews() {

        this.txtNcrTitle = (TextView) this
                .findViewById(R.id.txt_ncr_title);

        this.etNcrReccomendation1 = (EditText) this
                .findViewById(R.id.et_ncr_reccomendation_1);
        this.etNcrReccomendation2 = (EditText) this
                .findViewById(R.id.et_ncr_reccomendation_2);
        this.etNcrReccomendation3 = (EditText) this
                .findViewById(R.id.et_ncr_reccomendation_3);
        this.etNcrReccomendation4 = (EditText) this
                .findViewById(R.id.et_ncr_reccomendation_4);
        this.etRemarks = (EditText) this
                .findViewById(R.id.et_ncr_remarks);

        this.img_ncr_qc_image = (ImageView) this
                .findViewById(R.id.img_ncr_qc_image);
        this.img_ncr_cont_image = (ImageView) this
                .findViewById(R.id.img_ncr_cont_image);

        this.lbl_1 = (TextView) this
                .findViewById(R.id.lbl_rec_1);
        this.lbl_2 = (TextView) this
                .findViewById(R.id.lbl_rec_2);
        this.lbl_3 = (TextView) this
                .findViewById(R.id.lbl_rec_3);
        this.lbl_4 = (TextView) this
                .findViewById(R.id.lbl_rec_4);

        this.btnNcrSubmit = (AppCompatButton) this
                .findViewById(R.id.btn_ncr_submit);

        this.llRecApprovalLayout = (LinearLayout) this
                .findViewById(R.id.ll_rec_approval_layout);
        this.btnRecommendationApprove = (AppCompatButton) this
                .findViewById(R.id.btn_recommendation_approve);
        this.btnRecommendationReject = (AppCompatButton) this
                .findViewById(R.id.btn_recommendation_reject);

        this.mpb = (MaterialProgressBar) this
                .findViewById(R.id.mpb);
        this.mpb.setVisibility(View.GONE);

        this.img_ncr_cont_image.setOnClickListener(this);
        this.img_ncr_qc_image.setOnClickListener(this);
        this.btnNcrSubmit.setOnClickListener(this);

        this.btnRecommendationApprove.setOnClickListener(this);
        this.btnRecommendationReject.setOnClickListener(this);

        // The fragment views are hidden here and made visible by ShowPhotoAttachment and
        // showVideoCaptureScreen when a capture starts.
        photoCaptureFragment =
                (PhotoCaptureFragment) getSupportFragmentManager().findFragmentById(R.id.photo_capture_fragment);
        // Registers the listener that receives the edited photo.
        photoCaptureFragment.setImageEditListener(photoEditingCompletedListener);
        photoCaptureFragment.getView().setVisibility(View.GONE);

        videoCaptureFragment =
                (VideoCaptureFragment) getSupportFragmentManager().findFragmentById(R.id.video_capture_fragment);
        // Registers the listener that receives the recorded video.
        videoCaptureFragment.setVideoCaptureCompletedListener(videoCaptureCompletedListener);
        videoCaptureFragment.getView().setVisibility(View.GONE);

        // Labels are set in code, overriding whatever text the layout gives them.
        this.lbl_1.setText("Corrective Action 1");
        this.lbl_2.setText("Corrective Action 2");
        this.lbl_3.setText("Corrective Action 3");
        this.lbl_4.setText("Corrective Action 4");
    }

    /**
     * Asks the server for every attachment linked to this NCR and keeps at most one QC and one
     * contractor attachment for the thumbnails and full-screen viewer.
     */
    private void fetchAndSetNCRPhotos() {
        NetworkService networkService = new NetworkService();
        // Only the JSONObject success callback does any work; the array callback and the failure
        // callback do nothing.
        networkService.GetAttachmentsForModule(AppModules.NCR, Commons.selectedNCR.getNCRIDString(), new NetworkResponseHandler() {
            @Override
            public void onSuccess(JSONArray response) {

            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // getJSONArray throws if the key is missing, which the catch below handles by
                    // printing the stack trace.
                    JSONArray attachments = response.getJSONArray("attachments");

                    if (attachments != null) {

                        // Attachments are scanned in order, so when several carry the same key the
                        // last one wins; those matching neither key are ignored.
                        for (int idx = 0; idx < attachments.length(); ++idx) {
                            GAttachment attachment = GAttachment.fromJSON(attachments.getJSONObject(idx));

                            // Metadata is compared case-insensitively against the NCRKeys names.
                            if (attachment.getAttachmentMetaData().equalsIgnoreCase(NCRKeys.CORRECTIVE_QC.toString()))
                                qcAttachment = attachment;
                            else if (attachment.getAttachmentMetaData().equalsIgnoreCase(NCRKeys.CORRECTIVE_CONTRACTOR.toString()))
                                contractorAttachment = attachment;
                        }
                    }

                    // For QC, any type other than PHOTO shows the video icon; for the contractor
                    // only VIDEO does, and any other type leaves the image view as it was.
                    if (qcAttachment != null) {
                        if (qcAttachment.getAttachmentType() == AttachmentTypes.PHOTO) {
                            String fileName = qcAttachment.getFileName();
                            String url = NetworkService.SERVER_IP + "/QCPortal/yii/api//files//" + fileName;
                            // fit() scales the downloaded image to the ImageView bounds; the
                            // placeholder shows while loading.
                            Picasso.get().
                                    load(url).placeholder(R.drawable.placeholder).fit().into(img_ncr_qc_image);
                        } else {
                            Picasso.get().load(R.drawable.ic_ondemand_video).into(img_ncr_qc_image);
                        }
                    }

                    if (contractorAttachment != null) {
                        if (contractorAttachment.getAttachmentType() == AttachmentTypes.PHOTO) {
                            String fileName = contractorAttachment.getFileName();
                            String url = NetworkService.SERVER_IP + "/QCPortal/yii/api//files//" + fileName;
                            Picasso.get().
                                    load(url).placeholder(R.drawable.placeholder).fit().into(img_ncr_cont_image);
                        } else if (contractorAttachment.getAttachmentType() == AttachmentTypes.VIDEO) {
                            Picasso.get().load(R.drawable.ic_ondemand_video).into(img_ncr_cont_image);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
    }

    // viewMode: 0 = view only, 1 = corrective actions editable, 2 = approval
    private void setStageSpecificUI() {

        // Mode 0 disables every text field and hides all three action buttons.
        if (viewMode == 0) {

            this.etNcrReccomendation1.setEnabled(false);
            this.etNcrReccomendation2.setEnabled(false);
            this.etNcrReccomendation3.setEnabled(false);
            this.etNcrReccomendation4.setEnabled(false);

            this.btnNcrSubmit.setVisibility(View.GONE);
            this.btnRecommendationApprove.setVisibility(View.GONE);
            this.btnRecommendationReject.setVisibility(View.GONE);

            this.btnNcrSubmit.setVisibility(View.GONE);
            this.etRemarks.setEnabled(false);

        } else if (viewMode == 1) {

            this.etNcrReccomendation1.setEnabled(true);
            this.etNcrReccomendation2.setEnabled(true);
            this.etNcrReccomendation3.setEnabled(true);
            this.etNcrReccomendation4.setEnabled(true);

            this.etRemarks.setEnabled(false);

            this.btnNcrSubmit.setVisibility(View.VISIBLE);
            this.btnRecommendationApprove.setVisibility(View.GONE);
            this.btnRecommendationReject.setVisibility(View.GONE);
        } else if (viewMode == 2) {

            this.etNcrReccomendation1.setEnabled(false);
            this.etNcrReccomendation2.setEnabled(false);
            this.etNcrReccomendation3.setEnabled(false);
            this.etNcrReccomendation4.setEnabled(false);

            this.etRemarks.setEnabled(true);

            this.btnNcrSubmit.setVisibility(View.GONE);
            this.btnRecommendationApprove.setVisibility(View.VISIBLE);
            this.btnRecommendationReject.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View view) {

        if (view == img_ncr_cont_image) {
            // The contractor image can be replaced only by a contractor QCE in mode 1, and the QC
            // image only by a QC QCE in mode 2; everyone else gets the full-screen viewer.
            if (Commons.project.realmGet$permissions().isContractorQCE() && viewMode == 1) {
                ShowPhotoOptions("cont", img_ncr_cont_image);
            } else ShowFullScreenImage("cont");
        } else if (view == img_ncr_qc_image) {
            if (Commons.project.realmGet$permissions().isGemQCE() && viewMode == 2) {
                ShowPhotoOptions("qc", img_ncr_qc_image);
            } else ShowFullScreenImage("qc");
        } else if (view == this.btnNcrSubmit) {
            submitData();
        } else if (view == this.btnRecommendationApprove) {
            // Approval needs no remarks; rejection below does.
            SubmitApproval(1);
        } else if (view == this.btnRecommendationReject) {
            // Rejection is blocked until some remark text is entered; whitespace-only text counts
            // as entered.
            if (this.etRemarks.getText().toString().length() == 0) {
                Commons.showAlert(this, "Reject NCR Corrective Actions", "Please enter remarks / reason for rejecting the corrective actions.");
                return;
            } else SubmitApproval(0);
        }
    }

    /**
     * Shows a three-item menu; the chosen index maps to view, attach photo or attach video, each
     * called with the same user tag and target ImageView.
     */
    private void ShowPhotoOptions(final String foruser, final ImageView imageView) {
        AlertDialog.Builder operationDlg = new AlertDialog.Builder(this);
        operationDlg.setTitle("Choose an option");
        String dialogItems[] = {"View Photo", "Attach Photo", "Attach Video"};
        operationDlg.setItems(dialogItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Indexes follow the order of dialogItems: 0 view, 1 photo, 2 video.
                if (which == 0) {
                    ShowFullScreenImage(foruser);
                } else if (which == 1) {
                    ShowPhotoAttachment(foruser, imageView);
                } else if (which == 2) {
                    showVideoCaptureScreen(foruser, imageView);
                }
            }
        });

        operationDlg.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        operationDlg.setCancelable(true);
        AlertDialog optionsDlg = operationDlg.create();
        optionsDlg.show();
    }

    /**
     * Opens the attachment for the given tag: videos go to an external player through an
     * ACTION_VIEW intent typed video/mp4, photos go to the in-app ImageViewer with a single-item
     * list; a null attachment or an unknown tag does nothing.
     */
    private void ShowFullScreenImage(String foruser) {

        if (foruser.equalsIgnoreCase("qc")) {
            if (qcAttachment != null) {
                if (qcAttachment.getAttachmentType() == AttachmentTypes.VIDEO) {
                    // startActivity needs an installed app that handles video/mp4 URLs.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(NetworkService.SERVER_IP + "/QCPortal/yii/api//files/" + qcAttachment.getFileName()),
                            "video/mp4");
                    startActivity(intent);
                } else if (qcAttachment.getAttachmentType() == AttachmentTypes.PHOTO) {
                    Uri uri = Uri.parse(NetworkService.SERVER_IP + "/QCPortal/yii/api//files/" + qcAttachment.getFileName());
                    ArrayList<Uri> uriArrayList = new ArrayList<>();
                    uriArrayList.add(uri);

                    // The viewer takes a list, so the single URL is wrapped and shown from
                    // position 0.
                    new ImageViewer.Builder<>(this, uriArrayList)
                            .setStartPosition(0)
                            .show();
                }
            }
        } else if (foruser.equalsIgnoreCase("cont")) {
            if (contractorAttachment != null) {
                if (contractorAttachment.getAttachmentType() == AttachmentTypes.VIDEO) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(NetworkService.SERVER_IP + "/QCPortal/yii/api//files/" + contractorAttachment.getFileName()), "video/mp4");
                    startActivity(intent);
                } else if (contractorAttachment.getAttachmentType() == AttachmentTypes.PHOTO) {
                    Uri uri = Uri.parse(NetworkService.SERVER_IP + "/QCPortal/yii/api//files/" + contractorAttachment.getFileName());
                    ArrayList<Uri> uriArrayList = new ArrayList<>();
                    uriArrayList.add(uri);

                    new ImageViewer.Builder<>(this, uriArrayList)
                            .setStartPosition(0)
                            .show();
                }
            }
        }

    }

    /**
     * On Android M and later it only checks storage and camera permissions and, if one is missing,
     * shows an alert and stops without requesting it; the picked photo then goes to the editing
     * fragment.
     */
    private void ShowPhotoAttachment(final String foruser, final ImageView imageView) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                Commons.showAlert(this, "App Permissions", "Please grant storage permissions to the app from System Settings > Apps > QC App > Permissions");
                return;
            }

            if (checkSelfPermission(android.Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED) {
                Commons.showAlert(this, "App Permissions", "Please grant camera permissions to the app from System Settings > Apps > QC App > Permissions");
                return;
            }

        }

        // Kept as a final local so the anonymous picker listener can pass it to Compressor.
        final Activity activity = this;

        TedBottomPicker photoPicker = new TedBottomPicker.Builder(this)
                .setOnImageSelectedListener(new TedBottomPicker.OnImageSelectedListener() {
                    @Override
                    public void onImageSelected(Uri uri) {
                        // Starts from the picked file so that, if compression throws, the
                        // uncompressed original is still used.
                        File compressedFile = new File(uri.getPath());

                        try {
                            // Re-encodes as JPEG with width capped at 1000 pixels, so a
                            // 4000-pixel-wide photo becomes at most 1000 wide.
                            compressedFile = new Compressor(activity)
                                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                    .setMaxWidth(1000)
                                    .compressToFile(compressedFile);
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }

                        // The bundle carries the file, the "qc"/"cont" tag and the target
                        // ImageView through the fragment, which returns it in
                        // onPhotoEditingCompleted.
                        CaptureDataBundle captureDataBundle = new CaptureDataBundle();
                        captureDataBundle.setFile(compressedFile);
                        captureDataBundle.setOtherData(foruser);
                        captureDataBundle.setImageView(imageView);

                        photoCaptureFragment.setImageFileToEdit(compressedFile);
                        photoCaptureFragment.setData(captureDataBundle);
                        photoCaptureFragment.getView().setVisibility(View.VISIBLE);
                        photoCaptureFragment.show();
                    }
                })
                .setPreviewMaxCount(0)
                .showCameraTile(true)
                .showGalleryTile(false)
                .setSelectMaxCount(1)
                .setCompleteButtonText("Done")
                .create();

        photoPicker.show(getSupportFragmentManager());
    }

    /**
     * Corrective actions are sent only when the NCR's current stage is RAISED or
     * IMPLEMENTATIONS_APPROVED; at any other stage the tap does nothing.
     */
    private void submitData() {

        if (Commons.selectedNCR.getNcr_current_stage() == Commons.NCRStages.RAISED.val() ||
                Commons.selectedNCR.getNcr_current_stage() == Commons.NCRStages.IMPLEMENTATIONS_APPROVED.val()) {
            SubmitRecommendations();
        }

    }

    /**
     * Joins the four fields with "|" so setData's four-way split restores them; empty fields still
     * add separators, so "x", "", "", "" becomes "x|||".
     */
    private void SubmitRecommendations() {

        if (!validateForm()) {
            return;
        }

        final String data =
                this.etNcrReccomendation1.getText().toString() + "|" +
                        this.etNcrReccomendation2.getText().toString() + "|" +
                        this.etNcrReccomendation3.getText().toString() + "|" +
                        this.etNcrReccomendation4.getText().toString();

        // The progress bar is hidden again in every response callback.
        this.mpb.setVisibility(View.VISIBLE);

        DataSender sender = new DataSender(this, new NetworkResponseHandler() {
            @Override
            public void onSuccess(JSONArray response) {
                mpb.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(JSONObject response) {
                mpb.setVisibility(View.GONE);
                Commons.showAlert(NCRCorrectiveActions.this, "NCR", "Submitted your request successfully", new AlertBtnClickHandler() {
                    @Override
                    public void onBtnClicked() {
                        // The local NCR is changed only after the server succeeds and the alert is
                        // dismissed: its stage goes up by one and it stores the joined text, with
                        // the setters inside a Realm write transaction.
                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        Commons.selectedNCR.setNcr_current_stage(Commons.selectedNCR.getNcr_current_stage() + 1);
                        Commons.selectedNCR.setNcr_corrective_actions(data);
                        realm.commitTransaction();
                        realm.close();
                        // Closing here returns to the previous screen with the updated NCR.
                        finish();
                    }
                });
            }

            @Override
            public void onFailure() {
                mpb.setVisibility(View.GONE);
                Commons.showAlert(NCRCorrectiveActions.this, "NCR", "There was an error sending your request. Please try again.");
            }
        });

        // The stage sent is current stage plus one, the same value written locally on success.
        sender.sendData("UPDTNCR", Commons.user.getUserId(), Commons.project.getProjectId(), Commons.selectedNCR.getNCRIDString(),
                (Commons.selectedNCR.getNcr_current_stage() + 1) + "", data);
    }

    /**
     * Runs when the photo editor closes: hides the fragment, and unless cancelled, shows the photo
     * in the target ImageView and starts its upload.
     */
    PhotoCaptureFragment.OnPhotoEditingCompletedListener photoEditingCompletedListener = new PhotoCaptureFragment.OnPhotoEditingCompletedListener() {
        @Override
        public void onPhotoEditingCompleted(Object data, boolean cancelled) {
            photoCaptureFragment.getView().setVisibility(View.GONE);

            // A cancelled edit leaves the image view and server unchanged.
            if (cancelled) return;

            final CaptureDataBundle captureDataBundle = (CaptureDataBundle) data;
            final NCRCorrectiveActions activity = NCRCorrectiveActions.this;

            // The preview is loaded from the local file right away, before the upload finishes.
            Picasso.get().load(captureDataBundle.getFile()).placeholder(R.drawable.placeholder).fit().into(captureDataBundle.getImageView());

            // A fresh random id is generated for each upload.
            String uniqid = UUID.randomUUID().toString();

            try {
                UploadBundle uploadBundle = new UploadBundle();
                uploadBundle.setLinked_module(AppModules.NCR);
                uploadBundle.setFast_search_key(Commons.selectedNCR.getNCR());

                // The tag picks which NCR key the server stores; a tag other than "qc" or "cont"
                // leaves the metadata unset, and the fetch on the next open would then ignore the
                // attachment.
                if (captureDataBundle.getOtherData().equalsIgnoreCase("qc"))
                    uploadBundle.setAttachment_meta_data(NCRKeys.CORRECTIVE_QC.toString());
                else if (captureDataBundle.getOtherData().equalsIgnoreCase("cont"))
                    uploadBundle.setAttachment_meta_data(NCRKeys.CORRECTIVE_CONTRACTOR.toString());

                uploadBundle.setLinked_id(Commons.selectedNCR.getNCRIDString());
                uploadBundle.setFile(captureDataBundle.getFile());
                uploadBundle.setUniqid(uniqid);
                uploadBundle.setAttachment_type(AttachmentTypes.PHOTO);
                uploadBundle.setUser_id(Commons.user.getUserId());
                NetworkService networkService = new NetworkService();
                networkService.UploadFileToServer(activity, true, uploadBundle);

            } catch (Exception exp) {
                // Failures while building or starting the upload are only printed.
                exp.printStackTrace();
            }

        }
    };

    /**
     * Runs when recording ends; matches the photo listener except that no preview is loaded and
     * the type is VIDEO.
     */
    VideoCaptureFragment.OnVideoCaptureCompletedListener videoCaptureCompletedListener = new VideoCaptureFragment.OnVideoCaptureCompletedListener() {
        @Override
        public void onVideoCaptureCompleted(CaptureDataBundle captureDataBundle, boolean cancelled) {
            videoCaptureFragment.getView().setVisibility(View.GONE);

            if (cancelled) return;
            final NCRCorrectiveActions activity = NCRCorrectiveActions.this;

            String uniqid = UUID.randomUUID().toString();

            try {
                UploadBundle uploadBundle = new UploadBundle();
                uploadBundle.setLinked_module(AppModules.NCR);
                uploadBundle.setFast_search_key(Commons.selectedNCR.getNCR());

                if (captureDataBundle.getOtherData().equalsIgnoreCase("qc"))
                    uploadBundle.setAttachment_meta_data(NCRKeys.CORRECTIVE_QC.toString());
                else if (captureDataBundle.getOtherData().equalsIgnoreCase("cont"))
                    uploadBundle.setAttachment_meta_data(NCRKeys.CORRECTIVE_CONTRACTOR.toString());

                uploadBundle.setLinked_id(Commons.selectedNCR.getNCRIDString());
                uploadBundle.setFile(captureDataBundle.getFile());
                uploadBundle.setUniqid(uniqid);
                uploadBundle.setAttachment_type(AttachmentTypes.VIDEO);
                uploadBundle.setUser_id(Commons.user.getUserId());
                NetworkService networkService = new NetworkService();
                networkService.UploadFileToServer(activity, true, uploadBundle);
            } catch (Exception exp) {
                exp.printStackTrace();
            }

        }
    };

    /**
     * After the same permission checks as for photos, creates an empty .mp4 file in the app cache
     * with a random name for the recorder to write into.
     */
    private void showVideoCaptureScreen(final String foruser, final ImageView imageView) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                Commons.showAlert(this, "App Permissions", "Please grant storage permissions to the app from System Settings > Apps > QC App > Permissions");
                return;
            }

            if (checkSelfPermission(android.Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED) {
                Commons.showAlert(this, "App Permissions", "Please grant camera permissions to the app from System Settings > Apps > QC App > Permissions");
                return;
            }

        }

        try {
            String fname = UUID.randomUUID().toString() + ".mp4";
            File videoFile = new File(this.getCacheDir(), fname);
            // createNewFile can throw, which the catch below prints, and then the recorder is not
            // shown.
            videoFile.createNewFile();

            CaptureDataBundle captureDataBundle = new CaptureDataBundle();
            captureDataBundle.setFile(videoFile);
            captureDataBundle.setOtherData(foruser);
            captureDataBundle.setImageView(imageView);

            // The bundle must be set before prepareRecorder so the recorder has the target file.
            this.videoCaptureFragment.setData(captureDataBundle);
            this.videoCaptureFragment.prepareRecorder();
            this.videoCaptureFragment.getView().setVisibility(View.VISIBLE);

        } catch (Exception exp) {
            exp.printStackTrace();
        }

    }

    // action: 1 = approve (next stage), 0 = reject (previous stage)
    private void SubmitApproval(int action) {

        // Starts from the current stage, so an action other than 0 or 1 would resend the same
        // stage.
        int nextstage = Commons.selectedNCR.getNcr_current_stage();

        // Approve moves one stage forward and reject one back: stage 3 becomes 4 or 2.
        if (action == 1) nextstage = Commons.selectedNCR.getNcr_current_stage() + 1;
        else if (action == 0)
            nextstage = Commons.selectedNCR.getNcr_current_stage() - 1;
        // Clamped so rejecting at stage 0 sends 0 rather than -1.
        if (nextstage < 0) nextstage = 0;

        this.mpb.setVisibility(View.VISIBLE);

        // Copied into finals so the anonymous callback can read them.
        final int actionFinal = action;
        final int finalNextStage = nextstage;
        DataSender sender = new DataSender(this, new NetworkResponseHandler() {
            @Override
            public void onSuccess(JSONArray response) {
                mpb.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(JSONObject response) {
                mpb.setVisibility(View.GONE);
                Commons.showAlert(NCRCorrectiveActions.this, "NCR", "Submitted your request successfully", new AlertBtnClickHandler() {
                    @Override
                    public void onBtnClicked() {
                        // On confirmed success it stores the new stage, the approve/reject flag
                        // and the remark text locally, then closes the screen.
                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        Commons.selectedNCR.setNcr_current_stage(finalNextStage);
                        Commons.selectedNCR.setNcr_corrective_actions_approved(actionFinal);
                        Commons.selectedNCR.setNcr_corrective_actions_remark(etRemarks.getText().toString());
                        realm.commitTransaction();
                        realm.close();
                        finish();
                    }
                });
            }

            @Override
            public void onFailure() {
                mpb.setVisibility(View.GONE);
                Commons.showAlert(NCRCorrectiveActions.this, "NCR", "There was an error sending your request. Please try again after some time");
            }
        });

        // Unlike SubmitRecommendations, this sends the remark and the action flag as extra
        // arguments after the stage.
        String remark = etRemarks.getText().toString();
        sender.sendData("UPDTNCR", Commons.user.getUserId(), Commons.project.getProjectId(), Commons.selectedNCR.getNCRIDString(),
                finalNextStage + "", remark, action + "");
    }

    /**
     * Passes if at least one field is non-empty; text is not trimmed, so a field holding only
     * spaces counts as filled.
     */
    private boolean validateForm() {
        if (
                this.etNcrReccomendation1.getText().toString().length() == 0 &&
                        this.etNcrReccomendation2.getText().toString().length() == 0 &&
                        this.etNcrReccomendation3.getText().toString().length() == 0 &&
                        this.etNcrReccomendation4.getText().toString().length() == 0

                ) {
            Commons.showAlert(this, "NCR", "Please enter atleast one recommendation before submitting request");
            return false;
        } else return true;
    }


}
