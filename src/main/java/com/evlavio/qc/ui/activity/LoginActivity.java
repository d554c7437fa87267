/*
 * Signs the user in: the login button sends the typed credentials, and a reply whose row field is
 * an object is kept and stored as the single User in Realm before the home screen opens. A static
 * reference to the current instance lets the static completeLoginProcess reach both the kept reply
 * and the activity. On create it also shows the app version and requests location, storage, camera
 * and audio permissions when any is not yet granted.
 */
package com.evlavio.qc.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatButton;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavio.qc.R;
import com.evlavio.qc.api.handler.NetworkResponseHandler;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.common.activity.GEMActivity;
import com.evlavio.qc.data.User;
import com.evlavio.qc.service.NetworkService;

import dmax.dialog.SpotsDialog;

import io.realm.Realm;
import io.realm.RealmResults;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginActivity extends GEMActivity {

    /**
     * Set in onCreate; completeLoginProcess does nothing while it is null.
     */
    private static LoginActivity loginActivity;

    private EditText username, password;
    private TextView tv_version;
    private AppCompatButton btnLogin;

    /**
     * Holds the row object of the last accepted login reply until completeLoginProcess stores it.
     */
    private JSONObject loginResponseObject;

    @Override
    protected void checkPermission() {

    }

    @Override
    protected void prepareData() {

    }

    @Override
    protected void setDataToWidgets() {

    }

    @Override
    protected void setWidgetIds() {

    }

    @Override
    protected void validate() {

    }

    private AlertDialog spotsDialog;


    /**
     * Returns true below Android M, or when context or permissions is null, because no grants are
     * checked then; otherwise it returns false at the first permission not granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Deletes any stored User, builds a new one from the kept reply and sets Commons.user, all in
     * one transaction, then opens the home screen. On an error a toast is shown and nothing
     * changes.
     */
    public static void completeLoginProcess() {
        if (loginActivity == null || loginActivity.loginResponseObject == null) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            RealmResults<User> result = realm.where(User.class).findAll();
            result.deleteAllFromRealm();

            User.fromJson(realm, loginActivity.loginResponseObject);

            // Read inside the transaction so the User just written by fromJson is found.
            Commons.user = realm.where(User.class).findAll().first();

            realm.commitTransaction();

            loginActivity.openHomeScreen();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(loginActivity,
                    "Error Logging in. Please try again",
                    Toast.LENGTH_SHORT).show();
        } finally {
            // After a successful commit no transaction is open, so this cancels only when an
            // exception came before the commit, which keeps the old User.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.close();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        spotsDialog = new SpotsDialog.Builder()
                .setContext(this)
                .build();

        setContentView(R.layout.activity_login);
        // Stored before the click handler can run, since completeLoginProcess reads it.
        loginActivity = this;

        username = (EditText) findViewById(R.id.txt_username);

        password = (EditText) findViewById(R.id.txt_password);
        password.setTypeface(Typeface.DEFAULT);
        // The transformation masks the typed characters; the typeface is set to the default
        // explicitly.
        password.setTransformationMethod(new PasswordTransformationMethod());

        tv_version = (TextView) findViewById(R.id.tv_version);
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            tv_version.setText("v" + version + "(" + versionCode + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }

        btnLogin = (AppCompatButton) findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is dismissed on success and hidden on failure, so either reply clears
                // it.
                spotsDialog.show();

                NetworkService service = new NetworkService();

                service.login(username.getText().toString(), password.getText().toString(),
                        new NetworkResponseHandler() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        spotsDialog.dismiss();

                        try {
                            // A boolean in row marks a rejected login; anything else is cast to
                            // JSONObject, and an absent row or a failed cast lands in the catch
                            // with the same message.
                            Object responseObject = response.get("row");
                            if (responseObject.getClass() == Boolean.class) {
                                Toast.makeText(LoginActivity.this,
                                        "Error Logging in. Please check your internet connection and your login credentials",
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }

                            loginResponseObject = (JSONObject) responseObject;
                            Toast.makeText(LoginActivity.this,
                                    "Please wait for verification",
                                    Toast.LENGTH_LONG).show();

                            // Runs right after the toast on this same path, so the toast shows
                            // while the home screen opens.
                            LoginActivity.completeLoginProcess();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(LoginActivity.this,
                                    "Error Logging in. Please check your internet connection and your login credentials",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(JSONArray response) {

                    }

                    @Override
                    public void onFailure() {
                        spotsDialog.hide();
                        Toast.makeText(LoginActivity.this,
                                "Error Logging in. Please check your internet connection and your login credentials",
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        // When any of these is not granted the whole array is requested at once with request code
        // 1; login still works while the request is pending.
        String[] PERMISSIONS = {android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.RECORD_AUDIO};

        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }
    }

    /**
     * Finishing the login screen keeps it off the back stack once the home screen is open.
     */
    private void openHomeScreen() {
        Intent i = new Intent();
        i.setClass(LoginActivity.this, HomeActivity.class);
        startActivity(i);
        finish();
    }
}
