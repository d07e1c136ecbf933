/*
 * Drives the reminder edit screen the way a user reaches it. A row is written to MyTable, and the
 * list activity's edit button starts ReminderSetChange with the list's own intent. The test then
 * works the screen's dialogs, caller choices, record button and page buttons before saving.
 * Results are checked in the stored row, read back column by column, and in the alarms the shadow
 * alarm manager holds. Caller choices go through WhoListAdapter's static views and AppState's
 * static fields, so that state is reset before every test, and the main looper is idled after
 * clicks that post work.
 */
package galreno.icallme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TimePicker;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ReminderSetChangeTest {

	/**
	 * Serves both as the sound file the row stores and as the media source that the setup
	 * registers with a 65000 ms length, which is where the 65000 in every expected row comes from.
	 */
	static final String VOICE = "/sdcard/hehe/MyRecord#1.3gp";

	/** The phone's contacts as the contact picker leaves them: contact 7 is Bob, 0911, no photo; any other id is Bob with no number. */
	public static class Contacts extends ContentProvider {
		/**
		 * Cursors are built per call. A path under /contacts/ yields one row echoing the id from
		 * the URI, so contact 8 still gets a name. Every other query gets a data1 cursor with a
		 * row only for /data/phones with exactly the selection contact_id = 7, so contact 8 has no
		 * number.
		 */
		@Override
		public Cursor query(Uri uri, String[] p, String selection, String[] a, String s) {
			if (uri.getPath().startsWith("/contacts/")) {
				MatrixCursor c = new MatrixCursor(new String[] {"display_name", "_id"});
				c.addRow(new Object[] {"Bob", uri.getLastPathSegment()});
				return c;
			}
			MatrixCursor c = new MatrixCursor(new String[] {"data1"});
			if (uri.getPath().equals("/data/phones") && selection.equals("contact_id = 7")) {
				c.addRow(new Object[] {"0911"});
			}
			return c;
		}

		/**
		 * Only query is reached by the picker's result, so the remaining operations change nothing
		 * and report no rows.
		 */
		public boolean onCreate() { return true; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues v) { return null; }
		public int delete(Uri uri, String s, String[] a) { return 0; }
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Before
	public void offlineWithNoCallerChosen() {
		// These AppState fields are static, so a recording state or path set by an earlier test
		// would otherwise still be there.
		AppState.recordingState = 0;
		AppState.recordingPath = null;
		FakeCallTest.offline();
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VOICE), new ShadowMediaPlayer.MediaInfo(65000, 0));
	}

	/** Stores a reminder, then opens it with the list's edit button. */
	static ReminderSetChange openEditor() {
		// The row's date, time, caller and number are those addRow writes, which the first test
		// reads back as 3,15,2030, 09:05 and number 555.
		ReminderListTest.addRow("Dentist", VOICE);
		return editFirstRow();
	}

	static ReminderSetChange editFirstRow() {
		// setupActivity takes the list through create, start and resume, so its rows are laid out
		// before one is tapped.
		ReminderList list = Robolectric.setupActivity(ReminderList.class);
		ReminderListTest.tapRow(ReminderListTest.shownList(list), 0).findViewById(R.id.editButton).performClick();
		// The editor is built from the very intent the list started, so it gets whatever the list
		// put into it for that row; idling afterwards lets the editor's posted work run.
		ReminderSetChange edit = Robolectric.buildActivity(ReminderSetChange.class, shadowOf(list).getNextStartedActivity()).setup().get();
		idle();
		return edit;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static View page(Activity activity, int n) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		// Relies on the layout nesting: the content view's first child holds one group whose
		// children are the pages, so page 2 is the third of them. A change in that nesting breaks
		// every test that uses this.
		return ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(n);
	}

	/** The stored row's columns from _EVENTNAME to _SOUND. */
	static String storedRow() {
		// Only the first row is read, so callers expect the table to hold the one reminder they
		// edited; column 0 is skipped.
		Cursor c = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery("SELECT * FROM MyTable", null);
		c.moveToFirst();
		StringBuilder row = new StringBuilder();
		for (int i = 1; i < 9; i++) {
			// A NULL column would be appended as the word null, so the empty slot (||) in the
			// expected strings means an empty string was stored.
			row.append(c.getString(i)).append('|');
		}
		c.close();
		return row.toString();
	}

	static AlertDialog pickerDialogOf(View field) {
		// getLatestAlertDialog gives the most recent dialog, so it has to be taken right after the
		// click that opened it.
		field.performClick();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void editShowsTheRowAndSaveStoresTheNewTitleAndTheDateWithItsOneBasedMonth() {
		ReminderSetChange edit = openEditor();
		assertEquals("Dentist", ReminderListTest.text(edit.findViewById(R.id.react_org_label)));
		// The date shows as month,day,year with a one-based month.
		assertEquals("3,15,2030", ReminderListTest.text(edit.findViewById(R.id.date_picker_title)));
		assertEquals("09:05", ReminderListTest.text(edit.findViewById(R.id.time_picker_title)));
		// 01:05 is the 65000 ms length as minutes and seconds.
		assertEquals("01:05", ReminderListTest.text(edit.findViewById(R.id.editText1)));

		AlertDialog dates = pickerDialogOf(edit.findViewById(R.id.date_picker_title));
		((DatePicker) dates.findViewById(R.id.datepicker)).updateDate(2031, 3, 2);
		dates.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The time dialog's picker has the id datepicker too.
		AlertDialog times = pickerDialogOf(edit.findViewById(R.id.time_picker_title));
		((TimePicker) times.findViewById(R.id.datepicker)).setHour(7);
		((TimePicker) times.findViewById(R.id.datepicker)).setMinute(30);
		times.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		((EditText) edit.findViewById(R.id.react_org_label)).setText("Doctor");

		edit.findViewById(R.id.next_reminder).performClick();
		assertTrue(edit.isFinishing());
		// A time set through the dialog is stored as 07 : 30, with spaces, unlike the untouched
		// 09:05 of the other tests.
		assertEquals("Doctor|4,2,2031|07 : 30|Ann|555||65000|" + VOICE + "|", storedRow());
	}

	@Test
	public void theCallerPickedFromThePhonesContactsIsStored() {
		// Registering the provider under the contacts authority sends the editor's queries for the
		// picked contact to Contacts above.
		Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
		ReminderSetChange edit = openEditor();

		WhoListAdapter.whoPhotoView.performClick();
		// The photo view starts the contact picker for a result, which the test hands back with
		// receiveResult.
		IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
		assertEquals("Bob", edit.whoAdapter.nameLabel.getText().toString());

		edit.findViewById(R.id.next_reminder).performClick();
		// The picked name and number replace the caller, and the picture column stays empty.
		assertEquals("Dentist|3,15,2030|09:05|Bob|0911||65000|" + VOICE + "|", storedRow());
	}

	@Test
	public void aPickedContactWithoutNumberIsStoredWithTheDefaultNumber() {
		Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
		ReminderSetChange edit = openEditor();
		WhoListAdapter.whoPhotoView.performClick();
		shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://com.android.contacts/contacts/8")));
		edit.findViewById(R.id.next_reminder).performClick();
		// Contact 8 has no phone row, so the saved number is the app's phone_number string.
		assertEquals("Dentist|3,15,2030|09:05|Bob|" + edit.getString(R.string.phone_number) + "||65000|" + VOICE + "|", storedRow());
	}

	@Test
	public void saveMovesTheRowsAlarmToTheNewTimeAndCaller() {
		Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
		ReminderListTest.createReminder(2, "09:05");
		ReminderSetChange edit = editFirstRow();
		WhoListAdapter.whoPhotoView.performClick();
		shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
		AlertDialog times = pickerDialogOf(edit.findViewById(R.id.time_picker_title));
		((TimePicker) times.findViewById(R.id.datepicker)).setHour(7);
		((TimePicker) times.findViewById(R.id.datepicker)).setMinute(30);
		times.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		edit.findViewById(R.id.next_reminder).performClick();

		assertEquals(1, ReminderListTest.alarms().getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = ReminderListTest.alarms().getNextScheduledAlarm();
		Calendar when = Calendar.getInstance();
		// Calendar months are zero-based, so 2 is March, matching the row's 3,15,2030. getInstance
		// keeps the current seconds and milliseconds, which is why both times are compared in
		// whole minutes (divided by 60000).
		when.set(2030, 2, 15, 7, 30);
		assertEquals(when.getTimeInMillis() / 60000, alarm.getTriggerAtMs() / 60000);
		// The alarm's PendingIntent carries the newly picked caller as its name and number extras.
		Intent ring = shadowOf(alarm.operation).getSavedIntent();
		assertEquals("Bob", ring.getStringExtra("name"));
		assertEquals("0911", ring.getStringExtra("number"));
	}

	@Test
	public void aCelebrityOrAnOwnBookCallerWithPhotoBecomesTheCaller() {
		ReminderSetChange edit = openEditor();
		ListView choices = (ListView) edit.findViewById(R.id.photo_list);

		WhoListAdapter.whoActionOneView.performClick();
		// The celebrity list opens with 10 entries and is made visible.
		assertEquals(10, choices.getCount());
		assertEquals(View.VISIBLE, choices.getVisibility());
		// Position 2 is the third entry; its name becomes the caller's.
		choices.performItemClick(null, 2, 2);
		assertEquals("Paris Hilton", edit.whoAdapter.nameLabel.getText().toString());

		// The own book: add Mom with a photo, delete the default entry, use Mom.
		WhoListAdapter.whoActionTwoView.performClick();
		edit.findViewById(R.id.delete_reminder).performClick();
		idle();
		edit.findViewById(R.id.photoView).performClick();
		IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
		// The add page's photo view starts a picker for result with request code 3, and the URI
		// returned becomes the entry's picture.
		assertEquals(3, pick.requestCode);
		Uri photo = Uri.fromFile(edit.getFileStreamPath("local_temp_image0"));
		shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
		((EditText) edit.findViewById(R.id.number_edit)).setText("Mom");
		((EditText) edit.findViewById(R.id.title_edit)).setText("0922");
		// number_edit holds the name and title_edit the number, as the stored row shows.
		// button_title on the third page then adds the entry, giving two.
		page(edit, 2).findViewById(R.id.button_title).performClick();
		assertEquals(2, choices.getCount());

		choices.performItemClick(null, 0, 0);
		// Selecting entry 0 and clicking the header text leaves one entry, and slot 0 of the
		// contact preferences then holds the added name.
		edit.findViewById(R.id.edit_reminder_header_text).performClick();
		assertEquals(1, choices.getCount());
		assertEquals("Mom", edit.getSharedPreferences("contact", 0).getString("name0", null));
		choices.performItemClick(null, 0, 0);
		// incoming_call_back applies the selected book entry as the caller.
		edit.findViewById(R.id.incoming_call_back).performClick();
		assertEquals("Mom", edit.whoAdapter.nameLabel.getText().toString());

		edit.findViewById(R.id.next_reminder).performClick();
		// The picture column now holds the photo URI picked on the add page.
		assertEquals("Dentist|3,15,2030|09:05|Mom|0922|" + photo + "|65000|" + VOICE + "|", storedRow());
	}

	@Test
	public void reRecordingTogglesAndStopsOnItsOwnAfterFiveMinutes() {
		ReminderSetChange edit = openEditor();
		View record = edit.findViewById(R.id.record_button);
		record.performClick();
		// ready is false while recording.
		assertFalse(edit.ready);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// After one second of looper time, the state label shows elapsed time beginning with 00:0.
		assertTrue(ReminderListTest.text(edit.findViewById(R.id.textView_record_state)).trim().startsWith("00:0"));
		record.performClick();
		assertTrue(edit.ready);

		record.performClick();
		// Backdating the start by 301000 ms puts the next tick past five minutes (300 s), so
		// recording stops without a click.
		edit.recordStartTime = System.currentTimeMillis() - 301000;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(edit.ready);
	}

	@Test
	public void reRecordingShowsTheMinutes() {
		ReminderSetChange edit = openEditor();
		edit.findViewById(R.id.record_button).performClick();
		// Moving the start 75000 ms back gives 75 s, shown as 01:15.
		edit.recordStartTime -= 75000;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("01:15", ReminderListTest.text(edit.findViewById(R.id.textView_record_state)).trim());
	}

	@Test
	public void theEditScreenClosesGoesBackAPageAndOpensAbout() {
		// Each button gets a fresh editor, since the one clicked is finishing. openEditor adds
		// another row each time, and the list's first row is the one edited.
		for (int id : new int[] {R.id.bottom_button_one, R.id.bottom_button_two, R.id.bottom_button_text, R.id.button2}) {
			ReminderSetChange edit = openEditor();
			edit.findViewById(id).performClick();
			assertTrue(edit.isFinishing());
		}
		ReminderSetChange edit = openEditor();
		// cancel_reminder opens About rather than closing the screen.
		edit.findViewById(R.id.cancel_reminder).performClick();
		assertEquals(About.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());

		WhoListAdapter.whoActionTwoView.performClick();
		// With the own book page open, the first back press steps back a page and the second
		// finishes the screen.
		edit.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(edit.isFinishing());
		edit.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(edit.isFinishing());
	}
}
