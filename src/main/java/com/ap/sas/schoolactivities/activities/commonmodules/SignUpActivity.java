/*
 * Collects a username and, on Proceed, sends a SIGNUP request to a Retrofit service whose base URL
 * is read through a native method when the activity is constructed. onCreate restores stored
 * values from the "SIMS_AP" preferences into the static SessionData, wires the button and prepares
 * a progress dialog. submitData shows that dialog, builds the request from the trimmed username,
 * the stored app version and the app name, and enqueues it with a SignUpCallback that is given
 * this activity. submitData dismisses the dialog itself only when it cannot enqueue the call.
 */
package com.ap.sas.schoolactivities.activities.commonmodules;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.ap.sas.schoolactivities.beans.SignUpRequest;
import com.ap.sims.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.EditTextUtils;
import unnamed.SessionData;
import unnamed.SignUpCallback;

public class SignUpActivity extends BaseActivity {
    public EditText userNameEditText;
    public Button proceedButton;
    public String baseUrl;
    public ProgressDialog progressDialog;

    static {
        // Runs once when the class loads, before any constructor, so the native methods called in
        // the constructor are already linked; without it those calls throw UnsatisfiedLinkError.
        System.loadLibrary("keys");
    }
    public SignUpActivity() {
        // The service base URL is supplied by the native "keys" library
        baseUrl = getNativeKey8();
        getNativeKey9();
    }

    public native String getNativeKey8();
    public native String getNativeKey9();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        SharedPreferences preferences = getSharedPreferences("SIMS_AP", MODE_PRIVATE);
        // The editor is kept in a static field, so other code can write to these same preferences
        // without opening them again.
        SessionData.editor = preferences.edit();
        SessionData.userId = preferences.getString("userId", "");
        SessionData.mobileNumberSignup =preferences.getString("mobile_number_signup","");
        SessionData.isMobileNumberEditable =preferences.getString("is_Mobile_Number_Editable","");
        SessionData.appVersion =preferences.getString("app_version","");
        userNameEditText= findViewById(R.id.user_name_et);
        proceedButton = findViewById(R.id.proceedBtn);

        // Submits only when the trimmed input is non-empty; for example "   " has trimmed length
        // 0, so only the error is shown.
        proceedButton.setOnClickListener(view -> {
            boolean hasUserName = EditTextUtils.getTrimmedLength(userNameEditText) != 0;
            if (hasUserName) {
                submitData();
            } else {
                userNameEditText.setError("Please enter username");
            }
        });

        // Created after the listener is set, which works because the listener only runs on a
        // click, by which time the dialog exists.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // Back cannot dismiss the dialog, so it stays until code calls dismiss.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }
    private void submitData() {
        try {
            progressDialog.show();
            SignUpRequest request = new SignUpRequest();
            request.setUserId(userNameEditText.getText().toString().trim());
            request.setModule("SIGNUP");
            request.setVersion(SessionData.appVersion);
            request.setApplication(getResources().getString(R.string.app_name));

            // A new client and Retrofit instance are built on every submit, each with 300-second
            // (five-minute) connect, read and write timeouts.
            OkHttpClient defaultClient = new OkHttpClient();
            OkHttpClient.Builder builder = defaultClient.newBuilder();
            TimeUnit unit = TimeUnit.SECONDS;
            builder.connectTimeout(300L, unit);
            builder.readTimeout(300L, unit);
            builder.writeTimeout(300L, unit);
            OkHttpClient httpClient = builder.build();
            // Retrofit rejects a null or malformed base URL by throwing, which the outer catch
            // turns into the failure dialog.
            ApiService service = new retrofit2.Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(ApiService.class);

            // Connectivity is checked only after the client is built; when offline the request is
            // never sent.
            if (AppUtils.isNetworkConnected(this)) {
                try {
                    // The call is asynchronous; its result is handled by SignUpCallback, not here.
                    service.signUp(request).enqueue(new SignUpCallback(this));
                }  catch (Exception e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    AppUtils.showOkDialog( "Data Submission Failed due to exception", SignUpActivity.this);
                }
            }else {
                AppUtils.showDialogWithExit(SignUpActivity.this, getString(R.string.app_name), "Please connect to internet to proceed", false);
                progressDialog.dismiss();
            }
        }catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
            AppUtils.showOkDialog( "Data Submission Failed due to exception", SignUpActivity.this);
        }
    }
}
