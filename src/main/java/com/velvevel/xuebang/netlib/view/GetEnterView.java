package com.velvevel.xuebang.netlib.view;

import com.velvevel.xuebang.bean.MeetingEntryBean;
import com.velvevel.xuebang.netlib.base.BaseView;

/***
 * 获取当前用户进入课堂的地址
  */

public interface GetEnterView extends BaseView<MeetingEntryBean> {
}
