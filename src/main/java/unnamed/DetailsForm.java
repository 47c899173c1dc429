/*
 * Shows a baseline assessment form as a list with one row per BaselineDetails entry. Options for
 * dropdowns and radio groups come from the OtherDetails entries that share a row's category id.
 * Binding picks the widget group from the input type, restores the stored value into it, and then
 * attaches fresh listeners (SubCategoryListener, TextChangeWatcher, BaselineRadioListener) that
 * carry the row position. Rows with category ids 15 and 16 recompute their own visible and
 * mandatory flags from other rows' selections, but only when bound, for example after refresh or
 * refreshAll.
 */
package unnamed;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.activities.BaselineAssessmentActivity;
import com.ap.sas.schoolactivities.beans.BaselineDetails;
import com.ap.sas.schoolactivities.beans.OtherDetails;
import com.ap.sas.schoolactivities.room.SIMSDB;
import com.ap.sims.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per BaselineDetails entry. Every row inflates the same layout holding all widget groups,
 * and the entry's input type decides which single group is shown. Hidden entries still take a
 * slot, with every group set to GONE.
 */
public class DetailsForm extends RecyclerView.Adapter {
    /**
     * Holds the list given to the constructor; the empty initial lists are replaced there.
     */
    public List<BaselineDetails> details = new ArrayList();
    /**
     * Option values; a row's options are the entries whose category id equals the row's, in list
     * order.
     */
    public List<OtherDetails> otherDetails = new ArrayList();
    public InputFilter specialCharFilter;
    public BaselineAssessmentActivity activity;
    /**
     * Written during binds, each holding only the value of the last dropdown row of its kind that
     * was bound.
     */
    public String dropdownValue, boldDropdownValue;
    /**
     * Rebuilt on each bind of a plain dropdown row, so it holds only that row's options. The bold
     * and radio option lists follow the same rule for their own input types.
     */
    public ArrayList dropdownOptions = new ArrayList();
    public ArrayList boldDropdownOptions = new ArrayList();
    public ArrayList extraOptions = new ArrayList();
    public ArrayList twoRadioOptions =new ArrayList();
    public ArrayList threeRadioOptions=new ArrayList();
    /**
     * Passed in by the activity and only read back through getCatalogKey.
     */
    public String catalogKey;
    public String textValue;
    public String specialChars;
    /**
     * Both start as "" and are read and written here only through the static accessors.
     */
    public String queryValue,queryLabel;

    /**
     * One holder type serves every row. It finds all widget groups of the shared layout once, and
     * each bind decides which group is visible.
     */
    public static class SpinnerHolder extends RecyclerView.ViewHolder {
        public Spinner spinner,boldSpinner;
        public RadioButton radioNa,radioWa,radioCa,canRadio,cannotRadio;
        public RadioGroup twoRadioGroup,threeRadioGroup;
        public TextView headerText,headerText1, questionLabel,radioLabel,editTextLabel,spinnerLabel,boldSpinnerLabel;
        public EditText editText;
        public LinearLayout boldHeaderLayout,headerLayout,spinnerLayout,twoRadioLayout,threeRadioLayout,textBoxLayout,spinnerHeadingLayout;

        public SpinnerHolder(View view) {
            super(view);
            boldSpinner=view.findViewById(R.id.baseline_spinner_bold);
            spinner = view.findViewById(R.id.baseline_spinner);
            radioNa = view.findViewById(R.id.radio_NA);
            radioWa = view.findViewById(R.id.radio_WA);
            radioCa = view.findViewById(R.id.radio_CA);
            canRadio=view.findViewById(R.id.can_radio);
            cannotRadio=view.findViewById(R.id.cannot_radio);
            twoRadioGroup=view.findViewById(R.id.baseline_radioGroup_two);
            threeRadioGroup= view.findViewById(R.id.questions_radioGroup_three);
            editText = view.findViewById(R.id.edit_text_view);
            headerText = view.findViewById(R.id.tv_text_header);
            headerText1 = view.findViewById(R.id.tv_text_header1);
            radioLabel = view.findViewById(R.id.tv_radio);
            questionLabel = view.findViewById(R.id.tv_questionNames);
            spinnerLabel=view.findViewById(R.id.tv_spinner);
            editTextLabel=view.findViewById(R.id.tv_edit_text);
            boldSpinnerLabel=view.findViewById(R.id.tv_spinner_bold);
            boldHeaderLayout=view.findViewById(R.id.textBold_header_layout);
            headerLayout = view.findViewById(R.id.text_header_layout);
            textBoxLayout = view.findViewById(R.id.text_box_layout);
            twoRadioLayout = view.findViewById(R.id.two_radio_layout);
            threeRadioLayout = view.findViewById(R.id.three_radio_layout);
            spinnerLayout=view.findViewById(R.id.spinner_layout);
            spinnerHeadingLayout=view.findViewById(R.id.spinner_layout_heading);
        }

        public static Spinner getSpinner(SpinnerHolder holder) {
            return holder.spinner;
        }
    }

    /**
     * The lists are stored as given, not copied, so flags and values the adapter writes into
     * BaselineDetails entries are seen by the caller.
     */
    public DetailsForm(List details, List otherDetails, BaselineAssessmentActivity activity, SIMSDB db,String catalogKey) {
        new ArrayList();
        // Assigned before specialCharFilter is built from this form.
        this.specialChars = "~#^|$%&*!@()/_'\\\\'\"\"+=\u00d7\u00f7;:<>?`{}[]\u20ac\u00a3\u00a5\u20a9";
        this.specialCharFilter = new CharacterFilter(this);
        this.textValue = "";
        this.queryValue="";
        this.queryLabel="";
        this.details = details;
        this.otherDetails = otherDetails;
        this.activity = activity;
        this.catalogKey=catalogKey;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever the viewType.
        View v = ViewInflater.inflate(parent, R.layout.baseline_assessment_list, parent, false);
        return new SpinnerHolder(v);
    }

    @Override
    public int getItemCount() {
        // Counts hidden entries too, so positions always match indices in details.
        return details.size();
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only SpinnerHolder instances.
        final SpinnerHolder holder1 = (SpinnerHolder) holder;
        // The watcher from this holder's previous bind was built for the old position and is kept
        // in the tag. It is removed first; otherwise it would stay attached and also react to the
        // text set below for the new row.
        Object oldWatcher = holder1.editText.getTag(R.id.edit_text_view);
        if (oldWatcher instanceof TextWatcher) {
            holder1.editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Keeps a position outside details from being read. The listeners below are still attached
        // for it.
        if (position < details.size()) {
            // Input types are compared case-insensitively with fixed strings. A type that matches
            // no branch leaves every group's visibility as the previous bind set it.
            if (((BaselineDetails) details.get(position)).getInputType().equalsIgnoreCase("TEXT_H")) {
                // Visibility depends on the selections made for categories 01, 04 and 05
                if(((BaselineDetails) details.get(position)).getCatId().equalsIgnoreCase("15")) {
                    // Categories absent from details leave these as "", which the checks below
                    // treat as unset.
                    String medium="",subject="",nativeLang="";
                    // Scans every row on each bind. If a category id occurs more than once, the
                    // last occurrence wins.
                    for(int i=0;i<details.size();i++) {
                        if (((BaselineDetails) details.get(i)).getCatId().equalsIgnoreCase("01")) {
                            medium=((BaselineDetails) details.get(i)).getSelectedSubCatId();
                        }
                        else if (((BaselineDetails) details.get(i)).getCatId().equalsIgnoreCase("05")) {
                            subject=((BaselineDetails) details.get(i)).getSelectedSubCatId();
                        }
                        else if (((BaselineDetails) details.get(i)).getCatId().equalsIgnoreCase("04")) {
                            nativeLang=((BaselineDetails) details.get(i)).getSelectedSubCatId();
                        }
                    }
                    // Hiding also clears the selection and value, so a hidden row keeps no answer
                    // and starts empty if it is shown again. Example: medium 01001 with native
                    // language 04004 shows the row, while 01002 hides and clears it.
                    if (medium.equalsIgnoreCase("01001")) {
                        // Within medium 01001 the row shows when native language is 04004, 04005
                        // or unset, or when subject is 05004, 05005 or unset. For example, native
                        // language 04001 with subject 05001 hides and clears it. A medium other
                        // than 01001, 01002 or "" leaves the flags untouched.
                        if (nativeLang.equalsIgnoreCase("04004") || nativeLang.equalsIgnoreCase("04005") || nativeLang.equalsIgnoreCase("") || subject.equalsIgnoreCase("05004")|| subject.equalsIgnoreCase("05005") || subject.equalsIgnoreCase("")) {
                            ((BaselineDetails) details.get(position)).setIsVisible("Y");
                            ((BaselineDetails) details.get(position)).setIsMandatory("Y");
                        }
                        else{
                            ((BaselineDetails) details.get(position)).setIsVisible("N");
                            ((BaselineDetails) details.get(position)).setIsMandatory("N");
                            ((BaselineDetails) details.get(position)).setSelectedSubCatId("");
                            ((BaselineDetails) details.get(position)).setValue("");
                        }
                    }
                    else if((medium.equalsIgnoreCase("01002")|| medium.equalsIgnoreCase(""))){
                        ((BaselineDetails) details.get(position)).setIsVisible("N");
                        ((BaselineDetails) details.get(position)).setIsMandatory("N");
                        ((BaselineDetails) details.get(position)).setSelectedSubCatId("");
                        ((BaselineDetails) details.get(position)).setValue("");
                    }
                }
                // Each branch sets the visibility of every layout because holders are reused
                // across input types. A layout left unset would keep showing the group from the
                // row bound there before.
                if (((BaselineDetails) details.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                    // For a visible TEXT_H row only the bold header group is shown.
                    holder1.boldHeaderLayout.setVisibility(View.VISIBLE);
                    holder1.boldHeaderLayout.setFocusable(false);
                } else {
                    holder1.boldHeaderLayout.setVisibility(View.GONE);
                }
                holder1.headerLayout.setVisibility(View.GONE);
                holder1.spinnerLayout.setVisibility(View.GONE);
                holder1.twoRadioLayout.setVisibility(View.GONE);
                holder1.threeRadioLayout.setVisibility(View.GONE);
                holder1.spinnerHeadingLayout.setVisibility(View.GONE);
                holder1.textBoxLayout.setVisibility(View.GONE);
                // The label is set even when the row is hidden, so showing it later needs only a
                // visibility change.
                holder1.headerText.setText(((BaselineDetails) details.get(position)).getCatName());
            }
            else if (((BaselineDetails) details.get(position)).getInputType().equalsIgnoreCase("TEXT BOX")) {
                // Only the text box group can be visible for this type; the six other groups are
                // hidden.
                holder1.headerLayout.setVisibility(View.GONE);
                holder1.spinnerLayout.setVisibility(View.GONE);
                holder1.twoRadioLayout.setVisibility(View.GONE);
                holder1.threeRadioLayout.setVisibility(View.GONE);
                holder1.spinnerHeadingLayout.setVisibility(View.GONE);
                if (((BaselineDetails) details.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                    // Follows the isVisible flag, which only rows 15 and 16 rewrite during binds.
                    holder1.textBoxLayout.setVisibility(View.VISIBLE);
                    holder1.textBoxLayout.setFocusable(false);
                } else {
                    holder1.textBoxLayout.setVisibility(View.GONE);
                }
                holder1.boldHeaderLayout.setVisibility(View.GONE);
                // getMaximumLength must be a numeric string; otherwise Integer.valueOf throws
                // while binding.
                holder1.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.valueOf(((BaselineDetails)
                        details.get(position)).getMaximumLength()))});
                // setFilters replaces the whole filter array. Text fields end up with
                // specialCharFilter and the length limit, and number fields with only the length limit.
                if (((BaselineDetails) details.get(position)).getInputAllowedValues().equalsIgnoreCase("InputType.TYPE_CLASS_TEXT")) {
                    // Any other allowed-values string sets no input type and leaves only the
                    // length filter, so the input type stays whatever this holder had before.
                    holder1.editText.setInputType(InputType.TYPE_CLASS_TEXT);
                    holder1.editText.setFilters(new InputFilter[]{specialCharFilter, new InputFilter.LengthFilter(Integer.valueOf(((BaselineDetails)
                            details.get(position)).getMaximumLength()))});
                }
                else if(((BaselineDetails) details.get(position)).getInputAllowedValues().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER")){
                    holder1.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                holder1.editTextLabel.setText(((BaselineDetails) details.get(position)).getCatName());
                // The new watcher is added only near the end of this method, so setting the stored
                // value here reaches neither the old watcher nor the new one.
                holder1.editText.setText(((BaselineDetails) details.get(position)).getValue());
                // Puts the cursor at the trimmed length, which is never past the end. Example: "ab
                // " puts it at 2.
                holder1.editText.setSelection(holder1.editText.getText().toString().trim().length());
            }
            else if (((BaselineDetails) details.get(position)).getInputType().equalsIgnoreCase("Dropdown_H")) {
                // Visibility depends on the selections made for categories 01 and 04
                if(((BaselineDetails) details.get(position)).getCatId().equalsIgnoreCase("16")){
                    // Unlike category 15, only medium and native language decide here; the subject
                    // value is not kept.
                    String medium="",nativeLang="";
                    for(int i=0;i<details.size();i++) {
                        if (((BaselineDetails) details.get(i)).getCatId().equalsIgnoreCase("01")) {
                            medium=((BaselineDetails) details.get(i)).getSelectedSubCatId();
                        }
                        else if (((BaselineDetails) details.get(i)).getCatId().equalsIgnoreCase("05")) {
                            ((BaselineDetails) details.get(i)).getSelectedSubCatId();
                        }
                        else if (((BaselineDetails) details.get(i)).getCatId().equalsIgnoreCase("04")) {
                            nativeLang=((BaselineDetails) details.get(i)).getSelectedSubCatId();
                        }
                    }
                    // For example, medium 01001 with native language 04005 shows the row and marks
                    // it mandatory. Medium 01001 with any other non-empty native language hides
                    // and clears it, and medium 01002 always hides it.
                    if (medium.equalsIgnoreCase("01001")) {
                        if (nativeLang.equalsIgnoreCase("04004") || nativeLang.equalsIgnoreCase("04005") || nativeLang.equalsIgnoreCase("") ) {
                            ((BaselineDetails) details.get(position)).setIsVisible("Y");
                            ((BaselineDetails) details.get(position)).setIsMandatory("Y");
                        }
                        else{
                            ((BaselineDetails) details.get(position)).setIsVisible("N");
                            ((BaselineDetails) details.get(position)).setIsMandatory("N");
                            ((BaselineDetails) details.get(position)).setSelectedSubCatId("");
                            ((BaselineDetails) details.get(position)).setValue("");
                        }
                    }
                    else if((medium.equalsIgnoreCase("01002")|| medium.equalsIgnoreCase(""))){
                        ((BaselineDetails) details.get(position)).setIsVisible("N");
                        ((BaselineDetails) details.get(position)).setIsMandatory("N");
                        ((BaselineDetails) details.get(position)).setSelectedSubCatId("");
                        ((BaselineDetails) details.get(position)).setValue("");
                    }
                }
                // Of the seven groups, only the spinner heading group can be shown for this type.
                holder1.boldHeaderLayout.setVisibility(View.GONE);
                holder1.headerLayout.setVisibility(View.GONE);
                holder1.spinnerLayout.setVisibility(View.GONE);
                holder1.twoRadioLayout.setVisibility(View.GONE);
                holder1.threeRadioLayout.setVisibility(View.GONE);
                holder1.textBoxLayout.setVisibility(View.GONE);
                if (((BaselineDetails) details.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                    holder1.spinnerHeadingLayout.setVisibility(View.VISIBLE);
                    holder1.spinnerHeadingLayout.setFocusable(false);
                } else {
                    holder1.spinnerHeadingLayout.setVisibility(View.GONE);
                }
                // The label is set even for hidden rows, as in the other branches.
                holder1.boldSpinnerLabel.setText(((BaselineDetails) details.get(position)).getCatName());
                // Rebuilt on every bind. "Select" is always index 0, then the values of
                // OtherDetails with this category id in list order. Spinner index j therefore maps
                // to the (j-1)th matching option.
                boldDropdownOptions = new ArrayList();
                boldDropdownOptions.add("Select");
                for (int i = 0; i < otherDetails.size(); i++) {
                    if (((OtherDetails) otherDetails.get(i)).getCatId().equals(((BaselineDetails) details.get(position)).getCatId())) {
                        boldDropdownOptions.add(((OtherDetails) otherDetails.get(i)).getValue());
                    }
                }
                // A new adapter is made on each bind. Setting it starts the spinner at index 0, so
                // a value that matches no option shows "Select".
                ArrayAdapter spinnerBoldAdapter = new ArrayAdapter(activity, android.R.layout.simple_dropdown_item_1line, boldDropdownOptions);
                holder1.boldSpinner.setAdapter(spinnerBoldAdapter);
                // Shared field, overwritten by whichever dropdown row was bound last.
                this.boldDropdownValue = ((BaselineDetails) details.get(position)).getValue();
                if (boldDropdownOptions != null && boldDropdownOptions.size() > 0) {
                    for (int j = 0; j < boldDropdownOptions.size(); j++) {
                        // The first case-insensitive match wins. With no match, no selection is
                        // set here.
                        if (this.boldDropdownValue.equalsIgnoreCase((String) boldDropdownOptions.get(j))) {
                            holder1.boldSpinner.setSelection(j);
                            break;
                        }
                    }
                }
            }
            else if (((BaselineDetails) details.get(position)).getInputType().equalsIgnoreCase("TEXT")) {
                // A TEXT row shows only the plain header, with its category name in headerText1.
                if (((BaselineDetails) details.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                    holder1.headerLayout.setVisibility(View.VISIBLE);
                    holder1.headerLayout.setFocusable(false);
                } else {
                    holder1.headerLayout.setVisibility(View.GONE);
                }
                holder1.boldHeaderLayout.setVisibility(View.GONE);
                holder1.spinnerLayout.setVisibility(View.GONE);
                holder1.twoRadioLayout.setVisibility(View.GONE);
                holder1.threeRadioLayout.setVisibility(View.GONE);
                holder1.spinnerHeadingLayout.setVisibility(View.GONE);
                holder1.textBoxLayout.setVisibility(View.GONE);
                holder1.headerText1.setText(((BaselineDetails) details.get(position)).getCatName());
            }
            else if (((BaselineDetails) details.get(position)).getInputType().equalsIgnoreCase("Dropdown")) {
                // Only the plain spinner group can be shown for a Dropdown row.
                if (((BaselineDetails) details.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                    holder1.spinnerLayout.setVisibility(View.VISIBLE);
                    holder1.spinnerLayout.setFocusable(false);
                } else {
                    holder1.spinnerLayout.setVisibility(View.GONE);
                }
                holder1.headerLayout.setVisibility(View.GONE);
                holder1.boldHeaderLayout.setVisibility(View.GONE);
                holder1.twoRadioLayout.setVisibility(View.GONE);
                holder1.threeRadioLayout.setVisibility(View.GONE);
                holder1.spinnerHeadingLayout.setVisibility(View.GONE);
                holder1.textBoxLayout.setVisibility(View.GONE);
                holder1.spinnerLabel.setText(((BaselineDetails) details.get(position)).getCatName());
                // The same layout as the bold dropdown: "Select" at 0, then this category's
                // options in list order.
                this.dropdownOptions = new ArrayList();
                this.dropdownOptions.add("Select");
                for (int i = 0; i < otherDetails.size(); i++){
                    if (((OtherDetails) otherDetails.get(i)).getCatId().equals(((BaselineDetails) details.get(position)).getCatId())) {
                        dropdownOptions.add(((OtherDetails) otherDetails.get(i)).getValue());
                    }
                }
                // As with the bold dropdown, a fresh adapter is used and index 0 stays shown when
                // the stored value matches no option.
                ArrayAdapter spinnerAdapter = new ArrayAdapter(activity, android.R.layout.simple_dropdown_item_1line, dropdownOptions);
                holder1.spinner.setAdapter(spinnerAdapter);
                // Shared field, like boldDropdownValue, holding the value of the last plain
                // dropdown row bound.
                this.dropdownValue = ((BaselineDetails) details.get(position)).getValue();
                if (dropdownOptions != null && dropdownOptions.size() > 0) {
                    for (int j = 0; j < dropdownOptions.size(); j++) {
                        if (this.dropdownValue.equalsIgnoreCase((String) dropdownOptions.get(j))) {
                            holder1.spinner.setSelection(j);
                            break;
                        }
                    }
                }
            }
            else if (((BaselineDetails) details.get(position)).getInputType().equalsIgnoreCase("Radio_Two")) {
                // Clears any check left on a reused holder before this row's stored value is
                // applied.
                holder1.twoRadioGroup.clearCheck();
                if (((BaselineDetails) details.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                    holder1.twoRadioLayout.setVisibility(View.VISIBLE);
                    holder1.twoRadioLayout.setFocusable(false);
                } else {
                    holder1.twoRadioLayout.setVisibility(View.GONE);
                }
                holder1.boldHeaderLayout.setVisibility(View.GONE);
                holder1.headerLayout.setVisibility(View.GONE);
                holder1.spinnerLayout.setVisibility(View.GONE);
                holder1.threeRadioLayout.setVisibility(View.GONE);
                holder1.spinnerHeadingLayout.setVisibility(View.GONE);
                holder1.textBoxLayout.setVisibility(View.GONE);
                holder1.radioLabel.setText(((BaselineDetails) details.get(position)).getCatName());
                this.twoRadioOptions = new ArrayList();
                for (int i = 0; i < otherDetails.size(); i++) {
                    if (((OtherDetails) otherDetails.get(i)).getCatId().equals(((BaselineDetails) details.get(position)).getCatId())) {
                        twoRadioOptions.add(((OtherDetails) otherDetails.get(i)).getValue());
                    }
                }
                // Any option present means at least two are required. A single option throws on
                // get(1). Option 0 labels canRadio and option 1 labels cannotRadio.
                if (twoRadioOptions.size() > 0) {
                    holder1.canRadio.setText((String) twoRadioOptions.get(0));
                    holder1.cannotRadio.setText((String) twoRadioOptions.get(1));
                }
                // The stored value is compared with option texts, not button ids, so the checked
                // button is whichever one carries the matching text.
                String twoRValue = ((BaselineDetails) details.get(position)).getValue();
                if (twoRadioOptions != null && twoRadioOptions.size() > 0) {
                    // Matches are case-insensitive. A null or unmatched value leaves both buttons
                    // unchecked.
                    if (twoRValue != null && twoRValue.equalsIgnoreCase((String)twoRadioOptions.get(0))) {
                        holder1.canRadio.setChecked(true);
                    }
                    else if (twoRValue != null && twoRValue.equalsIgnoreCase((String)twoRadioOptions.get(1))) {
                        holder1.cannotRadio.setChecked(true);
                    }
                }
                holder1.twoRadioGroup.setOnCheckedChangeListener(new TwoRadioCheckListener(this,holder1,position));
            }
            else if (((BaselineDetails) details.get(position)).getInputType().equalsIgnoreCase("Radio_Three")) {
                // Clears any check left on a reused holder before this row's stored value is
                // applied.
                holder1.threeRadioGroup.clearCheck();
                if (((BaselineDetails) details.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                    holder1.threeRadioLayout.setVisibility(View.VISIBLE);
                    holder1.threeRadioLayout.setFocusable(false);
                } else {
                    holder1.threeRadioLayout.setVisibility(View.GONE);
                }
                holder1.boldHeaderLayout.setVisibility(View.GONE);
                holder1.headerLayout.setVisibility(View.GONE);
                holder1.spinnerLayout.setVisibility(View.GONE);
                holder1.twoRadioLayout.setVisibility(View.GONE);
                holder1.spinnerHeadingLayout.setVisibility(View.GONE);
                holder1.textBoxLayout.setVisibility(View.GONE);
                holder1.questionLabel.setText(((BaselineDetails) details.get(position)).getCatName());
                // Rebuilt on each bind like the other option lists; option order decides which
                // button gets which text.
                this.threeRadioOptions = new ArrayList();
                for (int i = 0; i < otherDetails.size(); i++) {
                    if (((OtherDetails) otherDetails.get(i)).getCatId().equals(((BaselineDetails) details.get(position)).getCatId())) {
                        this.threeRadioOptions.add(((OtherDetails) otherDetails.get(i)).getValue());
                    }
                }
                // Any option present means at least three are required. Options 0, 1 and 2 label
                // radioNa, radioWa and radioCa in that order.
                if (this.threeRadioOptions.size() > 0) {
                    holder1.radioNa.setText((String) this.threeRadioOptions.get(0));
                    holder1.radioWa.setText((String) this.threeRadioOptions.get(1));
                    holder1.radioCa.setText((String) this.threeRadioOptions.get(2));
                }
                String threeRValue = ((BaselineDetails) details.get(position)).getValue();
                if (threeRadioOptions != null && threeRadioOptions.size() > 0) {
                    // The first matching option decides the checked button. A null or unmatched
                    // value leaves all three unchecked after clearCheck.
                    if (threeRValue != null && threeRValue.equalsIgnoreCase((String) threeRadioOptions.get(0))) {
                        holder1.radioNa.setChecked(true);
                    }
                    else if (threeRValue != null && threeRValue.equalsIgnoreCase((String) threeRadioOptions.get(1))) {
                        holder1.radioWa.setChecked(true);
                    }
                    else if (threeRValue != null && threeRValue.equalsIgnoreCase((String) threeRadioOptions.get(2))) {
                        holder1.radioCa.setChecked(true);
                    }
                }
            }
        }
        // The last argument tells SubCategoryListener which spinner it serves: 0 for the plain
        // spinner, 1 for the bold one.
        holder1.spinner.setOnItemSelectedListener(new SubCategoryListener(this,position,holder1,0));
        // A fresh watcher per bind carries this position and holder. It is stored under the edit
        // text's id, so the next bind of this holder can find and remove it.
        TextChangeWatcher watcher = new TextChangeWatcher(this,position,holder1);
        holder1.editText.addTextChangedListener(watcher);
        // Keyed by the view's own id, so this tag does not collide with a value set through plain
        // setTag.
        holder1.editText.setTag(R.id.edit_text_view, watcher);
        // Like the plain spinner, the bold spinner gets a new listener on each bind, so a recycled
        // holder reports selections for its current position.
        holder1.boldSpinner.setOnItemSelectedListener(new SubCategoryListener(this,position,holder1,1));
        // The last argument tells BaselineRadioListener which group it serves: 0 for the
        // two-option group, 1 for the three-option group. A RadioGroup keeps one listener, so each
        // call replaces the previous one.
        holder1.twoRadioGroup.setOnCheckedChangeListener(new BaselineRadioListener(this, position, 0));
        holder1.threeRadioGroup.setOnCheckedChangeListener(new BaselineRadioListener(this, position, 1));
    }

    /**
     * The form itself, for listeners that refresh it through refreshAll.
     */
    public final DetailsForm adapter = this;

    /**
     * Rebinds every row, so rows whose flags or values changed show their new state.
     */
    public void refresh() {
        // Both refresh and refreshAll call notifyDataSetChanged, and the rebind this causes also
        // reruns the category 15 and 16 visibility checks.
        notifyDataSetChanged();
    }

    public void refreshAll() {
        notifyDataSetChanged();
    }

    /**
     * These static accessors hand listeners the form's live lists and fields, not copies.
     */
    public static List getDetails(DetailsForm form) {
        return form.details;
    }

    public static List getOtherDetails(DetailsForm form) {
        return form.otherDetails;
    }

    /**
     * Returns the options of the plain dropdown row bound last, not necessarily those of the row a
     * listener serves.
     */
    public static ArrayList getDropdownOptions(DetailsForm form) {
        return form.dropdownOptions;
    }

    /**
     * Replaces the shared list; the next bind of a plain dropdown row builds a new one in any
     * case.
     */
    public static void setDropdownOptions(DetailsForm form, ArrayList options) {
        form.dropdownOptions = options;
    }

    public static String getCatalogKey(DetailsForm form) {
        return form.catalogKey;
    }

    public static String getQueryValue(DetailsForm form) {
        return form.queryValue;
    }

    /**
     * Stores the value as given, with no check.
     */
    public static void setQueryValue(DetailsForm form, String value) {
        form.queryValue = value;
    }

    public static String getQueryLabel(DetailsForm form) {
        return form.queryLabel;
    }

    public static void setQueryLabel(DetailsForm form, String label) {
        form.queryLabel = label;
    }

}
