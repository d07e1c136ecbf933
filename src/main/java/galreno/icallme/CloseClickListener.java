/*
 * Click listener that closes the given FakeCall activity by calling its finish method.
 */
package galreno.icallme;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
   private FakeCall call;

   CloseClickListener(FakeCall fakeCall) {
      this.call = fakeCall;
   }

   @Override
   public final void onClick(View view) {
      this.call.finish();
   }
}
