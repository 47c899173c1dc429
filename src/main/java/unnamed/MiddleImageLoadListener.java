package unnamed;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides the middle image's progress view of the lesson plan images dialog when its load ends,
 * success or failure. Returning false lets Glide show the image or the error drawable.
 */
public class MiddleImageLoadListener implements RequestListener {
    public final AdapterClickListener owner;

    public MiddleImageLoadListener(AdapterClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        ((ImageDialogHolder) owner.target).progressBar2.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        ((ImageDialogHolder) owner.target).progressBar2.setVisibility(View.GONE);
        return false;
    }
}
