/*
 * Drives the login screen: it builds the dependency component for the API service and database,
 * saves the app version name to the "SIMS_AP" preferences, and copies the stored session values
 * into the static SessionData fields. It then asks for storage, camera and location permissions
 * one at a time, with onRequestPermissionsResult moving the chain on and closing the app if one is
 * refused. It checks for an app update in onCreate, onResume and after a failed update flow. On a
 * login tap it validates both fields, hashes the password and sends a "LOGIN" request whose reply
 * goes to LoginCallback.
 */
package com.ap.sas.schoolactivities.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ap.sas.schoolactivities.activities.commonmodules.SignUpActivity;
import com.ap.sas.schoolactivities.beans.ServiceRequest;
import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sas.schoolactivities.room.SIMSDB;
import com.ap.sims.R;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.karumi.dexter.Dexter;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import unnamed.ApiService;
import unnamed.AppComponent;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.InAppUpdateListener;
import unnamed.LoginCallback;
import unnamed.MainExecutors;
import unnamed.MessageBuilder;
import unnamed.ResumeUpdateListener;
import unnamed.SessionData;
import unnamed.StoragePermissionListener;

public class LoginActivity extends BaseActivity {

    /**
     * Both are taken from the component's providers in onCreate. The login click handler sends its
     * request through apiService.
     */
    public ApiService apiService;
    public SIMSDB database;
    public Button loginButton;
    public String appVersion;
    public EditText userNameField, passwordField;
    /**
     * Cannot be cancelled by the user. In this class it is dismissed only on the offline path and
     * the enqueue-exception path.
     */
    public ProgressDialog progressDialog;
    public TextView userManualTextView, signUpTextView;
    /**
     * Read from the fields on each login tap and not trimmed, so a value of only spaces passes the
     * empty check.
     */
    public String userNameText;
    public String passwordText;
    /**
     * Play Core update manager, created in onCreate and then read by onResume and
     * onActivityResult.
     */
    public AppUpdateManager dependencyProvider;
    public static final int DEFAULT_FLAG = 0;



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the update flow's request code 123 is handled here; any other code returns after
        // the superclass has seen it.
        if (requestCode != 123) {
            return;
        }
        //result code of the update flow: -1 for success, 0 when canceled by the user, anything else for failure
        if (resultCode == RESULT_CANCELED) {
            Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
        } else if (resultCode == RESULT_OK) {
            Toast.makeText(getApplicationContext(), "Update success! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            //request the update info again
            Task<AppUpdateInfo> result = dependencyProvider.getAppUpdateInfo();
            // The listener gets this activity and runs on the main-thread executor, so it can
            // touch the UI directly.
            result.addOnCompleteListener(MainExecutors.MAIN_THREAD, new InAppUpdateListener(this));
        }

    }

    @Override
    public void onCreate(Bundle bundle1) {
        super.onCreate(bundle1);
        this.setContentView(R.layout.activity_login);
        // A new component is built for each activity, with AppModule given this activity as its
        // context.
        AppComponent.Builder componentBuilder = AppComponent.builder();
        componentBuilder.appModule = new AppModule(this);
        AppComponent appComponent = (AppComponent) componentBuilder.build();
        this.database = (SIMSDB) appComponent.databaseProvider.get();
        this.apiService = (ApiService) appComponent.apiServiceProvider.get();

        try {
            // Flag 0 asks for no extra package details; only versionName is needed.
            PackageManager packageManager = this.getPackageManager();
            String packageName = this.getPackageName();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            this.appVersion = packageInfo.versionName;
            SharedPreferences preference = this.getSharedPreferences("SIMS_AP", MODE_PRIVATE);
            SharedPreferences.Editor editor = preference.edit();
            editor.putString("app_version", this.appVersion);
            // commit writes synchronously, so the "app_version" read further down in this method
            // sees the value just stored. Other screens read the same key.
            editor.commit();
        } catch (PackageManager.NameNotFoundException exception) {
            // If the package lookup fails, appVersion stays unset and the stored "app_version"
            // keeps whatever value it had before.
            exception.printStackTrace();
        }

        this.userNameField = this.findViewById(R.id.user_name);
        this.passwordField = this.findViewById(R.id.user_password);
        this.loginButton = this.findViewById(R.id.login_btn);
        this.signUpTextView = this.findViewById(R.id.signup_tv);
        this.userManualTextView = this.findViewById(R.id.user_manual_tv);
        TextView appVersionTextView = this.findViewById(R.id.app_version_tv);
        // Builds the version label, for example "v1.4" for versionName "1.4".
        StringBuilder versionText = MessageBuilder.start("v").append(appVersion);
        appVersionTextView.setText(versionText.toString());
        Spannable wordToSpan = new SpannableString("Sign Up");
        // The span runs from 0 to the text length, so all 7 characters of "Sign Up" are
        // underlined.
        wordToSpan.setSpan(new UnderlineSpan(), 0, wordToSpan.length(), 0);
        this.signUpTextView.setText(wordToSpan);
        wordToSpan = new SpannableString("User Manual");
        wordToSpan.setSpan(new UnderlineSpan(), 0, wordToSpan.length(), 0);
        this.userManualTextView.setText(wordToSpan);
        // Back presses and outside taps are ignored, so the dialog stays up until code dismisses
        // it.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Logging you in...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        // Restores the values saved by an earlier login. Any missing key becomes "" in
        // SessionData.
        SharedPreferences preferences = this.getSharedPreferences("SIMS_AP", MODE_PRIVATE);
        SessionData.userId = preferences.getString("userId", "");
        SessionData.teacherName = preferences.getString("teacherName", "");
        preferences.getString("userType", "");
        preferences.getString("districtName", "");
        preferences.getString("mandalName", "");
        SessionData.schoolName = preferences.getString("schoolName", "");
        SessionData.udiseCode = preferences.getString("UDISECode", "");
        SessionData.sessionId = preferences.getString("sessionId", "");
        SessionData.schoolType = preferences.getString("schoolType", "");
        preferences.getString("districtId", "");
        preferences.getString("mandalId", "");
        SessionData.flag = preferences.getString("flag", "");
        SessionData.isHM = preferences.getString("isHM", "");
        SessionData.roleId = preferences.getString("roleId", "");
        preferences.getString("version", "");
        SessionData.bmiStatus = preferences.getString("bmi_status", "");
        SessionData.petHeight = preferences.getString("pet_height", "");
        SessionData.petWeight = preferences.getString("pet_weight", "");
        SessionData.appVersion = preferences.getString("app_version", "");
        SessionData.existingPCMembersCount = preferences.getString("existingPCMembersCount", "");


        // A check result of 0 is PERMISSION_GRANTED. Only the first missing permission, in the
        // order storage, camera, location, is requested here, with codes 201, 202 and 203.
        // onRequestPermissionsResult then asks for the rest.
        if (ContextCompat.checkSelfPermission(this.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            if (ContextCompat.checkSelfPermission(this.getApplicationContext(), "android.permission.CAMERA") == 0) {
                if (ContextCompat.checkSelfPermission(this.getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
                    ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION");
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 203);
                }
            } else {
                ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA");
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 202);
            }
        } else {
            ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE");
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 201);
        }


        // the shared update component is created once and reused afterwards
        // onResume reads dependencyProvider, so it must be assigned here in onCreate. onCreate
        // always runs before onResume.
        this.dependencyProvider = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> result = this.dependencyProvider.getAppUpdateInfo();
        // The first update check. onResume runs just after onCreate, so a fresh start also runs
        // the ResumeUpdateListener check.
        result.addOnCompleteListener(MainExecutors.MAIN_THREAD, new InAppUpdateListener(this));


        this.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared by any empty field. If it ends up false, no request is sent and only a
                // toast is shown.
                boolean validated = true;
                LoginActivity loginActivity = LoginActivity.this;
                loginActivity.userNameText = loginActivity.userNameField.getText().toString();
                loginActivity = LoginActivity.this;
                loginActivity.passwordText = loginActivity.passwordField.getText().toString();
                loginActivity = LoginActivity.this;
                // Each empty field gets its own error message, and a filled field has its error
                // cleared, so errors from an earlier tap do not stay.
                if (loginActivity.userNameText.length() <= 0) {
                    loginActivity.userNameField.setError("Please enter username");
                    validated = false;

                } else {
                    loginActivity.userNameField.setError(null);
                }
                loginActivity = LoginActivity.this;
                if (loginActivity.passwordText.length() <= 0) {
                    loginActivity.passwordField.setError("Please enter password");
                    validated = false;

                } else {
                    loginActivity.passwordField.setError(null);
                }
                loginActivity = LoginActivity.this;
                if (loginActivity.passwordText.length() <= 0 && loginActivity.userNameText.length() <= 0) {
                    loginActivity.userNameField.setError("Please enter username");
                    loginActivity.passwordField.setError("Please enter password");
                    validated = false;
                }

                if (validated) {
                    loginActivity = LoginActivity.this;
                    loginActivity.progressDialog.setMessage("Please wait...");
                    // The message set in onCreate is replaced here before the dialog is shown.
                    loginActivity.progressDialog.show();
                    ServiceRequest request = new ServiceRequest();

                    loginActivity = LoginActivity.this;
                    StringBuilder hashBuilder = null;
                    // Hashes the current text of the field, converted to bytes with the platform
                    // default charset.
                    String loginPassword = loginActivity.passwordField.getText().toString();
                    // SHA-512 of the password as a lowercase hex string
                    try {
                        MessageDigest messageDigest = MessageDigest.getInstance("SHA-512");
                        byte[] hashBytes = messageDigest.digest(loginPassword.getBytes());
                        hashBuilder = new StringBuilder();
                        for (int index = 0; index < hashBytes.length; index++) {
                            // Adding 256 forces three hex digits, and dropping the first keeps two
                            // with a leading zero. Byte 0x0A gives 10+256=266, "10a", then "0a".
                            // Byte -1 gives 255+256=511, "1ff", then "ff". The 64 SHA-512 bytes
                            // give 128 hex characters.
                            hashBuilder.append(Integer.toString((hashBytes[index] & 0xff) + 256, 16).substring(1));
                        }
                    } catch (NoSuchAlgorithmException exception) {
                        exception.printStackTrace();
                    }

                    String passwordHash = hashBuilder.toString();

                    // Only the hash is sent, never the plain password. The version lets the server
                    // tell which app build made the call.
                    request.setUserId(loginActivity.userNameField.getText().toString());
                    request.setPassword(passwordHash);
                    request.setModule("LOGIN");
                    request.setVersion(loginActivity.appVersion);

                    // With no network the request is not attempted at all, and the user stays on
                    // this screen.
                    if (AppUtils.isNetworkConnected(loginActivity)) {

                        try {
                            // enqueue is asynchronous, so the reply, including dismissing the
                            // dialog, is handled by LoginCallback. The catch covers only
                            // exceptions thrown while building or enqueuing the call.
                            loginActivity.apiService.login(request).enqueue(new LoginCallback(loginActivity));
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            loginActivity.progressDialog.dismiss();
                            AppUtils.showOkDialog("Login failed. Please try again....", loginActivity);
                        }
                    } else {
                        loginActivity.progressDialog.dismiss();
                        AppUtils.showOkDialog("Unable to validate credentials offline", loginActivity);
                    }

                } else {
                    Toast.makeText(LoginActivity.this, "Invalid credentials..", Toast.LENGTH_SHORT).show();
                }

            }
        });
        this.signUpTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login screen is not finished, so Back from sign-up returns here.
                Intent intent = new Intent(LoginActivity.this, SignUpActivity.class);
                LoginActivity.this.startActivity(intent);
            }
        });
        this.userManualTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage permissions are checked on every tap.
                Dexter.withActivity(LoginActivity.this).withPermissions("android.permission.READ_EXTERNAL_STORAGE" ,"android.permission.WRITE_EXTERNAL_STORAGE").withListener(new StoragePermissionListener(LoginActivity.this)).check();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 201:
                // An empty grantResults array, which happens when the request is interrupted,
                // counts as a refusal.
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    if (ContextCompat.checkSelfPermission(this.getApplicationContext(), "android.permission.CAMERA") != 0) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA")) {
                            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                        }

                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 202);
                    } else if (ContextCompat.checkSelfPermission(this.getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 203);
                    }
                } else {
                    this.showExitDialog(this.getString(R.string.forbidden_external_storage));
                }
                break;
            case 202:
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    if (ContextCompat.checkSelfPermission(this.getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION")) {
                            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                        }

                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 203);
                    }
                } else {
                    this.showExitDialog(this.getString(R.string.forbidden_camera));
                }
                break;
            case 203:
                // Location is the last step, so a grant here needs no further request.
                if (grantResults.length <= 0 || grantResults[0] != 0) {
                    this.showExitDialog(this.getString(R.string.forbidden_location));
                }
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the update flow, and relies on
        // dependencyProvider having been set in onCreate.
        Task<AppUpdateInfo> result = dependencyProvider.getAppUpdateInfo();
        result.addOnCompleteListener(MainExecutors.MAIN_THREAD, new ResumeUpdateListener(this));

    }

    /**
     * The dialog has no cancel path, so the user's only choice is OK, which closes the app.
     */
    public final void showExitDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false).setTitle(this.getResources().getString(R.string.app_name)).setMessage(message).setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int type) {
                dialog.dismiss();
                // finishAffinity closes this activity and the ones below it in the task, and
                // System.exit(0) then ends the process.
                LoginActivity.this.finishAffinity();
                System.exit(0);
            }
        }).show();
    }
}
