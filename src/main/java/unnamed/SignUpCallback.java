/*
 * Handles the Retrofit result of a sign-up request for SignUpActivity. Every path dismisses the
 * activity's progress dialog before showing anything. The response code picks the outcome. On
 * "200" the trimmed user name, mobile number and editable flag are saved to the SIMS_AP
 * preferences and ChangePassword is opened. "302" and "205" show the server's message in different
 * dialogs, and any other code shows it in an exit dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ap.sas.schoolactivities.activities.commonmodules.ChangePassword;
import com.ap.sas.schoolactivities.activities.commonmodules.SignUpActivity;
import com.ap.sas.schoolactivities.beans.SignUpResponse;
import com.ap.sims.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpCallback implements Callback {
    public final SignUpActivity activity;

    public SignUpCallback(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // A call that never produced a response shows the same text as an empty body.
        activity.progressDialog.dismiss();
        AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Server error occurred. Please try again,", false);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // Retrofit leaves the body null for a non-success HTTP status, so such replies show
            // the generic server error.
            if (response.body() != null) {
                SignUpResponse signUpResponse = (SignUpResponse) response.body();

                // Codes are compared as strings, ignoring case, in the order 200, 302, 205.
                if (signUpResponse != null && signUpResponse.getResponseCode().equalsIgnoreCase("200")) {
                    activity.progressDialog.dismiss();
                    String checkMobile = signUpResponse.getMobileNumber();
                    String mobileEditable = signUpResponse.getIsMobileNumberEditable();

                    SharedPreferences settings = activity.getSharedPreferences("SIMS_AP", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    // The user id comes from the text field, trimmed: " abc " is stored as "abc".
                    editor.putString("userId", activity.userNameEditText.getText().toString().trim());
                    editor.putString("mobile_number_signup", checkMobile);
                    editor.putString("is_Mobile_Number_Editable", mobileEditable);
                    // commit writes synchronously, so the three values are stored before
                    // ChangePassword is started.
                    editor.commit();

                    Intent otpActivity = new Intent(activity, ChangePassword.class);
                    activity.startActivity(otpActivity);

                } else if (response.body() != null && signUpResponse.getResponseCode().equalsIgnoreCase("302")) {
                    activity.progressDialog.dismiss();
                    AppUtils.showFinishDialog(activity, activity.getString(R.string.app_name), signUpResponse.getResponseMessage());
                } else if (signUpResponse != null && signUpResponse.getResponseCode().equalsIgnoreCase("205")) {
                    activity.progressDialog.dismiss();
                    AppUtils.showOkDialog(signUpResponse.getResponseMessage(), activity);
                } else {
                    activity.progressDialog.dismiss();
                    AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), signUpResponse.getResponseMessage(), false);
                }
            } else {
                activity.progressDialog.dismiss();
                AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Server error occurred. Please try again,", false);
            }
        } catch (Exception e) {
            activity.progressDialog.dismiss();
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Data Submission Failed due to exception", false);
        }
    }
}
