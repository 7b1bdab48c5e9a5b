/*
 * Wraps fragment transactions for an Activity or Fragment host so screens can add, replace and
 * remove fragments with shared slide animations. Each public method resolves a FragmentManager
 * through getFragmentManager, builds a transaction and commits it. Add and replace also push the
 * change onto the back stack under the fragment's class name, while remove does not. Some fragment
 * classes are matched by class name to keep or skip animations.
 */
package com.velvevel.xuebang.engine;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.main.detection.CameraDetectionFragment;
import com.velvevel.xuebang.page.main.detection.MicDetectionFragment;
import com.velvevel.xuebang.page.main.detection.SoundDetectionFragment;
import com.velvevel.xuebang.page.main.finished.FinishedClassFragment;
import com.velvevel.xuebang.page.main.home.HomePageFragment;
import com.velvevel.xuebang.page.main.reserved.ReservedClassFragment;

public class FragmentEngine {

    private Activity mActivity;
    private Fragment mFragment;
    private Boolean isChild = false;

    public FragmentEngine(Activity activity) {
        this.mActivity = activity;
    }

    public FragmentEngine(Fragment fragment) {
        this.mFragment = fragment;
    }

    public FragmentEngine(Fragment fragment, Boolean isChild) {
        this.mFragment = fragment;
        this.isChild = isChild;
    }

    /**
     * Prefers the activity's manager. For a fragment host it uses the child manager only when
     * isChild is true and the API level is 17 or higher, otherwise the host fragment's own
     * manager. With neither host set it throws.
     */
    private FragmentManager getFragmentManager() {
        FragmentManager fragmentManager;
        if (mActivity != null) {
            fragmentManager = mActivity.getFragmentManager();
        } else if (mFragment != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isChild) {
                fragmentManager = mFragment.getChildFragmentManager();
            } else {
                fragmentManager = mFragment.getFragmentManager();
            }
        } else {
            throw new RuntimeException("Get FragmentManager error!");
        }
        return fragmentManager;
    }

    public FragmentTransaction beginFragmentTransaction() {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // Arguments are enter, exit, pop-enter and pop-exit animations, in that order, so going
        // back plays the mirrored slide.
        fragmentTransaction.setCustomAnimations(R.animator.in_from_left, R.animator.out_from_right, R.animator.in_from_right, R.animator.out_from_left);
        return fragmentTransaction;
    }

    public void addFragment(@IdRes int containerViewId, Fragment fragment){
        addFragment(containerViewId,fragment,null);
    }

    public void addFragment(@IdRes int containerViewId, Fragment fragment, Bundle bundle) {
        // Uses a bare transaction rather than beginFragmentTransaction, so only the two-way
        // animation below applies, and only when it is set.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        // Matching is by substring of the class name, so the camera check and any nested class of
        // it start without animation.
        if (!fragment.getClass().getName().contains(CameraDetectionFragment.class.getName())) {
            fragmentTransaction.setCustomAnimations(R.animator.in_from_right, R.animator.in_from_left);
        }
        fragmentTransaction.add(containerViewId, fragment, fragment.getClass().getName());
        // The class name is both the tag and the back-stack name, so adding the same class twice
        // leaves two entries with one name.
        fragmentTransaction.addToBackStack(fragment.getClass().getName());
        fragmentTransaction.commit();
    }

    public void replaceFragment(@IdRes int containerViewId, Fragment fragment, Bundle bundle) {
        FragmentTransaction fragmentTransaction = beginFragmentTransaction();

        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        if (!fragment.getClass().getName().contains(HomePageFragment.class.getName()) &&
                !fragment.getClass().getName().contains(FinishedClassFragment.class.getName()) &&
                !fragment.getClass().getName().contains(ReservedClassFragment.class.getName())&&
                !fragment.getClass().getName().contains(MicDetectionFragment.class.getName())&&
                !fragment.getClass().getName().contains(SoundDetectionFragment.class.getName())) {

            // The two-argument form resets the pop animations to none, so only the five listed
            // screens keep the four-way set from beginFragmentTransaction.
            fragmentTransaction.setCustomAnimations(R.animator.in_from_right, R.animator.in_from_left);
        }
        fragmentTransaction.replace(containerViewId, fragment, fragment.getClass().getName());
        fragmentTransaction.addToBackStack(fragment.getClass().getName());
        fragmentTransaction.commit();
    }
    public void replaceFragment(@IdRes int containerViewId,Fragment fragment){
        replaceFragment(containerViewId,fragment,null);
    }
    /**
     * A null fragment is ignored. The removal is not put on the back stack, so pressing back does
     * not restore it.
     */
    public void removeFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = beginFragmentTransaction();
            fragmentTransaction.setCustomAnimations(R.animator.out_from_left, R.animator.out_from_left);
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
        }
    }
    /**
     * Looks up whichever fragment currently sits in that container; if there is none, the call
     * does nothing.
     */
    public void removeFragment(int id) {
        removeFragment(getFragmentManager().findFragmentById(id));
    }
}
