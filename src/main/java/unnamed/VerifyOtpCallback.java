/*
 * Retrofit callback for the change-password OTP check. It dismisses the activity's progress dialog
 * on every outcome. On a matching success message it hides the OTP field and verify button and
 * shows the submit button; other outcomes are chosen by response code.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ap.sas.schoolactivities.activities.commonmodules.ChangePassword;
import com.ap.sas.schoolactivities.beans.ChangePasswordVerifyOtpResponse;
import com.ap.sims.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyOtpCallback implements Callback {
    public final ChangePassword activity;

    public VerifyOtpCallback(ChangePassword changePassword) {
        this.activity = changePassword;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.progressDialog.dismiss();
        AppUtils.showOkDialog("Data submission failed due to Server error", activity);
    }

    @Override
    public void onResponse(Call call, Response response) {
        activity.progressDialog.dismiss();
        ChangePasswordVerifyOtpResponse verifyOtpResponse = (ChangePasswordVerifyOtpResponse) response.body();
        // Success is detected only by the message text, compared ignoring case; the response code
        // is not checked on this path.
        if (verifyOtpResponse != null && verifyOtpResponse.getResponseMessage().equalsIgnoreCase("OTP is verified successfully")) {
            activity.otpField.setVisibility(View.GONE);
            activity.verifyOtpButton.setVisibility(View.GONE);
            activity.submitButton.setVisibility(View.VISIBLE);
            AppUtils.showOkDialog(verifyOtpResponse.getResponseMessage(), activity);
        } else if (verifyOtpResponse == null || !verifyOtpResponse.getResponseCode().equalsIgnoreCase("302")) {
            // This point is reached when the body is null, which Retrofit gives for non-2xx
            // replies, or when the code is not "302"; a "302" code goes to showFinishDialog
            // instead. A "205" code gets a non-cancelable alert. A null body gets the generic
            // server-error text, and any other code shows the server's message.
            if (verifyOtpResponse == null || !verifyOtpResponse.getResponseCode().equalsIgnoreCase("205")) {
                AppUtils.showOkDialog(verifyOtpResponse == null ? "Data submission failed due to Server error" : verifyOtpResponse.getResponseMessage(), activity);
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            String string = activity.getString(R.string.app_name);
            builder.setTitle(string);
            builder.setMessage(verifyOtpResponse.getResponseMessage());
            builder.setCancelable(false);
            // The alert can only be closed through OK, whose listener receives this callback.
            DialogClickListener onClickListener = new DialogClickListener(this);
            builder.setPositiveButton("OK", onClickListener);
            builder.show();
        } else {
            ChangePassword changePassword = activity;
            AppUtils.showFinishDialog(changePassword, changePassword.getString(R.string.app_name), verifyOtpResponse.getResponseMessage());
        }
    }
}
