/*
 * Exercises the fake incoming-call screen across caller kinds and device layouts. The shown name
 * and number come from static AppState fields selected by callType, and the ringer mode decides
 * whether the phone vibrates. Answering, by slider or by the HTC layout's buttons, stops
 * vibration, starts a media clip and counts elapsed seconds. Ending the call produces an AD event
 * whose action splits at 20 seconds; a longer call then shows a rating prompt, unless a spoken
 * "no" was recognized. setUp wires the tracker, sets the timer period, clears the received list
 * that adEvent reads and gives every media source a fixed duration.
 */
package galreno.icallme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Vibrator;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.util.DataSource;

import a.a.a.a.a.af;
import app.ipc.TrackedEvent;
import app.timer.ActivityTracker;
import app.timer.RepeatingTimer;

@RunWith(RobolectricTestRunner.class)
public class IncomeCallTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		// the tracker as MainActivity sets it
		ActivityTracker.getInstance().setContext(app);
		// CallEventTracker reads this static field, so every test wires it the same way before the
		// screen starts.
		CallEventTracker.tracker = ActivityTracker.getTracker();
		// adEvent advances the clock by the same 3 to reach the next tick.
		RepeatingTimer.getInstance().setPeriod(3);
		af.received.clear();
		// Every data source reports a 100000 ms duration and no preparation delay, so clips start
		// at once and outlast every test.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100000, 0));
		// Vibrate mode makes the ringing screen vibrate; the celebrity test switches to silent
		// mode to check the opposite.
		ringer(AudioManager.RINGER_MODE_VIBRATE);
		// With callType 0, ringtoneName and contactName become the shown name and number, and
		// hasSelection 0 selects the bundled clip.
		AppState.callType = 0;
		AppState.ringtoneName = "Alice";
		AppState.contactName = "0911 222 333";
		AppState.hasSelection = 0;
	}

	static void ringer(int mode) {
		((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(mode);
	}

	/** Drags the answer handle of the screen's slider to the right, or the decline handle to the left. */
	static void slide(Activity activity, boolean answer) {
		// The first child of ScreenLocker holds the handles. A press 10 px inside one edge
		// followed by a move to 10 px inside the other drags the chosen handle across: left to
		// right answers, right to left declines.
		ViewGroup handles = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.ScreenLocker)).getChildAt(0);
		int width = handles.getWidth();
		handles.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, answer ? 10 : width - 10, 10, 0));
		handles.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, answer ? width - 10 : 10, 10, 0));
	}

	static void idle(int seconds) {
		// idleFor advances the looper's clock and fires timers due in that span, which is how
		// elapsed seconds grow without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static boolean vibrating() {
		return shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
	}

	/** The AD event sent after the next tracker tick. */
	private static TrackedEvent adEvent() throws InterruptedException {
		idle(3);
		// A short wall-clock wait follows the clock advance, giving work outside the main looper
		// time to add the event.
		Thread.sleep(300);
		// Exactly one event is expected, which is why tests clear the list just before ending a
		// call.
		assertEquals(1, af.received.size());
		TrackedEvent event = af.received.get(0);
		assertEquals("AD", event.category);
		return event;
	}

	@Test
	public void slideAnswersPlaysTheClipAndAShortCallEndsWithoutPrompt() throws InterruptedException {
		IncomeCall call = Robolectric.buildActivity(IncomeCall.class).setup().get();
		assertEquals("Alice", text(call, R.id.txtName));
		assertEquals("0911 222 333", text(call, R.id.txtNumber));
		assertTrue(vibrating());

		slide(call, true);
		assertFalse(vibrating());
		// With no selection, the answered call plays the bundled raw clip.
		assertEquals(R.raw.spyfall, shadowOf(call.mediaPlayer).getSourceResId());
		assertTrue(call.mediaPlayer.isPlaying());
		idle(5);
		assertTrue(call.elapsedSeconds > 0);
		// The hint shows a literal "00:" plus zero-padded seconds, so 5 elapsed seconds read
		// "00:05".
		assertEquals(String.format("00:%02d", call.elapsedSeconds), text(call, R.id.txtHint));
		call.findViewById(R.id.btnSpeaker).performClick();
		assertTrue(call.audioManager.isSpeakerphoneOn());

		call.findViewById(R.id.btnStop).performClick();
		// Ending the call swaps the layout, so btnStop is gone while the caller's name stays
		// shown.
		assertNull(call.findViewById(R.id.btnStop));
		assertEquals("Alice", text(call, R.id.txtName));
		TrackedEvent event = adEvent();
		// A call under 20 seconds reports "less than 20s" with the elapsed seconds as its value,
		// and finishes without a prompt.
		assertEquals("less than 20s", event.action);
		assertEquals(call.elapsedSeconds, event.value);
		assertTrue(call.isFinishing());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void ownBookCallerWithRecordingEndsWithTheRatePrompt() throws InterruptedException {
		// callType 2 shows ringtoneArtist and ringtonePath as name and number, and loads the photo
		// from ringtoneUri.
		AppState.callType = 2;
		AppState.ringtoneArtist = "Uncle Bob";
		AppState.ringtonePath = "0922 333 444";
		AppState.ringtoneUri = Uri.parse("android.resource://galreno.icallme/" + R.drawable.default_profile);
		// hasSelection 1 plays selectedFile from the haha folder on external storage instead of
		// the bundled clip.
		AppState.hasSelection = 1;
		AppState.selectedFile = "MyRecord#1.3gp";
		IncomeCall call = Robolectric.buildActivity(IncomeCall.class).setup().get();
		assertEquals("Uncle Bob", text(call, R.id.txtName));
		assertEquals("0922 333 444", text(call, R.id.txtNumber));

		slide(call, true);
		assertEquals(DataSource.toDataSource(Environment.getExternalStorageDirectory() + "/haha/MyRecord#1.3gp"),
				shadowOf(call.mediaPlayer).getDataSource());
		int screenWidth = call.getWindowManager().getDefaultDisplay().getWidth();
		// The photo's width is 69% of the screen width, truncated to an int.
		assertEquals((int) (screenWidth * 0.69), call.findViewById(R.id.imgPhoto).getLayoutParams().width);
		// Twenty-five seconds puts the call past 20 seconds. Events from the answered period are
		// then cleared, so only the end-of-call event is counted.
		idle(25);
		af.received.clear();
		call.findViewById(R.id.btnStop).performClick();
		TrackedEvent event = adEvent();
		assertEquals("greater than 20s", event.action);
		assertEquals(call.elapsedSeconds, event.value);

		AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// Accepting the rating prompt opens a market details link and finishes the screen.
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(call).getNextStartedActivity();
		assertEquals("market://details?id=gogolook.callgogolook2", store.getDataString());
		assertTrue(call.isFinishing());
	}

	@Test
	public void celebrityCallerWithDefaultNumberIsDeclinedBySliding() {
		// In silent mode the ringing screen must not vibrate.
		ringer(AudioManager.RINGER_MODE_SILENT);
		AppState.callType = 1;
		AppState.ringtoneTitle = "Famous Star";
		// With callType 1 and no contactName, the number line falls back to R.string.expert.
		AppState.contactName = null;
		IncomeCall call = Robolectric.buildActivity(IncomeCall.class).setup().get();
		assertEquals("Famous Star", text(call, R.id.txtName));
		assertEquals(call.getString(R.string.expert), text(call, R.id.txtNumber));
		assertFalse(vibrating());

		// Declining by sliding finishes the screen without playing anything.
		slide(call, false);
		assertTrue(call.isFinishing());
	}

	@Test
	public void answeringNoToTheVoicePromptSkipsTheRatePrompt() throws InterruptedException {
		IncomeCall call = Robolectric.buildActivity(IncomeCall.class).setup().get();
		slide(call, true);
		// After 34 seconds of talk the screen has started listening through a SpeechRecognizer.
		idle(34);
		SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
		assertNotNull(shadowOf(recognizer).getLastRecognizerIntent());
		Bundle results = new Bundle();
		results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("no")));
		// A "no" result suppresses the rating prompt that a call over 20 seconds would otherwise
		// show.
		shadowOf(recognizer).triggerOnResults(results);

		af.received.clear();
		call.findViewById(R.id.btnStop).performClick();
		assertEquals("greater than 20s", adEvent().action);
		assertTrue(call.isFinishing());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void htcButtonsAnswerAndEndTheCall() throws InterruptedException {
		// The HTC manufacturer selects a layout that has no slider and uses separate answer and
		// dismiss buttons instead.
		ShadowBuild.setManufacturer("HTC");
		IncomeCall call = Robolectric.buildActivity(IncomeCall.class).setup().get();
		assertEquals("Alice", text(call, R.id.txtname_incoming));
		assertNull(call.findViewById(R.id.ScreenLocker));

		call.findViewById(R.id.btnAnswer).performClick();
		assertFalse(vibrating());
		assertTrue(call.mediaPlayer.isPlaying());
		idle(3);
		// In this layout the elapsed time shows in txtDismiss, in the same "00:ss" form.
		assertEquals(String.format("00:%02d", call.elapsedSeconds), text(call, R.id.txtDismiss));
		af.received.clear();
		call.findViewById(R.id.btnDismiss).performClick();
		assertEquals("less than 20s", adEvent().action);
		assertTrue(call.isFinishing());
	}

	@Test
	public void htcAnswerShowsTheOwnBookCallerWithItsPicture() {
		ShadowBuild.setManufacturer("HTC");
		AppState.callType = 2;
		AppState.ringtoneArtist = "Uncle Bob";
		AppState.ringtonePath = "0922 333 444";
		AppState.ringtoneUri = Uri.parse("android.resource://galreno.icallme/" + R.drawable.default_profile);
		IncomeCall call = Robolectric.buildActivity(IncomeCall.class).setup().get();
		call.findViewById(R.id.btnAnswer).performClick();
		assertNotNull(call.findViewById(R.id.btnDismiss));
		assertEquals("Uncle Bob", text(call, R.id.txtname_incoming));
		assertEquals("0922 333 444", text(call, R.id.txtNumber_incoming));
		// The caller's picture is loaded from ringtoneUri into imgPictureTest once the call is
		// answered.
		assertNotNull(((ImageView) call.findViewById(R.id.imgPictureTest)).getDrawable());
	}
}
