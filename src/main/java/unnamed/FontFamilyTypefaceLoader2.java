/*
 * Builds typefaces with the android.graphics.fonts Font and FontFamily builders: either a single
 * font from a resource, or a family from entries read through a content resolver or from
 * resources. The two older entry points throw at once. Each family builder starts with the first
 * font that loads, adds the rest, and gets its style from the requested style bits. If no font
 * loads, null is returned.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public class FontFamilyTypefaceLoader2 extends BaseTypefaceLoader {

    @Override
    public FontInfo findBestFontInfo(FontInfo[] fonts, int style) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromInputStream(Context context, InputStream inputStream) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromResourceFile(Context context, Resources resources, int id, String path, int cookie) {

        // Only the resource id is used; path and cookie are ignored. The typeface takes the style
        // of its one font, and any failure returns null.
        try {
            Font font = new Font.Builder(resources, id).build();
            FontFamily family = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle()).build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Typeface createFromFontInfos(Context context, CancellationSignal cancellationSignal, FontInfo[] fonts, int style) {
        Typeface t = null;
        ContentResolver resolver = context.getContentResolver();
        try {
            // result_x stays 1 until a font loads, which shows that the builder still has to be
            // created from that font.
            int result_x = 1;
            FontFamily.Builder family_p = null;
            for (FontInfo info : fonts) {
                // Each uri is opened read-only with the cancellation signal and closed by
                // try-with-resources. A null descriptor or an IOException skips only that entry.
                try (ParcelFileDescriptor fd = resolver.openFileDescriptor(info.uri, "r", cancellationSignal)) {
                    if (fd == null) continue;
                    Font font_p = new Font.Builder(fd).setWeight(info.weight).setSlant(
                            info.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT).setTtcIndex(info.ttcIndex).build();
                    if (result_x == 1) {
                        family_p = new FontFamily.Builder(font_p);
                        result_x = 0;
                    } else family_p.addFont(font_p);
                } catch (IOException e) {
                    // Skip if try-with-resources raises an exception
                }
            }
            if (result_x == 1) return null;
            // Bit 1 requests bold, bit 2 requests italic
            FontStyle fontStyle = new FontStyle((style & 1) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL,
                    (style & 2) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);
            // For example, style 3 gives bold weight and italic slant, and style 0 gives normal
            // weight and upright slant. Any other exception, from building or adding a font,
            // leaves t null.
            t = new Typeface.CustomFallbackBuilder(family_p.build()).setStyle(fontStyle).build();
        } catch (Exception e) {
            // Do nothing.
        }
        return t;
    }

    @Override
    public Typeface createFromFontFamilies(Context context, FontFamilyFilesEntry families, Resources resources, int style) {
        Typeface t = null;
        try {
            int result_x = 1;
            FontFamily.Builder family_p = null;
            // Same scheme as createFromFontInfos, except that each font comes from its resource id
            // and also gets its variation settings. The context is not used.
            for (FontFileEntry info : families.entries) {
                try {
                    Font font_p = new Font.Builder(resources, info.resourceId).setWeight(info.weight).setSlant(
                            info.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT).setTtcIndex(info.ttcIndex).setFontVariationSettings(
                            info.variationSettings).build();
                    if (result_x == 1) {
                        family_p = new FontFamily.Builder(font_p);
                        result_x = 0;
                    } else family_p.addFont(font_p);
                } catch (IOException e) {
                    // Skip fonts that fail to load
                }
            }
            if (result_x == 1) return null;
            // Bit 1 requests bold, bit 2 requests italic
            FontStyle fontStyle = new FontStyle((style & 1) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL,
                    (style & 2) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);
            t = new Typeface.CustomFallbackBuilder(family_p.build()).setStyle(fontStyle).build();
        } catch (Exception e) {
            // Do nothing.
        }
        return t;
    }
}
