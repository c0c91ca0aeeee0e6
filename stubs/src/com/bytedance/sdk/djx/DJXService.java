/*
 * Stand-in for the drama SDK's content service (com.bytedance.sdk.djx, a closed content service that
 * cannot be had here). The catalogue is the class path resource com/bytedance/sdk/djx/catalogue.json
 * (categories, and dramas with their episode count and free episodes); watch history (newest
 * first, with the last episode watched), favourites (newest first) and unlocked episodes are kept
 * in the SharedPreferences "djx_stand_in". Until DJXSdk.start() succeeds every answer is an error.
 */
package com.bytedance.sdk.djx;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

final class DJXService implements IDJXService {
    private final List<String> categories = new ArrayList<>();
    private final List<Entry> entries = new ArrayList<>();
    private SharedPreferences prefs;
    volatile boolean started;

    static final class Entry {
        long id;
        long groupId;
        String title;
        String category;
        String coverImage;
        int total;
        int free;
    }

    void init(Context context) {
        if (entries.isEmpty()) load();
        prefs = context.getSharedPreferences("djx_stand_in", Context.MODE_PRIVATE);
        started = false;
    }

    boolean initialized() {
        return prefs != null;
    }

    private void load() {
        // The catalogue is read once from the class path, and nothing is ever fetched over the
        // network, whereas the real drama service gets its content from the vendor's servers.
        try (InputStream in = DJXService.class.getResourceAsStream("catalogue.json")) {
            if (in == null) throw new IOException("catalogue.json is not on the class path");
            JSONObject root = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            JSONArray names = root.getJSONArray("categories");
            for (int i = 0; i < names.length(); i++) categories.add(names.getString(i));
            JSONArray dramas = root.getJSONArray("dramas");
            for (int i = 0; i < dramas.length(); i++) {
                JSONObject o = dramas.getJSONObject(i);
                Entry e = new Entry();
                e.id = o.getLong("id");
                e.groupId = o.getLong("groupId");
                e.title = o.getString("title");
                e.category = o.getString("category");
                e.coverImage = o.getString("coverImage");
                e.total = o.getInt("total");
                e.free = o.getInt("free");
                entries.add(e);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("drama catalogue unreadable", e);
        }
    }

    @Override
    public void requestDramaCategoryList(IDJXCallback<List<String>> callback) {
        answer(callback, () -> new ArrayList<>(categories));
    }

    // A category that the catalogue lacks (the app's own "推荐" tab) lists the whole catalogue.
    @Override
    public void requestDramaByCategory(String category, int page, int count, int orderBy, IDJXCallback<List<DJXDrama>> callback) {
        // orderBy is ignored in this stub, so the matches always come back in catalogue order
        // whatever the caller passes.
        answer(callback, () -> {
            List<DJXDrama> found = new ArrayList<>();
            for (Entry e : entries) {
                if (!categories.contains(category) || e.category.equals(category)) found.add(drama(e, watchedIndex(e.id)));
            }
            return page(found, page, count);
        });
    }

    @Override
    public void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        String q = query == null ? "" : query.trim();
        answer(callback, () -> {
            List<DJXDrama> found = new ArrayList<>();
            for (Entry e : entries) {
                if (isFuzzy ? e.title.contains(q) : e.title.equals(q)) found.add(drama(e, watchedIndex(e.id)));
            }
            return page(found, page, count);
        });
    }

    @Override
    public void getDramaHistory(int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        answer(callback, () -> {
            List<DJXDrama> found = new ArrayList<>();
            JSONArray history = array("history");
            for (int i = 0; i < history.length(); i++) {
                JSONObject o = history.optJSONObject(i);
                Entry e = find(o.optLong("id"));
                if (e != null) found.add(drama(e, o.optInt("index", 1)));
            }
            return page(found, page, count);
        });
    }

    @Override
    public void getFavorList(int page, int count, IDJXCallback<List<DJXDrama>> callback) {
        answer(callback, () -> {
            List<DJXDrama> found = new ArrayList<>();
            JSONArray favor = array("favor");
            for (int i = 0; i < favor.length(); i++) {
                Entry e = find(favor.optLong(i));
                if (e != null) found.add(drama(e, watchedIndex(e.id)));
            }
            return page(found, page, count);
        });
    }

    private <T> void answer(IDJXCallback<T> callback, Supplier<T> data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started) callback.onSuccess(data.get(), new DJXOthers());
            else callback.onError(new DJXError("短剧服务未启动"));
        });
    }

    private static <T> List<T> page(List<T> all, int page, int count) {
        int from = (Math.max(page, 1) - 1) * Math.max(count, 0);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + count)));
    }

    // ---- used by the detail widget

    /** The drama, or null when it is not in the catalogue or the service has not started. */
    Entry entry(long id) {
        return started ? find(id) : null;
    }

    DJXDrama drama(Entry e, int index) {
        DJXDrama d = new DJXDrama();
        d.id = e.id;
        d.title = e.title;
        d.total = e.total;
        d.coverImage = e.coverImage;
        d.index = index;
        d.groupId = e.groupId;
        return d;
    }

    boolean isOpen(Entry e, int episode, int freeSet) {
        if (episode <= Math.max(e.free, freeSet)) return true;
        JSONArray unlocked = array("unlocked_" + e.id);
        for (int i = 0; i < unlocked.length(); i++) {
            if (unlocked.optInt(i) == episode) return true;
        }
        return false;
    }

    void unlock(Entry e, int from, int count) {
        JSONArray unlocked = array("unlocked_" + e.id);
        for (int episode = from; episode < from + count && episode <= e.total; episode++) unlocked.put(episode);
        prefs.edit().putString("unlocked_" + e.id, unlocked.toString()).apply();
    }

    void recordHistory(Entry e, int index) {
        JSONArray history = array("history");
        JSONArray updated = new JSONArray();
        try {
            updated.put(new JSONObject().put("id", e.id).put("index", index));
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
        for (int i = 0; i < history.length(); i++) {
            JSONObject o = history.optJSONObject(i);
            if (o.optLong("id") != e.id) updated.put(o);
        }
        prefs.edit().putString("history", updated.toString()).apply();
    }

    boolean isFavor(Entry e) {
        JSONArray favor = array("favor");
        for (int i = 0; i < favor.length(); i++) {
            if (favor.optLong(i) == e.id) return true;
        }
        return false;
    }

    void setFavor(Entry e, boolean favor) {
        JSONArray old = array("favor");
        JSONArray updated = new JSONArray();
        if (favor) updated.put(e.id);
        for (int i = 0; i < old.length(); i++) {
            if (old.optLong(i) != e.id) updated.put(old.optLong(i));
        }
        prefs.edit().putString("favor", updated.toString()).apply();
    }

    private Entry find(long id) {
        for (Entry e : entries) {
            if (e.id == id) return e;
        }
        return null;
    }

    private int watchedIndex(long id) {
        JSONArray history = array("history");
        for (int i = 0; i < history.length(); i++) {
            JSONObject o = history.optJSONObject(i);
            if (o.optLong("id") == id) return o.optInt("index", 1);
        }
        return 1;
    }

    private JSONArray array(String key) {
        try {
            return new JSONArray(prefs.getString(key, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }
}
