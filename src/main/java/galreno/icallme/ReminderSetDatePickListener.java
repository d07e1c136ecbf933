/*
 * Opens a date dialog on click: it inflates the picker layout, starts the picker at today's date
 * and shows an AlertDialog whose OK button writes the chosen date into the given TextView.
 */
package galreno.icallme;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

final class ReminderSetDatePickListener implements OnClickListener {
	private final TextView dateView;

	private ReminderSet reminderSet;
	
	ReminderSetDatePickListener(ReminderSet reminderSet, TextView dateView) {
		this.reminderSet = reminderSet;
		this.dateView = dateView;
	}

	@Override
	public final void onClick(View v) {
		LayoutInflater li = LayoutInflater.from(reminderSet);
		// This local view is the dialog content; the field of the same name is the target TextView
		// passed to the OK listener below.
		final View dateView = li.inflate(R.layout.detail_dialog_datepick, null);
		DatePicker datePicker = (DatePicker) dateView
				.findViewById(R.id.datepick_picker);
		
		// A new Calendar holds the current time, so each click opens the picker at today's date.
		Calendar cal = Calendar.getInstance();
		
		datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal
				.get(Calendar.DAY_OF_MONTH), new DatePickerNoOpListener(this));

		new AlertDialog.Builder(reminderSet)
				.setTitle(reminderSet.getResources().getString(R.string.pickDateText))
				.setView(dateView)
				.setPositiveButton(reminderSet.getResources().getString(R.string.okButtonText),
						new DatePickerOkListener(this, datePicker, this.dateView))
				.setNegativeButton(reminderSet.getResources().getString(R.string.cancelButtonText),
						new DatePickerCancelListener(this)).create().show();


	}

}
