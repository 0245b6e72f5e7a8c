// Stand-in for the ads library's event store: f() writes a w40 record into SQLite.
package com.google.android.gms.internal.ads;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class t01 {
    public static void f(SQLiteDatabase db, w40 record) {
        db.execSQL("CREATE TABLE IF NOT EXISTS ad_events (event TEXT NOT NULL, time INTEGER NOT NULL)");
        ContentValues values = new ContentValues();
        values.put("event", record.a);
        values.put("time", record.b);
        db.insert("ad_events", null, values);
    }
}
