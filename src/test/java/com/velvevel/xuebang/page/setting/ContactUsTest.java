/*
 * Robolectric test that opens 联系我们 from the home drawer and checks the school's details on that
 * page. It checks that tapping the phone row starts a dial intent for the number shown, and that
 * the top-left back removes the page.
 */
package com.velvevel.xuebang.page.setting;

import android.app.Fragment;
import android.content.Intent;

import com.velvevel.xuebang.AppTestBase;
import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.main.MainActivity;
import com.velvevel.xuebang.page.main.MainTest;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The school's name, phone and address; a tap on the phone dials the number shown. */
public class ContactUsTest extends AppTestBase {

    @Test
    public void showsTheSchoolAndDialsItsPhone() throws Exception {
        MainActivity main = login("student01", "abc123");
        // The contact page replaces the content of the base activity's container, so it is looked
        // up there.
        UserInfoTest.press(MainTest.openDrawer(main).findViewById(R.id.ll_home_page_fragment_menu_contact_us));
        Fragment page = main.getFragmentManager().findFragmentById(R.id.fl_base_acitivity_bg);
        assertTrue(page instanceof ContactUsFragment);
        assertTrue(texts(page.getView()).containsAll(Arrays.asList("联系我们", "阳光外语学校", "0755-86001234", "深圳市南山区学府路18号")));

        UserInfoTest.press(page.getView().findViewById(R.id.ll_fragment_constact_phone));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only opens the dialer with the number filled in; the URI must match the
        // number shown on the page.
        assertEquals("tel:0755-86001234", dial.getDataString());

        UserInfoTest.press(page.getView().findViewById(R.id.relativelayout_base_activity_top_left));
        assertFalse(page.isAdded());
    }
}
