/*
 * Joins Zhumu video meetings for lessons through one shared instance. initZhumu starts the SDK and
 * registers this object as a meeting listener, either at once when the SDK is already up or from
 * onZmSDKInitializeResult after a successful start. checkAndJoinMeeting stores the context and
 * meeting details in fields, then asks GetEnterPresenter whether entry is allowed, passing this
 * object as its view. loadDataSuccess joins through joinMeeting only when entry is allowed;
 * otherwise it shows how many minutes early entry opens.
 */
package com.velvevel.xuebang.engine;

import android.app.Activity;
import android.content.Context;

import com.android.zhumu.ZmJoinMeetingOptions;
import com.android.zhumu.ZmMeetingService;
import com.android.zhumu.ZmMeetingServiceListener;
import com.android.zhumu.ZmSDK;
import com.android.zhumu.ZmSDKInitializeListener;
import com.velvevel.xuebang.GloableParams;
import com.velvevel.xuebang.R;
import com.velvevel.xuebang.bean.MeetingEntryBean;
import com.velvevel.xuebang.constant.AppId;
import com.velvevel.xuebang.netlib.presenter.GetEnterPresenter;
import com.velvevel.xuebang.netlib.view.GetEnterView;
import com.velvevel.xuebang.untils.Debug;
import com.velvevel.xuebang.untils.ToastUtils;
import com.velvevel.xuebang.widget.CommonDialog;
import com.velvevel.xuebang.widget.LoadingDialog;

public class ZhumuSDKEngine implements ZmMeetingServiceListener,ZmSDKInitializeListener, GetEnterView{
    private final String TAG="ZhumuSDKEngine";

    private static ZhumuSDKEngine mInstance;
    private Context context;
    private String meetingNo;
    private String meetingPassword;

    /**
     * Lazily creates the single instance on the first call; all callers share its context and
     * meeting fields.
     */
    public static ZhumuSDKEngine getInstance(){
        if(mInstance==null){
            mInstance=new ZhumuSDKEngine();
        }
        return mInstance;
    }

    public void initZhumu(Context context, boolean isSaveNull) {
        ZmSDK mZmSDK = ZmSDK.getInstance();

        // The SDK is started only when isSaveNull is true; with false, this only registers the
        // listener if the SDK is already initialized.
        if (isSaveNull) {
            mZmSDK.initSDK(context.getApplicationContext(),
                    AppId.APP_KEY,
                    AppId.APP_SECRET,
                    AppId.WEB_DOMAIN, this);
        }
        if (mZmSDK.isInitialized()) {
            registerMeetingServiceListener();
        }
    }

    private void registerMeetingServiceListener() {
        ZmSDK zmSDK = ZmSDK.getInstance();
        ZmMeetingService mMeetingService = zmSDK.getMeetingService();

        // A null meeting service is skipped, leaving no listener registered.
        if (null != mMeetingService) {
            mMeetingService.addListener(this);
        }
    }

    @Override
    public void onMeetingEvent(int meetingEvent, int errorCode, int internalErrorCode) {
        Debug.i(TAG, "onMeetingEvent, meetingEvent=" + meetingEvent + ", errorCode=" + errorCode + ", internalErrorCode=" + internalErrorCode);

        // 会议失败且客户端版本不兼容
        if (meetingEvent == 3 && errorCode == 4) {
            Debug.e(TAG,"Version of ZmSDK is too low!");
        }
    }

    @Override
    public void onZmSDKInitializeResult(int errorCode, int internalErrorCode) {
        Debug.i(TAG, "onZmSDKInitializeResult, errorCode=" + errorCode + ", internalErrorCode=" + internalErrorCode);
        // Any non-zero errorCode counts as failure and leaves the listener unregistered.
        if (errorCode != 0) {
            Debug.e(TAG,"Failed to initialize Zm SDK. Error: " + errorCode + ", internalErrorCode=" + internalErrorCode);
        } else {
            Debug.e(TAG,"Initialize Zm SDK successfully.");
            registerMeetingServiceListener();
        }
    }

    public void destroy(){
        ZmSDK zmSDK = ZmSDK.getInstance();

        // Removes the listener only when the SDK is initialized; otherwise there is nothing to
        // undo.
        if(zmSDK.isInitialized()) {
            ZmMeetingService mMeetingService = zmSDK.getMeetingService();
            mMeetingService.removeListener(this);
        }
    }

    /*
    * 执行检查，跟进结果加入
    * */
    public void checkAndJoinMeeting(Context context,long orderId,String meetingNo,String meetingPassword){
        this.context=context;
        this.meetingNo=meetingNo;
        this.meetingPassword=meetingPassword;
        GetEnterPresenter getEnterPresenter=new GetEnterPresenter(this,context);
        // The order id is sent as a decimal string, with the user id taken from GloableParams.UID.
        getEnterPresenter.getEnter(GloableParams.UID,orderId+"",1);
    }

    /*
    * 加入上课
    * */
    public void joinMeeting(Context context,String meetingNo,String meetingPassword){
        // meetingNo must be non-null, since length() is called on it. An empty number or an
        // uninitialized SDK returns without joining.
        if (meetingNo.length() == 0) {
            Debug.e(TAG,"You need to enter a meeting number which you want to join.");
            return;
        } else {

            ZmSDK zmSDK = ZmSDK.getInstance();

            if (!zmSDK.isInitialized()) {
                Debug.e(TAG,"ZmSDK has not been initialized successfully");
                return;
            } else {
                ZmMeetingService zmMeetingService = zmSDK.getMeetingService();
                ZmJoinMeetingOptions opts = new ZmJoinMeetingOptions();
                // These options hide the title bar, bottom toolbar, invite, sharing,
                // audio-disconnect and phone dial features while keeping audio and video on.
                opts.no_driving_mode = true;
                opts.no_invite = true;
                opts.no_titlebar = true;
                opts.no_bottom_toolbar = true;
                opts.no_dial_in_via_phone = true;
                opts.no_dial_out_to_phone = true;
                opts.no_disconnect_audio = true;
                opts.no_share = true;
                opts.no_audio = false;
                opts.no_video = false;
                // The display name is the part of the Zhumu username before the first @, so
                // student01@host gives student01. If the student info or its username is missing,
                // the exception is caught and the name stays a single space.
                String zhumuName=" ";
                try{zhumuName=GloableParams.studentInfoBean.getZhumuUsername().split("@")[0];}
                catch (Exception e){e.printStackTrace();}
                int ret = zmMeetingService.joinMeeting(context, meetingNo, zhumuName,meetingPassword , opts);
                Debug.i(TAG, "onClickBtnJoinMeeting, ret=" + ret);
            }
        }
    }

    @Override
    public void showProgress(int requestTag) {
        // Casts the stored context, so checkAndJoinMeeting must be given an Activity or this
        // throws ClassCastException.
        LoadingDialog.showLoading((Activity) context);
    }

    @Override
    public void hideProgress(int requestTag) {
        LoadingDialog.dismissLoading();
    }

    @Override
    public void loadDataSuccess(MeetingEntryBean data, int requestTag) {
        // Entry is allowed only when ifEnter equals 1. Any other value closes the loading dialog
        // and shows one built from advanceTime, for example 10 minutes.
        if (data.getIfEnter()==1){
            joinMeeting(context,meetingNo,meetingPassword);
        }else {
            LoadingDialog.dismissLoading();
            new CommonDialog(context).setContent("只能提前"+data.getAdvanceTime()+"分钟进入")
                    .setButton("","确定").show();
        }
    }

    @Override
    public void loadDataError(String e, int requestTag) {
        // A failed check shows a toast and clears the loading dialog without joining.
        ToastUtils.showShortToast(context,R.string.link_error);
        LoadingDialog.dismissLoading();
    }
}
