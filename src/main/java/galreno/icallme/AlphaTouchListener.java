package galreno.icallme;

import android.view.MotionEvent;
import android.view.View;

final class AlphaTouchListener implements View.OnTouchListener {
   private FakeCall call;

   AlphaTouchListener(FakeCall fakeCall) {
      this.call = fakeCall;
   }

   // Dims the button while pressed; moves (action 2) leave it unchanged.
   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      if(event.getAction() == 0) {
         this.call.recordButton.getDrawable().setAlpha(150);
         this.call.recordButton.invalidate();
      } else if(event.getAction() == 1) {
         this.call.recordButton.getDrawable().setAlpha(255);
         this.call.recordButton.invalidate();
      } else if(event.getAction() != 2) {
         this.call.recordButton.getDrawable().setAlpha(255);
         this.call.recordButton.invalidate();
      }

      // Returning false leaves the event unconsumed, so the button's normal click handling still
      // runs.
      return false;
   }
}
