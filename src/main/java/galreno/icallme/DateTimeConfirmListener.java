/*
 * Runs when the send-time dialog is confirmed: copies the picked date and time into the
 * FakeTextSet's send fields and shows them in the adapter's time view.
 */
package galreno.icallme;

import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.TimePicker;

final class DateTimeConfirmListener implements DialogInterface.OnClickListener {

    private FakeTextSetMenuListener parent;
    private final DatePicker datePicker;
    private final TimePicker timePicker;

    DateTimeConfirmListener( FakeTextSetMenuListener c, DatePicker datePicker, TimePicker timePicker )
    {
        parent = c;
        this.datePicker = datePicker;
        this.timePicker = timePicker;
    }

    @Override
    public final void onClick( DialogInterface dialog, int w )
    {
        int year = datePicker.getYear();
        // DatePicker months run 0 to 11, so one is added; the third month becomes 3.
        int month = datePicker.getMonth() + 1;
        int date = datePicker.getDayOfMonth();
        // getCurrentHour gives the 0 to 23 hour, so the display is always 24-hour.
        int hour = timePicker.getCurrentHour();
        int minute = timePicker.getCurrentMinute();

        // Year is never 0 here, so FakeTextSendListener treats a send time as chosen.
        parent.textSet.sendYear = year;
        parent.textSet.sendMonth = month;
        parent.textSet.sendDay = date;
        parent.textSet.sendHour = hour;
        parent.textSet.sendMinute = minute;

        // The four branches pad hour and minute to two digits: hour 9 with minute 5 shows 09:05,
        // and hour 14 with minute 30 shows 14:30. The date part is not padded and is joined with
        // commas.
        if ( hour < 10 && minute < 10 ) {
            parent.textSet.textAdapter.timeView.setText( Integer.toString( year ) + "," + Integer.toString( month ) + "," + Integer.toString( date ) + " 0" + hour + ":0" + minute );
        } else if ( hour < 10 && minute >= 10 ) {
            parent.textSet.textAdapter.timeView.setText( Integer.toString( year ) + "," + Integer.toString( month ) + "," + Integer.toString( date ) + " 0" + hour + ":" + minute );
        } else if ( hour >= 10 && minute < 10 ) {
            parent.textSet.textAdapter.timeView.setText( Integer.toString( year ) + "," + Integer.toString( month ) + "," + Integer.toString( date ) + " " + hour + ":0" + minute );
        } else {
            parent.textSet.textAdapter.timeView.setText( Integer.toString( year ) + "," + Integer.toString( month ) + "," + Integer.toString( date ) + " " + hour + ":" + minute );
        }

    }
}
