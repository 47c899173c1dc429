/*
 * Runs when the event list request returns, which the activity started with progressDialog
 * showing, so every path first dismisses that dialog. The body is read as a GetEventResponse and
 * its responseCode is tested in a fixed order. Any code other than the three named, or a null
 * code, falls to the message branch, and a null body with no message ends in the generic failure
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.ap.sas.schoolactivities.activities.commonmodules.CaptureImpEvents;
import com.ap.sas.schoolactivities.beans.EventItems;
import com.ap.sas.schoolactivities.beans.GetEventResponse;
import com.ap.sims.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of the school's event list (CaptureImpEvents). On "200" the events are kept in
 * activity.eventItems and shown in the event spinner after a "Select" entry, so spinner position p
 * is eventItems[p-1]. "202" update dialog, "205" session expired, else the message and exit.
 */
public class EventFetchCallback implements Callback {
    public final CaptureImpEvents activity;

    public EventFetchCallback(CaptureImpEvents activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.progressDialog.dismiss();
        // Transport failures such as no network end here, with no response code to inspect.
        AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Data Fetching Failed, please try again", true);
    }

    @Override
    public void onResponse(Call call, Response response) {
        activity.progressDialog.dismiss();
        GetEventResponse eventResponse = (GetEventResponse) response.body();
        if (eventResponse != null && eventResponse.getResponseCode() != null && eventResponse.getResponseCode().equalsIgnoreCase("200")) {
            // The spinner names are built from this list in its order, so positions stay aligned
            // only while eventItems is not replaced.
            activity.eventItems = eventResponse.getEventsList();
            ArrayList<String> eventNames = new ArrayList<>();
            // The placeholder shifts every event by one: with three events the adapter holds four
            // names, and the third event sits at position 3, which is eventItems index 2.
            eventNames.add("Select");
            for (int i = 0; i < activity.eventItems.size(); i++) {
                eventNames.add(((EventItems) activity.eventItems.get(i)).getEventName());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, eventNames);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity.eventSpinner.setAdapter(adapter);
        } else if (eventResponse != null && eventResponse.getResponseCode() != null && eventResponse.getResponseCode().equalsIgnoreCase("202")) {
            AppUtils.showFinishDialog(activity, activity.getString(R.string.app_name), eventResponse.getResponseMessage());
        } else if (eventResponse != null && eventResponse.getResponseCode() != null && eventResponse.getResponseCode().equalsIgnoreCase("205")) {
            // Not cancelable, so the Ok button, handled by ApprovalDialogClickListener with this
            // callback, is the only way to close it.
            new AlertDialog.Builder(activity).setCancelable(false).setTitle(R.string.app_name).setMessage(eventResponse.getResponseMessage())
                    .setPositiveButton("Ok", new ApprovalDialogClickListener(this)).show();
        } else if (eventResponse != null && eventResponse.getResponseMessage() != null) {
            // Reached for any other code, or a null code, when the server still sent a message.
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), eventResponse.getResponseMessage(), true);
        } else {
            // Null body, or no code match and no message to show.
            AppUtils.showDialogWithExit(activity, activity.getString(R.string.app_name), "Data Fetching Failed, please try again", true);
        }
    }
}
