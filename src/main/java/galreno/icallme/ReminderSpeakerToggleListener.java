package galreno.icallme;

import android.media.AudioManager;
import android.view.View;

/**
 * Toggles the reminder's audio route. When speakerOn is false it switches to the speaker;
 * otherwise it returns to in-call mode with the speaker off and Bluetooth SCO on.
 */
final class ReminderSpeakerToggleListener implements View.OnClickListener {

    private FakeCallReminder reminder;

    ReminderSpeakerToggleListener( FakeCallReminder reminder )
    {
        this.reminder = reminder;
    }

    @Override
    public final void onClick(View v)
    {
        if( reminder.speakerOn == false ) {

            reminder.speakerOn = true;
            reminder.audioManager.setMode(AudioManager.MODE_NORMAL);
            reminder.audioManager.setSpeakerphoneOn( true );
            reminder.audioManager.setBluetoothScoOn(false);

        } else {
            reminder.speakerOn = false;
            reminder.audioManager.setMode(AudioManager.MODE_IN_CALL);
            reminder.audioManager.setSpeakerphoneOn( false );
            reminder.audioManager.setBluetoothScoOn(true);
        }
    }
}
