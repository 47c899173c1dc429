/*
 * Calls the platform's hidden Typeface.createFromFamiliesWithDefault through reflection.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompatApi28Impl;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FontFamilyTypefaceLoader extends TypefaceCompatApi28Impl {
    @Override
    public Typeface createFromFamiliesWithDefault(Object fontFamily) {
        try {
            // The hidden method takes an array of the font family class, so a one-element array of
            // that runtime type is built for the single family.
            Object familyArray = Array.newInstance(mFontFamily, 1);
            Array.set(familyArray, 0, fontFamily);
            // Static method, so the receiver is null; "sans-serif" is passed as the fallback name
            // and -1 for both int arguments.
            return (Typeface) mCreateFromFamiliesWithDefault.invoke(null, familyArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    @Override
    public Method obtainCreateFromFamiliesWithDefaultMethod(Class fontFamily) throws NoSuchMethodException {
        // An instance is created only to get the exact array class that getDeclaredMethod needs
        // for matching.
        Object array = Array.newInstance(fontFamily, 1);
        Method method = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", array.getClass(), String.class,
                int.class, int.class);
        method.setAccessible(true);
        return method;
    }
}
