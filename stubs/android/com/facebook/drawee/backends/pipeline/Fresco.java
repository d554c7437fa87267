// Stand-in for Fresco (com.facebook.drawee.backends.pipeline): initialisation only; nothing to set up.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {

    private Fresco() {
    }

    public static void initialize(Context context) {
    }
}
