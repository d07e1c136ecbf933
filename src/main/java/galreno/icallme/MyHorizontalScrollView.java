/*
 * Provides a horizontal scroll view without fading edges that ignores touch input. A helper
 * appends hidden pages to its first child and registers a global layout listener that carries a
 * PageLayoutCallback.
 */
package galreno.icallme;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {
	
    public MyHorizontalScrollView(Context context) {
        super(context);
        initFadingEdges();
    }
    
    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFadingEdges();
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFadingEdges();
    }

    /**
     * removes fading edges
     */
    private void initFadingEdges() {
        setHorizontalFadingEdgeEnabled(false);
        setVerticalFadingEdgeEnabled(false);
    }
    
    /**
     * Adds the given views, hidden, to the first child and listens for the layout
     * @param views Child views to add
     * @param onLayout Callback handed to the layout listener
     */
    public final void addViewsWithLayoutCallback(View[] views, int orientation, final PageLayoutCallback onLayout) {
    	// The first child must exist and be a ViewGroup; otherwise the cast fails or addView is
    	// called on null.
    	ViewGroup d = (ViewGroup)this.getChildAt(0);	
    	
    	for(int i = 0; i < views.length; i++)
    	{
            // Each view is added invisible, and the layout listener registered below receives the
            // same array.
            views[i].setVisibility(INVISIBLE);
            d.addView(views[i]);
    	}
    	
        HorizontalLayoutListener listener = new HorizontalLayoutListener(this, d, views, 0, onLayout);
        getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }
   
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Both touch methods return false, so gestures are neither intercepted from children nor
        // handled here, and scrolling can come only from code.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
       
        return false;
    }
    
}
