/*
 * Click handler that starts a new contact entry on FakeCall by clearing editMode and then
 * switching to state 2.
 */
package galreno.icallme;

import android.view.View;

final class AddContactClickListener implements android.view.View.OnClickListener {

	@Override
	public final void onClick(View view)
	{
		// editMode must be reset before state 2 reads it.
		call.editMode = 0;
		call.onStateChange(2);
	}


	private FakeCall call;

	AddContactClickListener(FakeCall fakecall)
	{
		call = fakecall;

	}
}
