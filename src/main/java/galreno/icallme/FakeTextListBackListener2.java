package galreno.icallme;

import android.view.View;

/**
 * Second back button of the text list. Closes it without setting a result, so the caller gets the
 * default canceled result.
 */
final class FakeTextListBackListener2 implements View.OnClickListener {
    private FakeTextList list;
    
    FakeTextListBackListener2(FakeTextList list) {
        this.list = list;
    }
    
    public final void onClick(View v) {
        System.out.println("==back2==");
        this.list.finish();
    }
}
