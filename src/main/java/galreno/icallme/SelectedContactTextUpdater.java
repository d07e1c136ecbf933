/*
 * Copies AppState.ringtoneArtist and AppState.ringtonePath into FakeCall's name and phone edit
 * fields each time it is run.
 */
package galreno.icallme;

/**
 * Sets text on fakeCall's views, so it must run on the UI thread.
 */
final class SelectedContactTextUpdater implements Runnable {
	private FakeCall fakeCall;
	
	SelectedContactTextUpdater(FakeCall fakeCall)
	{
		this.fakeCall = fakeCall;
	}
	
    public final void run()
    {
    	fakeCall.nameEdit.setText(AppState.ringtoneArtist);
    	fakeCall.phoneEdit.setText(AppState.ringtonePath);
    }
}
