/*
 * Acts as a Glide helper whose behaviour is split by interface. It writes a GIF drawable's raw
 * source bytes to a file and reports SOURCE as the encode strategy. It also creates one of three
 * loaders chosen by variant, supplies new DefaultComponent instances, and acts as a keyed cache
 * that stores nothing.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class GifResourceEncoder implements DataWriter, LoaderFactory, ResultEncoder, EncodingStrategySource, Provider, KeyedCache {

    public static GifResourceEncoder instance;

    // Selects which loader build() creates.
    public final int variant;

    public GifResourceEncoder(int variant) {
        this.variant = variant;
    }

    @Override
    public Object get() {
        return new DefaultComponent();
    }

    @Override
    public boolean encode(
            Object resource,
            File file,
            EncodeOptions options) {
        GifImageDrawable drawable = (GifImageDrawable) ((ResourceHolder) resource).get();
        boolean success = false;

        try {
            // asReadOnlyBuffer shares the decoder's bytes but keeps its own position, so writing
            // does not move the decoder's buffer.
            ByteBuffer data = ((GifFrameDecoder) drawable.state.frameLoader.decoder).rawData.asReadOnlyBuffer();

            ByteBufferFiles.write(data, file);
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
        }

        return success;
    }

    @Override
    public File get(
            CacheKey signature) {
        return null;
    }

    @Override
    public com.bumptech.glide.load.EncodeStrategy getEncodeStrategy(
            EncodeOptions options) {
        return com.bumptech.glide.load.EncodeStrategy.SOURCE;
    }

    @Override
    public Loader build(LoaderRegistry multiFactory) {
        // Variant 2 gives a bytes loader, and 3 wraps the registry's Uri-to-AssetFileDescriptor
        // loader. Any other value wraps the UrlModel-to-InputStream loader.
        switch (this.variant) {
            case 2:
                return new BytesLoader((BytesConverter) new ConverterAdapter(this));
            case 3:
                return new WrappingLoader(multiFactory.build(Uri.class, AssetFileDescriptor.class), 0);
            default:
                return new WrappingLoader(multiFactory.build(UrlModel.class, InputStream.class), 1);
        }
    }

    @Override
    public void put(CacheKey signature, CacheWriter diskCacheWriter) {
    }
}
