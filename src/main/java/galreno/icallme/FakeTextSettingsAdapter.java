/*
 * ArrayAdapter that builds the rows of FakeTextSet's settings list from an array of titles. Each
 * position has its own view type, so a row is built once and afterwards handed back unchanged. The
 * Time, Who and Text rows publish their value views in timeView, whoView and textView, so
 * FakeTextSet and its listeners can rewrite them. The Who row also wires its arrow icon to
 * SwitchModeListener, which needs the activity to be a FakeTextSet.
 */
package galreno.icallme;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Adapter for the settings list. Each row's title picks how it is filled, and some value views are
 * kept in public fields for later updates.
 */
public final class FakeTextSettingsAdapter extends ArrayAdapter {
    private Activity activity;
    private String[] items;
    
    /**
     * The holder last built or fetched; every getView call overwrites it.
     */
    private SettingViewHolder holder;
    /**
     * Each is set only when its matching row is first inflated, so it is null until then.
     */
    public TextView textView, timeView, whoView;
    
    public FakeTextSettingsAdapter(Activity a, int resource, String[] array) { 
        // Rows always use setting_view; super receives the array, so getCount follows its length.
        super(a, R.layout.setting_view, array);
        this.items = array;
        this.activity = a;
    }
    
    // One view type a row, so the list hands a row back only its own view when it recycles.
    public final int getViewTypeCount() {
        // The array must not be empty: a count below 1 makes the ListView reject the adapter.
        return this.items.length;
    }
    
    public final int getItemViewType(int position) {
        // Returning the position gives every row its own type within 0 to length-1, as the list
        // requires.
        return position;
    }
    
    public final View getView(int position, View view, ViewGroup parent) {
        String title;
        
        // Rows are filled only on first inflation. A recycled view is returned unchanged; it is
        // always the one created for this row, so it keeps its title and value.
        if (view == null) {
            // A null title throws NullPointerException at the first compareTo below.
            title = this.items[position];
            LayoutInflater vi = (LayoutInflater)this.activity.getSystemService(this.activity.LAYOUT_INFLATER_SERVICE);

            // Both branches inflate the same layout.
            if (title.compareTo("Who") == 0) {
                view = vi.inflate(R.layout.setting_view, null);
            }
            else {
                view = vi.inflate(R.layout.setting_view, null);
            }
            
            // A fresh holder for every inflated row; for the Advance, Ring and Instant Call rows
            // it is built but never attached.
            this.holder = new SettingViewHolder();
            // Advance, Ring and Instant Call rows keep the bare layout and get no tag.
            if ((title.compareTo("Advance") == 0) || (title.compareTo("Ring") == 0) || (title.compareTo("Instant Call") == 0)) {
                // keep quite this time
            }
            else if (title.compareTo("Time") == 0) {
                holder.titleView = (TextView)view.findViewById(R.id.titleLabel1);
                holder.titleView.setText(R.string.call_at);

                holder.valueView = (TextView)view.findViewById(R.id.valueLabel1);
                // The initial value is the time of inflation, as month,day,year and 24-hour time.
                String timeText = new SimpleDateFormat("MM,dd,yyyy HH:mm").format(new Date());
                // Formatted with the default locale and time zone; HH runs from 00 to 23.
                holder.valueView.setText(timeText);

                holder.iconView = (ImageView)view.findViewById(R.id.arrowIcon1);
                holder.iconView.setImageResource(R.drawable.righticon);
                
                // Kept so the time dialog can rewrite this value later.
                this.timeView = holder.valueView;
                view.setTag(holder);
            }
            else if (title.compareTo("Who") == 0) {
                holder.titleView = (TextView)view.findViewById(R.id.titleLabel1);
                holder.titleView.setText(R.string.call_from);
                holder.valueView = (TextView)view.findViewById(R.id.valueLabel1);
                holder.iconView = (ImageView)view.findViewById(R.id.arrowIcon1);
                // The SwitchModeListener set next casts the activity to FakeTextSet, so any other
                // Activity throws ClassCastException when the Who row is built.
                holder.iconView.setImageResource(R.drawable.righticon_highres);
                // The Who icon opens the app's own book of senders.
                holder.iconView.setOnClickListener(new SwitchModeListener((FakeTextSet) this.activity));
                
                // Kept so the Who value can be rewritten after inflation.
                this.whoView = holder.valueView;
                view.setTag(holder);
            }
            else if (title.compareTo("Text") == 0) {
                holder.titleView = (TextView)view.findViewById(R.id.titleLabel1);
                holder.titleView.setText(R.string.text_that);

                holder.valueView = (TextView)view.findViewById(R.id.valueLabel1);
                // Demo text stays here until something writes through textView.
                holder.valueView.setText(R.string.demo_text_content);
                // Kept so the chosen text can be written into this row later.
                this.textView = holder.valueView;
                
                holder.iconView = (ImageView)view.findViewById(R.id.arrowIcon1);
                holder.iconView.setImageResource(R.drawable.righticon);
                
                view.setTag(holder);
            }
            else if (title != null) {
                // Any other title shows itself with a placeholder value and no icon.
                holder.titleView = (TextView)view.findViewById(R.id.titleLabel1);
                holder.titleView.setText(title);

                holder.valueView = (TextView)view.findViewById(R.id.valueLabel1);
                // The placeholder is a literal, not a resource, so it is never translated.
                holder.valueView.setText("hello");
                view.setTag(holder);
            }
        }
        else {
            // Advance, Ring and Instant Call rows have no tag, so holder becomes null for them;
            // nothing later in this method reads it.
            this.holder = (SettingViewHolder)view.getTag();
        }
        return view;
    }
}
