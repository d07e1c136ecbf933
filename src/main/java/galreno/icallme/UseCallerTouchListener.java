/*
 * Gives touch feedback on FakeCall's call button by loading icon38 on each event and setting it as
 * the background at a chosen alpha. The listener never consumes the event, so the button's own
 * click handling keeps working.
 */
package galreno.icallme;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

final class UseCallerTouchListener implements View.OnTouchListener {

	private FakeCall call;

	UseCallerTouchListener(FakeCall call) {
		this.call = call;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		Drawable d = call.getResources().getDrawable(R.drawable.icon38);
		// Dims the button while pressed and restores full opacity on release or any other action;
		// moves leave it as it is.
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			// 150 of 255 is about 59 percent opacity.
			d.setAlpha(150);
			call.callButton.setBackgroundDrawable(d);
		}else if (event.getAction() == MotionEvent.ACTION_UP){
			d.setAlpha(255);
			call.callButton.setBackgroundDrawable(d);
		}else if (event.getAction() == MotionEvent.ACTION_MOVE){
			// moving keeps the current background
		}else{
			d.setAlpha(255);
			call.callButton.setBackgroundDrawable(d);
		}
		// Returning false keeps the event unconsumed, so click handling still runs.
		return false;
	}
}
