package carhome.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Stream;

/**
 * The backend's in-memory data: named collections of JSON records, seeded from the data files
 * (each {@code <name>.json} holds a JSON array and seeds the collection {@code <name>}; a file
 * {@code <name>.<owner>.json} adds one job's seed records to the same collection).
 */
public class Store {

    private final Map<String, List<JSONObject>> collections = new HashMap<>();
    private long nextId = 1000;
    private long seedId = 900000;

    public Store(Path dataDir) {
        try (Stream<Path> files = Files.list(dataDir)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                String name = f.getFileName().toString();
                if (!name.endsWith(".json")) {
                    continue;
                }
                JSONArray seed = JSON.parseArray(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
                List<JSONObject> col = col(name.substring(0, name.indexOf('.')));
                for (int i = 0; i < seed.size(); i++) {
                    JSONObject record = seed.getJSONObject(i);
                    if (record.getString("recordId") == null) {
                        // Seed records get ids too, so update() finds each one by its own id.
                        record.put("recordId", String.valueOf(seedId++));
                    }
                    col.add(record);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed data in " + dataDir, e);
        }
    }

    private List<JSONObject> col(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A copy of the collection's records (the records themselves are live). */
    public synchronized List<JSONObject> list(String name) {
        return new ArrayList<>(col(name));
    }

    /** Sorts rows by the field, newest first; rows of the same time in reverse order of saving. */
    public static void newestFirst(List<JSONObject> rows, String field) {
        java.util.Collections.reverse(rows);
        rows.sort(java.util.Comparator.comparing((JSONObject r) -> String.valueOf(r.getString(field))).reversed());
    }

    /** Adds a record, giving it a {@code recordId} and {@code createTime} when it has none. */
    public synchronized JSONObject add(String name, JSONObject record) {
        if (record.getString("recordId") == null) {
            record.put("recordId", String.valueOf(nextId++));
        }
        if (record.getString("createTime") == null) {
            record.put("createTime", now());
        }
        col(name).add(record);
        return record;
    }

    /** Records whose field equals value (compared as text). */
    public synchronized List<JSONObject> findAll(String name, String field, Object value) {
        return where(name, r -> Objects.equals(r.getString(field), value == null ? null : String.valueOf(value)));
    }

    /** The first record whose field equals value, or null. */
    public synchronized JSONObject find(String name, String field, Object value) {
        List<JSONObject> all = findAll(name, field, value);
        return all.isEmpty() ? null : all.get(0);
    }

    public synchronized List<JSONObject> where(String name, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : col(name)) {
            if (test.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    /** Copies changes into the record with this recordId and stamps {@code updateTime}; null if none. */
    public synchronized JSONObject update(String name, String recordId, JSONObject changes) {
        JSONObject r = find(name, "recordId", recordId);
        if (r != null) {
            r.putAll(changes);
            r.put("updateTime", now());
        }
        return r;
    }

    public synchronized boolean remove(String name, Predicate<JSONObject> test) {
        return col(name).removeIf(test);
    }

    /**
     * One page of records by the request's {@code pagination} (or {@code param}) page (from 1) and rows;
     * later pages leave out records created after the first page's {@code firstQueryTime}.
     * The result carries the page under both {@code list} and {@code recordList}, the count under
     * both {@code total} and {@code totalCount}, and {@code firstQueryTime}.
     */
    public static JSONObject page(List<JSONObject> all, JSONObject req) {
        JSONObject p = req.getJSONObject("pagination");
        if (p == null) {
            p = Api.param(req);
        }
        int page = Math.max(1, p.getIntValue("page"));
        int rows = p.getIntValue("rows") > 0 ? p.getIntValue("rows") : 15;
        String first = p.getString("firstQueryTime");
        if (first == null || first.isEmpty() || page == 1) {
            first = now();
        }
        List<JSONObject> in = new ArrayList<>();
        for (JSONObject r : all) {
            String t = r.getString("createTime");
            if (t == null || t.compareTo(first) <= 0) {
                in.add(r);
            }
        }
        int from = Math.min((page - 1) * rows, in.size());
        JSONArray list = new JSONArray(new ArrayList<Object>(in.subList(from, Math.min(from + rows, in.size()))));
        JSONObject out = new JSONObject();
        out.put("list", list);
        out.put("recordList", list);
        out.put("total", in.size());
        out.put("totalCount", in.size());
        out.put("firstQueryTime", first);
        return out;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
