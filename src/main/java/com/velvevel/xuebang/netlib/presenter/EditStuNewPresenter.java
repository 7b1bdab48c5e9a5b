/*
 * Hands a string map plus a file path to the EditStuNewImpl model singleton, calling
 * beforeRequest(tag) first.
 */
package com.velvevel.xuebang.netlib.presenter;

import android.content.Context;

import com.velvevel.xuebang.bean.BaseBean;
import com.velvevel.xuebang.netlib.base.BasePresenterImpl;
import com.velvevel.xuebang.netlib.model.EditStuNewImpl;
import com.velvevel.xuebang.netlib.view.EditStuNewView;

import java.util.Map;

public class EditStuNewPresenter extends BasePresenterImpl<EditStuNewView, BaseBean> {
    public EditStuNewPresenter(EditStuNewView iBaseView, Context context) {
        super(iBaseView, context);
    }

    /**
     * map and filePath go on unchecked, and this presenter sits between them and the tag in the
     * model call.
     */
    public void editStuNew(Map<String,String> map,String filePath, int tag) {
        beforeRequest(tag);
        EditStuNewImpl.getEditStuNewImpl().editStuNew(map,filePath, this, tag);
    }
}
