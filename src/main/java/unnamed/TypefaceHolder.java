/*
 * Holds either a ready typeface or a font resource id. The id constructor leaves typeface null,
 * and the typeface constructor sets fontRes to 0.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Typeface;

public final class TypefaceHolder {

    public final Typeface typeface;

    public final int fontRes;

    public TypefaceHolder(int fontRes) {
        this.typeface = null;
        this.fontRes = fontRes;
    }

    @SuppressLint("WrongConstant")
    public TypefaceHolder(Typeface typeface) {
        this.typeface = typeface;
        this.fontRes = 0;
    }
}
