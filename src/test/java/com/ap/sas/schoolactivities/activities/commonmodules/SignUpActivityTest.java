/*
 * Drives sign-up under Robolectric against the in-process SchoolServer. A known user ID opens the
 * change-password form, an OTP is sent, a wrong code is refused and the real one accepted, and
 * after submitting, the old password fails at login while the new one opens the dashboard. An
 * unknown ID stops on the server's message with no new screen. Both tests go in through
 * openSignUp, and every assertion on a message reads the dialog that is up at that moment.
 */
package com.ap.sas.schoolactivities.activities.commonmodules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.ap.sas.schoolactivities.TestSupport;
import com.ap.sas.schoolactivities.activities.DashboardActivity;
import com.ap.sas.schoolactivities.activities.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import schoolserver.SchoolServer;

/** Sign up from the login screen, then the OTP and the new password. */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    @Before
    public void setUp() throws Exception {
        // Both tests reach the server through the screens, so it is started before each one.
        TestSupport.startServer();
    }

    /**
     * Taps the login screen's sign-up link, takes the SignUpActivity it started, types the ID and
     * presses proceed. Whether a dialog or the next screen follows is left for the caller to
     * check.
     */
    private static SignUpActivity openSignUp(LoginActivity login, String userId) {
        login.signUpTextView.performClick();
        SignUpActivity signUp = TestSupport.startNext(login, SignUpActivity.class);
        signUp.userNameEditText.setText(userId);
        signUp.proceedButton.performClick();
        return signUp;
    }

    /**
     * Waits for the dialog the last action raised and returns its message text.
     */
    private static String dialogText() {
        return TestSupport.message(TestSupport.awaitDialog());
    }

    @Test
    public void knownUserSetsANewPasswordWithTheOtpAndLogsInWithIt() {
        LoginActivity login = TestSupport.openLogin();
        // For a known ID the form arrives with the user ID and the mobile number from the server,
        // and the mobile field is not editable.
        ChangePassword form = TestSupport.startNext(openSignUp(login, "teacher01"), ChangePassword.class);
        assertEquals("teacher01", form.userNameView.getText().toString());
        assertEquals("9000000001", form.mobileField.getText().toString());
        assertFalse(form.mobileField.isEnabled());

        form.firstNameField.setText("Lakshmi");
        form.lastNameField.setText("Devi");
        form.emailField.setText("lakshmi.devi@Gov2.school.in");
        form.dobField.performClick();
        DatePickerDialog datePicker = (DatePickerDialog) TestSupport.awaitDialog();
        // DatePickerDialog months count from zero, so month 5 is June and the field shows
        // 15/06/1985.
        datePicker.updateDate(1985, 5, 15);
        TestSupport.click(datePicker, DialogInterface.BUTTON_POSITIVE);
        assertEquals("15/06/1985", form.dobField.getText().toString());
        form.secretQuestionSpinner.setSelection(1);
        form.secretAnswerField.setText("Rampur");
        form.newPasswordField.setText("New@Pass1");
        form.confirmPasswordField.setText("New@Pass1");

        form.sendOtpButton.performClick();
        assertEquals("OTP has been sent to your mobile number 9000000001", dialogText());
        assertEquals(View.VISIBLE, form.otpField.getVisibility());
        // Reads the OTP the server stored for teacher01, so the test works whatever code was
        // generated.
        String otp = SchoolServer.data.find("otps", "USER_NAME", "teacher01").get("OTP").getAsString();

        // Picks a wrong code that is sure to differ from the real one: 654321 if the real OTP is
        // 123456, otherwise 123456. Submit stays hidden after the failed check.
        form.otpField.setText(otp.equals("123456") ? "654321" : "123456");
        form.verifyOtpButton.performClick();
        assertEquals("Invalid OTP", dialogText());
        assertEquals(View.GONE, form.submitButton.getVisibility());

        form.otpField.setText(otp);
        form.verifyOtpButton.performClick();
        assertEquals("OTP is verified successfully", dialogText());
        assertEquals(View.VISIBLE, form.submitButton.getVisibility());

        form.submitButton.performClick();
        Dialog done = TestSupport.awaitDialog();
        assertEquals("Password changed successfully. Please login with the new password.", TestSupport.message(done));
        TestSupport.click(done, DialogInterface.BUTTON_POSITIVE);
        // OK on the success dialog leads back to a LoginActivity. Typing then goes through the
        // first login instance, which is still held here.
        TestSupport.startNext(form, LoginActivity.class);

        // The old password is refused first, which proves the change was stored and is not just
        // accepted alongside the old one.
        TestSupport.typeLogin(login, "teacher01", "Teach@01");
        assertEquals("Invalid username or password", dialogText());
        TestSupport.typeLogin(login, "teacher01", "New@Pass1");
        TestSupport.startNext(login, DashboardActivity.class);
    }

    @Test
    public void unknownUserIdShowsTheServersMessage() {
        // The dialog text is the server's own reply for an ID it does not know, and no screen is
        // started after it.
        SignUpActivity signUp = openSignUp(TestSupport.openLogin(), "nobody");
        assertEquals("User ID not found. Please contact your department.", dialogText());
        TestSupport.assertNoScreenStarted(signUp);
    }
}
