/*
 * Checks the first launch. The application class sets its static options and context, and the
 * login activity shows a four-page guide fragment. The guide is removed only by clicking a page
 * that has a listener after moving to the last page, and a later launch shows no guide.
 */
package com.velvevel.xuebang.page.login;

import android.app.Activity;
import android.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.velvevel.xuebang.AppTestBase;
import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.base.BaseApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start and the first-start guide. */
public class StartTest extends AppTestBase {

    @Test
    public void firstStartShowsTheGuideUntilItsLastPageIsTapped() throws Exception {
        Activity activity = launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        assertTrue(BaseApplication.options != null && BaseApplication.context != null);
        assertTrue(activity instanceof LoginActivity);
        Fragment guide = activity.getFragmentManager().findFragmentById(R.id.fl_login_activity_content);
        assertTrue(guide instanceof FirstStartFragment);

        ViewPager pager = (ViewPager) guide.getView();
        assertEquals(4, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        settle();
        assertTrue("a tap on the first page does not end the guide", guide.isAdded());

        // Passing false jumps straight to the last page, with no scroll animation to run.
        pager.setCurrentItem(3, false);
        settle();
        // ViewPager keeps only the pages near the current one as children, and not in position
        // order. The loop therefore clicks any child that has a listener instead of indexing by
        // position.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.hasOnClickListeners()) {
                page.performClick();
            }
        }
        settle();
        assertFalse(guide.isAdded());

        activity.finish();
        Activity next = launch();
        assertNull("the guide shows on the first start only",
                next.getFragmentManager().findFragmentById(R.id.fl_login_activity_content));
    }
}
