/*
 * Exercises the activity that composes a fake incoming text. Its settings list picks the time (row
 * 0), the sender (row 1, from contacts or from a sender book kept in the "contact" shared
 * preferences) and the body (row 2, from the saved-text list). The send button writes one message
 * to the sms content provider, then opens the home screen and finishes. The sender reaches the
 * activity through the static AppState.recordingName and the body through the public messageText
 * field, so setUp resets AppState before every test. SmsProvider stands in for the sms authority,
 * and its rows list is read back to check the stored values.
 */
package galreno.icallme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Collections;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FakeTextSetTest {
	/**
	 * Registered fresh in setUp; send reads the inserted message back from its rows list.
	 */
	private SmsProvider sms;

	/** The contacts provider that Robolectric lacks: one contact, Alice (_id 7), with one number. */
	public static class ContactsProvider extends SmsProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// A phone lookup returns the number chosen by the first selection argument: "7" and
			// "8" map to fixed numbers, anything else to null. Every other URI is answered as a
			// contact lookup whose _id is the URI's last path segment.
			if (uri.equals(Phone.CONTENT_URI)) {
				MatrixCursor phones = new MatrixCursor(new String[] {Phone.NUMBER});
				phones.addRow(new Object[] {"7".equals(args[0]) ? "+15551234567" : "8".equals(args[0]) ? "555-0199" : null});
				return phones;
			}
			MatrixCursor contact = new MatrixCursor(new String[] {Phone.DISPLAY_NAME, Phone._ID});
			contact.addRow(new Object[] {"Alice", uri.getLastPathSegment()});
			return contact;
		}
	}

	@Before
	public void setUp() {
		// AppState fields are static and outlive a test, so they are cleared before each one.
		AppState.recordingName = null;
		AppState.recordingState = 0;
		sms = Robolectric.setupContentProvider(SmsProvider.class, "sms");
	}

	/**
	 * Runs work posted to the main looper, such as list layout and dialog callbacks, before
	 * anything is asserted.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static FakeTextSet open() {
		// setupActivity brings the activity to resumed, and the idle lets the settings list lay
		// out its rows so getChildAt finds them.
		FakeTextSet textSet = Robolectric.setupActivity(FakeTextSet.class);
		idle();
		return textSet;
	}

	static ListView settings(FakeTextSet textSet) {
		return (ListView) textSet.findViewById(R.id.settings_list);
	}

	/** Presses send and returns the one message that landed in the inbox. */
	ContentValues send(FakeTextSet textSet) {
		textSet.findViewById(R.id.send_txt_button).performClick();
		Intent home = shadowOf(textSet).getNextStartedActivity();
		// Sending always ends by launching the home screen and finishing; the test without a
		// sender relies on this too.
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertTrue(textSet.isFinishing());
		Cursor inbox = textSet.getContentResolver().query(Uri.parse("content://sms"), null, null, null, null);
		// Exactly one row means this send inserted one message, so rows.get(0) is that message.
		assertEquals(1, inbox.getCount());
		return sms.rows.get(0);
	}

	@Test
	public void sendWritesAnUnreadInboxMessageDatedNow() {
		FakeTextSet textSet = open();
		AppState.recordingName = "0911222333";
		long now = System.currentTimeMillis();
		ContentValues message = send(textSet);
		assertEquals("0911222333", message.getAsString("address"));
		// No body was set, so the body is stored as the empty string rather than left out.
		assertEquals("", message.getAsString("body"));
		// read 0 marks the message unread, and type 1 is the inbox type in the SMS provider's
		// columns.
		assertEquals(0, (int) message.getAsInteger("read"));
		assertEquals(1, (int) message.getAsInteger("type"));
		// The date must lie within two seconds of the moment before sending, so an unset time
		// means the current time.
		assertTrue(Math.abs(message.getAsLong("date") - now) < 2000);
	}

	@Test
	public void withoutASenderOrWithOnlySpacesNothingIsInsertedButHomeStillOpens() {
		// A null sender and a sender of only spaces both count as missing.
		for (String sender : new String[] {null, "   "}) {
			FakeTextSet textSet = open();
			AppState.recordingName = sender;
			textSet.findViewById(R.id.send_txt_button).performClick();
			assertEquals(Intent.CATEGORY_HOME, shadowOf(textSet).getNextStartedActivity().getCategories().iterator().next());
			// The provider stays empty even though the home screen still opened.
			assertEquals(0, sms.rows.size());
		}
	}

	@Test
	public void aBodyOfMoreThan127CharactersIsStoredWhole() {
		FakeTextSet textSet = open();
		AppState.recordingName = "5551234";
		// Twenty copies of a 13-character phrase joined by single spaces give 20 × 13 + 19 = 279
		// characters, well past 127.
		textSet.messageText = String.join(" ", Collections.nCopies(20, "Running late."));
		assertEquals(textSet.messageText, send(textSet).getAsString("body"));
	}

	@Test
	public void scrolledSettingsRowsKeepTheirOwnTitles() {
		FakeTextSet textSet = open();
		ListView list = settings(textSet);
		// Shrinking the list to one row's height makes it recycle views, so scrolled-in rows reuse
		// views from rows that left the screen.
		list.setLayoutParams(new LinearLayout.LayoutParams(-1, list.getChildAt(0).getHeight()));
		idle();
		for (int i = 0; i < 2; i++) {
			// Two scrolls of one row height each should leave the body row at the bottom, and its
			// title must be R.string.text_that rather than a recycled title.
			list.scrollListBy(list.getChildAt(0).getHeight());
			idle();
		}
		View row = list.getChildAt(list.getChildCount() - 1);
		assertEquals(textSet.getString(R.string.text_that), ((TextView) row.findViewById(R.id.titleLabel1)).getText().toString());
	}

	/** Sends a message from 5551234 timed at 09:07 on that day, in that zone, and returns its date. */
	long sendTimed(String zoneId, int year, int month, int day) {
		// The default zone is swapped so the activity converts the picked date and time in that
		// zone. It is restored in finally so later tests are unaffected even when an assertion
		// fails.
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone(zoneId));
		try {
			FakeTextSet textSet = open();
			// Row 0 opens the date-and-time dialog.
			shadowOf(settings(textSet)).performItemClick(0);
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(year, month, day);
			TimePicker time = (TimePicker) dialog.findViewById(R.id.time_picker);
			time.setHour(9);
			time.setMinute(7);
			// The positive button applies the picked values to the row.
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			idle();
			// DatePicker months are zero-based but the row shows them one-based, so month index 2
			// appears as 3, followed by the zero-padded time 09:07.
			assertEquals(year + "," + (month + 1) + "," + day + " 09:07", textSet.textAdapter.timeView.getText().toString());
			// A sender is set because send inserts nothing without one.
			AppState.recordingName = "5551234";
			return send(textSet).getAsLong("date");
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void aChosenTimeShowsInTheRowAndDatesTheMessage() {
		// 2024-03-15 09:07:18 at UTC+8; the seconds are always 18.
		assertEquals(1710464838000L, sendTimed("GMT+08:00", 2024, 2, 15));
	}

	@Test
	public void westOfUtcTheDateKeepsItsSignAndDaylightTime() {
		// 2024-07-04 09:07:18 in New York, UTC-4 in summer
		assertEquals(1720098438000L, sendTimed("America/New_York", 2024, 6, 4));
	}

	@Test
	public void aContactNumberWithSeparatorsIsSentWithoutThem() {
		// Registers the stub under the contacts authority so the activity's lookups reach it
		// instead of Robolectric's empty default.
		Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
		FakeTextSet textSet = open();
		// Row 1 starts the contact picker for a result.
		shadowOf(settings(textSet)).performItemClick(1);
		shadowOf(textSet).receiveResult(shadowOf(textSet).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "8")));
		// Contact 8's number is stored as "555-0199", but the sent address comes out without the
		// dash.
		assertEquals("5550199", send(textSet).getAsString("address"));
	}

	@Test
	public void aPickedContactIsShownAndIsTheSender() {
		Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
		FakeTextSet textSet = open();
		shadowOf(settings(textSet)).performItemClick(1);
		IntentForResult pick = shadowOf(textSet).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// The pick must use request code 2, and its result is delivered back on the same intent.
		assertEquals(2, pick.requestCode);
		Uri alice = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
		shadowOf(textSet).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(alice));
		// The contact's display name is shown in the row, while its phone number becomes the
		// address.
		assertEquals("Alice", textSet.textAdapter.whoView.getText().toString());
		assertEquals("+15551234567", send(textSet).getAsString("address"));
	}

	@Test
	public void theBookAddsEditsAndDeletesSendersAndUsesOne() {
		FakeTextSet textSet = open();
		// The arrow icon on the sender row, not the row itself, opens the sender book.
		settings(textSet).getChildAt(1).findViewById(R.id.arrowIcon1).performClick();
		idle();
		ListView book = (ListView) textSet.findViewById(R.id.listView1);
		// The book starts with one entry, the default sender that is used at the end of this test.
		assertEquals(1, book.getAdapter().getCount());
		// The editor is the third child of the view two levels above the book list.
		View editor = ((ViewGroup) book.getParent().getParent()).getChildAt(2);
		EditText name = (EditText) editor.findViewById(R.id.text_input);
		EditText number = (EditText) editor.findViewById(R.id.who_input);
		SharedPreferences prefs = textSet.getSharedPreferences("contact", 0);

		// Add, with a photo from the image picker.
		textSet.findViewById(R.id.delete_button).performClick();
		idle();
		// Clicking delete_button opened the editor for a new entry, prefilled with a placeholder
		// name.
		assertEquals("New sender", name.getText().toString());
		name.setText("Dad");
		number.setText("0955555555");
		// photo_view starts the image picker with request code 3.
		editor.findViewById(R.id.photo_view).performClick();
		IntentForResult pick = shadowOf(textSet).getNextStartedActivityForResult();
		assertEquals(3, pick.requestCode);
		Uri photo = Uri.parse("content://media/external/images/media/5");
		// The picked URI must be readable, so the content resolver serves a bundled drawable for
		// it.
		shadowOf(textSet.getContentResolver()).registerInputStreamSupplier(photo, () -> textSet.getResources().openRawResource(R.drawable.p1));
		shadowOf(textSet).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
		// title_text saves the entry; the first added sender is stored under preference keys
		// ending in 1.
		editor.findViewById(R.id.title_text).performClick();
		idle();
		assertEquals("Dad", prefs.getString("name1", null));
		assertEquals(photo.toString(), prefs.getString("uri1", null));

		// Edit.
		shadowOf(book).performItemClick(1);
		idle();
		// Clicking the saved row loads it back into the editor, including its number.
		assertEquals("0955555555", number.getText().toString());
		name.setText("Daddy");
		editor.findViewById(R.id.title_text).performClick();
		idle();
		assertEquals("Daddy", prefs.getString("name1", null));

		// Delete.
		shadowOf(book).performItemClick(1);
		idle();
		// time_text deletes the selected entry: item1 is left as "-1" in preferences, and the row
		// leaves the list.
		editor.findViewById(R.id.time_text).performClick();
		idle();
		assertEquals("-1", prefs.getString("item1", null));
		assertEquals(1, book.getAdapter().getCount());

		// Use the default sender.
		shadowOf(book).performItemClick(0);
		idle();
		// save_button makes the selected book entry the sender, so the default entry's name shows
		// in the row and its number becomes the address.
		editor.findViewById(R.id.save_button).performClick();
		assertEquals("Mom", textSet.textAdapter.whoView.getText().toString());
		assertEquals("0912345678", send(textSet).getAsString("address"));
	}

	@Test
	public void aScrolledBookShowsEachSenderInItsRow() {
		FakeTextSet textSet = open();
		settings(textSet).getChildAt(1).findViewById(R.id.arrowIcon1).performClick();
		idle();
		ListView book = (ListView) textSet.findViewById(R.id.listView1);
		View editor = ((ViewGroup) book.getParent().getParent()).getChildAt(2);
		// A book list one row high must recycle row views while it scrolls.
		book.getLayoutParams().height = book.getChildAt(0).getHeight();
		for (String name : new String[] {"Dad", "Kid"}) {
			textSet.findViewById(R.id.delete_button).performClick();
			idle();
			((EditText) editor.findViewById(R.id.text_input)).setText(name);
			editor.findViewById(R.id.title_text).performClick();
			idle();
		}
		// Scrolls one row at a time until the last entry is visible, giving up after ten steps.
		for (int i = 0; i < 10 && book.getLastVisiblePosition() < book.getCount() - 1; i++) {
			book.scrollListBy(book.getChildAt(0).getHeight());
			idle();
		}
		View row = book.getChildAt(book.getChildCount() - 1);
		// The bottom row must show the last added sender, not text left over from a recycled row.
		assertEquals("Kid", ((TextView) row.findViewById(R.id.item_desc)).getText().toString());
	}

	@Test
	public void aPickedTextShowsShortenedAndIsTheBody() {
		FakeTextSet textSet = open();
		shadowOf(settings(textSet)).performItemClick(2);
		IntentForResult open = shadowOf(textSet).getNextStartedActivityForResult();
		// Row 2 opens the saved-text list for a result with request code 573.
		assertEquals(573, open.requestCode);
		// The list is built from the pick intent itself, so finishing it yields the result the
		// setter expects.
		ActivityController<FakeTextList> controller = Robolectric.buildActivity(FakeTextList.class, open.intent).setup();
		FakeTextList list = controller.get();
		shadowOf((ListView) list.findViewById(R.id.listView)).performItemClick(0);
		FakeTextListTest.saveInEditor(shadowOf(list).getNextStartedActivity(), "Running late, start without me");
		controller.pause().resume();
		idle();
		// Position 1 is the text just saved; actionButton then finishes the list with that text as
		// its result.
		shadowOf((ListView) list.findViewById(R.id.listView)).performItemClick(1);
		list.findViewById(R.id.actionButton).performClick();
		assertTrue(list.isFinishing());
		// Hands the list's result code and intent back to the setter as the pick's result.
		shadowOf(textSet).receiveResult(open.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		// The text is shown cut to nine characters plus three dots, but it is sent whole.
		assertEquals("Running l...", textSet.textAdapter.textView.getText().toString());
		AppState.recordingName = "5551234";
		assertEquals("Running late, start without me", send(textSet).getAsString("body"));
	}
}
