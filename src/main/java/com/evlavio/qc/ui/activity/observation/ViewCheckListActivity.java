/*
 * Renders a checklist, passed as a JSON array string in the intent extra "json", as a vertical
 * stack of views built in code inside chklist_holder. Each item becomes a question, answer and
 * remarks block. An item may also carry engineer and contractor image names, shown as thumbnails
 * that Picasso loads from the server's files path. Tapping a thumbnail opens it full screen
 * through imageClickListener. Any error while parsing or building closes the activity.
 */
package com.evlavio.qc.ui.activity.observation;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavio.qc.R;
import com.evlavio.qc.common.activity.GEMActivity;
import com.evlavio.qc.service.NetworkService;
import com.squareup.picasso.Picasso;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewCheckListActivity extends GEMActivity {

    private LinearLayout chklist_holder;
    private JSONArray arrData;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_check_list);

        // getActionBar can return null, for example under an AppCompat theme; the call is wrapped
        // so a missing action bar only logs.
        try { getActionBar().setDisplayHomeAsUpEnabled(true); } catch (Exception e) { Log.e("ViewCheckListActivity", "setDisplayHomeAsUpEnabled > null pointer exception"); }

        chklist_holder = (LinearLayout) findViewById(R.id.chklist_holder);

        JSONArray jarray = null;
        Intent i = getIntent();
        String json = i.getStringExtra("json");

        try {

            jarray = new JSONArray(json);
            arrData = jarray;

            // Running question number; "title" items set it to 0, and the increment at the end of
            // the loop turns that into 1, so numbering restarts at 1 after each title.
            int qno = 1;
            for (int q = 0; q < jarray.length(); q++) {
                JSONObject j = jarray.getJSONObject(q);
                LinearLayout wrap = new LinearLayout(this);
                wrap.setOrientation(LinearLayout.VERTICAL);
                // question, answer and remarks are read with getString, so an item missing any of
                // them throws, and the catch below closes the activity.
                String q_text = qno+") "+j.getString("question");
                String a_text = "Answer: "+j.getString("answer");
                String r_text = "Remarks: "+j.getString("remarks");

                String egimg = "";
                String contimg = "";
                // Image names are optional and stay empty when absent, which skips the thumbnail
                // strip.
                if (j.has("enggImageName")) {
                    egimg = j.getString("enggImageName");
                }
                if (j.has("contImageName")) {
                    contimg = j.getString("contImageName");
                }

                TextView q_view = new TextView(this);
                q_view.setText(q_text);
                TextView a_view = new TextView(this);

                // For yesno items, any answer other than "yes" (ignoring case) is shown as
                // "Answer: No" in red; for example "N/A" or "" both display as No.
                if (j.getString("type").equalsIgnoreCase("yesno")) {
                    if (j.getString("answer").equalsIgnoreCase("yes"))
                        a_view.setTextColor(ContextCompat.getColor(this, R.color.black));
                    else {
                        a_text = "Answer: No";
                        a_view.setTextColor(ContextCompat.getColor(this, R.color.cancel_red));
                    }
                }
                a_view.setText(a_text);
                TextView r_view = new TextView(this);
                r_view.setText(r_text);

                View view = new View(this);
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                view.setBackgroundColor(ContextCompat.getColor(this, R.color.black));

                //title
                if (j.getString("type").equalsIgnoreCase("title")) {
                    q_view.setTextSize(20.0f);
                    q_view.setText(j.getString("question"));
                    q_view.setTypeface(null, Typeface.BOLD);

                    a_view.setText("");
                    r_view.setText("");
                    qno = 0;
                }
                wrap.addView(q_view);
                wrap.addView(a_view);
                wrap.addView(r_view);

                //add images
                if ((egimg != null && egimg.length() > 0) || (contimg != null && contimg.length() > 0)) {
                    LinearLayout picholder = new LinearLayout(this);
                    picholder.setOrientation(LinearLayout.HORIZONTAL);
                    picholder.setBackgroundColor(ContextCompat.getColor(this, R.color.app_lg_gray));
                    picholder.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(250, ViewGroup.LayoutParams.MATCH_PARENT);
                    if (egimg != null && egimg.length() > 0) {
                        ImageView ieg = new ImageView(this);
                        ieg.setLayoutParams(lp);
                        ieg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        // The tag keeps the bare file name so the click listener can build the
                        // full image URL from it.
                        ieg.setTag(egimg);
                        ieg.setOnClickListener(imageClickListener);
                        Picasso.get().load(NetworkService.SERVER_IP + "/QCPortal/yii/api//files//" + egimg).placeholder(R.drawable.ic_camera_alt).into(ieg);
                        picholder.addView(ieg);
                    }
                    if (contimg != null && contimg.length() > 0) {
                        ImageView icon = new ImageView(this);
                        icon.setLayoutParams(lp);
                        icon.setTag(contimg);
                        icon.setOnClickListener(imageClickListener);
                        Picasso.get().load(NetworkService.SERVER_IP + "/QCPortal/yii/api//files//" + contimg).placeholder(R.drawable.ic_camera_alt).into(icon);
                        picholder.addView(icon);
                    }

                    wrap.addView(picholder);
                }
                // A 1 px black divider closes each item.
                wrap.addView(view);
                chklist_holder.addView(wrap);
                qno++;
            }

        } catch (Exception e) {
            // A malformed extra, or a missing key, ends the screen instead of showing a partial
            // list.
            finish();
        }
    }


    /**
     * Builds the URL from the view's tag and opens a one-image viewer at position 0.
     */
    View.OnClickListener imageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String img = NetworkService.SERVER_IP + "/QCPortal/yii/api//files/"+((String)view.getTag());
            Uri uri = Uri.parse(img);
            ArrayList<Uri> arr_imgs = new ArrayList<>();
            arr_imgs.add(uri);
            new ImageViewer.Builder(ViewCheckListActivity.this, arr_imgs)
                    .setStartPosition(0)
                    .setBackgroundColor(ContextCompat.getColor(ViewCheckListActivity.this, R.color.dialogplus_card_shadow))
                    .show();

        }
    };

}
