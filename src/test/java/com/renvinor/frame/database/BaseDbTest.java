/*
 * Tests BaseDb against Robolectric's SQLite. It covers opening a database file, either copied from
 * an app asset or created empty, and the two tables built from parallel name and column arrays. It
 * also covers row insert, select, update, count, delete and raw queries, and how a selected
 * BaseObject reads its values and survives Java serialization. Each test opens its own file
 * through open(), so the tests share no database, and each closes it when done.
 */
package com.renvinor.frame.database;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BaseDbTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Keeps every database under filesDir/db. The table names and column arrays pair up index by
     * index, so pk gets primarykey_id and name and plain gets a and b; the tests below show pk
     * refusing a second row with the same id.
     */
    private BaseDb open(String file, String asset) {
        return new BaseDb(context, new File(context.getFilesDir(), "db/" + file).getPath(), asset,
                new String[] {"pk", "plain"}, new String[][] {{"primarykey_id", "name"}, {"a", "b"}});
    }

    /**
     * Reads its arguments as id, name pairs: rows("1", "one", "2", "two") gives two objects, and
     * an odd count throws on the missing name.
     */
    private static ArrayList<BaseObject> rows(String... idName) {
        ArrayList<BaseObject> list = new ArrayList<>();
        for (int i = 0; i < idName.length; i += 2) {
            BaseObject o = new BaseObject();
            o.set("id", idName[i]);
            o.set("name", idName[i + 1]);
            list.add(o);
        }
        return list;
    }

    @Test
    public void aMissingFileIsCopiedFromTheAssetAndAnExistingOneKept() {
        // sample.db brings a table t holding row 1 named "from asset", while pk starts with no
        // rows.
        BaseDb db = open("copied.db", "sample.db");
        assertEquals("from asset", db.selectRow("t", "id", "1").get(0).get("name"));
        assertEquals(0, db.count("pk", "1=1", null));
        assertTrue(db.deleteRowInTable("t", "id", "1"));
        db.close();

        // Reopening the same file after deleting t's only row still finds t empty, so an existing
        // file is not copied over again.
        db = open("copied.db", "sample.db");
        assertEquals(0, db.count("t", "1=1", null));
        db.close();
    }

    @Test
    public void rowsAreInsertedSelectedUpdatedCountedAndDeleted() {
        // With no such asset, the file is created empty and both tables are made from the column
        // lists.
        BaseDb db = open("rows.db", "no-such-asset.db");
        assertTrue(db.insertListIntoTable(rows("1", "one", "2", "two"), "pk"));
        // A row whose id is already in pk makes the call return false.
        assertFalse("primary key", db.insertListIntoTable(rows("1", "again"), "pk"));
        // plain has no id or name column, so these rows are refused.
        assertFalse("unknown columns", db.insertListIntoTable(rows("1", "x"), "plain"));
        BaseObject ab = new BaseObject();
        ab.set("a", 7);
        ab.set("b", true);
        // The same object goes in twice; plain has no key, so both rows land, and the int 7
        // matches the text "7" in the count.
        ArrayList<BaseObject> twice = new ArrayList<>(Arrays.asList(ab, ab));
        assertTrue("no primary key", db.insertListIntoTable(twice, "plain"));
        assertEquals(2, db.count("plain", "a=?", new String[] {"7"}));

        BaseObject two = db.selectRow("pk", "id", "2").get(0);
        assertEquals("two", two.get("name"));
        two.set("name", "deux");
        assertTrue(db.update(two, "pk", "id"));
        // Updating a row whose id is not in the table returns false.
        assertFalse(db.update(rows("9", "none").get(0), "pk", "id"));
        // The fourth argument picks the columns and the fifth the order, so getString(0) is name,
        // highest id first: "deux,one,".
        Cursor c = db.query("pk", null, null, new String[] {"name"}, "id DESC");
        StringBuilder names = new StringBuilder();
        while (c.moveToNext()) names.append(c.getString(0)).append(',');
        c.close();
        assertEquals("deux,one,", names.toString());

        assertTrue(db.deleteRowInTable("pk", "id", "1"));
        assertFalse(db.deleteRowInTable("pk", "id", "1"));
        assertEquals(1, db.count("pk", "1=1", null));
        // delete returns the number of rows it removed, here both copies of the plain row.
        assertEquals(2, db.delete("plain", null, null));
        db.close();
    }

    @Test
    public void quotesAreEscapedOrRefusedAndErrorsLogged() {
        BaseDb db = open("quotes.db", "no-such-asset.db");
        // Opening logs each CREATE statement under the tag Mlog, and plain's columns are all TEXT.
        assertTrue(ShadowLog.getLogsForTag("Mlog").get(0).msg.contains("CREATE TABLE IF NOT EXISTS plain(a TEXT,b TEXT)"));
        assertTrue(db.insertListIntoTable(rows("3", "it's"), "pk"));
        // A quote in a value passed to selectRow is escaped, so the row is still found.
        assertEquals("3", db.selectRow("pk", "name", "it's").get(0).get("id"));
        assertEquals(1, db.count("pk", "name=?", new String[] {"it's"}));
        // A raw query with an unescaped quote yields an empty list instead of throwing, while
        // doubling the quote finds the row.
        assertTrue(db.rawQuery("select * from pk where name='it's'").isEmpty());
        assertEquals(1, db.rawQuery("select * from pk where name='it''s'").size());

        // A missing table gives a null cursor, and the last Mlog entry is then an error.
        assertNull(db.query("missing", null, null, null, null));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Mlog");
        assertEquals(Log.ERROR, logs.get(logs.size() - 1).type);
        db.close();
    }

    @Test
    public void aSelectedRowSurvivesSerializationAndNonNumbersReadAsZero() throws Exception {
        BaseDb db = open("serial.db", "no-such-asset.db");
        db.insertListIntoTable(rows("5", "five"), "pk");
        BaseObject row = db.selectRow("pk", "id", "5").get(0);
        // The row stays usable after its database is closed.
        db.close();
        row.set("done", true);
        // getInt gives 0 for a value that is not a number and for an absent key, yet the id read
        // from the table gives 5 after serialization.
        assertEquals(0, row.getInt("done"));
        assertEquals(0, row.getInt("absent"));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(row);
        BaseObject copy = (BaseObject) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(5, copy.getInt("id"));
        assertEquals("five", copy.get("name"));
        assertTrue(copy.getBool("done"));
    }
}
