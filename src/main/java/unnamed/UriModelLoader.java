package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Takes only http and https Uris and passes them on to wrappedLoader as a UrlModel built from the
 * Uri's string form.
 */
public class UriModelLoader implements DataLoader {

    public final DataLoader wrappedLoader;

    public static final Set SUPPORTED_SCHEMES = Collections.unmodifiableSet(
            new HashSet<String>(Arrays.asList("http", "https")));

    public UriModelLoader(DataLoader urlLoader) {
        this.wrappedLoader = urlLoader;
    }

    @Override
    public boolean handles(Object obj) {
        // A Uri with no scheme gives null, which the set does not contain, so it is not handled.
        return SUPPORTED_SCHEMES.contains(((Uri) obj).getScheme());
    }

    @Override
    public DataLoadRequest buildLoadData(Object obj, int i, int i2, LoadOptions options) {
        Uri uri = (Uri) obj;
        return this.wrappedLoader.buildLoadData(new UrlModel(uri.toString()), i, i2, options);
    }
}
