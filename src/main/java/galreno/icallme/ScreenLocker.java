/*
 * A full-size RelativeLayout that swallows touches and hosts a LockOverlayView set up with a
 * prompt, a hint and four images. attach supplies the activity and the selection listener. show
 * and hide then toggle this layout's visibility and switch the window between fullscreen and
 * forced non-fullscreen. onLayout moves the lock view so that it is centred on three quarters of
 * the height.
 */
package galreno.icallme;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public class ScreenLocker extends RelativeLayout implements View.OnTouchListener{
   

	private LockOverlayView lockView;
	private Activity activity;
    
    public ScreenLocker(Context c, AttributeSet a)
    {
    	super(c, a);
    	
    	new ScreenLockHandler(this);
    	this.setOnTouchListener(this);
    	
    	lockView = new LockOverlayView(this.getContext());
    	LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
    	
    	lockView.setLayoutParams(params);
    	lockView.setPromptText(R.string.moved_text);
    	lockView.setImageResources(R.drawable.unlock_stl00018, R.drawable.unlock_stl00026, R.drawable.unlock_stl00019, R.drawable.unlock_stl00023);
    	lockView.setHintText(R.string.hand_text);
    	this.addView(lockView);
    }
    
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{		
		// Touches that reach this layout are always consumed, so views behind it do not get them
		// while it is visible.
		return true;
	}    
	
	public final void clearLock()
	{
		lockView.reset();
	}
    
    public final void attach(Activity activity, SelectionListener listener)
    {
    	this.activity = activity;
    	lockView.setSelectionListener(listener);
    }

    public final void show()
    {
    	this.setVisibility(VISIBLE);
    	// Before attach, activity is null and only the visibility changes.
    	if(activity != null)
    	{
    		Window window = activity.getWindow();
    		// One flag is added and its opposite cleared, so the window never holds both.
    		window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    		window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    	}
    }
    
    public final void hide()
    {
    	this.setVisibility(GONE);

    	if(activity != null)
    	{
    		Window window = activity.getWindow();
    		window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    		window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	}
    }    	
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		
		// super.onLayout runs first so that getHeight below returns the lock view's current
		// height. For example, in a layout 800 high, a lock view 200 high spans 500 to 700 across
		// the full width.
		super.onLayout(changed, left, top, right, bottom);
		
		int height = bottom - top;
		
		// place the lock view centred at three quarters of the height
		int centerY = height * 3 / 4 - lockView.getHeight() / 2;
		int centerY2 = height * 3 / 4 + lockView.getHeight() / 2;
		
		lockView.layout(0, centerY, right - left, centerY2);
	}	
	
}
