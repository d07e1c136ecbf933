/*
 * Spinner listener that only prints which callback fired to standard output. It keeps no reference
 * to the FakeTextSet passed in and ignores the selected position.
 */
package galreno.icallme;

import android.view.View;
import android.widget.AdapterView;

final class SpinnerSelectionLogger implements android.widget.AdapterView.OnItemSelectedListener {

    SpinnerSelectionLogger( FakeTextSet fakeTextSet )
    {

    }

    @Override
    public final void onItemSelected( AdapterView< ? > parent, View view, int pos, long id )
    {
        System.out.println( "onItemSelected" );
    }

    @Override
    public final void onNothingSelected( AdapterView< ? > parent )
    {
        System.out.println( "onNothingSelected" );
    }

}
