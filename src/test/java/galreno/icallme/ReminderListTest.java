/*
 * Tests ReminderList, which reads reminders from MyTable. With no rows it shows a blank page with
 * add buttons; otherwise it shows a list whose tapped row reveals play, edit and delete buttons.
 * addRow writes a row straight into the database, while createReminder goes through ReminderSet so
 * that an alarm is scheduled too. Deleting a row must remove it from the table and cancel its
 * alarm. The blank page returns only once the table is empty and the screen is restarted.
 */
package galreno.icallme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ReminderListTest {

	/** Stores a reminder row as the create screen does. */
	static void addRow(String title, String voice) {
		ContentValues v = new ContentValues();
		v.put("_EVENTNAME", title);
		v.put("_DATE", "3,15,2030");
		v.put("_TIME", "09:05");
		v.put("_WHO", "Ann");
		v.put("_WHONUM", "555");
		v.put("_WHOPIC", "");
		// 65000 ms is the voice length; the list shows it as 01:05.
		v.put("_SOUNDTIME", "65000");
		v.put("_SOUND", voice);
		// This helper is opened and closed here, so the row is committed before the screen opens
		// its own connection.
		SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
		db.insert("MyTable", null, v);
		db.close();
	}

	/** Saves a reminder through ReminderSet, offline, with the bundled celebrity at that position as caller. */
	static void createReminder(int celebrity, String time) {
		FakeCallTest.offline();
		// Any voice the editor loads reports 65000 ms.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(65000, 0));
		ReminderSet set = Robolectric.setupActivity(ReminderSet.class);
		// Clicks the view the adapter kept in a static field, then idles the looper before the
		// sound at position celebrity is picked from sound_list.
		WhoListAdapter.whoActionOneView.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		((ListView) set.findViewById(R.id.sound_list)).performItemClick(null, celebrity, celebrity);
		((TextView) set.findViewById(R.id.dp_date)).setText("3,15,2030");
		((TextView) set.findViewById(R.id.tp_time)).setText(time);
		// Saving through the editor both stores the row and schedules its alarm.
		set.findViewById(R.id.sendRecordBtn).performClick();
	}

	static ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
	}

	static ListView shownList(ReminderList list) {
		// Idles first so posted list updates are applied before the ListView is read.
		shadowOf(Looper.getMainLooper()).idle();
		return (ListView) list.findViewById(R.id.ListView_Reminders);
	}

	/** Taps the row at position, as a user does, and returns it. */
	static View tapRow(ListView listView, int position) {
		View row = listView.getChildAt(position);
		// Passing the row view to performItemClick goes through the list's item listener, the same
		// path a tap takes.
		listView.performItemClick(row, position, position);
		return row;
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	@Test
	public void blankPageAddsAReminderAndTheListShowsItOnReturn() {
		ActivityController<ReminderList> controller = Robolectric.buildActivity(ReminderList.class).setup();
		ReminderList list = controller.get();
		// Both buttons on the blank page open ReminderSet.
		list.findViewById(R.id.About_Top_Listing).performClick();
		assertEquals(ReminderSet.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		list.findViewById(R.id.Reminder_Top_Add).performClick();
		assertEquals(ReminderSet.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

		addRow("Dentist", "/sdcard/hehe/MyRecord#1.3gp");
		// A full stop/restart cycle makes the screen reload the table and switch from the blank
		// page to the list.
		controller.pause().stop().restart().start().resume();
		ListView listView = shownList(list);
		assertEquals(1, listView.getCount());
		View row = listView.getChildAt(0);
		assertEquals("Dentist", text(row.findViewById(R.id.reminder_row_title)));
		assertEquals("3,15,2030", text(row.findViewById(R.id.whoName)));
		assertEquals("09:05", text(row.findViewById(R.id.whoNumber)));
		assertEquals("01:05", text(row.findViewById(R.id.reminderTime)));
	}

	@Test
	public void aTappedRowPlaysItsVoiceAndOpensTheEditorWithItsValues() {
		addRow("Gym", "/sdcard/hehe/MyRecord#1.3gp");
		addRow("Dentist", "/sdcard/hehe/MyRecord#2.3gp");
		// Only the second voice has media info; each created player is collected so the one made
		// on play can be inspected.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/hehe/MyRecord#2.3gp"), new ShadowMediaPlayer.MediaInfo(65000, 0));
		List<ShadowMediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		ReminderList list = Robolectric.setupActivity(ReminderList.class);
		ListView listView = shownList(list);

		// Tapping row 1 reveals its three buttons while row 0's play button stays GONE; pressing
		// play starts that row's voice and hides the button again.
		View row = tapRow(listView, 1);
		assertEquals(View.VISIBLE, row.findViewById(R.id.playButton).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.editButton).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.delButton).getVisibility());
		assertEquals(View.GONE, listView.getChildAt(0).findViewById(R.id.playButton).getVisibility());

		row.findViewById(R.id.playButton).performClick();
		assertEquals(DataSource.toDataSource("/sdcard/hehe/MyRecord#2.3gp"), players.get(0).getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
		assertEquals(View.GONE, row.findViewById(R.id.playButton).getVisibility());

		// The editor gets the row's columns in extras pa1 to pa9, in table column order, from the
		// row id "2" to the voice path.
		tapRow(listView, 1).findViewById(R.id.editButton).performClick();
		Intent edit = shadowOf(list).getNextStartedActivity();
		assertEquals(ReminderSetChange.class.getName(), edit.getComponent().getClassName());
		String[] expected = {"2", "Dentist", "3,15,2030", "09:05", "Ann", "555", "", "65000", "/sdcard/hehe/MyRecord#2.3gp"};
		for (int i = 0; i < 9; i++) {
			assertEquals(expected[i], edit.getStringExtra("pa" + (i + 1)));
		}
	}

	@Test
	public void aPlayedVoiceIsReleasedWhenItEnds() {
		addRow("Gym", "/sdcard/hehe/MyRecord#1.3gp");
		// A 1000 ms voice: idling two seconds passes its end, and the player must have been
		// released, which leaves it in state END.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/hehe/MyRecord#1.3gp"), new ShadowMediaPlayer.MediaInfo(1000, 0));
		List<ShadowMediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		ReminderList list = Robolectric.setupActivity(ReminderList.class);
		tapRow(shownList(list), 0).findViewById(R.id.playButton).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
	}

	@Test
	public void deletingTheLastRowShowsTheBlankPageOnReturn() {
		addRow("Gym", "a");
		ActivityController<ReminderList> controller = Robolectric.buildActivity(ReminderList.class).setup();
		tapRow(shownList(controller.get()), 0).findViewById(R.id.delButton).performClick();
		// The layout is chosen again only on restart; About_Top_Listing exists only on the blank
		// page, so finding it proves the switch back.
		controller.pause().stop().restart().start().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(controller.get().findViewById(R.id.About_Top_Listing));
	}

	@Test
	public void deletingTheSecondOfThreeRowsLeavesTheOtherTwoInOrder() {
		addRow("First", "a");
		addRow("Second", "b");
		addRow("Third", "c");
		ReminderList list = Robolectric.setupActivity(ReminderList.class);

		// Deleting the middle of three rows must leave First then Third, both in the list and in
		// the table.
		tapRow(shownList(list), 1).findViewById(R.id.delButton).performClick();
		ListView listView = shownList(list);
		assertEquals(2, listView.getCount());
		assertEquals("First", text(listView.getChildAt(0).findViewById(R.id.reminder_row_title)));
		assertEquals("Third", text(listView.getChildAt(1).findViewById(R.id.reminder_row_title)));
		Cursor c = list.dbHelper.getReadableDatabase().rawQuery("SELECT _EVENTNAME FROM MyTable", null);
		List<String> titles = new ArrayList<>();
		while (c.moveToNext()) {
			titles.add(c.getString(0));
		}
		c.close();
		assertEquals(List.of("First", "Third"), titles);
	}

	@Test
	public void deletingTheNewestReminderCancelsItsAlarmAndTheNextOneRingsItsOwnCaller() {
		// Two reminders made through the editor give two alarms; deleting the row at position 1
		// must cancel exactly one of them.
		createReminder(2, "09:05");
		createReminder(3, "10:00");
		ReminderList list = Robolectric.setupActivity(ReminderList.class);
		tapRow(shownList(list), 1).findViewById(R.id.delButton).performClick();
		assertEquals(1, alarms().getScheduledAlarms().size());

		// the next reminder gets the deleted one's row id again
		createReminder(0, "11:00");
		// With the row id reused, the new alarm at index 1 must carry the caller chosen for it at
		// position 0, not the deleted reminder's caller, as read from its saved intent.
		assertEquals(2, alarms().getScheduledAlarms().size());
		Intent ring = shadowOf(alarms().getScheduledAlarms().get(1).operation).getSavedIntent();
		assertEquals("Jessica Alba", ring.getStringExtra("name"));
	}

	@Test
	public void topBarClosesTheListAndAboutOpensAbout() {
		// Back, menu and the title text all finish the blank page; each is tapped on a fresh
		// activity.
		for (int id : new int[] {R.id.Reminder_Top_Back, R.id.Reminder_Top_Menu, R.id.ContentText}) {
			ReminderList blank = Robolectric.setupActivity(ReminderList.class);
			blank.findViewById(id).performClick();
			assertTrue(blank.isFinishing());
		}
		ReminderList blank = Robolectric.setupActivity(ReminderList.class);
		blank.findViewById(R.id.Reminders_Bottom_About).performClick();
		assertEquals(About.class.getName(), shadowOf(blank).getNextStartedActivity().getComponent().getClassName());

		// With a row stored, the list layout is used, and its About and back buttons must work as
		// well.
		addRow("Gym", "a");
		ReminderList list = Robolectric.setupActivity(ReminderList.class);
		list.findViewById(R.id.Reminders_Bottom_About).performClick();
		assertEquals(About.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		list.findViewById(R.id.Reminder_Top_Back).performClick();
		assertTrue(list.isFinishing());
	}
}
