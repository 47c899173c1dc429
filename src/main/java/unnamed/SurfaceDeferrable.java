/*
 * A CameraX DeferrableSurface whose surface comes from one of two sources, recorded in mode. With
 * mode 1 the Surface is already in hand and provideSurface returns it as an already completed
 * future. With mode 0 the source is a SurfaceRequest, and provideSurface returns its
 * mSurfaceFuture, which completes when that request gets a surface. Any mode other than 0 takes
 * the default branch. The one-argument constructor passes SIZE_UNDEFINED and 0 to the superclass.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

public class SurfaceDeferrable extends DeferrableSurface {
    // mode 0: source is a SurfaceRequest whose surface arrives later; mode 1: source is a ready Surface
    public final Object source;
    public final int mode;
    public SurfaceDeferrable(Surface surface, Size size, int n) {
        super(size, n);
        this.mode = 1;
        this.source = surface;
    }

    @Override
    public ListenableFuture provideSurface() {
        switch (this.mode) {
            default: {
                return Futures.immediateFuture((Surface)this.source);
            }
            case 0:
        }
        return ((SurfaceRequest)this.source).mSurfaceFuture;
    }

    public SurfaceDeferrable(Surface surface) {
        super(DeferrableSurface.SIZE_UNDEFINED, 0);
        this.mode = 1;
        this.source = surface;
    }

    public SurfaceDeferrable(SurfaceRequest surfaceRequest, Size size, int n) {
        super(size, n);
        this.mode = 0;
        this.source = surfaceRequest;
    }
}
