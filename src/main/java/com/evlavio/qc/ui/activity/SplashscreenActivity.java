/*
 * On launch this screen turns on crash reporting, hides the system bars and shows the splash
 * layout. It then loads the first stored User from Realm into Commons.user and, if one exists,
 * sends the saved push token to the server. After a 2.5 second delay, the same user query decides
 * the next screen: HomeActivity when a user is stored, LoginActivity otherwise.
 */
package com.evlavio.qc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.evlavio.qc.R;
import com.evlavio.qc.api.handler.NetworkResponseHandler;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.common.activity.GEMActivity;
import com.evlavio.qc.data.User;
import com.evlavio.qc.service.NetworkService;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmResults;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashscreenActivity extends GEMActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting is started before the rest of onCreate runs, so failures in the layout
        // or Realm steps below are also captured.
        Fabric.with(this, new Crashlytics());

        View decorView = getWindow().getDecorView();
        // These flags hide the status and navigation bars, dim any remaining system UI, and lay
        // the content out behind the bars so the splash fills the screen.
        int uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        setContentView(R.layout.activity_splashscreen);

        // Only the first stored User is used. An empty table means nobody is logged in, so no
        // token is sent and the delayed step opens the login screen.
        final RealmResults<User> users = Realm.getDefaultInstance().where(User.class).findAll();
        if (users.size() > 0) {
            User user = users.first();
            Commons.user = user;
            sendRegistrationToServer();
        }

        // The delayed task checks the same results object again. finish() removes the splash from
        // the back stack, so pressing Back on the next screen does not return here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                if (users.size() > 0) {
                    intent.setClass(SplashscreenActivity.this, HomeActivity.class);
                } else {
                    intent.setClass(SplashscreenActivity.this, LoginActivity.class);
                }
                startActivity(intent);
                finish();
            }
        }, 2500);
    }

    private void sendRegistrationToServer() {
        // The token is read from the "SharedCommons" preferences under "google_token". When
        // nothing is stored, the empty default gives length 0 and no request is made.
        SharedPreferences preferences = getSharedPreferences("SharedCommons", Context.MODE_PRIVATE);
        String user_id = Commons.user.getUserId();
        String token = preferences.getString("google_token", "");

        // Only the token's length is logged, not its value.
        Log.d("SPLASH:tkn", "token length " + token.length());

        if (token.length() > 0) {
            NetworkService service = new NetworkService();
            // All three callbacks are empty, so the outcome of the update is ignored and
            // navigation never waits for it.
            service.updatetoken(user_id, token, new NetworkResponseHandler() {
                @Override
                public void onSuccess(JSONArray response) {

                }

                @Override
                public void onSuccess(JSONObject response) {

                }

                @Override
                public void onFailure() {

                }
            });
        }
    }

    /**
     * These GEMActivity hooks are left empty because this screen does all its work in onCreate.
     */
    @Override
    protected void setWidgetIds() {

    }

    @Override
    protected void setDataToWidgets() {

    }

    @Override
    protected void checkPermission() {

    }

    @Override
    protected void validate() {

    }

    @Override
    protected void prepareData() {

    }
}
