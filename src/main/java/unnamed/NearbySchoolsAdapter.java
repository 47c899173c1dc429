/*
 * Binds a list of nearby schools to a RecyclerView, one row per school. The adapter keeps the
 * caller's list object, so it shows whatever that list holds each time rows are bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.beans.NearbySchoolsData;
import com.ap.sims.R;

import java.util.ArrayList;

/**
 * Rows of the nearby-schools dialog of ApplicationListActivity: school name, UDISE code and distance.
 */
public class NearbySchoolsAdapter extends RecyclerView.Adapter<NearbySchoolsAdapter.ViewHolder> {
    public ArrayList<NearbySchoolsData> schools;

    public NearbySchoolsAdapter(ArrayList<NearbySchoolsData> schools) {
        this.schools = schools;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown instead of throwing.
        return schools == null ? 0 : schools.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nearby_school_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NearbySchoolsData school = schools.get(position);
        holder.schoolNameView.setText(school.getSchoolName());
        holder.udiseView.setText(school.getUdiseCode());
        // The distance is shown exactly as the string the bean returns, with no formatting here.
        holder.distanceView.setText(school.getDistance());
    }

    /**
     * Looks up the three text views once per inflated row, so binding only has to set their text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView schoolNameView, udiseView, distanceView;

        public ViewHolder(View itemView) {
            super(itemView);
            schoolNameView = itemView.findViewById(R.id.nearby_school_name_tv);
            udiseView = itemView.findViewById(R.id.nearby_udise_tv);
            distanceView = itemView.findViewById(R.id.nearby_distance_tv);
        }
    }
}
