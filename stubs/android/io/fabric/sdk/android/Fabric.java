// Stand-in for Fabric (io.fabric.sdk.android): crash-report setup; nothing is set up or sent.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
    }
}
