/*
 * Profile editing screen: init fills the views from the globally cached student info and, unless
 * the user type is 6, wires the edit listeners. Edits stay in the views and fields until save or
 * back, when onClick reads them, saveUserInfo builds the request map and the presenter sends it
 * along with the compressed avatar path. Avatar and area choices come back as EventBus events, so
 * the fragment registers just before opening a picker and unregisters after the last event of that
 * flow or when its view is destroyed. On success the cached student info is updated from the same
 * fields, and hideProgress calls back().
 */
package com.velvevel.xuebang.page.setting;

import android.app.DatePickerDialog;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velvevel.xuebang.GloableParams;
import com.velvevel.xuebang.R;
import com.velvevel.xuebang.bean.BaseBean;
import com.velvevel.xuebang.bean.UserInfoBean;
import com.velvevel.xuebang.netlib.presenter.EditStuNewPresenter;
import com.velvevel.xuebang.netlib.view.EditStuNewView;
import com.velvevel.xuebang.page.base.BaseFragment;
import com.velvevel.xuebang.page.main.MainActivity;
import com.velvevel.xuebang.untils.BitmapUtils;
import com.velvevel.xuebang.untils.FileUtils;
import com.velvevel.xuebang.untils.LoginUtils;
import com.velvevel.xuebang.widget.CommonInputDialog;
import com.velvevel.xuebang.widget.SelectPhotoPopupWindowNew;
import com.soundcloud.android.crop.Crop;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Profile screen. It shows the cached student info, lets the user edit the avatar, nickname,
 * birthday and area, and saves everything when back or the save text is tapped.
 */
public class UserInfoFragment extends BaseFragment implements EditStuNewView, View.OnClickListener {
    /**
     * birth, nickName and gender hold the values last passed to saveUserInfo, so loadDataSuccess
     * can copy exactly those values into the cached info.
     */
    private String birth;
    private String location;
    /**
     * Stays empty until an area is picked in this session. An empty value leaves the location out of
     * the save, so the server keeps its own.
     */
    private String cityId = "";
    /**
     * Path of the compressed avatar file, null until a crop result arrives; loadDataSuccess
     * updates headUrl only when it is set.
     */
    private String mPhotoPath;
    private String nickName;
    private int gender;

    private EditStuNewPresenter editStuNewPresenter;
    /**
     * Uri of the picked photo; the crop writes back over it, and the clip handler then loads the
     * cropped image from it.
     */
    private Uri mPhotoUri;
    @BindView(R.id.ll_user_info_fragment_nickname)
    LinearLayout ll_user_info_fragment_nickname;
    @BindView(R.id.tv_user_info_fragment_nickname)
    TextView tv_user_info_fragment_nickname;
    @BindView(R.id.iv_user_info_fragment_menu_icon)
    ImageView iv_user_info_fragment_menu_icon;
    @BindView(R.id.tv_user_info_fragment_menu_name)
    TextView tv_user_info_fragment_menu_name;
    @BindView(R.id.tv_user_info_fragment_menu_username)
    TextView tv_user_info_fragment_menu_username;
    @BindView(R.id.rb_user_info_fragment_boy)
    RadioButton rb_user_info_fragment_boy;
    @BindView(R.id.rb_user_info_fragment_girl)
    RadioButton rb_user_info_fragment_girl;
    @BindView(R.id.tv_user_info_fragment_birthday)
    TextView tv_user_info_fragment_birthday;
    @BindView(R.id.tv_user_info_fragment_area)
    TextView tv_user_info_fragment_area;
    @BindView(R.id.iv_user_info_fragment_menu_back)
    ImageView iv_user_info_fragment_menu_back;
    @BindView(R.id.tv_user_info_fragment_menu_save)
    TextView tv_user_info_fragment_menu_save;
    @BindView(R.id.btn_setting_fragment_exit)
    Button btn_setting_fragment_exit;
    @BindView(R.id.ll_user_info_fragment_area)
    LinearLayout ll_user_info_fragment_area;
    @BindView(R.id.ll_user_info_fragment_birthday)
    LinearLayout ll_user_info_fragment_birthday;

    @Override
    protected void initRootView() {
        setRootView(R.layout.fragment_user_info);
    }

    @Override
    protected void init() {
        // Every read below uses this shared cached object, so the screen shows the cached state,
        // including edits that an earlier loadDataSuccess stored in it.
        UserInfoBean.StudentInfoBean studentInfoBean = GloableParams.studentInfoBean;
        // 判断获取数据是否为空，不空才显示
        if (studentInfoBean != null && studentInfoBean.getUsername() != null && !"".equals(studentInfoBean.getUsername())) {
            tv_user_info_fragment_menu_username.setText(String.format("学员账号: %1$s", studentInfoBean.getUsername()));
        } else {
            tv_user_info_fragment_menu_username.setText("未设置");
        }

        if (studentInfoBean != null && studentInfoBean.getNickName() != null && !"".equals(studentInfoBean.getNickName())) {
            tv_user_info_fragment_nickname.setText(studentInfoBean.getNickName());
        } else {
            tv_user_info_fragment_nickname.setText("未设置");
        }

        if (studentInfoBean != null && studentInfoBean.getName() != null && !"".equals(studentInfoBean.getName())) {
            tv_user_info_fragment_menu_name.setText(studentInfoBean.getName());
        } else {
            tv_user_info_fragment_menu_name.setText("未设置");
        }

        // 性别为1时选男，否则选女
        if (studentInfoBean.getGender() == 1) {
            rb_user_info_fragment_boy.setChecked(true);
        } else {
            // Any gender other than 1, such as 0, lands here, so the next save sends 2 for it.
            rb_user_info_fragment_girl.setChecked(true);
        }

        // 设置生日
        if (studentInfoBean != null && studentInfoBean.getBirth() != null && !"".equals(studentInfoBean.getBirth())) {
            tv_user_info_fragment_birthday.setText(studentInfoBean.getBirth());
        } else {
            tv_user_info_fragment_birthday.setText("未设置");
        }

        // 设置所在地区
        if (studentInfoBean != null && studentInfoBean.getLocation() != null && !"".equals(studentInfoBean.getLocation())) {
            tv_user_info_fragment_area.setText(studentInfoBean.getLocation());
        } else {
            tv_user_info_fragment_area.setText("未设置");
        }

        // 设置头像
        if (studentInfoBean.getHeadUrl() != null && !studentInfoBean.getHeadUrl().equals("")) {
            Glide.with(mActivity).load(studentInfoBean.getHeadUrl()).into(iv_user_info_fragment_menu_icon);
        }

        // Created before the listeners are set, so any click that reaches saveUserInfo finds a
        // presenter.
        editStuNewPresenter = new EditStuNewPresenter(this, mActivity);

        // userType 为 6 时禁止编辑，只能退出登录
        if (GloableParams.studentInfoBean.getUserType() == 6) {
            iv_user_info_fragment_menu_icon.setEnabled(false);
            ll_user_info_fragment_nickname.setEnabled(false);
            rb_user_info_fragment_boy.setEnabled(false);
            rb_user_info_fragment_girl.setEnabled(false);
            ll_user_info_fragment_area.setEnabled(false);
            ll_user_info_fragment_birthday.setEnabled(false);
        } else {
            // 添加监听
            iv_user_info_fragment_menu_icon.setOnClickListener(this);
            ll_user_info_fragment_nickname.setOnClickListener(this);
            ll_user_info_fragment_birthday.setOnClickListener(this);
            ll_user_info_fragment_area.setOnClickListener(this);
            // The save text gets its listener only in this branch, so for user type 6 only back
            // and exit respond.
            tv_user_info_fragment_menu_save.setOnClickListener(this);
        }
        btn_setting_fragment_exit.setOnClickListener(this);
        iv_user_info_fragment_menu_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 修改昵称
            case R.id.ll_user_info_fragment_nickname:
                new CommonInputDialog(mActivity).setContent("设置昵称")
                        .setListener(new CommonInputDialog.ButtonListener() {
                            @Override
                            public boolean onClickConfirm(String inputContent) {
                                // An empty confirm resets the label to the placeholder and returns
                                // false; the save step later turns that placeholder back into an
                                // empty nickname.
                                if (!inputContent.equals("")) {
                                    tv_user_info_fragment_nickname.setText(inputContent);
                                    return true;
                                } else {
                                    tv_user_info_fragment_nickname.setText("未设置");
                                    return false;
                                }
                            }
                        }).show();
                break;
            // 修改头像
            case R.id.iv_user_info_fragment_menu_icon:
                new SelectPhotoPopupWindowNew(mActivity).show();    // 使用自定义的弹出框

                // Registers so the photo and crop results reach this fragment; the isRegistered
                // check is needed because EventBus throws when the same subscriber registers
                // twice, as a second tap would do.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                break;
            // 修改所选地区
            case R.id.ll_user_info_fragment_area:
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                // A CitySetEvent later carries the chosen id and name back to the handler below.
                getFragmentEngine().addFragment(R.id.fl_base_acitivity_bg, new ChoiceAreaFragment());
                break;
            // 修改生日
            case R.id.ll_user_info_fragment_birthday:
                // Defaults used when the label holds no date, such as the placeholder 未设置, which
                // has no dash.
                int year = 2017;
                int month = 1;
                int day = 1;
                try {
                    // Example: 2003-5-9 splits into 2003, 5 and 9. Each part is assigned as it
                    // parses, so with 2003-x-9 the year becomes 2003 while month and day keep
                    // their defaults of 1.
                    String times = tv_user_info_fragment_birthday.getText().toString().trim().replace(" ", "");
                    if (!times.equals("") && times.contains("-")) {
                        year = Integer.parseInt(times.split("-")[0]);
                        month = Integer.parseInt(times.split("-")[1]);
                        day = Integer.parseInt(times.split("-")[2]);
                    }
                } catch (Exception e) {
                    // 解析失败时使用默认日期
                }

                // DatePickerDialog months start at 0, so the picker gets month - 1 and onDateSet
                // adds 1 back; choosing 9 May 2003 arrives as month 4 and shows as 2003-5-9,
                // without zero padding.
                new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        tv_user_info_fragment_birthday.setText(String.format("%1$s-%2$s-%3$s", year + "", month + 1 + "", dayOfMonth + ""));
                    }
                }, year, month - 1, day).show();
                break;

            case R.id.tv_user_info_fragment_menu_save:
            case R.id.iv_user_info_fragment_menu_back:
                // User type 6 has nothing editable, so back skips the save.
                if (GloableParams.studentInfoBean.getUserType() == 6) {
                    back();
                } else {
                    gender = rb_user_info_fragment_boy.isChecked() ? 1 : 2;
                    nickName = tv_user_info_fragment_nickname.getText().toString().trim();
                    // The placeholder text is turned back into an empty string so it is never sent
                    // as a nickname; the birthday below gets the same treatment.
                    if (nickName.equals("未设置")) {
                        nickName = "";
                    }

                    birth = tv_user_info_fragment_birthday.getText().toString().trim();
                    if (birth.equals("未设置")) {
                        birth = "";
                    }

                    // After the request hideProgress calls back(), and on success loadDataSuccess
                    // copies these same field values into the cached info.
                    saveUserInfo(gender, nickName, cityId, birth, mPhotoPath);
                }

                break;

            case R.id.btn_setting_fragment_exit:
                LoginUtils.logout(mActivity);
                break;
        }
    }

    // 保存用户信息
    private void saveUserInfo(int gender, String nickName, String cityId, String birth, String photoPath) {

        // The map keys are the request's field names; gender goes as text, e.g. "1", and userId
        // comes from the global UID.
        Map<String, String> userData = new HashMap<>();
        userData.put("birth", birth);
        userData.put("gender", gender + "");
        // The stored location is a name (or the placeholder), no city id, so it is not sent back.
        if (!TextUtils.isEmpty(cityId)) {
            userData.put("location", cityId);
        }
        userData.put("nickName", nickName);
        userData.put("userId", GloableParams.UID);

        // The avatar path travels outside the map as its own argument, with 1 passed as the
        // request tag.
        editStuNewPresenter.editStuNew(userData, mPhotoPath, 1);
    }

    /**
     * 设置头像
     */
    @Subscribe
    public void onMessageEvent(MainActivity.PhotoResultEvent event) {
        // Registration stays in place here because the crop result is still expected as
        // PhotoClipResultEvent.
        mPhotoUri = event.photoUri;
        // The crop reads from and writes to the same Uri, so the picked image is replaced by its
        // square crop.
        Crop.of(mPhotoUri, mPhotoUri).asSquare().start(mActivity);
    }

    @Subscribe
    public void onMessageEvent(MainActivity.PhotoClipResultEvent event){
        // 显示头像
        Glide.with(mActivity).load(mPhotoUri).into(iv_user_info_fragment_menu_icon);
        // Each crop overwrites the same headIcon.jpg file in the image cache.
        mPhotoPath = FileUtils.getImageCachePath(mActivity) + "/" + "headIcon" + ".jpg";
        // Compresses the cropped file into mPhotoPath with a limit of 300; saveUserInfo later
        // passes that path to the presenter.
        BitmapUtils.compressBitmap(FileUtils.getRealFilePathFromUri(mActivity, mPhotoUri), 300, mPhotoPath);

        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 设置地区
     */
    @Subscribe
    public void onMessageEvent(ChoiceCityesFragment.CitySetEvent event) {
        // Only the id goes into the request; the name shown here is what loadDataSuccess stores as
        // the cached location.
        cityId = event.cityId;
        tv_user_info_fragment_area.setText(event.cityName);

        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void startStatisticsView() {

    }

    @Override
    protected void endStatisticsView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Covers flows that were started but never produced an event, such as a picker closed
        // without a result. back() leaves the fragment on the back stack, so only its view goes.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showProgress(int requestTag) {
        loadingShow();
    }

    @Override
    public void hideProgress(int requestTag) {
        loadingDismiss();
        // Closing the loader also calls back(), so the end of the request leaves this screen.
        back();
    }

    // 保存成功后更新本地用户信息
    @Override
    public void loadDataSuccess(BaseBean data, int requestTag) {
        // Copies the values saveUserInfo sent, so the next init shows them without a reload.
        GloableParams.studentInfoBean.setBirth(birth);
        // The location is read from the label, which holds the city name and not cityId; if no
        // area was picked, it still holds whatever init showed.
        GloableParams.studentInfoBean.setLocation(tv_user_info_fragment_area.getText().toString().trim());
        GloableParams.studentInfoBean.setNickName(nickName);
        GloableParams.studentInfoBean.setGender(gender);
        if (mPhotoPath != null && !"".equals(mPhotoPath)){
            // headUrl then holds a local file path, which Glide in init can load just as it loads
            // a URL.
            GloableParams.studentInfoBean.setHeadUrl(mPhotoPath);
        }
    }

    @Override
    public void loadDataError(String e, int requestTag) {
        // Errors show a toast and close the loader without calling back().
        showToast(e);
        loadingDismiss();
    }
}
