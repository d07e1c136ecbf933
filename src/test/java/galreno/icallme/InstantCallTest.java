/*
 * Drives the instant-call screen and the OnPowerOn service under Robolectric. It checks that the
 * switch starts or stops the service and redraws itself from AppState.instantCallState, and that a
 * screen-on broadcast followed soon by screen-off opens IncomeCall. Tests share static AppState
 * fields and the ActivityTracker singleton, so each test sets the values it relies on before
 * building activities or services. The broadcast tests depend on real elapsed time between the two
 * screen broadcasts, and they idle the main looper through IncomeCallTest.idle after each send so
 * queued work runs before the assertions.
 */
package galreno.icallme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import a.a.a.a.a.af;
import app.timer.ActivityTracker;
import app.timer.RepeatingTimer;

@RunWith(RobolectricTestRunner.class)
public class InstantCallTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Returns the drawable resource the background was inflated from, so the switch's on or off
	 * look can be compared by resource id.
	 */
	private static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void switchStartsAndStopsTheMonitorAndShowsItsState() {
		// State 0 means off, so a freshly built screen must show the off drawable.
		AppState.instantCallState = 0;
		ActivityController<InstantCall> controller = Robolectric.buildActivity(InstantCall.class).setup();
		InstantCall screen = controller.get();
		View toggle = screen.findViewById(R.id.instant_switch);
		assertEquals(R.drawable.instantcall_switch_off, background(toggle));

		// The first tap goes from off to on, which must start OnPowerOn and store 1; the second
		// tap reverses both.
		toggle.performClick();
		assertEquals(OnPowerOn.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(R.drawable.instantcall_switch_on, background(toggle));
		assertEquals(1, AppState.instantCallState);

		toggle.performClick();
		assertEquals(OnPowerOn.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(R.drawable.instantcall_switch_off, background(toggle));
		assertEquals(0, AppState.instantCallState);

		// Changing the static state behind the screen and cycling pause/resume shows that the
		// switch rereads AppState on resume instead of keeping its last drawn look.
		AppState.instantCallState = 1;
		controller.pause().resume();
		assertEquals(R.drawable.instantcall_switch_on, background(toggle));
	}

	@Test
	public void onFirstUseTheSwitchShowsOnAndATapTurnsTheMonitorOff() {
		// -1 is the first-use value: the screen draws it as on, and a tap from there goes to 0 and
		// stops the service rather than starting it.
		AppState.instantCallState = -1;
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu.findViewById(R.id.imageButton6).performClick();
		// Building the screen from the intent the menu button produced checks the menu's wiring as
		// well as the screen itself.
		InstantCall screen = Robolectric.buildActivity(InstantCall.class, shadowOf(menu).getNextStartedActivity()).setup().get();
		View toggle = screen.findViewById(R.id.instant_switch);
		assertEquals(R.drawable.instantcall_switch_on, background(toggle));

		toggle.performClick();
		assertEquals(OnPowerOn.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(0, AppState.instantCallState);
	}

	@Test
	public void closeExitAndCancelCloseTheScreenAndAboutOpensAbout() {
		// Each button gets a fresh activity, because one that is already finishing can't show the
		// next button's effect.
		for (int id : new int[] { R.id.instant_close, R.id.instant_exit, R.id.instant_cancel }) {
			InstantCall screen = Robolectric.setupActivity(InstantCall.class);
			screen.findViewById(id).performClick();
			assertTrue(screen.isFinishing());
		}
		InstantCall screen = Robolectric.setupActivity(InstantCall.class);
		screen.findViewById(R.id.instant_about).performClick();
		assertEquals(About.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Turns the screen on, then off after the given milliseconds of real time, as the receiver reads
	 * the wall clock; returns the activity started.
	 */
	private Intent screenOnAndOff(long millis) throws InterruptedException {
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		IncomeCallTest.idle(0);
		Thread.sleep(millis);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		IncomeCallTest.idle(0);
		return shadowOf(app).getNextStartedActivity();
	}

	/**
	 * The shadow's call state is set before PHONE_STATE is broadcast, so anything querying
	 * TelephonyManager on that broadcast already sees the new state.
	 */
	private void phoneState(int state) {
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(state);
		app.sendBroadcast(new Intent("android.intent.action.PHONE_STATE"));
		IncomeCallTest.idle(0);
	}

	@Test
	public void screenOnAndOffWithinTheWindowStartsTheFakeCallUnlessOffHook() throws InterruptedException {
		// Wires the tracker singleton into CallEventTracker so the fake call's start is recorded;
		// the period of 3 pairs with the idle(3) calls below.
		ActivityTracker.getInstance().setContext(app);
		CallEventTracker.tracker = ActivityTracker.getTracker();
		RepeatingTimer.getInstance().setPeriod(3);
		af.received.clear();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		AppState.callType = 1;
		// One onStartCommand is enough for the service to react to the screen broadcasts sent
		// afterwards.
		Robolectric.buildService(OnPowerOn.class).create().startCommand(0, 1);

		// 800 ms between on and off falls inside the window and starts IncomeCall; the 1500 ms
		// pair below falls outside it and starts nothing.
		Intent call = screenOnAndOff(800);
		assertEquals(IncomeCall.class.getName(), call.getComponent().getClassName());
		// Idling three seconds and then sleeping 300 ms lets the delayed work add exactly one
		// entry to af.received, with these category and label values.
		IncomeCallTest.idle(3);
		Thread.sleep(300);
		assertEquals(1, af.received.size());
		assertEquals("POWER_DOUBLE_CLICK", af.received.get(0).category);
		assertEquals("celebrity", af.received.get(0).label);

		assertNull(screenOnAndOff(1500));

		// While the phone is off-hook, even an immediate on/off pair starts nothing; back at idle
		// the same pair starts IncomeCall and adds a second entry.
		phoneState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertNull(screenOnAndOff(0));
		phoneState(TelephonyManager.CALL_STATE_IDLE);
		assertEquals(IncomeCall.class.getName(), screenOnAndOff(0).getComponent().getClassName());
		IncomeCallTest.idle(3);
		Thread.sleep(300);
		assertEquals(2, af.received.size());
	}

	@Test
	public void aMonitorStartedTwiceAndThenStoppedStartsNoCall() throws InterruptedException {
		// Starting twice and then destroying must leave nothing listening, so a later on/off pair
		// starts no activity.
		Robolectric.buildService(OnPowerOn.class).create().startCommand(0, 1).startCommand(0, 2).destroy();
		assertNull(screenOnAndOff(0));
	}
}
