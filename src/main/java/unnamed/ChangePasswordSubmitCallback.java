/*
 * Ends a password-change request and picks one dialog from the reply's response code. Both paths
 * first dismiss the activity's progressDialog, so the caller must have shown it before enqueueing.
 * Codes are compared ignoring case. A failed call, a null body, and a body with neither a known
 * code nor a message all end in the same fixed server-error dialog.
 */
package unnamed;

import android.app.AlertDialog;

import com.ap.sas.schoolactivities.activities.commonmodules.ChangePassword;
import com.ap.sas.schoolactivities.beans.ChangePasswordVerifyOtpResponse;
import com.ap.sims.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the "CHANGE_PASSWORD" reply for ChangePassword. On "200" the server's message is shown and
 * its OK returns to the login screen, where the new password is used; "205" returns there the same
 * way, "202" shows the update dialog, anything else the server's message.
 */
public class ChangePasswordSubmitCallback implements Callback {
    public final ChangePassword activity;

    public ChangePasswordSubmitCallback(ChangePassword activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // Dismissed before the error dialog so the spinner does not stay up behind it.
        activity.progressDialog.dismiss();
        AppUtils.showOkDialog("Data submission failed due to Server error", activity);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Dismissed on every reply path, including the null-body one.
        activity.progressDialog.dismiss();
        ChangePasswordVerifyOtpResponse changePasswordResponse = (ChangePasswordVerifyOtpResponse) response.body();
        // The null checks short-circuit, so a missing body or code skips this branch instead of
        // throwing; "200" and "205" both land here.
        if (changePasswordResponse != null && changePasswordResponse.getResponseCode() != null
                && (changePasswordResponse.getResponseCode().equalsIgnoreCase("200") || changePasswordResponse.getResponseCode().equalsIgnoreCase("205"))) {
            // Not cancelable, so OK, which runs DialogClickListener with this callback, is the
            // only way to close it.
            new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage(changePasswordResponse.getResponseMessage())
                    .setPositiveButton("OK", new DialogClickListener(this))
                    .show();
        } else if (changePasswordResponse != null && changePasswordResponse.getResponseCode() != null && changePasswordResponse.getResponseCode().equalsIgnoreCase("202")) {
            // "202" shows the server's message through the finish dialog rather than the plain OK
            // dialog.
            AppUtils.showFinishDialog(activity, activity.getString(R.string.app_name), changePasswordResponse.getResponseMessage());
        } else if (changePasswordResponse != null && changePasswordResponse.getResponseMessage() != null) {
            // An unknown or null code that still carries a message shows that message as it is.
            AppUtils.showOkDialog(changePasswordResponse.getResponseMessage(), activity);
        } else {
            AppUtils.showOkDialog("Data submission failed due to Server error", activity);
        }
    }
}
