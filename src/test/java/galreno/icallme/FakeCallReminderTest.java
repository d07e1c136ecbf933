/*
 * Robolectric tests for FakeCallReminder, the call screen that is started with name, number, photo
 * URI and voice file extras. The tests answer the call, check that the voice file plays through
 * voicePlayer and that the elapsed time updates, and then end the call and check the ended screen,
 * the photo size, the audio state and the wake lock. A variant layout with separate answer and
 * dismiss buttons gets a test of its own. The idle, slide and text helpers come from
 * IncomeCallTest.
 */
package galreno.icallme;

import static galreno.icallme.IncomeCallTest.idle;
import static galreno.icallme.IncomeCallTest.slide;
import static galreno.icallme.IncomeCallTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class FakeCallReminderTest {

	/**
	 * One voice file path, used both in the intent and in the data-source assertions.
	 */
	private static final String VOICE = "/sdcard/hehe/MyRecord#1.3gp";

	private final Context app = RuntimeEnvironment.getApplication();

	private Intent reminder;

	@Before
	public void setUp() {
		// Every data source gets a duration of 100000 ms and no prepare delay, so the voice is
		// still playing when the tests check it.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100000, 0));
		IncomeCallTest.ringer(AudioManager.RINGER_MODE_VIBRATE);
		// The picUri extra points at a bundled drawable through an android.resource URI.
		reminder = new Intent(app, FakeCallReminder.class)
				.putExtra("name", "Dentist")
				.putExtra("number", "0933 444 555")
				.putExtra("picUri", "android.resource://galreno.icallme/" + R.drawable.default_profile)
				.putExtra("voiceFile", VOICE);
	}

	@Test
	public void slideAnswersPlaysTheVoiceAndStopShowsTheEndedScreenThatCloses() {
		FakeCallReminder call = Robolectric.buildActivity(FakeCallReminder.class, reminder).setup().get();
		assertEquals("Dentist", text(call, R.id.txtName));
		assertEquals("0933 444 555", text(call, R.id.txtNumber));

		slide(call, true);
		// Answering loads the voice file into voicePlayer and starts it.
		assertEquals(DataSource.toDataSource(VOICE), shadowOf(call.voicePlayer).getDataSource());
		assertTrue(call.voicePlayer.isPlaying());
		idle(2);
		assertTrue(call.elapsedSeconds > 0);
		// The hint is 00: followed by two-digit seconds; for example, 2 elapsed seconds give
		// 00:02.
		assertEquals(String.format("00:%02d", call.elapsedSeconds), text(call, R.id.txtHint));

		call.findViewById(R.id.btnStop).performClick();
		// btnStop is gone after the click, so the content has switched to the ended screen, which
		// still shows the caller's name.
		assertNull(call.findViewById(R.id.btnStop));
		assertEquals("Dentist", text(call, R.id.txtName));
		assertFalse(call.isFinishing());
		idle(2);
		// The ended screen closes itself only after time passes, so finishing is checked after
		// idle(2) and not right after the click.
		assertTrue(call.isFinishing());
	}

	@Test
	public void theAnsweredCallsPhotoFitsTheScreenAndTheEndedCallPutsTheAudioBack() {
		ActivityController<FakeCallReminder> controller = Robolectric.buildActivity(FakeCallReminder.class, reminder).setup();
		FakeCallReminder call = controller.get();
		slide(call, true);
		int screenWidth = call.getWindowManager().getDefaultDisplay().getWidth();
		// The photo width is 69 percent of the screen width cut down to an int; a 480 px screen
		// gives 331.
		assertEquals((int) (screenWidth * 0.69), call.findViewById(R.id.imgPhoto).getLayoutParams().width);

		call.findViewById(R.id.btnStop).performClick();
		// Pausing and stopping must set the audio mode back to normal, turn Bluetooth SCO off and
		// release the latest wake lock.
		controller.pause().stop();
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
		assertFalse(audio.isBluetoothScoOn());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void htcButtonsAnswerAndEndTheReminderCall() {
		// This manufacturer value makes the activity use its other layout, whose name view is
		// txtname_incoming.
		ShadowBuild.setManufacturer("HTC");
		FakeCallReminder call = Robolectric.buildActivity(FakeCallReminder.class, reminder).setup().get();
		assertEquals("Dentist", text(call, R.id.txtname_incoming));

		// In this layout btnAnswer answers instead of the slide, and btnDismiss ends the call,
		// which finishes once the looper runs.
		call.findViewById(R.id.btnAnswer).performClick();
		assertEquals(DataSource.toDataSource(VOICE), shadowOf(call.voicePlayer).getDataSource());
		assertTrue(call.voicePlayer.isPlaying());
		call.findViewById(R.id.btnDismiss).performClick();
		idle(0);
		assertTrue(call.isFinishing());
	}
}
