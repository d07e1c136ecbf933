/*
 * Shows or hides the Ring and Instant Call views of a ReminderListAdapter on each click, flipping
 * the adapter's advanceState between 0 and 1.
 */
package galreno.icallme;

import android.view.View;
import android.view.View.OnClickListener;

final class AdvanceToggleListener implements OnClickListener {
	
	private ReminderListAdapter adapter;
	
	AdvanceToggleListener(ReminderListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		System.out.println("advanceSwitchButton");
		// The eight view fields are assigned only when getView builds the Ring and Instant Call
		// rows, so those rows must exist before the first click.
		if (adapter.advanceState == 0) {
			adapter.ringTitle.setVisibility(View.VISIBLE);
			adapter.instantCallLabel.setVisibility(View.VISIBLE);
			adapter.instantCallButton.setVisibility(View.VISIBLE);
			adapter.instantCallDivider.setVisibility(View.VISIBLE);
			adapter.ringDivider.setVisibility(View.VISIBLE);
			adapter.ringValue.setVisibility(View.VISIBLE);
			adapter.ringIcon.setVisibility(View.VISIBLE);
			adapter.instantCallIcon.setVisibility(View.VISIBLE);
			// Storing the new state makes the next click take the other branch.
			adapter.advanceState = 1;
		} else {
			adapter.ringTitle.setVisibility(View.GONE);
			adapter.instantCallLabel.setVisibility(View.GONE);
			adapter.instantCallButton.setVisibility(View.GONE);
			adapter.instantCallIcon.setVisibility(View.GONE);
			adapter.instantCallDivider.setVisibility(View.GONE);
			adapter.ringDivider.setVisibility(View.GONE);
			adapter.ringValue.setVisibility(View.GONE);
			adapter.ringIcon.setVisibility(View.GONE);
			adapter.advanceState = 0;
		}
	}

}
