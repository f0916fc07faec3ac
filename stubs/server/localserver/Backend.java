// Stand-in for the app's backend server: the answers of the local server, worked out from the
// data file (meetings, races, horses, news, users) and the state that clients post (marks,
// bookmarks, registered races, push settings). Purchase verification always refuses.
package localserver;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

/** Routes a request (method, path, query) to the answer the app's Retrofit interfaces expect. */
final class Backend {

    /** An answer with an HTTP error status; the body is {@link #error}. */
    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final Map<String, Object> data;
    private final List<Map<String, Object>> meetings = new ArrayList<>();
    private final Map<String, Map<String, Object>> raceById = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> meetingOfRace = new HashMap<>();

    // State that clients post, keyed by user session.
    private final Map<String, List<Map<String, Object>>> bookmarks = new HashMap<>();
    private final Map<String, Map<String, Map<String, Object>>> myRaces = new HashMap<>();
    private final Map<String, Map<String, String>> marks = new HashMap<>();
    private final Map<String, Map<String, String>> pushSettings = new HashMap<>();
    private final Map<String, List<Map<String, String>>> pushOpens = new HashMap<>();
    private final Map<String, Integer> oddsViews = new HashMap<>();
    private int userKeys;

    Backend(Object json) {
        data = map(json);
        for (Object m : list(data.get("meetings"))) {
            Map<String, Object> meeting = map(m);
            meetings.add(meeting);
            for (Object r : list(meeting.get("races"))) {
                raceById.put(str(map(r), "race_id"), map(r));
                meetingOfRace.put(str(map(r), "race_id"), meeting);
            }
        }
        map(data.get("bookmarks")).forEach((session, list) -> {
            List<Map<String, Object>> copy = new ArrayList<>();
            for (Object b : list(list)) copy.add(new LinkedHashMap<>(map(b)));
            bookmarks.put(session, copy);
        });
        map(data.get("myraces")).forEach((session, ids) -> {
            for (Object id : list(ids)) myRaces.computeIfAbsent(session, s -> new LinkedHashMap<>()).put((String) id, new LinkedHashMap<>());
        });
    }

    Set<String> sessions() {
        return map(data.get("users")).keySet();
    }

    static Map<String, Object> error(int status, String message) {
        return obj("error_message", message, "error_code", status);
    }

    synchronized Object route(String method, String path, Map<String, String> q) {
        String[] seg = path.split("/");
        String id = seg.length > 3 ? seg[3] : "";
        String key = path;
        if (path.startsWith("/v1.1/race/") && seg.length > 3) key = path.replaceFirst("^/v1\\.1/race/[^/]+", "/v1.1/race/{id}");
        if (path.startsWith("/v1.0/user/") && seg.length > 3) key = path.replaceFirst("^/v1\\.0/user/[^/]+", "/v1.0/user/{session}");
        switch (key) {
            case "/v1.0/headline": need(method, "GET"); return headline(q);
            case "/v1.0/topicks": need(method, "GET"); return data.get("topics");
            case "/v1.0/live_status": need(method, "GET"); return status("live_program");
            case "/v1.0/keirin_status": need(method, "GET"); return status("keirin_program");
            case "/v1.0/announcement":
            case "/v1.1/announcement": need(method, "GET"); return announcement(param(q, "platform"));
            case "/v1.0/user/{session}": need(method, "GET"); return user(id);
            case "/v1.0/user/{session}/feed_status": need(method, "GET"); return obj("status", feedStatus(id));
            case "/v1.0/push_setting": return pushSetting(method, q);
            case "/v1.0/push_open": return pushOpen(method, q); // send_no is optional: the app may send none
            case "/v1.0/latest_information": need(method, "GET"); return latestInformation();
            case "/v1.0/app_config": need(method, "GET"); param(q, "version"); return appConfig();
            case "/v1.0/subscription":
            case "/v1.0/consumable": throw new HttpError(400, "The purchase could not be verified.");
            case "/v1.0/proration_mode": need(method, "GET"); return obj("proration_mode", prorationMode(param(q, "old_product_id"), param(q, "new_product_id")));
            case "/v1.1/flash": need(method, "GET"); return flash();
            case "/v1.1/myrace": need(method, "GET"); return obj("race_list", registeredRaces(param(q, "user_session"), group(q.get("group_id"))));
            case "/v1.1/bookmark": need(method, "GET"); return bookmarkList(param(q, "user_session"), group(q.get("group_id")));
            case "/v1.1/cymevo": need(method, "GET"); return cymevo(q);
            case "/v1.1/pickup": need(method, "GET"); return pickup();
            case "/v1.1/race/{id}": need(method, "GET"); return raceInfo(race(id));
            case "/v1.1/race/{id}/horse": need(method, "GET"); return horses(race(id), "1".equals(q.get("premium")));
            case "/v1.1/race/{id}/report": need(method, "GET"); return perHorse(race(id), "report");
            case "/v1.1/race/{id}/data": need(method, "GET"); return perHorse(race(id), "data");
            case "/v1.1/race/{id}/pedigree": need(method, "GET"); return perHorse(race(id), "pedigree");
            case "/v1.1/race/{id}/results": need(method, "GET"); return perHorse(race(id), "results");
            case "/v1.1/race/{id}/training": need(method, "GET"); return perHorse(race(id), "training");
            case "/v1.1/race/{id}/odds": need(method, "GET"); return odds(race(id), q);
            case "/v1.1/race/{id}/mark": return mark(method, race(id), q);
            case "/v1.1/race/{id}/bookmark": return bookmark(method, race(id), q);
            case "/v1.1/race/{id}/myrace": return myRace(method, race(id), q);
            default: throw new HttpError(404, "Not found: " + path);
        }
    }

    // ---- app config ----

    // The operator's settings of the app config: the lowest app version still served and the
    // maintenance status ("1" = under maintenance). Null keeps the data file's value.
    private String requiredVersion;
    private String maintenanceStatus;

    void setAppConfig(String requiredVersion, String maintenanceStatus) {
        this.requiredVersion = requiredVersion;
        this.maintenanceStatus = maintenanceStatus;
    }

    private Object appConfig() {
        Map<String, Object> config = new LinkedHashMap<>(map(data.get("app_config")));
        Map<String, Object> android = new LinkedHashMap<>(map(config.get("android")));
        if (requiredVersion != null) android.put("require", withValue(android.get("require"), "version", requiredVersion));
        if (maintenanceStatus != null) android.put("maintenance", withValue(android.get("maintenance"), "status", maintenanceStatus));
        config.put("android", android);
        return config;
    }

    private static Map<String, Object> withValue(Object source, String key, Object value) {
        Map<String, Object> copy = new LinkedHashMap<>(map(source));
        copy.put(key, value);
        return copy;
    }

    // ---- news, status, users ----

    private Object headline(Map<String, String> q) {
        boolean premium = "1".equals(param(q, "premium"));
        List<Object> items = new ArrayList<>();
        for (Object h : list(data.get("headlines"))) {
            Map<String, Object> item = new LinkedHashMap<>(map(h));
            boolean premiumOnly = "1".equals(item.remove("premium"));
            if (premium || !premiumOnly) items.add(item);
        }
        return obj("count", items.size(), "headline", items);
    }

    /** "1" while the current time (Japan) lies within one of the program's windows. */
    private Object status(String programKey) {
        LocalDateTime now = LocalDateTime.now(ZoneId.of("Asia/Tokyo"));
        String day = now.format(DateTimeFormatter.BASIC_ISO_DATE);
        String time = now.format(DateTimeFormatter.ofPattern("HH:mm"));
        boolean on = false;
        for (Object p : list(data.get(programKey))) {
            Map<String, Object> w = map(p);
            on |= day.equals(w.get("date")) && time.compareTo(str(w, "start")) >= 0 && time.compareTo(str(w, "end")) <= 0;
        }
        return obj("status", on ? "1" : "0", "program", data.get(programKey));
    }

    private Object announcement(String platform) {
        List<Object> items = new ArrayList<>();
        for (Object a : list(data.get("announcements"))) {
            if (str(map(a), "platforms").contains(platform)) items.add(obj("title", map(a).get("title"), "url", map(a).get("url")));
        }
        return obj("count", items.size(), "announcement", items);
    }

    private Object user(String session) {
        Object user = map(data.get("users")).get(session);
        if (user == null) throw new HttpError(404, "Unknown user session.");
        return user;
    }

    /** "1" when a horse the user bookmarked runs in a race that is not over yet. */
    private String feedStatus(String session) {
        for (Map<String, Object> race : raceById.values()) {
            if ("50".equals(race.get("state"))) continue;
            for (Object e : list(race.get("entries"))) {
                if (findBookmark(session, str(map(e), "horse_id")) != null) return "1";
            }
        }
        return "0";
    }

    private Object pushSetting(String method, Map<String, String> q) {
        String session = param(q, "user_session");
        if (method.equals("GET")) {
            Map<String, String> setting = pushSettings.get(session);
            if (setting == null) throw new HttpError(404, "No push setting for this session.");
            return setting;
        }
        need(method, "POST");
        param(q, "send");
        param(q, "device_token");
        pushSettings.put(session, new LinkedHashMap<>(q));
        return ok();
    }

    /** POST records a tapped push (send_no, target_url) for the session; GET lists the session's taps. */
    private Object pushOpen(String method, Map<String, String> q) {
        String session = q.getOrDefault("user_session", "");
        if (method.equals("GET")) return new ArrayList<>(pushOpens.getOrDefault(session, List.of()));
        need(method, "POST");
        param(q, "target_url");
        pushOpens.computeIfAbsent(session, s -> new ArrayList<>()).add(new LinkedHashMap<>(q));
        return ok();
    }

    /** A saved race video (/videos/<id>.mp4) of the data file's videos: size bytes, 404 for an unknown id. */
    synchronized byte[] video(String id) {
        for (Object v : list(data.get("videos"))) {
            Map<String, Object> video = map(v);
            if (id.equals(video.get("id"))) {
                // The bytes are the id's UTF-8 bytes repeated up to the listed size, so the answer
                // has the video's length but is not a real .mp4 file.
                byte[] bytes = new byte[((Long) video.get("size")).intValue()], seed = id.getBytes(java.nio.charset.StandardCharsets.UTF_8);
                for (int i = 0; i < bytes.length; i++) bytes[i] = seed[i % seed.length];
                return bytes;
            }
        }
        throw new HttpError(404, "No such video: " + id);
    }

    private Object latestInformation() {
        return list(data.get("information")).stream().map(Backend::map)
                .max(Comparator.comparingLong(i -> Long.parseLong(str(i, "information_id")))).orElse(obj());
    }

    /** Upgrades (to a product of a higher membership level) apply at once, downgrades at renewal. */
    private String prorationMode(String oldProduct, String newProduct) {
        Object from = map(data.get("products")).get(oldProduct), to = map(data.get("products")).get(newProduct);
        if (from == null || to == null || from.equals(to)) return "UNKNOWN_SUBSCRIPTION_UPGRADE_DOWNGRADE_POLICY";
        return ((Long) to) > ((Long) from) ? "IMMEDIATE_WITH_TIME_PRORATION" : "DEFERRED";
    }

    // ---- meetings ----

    private List<String> groups() {
        Set<String> groups = new TreeSet<>();
        for (Map<String, Object> m : meetings) groups.add(str(m, "group_id"));
        return new ArrayList<>(groups);
    }

    /** The given group, or the current one: the first holding a date from today on, else the last. */
    private String group(String groupId) {
        List<String> groups = groups();
        if (groupId != null && !groupId.isEmpty()) {
            if (!groups.contains(groupId)) throw new HttpError(404, "Unknown group_id.");
            return groupId;
        }
        String today = LocalDateTime.now(ZoneId.of("Asia/Tokyo")).format(DateTimeFormatter.BASIC_ISO_DATE);
        for (Map<String, Object> m : meetings) {
            if (str(m, "cymevo_date").compareTo(today) >= 0) return str(m, "group_id");
        }
        return groups.get(groups.size() - 1);
    }

    private Object cymevo(Map<String, String> q) {
        String date = q.getOrDefault("cymevo_date", "");
        String cymevoId = q.getOrDefault("cymevo_id", "");
        String groupId = q.getOrDefault("group_id", "");
        for (Map<String, Object> m : meetings) {
            boolean named = m.get("cymevo_id").equals(cymevoId) || (cymevoId.isEmpty() && m.get("cymevo_date").equals(date));
            if (groupId.isEmpty() && named) groupId = str(m, "group_id");
        }
        String group = group(groupId);
        List<Object> days = new ArrayList<>();
        Map<String, List<Object>> byDate = new LinkedHashMap<>();
        String activeDate = null, activeCymevo = null;
        int maxRaces = 0;
        for (Map<String, Object> m : meetings) {
            if (!group.equals(m.get("group_id"))) continue;
            String day = str(m, "cymevo_date");
            if (!byDate.containsKey(day)) {
                byDate.put(day, new ArrayList<>());
                days.add(obj("cymevo_date", day, "youbi", m.get("youbi"), "youbi_cd", m.get("youbi_cd"), "cymevo", byDate.get(day)));
            }
            Map<String, Object> meeting = scalars(m);
            meeting.remove("group_id");
            List<Object> races = new ArrayList<>();
            for (Object r : list(m.get("races"))) races.add(raceInfo(map(r)));
            meeting.put("race", races);
            meeting.put("info", m.get("info"));
            byDate.get(day).add(meeting);
            maxRaces = Math.max(maxRaces, races.size());
            if (m.get("cymevo_id").equals(cymevoId) || (activeCymevo == null && day.equals(date))) {
                activeDate = day;
                activeCymevo = str(m, "cymevo_id");
            }
        }
        if (activeDate == null) {
            String today = LocalDateTime.now(ZoneId.of("Asia/Tokyo")).format(DateTimeFormatter.BASIC_ISO_DATE);
            activeDate = byDate.keySet().stream().filter(d -> d.compareTo(today) >= 0).findFirst().orElse(byDate.keySet().iterator().next());
            activeCymevo = str(map(byDate.get(activeDate).get(0)), "cymevo_id");
        }
        List<String> groups = groups();
        int at = groups.indexOf(group);
        return obj("group_id", group, "next_group_id", at + 1 < groups.size() ? groups.get(at + 1) : null,
                "previous_group_id", at > 0 ? groups.get(at - 1) : null, "max_race_count", maxRaces,
                "active_date", activeDate, "active_cymevo", activeCymevo, "cymevo_list", days);
    }

    private Object pickup() {
        String group = group(null);
        List<Object> races = new ArrayList<>();
        for (Map<String, Object> race : raceById.values()) {
            if (group.equals(meetingOfRace.get(str(race, "race_id")).get("group_id")) && "1".equals(race.get("ismainrace"))) races.add(raceInfo(race));
        }
        return races;
    }

    private Object flash() {
        String today = LocalDateTime.now(ZoneId.of("Asia/Tokyo")).format(DateTimeFormatter.BASIC_ISO_DATE);
        String day = null;
        for (Map<String, Object> m : meetings) {
            String d = str(m, "cymevo_date");
            if (d.compareTo(today) <= 0 && (day == null || d.compareTo(day) > 0)) day = d;
        }
        List<Object> jra = new ArrayList<>();
        for (Map<String, Object> race : raceById.values()) {
            Map<String, Object> m = meetingOfRace.get(str(race, "race_id"));
            if (!m.get("cymevo_date").equals(day)) continue;
            jra.add(obj("jyo", m.get("jyo"), "jyo_cd", m.get("jyo_cd"), "race_id", race.get("race_id"), "race_num", race.get("race_num"),
                    "race_name", race.get("race_name"), "flash_state", race.get("state"), "start", race.get("start"),
                    "start_datetime", race.get("start_datetime"), "ipat", "1"));
        }
        Map<String, Object> flash = map(data.get("flash"));
        return obj("jra", jra, "nar", flash.get("nar"), "abroad", flash.get("abroad"));
    }

    // ---- races ----

    private Map<String, Object> race(String raceId) {
        Map<String, Object> race = raceById.get(raceId);
        if (race == null) throw new HttpError(404, "Unknown race_id.");
        return race;
    }

    /** The Race entity: the race's own fields, its meeting's, and links to neighbouring races. */
    private Map<String, Object> raceInfo(Map<String, Object> race) {
        String raceId = str(race, "race_id");
        Map<String, Object> m = meetingOfRace.get(raceId);
        String day = str(m, "cymevo_date");
        Map<String, Object> info = scalars(race);
        for (String k : new String[]{"cymevo_date", "group_id", "youbi", "youbi_cd", "jyo", "jyo_cd", "tenko", "tenko_cd", "shiba_baba", "dirt_baba", "shiba_course"}) {
            info.put(k, m.get(k));
        }
        List<String> groups = groups();
        int at = groups.indexOf(str(m, "group_id"));
        info.put("previous_group_id", at > 0 ? groups.get(at - 1) : null);
        info.put("race_date", day);
        info.put("race_date_view", day.substring(0, 4) + "/" + day.substring(4, 6) + "/" + day.substring(6));
        List<Map<String, Object>> entries = entries(race);
        info.put("tosu", String.valueOf(entries.size()));
        List<Object> otherDate = new ArrayList<>(), otherJyo = new ArrayList<>();
        for (Map<String, Object> other : raceById.values()) {
            Map<String, Object> om = meetingOfRace.get(str(other, "race_id"));
            if (!other.get("race_num").equals(race.get("race_num")) || other == race) continue;
            if (om.get("jyo_cd").equals(m.get("jyo_cd"))) {
                otherDate.add(obj("cymevo_date", om.get("cymevo_date"), "youbi", om.get("youbi"), "youbi_cd", om.get("youbi_cd"), "race_id", other.get("race_id")));
            } else if (om.get("cymevo_date").equals(day)) {
                otherJyo.add(obj("jyo", om.get("jyo"), "jyo_cd", om.get("jyo_cd"), "race_id", other.get("race_id")));
            }
        }
        info.put("other_date", otherDate);
        info.put("other_jyo", otherJyo);
        List<Object> races = list(m.get("races"));
        int index = races.indexOf(race);
        info.put("previous_race", index > 0 ? neighbour(races.get(index - 1)) : null);
        info.put("next_race", index + 1 < races.size() ? neighbour(races.get(index + 1)) : null);
        List<Map<String, Object>> byNinki = new ArrayList<>(entries);
        byNinki.sort(Comparator.comparingInt(e -> Integer.parseInt(str(e, "ninki"))));
        List<Object> oddsData = new ArrayList<>();
        for (Map<String, Object> e : byNinki.subList(0, Math.min(3, byNinki.size()))) {
            oddsData.add(obj("ninki", e.get("ninki"), "horse_name", horse(e).get("horse_name"), "odds", e.get("odds")));
        }
        info.put("odds_data", oddsData);
        if (finished(race)) {
            List<Map<String, Object>> byPlace = new ArrayList<>(entries);
            byPlace.sort(Comparator.comparingInt(e -> Integer.parseInt(str(e, "dochaku"))));
            List<Object> result = new ArrayList<>();
            for (int i = 0; i < Math.min(3, byPlace.size()); i++) {
                Map<String, Object> e = byPlace.get(i);
                result.add(obj("jyuni", e.get("dochaku"), "horse_name", horse(e).get("horse_name"), "bamei", horse(e).get("horse_name"),
                        "odds", e.get("odds"), "ninki", e.get("ninki"), "chakusa", e.get("chakusa")));
                info.put("jyuni" + (i + 1), e.get("umaban"));
            }
            info.put("result", result);
        }
        return info;
    }

    private static Object neighbour(Object race) {
        return obj("race_num", map(race).get("race_num"), "race_id", map(race).get("race_id"));
    }

    /** The race card. Forecast odds and running style are for premium members. */
    private Object horses(Map<String, Object> race, boolean premium) {
        List<Object> card = new ArrayList<>();
        for (Map<String, Object> e : entries(race)) {
            Map<String, Object> h = horse(e);
            Map<String, Object> sire = stallion(h.get("sire")), bms = stallion(h.get("bms"));
            Map<String, Object> trainer = map(map(data.get("trainers")).get(h.get("trainer")));
            Map<String, Object> row = obj("seq", e.get("umaban"), "umaban", e.get("umaban"), "wakuban", e.get("wakuban"),
                    "horse_id", e.get("horse_id"), "horse_name", h.get("horse_name"), "sex", h.get("sex"), "age", h.get("age"),
                    "keiro", h.get("keiro"), "tozai", trainer.get("syozoku"), "sire_id", h.get("sire"), "sire_name", sire.get("name"),
                    "mare_id", h.get("mare_id"), "mare_name", h.get("mare_name"), "bms_id", h.get("bms"), "bms_name", bms.get("name"),
                    "jockey_cd", e.get("jockey"), "jockey_name", map(data.get("jockeys")).get(e.get("jockey")), "futan", e.get("futan"),
                    "trainer_cd", h.get("trainer"), "trainer_name", trainer.get("name"), "trainer_syozoku", trainer.get("syozoku"),
                    "owner_name", h.get("owner_name"), "breeder_name", h.get("breeder_name"), "weight", e.get("weight"),
                    "weight_fugo", e.get("weight_fugo"), "weight_sa", e.get("weight_sa"), "update_datetime", race.get("update_datetime"), "is_soutei", "0");
            if (finished(race)) {
                for (String k : new String[]{"dochaku", "time", "chakusa", "corner", "odds", "ninki"}) row.put(k, e.get(k));
            } else if (premium) {
                row.put("yoso_odds", e.get("odds"));
                row.put("yoso_ninki", e.get("ninki"));
            }
            if (premium) row.put("kyaku", h.get("kyaku"));
            card.add(row);
        }
        return card;
    }

    /** One item per runner of the race: its stable report, data, pedigree, past results or training. */
    private Object perHorse(Map<String, Object> race, String kind) {
        String day = str(meetingOfRace.get(str(race, "race_id")), "cymevo_date");
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> e : entries(race)) {
            Map<String, Object> h = horse(e);
            List<Map<String, Object>> runs = runs(str(e, "horse_id"), day);
            Map<String, Object> last = runs.isEmpty() ? null : runs.get(0);
            Map<String, Object> item = obj("seq", e.get("umaban"), "umaban", e.get("umaban"), "horse_id", e.get("horse_id"));
            switch (kind) {
                case "report":
                    item.put("comment", h.get("comment"));
                    item.put("diagnosis", h.get("diagnosis"));
                    item.put("previous", last == null ? null : obj("cymevo_date", last.get("cymevo_date"), "race_name", last.get("race_name"), "result", last.get("chaku")));
                    break;
                case "data":
                    item.put("is_first", runs.isEmpty() ? "1" : "0");
                    item.putAll(map(h.get("data")));
                    break;
                case "pedigree":
                    item.put("pedigree", pedigree(h));
                    item.put("analysis", h.getOrDefault("analysis", obj()));
                    item.put("brother", h.getOrDefault("brother", new ArrayList<>()));
                    item.put("uncle", new ArrayList<>());
                    break;
                case "results":
                    int[] places = new int[4];
                    for (Map<String, Object> run : runs) places[Math.min(Integer.parseInt(str(run, "chaku")), 4) - 1]++;
                    item.put("wakuban", e.get("wakuban"));
                    item.put("horse_name", h.get("horse_name"));
                    item.put("senseki", places[0] + "-" + places[1] + "-" + places[2] + "-" + places[3]);
                    item.put("win", places[0]);
                    item.put("race_count", runs.size());
                    item.put("race_results", runs);
                    break;
                default: // training
                    item.put("has_oikiri_movie", obj("current", 0, "previous", 0));
                    item.put("current", h.getOrDefault("training", new ArrayList<>()));
                    item.put("previous", new ArrayList<>());
                    item.put("previous_race", last == null ? null : obj("race_id", last.get("race_id"), "cymevo_date", last.get("cymevo_date"),
                            "jyo", last.get("jyo"), "jyo_cd", last.get("jyo_cd"), "race_num", last.get("race_num"), "race_name", last.get("race_name"),
                            "grade_cd", last.get("grade_cd"), "result", last.get("chaku"), "jyuni", last.get("chaku")));
            }
            items.add(item);
        }
        return items;
    }

    /** The horse's runs before [day], newest first: finished races of the data file and its older results. */
    private List<Map<String, Object>> runs(String horseId, String day) {
        List<Map<String, Object>> runs = new ArrayList<>();
        for (Map<String, Object> race : raceById.values()) {
            Map<String, Object> m = meetingOfRace.get(str(race, "race_id"));
            if (!finished(race) || str(m, "cymevo_date").compareTo(day) >= 0) continue;
            Map<String, Object> winner = null, run = null;
            for (Map<String, Object> e : entries(race)) {
                if ("1".equals(e.get("dochaku"))) winner = e;
                if (horseId.equals(e.get("horse_id"))) run = e;
            }
            if (run == null) continue;
            runs.add(obj("race_id", race.get("race_id"), "cymevo_date", m.get("cymevo_date"), "jyo", m.get("jyo"), "jyo_cd", m.get("jyo_cd"),
                    "baba", "Turf".equals(race.get("course")) ? m.get("shiba_baba") : m.get("dirt_baba"), "race_num", race.get("race_num"),
                    "race_name", race.get("race_name"), "course", race.get("course"), "kyori", race.get("kyori"), "grade_cd", race.get("grade_cd"),
                    "tosu", String.valueOf(entries(race).size()), "umaban", run.get("umaban"), "jockey_cd", run.get("jockey"),
                    "jockey_name", map(data.get("jockeys")).get(run.get("jockey")), "futan", run.get("futan"), "ninki", run.get("ninki"),
                    "odds", run.get("odds"), "weight", run.get("weight"), "chaku", run.get("dochaku"), "time", run.get("time"), "start3f", "", "last3f", "",
                    "win_horse_name", winner == null ? null : horse(winner).get("horse_name"), "win_horse_id", winner == null ? null : winner.get("horse_id")));
        }
        for (Object past : list(map(data.get("horses")).containsKey(horseId) ? map(map(data.get("horses")).get(horseId)).get("past") : null)) {
            if (str(map(past), "cymevo_date").compareTo(day) < 0) runs.add(map(past));
        }
        runs.sort(Comparator.comparing((Map<String, Object> r) -> str(r, "cymevo_date")).reversed());
        return runs;
    }

    /** Three generations: sire and bms from the stallion table, the dam's dam from the horse; unknown ancestors stay blank. */
    private Map<String, Object> pedigree(Map<String, Object> h) {
        Map<String, Object> sire = stallion(h.get("sire")), bms = stallion(h.get("bms"));
        Map<String, Object> tree = new LinkedHashMap<>();
        for (String k : new String[]{"F", "FF", "FFF", "FFM", "FM", "FMF", "FMM", "M", "MF", "MFF", "MFM", "MM", "MMF", "MMM"}) {
            tree.put(k, obj("horse_id", null, "horse_name", null));
        }
        tree.put("F", obj("horse_id", h.get("sire"), "horse_name", sire.get("name")));
        tree.put("FF", obj("horse_id", null, "horse_name", sire.get("sire")));
        tree.put("FM", obj("horse_id", null, "horse_name", sire.get("dam")));
        tree.put("M", obj("horse_id", h.get("mare_id"), "horse_name", h.get("mare_name")));
        tree.put("MF", obj("horse_id", h.get("bms"), "horse_name", bms.get("name")));
        tree.put("MFF", obj("horse_id", null, "horse_name", bms.get("sire")));
        tree.put("MFM", obj("horse_id", null, "horse_name", bms.get("dam")));
        tree.put("MM", obj("horse_id", null, "horse_name", h.get("dam_dam")));
        return tree;
    }

    /** Win odds (baken_type 1) of every runner: final odds once the race is over, else the forecast. */
    private Object odds(Map<String, Object> race, Map<String, String> q) {
        String raceId = str(race, "race_id");
        String bakenType = q.getOrDefault("baken_type", "1");
        String userKey = q.get("user_key");
        if (userKey == null || userKey.isEmpty() || userKey.equals("null")) userKey = "local-" + (++userKeys);
        oddsViews.merge(raceId, 1, Integer::sum);
        List<Object> ary = new ArrayList<>();
        if (bakenType.equals("1")) {
            for (Map<String, Object> e : entries(race)) {
                ary.add(obj("kumi", List.of(e.get("umaban")), "odds", e.get("odds"), "oddsmax", e.get("odds"), "ninki", e.get("ninki"), "horse_id", e.get("horse_id")));
            }
        }
        return obj("odds_db_type", finished(race) ? "2" : "1", "odds_type", finished(race) ? "result" : "yoso",
                "odds_list", List.of(obj("baken_type", bakenType, "ary_odds", ary)), "user_key", userKey,
                "cookie_name", "nk_odds_user_key", "view_count", String.valueOf(oddsViews.get(raceId)),
                "official_datetime", race.get("update_datetime"));
    }

    // ---- posted state: marks, bookmarks, registered races ----

    private Object mark(String method, Map<String, Object> race, Map<String, String> q) {
        String raceId = str(race, "race_id");
        if (method.equals("GET")) {
            String session = q.get("user_session");
            List<Object> list = new ArrayList<>();
            marks.getOrDefault(session + "/" + raceId, Map.of()).forEach((seq, mark) -> list.add(obj("seq", seq, "mark", mark)));
            return list;
        }
        need(method, "POST");
        String session = param(q, "user_session"), seq = param(q, "seq"), umaban = q.getOrDefault("umaban", seq);
        if (entries(race).stream().noneMatch(e -> umaban.equals(e.get("umaban")))) throw new HttpError(400, "No such horse in this race.");
        Map<String, String> raceMarks = marks.computeIfAbsent(session + "/" + raceId, k -> new LinkedHashMap<>());
        String mark = q.getOrDefault("mark", "");
        if (mark.isEmpty()) raceMarks.remove(seq); else raceMarks.put(seq, mark);
        return ok();
    }

    private Object bookmark(String method, Map<String, Object> race, Map<String, String> q) {
        String session = q.get("user_session");
        if (method.equals("GET")) {
            List<Object> list = new ArrayList<>(), ids = new ArrayList<>();
            for (Map<String, Object> e : entries(race)) {
                Map<String, Object> b = findBookmark(session, str(e, "horse_id"));
                if (b != null) {
                    list.add(b);
                    ids.add(b.get("horse_id"));
                }
            }
            return obj("bookmark", list, "horse_list", ids);
        }
        param(q, "user_session");
        String horseId = param(q, "horse_id");
        Map<String, Object> entry = entries(race).stream().filter(e -> horseId.equals(e.get("horse_id"))).findFirst()
                .orElseThrow(() -> new HttpError(400, "No such horse in this race."));
        List<Map<String, Object>> list = bookmarks.computeIfAbsent(session, s -> new ArrayList<>());
        list.removeIf(b -> horseId.equals(b.get("horse_id")));
        if (method.equals("DELETE")) return ok();
        need(method, "POST");
        list.add(obj("horse_id", horseId, "horse_name", horse(entry).get("horse_name"), "memo", q.getOrDefault("memo", "")));
        return ok();
    }

    private Object myRace(String method, Map<String, Object> race, Map<String, String> q) {
        String session = q.get("user_session"), raceId = str(race, "race_id");
        if (method.equals("GET")) {
            Map<String, Object> label = myRaces.getOrDefault(session, Map.of()).get(raceId);
            return obj("registered", label != null ? "1" : "0", "result", "1", "data", label);
        }
        Map<String, Map<String, Object>> mine = myRaces.computeIfAbsent(param(q, "user_session"), s -> new LinkedHashMap<>());
        if (method.equals("DELETE")) {
            mine.remove(raceId);
            return ok();
        }
        need(method, "POST");
        mine.put(raceId, obj("label_name", q.get("label_name"), "label_color", q.get("label_color"), "memo", q.get("memo")));
        return ok();
    }

    private List<String> registeredRaces(String session, String group) {
        List<String> ids = new ArrayList<>();
        for (String raceId : myRaces.getOrDefault(session, Map.of()).keySet()) {
            if (raceById.containsKey(raceId) && group.equals(meetingOfRace.get(raceId).get("group_id"))) ids.add(raceId);
        }
        return ids;
    }

    private Object bookmarkList(String session, String group) {
        List<Object> raceIds = new ArrayList<>(), lists = new ArrayList<>();
        for (Map<String, Object> race : raceById.values()) {
            if (!group.equals(meetingOfRace.get(str(race, "race_id")).get("group_id"))) continue;
            List<Object> horses = new ArrayList<>();
            for (Map<String, Object> e : entries(race)) {
                Map<String, Object> b = findBookmark(session, str(e, "horse_id"));
                if (b != null) horses.add(b);
            }
            if (horses.isEmpty()) continue;
            raceIds.add(race.get("race_id"));
            lists.add(obj("race_id", race.get("race_id"), "horse", horses));
        }
        return obj("race_list", raceIds, "bookmark", lists);
    }

    private Map<String, Object> findBookmark(String session, String horseId) {
        for (Map<String, Object> b : bookmarks.getOrDefault(session, List.of())) {
            if (Objects.equals(horseId, b.get("horse_id"))) return b;
        }
        return null;
    }

    // ---- helpers ----

    private List<Map<String, Object>> entries(Map<String, Object> race) {
        List<Map<String, Object>> entries = new ArrayList<>();
        for (Object e : list(race.get("entries"))) entries.add(map(e));
        return entries;
    }

    private Map<String, Object> horse(Map<String, Object> entry) {
        return map(map(data.get("horses")).get(entry.get("horse_id")));
    }

    private Map<String, Object> stallion(Object id) {
        return map(map(data.get("stallions")).get(id));
    }

    private static boolean finished(Map<String, Object> race) {
        return "50".equals(race.get("state"));
    }

    private static void need(String method, String wanted) {
        if (!method.equals(wanted)) throw new HttpError(405, method + " is not allowed here.");
    }

    /** A query value that must be there and not blank. */
    private static String param(Map<String, String> q, String name) {
        String value = q.get(name);
        if (value == null || value.isBlank()) throw new HttpError(400, "Missing " + name + ".");
        return value;
    }

    private static Map<String, Object> ok() {
        return obj("result", "1");
    }

    /** The object's plain (non-object, non-list) fields. */
    private static Map<String, Object> scalars(Map<String, Object> source) {
        Map<String, Object> copy = new LinkedHashMap<>();
        source.forEach((k, v) -> {
            if (!(v instanceof Map) && !(v instanceof List)) copy.put(k, v);
        });
        return copy;
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object value) {
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    private static String str(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? "" : value.toString();
    }
}
