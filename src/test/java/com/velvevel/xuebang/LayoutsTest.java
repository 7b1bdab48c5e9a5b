/*
 * Inflates every file in the app's layout resource directory inside a created login activity, so
 * the activity's theme and the app's view classes apply, and names the first layout that gives
 * null. Each layout's id is found by reflection on the generated R.layout class, using the file
 * name without its extension.
 */
package com.velvevel.xuebang;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.velvevel.xuebang.page.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Every layout of the app inflates with the view classes it names, in the app's theme. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(LoginActivity.class).create().get();
        FrameLayout parent = new FrameLayout(activity);
        // The path is relative, so it resolves against the working directory. If the directory is
        // missing, list() returns null and the length check throws.
        String[] files = new File("src/main/res/layout").list();
        // The lower bound keeps an empty or wrong directory from passing with zero iterations.
        assertTrue(files.length > 40);
        for (String file : files) {
            // Everything from the first dot is cut, so "activity_main.xml" gives "activity_main".
            // A file name with no dot throws here.
            String name = file.substring(0, file.indexOf('.'));
            int id = R.layout.class.getField(name).getInt(null);
            // attachToRoot is false, so the parent only supplies layout params and collects no
            // children across iterations.
            assertNotNull(name, LayoutInflater.from(activity).inflate(id, parent, false));
        }
    }
}
