/*
 * Implements PageLayoutCallback for one button. onReady records and prints the button's measured
 * width, and measurePage copies the two permission values into grantResults.
 */
package galreno.icallme;

import android.view.View;

final class MeasuredButtonCallback implements PageLayoutCallback {

    private View button;
    private int btnWidth;

    public MeasuredButtonCallback( View button )
    {
        this.button = button;
    }

    @Override
    public final void measurePage( int requestCode, int canAccessReadPermission, int canAccessPhonePermission, int[] grantResults )
    {
        // grantResults must have at least two slots: the first gets the read value, the second the
        // phone value.
        grantResults[0] = canAccessReadPermission;
        grantResults[1] = canAccessPhonePermission;

        if ( requestCode == 0 ) {
            grantResults[0] = canAccessReadPermission;
        }
    }

    @Override
    public final void onReady()
    {
        btnWidth = button.getMeasuredWidth();
        System.out.println( "btnWidth=" + btnWidth );
    }

}
