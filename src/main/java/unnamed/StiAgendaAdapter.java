package unnamed;

import com.ap.sas.schoolactivities.activities.hmmodules.StudentTeacherInteractionActivity;

import java.util.ArrayList;

/**
 * The student teacher interaction questions: the same Yes/No rows as the meeting agenda
 * ([question, choice], choice "Y", "N" or "" while unanswered).
 */
public class StiAgendaAdapter extends CtVsPcmAdapter {

    public StiAgendaAdapter(StudentTeacherInteractionActivity activity, ArrayList<ArrayList<String>> agendaRows) {
        super(activity, agendaRows);
    }
}
