/*
 * Turns a list of AppReferenceNoList items into RecyclerView rows that show the reference number,
 * district, mandal and agency. The adapter keeps the caller's list and the application type,
 * inflates one row layout per view holder, and on each bind fills the four text views and attaches
 * a new click listener that knows the row's position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.beans.AppReferenceNoList;
import com.ap.sims.R;

import java.util.ArrayList;

/**
 * Pending applications of ApplicationFormActivity, one row per application. A tap is handled by
 * AdapterClickListener, which copies the row into appId, districtName, mandalName and agencyName
 * and opens ApplicationListActivity with them and the application type.
 */
public class ApplicationListHolder extends RecyclerView.Adapter<ApplicationListHolder.ViewHolder> {
    public Context context;
    public ArrayList<AppReferenceNoList> applications;
    public String application;
    public String appId, districtName, mandalName, agencyName;

    /**
     * The list is stored as given, not copied, so changes the caller makes to it show once the
     * adapter is told to refresh.
     */
    public ApplicationListHolder(Context context, ArrayList<AppReferenceNoList> applications, String application) {
        this.context = context;
        this.applications = applications;
        this.application = application;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (applications != null && applications.size() != 0) {
            return applications.size();
        } else {
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout parameters, but attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.application_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AppReferenceNoList item = applications.get(position);
        holder.appRefNoView.setText("App Ref No - " + item.getAppRefNo());
        holder.districtNameView.setText(item.getDistrictName());
        holder.mandalNameView.setText(item.getMandalName());
        holder.agencyNameView.setText(item.getAgencyName());
        // The listener holds the position at bind time; a recycled row gets a new listener on
        // every bind, which replaces the old one.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView appRefNoView, districtNameView, mandalNameView, agencyNameView;

        public ViewHolder(View itemView) {
            super(itemView);
            appRefNoView = itemView.findViewById(R.id.app_ref_no_tv);
            districtNameView = itemView.findViewById(R.id.district_name_tv);
            mandalNameView = itemView.findViewById(R.id.mandal_name_tv);
            agencyNameView = itemView.findViewById(R.id.agency_name_tv);
        }
    }
}
