/*
 * Full-screen player for the URLs passed in the intent extra "urllist". init creates the
 * presenter, and its start calls back into initVideoView. Play, pause and seek requests from the
 * UI go through the presenter and return to this activity's play, pause and seekto, which drive
 * the VideoView. A loading indicator stays up until the first video prepares. After that, a
 * one-second tick keeps the clock and seek bar in step and hides the controls after a period
 * without touches. With more than one URL, a list of parts lets the user switch videos;
 * currentPosition marks the part that is playing. The "from" extra chooses the page name sent to
 * TCAgent.
 */
package com.velvevel.xuebang.page.main.videoplay;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.base.BaseActivity;
import com.velvevel.xuebang.view.BaseRecycleViewAdapter;
import com.velvevel.xuebang.view.CustomRecycleViewDivider;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

public class VideoPlayAcitivity extends BaseActivity implements VideoPlayContract.View {

    @BindView(R.id.videoview_activity_video_play)
    VideoView videoview_activity_video_play;
    @BindView(R.id.iv_activity_video_play)
    ImageView iv_activity_video_play;
    @BindView(R.id.tv_activity_video_play_total)
    TextView tv_activity_video_play_total;
    @BindView(R.id.tv_activity_video_play_current)
    TextView tv_activity_video_play_current;
    @BindView(R.id.seekbar_activity_video_play)
    SeekBar seekbar_activity_video_play;
    @BindView(R.id.rl_activity_video_controll)
    RelativeLayout rl_activity_video_controll;
    @BindView(R.id.rv_activity_video_play)
    RecyclerView rv_activity_video_play;

    /**
     * The caller's label from the intent. It may be null and only affects which statistics page
     * name is used.
     */
    private String from;

    /**
     * Null until initVideoView reads it. The list adapter reads its size, so the adapter is
     * attached only after the list is known to hold at least two entries.
     */
    private ArrayList<String> mUrlList;

    /**
     * Message 1 is a one-second tick. It refreshes the clock and seek bar and hides the controls
     * once hideControlTime has passed. It reschedules itself, and it is first sent from
     * onPrepared; onDestroy removes it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    tv_activity_video_play_current.setText(formatTime(videoview_activity_video_play.getCurrentPosition()));
                    VideoPlayAcitivity.this.mHandler.sendEmptyMessageDelayed(1, 1000);
                    seekbar_activity_video_play.setProgress(videoview_activity_video_play.getCurrentPosition());
                    // Converts the buffer percentage into milliseconds so it matches the seek bar
                    // scale. For example, 40% of a 120000 ms video gives 48000.
                    seekbar_activity_video_play.setSecondaryProgress(videoview_activity_video_play.getBufferPercentage() * videoview_activity_video_play.getDuration() / 100);
                    if (System.currentTimeMillis() >= hideControlTime) {
                        hideControl();
                    }
                    break;
            }
        }
    };
    /**
     * Wall-clock deadline in ms for hiding the controls. It is pushed forward by showControl.
     */
    private long hideControlTime = 0;
    /**
     * Index into mUrlList of the part now playing. It starts at 0 to match the first URL loaded in
     * initVideoView.
     */
    private int currentPosition = 0;

    @Override
    protected void findViews() {
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        enforcePortrait = false;
        setContentView(R.layout.activity_video_play);
    }

    @Override
    protected void init() {
        mPresenter = new VideoPlayPresenter(this);
        // start calls back into initVideoView (see VideoPlayPresenter), which uses the bound views
        // and the intent.
        mPresenter.start();
        rv_activity_video_play.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_activity_video_play.addItemDecoration(new CustomRecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.trans)));
    }

    @Override
    public void initVideoView() {
        mUrlList = getIntent().getStringArrayListExtra("urllist");
        from = getIntent().getStringExtra("from");
        // A missing or empty list closes the screen. The return is needed because finish does not
        // stop the rest of this method from running.
        if (mUrlList == null || mUrlList.size() == 0) {
            finish();
            return;
        }
        Uri playUri = Uri.parse(mUrlList.get(0));
        // The part list is attached and shown only when there is more than one URL.
        if(mUrlList.size()>1) {
            rv_activity_video_play.setAdapter(new VideoListAdapter());
            rv_activity_video_play.setVisibility(View.VISIBLE);
        }
        
        videoview_activity_video_play.setVideoURI(playUri);
        // The indicator is dismissed in either onPrepared or onError.
        loadingShow();
        videoview_activity_video_play.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
               loadingDismiss();
                tv_activity_video_play_total.setText(formatTime(videoview_activity_video_play.getDuration()));
                mHandler.sendEmptyMessageDelayed(1,1000);
                // The seek bar range is the duration in ms, so progress values are positions that
                // can be passed straight to seekTo.
                seekbar_activity_video_play.setMax(videoview_activity_video_play.getDuration());
                mPresenter.play();
                showControl();
            }
        });
        videoview_activity_video_play.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                loadingDismiss();
                // Returning true marks the error as handled, so the player skips its default error
                // handling.
                return true;
            }
        });
        seekbar_activity_video_play.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. Progress set by the tick arrives with fromUser false, so
                // it does not feed back into seeking.
                if(fromUser){
                    mPresenter.seekto(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        videoview_activity_video_play.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    showControl();
                }
                // Returning false leaves the touch unconsumed, so the VideoView still gets it.
                return false;
            }
        });
    }

    @OnClick({R.id.tv_activity_video_play_back,R.id.iv_activity_video_play})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_activity_video_play_back:
                finish();
                break;
            case R.id.iv_activity_video_play:
                // The toggle checks the player's own isPlaying rather than the icon's selected
                // state.
                if(videoview_activity_video_play.isPlaying()){
                    mPresenter.pause();
                }else{
                    mPresenter.play();
                }
                break;
        }
    }

    VideoPlayContract.Presenter mPresenter;
    @Override
    public void play() {
        // The icon is selected while paused and not selected while playing; pause sets the
        // opposite state.
        iv_activity_video_play.setSelected(false);
        videoview_activity_video_play.start();
        videoview_activity_video_play.requestFocus();
    }

    @Override
    public void seekto(int time) {
        videoview_activity_video_play.seekTo(time);
    }

    @Override
    public void pause() {
        iv_activity_video_play.setSelected(true);
        videoview_activity_video_play.pause();
    }

    @Override
    public void hideControl() {
        rl_activity_video_controll.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showControl() {
        // Sets a deadline 5 s from now. The tick checks it once a second, so the controls
        // disappear on the first tick at or after the deadline, which can be up to about 6 s after
        // the touch.
        hideControlTime = System.currentTimeMillis()+ 5000;
        rl_activity_video_controll.setVisibility(View.VISIBLE);
    }

    /**
     * For example, 125000 ms is 125 s, which is 2 minutes and 5 seconds, shown as "02:05".
     */
    private String formatTime(int time){
        // Minutes and seconds of the length itself (no clock, so no time zone; an hour shows as 60:00).
        return String.format("%02d:%02d", time / 1000 / 60, time / 1000 % 60);
    }

    /**
     * One row per URL in mUrlList, with a marker on the row at currentPosition.
     */
    class VideoListAdapter extends BaseRecycleViewAdapter<VideoListAdapter.VideoListHolder>{

        class VideoListHolder extends BaseRecycleViewAdapter.ViewHolder{

            @BindView(R.id.tv_item_video_play_num)
            TextView tv_item_video_play_num;
            @BindView(R.id.tv_item_video_play_playing)
            TextView tv_item_video_play_playing;

            public VideoListHolder(View itemView) {
                super(itemView);
            }
        }
        @Override
        public VideoListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            VideoListHolder vh = new VideoListHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_video_play_list,parent,false));
            setOnItemClickListener(new OnItemClickListener());
            return vh;
        }

        @Override
        public void onBindViewHolder(VideoListHolder holder, int position) {
            // Labels start at 1, so position 0 shows "part 1".
            holder.tv_item_video_play_num.setText("part "+(position+1));
            holder.setPosition(position);
            if(currentPosition != position){
                holder.tv_item_video_play_playing.setVisibility(View.INVISIBLE);
            }else{
                holder.tv_item_video_play_playing.setVisibility(View.VISIBLE);

            }
        }

        @Override
        public int getItemCount() {
            return mUrlList.size();
        }

        class OnItemClickListener implements BaseRecycleViewAdapter.OnItemClickListener{

            @Override
            public void onItemClicked(View v, int position) {
                // Tapping the part already playing does nothing.
                if(currentPosition!=position) {
                    setUriAndPlay(mUrlList.get(position));
                    currentPosition = position;
                    // A full rebind moves the playing marker from the old row to the new one.
                    notifyDataSetChanged();
                }
            }
        }
    }

    private void setUriAndPlay(String uri){
        // A running video is paused before its URI is replaced, and then play() starts the new
        // one.
        if(videoview_activity_video_play.isPlaying()){
            pause();
        }
        videoview_activity_video_play.setVideoURI(Uri.parse(uri));
        play();
    }
    @Override
    protected void onDestroy() {
        // Removes the pending tick so the handler stops touching views after the activity is
        // destroyed.
        mHandler.removeMessages(1);
        super.onDestroy();
    }

    @Override
    protected void startStatisticsView() {
        // The known labels each map to their own page name, and null or any other value falls back
        // to the last name. endStatisticsView uses the same mapping so start and end calls pair
        // up.
        if (from != null&&from.equals("体验课程")) {
            TCAgent.onPageStart(this,"体验课");
        }else if(from!=null&&from.equals("外教资料卡")){
            TCAgent.onPageStart(this,"外教自我介绍视频");
        }else{
            TCAgent.onPageStart(this,"已完成-视频回放");
        }
    }

    @Override
    protected void endStatisticsView() {
        if (from != null&&from.equals("体验课程")) {
            TCAgent.onPageEnd(this,"体验课");
        }else if(from!=null&&from.equals("外教资料卡")){
            TCAgent.onPageEnd(this,"外教自我介绍视频");
        }else{
            TCAgent.onPageEnd(this,"已完成-视频回放");
        }
    }
}
