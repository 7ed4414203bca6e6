/*
 * Deletes the rows of one table that match a where clause and its bound arguments when run against
 * a database passed in by the caller.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

// 具体Action - 删除行
public class DeleteRowsAction extends DbAction {
    public final String whereClause;
    public final String[] whereArgs;
    private final String tableName;

    public DeleteRowsAction(String table, String whereClause, String[] whereArgs) {
        super(table);
        this.tableName = table;
        this.whereClause = whereClause;
        this.whereArgs = whereArgs;
    }

    @Override public void execute(Context context, SQLiteDatabase db) {
        // With a null whereClause, SQLiteDatabase.delete removes every row in the table.
        db.delete(tableName, whereClause, whereArgs);
    }
}
