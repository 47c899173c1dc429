package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Hides one of the holder's two progress views when an image load ends, success or failure.
 */
public class ProgressHideListener implements ImageLoadListener {
    public final int mode;
    public final AdapterClickListener owner;

    public ProgressHideListener(AdapterClickListener adapterClickListener, int mode) {
        this.mode = mode;
        // Both branches store the same owner, so mode only picks the view: 0 hides firstProgress,
        // any other value secondProgress.
        if (mode != 1) {
            this.owner = adapterClickListener;
        } else {
            this.owner = adapterClickListener;
        }
    }

    public boolean hideProgress() {
        switch (this.mode) {
            case 0:
                ((ImageDialogHolder) this.owner.target).firstProgress.setVisibility(View.GONE);
                return false;
            default:
                ((ImageDialogHolder) this.owner.target).secondProgress.setVisibility(View.GONE);
                return false;
        }
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object obj, ImageTarget target, boolean z) {
        switch (this.mode) {
            case 0:
                ((ImageDialogHolder) this.owner.target).firstProgress.setVisibility(View.GONE);
                return false;
            default:
                ((ImageDialogHolder) this.owner.target).secondProgress.setVisibility(View.GONE);
                return false;
        }
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, ImageTarget target, com.bumptech.glide.load.a dataSource, boolean z) {
        switch (this.mode) {
            case 0:
                // A resource that is not a Drawable throws ClassCastException before the progress
                // view is hidden.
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
