package unnamed;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Takes only http and https Uris and passes them on to wrappedLoader as a UrlModel built from the
 * Uri's string form.
 */
public class UriModelLoader implements ModelLoader {

    public final ModelLoader wrappedLoader;

    public static final Set SUPPORTED_SCHEMES = Collections.unmodifiableSet(
            new HashSet<String>(Arrays.asList("http", "https")));

    public UriModelLoader(ModelLoader urlLoader) {
        this.wrappedLoader = urlLoader;
    }

    @Override
    public boolean handles(Object obj) {
        // A Uri with no scheme gives null, which the set does not contain, so it is not handled.
        return SUPPORTED_SCHEMES.contains(((Uri) obj).getScheme());
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        Uri uri = (Uri) obj;
        return this.wrappedLoader.buildLoadData(new GlideUrl(uri.toString()), i, i2, options);
    }
}
