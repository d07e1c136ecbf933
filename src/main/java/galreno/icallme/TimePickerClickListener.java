package galreno.icallme;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

final class TimePickerClickListener
implements View.OnClickListener
{
    private ReminderSetChange owner;
    private final TextView textView;
    TimePickerClickListener(final ReminderSetChange owner, final TextView textView)
    {
        this.owner = owner;
        this.textView = textView;
    }
    public final void onClick(final View v)
    {
        final View inflate = LayoutInflater.from(this.owner).inflate(R.layout.timepicker, null);
        // The time picker in this layout carries the id R.id.datepicker, so that id is looked up
        // here.
        final TimePicker timePicker = (TimePicker)inflate.findViewById(R.id.datepicker);
        timePicker.setIs24HourView(true);
        // The picker opens in 24-hour mode at 00:00 rather than at the current time.
        timePicker.setCurrentHour(0);
        timePicker.setCurrentMinute(0);
        new AlertDialog.Builder(this.owner).setTitle(this.owner.getResources().getString(R.string.whenquestion)).setView(inflate).setPositiveButton(this.owner.getResources().getString(R.string.confirm), new TimePickerConfirmListener(this, timePicker, this.textView)).setNegativeButton(this.owner.getResources().getString(R.string.cancel), new NoopDialogClickListener(this)).create().show();
    }
}
