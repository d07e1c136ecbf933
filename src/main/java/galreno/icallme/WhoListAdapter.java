/*
 * Builds list rows from an array of item strings and picks the layout by the item's text: the Who
 * item gets set_who_2 and every other item gets contact_entry_2. The Who row is filled with its
 * title, name, icon and photo, and its three image views are wired to listeners that call back
 * into the hosting activity. Rows for the remaining named items stay blank, and any other item
 * shows its own text as the title. The holder field is overwritten on every getView call, so it
 * only refers to the last row built or reused.
 */
package galreno.icallme;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Adapter for the reminder settings list. The "Who" row has its own layout and exposes its views
 * through static fields.
 */
public final class WhoListAdapter extends ArrayAdapter<String> {

	/**
	 * getView indexes this array directly, so position must lie within its length.
	 */
	private String[] items;
	private WhoRowHolder holder;
	/**
	 * Public so the click listeners can cast it to PhoneEventListener.
	 */
	public Activity context;
	public TextView nameLabel;
	/**
	 * Static, so all adapter instances share them, and the last Who row built by any adapter
	 * replaces the earlier one.
	 */
	public static ImageView whoPhotoView;
	public static ImageView whoActionOneView;
	public static ImageView whoActionTwoView;

	/**
	 * tvResId is ignored; rows default to contact_entry_2.
	 */
	public WhoListAdapter(Activity c, int tvResId, String[] items) {
		super(c, R.layout.contact_entry_2, items);
		this.items = items;
		context = c;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		View layoutView = convertView;

		// Rows are built only when no recycled view is passed. A recycled view is returned as it
		// is, so its texts are not refreshed for the new position.
		if (convertView == null) {
			String item = items[position];

			// The inflater comes from the activity, so inflated rows take on the activity's theme.
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Items must be non-null, since compareTo is called on them here.
			if (item.compareTo("Who") == 0)
				layoutView = inflater.inflate(R.layout.set_who_2, null);
				else
				layoutView = inflater.inflate(R.layout.contact_entry_2, null);
			
			// A fresh holder for each built row; it becomes the row's tag only for the Who row and
			// the rows that get text.
			holder = new WhoRowHolder();

			// The Advance, Ring, Instant Call, Time and Record rows keep the plain layout, with no
			// texts and no tag set.
			if (item.compareTo("Advance") == 0 || item.compareTo("Ring") == 0
					|| item.compareTo("Instant Call") == 0 || item.compareTo("Time") == 0) {
			} else if (item.compareTo("Who") == 0) {

				holder.titleView = (TextView) layoutView.findViewById(R.id.txtTitle);

				holder.titleView.setText(R.string.who_set);
				holder.nameView = (TextView) layoutView.findViewById(R.id.txtName);
				
				// Falls back to the ringtone label when no ringtone name is stored.
				if(AppState.ringtoneName != null)
				holder.nameView.setText(AppState.ringtoneName);
				else
				holder.nameView.setText(context.getResources().getString(R.string.ringtone_label));
				
									
				holder.iconView = (ImageView) layoutView.findViewById(R.id.icon);
				holder.iconView.setImageResource(R.drawable.ic_actionbar_voice);
				
				holder.photoView = (ImageView) layoutView.findViewById(R.id.imgPhoto);
				
				holder.photoView.setImageResource(R.drawable.ic_contactpicture);
				// The static fields point at the most recently built Who row so other classes can
				// change its images. They stay null until such a row exists.
				whoPhotoView = holder.photoView;
				
				holder.actionOneView = (ImageView) layoutView.findViewById(R.id.btnDelete);
				
				holder.actionOneView.setImageResource(R.drawable.ic_headphone_state);
				whoActionOneView = holder.actionOneView;
				
				holder.actionTwoView = (ImageView) layoutView.findViewById(R.id.btnEdit);
				
				holder.actionTwoView.setImageResource(R.drawable.ic_settings_state);
				whoActionTwoView = holder.actionTwoView;

				// Only the first action view is made focusable here; the other two keep their
				// layout defaults.
				whoActionOneView.setFocusable(true);
				// The edit button switches to state 0, the photo calls pickContact and the first
				// action calls toggleCelebrityList. All of these require the hosting activity to implement
				// PhoneEventListener.
				whoActionTwoView.setOnClickListener(new WhoContactsClickListener(this));
				
				whoPhotoView.setOnClickListener(new WhoContactPickerClickListener(this));
				
				whoActionOneView.setOnClickListener(new WhoCelebritiesClickListener(this));
				
				// Kept so callers can replace the Who row name later.
				nameLabel = holder.nameView;
				// The tag lets a recycled Who row return its holder in the else branch below.
				layoutView.setTag(holder);
			} else if (item.compareTo("Record") == 0) {
			} else if (item == null) {
			} else {

				holder.titleView = (TextView) layoutView.findViewById(R.id.txtTitle);

				// Other rows show the item as the title and a fixed placeholder as the name.
				holder.titleView.setText(item);
				holder.nameView = (TextView) layoutView
						.findViewById(R.id.txtName);
				holder.nameView.setText("hello");
				layoutView.setTag(holder);
			}
		} else {
			// Rows built for Advance, Ring, Instant Call, Time or Record never got a tag, so for
			// them holder becomes null here.
			holder = (WhoRowHolder) convertView.getTag();
			layoutView = convertView;
		}

		// Either the newly built row or the recycled one, returned unchanged.
		return layoutView;
	}
}
