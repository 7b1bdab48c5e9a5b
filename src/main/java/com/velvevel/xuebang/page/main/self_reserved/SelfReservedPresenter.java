/*
 * Runs the self-reservation page: it loads nationality options, bookable dates and a paged teacher
 * list through the model, then passes the parsed results or error toasts to the view. start enters
 * teacher mode, which loads the unfiltered first page, and then requests the nationality and date
 * lists. Teacher-list calls first store filters in the model and then share one paging routine.
 * That routine uses isHaveMore to block overlapping load-more requests and to stop once a short or
 * empty page arrives. The model's page counter advances only after a page is parsed.
 */
package com.velvevel.xuebang.page.main.self_reserved;

import com.velvevel.xuebang.page.base.BaseApplication;
import com.velvevel.xuebang.untils.GsonUtils;
import com.velvevel.xuebang.untils.NetWorkUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Subscriber;

public class SelfReservedPresenter implements SelfReservedContract.Presenter {

    /*页面模式*/
    public final static int TEACHER_MODE  = 1;
    public final static int CALENDER_MODE = 2;

    /**
     * Zero means no mode has been entered yet, so the first switchModeTo call from start differs
     * from it.
     */
    private int currentMode = 0;
    /**
     * Paging gate for the teacher list: it is false while a request is in flight and after the
     * last page, so load-more calls return early.
     */
    private boolean isHaveMore = true;

    private SelfReservedContract.View  mView;
    private final SelfReservedContract.Model mModel;

    public SelfReservedPresenter(SelfReservedContract.View view) {
        this.mModel = new SelfReservedModel();
        this.mView = view;
    }

    /**
     * Order matters only for the teacher list, which switchModeTo loads first; the nationality and
     * date requests run on their own, and their results can arrive in any order.
     */
    @Override
    public void start() {
        switchModeTo(TEACHER_MODE);
        getNationalityList();
        getDateListData();
    }

    /**
     * 获取国籍选项
     */
    private void getNationalityList() {
        // With no network, no request is made; any loading indicator is dismissed and a network
        // toast is shown instead.
        if (NetWorkUtils.isNetworkConnected(BaseApplication.context)) {
            mModel.getNationalityList(new Subscriber<ResponseBody>() {
                @Override
                public void onCompleted() {
                }

                // A failure shows a toast, and the nationality list stays unset.
                @Override
                public void onError(Throwable e) {
                    mView.showToast("网络请求失败,请稍后再试!");
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        String result = responseBody.string();
                        // notEmpty is true when the body is non-empty, and noError is true when it
                        // lacks "error". The list is parsed only if both hold.
                        boolean notEmpty = !"".equals(result);
                        boolean noError = !result.contains("error");
                        if (notEmpty && noError) {
                            Type type = new TypeToken<List<SelfReservedModel.NationalityBean>>() {}.getType();
                            List<SelfReservedModel.NationalityBean> nationalityBeanList = GsonUtils.buildGson().fromJson(result, type);
                            mView.setNationalityList(nationalityBeanList);
                        } else {
                            mView.showToast("网络请求失败,请稍后再试!");
                        }
                    } catch (Exception e) {
                        mView.showToast("网络请求失败,请稍后再试!");
                        e.printStackTrace();
                    }
                }
            });
        } else {
            mView.loadingDismiss();
            mView.showToast("当前网络异常,请检查网络!");
        }

    }

    /**
     * 通过筛选条件来获取教师列表数据
     */
    @Override
    public void getTeacherListData(int nationality, int gender, int reserve, String date, int workHourId) {
        // The filters are stored in the model before the reload, so the request built by
        // getTeacherList uses them; the reload is a fresh load, not a load-more.
        mModel.setTeacherFilter(nationality, gender, reserve, date, workHourId);
        getTeacherListData();
    }

    /**
     * 通过时段来刷选出可被预订的教师
     */
    @Override
    public void getTeacherListDataFromTime(String date, long timeId) {
        // Resetting first drops earlier filter values; -1 is the same value switchToTeacherMode
        // passes for every unset filter.
        mModel.resetTeacherFilter();
        mModel.setTeacherFilter(-1, -1, -1, date, (int) timeId);
        getTeacherListData();
    }

    @Override
    public void teacherListLoadMore() {
        getTeacherListData(true);
    }

    @Override
    public void getTeacherListData() {
        getTeacherListData(false);
    }


    /**
     * 获取教师列表
     */
    @Override
    public void getTeacherListData(final boolean isLoadMore) {
        // A fresh load always reopens paging, even after the previous list reached its end.
        if (!isLoadMore) isHaveMore = true;
        // Trace: on the first list a spinner shows; otherwise, if paging is closed, the call
        // returns; otherwise a loading toast shows.
        if (mModel.isFirstTeacherList()) mView.loadingShow();
        else if (!isHaveMore) return;
        else mView.showToast("加载中...");
        // Paging is closed until onNext reopens it, so a second load-more issued while this one
        // runs returns at the check above.
        isHaveMore = false;
        if (NetWorkUtils.isNetworkConnected(BaseApplication.context)) {
            mModel.getTeacherList(new Subscriber<ResponseBody>() {
                @Override
                public void onCompleted() {
                    // The spinner is dismissed on completion or error, not in onNext.
                    mView.loadingDismiss();
                }

                @Override
                public void onError(Throwable e) {
                    mView.showToast("网络请求失败,请稍后再试!");
                    mView.loadingDismiss();
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    isHaveMore = true;
                    try {
                        String result = responseBody.string();
                        // An empty body or "[]" ends paging: a fresh load clears the view with
                        // null, and a load-more passes null and false to addTeacherList.
                        if ("".equals(result) || "[]".equals(result)) {
                            isHaveMore = false;
                            if (!isLoadMore) {
                                mView.showToast("无可用教师");
                                mView.setTeacherList(null);
                            } else {
                                mView.addTeacherList(null, false);
                                mView.showToast("已经到头了");
                            }

                        } else if (!result.contains("error")) {
                            // A body without "error" is parsed as a JSON array of teachers.
                            Type type = new TypeToken<List<SelfReservedModel.TeacherListBean>>() {}.getType();
                            List<SelfReservedModel.TeacherListBean> teacherListBean = GsonUtils.buildGson().fromJson(result, type);
                            if (!isLoadMore) {
                                mView.setTeacherList(teacherListBean);
                                // A page shorter than TEACHER_LIST_PAGESIZE is the last one; on a
                                // fresh load this closes paging here, and on a load-more the size
                                // check is passed to the view as its has-more flag.
                                if (teacherListBean.size()<SelfReservedModel.TEACHER_LIST_PAGESIZE) isHaveMore = false;
                            } else
                                mView.addTeacherList(teacherListBean, teacherListBean.size() < SelfReservedModel.TEACHER_LIST_PAGESIZE ? false : true);
                            // The page counter advances only after a parsed page, so empty or
                            // error responses leave it unchanged.
                            mModel.teacherListPageAdd();
                        } else {
                            // Here isHaveMore stays true, so a later load-more asks for the same
                            // page again.
                            mView.showToast("网络请求失败,请稍后再试!");
                        }
                    } catch (Exception e) {
                        mView.showToast("网络请求失败,请稍后再试!");
                        e.printStackTrace();
                    }
                }
            });
        } else {
            mView.loadingDismiss();
            mView.showToast("当前网络异常,请检查网络!");
        }

    }

    @Override
    public int getCurrentMode() {
        return currentMode;
    }

    @Override
    public void switchModeTo(int modeCode) {
        // From start, currentMode is 0, so the filter is reset and switchToTeacherMode runs.
        if (currentMode != modeCode) {
            mModel.resetTeacherFilter();
            if (currentMode != TEACHER_MODE) switchToTeacherMode();
            else if (currentMode != CALENDER_MODE) switchToCalenderMode();
        }
    }

    @Override
    public void getDateListData() {
        if (NetWorkUtils.isNetworkConnected(BaseApplication.context)) {
            mModel.getDateList(new Subscriber<ResponseBody>() {
                @Override
                public void onCompleted() {
                }

                // Request errors and parse failures both leave the date list unset and show a
                // toast; only the parse failure is logged.
                @Override
                public void onError(Throwable e) {
                    mView.showToast("网络请求失败,请稍后再试!");
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        // The date body is parsed straight into one object, without the empty or
                        // "error" checks used above; a parse failure lands in the catch.
                        SelfReservedModel.ClassDateListBean classDateListBean = GsonUtils.buildGson().fromJson(responseBody.string(), SelfReservedModel.ClassDateListBean.class);
                        mView.setDataList(classDateListBean);
                    } catch (Exception e) {
                        mView.showToast("网络请求失败,请稍后再试!");
                        e.printStackTrace();
                    }
                }
            });
        } else {
            mView.loadingDismiss();
            mView.showToast("当前网络异常,请检查网络!");
        }

    }

    /**
     * 切换到教师筛选模式
     */
    private void switchToTeacherMode() {
        //刷新教师表
        getTeacherListData(-1, -1, -1, "", -1);
        // The teacher request is sent before the view is told, and currentMode changes only after
        // onModeChanged returns, so getCurrentMode still gives the old mode during that callback.
        mView.onModeChanged(TEACHER_MODE);
        currentMode = TEACHER_MODE;
    }

    /**
     * 切换到空闲表模式
     */
    private void switchToCalenderMode() {
        // Calendar mode sends no request; it only tells the view and records the mode.
        mView.onModeChanged(CALENDER_MODE);
        currentMode = CALENDER_MODE;
    }

}
