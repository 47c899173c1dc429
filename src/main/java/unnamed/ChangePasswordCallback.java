package unnamed;

import android.content.Intent;

import com.ap.sas.schoolactivities.activities.commonmodules.ChangePassword;

/**
 * Holds the ChangePassword screen for its SmsReceiver: the consent screen for the OTP message is
 * started with request code 200, whose result ChangePassword.onActivityResult reads.
 */
public class ChangePasswordCallback implements SmsReceiver.Listener {
    public final ChangePassword owner;

    public ChangePasswordCallback(ChangePassword owner) {
        this.owner = owner;
    }

    @Override
    public void onConsentIntent(Intent consentIntent) {
        owner.startActivityForResult(consentIntent, 200);
    }
}
