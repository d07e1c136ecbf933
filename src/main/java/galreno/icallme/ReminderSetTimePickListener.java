/*
 * Opens a time dialog on click: it inflates the time-pick layout, hides its meridiem label, and
 * shows an AlertDialog whose OK button hands the picker and target TextView to
 * ReminderSetTimeOkListener.
 */
package galreno.icallme;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.TimePicker;

final class ReminderSetTimePickListener implements OnClickListener {
	private final TextView target;
	private ReminderSet reminderSet;
	
	ReminderSetTimePickListener(ReminderSet reminderSet, TextView target) {
		this.reminderSet = reminderSet;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		LayoutInflater li = LayoutInflater.from(reminderSet);
		final View timeView = li.inflate(R.layout.detail_dialog_timepick, null);
		// The picker is looked up by R.id.datepick_picker, the same id the date dialog uses,
		// inside the time-pick layout.
		TimePicker tpkr = (TimePicker) timeView
				.findViewById(R.id.datepick_picker);
		TextView tppm = (TextView) timeView
				.findViewById(R.id.timepick_meridiem);
		tppm.setVisibility(View.GONE);
		// Each click inflates a fresh picker, so it starts at the current time rather than the
		// last choice.
		tpkr.setCurrentHour(tpkr.getCurrentHour());
		tpkr.setCurrentMinute(tpkr.getCurrentMinute());
		new AlertDialog.Builder(reminderSet)
				.setTitle(reminderSet.getResources().getString(R.string.pickDateText))
				.setView(timeView)
				.setPositiveButton(reminderSet.getResources().getString(R.string.okButtonText),
						new ReminderSetTimeOkListener(this, tpkr, target))
				.setNegativeButton(reminderSet.getResources().getString(R.string.cancelButtonText),
						new TimePickerCancelListener(this)).create().show();
	}

}
