/*
 * Hides the row action buttons when the user starts dragging the entry list, so buttons revealed
 * by a tap don't stay on screen while rows move. Only the touch-scroll state acts, and onScroll
 * does nothing.
 */
package galreno.icallme;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;

final class FakeTextListScrollListener implements AbsListView.OnScrollListener {
    private FakeTextList list;
    
    FakeTextListScrollListener(FakeTextList list) {
        this.list = list; 
    }
    
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
    
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fling and idle states only log.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            int itemNum = view.getCount();
            System.out.println("==>aaaaaaa==" + itemNum + "==" + view.getFirstVisiblePosition() + "==" + view.getLastVisiblePosition());
            
            // The loop runs to the adapter's count, but only on-screen rows exist as children; the
            // rest return null and are skipped.
            for (int i = 0; i < view.getCount(); i++) {
                View v = view.getChildAt(i);
                if (v != null) {
                    // The rows keep their old position tags; a later tap reveals and re-tags the
                    // buttons again.
                    ImageButton b = (ImageButton)v.findViewById(R.id.ImageButton1);
                    ImageButton b2 = (ImageButton)v.findViewById(R.id.ImageButton2);
                    
                    // The shared action button below is hidden as well.
                    b.setVisibility(View.GONE);
                    b2.setVisibility(View.GONE);
                }
            }
            
            ((ImageButton)this.list.findViewById(R.id.actionButton)).setVisibility(View.GONE);
        }
        else {
            System.out.println("==>oooooo==");
        }
    }
}
