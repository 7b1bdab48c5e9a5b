/*
 * Shows the school's contact details taken from the logged-in student's info and turns two rows
 * into actions. The fields are filled by ContactUsFragment_ViewBinding; init sets the title and
 * back image and then fills the phone, address and school name from GloableParams.studentInfoBean,
 * together with a fixed website text. Tapping the location row opens the stored location in the
 * system browser, and tapping the phone row dials the school number.
 */
package com.velvevel.xuebang.page.setting;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvevel.xuebang.GloableParams;
import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.base.BaseFragment;
import com.velvevel.xuebang.untils.SystemUtils;

public class ContactUsFragment extends BaseFragment {

    @BindView(R.id.iv_fragment_constact_us_logo)
    ImageView iv_fragment_constact_us_logo;
    @BindView(R.id.tv_fragment_constact_us_email)
    TextView tv_fragment_constact_us_email;
    @BindView(R.id.iv_fragment_constact_us_email)
    ImageView iv_fragment_constact_us_email;
    @BindView(R.id.tv_fragment_constact_us_tel)
    TextView tv_fragment_constact_us_tel;
    @BindView(R.id.iv_fragment_constact_us_tel)
    ImageView iv_fragment_constact_us_tel;
    @BindView(R.id.tv_fragment_constact_us_address)
    TextView tv_fragment_constact_us_address;
    @BindView(R.id.iv_fragment_constact_us_address)
    ImageView iv_fragment_constact_us_address;
    @BindView(R.id.tv_fragment_constact_us_http)
    TextView tv_fragment_constact_us_http;
    @BindView(R.id.tv_fragment_constact_us_schaool_name)
    TextView tv_fragment_constact_us_schaool_name;


    @Override
    protected void initRootView() {
        addContentView(R.layout.fragment_contact_us);
    }

    @Override
    protected void init() {
        setTitle("联系我们");
        setLeftImage(R.drawable.left_arrow_back_key);
        setData();
    }

    @Override
    protected void startStatisticsView() {

    }

    @Override
    protected void endStatisticsView() {

    }

    /**
     * Needs GloableParams.studentInfoBean to be set and the views bound before it runs; the
     * website line is a fixed string, not read from the student info.
     */
    protected void setData(){
        tv_fragment_constact_us_tel.setText(GloableParams.studentInfoBean.getSchoolPhone());
        tv_fragment_constact_us_address.setText(GloableParams.studentInfoBean.getSchoolAddress());
        tv_fragment_constact_us_schaool_name.setText(GloableParams.studentInfoBean.getMechanismName());
        tv_fragment_constact_us_http.setText("http://www.online-school.example");
    }

    /**
     * 点击打开位置地址
     */
    @OnClick(R.id.ll_fragment_constact_location)
    public void gotoLocation(){
        // The location string is handed as it is to the system browser, and only when it is
        // neither null nor empty.
        if (GloableParams.studentInfoBean.getLocation()!=null&&!GloableParams.studentInfoBean.getLocation().equals(""))
        SystemUtils.jumpToSystemBrowser(mActivity,GloableParams.studentInfoBean.getLocation());
    }

    /**
     * 点击拨打电话
     */
    @OnClick(R.id.ll_fragment_constact_phone)
    public void callPhone(){
       // Dials the school's number shown on screen. Nothing happens when it is null or empty.
       if (GloableParams.studentInfoBean.getSchoolPhone()!=null&&!GloableParams.studentInfoBean.getSchoolPhone().equals(""))
        SystemUtils.callPhone(mActivity,GloableParams.studentInfoBean.getSchoolPhone());
    }
}
