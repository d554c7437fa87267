/*
 * Runs once at process start and configures process-wide libraries: upload retry timing, Fresco
 * image loading, the default Realm database and the networking client.
 */
package com.evlavio.qc.mvc;

import android.app.Application;

import com.androidnetworking.AndroidNetworking;
import com.facebook.drawee.backends.pipeline.Fresco;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import net.gotev.uploadservice.UploadService;

public class ORLQCApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        UploadService.NAMESPACE = "com.evlavio.qc";
        UploadService.INITIAL_RETRY_WAIT_TIME = 10;
        UploadService.BACKOFF_MULTIPLIER = 2;
        // Waits start at 10 and double each retry (10, 20, 40, …), capped at 5 * 60 * 1000 =
        // 300000.
        UploadService.MAX_RETRY_WAIT_TIME = 5 * 60 * 1000;

        Fresco.initialize(this);

        Realm.init(this);
        // A schema change deletes the stored data instead of migrating it.
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .schemaVersion(42)
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(realmConfig);

        AndroidNetworking.initialize(getApplicationContext());
    }
}
