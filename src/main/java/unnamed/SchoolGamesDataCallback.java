/*
 * Handles the reply that loads SchoolGamesModuleActivity's games form. A failure dismisses the
 * progress dialog and shows an exit dialog. A reply first dismisses both of the activity's dialogs
 * and empties the event, subcategory, shoe size and dress size lists, then reads the body. Any
 * code other than 200 ends in a dialog. Code 200 fills the father name and mobile number, replaces
 * five lists with the body's lists, and builds the age category spinner, whose choices go to
 * AgeCategorySelectedListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.ap.sas.schoolactivities.activities.petmodules.SchoolGamesModuleActivity;
import com.ap.sas.schoolactivities.beans.AgeCat;
import com.ap.sas.schoolactivities.beans.SchoolGamesDataResponse;
import com.ap.sims.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SchoolGamesDataCallback implements Callback {
    /**
     * progressDialog is dismissed without a null check, so it must exist before the call
     * completes. onResponse also needs dialog.
     */
    public final SchoolGamesModuleActivity activity;

    public SchoolGamesDataCallback(SchoolGamesModuleActivity activity) {
        this.activity = activity;
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable throwable) {
        this.activity.progressDialog.dismiss();
        SchoolGamesModuleActivity moduleActivity = this.activity;
        // The final false is passed on both failure paths here, unlike callbacks that vary it by
        // request.
        AppUtils.showDialogWithExit(moduleActivity, moduleActivity.getString(R.string.app_name), "Data Loading Failed, please try again", false);
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        SchoolGamesModuleActivity schoolGamesModuleActivity = this.activity;
        schoolGamesModuleActivity.progressDialog.dismiss();
        // Both dialogs close before the body is looked at, so even an error reply closes the
        // selection dialog.
        schoolGamesModuleActivity.dialog.dismiss();
        schoolGamesModuleActivity.eventList.clear();
        schoolGamesModuleActivity.eventSubcatList.clear();
        schoolGamesModuleActivity.shoeSizeList.clear();
        schoolGamesModuleActivity.dressSizeList.clear();
        // Retrofit gives a null body for an unsuccessful HTTP status. Every branch below tests for
        // that before it reads the code.
        SchoolGamesDataResponse schoolGamesDataResponse = (SchoolGamesDataResponse) response.body();
        // Only code 200 fills the form. 202 shows the finish dialog, 205 shows a dialog that
        // cannot be cancelled, and anything else shows the server message or a generic failure.
        if (schoolGamesDataResponse == null || schoolGamesDataResponse.getResponseCode() == null || !schoolGamesDataResponse.getResponseCode().equalsIgnoreCase("200")) {
            // Each nested test repeats the null checks, so a null body or a null code falls
            // through all three tests to the message check. For example, code "500" with message
            // "Closed" is not 200, 202 or 205, so "Closed" is shown.
            if (schoolGamesDataResponse == null || schoolGamesDataResponse.getResponseCode() == null || !schoolGamesDataResponse.getResponseCode().equalsIgnoreCase("202")) {
                if (schoolGamesDataResponse == null || schoolGamesDataResponse.getResponseCode() == null || !schoolGamesDataResponse.getResponseCode().equalsIgnoreCase("205")) {
                    // With no body, or a body without a message, the fixed failure text is shown
                    // instead.
                    if (schoolGamesDataResponse == null || schoolGamesDataResponse.getResponseMessage() == null) {
                        SchoolGamesModuleActivity moduleActivity = this.activity;
                        AppUtils.showDialogWithExit(moduleActivity, moduleActivity.getString(R.string.app_name), "Data Loading Failed, please try again", false);
                        return;
                    }
                    SchoolGamesModuleActivity moduleActivity = this.activity;
                    AppUtils.showDialogWithExit(moduleActivity, moduleActivity.getString(R.string.app_name), schoolGamesDataResponse.getResponseMessage(), false);
                    return;
                }
                // Code 205: the dialog can't be dismissed with back, and its Ok is handled by
                // DialogOkListener with this callback.
                new AlertDialog.Builder(this.activity).setCancelable(false).setTitle(R.string.app_name).setMessage(schoolGamesDataResponse.getResponseMessage()).setPositiveButton("Ok", new DialogOkListener(this)).show();
                return;
            }
            SchoolGamesModuleActivity moduleActivity = this.activity;
            // Code 202 shows the finish dialog with the server's message.
            AppUtils.showFinishDialog(moduleActivity, moduleActivity.getString(R.string.app_name), schoolGamesDataResponse.getResponseMessage());
            return;
        }
        // Reached only with a non-null body whose code is "200".
        schoolGamesModuleActivity.fatherNameView.setText(schoolGamesDataResponse.getFatherName());
        schoolGamesModuleActivity.mobileNumberView.setText(schoolGamesDataResponse.getMobileNumber());
        // The lists are replaced by the response's own lists rather than refilled, so the earlier
        // clear() calls only matter on the error paths.
        schoolGamesModuleActivity.eventList = schoolGamesDataResponse.getGamesData();
        schoolGamesModuleActivity.eventSubcatList = schoolGamesDataResponse.getGamesSubCatData();
        // ageCategoryList is not emptied at the start of onResponse, but on success it is replaced
        // like the others.
        schoolGamesModuleActivity.ageCategoryList = schoolGamesDataResponse.getAgeCategoryList();
        schoolGamesModuleActivity.shoeSizeList = schoolGamesDataResponse.getShoeSizeData();
        schoolGamesModuleActivity.dressSizeList = schoolGamesDataResponse.getDressSizeData();
        ArrayList arrayList = new ArrayList();
        arrayList.clear();
        // "Select One" holds spinner position 0, so spinner position n maps to ageCategoryList
        // index n-1. For example, position 1 is index 0.
        arrayList.add("Select One");
        // A null ageCategoryList skips the loop, leaving only "Select One" in the spinner.
        for (int i = 0; schoolGamesModuleActivity.ageCategoryList != null && i < schoolGamesModuleActivity.ageCategoryList.size(); i++) {
            if (schoolGamesModuleActivity.ageCategoryList != null) {
                // Each element is cast to AgeCat, and its name becomes the label at the next
                // spinner position.
                arrayList.add(((AgeCat) schoolGamesModuleActivity.ageCategoryList.get(i)).getAgeCategoryName());
            }
        }
        // The spinner_item layout draws the closed spinner, and the platform dropdown layout draws
        // the open list.
        ArrayAdapter arrayAdapter = new ArrayAdapter(schoolGamesModuleActivity, R.layout.spinner_item, arrayList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        schoolGamesModuleActivity.ageSpinner.setAdapter(arrayAdapter);
        // The listener is given this callback rather than the activity.
        schoolGamesModuleActivity.ageSpinner.setOnItemSelectedListener(new AgeCategorySelectedListener(this));
    }
}
