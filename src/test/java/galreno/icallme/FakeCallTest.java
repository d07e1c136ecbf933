/*
 * Robolectric tests for FakeCall, the screen where a fake call is set up. They drive its
 * three-page horizontal view, the delay dialog, the contact picker backed by a stub contacts
 * provider, the celebrity list from bundled data or from a local stub server, and the own-caller
 * book kept in the contact preferences. The last test schedules the call and follows the alarm
 * into IncomeCall. AppState and the ReminderListAdapter icons are static and shared, so each test
 * reads only the values its own actions have just set.
 */
package galreno.icallme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import a.a.a.a.a.af;
import app.ipc.TrackedEvent;
import app.timer.ActivityTracker;
import app.timer.RepeatingTimer;
import celebrity.CelebrityServer;

@RunWith(RobolectricTestRunner.class)
public class FakeCallTest {

	/** The contacts provider with one contact, id 7, as the system contact picker hands it on. */
	public static class Contacts extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// A phone query returns one number only when its selection ends in = 7, the stub
			// contact's id; any other selection gets an empty cursor.
			if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
				MatrixCursor phones = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER});
				if (selection.endsWith("= 7")) phones.addRow(new Object[] {"555 0100"});
				return phones;
			}
			// Every other query returns the single contact with its display name and id 7,
			// whatever its URI or selection.
			MatrixCursor contact = new MatrixCursor(new String[] {ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID});
			contact.addRow(new Object[] {"Alice", "7"});
			return contact;
		}

		/**
		 * onCreate returns true so the provider counts as loaded; the write methods change
		 * nothing.
		 */
		@Override public boolean onCreate() { return true; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	/**
	 * setup runs create, start, resume and makes the activity visible, so views have real sizes
	 * after layout.
	 */
	private static FakeCall open() {
		return Robolectric.buildActivity(FakeCall.class).setup().get();
	}

	/** Page n of FakeCall's paged view. */
	private static View page(FakeCall call, int n) {
		// Walks from the content view to its first child, then that child's single child, then
		// page n; a change in this nesting breaks every test that uses it.
		ViewGroup content = call.findViewById(android.R.id.content);
		return ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(n);
	}

	/**
	 * Runs the main-looper tasks that fall due within the next second.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
	}

	/** Draws the screen frame by frame for a second, which runs the paged view's scroll animation. */
	private static void frames(FakeCall call) {
		// Each of the 60 steps moves the clock by 16 ms and redraws onto a bitmap the size of the
		// decor view, because the scroll advances during drawing; 60 × 16 = 960 ms in all.
		View screen = call.getWindow().getDecorView();
		Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 60; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
			screen.draw(canvas);
		}
	}

	static void offline() {
		// Marks both mobile and Wi-Fi as disconnected, so the celebrity list comes from bundled
		// data.
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
		}
	}

	/** Opens the celebrity page and waits until the list shows. */
	private static ListView celebrities(FakeCall call) throws InterruptedException {
		// whoIconTwo is a static field of ReminderListAdapter, set when FakeCall's rows were
		// built.
		ReminderListAdapter.whoIconTwo.performClick();
		View loading = call.findViewById(R.id.loading_text);
		// At most 200 rounds of 50 ms real sleep plus one second of looper time each, about 10 s
		// of wall time, until the loading text is no longer visible.
		for (int i = 0; i < 200 && loading.getVisibility() == View.VISIBLE; i++) {
			Thread.sleep(50);
			idle();
		}
		idle();
		ListView list = call.findViewById(R.id.contact_list);
		// A timeout does not fail inside the loop; it shows up here as a list that is not visible.
		assertEquals(View.VISIBLE, list.getVisibility());
		return list;
	}

	@Test
	public void pagesAreOneScreenWideAndTheWhoIconsScrollToThem() {
		FakeCall call = open();
		View scrollView = ((ViewGroup) call.findViewById(android.R.id.content)).getChildAt(0);
		// The width comes from the layout pass in setup; with 480 px, the pages sit at 0, 480 and
		// 960.
		int width = scrollView.getWidth();
		assertTrue(width > 0);
		for (int n = 0; n < 3; n++) {
			assertEquals(width, page(call, n).getWidth());
			assertEquals(n * width, page(call, n).getLeft());
		}
		// whoIconThree scrolls one page to the right, to page 1.
		ReminderListAdapter.whoIconThree.performClick();
		frames(call);
		assertEquals(width, scrollView.getScrollX());
		// The delete_button on page 1 moves on to page 2.
		page(call, 1).findViewById(R.id.delete_button).performClick();
		frames(call);
		assertEquals(2 * width, scrollView.getScrollX());
	}

	@Test
	public void timeRowSetsTheDelayAndCancelKeepsTheEarlierOne() {
		FakeCall call = open();
		ListView rows = call.findViewById(R.id.message_content);
		// Row 0 opens a choice dialog for the delay.
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Choice 2 followed by OK gives 60 seconds, shown as 1 min.
		shadowOf(dialog).clickOnItem(2);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(60, AppState.callDelay);
		assertEquals("1 min", call.headerAdapter.timeValue.getText().toString());

		// a custom time from the time picker
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Choice 0 opens a second dialog with a TimePicker; its OK closes the picker, and the
		// first dialog's OK then applies the time.
		shadowOf(dialog).clickOnItem(0);
		AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		TimePicker time = picker.findViewById(R.id.timePicker);
		time.setHour(1);
		time.setMinute(30);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// 1 h 30 min is 1 × 3600 + 30 × 60 = 5400 seconds, shown as 1h & 30min.
		assertEquals(5400, AppState.callDelay);
		assertEquals("1h & 30min", call.headerAdapter.timeValue.getText().toString());

		rows.performItemClick(rows.getChildAt(0), 0, 0);
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Choosing option 1 and then Cancel leaves both the delay and the text at the custom
		// value.
		shadowOf(dialog).clickOnItem(1);
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(5400, AppState.callDelay);
		assertEquals("1h & 30min", call.headerAdapter.timeValue.getText().toString());
	}

	@Test
	public void aRowScrolledIntoViewShowsItsOwnItem() {
		FakeCall call = open();
		ListView rows = call.findViewById(R.id.message_content);
		int height = rows.getChildAt(0).getHeight();
		// The list is cut to the height of one row, so scrolling has to recycle row views.
		rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getTop() + height);
		// Ten scrolls of half a row each; the view at the last visible position must show the text
		// of its own item, not the text left over from an earlier one.
		for (int i = 0; i < 10; i++) rows.scrollListBy(height / 2);
		View last = rows.getChildAt(rows.getChildCount() - 1);
		assertEquals(2, rows.getLastVisiblePosition());
		assertEquals("Record", ((TextView) last.findViewById(R.id.header_reminderset_advance_item_text)).getText().toString());
	}

	@Test
	public void aPhoneContactBecomesTheCaller() {
		// Registers the stub provider under the contacts authority so FakeCall's queries reach it.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		FakeCall call = open();
		ReminderListAdapter.whoIconOne.performClick();
		// whoIconOne starts a contact pick for a result, with request code 2.
		ShadowActivity.IntentForResult pick = shadowOf(call).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(2, pick.requestCode);
		// The result data is the contact URI for id 7.
		shadowOf(call).receiveResult(pick.intent, FakeCall.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
		// After a phone contact callType is 0; the following asserts fix which AppState fields
		// receive the name, the number and the id.
		assertEquals(0, AppState.callType);
		assertEquals("Alice", AppState.ringtoneName);
		assertEquals("555 0100", AppState.contactName);
		assertEquals("7", AppState.contactNumber);
		assertEquals("Alice", call.headerAdapter.whoValue.getText().toString());
	}

	@Test
	public void offlineTheBundledCelebritiesShowAndATapMakesOneTheCaller() throws Exception {
		offline();
		FakeCall call = open();
		ListView list = celebrities(call);
		// Ten bundled entries are shown.
		assertEquals(10, list.getAdapter().getCount());
		assertEquals("Jessica Alba", ((TextView) list.getChildAt(0).findViewById(R.id.item_title)).getText().toString());
		assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.item_thumbnail)).getDrawable());
		try (InputStream bundled = call.getResources().openRawResource(R.drawable.jessica_alba)) {
			// The first entry's bundled image is written byte for byte to app files as
			// local_temp_image0; the file names follow the list index.
			assertArrayEquals(bundled.readAllBytes(), Files.readAllBytes(call.getFileStreamPath("local_temp_image0").toPath()));
		}
		// Tapping index 3 sets callType 1, the title from that entry, and the URI of
		// local_temp_image3.
		list.performItemClick(list.getChildAt(3), 3, 3);
		assertEquals(1, AppState.callType);
		assertEquals("Mila Kunis", AppState.ringtoneTitle);
		assertEquals(Uri.fromFile(call.getFileStreamPath("local_temp_image3")), AppState.ringtoneUri);
		assertEquals("Mila Kunis", call.headerAdapter.whoValue.getText().toString());
	}

	@Test
	public void onlineTheListFromTheWebReplacesTheBundledNames() throws Exception {
		// The stub server serves the names file as the celebrity page; the network is not set
		// offline here.
		CelebrityServer.start(new File("stubs/celebrity/names.txt"));
		try {
			FakeCall call = open();
			ListView list = celebrities(call);
			// names holds the downloaded names in file order, index 0 to 9.
			assertEquals("Ada Lovelace", call.names[0]);
			assertEquals("Frida Kahlo", call.names[9]);
			assertEquals("Ada Lovelace", ((TextView) list.getChildAt(0).findViewById(R.id.item_title)).getText().toString());
			// each picture is the JPEG that the site served
			try (FileInputStream in = new FileInputStream(call.getFileStreamPath("local_temp_image9"))) {
				// 0xFF 0xD8 is the JPEG start-of-image marker.
				assertEquals(0xff, in.read());
				assertEquals(0xd8, in.read());
			}
			list.performItemClick(list.getChildAt(1), 1, 1);
			assertEquals("Marie Curie", AppState.ringtoneTitle);
		} finally {
			// Stopped in finally, so a failed assertion leaves no server running for later tests.
			CelebrityServer.stop();
		}
	}

	@Test
	public void aPageThatFailsToParseShowsTheBundledList() throws Exception {
		File empty = File.createTempFile("names", ".txt");
		// A page made of a single path line, from which no names are parsed.
		Files.write(empty.toPath(), "/list-of/people\n".getBytes());
		CelebrityServer.start(empty);
		try {
			FakeCall call = open();
			ListView list = celebrities(call);
			// After the parse failure the progress bar is hidden and names falls back to the 10
			// bundled entries.
			assertEquals(View.GONE, call.findViewById(R.id.progress_bar).getVisibility());
			assertEquals("Jessica Alba", call.names[0]);
			assertEquals(10, list.getAdapter().getCount());
		} finally {
			CelebrityServer.stop();
		}
	}

	@Test
	public void aSiteThatCannotBeReachedShowsTheBundledList() throws Exception {
		// No server and no offline setting, so the request fails and the bundled list is shown.
		FakeCall call = open();
		celebrities(call);
		assertEquals("Jessica Alba", call.names[0]);
	}

	@Test
	public void anOwnCallerIsAddedWithAPhotoAndUsed() throws Exception {
		FakeCall call = open();
		ReminderListAdapter.whoIconThree.performClick();
		ListView list = call.findViewById(R.id.contact_list);
		// Before any caller is saved, the list has one row.
		assertEquals(1, list.getAdapter().getCount());

		page(call, 1).findViewById(R.id.delete_button).performClick();
		idle();
		View editor = page(call, 2);
		// The editor opens with the default name New caller.
		assertEquals("New caller", call.nameEdit.getText().toString());
		call.nameEdit.setText("Bob");
		call.phoneEdit.setText("555 0101");
		editor.findViewById(R.id.photo_view).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(call).getNextStartedActivityForResult();
		// The photo view starts a pick for a result with request code 3; the returned data is a
		// file URI inside app storage.
		assertEquals(3, pick.requestCode);
		Uri photo = Uri.fromFile(call.getFileStreamPath("local_temp_image0"));
		shadowOf(call).receiveResult(pick.intent, FakeCall.RESULT_OK, new Intent().setData(photo));
		// title_text saves the entry.
		editor.findViewById(R.id.title_text).performClick();

		SharedPreferences book = call.getSharedPreferences("contact", Context.MODE_PRIVATE);
		assertEquals(2, list.getAdapter().getCount());
		// The first own caller is stored in slot 1 of the contact preferences, under the keys
		// name1, phoneNum1 and uri1.
		assertEquals("Bob", book.getString("name1", null));
		assertEquals("555 0101", book.getString("phoneNum1", null));
		assertEquals(photo.toString(), book.getString("uri1", null));

		// Tapping row 1 loads the saved entry into the editor; ok_button then sets callType 2 and
		// copies the entry into ringtoneArtist, ringtonePath and ringtoneUri.
		list.performItemClick(null, 1, 1);
		idle();
		assertEquals("Bob", call.nameEdit.getText().toString());
		editor.findViewById(R.id.ok_button).performClick();
		assertEquals(2, AppState.callType);
		assertEquals("Bob", AppState.ringtoneArtist);
		assertEquals("555 0101", AppState.ringtonePath);
		assertEquals(photo, AppState.ringtoneUri);
		assertEquals("Bob", call.headerAdapter.whoValue.getText().toString());
	}

	@Test
	public void deletingAnOwnCallerRemovesItFromTheStoredList() {
		FakeCall call = open();
		SharedPreferences book = call.getSharedPreferences("contact", Context.MODE_PRIVATE);
		for (int i = 0; i < 2; i++) {
			// Two callers are written straight into slots 0 and 1, each with item flag 1.
			book.edit().putString("item" + i, "1").putString("name" + i, "Caller " + i).putString("phoneNum" + i, "55" + i).putString("uri" + i, "file:/none").commit();
		}
		ReminderListAdapter.whoIconThree.performClick();
		ListView list = call.findViewById(R.id.contact_list);
		list.performItemClick(null, 0, 0);
		idle();
		// time_text deletes the caller open in the editor, here the one in slot 0.
		page(call, 2).findViewById(R.id.time_text).performClick();
		assertEquals(1, list.getAdapter().getCount());
		// The later entry moves down into slot 0, and slot 1 gets the item flag -1.
		assertEquals("Caller 1", book.getString("name0", null));
		assertEquals("-1", book.getString("item1", null));
	}

	@Test
	public void startSchedulesTheCallAndTheAlarmOpensIncomeCallWithTheCaller() throws Exception {
		// The tracker and the timer are set up as in CallEventTrackerTest, so the logged event can
		// be read from af.received.
		ActivityTracker.getInstance().setContext(RuntimeEnvironment.getApplication());
		CallEventTracker.tracker = ActivityTracker.getTracker();
		RepeatingTimer.getInstance().setPeriod(3);
		af.received.clear();
		offline();
		FakeCall call = open();
		// Offline, so index 2 of the bundled list becomes the caller.
		celebrities(call).performItemClick(null, 2, 2);
		// With a 3 s delay the alarm must fall due 3000 ms after the click, within 100 ms.
		AppState.callDelay = 3;
		long now = System.currentTimeMillis();
		// stop_button starts the call: it opens the home screen, finishes FakeCall, sets the alarm
		// and logs an event.
		call.findViewById(R.id.stop_button).performClick();

		assertTrue(shadowOf(call).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		assertTrue(call.isFinishing());
		AlarmManager alarms = (AlarmManager) call.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		assertEquals(now + 3000, alarm.getTriggerAtMs(), 100);
		// Three seconds of looper time plus 300 ms of real sleep let the timer deliver the event.
		shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
		Thread.sleep(300);
		TrackedEvent event = af.received.get(0);
		assertEquals("UI_ACTION", event.category);
		assertEquals("celebrity", event.label);

		// Sending the alarm's pending intent by hand starts IncomeCall.
		alarm.operation.send();
		idle();
		Intent ring = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(IncomeCall.class.getName(), ring.getComponent().getClassName());
		((AudioManager) call.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
		IncomeCall income = Robolectric.buildActivity(IncomeCall.class, ring).setup().get();
		assertEquals("Paris Hilton", ((TextView) income.findViewById(R.id.txtName)).getText().toString());
	}
}
