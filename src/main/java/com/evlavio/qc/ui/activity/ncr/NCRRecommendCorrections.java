/*
 * Shows one NCR's four recommended corrections, its remarks and two attachment slots (a QC one and
 * a contractor one), and lets the user edit, submit, approve or reject them depending on the
 * integer "view-mode" intent extra. onCreate binds the views, applies the mode's enabled and
 * visible states, fills the fields from the shared Commons.selectedNCR, then fetches the
 * attachments over the network. Tapping an attachment either opens it full screen or offers photo
 * or video capture through embedded fragments; their completion listeners preview the file and
 * upload it tagged with the slot's key. Submit and approve/reject post an "UPDTNCR" request
 * through DataSender and, once the user acknowledges success, write the new stage back to the
 * local record in a Realm transaction and close the screen.
 */
package com.evlavio.qc.ui.activity.ncr;

import android.Manifest;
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
 * The activity is the single click listener for the submit, approve and reject buttons and both
 * attachment images, so onClick tells the sources apart by comparing references against the stored
 * fields.
 */
public class NCRRecommendCorrections extends GEMActivity implements View.OnClickListener {

    private TextView txtNcrTitle = null;
    private EditText etNcrReccomendation1 = null, etNcrReccomendation2 = null, etNcrReccomendation3 = null, etNcrReccomendation4 = null;
    private EditText etRemarks = null;
    private ImageView img_ncr_qc_image = null, img_ncr_cont_image = null;
    private TextView lbl_1 = null, lbl_2 = null, lbl_3 = null, lbl_4 = null;
    private AppCompatButton btnNcrSubmit = null;
    private MaterialProgressBar mpb = null;
    private LinearLayout llRecApprovalLayout = null;
    private AppCompatButton btnRecommendationApprove = null, btnRecommendationReject = null;

    /**
     * 0 is read-only, 1 lets the user enter recommendations, and 2 lets the user approve or
     * reject. It stays 0 when the extra is absent, so the screen opens read-only unless the caller
     * says otherwise.
     */
    private int viewMode = 0;

    /**
     * Both are looked up from the layout in findViews and reused for every capture; each is made
     * visible only while a capture or edit is in progress.
     */
    private PhotoCaptureFragment photoCaptureFragment = null;
    private VideoCaptureFragment videoCaptureFragment = null;

    /**
     * Filled by fetchAndSetNCRPhotos from the attachments whose meta data matches the QC or
     * contractor recommendation key. Each stays null until that async response arrives, so a tap
     * before then opens nothing.
     */
    private GAttachment qcAttachment = null;
    private GAttachment contractorAttachment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ncr_recommend_corrections);

        //set view mode
        viewMode = getIntent().getIntExtra("view-mode", 0);


        // Order matters here: findViews must run first because setStageSpecificUI and setData
        // dereference the view fields it assigns, and setStageSpecificUI runs after findViews has
        // hidden the reject button, so mode 2 can make it visible again.
        findViews();

        setStageSpecificUI();

        setData();
    }

    private void setData() {
        txtNcrTitle.setText("NCR : " + Commons.selectedNCR.getNCR() + " - Recommended Corrections");

        // The stored text is the four recommendations joined with "|" by SubmitRecommendations.
        // The limit of 4 keeps any extra pipes in the last part, so "a|b|c|d|e" gives "a", "b",
        // "c", "d|e". Fewer parts, such as "a|b" giving a length of 2 or an empty string giving 1,
        // leave all four fields untouched.
        String[] recommendations = Commons.selectedNCR.getNcr_corrections_recommended().split("\\|", 4);
        if (recommendations.length == 4) {
            etNcrReccomendation1.setText(recommendations[0]);
            etNcrReccomendation2.setText(recommendations[1]);
            etNcrReccomendation3.setText(recommendations[2]);
            etNcrReccomendation4.setText(recommendations[3]);
        }
        // The remarks are shown in every mode, but setStageSpecificUI makes them editable only in
        // mode 2.
        etRemarks.setText(Commons.selectedNCR.getNcr_corrections_remark());

        fetchAndSetNCRPhotos();
    }

    private void findViews() {

        txtNcrTitle = findViewById(R.id.txt_ncr_title);
        etNcrReccomendation1 = findViewById(R.id.et_ncr_reccomendation_1);
        etNcrReccomendation2 = findViewById(R.id.et_ncr_reccomendation_2);
        etNcrReccomendation3 = findViewById(R.id.et_ncr_reccomendation_3);
        etNcrReccomendation4 = findViewById(R.id.et_ncr_reccomendation_4);
        etRemarks = findViewById(R.id.et_ncr_remarks);
        img_ncr_qc_image = findViewById(R.id.img_ncr_qc_image);
        img_ncr_cont_image = findViewById(R.id.img_ncr_cont_image);
        lbl_1 = findViewById(R.id.lbl_rec_1);
        lbl_2 = findViewById(R.id.lbl_rec_2);
        lbl_3 = findViewById(R.id.lbl_rec_3);
        lbl_4 = findViewById(R.id.lbl_rec_4);
        btnNcrSubmit = findViewById(R.id.btn_ncr_submit);
        llRecApprovalLayout = findViewById(R.id.ll_rec_approval_layout);
        btnRecommendationApprove = findViewById(R.id.btn_recommendation_approve);
        btnRecommendationReject = findViewById(R.id.btn_recommendation_reject);
        mpb = findViewById(R.id.mpb);
        // The progress bar stays hidden until a submit or approval request is in flight.
        mpb.setVisibility(View.GONE);

        btnNcrSubmit.setOnClickListener(this);
        btnRecommendationApprove.setOnClickListener(this);
        btnRecommendationReject.setOnClickListener(this);
        img_ncr_cont_image.setOnClickListener(this);
        img_ncr_qc_image.setOnClickListener(this);

        // Hide reject button
        btnRecommendationReject.setVisibility(View.GONE);

        // Setup photo capture fragment
        photoCaptureFragment = (PhotoCaptureFragment) getSupportFragmentManager().findFragmentById(R.id.photo_capture_fragment);
        // Both fragments start hidden. The listeners set here are the only way edited photos and
        // recorded videos come back to this activity.
        photoCaptureFragment.setImageEditListener(photoEditingCompletedListener);
        photoCaptureFragment.getView().setVisibility(View.GONE);

        // Setup video capture fragment
        videoCaptureFragment = (VideoCaptureFragment) getSupportFragmentManager().findFragmentById(R.id.video_capture_fragment);
        videoCaptureFragment.setVideoCaptureCompletedListener(videoCaptureCompletedListener);
        videoCaptureFragment.getView().setVisibility(View.GONE);
    }

    /**
     * This base-class hook does no work; the screen's setup runs directly from onCreate through
     * findViews, setStageSpecificUI and setData.
     */
    @Override
    protected void checkPermission() {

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
    protected void setWidgetIds() {

    }

    private void fetchAndSetNCRPhotos() {
        NetworkService ns = new NetworkService();
        // Requests every attachment linked to this NCR's id. Only the object form of the response
        // is handled; the array response and failure do nothing, so both images keep their layout
        // defaults.
        ns.GetAttachmentsForModule(AppModules.NCR, Commons.selectedNCR.getNCRIDString(), new NetworkResponseHandler() {
            @Override
            public void onSuccess(JSONObject Response) {
                try {
                    // org.json's getJSONArray throws when the key is missing, and the catch below
                    // absorbs it, so in that case no image changes.
                    JSONArray jsonAttachments = Response.getJSONArray("attachments");
                    if (jsonAttachments != null) {
                        for (int i = 0; i < jsonAttachments.length(); i++) {
                            GAttachment a = GAttachment.fromJSON(jsonAttachments.getJSONObject(i));
                            // Attachments are sorted into slots by meta data key. If several carry
                            // the same key, the last one in the array wins, because each match
                            // overwrites the field.
                            if (a.getAttachmentMetaData().equalsIgnoreCase(NCRKeys.RECOMMEND_QC.toString())) {
                                qcAttachment = a;
                            } else if (a.getAttachmentMetaData().equalsIgnoreCase(NCRKeys.RECOMMEND_CONTRACTOR.toString())) {
                                contractorAttachment = a;
                            }
                        }
                    }

                    // A photo loads from the server file path by name, fitted to the view with a
                    // placeholder while loading. Any other QC type shows the video icon, whereas
                    // the contractor slot below shows the icon only for type VIDEO.
                    if (qcAttachment != null) {
                        if (qcAttachment.getAttachmentType() == AttachmentTypes.PHOTO) {
                            final String filename = qcAttachment.getFileName();
                            Picasso.get().load(NetworkService.SERVER_IP + "/SitePortal/yii/api//files//" + filename)
                                    .placeholder(R.drawable.placeholder).fit().into(img_ncr_qc_image);
                        } else {
                            Picasso.get().load(R.drawable.ic_ondemand_video).into(img_ncr_qc_image);
                        }
                    }

                    if (contractorAttachment != null) {
                        if (contractorAttachment.getAttachmentType() == AttachmentTypes.PHOTO) {
                            final String filename = contractorAttachment.getFileName();
                            Picasso.get().load(NetworkService.SERVER_IP + "/SitePortal/yii/api//files//" + filename)
                                    .placeholder(R.drawable.placeholder).fit().into(img_ncr_cont_image);
                        } else if (contractorAttachment.getAttachmentType() == AttachmentTypes.VIDEO) {
                            Picasso.get().load(R.drawable.ic_ondemand_video).into(img_ncr_cont_image);
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onSuccess(JSONArray Response) {

            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Mode 1 enables the four recommendation fields and shows Submit. Mode 2 freezes them, enables
     * the remarks and shows approve and reject. Any value other than 0, 1 or 2 keeps the layout's
     * own states, except that the reject button stays hidden from findViews.
     */
    private void setStageSpecificUI() {
        if (viewMode == 0) {
            // make things disabled
            etNcrReccomendation1.setEnabled(false);
            etNcrReccomendation2.setEnabled(false);
            etNcrReccomendation3.setEnabled(false);
            etNcrReccomendation4.setEnabled(false);

            btnRecommendationApprove.setVisibility(View.GONE);
            btnRecommendationReject.setVisibility(View.GONE);
            btnNcrSubmit.setVisibility(View.GONE);
            etRemarks.setEnabled(false);
        } else if (viewMode == 1) {
            // current user is responisble for entering recommendations.
            etNcrReccomendation1.setEnabled(true);
            etNcrReccomendation2.setEnabled(true);
            etNcrReccomendation3.setEnabled(true);
            etNcrReccomendation4.setEnabled(true);
            etRemarks.setEnabled(false);
            btnNcrSubmit.setVisibility(View.VISIBLE);
            btnRecommendationApprove.setVisibility(View.GONE);
            btnRecommendationReject.setVisibility(View.GONE);
        } else if (viewMode == 2) {
            // current user is going to approve/reject recommendations.
            etNcrReccomendation1.setEnabled(false);
            etNcrReccomendation2.setEnabled(false);
            etNcrReccomendation3.setEnabled(false);
            etNcrReccomendation4.setEnabled(false);
            etRemarks.setEnabled(true);
            btnNcrSubmit.setVisibility(View.GONE);
            btnRecommendationApprove.setVisibility(View.VISIBLE);
            btnRecommendationReject.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // An attachment slot is editable only for the matching role in the matching mode:
        // contractor permission in mode 1 for the contractor image, and GemQCE permission in mode
        // 2 for the QC image. Otherwise the tap just views the current attachment.
        if (view == img_ncr_cont_image) {
            if (Commons.project.realmGet$permissions().isContractorQCE() && viewMode == 1) {
                ShowPhotoOptions("cont", img_ncr_cont_image);
            } else {
                ShowFullScreenImage("cont");
            }
        } else if (view == img_ncr_qc_image) {
            if (Commons.project.realmGet$permissions().isGemQCE() && viewMode == 2) {
                ShowPhotoOptions("qc", img_ncr_qc_image);
            } else {
                ShowFullScreenImage("qc");
            }
        } else if (view == btnNcrSubmit) {
            submitData();
        } else if (view == btnRecommendationApprove) {
            SubmitApproval(1);

        } else if (view == btnRecommendationReject) {
            // Rejecting requires a non-empty remark, while approving does not. A remark made only
            // of spaces has a length above zero and passes this check.
            if (etRemarks.getText().toString().length() == 0) {
                Commons.showAlert(this, "Reject NCR Recommendations", "Please enter remarks / reason for rejecting the recommendations.");
                return;
            }

            SubmitApproval(0);
        }
    }

    /**
     * The foruser tag ("qc" or "cont") and the target ImageView are passed unchanged to whichever
     * handler is picked. They later travel inside a CaptureDataBundle, so the completion listeners
     * know which slot to preview and which key to upload under.
     */
    private void ShowPhotoOptions(final String foruser, final ImageView imageView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final String[] options = {"View Item", "Attach Photo", "Attach Video"};

        builder.setTitle("Choose an option");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                // The index i follows the order of the options array: 0 views, 1 attaches a photo,
                // 2 attaches a video.
                if (i == 0) {
                    ShowFullScreenImage(foruser);
                } else if (i == 1) {
                    ShowPhotoAttachment(foruser, imageView);
                } else if (i == 2) {
                    showVideoCaptureScreen(foruser, imageView);
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(true);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Does nothing when the slot's attachment has not loaded yet or has another type. A video is
     * handed to an external player through an ACTION_VIEW intent typed video/mp4. A photo opens in
     * a single-image full screen viewer starting at index 0.
     */
    private void ShowFullScreenImage(final String forUser) {
        if (forUser.equalsIgnoreCase("qc")) {
            if (qcAttachment != null) {
                if (qcAttachment.getAttachmentType() == AttachmentTypes.VIDEO) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(NetworkService.SERVER_IP + "/SitePortal/yii/api//files/" + qcAttachment.getFileName()), "video/mp4");
                    startActivity(intent);
                } else if (qcAttachment.getAttachmentType() == AttachmentTypes.PHOTO) {
                    Uri imageUrl = Uri.parse(NetworkService.SERVER_IP + "/SitePortal/yii/api//files/" + qcAttachment.getFileName());
                    ArrayList<Uri> images = new ArrayList<>();
                    images.add(imageUrl);
                    new ImageViewer.Builder<>(this, images).setStartPosition(0).show();
                }
            }
        } else if (forUser.equalsIgnoreCase("cont")) {
            if (contractorAttachment != null) {
                if (contractorAttachment.getAttachmentType() == AttachmentTypes.VIDEO) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(NetworkService.SERVER_IP + "/SitePortal/yii/api//files/" + contractorAttachment.getFileName()), "video/mp4");
                    startActivity(intent);
                } else if (contractorAttachment.getAttachmentType() == AttachmentTypes.PHOTO) {
                    Uri imageUrl = Uri.parse(NetworkService.SERVER_IP + "/SitePortal/yii/api//files/" + contractorAttachment.getFileName());
                    ArrayList<Uri> images = new ArrayList<>();
                    images.add(imageUrl);
                    new ImageViewer.Builder<>(this, images).setStartPosition(0).show();
                }
            }
        }
    }

    private void ShowPhotoAttachment(final String foruser, final ImageView imageView) {
        // Runtime permissions exist only from API 23 (M). There, storage is checked before camera,
        // and a missing permission shows a settings hint and stops without requesting it. Below M
        // nothing is checked here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Commons.showAlert(this, "App Permissions", "Please grant storage permissions to the app from System Settings > Apps > Inspect Mobile > Permissions");
                return;
            } else if (this.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Commons.showAlert(this, "App Permissions", "Please grant camera permissions to the app from System Settings > Apps > Inspect Mobile > Permissions");
                return;
            }
        }

        final NCRRecommendCorrections context = this;

        TedBottomPicker.Builder build = new TedBottomPicker.Builder(this)
                .setOnImageSelectedListener(new TedBottomPicker.OnImageSelectedListener() {
                    @Override
                    public void onImageSelected(Uri uri) {
                        // The picked image is shrunk to a JPEG at most 1000 pixels wide. If
                        // compression throws, the uncompressed file is kept and still sent on for
                        // editing.
                        File file = new File(uri.getPath());
                        try {
                            file = new Compressor(context)
                                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                    .setMaxWidth(1000)
                                    .compressToFile(file);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        CaptureDataBundle data = new CaptureDataBundle();
                        data.setFile(file);
                        data.setOtherData(foruser);
                        data.setImageView(imageView);

                        // The bundle goes to the edit fragment, which returns it through
                        // photoEditingCompletedListener when the user finishes or cancels.
                        photoCaptureFragment.setImageFileToEdit(file);
                        photoCaptureFragment.setData(data);
                        photoCaptureFragment.getView().setVisibility(View.VISIBLE);
                        photoCaptureFragment.show();
                    }
                })
                .setPreviewMaxCount(0) // this allows only camera tile to display
                .showCameraTile(true)
                .showGalleryTile(false)
                .setSelectMaxCount(1)
                .setCompleteButtonText("Done");

        build.create().show(getSupportFragmentManager());
    }

    /**
     * Callback handler for returning control back to this activity when editing of photo is done.
     */
    PhotoCaptureFragment.OnPhotoEditingCompletedListener photoEditingCompletedListener = new PhotoCaptureFragment.OnPhotoEditingCompletedListener() {
        @Override
        public void onPhotoEditingCompleted(Object data, boolean cancelled) {
            // The fragment is hidden on both outcomes; on cancel nothing is previewed or uploaded.
            photoCaptureFragment.getView().setVisibility(View.GONE);
            if (cancelled) return;

            CaptureDataBundle metaData = (CaptureDataBundle) data;

            // The local file is shown in the tapped slot at once, before the upload below starts.
            Picasso.get().load(metaData.getFile()).placeholder(R.drawable.placeholder).fit().into(metaData.getImageView());

            // Each upload gets a fresh random id, passed as the bundle's uniqid.
            String uniqid = UUID.randomUUID().toString();

            try {

                UploadBundle bundle = new UploadBundle();
                bundle.setLinked_module(AppModules.NCR);
                bundle.setFast_search_key(Commons.selectedNCR.getNCR());

                // The slot tag picks the meta data key that fetchAndSetNCRPhotos later matches on.
                // A tag other than "qc" or "cont" leaves the key unset.
                if (metaData.getOtherData().equalsIgnoreCase("qc")) {
                    bundle.setAttachment_meta_data(NCRKeys.RECOMMEND_QC.toString());
                } else if (metaData.getOtherData().equalsIgnoreCase("cont")) {
                    bundle.setAttachment_meta_data(NCRKeys.RECOMMEND_CONTRACTOR.toString());
                }

                bundle.setLinked_id(Commons.selectedNCR.getNCRIDString());
                bundle.setFile(metaData.getFile());
                bundle.setUniqid(uniqid);
                bundle.setAttachment_type(AttachmentTypes.PHOTO);
                bundle.setUser_id(Commons.user.getUserId());

                //Start upload of attachment
                NetworkService ns = new NetworkService();
                // The upload is handed to NetworkService with this activity as its context; its
                // result is not observed here.
                ns.UploadFileToServer(NCRRecommendCorrections.this, true, bundle);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Records into a new empty .mp4 file in the app cache directory, named by a random UUID. The
     * bundle carries that file, the slot tag and the ImageView to the video fragment, which
     * reports back through videoCaptureCompletedListener. If creating the file or preparing the
     * recorder throws, the user sees an alert and the fragment stays hidden.
     */
    private void showVideoCaptureScreen(final String foruser, final ImageView imageView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Commons.showAlert(this, "App Permissions", "Please grant storage permissions to the app from System Settings > Apps > Inspect Mobile > Permissions");
                return;
            } else if (this.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Commons.showAlert(this, "App Permissions", "Please grant camera permissions to the app from System Settings > Apps > Inspect Mobile > Permissions");
                return;
            }
        }

        try {
            String uniqid = UUID.randomUUID().toString() + ".mp4";

            File video = new File(getCacheDir(), uniqid);
            video.createNewFile();

            CaptureDataBundle data = new CaptureDataBundle();
            data.setFile(video);
            data.setOtherData(foruser);
            data.setImageView(imageView);

            videoCaptureFragment.setData(data);
            videoCaptureFragment.prepareRecorder();
            videoCaptureFragment.getView().setVisibility(View.VISIBLE);

        } catch (Exception ex) {
            ex.printStackTrace();
            Commons.showAlert(this, "Video", "Unable to start video capture. Please try again.");
        }
    }

    // Callback for video capture operation complete
    VideoCaptureFragment.OnVideoCaptureCompletedListener videoCaptureCompletedListener = new VideoCaptureFragment.OnVideoCaptureCompletedListener() {
        @Override
        public void onVideoCaptureCompleted(CaptureDataBundle data, boolean cancelled) {
            // Follows the photo completion flow, but there is no local preview and the type is
            // VIDEO. The uniqid is a new UUID, separate from the one that named the cached file.
            videoCaptureFragment.getView().setVisibility(View.GONE);
            if (cancelled) return;

            String uniqid = UUID.randomUUID().toString();

            try {

                UploadBundle bundle = new UploadBundle();
                bundle.setLinked_module(AppModules.NCR);
                bundle.setFast_search_key(Commons.selectedNCR.getNCR());

                if (data.getOtherData().equalsIgnoreCase("qc")) {
                    bundle.setAttachment_meta_data(NCRKeys.RECOMMEND_QC.toString());
                } else if (data.getOtherData().equalsIgnoreCase("cont")) {
                    bundle.setAttachment_meta_data(NCRKeys.RECOMMEND_CONTRACTOR.toString());
                }

                bundle.setLinked_id(Commons.selectedNCR.getNCRIDString());
                bundle.setFile(data.getFile());
                bundle.setUniqid(uniqid);
                bundle.setAttachment_type(AttachmentTypes.VIDEO);
                bundle.setUser_id(Commons.user.getUserId());

                //Start upload of attachment
                NetworkService ns = new NetworkService();
                ns.UploadFileToServer(NCRRecommendCorrections.this, true, bundle);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Recommendations are sent only while the NCR is at stage RAISED or RECOMMENDATIONS_APPROVED;
     * at any other stage the Submit tap does nothing.
     */
    private void submitData() {
        if (Commons.selectedNCR.getNcr_current_stage() == Commons.NCRStages.RAISED.val()
                || Commons.selectedNCR.getNcr_current_stage() == Commons.NCRStages.RECOMMENDATIONS_APPROVED.val()) {
            SubmitRecommendations();
        }
    }

    private void SubmitRecommendations() {
        //check that at least one recommendation is entered
        if (!validateForm()) {
            return;
        }

        // The fields are joined in order with "|" so that setData can split them back into four.
        // For example, "fix weld", "", "", "" becomes "fix weld|||". A "|" typed inside a field
        // moves the later parts on reload: "a|x", "b", "c", "d" reloads as "a", "x", "b", "c|d".
        final String data = etNcrReccomendation1.getText().toString()
                + "|"
                + etNcrReccomendation2.getText().toString()
                + "|"
                + etNcrReccomendation3.getText().toString()
                + "|"
                + etNcrReccomendation4.getText().toString();

        mpb.setVisibility(View.VISIBLE);

        // The handler runs when DataSender answers. Every outcome hides the progress bar shown
        // just before.
        DataSender ds = new DataSender(this, new NetworkResponseHandler() {
            @Override
            public void onSuccess(JSONObject Response) {
                mpb.setVisibility(View.GONE);
                Commons.showAlert(NCRRecommendCorrections.this, "NCR", "Submitted your request successfully", new AlertBtnClickHandler() {
                    @Override
                    public void onBtnClicked() {
                        // The local record is updated only after the user taps the success alert,
                        // inside a transaction on the default Realm. The stage advances by one,
                        // matching the stage sent below (stage 1 becomes 2), and the joined text
                        // is stored.
                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        Commons.selectedNCR.setNcr_current_stage(Commons.selectedNCR.getNcr_current_stage() + 1);
                        Commons.selectedNCR.setNcr_corrections_recommended(data);
                        realm.commitTransaction();
                        realm.close();

                        finish();
                    }
                });
            }

            @Override
            public void onSuccess(JSONArray Response) {
                mpb.setVisibility(View.GONE);
            }

            @Override
            public void onFailure() {
                mpb.setVisibility(View.GONE);
                Commons.showAlert(NCRRecommendCorrections.this, "NCR", "There was an error sending your request. Please try again.");
            }
        });

        // The arguments are the command, user, project, NCR id, the target stage as a string
        // (current plus one) and the joined recommendations.
        ds.sendData(
                "UPDTNCR",
                Commons.user.getUserId(),
                Commons.project.getProjectId(),
                Commons.selectedNCR.getNCRIDString(),
                "" + (Commons.selectedNCR.getNcr_current_stage() + 1),
                data
        );
    }

    /**
     * approved is 1 for approve and 0 for reject. Approve moves one stage forward and reject one
     * stage back, floored at 0: stage 3 rejected gives 2, and stage 0 rejected gives -1, which is
     * clamped to 0. Any other value keeps the current stage.
     */
    private void SubmitApproval(final int approved) {
        int nextStage = Commons.selectedNCR.getNcr_current_stage();
        if (approved == 1) {
            nextStage = Commons.selectedNCR.getNcr_current_stage() + 1;
        } else if (approved == 0) {
            nextStage = Commons.selectedNCR.getNcr_current_stage() - 1;
        }

        if (nextStage < 0) {
            nextStage = 0;
        }

        // Copied into a final local because the anonymous handler below captures it.
        final int finalNextStage = nextStage;

        mpb.setVisibility(View.VISIBLE);
        DataSender ds = new DataSender(this, new NetworkResponseHandler() {
            @Override
            public void onSuccess(JSONObject Response) {
                mpb.setVisibility(View.GONE);
                Commons.showAlert(NCRRecommendCorrections.this, "NCR", "Submitted your request successfully", new AlertBtnClickHandler() {
                    @Override
                    public void onBtnClicked() {
                        // On acknowledgment, the stage, the approval flag and the remarks are
                        // written to the local record in one Realm transaction before the screen
                        // closes. The remarks are read from the field at the time of the tap.
                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        Commons.selectedNCR.setNcr_current_stage(finalNextStage);
                        Commons.selectedNCR.setNcr_corrections_approved(approved);
                        Commons.selectedNCR.setNcr_corrections_remark(etRemarks.getText().toString());
                        realm.commitTransaction();
                        realm.close();

                        finish();
                    }
                });
            }

            @Override
            public void onSuccess(JSONArray Response) {
                // As with recommendations, an array reply only hides the progress bar and leaves
                // the screen open.
                mpb.setVisibility(View.GONE);
            }

            @Override
            public void onFailure() {
                mpb.setVisibility(View.GONE);
                Commons.showAlert(NCRRecommendCorrections.this, "NCR", "There was an error sending your request. Please try again after some time");
            }
        });

        // Uses the same command as SubmitRecommendations, but carries the computed stage, the
        // remarks and the approval flag as "1" or "0".
        String remarks = etRemarks.getText().toString();
        ds.sendData(
                "UPDTNCR",
                Commons.user.getUserId(),
                Commons.project.getProjectId(),
                Commons.selectedNCR.getNCRIDString(),
                "" + nextStage,
                remarks,
                "" + approved
        );
    }

    /**
     * Passes when at least one of the four fields is non-empty; text made only of whitespace
     * counts as entered, since only length is checked. On failure the alert is shown here, so the
     * caller just returns.
     */
    private boolean validateForm() {
        if (etNcrReccomendation1.getText().toString().length() == 0
                && etNcrReccomendation2.getText().toString().length() == 0
                && etNcrReccomendation3.getText().toString().length() == 0
                && etNcrReccomendation4.getText().toString().length() == 0
                ) {
            Commons.showAlert(this, "NCR", "Please enter atleast one recommendation before submitting request");
            return false;
        }
        return true;
    }

}
