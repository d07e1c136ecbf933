/*
 * Prints a line to standard output when an AdapterView item is selected and when the selection is
 * cleared; the constructor argument is not kept.
 */
package galreno.icallme;

import android.view.View;
import android.widget.AdapterView;

final class LoggingItemSelectedListener implements AdapterView.OnItemSelectedListener {
	LoggingItemSelectedListener(ReminderSetChange reminderSetChange) {
	}

	public final void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
		System.out.println("onItemSelected");
	}

	public final void onNothingSelected(AdapterView<?> parent) {
		System.out.println("onNothingSelected");
	}

}
