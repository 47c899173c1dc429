/*
 * Turns a click on a list row into an action chosen by the holder it was built with. The action is
 * one of these: reporting a student to a callback, opening team registration, opening the
 * rejected-plan submission screen, showing a dialog of three images, or opening the application
 * screen. Each instance keeps one holder and one row position from construction. At click time
 * that position indexes the holder's list, so the list must still hold that row when the click
 * arrives.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ap.sas.schoolactivities.activities.RejectedLessonPlansActivity;
import com.ap.sas.schoolactivities.activities.RejectedPlansSubmit;
import com.ap.sas.schoolactivities.activities.dyeomodules.ApplicationListActivity;
import com.ap.sas.schoolactivities.activities.petmodules.TFRegistrationActivity;
import com.ap.sas.schoolactivities.beans.RejectedQuestions;
import com.ap.sims.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One listener class serves five holder types. The kind set by each constructor picks the onClick
 * branch and the cast applied to target, so each kind must match the case that handles that holder
 * type.
 */
public class AdapterClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors, to a value from 0 to 4, so the switch in onClick always
     * reaches one of its cases.
     */
    public final int kind;
    public final Object target;
    /**
     * Row index read at click time, not at bind time. If the holder's list shrinks after binding,
     * the lookup can fail.
     */
    public final int position;

    /**
     * Kind 0: the click fills the holder's application fields from this row and opens the
     * application screen.
     */
    public AdapterClickListener(ApplicationListHolder applicationListHolder, int position) {
        this.kind = 0;
        target = applicationListHolder;
        this.position = position;
    }

    /**
     * Kind 1: the click forwards the row's student to the adapter's item click listener.
     */
    public AdapterClickListener(ChildListAdapter childListAdapter, int position) {
        this.kind = 1;
        target = childListAdapter;
        this.position = position;
    }

    /**
     * Kind 2: the click builds and shows the three-image dialog for this row.
     */
    public AdapterClickListener(ImageDialogHolder imageDialogHolder, int position) {
        this.kind = 2;
        target = imageDialogHolder;
        this.position = position;
    }

    /**
     * Kind 3: the click opens the submission screen for the rejected plan at this row.
     */
    public AdapterClickListener(RejectedPlansHolder rejectedPlansHolder, int position) {
        this.kind = 3;
        target = rejectedPlansHolder;
        this.position = position;
    }

    /**
     * Kind 4: the click opens team registration for the team at this row.
     */
    public AdapterClickListener(TeamListHolder teamListHolder, int position) {
        this.kind = 4;
        target = teamListHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 1:
                ChildListAdapter childListAdapter = (ChildListAdapter)this.target;
                // With no item click listener registered, the click is silently ignored.
                if (childListAdapter.itemClickListener != null) {
                    // The callback gets the clicked view and the position, plus the student's ID
                    // and name read from the same row.
                    childListAdapter.itemClickListener.onItemClick(view, this.position, ((ChildListAdapter)this.target).students.get((int)this.position).getSTUDENT_ID(), ((ChildListAdapter)this.target).students.get((int)this.position).getSTUDENT_NAME());
                } 
                break;
            case 4:
                {
                    // The holder's context both builds and starts the intent. Each of the four
                    // extras is read from the team at this position.
                    Intent intent = new Intent(((TeamListHolder)this.target).context, TFRegistrationActivity.class);
                    intent.putExtra("TeamId", ((TeamListHolder)this.target).teams.get((int)this.position).getTeamId());
                    intent.putExtra("TeamName", ((TeamListHolder)this.target).teams.get((int)this.position).getTeamName());
                    intent.putExtra("GameId", ((TeamListHolder)this.target).teams.get((int)this.position).getGameId());
                    intent.putExtra("GameName", ((TeamListHolder)this.target).teams.get((int)this.position).getGameName());
                    ((TeamListHolder)this.target).context.startActivity(intent);
                    break;
                }
            case 3:
                {
                    RejectedPlansHolder.PlanClickListener listener = ((RejectedPlansHolder)this.target).listener;
                    int n = this.position;
                    // The plan listener must really be a RejectedLessonPlansActivity. Any other
                    // PlanClickListener makes this cast throw ClassCastException.
                    RejectedLessonPlansActivity rejectedLessonPlansActivity = (RejectedLessonPlansActivity)listener;
                    Intent intent = new Intent(rejectedLessonPlansActivity, RejectedPlansSubmit.class);
                    new ArrayList();
                    ArrayList<RejectedQuestions> arrayList = rejectedLessonPlansActivity.lessonPlans.get((int)n).getRejqst();
                    // Medium, class, subject and lesson name are stored on the activity as well as
                    // sent as extras. Those activity fields therefore always hold the last plan
                    // clicked.
                    rejectedLessonPlansActivity.mediumId = rejectedLessonPlansActivity.lessonPlans.get((int)n).getMediumId();
                    rejectedLessonPlansActivity.classId = rejectedLessonPlansActivity.lessonPlans.get((int)n).getClassId();
                    rejectedLessonPlansActivity.subjectId = rejectedLessonPlansActivity.lessonPlans.get((int)n).getSubjectId();
                    rejectedLessonPlansActivity.lessonName = rejectedLessonPlansActivity.lessonPlans.get((int)n).getLessonName();
                    intent.putExtra("questionsAndRemarks", arrayList);
                    intent.putExtra("mediumId", rejectedLessonPlansActivity.mediumId);
                    intent.putExtra("classId", rejectedLessonPlansActivity.classId);
                    intent.putExtra("subjectId", rejectedLessonPlansActivity.subjectId);
                    // The lesson ID goes straight from the plan into the intent and is not kept on
                    // the activity.
                    intent.putExtra("lessonId", rejectedLessonPlansActivity.lessonPlans.get((int)n).getLessonId());
                    intent.putExtra("lessonName", rejectedLessonPlansActivity.lessonName);
                    rejectedLessonPlansActivity.startActivity(intent);
                    break;
                }
            case 2:
                // Inflating against android.R.id.content with attachToRoot false gives the layout
                // its params without adding it to that view.
                View view2 = ((ImageDialogHolder)this.target).activity.findViewById(android.R.id.content);
                // The inflated view is new on each click, so every click builds a fresh dialog.
                View view3 = LayoutInflater.from(((ImageDialogHolder)this.target).context).inflate(R.layout.view_images_custom_alert, (ViewGroup)view2, false);
                // The builder is made from the holder's context, the same one that is later handed
                // to Glide.
                AlertDialog.Builder builder = new AlertDialog.Builder(((ImageDialogHolder)this.target).context);
                ((ImageDialogHolder)this.target).cancelButton = (TextView)view3.findViewById(R.id.cancel_btn);
                ((ImageDialogHolder)this.target).progressBar1 = (ProgressBar)view3.findViewById(R.id.progressbar1);
                ((ImageDialogHolder)this.target).progressBar2 = (ProgressBar)view3.findViewById(R.id.progressbar2);
                ((ImageDialogHolder)this.target).progressBar3 = (ProgressBar)view3.findViewById(R.id.progressbar3);
                ((ImageDialogHolder)this.target).imageView1 = (ImageView)view3.findViewById(R.id.view_img_btn1);
                ((ImageDialogHolder)this.target).imageView2 = (ImageView)view3.findViewById(R.id.view_img_btn2);
                ((ImageDialogHolder)this.target).imageView3 = (ImageView)view3.findViewById(R.id.view_img_btn3);
                // Entries 2, 3 and 4 of the row feed the three image views. Each load has its own
                // try, so one failure leaves the other two loading. On failure, that spinner is
                // hidden and the broken-image drawable is shown.
                try {
                    // The error drawable covers loads that fail later inside Glide, while the
                    // catch covers exceptions thrown right away, such as a missing entry. For
                    // example, a row of size 3 loads image 1, fails get(3) at once and shows the
                    // broken image in slot 2, then fails get(4) for slot 3.
                    Glide.with(((ImageDialogHolder)this.target).context).load(((ImageDialogHolder)this.target).imageRows.get((int)this.position).get(2)).error(R.drawable.ic_baseline_image_not_supported_24).listener(new ProgressHideListener(this, 0)).into(((ImageDialogHolder)this.target).imageView1);
                } catch (Exception exception) {
                    ((ImageDialogHolder)this.target).progressBar1.setVisibility(View.GONE);
                    Glide.with(((ImageDialogHolder)this.target).context).load(R.drawable.ic_baseline_broken_image_24).into(((ImageDialogHolder)this.target).imageView1);
                }
                try {
                    // The middle image uses its own load listener; the outer two share
                    // ProgressHideListener and differ only by its second argument.
                    Glide.with(((ImageDialogHolder)this.target).context).load(((ImageDialogHolder)this.target).imageRows.get((int)this.position).get(3)).error(R.drawable.ic_baseline_image_not_supported_24).listener(new MiddleImageLoadListener(this)).into(((ImageDialogHolder)this.target).imageView2);
                } catch (Exception exception) {
                    ((ImageDialogHolder)this.target).progressBar2.setVisibility(View.GONE);
                    Glide.with(((ImageDialogHolder)this.target).context).load(R.drawable.ic_baseline_broken_image_24).into(((ImageDialogHolder)this.target).imageView2);
                }
                try {
                    Glide.with(((ImageDialogHolder)this.target).context).load(((ImageDialogHolder)this.target).imageRows.get((int)this.position).get(4)).error(R.drawable.ic_baseline_image_not_supported_24).listener(new ProgressHideListener(this, 1)).into(((ImageDialogHolder)this.target).imageView3);
                } catch (Exception exception) {
                    ((ImageDialogHolder)this.target).progressBar3.setVisibility(View.GONE);
                    Glide.with(((ImageDialogHolder)this.target).context).load(R.drawable.ic_baseline_broken_image_24).into(((ImageDialogHolder)this.target).imageView3);
                }
                // The dialog is created only after all three loads have started, using the view
                // they target.
                builder.setView(view3);
                ((ImageDialogHolder)this.target).dialog = builder.create();
                ((ImageDialogHolder)this.target).cancelButton.setOnClickListener((View.OnClickListener)new DialogCancelListener(this));
                ((ImageDialogHolder)this.target).dialog.show();
                break;
            case 0:
                ((ApplicationListHolder)this.target).appId = ((ApplicationListHolder)this.target).applications.get((int)this.position).getAppRefNo();
                ((ApplicationListHolder)this.target).districtName = ((ApplicationListHolder)this.target).applications.get((int)this.position).getDistrictName();
                ((ApplicationListHolder)this.target).mandalName = ((ApplicationListHolder)this.target).applications.get((int)this.position).getMandalName();
                ((ApplicationListHolder)this.target).agencyName = ((ApplicationListHolder)this.target).applications.get((int)this.position).getAgencyName();
                Intent intent = new Intent(((ApplicationListHolder)this.target).context, ApplicationListActivity.class);
                // This extra is the holder's own application field, not a value read from the
                // clicked row.
                intent.putExtra("Application", ((ApplicationListHolder)this.target).application);
                intent.putExtra("AppID", ((ApplicationListHolder)this.target).appId);
                intent.putExtra("DistrictName", ((ApplicationListHolder)this.target).districtName);
                intent.putExtra("MandalName", ((ApplicationListHolder)this.target).mandalName);
                intent.putExtra("AgencyName", ((ApplicationListHolder)this.target).agencyName);
                // If ApplicationListActivity is already in the task, activities above it are
                // finished rather than a second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((ApplicationListHolder)this.target).context.startActivity(intent);
                break;
        }
    }
}
