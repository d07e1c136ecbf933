/*
 * Drives the saved-text list and its editor through Robolectric. Clicking the list's first row
 * opens the editor in mode 0 to add a text. A row's ImageButton2 opens the editor in mode 1 to
 * edit that text, and ImageButton1 deletes it. Each step is checked twice: through the list
 * adapter, and through rows read straight from the database via the list's dbHelper. The list is
 * paused and resumed after each save so it re-reads the table before its rows are clicked again.
 */
package galreno.icallme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FakeTextListTest {

	/** Saves the text typed into the editor that the intent opens. */
	static void saveInEditor(Intent intent, String text) {
		// setup() drives the editor to the resumed state, so its views are inflated before text is
		// typed into them.
		FakeTextEdit edit = Robolectric.buildActivity(FakeTextEdit.class, intent).setup().get();
		((EditText) edit.findViewById(R.id.editText)).setText(text);
		edit.findViewById(R.id.save_text_button).performClick();
		// A handled save finishes the editor, so isFinishing shows the click was not ignored.
		assertTrue(edit.isFinishing());
	}

	/**
	 * Reads the table directly rather than through the adapter, ending each stored text with a
	 * semicolon. One row "Late" gives "Late;", and an empty table gives the empty string.
	 */
	static String storedTexts(FakeTextList list) {
		Cursor c = list.dbHelper.getReadableDatabase().rawQuery("SELECT _TEXT_CONTENT FROM FakeTextTable", null);
		StringBuilder texts = new StringBuilder();
		while (c.moveToNext()) {
			texts.append(c.getString(0)).append(';');
		}
		c.close();
		return texts.toString();
	}

	@Test
	public void storedTextsAreAddedEditedAndDeleted() {
		ActivityController<FakeTextList> controller = Robolectric.buildActivity(FakeTextList.class).setup();
		FakeTextList list = controller.get();
		ListView listView = (ListView) list.findViewById(R.id.listView);
		shadowOf(listView).performItemClick(0);
		Intent add = shadowOf(list).getNextStartedActivity();
		assertEquals(0, add.getIntExtra("mode", -1));
		saveInEditor(add, "See you at the station\nBring an umbrella");
		// The test relies on pause and resume to reload the list from the database. Idling the
		// main looper lets posted work finish before the adapter is read.
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		listView = (ListView) list.findViewById(R.id.listView);
		// There are two entries: the leading row at position 0 that opened the add editor, and the
		// saved text at position 1.
		assertEquals(2, listView.getAdapter().getCount());
		// The row shows a shortened text: its first nine characters followed by three dots.
		assertEquals("See you a...", listView.getAdapter().getItem(1));

		// Editing loads the stored text into the editor and saves the change.
		shadowOf(listView).performItemClick(1);
		// getChildAt(1) is the row at position 1 only because the list has not been scrolled.
		listView.getChildAt(1).findViewById(R.id.ImageButton2).performClick();
		Intent edit = shadowOf(list).getNextStartedActivity();
		assertEquals(1, edit.getIntExtra("mode", -1));
		FakeTextEdit editor = Robolectric.buildActivity(FakeTextEdit.class, edit).setup().get();
		assertEquals("See you at the station\nBring an umbrella", ((EditText) editor.findViewById(R.id.editText)).getText().toString());
		saveInEditor(edit, "Late");
		// A single row means the edit overwrote the stored text instead of adding a second one.
		assertEquals("Late;", storedTexts(list));

		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		listView = (ListView) list.findViewById(R.id.listView);
		shadowOf(listView).performItemClick(1);
		listView.getChildAt(1).findViewById(R.id.ImageButton1).performClick();
		assertEquals("", storedTexts(list));
		// Once the only stored text is deleted, just the leading row remains.
		assertEquals(1, ((ListView) list.findViewById(R.id.listView)).getAdapter().getCount());
	}
}
