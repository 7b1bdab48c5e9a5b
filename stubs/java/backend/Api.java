// Stand-in for the app's server: the endpoints of UrlAddressService, answered from the Store.
package backend;

import backend.BackendServer.Part;
import backend.BackendServer.Reply;
import backend.BackendServer.Request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Api {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter DAY_IN = DateTimeFormatter.ofPattern("yyyy-M-d");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter HH_MM = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");
    private static final Pattern TEACHER_TIMES = Pattern.compile("1\\.0\\.0/teachers/(\\d+)/times");
    private static final Pattern PACKAGES = Pattern.compile("1\\.0\\.0/students/(\\d+)/packages");
    private static final Pattern COURSES = Pattern.compile("1\\.0\\.0/students/(\\d+)/packages/(\\d+)/courses");
    private static final Pattern CANCEL_COUNT = Pattern.compile("1\\.0\\.0/students/(\\d+)/cancel-count");
    private static final Pattern ORDER = Pattern.compile("1\\.0\\.0/orders/(\\d+)");
    private static final String[] STUDENT_RATINGS = {"interaction", "speakingSpeed", "errorCorrection", "timeManagement", "positiveAttitudeFeedback"};

    private final BackendServer server;
    final Store store;
    private final Random random = new Random();

    Api(BackendServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    Reply handle(Request q) {
        switch (q.method + " " + q.path) {
            case "POST login/auth": return login(q);
            case "POST register/getCheckCode": return sendCheckCode(q);
            case "POST login/resetPassword": return resetPassword(q);
            case "POST studentinfo/editStu": return editStudent(q);
            case "GET common/getProvinces": return provinces();
            case "POST common/getCitiesByProvinceId": return cities(q);
            case "GET common/getStudentNotification": return notifications(q);
            case "GET class/getOrderedClass": return orderList(q, false, null);
            case "GET class/getCompleteYearAndMonth": return finishedMonths(q);
            case "GET class/getCompletedClass": return orderList(q, true, q.param("time"));
            case "GET class/getTrialClassList": return trialClasses();
            case "POST class/getEnter": return enter(q);
            case "POST textbook/selectBeginByBookId": return textbookPages(q, "begin");
            case "POST textbook/selectEndByBookId": return textbookPages(q, "end");
            case "POST class/replayClass": return replay(q);
            case "POST class/getEvaluationByOrder": return teacherEvaluation(q);
            case "POST studentEvaluation/getStudentEvaluation": return studentEvaluation(q);
            case "POST studentEvaluation/saveStudentEvaluation": return saveStudentEvaluation(q);
            case "GET every-day-practice/get": return practice(q);
            case "GET every-day-practice/find": return practiceDays(q);
            case "GET 1.0.0/teachers": return teachers(q);
            case "GET 1.0.0/nationalitys": return json(GSON.toJsonTree(store.nationalities));
            case "GET 1.0.0/periods": return periods();
            case "POST 1.0.0/orders": return placeOrder(q);
            default: break;
        }
        Matcher m;
        if (q.method.equals("GET") && (m = TEACHER_TIMES.matcher(q.path)).matches()) return teacherTimes(q, Long.parseLong(m.group(1)));
        if (q.method.equals("GET") && (m = PACKAGES.matcher(q.path)).matches()) return packages(q, Long.parseLong(m.group(1)));
        if (q.method.equals("GET") && (m = COURSES.matcher(q.path)).matches()) return nextCourse(q, Long.parseLong(m.group(1)), m.group(2));
        if (q.method.equals("GET") && (m = CANCEL_COUNT.matcher(q.path)).matches()) return cancelCount(q, Long.parseLong(m.group(1)));
        if (q.method.equals("DELETE") && (m = ORDER.matcher(q.path)).matches()) return cancelOrder(q, Long.parseLong(m.group(1)));
        return error(404, "Not Found", null, "No handler for " + q.method + " /" + q.path, q.path);
    }

    // ---- envelopes

    static Reply json(JsonElement body) {
        return new Reply(200, "application/json;charset=UTF-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("recode", 0);
        o.addProperty("errmsg", message);
        return o;
    }

    private static Reply fail(String message) {
        JsonObject o = ok(message);
        o.addProperty("recode", 1);
        return json(o);
    }

    /** The 1.0.0 answer {status, message}: 200 is success. */
    private static Reply status(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return json(o);
    }

    /** A Spring-style error body with the same HTTP status. */
    static Reply error(int status, String error, Throwable cause, String message, String path) {
        JsonObject o = new JsonObject();
        o.addProperty("timestamp", System.currentTimeMillis());
        o.addProperty("status", status);
        o.addProperty("error", error);
        if (cause != null) o.addProperty("exception", cause.getClass().getName());
        o.addProperty("message", message);
        o.addProperty("path", "/" + path);
        return new Reply(status, "application/json;charset=UTF-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply serverError(Request q, String message) {
        return error(500, "Internal Server Error", null, message, q.path);
    }

    private String url(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : server.baseUrl() + path;
    }

    private static LocalDate parseDay(String text) {
        return LocalDate.parse(text, DAY_IN);
    }

    // ---- account

    private JsonObject studentInfo(JsonObject account) {
        JsonObject info = account.deepCopy();
        info.remove("password");
        JsonObject city = Store.find(store.cities, "id", account.get("location").getAsString());
        if (city != null) info.add("location", city.get("name"));
        info.addProperty("headUrl", url(account.get("headUrl").getAsString()));
        return info;
    }

    private Reply login(Request q) {
        JsonObject account = Store.find(store.accounts, "username", q.param("username"));
        if (account == null || !account.get("password").getAsString().equals(q.param("password"))) return fail("用户名或密码错误");
        JsonObject o = ok("登录成功");
        o.add("studentInfo", studentInfo(account));
        return json(o);
    }

    private Reply sendCheckCode(Request q) {
        String phone = q.param("phone");
        if (Store.find(store.accounts, "phone", phone) == null) return fail("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        store.checkCodes.put(phone, code);
        System.out.println("[backend] check code for " + phone + ": " + code);
        return json(ok("验证码已发送"));
    }

    private Reply resetPassword(Request q) {
        String phone = q.param("phone");
        JsonObject account = Store.find(store.accounts, "phone", phone);
        if (account == null) return fail("该手机号未注册");
        if (!q.param("checkCode").equals(store.checkCodes.get(phone))) return fail("验证码错误");
        if (q.param("password").length() < 6) return fail("密码不能少于6位");
        account.addProperty("password", q.param("password"));
        store.checkCodes.remove(phone);
        return json(ok("密码重置成功"));
    }

    private Reply editStudent(Request q) {
        JsonObject account = store.account(q.param("userId"));
        if (account == null) return fail("学员不存在");
        String gender = q.opt("gender");
        if (gender != null && !gender.equals("1") && !gender.equals("2")) return fail("性别参数错误");
        if (gender != null) account.addProperty("gender", Integer.parseInt(gender));
        for (String key : new String[]{"birth", "location", "nickName"}) {
            if (q.opt(key) != null) account.addProperty(key, q.opt(key));
        }
        Part file = q.parts.get("file");
        if (file != null) {
            Matcher ext = Pattern.compile("\\.[A-Za-z0-9]+$").matcher(file.filename == null ? "" : file.filename);
            String name = "head-" + account.get("id").getAsString() + "-" + (store.uploads.size() + 1) + (ext.find() ? ext.group() : ".jpg");
            store.uploads.put(name, file.data);
            account.addProperty("headUrl", "media/upload/" + name);
        }
        return json(ok("修改成功"));
    }

    private Reply provinces() {
        JsonArray list = new JsonArray();
        for (JsonObject p : store.provinces) {
            JsonObject item = new JsonObject();
            item.add("id", p.get("id"));
            item.add("provinces", p.get("name"));
            list.add(item);
        }
        JsonObject o = ok("成功");
        o.add("provinces", list);
        return json(o);
    }

    private Reply cities(Request q) {
        String province = q.param("provinceId");
        if (Store.find(store.provinces, "id", province) == null) return fail("省份不存在");
        JsonArray list = new JsonArray();
        for (JsonObject c : store.cities) {
            if (!c.get("pid").getAsString().equals(province)) continue;
            JsonObject item = new JsonObject();
            item.add("id", c.get("id"));
            item.add("cities", c.get("name"));
            list.add(item);
        }
        JsonObject o = ok("成功");
        o.add("cities", list);
        return json(o);
    }

    /** status 1 (the notices screen) marks them read; statusRecode is the number still unread. */
    private Reply notifications(Request q) {
        JsonObject account = store.account(q.param("userId"));
        if (account == null) return fail("学员不存在");
        boolean markRead = q.intParam("status") == 1;
        JsonArray result = new JsonArray();
        int unread = 0;
        for (JsonObject n : store.notices) {
            if (n.get("studentId").getAsLong() != account.get("id").getAsLong()) continue;
            result.add(n.get("text"));
            if (markRead) n.addProperty("read", true);
            if (!n.get("read").getAsBoolean()) unread++;
        }
        JsonObject o = ok("成功");
        o.add("result", result);
        o.addProperty("statusRecode", unread);
        return json(o);
    }

    // ---- classes

    private JsonObject orderJson(Store.Order order) {
        JsonObject teacher = store.teacher(order.teacherId);
        Map<String, JsonObject> course = store.course(order.courseId);
        JsonObject section = course.get("section");
        JsonObject o = new JsonObject();
        o.addProperty("orderId", order.id);
        o.addProperty("teacherId", order.teacherId);
        o.add("nickName", teacher.get("nickName"));
        o.add("fullName", teacher.get("fullName"));
        o.addProperty("headImage", url(teacher.get("headerImageUrl").getAsString()));
        o.add("teachingMaterialId", course.get("textbook").get("teachingMaterialId"));
        o.add("textbookId", course.get("textbook").get("id"));
        o.addProperty("section", course.get("course").get("section").getAsInt());
        o.add("titile", section.get("title"));
        o.add("topic", section.get("title"));
        o.add("content", section.get("summary"));
        o.addProperty("classTime", order.time.format(MINUTE));
        o.addProperty("classHours", order.classHours);
        o.addProperty("classType", order.classType);
        o.addProperty("classStatus", order.finished() ? 2 : 1);
        o.addProperty("meetingId", order.meetingId);
        o.addProperty("password", order.password);
        if (order.evaluation != null) o.add("evaluation", order.evaluation);
        return o;
    }

    /** Booked classes soonest first, or the finished classes of one month newest first. */
    private Reply orderList(Request q, boolean finished, String month) {
        JsonObject account = store.account(q.param("userId"));
        if (account == null) return fail("学员不存在");
        List<Store.Order> orders = store.ordersOf(account.get("id").getAsLong(), finished);
        if (finished) Collections.reverse(orders);
        JsonArray list = new JsonArray();
        for (Store.Order order : orders) {
            if (month == null || order.time.format(MONTH).equals(month)) list.add(orderJson(order));
        }
        JsonObject o = ok("成功");
        o.add("orderList", list);
        return json(o);
    }

    private Reply finishedMonths(Request q) {
        JsonObject account = store.account(q.param("userId"));
        if (account == null) return fail("学员不存在");
        TreeSet<String> months = new TreeSet<>();
        for (Store.Order order : store.ordersOf(account.get("id").getAsLong(), true)) {
            months.add(order.time.format(MONTH));
        }
        if (months.isEmpty()) return fail("暂无已完成的课程");
        JsonObject o = ok("成功");
        o.add("monthArray", GSON.toJsonTree(months));
        return json(o);
    }

    private Reply trialClasses() {
        JsonArray list = new JsonArray();
        for (JsonObject t : store.trialClasses) {
            JsonObject item = t.deepCopy();
            item.addProperty("imgUrl", url(t.get("imgUrl").getAsString()));
            item.addProperty("url", url(t.get("url").getAsString()));
            list.add(item);
        }
        JsonObject o = ok("成功");
        o.add("classList", list);
        return json(o);
    }

    /** The order named by orderId if it belongs to the account named by userId. */
    private Store.Order ownOrder(Request q) {
        Store.Order order = store.order(q.longParam("orderId"));
        return order != null && String.valueOf(order.studentId).equals(q.param("userId")) ? order : null;
    }

    private Reply enter(Request q) {
        Store.Order order = ownOrder(q);
        if (order == null) return fail("订单不存在");
        LocalDateTime now = LocalDateTime.now();
        boolean open = !now.isBefore(order.time.minusMinutes(store.advanceTime)) && now.isBefore(order.end());
        JsonObject o = ok(open ? "可以进入课堂" : "未到进入课堂的时间");
        o.addProperty("ifEnter", open ? 1 : 0);
        o.addProperty("advanceTime", store.advanceTime);
        return json(o);
    }

    private Reply textbookPages(Request q, String part) {
        JsonObject textbook = Store.find(store.textbooks, "id", q.param("id"));
        JsonObject section = textbook == null ? null : textbook.getAsJsonObject("sections").getAsJsonObject(q.param("section"));
        if (section == null) return fail("没有找到该教材");
        JsonArray list = new JsonArray();
        for (JsonElement page : section.getAsJsonArray(part)) {
            JsonObject item = new JsonObject();
            item.add("content", page);
            list.add(item);
        }
        JsonObject o = ok("成功");
        o.add("list", list);
        return json(o);
    }

    private Reply replay(Request q) {
        Store.Order order = ownOrder(q);
        if (order == null) return fail("订单不存在");
        if (!order.finished() || order.replay.isEmpty()) return fail("暂无回放视频");
        JsonArray urls = new JsonArray();
        for (String u : order.replay) urls.add(url(u));
        JsonObject o = ok("成功");
        o.add("urlList", urls);
        return json(o);
    }

    private Reply teacherEvaluation(Request q) {
        Store.Order order = ownOrder(q);
        if (order == null) return fail("订单不存在");
        if (order.evaluation == null) return fail("老师还没有评价这节课");
        JsonObject evaluation = order.evaluation.deepCopy();
        evaluation.addProperty("finish", 1);
        JsonObject o = ok("成功");
        o.add("evaluation", evaluation);
        return json(o);
    }

    private static String star(String rating) {
        return "star" + Character.toUpperCase(rating.charAt(0)) + rating.substring(1);
    }

    private Reply studentEvaluation(Request q) {
        Store.Order order = store.order(q.longParam("orderId"));
        if (order == null) return fail("订单不存在");
        JsonObject evaluation = order.studentEvaluation;
        if (evaluation == null) {
            evaluation = new JsonObject();
            evaluation.addProperty("finish", 0);
            for (String rating : STUDENT_RATINGS) {
                evaluation.addProperty(rating, "");
                evaluation.addProperty(star(rating), 0);
            }
        }
        JsonObject o = ok("成功");
        o.add("studentEvaluation", evaluation);
        return json(o);
    }

    private Reply saveStudentEvaluation(Request q) {
        Store.Order order = store.order(q.longParam("orderId"));
        if (order == null) return fail("订单不存在");
        if (!order.finished()) return fail("课程还没有结束,不能评价");
        if (order.studentEvaluation != null && order.studentEvaluation.get("finish").getAsInt() == 1) return fail("已经评价过了,不能重复提交");
        JsonObject evaluation = new JsonObject();
        for (String rating : STUDENT_RATINGS) {
            int stars = q.intParam(star(rating));
            if (stars < 0 || stars > 5) return fail("评分只能是0到5星");
            evaluation.addProperty(rating, q.opt(rating) == null ? "" : q.opt(rating));
            evaluation.addProperty(star(rating), stars);
        }
        evaluation.addProperty("finish", q.intParam("finish"));
        order.studentEvaluation = evaluation;
        return json(ok("评价成功"));
    }

    // ---- daily practice

    private Reply practice(Request q) {
        LocalDate day = parseDay(q.param("dateTime"));
        JsonObject practice = store.practices.get(day);
        JsonObject o = ok("成功");
        o.addProperty("dateTime", day.format(DAY));
        o.addProperty("content", practice == null ? "" : practice.get("content").getAsString());
        o.addProperty("recordingUrl", practice == null ? "" : url(practice.get("recordingUrl").getAsString()));
        return json(o);
    }

    /** Days with a practice between begin and end (inclusive), newest first. */
    private Reply practiceDays(Request q) {
        LocalDate begin = parseDay(q.param("begin"));
        LocalDate end = parseDay(q.param("end"));
        List<LocalDate> days = new ArrayList<>(store.practices.keySet());
        days.sort(Comparator.reverseOrder());
        JsonArray data = new JsonArray();
        for (LocalDate day : days) {
            if (day.isBefore(begin) || day.isAfter(end)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("dateTime", day.format(DAY));
            data.add(item);
        }
        JsonObject o = ok("成功");
        o.add("data", data);
        return json(o);
    }

    // ---- booking (1.0.0)

    private static String workingHours(Store.WorkSlot slot) {
        return slot.start().format(HH_MM) + "~" + slot.start().plusMinutes(Store.CLASS_MINUTES).format(HH_MM);
    }

    private JsonObject teacherJson(JsonObject teacher, boolean reserved) {
        JsonObject o = teacher.deepCopy();
        o.remove("slots");
        o.remove("offDays");
        o.add("nationality", Store.find(store.nationalities, "id", teacher.get("nationality").getAsString()).get("chineseName"));
        o.addProperty("vedioUrl", url(teacher.get("vedioUrl").getAsString()));
        o.addProperty("headerImageUrl", url(teacher.get("headerImageUrl").getAsString()));
        o.addProperty("reserve", reserved ? 1 : 0);
        return o;
    }

    private Reply teachers(Request q) {
        JsonObject student = store.account(q.param("studentId"));
        long studentId = student == null ? -1 : student.get("id").getAsLong();
        int size = q.intParam("pageSize");
        int page = q.intParam("pageNumber");
        String nationality = q.opt("nationality");
        String gender = q.opt("gender");
        String reserve = q.opt("reserve");
        LocalDate day = q.opt("date") == null ? null : parseDay(q.opt("date"));
        Integer slotId = q.opt("workHourId") == null ? null : Integer.valueOf(q.opt("workHourId"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject teacher : store.teachers) {
            long teacherId = teacher.get("userId").getAsLong();
            if (nationality != null && !teacher.get("nationality").getAsString().equals(nationality)) continue;
            if (gender != null && !teacher.get("gender").getAsString().equals(gender)) continue;
            boolean reserved = false;
            for (Store.Order order : store.orders) reserved |= order.studentId == studentId && order.teacherId == teacherId;
            if (reserve != null && reserved != reserve.equals("1")) continue;
            Store.WorkSlot free = null;
            for (Store.WorkSlot slot : store.workSlots.values()) {
                if (slot.teacherId == teacherId && (day == null || slot.date.equals(day)) && (slotId == null || slot.slot == slotId) && store.isFree(slot)) {
                    free = slot;
                    break;
                }
            }
            if ((day != null || slotId != null) && free == null) continue;
            JsonObject o = teacherJson(teacher, reserved);
            if (day != null && slotId != null) {
                o.addProperty("workingHours", workingHours(free));
                o.addProperty("foreignTeacherWorkingHoursId", free.id);
            }
            found.add(o);
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(found.size(), page * size); i++) list.add(found.get(i));
        return json(list);
    }

    private Reply periods() {
        LocalDate today = LocalDate.now();
        JsonObject o = new JsonObject();
        o.addProperty("beginTime", today.format(DAY));
        o.addProperty("endTime", today.plusDays(store.periodDays - 1).format(DAY));
        return json(o);
    }

    private Reply teacherTimes(Request q, long teacherId) {
        if (store.teacher(teacherId) == null) return serverError(q, "教师不存在");
        LocalDate day = parseDay(q.param("date"));
        JsonArray list = new JsonArray();
        for (Store.WorkSlot slot : store.workSlots.values()) {
            if (slot.teacherId != teacherId || !slot.date.equals(day) || !store.isFree(slot)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", slot.id);
            o.addProperty("foreignTeacherId", teacherId);
            o.addProperty("workingHoursId", slot.slot);
            o.addProperty("workingHours", workingHours(slot));
            o.addProperty("workingHoursDay", day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
            list.add(o);
        }
        return json(list);
    }

    private Reply packages(Request q, long userId) {
        if (store.accountByUserId(userId) == null) return serverError(q, "学员不存在");
        JsonArray list = new JsonArray();
        for (JsonObject p : store.packages) {
            if (p.get("userId").getAsLong() != userId) continue;
            JsonObject o = new JsonObject();
            o.add("coursePackageId", p.get("coursePackageId"));
            o.add("packageName", p.get("packageName"));
            list.add(o);
        }
        return json(list);
    }

    /** The first course of the package that no order uses yet; an empty courseName when all are used. */
    private Reply nextCourse(Request q, long userId, String packageId) {
        JsonObject p = Store.find(store.packages, "coursePackageId", packageId);
        if (p == null || p.get("userId").getAsLong() != userId) return serverError(q, "课程包不存在");
        JsonObject o = new JsonObject();
        o.addProperty("teachingMaterialId", 0);
        o.addProperty("rUserPackageClassId", 0);
        o.addProperty("courseName", "");
        o.addProperty("textbookId", 0);
        o.addProperty("section", "");
        for (JsonElement c : p.getAsJsonArray("courses")) {
            long courseId = c.getAsJsonObject().get("id").getAsLong();
            if (store.courseUsed(courseId)) continue;
            Map<String, JsonObject> course = store.course(courseId);
            o.add("teachingMaterialId", course.get("textbook").get("teachingMaterialId"));
            o.addProperty("rUserPackageClassId", courseId);
            o.add("courseName", course.get("section").get("title"));
            o.add("textbookId", course.get("textbook").get("id"));
            o.add("section", course.get("course").get("section"));
            break;
        }
        return json(o);
    }

    private Reply placeOrder(Request q) {
        JsonObject b = new JsonParser().parse(new String(q.body, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject student = store.account(b.get("aboutClassUserId").getAsString());
        if (student == null) return status(400, "学员不存在");
        Store.WorkSlot slot = store.workSlots.get(b.get("foreignTeacherWorkingHoursId").getAsLong());
        if (slot == null || slot.teacherId != b.get("foreignTeacherId").getAsLong() || slot.slot != b.get("selectWorkHourId").getAsInt()
                || !slot.date.equals(parseDay(b.get("classScheduleDate").getAsString()))) {
            return status(400, "上课时间有误,请重新选择");
        }
        if (!slot.start().isAfter(LocalDateTime.now())) return status(400, "该时间已过,请选择其他时间");
        if (!store.isFree(slot)) return status(409, "该时间已被预约,请选择其他时间");
        long courseId = b.get("rUserPackageClassId").getAsLong();
        Map<String, JsonObject> course = store.course(courseId);
        if (course == null || course.get("package").get("userId").getAsLong() != student.get("userId").getAsLong()
                || course.get("textbook").get("id").getAsLong() != b.get("textbookId").getAsLong()
                || !course.get("course").get("section").getAsString().equals(b.get("section").getAsString())) {
            return status(400, "课程信息有误");
        }
        if (store.courseUsed(courseId)) return status(409, "该课程已经预约过了");
        Store.Order order = new Store.Order();
        order.id = store.nextOrderId++;
        order.studentId = student.get("id").getAsLong();
        order.teacherId = slot.teacherId;
        order.time = slot.start();
        order.classHours = b.get("classHours").getAsInt();
        order.classType = 1;
        order.courseId = courseId;
        order.meetingId = 810000000 + (int) order.id;
        order.password = String.format("%06d", random.nextInt(1000000));
        store.orders.add(order);
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("message", "预约成功");
        o.addProperty("orderId", order.id);
        return json(o);
    }

    private Reply cancelCount(Request q, long userId) {
        if (store.accountByUserId(userId) == null) return serverError(q, "学员不存在");
        JsonObject o = new JsonObject();
        o.addProperty("count", store.cancelsThisMonth(userId));
        o.addProperty("systemTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return json(o);
    }

    /** Cancels follow the app's rules: not within 2 hours of the class, at most 2 a calendar month. */
    private Reply cancelOrder(Request q, long orderId) {
        long userId = q.longParam("studentId");
        Store.Order order = store.order(orderId);
        if (order == null) return status(404, "订单不存在");
        if (store.account(String.valueOf(order.studentId)).get("userId").getAsLong() != userId) return status(403, "不能取消别人的课程");
        LocalDateTime now = LocalDateTime.now();
        if (!order.time.isAfter(now)) return status(400, "课程已经开始,不能取消");
        if (now.plusHours(2).isAfter(order.time)) return status(400, "距离上课不足2小时,不能取消");
        if (store.cancelsThisMonth(userId) >= 2) return status(400, "本月取消次数已用完");
        store.orders.remove(order);
        store.cancels.add(new long[]{userId, LocalDate.now().toEpochDay()});
        return status(200, "取消成功");
    }
}
