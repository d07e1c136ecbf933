/*
 * Closes the entry list screen, after a console log line, when its back view is clicked.
 */
package galreno.icallme;

import android.view.View;

final class FakeTextListBackListener implements View.OnClickListener {
    private FakeTextList list;
    
    FakeTextListBackListener(FakeTextList list) {
        this.list = list;
    }
    
    public final void onClick(View v) {
        System.out.println("==back2==");
        this.list.finish();
    }
}
