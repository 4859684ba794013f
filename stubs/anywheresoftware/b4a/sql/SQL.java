// Stand-in for the B4A runtime's SQL (SQLite database), written from this app's callers.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;

public class SQL {
    private SQLiteDatabase db;

    /** Opens dir/fileName (creating it when createIfNecessary). */
    public void Initialize(String dir, String fileName, boolean createIfNecessary) {
        String path = new java.io.File(dir, fileName).getAbsolutePath();
        int flags = SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0);
        db = SQLiteDatabase.openDatabase(path, null, flags);
    }

    public boolean IsInitialized() {
        return db != null && db.isOpen();
    }

    public void Close() {
        if (db != null)
            db.close();
        db = null;
    }

    private SQLiteDatabase db() {
        if (db == null)
            throw new RuntimeException("Object should first be initialized (SQL).");
        return db;
    }

    public void ExecNonQuery(String statement) {
        db().execSQL(statement);
    }

    /** statement with ? placeholders, bound to args in order. */
    public void ExecNonQuery2(String statement, Object[] args) {
        db().execSQL(statement, args == null ? new Object[0] : args);
    }

    /** A cursor over the rows; give it to CursorWrapper.setObject. */
    public Cursor ExecQuery(String query) {
        return db().rawQuery(query, null);
    }

    /** The first column of the first row, or null for no row or a NULL value. */
    public String ExecQuerySingleResult(String query) {
        try (Cursor c = db().rawQuery(query, null)) {
            if (!c.moveToFirst() || c.isNull(0))
                return null;
            return c.getString(0);
        }
    }

    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() {
            return getObject().getCount();
        }

        public void setPosition(int row) {
            getObject().moveToPosition(row);
        }

        /** The column's value at the current row as text (null for NULL). */
        public String GetString(String column) {
            Cursor c = getObject();
            return c.getString(c.getColumnIndexOrThrow(column));
        }

        public void Close() {
            getObject().close();
        }
    }
}
