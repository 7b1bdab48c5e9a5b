// Stand-in for the app's server: the data it keeps, loaded from seed.json with every time relative to the load moment.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    /** A teacher's working half-hour on one day (slot 10 = 09:30, each next id 30 minutes later). */
    static final class WorkSlot {
        long id;
        long teacherId;
        LocalDate date;
        int slot;

        LocalDateTime start() {
            return date.atTime(9, 30).plusMinutes(30L * (slot - 10));
        }
    }

    static final class Order {
        long id;
        long studentId;
        long teacherId;
        LocalDateTime time;
        int classHours = CLASS_MINUTES;
        int classType;
        long courseId;
        int meetingId;
        String password;
        JsonObject evaluation;
        JsonObject studentEvaluation;
        List<String> replay = new ArrayList<>();

        LocalDateTime end() {
            return time.plusMinutes(classHours);
        }

        boolean finished() {
            return !end().isAfter(LocalDateTime.now());
        }
    }

    static final int CLASS_MINUTES = 25;

    final LocalDateTime base = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
    final int advanceTime;
    final int periodDays;
    final List<JsonObject> accounts, provinces, cities, nationalities, teachers, textbooks, packages, notices, trialClasses;
    final Map<LocalDate, JsonObject> practices = new HashMap<>();
    final Map<Long, WorkSlot> workSlots = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    /** [userId of the student, epoch day of the cancel] */
    final List<long[]> cancels = new ArrayList<>();
    final Map<String, String> checkCodes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    long nextOrderId;

    Store() {
        JsonObject seed;
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend/seed.json not readable", e);
        }
        advanceTime = seed.get("advanceTime").getAsInt();
        periodDays = seed.get("periodDays").getAsInt();
        accounts = list(seed, "accounts");
        provinces = list(seed, "provinces");
        cities = list(seed, "cities");
        nationalities = list(seed, "nationalities");
        teachers = list(seed, "teachers");
        textbooks = list(seed, "textbooks");
        packages = list(seed, "packages");
        notices = list(seed, "notices");
        trialClasses = list(seed, "trialClasses");
        for (JsonObject p : list(seed, "practices")) {
            practices.put(day(p.get("day").getAsInt()), p);
        }
        long slotId = 100001;
        for (JsonObject t : teachers) {
            JsonArray range = t.getAsJsonArray("slots");
            JsonArray offDays = t.has("offDays") ? t.getAsJsonArray("offDays") : new JsonArray();
            for (int d = 0; d <= periodDays; d++) {
                boolean off = false;
                for (JsonElement e : offDays) off |= e.getAsInt() == d;
                if (off) continue;
                for (int s = range.get(0).getAsInt(); s <= range.get(1).getAsInt(); s++) {
                    WorkSlot w = new WorkSlot();
                    w.id = slotId++;
                    w.teacherId = t.get("userId").getAsLong();
                    w.date = day(d);
                    w.slot = s;
                    workSlots.put(w.id, w);
                }
            }
        }
        for (JsonObject o : list(seed, "orders")) {
            Order order = new Order();
            order.id = o.get("orderId").getAsLong();
            order.studentId = o.get("studentId").getAsLong();
            order.teacherId = o.get("teacherId").getAsLong();
            if (o.has("minutes")) {
                order.time = base.plusMinutes(o.get("minutes").getAsInt());
            } else if (o.has("slot")) {
                order.time = findSlot(order.teacherId, day(o.get("day").getAsInt()), o.get("slot").getAsInt()).start();
            } else {
                order.time = day(o.get("day").getAsInt()).atTime(LocalTime.parse(o.get("time").getAsString()));
            }
            order.courseId = o.get("course").getAsLong();
            order.classType = o.get("classType").getAsInt();
            order.meetingId = o.get("meetingId").getAsInt();
            order.password = o.get("password").getAsString();
            order.evaluation = o.getAsJsonObject("evaluation");
            order.studentEvaluation = o.getAsJsonObject("studentEvaluation");
            if (o.has("replay")) {
                for (JsonElement u : o.getAsJsonArray("replay")) order.replay.add(u.getAsString());
            }
            orders.add(order);
            nextOrderId = Math.max(nextOrderId, order.id + 1);
        }
    }

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    LocalDate day(int offset) {
        return base.toLocalDate().plusDays(offset);
    }

    static JsonObject find(List<JsonObject> items, String key, String value) {
        for (JsonObject o : items) {
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    JsonObject account(String id) {
        return find(accounts, "id", id);
    }

    JsonObject accountByUserId(long userId) {
        return find(accounts, "userId", String.valueOf(userId));
    }

    JsonObject teacher(long userId) {
        return find(teachers, "userId", String.valueOf(userId));
    }

    Order order(long id) {
        for (Order o : orders) if (o.id == id) return o;
        return null;
    }

    WorkSlot findSlot(long teacherId, LocalDate date, int slot) {
        for (WorkSlot w : workSlots.values()) {
            if (w.teacherId == teacherId && w.date.equals(date) && w.slot == slot) return w;
        }
        throw new IllegalStateException("seed: teacher " + teacherId + " does not work at slot " + slot + " on " + date);
    }

    /** A package course with its package and textbook section: keys course, package, textbook, section. */
    Map<String, JsonObject> course(long courseId) {
        for (JsonObject p : packages) {
            for (JsonElement c : p.getAsJsonArray("courses")) {
                JsonObject course = c.getAsJsonObject();
                if (course.get("id").getAsLong() == courseId) {
                    Map<String, JsonObject> m = new HashMap<>();
                    m.put("course", course);
                    m.put("package", p);
                    m.put("textbook", find(textbooks, "id", course.get("textbookId").getAsString()));
                    m.put("section", m.get("textbook").getAsJsonObject("sections").getAsJsonObject(course.get("section").getAsString()));
                    return m;
                }
            }
        }
        return null;
    }

    boolean courseUsed(long courseId) {
        for (Order o : orders) if (o.courseId == courseId) return true;
        return false;
    }

    /** Free: not started yet, and the teacher has no class overlapping it. */
    boolean isFree(WorkSlot w) {
        LocalDateTime start = w.start();
        if (!start.isAfter(LocalDateTime.now())) return false;
        LocalDateTime end = start.plusMinutes(CLASS_MINUTES);
        for (Order o : orders) {
            if (o.teacherId == w.teacherId && o.time.isBefore(end) && o.end().isAfter(start)) return false;
        }
        return true;
    }

    List<Order> ordersOf(long studentId, boolean finished) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders) if (o.studentId == studentId && o.finished() == finished) out.add(o);
        out.sort(Comparator.comparing((Order o) -> o.time));
        return out;
    }

    int cancelsThisMonth(long userId) {
        YearMonth month = YearMonth.now();
        int n = 0;
        for (long[] c : cancels) {
            if (c[0] == userId && YearMonth.from(LocalDate.ofEpochDay(c[1])).equals(month)) n++;
        }
        return n;
    }
}
