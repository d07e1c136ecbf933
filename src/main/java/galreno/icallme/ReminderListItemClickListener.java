/*
 * Shows the play, delete and edit buttons on the tapped row of the reminder list. Each tap first
 * hides those buttons on every row, then shows them on the tapped row and stores them in the
 * shared fields. It then attaches touch listeners for the pressed images and click listeners that
 * act on the row. The item listeners reach list and the three buttons through this object, so the
 * fields point at the row tapped last.
 */
package galreno.icallme;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;

final class ReminderListItemClickListener implements OnItemClickListener {

	ReminderList list;

	ImageButton firstButton;
	ImageButton secondButton;
	ImageButton thirdButton;

	ReminderListItemClickListener(ReminderList list) {

		this.list = list;

	}

	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {

		// getChildAt covers only the rows on screen, so indices past them return null and are
		// skipped.
		for (int xx = 0; xx < parent.getCount(); xx++) {
			View istItem = parent.getChildAt(xx);
			if (istItem != null) {
				ImageButton playButton = (ImageButton) istItem
						.findViewById(R.id.playButton);
				ImageButton delButton = (ImageButton) istItem
						.findViewById(R.id.delButton);
				ImageButton editButton = (ImageButton) istItem
						.findViewById(R.id.editButton);
				playButton.setVisibility(View.GONE);
				delButton.setVisibility(View.GONE);
				editButton.setVisibility(View.GONE);
			}
		}

		System.out.println("==ppp==" + position);

		firstButton = (ImageButton) view.findViewById(R.id.playButton);
		secondButton = (ImageButton) view.findViewById(R.id.delButton);
		thirdButton = (ImageButton) view.findViewById(R.id.editButton);

		firstButton.setVisibility(View.VISIBLE);
		secondButton.setVisibility(View.VISIBLE);
		thirdButton.setVisibility(View.VISIBLE);

		firstButton.setOnTouchListener(new ItemPlayTouchListener(this));
		secondButton.setOnTouchListener(new ItemDeleteTouchListener(this));
		thirdButton.setOnTouchListener(new ItemEditTouchListener(this));

		// The position goes in each tag so the click listeners can find the matching MyTable row
		// by offset.
		firstButton.setTag(position);

		secondButton.setTag(position);

		thirdButton.setTag(position);

		firstButton.setOnClickListener(new ItemPlayClickListener(this));
		secondButton.setOnClickListener(new ItemDeleteClickListener(this));
		thirdButton.setOnClickListener(new ItemEditClickListener(this));

	}

}
