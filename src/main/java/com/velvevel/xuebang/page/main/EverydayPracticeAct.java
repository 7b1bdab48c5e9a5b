/*
 * Shows one day's practice as HTML in a WebView, with its audio clip played through a MediaPlayer,
 * a seek bar, and elapsed and total time labels. Content comes either from the Intent extras Time,
 * Content and MediaUrl, or from presenter requests whose results come back to loadDataSuccess
 * keyed by requestTag. Tag 1 finds a date with content (tag 4 retries with the
 * getMonthAgoBeginTime range), and tag 2 loads that date's HTML and audio URL into a new player. A
 * popup calendar marks dates with content (tag 3, again on month change), and picking a marked
 * date drops the current player and reloads through tag 2. The UI-thread callbacks share the flags
 * isUpDate, isplayOrPause, isChangedPlay and the volatile isStopUpdatingProgress, which ends the
 * background MeidaRunabl loop that shows the playback position once a second.
 */
package com.velvevel.xuebang.page.main;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.bean.CalendarBean;
import com.velvevel.xuebang.bean.EverydayPracticeBean;
import com.velvevel.xuebang.netlib.presenter.EverydayPracticePresenter;
import com.velvevel.xuebang.netlib.presenter.FindByScopeTimePresenter;
import com.velvevel.xuebang.netlib.utils.GsonUtils;
import com.velvevel.xuebang.netlib.view.EverydayPracticeView;
import com.velvevel.xuebang.netlib.view.FindByScopeTimeView;
import com.velvevel.xuebang.page.base.BaseActivity;
import com.velvevel.xuebang.untils.PracticeUtils;
import com.velvevel.xuebang.untils.ToastUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.velvevel.xuebang.widget.calendarview.decorators.EventDecorator;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.tendcloud.tenddata.TCAgent;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

/**
 * 每日练习界面
 */
public class EverydayPracticeAct extends BaseActivity implements View.OnClickListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
        SeekBar.OnSeekBarChangeListener, FindByScopeTimeView, EverydayPracticeView, OnMonthChangedListener, OnDateSelectedListener, MediaPlayer.OnErrorListener {

    private WebView wb_everyday_practice;//每日一练内容
    private RelativeLayout rl_date_time;//选择时间
    private TextView tv_data;//日期
    private SeekBar sb_media_time_progress;//播放进度条
    private ImageView iv_back;//返回
    private ImageView iv_play;//播放/暂停
    private TextView tv_current_time, tv_total_time;//当前时间，和总时间
    private MediaPlayer mediaPlayer;//音频库
    /**
     * Turned true by onBufferingUpdate the first time buffering reaches 100 percent, and no shown
     * code sets it back to false.
     */
    private boolean isUpDate = false;//播放按钮是否可用 ，判断音频是否加载完毕
    private PopupWindow popupWindow;//日历popupwindow
    private MaterialCalendarView material_calendar;//日历
    /**
     * Set true when the calendar popup is built and toggled back when it is dismissed, so a tap on
     * rl_date_time either opens or closes the popup.
     */
    private boolean popupwindowShow = false;//日历是否显示
    private EverydayPracticePresenter everydayPracticePresenter;//每天一练 请求数据的初始化
    private FindByScopeTimePresenter findByScopeTimePresenter;//获取有每日一练的日期的初始化
    private EverydayPracticeBean everydayPracticeBean;//每日一练的bean
    private CalendarBean calendarBean;//获取有每日一练的日期的bean
    /**
     * Set true by onDateSelected and not cleared in the shown code, so from then on onPrepared
     * starts each newly prepared clip at once.
     */
    private boolean isChangedPlay = false;//是否是切换日期后 的播放，，需要处理播放逻辑
    /**
     * True means the clip is playing; playOrPause flips it on each accepted tap.
     */
    private boolean isplayOrPause = false;//开始暂停按钮状态 是 未开始的
    /**
     * Written on the UI thread and read by the MeidaRunabl loop on its own thread; volatile makes
     * each write visible to that loop on its next check.
     */
    private volatile boolean isStopUpdatingProgress = false;//是否 停止更新进度条进度


    @Override
    protected void findViews() {
        // The layout must be set before the findViewById calls. The player made here is used
        // directly by initData's Intent path, while the presenter path replaces it in
        // loadDataSuccess.
        setContentView(R.layout.act_everyday_practice);
        wb_everyday_practice = (WebView) findViewById(R.id.wb_everyday_practice);
        rl_date_time = (RelativeLayout) findViewById(R.id.rl_date_time);
        tv_data = (TextView) findViewById(R.id.tv_data);
        sb_media_time_progress = (SeekBar) findViewById(R.id.sb_media_time_progress);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_play = (ImageView) findViewById(R.id.iv_play);
        tv_current_time = (TextView) findViewById(R.id.tv_current_time);
        tv_total_time = (TextView) findViewById(R.id.tv_total_time);
        mediaPlayer = new MediaPlayer();//实例化
    }

    @Override
    protected void init() {
        // Both presenters report back to this activity, and the requestTag passed with each call
        // decides which branch of loadDataSuccess handles the result.
        findByScopeTimePresenter = new FindByScopeTimePresenter(this, mActivity);//每日一练日期的网取网络接口
        everydayPracticePresenter = new EverydayPracticePresenter(this, mActivity);// 请求每日一练数据的网络接口
        rl_date_time.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_play.setOnClickListener(this);
        initWebView();
        // initMediaPlayer must run before initData, because its reset would discard a data source
        // that initData set, and the listeners must be in place before prepareAsync completes.
        initMediaPlayer();//初始化播放类
        initData();//初始化数据
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();
        String Time = intent.getStringExtra("Time");//时间
        // A non-empty Time extra chooses the Intent path; otherwise the date lookup with tag 1 is
        // sent instead.
        if (Time != null && !TextUtils.isEmpty(Time)) {
            String Content = intent.getStringExtra("Content");//内容
            String mediaUrl = intent.getStringExtra("MediaUrl");//音频的url
            // The date label is only replaced when changeDateFormat gives a non-empty result, so
            // an unparsable Time keeps the layout's default text.
            if (PracticeUtils.getInstance().changeDateFormat(Time) != null && !TextUtils.isEmpty(PracticeUtils.getInstance().changeDateFormat(Time)))
                tv_data.setText(PracticeUtils.getInstance().changeDateFormat(Time));
            wb_everyday_practice.loadDataWithBaseURL(null, Content, "text/html", "utf-8", null);
            try {
                mediaPlayer.setDataSource(mediaUrl);//设置音频连接
                // Preparation is asynchronous; onPrepared fills in the duration once it finishes.
                mediaPlayer.prepareAsync();//准备播放音频
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            findByScopeTimePresenter.findByScopeTime(PracticeUtils.getInstance().getBeginTime(), PracticeUtils.getInstance().getEndTime(), 1);//获取有每日一练的日期
        }
    }

    /**
     * 初始化媒体播放类
     */
    private void initMediaPlayer() {
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//音频流
        mediaPlayer.setOnBufferingUpdateListener(this);//缓冲进度更新
        mediaPlayer.setOnCompletionListener(this);//当媒体播放完事时触发
        mediaPlayer.setOnPreparedListener(this);//当媒体库准备就绪时
        mediaPlayer.setOnErrorListener(this);
        // reset puts the player back in its idle state so setDataSource can be called next, and
        // the listeners attached above stay in place.
        mediaPlayer.reset();//重置媒体库
        sb_media_time_progress.setOnSeekBarChangeListener(this);//播放时间的进度条的状态监听
    }

    /**
     * 初始化webview
     */
    private void initWebView() {
        wb_everyday_practice.setWebViewClient(new WebViewClient());
        wb_everyday_practice.getSettings().setDefaultTextEncodingName("utf-8");
        wb_everyday_practice.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                // The progress loop is stopped before the player is released and set to null.
                isStopUpdatingProgress = true;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();//释放播放类
                    mediaPlayer = null;
                }
                finish();
                break;
            case R.id.rl_date_time://选择日期
                // With the popup closed a tap builds a new popup and calendar; with it open the
                // same tap dismisses it.
                if (!popupwindowShow) {
                    choiceDateForCalendar();
                } else {
                    popupwindowShow = !popupwindowShow;
                    popupWindow.dismiss();
                }
                break;
            case R.id.iv_play:// 开始 暂停
                playOrPause();
                break;
        }
    }

    /**
     * 点击播放暂停按钮后 执行的方法
     */

    private void playOrPause() {
        // isUpDate is set only in onBufferingUpdate at 100 percent. Until then, and while a picked
        // date's player is not made yet, a tap only shows the loading toast.
        if (isUpDate && mediaPlayer != null) {
            // When the flag becomes true the clip starts and a fresh progress thread is started;
            // when it becomes false the clip pauses and the loop is told to stop.
            isplayOrPause = !isplayOrPause;
            if (mediaPlayer != null && isplayOrPause) {
                mediaPlayer.start();
                iv_play.setSelected(true);
                isStopUpdatingProgress = false;
                new Thread(new MeidaRunabl()).start();

            } else {
                iv_play.setSelected(false);
                mediaPlayer.pause();
                isStopUpdatingProgress = true;
            }
        } else {
            ToastUtils.showShortToast(this, "数据正在加载中....");
        }
    }

    /**
     * 日历 选择器加载
     */
    private void choiceDateForCalendar() {
        // Set first, so a second tap on rl_date_time dismisses this popup instead of building
        // another.
        popupwindowShow = true;
        View mView = LayoutInflater.from(this).inflate(
                R.layout.popupwindow_calendar, null);
        material_calendar = (MaterialCalendarView) mView.findViewById(R.id.material_calendar);
        WindowManager wm = (WindowManager) getSystemService(this.WINDOW_SERVICE);
        // The popup fills the space below the date bar less 54 pixels; for example a 1920 pixel
        // display with the bar's bottom at 200 gives 1920 − 254 = 1666.
        int height = wm.getDefaultDisplay().getHeight() - (rl_date_time.getBottom() + 54); //屏幕高度减去View对象y轴方向屏幕高度
        popupWindow = new PopupWindow(mView, WindowManager.LayoutParams.MATCH_PARENT, height);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Keeps the activity window fully opaque while the popup is shown.
        params.alpha = 1.0f;
        getWindow().setAttributes(params);
        popupWindow.showAsDropDown(rl_date_time);
        popupWindow.setFocusable(true);
        // Listeners are attached before the tag 3 request, so the red markers and later month
        // changes apply to this calendar instance.
        material_calendar.setOnMonthChangedListener(this);
        material_calendar.setOnDateChangedListener(this);
        findByScopeTimePresenter.findByScopeTime(PracticeUtils.getInstance().getBeginTime(), PracticeUtils.getInstance().getEndTime(), 3);//获取每日一练 日历上日期的请求

    }

    @Override
    protected void startStatisticsView() {
        // Starts playback and a progress thread whenever a player exists, without checking
        // isUpDate, then records the page start with TCAgent.
        if (mediaPlayer != null) {
            mediaPlayer.start();
            iv_play.setSelected(true);
            isStopUpdatingProgress = false;
            new Thread(new MeidaRunabl()).start();
        }
        // The page label must match the one passed to TCAgent.onPageEnd so the two calls pair up.
        TCAgent.onPageStart(this, "每日一练");//TD 统计是那个界面
    }

    @Override
    protected void endStatisticsView() {
        TCAgent.onPageEnd(this, "每日一练");//结束
    }

    /**
     * 缓冲更新
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Only a report of 100 percent counts; lower percentages are ignored, and once isUpDate is
        // true later reports change nothing.
        if (percent == 100) {
            if (!isUpDate) {
                isUpDate = !isUpDate;
                iv_play.setEnabled(true);

            }
        }
    }

    /**
     * 播放结束
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // After completion the loop stops and the controls return to the start state; a later
        // start on a completed MediaPlayer plays from the beginning.
        isStopUpdatingProgress = true;
        isplayOrPause = false;
        iv_play.setSelected(false);
        sb_media_time_progress.setProgress(0);
        tv_current_time.setText("0:00");
    }

    /**
     * 播放准备就绪
     */
    @Override
    public void onPrepared(MediaPlayer mp) {

        int total_time_millisecond_value = mp.getDuration();
        // The duration in milliseconds becomes the seek bar maximum, so progress values are the
        // same milliseconds used by getCurrentPosition and seekTo.
        sb_media_time_progress.setMax(total_time_millisecond_value);
        // For a duration of 125000 ms: 125 seconds, minute 2, second 5, shown as "2:05" after the
        // zero padding below.
        int minute = total_time_millisecond_value / 1000 / 60;
        int second = total_time_millisecond_value / 1000 % 60;
        tv_total_time.setText(minute + ":" + (second < 10 ? "0" + second : String.valueOf(second)));
        tv_current_time.setText("0:00");
        sb_media_time_progress.setProgress(0);
        //如果切换日期后播放  这里进行播放的处理
        if (isChangedPlay) {
            // A clip loaded after a date change starts here as soon as it is prepared, without
            // waiting for the buffering check.
            mp.start();
            iv_play.setSelected(true);
            isStopUpdatingProgress = false;
            new Thread(new MeidaRunabl()).start();
        }
    }

    /**
     * 进度变化
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    /**
     * 拖动进度条
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Playback is paused and the loop stopped while the thumb is held, so the loop does not
        // move the thumb during the drag.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isStopUpdatingProgress = true;
        }
    }

    /**
     * 拖动结束
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // After a drag, playback always resumes at the dropped position, even if it was paused
        // before the drag began. With no player (a picked date not loaded) there is nothing to seek.
        if (mediaPlayer == null) return;
        // The flag is cleared before the new thread starts, so its loop does not exit at once.
        isStopUpdatingProgress = false;
        // The progress value is a position in milliseconds because the maximum was set to the
        // clip's duration in onPrepared.
        mediaPlayer.seekTo(seekBar.getProgress());
        mediaPlayer.start();
        isplayOrPause = true;
        iv_play.setSelected(true);
        new Thread(new MeidaRunabl()).start();
    }

    /**
     * 不见的时候停止
     */
    @Override
    protected void onStop() {
        // Pauses and sets the stop flag before starting a thread; that thread sees the flag
        // already true and returns without updating anything.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            iv_play.setSelected(false);
            isStopUpdatingProgress = true;
            new Thread(new MeidaRunabl()).start();
        }
        super.onStop();
    }

    /**
     * Activity  被销毁的 时候
     */
    @Override
    protected void onDestroy() {
        // The loop is told to stop before the player is released and set to null.
        isStopUpdatingProgress = true;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        super.onDestroy();
    }

    /**
     * 点击返回键销毁popupwindow 并释放播放类
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs the same teardown as the iv_back button and consumes the event; other
        // keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isStopUpdatingProgress = true;
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();//释放播放类
                mediaPlayer = null;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showProgress(int requestTag) {
        // The requestTag is not used; every request shows and hides the same loading indicator.
        loadingShow();

    }

    @Override
    public void hideProgress(int requestTag) {
        loadingDismiss();
    }

    /**
     * 请求网络成功后 的操作
     */
    @Override
    public void loadDataSuccess(JSONObject data, int requestTag) {
        //获取有每日一练的日期
        if (data != null) {
            // Tag 1 is the first lookup over the getBeginTime to getEndTime range, sent when no
            // Time extra was given.
            if (requestTag == 1) {
                calendarBean = GsonUtils.getInstance().parseJson(data.toString(), CalendarBean.class);
                if (calendarBean != null && calendarBean.getData().size() != 0) {
                    // Today as yyyy-MM-dd, the same form as the dateTime strings it is compared
                    // with.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String strDate = formatter.format(new Date());
                    // The first entry in list order for which isDate2Bigger(today, dateTime)
                    // returns true is requested with tag 2, and the break keeps it to one request.
                    for (int i = 0; i < calendarBean.getData().size(); i++) {
                        if (PracticeUtils.getInstance().isDate2Bigger(strDate, calendarBean.getData().get(i).getDateTime())) {
                            everydayPracticePresenter.everydayPractice(calendarBean.getData().get(i).getDateTime(), 2);//按照日期拿每日一练的数据，
                            final String date = PracticeUtils.getInstance().changeDateFormat(calendarBean.getData().get(i).getDateTime());
                            // View.post runs the label update on the UI thread; a null formatted
                            // date leaves the label unchanged.
                            tv_data.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (date != null)
                                        tv_data.setText(date);
                                }
                            });
                            break;
                        }
                    }
                } else {//一个月前的 可能有
                    // An empty result for tag 1 triggers a second lookup over the
                    // getMonthAgoBeginTime to getMonthAgoEndTime range with tag 4.
                    findByScopeTimePresenter.findByScopeTime(PracticeUtils.getInstance().getMonthAgoBeginTime(), PracticeUtils.getInstance().getMonthAgoEndTime(), 4);
                }

            } else if (requestTag == 2) {
                // Tag 2 carries one day's HTML content and its recording URL.
                everydayPracticeBean = GsonUtils.getInstance().parseJson(data.toString(), EverydayPracticeBean.class);
                if (everydayPracticeBean != null) {
                    if (everydayPracticeBean.getContent() != null
                            && !TextUtils.isEmpty(everydayPracticeBean.getContent())) {
                        wb_everyday_practice.post(new Runnable() {
                            @Override
                            public void run() {
                                // The WebView's cache is cleared and an empty URL is loaded before
                                // the new HTML, which is passed through urlTransform first.
                                wb_everyday_practice.clearCache(true);
                                wb_everyday_practice.loadUrl("");
                                wb_everyday_practice.loadDataWithBaseURL(null, PracticeUtils.getInstance().urlTransform(everydayPracticeBean.getContent()), "text/html", "utf-8", null);
                            }
                        });
                        try {
                            // A new player is needed because onDateSelected releases the old one
                            // and sets it to null; on the default launch the one from findViews is
                            // released here. initMediaPlayer re-attaches the listeners and
                            // resets the player before setDataSource is called.
                            if (mediaPlayer != null) mediaPlayer.release();
                            // Playback then goes through onPrepared; after a calendar pick
                            // isChangedPlay is true there, so the clip starts on its own.
                            mediaPlayer=new MediaPlayer();
                            initMediaPlayer();
                            mediaPlayer.setDataSource(everydayPracticeBean.getRecordingUrl());//设置音频连接
                            mediaPlayer.prepareAsync();//准备播放音频
                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                    } else {
                        // The toast is shown on the UI thread when the day has no content; the old
                        // player and page are left as they were.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShortToast(EverydayPracticeAct.this, "暂时没有可供练习的内容...");
                            }
                        });
                    }
                }

            } else if (requestTag == 3) {
                // Tag 3 fills the calendar markers. It also replaces calendarBean, so
                // onDateSelected only reacts to dates in the most recent tag 3 response.
                calendarBean = GsonUtils.getInstance().parseJson(data.toString(), CalendarBean.class);
                if (calendarBean != null && calendarBean.getData().size() != 0) {
                    try {
                        ArrayList<CalendarDay> dates = new ArrayList<>();
                        for (CalendarBean.DataBean item : calendarBean.getData()) {
                            // The loop sits inside the try, so one unparsable dateTime drops the
                            // markers for the whole response.
                            dates.add(CalendarDay.from(new SimpleDateFormat("yyyy-MM-dd").parse(item.getDateTime())));
                        }
                        material_calendar.post(new Runnable() {
                            @Override
                            public void run() {
                                // EventDecorator receives the parsed days and the color red, and
                                // the decorator is added on the calendar's UI thread.
                                material_calendar.addDecorator(new EventDecorator(Color.RED, dates));
                            }
                        });

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Any other tag (tag 4, the retry) is handled like tag 1, but an empty result
                // sends no further request.
                calendarBean = GsonUtils.getInstance().parseJson(data.toString(), CalendarBean.class);
                if (calendarBean != null && calendarBean.getData().size() != 0) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String strDate = formatter.format(new Date());
                    for (int i = 0; i < calendarBean.getData().size(); i++) {
                        if (PracticeUtils.getInstance().isDate2Bigger(strDate, calendarBean.getData().get(i).getDateTime())) {
                            everydayPracticePresenter.everydayPractice(calendarBean.getData().get(i).getDateTime(), 2);//按照日期拿每日一练的数据，
                            final String date = PracticeUtils.getInstance().changeDateFormat(calendarBean.getData().get(i).getDateTime());
                            tv_data.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (date != null)
                                        tv_data.setText(date);
                                }
                            });
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void loadDataError(String msg, int requestTag) {
        // Shows the server or network message and hides the loading indicator for any failed
        // request.
        ToastUtils.showShortToast(mActivity, msg);
        loadingDismiss();
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // CalendarDay months count from zero here, so one is added before getMonth; the range runs
        // from day 01 to the getEveryMonthDays value, which receives the zero-based month, and is
        // sent with tag 3.
        findByScopeTimePresenter.findByScopeTime(date.getYear() + "-" + PracticeUtils.getInstance().getMonth(date.getMonth() + 1) + "-01", date.getYear() + "-" + PracticeUtils.getInstance().getMonth(date.getMonth() + 1) + "-" + PracticeUtils.getInstance().getEveryMonthDays(date.getYear(), date.getMonth()), 3);
    }

    /**
     * 日历 点击日期后 展示每日一练的 方法
     */
    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // A tap only acts when the day, formatted as yyyy-MM-dd, equals a dateTime in the latest
        // calendarBean; other days change nothing.
        if (calendarBean != null && calendarBean.getData().size() != 0) {
            for (CalendarBean.DataBean item : calendarBean.getData()) {
                if (new SimpleDateFormat("yyyy-MM-dd").format(date.getDate()).equals(item.getDateTime())) {
                    isStopUpdatingProgress = true;//停止播放时间进度条的更新
                    // The old player's listeners are detached before reset and release. This keeps
                    // its callbacks from touching the views while the new date loads.
                    // There is none when the date picked before did not load.
                    if (mediaPlayer != null) {
                        mediaPlayer.setOnBufferingUpdateListener(null);
                        mediaPlayer.setOnCompletionListener(null);
                        mediaPlayer.setOnPreparedListener(null);
                        mediaPlayer.setOnErrorListener(null);
                        mediaPlayer.reset();//重置
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    isplayOrPause = true;//将开始暂停按钮状态 设置为再播放状态
                    // With isplayOrPause already true, the clip started by onPrepared leaves the
                    // play button in step with the player state.
                    isChangedPlay = true;//说明是切换日期后的播放
                    iv_play.setSelected(false);//播放按钮状态为 ：开始状态
                    // The month again has one added because CalendarDay months count from zero.
                    tv_data.setText(date.getYear() + "年" + PracticeUtils.getInstance().getMonth(date.getMonth() + 1) + "月" + PracticeUtils.getInstance().getMonth(date.getDay()) + "日");//日期文本
                    // The tag 2 response releases any player, builds and prepares a new one, and
                    // onPrepared then starts it because isChangedPlay is true.
                    everydayPracticePresenter.everydayPractice(new SimpleDateFormat("yyyy-MM-dd").format(date.getDate()), 2);//请求根据日期获取每日一练的内容
                    popupwindowShow = !popupwindowShow;
                    // The popup closes after a marked date is picked, and popupwindowShow is
                    // toggled back so the next tap opens it again.
                    popupWindow.dismiss();

                }
            }
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false lets MediaPlayer go on to call onCompletion after an error, which resets
        // the controls.
        return false;
    }

    /**
     * Runs on its own thread, started each time playback starts or resumes, and moves the seek bar
     * and elapsed time label until isStopUpdatingProgress turns true.
     */
    class MeidaRunabl implements Runnable {

        @Override
        public void run() {

            // The volatile flag is checked on each pass, so a write from the UI thread ends the
            // loop after its current one second sleep.
            while (!isStopUpdatingProgress) {
                if (mediaPlayer != null) {
                    // The position in milliseconds goes straight into the seek bar, whose maximum
                    // is the duration in the same unit.
                    int currentTime = mediaPlayer.getCurrentPosition();
                    sb_media_time_progress.setProgress(currentTime);
                    final int m = currentTime / 1000 / 60;
                    final int s = currentTime / 1000 % 60;
                    // The label is changed on the UI thread, and m and s are final so the inner
                    // Runnable can capture them.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Seconds below ten get a leading zero; 65000 ms gives m = 1 and s =
                            // 5, shown as "1:05".
                            if (s < 10) {
                                tv_current_time.setText(m + ":" + "0" + s);
                            } else {
                                tv_current_time.setText(m + ":" + s);
                            }
                        }
                    });

                    // One update per second; the sleep is inside the null check.
                    SystemClock.sleep(1000);
                }
            }
        }
    }
}
