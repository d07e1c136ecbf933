/*
 * Finishes FakeTextList from its third back control, after printing the same marker as the close
 * button; no result intent or extras are returned.
 */
package galreno.icallme;

import android.view.View;

/**
 * Third back button of the text list. Closes it without setting a result, so the caller gets the
 * default canceled result.
 */
final class FakeTextListDismissListener implements View.OnClickListener {
    private FakeTextList list;
    
    FakeTextListDismissListener(FakeTextList list) {
        this.list = list;
    }
    
    public final void onClick(View v) {
        System.out.println("==back==");
        this.list.finish();
    }
}
