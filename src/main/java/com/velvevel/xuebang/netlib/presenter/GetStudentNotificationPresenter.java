/*
 * Fetches student notifications through the GetStudentNotificationImpl singleton, keyed by a user
 * id and a numeric type, after beforeRequest(tag).
 */
package com.velvevel.xuebang.netlib.presenter;

import android.content.Context;

import com.velvevel.xuebang.netlib.base.BasePresenterImpl;
import com.velvevel.xuebang.netlib.model.GetStudentNotificationImpl;
import com.velvevel.xuebang.netlib.view.GetStudentNotificationView;

import org.json.JSONObject;

public class GetStudentNotificationPresenter extends BasePresenterImpl<GetStudentNotificationView, JSONObject> {
    public GetStudentNotificationPresenter(GetStudentNotificationView iBaseView, Context context) {
        super(iBaseView, context);
    }

   /**
    * userId is a boxed Long and is forwarded as that object, followed by typeId as an int, then
    * this presenter and the tag.
    */
   public void getStudentNotification(Long userId,int typeId,int tag){
        beforeRequest(tag);
        GetStudentNotificationImpl.getGetStudentNotificationImplSinglet().getStudentNotification(userId,typeId,this,tag);
    }
}
