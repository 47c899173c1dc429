package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.activities.hmmodules.LessonApprovalActivity;
import com.ap.sims.R;

import java.util.ArrayList;

/**
 * The pending lesson plans of the chosen subject, one row each: lesson, teacher, teacher's
 * remarks, a tick that marks the plan for approval (row index 1 "Y") and a button that shows the
 * plan's three images through AdapterClickListener. The image dialog's views are kept here.
 */
public class ImageDialogHolder extends RecyclerView.Adapter<ImageDialogHolder.LessonHolder> {
    public final LessonApprovalActivity activity;
    public final Context context;
    /**
     * Rows are [lessonName, selected, image1Url, image2Url, image3Url, teacherId, teacherRemarks].
     */
    public final ArrayList<ArrayList<String>> imageRows;
    public TextView cancelButton;
    public ProgressBar progressBar1, progressBar2, progressBar3;
    public ImageView imageView1, imageView2, imageView3;
    public AlertDialog dialog;

    public static class LessonHolder extends RecyclerView.ViewHolder {
        public TextView lessonText, teacherText, remarksText;
        public CheckBox selectBox;
        public ImageView viewImagesButton;

        public LessonHolder(View view) {
            super(view);
            lessonText = view.findViewById(R.id.lesson_name_tv);
            teacherText = view.findViewById(R.id.teacher_id_tv);
            remarksText = view.findViewById(R.id.teacher_remarks_tv);
            selectBox = view.findViewById(R.id.lesson_cb);
            viewImagesButton = view.findViewById(R.id.view_images_btn);
        }
    }

    public ImageDialogHolder(LessonApprovalActivity activity, Context context, ArrayList<ArrayList<String>> imageRows) {
        this.activity = activity;
        this.context = context;
        this.imageRows = imageRows;
    }

    @Override
    public LessonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LessonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lesson_approval_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final LessonHolder holder, int position) {
        final ArrayList<String> row = imageRows.get(position);
        holder.lessonText.setText(row.get(0));
        holder.teacherText.setText(row.get(5));
        holder.remarksText.setText(row.get(6));
        // The listener is removed first, so setting the stored state of a reused row writes nothing.
        holder.selectBox.setOnCheckedChangeListener(null);
        holder.selectBox.setChecked(row.get(1).equalsIgnoreCase("Y"));
        holder.selectBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                row.set(1, isChecked ? "Y" : "");
            }
        });
        holder.viewImagesButton.setOnClickListener(new AdapterClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return imageRows.size();
    }
}
