/*
 * Send button of FakeTextSet. It picks the sender number from AppState according to the recording
 * state and inserts the message through SmsSender, with a timestamp when a date was chosen. It
 * then shows the home screen and finishes the activity.
 */
package galreno.icallme;

import android.content.Intent;
import android.view.View;

final class FakeTextSendListener implements View.OnClickListener {

    private FakeTextSet textSet;

    FakeTextSendListener( FakeTextSet act )
    {

        textSet = act;
    }

    @Override
    public final void onClick( View v )
    {
        // The sender is a picked contact's number (state 0) or the book entry's number (state 2).
        String number = AppState.recordingState == 2 ? AppState.lastName : AppState.recordingName;
        // A non-zero year means a send time was chosen
        if ( textSet.sendYear != 0 ) {
            // The year, month, day, hour and minute chosen on FakeTextSet are passed as they are.
            SmsSender.insertSmsAtTime( textSet, number, textSet.messageText, textSet.sendYear, textSet.sendMonth, textSet.sendDay, textSet.sendHour, textSet.sendMinute );
        } else {
            // Without a chosen time, the message is inserted with no time fields.
            SmsSender.insertSms( textSet, number, textSet.messageText );
        }

        // After queuing the message, go to the home screen and finish this activity. NEW_TASK
        // starts home in its own task.
        Intent intent = new Intent( Intent.ACTION_MAIN );
        intent.addCategory( Intent.CATEGORY_HOME );
        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        // Home is started before finish, so the user lands on the home screen, not on the screen
        // below this one.
        textSet.startActivity( intent );
        textSet.finish();
    }

}
