/*
 * Activity that inflates its layout and attaches click listeners to four image views, passing each
 * listener this activity; the first view is also made visible with a transparent background.
 */
package galreno.icallme;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

public class About extends Activity {
   public Activity activity;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2130903041);
      Log.i("haha", "===000000");
      this.activity = this;
      // findViewById returns null when the layout lacks the id, so these casts and calls require
      // every id to exist in the layout set above.
      ImageView view = (ImageView)this.findViewById(2131296257);
      view.setVisibility(View.VISIBLE);
      view.setBackgroundColor(Color.TRANSPARENT);
      view.setOnClickListener(new AboutBackListener(this));
      view = (ImageView)this.findViewById(2131296259);
      view.setOnClickListener(new FeedbackClickListener(this));
      view = (ImageView)this.findViewById(2131296260);
      view.setOnClickListener(new AboutIntroListener(this));
      view = (ImageView)this.findViewById(2131296261);
      view.setOnClickListener(new RateAppClickListener(this));
   }
}
