/*
 * Walks a character sequence backward from index, returning the Unicode directionality of the char
 * or code point just before it and moving index past it. A table built when the class loads
 * answers the common low-range chars, and other chars query Character directly.
 */
package unnamed;

public class BidiReverseIterator {
    // Cached directionality of the first 0x700 characters.
    public static final byte[] directionalityTable = new byte[0x700];

    static {
        for (int i = 0; i < directionalityTable.length; ++i) {
            directionalityTable[i] = Character.getDirectionality(i);
        }
    }

    public final CharSequence text;
    public final int end;

    public int index;

    public BidiReverseIterator(CharSequence text, boolean localeIsRtl) {
        this.text = text;
        this.end = text.length();
    }

    public byte previousDirectionality() {
        // lastChar always keeps the char just before index. A low surrogate is read as the code
        // point ending there, so index steps back two for a valid pair and one for a lone
        // surrogate.
        char ch = this.lastChar = text.charAt(index - 1);

        if (Character.isLowSurrogate(ch)) {
            int codePoint = Character.codePointBefore(text, index);
            index -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        } else {
            --index;
            // Chars below 0x700 come from the cached table. Others fall back to
            // Character.getDirectionality.
            return ch < 0x700 ? directionalityTable[ch] : Character.getDirectionality(ch);
        }
    }

    public char lastChar;
}
