/*
 * Activity that loads the reservation-course layout and fills its course spinner with five fixed
 * strings. findViews does all the setup: it finds both spinners and wraps a list in an
 * AllCoursesAdapter built on the platform's simple spinner item layout. It then gives the adapter
 * the platform dropdown row layout and attaches it to spinner_choice_curse. init and the two
 * statistics hooks are empty overrides.
 */
package com.velvevel.xuebang.page.main.autonomously;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.velvevel.xuebang.R;
import com.velvevel.xuebang.page.adapter.AllCoursesAdapter;
import com.velvevel.xuebang.page.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TestAct extends BaseActivity {

    private AppCompatSpinner spinner_choice_lv;
    private AppCompatSpinner spinner_choice_curse;

    /**
     * Entries carry a space on each side, unlike the strings put into the adapter's list.
     */
    private static final String[] name = {" 刘备 ", " 关羽 ", " 张飞 ", " 曹操 "
            , " 小乔 "};

    private ArrayAdapter adapter;
    private static final String[] name1 = {" 刘备 ", " 关羽 ", " 张飞 ", " 曹操 "
            , " 小乔 "};
    @Override
    protected void init() {

    }

    @Override
    protected void startStatisticsView() {

    }

    @Override
    protected void endStatisticsView() {

    }

    @Override
    protected void findViews() {
        setContentView(R.layout.act_reservation_course);
        spinner_choice_lv = (AppCompatSpinner) this.findViewById(R.id.spinner_choice_lv);
        spinner_choice_curse = (AppCompatSpinner) this.findViewById(R.id.spinner_choice_curse);

        List<String> stringList = new ArrayList<>();
        stringList.add("刘备");
        stringList.add("关羽");
        stringList.add("张飞");
        stringList.add("曹操");
        stringList.add("小乔");
        //第一步：创建ArrayAdapter对象
        adapter = new AllCoursesAdapter(this, android.R.layout.simple_spinner_item, stringList);
        //第二步：调用父类的方法，初始化对应的下拉样式
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //第三步：设置适配器
        spinner_choice_curse.setAdapter(adapter);
    }

    //事件监听器类
    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
        //选中时发生的事件
        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {
            // Looks up the chosen position in name, which holds the same five entries in the same
            // order as the adapter's list, so positions 0 to 4 map to matching names.
            Toast.makeText(TestAct.this.mActivity, " 我的名字是： " + name[position], Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
