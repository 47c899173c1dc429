/*
 * Runs the change-password screen: the user enters identity details and a new password, asks for
 * an SMS one-time code, verifies it, then submits everything. onCreate loads saved session values
 * into the static SessionData fields and wires the buttons. The send-OTP and submit handlers first
 * copy each view's text into the activity's string fields, because validateForm reads those fields
 * and not the views. Each request goes through a fresh Retrofit client to baseUrl and is enqueued
 * with a callback object that receives this activity. onStart and onStop register and unregister
 * an SMS receiver, and onActivityResult can fill the OTP field from a retrieved message.
 */
package com.ap.sas.schoolactivities.activities.commonmodules;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ap.sas.schoolactivities.activities.LoginActivity;
import com.ap.sas.schoolactivities.beans.ChangePasswordGetOtpRequest;
import com.ap.sas.schoolactivities.beans.ChangePasswordRequest;
import com.ap.sas.schoolactivities.beans.ChangePasswordVerifyOtpRequest;
import com.ap.sims.R;
import com.google.android.gms.auth.api.phone.SmsRetriever;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ChangePasswordCallback;
import unnamed.ChangePasswordSubmitCallback;
import unnamed.EditTextUtils;
import unnamed.SendOtpCallback;
import unnamed.SessionData;
import unnamed.SmsReceiver;
import unnamed.VerifyOtpCallback;

/**
 * Holds the view references, the string snapshots taken on each click, and the shared progress
 * dialog used by the three network actions.
 */
public class ChangePassword extends BaseActivity {

    public EditText otpField;
    public TextView userNameView;
    public EditText firstNameField;
    public EditText lastNameField;
    public EditText emailField;
    public EditText newPasswordField;
    public EditText confirmPasswordField;
    public EditText secretAnswerField;
    public EditText dobField;
    public Calendar calendar;
    public Spinner secretQuestionSpinner;
    public EditText mobileField;
    public Button sendOtpButton, verifyOtpButton;
    public Button submitButton;


    /**
     * Snapshots of the form filled by the send-OTP and submit handlers just before calling
     * validateForm; they stay null until one of those handlers runs.
     */
    public String userName, firstName, lastName, dateOfBirth, mobileNumber, email, secretQuestion;
    public String secretAnswer, newPassword, confirmPassword;
    public SmsReceiver smsReceiver;
    /**
     * One non-cancellable dialog is reused for every request; each path that does not enqueue a
     * call dismisses it itself.
     */
    public ProgressDialog progressDialog;
    public View backArrowButton;


    // Base URL is provided by the native "keys" library
    public String baseUrl = getNativeKey6();

    /**
     * Java runs the baseUrl field initializer before this body, so both native methods are called
     * during construction; the value returned here is ignored.
     */
    public ChangePassword() {
        getNativeKey7();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with RESULT_OK is handled; any other result, or null data, leaves
        // the OTP field unchanged.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                // Keeps only the digits of the whole message, so a null message becomes "" and
                // fails the length check below. For example, "OTP 123456 valid 10 min" becomes
                // "12345610".
                String otp = message == null ? "" : message.replaceAll("[^0-9]", "");
                // The code is filled only if at least six digits were found and the text contains
                // one of the two app-name strings, contains the sender tag and ends with "AP". The
                // null check on message is not repeated here, but a null message already gave an
                // empty otp, so the length test stops the evaluation first.
                if (otp.length() >= 6 && (message.contains(getString(R.string.otp_app_name)) || message.contains(getString(R.string.otp_app_name_school_att))) && message.endsWith("AP") && message.contains("CSE-GOVTAP")) {
                    // Takes the first six digits of the message in order, so in the example above
                    // the field receives "123456". Any digit that comes before the code in the
                    // text would shift the result.
                    otpField.setText(otp.substring(0, 6));
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Every value is read from the "SIMS_AP" preferences with "" as the default. Later code
        // can therefore call equalsIgnoreCase and setText on them without a null check.
        SharedPreferences prefs = getSharedPreferences("SIMS_AP", Context.MODE_PRIVATE);
        // The editor is stored in the static SessionData so other code can write to the same
        // preferences file.
        SessionData.editor = prefs.edit();
        SessionData.userId = prefs.getString("userId", "");
        SessionData.mobileNumberSignup = prefs.getString("mobile_number_signup", "");
        SessionData.isMobileNumberEditable = prefs.getString("is_Mobile_Number_Editable", "");
        SessionData.appVersion = prefs.getString("app_version", "");
        smsReceiver = new SmsReceiver();
        backArrowButton = findViewById(R.id.back_arrow_button);
        otpField = findViewById(R.id.otpEditText);
        userNameView = findViewById(R.id.user_name);
        userNameView.setText(SessionData.userId);
        firstNameField = findViewById(R.id.user_first_name);
        lastNameField = findViewById(R.id.user_last_name);
        dobField = findViewById(R.id.user_dob);
        calendar = Calendar.getInstance();
        secretQuestionSpinner = findViewById(R.id.secret_questions);
        // The spinner items come from the string array resource. validateForm treats the entry
        // equal to the Select_a_secret_question string as "nothing chosen".
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.secret_questions));
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        secretQuestionSpinner.setAdapter(spinnerArrayAdapter);
        mobileField = findViewById(R.id.user_mobile_number);
        mobileField.setText(SessionData.mobileNumberSignup);
        // Editing of the mobile number is allowed only when the saved flag is "Y" in any letter
        // case; an empty or any other value locks the prefilled number.
        if (SessionData.isMobileNumberEditable.equalsIgnoreCase("Y")) {
            mobileField.setEnabled(true);
        } else {
            mobileField.setEnabled(false);
        }
        emailField = findViewById(R.id.user_emailId);
        secretAnswerField = findViewById(R.id.secret_answer);
        newPasswordField = findViewById(R.id.new_password);
        confirmPasswordField = findViewById(R.id.confirm_password);
        sendOtpButton = findViewById(R.id.sendOTP);
        verifyOtpButton = findViewById(R.id.verifyOTP);
        submitButton = findViewById(R.id.submitDetails);
        LinearLayout detailsLayout = findViewById(R.id.detailsLL);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        String versionName = " ";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The picker gives a 0-based month, which Calendar.set also expects, so it is stored
        // unchanged. Formatting with Locale.US keeps the digits ASCII in dd/MM/yyyy, the layout
        // that validateForm splits on "/" and parses.
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String myFormat = "dd/MM/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                dobField.setText(sdf.format(calendar.getTime()));
            }

        };
        dobField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on the date held in calendar, which is today at first and the
                // last picked date after that.
                new DatePickerDialog(ChangePassword.this, date, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        sendOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These snapshots must be taken before validateForm runs. The mobile number is not
                // trimmed here, so a leading or trailing space makes the pattern check below fail.
                userName = userNameView.getText().toString().trim();
                mobileNumber = mobileField.getText().toString();
                firstName = firstNameField.getText().toString().trim();
                lastName = lastNameField.getText().toString().trim();
                email = emailField.getText().toString().trim();
                dateOfBirth = dobField.getText().toString();
                secretQuestion = secretQuestionSpinner.getSelectedItem().toString();
                secretAnswer = secretAnswerField.getText().toString().trim();
                newPassword = newPasswordField.getText().toString();
                confirmPassword = confirmPasswordField.getText().toString();
                boolean isValidNumber = false, isValidUserName = false;
                // The mobile check runs only in this handler. For example, "9876543210" is
                // accepted, "5876543210" fails the pattern (it must be ten digits starting with 6
                // to 9), and "9999999999" matches the pattern but is rejected by the loop below.
                if (mobileNumber.length() <= 0) {
                    mobileField.setError(getString(R.string.Please_enter_mobile_number));
                } else if (mobileNumber.matches("[6-9][0-9]{9}$")) {
                    // Reject numbers made of one repeated digit
                    boolean isEqual = true;
                    for (int i = 1; i < mobileNumber.length(); i++) {
                        if (mobileNumber.charAt(i) != mobileNumber.charAt(0)) {
                            isEqual = false;
                            break;
                        }
                    }
                    if (!isEqual) {
                        isValidNumber = true;
                        mobileField.setError(null);
                    } else {
                        mobileField.setError(getString(R.string.Invalid_mobile_number));
                    }
                } else {
                    mobileField.setError(getString(R.string.Invalid_mobile_number));
                }
                if (userName.length() <= 0) {
                    userNameView.setError(getString(R.string.Please_enter_user_name));
                } else {
                    isValidUserName = true;
                }
                // The full form must also pass before an OTP is requested. Because &&
                // short-circuits, validateForm is not called when the user name or mobile number
                // is invalid, so its field errors are not shown in that case.
                if (isValidUserName && isValidNumber && validateForm(ChangePassword.this)) {
                    progressDialog.show();
                    ChangePasswordGetOtpRequest request = new ChangePasswordGetOtpRequest();
                    request.setUserName(userNameView.getText().toString().trim());
                    request.setVersion(SessionData.appVersion);
                    // The module and moduleType strings label the OTP purpose for the server;
                    // verification and submit use different module values.
                    request.setModule("SEND OTP");
                    request.setSessionId(SessionData.sessionId);
                    request.setMobileNumber(mobileField.getText().toString().trim());
                    request.setModuleType("Password Reset");
                    request.setApplication(getResources().getString(R.string.app_name));

                    // A new client with 300-second connect, read and write timeouts is built on
                    // every click; the same setup is repeated in the other two handlers.
                    OkHttpClient httpClient = new OkHttpClient();
                    OkHttpClient.Builder builder = httpClient.newBuilder();

                    builder.connectTimeout(300, TimeUnit.SECONDS);
                    builder.readTimeout(300, TimeUnit.SECONDS);
                    builder.writeTimeout(300, TimeUnit.SECONDS);

                    Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                            .client(builder.build()).addConverterFactory(GsonConverterFactory.create()).build();
                    ApiService apiService = retrofit.create(ApiService.class);
                    // The dialog is shown before this connectivity check, so the offline branch
                    // has to dismiss it. On the enqueue path it stays up here, so closing it is
                    // left to SendOtpCallback.
                    if (AppUtils.isNetworkConnected(ChangePassword.this)) {
                        try {
                            // enqueue sends the request asynchronously; the catch only covers
                            // exceptions thrown while the call is being created or enqueued, not
                            // failures reported later to the callback.
                            apiService.getOtp(request).enqueue(new SendOtpCallback(ChangePassword.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                            AppUtils.showOkDialog("Data Submission Failed due to Exception", ChangePassword.this);
                        }

                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Please connect to internet and try again", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });
        verifyOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A request is sent only when EditTextUtils reports exactly six characters. The
                // other fields are not validated here; the user name, mobile number and OTP are
                // read directly from the views.
                if (EditTextUtils.getLength(otpField) == 6) {
                    progressDialog.show();
                    ChangePasswordVerifyOtpRequest request = new ChangePasswordVerifyOtpRequest();
                    request.setUserName(userNameView.getText().toString().trim());
                    request.setVersion(SessionData.appVersion);
                    request.setMobileNumber(mobileField.getText().toString().trim());
                    request.setModule("OTP VERIFICATION");
                    request.setOtp(otpField.getText().toString().trim());
                    request.setApplication(getResources().getString(R.string.app_name));
                    OkHttpClient httpClient = new OkHttpClient();
                    OkHttpClient.Builder builder = httpClient.newBuilder();

                    builder.connectTimeout(300, TimeUnit.SECONDS);
                    builder.readTimeout(300, TimeUnit.SECONDS);
                    builder.writeTimeout(300, TimeUnit.SECONDS);

                    Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                            .client(builder.build()).addConverterFactory(GsonConverterFactory.create()).build();
                    ApiService apiService = retrofit.create(ApiService.class);
                    if (AppUtils.isNetworkConnected(ChangePassword.this)) {
                        try {
                            apiService.verifyOtp(request).enqueue(new VerifyOtpCallback(ChangePassword.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                            AppUtils.showOkDialog("Data Submission Failed due to exception", ChangePassword.this);
                        }

                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Please connect to internet and try again", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // Non-empty text of the wrong length gets the six-digit message. Any other
                    // case that lands here, such as an empty field, gets the plain "Please enter
                    // OTP" message.
                    if (otpField.getText().toString().length() > 0 && otpField.getText().toString().length() != 6) {
                        otpField.setError("Please enter 6 digit OTP");
                    } else {
                        otpField.setError("Please enter OTP");
                    }
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userName = userNameView.getText().toString().trim();
                // Unlike the send-OTP handler, the snapshot here trims the mobile number. The
                // mobile pattern is not checked again on submit.
                mobileNumber = mobileField.getText().toString().trim();
                firstName = firstNameField.getText().toString().trim();
                lastName = lastNameField.getText().toString().trim();
                email = emailField.getText().toString().trim();
                dateOfBirth = dobField.getText().toString();
                secretQuestion = secretQuestionSpinner.getSelectedItem().toString();
                secretAnswer = secretAnswerField.getText().toString().trim();
                newPassword = newPasswordField.getText().toString();
                confirmPassword = confirmPasswordField.getText().toString();
                // The form is validated before the OTP length, so a form error hides the OTP error
                // until the form passes.
                if (validateForm(ChangePassword.this)) {
                    if (EditTextUtils.getLength(otpField) == 6) {
                        progressDialog.show();
                        ChangePasswordRequest request = new ChangePasswordRequest();

                        // Only the secret answer and the new password are hashed. Every other
                        // value is sent as typed, re-read from the views rather than taken from
                        // the snapshots.
                        String encryptedSecretAnswer = hashPassword(secretAnswerField.getText().toString().trim());
                        String encryptedPassword = hashPassword(newPasswordField.getText().toString());

                        request.setUserName(userNameView.getText().toString().trim());
                        request.setModule("CHANGE_PASSWORD");
                        request.setVersion(SessionData.appVersion);
                        request.setFirstName(firstNameField.getText().toString().trim());
                        request.setLastName(lastNameField.getText().toString().trim());
                        // The request gets the untrimmed field text, not the trimmed mobileNumber
                        // snapshot.
                        request.setMobileNumber(mobileField.getText().toString());
                        request.setEmailId(emailField.getText().toString().trim());
                        request.setDateOfBirth(dobField.getText().toString());
                        request.setSecretQuestion(secretQuestionSpinner.getSelectedItem().toString());
                        request.setSecretAnswer(encryptedSecretAnswer);
                        request.setNewPassword(encryptedPassword);
                        request.setOtp(otpField.getText().toString().trim());
                        request.setApplication(getResources().getString(R.string.app_name));
                        OkHttpClient httpClient = new OkHttpClient();
                        OkHttpClient.Builder builder = httpClient.newBuilder();

                        builder.connectTimeout(300, TimeUnit.SECONDS);
                        builder.readTimeout(300, TimeUnit.SECONDS);
                        builder.writeTimeout(300, TimeUnit.SECONDS);

                        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(builder.build()).addConverterFactory(GsonConverterFactory.create()).build();
                        ApiService apiService = retrofit.create(ApiService.class);
                        if (AppUtils.isNetworkConnected(ChangePassword.this)) {
                            try {
                                // As in the other handlers, the dialog stays open on this path, so
                                // ChangePasswordSubmitCallback is where it must be closed.
                                apiService.changePassword(request).enqueue(new ChangePasswordSubmitCallback(ChangePassword.this));
                            } catch (Exception e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                                AppUtils.showOkDialog("Data Submission Failed due to Exception. Please Try Again.", ChangePassword.this);
                            }
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Please connect to internet and try again.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (otpField.getText().toString().length() > 0 && otpField.getText().toString().length() != 6) {
                            otpField.setError("Please enter 6 digit OTP");
                        } else {
                            otpField.setError("Please enter OTP");
                        }
                    }
                }
            }
        });
        backArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the toolbar arrow through the same confirmation dialog as the system back
                // key.
                onBackPressed();
            }
        });
    }


    /**
     * Produces a lowercase hex SHA-512 digest: 64 bytes become 128 characters. The input is
     * encoded with the platform default charset, so the same text hashes the same only where that
     * charset matches.
     */
    public String hashPassword(String password) {
        StringBuilder encryptPassword = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-512");
            byte[] bytes = messageDigest.digest(password.getBytes());
            encryptPassword = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                // Adding 0x100 always gives three hex digits, and dropping the first one yields a
                // zero-padded pair. For example, byte 0x0a gives 266, which is "10a" and becomes
                // "0a"; byte -1 masks to 255, giving 511, which is "1ff" and becomes "ff".
                encryptPassword.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // encryptPassword is only assigned inside the try, so this line depends on getInstance
        // succeeding.
        return encryptPassword.toString();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The callback is attached before registration, so any broadcast delivered after
        // registerReceiver already has a target.
        smsReceiver.callback = new ChangePasswordCallback(this);
        final IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Passing the SmsRetriever send permission as the broadcast permission means only senders
        // holding that permission can reach this receiver.
        registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Matches the registration in onStart; this pairing keeps the receiver registered only
        // while the activity is started.
        unregisterReceiver(smsReceiver);
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        String message = getString(R.string.Changes_will_not_be_saved_Exit_now);
        builder.setMessage(message);
        DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing LoginActivity
                // in the task, including this one, when LoginActivity is already there. This
                // activity is not finished explicitly.
                Intent intent = new Intent(ChangePassword.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        };
        builder.setPositiveButton("Yes", yesListener);
        DialogInterface.OnClickListener noListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        builder.setNegativeButton("No", noListener);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Checks every field rather than stopping at the first failure, so all errors are shown at
     * once, and returns true only if every check passed. Precondition: the string snapshot fields
     * of the given activity must already be set by a click handler, because each check calls a
     * method on them.
     */
    public static boolean validateForm(ChangePassword that) {
        boolean valid = true;
        if (that.firstName.length() <= 0) {
            that.firstNameField.setError(that.getString(R.string.please_enter_first_name));
            valid = false;
        } else if (that.firstName.matches("^[a-zA-Z ]+$")) {
            that.firstNameField.setError(null);
        } else {
            that.firstNameField.setError(that.getString(R.string.first_name_should_contain_only_alphabets));
            valid = false;
        }
        if (that.lastName.length() <= 0) {
            that.lastNameField.setError(that.getString(R.string.please_enter_first_name));
            valid = false;
        } else if (that.lastName.matches("^[a-zA-Z ]+$")) {
            that.lastNameField.setError(null);
        } else {
            that.lastNameField.setError(that.getString(R.string.last_name_should_contain_only_alphabets));
            valid = false;
        }
        if (that.email.length() <= 0) {
            that.emailField.setError(that.getString(R.string.please_enter_emailid));
            valid = false;
        } else if (that.email.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.+[a-zA-Z0-9-]+)+")) {
            that.emailField.setError(null);
        } else {
            that.emailField.setError(that.getString(R.string.email_is_not_in_proper_format));
            valid = false;
        }

        // An empty date shows a dialog instead of a field error; the date text is expected in the
        // dd/MM/yyyy form written by the picker.
        if (that.dateOfBirth.length() <= 0) {
            AppUtils.showDialogWithExit(that, that.getString(R.string.app_name), that.getString(R.string.please_select_date_of_birth), false);
            valid = false;
        } else {
            String birthDay = that.dateOfBirth;
            Calendar dob = Calendar.getInstance();
            Calendar today = Calendar.getInstance();
            String[] date = birthDay.split("/");
            int day = Integer.parseInt(date[0]), month = Integer.parseInt(date[1]);
            int year = Integer.parseInt(date[2]);
            // The text holds a 1-based month, Calendar expects a 0-based one
            dob.set(year, month - 1, day);

            // The raw year difference is lowered by one when this year's birthday has not come
            // yet. For example, with a difference of 18 and the birthday later this month, the age
            // is 17 and is rejected.
            int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

            if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH) || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH) && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
                age--;
            }

            // Ages from 18 through 62 inclusive are accepted; anything else shows a dialog and
            // fails the form.
            if (age < 18 || age > 62) {
                AppUtils.showDialogWithExit(that, that.getString(R.string.app_name), that.getString(R.string.age_between_15_60), false);
                valid = false;
            } else {
                that.dobField.setError(null);
            }
        }
        // The selection is compared with the placeholder resource string. When a real question is
        // chosen, the error is cleared on the spinner's selected TextView, which
        // simple_spinner_item provides.
        if (that.secretQuestion.equals(that.getString(R.string.Select_a_secret_question))) {
            AppUtils.showDialogWithExit(that, that.getString(R.string.app_name), that.getString(R.string.Please_select_a_secret_question), false);
            valid = false;
        } else {
            ((TextView) that.secretQuestionSpinner.getSelectedView()).setError(null);
        }
        if (that.secretAnswer.length() <= 0) {
            that.secretAnswerField.setError(that.getString(R.string.Please_enter_secret_answer));
            valid = false;
        } else if (that.secretAnswer.matches("^[A-Za-z]+$")) {
            that.secretAnswerField.setError(null);
        } else {
            that.secretAnswerField.setError(that.getString(R.string.Secret_Answer_should_contain_only_alphabets));
            valid = false;
        }
        if (that.newPassword.length() <= 0) {
            that.newPasswordField.setError(that.getString(R.string.please_enter_new_password));
            valid = false;
        } else {
            // The five rules are tested one by one. Only one error is shown, the first failure in
            // this order: length, upper case, lower case, digit, symbol.
            boolean length = false, upper = false, lower = false, number = false, symbol = false;
            if (that.newPassword.length() >= 8) {
                length = true;
                that.newPasswordField.setError(null);
            }
            if (that.newPassword.matches("(.*[A-Z].*)")) {
                upper = true;
                that.newPasswordField.setError(null);
            }
            if (that.newPassword.matches("(.*[a-z].*)")) {
                lower = true;
                that.newPasswordField.setError(null);
            }
            if (that.newPassword.matches("(.*[0-9].*)")) {
                number = true;
                that.newPasswordField.setError(null);
            }
            // Only the listed symbols count. For example, "Abcdefg1!" passes every rule,
            // "Abcdefg1-" fails the symbol rule, and "abcdefg1!" fails the upper-case rule.
            if (that.newPassword.matches("^(?=.*[_.()$&@!%#*]).*$")) {
                symbol = true;
                that.newPasswordField.setError(null);
            }
            if (length && number && lower && symbol && upper)
                that.newPasswordField.setError(null);
            else {
                valid = false;
                if (!length)
                    that.newPasswordField.setError(that.getString(R.string.Minimum_length_is_8));
                else if (!upper)
                    that.newPasswordField.setError(that.getString(R.string.Password_should_have_minimum_one_upper_case_letter));
                else if (!lower)
                    that.newPasswordField.setError(that.getString(R.string.Password_should_have_minimum_one_lower_case_letter));
                else if (!number)
                    that.newPasswordField.setError(that.getString(R.string.Password_should_have_minimum_one_number));
                else if (!symbol)
                    that.newPasswordField.setError(that.getString(R.string.Password_should_have_minimum_one_special_symbol));
            }
        }
        // The confirmation must match the new password exactly, without trimming on either side,
        // since neither snapshot is trimmed.
        if (that.confirmPassword.length() <= 0) {
            that.confirmPasswordField.setError(that.getString(R.string.Please_enter_same_password_as_entered_in_new_password));
            valid = false;
        } else if (that.confirmPassword.equals(that.newPassword)) {
            that.confirmPasswordField.setError(null);
        } else {
            that.confirmPasswordField.setError(that.getString(R.string.Password_is_not_matching_with_new_password));
            valid = false;
        }
        // When every listed field is empty and the spinner still shows the literal placeholder
        // text, error markers are set on all fields together, including the mobile number, which
        // is not otherwise checked here.
        if (that.mobileNumber.length() <= 0 && that.email.length() <= 0 && that.dateOfBirth.length() <= 0 && that.secretQuestion.equals("Select a secret question") && that.secretAnswer.length() <= 0 && that.newPassword.length() <= 0 && that.confirmPassword.length() <= 0) {
            that.mobileField.setError(that.getString(R.string.Please_enter_mobile_number));
            that.emailField.setError(that.getString(R.string.please_enter_emailId));
            that.dobField.setError(that.getString(R.string.please_select_date_of_birth));
            ((TextView) that.secretQuestionSpinner.getSelectedView()).setError(that.getString(R.string.Please_select_a_secret_question));
            that.secretAnswerField.setError(that.getString(R.string.please_enter_secret_answer));
            that.newPasswordField.setError(that.getString(R.string.please_enter_new_password));
            that.confirmPasswordField.setError(that.getString(R.string.please_enter_same_password_as_entered_in_new_password));
            valid = false;
        }
        return valid;
    }
    /**
     * Both methods are implemented in the "keys" native library; only the first one's return value
     * is used, as the base URL.
     */
    public native String getNativeKey6();
    public native String getNativeKey7();
    static {
        System.loadLibrary("keys");
    }
}
