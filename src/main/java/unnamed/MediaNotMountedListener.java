package unnamed;

import com.ap.sas.schoolactivities.activities.hmmodules.CaptureCulturalCompetitions;

/**
 * Ok of the "Not enough space" dialog shown when external storage is not mounted: only closes the
 * dialog. The activity argument is not kept.
 */
public class MediaNotMountedListener extends DismissListener {

    public MediaNotMountedListener(CaptureCulturalCompetitions activity) {
    }
}
