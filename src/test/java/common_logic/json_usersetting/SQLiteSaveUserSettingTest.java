/*
 * Tests SQLiteSaveUserSetting as a store for a single string. It starts empty, so the read returns
 * KHONGCO_dulieu_savemodels and no record is reported; it is then saved, overwritten by a second
 * save and deleted.
 */
package common_logic.json_usersetting;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SQLiteSaveUserSettingTest {

    @Test
    public void theSettingIsSavedOverwrittenAndDeleted() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(SQLiteSaveUserSetting.KHONGCO_dulieu_savemodels, SQLiteSaveUserSetting.getSaveModels(context));
        assertFalse(SQLiteSaveUserSetting.checkIsHasRecord(context));
        // Deleting when no record is present must not throw.
        SQLiteSaveUserSetting.deleteSaveModel(context);

        SQLiteSaveUserSetting.save(context, "{\"a\":1}");
        assertEquals("{\"a\":1}", SQLiteSaveUserSetting.getSaveModels(context));
        // A second save replaces the first, and a value containing a quote is kept as written.
        SQLiteSaveUserSetting.save(context, "it's");
        assertEquals("it's", SQLiteSaveUserSetting.getSaveModels(context));
        assertTrue(SQLiteSaveUserSetting.checkIsHasRecord(context));

        SQLiteSaveUserSetting.deleteSaveModel(context);
        assertFalse(SQLiteSaveUserSetting.checkIsHasRecord(context));
        assertEquals("0", SQLiteSaveUserSetting.getSaveModels(context));
    }
}
