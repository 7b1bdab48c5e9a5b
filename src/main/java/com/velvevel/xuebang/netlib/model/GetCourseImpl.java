/*
 * Fetches course details for one student and one course package, and gives the presenter whatever
 * JSON object the server returns. The static accessor yields the single shared instance. getCourse
 * checks connectivity, runs the request on the IO scheduler and switches to the main thread for
 * every callback. Unlike the recode-based models, no status field in the body is examined: any
 * parseable object counts as success.
 */
package com.velvevel.xuebang.netlib.model;

import com.velvevel.xuebang.netlib.base.BaseModel;
import com.velvevel.xuebang.netlib.base.BasePresenter;
import com.velvevel.xuebang.page.base.BaseApplication;
import com.velvevel.xuebang.untils.NetWorkUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCourseImpl extends BaseModel<JSONObject> {

    /**
     * Returns the lazily created shared instance held by GetCourseImplSinglet.
     */
    public static GetCourseImpl getCourseImpl(){
        return GetCourseImpl.GetCourseImplSinglet.getCourseImpl;
    }

    /**
     * 根据包获取课程相关信息
     * @param callBack                 回调接口
     * @param tag
     */
    public void getCourse(final BasePresenter<JSONObject> callBack
            , int studentId, int packageId, final int tag){

        if (NetWorkUtils.isNetworkConnected(BaseApplication.context)) {

            // studentId and packageId are sent as given. Neither is checked for zero or negative
            // values before the call.
            urlAddressService.getCourses(studentId, packageId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseBody>() {

                        @Override
                        public void onCompleted() {

                            // Reached only on normal completion. In RxJava 1 it never runs after
                            // onError.
                            callBack.requestComplete(tag);

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof HttpException) {
                                HttpException httpException = (HttpException) e;
                                loadDataError(httpException.code(), callBack, tag);
                            } else {
                                loadDataError(0, callBack, tag);
                            }

                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            // A null body skips both success and error reporting. Only onCompleted
                            // then reaches the presenter.
                            if (responseBody != null) {

                                try {
                                    String get_result = responseBody.string();
                                    // The body is parsed only when non-empty. A parsed object goes
                                    // straight to requestSuccess, whatever fields it holds.
                                    if (!get_result.isEmpty()) {
                                        JSONObject data = new JSONObject(get_result);
                                        callBack.requestSuccess(data, tag);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Reading or parsing failures, for example a body that is a
                                    // JSON array rather than an object, produce this fixed
                                    // message.
                                    callBack.requestError("网络请求失败,请稍后再试!", tag);
                                }

                            }
                        }
                    });

        } else
            callBack.requestError("当前网络异常,请检查网络!", tag);
    }

    private static class GetCourseImplSinglet {
        /**
         * Created once, when the nested class is first loaded by a call to getCourseImpl.
         */
        private final static GetCourseImpl getCourseImpl = new GetCourseImpl();
    }
}
