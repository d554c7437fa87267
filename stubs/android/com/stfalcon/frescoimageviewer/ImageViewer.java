// Stand-in for ImageViewer of FrescoImageViewer (com.stfalcon.frescoimageviewer), written for this app: a plain
// full-screen dialog with one ImageView (http images via Picasso), not a Fresco/zoomable pager.
package com.stfalcon.frescoimageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer of a list of images (Uri or anything whose toString() is a Uri), starting at
 * a given position. A tap shows the next image (wrapping); Back closes it.
 */
public class ImageViewer<T> {

    private final Builder<T> builder;
    private Dialog dialog;
    private ImageView imageView;
    private TextView counter;
    private int position;

    private ImageViewer(Builder<T> builder) {
        this.builder = builder;
    }

    /** The dialog shown by show(), or null before. */
    public Dialog getDialog() {
        return dialog;
    }

    /** Position of the image shown. */
    public int getPosition() {
        return position;
    }

    private void show() {
        Context context = builder.context;
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(true);

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(builder.backgroundColor);

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        counter = new TextView(context);
        counter.setTextColor(Color.WHITE);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        counter.setPadding(pad, pad, pad, pad);
        root.addView(counter, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = builder.images.size();
                if (count > 1) {
                    showImage((position + 1) % count);
                }
            }
        });

        dialog.setContentView(root);
        int count = builder.images.size();
        showImage(count == 0 ? 0 : Math.max(0, Math.min(builder.startPosition, count - 1)));
        dialog.show();
    }

    private void showImage(int index) {
        position = index;
        int count = builder.images.size();
        counter.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        counter.setText((index + 1) + " / " + count);
        if (count == 0 || builder.images.get(index) == null) {
            imageView.setImageDrawable(null);
            return;
        }
        Object item = builder.images.get(index);
        Uri uri = item instanceof Uri ? (Uri) item : Uri.parse(item.toString());
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        if (scheme.equals("http") || scheme.equals("https")) {
            Picasso.get().load(uri.toString()).into(imageView);
        } else {
            imageView.setImageURI(uri);
        }
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private int startPosition;
        private int backgroundColor = Color.BLACK;

        public Builder(Context context, List<T> images) {
            this.context = context;
            this.images = images == null ? new ArrayList<T>() : images;
        }

        public Builder<T> setStartPosition(int position) {
            this.startPosition = position;
            return this;
        }

        public Builder<T> setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public ImageViewer<T> show() {
            ImageViewer<T> viewer = new ImageViewer<>(this);
            viewer.show();
            return viewer;
        }
    }
}
