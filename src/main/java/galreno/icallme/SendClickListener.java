/*
 * Saves a reminder from the ReminderSet screen and schedules its alarm. It measures the pending
 * recording, reads the event fields from the screen and takes the contact from AppState according
 * to recordingState. When there is a contact, it inserts a MyTable row, bumps nameX in the
 * ReminderRec preferences, looks up the new row's id and sets an RTC_WAKEUP alarm to AlarmReceiver
 * keyed by that id. It then closes the screen. Otherwise it shows a dialog asking for a contact.
 */
package galreno.icallme;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.sql.Date;
import java.util.Calendar;

final class SendClickListener implements OnClickListener {

	private ReminderSet reminderSet;

	SendClickListener(ReminderSet reminderSet) {
		this.reminderSet = reminderSet;
	}

	public final void onClick(View v) {

		DatabaseHelper helper = new DatabaseHelper(reminderSet);
		SQLiteDatabase db = helper.getWritableDatabase();
		SharedPreferences prefs = reminderSet.getSharedPreferences(
				"ReminderRec", Context.MODE_PRIVATE);

		MediaPlayer mp = new MediaPlayer();
		try {
			// The file number is nameX + 1, and nameX grows only after a save, so the same name is
			// used until then; the same path is stored as voiceFile below.
			mp.setDataSource(Environment.getExternalStorageDirectory()
					+ "/hehe/MyRecord#" + (prefs.getInt("nameX", 0) + 1)
					+ ".3gp");
			mp.prepare();
		} catch (IOException e) {
			Log.i("prepare(kg) failed", "==");
		}
		String songDuration = Long.toString(mp.getDuration());
		mp.release();

		EditText field = (EditText) reminderSet
				.findViewById(R.id.eventNameField);

		TextView dateText = (TextView) reminderSet.findViewById(R.id.dp_date);
		TextView timeText = (TextView) reminderSet.findViewById(R.id.tp_time);
		String eventName = field.getText().toString();
		String eventDate = dateText.getText().toString();
		System.out.println("!!!!!!!!!!!!!!!!!!!" + eventDate);
		String eventTime = timeText.getText().toString();

		String whom = "";
		String picUri = "";
		String whomNum = "";

		System.out.println("==ppp===="+ AppState.recordingPath+"="+AppState.recordingName+"=");		
		// State 0 uses recordingPath and recordingName with the screen's photo URI if any, 1 uses
		// lastRecording with a fixed number string, and 2 uses lastPath, lastName and lastUri. Any
		// other state leaves whom as the initial literal.
		if (AppState.recordingState == 0 && AppState.recordingPath != null) {
			whom = AppState.recordingPath;
			whomNum = AppState.recordingName;

			if (whom != "" && reminderSet.getContactPhotoUri() != null)
				picUri = reminderSet.getContactPhotoUri().toString();
		} else if (AppState.recordingState == 1) {
			whom = AppState.lastRecording;
			picUri = AppState.lastUri.toString();
			whomNum = "0900000000";
		} else if (AppState.recordingState == 2) {
			whom = AppState.lastPath;
			whomNum = AppState.lastName;
			picUri = AppState.lastUri.toString();
		}

		String voiceFile = Environment.getExternalStorageDirectory()
				+ "/hehe/MyRecord#" + (prefs.getInt("nameX", 0) + 1) + ".3gp";
		System.out.println("==!!!===="+whom+"="+whomNum+"=");		
		// When whom is still that initial "" literal, nothing is saved and the prompt dialog is
		// shown instead.
		if (whom != "") {

			try {
				// The leading null lets SQLite assign _ID, and the eight positional values follow
				// the table's column order after it.
				String sql = "insert into " + " MyTable" + " values(" + "null"
						+ ",?,?,?,?,?,?,?,?)";
				System.out.println("==FF==" + sql);
				db.execSQL(sql, new Object[] { eventName, eventDate,
						eventTime, whom, whomNum, picUri, songDuration,
						voiceFile });
			} catch (Exception FDE) {
				System.out.println("==WTF==");
			}
			db.close();
			// Calendar.set with five fields leaves seconds and milliseconds at the current clock
			// values.
			String[] dateSeq = eventDate.split(",");
			String[] timeSeq = eventTime.split(":");
			Calendar now = Calendar.getInstance();
			// the date text is month,day,year; Calendar months start at 0
			now.set(Integer.valueOf(dateSeq[2]), Integer.valueOf(dateSeq[0]) - 1,
					Integer.valueOf(dateSeq[1]), Integer.valueOf(timeSeq[0]),
					Integer.valueOf(timeSeq[1]));
			System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!!!" + dateSeq[0]);
			System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!!!" + dateSeq[1]);
			System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!!!" + dateSeq[2]);
			System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!!!" + timeSeq[0]);
			System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!!!" + timeSeq[1]);

			int nameX = prefs.getInt("nameX", 0);
			prefs.edit().putInt("nameX", nameX + 1).commit();

			SQLiteDatabase db2 = helper.getWritableDatabase();
			// COUNT(*) gives the row total N used to reach the last row, e.g. 5 rows leads to
			// LIMIT 4, 1.
			SQLiteStatement s = db2.compileStatement("SELECT COUNT(*) FROM "
					+ "MyTable");
			long recordCount = s.simpleQueryForLong();
			s.close();
			db2.close();
			// the last row is the one just inserted; its id is the alarm's request code
			recordCount -= 1;
			db = helper.getReadableDatabase();
			String condition = "SELECT * FROM MyTable" + " LIMIT " + recordCount
					+ ", " + 1;

			Cursor c = db.rawQuery(condition, null);
			c.moveToFirst();
			int alarmID;
			int dateIdCol = c.getColumnIndex("_ID");
			alarmID = c.getInt(dateIdCol);
			c.close();
			db.close();

			Intent intent = new Intent(reminderSet, AlarmReceiver.class);
			Bundle bundle = new Bundle();

			bundle.putString("name", whom);
			bundle.putString("number", whomNum);
			bundle.putString("picUri", picUri);
			bundle.putString("voiceFile", voiceFile);
			intent.putExtras(bundle);
			intent.putExtra("reminder", 2);
			System.out.println("!!!!!!!!!!!!!!!!!!" + now.getTimeInMillis());
			Date date1 = new Date(now.getTimeInMillis());
			System.out.println("Date:" + date1);
			System.out.println("!!!!!!!!!!!!!!!!!!" + System.currentTimeMillis());
			Date date2 = new Date(System.currentTimeMillis());
			System.out.println("Date:" + date2);

			// The request code is the row id so ItemDeleteClickListener can rebuild a matching
			// PendingIntent to cancel it. With flags 0, a matching existing PendingIntent is
			// reused.
			PendingIntent pending = PendingIntent.getBroadcast(reminderSet,
					alarmID, intent, 0);
			AlarmManager alarmManager = (AlarmManager) reminderSet
					.getSystemService(Context.ALARM_SERVICE);
			alarmManager.set(AlarmManager.RTC_WAKEUP, now.getTimeInMillis(),
					pending);

			// The screen closes only on the save path; the dialog path leaves it open so a contact
			// can be picked.
			reminderSet.finish();
		} else {
			new AlertDialog.Builder(reminderSet).setTitle(
					"Pick a Contact !!!")
					.setPositiveButton("Ok",
							new EmptyContactDialogListener(this))
					.show();
					
		}
	}
}
