/*
 * One-argument Kotlin function bound to a RoomDatabase. Kind 0 and the default take a
 * SupportSQLiteDatabase, while kind 1 takes a DatabaseConfiguration, so the selector fixes the
 * argument type and a mismatch throws ClassCastException.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

public final class RoomDatabaseFunction implements Function1 {
    public final int kind;
    public final RoomDatabase target;

    public RoomDatabaseFunction(RoomDatabase roomDatabase, int i) {
        this.kind = i;
        this.target = roomDatabase;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        RoomDatabase roomDatabase = this.target;
        switch (i) {
            case 0:
                return RoomDatabase.e(roomDatabase, (SupportSQLiteDatabase) obj);
            case 1:
                // The only case whose input is a configuration rather than a database.
                return RoomDatabase.f(roomDatabase, (DatabaseConfiguration) obj);
            default:
                return RoomDatabase.c(roomDatabase, (SupportSQLiteDatabase) obj);
        }
    }
}
