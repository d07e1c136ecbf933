/*
 * Gathers the reminder's fields from the screen labels, the recording's length and a recipient
 * chosen by AppState.recordingState, with the extras fifthExtra to seventhExtra as fallback. These
 * go into the database row and into the alarm intent, and a counter in shared preferences is
 * raised.
 */
package galreno.icallme;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.util.Calendar;

/**
 * Writes the edited reminder back into its existing MyTable row, matched by reminderId as _ID,
 * sets the row's alarm again, then closes the screen.
 */
final class SaveReminderClickListener implements View.OnClickListener {
	private ReminderSetChange targetActivity;

	SaveReminderClickListener(ReminderSetChange targetActivity) {
		this.targetActivity = targetActivity;
	}

	@SuppressWarnings("unused")
	public final void onClick(View v) {

		String soundTime;

		// This writable handle is used for the row update and closed right after it.
		DatabaseHelper helper = new DatabaseHelper(targetActivity);
		SQLiteDatabase sqliteDB = helper.getWritableDatabase();

		// The "ReminderRec" preferences hold only the nameX counter that is raised once the alarm
		// is set.
		SharedPreferences settings = targetActivity.getSharedPreferences("ReminderRec", Context.MODE_PRIVATE);

		// Read the duration of the recorded sound
		MediaPlayer mp2 = new MediaPlayer();
		try {
			mp2.setDataSource(targetActivity.recordFilePath);
			mp2.prepare();
		} catch (IOException e) {
			Log.i("prepare(kg) failed", "==");
		}

		// getDuration gives milliseconds, stored as text in _SOUNDTIME.
		soundTime = Long.toString(mp2.getDuration());

		// The player only serves to read the length, so it is released at once.
		mp2.release();

		EditText editText = (EditText) targetActivity.findViewById(R.id.react_org_label);
		TextView dateLabel = (TextView) targetActivity.findViewById(R.id.date_picker_title);
		TextView timeLabel = (TextView) targetActivity.findViewById(R.id.time_picker_title);

		String evName = editText.getText().toString();
		String evDate = dateLabel.getText().toString();
		String evTime = timeLabel.getText().toString();
		String who = "";
		String whoNum = "";
		String whoPic = "";
		System.out.println("==ppp====" + AppState.recordingPath + "=" + AppState.recordingName + "=");
		// State 0 takes recordingPath and recordingName, adding the contact photo only when one
		// exists; state 1 takes lastRecording and recordingCount; state 2 takes lastPath and
		// lastName. States 1 and 2 both use lastUri as the picture, and other states leave who
		// empty.
		if (AppState.recordingState == 0) {
			if (AppState.recordingPath != null) {
				who = AppState.recordingPath;
				whoNum = AppState.recordingName;
				if (who != null && who != "" && targetActivity.getContactPhotoUri() != null)
					whoPic = targetActivity.getContactPhotoUri().toString();
			}
		} else if (AppState.recordingState == 1) {
			who = AppState.lastRecording;
			whoNum = Integer.toString(AppState.recordingCount);
			whoPic = AppState.lastUri.toString();
		} else if (AppState.recordingState == 2) {
			who = AppState.lastPath;
			whoNum = AppState.lastName;
			whoPic = AppState.lastUri.toString();
		}

		String soundFilePath = targetActivity.recordFilePath;
		System.out.println("==!!!====" + who + "=" + whoNum + "=");
		// When no branch replaced who, the recipient comes from fifthExtra, sixthExtra and
		// seventhExtra.
		if (who == "") {
			who = targetActivity.fifthExtra;
			whoNum = targetActivity.sixthExtra;
			whoPic = targetActivity.seventhExtra;
		}

		DatabaseHelper dbHelper = new DatabaseHelper(targetActivity);
		ContentValues values = new ContentValues();

		values.put("_EVENTNAME", evName);
		values.put("_DATE", evDate);
		values.put("_TIME", evTime);
		values.put("_WHO", who);
		values.put("_WHONUM", whoNum);
		values.put("_WHOPIC", whoPic);
		values.put("_SOUNDTIME", soundTime);
		values.put("_SOUND", soundFilePath);

		// Only the row whose _ID equals reminderId is changed; no row is inserted.
		sqliteDB.update("MyTable", values,
				"_ID=?", new String[] { String.valueOf(targetActivity.reminderId) });

		sqliteDB.close();

		// The date text is month,day,year and the time text hour : minute. The row id as request
		// code, as SendClickListener sets it; FLAG_UPDATE_CURRENT replaces the old extras.
		String[] dateSeq = evDate.split(",");
		String[] timeSeq = evTime.split(":");
		Calendar when = Calendar.getInstance();
		// The month is lowered by one because Calendar months start at 0; seconds and milliseconds
		// keep the current clock's values, as this set call leaves them alone.
		when.set(Integer.valueOf(dateSeq[2]), Integer.valueOf(dateSeq[0]) - 1, Integer.valueOf(dateSeq[1]),
				Integer.valueOf(timeSeq[0].trim()), Integer.valueOf(timeSeq[1].trim()));
		Intent intent = new Intent(targetActivity, AlarmReceiver.class);
		intent.putExtra("name", who);
		intent.putExtra("number", whoNum);
		intent.putExtra("picUri", whoPic);
		intent.putExtra("voiceFile", soundFilePath);
		intent.putExtra("reminder", 2);
		// reminderId must parse as an int here, or parseInt throws before the alarm is set.
		PendingIntent pending = PendingIntent.getBroadcast(targetActivity,
				Integer.parseInt(targetActivity.reminderId), intent, PendingIntent.FLAG_UPDATE_CURRENT);
		((AlarmManager) targetActivity.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP,
				when.getTimeInMillis(), pending);

		int x = settings.getInt("nameX", 0);
		// commit writes the raised counter synchronously before the screen closes.
		settings.edit().putInt("nameX", x + 1).commit();

		// The activity closes only after the update and the alarm are done.
		targetActivity.finish();
	}

}
