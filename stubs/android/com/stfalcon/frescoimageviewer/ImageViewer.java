// Stand-in for ImageViewer of FrescoImageViewer (com.stfalcon.frescoimageviewer), written for this app: a plain
// full-screen dialog showing one image (loaded by Picasso), not a Fresco/zoomable pager.
package com.stfalcon.frescoimageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

/** The app's lists hold one image each (a Uri); the one at the start position is shown until Back closes it. */
public final class ImageViewer {

    private ImageViewer() {
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private int startPosition;
        private int backgroundColor = Color.BLACK;

        public Builder(Context context, List<T> images) {
            this.context = context;
            this.images = images;
        }

        public Builder<T> setStartPosition(int position) {
            this.startPosition = position;
            return this;
        }

        public Builder<T> setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public void show() {
            Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ImageView imageView = new ImageView(context);
            imageView.setBackgroundColor(backgroundColor);
            dialog.setContentView(imageView);
            Picasso.get().load(Uri.parse(String.valueOf(images.get(startPosition)))).into(imageView);
            dialog.show();
        }
    }
}
