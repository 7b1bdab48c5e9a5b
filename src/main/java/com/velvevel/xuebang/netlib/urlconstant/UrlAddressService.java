/*
 * Declares the app's HTTP endpoints as a Retrofit service interface: each method maps to one
 * request, with @Query, @Path, @Field and @FieldMap values filled in from its arguments, and
 * returns an RxJava Observable that makes the call when subscribed. Methods typed with a bean get
 * their body converted by the Retrofit converter, while those returning ResponseBody hand back raw
 * text that CommonRestfulSubseriber can sort into success, error or empty. Paths come in two
 * styles: older ones append HEAD, and newer ones are prefixed with INTERFACE_VERSION and use path
 * variables.
 */
package com.velvevel.xuebang.netlib.urlconstant;

import com.velvevel.xuebang.bean.BaseBean;
import com.velvevel.xuebang.bean.CityBean;
import com.velvevel.xuebang.bean.GetProvincesBean;
import com.velvevel.xuebang.bean.MeetingEntryBean;
import com.velvevel.xuebang.bean.TeacherEvalustionBean;
import com.velvevel.xuebang.bean.UserInfoBean;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Some paths are shared: periods backs both getPeriods and getClassDateList, orders is posted by
 * getOrder with a request body and by getOrders with query parameters, and studentinfo/editStu is
 * reached by editStu with query parameters only and by editStuNewsWithPic as multipart, where each
 * PartMap key becomes a part name. Methods whose path lacks HEAD, such as everydayPractice,
 * getProvinces and getStudentNotification, send no v or d parameters.
 */
public interface UrlAddressService {

    /**
     * Ends in a slash, and no path below begins with one; Retrofit needs both for relative paths
     * to resolve under a base URL's path rather than replace it.
     */
    public static final String BASE_URL = "https://api.studyapp.example/";
    public static final String HEAD     = "?v=1.3.2&d=android&";


    /**
     * Holds the same value as the v parameter written into HEAD; HEAD repeats the literal rather
     * than reading this constant.
     */
    public static final String HEAD_V       =   "1.3.2";
    /**
     * Matches the d parameter in HEAD, which likewise repeats the literal.
     */
    public static final String HEAD_D       =   "android";
    public static final String INTERFACE_VERSION        =   "1.0.0/";
    /**
     * 登陆
     */
    @FormUrlEncoded
    @POST("login/auth" + HEAD)
    Observable<UserInfoBean> authLogin(@FieldMap Map<String,String> maps);

    /**
     * 获取完成的年与月
     * @param userId
     * @return
     */
    @GET("class/getCompleteYearAndMonth"+HEAD)
    Observable<ResponseBody> getCompleteYearAndMonth(@Query("userId") String userId);


    /**
     * 获取已结束的课程(已完成)
     * @param userId
     * @param time   年月
     * @return
     */
    @GET("class/getCompletedClass" +HEAD)
    Observable<ResponseBody> getCompletedClass(@Query("userId") String userId,
                                               @Query("time") String time);

    /**
     * 获取待上课的课程
     * @param userId
     * @return
     */
    @GET("class/getOrderedClass" +HEAD)
    Observable<ResponseBody> getOrderedClass(@Query("userId") String userId);



    /**
     * 获取当前用户进入课堂的地址
     * @param userId
     * @param orderId
     * @return
     */
    @POST("class/getEnter" +HEAD)
    Observable<MeetingEntryBean> getEnter(@Query("userId") String userId, @Query("orderId") String orderId);


    /**
     * 获取评教列表页
     * @param orderId
     * @return
     */
    @POST("class/getEvaluationByOrder" +HEAD)
    Observable<TeacherEvalustionBean> getEvaluationByOrder(@Query("userId") String userId, @Query("orderId") String orderId);

    /**
     * 根据订单id查询学生评价
     * @param orderId
     * @return
     */
    @POST("studentEvaluation/getStudentEvaluation" + HEAD)
    Observable<ResponseBody>   getStudentEvaluation(@Query("orderId") String orderId,@Query("status") String status);


    /**
     * 保存学生评价
     */
    @POST("studentEvaluation/saveStudentEvaluation" + HEAD)
   Observable<ResponseBody> saveStudentEvaluation(@QueryMap Map<String,String> maps);

    /**
     * 获取每日一练
     * @param dateTime
     * @return
     */
    @GET("every-day-practice/get")
    Observable<ResponseBody> everydayPractice(@Query("dateTime") String dateTime);


    /**
     * 按教材id和章节查询(结束部分)
     */
    @POST("textbook/selectEndByBookId" + HEAD)
    Observable<ResponseBody> selectEndByBookId(@Query("userId") String userId, @Query("id") String id,@Query("section") String section);

   /**
     * 按教材id和章节查询(开始部分)
     */
    @POST("textbook/selectBeginByBookId" + HEAD)
    Observable<ResponseBody> selectBeginByBookId(@Query("userId") String userId, @Query("id") String id,@Query("section") String section);



    /**
     * 按时间范围查询每日一练
     */
    @GET("every-day-practice/find")
    Observable<ResponseBody> findByScopeTime(@Query("begin") String begin, @Query("end") String end);


    /**
     * 查询老师列表
     * 返回的是json结果
     */
    @GET(INTERFACE_VERSION+"teachers")
    Observable<ResponseBody> getTeacherList(@Query("studentId") String studentId, @Query("pageSize") int pageSize,
                                            @Query("pageNumber") int pageNumber, @QueryMap Map<String, String> param);


    /**
     * 获取公办课程列表(进行中)，需要填上课状态和分页参数
     */
    @GET(INTERFACE_VERSION+"public-school/student/{uid}/ongoingOrder")
    Observable<ResponseBody> ongoingOrder(@Path("uid") int uid, @Query("status") int status, @Query("pageSize") int pageSize);


    /**
     * 获取公办课程列表接口(已完成)
     */
    @GET(INTERFACE_VERSION+"public-school/student/{uid}/completedOrder")
    Observable<ResponseBody> completedOrder(@Path("uid") int uid, @Query("status") int status, @Query("pageSize") int pageSize, @Query("time") String time);


    /**
     * 取消课程接口
     */
    @DELETE(INTERFACE_VERSION+"orders/{orderId}")
    Observable<ResponseBody> cancelCourse(@Path("orderId") int orderId,@Query("studentId") int  studentId);


    /**
     * 查询可取消课节数接口
     */
    @GET(INTERFACE_VERSION+"students/{studentId}/cancel-count")
    Observable<ResponseBody> cancelCount(@Path("studentId") int studentId);


    /**
     * 查询课程包接口
     */
    @GET(INTERFACE_VERSION+"students/{studentId}/packages")
    Observable<ResponseBody> getPackages(@Path("studentId") int studentId);

    /**
     * 已购课程接口
     */
    @GET(INTERFACE_VERSION+"students/{studentId}/packages/{packageId}/allCourses")
    Observable<ResponseBody> allCourses(@Path("studentId") int studentId,
                                        @Path("packageId") int packageId);

    //获取课程包下的课程
    @GET(INTERFACE_VERSION+"students/{studentId}/packages/{packageId}/courses")
    Observable<ResponseBody> getCourses(@Path("studentId") int studentId,
                                        @Path("packageId") int packageId);


    /**
     * 获取全部周期信息
     */
    @GET(INTERFACE_VERSION+"periods")
    Observable<ResponseBody> getPeriods();



    /**
     * 修改学生基本信息(无图片)
     *
     * @param maps
     * @return
     */
    @POST("studentinfo/editStu" + HEAD)
    Observable<BaseBean>editStu(@QueryMap Map<String,String> maps);

    /**
     * 修改学生基本信息(包括图片头像修改)
     */
    @Multipart
    @POST("studentinfo/editStu" + HEAD)
    Observable<BaseBean> editStuNewsWithPic(@QueryMap Map<String,String> params,@PartMap() Map<String, RequestBody> files);


    /**
     * 获取学生通知
     */
    @GET("common/getStudentNotification")
    Observable<ResponseBody> getStudentNotification(@Query("userId") Long userId, @Query("status") int status);

    /**
     * 查询全部省份信息
     */
    @GET("common/getProvinces")
    Observable<GetProvincesBean> getProvinces();


    /**
     * 根据省份ID查询城市信息
     *
     * @param provinceId 省id
     * @return
     */
    @POST("common/getCitiesByProvinceId" + HEAD)
    Observable<CityBean> getCities(@Query("provinceId") String provinceId);

    /**
     * 通过手机获取验证码
     */
    @FormUrlEncoded
    @POST("register/getCheckCode"+ HEAD)
    Observable<BaseBean> getCheckCode(@Field("phone") String phone, @Field("userId") String userId);

    /**
     * 重置密码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("login/resetPassword" + HEAD)
    Observable<BaseBean> resetPassword(@FieldMap Map<String, String> params);


    /**
     * 获取体验课列表
     */
    @GET("class/getTrialClassList" +HEAD)
    Observable<ResponseBody> getTrialClassList(@Query("userId") String userId);

    /**
     * 体验课回看
     */
    @POST("class/replayClass" +HEAD)
    Observable<ResponseBody> replayClass(@Query("userId") String userId, @Query("orderId") String orderId);


    /**
     * 获取国籍的选择列表
     */
    @GET(INTERFACE_VERSION + "nationalitys")
    Observable<ResponseBody> getNationalityList();


    /**
     * 提交数据获取订单
     */
    @POST(INTERFACE_VERSION + "orders")
    Observable<ResponseBody> getOrder(@Body RequestBody postData);


    //获取上课周期列表
    @GET(INTERFACE_VERSION+"periods")
    Observable<ResponseBody> getClassDateList();


    //根据课程id和工时id提交订单
    @POST(INTERFACE_VERSION+"orders")
    Observable<ResponseBody> getOrders(@Query("courseId") String courseId,
                                       @Query("workHourId") String workHourId);

    //获取单个老师时间安排
    @GET(INTERFACE_VERSION+"teachers/{teacherId}/times")
    Observable<ResponseBody> getTeachersTime(@Path("teacherId") int teacherId, @Query("date") String date);



}
