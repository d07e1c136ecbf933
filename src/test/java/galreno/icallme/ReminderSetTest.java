/*
 * Drives the new-reminder screen ReminderSet, built fresh before each test, through its date and
 * time dialogs, its recording timer and its save. Callers come from three sources: the phone's
 * contacts, the celebrity list and the own caller book kept in the contact shared preferences. A
 * chosen caller lands in the header label and in AppState's static fields: recordingPath holds the
 * name, recordingName the number, contactId the contact, recordingState the source used and
 * lastUri the picture. Save writes one MyTable row and an alarm whose intent, once sent, starts
 * FakeCallReminder.
 */
package galreno.icallme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ReminderSetTest {

	/** The phone's contacts as the picker's result reads them: contact 7, Alice, 5551234; any other id is Alice with no number. */
	public static class Contacts extends ContentProvider {
		/**
		 * Same shape as ReminderSetChangeTest.Contacts with another name and number. Because the
		 * literal is compared to sel, a null selection just yields no phone row.
		 */
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri uri, String[] p, String sel, String[] args, String order) {
			if (uri.getPath().startsWith("/contacts/")) {
				MatrixCursor c = new MatrixCursor(new String[] { "display_name", "_id" });
				c.addRow(new Object[] { "Alice", uri.getLastPathSegment() });
				return c;
			}
			MatrixCursor c = new MatrixCursor(new String[] { "data1" });
			if (uri.getPath().equals("/data/phones") && "contact_id = 7".equals(sel)) c.addRow(new Object[] { "5551234" });
			return c;
		}
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues v) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	/**
	 * Kept so a test can drive the screen's lifecycle, as the timer test does to destroy it.
	 */
	private ActivityController<ReminderSet> controller;
	private ReminderSet activity;

	@Before
	public void setUp() {
		// These AppState fields are cleared before the screen is built, so no caller or recording
		// carries over from another test.
		AppState.recordingState = 0;
		AppState.recordingPath = null;
		// offline: the celebrity page shows the bundled list at once
		FakeCallTest.offline();
		// Every media source reports 4000 ms, the length the saved row stores.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
		controller = Robolectric.buildActivity(ReminderSet.class).setup();
		activity = controller.get();
		idle();
	}

	/**
	 * Runs every task already due on the main looper without moving its clock.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/** Page n of the three that ReminderSet adds to its scroll view. */
	private View page(int n) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		// Relies on the content view's first child holding one group whose children are the pages.
		return ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(n);
	}

	private void clickOnPage(int n, int id) {
		page(n).findViewById(id).performClick();
		idle();
	}

	private TextView text(int id) {
		return (TextView) activity.findViewById(id);
	}

	private void pickCelebrity(int position) {
		// On this screen the celebrity page's list is sound_list, and position is zero-based.
		WhoListAdapter.whoActionOneView.performClick();
		idle();
		ListView list = (ListView) activity.findViewById(R.id.sound_list);
		list.performItemClick(null, position, position);
		idle();
	}

	@Test
	public void datePickerAndTimePickerWriteTheirFields() {
		click(R.id.dp_date);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((DatePicker) dialog.findViewById(R.id.datepick_picker)).updateDate(2030, 11, 25);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("12,25,2030", text(R.id.dp_date).getText().toString());

		click(R.id.tp_time);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The time dialog's picker uses the same id as the date dialog's.
		TimePicker picker = (TimePicker) dialog.findViewById(R.id.datepick_picker);
		picker.setCurrentHour(9);
		picker.setCurrentMinute(5);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Hour and minute are zero-padded to two digits.
		assertEquals("09:05", text(R.id.tp_time).getText().toString());
	}

	@Test
	public void callerFromPhoneContacts() {
		Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
		WhoListAdapter.whoPhotoView.performClick();
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// -1 is Activity.RESULT_OK.
		shadowOf(activity).receiveResult(pick, -1,
				new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
		assertEquals("Alice", activity.headerAdapter.nameLabel.getText().toString());
		// The number, not the name, goes to recordingName.
		assertEquals("5551234", AppState.recordingName);
		assertEquals("7", AppState.contactId);
	}

	@Test
	public void aPickedContactWithoutNumberIsStoredWithTheDefaultNumber() {
		Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
		WhoListAdapter.whoPhotoView.performClick();
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, -1,
				new Intent().setData(Uri.parse("content://com.android.contacts/contacts/8")));
		// Contact 8 has no phone row, so the default number string is used, while the name still
		// arrives in recordingPath.
		assertEquals("Alice", AppState.recordingPath);
		assertEquals(activity.getString(R.string.local_num_default), AppState.recordingName);
		assertEquals("8", AppState.contactId);
	}

	@Test
	public void callerFromBundledCelebrityList() {
		pickCelebrity(2);
		assertEquals("Paris Hilton", activity.headerAdapter.nameLabel.getText().toString());
		// recordingState 1 marks a celebrity caller. The picture is the file named for the picked
		// position, local_temp_image2 for position 2.
		assertEquals(1, AppState.recordingState);
		assertEquals(activity.getFileStreamPath("local_temp_image2").getAbsolutePath(), AppState.lastUri.getPath());
	}

	@Test
	public void ownCallerBookAddPhotoUseAndDelete() {
		WhoListAdapter.whoActionTwoView.performClick();
		idle();
		ListView list = (ListView) activity.findViewById(R.id.sound_list);
		// The book starts with one entry.
		assertEquals(1, list.getAdapter().getCount());
		// add a caller with a photo from the picker
		click(R.id.record_button);
		click(R.id.contact_photo);
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		Uri photo = Uri.parse("android.resource://galreno.icallme/" + R.drawable.pic3);
		shadowOf(activity).receiveResult(pick, -1, new Intent().setData(photo));
		((EditText) activity.findViewById(R.id.name_of_reminder)).setText("Bob");
		((EditText) activity.findViewById(R.id.number_of_reminder)).setText("555");
		// easter_egg_label on the third page adds the entry. As the second entry it is stored in
		// slot 1, hence the key uri1.
		clickOnPage(2, R.id.easter_egg_label);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(photo.toString(), activity.getSharedPreferences("contact", 0).getString("uri1", null));
		// use him
		list.performItemClick(null, 1, 1);
		idle();
		click(R.id.incoming_call_back);
		assertEquals("Bob", activity.headerAdapter.nameLabel.getText().toString());
		// recordingState 2 marks a caller from the own book.
		assertEquals(2, AppState.recordingState);
		// delete him again
		WhoListAdapter.whoActionTwoView.performClick();
		idle();
		list.performItemClick(null, 1, 1);
		idle();
		click(R.id.delete_rec);
		assertEquals(1, list.getAdapter().getCount());
		// A deleted slot stays in the preferences with item1 set to -1, and the list drops back to
		// one entry.
		assertEquals("-1", activity.getSharedPreferences("contact", 0).getString("item1", null));
	}

	@Test
	public void recordToggleShowsElapsedTimeAndStops() {
		click(R.id.recordingToggle);
		// idle is false while recording.
		assertFalse(activity.idle);
		// Backdating the start by one second makes the tick show 00:01 after five spaces of
		// padding.
		activity.recordStartTime -= 1000;
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		assertEquals("     00:01", text(R.id.timer).getText().toString());
		click(R.id.recordingToggle);
		assertTrue(activity.idle);
		// a recording stops by itself after five minutes
		click(R.id.recordingToggle);
		// 300000 ms back puts the recording at five minutes, where the next tick stops it.
		activity.recordStartTime -= 300000;
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		assertTrue(activity.idle);
	}

	@Test
	public void theTimerShowsMinutesAndStopsWhenTheScreenIsDestroyed() {
		click(R.id.recordingToggle);
		activity.recordStartTime -= 75000;
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		assertEquals("     01:15", text(R.id.timer).getText().toString());
		// After destroy, the label the test clears stays empty through two seconds of looper time,
		// so no tick runs any more.
		controller.pause().stop().destroy();
		text(R.id.timer).setText("");
		shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
		assertEquals("", text(R.id.timer).getText().toString());
	}

	@Test
	public void saveStoresTheRowAndSetsTheAlarmThatRingsTheCaller() throws Exception {
		pickCelebrity(2);
		((EditText) activity.findViewById(R.id.eventNameField)).setText("Dentist");
		// Date and time are written straight into their fields, bypassing the dialogs, in the same
		// formats the dialogs produce.
		text(R.id.dp_date).setText("12,25,2030");
		text(R.id.tp_time).setText("09:05");
		String voice = Environment.getExternalStorageDirectory() + "/hehe/MyRecord#1.3gp";
		click(R.id.sendRecordBtn);
		assertTrue(activity.isFinishing());

		SQLiteDatabase db = new DatabaseHelper(activity).getReadableDatabase();
		Cursor c = db.rawQuery("SELECT * FROM MyTable", null);
		assertEquals(1, c.getCount());
		c.moveToFirst();
		String pic = Uri.fromFile(activity.getFileStreamPath("local_temp_image2")).toString();
		// Columns 1 to 8 in order: title, date, time, caller name, number, picture URI, length in
		// ms (4000 from the setup) and sound file. Column 0 is not checked.
		String[] expected = { "Dentist", "12,25,2030", "09:05", "Paris Hilton", "0900000000", pic, "4000", voice };
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i], c.getString(i + 1));
		}

		AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		Calendar when = Calendar.getInstance();
		// Month 11 is December; the comparison is in whole minutes because getInstance keeps the
		// current seconds and milliseconds.
		when.set(2030, 11, 25, 9, 5);
		assertEquals(when.getTimeInMillis() / 60000, alarm.getTriggerAtMs() / 60000);
		Intent intent = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());
		// Along with reminder = 2, the intent carries the caller, picture and sound file as extras
		// for the receiver.
		assertEquals(2, intent.getIntExtra("reminder", 0));
		assertEquals("Paris Hilton", intent.getStringExtra("name"));
		assertEquals("0900000000", intent.getStringExtra("number"));
		assertEquals(pic, intent.getStringExtra("picUri"));
		assertEquals(voice, intent.getStringExtra("voiceFile"));

		// the alarm fires: FakeCallReminder rings with that caller
		alarm.operation.send();
		idle();
		Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(FakeCallReminder.class.getName(), call.getComponent().getClassName());
		// Manufacturer and ringer mode are set before the ringing screen is built, so its setup
		// already sees them.
		ShadowBuild.setManufacturer("htc");
		((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
		FakeCallReminder ringing = Robolectric.buildActivity(FakeCallReminder.class, call).setup().get();
		assertEquals("Paris Hilton", ((TextView) ringing.findViewById(R.id.txtname_incoming)).getText().toString());
	}

	@Test
	public void saveWithoutCallerShowsAlertAndStoresNothing() {
		click(R.id.sendRecordBtn);
		// With no caller chosen, save only shows this alert: the screen stays open and MyTable
		// stays empty.
		assertEquals("Pick a Contact !!!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertFalse(activity.isFinishing());
		SQLiteDatabase db = new DatabaseHelper(activity).getReadableDatabase();
		assertEquals(0, db.rawQuery("SELECT * FROM MyTable", null).getCount());
	}

	@Test
	public void backStepsPagesAboutOpensAndCancelCloses() {
		WhoListAdapter.whoActionOneView.performClick();
		idle();
		// Back from the celebrity page steps back a page instead of finishing.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(activity.isFinishing());
		click(R.id.ibtn_help);
		assertEquals(About.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		click(R.id.cancelByMeBtn);
		assertTrue(activity.isFinishing());
	}
}
