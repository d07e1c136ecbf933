/*
 * ArrayAdapter behind ReminderSetChange's celebrity list. getView reuses a recycled row through
 * the holder kept in its tag, binds the label at position n, and decodes the thumbnail from the
 * private file whose name is local_temp_image followed by n. CelebrityItemClickListener builds the
 * same name when it turns a picked row into a uri, so both classes must keep the naming in step.
 */
package galreno.icallme;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Lists labels, each with a thumbnail read from an app-private file named after the row position.
 */
public final class CelebrityListAdapter extends ArrayAdapter
{
    private String[] labels;
    private Activity activity;

    public CelebrityListAdapter(final Activity activity, final int resource, final String[] labels, final ListView listView)
    {
        // Rows always use recording_list_item; super receives the labels array, so the row count
        // follows its length.
        super(activity, R.layout.recording_list_item, labels);
        this.labels = labels;
        this.activity = activity;
    }
    public final View getView(final int n, View inflate, final ViewGroup viewGroup)
    {
        // SmsSender serves only as the row holder here, through its label and thumbnail fields.
        SmsSender holder;
        if (inflate == null) {
            // With a null parent, the root layout params from the XML are not applied; the
            // ListView gives the row its own.
            inflate = ((LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.recording_list_item, null);
            holder = new SmsSender();
            holder.label = (TextView)inflate.findViewById(R.id.item_title);
            holder.thumbnail = (ImageView)inflate.findViewById(R.id.item_thumbnail);
            // The holder is stored as the tag, so a recycled row skips the findViewById lookups.
            inflate.setTag(holder);
        }
        else {
            // This adapter makes every row it hands out, so a recycled view always carries a
            // holder set above.
            holder = (SmsSender)inflate.getTag();
        }
        final String s = this.labels[n];
        // A null label skips binding and returns the row as it was inflated or recycled.
        if (s == null) {
            return inflate;
        }
        // For example, position 0 reads local_temp_image0. The decode runs on the calling UI
        // thread every time a row is bound, recycled rows included.
        final String string = "local_temp_image" + Integer.toString(n);
        holder.label.setText(s);
        // decodeFile yields null when the file is missing or unreadable, which leaves the
        // thumbnail empty.
        holder.thumbnail.setImageBitmap(BitmapFactory.decodeFile(this.activity.getFileStreamPath(string).getAbsolutePath()));
        return inflate;
    }
}
