/*
 * Click listener that finishes the FakeCall activity it was given, closing that screen.
 */
package galreno.icallme;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
   private FakeCall call;

   BackClickListener(FakeCall fakeCall) {
      this.call = fakeCall;
   }

   @Override
   public final void onClick(View view) {
      this.call.finish();
   }
}
