/*
 * Handles the server's reply to the teaching methods request for TeachingMethodsActivity. The
 * progress dialog is dismissed first, and then the code branches on the response code, compared as
 * a string without case. A success fills the activity's shared list and attaches a fresh list
 * adapter to it. Every other outcome ends in a dialog.
 */
package unnamed;

import android.app.AlertDialog;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.sas.schoolactivities.activities.TeachingMethodsActivity;
import com.ap.sas.schoolactivities.beans.GetTeachingMethodsResponse;
import com.ap.sims.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the teaching methods of the stored lesson. On "200" each method becomes a
 * row [number, name, "N"] of the activity's teachingMethods, shown unselected in the list.
 */
public class TeachingMethodsCallback implements Callback {
    public final TeachingMethodsActivity activity;

    public TeachingMethodsCallback(TeachingMethodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The dialog is dismissed on every path before the body is read.
        activity.progressDialog.dismiss();
        // Retrofit gives a null body for an unsuccessful HTTP response, which falls through to the
        // generic message below.
        GetTeachingMethodsResponse resObj = (GetTeachingMethodsResponse) response.body();
        // A null code skips the three code checks and goes to the message check.
        if (resObj != null && resObj.getResponseCode() != null && resObj.getResponseCode().equalsIgnoreCase("200")) {
            // The list is cleared before it is filled, so loading again replaces the rows instead
            // of adding to them.
            activity.teachingMethods.clear();
            // A null list of modes still attaches an adapter, which then shows no rows.
            if (resObj.getTeachingModes() != null) {
                for (int i = 0; i < resObj.getTeachingModes().size(); i++) {
                    ArrayList<String> row = new ArrayList<>();
                    // The number is the 1-based place in the reply, not a server id; for example,
                    // the third mode gets "3".
                    row.add(String.valueOf(i + 1));
                    row.add(resObj.getTeachingModes().get(i).getTeachingModeName());
                    row.add("N");
                    activity.teachingMethods.add(row);
                }
            }
            // The adapter wraps the same list object, so ticks in the list are written into
            // activity.teachingMethods.
            activity.repository = new TeachingMethodsRepository(activity, activity.teachingMethods);
            activity.teachingMethodsView.setLayoutManager(new LinearLayoutManager(activity));
            activity.teachingMethodsView.setAdapter(activity.repository);
        } else if (resObj != null && resObj.getResponseCode() != null && resObj.getResponseCode().equalsIgnoreCase("202")) {
            AppUtils.showFinishDialog(activity, activity.getString(R.string.app_name), resObj.getResponseMessage());
        } else if (resObj != null && resObj.getResponseCode() != null && resObj.getResponseCode().equalsIgnoreCase("205")) {
            // The session has expired: the dialog cannot be cancelled, and its Ok returns to login.
            new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(R.string.app_name)
                    .setMessage(resObj.getResponseMessage())
                    .setPositiveButton("Ok", new DialogClickListener(this))
                    .show();
        } else if (resObj != null && resObj.getResponseMessage() != null) {
            // Any other code that comes with a message shows the server's text.
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), resObj.getResponseMessage(), true);
        } else {
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Data Loading Failed, please try again", true);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.progressDialog.dismiss();
        // Reached when the call does not produce a response, for example on a network error.
        AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Data Loading Failed due to server error, please try again", true);
    }
}
