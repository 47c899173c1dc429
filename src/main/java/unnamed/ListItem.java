/*
 * Contract for a parcelable list entry that exposes its values, children, selection state and data
 * object, gives a context-dependent title and color, and builds its own view from an inflater,
 * view config and callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;

public interface ListItem extends Parcelable
{

    Collection getValues();

    void setRowId(long rowId);

    String getTitle(Context context);
    Collection getChildren();

    View createView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState,
        ViewConfig accentLegend,
        ItemCallbacks callbacks
    );

    int getColor(Context context);

    boolean isSelected();

    Object getData();
}
