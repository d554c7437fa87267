/*
 * Binds a Realm-backed list of checklist items into RecyclerView rows, choosing per item type
 * which widgets show (yes/no switch, free text, number field, date-time picker, record dialogs,
 * vendor list) and writing each edit straight back to the Realm object inside its own write
 * transaction. Each row has an engineer image slot and a contractor image slot; tapping one stores
 * the row in the shared selectedIndex and opens an options dialog that leads to viewing,
 * TedBottomPicker plus PhotoCaptureFragment, or VideoCaptureFragment. When a fragment finishes,
 * its listener compresses and uploads the file through NetworkService, then records the local path
 * and generated name on the row carried in the capture bundle. The dialogs, pickers and date
 * listener read selectedIndex when they fire, so it must be set by a tap before they open. The
 * mode value decides which side's inputs are editable and which side's image options are limited
 * to viewing.
 */
package com.evlavio.qc.ui.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlavio.qc.R;
import com.evlavio.qc.common.AppModules;
import com.evlavio.qc.common.AttachmentTypes;
import com.evlavio.qc.common.CaptureDataBundle;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.common.QCUserType;
import com.evlavio.qc.common.UploadBundle;
import com.evlavio.qc.data.GEMCheckListSavedItem;
import com.evlavio.qc.service.NetworkService;
import com.evlavio.qc.ui.fragment.PhotoCaptureFragment;
import com.evlavio.qc.ui.fragment.VideoCaptureFragment;
import com.evlavio.qc.ui.listener.AlertBtnClickHandler;
import com.evlavio.qc.util.IndexPath;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.squareup.picasso.Picasso;
import com.stfalcon.frescoimageviewer.ImageViewer;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import gun0912.tedbottompicker.TedBottomPicker;

import id.zelory.compressor.Compressor;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

public class CheckListAdapter extends RecyclerView.Adapter<CheckListAdapter.CheckViewHolder> implements View.OnClickListener {

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private Context context;
    /**
     * Live Realm results; a managed element may only be modified inside a Realm write transaction,
     * which is why each setter call below is wrapped in getDefaultInstance, beginTransaction and
     * commitTransaction.
     */
    private RealmResults<GEMCheckListSavedItem> allItems;
    /**
     * Compared against Commons.CheckListMode values: CONTR_SIDE disables the engineer inputs and
     * limits the engineer image menu to "View Item", while ENGG_SIDE limits the contractor image
     * menu. The default is overwritten by the constructor.
     */
    private int mode = Commons.CheckListMode.ENGG_SIDE.val();
    /**
     * Row position of the last image or action-button tap. The options dialogs, defect dialogs,
     * vendor list and date listener do not receive a position; they read this field when they act,
     * so the result lands on whichever row was tapped last.
     */
    private int selectedIndex;
    private PhotoCaptureFragment photoCaptureFragment;
    private VideoCaptureFragment videoCaptureFragment;

    /**
     * Needs both fragments to already have their views created, because getView() is called on
     * each to hide it; the listeners registered here are how captured media flows back into this
     * adapter.
     */
    public CheckListAdapter(RealmResults<GEMCheckListSavedItem> alltems, Context context, int mode, PhotoCaptureFragment photoCaptureFragment, VideoCaptureFragment videoCaptureFragment) {
        this.allItems = alltems;
        this.context = context;
        this.mode = mode;
        this.photoCaptureFragment = photoCaptureFragment;
        this.videoCaptureFragment = videoCaptureFragment;
        photoCaptureFragment.setImageEditListener(photoEditingCompletedListener);
        photoCaptureFragment.getView().setVisibility(View.GONE);
        videoCaptureFragment.setVideoCaptureCompletedListener(videoCaptureCompletedListener);
        videoCaptureFragment.getView().setVisibility(View.GONE);
    }

    /**
     * Runs when photo editing ends. The fragment is hidden first so it disappears on cancel as
     * well; on success the file is compressed, uploaded under a fresh UUID, and that UUID plus the
     * local path are stored on the row the bundle names, then all rows are rebound.
     */
    PhotoCaptureFragment.OnPhotoEditingCompletedListener photoEditingCompletedListener = new PhotoCaptureFragment.OnPhotoEditingCompletedListener() {
        @Override
        public void onPhotoEditingCompleted(Object data, boolean isCancelled) {
            CheckListAdapter.this.photoCaptureFragment.getView().setVisibility(View.GONE);
            // Returning here leaves the row's image fields and the server untouched.
            if(isCancelled) return ;
            CaptureDataBundle bundle = (CaptureDataBundle) data;
            try {
                // Replaces the bundle's file with a JPEG scaled to at most 1000 pixels wide; if
                // compression throws, the bundle keeps the uncompressed file and the upload
                // continues with it.
                bundle.setFile(new Compressor(context)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setMaxWidth(1000)
                        .compressToFile(bundle.getFile()));
            } catch (Exception ex){
                ex.printStackTrace();
            }


            // The same UUID is sent as the upload's uniqid and stored as the row's image name, so
            // onBindViewHolder can later build the server files URL from the stored name once no
            // local path is present.
            String filename = UUID.randomUUID().toString();

            try {
                // The upload is tied to the WIR module, keyed by the WIR and request id of
                // Commons.selectedActivityRfi, and tagged with the user type name so the two image
                // slots stay distinguishable; any exception here is printed and the Realm update
                // below still runs.
                UploadBundle uploadBundle = new UploadBundle();
                uploadBundle.setLinked_module(AppModules.WIR);
                uploadBundle.setFast_search_key(Commons.selectedActivityRfi.getWIR());
                uploadBundle.setAttachment_meta_data(bundle.getUserType().name());
                uploadBundle.setLinked_id(Commons.selectedActivityRfi.getRequestId());
                uploadBundle.setFile(bundle.getFile());
                uploadBundle.setUniqid(filename);
                uploadBundle.setAttachment_type(AttachmentTypes.PHOTO);
                uploadBundle.setUser_id(Commons.user.getUserId());
                new NetworkService().UploadFileToServer(context, true, uploadBundle);

            } catch (Exception ex){
                ex.printStackTrace();
            }


            // Uses the index stored in the bundle when the photo was picked rather than
            // selectedIndex, so the write targets the row the capture began on. Setting the temp
            // path makes onBindViewHolder load the thumbnail from the local file instead of the
            // server.
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // A user type other than these two matches neither branch, and the transaction commits
            // with no change.
            if(bundle.getUserType() == QCUserType.QCEnggineer) {
                allItems.get(bundle.getSelectedIndex()).setEnggTempPath(bundle.getFile().getAbsolutePath());
                allItems.get(bundle.getSelectedIndex()).setEnggImageName(filename);
            } else if(bundle.getUserType() == QCUserType.Contractor) {
                allItems.get(bundle.getSelectedIndex()).setContTempPath(bundle.getFile().getAbsolutePath());
                allItems.get(bundle.getSelectedIndex()).setContImageName(filename);
            }
            realm.commitTransaction();
            realm.close();
            // Rebinding every row makes Picasso load the new thumbnail into the matching image
            // slot.
            CheckListAdapter.this.notifyDataSetChanged();
        }
    };

    /**
     * Mirrors the photo listener for recorded video, but the result is uploaded as a VIDEO
     * attachment under a name ending in ".mp4".
     */
    VideoCaptureFragment.OnVideoCaptureCompletedListener videoCaptureCompletedListener = new VideoCaptureFragment.OnVideoCaptureCompletedListener() {
        @Override
        public void onVideoCaptureCompleted(CaptureDataBundle bundle, boolean isCancelled) {
            CheckListAdapter.this.videoCaptureFragment.getView().setVisibility(View.GONE);
            if(isCancelled) return ;
            try {

                new Compressor(context)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setMaxWidth(1000)
                        .compressToBitmap(bundle.getFile());
            } catch (Exception ex){
                ex.printStackTrace();
            }


            // The ".mp4" suffix on the stored name is what the options dialogs test to open a
            // video player instead of the image viewer.
            String filename = UUID.randomUUID().toString() + ".mp4";

            try {
                UploadBundle uploadBundle = new UploadBundle();
                uploadBundle.setLinked_module(AppModules.WIR);
                uploadBundle.setFast_search_key(Commons.selectedActivityRfi.getWIR());
                uploadBundle.setAttachment_meta_data(bundle.getUserType().name());
                uploadBundle.setLinked_id(Commons.selectedActivityRfi.getRequestId());
                uploadBundle.setFile(bundle.getFile());
                uploadBundle.setUniqid(filename);
                uploadBundle.setAttachment_type(AttachmentTypes.VIDEO);
                uploadBundle.setUser_id(Commons.user.getUserId());
                new NetworkService().UploadFileToServer(context, true, uploadBundle);

            } catch (Exception ex){
                ex.printStackTrace();
            }


            // The video's name and path go into the same image-name and temp-path fields the photo
            // flow uses, so a row holds either a photo or a video per side, whichever finished
            // last.
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            if(bundle.getUserType() == QCUserType.QCEnggineer) {
                allItems.get(bundle.getSelectedIndex()).setEnggTempPath(bundle.getFile().getAbsolutePath());
                allItems.get(bundle.getSelectedIndex()).setEnggImageName(filename);
            } else if(bundle.getUserType() == QCUserType.Contractor) {
                allItems.get(bundle.getSelectedIndex()).setContTempPath(bundle.getFile().getAbsolutePath());
                allItems.get(bundle.getSelectedIndex()).setContImageName(filename);
            }
            realm.commitTransaction();
            realm.close();
            CheckListAdapter.this.notifyDataSetChanged();
        }
    };

    /**
     * Splits on CRLF, CR or LF in that order of preference, so "a\r\nb\nc" yields 3. String.split
     * drops trailing empty pieces, so "a\n" counts 1 and an empty string also counts 1.
     */
    private static int countLines(String str){
        String[] lines = str.split("\r\n|\r|\n");
        return  lines.length;
    }
    /**
     * The row root forwards clicks to this adapter's onClick. Each holder gets its own new
     * listener objects, so the position held by each text watcher belongs to one row view; the
     * date listener gets the adapter so it can request a rebind.
     */
    @Override
    public CheckViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.check_list_item, parent, false);
        v.setOnClickListener(this);
        return new CheckViewHolder(v, new MyCustomEditTextListener(), new MyCustomEditTextListener2(), new DateTimeSetListener(this));
    }

    @Override
    public void onBindViewHolder(CheckViewHolder holder, int position) {
        GEMCheckListSavedItem item = allItems.get(position);
        // Click and change handlers cast these tags back to int to find the row, so every tagged
        // view must get its position here.
        holder.itemView.setTag(position);
        holder.chklist_yes_no.setTag(position);
        holder.chklist_img_datetime.setTag(position);
        holder.chklist_txt_comments.setTag(position);
        // This must run before any setText below: the watchers are attached to the fields, so
        // setText fires onTextChanged, and a stale position would copy this row's text into the
        // previously bound row.
        holder.remarksListener.updatePosition(holder.getAdapterPosition());
        holder.freeTextListener.updatePosition(holder.getAdapterPosition());
        holder.img_cont_image.setTag(position);
        holder.img_eng_image.setTag(position);

        // Datetime, special and vendor rows disable the field and show the action button, so both
        // are put back to the defaults for the next item.
        holder.etFreeText.setEnabled(true);
        holder.chklist_img_datetime.setVisibility(View.INVISIBLE);

        holder.lblQuestion.setVisibility(View.VISIBLE);
        holder.chklist_txt_comments.setVisibility(View.VISIBLE);
        holder.lblIndex.setVisibility(View.VISIBLE);
        holder.lblIndex.setText(item.getIndex() + "");
        holder.lblQuestion.setText(item.getQuestion());
        // This setText triggers the remarks watcher, which writes the same remarks back to this
        // row in a transaction.
        holder.chklist_txt_comments.setText(item.getRemarks());
        holder.etFreeText.setInputType(InputType.TYPE_CLASS_TEXT);
        holder.lblQuestion.setTextSize(15);
        holder.lblQuestion.setTypeface(null, Typeface.NORMAL);




        // Each image slot resolves in three steps: no stored name gives the camera placeholder; a
        // name with a local temp path loads that file; a name without one loads SERVER_IP +
        // "/QCPortal/yii/api//files//" + name. For example, name "abc" with empty temp path
        // requests ".../files//abc".
        if(item.getEnggImageName().length() > 0) {
            if(item.getEnggTempPath().length() > 0) {
                Log.d("EngPath", item.getEnggTempPath());
                File f = new File(item.getEnggTempPath());
                Picasso
                        .get()
                        .load(f)
                        .placeholder(R.drawable.ic_camera_alt)
                        .fit()
                        .into(holder.img_eng_image);
            } else {
                Picasso
                        .get()
                        .load(NetworkService.SERVER_IP + "/QCPortal/yii/api//files//" + item.getEnggImageName())
                        .placeholder(R.drawable.ic_camera_alt)
                        .fit()
                        .into(holder.img_eng_image);
            }

        } else {
            // Loading the placeholder explicitly replaces a thumbnail left from the item this
            // recycled holder showed before.
            Picasso
                    .get()
                    .load(R.drawable.ic_camera_alt)
                    .into(holder.img_eng_image);
        }

        if(item.getContImageName().length() > 0) {
            if(item.getContTempPath().length() > 0) {
                File f = new File(item.getContTempPath());
                Picasso
                        .get()
                        .load(f)
                        .placeholder(R.drawable.ic_camera_alt)
                        .fit()
                        .into(holder.img_cont_image);
            } else {
                Picasso
                        .get()
                        .load(NetworkService.SERVER_IP + "/QCPortal/yii/api//files//" + item.getContImageName())
                        .placeholder(R.drawable.ic_camera_alt)
                        .fit()
                        .into(holder.img_cont_image);
            }

        } else {
            Picasso
                    .get()
                    .load(R.drawable.ic_camera_alt)
                    .into(holder.img_cont_image);
        }

        // Reset every bind because title rows switch to the highlighted background.
        holder.chk_back_ll.setBackground(ContextCompat.getDrawable(this.context, R.drawable.rounded_corner_box_bot_border));
        // Type strings are compared ignoring case. A title row hides every input and both image
        // slots and shows the question larger and bold as a section header.
        if(item.getType().equalsIgnoreCase("title")) {
            holder.img_cont_image.setVisibility(View.GONE);
            holder.img_eng_image.setVisibility(View.GONE);
            holder.lblIndex.setVisibility(View.GONE);
            holder.etFreeText.setVisibility(View.GONE);
            holder.switchLayout.setVisibility(View.GONE);
            holder.chklist_img_datetime.setVisibility(View.GONE);
            holder.chk_back_ll.setBackground(ContextCompat.getDrawable(this.context, R.drawable.rounded_corner_box_highlight));
            holder.chklist_txt_comments.setVisibility(View.GONE);
            holder.lblQuestion.setTextSize(18);
            holder.lblQuestion.setTypeface(null, Typeface.BOLD);
        } else if (item.getType().equalsIgnoreCase("yesno")) {
            holder.img_cont_image.setVisibility(View.VISIBLE);
            holder.img_eng_image.setVisibility(View.VISIBLE);
            holder.etFreeText.setVisibility(View.GONE);
            holder.switchLayout.setVisibility(View.VISIBLE);
            // setChecked fires the switch's change listener only when the state actually changes,
            // and that listener writes "yes" or "no" to the row in the switch's tag, which was set
            // to this position above. Any answer other than "yes", including empty, shows
            // unchecked.
            if(item.getAnswer().equalsIgnoreCase("yes")) {
                holder.chklist_yes_no.setChecked(true);
            } else {
                holder.chklist_yes_no.setChecked(false);
                // On the contractor side, a "no" answer with no contractor attachment swaps in the
                // red camera icon for the contractor slot.
                if(mode == Commons.CheckListMode.CONTR_SIDE.val() && item.getContImageName().length() == 0) {
                    Picasso.get()
                            .load(R.drawable.ic_camera_alt_red)
                            .into(holder.img_cont_image);
                }
            }
        } else if (item.getType().equalsIgnoreCase("text")) {
            holder.etFreeText.setVisibility(View.VISIBLE);
            holder.switchLayout.setVisibility(View.GONE);
            holder.etFreeText.setText(item.getAnswer());
        } else if (item.getType().equalsIgnoreCase("number")) {
            holder.etFreeText.setVisibility(View.VISIBLE);
            holder.switchLayout.setVisibility(View.GONE);
            holder.etFreeText.setText(item.getAnswer());
            // Allows a decimal point and a leading sign, e.g. "-2.5".
            holder.etFreeText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        } else if (item.getType().equalsIgnoreCase("datetime")) {
            // The text field only displays the stored value; it is set through the date then time
            // pickers opened by the action button.
            holder.etFreeText.setEnabled(false);
            holder.switchLayout.setVisibility(View.GONE);
            holder.etFreeText.setVisibility(View.VISIBLE);
            holder.chklist_img_datetime.setVisibility(View.VISIBLE);
            holder.chklist_img_datetime.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_datetime));
            holder.etFreeText.setText(item.getAnswer());
        } else if (item.getType().equalsIgnoreCase("special1")

                || item.getType().equalsIgnoreCase("special2")
                || item.getType().equalsIgnoreCase("special3")
                || item.getType().equalsIgnoreCase("special4")
                || item.getType().equalsIgnoreCase("special5")
                ) {
            // The field shows a count of stored records rather than the records themselves.
            // Records are joined with "~", and the -1 limit keeps empty pieces, so "a|b~c|d"
            // counts 2.
            holder.etFreeText.setEnabled(false);
            holder.switchLayout.setVisibility(View.GONE);
            holder.etFreeText.setVisibility(View.VISIBLE);
            holder.chklist_img_datetime.setVisibility(View.VISIBLE);
            holder.chklist_img_datetime.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_defect_add));
            String defects = item.getAnswer();
            String str = "Added Records : ";
            int cntStr = defects.split("~", -1).length;
            // Splitting an empty string yields one empty piece, so without this line an item with
            // no records would show 1.
            if(defects.length() == 0) cntStr = 0;
            str += cntStr;
            // This setText reaches the free-text watcher, which skips special types, so the
            // summary text never overwrites the stored records.
            holder.etFreeText.setText(str);
        } else if (item.getType().equalsIgnoreCase("rmc_vendors")) {
            holder.etFreeText.setEnabled(false);
            holder.switchLayout.setVisibility(View.GONE);
            holder.etFreeText.setVisibility(View.VISIBLE);
            holder.chklist_img_datetime.setVisibility(View.VISIBLE);
            holder.chklist_img_datetime.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_defect_add));
            // The stored vendor name is shown as is; it is chosen from the row's option list via
            // the action button.
            String defects = item.getAnswer();
            String str = defects;
            holder.etFreeText.setText(str);
        }

        // On the contractor side every engineer input is disabled; the image slots stay clickable
        // because their menus filter options by mode.
        if(mode == Commons.CheckListMode.CONTR_SIDE.val()) {
            holder.etFreeText.setEnabled(false);
            holder.chklist_img_datetime.setEnabled(false);
            holder.chklist_yes_no.setEnabled(false);
            holder.chklist_txt_comments.setEnabled(false);
        } else {
            // The action button is visible for datetime, special and vendor rows, so free text is
            // re-enabled only for rows edited by typing.
            if(holder.chklist_img_datetime.getVisibility() != View.VISIBLE) {
                holder.etFreeText.setEnabled(true);
            }
            holder.chklist_img_datetime.setEnabled(true);
            holder.chklist_yes_no.setEnabled(true);
            if(item.getContImageName().length() > 0) {

            }
        }
    }

    public void updateCheckList(ArrayList<GEMCheckListSavedItem>  gemCheckListSavedItems) {
        this.allItems = this.allItems;
    }


    @Override
    public int getItemCount() {
        // Reads the live Realm size, so it reflects inserts or deletes in the underlying query.
        return allItems.size();
    }

    @Override
    public void onClick(View v) {
        // The root view's tag is the position set in onBindViewHolder; the handler only logs it.
        Log.v("PROJ", "CLK "  + v.getTag());
        int tag = (int)v.getTag();
    }

    /**
     * Engineer image menu for the row in selectedIndex, captured into chk when the dialog opens.
     * On the contractor side only "View Item" is offered, so the attach branches cannot be chosen
     * there.
     */
    private void ShowPhotoOptions() {
        final GEMCheckListSavedItem chk = allItems.get(selectedIndex);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Choose an option");
        final String[] options = new String[] {
                "View Item",
                "Attach Photo",
                "Attach Video",

        };
        String[] itemOptions = mode == Commons.CheckListMode.CONTR_SIDE.val() ? new String[] {"View Item"} : options;
        builder.setItems(itemOptions, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(which == 0){
                    String img_name = chk.getEnggImageName();

                    // Video names end in ".mp4" while photo names are bare UUIDs, so this test
                    // decides between a video player and the image viewer.
                    if(img_name.toLowerCase().contains(".mp4")){
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The video is opened from the server URL through an ACTION_VIEW intent
                        // with MIME type "video/mp4", even when a local temp path exists.
                        String uri = NetworkService.SERVER_IP + "/QCPortal/yii/api//files/" + img_name;
                        intent.setDataAndType(Uri.parse(uri), "video/mp4");
                        context.startActivity(intent);

                    }else {
                        Uri imageUri = Uri.parse(NetworkService.SERVER_IP + "/QCPortal/yii/api//files/" + img_name);
                        // A local path recorded by a capture on this device takes precedence over
                        // the server URL.
                        if (chk.getEnggTempPath().length() > 0) {
                            imageUri = Uri.fromFile(new File(chk.getEnggTempPath()));
                        }

                        ArrayList<Uri> images = new ArrayList<>();
                        images.add(imageUri);
                        new ImageViewer.Builder<>(context, images)
                                .setStartPosition(0)
                                .show();
                    }
                } else if (which == 1) {
                    ShowPhotoAttachment();
                } else if(which == 2){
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
        builder.create().show();
    }

    /**
     * On API 23 and above, storage then camera permission is checked; a missing one shows an alert
     * pointing to system settings and stops without requesting it. Otherwise a camera-only,
     * single-selection picker opens, and the chosen image is handed to the photo fragment for
     * editing.
     */
    private void ShowPhotoAttachment() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Commons.showAlert(context, "App Permissions", "Please grant storage permissions to the app from System Settings > Apps > QC App > Permissions");
                return ;
            }
            if(context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Commons.showAlert(context, "App Permissions", "Please grant camera permissions to the app from System Settings > Apps > QC App > Permissions");
                return ;
            }
        }

        TedBottomPicker tedBottomPicker = new TedBottomPicker.Builder(context)
                .setOnImageSelectedListener(new TedBottomPicker.OnImageSelectedListener() {
                    @Override
                    public void onImageSelected(Uri uri) {
                        // The picker's URI path is used directly as a file path.
                        final File imageFile = new File(uri.getPath());
                        CaptureDataBundle bundle = new CaptureDataBundle();
                        bundle.setFile(imageFile);
                        // The row is copied into the bundle at selection time, so the completion
                        // listener writes to this row even if selectedIndex changes while editing.
                        bundle.setSelectedIndex(selectedIndex);
                        bundle.setUserType(QCUserType.QCEnggineer);
                        photoCaptureFragment.setImageFileToEdit(imageFile);
                        photoCaptureFragment.setData(bundle);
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

        // Requires context to be an AppCompatActivity; any other Context throws ClassCastException
        // here.
        tedBottomPicker.show(((AppCompatActivity)context).getSupportFragmentManager());

    }

    /**
     * Same permission checks as the photo flow, then creates an empty ".mp4" file in the cache
     * directory as the recording target and prepares the recorder before showing the video
     * fragment; completion goes to videoCaptureCompletedListener.
     */
    private void showVideoCaptureScreen() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Commons.showAlert(context, "App Permissions", "Please grant storage permissions to the app from System Settings > Apps > QC App > Permissions");
                return ;
            }
            if(context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Commons.showAlert(context, "App Permissions", "Please grant camera permissions to the app from System Settings > Apps > QC App > Permissions");
                return ;
            }
        }

        try {
            String filename = UUID.randomUUID().toString() + ".mp4";
            File imageFile = new File(context.getCacheDir(), filename);
            // createNewFile may throw IOException; it is caught below, and in that case the video
            // fragment is not shown.
            imageFile.createNewFile();
            CaptureDataBundle bundle = new CaptureDataBundle();
            bundle.setFile(imageFile);
            bundle.setSelectedIndex(selectedIndex);
            bundle.setUserType(QCUserType.QCEnggineer);
            videoCaptureFragment.setData(bundle);
            videoCaptureFragment.prepareRecorder();
            videoCaptureFragment.getView().setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Contractor mirror of ShowPhotoOptions, reading the contractor name and temp path; on the
     * engineer side the menu is limited to "View Item".
     */
    private void ShowPhotoOptions_C() {
        final GEMCheckListSavedItem chk = allItems.get(selectedIndex);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Choose an option");
        final String[] options = new String[] {
                "View Item",
                "Attach Photo",
                "Attach Video",

        };
        String[] itemOptions = mode == Commons.CheckListMode.ENGG_SIDE.val() ? new String[] {"View Item"} : options;
        builder.setItems(itemOptions, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(which == 0){
                    String img_name = chk.getContImageName();
                    if(img_name.toLowerCase().contains(".mp4")){
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        String uri = NetworkService.SERVER_IP + "/QCPortal/yii/api//files/" + img_name;
                        intent.setDataAndType(Uri.parse(uri), "video/mp4");
                        context.startActivity(intent);

                    }else {

                        Uri imageUri = Uri.parse(NetworkService.SERVER_IP + "/QCPortal/yii/api//files/" + img_name);
                        if (chk.getContTempPath().length() > 0) {
                            imageUri = Uri.fromFile(new File(chk.getContTempPath()));
                        }

                        ArrayList<Uri> images = new ArrayList<>();
                        images.add(imageUri);
                        new ImageViewer.Builder<>(context, images)
                                .setStartPosition(0)
                                .show();
                    }
                }else if (which == 1) {
                    ShowPhotoAttachment_C();
                } else if (which == 2) {
                    showVideoCaptureScreen_C();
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
     * Contractor mirror of showVideoCaptureScreen; the bundle's Contractor type makes the
     * completion listener fill the contractor fields.
     */
    private void showVideoCaptureScreen_C() {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Commons.showAlert(context, "App Permissions", "Please grant storage permissions to the app from System Settings > Apps > QC App > Permissions");
                return ;
            }
            if(context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Commons.showAlert(context, "App Permissions", "Please grant camera permissions to the app from System Settings > Apps > QC App > Permissions");
                return ;
            }
        }

        try {
            String filename = UUID.randomUUID().toString() + ".mp4";
            File imageFile = new File(context.getCacheDir(), filename);
            imageFile.createNewFile();
            CaptureDataBundle bundle = new CaptureDataBundle();
            bundle.setFile(imageFile);
            bundle.setSelectedIndex(selectedIndex);
            bundle.setUserType(QCUserType.Contractor);
            videoCaptureFragment.setData(bundle);
            videoCaptureFragment.prepareRecorder();

            videoCaptureFragment.getView().setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Contractor mirror of ShowPhotoAttachment; the Contractor type in the bundle routes the
     * edited photo into the contractor image fields.
     */
    private void ShowPhotoAttachment_C() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Commons.showAlert(context, "App Permissions", "Please grant storage permissions to the app from System Settings > Apps > QC App > Permissions");
                return ;
            }
            if(context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Commons.showAlert(context, "App Permissions", "Please grant camera permissions to the app from System Settings > Apps > QC App > Permissions");
                return ;
            }
        }
        TedBottomPicker tedBottomPicker = new TedBottomPicker.Builder(context)
                .setOnImageSelectedListener(new TedBottomPicker.OnImageSelectedListener() {
                    @Override
                    public void onImageSelected(Uri uri) {
                        final File imageFile = new File(uri.getPath());
                        CaptureDataBundle bundle = new CaptureDataBundle();
                        bundle.setFile(imageFile);
                        bundle.setSelectedIndex(selectedIndex);
                        bundle.setUserType(QCUserType.Contractor);
                        photoCaptureFragment.setImageFileToEdit(imageFile);
                        photoCaptureFragment.setData(bundle);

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

        tedBottomPicker.show(((AppCompatActivity)context).getSupportFragmentManager());
    }

	/**
	 * Inner (non-static) class, so its handlers use the adapter's allItems, selectedIndex, context
	 * and notifyDataSetChanged. The three dialog helpers are built once per holder and reused for
	 * any row, since they read selectedIndex when they act.
	 */
	class CheckViewHolder extends RecyclerView.ViewHolder {

        private TextView lblIndex;
        private TextView lblQuestion;
        private EditText etFreeText;
        private LinearLayout switchLayout;
        private SwitchCompat chklist_yes_no;
        private AppCompatEditText chklist_txt_comments;
        private AppCompatImageButton chklist_img_datetime;
        private ImageView img_cont_image;
        private ImageView img_eng_image;
        private MyCustomEditTextListener remarksListener;
        private MyCustomEditTextListener2 freeTextListener;
        private DateTimeSetListener dateTimeSetListener;
        private LinearLayout chk_back_ll;
        private DefectDialog defectDialog;
        private SlabDefectDialog slabDefectDialog;
        private DualValueDialog dualDialog;

        private CheckViewHolder(View itemView, MyCustomEditTextListener remarksListener, MyCustomEditTextListener2 freeTextListener, DateTimeSetListener
        dateTimeSetListener) {
            super(itemView);

            lblIndex = itemView.findViewById(R.id.chklist_lbl_no);
            lblQuestion = itemView.findViewById(R.id.chklist_lbl_question);
            etFreeText = itemView.findViewById(R.id.chklist_ques_free_text);
            switchLayout = itemView.findViewById(R.id.chklist_ques_switch);
            chklist_yes_no = itemView.findViewById(R.id.chklist_yes_no);
            chklist_txt_comments = itemView.findViewById(R.id.chklist_txt_comments);
            chklist_img_datetime = itemView.findViewById(R.id.chklist_img_datetime);
            img_cont_image = itemView.findViewById(R.id.img_cont_image);
            img_eng_image = itemView.findViewById(R.id.img_eng_image);

            // The position comes from the switch's tag at event time, so a recycled holder writes
            // to the row it currently shows. Programmatic setChecked during binding also lands
            // here and persists.
            chklist_yes_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					
					int pos = (int) buttonView.getTag();

                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    allItems.get(pos).setAnswer(buttonView.isChecked()? "yes" : "no");
                    realm.commitTransaction();
                    realm.close();
				}
			});

            img_eng_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectedIndex must be set before the menu opens, because the menu and
                    // everything it leads to read it.
                    selectedIndex = (int) v.getTag();
                    GEMCheckListSavedItem chk = allItems.get(selectedIndex);
                    ShowPhotoOptions();
                }
            });

            img_cont_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex = (int) v.getTag();
                    GEMCheckListSavedItem chk = allItems.get(selectedIndex);
                    ShowPhotoOptions_C();
                }
            });
			// The watchers are attached once here, so rebinding only moves their positions and
			// never stacks duplicate watchers on a field.
			this.remarksListener = remarksListener;
            this.freeTextListener = freeTextListener;
            this.dateTimeSetListener = dateTimeSetListener;
			chklist_txt_comments.addTextChangedListener(this.remarksListener);
            etFreeText.addTextChangedListener(this.freeTextListener);
            chk_back_ll = itemView.findViewById(R.id.chk_back_ll);

            defectDialog = new DefectDialog(context);
            slabDefectDialog = new SlabDefectDialog(context);
            dualDialog = new DualValueDialog(context);
            chklist_img_datetime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes by the tapped row's type: datetime opens a date picker preset to
                    // today and continues to a time picker in DateTimeSetListener; special1 and
                    // special2 get their defect dialogs; special3 to special5 share the two-value
                    // dialog; rmc_vendors opens the vendor list.
                    selectedIndex = (int)v.getTag();
                    String type = allItems.get(selectedIndex).getType();
                    if(type.equalsIgnoreCase("datetime")) {
                        final Calendar now = Calendar.getInstance();
                        DatePickerDialog dpd = DatePickerDialog.newInstance(
                                dateTimeSetListener,
                                now.get(Calendar.YEAR),
                                now.get(Calendar.MONTH),
                                now.get(Calendar.DAY_OF_MONTH)
                        );
                        // Requires context to be an Activity, since its fragment manager hosts the
                        // picker.
                        dpd.show(((Activity) context).getFragmentManager(), "Datepickerdialog");
                    } else if (type.equalsIgnoreCase("special1")) {
                        showOptions(1);
                    } else if (type.equalsIgnoreCase("special2")) {
                        showOptions(2);
                    } else if (type.equalsIgnoreCase("special3")
                               || type.equalsIgnoreCase("special4")
                            || type.equalsIgnoreCase("special5")) {
                        showOptions(3);
                    } else if (type.equalsIgnoreCase("rmc_vendors")) {
                        showRMCVendors();
                    }

                }
            });
        }

        /**
         * Offers the row's own option strings; picking one stores its toString as the answer,
         * rebinds so the field shows it, and closes the list. Cancelling leaves the answer
         * unchanged.
         */
        private void showRMCVendors() {
            String[] options_ = Commons.getStringsFromRealmList(allItems.get(selectedIndex).getOptions());
            BaseAdapter adapter = Commons.createSimpleAdapterForOptions(context, options_);
            final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                    .setAdapter(adapter)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull DialogPlus dialog, @NonNull Object item, @NonNull View view, int position) {
                            String sItem = item.toString();
                            Realm realm = Realm.getDefaultInstance();
                            realm.beginTransaction();
                            allItems.get(selectedIndex).setAnswer(sItem);
                            realm.commitTransaction();
                            realm.close();
                            notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    })
                    .setExpanded(false).setCancelable(true).setGravity(Gravity.CENTER)
                    .create();
            dialogPlus.show();
        }

        /**
         * forType 1, 2 or 3 picks the defect dialog, slab defect dialog or two-value dialog. For
         * 3, the prompts are chosen by re-reading the selected row's type, so special3, special4
         * and special5 each get their own two field hints.
         */
        private void showOptions(int forType) {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Records");
            ArrayList<String> options = new ArrayList<>();
            options.add("Add Records");
            options.add("Clear Added Records");
            builder.setItems(options.toArray(new String[options.size()]), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(which == 0) {
                        if (forType == 1) {
                            defectDialog.showDialog();
                        } else if (forType == 2) {
                            slabDefectDialog.showDialog();
                        } else if (forType == 3) {
                            if (allItems.get(selectedIndex).getType().equalsIgnoreCase("special3")) {
                                dualDialog.showDialog("The number of covers below 40mm", "Total number of bars inspected");
                            } else if (allItems.get(selectedIndex).getType().equalsIgnoreCase("special4")) {
                                dualDialog.showDialog("No. of dimensions beyond tolerance (+/- 5 mm)", "Total number of dimensions");
                            } else if (allItems.get(selectedIndex).getType().equalsIgnoreCase("special5")) {
                                dualDialog.showDialog("No. of levels beyond tolerance (+/- 5 mm)", "Total number of levels");
                            }
                        }
                    } else if(which == 1) {
                        // Confirming sets the answer to an empty string, which the bound summary
                        // shows as 0 records; the negative handler does nothing.
                        Commons.showConfirmationDialog(context, "Records", "Are you sure you want to clear added records?", new AlertBtnClickHandler() {
                            @Override
                            public void onBtnClicked() {
                                Realm realm = Realm.getDefaultInstance();
                                realm.beginTransaction();
                                allItems.get(selectedIndex).setAnswer("");
                                realm.commitTransaction();
                                realm.close();
                                notifyDataSetChanged();
                            }
                        }, new AlertBtnClickHandler() {
                            @Override
                            public void onBtnClicked() {

                            }
                        });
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
	}

	/**
	 * Writes the full remarks text into its row on every text change, including when the field
	 * becomes empty. The position is only valid after onBindViewHolder calls updatePosition.
	 */
	private class MyCustomEditTextListener implements TextWatcher {

        private int position;
        public void updatePosition(int position) {
            this.position = position;
        }

		@Override
		public void afterTextChanged(Editable s) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			Realm realm = Realm.getDefaultInstance();
			realm.beginTransaction();
			allItems.get(position).setRemarks(s.toString());
            realm.commitTransaction();
            realm.close();

		}

	}

    /**
     * Copies typed text into the answer of its row. Special types are skipped because their field
     * shows the generated "Added Records : N" summary.
     */
    private class MyCustomEditTextListener2 implements TextWatcher {

        private int position;
        void updatePosition(int position){
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text is not written, so deleting all characters leaves the last non-empty
            // value stored; for example, erasing "12" leaves "1". For special types the
            // transaction commits without changes.
            if(s.toString().length() > 0) {
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                String type = allItems.get(position).getType();
                if(type.equalsIgnoreCase("special1")
                        || type.equalsIgnoreCase("special2")
                        || type.equalsIgnoreCase("special3")
                        || type.equalsIgnoreCase("special4")
                        || type.equalsIgnoreCase("special5"))
                {

                } else {
                    allItems.get(position).setAnswer(s.toString());
                }
                realm.commitTransaction();
                realm.close();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Two-step picker flow: onDateSet stores the date, writes it with midnight time and opens a
     * 24-hour time picker preset to 00:00:00; onTimeSet then writes the full value. The year,
     * month and day fields carry the date between the two callbacks, so onTimeSet relies on
     * onDateSet running first.
     */
    private class DateTimeSetListener implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
        int year;
        int month;
        int day;
        CheckListAdapter checkListAdapterInstance;

        DateTimeSetListener(CheckListAdapter checkListAdapterInstance){
            this.checkListAdapterInstance = checkListAdapterInstance;
        }
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            month = monthOfYear;
            this.year = year;
            day = dayOfMonth;
            // monthOfYear is zero-based, hence +1; month and day are not zero-padded, so
            // monthOfYear 2 and dayOfMonth 5 give "...-3-5 00:00:00". This value stays stored if
            // the time picker is dismissed.
            String date = year + "-" + (month + 1) + "-" + dayOfMonth + " 00:00:00";
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();

            allItems.get(selectedIndex).setAnswer(date);
            realm.commitTransaction();
            realm.close();
            checkListAdapterInstance.notifyDataSetChanged();
            TimePickerDialog tpd = TimePickerDialog.newInstance(
                    this,
                    0,
                    0,
                    0,
                    true
            );


            tpd.show(((Activity)context).getFragmentManager(), "TimePickerDialog");
        }

        @Override
        public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
            // Each part is padded to two digits, e.g. hour 9, minute 5, second 0 give "09:05:00".
            String time = String.format(java.util.Locale.getDefault(), "%02d", hourOfDay) + ":" + String.format(
                    java.util.Locale.getDefault(), "%02d", minute) + ":" + String.format(
                    java.util.Locale.getDefault(), "%02d", second);
            String date = year + "-" + (month + 1) + "-" + day;
            String fullDate = date + " " + time;
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();

            allItems.get(selectedIndex).setAnswer(fullDate);
            realm.commitTransaction();
            realm.close();
            checkListAdapterInstance.notifyDataSetChanged();
        }

    }

    /**
     * Builds special2 records with a location, defect type, severity and description. Each
     * showDialog inflates a fresh dialog and rebinds the field references, and a valid add appends
     * one record to the row in selectedIndex.
     */
    private class SlabDefectDialog {
        private Context context;
        private Dialog dialog;
        private AppCompatEditText txtWallNo;
        private AppCompatButton btn_defect_type;
        private AppCompatEditText txtDefectDescription;
        private RadioButton rb_major, rb_minor;

        SlabDefectDialog(Context context) {
            this.context = context;
        }

        private void showDialog() {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so only the close button or a successful add dismisses it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.special_2);
            AppCompatImageButton dialogClose = dialog.findViewById(R.id.dialog_close);
            LinearLayoutCompat llFirstLevel = dialog.findViewById(R.id.ll_special_content);
            txtWallNo = dialog.findViewById(R.id.txt_wall_no);
            btn_defect_type = dialog.findViewById(R.id.btn_defect_type);
            txtDefectDescription = dialog.findViewById(R.id.txt_defect_desc);
            rb_major = dialog.findViewById(R.id.rb_major);
            rb_minor = dialog.findViewById(R.id.rb_minor);
            AppCompatButton btnAddDefect = dialog.findViewById(R.id.btn_add_defect);
            setDefectTypeOptions();
            btnAddDefect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!validateDefectsForm())
                        return ;
                    // Records use the field order location|type|severity|description, with
                    // severity 1 for major and 0 for minor. With an empty answer, location "W1",
                    // type "CRACK", major and description "gap" give "W1|CRACK|1|gap"; a second
                    // record is appended after a "~".
                    int isMajor = rb_major.isChecked() ? 1 : 0;
                    String answer = "";
                    answer = allItems.get(selectedIndex).getAnswer();
                    if(answer.length() > 0)
                        answer += "~";
                    answer += txtWallNo.getText().toString() + "|";
                    answer += btn_defect_type.getText().toString() + "|";
                    answer += isMajor + "|";
                    answer += txtDefectDescription.getText().toString();

                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    allItems.get(selectedIndex).setAnswer(answer);
                    realm.commitTransaction();
                    realm.close();
                    notifyDataSetChanged();
                    dialog.dismiss();

                }
            });
            dialogClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        private void setDefectTypeOptions() {
            btn_defect_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // hide() rather than dismiss() keeps the typed values while the type list is
                    // shown; picking a type shows this dialog again.
                    dialog.hide();
                    String[] options_ = new String[] {

                            "HONEY COMB",
                            "BULGING",
                            "CRACK",
                            "Cold joint",
                            "Sand streak",
                            "Leakage",
                            "Bug holes",
                            "Damages (Chipped edges)",
                            "Efflorescence, Dis colouration"
                    };
                    BaseAdapter adapter = Commons.createSimpleAdapterForOptions(context, options_);
                    final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                            .setAdapter(adapter)
                            .setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull DialogPlus dialog, @NonNull Object item, @NonNull View view, int position) {
                                    SlabDefectDialog.this.dialog.show();
                                    String sItem = item.toString();
                                    btn_defect_type.setText(sItem);
                                    dialog.dismiss();
                                }
                            })
                            .setExpanded(false).setCancelable(true).setGravity(Gravity.CENTER)
                            .create();
                    dialogPlus.show();
                }
            });
        }

        private boolean validateDefectsForm() {
            // The button keeps its layout text "Select Defect Type" until a type is picked. Checks
            // run in order (type, location, description, severity) and stop at the first failure
            // with an alert.
            if(btn_defect_type.getText().toString().equalsIgnoreCase("Select Defect Type")) {
                Commons.showAlert(context, "Add Defects", "Please select a defect type before adding defect");
                return false;
            }
            if(txtWallNo.getText().toString().length() == 0) {
                Commons.showAlert(context, "Add Defects", "Please enter a defect location (room) before adding defect");
                txtWallNo.requestFocus();
                return false;
            }

            if(txtDefectDescription.getText().toString().length() == 0) {
                txtDefectDescription.requestFocus();
                Commons.showAlert(context, "Add Defects", "Please enter defect description before adding defect");
                return false;
            }
            if(!rb_major.isChecked() && !rb_minor.isChecked()) {
                Commons.showAlert(context, "Add Defects", "Please select a defect severity");
                return false;
            }
            return true;
        }
    }

    /**
     * Builds special1 records: besides location, type, description and severity, the user taps one
     * cell of a 3x3 wall grid, stored as "row,col". Records use the order
     * wall|type|description|row,col|severity.
     */
    private class DefectDialog implements View.OnClickListener {
        private Context context;
        private Dialog dialog;
        private LinearLayoutCompat locGridWrapper;
        private AppCompatEditText txtWallNo;
        private AppCompatButton btn_defect_type;
        private AppCompatEditText txtDefectDescription;
        private RadioButton rb_major, rb_minor;

        private IndexPath selectedWall;

        DefectDialog(Context context) {
            this.context = context;
            this.selectedWall = null;
        }
        private void showDialog() {
            // Cleared on every open so a cell picked in an earlier dialog cannot pass validation.
            selectedWall = null;
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.special_1);
            AppCompatImageButton dialogClose = dialog.findViewById(R.id.dialog_close);
            LinearLayoutCompat llFirstLevel = dialog.findViewById(R.id.ll_special_content);
            txtWallNo = dialog.findViewById(R.id.txt_wall_no);
            btn_defect_type = dialog.findViewById(R.id.btn_defect_type);
            txtDefectDescription = dialog.findViewById(R.id.txt_defect_desc);
            locGridWrapper = dialog.findViewById(R.id.loc_grid_wrapper);
            rb_major = dialog.findViewById(R.id.rb_major);
            rb_minor = dialog.findViewById(R.id.rb_minor);
            AppCompatButton btnAddDefect = dialog.findViewById(R.id.btn_add_defect);
            // 3x3 grid of wall locations, each cell tagged with its row/column
            for(int i=0; i<3; i++) {
                // Expects the wrapper to hold three row layouts of three LinearLayoutCompat cells
                // each; the tag on each cell is what onClick reads back.
                LinearLayoutCompat lr = (LinearLayoutCompat) locGridWrapper.getChildAt(i);
                for(int k=0; k<3; k++) {
                    LinearLayoutCompat lc = (LinearLayoutCompat) lr.getChildAt(k);
                    lc.setTag(new IndexPath(i, k));
                    lc.setOnClickListener(this);
                }
            }
            setDefectTypeOptions();
            btnAddDefect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!validateDefectsForm())
                        return ;
                    int isMajor = rb_major.isChecked() ? 1 : 0;
                    String answer = "";
                    answer = allItems.get(selectedIndex).getAnswer();
                    if(answer.length() > 0)
                        answer += "~";
                    answer += txtWallNo.getText().toString() + "|";
                    answer += btn_defect_type.getText().toString() + "|";
                    answer += txtDefectDescription.getText().toString() + "|";
                    // Safe to dereference because validateDefectsForm rejects a null selectedWall.
                    // For example, wall "W3", type "CRACK", description "gap", cell row 1 column 2
                    // and major give "W3|CRACK|gap|1,2|1".
                    answer += selectedWall.row + "," + selectedWall.col + "|";
                    answer += isMajor;

                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    allItems.get(selectedIndex).setAnswer(answer);
                    realm.commitTransaction();
                    realm.close();
                    notifyDataSetChanged();
                    dialog.dismiss();

                }
            });
            dialogClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        private void setDefectTypeOptions() {
            btn_defect_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hidden, not dismissed, so the form keeps its input while the type list is
                    // open.
                    dialog.hide();
                    String[] options_ = new String[] {

                            "HONEY COMB",
                            "BULGING",
                            "CRACK",
                            "Cold joint",
                            "Sand streak",
                            "Leakage",
                            "Bug holes",
                            "Damages (Chipped edges)",
                            "Efflorescence, Dis colouration"
                    };
                    BaseAdapter adapter = Commons.createSimpleAdapterForOptions(context, options_);
                    final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                        .setAdapter(adapter)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull DialogPlus dialog, @NonNull Object item, @NonNull View view, int position) {
                                DefectDialog.this.dialog.show();
                                String sItem = item.toString();
                                btn_defect_type.setText(sItem);
                                dialog.dismiss();
                            }
                        })
                        .setExpanded(false).setCancelable(true).setGravity(Gravity.CENTER)
                        .create();
                    dialogPlus.show();
                }
            });
        }

        @Override
        public void onClick(View view) {
            // Cell tags are IndexPath values set in showDialog, so the cast holds for grid cells.
            selectedWall = (IndexPath)view.getTag();
            setGridSelection();
        }

        /**
         * Gives the selected cell the selected background and resets the other eight, so only one
         * cell looks chosen; selectedWall must be non-null, which holds because it is only called
         * right after a tap sets it.
         */
        void setGridSelection() {
            for(int i=0; i<3; i++) {
                LinearLayoutCompat lr = (LinearLayoutCompat) locGridWrapper.getChildAt(i);
                for(int k=0; k<3; k++) {
                    LinearLayoutCompat lc = (LinearLayoutCompat) lr.getChildAt(k);
                    if( i == selectedWall.row && k == selectedWall.col) {
                        lc.setBackground(ContextCompat.getDrawable(context, R.drawable.bordered_box_selected));
                    } else {
                        lc.setBackground(ContextCompat.getDrawable(context, R.drawable.bordered_box));
                    }

                }
            }
        }

        /**
         * Same order as the slab form, plus the grid-cell check before the severity check.
         */
        private boolean validateDefectsForm() {
            if(btn_defect_type.getText().toString().equalsIgnoreCase("Select Defect Type")) {
                Commons.showAlert(context, "Add Defects", "Please select a defect type before adding defect");
                return false;
            }
            if(txtWallNo.getText().toString().length() == 0) {
                Commons.showAlert(context, "Add Defects", "Please enter a wall number before adding defect");
                txtWallNo.requestFocus();
                return false;
            }

            if(txtDefectDescription.getText().toString().length() == 0) {
                txtDefectDescription.requestFocus();
                Commons.showAlert(context, "Add Defects", "Please enter defect description before adding defect");
                return false;
            }
            if(selectedWall == null) {
                Commons.showAlert(context, "Add Defects", "Please select location of the defect on the wall");
                return false;
            }
            if(!rb_major.isChecked() && !rb_minor.isChecked()) {
                Commons.showAlert(context, "Add Defects", "Please select a defect severity");
                return false;
            }

            return true;
        }
    }

    /**
     * Collects two values for special3 to special5, labelled only by the hints passed to
     * showDialog. Each showDialog inflates a fresh dialog, and this class handles both its buttons
     * in onClick.
     */
    private class DualValueDialog implements View.OnClickListener {
        private Context context;
        private Dialog dialog;
        private RelativeLayout dialogTopBar;
        private TextView lblDialogTitle;
        private AppCompatImageButton dialogClose;
        private LinearLayoutCompat llSpecialContent;
        private AppCompatEditText txtValue1;
        private AppCompatEditText txtValue2;

        private String name1;
        private String name2;
        private AppCompatButton btnAddValues;
        DualValueDialog(Context context) {
            this.context = context;
        }
        private void showDialog(String name1, String name2) {
            this.name1 = name1;
            this.name2 = name2;
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.special_345);
            findViews();
            setHints();
            dialog.show();
        }

        private void setHints() {
            txtValue1.setHint(name1);
            txtValue2.setHint(name2);
        }

        private void findViews() {
            dialogTopBar = dialog.findViewById(R.id.dialog_top_bar);
            lblDialogTitle = dialog.findViewById(R.id.lbl_dialog_title);
            dialogClose = dialog.findViewById(R.id.dialog_close);
            llSpecialContent = dialog.findViewById(R.id.ll_special_content);
            txtValue1 = dialog.findViewById(R.id.txt_value_1);
            txtValue2 = dialog.findViewById(R.id.txt_value_2);
            btnAddValues = dialog.findViewById(R.id.btn_add_values);

            dialogClose.setOnClickListener(this);
            btnAddValues.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The buttons are told apart by reference, since findViews stores the views this
            // dialog inflated.
            if(v == dialogClose) {
                dialog.dismiss();
            } else if(v == btnAddValues) {
                if(!validateForm())
                    return ;

                saveDualValue();
                dialog.dismiss();
            }
        }

        /**
         * Only checks that each field is non-empty; any other content is accepted.
         */
        private boolean validateForm() {
            if(txtValue1.getText().toString().length() == 0) {
                Commons.showAlert(context, "Add Record", "Please enter data in the first field");
                txtValue1.requestFocus();
                return false;
            }
            if(txtValue2.getText().toString().length() == 0) {
                Commons.showAlert(context, "Add Record", "Please enter data in the second field");
                txtValue2.requestFocus();
                return false;
            }
            return true;
        }

        /**
         * Appends "value1|value2" to the row's answer with a "~" separator: starting from empty,
         * entering 3 and 20 gives "3|20", and a later 1 and 15 gives "3|20~1|15", which the row
         * summary shows as 2 records.
         */
        private void saveDualValue() {
            String answer = "";
            answer = allItems.get(selectedIndex).getAnswer();

            if(answer.length() > 0)
                answer += "~";
            answer += txtValue1.getText().toString() + "|";
            answer += txtValue2.getText().toString();

            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            allItems.get(selectedIndex).setAnswer(answer);
            realm.commitTransaction();
            realm.close();
            notifyDataSetChanged();
        }
    }
}
