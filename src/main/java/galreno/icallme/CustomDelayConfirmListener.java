/*
 * OK button of the custom delay picker. It writes the picked hour and minute into the owning
 * call's selection fields and the total delay in seconds into AppState.callDelay.
 */
package galreno.icallme;

import android.content.DialogInterface;
import android.widget.TimePicker;

final class CustomDelayConfirmListener implements DialogInterface.OnClickListener {

	private IntervalDialogListener parent;
	private final TimePicker timePicker;

	CustomDelayConfirmListener(IntervalDialogListener parent, TimePicker timePicker) {
		this.parent = parent;
		this.timePicker = timePicker;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        parent.call.selectedId = 0;
    	// getCurrentHour runs 0 to 23, so the delay is at most 23*3600 + 59*60 = 86340 seconds.
    	parent.call.selectedRow = timePicker.getCurrentHour();
    	parent.call.selectedIndex = timePicker.getCurrentMinute();
    	// Converts the picked hours and minutes to seconds, e.g. 1 h 30 min gives 3600 + 1800 =
    	// 5400.
    	AppState.callDelay=parent.call.selectedRow*3600+parent.call.selectedIndex*60;
	}
}
