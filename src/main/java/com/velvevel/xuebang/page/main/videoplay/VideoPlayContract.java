/*
 * Pairs the player screen's view and presenter interfaces. The presenter offers play, seek and
 * pause, and the view has matching methods that act on the player, plus initVideoView and methods
 * to show and hide the controls.
 */
package com.velvevel.xuebang.page.main.videoplay;

import com.velvevel.xuebang.page.base.BasePresenter;
import com.velvevel.xuebang.page.base.BaseView;
import com.velvevel.xuebang.page.main.home.HomePageContract;

public class VideoPlayContract {
    public interface View extends BaseView<HomePageContract.Presenter> {
        void initVideoView();

        void play();

        /**
         * The activity passes seek bar progress here, which is a position in milliseconds.
         */
        void seekto(int time);

        void pause();

        void hideControl();

        void showControl();
    }

    public interface Presenter extends BasePresenter {
        void play();

        void seekto(int time);

        void pause();
    }
}
