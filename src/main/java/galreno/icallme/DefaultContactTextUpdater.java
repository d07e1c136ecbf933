/*
 * Runnable that resets FakeCall's name and phone fields to fixed string resources, looked up
 * through the int overload of setText.
 */
package galreno.icallme;

final class DefaultContactTextUpdater implements Runnable {

	@Override
	public final void run()
	{
		// Touches views, so it must run on the thread that owns them.
		call.nameEdit.setText(0x7f05000c);
		call.phoneEdit.setText(0x7f05000d);
	}


	private FakeCall call;

	DefaultContactTextUpdater(FakeCall fakecall)
	{
		call = fakecall;

	}
}
