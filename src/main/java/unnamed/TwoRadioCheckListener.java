/*
 * Turns a two-option row's checked radio button into the row's answer: the button's position picks
 * one of the otherDetails entries that share the row's category, and that entry's value and
 * sub-category id go into the row.
 */
package unnamed;

import android.widget.RadioGroup;

import com.ap.sas.schoolactivities.beans.BaselineDetails;
import com.ap.sas.schoolactivities.beans.OtherDetails;

/**
 * Records the checked option of a Radio_Two row: can_radio is the category's first option,
 * cannot_radio its second.
 */
public class TwoRadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final DetailsForm form;
    public final DetailsForm.SpinnerHolder holder;
    public final int position;

    public TwoRadioCheckListener(DetailsForm form, DetailsForm.SpinnerHolder holder, int position) {
        this.form = form;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        BaselineDetails row = form.details.get(position);
        // -1 stays when the id matches neither button, so no entry is picked and the row is set to
        // empty strings.
        int option = -1;
        if (checkedId == holder.canRadio.getId()) {
            option = 0;
        } else if (checkedId == holder.cannotRadio.getId()) {
            option = 1;
        }
        String value = "";
        String subCatId = "";
        int index = 0;
        // index counts only entries of the row's category, in list order; with catIds 05, 06, 06
        // and option 1, the third entry is picked.
        for (OtherDetails other : form.otherDetails) {
            if (other.getCatId().equals(row.getCatId())) {
                if (index == option) {
                    value = other.getValue();
                    subCatId = other.getSubCatId();
                }
                index++;
            }
        }
        row.setValue(value);
        row.setSelectedSubCatId(subCatId);
    }
}
