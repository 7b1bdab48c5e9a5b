/*
 * Backs a list view with plain strings whose rows can never be clicked or selected, because
 * isEnabled returns false for every position.
 */
package com.velvevel.xuebang.page.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ArrayAdapter;

import java.util.List;

public class AllCoursesAdapter extends ArrayAdapter<String> {
    public AllCoursesAdapter(@NonNull Context context, int resource, List<String> allCoursesList) {
        super(context, resource, allCoursesList);
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}
