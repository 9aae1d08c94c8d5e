/*
 * Wraps a private SQLite database named HiderDB holding one table, hiderdetails, whose rows carry
 * an auto-increment id, a GENID string, a file name and a byte blob. The constructor opens the
 * database and creates the table only when a probe query fails. Lookups and deletes match on
 * GENID, and the list methods turn rows into dbdto objects. Each method closes its own cursor,
 * while close() shuts the shared connection and must come after the last call.
 */
package app.supervideo.hider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;

public class DBHandler {
	private final String DBASE_NAME = "HiderDB";
	private SQLiteDatabase hideDBase = null;
	private final String Hider_TABLE = "hiderdetails";

	private String DB_KEY_ID = "_ID";
	private String DB_KEY_NAME = "_FILENAME";
	private String DB_KEY_GENID = "_GENID";
	private String DB_IMAGE_DATA = "IMG_BYTE";
	/**
	 * Column order here fixes the indexes used later: with a null projection, queries return _ID,
	 * _GENID, _FILENAME, IMG_BYTE in that order, so getBlob(3) reads IMG_BYTE.
	 */
	String createTable = "create table " + Hider_TABLE + " (" + DB_KEY_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT," + DB_KEY_GENID + " text,"
			+ DB_KEY_NAME + " text," + DB_IMAGE_DATA + " BLOB);";

	public DBHandler(Context context) {
		hideDBase = context.openOrCreateDatabase(DBASE_NAME, Context.MODE_PRIVATE,
				null);
		if (!isTableExists(Hider_TABLE)) {
			hideDBase.execSQL(createTable);
		}
	}

	/**
	 * Probes by querying the table itself: a missing table makes query throw SQLiteException,
	 * which is caught and leaves the result false.
	 */
	private boolean isTableExists(String tableName) {
		boolean isExist = false;
		try {
			Cursor cursor = hideDBase.query(tableName, null, null, null, null,
					null, null);
			if (null != cursor) {
				isExist = true;
				cursor.close();
			}
		} catch (SQLiteException sqle) {

		}
		return isExist;
	}

	public void close() {
		if (null != hideDBase)
			hideDBase.close();
	}

	/**
	 * Returns the file name of the first row with this GENID, or null when none matches.
	 */
	public String getFileOrigName(String id) {
		String fileName = null;
		Cursor cur = hideDBase.query(Hider_TABLE, null, DB_KEY_GENID + "=?",
				new String[] { String.valueOf(id) }, null, null, null);
		if (cur != null) {
			if (cur.moveToFirst()) {
				int _fname = cur.getColumnIndex(DB_KEY_NAME);
				fileName = cur.getString(_fname);
			}
			cur.close();
		}
		return fileName;
	}

	public boolean isGENidAvailable(String genid) {
		boolean isExist = false;
		Cursor cur = hideDBase.query(Hider_TABLE, null, DB_KEY_GENID + "=?",
				new String[] { String.valueOf(genid) }, null, null, null);
		if (cur != null) {
			if (cur.moveToFirst()) {
				isExist = true;
			}
			cur.close();
		}
		return isExist;
	}

	/**
	 * Nothing here stops a second row with the same GENID; getFileOrigName would then read only
	 * the first match, and deleteLog would remove all of them.
	 */
	public void insertLog(dbdto obj) {
		ContentValues contentValue = new ContentValues();
		contentValue.put(DB_KEY_GENID, obj.getgenID());
		contentValue.put(DB_KEY_NAME, obj.getName());
		contentValue.put(DB_IMAGE_DATA, obj.getBs());
		hideDBase.insert(Hider_TABLE, null, contentValue);
	}

	public boolean deleteLog(String genid) {
		int row = hideDBase.delete(Hider_TABLE, DB_KEY_GENID + " = ?",
				new String[] { String.valueOf(genid) });
		// True when at least one row matched; all rows sharing the GENID are removed together.
		return row > 0;
	}

	public ArrayList<dbdto> getAllList() {
		ArrayList<dbdto> templateDTO = new ArrayList<dbdto>();
		Cursor mCur = hideDBase.query(Hider_TABLE, null, null, null, null, null,
				null);
		if (mCur != null) {
			while (mCur.moveToNext()) {

				dbdto model = new dbdto(mCur.getInt(mCur
						.getColumnIndex(DB_KEY_ID)), mCur.getString(mCur
						.getColumnIndex(DB_KEY_GENID)), mCur.getString(mCur
						.getColumnIndex(DB_KEY_NAME)), mCur.getBlob(3)

				);
				templateDTO.add(model);
			}
			mCur.close();
		}

		return templateDTO;

	}

	/**
	 * Takes whatever row the query, which has no ORDER BY, returns last, and yields null on an
	 * empty table; getfirstList does the same with moveToFirst.
	 */
	public dbdto getlastList() {
		dbdto templateDTO = null;
		Cursor mCur = hideDBase.query(Hider_TABLE, null, null, null, null, null,
				null);
		if (mCur != null && mCur.getCount() > 0) {
			mCur.moveToLast();
			templateDTO = new dbdto(mCur.getInt(mCur.getColumnIndex(DB_KEY_ID)),
					mCur.getString(mCur.getColumnIndex(DB_KEY_GENID)),
					mCur.getString(mCur.getColumnIndex(DB_KEY_NAME)),
					mCur.getBlob(3));
		}
		if (mCur != null)
			mCur.close();

		return templateDTO;
	}

	public dbdto getfirstList() {
		dbdto templateDTO = null;
		Cursor mCur = hideDBase.query(Hider_TABLE, null, null, null, null, null,
				null);
		if (mCur != null && mCur.getCount() > 0) {
			mCur.moveToFirst();
			templateDTO = new dbdto(mCur.getInt(mCur.getColumnIndex(DB_KEY_ID)),
					mCur.getString(mCur.getColumnIndex(DB_KEY_GENID)),
					mCur.getString(mCur.getColumnIndex(DB_KEY_NAME)),
					mCur.getBlob(3));
		}
		if (mCur != null)
			mCur.close();

		return templateDTO;
	}

}
