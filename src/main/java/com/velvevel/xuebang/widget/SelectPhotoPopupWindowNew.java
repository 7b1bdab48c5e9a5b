/*
 * A bottom popup that lets the user take a photo with the camera, pick one from the gallery, or
 * cancel. Choosing a source starts an activity for result on the hosting Activity with request
 * code 101 for the camera or 102 for the gallery. The host then hands the result to the static
 * getPhotoFromResult. For the camera, the photo URI is not in the returned Intent but in the
 * static photoUri set when the button was clicked, so that field links the click to the later
 * result. getRealFilePath turns a file or content URI into a filesystem path.
 */
package com.velvevel.xuebang.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.untils.Debug;

import java.io.File;

/**
 * 选照片
 */
public class SelectPhotoPopupWindowNew extends PopupWindow implements View.OnClickListener {
    private Activity act;
    private View view;
    @BindView(R.id.ll_popup_select_photo)
    LinearLayout ll_popup_select_photo;
    @BindView(R.id.ll_popup_select_photo_camera)
    LinearLayout ll_popup_select_photo_camera;
    @BindView(R.id.bt_popup_select_photo_camera_item)
    Button bt_popup_select_photo_camera_item;
    @BindView(R.id.ll_popup_select_photo_photo)
    LinearLayout ll_popup_select_photo_photo;
    @BindView(R.id.bt_popup_select_photo_item)
    Button bt_popup_select_photo_item;
    @BindView(R.id.bt_popup_select_photo_cancel_item)
    Button bt_popup_select_photo_cancel_item;

    /**
     * Static so it outlives this popup between the camera click and the host's result callback; it
     * holds the last chosen photo, or null once a result found none.
     */
    private static Uri photoUri;
    /**
     * getPhotoFromResult only recognises these two request codes, so the host must pass through
     * the code it received unchanged.
     */
    private static final int GET_PICTURE_FROM_CAMERA = 101;
    private static final int GET_PICTURE_FROM_PHOTO = 102;

    /**
     * 构造函数
     *
     * @param act       父Activity
     */
    public SelectPhotoPopupWindowNew(Activity act) {
        // ButterKnife.bind must run before setListeners, because the button fields stay null until
        // binding fills them.
        super(act);
        this.act = act;
        view = act.getLayoutInflater().inflate(R.layout.popup_answer_select_photo_from, null);
        ButterKnife.bind(this, view);
        init();
        initView();
        setListeners();
    }

    private void init() {
        //设置弹出窗口可视区域大小
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 屏幕的宽度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setContentView(view);
    }

    private void initView() {

    }

    private void setListeners() {
        bt_popup_select_photo_camera_item.setOnClickListener(this);
        bt_popup_select_photo_item.setOnClickListener(this);
        bt_popup_select_photo_cancel_item.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_popup_select_photo_camera_item:
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra("orientation", 0);
                // The current time in milliseconds names the file, so each capture gets a fresh
                // file unless two clicks fall in the same millisecond.
                String fileName = String.valueOf(System.currentTimeMillis());
                //创建拍照存储的图片文件
                File photoFile = new File(act.getExternalCacheDir(), fileName);
                photoUri = Uri.fromFile(photoFile);
                // The result is read from the file.
                putCameraOutput(act, intent, photoFile);
                // The camera is launched before dismiss, which only starts the out-animation and
                // closes the window when it ends.
                act.startActivityForResult(intent, GET_PICTURE_FROM_CAMERA);

                dismiss();

                break;
            case R.id.bt_popup_select_photo_item:
                dismiss();
                //打开选择,本例为图片
                Intent pickIntent = new Intent(Intent.ACTION_PICK);
                pickIntent.setType("image/*");
                act.startActivityForResult(pickIntent, GET_PICTURE_FROM_PHOTO);
                break;
            case R.id.bt_popup_select_photo_cancel_item:
                dismiss();
                break;
        }
    }

    /**
     * The content animates in while the window is placed full-width at the bottom of the screen.
     */
    public void show() {
        Animation animation = AnimationUtils.loadAnimation(act, R.anim.activity_translate_in);
        ll_popup_select_photo.startAnimation(animation);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        Animation animation = AnimationUtils.loadAnimation(act, R.anim.activity_translate_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                SelectPhotoPopupWindowNew.super.dismiss();
            }
        });
        ll_popup_select_photo.startAnimation(animation);
    }


    /**
     * Gives the capture intent the file as its output through the app's FileProvider (a file:// Uri
     * may not leave the app), with the right to write it.
     */
    public static void putCameraOutput(Context context, Intent intent, File photoFile) {
        // getUriForFile throws IllegalArgumentException when the file's directory is not
        // configured for this authority, which is the package name plus ".fileprovider".
        Uri outputUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // The ClipData carries the URI so that the write-permission flag applies to it when the
        // camera app receives the intent.
        intent.setClipData(ClipData.newRawUri("", outputUri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    /**
     * 获取Photo
     */
    public static String getPhotoFromResult(Activity act, int requestCode, Intent data) {
        // Returns the photo URI as a string, or "" when there is none. Any other request code
        // (a cancelled crop, for one) gives "" and leaves the stored URI as it was.
        switch (requestCode) {
            case GET_PICTURE_FROM_CAMERA:
                // File.length() returns 0 for a file that does not exist, so a capture that wrote
                // nothing, such as a cancelled one, clears photoUri and the call returns "".
                if (photoUri == null || new File(getRealFilePath(act, photoUri)).length() == 0) {
                    photoUri = null;
                }
                break;
            case GET_PICTURE_FROM_PHOTO:
                // The gallery returns no Intent when the pick is cancelled, which clears any
                // earlier photo.
                if (data != null) {
                    photoUri = data.getData();
                } else {
                    photoUri = null;
                }
                break;
            default:
                return "";
        }
        return photoUri == null ? "" : photoUri.toString();
    }

    /**
     * Returns the URI's path for a file URI or one with no scheme, the first row's DATA column for
     * a content URI, and null for a null URI, any other scheme, a null or empty cursor, or a
     * missing column.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex gives -1 when the provider does not offer the DATA column.
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whenever the query returned one, whether or not a row was
                // read.
                cursor.close();
            }
        }
        Debug.i("Uri " + uri.toString() + " to " + data);
        return data;
    }
}
