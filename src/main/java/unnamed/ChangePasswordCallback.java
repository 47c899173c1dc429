package unnamed;

import com.ap.sas.schoolactivities.activities.commonmodules.ChangePassword;

/**
 * Holds the ChangePassword screen and declares no listener methods of its own.
 */
public class ChangePasswordCallback implements SmsReceiver.Listener {
    public final ChangePassword owner;

    public ChangePasswordCallback(ChangePassword owner) {
        this.owner = owner;
    }
}
