/*
 * Keeps three tables in one SQLite file: obelezivaci, beleske and upokojeni, all created together
 * the first time the file is opened. open() stores the writable database in db, which every read
 * and write method uses, so they work only after open(). Writes report success as a boolean. Reads
 * copy rows into model objects and close their cursor, except getAllNotes, which returns its
 * cursor to the caller.
 */
package com.alvator.oktoih;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The app's database: bookmarks, notes and the departed of the pomjanik. open() must be called
 * before any other method.
 */
public class MyDatabaseHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "oktoih.db";
    /**
     * onCreate runs only when the file does not exist yet, so a change to the tables reaches an
     * existing file only through onUpgrade at a higher version.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Null until open(); shared by every query and write below.
     */
    private SQLiteDatabase db;

    public MyDatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // getBookmarks names these columns in its own projection and reads them by index, so
        // renaming a column here means changing it there too.
        db.execSQL("CREATE TABLE obelezivaci (_id INTEGER PRIMARY KEY AUTOINCREMENT, naslov TEXT, url TEXT, datum TEXT,"
                + " tip INTEGER, activity_name TEXT, scroll_y INTEGER)");
        // _id lets SimpleCursorAdapter read the notes directly.
        db.execSQL("CREATE TABLE beleske (_id INTEGER PRIMARY KEY AUTOINCREMENT, naslov TEXT, tekst TEXT)");
        db.execSQL("CREATE TABLE upokojeni (_id INTEGER PRIMARY KEY AUTOINCREMENT, ime TEXT, datum_upokojenja TEXT, beleske TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * On first use getWritableDatabase creates the file and calls onCreate; a later open() gets
     * the database SQLiteOpenHelper already holds open.
     */
    public void open() {
        db = getWritableDatabase();
    }

    public boolean addBookmark(Bookmarks bookmark) {
        ContentValues values = new ContentValues();
        values.put("naslov", bookmark.getTitle());
        values.put("url", bookmark.getUrl());
        values.put("datum", bookmark.getDate());
        values.put("tip", bookmark.getType());
        values.put("activity_name", bookmark.getActivity_name());
        values.put("scroll_y", bookmark.getScrollY());
        // insert returns the new row id, or -1 when the row could not be added; only -1 gives
        // false.
        return db.insert("obelezivaci", null, values) != -1;
    }

    /** The bookmarks whose title contains filter, oldest first; "" gives them all. */
    public ArrayList<Bookmarks> getBookmarks(String filter) {
        ArrayList<Bookmarks> bookmarks = new ArrayList<Bookmarks>();
        // The filter is passed as a bound argument wrapped in % on both sides, so "ps" becomes
        // "%ps%"; a % or _ typed into the filter still acts as a LIKE wildcard.
        Cursor c = db.query("obelezivaci", new String[]{"naslov", "url", "datum", "tip", "activity_name", "scroll_y"},
                "naslov LIKE ?", new String[]{"%" + filter + "%"}, null, null, "_id");
        while (c.moveToNext()) {
            // Indexes 0 to 5 follow the projection above, not the order of the table's columns.
            bookmarks.add(new Bookmarks(c.getString(0), c.getString(1), c.getString(2), c.getInt(3), c.getString(4), c.getInt(5)));
        }
        c.close();
        return bookmarks;
    }

    public boolean addNote(String naslov, String tekst) {
        ContentValues values = new ContentValues();
        values.put("naslov", naslov);
        values.put("tekst", tekst);
        return db.insert("beleske", null, values) != -1;
    }

    public boolean updateNote(long id, String naslov, String tekst) {
        ContentValues values = new ContentValues();
        values.put("naslov", naslov);
        values.put("tekst", tekst);
        // True only when exactly one row had that _id; an id that no longer exists updates nothing
        // and gives false.
        return db.update("beleske", values, "_id = ?", new String[]{String.valueOf(id)}) == 1;
    }

    /**
     * _id is in the projection because SimpleCursorAdapter hands it out as each row's id; this
     * cursor is returned open, unlike the other reads.
     */
    public Cursor getAllNotes() {
        return db.query("beleske", new String[]{"_id", "naslov", "tekst"}, null, null, null, null, "_id");
    }

    public boolean addUpokojeniDetails(Upokojeni upokojeni) {
        ContentValues values = new ContentValues();
        values.put("ime", upokojeni.getIme());
        values.put("datum_upokojenja", upokojeni.getDatum_upokojenja());
        values.put("beleske", upokojeni.getBeleske());
        return db.insert("upokojeni", null, values) != -1;
    }

    public ArrayList<Upokojeni> getAllUpokojeni() {
        ArrayList<Upokojeni> upokojeni = new ArrayList<Upokojeni>();
        // Rows come in insertion order; an empty table gives an empty list, not null.
        Cursor c = db.query("upokojeni", new String[]{"ime", "datum_upokojenja", "beleske"}, null, null, null, null, "_id");
        while (c.moveToNext()) {
            upokojeni.add(new Upokojeni(c.getString(0), c.getString(1), c.getString(2)));
        }
        c.close();
        return upokojeni;
    }
}
