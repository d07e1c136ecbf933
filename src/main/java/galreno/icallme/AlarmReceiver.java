/*
 * Broadcast receiver that reads the integer "reminder" extra and launches an activity from it: 0
 * opens IncomeCall, and 2 opens FakeCallReminder with the received extras copied over. Any other
 * value does nothing, including a missing extra, which defaults to 1.
 */
package galreno.icallme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AlarmReceiver extends BroadcastReceiver {
   public AlarmReceiver() {
   }

   /**
    * The key argument is ignored, so this behaves like the no-argument constructor.
    */
   public AlarmReceiver(ReceiverKey key) {
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      int reminder = intent.getIntExtra("reminder", 1);
      System.out.println("make a  call 2  " + context.toString() + "the intent number is " + reminder);
      if(reminder == 0) {
         Intent callIntent = new Intent(context, IncomeCall.class);
         // A receiver's context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to start
         // an activity from it.
         callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND);
         context.startActivity(callIntent);
      } else if(reminder == 2) {
         Intent reminderIntent = new Intent(context, FakeCallReminder.class);
         // The broadcast must carry extras here; name, number and picUri are only printed, while
         // the whole bundle is forwarded.
         Bundle extras = intent.getExtras();
         String name = extras.getString("name");
         String number = extras.getString("number");
         String picUri = extras.getString("picUri");
         System.out.println("name!!" + name);
         System.out.println("name!!" + number);
         System.out.println("name!!" + picUri);
         reminderIntent.putExtras(extras);
         reminderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND);
         context.startActivity(reminderIntent);
      }

   }
}
