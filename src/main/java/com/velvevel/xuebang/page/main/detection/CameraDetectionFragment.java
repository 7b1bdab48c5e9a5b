/*
 * Step one of a three-step device check, which tests the camera. A button press builds a system
 * capture intent aimed at a new file in the external cache. The host activity starts it, and this
 * fragment registers on the default EventBus. When MainActivity posts a PhotoResultEvent,
 * onMessageEvent checks through getRealFilePath that the file is non-empty, shows the photo in
 * place of the button, and unregisters. The right-hand action moves on to SoundDetectionFragment,
 * and page start and end are reported to TCAgent.
 */
package com.velvevel.xuebang.page.main.detection;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velvevel.xuebang.ActivityIntResult;
import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.base.BaseFragment;
import com.velvevel.xuebang.page.main.MainActivity;
import com.velvevel.xuebang.widget.SelectPhotoPopupWindowNew;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CameraDetectionFragment extends BaseFragment {

    @BindView(R.id.iv_camera_detection_fragment) ImageView iv_camera_detection_fragment;
    @BindView(R.id.btn_camera_detection_fragment) Button btn_camera_detection_fragment;

    /**
     * URI of the pending capture file, rewritten on every button press and read when the result
     * event arrives, so a second press before the result moves the target to the newer file.
     */
    private Uri mPhotoUri;

    @Override
    protected void initRootView() {
        addContentView(R.layout.fragment_camera_detection);
    }

    @Override
    protected void init() {
        setTitle("设备检测 1/3");
        setDefaultLeftBackButton();
        setRightText("下一步");
    }

    @Override
    protected void rightRespond() {
        // Step two takes the same container, so the title and right-hand action follow the new
        // fragment.
        getFragmentEngine().replaceFragment(R.id.fl_base_acitivity_bg, new SoundDetectionFragment());
    }

    @OnClick(R.id.btn_camera_detection_fragment)
    protected void getPhotoFromCamera() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("orientation", 0);
        // The name comes from the current milliseconds, for example 1234567890123.jpg, so each
        // press gets a new file and an earlier capture is kept.
        String photoPath = System.currentTimeMillis() + ".jpg";
        File photoFile = new File(mActivity.getExternalCacheDir(), photoPath);
        mPhotoUri = Uri.fromFile(photoFile);
        // The helper gets both the intent and the file, while mPhotoUri keeps the plain file URI,
        // which getRealFilePath turns straight back into a path.
        SelectPhotoPopupWindowNew.putCameraOutput(mActivity, intent, photoFile);
        // The capture is started from the activity, so the activity receives the result for
        // request code CHECK_CAMERA_RESULT.
        mActivity.startActivityForResult(intent, ActivityIntResult.CHECK_CAMERA_RESULT);

        // the result arrives through MainActivity as a PhotoResultEvent
        if (!EventBus.getDefault().isRegistered(CameraDetectionFragment.this))
            EventBus.getDefault().register(CameraDetectionFragment.this);

    }

    @Subscribe
    public void onMessageEvent(MainActivity.PhotoResultEvent event) {

        // A cancelled capture leaves the file missing or empty, and File.length gives 0 in both
        // cases, so the button stays visible for another try.
        if (mPhotoUri != null && new File(getRealFilePath(mActivity, mPhotoUri)).length() != 0) {
            Glide.with(mActivity).load(mPhotoUri).into(iv_camera_detection_fragment);
            iv_camera_detection_fragment.setVisibility(View.VISIBLE);
            btn_camera_detection_fragment.setVisibility(View.GONE);
        }

        // Unregistering after each event ties one press to one result; the next press registers
        // again.
        if (EventBus.getDefault().isRegistered(CameraDetectionFragment.this))
            EventBus.getDefault().unregister(CameraDetectionFragment.this);

    }

    private String getRealFilePath( final Context context, final Uri uri ) {
        if ( null == uri ) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if ( scheme == null )
            data = uri.getPath();
        else if ( ContentResolver.SCHEME_FILE.equals( scheme ) ) {
            data = uri.getPath();
        } else if ( ContentResolver.SCHEME_CONTENT.equals( scheme ) ) {
            Cursor cursor = context.getContentResolver().query( uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null );
            if ( null != cursor ) {
                if ( cursor.moveToFirst() ) {
                    int index = cursor.getColumnIndex( MediaStore.Images.ImageColumns.DATA );
                    if ( index > -1 ) {
                        data = cursor.getString( index );
                    }
                }
                // Closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }

    @Override
    protected void startStatisticsView() {
        TCAgent.onPageStart(mActivity, "设备检测-摄像头检测");
    }

    @Override
    protected void endStatisticsView() {
        TCAgent.onPageEnd(mActivity, "设备检测-摄像头检测");
    }

}
