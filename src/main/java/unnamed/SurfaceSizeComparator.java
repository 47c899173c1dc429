/*
 * Orders DeferrableSurfaces ascending by the priority the SurfaceSorter assigns each one.
 */
package unnamed;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.Comparator;

public final class SurfaceSizeComparator implements Comparator {

    public final SurfaceSorter sizer;

    @Override
    public final int compare(final Object o, final Object o2) {
        final SurfaceSorter sizer = this.sizer;
        final DeferrableSurface deferrableSurface = (DeferrableSurface)o;
        final DeferrableSurface deferrableSurface2 = (DeferrableSurface)o2;
        // With priorities 2 and 0 the result is 2, so the surface with priority 0 sorts first.
        return sizer.priorityOf(deferrableSurface) - sizer.priorityOf(deferrableSurface2);
    }

    public SurfaceSizeComparator(final SurfaceSorter sizer) {
        this.sizer = sizer;
    }
}
