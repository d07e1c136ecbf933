/*
 * Click handler that starts the About activity, using the FakeCall activity it was given as both
 * the Intent context and the launcher.
 */
package galreno.icallme;

import android.content.Intent;
import android.util.Log;
import android.view.View;

final class AboutClickListener implements View.OnClickListener {
   private FakeCall fakeCall;

   AboutClickListener(FakeCall fc) {
      this.fakeCall = fc;
   }

   // 启动About activity
   public final void onClick(View v) {
      Log.i("haha", "===kkkkk");
      Intent intent = new Intent(fakeCall, About.class);
      fakeCall.startActivity(intent);
   }
}
