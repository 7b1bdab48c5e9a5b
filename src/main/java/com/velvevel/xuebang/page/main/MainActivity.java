/*
 * Main screen after login. It hosts four tab fragments in one container, a left drawer with the
 * student's profile and menu, and the title bar, and it relays photo results and title-bar clicks
 * to fragments over EventBus. init fills the drawer from GloableParams.studentInfoBean, creates
 * the tab fragments once and shows the home tab. After that, changeToFragment keeps the shown
 * fragment, the selected tab and the title in step. Each resume reloads the avatar and asks
 * GetStudentNotificationPresenter for the unread count, and loadDataSuccess turns the answer into
 * the drawer's red dot. The back key reads the name of the top back-stack entry and then either
 * sends the task to the background, returns to the home tab, or uses the base behaviour.
 */
package com.velvevel.xuebang.page.main;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velvevel.xuebang.ActivityIntResult;
import com.velvevel.xuebang.GloableParams;
import com.velvevel.xuebang.R;
import com.velvevel.xuebang.bean.GetStudentNotificationBean;
import com.velvevel.xuebang.engine.ZhumuSDKEngine;
import com.velvevel.xuebang.netlib.presenter.GetStudentNotificationPresenter;
import com.velvevel.xuebang.netlib.utils.GsonUtils;
import com.velvevel.xuebang.netlib.view.GetStudentNotificationView;
import com.velvevel.xuebang.page.base.BaseActivity;
import com.velvevel.xuebang.page.main.detection.CameraDetectionFragment;
import com.velvevel.xuebang.page.main.finished.FinishedClassFragment;
import com.velvevel.xuebang.page.main.home.HomePageFragment;
import com.velvevel.xuebang.page.main.reserved.ReservedClassFragment;
import com.velvevel.xuebang.page.main.self_reserved.SelfReservedFragment;
import com.velvevel.xuebang.page.setting.ContactUsFragment;
import com.velvevel.xuebang.page.setting.StudentNotificationActivity;
import com.velvevel.xuebang.page.setting.UserInfoFragment;
import com.velvevel.xuebang.untils.Debug;
import com.velvevel.xuebang.untils.LoginUtils;
import com.velvevel.xuebang.untils.ToastUtils;
import com.velvevel.xuebang.view.RoundImageView;
import com.velvevel.xuebang.widget.SelectPhotoPopupWindowNew;
import com.soundcloud.android.crop.Crop;
import com.tendcloud.tenddata.TCAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements GetStudentNotificationView{

    @BindView(R.id.ll_main_page_main_activity)LinearLayout ll_main_page_main_activity;
    @BindView(R.id.ll_self_class_main_activity)LinearLayout ll_self_class_main_activity;
    @BindView(R.id.ll_finished_class_main_activity)LinearLayout ll_finished_class_main_activity;
    @BindView(R.id.ll_reservied_class_main_activity)LinearLayout ll_reservied_class_main_activity;

    @BindView(R.id.drawer_layout_home_page_fragment) DrawerLayout drawer_layout_home_page_fragment;
    @BindView(R.id.ll_left_menu_home_page_fragment)LinearLayout ll_left_menu_home_page_fragment;
    @BindView(R.id.iv_home_page_fragment_menu_icon)RoundImageView iv_home_page_fragment_menu_icon;
    @BindView(R.id.tv_home_page_fragment_menu_username)TextView tv_home_page_fragment_menu_username;
    @BindView(R.id.tv_home_page_fragment_menu_nickname)TextView tv_home_page_fragment_menu_nickname;


    @BindView(R.id.ll_home_page_fragment_menu_msg)LinearLayout ll_home_page_fragment_menu_msg;
    @BindView(R.id.ll_home_page_fragment_menu_contact_us)LinearLayout ll_home_page_fragment_menu_contact_us;
    @BindView(R.id.ll_home_page_fragment_menu_detection)LinearLayout ll_home_page_fragment_menu_detection;

    @BindView(R.id.imageView_msg_point)ImageView imageView_msg_point;

    /**
     * The four tab fragments are created once in init and reused, so changeToFragment can tell the
     * tabs apart by identity.
     */
    private HomePageFragment homePageFragment;
    private FinishedClassFragment finishedClassFragment;
    private ReservedClassFragment reservedClassFragment;
    private SelfReservedFragment selfReservedFragment;
    /**
     * Fragment last placed in the tab container. It is null until init shows the home tab, and it
     * is compared by identity so a tab that is already shown is not replaced again.
     */
    private Fragment currentFragment ;
    private GetStudentNotificationPresenter getStudentNotificationPresenter;

    @Override
    protected void findViews() {
        addContentView(R.layout.activity_main);
        // Passes true on a fresh start and false when the activity is recreated from saved state.
        ZhumuSDKEngine.getInstance().initZhumu(this,(savedInstanceState == null));
    }

    @Override
    protected void init() {
        setLeftImage(R.drawable.activity_main_left_icon);
        // The right title text shows the mechanism name, or a placeholder when the bean or the
        // name is missing or empty.
        if (GloableParams.studentInfoBean!=null&&GloableParams.studentInfoBean.getMechanismName()!=null&&!"".equals(GloableParams.studentInfoBean.getMechanismName())){
            setRightText(GloableParams.studentInfoBean.getMechanismName());
        }else {
            setRightText("未获取");
        }
        if (GloableParams.studentInfoBean!=null&&GloableParams.studentInfoBean.getUsername()!=null&&!"".equals(GloableParams.studentInfoBean.getUsername())){
            // %1$s is replaced by the username, so the label is followed by the account.
            tv_home_page_fragment_menu_username.setText(String.format("学员账号: %1$s",GloableParams.studentInfoBean.getUsername()));
        }else {
            tv_home_page_fragment_menu_username.setText("未设置");
        }

        if (GloableParams.studentInfoBean!=null&&GloableParams.studentInfoBean.getName()!=null&&!"".equals(GloableParams.studentInfoBean.getName())){
            tv_home_page_fragment_menu_nickname.setText(GloableParams.studentInfoBean.getName());
        }else {
            tv_home_page_fragment_menu_nickname.setText("未设置");
        }

        // These must exist before changeToFragment runs, because it compares against these fields
        // to pick the title and the tab.
        homePageFragment = new HomePageFragment();
        finishedClassFragment = new FinishedClassFragment();
        reservedClassFragment = new ReservedClassFragment();
        selfReservedFragment = new SelfReservedFragment();
        changeToFragment(homePageFragment);

        LoginUtils.checkNewVersion(this);
        // Registration lets EventMessage receive title text from SelfReservedFragment; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        // onResume uses this presenter, and this activity receives its callbacks as the view.
        getStudentNotificationPresenter = new GetStudentNotificationPresenter(this, this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The avatar is reloaded on every resume so that a head image changed elsewhere shows when
        // the user comes back. Without a student bean (as init allows) there is none.
        String headUrl = GloableParams.studentInfoBean != null ? GloableParams.studentInfoBean.getHeadUrl() : null;
        if (headUrl != null && !headUrl.equals("")) {
            Glide.with(mActivity).load(headUrl).into(iv_home_page_fragment_menu_icon);
        }
        // Asked on every resume with status 0, which reads the unread count without marking the
        // notices read, so the red dot follows once the notices screen has been left. Without a
        // student bean there is no id to ask for.
        if (GloableParams.studentInfoBean != null)
            getStudentNotificationPresenter.getStudentNotification(Long.parseLong(GloableParams.UID), 0, 1);
    }

    @Override
    protected void startStatisticsView() {
        TCAgent.onPageStart(this, "主页");
    }

    @Override
    protected void endStatisticsView() {
        // The drawer is closed whenever the page stops being shown, so it is shut the next time
        // the page appears.
        if (drawer_layout_home_page_fragment.isDrawerOpen(ll_left_menu_home_page_fragment)) {
            drawer_layout_home_page_fragment.closeDrawer(ll_left_menu_home_page_fragment);
        }
        TCAgent.onPageEnd(this, "主页");
    }

    @OnClick({R.id.ll_main_page_main_activity,
            R.id.ll_self_class_main_activity,
            R.id.ll_reservied_class_main_activity,
            R.id.ll_finished_class_main_activity,
            R.id.ll_home_page_fragment_menu_top,
            R.id.ll_home_page_fragment_menu_msg,
            R.id.ll_home_page_fragment_menu_contact_us,
            R.id.ll_home_page_fragment_menu_detection,
            R.id.ll_left_menu_home_page_fragment})
    @Override
    public void onClick(View v) {
        // ll_left_menu_home_page_fragment is bound above but has no case, so a tap on the drawer
        // itself does nothing here.
        switch (v.getId()){

            case R.id.ll_main_page_main_activity:
                changeToFragment(homePageFragment);
                break;

            case R.id.ll_self_class_main_activity:
                changeToFragment(selfReservedFragment);
                break;

            case R.id.ll_reservied_class_main_activity:
                changeToFragment(reservedClassFragment);
                break;

            case R.id.ll_finished_class_main_activity:
                changeToFragment(finishedClassFragment);
                break;
            case R.id.ll_home_page_fragment_menu_top:
                // The profile screen goes into the base container over the whole activity, and the
                // drawer is closed behind it.
                replaceFragment(R.id.fl_base_acitivity_bg,new UserInfoFragment());
                drawer_layout_home_page_fragment.closeDrawer(ll_left_menu_home_page_fragment);
                break;

            case R.id.ll_home_page_fragment_menu_msg:
                startActivity(new Intent(this, StudentNotificationActivity.class));
                break;

            case R.id.ll_home_page_fragment_menu_contact_us:
                // Contact-us is added on top of the base container, while detection below replaces
                // what that container holds.
                getFragmentEngine().addFragment(R.id.fl_base_acitivity_bg,new ContactUsFragment());
                break;

            case R.id.ll_home_page_fragment_menu_detection:
                getFragmentEngine().replaceFragment(R.id.fl_base_acitivity_bg, new CameraDetectionFragment());
                break;
        }
    }


    /**
     * Replaces the tab container only when a different fragment is asked for. It always clears all
     * four tab highlights and restores the default right text, then sets the title and highlight
     * for the given tab. For example, tapping the home tab while home is shown skips the replace
     * but still resets the right text. A fragment other than the four leaves no tab selected and
     * the title unchanged.
     */
    public void changeToFragment(Fragment fragment) {
        if (currentFragment != fragment) {
            replaceFragment(R.id.fl_main_activity_fragment, fragment);
            currentFragment = fragment;
        }

        ll_reservied_class_main_activity.setSelected(false);
        ll_main_page_main_activity.setSelected(false);
        ll_finished_class_main_activity.setSelected(false);
        ll_self_class_main_activity.setSelected(false);

        // Undoes any right text that SelfReservedFragment set, as long as a mechanism name exists.
        setDefaultRightText();

        if (fragment == reservedClassFragment) {
            setTitle("已约课程");
            ll_reservied_class_main_activity.setSelected(true);
        } else if (fragment == homePageFragment){
            setTitle("当前课程");
            ll_main_page_main_activity.setSelected(true);
        } else if (fragment == finishedClassFragment){
            setTitle("完成课程");
            ll_finished_class_main_activity.setSelected(true);
        } else if (fragment == selfReservedFragment){
            setTitle("自主约课");
            ll_self_class_main_activity.setSelected(true);
        }
    }

    private void setDefaultRightText(){
        if (GloableParams.studentInfoBean!=null&&GloableParams.studentInfoBean.getMechanismName()!=null&&!"".equals(GloableParams.studentInfoBean.getMechanismName())){
            setRightText(GloableParams.studentInfoBean.getMechanismName(), R.color.dark_gray);
        }
    }
    @Override
    protected void rightRespond() {
        // Only the self-reserved tab reacts to the right title text; the click is forwarded to it
        // as an event.
        if(currentFragment == selfReservedFragment){
            EventBus.getDefault().post(new TitleRightClickEvent( ));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(SelfReservedFragment.TitleRightTextEvent titleRightTextEvent) {
        setRightText(titleRightTextEvent.getText(),titleRightTextEvent.getColor());
    }

    @Override
    protected boolean onClickBackKey() {
        try {
            FragmentManager fm = getFragmentManager();
            // The top back-stack entry is matched by name, so entries must carry the fragment
            // class names for these checks to work.
            String name = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName();

            if (name.equals(HomePageFragment.class.getName())) {
                // On the home tab, back sends the task to the background instead of closing the
                // activity.
                moveTaskToBack(true);
                return true;
            } else if (name.equals(ReservedClassFragment.class.getName()) || name.equals(FinishedClassFragment.class.getName())) {
                // From the reserved or finished tab, back returns to the home tab; the
                // self-reserved tab falls through to the base behaviour.
                changeToFragment(homePageFragment);
                return true;
            }
            return super.onClickBackKey();
        } catch (NullPointerException e) {
            Debug.e(e.getMessage());
        }
        return true;
    }


    @Override
    protected void leftRespond() {
        // The left title button toggles the drawer and reloads the avatar in the same way as
        // onResume.
        if (drawer_layout_home_page_fragment.isDrawerOpen(ll_left_menu_home_page_fragment)) {
            drawer_layout_home_page_fragment.closeDrawer(ll_left_menu_home_page_fragment);
        } else {
            drawer_layout_home_page_fragment.openDrawer(ll_left_menu_home_page_fragment);
        }
        String head_url = GloableParams.studentInfoBean != null ? GloableParams.studentInfoBean.getHeadUrl() : null;
        if (head_url != null && !head_url.equals("")) {
            Glide.with(mActivity).load(head_url).into(iv_home_page_fragment_menu_icon);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request CHECK_CAMERA_RESULT always posts an event with a null Uri, whatever the result.
        // It then falls through to the photo lookup below.
        if (requestCode == ActivityIntResult.CHECK_CAMERA_RESULT) {
            EventBus.getDefault().post(new PhotoResultEvent(null));
        }
        // This branch returns early, so no photo lookup follows.
        if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
            EventBus.getDefault().post(new PhotoClipResultEvent());
            return;
        }
        String photoUri = SelectPhotoPopupWindowNew.getPhotoFromResult(this, requestCode, data);
        // An empty string means the request gave no photo, so no event is posted.
        if (!photoUri.equals("")) {
            EventBus.getDefault().post(new PhotoResultEvent(Uri.parse(photoUri)));
        }
    }

    /**
     * Posted by rightRespond; it carries no data, and its type alone is the message.
     */
    public class TitleRightClickEvent {

    }

    /**
     * Carries the picked photo's Uri, or null after a camera check request.
     */
    public class PhotoResultEvent {
        public final Uri photoUri;

        public PhotoResultEvent(Uri photoUri) {
            this.photoUri = photoUri;
        }
    }

    /**
     * Posted once a crop finishes with RESULT_OK; it carries no data.
     */
    public class PhotoClipResultEvent {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check skips unregistering when init never registered this activity.
        if (EventBus.getDefault().isRegistered(this)) {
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
    }

    @Override
    public void loadDataSuccess(JSONObject o, int requestTag) {
        // A null response is ignored. Otherwise the unread count is stored in GloableParams.POINT,
        // and the drawer's red dot shows while it is not 0.
        if(o!=null){
            GetStudentNotificationBean getStudentNotificationBean = GsonUtils.getInstance().parseJson(o.toString(), GetStudentNotificationBean.class);
            GloableParams.POINT = getStudentNotificationBean.getStatusRecode();
            imageView_msg_point.setVisibility(GloableParams.POINT != 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void loadDataError(String e, int requestTag) {
        // Errors only show a short toast, and the red dot keeps its last state.
        ToastUtils.showShortToast(this,e);
    }


}
