/*
 * Builds entry list rows from a list of strings. It inflates item_view once per row and caches the
 * row's label and buttons in a TextItemViewHolder kept in the view's tag.
 */
package galreno.icallme;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public final class TextItemAdapter extends ArrayAdapter {
    private ArrayList items;
    private Activity activity;

    public TextItemAdapter(Activity a, int textViewResourceId, ArrayList objects, ListView list) {
        super(a, R.layout.item_view, objects);
        this.items = objects;
        this.activity = a;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        TextItemViewHolder holder;
        
        if (view == null) {
            LayoutInflater vi = (LayoutInflater)this.activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.item_view, null);
            
            holder = new TextItemViewHolder();
            
            holder.label = (TextView)view.findViewById(R.id.text1);
            holder.deleteButton = (ImageButton)view.findViewById(R.id.ImageButton1);
            holder.editButton = (ImageButton)view.findViewById(R.id.ImageButton2);
            
            // Recycled rows come back as convertView and reuse this holder, skipping findViewById.
            view.setTag(holder);
        }
        else {
            holder = (TextItemViewHolder)view.getTag();
        }
        
        String text = (String)this.items.get(position);
        // The buttons are hidden on every bind because a recycled row may still show buttons
        // revealed by an earlier tap.
        holder.deleteButton.setVisibility(View.GONE);
        holder.editButton.setVisibility(View.GONE);

        // A null item leaves the label's existing text in place.
        if (text != null) {
            holder.label.setText(text);
        }

        return view;
    }
}
