/*
 * Fills the FakeTextSet's text and sender inputs from the lastPath and lastName values that
 * FakeTextItemListener stores in AppState.
 */
package galreno.icallme;

final class ShowSelectedTextRunnable implements Runnable {

    private FakeTextSet textSet;

    ShowSelectedTextRunnable( FakeTextSet act )
    {
        textSet = act;
    }

    @Override
    public final void run()
    {
        textSet.textInput.setText( AppState.lastPath );
        textSet.whoInput.setText( AppState.lastName );
    }

}
