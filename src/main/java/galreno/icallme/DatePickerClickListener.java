package galreno.icallme;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

final class DatePickerClickListener
implements View.OnClickListener
{
    private ReminderSetChange owner;
    private final TextView textView;
    DatePickerClickListener(final ReminderSetChange owner, final TextView textView)
    {
        this.owner = owner;
        this.textView = textView;
    }
    public final void onClick(final View v)
    {
        final View inflate = LayoutInflater.from(this.owner).inflate(R.layout.datepicker, null);
        final DatePicker datePicker = (DatePicker)inflate.findViewById(R.id.datepicker);
        final Calendar instance = Calendar.getInstance();
        // MONTH is 0-based in Calendar as in the picker, so the picker
        // opens on today's date.
        datePicker.init(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH), new EmptyDateChangedListener(this));
        // Cancel does nothing; only the confirm button writes to textView.
        new AlertDialog.Builder(this.owner).setTitle(this.owner.getResources().getString(R.string.whenquestion)).setView(inflate).setPositiveButton(this.owner.getResources().getString(R.string.confirm), new DatePickerConfirmListener(this, datePicker, this.textView)).setNegativeButton(this.owner.getResources().getString(R.string.cancel), new EmptyDialogClickListener(this)).create().show();
    }
}
