/*
 * Keeps the teacher-list filter and page number, and issues the network requests for teachers,
 * nationalities and class dates. All three requests go through the service that the constructor
 * obtains from RetrofitManager. Each one runs on the io scheduler and delivers a raw ResponseBody
 * to the caller's Subscriber on the Android main thread, so parsing is left to the subscriber. The
 * teacher request reads the current filter and page: setTeacherFilter and resetTeacherFilter
 * restart at page 1, teacherListPageAdd moves forward, and isFirstTeacherList reports whether the
 * page is still the first. The nested beans carry nationality, teacher, date-range and time-slot
 * data, and TeacherListBean can travel through a Parcel.
 */
package com.velvevel.xuebang.page.main.self_reserved;

import android.os.Parcel;
import android.os.Parcelable;

import com.velvevel.xuebang.GloableParams;
import com.velvevel.xuebang.netlib.helper.RetrofitManager;
import com.velvevel.xuebang.netlib.urlconstant.UrlAddressService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelfReservedModel implements SelfReservedContract.Model{

    /**
     * Number of teachers asked for per page in every teacher-list request.
     */
    public static final int TEACHER_LIST_PAGESIZE = 20;

    private RetrofitManager retrofitManager;
    private UrlAddressService urlAddressService;

    /**
     * One-based page number sent with the next teacher-list request.
     */
    private int teacherListPage;
    // -1 (or an empty date) means the filter is not applied
    private int nationality;
    private int gender;
    private int reserve;
    private String date;
    private int workHourId;

    /**
     * Starting from resetTeacherFilter means a new model asks for page 1 with no criteria applied.
     */
    public SelfReservedModel() {
        retrofitManager = RetrofitManager.getRetrofitManager();
        urlAddressService = retrofitManager.getService();

        resetTeacherFilter();
    }

    /**
     * Non-static inner class, so an instance can only be created through an enclosing
     * SelfReservedModel.
     */
    public class NationalityBean {

        private int id;
        private String chineseName;
        private String nationalityName;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setNationalityName(String nationalityName) {
            this.nationalityName = nationalityName;
        }

        public String getNationalityName() {
            return nationalityName;
        }

        public void setChineseName(String chineseName) {
            this.chineseName = chineseName;
        }

        public String getChineseName() {
            return chineseName;
        }
    }

    //per teacher bean info
    public static class TeacherListBean implements Parcelable {

        /**
         * One teacher entry; every field below is also written to and read back from a Parcel.
         */
        private long userId;
        private String fullName;
        private String nickName;
        private int location;
        private String teacherType;
        private String teachingExperience;
        private int gender;
        private String nationality;
        private long birthDay;
        private String skilledGroup;
        private String chineseLevel;
        private String selfIntroduction;
        private String vedioUrl;
        private String headerImageUrl;
        private String teachingExperienceClass;
        private String status;
        private int teacherLevel;
        private int reserve;
        private String workingHours;
        private long foreignTeacherWorkingHoursId;

        public String getWorkingHours() {
            return workingHours;
        }

        public void setWorkingHours(String workingHours) {
            this.workingHours = workingHours;
        }

        public long getForeignTeacherWorkingHoursId() {
            return foreignTeacherWorkingHoursId;
        }

        public void setForeignTeacherWorkingHoursId(long foreignTeacherWorkingHoursId) {
            this.foreignTeacherWorkingHoursId = foreignTeacherWorkingHoursId;
        }

        public int getReserve() {
            return reserve;
        }

        public void setReserve(int reserve) {
            this.reserve = reserve;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public long getUserId() {
            return userId;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getFullName() {
            return fullName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setLocation(int location) {
            this.location = location;
        }

        public int getLocation() {
            return location;
        }

        public void setTeacherType(String teacherType) {
            this.teacherType = teacherType;
        }

        public String getTeacherType() {
            return teacherType;
        }

        public void setTeachingExperience(String teachingExperience) {
            this.teachingExperience = teachingExperience;
        }

        public String getTeachingExperience() {
            return teachingExperience;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getGender() {
            return gender;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public String getNationality() {
            return nationality;
        }

        public void setBirthDay(long birthDay) {
            this.birthDay = birthDay;
        }

        public long getBirthDay() {
            return birthDay;
        }

        public void setSkilledGroup(String skilledGroup) {
            this.skilledGroup = skilledGroup;
        }

        public String getSkilledGroup() {
            return skilledGroup;
        }

        public void setChineseLevel(String chineseLevel) {
            this.chineseLevel = chineseLevel;
        }

        public String getChineseLevel() {
            return chineseLevel;
        }

        public void setSelfIntroduction(String selfIntroduction) {
            this.selfIntroduction = selfIntroduction;
        }

        public String getSelfIntroduction() {
            return selfIntroduction;
        }

        public void setVedioUrl(String vedioUrl) {
            this.vedioUrl = vedioUrl;
        }

        public String getVedioUrl() {
            return vedioUrl;
        }

        public void setHeaderImageUrl(String headerImageUrl) {
            this.headerImageUrl = headerImageUrl;
        }

        public String getHeaderImageUrl() {
            return headerImageUrl;
        }

        public void setTeachingExperienceClass(String teachingExperienceClass) {
            this.teachingExperienceClass = teachingExperienceClass;
        }

        public String getTeachingExperienceClass() {
            return teachingExperienceClass;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setTeacherLevel(int teacherLevel) {
            this.teacherLevel = teacherLevel;
        }

        public int getTeacherLevel() {
            return teacherLevel;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. A field added to one method
         * must be added to the other in the same position, or every later field is read from the
         * wrong bytes.
         */
        protected TeacherListBean(Parcel in) {
            userId = in.readLong();
            fullName = in.readString();
            nickName = in.readString();
            location = in.readInt();
            teacherType = in.readString();
            teachingExperience = in.readString();
            gender = in.readInt();
            nationality = in.readString();
            birthDay = in.readLong();
            skilledGroup = in.readString();
            chineseLevel = in.readString();
            selfIntroduction = in.readString();
            vedioUrl = in.readString();
            headerImageUrl = in.readString();
            teachingExperienceClass = in.readString();
            status = in.readString();
            teacherLevel = in.readInt();
            reserve = in.readInt();
            workingHours = in.readString();
            foreignTeacherWorkingHoursId = in.readLong();
        }

        /**
         * Android's Parcelable mechanism looks up this static CREATOR to rebuild instances and
         * arrays of them.
         */
        public static final Creator<TeacherListBean> CREATOR = new Creator<TeacherListBean>() {
            @Override
            public TeacherListBean createFromParcel(Parcel in) {
                return new TeacherListBean(in);
            }

            @Override
            public TeacherListBean[] newArray(int size) {
                return new TeacherListBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(userId);
            dest.writeString(fullName);
            dest.writeString(nickName);
            dest.writeInt(location);
            dest.writeString(teacherType);
            dest.writeString(teachingExperience);
            dest.writeInt(gender);
            dest.writeString(nationality);
            dest.writeLong(birthDay);
            dest.writeString(skilledGroup);
            dest.writeString(chineseLevel);
            dest.writeString(selfIntroduction);
            dest.writeString(vedioUrl);
            dest.writeString(headerImageUrl);
            dest.writeString(teachingExperienceClass);
            dest.writeString(status);
            dest.writeInt(teacherLevel);
            dest.writeInt(reserve);
            dest.writeString(workingHours);
            dest.writeLong(foreignTeacherWorkingHoursId);
        }

    }

    /**
     * Non-static inner class holding a begin and end time as strings, with no parsing done here.
     */
    public class ClassDateListBean {

        private String beginTime;
        private String endTime;

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }

    /**
     * Time slot with a display string, an id and a separate hour and minute. The setters change
     * each value on its own, so nothing here keeps time consistent with hour and minute.
     */
    public static class ClassTimeBean {
        private String time;
        private long id;

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        private int hour;
        private int minute;

        public ClassTimeBean(String time, long id, int hour, int minute) {
            this.time = time;
            this.id = id;
            this.hour = hour;
            this.minute = minute;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }

    @Override
    public boolean isFirstTeacherList() {
        // True after construction, resetTeacherFilter or setTeacherFilter, until the first call to
        // teacherListPageAdd.
        return teacherListPage == 1;
    }

    @Override
    public void teacherListPageAdd() {
        // Has no upper bound; how a page past the last one is handled depends on the server's
        // response.
        ++teacherListPage;
    }

    @Override
    public void resetTeacherFilter() {

        // Restarting at page 1 means the next request fetches the first page of the unfiltered
        // list.
        teacherListPage = 1;

        nationality = -1;
        gender = -1;
        reserve = -1;
        date = "";
        workHourId = -1;
    }

    @Override
    public void setTeacherFilter(int nationality, int gender, int reserve, String date, int workHourId) {

        // Paging restarts because page numbers from the previous filter do not apply to the new
        // result set.
        teacherListPage = 1;

        this.nationality = nationality;
        this.gender = gender;
        this.reserve = reserve;
        this.date = date;
        this.workHourId = workHourId;
    }

    @Override
    public void getTeacherList(Subscriber<ResponseBody> subscriber) {

        // Only criteria that are set go into the query map. For example, nationality 3 with every
        // other value unset gives {nationality="3"}, while resetTeacherFilter gives an empty map.
        Map<String, String> filter = new HashMap<>();

        if (nationality != -1)
            filter.put("nationality", "" + nationality);

        if (gender != -1)
            filter.put("gender", "" + gender);

        if (reserve != -1)
            filter.put("reserve", "" + reserve);

        if (!"".equals(date))
            filter.put("date", date);

        if (workHourId != -1)
            filter.put("workHourId", "" + workHourId);

        // Sends the user id from GloableParams, the page size and the current page with the filter
        // map. subscribeOn keeps the request off the main thread, and observeOn delivers results
        // and errors to the subscriber on the main thread. Each call starts a new request and
        // keeps no handle to it.
        urlAddressService
                .getTeacherList(GloableParams.UID, TEACHER_LIST_PAGESIZE, teacherListPage, filter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getNationalityList(Subscriber<ResponseBody> subscriber) {
        // Uses neither the filter nor the page state, and has the same threading as the teacher
        // request.
        urlAddressService
                .getNationalityList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getDateList(Subscriber<ResponseBody> subscriber) {
        // Fetches the class date list with no parameters, on the same io-then-main-thread path.
        urlAddressService
                .getClassDateList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
