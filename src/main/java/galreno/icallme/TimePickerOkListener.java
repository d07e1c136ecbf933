/*
 * Runs when the custom time dialog's OK is pressed, copying the picker's hour and minute into
 * FakeTextSet.
 */
package galreno.icallme;

import android.content.DialogInterface;
import android.widget.TimePicker;

/**
 * Stores the custom time: hours in delayHours, minutes in delayMinutes, and the total delay in
 * seconds.
 */
final class TimePickerOkListener implements DialogInterface.OnClickListener {
    private TimeOptionListener listener;
    private final TimePicker picker;
    
    TimePickerOkListener(TimeOptionListener listener, TimePicker picker) {
        this.listener = listener;
        this.picker = picker;
    }
    
    public final void onClick(DialogInterface dialog, int which) {
        // listIndex 0 makes TimeOptionListener's OK branch show the hours-and-minutes label.
        this.listener.settings.listIndex = 0;
        this.listener.settings.delayHours = this.picker.getCurrentHour();
        this.listener.settings.delayMinutes = this.picker.getCurrentMinute();
        // For 2 h 15 min: 2 * 3600 + 15 * 60 = 8100 seconds.
        AppState.callDelay = (this.listener.settings.delayHours * 3600) + (this.listener.settings.delayMinutes * 60);
    }
}
