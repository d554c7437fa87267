// Stand-in for Fabric (io.fabric.sdk.android): crash-report setup; nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        Log.i("Fabric", "crash reporting stand-in initialised with " + kits.length + " kit(s)");
        return new Fabric();
    }
}
