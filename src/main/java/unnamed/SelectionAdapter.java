/*
 * Shows a list of rows in a RecyclerView and moves a step-by-step selection forward when a row is
 * tapped. Each row is a small ArrayList holding an id string at index 0 and a display name at
 * index 1. The static SessionData.flag is shared by binding and clicking: binding uses it to
 * choose which part of the row layout is visible, and clicking uses it to decide what to save. On
 * a tap, the holder writes the chosen id and name plus the next flag through the hosting
 * ClassesActivity's preferences editor, then starts TeachingMethodsActivity or ClassesActivity
 * again. A tap on a Periods row opens a dialog on that activity instead of starting a screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.activities.ClassesActivity;
import com.ap.sas.schoolactivities.activities.TeachingMethodsActivity;
import com.ap.sims.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Each entry in items is itself an ArrayList whose element 0 is an id string and element 1 a
 * display name. SessionData.flag decides which part of the row layout shows and what a
 * click stores.
 */
public class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.ViewHolder> {

    /**
     * Created once from the constructor's context and used for every row that onCreateViewHolder
     * inflates.
     */
    public LayoutInflater inflater;
    /**
     * Rows are bound from this list, but onClick reads context.rows at the same position. Both
     * lists must therefore hold the same rows in the same order, or a tap saves a different row
     * than the one shown.
     */
    public ArrayList items;
    /**
     * Only a null check and a cast read this field. A non-null value must be a ClassesActivity,
     * because onClick casts it to that type.
     */
    public ClickListener listener;

   /**
    * Keeps the caller's list reference itself, so changes the caller makes to that list appear in
    * the next binding.
    */
   public SelectionAdapter(Context context, ArrayList items){
       inflater = LayoutInflater.from(context);
       this.items = items;
   }

    /**
     * Has no methods. onClick uses it only as a typed handle to the hosting activity.
     */
    public interface ClickListener{

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // attachToRoot is false because the RecyclerView adds the row itself. parent is still
       // passed so the root's layout params are resolved.
       View view = inflater.inflate(R.layout.rowlayout, parent,false);
        return new ViewHolder(view);
    }

    /**
     * Holders are recycled, so each branch sets the visibility of the cards and layouts it uses.
     * Any view that a branch leaves alone keeps whatever an earlier binding gave it.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
       if (SessionData.flag.equalsIgnoreCase("Dates")){
           // Element 0 is read as a date string and parsed by the Date(String) constructor. The
           // text shown is built from that parsed value, not from element 1.
           Date systemDate = new Date((String) ((ArrayList)items.get(position)).get(0));
           // The pattern gives an abbreviated weekday, a two-digit day, an abbreviated month and a
           // four-digit year, formatted in the device's default locale.
           SimpleDateFormat sdf = new SimpleDateFormat("E, dd MMM yyyy");
           String strsystemDate = sdf.format(systemDate);

           holder.commonLayout.setVisibility(View.VISIBLE);
           holder.nameCard.setVisibility(View.VISIBLE);
           holder.image.setVisibility(View.GONE);
           // The white background is set here and in the final branch, but not in the Classes or
           // Subjects branches.
           holder.rowLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
           holder.subjectsCard.setVisibility(View.GONE);
           holder.nameText.setText(strsystemDate);
       } else if (SessionData.flag.equalsIgnoreCase("Classes")) {
           holder.nameCard.setVisibility(View.GONE);
           holder.image.setVisibility(View.VISIBLE);
           holder.subjectsCard.setVisibility(View.GONE);
           holder.commonLayout.setVisibility(View.VISIBLE);

           // Ids "1" to "10" each choose their own class image. Any other id matches no case, so
           // the image view keeps the drawable from the holder's previous binding.
           switch ((String) ((ArrayList)items.get(position)).get(0)) {

               case "1":
                   holder.image.setImageResource(R.drawable.class1);
                   break;
               case "2":
                   holder.image.setImageResource(R.drawable.class2);
                   break;
               case "3":
                   holder.image.setImageResource(R.drawable.class3);
                   break;
               case "4":
                   holder.image.setImageResource(R.drawable.class4);
                   break;
               case "5":
                   holder.image.setImageResource(R.drawable.class5);
                   break;
               case "6":
                   holder.image.setImageResource(R.drawable.class6);
                   break;
               case "7":
                   holder.image.setImageResource(R.drawable.class7);
                   break;
               case "8":
                   holder.image.setImageResource(R.drawable.class8);
                   break;
               case "9":
                   holder.image.setImageResource(R.drawable.class9);
                   break;
               case "10":
                   holder.image.setImageResource(R.drawable.class10);
                   break;

           }

       } else if (SessionData.flag.equalsIgnoreCase("Subjects")) {
           holder.nameCard.setVisibility(View.GONE);
           holder.image.setVisibility(View.GONE);
           // nameText sits inside commonLayout, which is hidden a few lines below, so in this mode
           // the visible name comes from subjectNameText.
           holder.nameText.setText((CharSequence) ((ArrayList)items.get(position)).get(1));
           holder.subjectsCard.setVisibility(View.VISIBLE);
           holder.commonLayout.setVisibility(View.GONE);

           // Ids "1" to "9" set the icon, the subject name from element 1, and a type label. Some
           // ids share the same icon resource. Any other id leaves the icon and both texts as a
           // recycled holder last had them.
           switch ((String) ((ArrayList) items.get(position)).get(0)) {

               case "1":
                   holder.subjectIcon.setImageResource(2131230975);
                   holder.subjectNameText.setText((CharSequence) ((ArrayList) items.get(position)).get(1));
                   holder.subjectTypeText.setText("Language-2");
                   break;

               case "2":
                   holder.subjectIcon.setImageResource(2131230866);
                   holder.subjectNameText.setText((CharSequence) ((ArrayList) items.get(position)).get(1));
                   holder.subjectTypeText.setText("Language-3");
                   break;
               case "3":
                   holder.subjectIcon.setImageResource(2131230862);
                   holder.subjectNameText.setText((CharSequence) ((ArrayList) items.get(position)).get(1));
                   holder.subjectTypeText.setText("Language-1");
                   break;
               case "4":
                   holder.subjectIcon.setImageResource(2131230932);
                   holder.subjectNameText.setText((CharSequence) ((ArrayList) items.get(position)).get(1));
                   holder.subjectTypeText.setText("Subject-1");
                   break;
               case "5":
                   holder.subjectIcon.setImageResource(2131230967);
                   holder.subjectNameText.setText((CharSequence) ((ArrayList) items.get(position)).get(1));
                   holder.subjectTypeText.setText("Subject-2");
                   break;
               case "6":
                   holder.subjectIcon.setImageResource(2131230970);
                   holder.subjectNameText.setText((CharSequence) ((ArrayList) items.get(position)).get(1));
                   holder.subjectTypeText.setText("Subject-3");
                   break;
               case "7":
                   holder.subjectIcon.setImageResource(2131230962);
                   holder.subjectNameText.setText((CharSequence) ((ArrayList) items.get(position)).get(1));
                   holder.subjectTypeText.setText("Sports");
                   break;
               case "8":
                   holder.subjectIcon.setImageResource(2131230967);
                   holder.subjectNameText.setText((CharSequence) ((ArrayList) items.get(position)).get(1));
                   holder.subjectTypeText.setText("Biology");
                   break;
               case "9":
                   holder.subjectIcon.setImageResource(2131230970);
                   holder.subjectNameText.setText((CharSequence) ((ArrayList) items.get(position)).get(1));
                   holder.subjectTypeText.setText("Social");
                   break;

           }

       } else {
           // Handles every flag not matched above, such as Mediums, Sections, Periods or Lessons.
           // It shows element 1 as plain text on the name card.
           holder.nameCard.setVisibility(View.VISIBLE);
           holder.commonLayout.setVisibility(View.VISIBLE);
           holder.image.setVisibility(View.GONE);
           holder.subjectsCard.setVisibility(View.GONE);
           holder.nameText.setText((CharSequence) ((ArrayList)items.get(position)).get(1));
           holder.rowLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
       }

    }

    @Override
    public int getItemCount() {
       // A null list counts as empty, so the RecyclerView asks for no rows rather than failing on
       // items.size().
       if (items != null && items.size()>0){
           return items.size();
       }else{
           return 0;
       }

    }

    /**
     * This is an inner, non-static class, so onClick can read the adapter's listener field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView nameText, subjectNameText, subjectTypeText;
        public CardView nameCard, subjectsCard;
        public ImageView image, subjectIcon;
        public LinearLayout rowLayout, commonLayout;

        /**
         * Looks up every child view once so that binding does not search the tree for each row.
         * The holder then handles clicks on the whole row.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            nameCard = itemView.findViewById(R.id.name);
            nameText = itemView.findViewById(R.id.nameTv);
            image = itemView.findViewById(R.id.image);
            rowLayout = itemView.findViewById(R.id.rowlayout);
            subjectsCard = itemView.findViewById(R.id.subjects);
            subjectIcon = itemView.findViewById(R.id.subjecticon);
            subjectNameText = itemView.findViewById(R.id.subject_name);
            subjectTypeText = itemView.findViewById(R.id.subject_type);
            commonLayout = itemView.findViewById(R.id.commonview);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
           // With no listener set, taps do nothing: nothing is saved and no screen opens.
           if (listener!=null){
               // This is the row's current position in the adapter, and it is used to index
               // context.rows, not items.
               int pos = getAdapterPosition();
                ClassesActivity context = (ClassesActivity)listener;
               // Periods shows a dialog instead of reopening the classes screen
               boolean openClasses = true;

               // Matching here is exact and case-sensitive, unlike the equalsIgnoreCase checks in
               // onBindViewHolder. A null flag throws NullPointerException in both places.
               // Each case saves the chosen id and name under its own keys and moves flag one
               // level deeper, for example from Classes to Sections.
               switch (SessionData.flag){
                   case "Mediums":
                       context.preferencesEditor.putString("flag", "Classes");
                       context.preferencesEditor.putString("mediumId", (String) ((ArrayList)context.rows.get(pos)).get(0));
                       context.preferencesEditor.putString("mediumName", (String) ((ArrayList)context.rows.get(pos)).get(1));
                       // commit() writes synchronously, so the flag read back at the end of
                       // onClick already reflects this case when the editor belongs to
                       // context.preferences.
                       context.preferencesEditor.commit();
                       break;
                   case "Classes":
                       context.preferencesEditor.putString("flag", "Sections");
                       context.preferencesEditor.putString("classId", (String) ((ArrayList)context.rows.get(pos)).get(0));
                       context.preferencesEditor.putString("className", (String) ((ArrayList)context.rows.get(pos)).get(1));
                       context.preferencesEditor.commit();
                       break;
                   case "Sections":
                       context.preferencesEditor.putString("flag", "Periods");
                       context.preferencesEditor.putString("sectionId", (String) ((ArrayList)context.rows.get(pos)).get(0));
                       context.preferencesEditor.putString("sectionName", (String) ((ArrayList)context.rows.get(pos)).get(1));
                       context.preferencesEditor.commit();
                       break;
                   case "Subjects":
                       context.preferencesEditor.putString("flag", "Lessons");
                       context.preferencesEditor.putString("subjectId", (String) ((ArrayList)context.rows.get(pos)).get(0));
                       context.preferencesEditor.putString("subjectName", (String) ((ArrayList)context.rows.get(pos)).get(1));
                       context.preferencesEditor.commit();
                       break;
                   case "Lessons":
                       context.preferencesEditor.putString("flag", "TeachingMethods");
                       context.preferencesEditor.putString("lessonId", (String) ((ArrayList)context.rows.get(pos)).get(0));
                       context.preferencesEditor.putString("lessonName", (String) ((ArrayList)context.rows.get(pos)).get(1));
                       context.preferencesEditor.commit();
                       break;
                   // The Dates case stores no id or name. It only moves the flag on to
                   // TeachingMethods, and the date itself is not saved here.
                   case "Dates":
                       context.preferencesEditor.putString("flag", "TeachingMethods");
                       context.preferencesEditor.commit();
                       break;
                   case "Periods":
                       // A period row whose id is "-1" opens the time-range picker. Every other
                       // period row opens the conducted-status dialog.
                       if (((String)((ArrayList)context.rows.get(pos)).get(0)).equalsIgnoreCase("-1")){
                           // The activity's content view is passed as the parent only so the
                           // dialog layout's params resolve. It is not attached there, because the
                           // dialog builder takes ownership of the view.
                           ViewGroup viewGroup = context.findViewById(android.R.id.content);
                           View dialogView = LayoutInflater.from(context).inflate(R.layout.custom_time_range_picker, viewGroup, false);
                           AlertDialog.Builder builder = new AlertDialog.Builder(context);
                           // The dialog's views are kept in fields on the activity so that the
                           // listener objects, which receive only the activity, can reach them
                           // later.
                           context.spareLabelG = dialogView.findViewById(R.id.alert_title);
                           context.spareLabelI = dialogView.findViewById(R.id.cancel_btn);
                           context.spareLabelH = dialogView.findViewById(R.id.proceed_btn);
                           context.startTimePicker = dialogView.findViewById(R.id.start_time_picker);
                           context.endTimePicker = dialogView.findViewById(R.id.end_time_picker);
                           builder.setView(dialogView);
                           context.auxiliaryGroupOne = builder.create();
                           // This picker dialog can be dismissed with back or an outside touch,
                           // unlike the status dialog below.
                           context.auxiliaryGroupOne.setCancelable(true);

                           /***********************CUSTOM TIME RANGE PICKER*****************************/
                           context.startTimePicker.setIs24HourView(false);
                           // setHour and setMinute exist from API 23 (Marshmallow). Older devices
                           // use setCurrentHour and setCurrentMinute for the same effect.
                           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                               context.startTimePicker.setHour(new Date().getHours());
                               context.startTimePicker.setMinute(new Date().getMinutes());
                           } else {
                               context.startTimePicker.setCurrentHour(new Date().getHours());
                               context.startTimePicker.setCurrentMinute(new Date().getMinutes());
                           }
                           // This is the starting text for the start time, formatted as 12-hour
                           // hh:mm with an AM/PM marker to match the picker's non-24-hour view.
                           // The two pickers and their texts therefore start at the same current
                           // time.
                           context.placeholderText = new SimpleDateFormat("hh:mm aa").format(new Date());
                           context.endTimePicker.setIs24HourView(false);
                           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                               context.endTimePicker.setHour(new Date().getHours());
                               context.endTimePicker.setMinute(new Date().getMinutes());
                           } else {
                               context.endTimePicker.setCurrentHour(new Date().getHours());
                               context.endTimePicker.setCurrentMinute(new Date().getMinutes());
                           }
                           context.placeholderTextTwo = new SimpleDateFormat("hh:mm aa").format(new Date());


                           // Each listener is given the activity so it can update the fields and
                           // pickers stored on it above.
                           context.startTimePicker.setOnTimeChangedListener(new StartTimeChangedListener(context));
                           context.endTimePicker.setOnTimeChangedListener(new EndTimeChangedListener(context));
                           context.spareLabelI.setOnClickListener(new ClassesTimeClickListener(context));
                           // The dialog is shown only after every listener is attached, so no
                           // button can be pressed before it has a handler.
                           context.spareLabelH.setOnClickListener(new ClassesTimeProceedListener(context));
                           context.auxiliaryGroupOne.show();
                       }else{
                           ViewGroup viewGroup = context.findViewById(android.R.id.content);
                           View dialogView = LayoutInflater.from(context).inflate(R.layout.custom_period_conducted_status_alert, viewGroup, false);
                           AlertDialog.Builder builder = new AlertDialog.Builder(context);
                           context.spareLabelJ = dialogView.findViewById(R.id.period_alert_title);
                           context.spareLayoutQ = dialogView.findViewById(R.id.remarks_layout);
                           context.spareLayoutR = dialogView.findViewById(R.id.status_layout);
                           context.spareLabelK = dialogView.findViewById(R.id.conducted_tv);
                           context.spareLabelL = dialogView.findViewById(R.id.not_conducted_tv);
                           context.inputEditText = dialogView.findViewById(R.id.remarks_et);
                           context.spareLabelM = dialogView.findViewById(R.id.submit_btn);
                           context.spareLabelN = dialogView.findViewById(R.id.back_btn);
                           context.spareLabelO = dialogView.findViewById(R.id.cancel_btn_period);
                           // The dialog opens with the status choice visible and the remarks area
                           // hidden.
                           context.spareLayoutR.setVisibility(View.VISIBLE);
                           context.spareLayoutQ.setVisibility(View.GONE);
                           builder.setView(dialogView);
                           context.auxiliaryGroupTwo = builder.create();
                           // The dialog cannot be closed with back or an outside touch, so it
                           // closes only through code, such as its button listeners.
                           context.auxiliaryGroupTwo.setCancelable(false);
                           // Uses element 1 of the tapped row as the period's name in the title.
                           context.spareLabelJ.setText("Select Period-"+ ((String)((ArrayList)context.rows.get(pos)).get(1)) +" Status");
                           // These listeners receive pos, so they act on the tapped row in
                           // context.rows.
                           context.spareLabelK.setOnClickListener(new ConductedClickListener(context, pos));
                           context.spareLabelL.setOnClickListener(new NotConductedClickListener(context, pos));
                           context.spareLabelN.setOnClickListener(new BackClickListener(context, pos));
                           context.spareLabelM.setOnClickListener(new SubmitClickListener(context, pos));
                           context.spareLabelO.setOnClickListener(new CancelPeriodClickListener(context));
                           context.auxiliaryGroupTwo.show();
                       }
                       // Opening a Periods dialog never relaunches ClassesActivity. The only
                       // screen that can still open is TeachingMethodsActivity, if the stored flag
                       // already reads TeachingMethods.
                       openClasses = false;
                       break;
                   default:
                       break;
               }
               // The stored preference is checked here rather than SessionData.flag. For example,
               // tapping a Lessons or Dates row stores TeachingMethods and opens
               // TeachingMethodsActivity. Tapping a Classes row stores Sections, and
               // ClassesActivity starts again. The default case changes nothing, so
               // ClassesActivity simply starts again.
               if (context.preferences.getString("flag", "").equalsIgnoreCase("TeachingMethods")){
                   Intent newIntent = new Intent(context, TeachingMethodsActivity.class);
                   context.startActivity(newIntent);
               }else if (openClasses){
                   Intent newIntent = new Intent(context, ClassesActivity.class);
                   context.startActivity(newIntent);
               }
            }

        }
    }
}
