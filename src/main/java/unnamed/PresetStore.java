/*
 * presets.db, version 1, is created on first open through onCreate; each method opens the readable
 * or writable database as it needs. Rows are found by name, which the UNIQUE column keeps to one
 * row each, so update and delete touch at most one row. values maps a Preset to columns for both
 * insert and update.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/** The user's presets in SQLite, one row per unique name. */
public class PresetStore extends SQLiteOpenHelper {
    private static final String TABLE = "presets";

    public PresetStore(Context context) {
        super(context, "presets.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT never reuses an _id, so ordering by _id gives insertion order even after
        // deletes.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL UNIQUE,"
                + " band1 INTEGER, band2 INTEGER, band3 INTEGER, band4 INTEGER, band5 INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** All presets, oldest first. */
    public List<Preset> getPresets() {
        List<Preset> presets = new ArrayList<>();
        // All columns, no filter, ordered by _id; try-with-resources closes the cursor.
        try (Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, "_id")) {
            while (c.moveToNext()) {
                Preset p = new Preset();
                // getColumnIndexOrThrow throws when a column is missing, instead of reading at
                // index -1.
                p.setName(c.getString(c.getColumnIndexOrThrow("name")));
                p.setBand1(c.getInt(c.getColumnIndexOrThrow("band1")));
                p.setBand2(c.getInt(c.getColumnIndexOrThrow("band2")));
                p.setBand3(c.getInt(c.getColumnIndexOrThrow("band3")));
                p.setBand4(c.getInt(c.getColumnIndexOrThrow("band4")));
                p.setBand5(c.getInt(c.getColumnIndexOrThrow("band5")));
                presets.add(p);
            }
        }
        return presets;
    }

    /** Throws the database's constraint exception ("UNIQUE constraint failed ...") when the name is taken. */
    public void addPreset(Preset preset) {
        getWritableDatabase().insertOrThrow(TABLE, null, values(preset, preset.getName()));
    }

    /** Stores the preset's bands under newName in the row now named preset.getName(). */
    public void updatePreset(Preset preset, String newName) {
        // If no row has the old name, nothing changes. A newName already used by another row fails
        // the UNIQUE constraint: renaming Rock to Jazz while Jazz exists throws.
        getWritableDatabase().update(TABLE, values(preset, newName), "name = ?", new String[]{preset.getName()});
    }

    public void deletePreset(Preset preset) {
        // Only the name is used; the preset's band values play no part.
        getWritableDatabase().delete(TABLE, "name = ?", new String[]{preset.getName()});
    }

    private static ContentValues values(Preset preset, String name) {
        ContentValues v = new ContentValues();
        v.put("name", name);
        v.put("band1", preset.getBand1());
        v.put("band2", preset.getBand2());
        v.put("band3", preset.getBand3());
        v.put("band4", preset.getBand4());
        v.put("band5", preset.getBand5());
        return v;
    }
}
