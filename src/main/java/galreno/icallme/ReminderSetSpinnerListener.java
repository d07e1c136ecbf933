/*
 * Spinner selection listener for ReminderSet that only prints a message to standard output for
 * each selection or empty selection, changing no state.
 */
package galreno.icallme;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

final class ReminderSetSpinnerListener implements OnItemSelectedListener {

	ReminderSetSpinnerListener(ReminderSet reminderSet) {

	}

	@Override
	public final void onItemSelected(AdapterView parent, View view,
			int position, long id) {
		System.out.println("onItemSelected");
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
		System.out.println("onNothingSelected");
	}
}
