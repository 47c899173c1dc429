/*
 * Static helpers for Android screens: a connectivity check, instant-app detection cached per
 * application context, URL joining, PopupWindow settings that fall back to reflection below API
 * 23, non-cancelable alert dialogs, and memory-bounded photo decoding. The static fields are
 * shared by every caller. instantAppCache and appContext form one cache, guarded by the
 * synchronized isInstantApp. Each reflective lookup is tried at most once, tracked by its
 * hasLookedUp flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.PopupWindowCompat;

import com.ap.sims.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class AppUtils {
    /**
     * Answer from the last isInstantApp call; it holds only while appContext matches the caller's
     * application context.
     */
    public static Boolean instantAppCache;
    public static Context appContext;


    /**
     * Returns true when the active network is connected or still connecting. Returns false when
     * there is no ConnectivityManager or no active network.
     */
    public static boolean isNetworkConnected(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        // if no network is available networkInfo will be null, otherwise check if we are connected
        if (cm != null) {
            networkInfo = cm.getActiveNetworkInfo();
        }
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();


        // A cache hit needs a stored context, a stored answer, and the very same application
        // context by identity; any mismatch discards the old answer.
        if (appContext != null && instantAppCache != null && appContext == applicationContext)
            return instantAppCache;
        else
            instantAppCache = null;
        // API 26 and up ask the PackageManager directly; older versions decide by whether the
        // instant-apps runtime class can be loaded.
        if (Build.VERSION.SDK_INT >= 26)
            instantAppCache = (applicationContext.getPackageManager().isInstantApp());
        else {
            try {
                @SuppressWarnings("unused")
                Class<?> ignored = context.getClassLoader().loadClass(
                        "com.google.android.instantapps.supervisor.InstantAppsRuntime");
                instantAppCache = (true);
            } catch (ClassNotFoundException e) {
                instantAppCache = (false);
            }
        }
        // Stored only once a result is known, so the next call with the same context hits the
        // cache.
        appContext = applicationContext;
        return instantAppCache;
    }

    /**
     * Appends the query after a '?' only when it is non-null, e.g. base "/list" and query "page=2"
     * give "/list?page=2".
     */
    public static String buildUrl(UrlComponents components) {
        String url = components.getBaseUrl();
        final String query = components.getQuery();

        if (query != null)
            url = url + '?' + query;

        return url;
    }

    /**
     * Each flag records that a lookup was tried, even if it failed, so a missing field or method
     * is not searched for again on every call.
     */
    public static boolean hasLookedUpOverlapField = false;
    public static Field overlapAnchorField;
    public static boolean hasLookedUpLayoutType = false;
    public static Method setWindowLayoutTypeMethod;

    /**
     * API 23 and up use PopupWindowCompat, API 21–22 write the private mOverlapAnchor field
     * reflectively, and below 21 the call does nothing. Lookup and write failures are logged and
     * otherwise ignored.
     */
    public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
        if (Build.VERSION.SDK_INT >= 23) {
            PopupWindowCompat.setOverlapAnchor(popupWindow, overlapAnchor);
        } else if (Build.VERSION.SDK_INT >= 21) {
            if (!hasLookedUpOverlapField) {
                try {
                    overlapAnchorField = PopupWindow.class.getDeclaredField("mOverlapAnchor");
                    overlapAnchorField.setAccessible(true);
                } catch (NoSuchFieldException e) {
                    Log.i("PopupWindowCompatApi21", "Could not fetch mOverlapAnchor field from PopupWindow", e);
                }

                hasLookedUpOverlapField = true;
            }

            if (overlapAnchorField != null) {
                try {
                    overlapAnchorField.set(popupWindow, overlapAnchor);
                } catch (IllegalAccessException e) {
                    Log.i("PopupWindowCompatApi21", "Could not set overlap anchor field in PopupWindow", e);
                }
            }
        }

    }

    /**
     * Works like setOverlapAnchor, but the reflective path covers every level below 23 and calls a
     * hidden setWindowLayoutType method; any exception from the lookup or the invoke is swallowed.
     */
    public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
        if (Build.VERSION.SDK_INT >= 23) {
            PopupWindowCompat.setWindowLayoutType(popupWindow, layoutType);
        } else {
            if (!hasLookedUpLayoutType) {

                try {
                    setWindowLayoutTypeMethod = PopupWindow.class.getDeclaredMethod("setWindowLayoutType", int.class);
                    setWindowLayoutTypeMethod.setAccessible(true);
                } catch (Exception e) {
                    // ignore
                }

                hasLookedUpLayoutType = true;
            }

            if (setWindowLayoutTypeMethod != null) {
                try {
                    setWindowLayoutTypeMethod.invoke(popupWindow, layoutType);
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }


    /**
     * Shows a non-cancelable dialog whose single Ok button is handled by a FinishListener built
     * from isExit and the activity. Nothing is shown once the activity is finishing.
     */
    public static void showDialogWithExit(Activity context, String title, String message, boolean isExit) {

        if (!context.isFinishing()) {
            //show dialog
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setCancelable(false);
            dialog.setTitle(title);
            dialog.setMessage(message);
            FinishListener listener = new FinishListener(isExit, context);
            dialog.setPositiveButton("Ok", listener);
            dialog.show();
        }
    }

    /**
     * Titled with the app name and closed through a DismissListener; because it is non-cancelable,
     * back presses do not dismiss it.
     */
    public static void showOkDialog(String message,Context context){
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setCancelable(false);
        final String title = context.getString(R.string.app_name);
        alertDialog.setTitle(title);
        // Message to be shown
        alertDialog.setMessage(message);
        DismissListener listener = new DismissListener();
        alertDialog.setPositiveButton("OK", listener);
        alertDialog.show();
    }

    /**
     * Same as showDialogWithExit, except that the Ok button is handled by a DialogClickListener
     * for the activity.
     */
    public static void showFinishDialog(Activity context, String title, String message) {

        if (!context.isFinishing()) {
            //show dialog
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setCancelable(false);
            dialog.setTitle(title);
            dialog.setMessage(message);
            DialogClickListener listener = new DialogClickListener(context);
            dialog.setPositiveButton("Ok", listener);
            dialog.show();
        }
    }

    /**
     * Decodes a camera photo at the largest power-of-two reduction that still covers 600x840, so a
     * full-size photo and its rotated copy fit in memory. Returns null for an unreadable file.
     */
    public static Bitmap decodeSampledPhoto(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Using the short and long sides makes the limits apply equally to portrait and landscape
        // photos.
        int shortSide = Math.min(options.outWidth, options.outHeight);
        int longSide = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // Doubles while one more halving would still keep both sides at or above the limits. For
        // example, 3000x4000 gives 1500x2000 at 2 and 750x1000 at 4; at 8 the short side is 375,
        // below 600, so inSampleSize ends at 4.
        while (shortSide / (options.inSampleSize * 2) >= 600
                && longSide / (options.inSampleSize * 2) >= 840) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }





}
