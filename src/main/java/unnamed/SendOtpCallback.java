/*
 * Turns the server's reply to a send-OTP request into changes on the ChangePassword screen, which
 * has already shown its progress dialog, so both outcomes close that dialog first. The reply's
 * responseCode is matched case-insensitively against 200, 202 and 205 in that order. A null body
 * or a null code falls through to the later branches. Only the 200 branch changes the screen's
 * views and starts listening for the SMS.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.ap.sas.schoolactivities.activities.commonmodules.ChangePassword;
import com.ap.sas.schoolactivities.beans.ChangePasswordVerifyOtpResponse;
import com.ap.sims.R;
import com.google.android.gms.auth.api.phone.SmsRetriever;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the "SEND OTP" reply for ChangePassword. On "200" the OTP field and the verify button
 * replace the send button, and SMS User Consent starts listening for the OTP message (SmsReceiver);
 * "202" update dialog, "205" back to login, else the server's message.
 */
public class SendOtpCallback implements Callback {
    /**
     * The screen whose progress dialog, buttons and OTP field this callback changes; it is set
     * once in the constructor.
     */
    public final ChangePassword activity;

    public SendOtpCallback(ChangePassword activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // Failures at the transport level, such as no connection or a timeout, end here; without
        // this dismiss the progress dialog would stay over the screen.
        activity.progressDialog.dismiss();
        AppUtils.showOkDialog("Data submission failed due to Server error", activity);
    }

    @Override
    public void onResponse(Call call, Response response) {
        activity.progressDialog.dismiss();
        // Retrofit gives a null body for a non-2xx HTTP status, and that case ends in the final
        // else.
        ChangePasswordVerifyOtpResponse otpResponse = (ChangePasswordVerifyOtpResponse) response.body();
        if (otpResponse != null && otpResponse.getResponseCode() != null && otpResponse.getResponseCode().equalsIgnoreCase("200")) {
            activity.sendOtpButton.setVisibility(View.GONE);
            activity.otpField.setVisibility(View.VISIBLE);
            activity.verifyOtpButton.setVisibility(View.VISIBLE);
            // A null sender means the consent prompt accepts an OTP message from any sender.
            SmsRetriever.getClient(activity).startSmsUserConsent(null);
            AppUtils.showOkDialog(otpResponse.getResponseMessage(), activity);
        } else if (otpResponse != null && otpResponse.getResponseCode() != null && otpResponse.getResponseCode().equalsIgnoreCase("202")) {
            AppUtils.showFinishDialog(activity, activity.getString(R.string.app_name), otpResponse.getResponseMessage());
        } else if (otpResponse != null && otpResponse.getResponseCode() != null && otpResponse.getResponseCode().equalsIgnoreCase("205")) {
            // The dialog is not cancelable, so OK is the only way out; its DialogClickListener
            // receives this callback.
            new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage(otpResponse.getResponseMessage())
                    .setPositiveButton("OK", new DialogClickListener(this))
                    .show();
        } else if (otpResponse != null && otpResponse.getResponseMessage() != null) {
            // Reached for any other code, or for a missing code, as long as the body carries a
            // message; the server's text is shown as it is.
            AppUtils.showOkDialog(otpResponse.getResponseMessage(), activity);
        } else {
            // Reached for a null body, or for a body with neither a matching code nor a message.
            AppUtils.showOkDialog("Data submission failed due to Server error", activity);
        }
    }
}
