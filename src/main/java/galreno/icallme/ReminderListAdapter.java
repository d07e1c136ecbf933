/*
 * Builds the rows of the reminder settings list, one per entry in a String array, choosing each
 * row's layout and contents by matching the entry text. When a row is first built, getView stores
 * its key views in public fields, some of them static, so AdvanceToggleListener and other classes
 * can later show, hide or relabel them. advanceState records the toggle state that
 * AdvanceToggleListener flips. Rows are never rebound: a recycled row comes back unchanged for its
 * own position.
 */
package galreno.icallme;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class ReminderListAdapter extends ArrayAdapter {

	/**
	 * Holder for the row built or fetched by the latest getView call; each call replaces it.
	 */
	private HeaderRowHolder viewHolder;
	private String[] items;
	public Activity context;
	/**
	 * 0 and 1 are the two states AdvanceToggleListener switches between; 1 follows a click that
	 * made the Ring and Instant Call views visible.
	 */
	public int advanceState;
	
	/**
	 * Views published by getView when their rows are built; they stay null until then and point to
	 * the most recently built row.
	 */
	public TextView ringTitle;
	public TextView instantCallLabel;
	public Button instantCallButton;
	public View instantCallDivider;
	public View ringDivider;
	public ImageView ringIcon;
	public ImageView instantCallIcon;
	public TextView ringValue;
	public TextView whoValue;
	public TextView timeValue;
	/**
	 * Static, so they point at the last built Who and Record row views across every adapter
	 * instance.
	 */
	public static TextView recordLabel;
	public static ImageView whoIconOne;
	public static ImageView whoIconTwo;
	public static ImageView whoIconThree;

	public ReminderListAdapter(Activity context, int resource,
			String[] items, AppState appState) {
		// getView is overridden and inflates its own layouts, so the layout given to ArrayAdapter
		// here does not shape the rows.
		super(context, R.layout.header_list_recording, items);
		this.items = items;
		this.context = context;
		advanceState = 0;
	}

	/**
	 * Each item has its own row layout and views, so the list recycles a row only for the item
	 * that it was built for.
	 */
	@Override
	public int getViewTypeCount() {
		return items.length;
	}

	/**
	 * With the count above, positions run from 0 to items.length-1, which stays below
	 * getViewTypeCount as ListView requires.
	 */
	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View row;
		if (convertView == null) {
			String itemID = items[position];
			LayoutInflater li = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// compareTo returning 0 is an exact, case-sensitive match; only Advance, Instant Call
			// and Who get their own layouts, and every other entry, Ring included, uses
			// header_list_recording.
			if (itemID.compareTo("Advance") == 0) {
				row = li.inflate(R.layout.header_reminderset_advance, null);
			} else if (itemID.compareTo("Instant Call") == 0) {
				row = li.inflate(R.layout.header_reminderset_instantcall, null);
			} else if (itemID.compareTo("Who") == 0) {
				row = li.inflate(R.layout.header_selected_contact, null);
			} else {
				row = li.inflate(R.layout.header_list_recording, null);
			}
			// A fresh holder is made for each new row; where a branch calls setTag, the else
			// branch below recovers it when the row is recycled.
			viewHolder = new HeaderRowHolder();
			
			// advanced switch component
			if (itemID.compareTo("Advance") == 0) {
				viewHolder.nameView = (TextView) row
						.findViewById(R.id.header_reminderset_advance_item_text);
				viewHolder.photoView = (ImageView) row
						.findViewById(R.id.header_reminderset_advance_switch_icon);
				viewHolder.photoView.setImageResource(R.drawable.dotted_arrow);
				viewHolder.playButton = (Button) row
						.findViewById(R.id.header_reminderset_advance_item_button);
				viewHolder.playButton.setOnClickListener(new AdvanceToggleListener(this));
				viewHolder.nameView.setText(itemID);
				row.setTag(viewHolder);
			}
			// advanceable component
			else if (itemID.compareTo("Ring") == 0) {
				viewHolder.timeView = (TextView) row
						.findViewById(R.id.header_reminderset_advance_item_text);
				// The Ring views start hidden and are published in fields so AdvanceToggleListener
				// can reveal them.
				viewHolder.timeView.setText(itemID);
				viewHolder.timeView.setVisibility(View.GONE);
				ringTitle = viewHolder.timeView;
				
				ringDivider = row.findViewById(R.id.header_reminderset_advance_item_divider);
				ringDivider.setVisibility(View.GONE);
				
				viewHolder.dateView = (TextView) row
						.findViewById(R.id.header_reminderset_advance_item_value);
				viewHolder.dateView.setText("Default");

				viewHolder.photoView = (ImageView) row
						.findViewById(R.id.header_reminderset_advance_item_expand_icon);
				viewHolder.photoView.setImageResource(R.drawable.ring);
				viewHolder.photoView.setVisibility(View.GONE);
				ringIcon = viewHolder.photoView;
				ringValue = viewHolder.dateView;
				ringValue.setVisibility(View.GONE);
				row.setTag(viewHolder);

			} else if (itemID.compareTo("Instant Call") == 0) {
				// The Instant Call row starts visible, unlike the Ring row, and its button and
				// label are kept for AdvanceToggleListener.
				viewHolder.durationView = (TextView) row
						.findViewById(R.id.header_reminderset_advance_item_text);
				viewHolder.durationView
						.setText(R.string.instantCallLabel);
				viewHolder.durationView.setVisibility(View.VISIBLE);
				viewHolder.deleteButton = (Button) row
						.findViewById(R.id.header_reminderset_advance_item_button);
				viewHolder.deleteButton.setVisibility(View.VISIBLE);
				System.out.println("isInxtcall"+AppState.instantCallState);
				// The switch image follows AppState.instantCallState, where 1 means on.
				if(AppState.instantCallState == 1){			
					viewHolder.deleteButton
					.setBackgroundResource(R.drawable.instantcall_switch_on);
				}else{
					viewHolder.deleteButton
					.setBackgroundResource(R.drawable.instantcall_switch_off);
				}
				
				// icon view of the instant call row layout
				viewHolder.photoView = (ImageView) row
						.findViewById(2131296329);
				viewHolder.photoView.setImageResource(R.drawable.connectcall);
				viewHolder.photoView.setVisibility(View.VISIBLE);
				instantCallIcon = viewHolder.photoView;
				
				instantCallDivider = row
                .findViewById(R.id.header_reminderset_advance_item_divider);
				instantCallDivider.setVisibility(View.VISIBLE);
				
				
				instantCallLabel = viewHolder.durationView;
				instantCallButton = viewHolder.deleteButton;
				row.setTag(viewHolder);

			} else if (itemID.compareTo("Time") == 0) {
				viewHolder.nameView = (TextView) row
						.findViewById(R.id.header_reminderset_advance_item_text);
				viewHolder.nameView.setText(R.string.timeSetLabel);
				viewHolder.dateView = (TextView) row
						.findViewById(R.id.header_reminderset_advance_item_value);
				// The value reads the digit 1, a space, then the timeSetDefault string resource.
				viewHolder.dateView.setText("1 "+this.context.getResources().getString(
								R.string.timeSetDefault));
				viewHolder.photoView = (ImageView) row
						.findViewById(R.id.header_reminderset_advance_item_expand_icon);
				viewHolder.photoView.setImageResource(R.drawable.simple_clock);
				// timeValue is public so other code can replace the shown time later.
				timeValue = viewHolder.dateView;
				row.setTag(viewHolder);

			} else if (itemID.compareTo("Who") == 0) {
				viewHolder.nameView = (TextView) row
						.findViewById(R.id.header_reminderset_advance_item_text);
				viewHolder.nameView.setText(R.string.whoSetLabel);
				viewHolder.dateView = (TextView) row
						.findViewById(R.id.header_reminderset_advance_item_value);

			// A non-null AppState.ringtoneName replaces the default whoSetDefault text in the
			// value view.
			if (AppState.ringtoneName != null)
				viewHolder.dateView.setText(AppState.ringtoneName);
			else
				viewHolder.dateView.setText(context.getResources().getString(R.string.whoSetDefault));
			viewHolder.photoView = (ImageView) row
					.findViewById(R.id.header_reminderset_advance_item_expand_icon);
			viewHolder.photoView.setImageResource(R.drawable.personicon);
			
			viewHolder.callIcon = (ImageView) row
			.findViewById(R.id.header_selected_icon_1);
			viewHolder.callIcon.setImageResource(R.drawable.action_call_off);
			
			// The three icons go to static fields so that code without the adapter instance can
			// change their images.
			whoIconOne = viewHolder.callIcon;
			
			viewHolder.micIcon = (ImageView) row
			.findViewById(R.id.header_selected_icon_2);
			viewHolder.micIcon.setImageResource(R.drawable.ic_action_microphone);
			
			whoIconTwo = viewHolder.micIcon;
			
			viewHolder.speakerIcon = (ImageView) row
			.findViewById(R.id.header_selected_icon_3);
			viewHolder.speakerIcon.setImageResource(R.drawable.speaker_off);
			
			whoIconThree = viewHolder.speakerIcon;

			// Speaker calls onStateChange(0) and call calls pickContact on the hosting activity, which
			// must implement PhoneEventListener.
			viewHolder.micIcon.setFocusable(true);
			viewHolder.speakerIcon.setOnClickListener(new WhoContactListListener(this));
			viewHolder.callIcon.setOnClickListener(new WhoPhoneContactListener(this));
			viewHolder.micIcon.setOnClickListener(new WhoCelebrityListener(this));
			
			whoValue = viewHolder.dateView;
			row.setTag(viewHolder);
			} else if (itemID.compareTo("Record") == 0) {
				viewHolder.nameView = (TextView) row
						.findViewById(R.id.header_reminderset_advance_item_text);
				viewHolder.nameView.setText(R.string.recordSetLabel);
				viewHolder.dateView = (TextView) row
						.findViewById(R.id.header_reminderset_advance_item_value);
				viewHolder.dateView
						.setText(context.getResources().getString(R.string.recordSetDefault2));
				viewHolder.photoView = (ImageView) row
						.findViewById(R.id.header_reminderset_advance_item_expand_icon);
				viewHolder.photoView.setImageResource(R.drawable.mic);
				// recordLabel is static, so the last built Record row's value can be updated from
				// elsewhere.
				recordLabel = viewHolder.dateView;
			}
			else if (itemID != null) {
				// Any other non-null entry shows its own text with a fixed value string.
				viewHolder.nameView = (TextView) row
						.findViewById(R.id.header_reminderset_advance_item_text);
				viewHolder.nameView.setText(itemID);
				viewHolder.dateView = (TextView) row
						.findViewById(R.id.header_reminderset_advance_item_value);
				viewHolder.dateView.setText("hello");
				row.setTag(viewHolder);
			}

		} else {
			row = convertView;
			// The holder is read back from the tag and no view is rebound, so the row shows
			// whatever state was last set on it.
			viewHolder = (HeaderRowHolder) row.getTag();
		}
		return row;
	}
}
