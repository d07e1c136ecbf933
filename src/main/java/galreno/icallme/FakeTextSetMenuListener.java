/*
 * Handles the FakeTextSet's three-row menu. Row 0 opens a date and time dialog whose confirm
 * button stores a send time. Row 1 starts contact picking, and row 2 opens FakeTextList for a
 * result.
 */
package galreno.icallme;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;

final class FakeTextSetMenuListener implements AdapterView.OnItemClickListener {

    FakeTextSet textSet;

    FakeTextSetMenuListener( FakeTextSet act )
    {
        textSet = act;
    }

    @Override
    public final void onItemClick( AdapterView< ? > parent, View view, int position, long id )
    {
        if ( position == 0 ) {
            LayoutInflater inflater = LayoutInflater.from( textSet );

            final View v = inflater.inflate( R.layout.date_time_picker_dialog, null );

            DatePicker datePicker = (DatePicker) v.findViewById( R.id.date_picker );
            Calendar c = Calendar.getInstance();
            // The picker opens on today's date; Calendar.MONTH is already zero-based, as
            // DatePicker expects.
            datePicker.init( c.get( Calendar.YEAR ), c.get( Calendar.MONTH ), c.get( Calendar.DAY_OF_MONTH ), new NoOpDateChangedListener( this ) );
            TimePicker timePicker = (TimePicker) v.findViewById( R.id.time_picker );

            // Cancel does nothing, so the send fields keep whatever values they held before.
            new AlertDialog.Builder( textSet ).setTitle( textSet.getResources().getString( R.string.icm_sendtime ) ).setView( v ).setPositiveButton( textSet.getResources().getString( R.string.icm_sure ), new DateTimeConfirmListener( this, datePicker, timePicker ) ).setNegativeButton( textSet.getResources().getString( R.string.icm_cancel ), new NoOpCancelListener( this ) ).create().show();
        } else if ( position == 1 ) {
            textSet.pickContact();
        } else if ( position == 2 ) {
            Intent intent = new Intent( textSet, FakeTextList.class );
            // The activity's result handler must match request code 573 to recognise what
            // FakeTextList returns.
            textSet.startActivityForResult( intent, 573 );
        }
    }
}
