/*
 * Caches the five child views of a list row, looked up once by id, so an adapter can reuse them
 * without repeated findViewById calls.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ap.sims.R;

public final class ListRowHolder {

    public final ImageView editIcon;
    public final ImageView icon;
    public final ImageView secondaryIcon;
    public final TextView subtitle;
    public final TextView title;

    public ListRowHolder(final View listRow) {
        this.title = (TextView)listRow.findViewById(android.R.id.text1);
        this.subtitle = (TextView)listRow.findViewById(android.R.id.text2);
        this.icon = (ImageView)listRow.findViewById(android.R.id.icon1);
        this.secondaryIcon = (ImageView)listRow.findViewById(android.R.id.icon2);
        // edit_query is the app's own id while the other four are platform ids; a row layout
        // lacking any of them leaves that field null.
        this.editIcon = (ImageView)listRow.findViewById(R.id.edit_query);
    }
}
