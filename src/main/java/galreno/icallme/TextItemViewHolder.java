/*
 * Holds one list row's label and its delete and edit buttons for reuse.
 */
package galreno.icallme;

import android.widget.ImageButton;
import android.widget.TextView;

public final class TextItemViewHolder {
    public ImageButton deleteButton;
    public ImageButton editButton;
    
    public TextView label;
}
