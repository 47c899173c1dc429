/*
 * Lets one listener class serve eighteen callback classes: each constructor stores its callback in
 * an Object field together with a matching number, and onClick uses that number to cast the object
 * back and read the Activity it holds. Every number except 1 then starts LoginActivity from that
 * Activity, while number 1 only closes the dialog. A new callback class needs its own constructor
 * with an unused number and a matching case above the default, or onClick would cast it to
 * ReportListCallback and fail.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.ap.sas.schoolactivities.activities.LoginActivity;
import com.ap.sas.schoolactivities.activities.dyeomodules.ApplicationListCallback;

/**
 * The Ok button of the "session expired" dialog (response code "205") that the submission and
 * loading callbacks show. Each constructor fixes type and target together; onClick casts target
 * back to that callback, takes its activity and goes to LoginActivity with FLAG_ACTIVITY_CLEAR_TOP.
 * The one exception is BaselineDataCallback's "No baseline data available for this student"
 * dialog, whose Ok only closes it so that another student can be picked.
 */
public class ApprovalDialogClickListener implements DialogInterface.OnClickListener {
    // selects the branch of onClick; set by the constructor used
    public final int type;
    /**
     * Its real class is always the one of the constructor that set type, which keeps each cast in
     * onClick valid; a mismatch would throw ClassCastException.
     */
    public final Object target;

    /**
     * Numbers run from 0 to 17 in the order of these constructors, and no two constructors share
     * one.
     */
    public ApprovalDialogClickListener(ApplicationListCallback callback) {
        this.type = 0;
        this.target = callback;
    }

    public ApprovalDialogClickListener(BaselineDataCallback callback) {
        this.type = 1;
        this.target = callback;
    }

    public ApprovalDialogClickListener(CompetitionNamesCallback callback) {
        this.type = 2;
        this.target = callback;
    }

    public ApprovalDialogClickListener(PtmSubmitCallback callback) {
        this.type = 3;
        this.target = callback;
    }

    public ApprovalDialogClickListener(SchoolGamesCallback callback) {
        this.type = 4;
        this.target = callback;
    }

    public ApprovalDialogClickListener(SubmissionCallback callback) {
        this.type = 5;
        this.target = callback;
    }

    public ApprovalDialogClickListener(PendingApplicationsCallback callback) {
        this.type = 6;
        this.target = callback;
    }

    public ApprovalDialogClickListener(ApplicationSubmitCallback callback) {
        this.type = 7;
        this.target = callback;
    }

    public ApprovalDialogClickListener(NearbySchoolsCallback callback) {
        this.type = 8;
        this.target = callback;
    }

    public ApprovalDialogClickListener(RejectedPlanResubmitCallback callback) {
        this.type = 9;
        this.target = callback;
    }

    public ApprovalDialogClickListener(PcmSubmitCallback callback) {
        this.type = 10;
        this.target = callback;
    }

    public ApprovalDialogClickListener(EventFetchCallback callback) {
        this.type = 11;
        this.target = callback;
    }

    public ApprovalDialogClickListener(EventSubmitCallback callback) {
        this.type = 12;
        this.target = callback;
    }

    public ApprovalDialogClickListener(ApiResponseCallback callback) {
        this.type = 13;
        this.target = callback;
    }

    public ApprovalDialogClickListener(TeamSubmitCallback callback) {
        this.type = 14;
        this.target = callback;
    }

    public ApprovalDialogClickListener(StudentsListCallback callback) {
        this.type = 15;
        this.target = callback;
    }

    public ApprovalDialogClickListener(ApiCallback callback) {
        this.type = 16;
        this.target = callback;
    }

    public ApprovalDialogClickListener(ReportListCallback callback) {
        this.type = 17;
        this.target = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        Activity activity;
        // Each case only chooses where the Activity comes from; the navigation after the switch is
        // the same for all of them.
        switch (this.type) {
            case 0:
                activity = ((ApplicationListCallback) this.target).activity;
                break;
            case 1:
                // Not a session end: the dialog is only closed.
                dialogInterface.dismiss();
                return;
            case 2:
                // This callback keeps its Activity in mContext rather than in a field named
                // activity, so its declared type must be assignable to Activity.
                activity = ((CompetitionNamesCallback) this.target).mContext;
                break;
            case 3:
                activity = ((PtmSubmitCallback) this.target).activity;
                break;
            case 4:
                activity = ((SchoolGamesCallback) this.target).activity;
                break;
            case 5:
                activity = ((SubmissionCallback) this.target).activity;
                break;
            case 6:
                activity = ((PendingApplicationsCallback) this.target).activity;
                break;
            case 7:
                activity = ((ApplicationSubmitCallback) this.target).activity;
                break;
            case 8:
                activity = ((NearbySchoolsCallback) this.target).activity;
                break;
            case 9:
                activity = ((RejectedPlanResubmitCallback) this.target).activity;
                break;
            case 10:
                activity = ((PcmSubmitCallback) this.target).activity;
                break;
            case 11:
                activity = ((EventFetchCallback) this.target).activity;
                break;
            case 12:
                activity = ((EventSubmitCallback) this.target).activity;
                break;
            case 13:
                activity = ((ApiResponseCallback) this.target).activity;
                break;
            case 14:
                activity = ((TeamSubmitCallback) this.target).activity;
                break;
            case 15:
                activity = ((StudentsListCallback) this.target).activity;
                break;
            case 16:
                activity = ((ApiCallback) this.target).activity;
                break;
            // Only number 17 reaches this branch, since no constructor sets a number outside the
            // cases above.
            default:
                activity = ((ReportListCallback) this.target).activity;
                break;
        }
        // The Intent starts from the callback's own Activity; this code does not call finish on
        // that Activity itself.
        Intent intent = new Intent(activity, LoginActivity.class);
        // setFlags replaces any earlier flags; with FLAG_ACTIVITY_CLEAR_TOP, if LoginActivity is
        // already in the task the activities above it are closed, otherwise a new LoginActivity is
        // placed on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
