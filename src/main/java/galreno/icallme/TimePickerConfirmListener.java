package galreno.icallme;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.TimePicker;

final class TimePickerConfirmListener
implements DialogInterface.OnClickListener
{
    private final TimePicker timePicker;
    private final TextView textView;
    TimePickerConfirmListener(final TimePickerClickListener timePickerClickListener, final TimePicker timePicker, final TextView textView)
    {
        this.timePicker = timePicker;
        this.textView = textView;
    }
    public final void onClick(final DialogInterface dialogInterface, final int n)
    {
        final int currentHour = this.timePicker.getCurrentHour();
        final int currentMinute = this.timePicker.getCurrentMinute();
        // Each branch zero-pads any value below 10, giving two-digit hours and minutes joined by "
        // : ". For example, 9:05 gives "09 : 05" and 14:30 gives "14 : 30".
        if (currentHour < 10 && currentMinute < 10) {
            this.textView.setText(new StringBuilder("0").append(currentHour).append(" : ").append("0").append(currentMinute).toString());
        }
        else if (currentHour < 10 && currentMinute >= 10) {
            this.textView.setText(new StringBuilder("0").append(currentHour).append(" : ").append(currentMinute).toString());
        }
        else if (currentHour >= 10 && currentMinute < 10) {
            this.textView.setText(new StringBuilder(String.valueOf(currentHour)).append(" : ").append("0").append(currentMinute).toString());
        }
        else {
            this.textView.setText(new StringBuilder(String.valueOf(currentHour)).append(" : ").append(currentMinute).toString());
        }
    }
}
