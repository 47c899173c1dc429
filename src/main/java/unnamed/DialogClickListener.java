/*
 * One DialogInterface.OnClickListener serves many dialogs: each constructor stores its caller in
 * target and fixes a type code, and onClick switches on that code and casts target back to the
 * caller's class to reach its activity or holder. Most branches return to LoginActivity with
 * FLAG_ACTIVITY_CLEAR_TOP. Others open a specific screen, only dismiss the dialog, reset a
 * spinner, save a value to the SIMS_AP preferences, send a delete-team request, or open this app's
 * store page. Because the casts are unchecked, type and target must always be set together by the
 * matching constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.ap.sas.schoolactivities.activities.LoginActivity;
import com.ap.sas.schoolactivities.activities.RejectedLessonPlansActivity;
import com.ap.sas.schoolactivities.activities.commonmodules.SignUpActivity;
import com.ap.sas.schoolactivities.activities.dyeomodules.ApplicationFormActivity;
import com.ap.sas.schoolactivities.activities.hmmodules.ClassesSelectionActivity;
import com.ap.sas.schoolactivities.activities.hmmodules.LessonApprovalActivity;
import com.ap.sas.schoolactivities.activities.petmodules.TeamsFormationActivity;
import com.ap.sas.schoolactivities.beans.DeleteTeamResponse;
import com.ap.sas.schoolactivities.beans.TFStudentsListRequest;
import com.ap.sas.schoolactivities.beans.Teams;

public class DialogClickListener implements DialogInterface.OnClickListener {
    // selects the branch of onClick; set by the constructor used
    public final int type;
    public final Object target;

    /**
     * Type 28 has no case label in onClick, so clicks from this listener fall to the default
     * branch, which opens the store listing for this activity's package.
     */
    public DialogClickListener(Activity activity) {
        this.type = 28;
        this.target = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // A target whose class does not match the case for type throws ClassCastException here;
        // only the constructors keep the pair consistent, and both fields are final.
        switch (this.type) {
            case 0: {
                // Cases 0-3, 7-11, 14, 17-21, 23, 25 and 27 all do this same step from their own
                // caller: start LoginActivity with CLEAR_TOP, so that when a LoginActivity is
                // already in the task the activities above it are closed instead of a new copy
                // being stacked.
                Intent intent = new Intent(((ChangePasswordSubmitCallback)this.target).activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((ChangePasswordSubmitCallback)this.target).activity.startActivity(intent);
                break;
            }
            case 1: {
                Intent intent = new Intent(((BaselineDataCallback)this.target).activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((BaselineDataCallback)this.target).activity.startActivity(intent);
                break;
            }
            case 2: {
                Intent intent = new Intent(((LoginCallback)this.target).activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((LoginCallback)this.target).activity.startActivity(intent);
                break;
            }
            case 3: {
                Intent intent = new Intent(((LessonPlanSubmitCallback)this.target).activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((LessonPlanSubmitCallback)this.target).activity.startActivity(intent);
                break;
            }
            case 4: {
                // Case 4 saves the typed user name under userId with commit, which writes
                // synchronously, then opens SignUpActivity with the same text in the UserName
                // extra and closes the dialog.
                SharedPreferences.Editor editor = ((SignUpCallback)this.target).activity.getSharedPreferences("SIMS_AP", Context.MODE_PRIVATE).edit();
                editor.putString("userId", ((SignUpCallback)this.target).activity.userNameEditText.getText().toString());
                editor.commit();
                Intent intent = new Intent(((SignUpCallback)this.target).activity, SignUpActivity.class);
                intent.putExtra("UserName", ((SignUpCallback)this.target).activity.userNameEditText.getText().toString());
                ((SignUpCallback)this.target).activity.startActivity(intent);
                dialogInterface.dismiss();
                break;
            }
            case 5: {
                // Case 5 dismisses first, opens the rejected lesson plans list, then finishes the
                // current activity so Back does not return to it.
                dialogInterface.dismiss();
                Intent intent = new Intent(((RejectedPlanResubmitCallback)this.target).activity, RejectedLessonPlansActivity.class);
                ((RejectedPlanResubmitCallback)this.target).activity.startActivity(intent);
                ((RejectedPlanResubmitCallback)this.target).activity.finish();
                break;
            }
            case 6: {
                // Cases 6 and 13, built from the storage-permission and camera-capture listeners,
                // only close the dialog.
                dialogInterface.dismiss();
                break;
            }
            case 7: {
                Intent intent = new Intent(((LogoutCallback)this.target).activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((LogoutCallback)this.target).activity.startActivity(intent);
                break;
            }
            case 8: {
                Intent intent = new Intent(((VerifyOtpCallback)this.target).activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((VerifyOtpCallback)this.target).activity.startActivity(intent);
                break;
            }
            case 9: {
                Intent intent = new Intent(((SendOtpCallback)this.target).activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((SendOtpCallback)this.target).activity.startActivity(intent);
                break;
            }
            case 10: {
                Intent intent = new Intent(((LessonPlansCallback)this.target).activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((LessonPlansCallback)this.target).activity.startActivity(intent);
                break;
            }
            case 11: {
                Intent intent = new Intent(((TeachingMethodsCallback)this.target).activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((TeachingMethodsCallback)this.target).activity.startActivity(intent);
                break;
            }
            case 12: {
                Intent intent = new Intent(((ApplicationSubmitCallback)this.target).activity, ApplicationFormActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Case 12 returns to ApplicationFormActivity with CLEAR_TOP and passes the
                // activity's applicationType under the Application extra.
                intent.putExtra("Application", ((ApplicationSubmitCallback)this.target).activity.applicationType);
                ((ApplicationSubmitCallback)this.target).activity.startActivity(intent);
                break;
            }
            case 13: {
                dialogInterface.dismiss();
                break;
            }
            case 14: {
                Intent intent = new Intent(((LessonCountCallback)this.target).activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((LessonCountCallback)this.target).activity.startActivity(intent);
                break;
            }
            case 15: {
                // Case 15 starts LessonApprovalActivity without CLEAR_TOP, finishes the current
                // activity, and only then dismisses the dialog.
                Intent intent = new Intent(((LessonSubmitCallback)this.target).activity, LessonApprovalActivity.class);
                ((LessonSubmitCallback)this.target).activity.startActivity(intent);
                ((LessonSubmitCallback)this.target).activity.finish();
                dialogInterface.dismiss();
                break;
            }
            case 16: {
                // The target must be an ActivityLoadTask whose host is a SubmitCallback owned by a
                // ClassSubmitTask. Any other chain fails the casts.
                Intent intent = new Intent(((SubmitCallback)((ActivityLoadTask)this.target).host).task.activity, ClassesSelectionActivity.class);
                // The flag preference is set to Classes and committed before
                // ClassesSelectionActivity starts, so the value is already stored when that screen
                // runs.
                SharedPreferences.Editor editor = ((SubmitCallback)((ActivityLoadTask)this.target).host).task.activity.getSharedPreferences("SIMS_AP", Context.MODE_PRIVATE).edit();
                editor.putString("flag", "Classes");
                editor.commit();
                ((SubmitCallback)((ActivityLoadTask)this.target).host).task.activity.startActivity(intent);
                break;
            }
            case 17: {
                // Same chain as case 16 without the task: the SubmitCallback's owner must be an
                // Activity.
                Intent intent = new Intent(((Activity)((SubmitCallback)this.target).owner), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity)((SubmitCallback)this.target).owner).startActivity(intent);
                break;
            }
            case 18: {
                Intent intent = new Intent(((BmiSubmissionCallback)this.target).activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((BmiSubmissionCallback)this.target).activity.startActivity(intent);
                break;
            }
            case 19: {
                Intent intent = new Intent(((SubjectsResponseCallback)this.target).activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((SubjectsResponseCallback)this.target).activity.startActivity(intent);
                break;
            }
            case 20: {
                Intent intent = new Intent(((UpdateCallback)this.target).activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((UpdateCallback)this.target).activity.startActivity(intent);
                break;
            }
            case 21: {
                Intent intent = new Intent(((SportsCompetitionSubmitCallback)this.target).activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((SportsCompetitionSubmitCallback)this.target).activity.startActivity(intent);
                break;
            }
            case 22: {
                ((TopicSelectionOwner)this.target).activity.lessonSpinner.setSelection(0);
                dialogInterface.dismiss();
                break;
            }
            case 23: {
                Intent intent = new Intent(((StudentsCallback)this.target).activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((StudentsCallback)this.target).activity.startActivity(intent);
                break;
            }
            case 24: {
                Intent intent = new Intent(((TeamSubmitCallback)this.target).activity, TeamsFormationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((TeamSubmitCallback)this.target).activity.startActivity(intent);
                break;
            }
            case 25: {
                Intent intent = new Intent(((TeamsListCallback)this.target).activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((TeamsListCallback)this.target).activity.startActivity(intent);
                break;
            }
            case 26: {
                // Case 26 closes the confirmation dialog first, then reads the clicked row's
                // position from the row holder and takes both the game id and the team id from
                // that same entry of the holder's teams list.
                dialogInterface.dismiss();
                TeamsDeleteCallback callback = (TeamsDeleteCallback)this.target;
                TeamListHolder holder = (TeamListHolder)callback.host;
                String gameId = ((Teams)holder.teams.get(((TeamListHolder.ItemHolder)callback.target).getPosition())).getGameId();
                String teamId = ((Teams)((TeamListHolder)callback.host).teams.get(((TeamListHolder.ItemHolder)callback.target).getPosition())).getTeamId();
                try {
                    holder.progressDialog.setMessage("Please wait...");
                    holder.progressDialog.show();
                    // The request carries the session fields from SessionData, the module name
                    // DELETE TEAM, the school id from udiseCode, and the game and team ids read
                    // above.
                    TFStudentsListRequest request = new TFStudentsListRequest();
                    request.setUsername(SessionData.userId);
                    request.setSessionId(SessionData.sessionId);
                    request.setVersion(SessionData.appVersion);
                    request.setModule("DELETE TEAM");
                    request.setSchoolId(SessionData.udiseCode);
                    request.setGameId(gameId);
                    request.setTeamId(teamId);
                    new com.google.gson.Gson().toJson(request);
                    // Without a connection nothing is sent: the progress dialog is closed and an
                    // OK dialog asks the user to connect. Otherwise the call is handed to enqueue
                    // with a SubmitCallback built on the holder, which receives the response.
                    if (AppUtils.isNetworkConnected(holder.context)) {
                        try {
                            holder.apiService.deleteTeam(request).enqueue(new SubmitCallback(holder));
                        }
                        catch (Exception exception) {
                            // The inner and outer catch blocks both close the progress dialog and
                            // show the same failure message, so an exception while building or
                            // sending the request does not leave the progress dialog open.
                            holder.progressDialog.dismiss();
                            AppUtils.showOkDialog("Team deletion Failed due to exception, please try again", holder.context);
                        }
                    } else {
                        holder.progressDialog.dismiss();
                        AppUtils.showOkDialog("Please connect to internet to delete a team", holder.context);
                    }
                }
                catch (Exception exception) {
                    holder.progressDialog.dismiss();
                    AppUtils.showOkDialog("Team deletion Failed due to exception, please try again", holder.context);
                }
                break;
            }
            case 27: {
                // Case 27 needs the callback's owner to be a TeamListHolder and starts
                // LoginActivity from that holder's context rather than from an activity.
                Intent intent = new Intent(((TeamListHolder)((SubmitCallback)this.target).owner).context, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((TeamListHolder)((SubmitCallback)this.target).owner).context.startActivity(intent);
                break;
            }
            default: {
                // The default branch tries the market: URI first, which is handled by an installed
                // store app. If no activity can handle it, the ActivityNotFoundException is caught
                // and the same details page is opened over https instead.
                dialogInterface.dismiss();
                String packageName = ((Activity)this.target).getPackageName();
                try {
                    Uri uri = Uri.parse("market://details?id=" + packageName);
                    ((Activity)this.target).startActivity(new Intent("android.intent.action.VIEW", uri));
                }
                catch (ActivityNotFoundException activityNotFoundException) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
                    ((Activity)this.target).startActivity(new Intent("android.intent.action.VIEW", uri));
                }
                break;
            }
        }
    }

    public DialogClickListener(TeamsDeleteCallback callback) {
        // Type 26 clicks run the delete-team request, so callback.host must be a TeamListHolder
        // and callback.target a TeamListHolder.ItemHolder.
        this.type = 26;
        this.target = callback;
    }

    public DialogClickListener(TeamsListCallback callback) {
        this.type = 25;
        this.target = callback;
    }

    public DialogClickListener(BmiSubmissionCallback callback) {
        this.type = 18;
        this.target = callback;
    }

    /**
     * Type 27 expects the callback's owner to be a TeamListHolder. Type 17, from the one-argument
     * constructor, expects an Activity.
     */
    public DialogClickListener(SubmitCallback callback, DeleteTeamResponse response) {
        this.type = 27;
        this.target = callback;
    }

    public DialogClickListener(LessonPlansCallback callback) {
        this.type = 10;
        this.target = callback;
    }

    public DialogClickListener(LessonSubmitCallback callback) {
        this.type = 15;
        this.target = callback;
    }

    public DialogClickListener(LessonCountCallback callback) {
        this.type = 14;
        this.target = callback;
    }

    public DialogClickListener(RejectedPlanResubmitCallback callback) {
        this.type = 5;
        this.target = callback;
    }

    public DialogClickListener(TopicSelectionOwner callback) {
        this.type = 22;
        this.target = callback;
    }

    public DialogClickListener(SportsCompetitionSubmitCallback callback) {
        this.type = 21;
        this.target = callback;
    }

    public DialogClickListener(LessonPlanSubmitCallback callback) {
        this.type = 3;
        this.target = callback;
    }

    public DialogClickListener(TeamSubmitCallback listener) {
        this.type = 24;
        this.target = listener;
    }

    public DialogClickListener(ActivityLoadTask task) {
        // Type 16 walks from the task's host to a SubmitCallback and on to its task's activity, so
        // all three links must be present.
        this.type = 16;
        this.target = task;
    }

    public DialogClickListener(StudentsCallback callback) {
        this.type = 23;
        this.target = callback;
    }

    public DialogClickListener(ChangePasswordSubmitCallback callback) {
        this.type = 0;
        this.target = callback;
    }

    public DialogClickListener(ApplicationSubmitCallback callback) {
        this.type = 12;
        this.target = callback;
    }

    public DialogClickListener(SubmitCallback callback) {
        this.type = 17;
        this.target = callback;
    }

    public DialogClickListener(VerifyOtpCallback callback) {
        this.type = 8;
        this.target = callback;
    }

    public DialogClickListener(UpdateCallback callback) {
        this.type = 20;
        this.target = callback;
    }

    public DialogClickListener(SubjectsResponseCallback callback) {
        this.type = 19;
        this.target = callback;
    }

    public DialogClickListener(SignUpCallback callback) {
        this.type = 4;
        this.target = callback;
    }

    public DialogClickListener(LogoutCallback callback) {
        this.type = 7;
        this.target = callback;
    }

    public DialogClickListener(CameraCaptureClickListener caller) {
        // Type 13, like type 6 from the storage-permission constructor, only dismisses the dialog
        // when clicked.
        this.type = 13;
        this.target = caller;
    }

    public DialogClickListener(BaselineDataCallback callback) {
        this.type = 1;
        this.target = callback;
    }

    public DialogClickListener(StoragePermissionListener caller) {
        this.type = 6;
        this.target = caller;
    }

    public DialogClickListener(LoginCallback callback) {
        this.type = 2;
        this.target = callback;
    }

    public DialogClickListener(SendOtpCallback callback) {
        this.type = 9;
        this.target = callback;
    }

    public DialogClickListener(TeachingMethodsCallback callback) {
        this.type = 11;
        this.target = callback;
    }
}
