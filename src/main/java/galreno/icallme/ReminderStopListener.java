/*
 * Stops and releases the reminder's voice player and drops the reference, then shows the ringing
 * screen.
 */
package galreno.icallme;

import android.view.View;

final class ReminderStopListener implements View.OnClickListener {

    private FakeCallReminder reminder;

    ReminderStopListener( FakeCallReminder reminder )
    {
        this.reminder = reminder;
    }

    @Override
    public final void onClick(View v)
    {
        // voicePlayer must be non-null when this listener is clicked.
        reminder.voicePlayer.stop();
        reminder.voicePlayer.release();
        reminder.voicePlayer = null;

        reminder.showRingingScreen();
    }
}
