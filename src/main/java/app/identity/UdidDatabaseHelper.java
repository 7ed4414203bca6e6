/*
 * SQLite helper that creates every table in DatabaseTables.tables and, on any version change up or
 * down, drops them all and recreates them, so existing rows are discarded rather than migrated.
 * Creation and dropping each run in their own transaction. On an error the failure is logged and
 * the transaction is handed to CommonUtils2.endTransaction without being marked successful.
 */
package app.identity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import util.CommonUtils2;
import util.LogUtils2;

public final class UdidDatabaseHelper extends SQLiteOpenHelper {

    public UdidDatabaseHelper(Context context, String sqLiteDatabase, SQLiteDatabase.CursorFactory cursorFactory, int i) {
        super(context, sqLiteDatabase, cursorFactory, i);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.beginTransaction();

            for (TableDefinition table : DatabaseTables.tables.values()) {

                String sql = table.getCreateSql();
                // Tables whose definition yields no create statement are skipped.
                if (sql != null) {
                    db.execSQL(sql);
                }

            }
            db.setTransactionSuccessful();
        } catch (Throwable e) {
            LogUtils2.logError(e);
        } finally {
            CommonUtils2.endTransaction(db);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Without this override SQLiteOpenHelper throws on a downgrade; here it gets the same
        // drop-and-recreate as an upgrade.
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtils2.log("onUpgrade, " + oldVersion + ", " + newVersion, null);
        try {
            db.beginTransaction();
            for (TableDefinition dbTable : DatabaseTables.tables.values()) {
                // IF EXISTS lets the drop succeed when a table was never created, such as one with
                // no create statement.
                db.execSQL("DROP TABLE IF EXISTS " + dbTable.getTableName());
            }
            db.setTransactionSuccessful();
        } catch (Throwable e) {
            LogUtils2.log("", e);
        } finally {
            CommonUtils2.endTransaction(db);
        }
        // Recreation runs after the drop transaction ends, even when the drop failed.
        onCreate(db);
    }
}
