package com.velvevel.xuebang.untils;

import com.velvevel.xuebang.bean.TeacherPeriodDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date helpers of the daily practice, the booking days and the cancel rule. Dates are "yyyy-MM-dd"
 * unless a pattern is given.
 */
public class PracticeUtils {

    private static final PracticeUtils INSTANCE = new PracticeUtils();

    private PracticeUtils() {
    }

    public static PracticeUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Whole hours from start to end (negative when end is earlier); 0 when either does not parse.
     */
    public long dateDiff(String start, String end, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            return (format.parse(end).getTime() - format.parse(start).getTime()) / (60 * 60 * 1000);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * One entry per day from begin to end, both included, with the weekday as format "E" gives it;
     * empty when either date does not parse.
     */
    public List<TeacherPeriodDate> getTeacherPeriodDates(String begin, String end) {
        List<TeacherPeriodDate> list = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat weekFormat = new SimpleDateFormat("E");
        try {
            Date endDate = format.parse(end);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(begin));
            while (!calendar.getTime().after(endDate)) {
                list.add(new TeacherPeriodDate(format.format(calendar.getTime()), weekFormat.format(calendar.getTime())));
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * "yyyy-MM-dd" as "yyyy年MM月dd日", or null when it does not parse.
     */
    public String changeDateFormat(String date) {
        try {
            return new SimpleDateFormat("yyyy年MM月dd日").format(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (ParseException e) {
            return null;
        }
    }

    /** First day of the current month. */
    public String getBeginTime() {
        return monthBound(0, true);
    }

    /** Last day of the current month. */
    public String getEndTime() {
        return monthBound(0, false);
    }

    /** First day of the previous month. */
    public String getMonthAgoBeginTime() {
        return monthBound(-1, true);
    }

    /** Last day of the previous month. */
    public String getMonthAgoEndTime() {
        return monthBound(-1, false);
    }

    private String monthBound(int monthOffset, boolean first) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, monthOffset);
        if (!first) {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * True when dateTime is on or before today (both "yyyy-MM-dd"), that is, not in the future;
     * false when either does not parse. The server lists practice days newest first, so the first
     * day for which this holds is the latest practice that is not in the future.
     */
    public boolean isDate2Bigger(String today, String dateTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return !format.parse(dateTime).after(format.parse(today));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Wraps a practice's HTML fragment into the full page HomePageFragment passes as "Content":
     * UTF-8 and a device-width viewport.
     */
    public String urlTransform(String content) {
        return "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head lang=\"en\">\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "       <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                "    <title></title>\n" +
                "</head>\n" +
                "<body>" + content + "</body>\n" +
                "</html>";
    }

    /**
     * A month or day number as two digits, e.g. 3 gives "03".
     */
    public String getMonth(int month) {
        return month < 10 ? "0" + month : String.valueOf(month);
    }

    /**
     * Days in the month, which is 0-based as in Calendar.MONTH and CalendarDay.getMonth().
     */
    public int getEveryMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
