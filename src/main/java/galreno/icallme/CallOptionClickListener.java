/*
 * Item click handler for a FakeCall list: item 0 shows a single-choice delay dialog built from the
 * activity's delayLabels, item 2 starts the Recording activity, and any other position is ignored.
 */
package galreno.icallme;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class CallOptionClickListener implements AdapterView.OnItemClickListener {
   private FakeCall call;

   CallOptionClickListener(FakeCall fakeCall) {
      this.call = fakeCall;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      AlertDialog.Builder builder;
      // Positions follow the list's row order; for example, tapping the third row gives position 2
      // and opens Recording.
      if(position == 0) {
         builder = new AlertDialog.Builder(this.call);
         FakeCall fakeCall = this.call;
         // The title and both button labels are string resources looked up through the FakeCall
         // activity, which also serves as the dialog's context.
         String title = fakeCall.getResources().getString(2131034118);
         // Passing -1 starts with nothing preselected. The list items and both buttons share one
         // delayDialogListener, which must tell them apart itself.
         builder.setTitle(title).setSingleChoiceItems(this.call.delayLabels, -1, this.call.delayDialogListener).setPositiveButton(this.call.getResources().getString(2131034130), this.call.delayDialogListener).setNegativeButton(this.call.getResources().getString(2131034131), this.call.delayDialogListener).show();
      } else if(position == 2) {
         FakeCall context = this.call;
         Class target = Recording.class;
         Intent intent = new Intent(context, target);
         this.call.startActivity(intent);
         System.out.println("recording !!");
      }

   }
}
