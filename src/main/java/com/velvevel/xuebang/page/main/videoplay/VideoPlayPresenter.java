/*
 * Forwards each call to its view: start triggers initVideoView, and play, seekto and pause go
 * straight to the view methods of the same names. It keeps no playback state of its own.
 */
package com.velvevel.xuebang.page.main.videoplay;

public class VideoPlayPresenter implements VideoPlayContract.Presenter {
    private final VideoPlayContract.View mView;

    public VideoPlayPresenter(VideoPlayContract.View view) {
        mView = view;
    }

    @Override
    public void start() {
        mView.initVideoView();
    }

    @Override
    public void play() {
        mView.play();
    }

    @Override
    public void seekto(int time) {
        mView.seekto(time);
    }

    @Override
    public void pause() {
        mView.pause();
    }
}
