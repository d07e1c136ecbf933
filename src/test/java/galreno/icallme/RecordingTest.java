/*
 * Tests the Recording screen, which records voices into a folder on external storage and lists
 * them with their duration. Rows can be played with a progress bar, checked for rename or delete,
 * or selected as the fake call's voice. Every media file reports 5000 ms through the
 * ShadowMediaPlayer info provider unless a test swaps it, so durations and playback ends are
 * predictable. Because the app's timers follow the looper clock, idle lets the tests check second
 * counts and the twenty-second limit without waiting. open reaches the screen the way a user does,
 * through FakeCall's record row.
 */
package galreno.icallme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
// instrumented, the app's timers read the clock that the test moves
@Config(instrumentedPackages = "galreno.icallme")
public class RecordingTest {
	private File folder;

	@Before
	public void everyVoiceLastsFiveSeconds() {
		// A 5000 ms duration shows as "00:05" in a row and ends playback after five seconds.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
		// Files placed in this folder before the screen opens become its rows.
		folder = new File(Environment.getExternalStorageDirectory(), "haha");
	}

	private static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
	}

	/** Opens Recording from FakeCall's Record row, with the given recordings in the folder. */
	private Recording open(String... files) throws Exception {
		// The folder is made first because createNewFile throws when the parent directory is
		// missing.
		folder.mkdirs();
		for (String name : files) {
			new File(folder, name).createNewFile();
		}
		FakeCall call = Robolectric.buildActivity(FakeCall.class).setup().get();
		ListView rows = call.findViewById(R.id.message_content);
		// Position 2 is the record row; the screen is built from the intent that row starts, and
		// idle(0) lets its list fill before rows are read.
		rows.performItemClick(rows.getChildAt(2), 2, 2);
		Intent intent = shadowOf(call).getNextStartedActivity();
		Recording recording = Robolectric.buildActivity(Recording.class, intent).setup().get();
		idle(0);
		return recording;
	}

	/** The list row that shows the recording of that name. */
	private static View row(Recording recording, String name) {
		ListView list = recording.findViewById(R.id.ListView_Reminders);
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			if (((TextView) row.findViewById(R.id.recordingName)).getText().toString().equals(name)) return row;
		}
		throw new AssertionError("no row " + name);
	}

	@Test
	public void aNewRecordingStopsOnTheSecondTapOrAfterTwentySecondsAndIsListed() throws Exception {
		Recording recording = open();
		View record = recording.findViewById(R.id.ImageButton_New_Timing);
		TextView time = recording.findViewById(R.id.Recording_Horizontal_Time);
		record.performClick();
		// 3.5 s shows as 00:03, so the display truncates to whole seconds; a second tap stops
		// recording and resets the display to 00:00.
		shadowOf(Looper.getMainLooper()).idleFor(3500, TimeUnit.MILLISECONDS);
		assertEquals("         00:03", time.getText().toString());
		record.performClick();
		assertEquals("         00:00", time.getText().toString());

		// A third tap starts a recording that stops by itself after twenty seconds, which idle(21)
		// passes. With two recordings made, the file label already offers #3 as the next name,
		// keeping its leading spaces.
		record.performClick();
		idle(21);
		assertTrue(recording.idle);
		assertEquals("MyRecord#2.3gp", recording.fileNames.get(1));
		idle(0);
		assertEquals("00:05", ((TextView) row(recording, "MyRecord#1").findViewById(R.id.recordingDuration)).getText().toString());
		assertEquals("  MyRecord#3", ((TextView) recording.findViewById(R.id.Recording_Horizontal_File)).getText().toString());
	}

	@Test
	public void leavingTheScreenWhileRecordingStopsItsTimer() throws Exception {
		// Pausing while recording must stop the timer, so after 21 s the screen is idle and no
		// file name was added.
		ActivityController<Recording> screen = Robolectric.buildActivity(Recording.class).setup();
		screen.get().findViewById(R.id.ImageButton_New_Timing).performClick();
		screen.pause();
		idle(21);
		screen.resume();
		assertTrue(screen.get().idle);
		assertEquals(0, screen.get().fileNames.size());
	}

	@Test
	public void aRecordingPlaysWithItsProgressAndSelectingItMakesItTheVoice() throws Exception {
		Recording recording = open("hello.3gp");
		View row = row(recording, "hello");
		assertEquals("00:05", ((TextView) row.findViewById(R.id.recordingDuration)).getText().toString());
		Button play = row.findViewById(R.id.playRecording);
		ProgressBar progress = row.findViewById(R.id.pbPlayback);
		// The play button reads "1" while playing; by six seconds the five-second clip has ended,
		// the text is back to "0" and the progress is reset.
		play.performClick();
		idle(2);
		assertEquals("1", play.getText().toString());
		assertTrue(progress.getProgress() > 0);
		idle(4);
		assertEquals("0", play.getText().toString());
		assertEquals(0, progress.getProgress());

		// Selecting copies the file name, the flag 1 and the duration in seconds (5000 ms gives 5)
		// into AppState, updates ReminderListAdapter's label and finishes the screen.
		row.findViewById(R.id.ibSelect).performClick();
		assertEquals("hello.3gp", AppState.selectedFile);
		assertEquals(1, AppState.hasSelection);
		assertEquals(5, AppState.selectedDuration);
		assertEquals("hello.3gp", ReminderListAdapter.recordLabel.getText().toString());
		assertTrue(recording.isFinishing());
	}

	@Test
	public void aPlaybackStoppedByHandStaysStoppedWhenItsLengthHasPassed() throws Exception {
		Button play = row(open("hello.3gp"), "hello").findViewById(R.id.playRecording);
		// Stopped by hand at two seconds, the button must still read "0" after the clip's length
		// would have run out.
		play.performClick();
		idle(2);
		play.performClick();
		idle(6);
		assertEquals("0", play.getText().toString());
	}

	@Test
	public void aRecordingOfOverAMinutePlaysToItsEnd() throws Exception {
		// A 75000 ms clip still plays at 70 s and has ended by 76 s, so playback runs past the
		// one-minute mark.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(75000, 0));
		Button play = row(open("long.3gp"), "long").findViewById(R.id.playRecording);
		play.performClick();
		idle(70);
		assertEquals("1", play.getText().toString());
		idle(6);
		assertEquals("0", play.getText().toString());
	}

	@Test
	public void aRowTakenOverByAnotherRecordingLosesTheSelectedCheck() throws Exception {
		// The second file is marked as selected; deleting the first checked row moves another
		// recording into position 1, whose select button must show btn_use rather than keep the
		// selected check.
		Recording recording = open("a.3gp", "b.3gp", "c.3gp");
		AppState.selectedFile = (String) recording.fileNames.get(1);
		recording.adapter.notifyDataSetChanged();
		idle(0);
		ListView list = recording.findViewById(R.id.ListView_Reminders);
		list.getChildAt(0).findViewById(R.id.checkBox).performClick();
		recording.findViewById(R.id.ContentText).performClick();
		idle(0);
		ImageButton select = list.getChildAt(1).findViewById(R.id.ibSelect);
		assertEquals(R.drawable.btn_use, shadowOf(select.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void theRenameButtonShowsForOneCheckedRecordingAndRenamesIt() throws Exception {
		Recording recording = open("a.3gp", "b.3gp");
		View rename = recording.findViewById(R.id.Reminder_Top_Add);
		// Rename shows only when exactly one row is checked: one check shows it, a second hides
		// it, and unchecking b shows it again for a.
		assertEquals(View.INVISIBLE, rename.getVisibility());
		row(recording, "a").findViewById(R.id.checkBox).performClick();
		assertEquals(View.VISIBLE, rename.getVisibility());
		row(recording, "b").findViewById(R.id.checkBox).performClick();
		assertEquals(View.INVISIBLE, rename.getVisibility());
		row(recording, "b").findViewById(R.id.checkBox).performClick();

		rename.performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) shadowOf(dialog).getView()).setText("greeting");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(new File(folder, "greeting.3gp").exists());
		assertFalse(new File(folder, "a.3gp").exists());
		row(recording, "greeting");
	}

	@Test
	public void theTitleDeletesTheCheckedRecordings() throws Exception {
		Recording recording = open("a.3gp", "b.3gp", "c.3gp");
		row(recording, "a").findViewById(R.id.checkBox).performClick();
		row(recording, "c").findViewById(R.id.checkBox).performClick();
		// Tapping the title text deletes every checked file from disk and leaves only the
		// unchecked row in the list.
		recording.findViewById(R.id.ContentText).performClick();
		idle(0);
		assertFalse(new File(folder, "a.3gp").exists());
		assertFalse(new File(folder, "c.3gp").exists());
		assertEquals(1, ((ListView) recording.findViewById(R.id.ListView_Reminders)).getAdapter().getCount());
		row(recording, "b");
	}
}
