package unnamed;

import android.view.View;

/**
 * The close button of the lesson plan images dialog that AdapterClickListener opens.
 */
public class DialogCancelListener implements View.OnClickListener {
    public final AdapterClickListener owner;

    public DialogCancelListener(AdapterClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ((ImageDialogHolder) owner.target).dialog.dismiss();
    }
}
