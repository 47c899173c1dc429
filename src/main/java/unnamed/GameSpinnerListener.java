package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ap.sas.schoolactivities.activities.petmodules.DailyPracticeCaptureActivity;
import com.ap.sas.schoolactivities.beans.GameData;

/**
 * Game spinner of DailyPracticeCaptureActivity. Position 0 is "Select One", so position n is
 * gameDataList entry n-1; its id is the game the practice is recorded for.
 */
public class GameSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final DailyPracticeCaptureActivity activity;

    public GameSpinnerListener(DailyPracticeCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position != 0) {
            activity.gameId = ((GameData) activity.gameDataList.get(position - 1)).getGameId();
        } else {
            activity.gameId = "";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        activity.gameId = "";
    }
}
