package com.velvevel.xuebang.page.main;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.velvevel.xuebang.AppTestBase;
import com.velvevel.xuebang.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the home and class tests share: tabs, rows, taps, fragments, dialogs, started activities. */
public abstract class ClassesTestBase extends AppTestBase {

    /** Taps a bottom tab and waits until its list has the given number of rows. */
    protected static Fragment tab(final MainActivity main, int tabId, final int listId, final int rows)
            throws Exception {
        tap(main.findViewById(tabId));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                View page = main.getFragmentManager().findFragmentById(R.id.fl_main_activity_fragment).getView();
                return page != null && page.findViewById(listId) != null
                        && ((RecyclerView) page.findViewById(listId)).getChildCount() == rows;
            }
        });
        return main.getFragmentManager().findFragmentById(R.id.fl_main_activity_fragment);
    }

    /** Waits until a fragment of the type is added in the activity's container, and returns it. */
    protected static <T extends Fragment> T waitForFragment(final Activity activity, final int containerId,
                                                            final Class<T> type) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                Fragment f = activity.getFragmentManager().findFragmentById(containerId);
                return type.isInstance(f) && f.isAdded() && f.getView() != null;
            }
        });
        return type.cast(activity.getFragmentManager().findFragmentById(containerId));
    }

    /** Waits until the activity has started one of the type, and takes its intent. */
    protected static Intent started(final Activity from, Class<? extends Activity> type) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The shown view with this text under the root (null if none). */
    protected static View withText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text, as a finger does: the nearest clickable view that holds it takes the tap. */
    protected static void tap(View root, String text) {
        View view = withText(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** The row of a list that shows the text. */
    protected static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static View dialogView() {
        return dialog().getWindow().getDecorView();
    }

    /** The page the web view under the root was given last. */
    protected static String webPage(View root) {
        if (root instanceof WebView && shadowOf((WebView) root).getLastLoadDataWithBaseURL() != null) {
            return shadowOf((WebView) root).getLastLoadDataWithBaseURL().data;
        }
        if (root instanceof WebView) {
            ShadowWebView.LoadData page = shadowOf((WebView) root).getLastLoadData();
            return page == null ? "" : page.data;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            String page = webPage(((ViewGroup) root).getChildAt(i));
            if (page != null) {
                return page;
            }
        }
        return null;
    }
}
