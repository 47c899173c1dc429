/*
 * Glide request listener that hides a progress bar on the owner's target, cast to
 * ImageDialogHolder, once a load ends in failure or success. Mode 0 picks progressBar1, and every
 * other mode picks progressBar3.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ProgressHideListener implements RequestListener {
    public final int mode;
    public final AdapterClickListener owner;

    public ProgressHideListener(AdapterClickListener adapterClickListener, int mode) {
        this.mode = mode;
        // Both branches store the same owner, so mode only picks the view: 0 hides progressBar1,
        // any other value progressBar3.
        if (mode != 1) {
            this.owner = adapterClickListener;
        } else {
            this.owner = adapterClickListener;
        }
    }

    /**
     * Used by onResourceReady; onLoadFailed repeats the same switch inline. It returns false, like
     * both callbacks.
     */
    public boolean hideProgress() {
        switch (this.mode) {
            case 0:
                ((ImageDialogHolder) this.owner.target).progressBar1.setVisibility(View.GONE);
                return false;
            default:
                ((ImageDialogHolder) this.owner.target).progressBar3.setVisibility(View.GONE);
                return false;
        }
    }

    /**
     * Returning false lets Glide go on with its own failure handling, such as showing an error
     * placeholder.
     */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        switch (this.mode) {
            case 0:
                ((ImageDialogHolder) this.owner.target).progressBar1.setVisibility(View.GONE);
                return false;
            default:
                ((ImageDialogHolder) this.owner.target).progressBar3.setVisibility(View.GONE);
                return false;
        }
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The resource is cast to Drawable, so this listener only fits requests that produce
        // Drawables; any other type would throw here. Returning false lets Glide set the resource
        // on its target.
        switch (this.mode) {
            case 0:
                Drawable d = (Drawable) resource;
                hideProgress();
                return false;
            default:
                Drawable drawable = (Drawable) resource;
                hideProgress();
                return false;
        }
    }
}
