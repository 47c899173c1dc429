/*
 * Feeds a RecyclerView with one row per category code string, inflating a shared row layout and
 * filling each row's label and icon from a fixed table of the codes "01" through "21". A click on
 * a row goes from the view holder to the optional listener field, together with the row's current
 * adapter position. The list is held by reference, so changes made to it by its owner appear only
 * when the adapter is told about them.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sims.R;

import java.util.ArrayList;

public class ActivityCategoryAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Category code strings. An element that matches none of the listed codes gets no text or icon
     * set in onBindViewHolder.
     */
    public ArrayList items;
    /**
     * Set from outside and null by default; while it is null, row clicks are ignored.
     */
    public OnItemClickListener listener;
    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    public LayoutInflater inflater;

    public ActivityCategoryAdapter(Context context, ArrayList items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. Both size branches give the same result, because an empty
        // list already has size 0.
        if (this.items == null) return 0;
        if (this.items.size() > 0) {
            return this.items.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // This cast holds because onCreateViewHolder creates only CategoryViewHolder instances.
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;

        // Only code "01" takes its label from a string resource; the other codes use literal text.
        // For example, an item "09" gives the label "Sports Registration". Codes "09" and "17"
        // share an icon id, and so do "11" and "18".
        if ("01".equals(this.items.get(position))) {
            holder.nameView.setText(this.context.getString(R.string.lesson_preparation));
            holder.iconView.setImageResource(2131230909);
        } else if ("02".equals(this.items.get(position))) {
            holder.nameView.setText("Lesson Completion");
            holder.iconView.setImageResource(2131230905);
        } else if ("03".equals(this.items.get(position))) {
            holder.nameView.setText("School Data Entry");
            holder.iconView.setImageResource(2131230854);
        } else if ("04".equals(this.items.get(position))) {
            holder.nameView.setText("Lesson Plan Approval");
            holder.iconView.setImageResource(2131230963);
        } else if ("05".equals(this.items.get(position))) {
            holder.nameView.setText("Parent Committee Meeting");
            holder.iconView.setImageResource(2131230959);
        } else if ("06".equals(this.items.get(position))) {
            holder.nameView.setText("Rejected Lesson Plans");
            holder.iconView.setImageResource(2131230908);
        } else if ("07".equals(this.items.get(position))) {
            holder.nameView.setText("Student Teacher Interaction");
            holder.iconView.setImageResource(2131230958);
        } else if ("08".equals(this.items.get(position))) {
            holder.nameView.setText("HM Meeting Vs PCM");
            holder.iconView.setImageResource(2131230867);
        } else if ("09".equals(this.items.get(position))) {
            holder.nameView.setText("Sports Registration");
            holder.iconView.setImageResource(2131230831);
        } else if ("10".equals(this.items.get(position))) {
            holder.nameView.setText("Team Formation");
            holder.iconView.setImageResource(2131230974);
        } else if ("11".equals(this.items.get(position))) {
            holder.nameView.setText("Capture Daily Practice");
            holder.iconView.setImageResource(2131230853);
        } else if ("12".equals(this.items.get(position))) {
            holder.nameView.setText("Mass Drill");
            holder.iconView.setImageResource(2131230861);
        } else if ("13".equals(this.items.get(position))) {
            holder.nameView.setText("Capture Important Events");
            holder.iconView.setImageResource(2131230863);
        } else if ("14".equals(this.items.get(position))) {
            holder.nameView.setText("Sports Competitions Participation");
            holder.iconView.setImageResource(2131230960);
        } else if ("15".equals(this.items.get(position))) {
            holder.nameView.setText("Capture Cultural Competitions");
            holder.iconView.setImageResource(2131230851);
        } else if ("16".equals(this.items.get(position))) {
            holder.nameView.setText("Baseline Assessment");
            holder.iconView.setImageResource(2131230808);
        } else if ("17".equals(this.items.get(position))) {
            holder.nameView.setText("Student Registration");
            holder.iconView.setImageResource(2131230831);
        } else if ("18".equals(this.items.get(position))) {
            holder.nameView.setText("BMI");
            holder.iconView.setImageResource(2131230853);
        } else if ("19".equals(this.items.get(position))) {
            holder.nameView.setText("New School Requests");
            holder.iconView.setImageResource(2131230945);
        } else if ("20".equals(this.items.get(position))) {
            holder.nameView.setText("School Recognition Requests");
            holder.iconView.setImageResource(2131230966);
        } else if ("21".equals(this.items.get(position))) {
            holder.nameView.setText("School Games");
            holder.iconView.setImageResource(2131230972);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, because RecyclerView attaches the row view
        // to its parent itself.
        return new CategoryViewHolder(this.inflater.inflate(R.layout.row_layout, parent, false));
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * A non-static inner class, so each holder can read the enclosing adapter's current listener
     * at click time.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView iconView;
        public TextView nameView;

        public CategoryViewHolder(View view) {
            super(view);
            this.iconView = (ImageView) view.findViewById(R.id.icon);
            this.nameView = (TextView) view.findViewById(R.id.module_name_tv);
            // The whole row view is the click target, not only the icon or the label.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (ActivityCategoryAdapter.this.listener != null) {
                // The position is read at click time. It can be RecyclerView.NO_POSITION (-1)
                // while the row is being removed or a layout is pending.
                ActivityCategoryAdapter.this.listener.onItemClick(v, this.getAdapterPosition());
            }
        }
    }
}
