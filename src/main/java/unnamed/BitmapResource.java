/*
 * Wraps a non-null Bitmap together with the pool it goes back to, and serves it through Glide's
 * Resource and Initializable contracts: get hands out the bitmap, getSize reports its byte count
 * from Glide's Util, recycle returns it to the pool, and initialize calls prepareToDraw on it.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.Util;

import java.util.Objects;

public class BitmapResource
        implements Resource, Initializable {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    // returns null when there is no bitmap to wrap
    public static BitmapResource b(Bitmap bitmap, BitmapPool bitmapPool) {
        if (bitmap == null) {
            return null;
        }
        return new BitmapResource(bitmap, bitmapPool);
    }

    public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
        // The constructor throws NullPointerException on a null bitmap or pool, while the factory
        // b turns a null bitmap into a null result before the constructor is reached.
        this.bitmap = Objects.requireNonNull(bitmap, "Bitmap must not be null");
        this.bitmapPool = Objects.requireNonNull(bitmapPool, "BitmapPool must not be null");
    }

    @Override
    public Class getResourceClass() {
        return Bitmap.class;
    }

    @Override
    public Object get() {
        return bitmap;
    }

    @Override
    public int getSize() {
        return Util.getBitmapByteSize(this.bitmap);
    }

    @Override
    public void recycle() {
        // Once put back, the bitmap belongs to the pool for reuse, so this resource should not be
        // read afterward.
        this.bitmapPool.put(this.bitmap);
    }

    @Override
    public void initialize() {
        this.bitmap.prepareToDraw();
    }
}
