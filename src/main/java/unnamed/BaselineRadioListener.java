/*
 * Handles a radio group's checked change for one row of a DetailsForm and writes the chosen answer
 * back into that row's details entry. The constructor keeps the form, the row position and a mode.
 * Mode 0 treats the group as a two-choice can/cannot question, and any other mode as a
 * three-choice NA/WA/CA question. Each change rebuilds the form's option list from the
 * otherDetails entries that share the row's category id, then stores the value and sub-category id
 * at the position of the checked button.
 */
package unnamed;

import android.widget.RadioGroup;

import com.ap.sas.schoolactivities.beans.BaselineDetails;
import com.ap.sas.schoolactivities.beans.OtherDetails;
import com.ap.sims.R;

import java.util.ArrayList;

public class BaselineRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final DetailsForm parent;
    public final int index;

    public BaselineRadioListener(DetailsForm adapter, int position, int mode) {
        this.mode = mode;

        switch (this.mode) {
            case 0:
                this.parent = adapter;
                this.index = position;
                return;
            default:
                this.parent = adapter;
                this.index = position;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (this.mode) {
            case 0:
                // The shared list is replaced on every change, so it holds only the options of the
                // row toggled last.
                this.parent.twoRadioOptions = new ArrayList<>();
                ArrayList subCatIds = new ArrayList();
                // Matches keep otherDetails order, so the first matching entry answers can_radio
                // and the second answers cannot_radio. For example, matches (A, s1) and (B, s2)
                // store value B and sub-category s2 when cannot_radio is checked.
                for (int i = 0; i < this.parent.otherDetails.size(); i++) {
                    if (this.parent.otherDetails.get(i).getCatId().equals(this.parent.details.get(this.index).getCatId())) {
                        this.parent.twoRadioOptions.add(this.parent.otherDetails.get(i).getValue());
                        subCatIds.add(this.parent.otherDetails.get(i).getSubCatId());
                    }
                }
                // Both start as empty strings. These are stored when no entry matches the category
                // or the checked id is neither button, which clears any earlier answer.
                String value = "";
                String subCatId = value;
                if (this.parent.twoRadioOptions.size() > 0) {
                    ArrayList<String> options = this.parent.twoRadioOptions;
                    if (options != null) {
                        if (R.id.can_radio == checkedId) {
                            value = options.get(0);
                            subCatId = (String) subCatIds.get(0);
                        } else if (R.id.cannot_radio == checkedId) {
                            value = options.get(1);
                            subCatId = (String) subCatIds.get(1);
                        }
                    }
                }

                this.parent.details.get(this.index).setValue(value);
                this.parent.details.get(this.index).setSelectedSubCatId(subCatId);
                return;

            default:
                // Uses the same matching as mode 0, but positions 0, 1 and 2 map to radio_NA,
                // radio_WA and radio_CA.
                this.parent.threeRadioOptions = new ArrayList<>();
                ArrayList threeSubCatIds = new ArrayList();
                for (int i = 0; i < this.parent.otherDetails.size(); i++) {
                    if (this.parent.otherDetails.get(i).getCatId().equals(this.parent.details.get(this.index).getCatId())) {
                        this.parent.threeRadioOptions.add(this.parent.otherDetails.get(i).getValue());
                        threeSubCatIds.add(this.parent.otherDetails.get(i).getSubCatId());
                    }
                }
                String threeValue = "";
                String threeSubCatId = threeValue;
                if (this.parent.threeRadioOptions.size() > 0) {
                    ArrayList<String> threeOptions = this.parent.threeRadioOptions;
                    if (threeOptions != null) {
                        if (R.id.radio_NA == checkedId) {
                            threeValue = threeOptions.get(0);
                            threeSubCatId = (String) threeSubCatIds.get(0);
                        } else if (R.id.radio_WA == checkedId) {
                            threeValue = threeOptions.get(1);
                            threeSubCatId = (String) threeSubCatIds.get(1);
                        } else if (R.id.radio_CA == checkedId) {
                            threeValue = threeOptions.get(2);
                            threeSubCatId = (String) threeSubCatIds.get(2);
                        }
                    }
                }
                this.parent.details.get(this.index).setValue(threeValue);
                this.parent.details.get(this.index).setSelectedSubCatId(threeSubCatId);
                return;
        }
    }
}
