package galreno.icallme;

import android.widget.DatePicker;

/**
 * Date changes are ignored; the date is read only when the dialog is confirmed.
 */
final class EmptyDateChangedListener
implements DatePicker.OnDateChangedListener
{
    EmptyDateChangedListener(final DatePickerClickListener datePickerClickListener)
    {
    }
    public final void onDateChanged(final DatePicker datePicker, final int n, final int n2, final int n3)
    {
    }
}
