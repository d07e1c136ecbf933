/*
 * A Runnable that finishes the FakeCallReminder it holds, so that closing the reminder can be
 * scheduled.
 */
package galreno.icallme;

final class ReminderFinisher implements Runnable {
	private FakeCallReminder reminder;
	
	ReminderFinisher(FakeCallReminder reminder)
	{
		this.reminder = reminder;
	}
	
    public final void run() {
    	reminder.finish();
    }
};
