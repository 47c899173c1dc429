/*
 * Glide model loader for Uri models that accepts only the http and https schemes and passes each
 * Uri on to a wrapped loader as a GlideUrl.
 */
package unnamed;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriModelLoader implements ModelLoader {

    public final ModelLoader wrappedLoader;

    public static final Set SUPPORTED_SCHEMES = Collections.unmodifiableSet(
            new HashSet<String>(Arrays.asList("http", "https")));

    public UriModelLoader(ModelLoader urlLoader) {
        this.wrappedLoader = urlLoader;
    }

    @Override
    public boolean handles(Object model) {
        // The match is exact and case-sensitive, so "HTTP" or a null scheme is not handled.
        return SUPPORTED_SCHEMES.contains(((Uri) model).getScheme());
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        // The whole Uri string becomes the GlideUrl, and width, height and options are passed
        // through unchanged.
        return this.wrappedLoader.buildLoadData(new GlideUrl(uri.toString()), width, height, options);
    }
}
