/*
 * STAND-IN for the app's own server, which can't be had: methods 1-7 of every category number
 * (and 1 and 7 of the product sub-lists NNN001), one generic handler driven by each category's field map
 * in stubs/backend/seed/cat-<n>.json ("fields": response_keys, boolean_keys, alias_post_to_response,
 * list_filters).
 */
package gsmartbackend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class Ads {

    /** post keys the app names differently from the list keys, the same in every category */
    private static final Map<String, String> DEFAULT_ALIAS = new LinkedHashMap<>();
    static {
        String[] pairs = {"title", "name", "owner", "uploader", "contno", "contactno", "contact", "contactno",
                "desc", "description", "holiday", "holidays", "time1", "timem1", "time2", "timem2",
                "time3", "timee1", "time4", "timee2"};
        for (int i = 0; i < pairs.length; i += 2) DEFAULT_ALIAS.put(pairs[i], pairs[i + 1]);
    }

    /** params that are not fields of the ad */
    private static final Set<String> NOT_FIELDS = new HashSet<>(Arrays.asList("sha", "email", "image", "moreimage",
            "catnum", "id", "ad_id", "amount", "dateadded", "dateend", "payid", "paymentid", "flag", "state_id",
            "city_id", "area", "posted_by", "moreimages", "parent_id"));

    /** beauty parlour (34) service texts for 0/13, in the order of available .. available10 */
    static final String[] BEAUTY = {"threading", "rica", "facial", "rica2", "massage", "makeup", "hairspa",
            "nails", "mahedi", "man"};

    private final Backend b;

    Ads(Backend b) {
        this.b = b;
    }

    String handle(String cat, String m, Map<String, String> p) throws JSONException {
        JSONObject f = b.fields.get(cat);
        if (f == null) return null;
        boolean product = !f.optString("parent", "").isEmpty();
        if (product && !m.equals("1") && !m.equals("7")) return null;
        switch (m) {
            case "1": return list(cat, f, p).toString();
            case "2": return mine(cat, f, p).toString();
            case "3": return post(cat, f, p, null);
            case "4": return renew(cat, p);
            case "5": return edit(cat, f, p);
            case "6": return deactivate(cat, p);
            case "7": return one(cat, f, p).toString();
            default: return null;
        }
    }

    static boolean active(JSONObject ad) throws JSONException {
        return "1".equals(ad.optString("flag")) && !Backend.past(ad.optString("dateend"));
    }

    /** m1: the category's active ads, narrowed by every filter param the app sent that is not "" */
    private JSONArray list(String cat, JSONObject f, Map<String, String> p) throws JSONException {
        JSONObject filters = f.getJSONObject("list_filters");
        JSONArray all = b.adsOf(cat);
        JSONArray out = new JSONArray();
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject ad = all.getJSONObject(i);
            if (!active(ad)) continue;
            if (!same(p.get("state_id"), ad.optString("state_id")) || !same(p.get("city_id"), ad.optString("city_id"))) {
                continue;
            }
            boolean ok = true;
            for (String param : Backend.keys(filters)) {
                String value = p.get(param);
                if (value == null || value.trim().isEmpty()) continue;
                String column = filters.getString(param);
                if (column.equals("area") || column.equals("parent_id")) {
                    String stored = ad.optString(column);
                    ok = stored.equals(value.trim()) || b.areaName(stored).equalsIgnoreCase(value.trim());
                } else {
                    boolean any = false;
                    for (String c : column.split("\\|")) {
                        any |= ad.optString(c).toLowerCase(Locale.ROOT).contains(value.trim().toLowerCase(Locale.ROOT));
                    }
                    ok = any;
                }
                if (!ok) break;
            }
            if (ok) out.put(view(cat, f, ad, p.get("email")));
        }
        return out;
    }

    private static boolean same(String asked, String stored) {
        return asked == null || asked.isEmpty() || asked.equals(stored);
    }

    /** m2: every ad the email posted in this category; expired or deactivated ones with flag "2" */
    private JSONArray mine(String cat, JSONObject f, Map<String, String> p) throws JSONException {
        String email = p.getOrDefault("email", "");
        JSONArray all = b.adsOf(cat);
        JSONArray out = new JSONArray();
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject ad = all.getJSONObject(i);
            if (!email.isEmpty() && ad.optString("posted_by").equalsIgnoreCase(email)) out.put(view(cat, f, ad, email));
        }
        return out;
    }

    /** m7: one ad by id, as a one-element list */
    private JSONArray one(String cat, JSONObject f, Map<String, String> p) throws JSONException {
        JSONArray out = new JSONArray();
        JSONObject ad = b.ad(cat, p.get("ad_id"));
        if (ad != null) out.put(view(cat, f, ad, p.get("email")));
        return out;
    }

    /** an ad as the app's parsers read it: every response key as a string, "" when unknown */
    JSONObject view(String cat, JSONObject f, JSONObject ad, String email) throws JSONException {
        JSONObject out = new JSONObject();
        JSONArray keys = f.getJSONArray("response_keys");
        for (int i = 0; i < keys.length(); i++) {
            String k = keys.getString(i);
            out.put(k, ad.has(k) ? String.valueOf(ad.get(k)) : "");
        }
        String id = ad.getString("id");
        double[] r = b.rating(cat, id);
        out.put("id", id);
        out.put("cat_id", cat);
        out.put("image", b.imageUrl(ad.optString("image")));
        out.put("area", b.areaName(ad.optString("area")));
        out.put("rate", Backend.num(r[0]));
        out.put("totalr", Backend.num(r[1]));
        out.put("like_status", b.liked(email, cat, id) ? "1" : "0");
        out.put("dateend", ad.optString("dateend"));
        out.put("flag", active(ad) ? "1" : "2");
        JSONArray bools = f.optJSONArray("boolean_keys");
        if (bools != null && bools.length() > 0) out.put("in_cart", inCart(email, cat, id));
        return out;
    }

    private boolean inCart(String email, String cat, String id) throws JSONException {
        if (email == null || email.isEmpty()) return false;
        JSONArray cart = b.db.getJSONArray("cart");
        for (int i = 0; i < cart.length(); i++) {
            JSONObject c = cart.getJSONObject(i);
            if (c.getString("email").equalsIgnoreCase(email) && c.getString("cat_id").equals(cat)
                    && c.getString("p_id").equals(id)) return true;
        }
        return false;
    }

    /** m3 (ad == null) and m5: the posted fields, under the app's own names and under the list names; a new ad answers with its id */
    private String post(String cat, JSONObject f, Map<String, String> p, JSONObject ad) throws JSONException {
        String email = p.getOrDefault("email", "");
        boolean create = ad == null;
        if (create) {
            if (b.user(email) == null) return "Please log in to post an ad";
            ad = new JSONObject();
            ad.put("id", b.nextId());
            ad.put("posted_by", email);
        }
        JSONArray keys = f.getJSONArray("response_keys");
        Set<String> known = new HashSet<>();
        for (int i = 0; i < keys.length(); i++) known.add(keys.getString(i));
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (!NOT_FIELDS.contains(e.getKey())) ad.put(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, String> e : DEFAULT_ALIAS.entrySet()) {
            if (p.containsKey(e.getKey()) && known.contains(e.getValue())) ad.put(e.getValue(), p.get(e.getKey()));
        }
        JSONObject alias = f.optJSONObject("alias_post_to_response");
        if (alias != null) {
            for (String k : Backend.keys(alias)) {
                if (p.containsKey(k)) ad.put(alias.getString(k), p.get(k));
            }
        }
        if (p.containsKey("area")) ad.put("area", b.areaId(p.get("area")));
        if (p.containsKey("state_id")) ad.put("state_id", p.get("state_id"));
        if (p.containsKey("city_id")) ad.put("city_id", p.get("city_id"));
        if (ad.optString("uploader").isEmpty()) {
            JSONObject u = b.user(ad.optString("posted_by"));
            if (u != null) ad.put("uploader", (u.getString("fname") + " " + u.getString("lname")).trim());
        }
        String image = b.storeImage(p.get("image"));
        if (!image.isEmpty()) ad.put("image", image);
        if (p.containsKey("moreimage")) {
            JSONArray more = b.storeImages(p.get("moreimage"));
            if (more.length() > 0) ad.put("moreimages", more);
        }
        dates(ad, p);
        if (create) b.adsOf(cat).put(ad);
        b.save();
        return create ? new JSONObject().put("status", "success").put("id", ad.getString("id")).toString() : "success";
    }

    /** amount, payment and dates of a new, renewed or edited ad; a free post gets its dates from the server */
    private void dates(JSONObject ad, Map<String, String> p) throws JSONException {
        String end = p.getOrDefault("dateend", "");
        if (end.isEmpty() || Backend.past(end)) {
            ad.put("dateadded", Backend.now());
            ad.put("dateend", Backend.daysFromNow(b.db.getJSONObject("settings").optInt("free_days", 365)));
        } else {
            String added = p.getOrDefault("dateadded", "");
            ad.put("dateadded", added.isEmpty() ? Backend.now() : added);
            ad.put("dateend", end);
        }
        ad.put("amount", p.getOrDefault("amount", ""));
        ad.put("payid", p.containsKey("payid") ? p.get("payid") : p.getOrDefault("paymentid", ""));
        ad.put("flag", "1");
    }

    private String renew(String cat, Map<String, String> p) throws JSONException {
        JSONObject ad = b.ad(cat, p.get("id"));
        if (ad == null) return "Ad not found";
        dates(ad, p);
        b.save();
        return "success";
    }

    private String edit(String cat, JSONObject f, Map<String, String> p) throws JSONException {
        JSONObject ad = b.ad(cat, p.get("id"));
        if (ad == null) return "Ad not found";
        return post(cat, f, p, ad);
    }

    private String deactivate(String cat, Map<String, String> p) throws JSONException {
        JSONObject ad = b.ad(cat, p.get("id"));
        if (ad == null) return "Ad not found";
        ad.put("flag", "2");
        b.save();
        return "success";
    }
}
