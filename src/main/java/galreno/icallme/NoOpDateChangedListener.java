/*
 * Ignores date changes; the picker's value is read only when the dialog is confirmed.
 */
package galreno.icallme;

import android.widget.DatePicker;

final class NoOpDateChangedListener implements DatePicker.OnDateChangedListener {
    @Override
    public final void onDateChanged( DatePicker view, int year, int monthOfYear, int dayOfMonth )
    {

    }

    NoOpDateChangedListener( FakeTextSetMenuListener c )
    {

    }
}
