/*
 * Exposes a view's boolean value, read and written through ViewCompatHelper, as a ViewProperty.
 */
package unnamed;

import android.view.View;

public class ViewValueProperty extends ViewProperty {
    public ViewValueProperty(int i, Class cls, int i2) {
        super(i, cls, i2);
    }

    @Override
    public Object readValue(View view) {
        return ViewCompatHelper.getBooleanValue(view);
    }

    @Override
    public void writeValue(View view, Object value) {
        // A non-Boolean value fails with ClassCastException.
        ViewCompatHelper.setBooleanValue(view, (Boolean) value);
    }

    @Override
    public boolean shouldUpdate(Object oldValue, Object newValue) {
        // An update is wanted only when booleansEqual reports the two values differ.
        return !booleansEqual((Boolean) oldValue, (Boolean) newValue);
    }
}
