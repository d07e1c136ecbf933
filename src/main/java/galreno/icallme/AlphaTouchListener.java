/*
 * Touch listener that gives the FakeCall start button press feedback by changing the alpha of its
 * drawable.
 */
package galreno.icallme;

import android.view.MotionEvent;
import android.view.View;

final class AlphaTouchListener implements View.OnTouchListener {
   private FakeCall call;

   AlphaTouchListener(FakeCall fakeCall) {
      this.call = fakeCall;
   }

   // Dims the button while pressed; moves leave it unchanged.
   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      if(event.getAction() == MotionEvent.ACTION_DOWN) {
         this.call.startButton.getDrawable().setAlpha(150);
         this.call.startButton.invalidate();
      } else if(event.getAction() == MotionEvent.ACTION_UP) {
         this.call.startButton.getDrawable().setAlpha(255);
         this.call.startButton.invalidate();
      } else if(event.getAction() != MotionEvent.ACTION_MOVE) {
         this.call.startButton.getDrawable().setAlpha(255);
         this.call.startButton.invalidate();
      }

      // Returning false leaves the event unconsumed, so the view's own click handling still runs.
      return false;
   }
}
