/*
 * Puts the default text and sender strings into the FakeTextSet's two inputs. As a Runnable, it
 * can be posted to run later.
 */
package galreno.icallme;

final class ShowDefaultTextRunnable implements Runnable {

    private FakeTextSet textSet;

    ShowDefaultTextRunnable( FakeTextSet act )
    {
        textSet = act;
    }

    @Override
    public final void run()
    {
        textSet.textInput.setText( R.string.icm_default_text_body );
        textSet.whoInput.setText( R.string.icm_default_text_who );
    }
}
