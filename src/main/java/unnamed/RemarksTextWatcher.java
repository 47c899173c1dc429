package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.ap.sas.schoolactivities.activities.dyeomodules.ApplicationListActivity;

/**
 * Keeps the remarks typed into an EDIT row as that row's Value, which validateFields checks and
 * submitApplication sends.
 */
public class RemarksTextWatcher implements TextWatcher {
    public final ApplicationListActivity.ApplicationAdapter adapter;
    public final int position;

    public RemarksTextWatcher(ApplicationListActivity.ApplicationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        adapter.dataList.get(position).setValue(s.toString());
    }
}
