package unnamed;

import java.util.Locale;

/**
 * Gives access to an underlying value and to locales by index.
 */
public interface LocaleProvider {

    /**
     * getValue exposes the underlying value untyped, as a plain Object.
     */
    Object getValue();

    Locale get(int index);
}
