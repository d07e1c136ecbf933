/*
 * Spinner listener that only prints a line to standard output when an item is selected or when the
 * selection clears; the FakeCall argument is not kept.
 */
package galreno.icallme;

import android.view.View;
import android.widget.AdapterView;

final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    SpinnerSelectionListener(FakeCall fakeCall) {
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        System.out.println("onItemSelected");
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        System.out.println("onNothingSelected");
    }
}
