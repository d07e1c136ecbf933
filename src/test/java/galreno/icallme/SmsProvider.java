/*
 * A content provider that appends each inserted ContentValues to rows and answers every query with
 * all of them in COLUMNS order, ignoring the URI, projection, selection and order. Update and
 * delete change nothing.
 */
package galreno.icallme;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** The SMS provider that Robolectric lacks: keeps the inserted rows in memory. */
public class SmsProvider extends ContentProvider {
	static final String[] COLUMNS = {"address", "body", "date", "read", "seen", "status", "type"};
	final List<ContentValues> rows = new ArrayList<>();

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		rows.add(values);
		// The returned URI ends in the row's one-based position, so a third insert on a URI U
		// gives U/3.
		return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		MatrixCursor cursor = new MatrixCursor(COLUMNS);
		for (ContentValues row : rows) {
			Object[] values = new Object[COLUMNS.length];
			for (int i = 0; i < COLUMNS.length; i++) {
				// A key that the row lacks shows as null in the cursor.
				values[i] = row.get(COLUMNS[i]);
			}
			cursor.addRow(values);
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
