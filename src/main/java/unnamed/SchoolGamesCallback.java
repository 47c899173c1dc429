/*
 * Retrofit callback for a student list request made by the school games activity. Both outcomes
 * first dismiss the activity's progress dialog. A success response is then branched on its
 * response code: 200 refreshes the student list, 202 and 205 show the server's message in dialogs,
 * and anything else shows an error dialog and resets the section spinner.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.ap.sas.schoolactivities.activities.petmodules.SchoolGamesModuleActivity;
import com.ap.sas.schoolactivities.beans.GetChildrenDataRes;
import com.ap.sas.schoolactivities.beans.STUDENT_LIST;
import com.ap.sims.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SchoolGamesCallback implements Callback {

    public final SchoolGamesModuleActivity activity;

    public SchoolGamesCallback(SchoolGamesModuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A network failure shows the generic error and returns the section spinner to its first
        // entry.
        activity.progressDialog.dismiss();
        AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Data Loading Failed, please try again", false);
        activity.sectionSpinner.setSelection(0);
    }

    @Override
    public void onResponse(Call call, Response response) {
        activity.progressDialog.dismiss();
        GetChildrenDataRes res = (GetChildrenDataRes) response.body();

        // Codes are compared ignoring case, and each branch re-checks for a null body and a null
        // code.
        if (res != null && res.getRESPONSE_CODE() != null && res.getRESPONSE_CODE().equalsIgnoreCase("200")) {
            // The list is cleared before the null check, so a 200 with no students_list leaves the
            // old list empty.
            activity.studentList.clear();
            if (res.getStudents_list() != null) {
                activity.studentList = res.getStudents_list();
                ArrayList<String> list = new ArrayList<>();
                // The placeholder takes index 0, so student i appears at position i+1.
                list.add("Select Name");
                for (int i = 0; i < activity.studentList.size(); i++)
                    list.add(((STUDENT_LIST) activity.studentList.get(i)).getSTUDENT_NAME() + " (" + ((STUDENT_LIST) activity.studentList.get(i)).getSTUDENT_ID() + ")");

                if (list.size() > 1) {
                    ArrayAdapter<String> aa = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, list);
                    aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                }
            }
        } else if (res != null && res.getRESPONSE_CODE() != null && res.getRESPONSE_CODE().equalsIgnoreCase("202")) {
            AppUtils.showFinishDialog(activity, activity.getString(R.string.app_name), res.getRESPONSE_MESSAGE());

        } else if (res != null && res.getRESPONSE_CODE() != null && res.getRESPONSE_CODE().equalsIgnoreCase("205")) {
            // A 205 shows a dialog that cannot be cancelled, and its OK button is handled by
            // ApprovalDialogClickListener with this callback.
            new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage(res.getRESPONSE_MESSAGE())
                    .setPositiveButton("Ok", new ApprovalDialogClickListener(this))
                    .show();

        } else if (res != null && res.getRESPONSE_MESSAGE() != null) {
            // Any other code, or a missing code, with a message shows that message and resets the
            // spinner.
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), res.getRESPONSE_MESSAGE(), false);
            activity.sectionSpinner.setSelection(0);
        } else {
            // Reached when there is no body, or when neither a matching code nor a message is
            // present.
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Data Loading Failed, please try again", false);
            activity.sectionSpinner.setSelection(0);
        }
    }
}
