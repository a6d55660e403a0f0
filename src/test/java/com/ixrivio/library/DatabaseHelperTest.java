/*
 * Exercises DatabaseHelper directly on the Robolectric application. It covers notifications with
 * their next id and read flag, profile and id images stored and replaced, and student-list rows
 * found and deleted.
 */
package com.ixrivio.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.ixrivio.library.Database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    /**
     * JUnit 4 creates a new test instance for each test method, so each test gets its own helper.
     */
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void notificationsAreNumberedAndMarkedRead() {
        db.Insertnotification(1, "Exam hours", "Open till 11 pm", "admin", "all", "2026-12-01", 0, "Library", 101);
        db.Insertnotification(4, "Holiday", "Closed on 25 December", "admin", "all", "2026-12-02", 0, "Library", 101);
        // Ids 1 and 4 are in the table and getdataid gives 5, one past the highest id rather than
        // the row count plus one, which would be 3.
        assertEquals(5, db.getdataid());
        assertTrue(db.updatenotification(4, 1));
        // The raw query reads the table directly, so notification 1 must still be unread and only
        // id 4 comes back.
        try (Cursor read = db.getReadableDatabase().rawQuery("SELECT id FROM Notifications WHERE readflag=1", null)) {
            assertTrue(read.moveToFirst());
            assertEquals(4, read.getInt(0));
            assertFalse(read.moveToNext());
        }
    }

    @Test
    public void imagesAreStoredReadAndReplaced() {
        db.InsertProfileimage(7, new byte[]{1, 2});
        db.InsertIdimage(8, new byte[]{3});
        assertEquals(7, db.getprofile_imageid(7));
        assertArrayEquals(new byte[]{1, 2}, db.getprofile_image(7));
        assertTrue(db.updateprofile_image(7, new byte[]{9}));
        assertTrue(db.updateid_image(8, new byte[]{4, 5}));
        assertArrayEquals(new byte[]{9}, db.getprofile_image(7));
        assertArrayEquals(new byte[]{4, 5}, db.getid_image(8));
        // An id never stored gives 0 for its id and an empty byte array, not null, for its image.
        assertEquals(0, db.getid_imageid(9));
        assertArrayEquals(new byte[0], db.getid_image(9));
    }

    @Test
    public void studentListIsStoredFoundAndDeleted() {
        // Stored under id 3, and hasObject and delete take that id as a string.
        db.InsertStudentlist(3, "2026", "S1", "Asha", "1", "X", "A", "0", "1", "0", "");
        assertTrue(db.hasObject("3"));
        assertFalse(db.hasObject("4"));
        db.delete("3");
        assertFalse(db.hasObject("3"));
    }
}
