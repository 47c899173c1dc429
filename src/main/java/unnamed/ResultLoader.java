/*
 * Callable that loads a font through FontLoader.loadSync using the stored path, context, request
 * spec and flags. The mode decides whether failures reach the caller or come back as an error
 * result.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public class ResultLoader implements Callable<TypefaceHolder> {
    public final int mMode;
    public final String mPath;
    public final Context mContext;
    public final FontRequestSpec mConfig;
    public final int mFlags;
    public ResultLoader(String path, Context context, FontRequestSpec config, int flags, int mode) {
        mMode = mode;
        mPath = path;
        mContext = context;
        mConfig = config;
        mFlags = flags;
    }

        @Override
        public TypefaceHolder call() {
            return load();
        }

        public TypefaceHolder load() {
            // Mode 0 lets any exception from loadSync propagate out of call(). Every other mode,
            // for example 1, takes the catching branch.
            switch (mMode) {
                case 0:
                    return FontLoader.loadSync(mPath, mContext, mConfig, mFlags);
                default: {
                    // Any failure is reported as a result with code -3 instead of being thrown.
                    TypefaceHolder result;
                    try {
                        result = FontLoader.loadSync(mPath, mContext, mConfig, mFlags);
                    } catch (Throwable e) {
                        result = new TypefaceHolder(-3);
                    }
                    return result;
                }
            }
        }
    }
