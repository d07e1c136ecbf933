package galreno.icallme;

import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.TextView;

final class DatePickerConfirmListener
implements DialogInterface.OnClickListener
{
    private final DatePicker datePicker;
    private final TextView textView;
    DatePickerConfirmListener(final DatePickerClickListener datePickerClickListener, final DatePicker datePicker, final TextView textView)
    {
        this.datePicker = datePicker;
        this.textView = textView;
    }
    public final void onClick(final DialogInterface dialogInterface, final int n)
    {
        final int year = this.datePicker.getYear();
        final int month = this.datePicker.getMonth();
        final int dayOfMonth = this.datePicker.getDayOfMonth();
        // The date is written as month,day,year with the 1-based month. For example, 15 March
        // 2024 becomes "3,15,2024".
        this.textView.setText(new StringBuilder(String.valueOf(month + 1)).append(",").append(dayOfMonth).append(",").append(year).toString());
    }
}
