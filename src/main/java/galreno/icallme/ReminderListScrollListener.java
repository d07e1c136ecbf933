/*
 * Hides the play, delete and edit buttons on every on-screen row when the user starts dragging the
 * list, so shown buttons do not scroll along. Other scroll states only log, onScroll does nothing,
 * and the constructor ignores its argument.
 */
package galreno.icallme;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageButton;

final class ReminderListScrollListener implements OnScrollListener {

	ReminderListScrollListener(ReminderList reminderList) {
	}

	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
			int count = view.getCount();
			System.out.println("==>aaaaaaa==" + count + "=="
					+ view.getFirstVisiblePosition() + "=="
					+ view.getLastVisiblePosition());

			// Child index 0 is the first visible row whatever its list position, and indices past
			// the visible rows give null, which the check skips.
			for (int xx = 0; xx < view.getCount(); xx++) {
				View istItem = view.getChildAt(xx);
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

		} else {
			System.out.println("==>oooooo==");
		}
	}
}
