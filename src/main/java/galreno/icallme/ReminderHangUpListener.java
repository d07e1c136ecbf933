/*
 * Hang-up click handler for the reminder call screen. It removes the reminder's tickTask from the
 * reminder's handler, then posts finishTask on a new Handler, so the screen's finish logic runs
 * after this click.
 */
package galreno.icallme;

import android.os.Handler;
import android.view.View;

final class ReminderHangUpListener implements View.OnClickListener {

    private FakeCallReminder reminder;

    ReminderHangUpListener( FakeCallReminder reminder )
    {
        this.reminder = reminder;
    }

    @Override
    public final void onClick(View v)
    {
        // The pending delayed show is cancelled first. A delay of 0 still runs finishTask after
        // this click handler returns.
        reminder.handler.removeCallbacks( reminder.tickTask );
        Handler handler = new Handler();
        handler.removeCallbacks( reminder.finishTask );
        handler.postDelayed( reminder.finishTask, 0 );
    }

}
