/*
 * Shows a read-only summary of one approved NCR stage: who gave the input and what it was, who
 * approved it and their remarks, and one QC and one contractor attachment thumbnail. The host
 * calls setNCR, then showForNCRStage after onCreateView has run, because fillStageData reads ncr
 * and writes into the views that findViews binds. fetchAndSetNCRPhotos loads the NCR's attachments
 * from the server and keeps in qcAttachment and contractorAttachment the ones whose metadata
 * matches the stage's keys. Tapping a thumbnail reads those fields to open a photo viewer or video
 * player. The OK button is passed on to the listener set by setFragmentListener.
 */
package com.evlavio.qc.ui.activity.ncr;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavio.qc.R;
import com.evlavio.qc.api.handler.NetworkResponseHandler;
import com.evlavio.qc.common.AppModules;
import com.evlavio.qc.common.AttachmentTypes;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.common.GAttachment;
import com.evlavio.qc.common.NCRKeys;
import com.evlavio.qc.data.NCRClone;
import com.evlavio.qc.service.NetworkService;
import com.squareup.picasso.Picasso;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NCRStageSummaryFragment extends Fragment implements View.OnClickListener {
    private TextView lblNcrTitle;
    private TextView lblStageTitle;
    private TextView lblContractorInput;
    private TextView lblApproverTitle;
    private TextView lblApproveComments;
    private ImageView imgNcrQcImage;
    private ImageView imgNcrContImage;
    private Button btnNcrSummaryOk;
    /**
     * Both stay null until the success callback finds a matching item. Each fetch clears them
     * first, so a tap during a reload does nothing.
     */
    private GAttachment qcAttachment = null ;
    private GAttachment contractorAttachment = null ;

    /**
     * Set only through showForNCRStage, which switches on it at once. A null stage would make that
     * switch throw a NullPointerException.
     */
    private Commons.NCRStages stage;
    private NCRClone ncr;
    /**
     * onClick calls this directly when OK is tapped, so it must be set through setFragmentListener
     * first.
     */
    private NCRStageSummaryInteractionListener mListener;

    /**
     * The framework recreates fragments through a public no-argument constructor. State is
     * supplied through setters rather than arguments, so after recreation ncr, stage and mListener
     * are unset again.
     */
    public NCRStageSummaryFragment() {
        // Required empty public constructor
    }

    public void setNCR( NCRClone ncr ) {
        this.ncr = ncr ;
    }

    /**
     * Must run after onCreateView, since fillStageData writes into the labels and image views
     * bound there.
     */
    public void showForNCRStage( Commons.NCRStages stage ) {
        this.stage = stage ;
        fillStageData() ;
    }

    public void setFragmentListener( NCRStageSummaryInteractionListener mListener ) {
        this.mListener = mListener ;
    }

    @Override
    public void onCreate(Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        // Inflate the layout for this fragment
        View v = inflater.inflate( R.layout.fragment_ncrstage_summary, container, false);
        findViews( v ) ;
        return v ;
    }

    @Override
    public void onAttach(Context context ) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * All texts start empty, so a stage outside the three handled cases leaves the labels blank
     * apart from the title. For example, IMPLEMENTATIONS_APPROVED shows the implementer's name and
     * the implemented corrections, and looks up attachments under IMPLEMENT_QC and
     * IMPLEMENT_CONTRACTOR.
     */
    private void fillStageData() {
        String strNcrTitle = "NCR " + ncr.getNCR();
        String strStageTitle = "" ;
        String strContractorInput = "" ;
        String strApproverTitle = "" ;
        String strApproverComments = "" ;
        String ncr_qc_key = "" ;
        String ncr_cont_key = "" ;

        switch ( stage ) {
            case RECOMMENDATIONS_APPROVED: {
                strStageTitle = "Recommendations provided by : " + ncr.getRecommendations_by_name() ;
                strContractorInput = ncr.getNcr_corrections_recommended();
                strApproverTitle = "Recommendations Approved by : " + ncr.getRecommendations_approved_by_name();
                strApproverComments = ncr.getNcr_corrections_remark();
                ncr_qc_key = NCRKeys.RECOMMEND_QC.toString();
                ncr_cont_key = NCRKeys.RECOMMEND_CONTRACTOR.toString();
            }
            break ;
            case IMPLEMENTATIONS_APPROVED: {
                strStageTitle = "Implementations provided by : " + ncr.getImplementations_by_name() ;
                strContractorInput = ncr.getNcr_corrections_implemented() ;
                strApproverTitle = "Implementations Approved by : " + ncr.getImplementations_approved_by_name() ;
                strApproverComments = ncr.getNcr_corrections_impl_remark();
                ncr_qc_key = NCRKeys.IMPLEMENT_QC.toString() ;
                ncr_cont_key = NCRKeys.IMPLEMENT_CONTRACTOR.toString() ;
            }
            break ;
            case CORRECTIONS_APPROVED: {
                strStageTitle = "Corrective Actions provided by : " + ncr.getActions_by_name() ;
                strContractorInput = ncr.getNcr_corrective_actions() ;
                strApproverTitle = "Corrective Actions Approved by : " + ncr.getActions_approved_by_name();
                strApproverComments = ncr.getNcr_corrective_actions_remark();
                ncr_qc_key = NCRKeys.CORRECTIVE_QC.toString() ;
                ncr_cont_key = NCRKeys.CORRECTIVE_CONTRACTOR.toString() ;
            }
            break ;
            default:
                break;
        }

        lblNcrTitle.setText( strNcrTitle );
        lblStageTitle.setText( strStageTitle );
        lblContractorInput.setText( strContractorInput);
        lblApproverTitle.setText( strApproverTitle );
        lblApproveComments.setText( strApproverComments );
        fetchAndSetNCRPhotos( ncr_qc_key, ncr_cont_key );
    }

    /**
     * Placeholders and cleared fields are set at once, and the request runs asynchronously. The
     * thumbnails only change when the callback arrives, so a stage's old images never stay on
     * screen for the new stage.
     */
    private void fetchAndSetNCRPhotos( final String qc_key, final String cont_key ) {
        qcAttachment = null ;
        contractorAttachment = null ;
        imgNcrQcImage.setImageResource( R.drawable.placeholder );
        imgNcrContImage.setImageResource( R.drawable.placeholder );
        NetworkService networkService = new NetworkService();
        // Attachments are requested for the id of Commons.selectedNCR, not for the ncr passed to
        // setNCR.
        networkService.GetAttachmentsForModule( AppModules.NCR, Commons.selectedNCR.getNCRIDString(), new NetworkResponseHandler() {
            public void onSuccess( JSONArray values ) {
            }
            public void onSuccess( JSONObject response ) {
                try {
                    JSONArray attachmentsList = null;
                    attachmentsList = response.getJSONArray("attachments");
                    // getJSONArray throws a JSONException when "attachments" is missing, and that
                    // is caught below. Keys are compared case-insensitively, and the QC key is
                    // checked first. If several items match one key, the last one in the list
                    // wins.
                    if( attachmentsList != null ) {
                        for( int index = 0; index < attachmentsList.length(); index++ ) {
                            JSONObject attItem = attachmentsList.getJSONObject( index );
                            GAttachment attachment = GAttachment.fromJSON( attItem );

                            if( attachment.getAttachmentMetaData().equalsIgnoreCase( qc_key ) ) {
                                qcAttachment = attachment ;
                            } else if ( attachment.getAttachmentMetaData().equalsIgnoreCase( cont_key) ){
                                contractorAttachment = attachment ;
                            }
                        }
                    }

                    // A VIDEO gets a fixed video icon rather than a frame. A PHOTO is loaded from
                    // the server's files path, with fit() scaling it to the view. Any other type
                    // leaves the placeholder.
                    if( qcAttachment != null ) {
                        if( qcAttachment.getAttachmentType() == AttachmentTypes.VIDEO ) {
                            Picasso
                                    .get()
                                    .load( R.drawable.ic_ondemand_video )
                                    .into( imgNcrQcImage );
                        } else if (qcAttachment.getAttachmentType() == AttachmentTypes.PHOTO) {
                            String photoUrl = qcAttachment.getFileName();
                            Picasso
                                    .get()
                                    .load(  NetworkService.SERVER_IP + "/QCPortal/yii/api//files//" + photoUrl )
                                    .placeholder( R.drawable.placeholder )
                                    .fit()
                                    .into(imgNcrQcImage);
                            Log.d(qc_key, photoUrl );
                        }
                    }

                    if( contractorAttachment != null ) {
                        if( contractorAttachment.getAttachmentType() == AttachmentTypes.VIDEO ) {
                            Picasso
                                    .get()
                                    .load( R.drawable.ic_ondemand_video )
                                    .into( imgNcrContImage );
                        } else if (contractorAttachment.getAttachmentType() == AttachmentTypes.PHOTO) {
                            String photoUrl = contractorAttachment.getFileName();
                            Picasso
                                    .get()
                                    .load(  NetworkService.SERVER_IP + "/QCPortal/yii/api//files//" + photoUrl )
                                    .placeholder( R.drawable.placeholder )
                                    .fit()
                                    .into(imgNcrContImage);
                            Log.d(cont_key, photoUrl );
                        }
                    }
                } catch( Exception e ) {
                    e.printStackTrace();
                }
            }
            // On failure the placeholders stay and both attachments stay null, so tapping a
            // thumbnail does nothing.
            public void onFailure() {

            }
        });
    }

    /**
     * Both image views are clickable, but a tap only acts once the fetch has stored a matching
     * attachment.
     */
    private void findViews( View v ) {
        lblNcrTitle = (TextView) v.findViewById( R.id.lbl_ncr_title );
        lblStageTitle = (TextView) v.findViewById( R.id.lbl_stage_title );
        lblContractorInput = (TextView) v.findViewById( R.id.lbl_contractor_input );
        lblApproverTitle = (TextView) v.findViewById( R.id.lbl_approver_title );
        lblApproveComments = (TextView) v.findViewById( R.id.lbl_approve_comments );
        imgNcrContImage = (ImageView) v.findViewById( R.id.img_ncr_cont_image );
        imgNcrQcImage = (ImageView) v.findViewById( R.id.img_ncr_qc_image );
        btnNcrSummaryOk = (Button) v.findViewById( R.id.btn_ncr_summary_ok );

        btnNcrSummaryOk.setOnClickListener( this );
        imgNcrContImage.setOnClickListener( this );
        imgNcrQcImage.setOnClickListener( this );
    }

    /**
     * The "cont" and "qc" strings choose which stored attachment ShowFullScreenImage reads.
     */
    @Override
    public void onClick( View v ) {
        if( v == btnNcrSummaryOk ) {
            mListener.okButtonPressed() ;
        } else if ( v == imgNcrContImage ) {
            ShowFullScreenImage( "cont" );
        } else if ( v == imgNcrQcImage ) {
            ShowFullScreenImage( "qc" );
        }
    }

    /**
     * Does nothing while the chosen attachment is null. A video opens through an ACTION_VIEW
     * intent typed video/mp4, so an installed player handles it; startActivity throws
     * ActivityNotFoundException if none can. A photo opens in ImageViewer with a one-item list
     * starting at position 0.
     */
    private void ShowFullScreenImage( String src ) {
        Context context = getContext() ;

        if ( src.equalsIgnoreCase("qc") ) {
            if( qcAttachment != null ){
                if( qcAttachment.getAttachmentType() == AttachmentTypes.VIDEO ) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    String url = NetworkService.SERVER_IP + "/QCPortal/yii/api//files/"  + qcAttachment.getFileName();
                    intent.setDataAndType(Uri.parse(url), "video/mp4");
                    startActivity(intent);
                } else if( qcAttachment.getAttachmentType() == AttachmentTypes.PHOTO) {
                    Uri uri = Uri.parse( NetworkService.SERVER_IP + "/QCPortal/yii/api//files/" + qcAttachment.getFileName() );
                    ArrayList<Uri> uriArray = new ArrayList<>();
                    uriArray.add(uri);

                    new ImageViewer.Builder<>(context, uriArray)
                            .setStartPosition(0)
                            .show();

                }
            }
        } else if ( src.equalsIgnoreCase("cont") ) {
            if( contractorAttachment != null ){
                if( contractorAttachment.getAttachmentType() == AttachmentTypes.VIDEO ) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    String url = NetworkService.SERVER_IP + "/QCPortal/yii/api//files/"  + contractorAttachment.getFileName();
                    intent.setDataAndType(Uri.parse(url), "video/mp4");
                    startActivity(intent);
                } else if( contractorAttachment.getAttachmentType() == AttachmentTypes.PHOTO) {
                    Uri uri = Uri.parse( NetworkService.SERVER_IP + "/QCPortal/yii/api//files/" + contractorAttachment.getFileName() );
                    ArrayList<Uri> uriArray = new ArrayList<>();
                    uriArray.add(uri);
                    new ImageViewer.Builder<>(context, uriArray)
                            .setStartPosition(0)
                            .show();
                }
            }
        }
    }


    /**
     * The host implements this to learn when OK is tapped. Closing or replacing the fragment is
     * left to the host.
     */
    public interface NCRStageSummaryInteractionListener {
        void okButtonPressed();
    }
}
