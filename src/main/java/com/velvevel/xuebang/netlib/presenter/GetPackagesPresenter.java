/*
 * Requests packages for a studentId from the GetPackagesImpl singleton after beforeRequest(tag).
 */
package com.velvevel.xuebang.netlib.presenter;

import android.content.Context;

import com.velvevel.xuebang.netlib.base.BasePresenterImpl;
import com.velvevel.xuebang.netlib.model.GetPackagesImpl;
import com.velvevel.xuebang.netlib.view.GetPackagesView;

import org.json.JSONObject;

public class GetPackagesPresenter extends BasePresenterImpl<GetPackagesView, JSONObject>{
    public GetPackagesPresenter(GetPackagesView iBaseView, Context context) {
        super(iBaseView, context);
    }

    /**
     * studentId is not checked here, and the model call puts this presenter first, then studentId
     * and tag.
     */
    public void getPackages(int studentId, int tag) {
        beforeRequest(tag);
        GetPackagesImpl.getPackagesImpl().getPackages(this,studentId,tag);
    }
}
