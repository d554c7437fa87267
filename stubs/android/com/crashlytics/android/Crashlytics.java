// Stand-in for Crashlytics (com.crashlytics.android): crash-report kit; only logs locally.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";

    public Crashlytics() {
    }

    public static void setUserIdentifier(String identifier) {
        Log.d(TAG, "user id: " + identifier);
    }

    public static void setUserName(String name) {
        Log.d(TAG, "user name: " + name);
    }

    public static void setUserEmail(String email) {
        Log.d(TAG, "user email: " + email);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "non-fatal exception", throwable);
    }
}
