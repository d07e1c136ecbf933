/*
 * Back button of the caller list; the shared callType is written first, so FakeCall enters state 0
 * with callType already 0.
 */
package galreno.icallme;

import android.view.View;

final class CallerListBackListener implements View.OnClickListener {
   private FakeCall fakeCall;

   CallerListBackListener(FakeCall fc) {
      this.fakeCall = fc;
   }

   /**
    * Sets the call type to 0 and returns FakeCall to state 0.
    */
   public final void onClick(View v) {

      AppState.callType = 0;
      fakeCall.onStateChange(0);

   }
}
