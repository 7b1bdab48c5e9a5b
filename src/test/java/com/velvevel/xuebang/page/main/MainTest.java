/*
 * Covers the main activity after login. The four bottom tabs switch the title, the selection and
 * the fragment in the main container, and the title's right text shows the school. The drawer
 * opened from the title's left icon lists the account and the menu, and a newer version on the
 * account brings up a CommonDialog prompt. One test rebuilds the activity from saved state after
 * clearing the app statics, to show it still works without an account in memory.
 */
package com.velvevel.xuebang.page.main;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvevel.xuebang.AppTestBase;
import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.main.detection.CameraDetectionFragment;
import com.velvevel.xuebang.page.main.finished.FinishedClassFragment;
import com.velvevel.xuebang.page.main.home.HomePageFragment;
import com.velvevel.xuebang.page.main.reserved.ReservedClassFragment;
import com.velvevel.xuebang.page.main.self_reserved.SelfReservedFragment;
import com.velvevel.xuebang.widget.CommonDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tabs, title, school name, drawer, and the new-version prompt. */
public class MainTest extends AppTestBase {

    /**
     * Dismissed dialogs stay in the shown list, so only a CommonDialog that is still showing
     * counts. It returns null when there is none.
     */
    static CommonDialog versionPrompt() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof CommonDialog && dialog.isShowing()) {
                return (CommonDialog) dialog;
            }
        }
        return null;
    }

    /** Taps the title's left icon and lets the drawer slide open. */
    public static View openDrawer(MainActivity main) throws Exception {
        DrawerLayout drawers = (DrawerLayout) main.findViewById(R.id.drawer_layout_home_page_fragment);
        View drawer = main.findViewById(R.id.ll_left_menu_home_page_fragment);
        animate(main.getWindow().getDecorView()); // a slide started before (a close) ends first
        assertFalse(drawers.isDrawerOpen(drawer));
        main.findViewById(R.id.relativelayout_base_activity_top_left).performClick();
        // Running the animations again completes the opening slide before the open state is
        // checked.
        animate(main.getWindow().getDecorView());
        assertTrue(drawers.isDrawerOpen(drawer));
        return drawer;
    }

    @Test
    public void tabsTitleSchoolAndDrawer() throws Exception {
        final MainActivity main = login("student01", "abc123");
        TextView title = (TextView) main.findViewById(R.id.tv_base_activity_top_title);
        assertEquals("阳光外语学校", ((TextView) main.findViewById(R.id.tv_base_activity_top_right)).getText().toString());
        assertNull("the account's version is the app's: no prompt", versionPrompt());

        // tabs, titles and pages are parallel arrays: index i in each belongs to the same tab, so
        // adding a tab means adding to all three.
        int[] tabs = {R.id.ll_self_class_main_activity, R.id.ll_reservied_class_main_activity,
                R.id.ll_finished_class_main_activity, R.id.ll_main_page_main_activity};
        String[] titles = {"自主约课", "已约课程", "完成课程", "当前课程"};
        Class<?>[] pages = {SelfReservedFragment.class, ReservedClassFragment.class, FinishedClassFragment.class,
                HomePageFragment.class};
        // The home tab is clicked last, so the loop also checks the return to it and leaves main
        // on it.
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            settle();
            assertEquals(titles[i], title.getText().toString());
            for (int tab : tabs) {
                assertEquals(tab == tabs[i], main.findViewById(tab).isSelected());
            }
            assertEquals(pages[i], main.getFragmentManager().findFragmentById(R.id.fl_main_activity_fragment).getClass());
        }
        assertEquals("阳光外语学校", ((TextView) main.findViewById(R.id.tv_base_activity_top_right)).getText().toString());

        final ImageView avatar = (ImageView) main.findViewById(R.id.iv_home_page_fragment_menu_icon);
        // The default drawable's constant state serves as its identity. The wait ends once the
        // avatar shows any other drawable, meaning the account's picture has arrived.
        final Drawable.ConstantState noAvatar = main.getResources().getDrawable(R.drawable.default_student_icon).getConstantState();
        View drawer = openDrawer(main);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return avatar.getDrawable().getConstantState() != noAvatar;
            }
        });
        List<String> menu = texts(drawer);
        assertTrue(menu.toString(), menu.containsAll(Arrays.asList("学员账号: student01", "王小明", "消息", "联系我们", "设备检测")));

        main.findViewById(R.id.ll_home_page_fragment_menu_detection).performClick();
        settle();
        // Device detection opens in the base activity's background container, which is not the tab
        // container.
        assertTrue(main.getFragmentManager().findFragmentById(R.id.fl_base_acitivity_bg) instanceof CameraDetectionFragment);
    }

    /** Android brings the main screen back in a new process: no account in memory, as its init allows. */
    @Test
    public void theMainScreenBroughtBackWithoutTheAccountShowsAndItsDrawerOpens() throws Exception {
        login("student01", "abc123");
        Bundle state = new Bundle();
        // This first instance is built and destroyed only to fill the saved-state bundle.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().saveInstanceState(state).destroy();
        clearAppStatics();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        settle();
        // With no account in memory, the school and the drawer's name fall back to placeholder
        // labels.
        assertEquals("未获取", ((TextView) main.findViewById(R.id.tv_base_activity_top_right)).getText().toString());
        assertTrue(texts(openDrawer(main)).containsAll(Arrays.asList("未设置", "消息", "联系我们", "设备检测")));
    }

    @Test
    public void aNewerVersionOnTheAccountPromptsForTheUpdate() throws Exception {
        MainActivity main = login("student02", "abc123");
        CommonDialog prompt = versionPrompt();
        assertTrue(texts(prompt.getWindow().getDecorView()).containsAll(Arrays.asList("当前有新版本可用", "下次再说", "立即更新")));
        // The confirm button must start a VIEW intent for the store page and dismiss the prompt.
        prompt.findViewById(R.id.tv_common_dialog_comfirm).performClick();
        settle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://a.app.qq.com/o/simple.jsp?pkgname=com.velvevel.xuebang", store.getDataString());
        assertFalse(prompt.isShowing());
    }
}
