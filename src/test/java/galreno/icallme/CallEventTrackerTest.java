/*
 * Tests how CallEventTracker delivers events. An event logged through logCallEvent must not arrive
 * at once but only after the repeating timer ticks, and code combinations outside the handled
 * cases must send nothing. Each test first sets up the tracker and the timer and empties
 * af.received.
 */
package galreno.icallme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import a.a.a.a.a.af;
import app.ipc.TrackedEvent;
import app.timer.ActivityTracker;
import app.timer.RepeatingTimer;

@RunWith(RobolectricTestRunner.class)
public class CallEventTrackerTest {

	@Before
	public void setUpAsMainActivityDoes() {
		ActivityTracker.getInstance().setContext(RuntimeEnvironment.getApplication());
		CallEventTracker.tracker = ActivityTracker.getTracker();
		CallEventTracker.tracker.setRate(100.0);
		RepeatingTimer.getInstance().setPeriod(3);
		af.received.clear();
	}

	/**
	 * Advances the main looper by three seconds, the same number given to RepeatingTimer as its
	 * period in setUp, so one tick runs.
	 */
	private void tickAndWait() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
		// The runner sends from its own thread.
		Thread.sleep(300);
	}

	@Test
	public void anEventReachesTheReceivingEndAfterTheTick() throws InterruptedException {
		CallEventTracker.logCallEvent(2, 1, 0);
		// Nothing has arrived before the tick, so logCallEvent queues events and does not send
		// them itself.
		assertEquals(0, af.received.size());
		tickAndWait();
		assertEquals(1, af.received.size());
		TrackedEvent event = af.received.get(0);
		assertEquals("UI_ACTION", event.category);
		// Code 2 with type 1 maps to the make a call action with the label celebrity.
		assertEquals("make a call", event.action);
		assertEquals("celebrity", event.label);
		assertEquals(0, event.value);
	}

	@Test
	public void eventCodesOutsideTheCasesRecordNothing() throws InterruptedException {
		// Code 4, code 1 with type 3, and code 3 with type 2 and value 5 all fall outside the
		// handled cases.
		CallEventTracker.logCallEvent(4, 0, 0);
		CallEventTracker.logCallEvent(1, 3, 0);
		CallEventTracker.logCallEvent(3, 2, 5);
		tickAndWait();
		assertEquals(0, af.received.size());
	}
}
