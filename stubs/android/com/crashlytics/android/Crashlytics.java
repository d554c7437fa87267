// Stand-in for Crashlytics (com.crashlytics.android): crash-report kit; records and sends nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public static void setUserIdentifier(String identifier) {
    }

    public static void setUserName(String name) {
    }

    public static void setUserEmail(String email) {
    }

    public static void logException(Throwable throwable) {
    }
}
