/*
 * On click, sets the FakeTextSet to edit mode 0 and goes to page 2; tapping a contact instead uses
 * mode 1 and page 3.
 */
package galreno.icallme;

import android.view.View;

final class SwitchModeListener implements View.OnClickListener {

    private FakeTextSet textSet;

    SwitchModeListener( FakeTextSet act )
    {
        textSet = act;
    }

    @Override
    public final void onClick( View v )
    {
        // editMode is set to 0 before navigate(2) runs.
        textSet.editMode = 0;
        textSet.navigate( 2 );
    }

}
