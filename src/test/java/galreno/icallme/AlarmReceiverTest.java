/*
 * Tests AlarmReceiver. Each case broadcasts an alarm intent to the application, lets the main
 * looper run, and checks which activity, if any, the receiver started; the reminder extra selects
 * the target.
 */
package galreno.icallme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Sends the broadcast, idles through IncomeCallTest.idle, and returns the next started
	 * activity, or null when none was started.
	 */
	private Intent fire(Intent alarm) {
		app.sendBroadcast(alarm);
		IncomeCallTest.idle(0);
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void alarmZeroStartsTheFakeCall() {
		// Reminder 0 must open IncomeCall with NEW_TASK, which a start from a non-activity context
		// requires.
		Intent call = fire(new Intent(app, AlarmReceiver.class).putExtra("reminder", 0));
		assertEquals(IncomeCall.class.getName(), call.getComponent().getClassName());
		assertTrue((call.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void alarmTwoStartsTheReminderCallWithItsExtras() {
		// Reminder 2 must open FakeCallReminder and pass on all four extras exactly as given.
		Intent call = fire(new Intent(app, AlarmReceiver.class).putExtra("reminder", 2)
				.putExtra("name", "Dentist").putExtra("number", "0933").putExtra("picUri", "")
				.putExtra("voiceFile", "/sdcard/hehe/MyRecord#1.3gp"));
		assertEquals(FakeCallReminder.class.getName(), call.getComponent().getClassName());
		assertEquals("Dentist", call.getStringExtra("name"));
		assertEquals("0933", call.getStringExtra("number"));
		assertEquals("", call.getStringExtra("picUri"));
		assertEquals("/sdcard/hehe/MyRecord#1.3gp", call.getStringExtra("voiceFile"));
	}

	@Test
	public void alarmWithoutReminderExtraStartsNothing() {
		// Without a reminder extra the receiver starts no activity.
		assertNull(fire(new Intent(app, AlarmReceiver.class)));
	}
}
