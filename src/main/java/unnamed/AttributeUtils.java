/*
 * Helpers for reading attributes while inflating from XML. Each helper first checks the parser for
 * the attribute in the android namespace, so an absent attribute yields a default or null instead
 * of whatever the TypedArray holds. inflateComplexColor builds a ComplexColor from either an
 * inline color value or a color resource.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public abstract class AttributeUtils {
    public static ComplexColor inflateComplexColor(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String attrName, int index, int defaultColor) {
        ComplexColor inflate;
        if (hasAttribute(xmlPullParser, attrName)) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(index, typedValue);
            int type = typedValue.type;
            // inline color int value
            if (type >= 28 && type <= 31) {
                return new ComplexColor(null, null, typedValue.data);
            }
            // Any other value type is treated as a resource reference, and getResourceId gives 0
            // when there is none. Any exception during inflation is logged and, like a null
            // result, falls through to defaultColor.
            Resources resources = typedArray.getResources();
            int resourceId = typedArray.getResourceId(index, 0);
            try {
                inflate = ComplexColor.inflate(resources, resourceId, theme);
            } catch (Exception e) {
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
                inflate = null;
            }
            if (inflate != null) {
                return inflate;
            }
        }
        return new ComplexColor(null, null, defaultColor);
    }

    public static boolean hasAttribute(XmlPullParser xmlPullParser, String attrName) {
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null;
    }

    public static String getStringAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, String attrName, int index) {
        if (hasAttribute(xmlPullParser, attrName)) {
            return typedArray.getString(index);
        }
        return null;
    }

    public static TypedArray obtainStyledAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] attrs) {
        // Without a theme, Resources.obtainAttributes cannot resolve theme attributes. With a
        // theme, no default style attribute or style resource is applied, since both are passed as
        // 0.
        return theme == null ? resources.obtainAttributes(attributeSet, attrs) : theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
    }
}
