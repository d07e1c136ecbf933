/*
 * Exercises MainActivity, the menu opened from the home screen. The tests cover its startup
 * defaults, its four image buttons with their pressed images, and how its resume starts or stops
 * OnPowerOn. That resume decision depends on AppState.instantCallState and on whether
 * ActivityManager lists the service as running. serviceRunning controls that list through the
 * ActivityManager shadow, and the shadow application's started and stopped service queues record
 * what the menu did. One test follows a fake call from the menu through FakeCall and the alarm it
 * schedules to IncomeCall, and static AppState is shared, so each test sets the state it needs
 * first.
 */
package galreno.icallme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import a.a.a.a.a.af;
import app.timer.ActivityTracker;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** Starts the launcher activity as the home screen does. */
	private ActivityController<MainActivity> launch() {
		// Resolving the launch intent through the package manager also checks that the manifest
		// makes MainActivity the launcher entry.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage("galreno.icallme");
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, intent).setup();
	}

	private void serviceRunning(boolean running) {
		// Only the component is filled in, which is all the running check needs; an empty list
		// stands for a stopped service.
		ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
		info.service = new ComponentName(app, OnPowerOn.class);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(
				running ? Collections.singletonList(info) : Collections.<ActivityManager.RunningServiceInfo>emptyList());
	}

	private static int image(ImageButton button) {
		return shadowOf(button.getDrawable()).getCreatedFromResId();
	}

	private static void touch(View view, int action) {
		// Builds a single touch at (1,1) with equal down and event times; the action picks down or
		// up so press and release can be checked separately.
		view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0));
	}

	@Test
	public void startShowsTheMenuSetsUpAnalyticsAndDefaultsAndBackFinishes() {
		// -1 with no running service is a first start, so the menu must start OnPowerOn.
		AppState.instantCallState = -1;
		serviceRunning(false);
		MainActivity menu = launch().get();

		for (int id : new int[] { R.id.imageButton0, R.id.imageButton3, R.id.imageButton4, R.id.imageButton5, R.id.imageButton6 }) {
			assertNotNull(((ImageButton) menu.findViewById(id)).getDrawable());
		}
		assertNotNull(CallEventTracker.tracker);
		assertSame(ActivityTracker.getTracker(), CallEventTracker.tracker);
		// Ringtone and contact defaults come from string resources and must be stored in AppState
		// when the menu starts.
		assertEquals(menu.getString(R.string.toneName), AppState.ringtoneName);
		assertEquals(menu.getString(R.string.expert), AppState.contactName);
		assertEquals(OnPowerOn.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		// Calls onKeyDown directly with BACK, and the menu must finish in response.
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void theFourButtonsOpenTheirScreensAndShowTheirPressedImage() {
		MainActivity menu = launch().get();
		// Each row holds the button id, its normal image and its pressed image; screens lists the
		// activity each button opens, in the same order.
		int[][] buttons = {
				{ R.id.imageButton3, R.drawable.icon_reminder_setup, R.drawable.icon_reminder_setup_push },
				{ R.id.imageButton5, R.drawable.icon_fakesms_setup, R.drawable.icon_fakesms_setup_push },
				{ R.id.imageButton4, R.drawable.icon_fakecall_setup, R.drawable.icon_fakecall_setup_push },
				{ R.id.imageButton6, R.drawable.icon_instantcall_setup, R.drawable.icon_instantcall_setup_push } };
		Class<?>[] screens = { ReminderList.class, FakeTextSet.class, FakeCall.class, InstantCall.class };
		for (int i = 0; i < 4; i++) {
			ImageButton button = menu.findViewById(buttons[i][0]);
			// Down shows the pressed image and up restores the normal one; the activity start is
			// checked only after idling the main looper, so it is posted rather than started
			// inside the touch handler.
			touch(button, MotionEvent.ACTION_DOWN);
			assertEquals(buttons[i][2], image(button));
			touch(button, MotionEvent.ACTION_UP);
			assertEquals(buttons[i][1], image(button));
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void aFakeCallSetUpFromTheMenuEndsInIncomeCall() throws Exception {
		FakeCallTest.offline();
		MainActivity menu = launch().get();
		menu.findViewById(R.id.imageButton4).performClick();
		FakeCall call = Robolectric.buildActivity(FakeCall.class, shadowOf(menu).getNextStartedActivity()).setup().get();
		// Stopping on FakeCall schedules the alarm read below; sending its PendingIntent and
		// idling one second must start IncomeCall.
		call.findViewById(R.id.stop_button).performClick();

		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		shadowOf(alarms).getNextScheduledAlarm().operation.send();
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		Intent ring = shadowOf(app).getNextStartedActivity();
		assertEquals(IncomeCall.class.getName(), ring.getComponent().getClassName());
		// The start's UI_ACTION event is sent on the next tick.
		shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
		// The 300 ms sleep gives work running off the main looper time to add its entry before the
		// last entry is checked.
		Thread.sleep(300);
		assertEquals("UI_ACTION", af.received.get(af.received.size() - 1).category);
	}

	@Test
	public void theSwitchTurnedOffFromTheMenuStopsTheServiceOnTheNextResume() {
		AppState.instantCallState = 1;
		serviceRunning(true);
		ActivityController<MainActivity> controller = launch();
		MainActivity menu = controller.get();
		// Turning the switch off on the instant screen stops the service once; that stop is
		// drained so the later check sees only the stop caused by the menu's resume.
		menu.findViewById(R.id.imageButton6).performClick();
		ActivityController<InstantCall> instant = Robolectric.buildActivity(InstantCall.class, shadowOf(menu).getNextStartedActivity()).setup();
		instant.get().findViewById(R.id.instant_switch).performClick();
		assertEquals(0, AppState.instantCallState);
		shadowOf(app).getNextStoppedService();

		controller.pause().resume();
		assertEquals(OnPowerOn.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void onResumeStartsOrStopsTheServiceByTheSwitchState() {
		ActivityController<MainActivity> controller = launch();
		// For example {0,1,0,1}: the switch is off while the service runs, so resume stops it;
		// {1,1,0,0}: it is already running, so nothing starts again; {-1,0,1,0}: first use counts
		// as on.
		int[][] cases = { // instantCallState, running, started, stopped
				{ 1, 0, 1, 0 }, { 1, 1, 0, 0 }, { 0, 1, 0, 1 }, { 0, 0, 0, 0 }, { -1, 0, 1, 0 } };
		for (int[] c : cases) {
			// Drains the starts left by the launch or a previous case, because
			// getNextStartedService removes one intent per call.
			while (shadowOf(app).getNextStartedService() != null) {
			}
			AppState.instantCallState = c[0];
			serviceRunning(c[1] == 1);
			controller.pause().resume();
			assertEquals(c[2] == 1, shadowOf(app).getNextStartedService() != null);
			Intent stopped = shadowOf(app).getNextStoppedService();
			assertEquals(c[3] == 1, stopped != null);
		}
	}
}
