/*
 * STAND-IN for the app's own server, which can't be had: the shared calls of category "0"
 * (categories, account, states, cities and areas, banners, home lists, images, reviews, likes, cart,
 * prices, payment hash, orders). Every answer is built from the stored state.
 */
package gsmartbackend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Services {

    private final Backend b;

    Services(Backend b) {
        this.b = b;
    }

    String handle(String m, Map<String, String> p) throws JSONException {
        switch (m) {
            case "1": return categories(null).toString();
            case "2": return register(p);
            case "3": return login(p);
            case "7": return b.db.getJSONArray("states").toString();
            case "8": return cities(p.getOrDefault("state_id", "")).toString();
            case "9": return catType(p.getOrDefault("catnum", "")).toString();
            case "10": return phone(p.get("email")).toString();
            case "12": return moreImages(p.getOrDefault("catid", ""), p.get("id")).toString();
            case "13": return beauty(p.get("id")).toString();
            case "14": return review(p);
            case "15": return reviews(p.getOrDefault("catid", ""), p.getOrDefault("id", "")).toString();
            case "16": return rating(p.getOrDefault("catid", ""), p.getOrDefault("id", "")).toString();
            case "17": return categories(p.getOrDefault("email", "")).toString();
            case "19": return prices(p.getOrDefault("type", "")).toString();
            case "21": return hash(p).toString();
            case "24": return areas(p.getOrDefault("city_id", "")).toString();
            case "26": case "33": case "34": return banners(m).toString();
            case "27": return like(p);
            case "28": return new JSONObject().put("like_status", b.liked(p.get("email"),
                    p.getOrDefault("cat_id", ""), p.getOrDefault("ad_id", "")) ? "1" : "0").toString();
            case "29": return categoryName(p.getOrDefault("cat_id", "")).toString();
            case "31": return home(p, true).toString();
            case "32": return home(p, false).toString();
            case "35": return addToCart(p).toString();
            case "36": return cartDelete(p).toString();
            case "37": return cartQuantity(p).toString();
            case "38": return cart(p.getOrDefault("email", "")).toString();
            case "39": return order(p);
            case "40": return orders(p.getOrDefault("email", "")).toString();
            default: return null;
        }
    }

    // ------------------------------------------------------------ categories

    /** 0/1 all categories; 0/17 (email given) those in which the email has posted */
    private JSONArray categories(String email) throws JSONException {
        JSONArray cats = b.db.getJSONArray("categories");
        JSONArray out = new JSONArray();
        for (int i = 0; i < cats.length(); i++) {
            JSONObject c = cats.getJSONObject(i);
            if (email != null && !postedIn(email, c.getString("cat"))) continue;
            out.put(new JSONObject().put("id", c.getString("cat")).put("name", c.getString("name"))
                    .put("image", b.imageUrl(c.optString("image"))).put("cattype", c.getString("cattype")));
        }
        return out;
    }

    private boolean postedIn(String email, String cat) throws JSONException {
        if (email.isEmpty()) return false;
        JSONArray ads = b.adsOf(cat);
        for (int i = 0; i < ads.length(); i++) {
            if (ads.getJSONObject(i).optString("posted_by").equalsIgnoreCase(email)) return true;
        }
        return false;
    }

    /** 0/9: [{cattype}] of the category number ("3" or "3,") */
    private JSONArray catType(String catnum) throws JSONException {
        JSONObject c = b.category(catnum.split(",")[0].trim());
        JSONArray out = new JSONArray();
        if (c != null) out.put(new JSONObject().put("cattype", c.getString("cattype")));
        return out;
    }

    private JSONObject categoryName(String cat) throws JSONException {
        JSONObject c = b.category(cat);
        return new JSONObject().put("category", c == null ? "" : c.getString("name"));
    }

    // ------------------------------------------------------------ account

    private String register(Map<String, String> p) throws JSONException {
        String email = p.getOrDefault("email", "").trim();
        String password = p.getOrDefault("password", "");
        String contactno = p.getOrDefault("contactno", "").trim();
        if (p.getOrDefault("fname", "").trim().isEmpty() || email.isEmpty() || password.isEmpty()) {
            return "Please fill in name, email and password";
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return "Please enter a valid email";
        if (b.user(email) != null) return "This email is already registered";
        b.db.getJSONArray("users").put(new JSONObject().put("email", email).put("password", password)
                .put("fname", p.get("fname").trim()).put("lname", p.getOrDefault("lname", "").trim())
                .put("contactno", contactno));
        b.save();
        return "success";
    }

    private String login(Map<String, String> p) throws JSONException {
        JSONObject u = b.user(p.get("email"));
        if (u == null || !u.getString("password").equals(p.getOrDefault("password", ""))) {
            return "Wrong email or password";
        }
        return new JSONArray().put(new JSONObject().put("email", u.getString("email"))
                .put("fname", u.getString("fname")).put("lname", u.getString("lname"))
                .put("contactno", u.getString("contactno"))).toString();
    }

    private JSONArray phone(String email) throws JSONException {
        JSONObject u = b.user(email);
        return new JSONArray().put(new JSONObject().put("contactno", u == null ? "" : u.getString("contactno")));
    }

    // ------------------------------------------------------------ places, banners, prices

    private JSONArray cities(String state) throws JSONException {
        JSONArray all = b.db.getJSONArray("cities");
        JSONArray out = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject c = all.getJSONObject(i);
            if (state.isEmpty() || c.getString("state_id").equals(state)) {
                out.put(new JSONObject().put("id", c.getString("id")).put("city", c.getString("city")));
            }
        }
        return out;
    }

    private JSONArray areas(String city) throws JSONException {
        JSONArray all = b.db.getJSONArray("areas");
        JSONArray out = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject a = all.getJSONObject(i);
            if (city.isEmpty() || a.getString("city_id").equals(city)) {
                out.put(new JSONObject().put("area", a.getString("area")).put("id", a.getString("id")));
            }
        }
        return out;
    }

    private JSONArray banners(String m) throws JSONException {
        JSONArray all = b.db.getJSONObject("banners").getJSONArray(m);
        JSONArray out = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject x = all.getJSONObject(i);
            out.put(new JSONObject().put("image", b.imageUrl(x.optString("image"))).put("action", x.optString("action")));
        }
        return out;
    }

    private JSONArray prices(String type) throws JSONException {
        JSONObject all = b.db.getJSONObject("prices");
        JSONArray out = new JSONArray();
        if (all.has(type)) out.put(all.getJSONObject(type));
        return out;
    }

    /** 0/21: SHA-512 of key|txnid|amount|productinfo|firstname|email|udf1..udf5||||||salt */
    private JSONObject hash(Map<String, String> p) throws JSONException {
        StringBuilder s = new StringBuilder();
        for (String k : new String[]{"key", "txnid", "amount", "productinfo", "firstname", "email",
                "udf1", "udf2", "udf3", "udf4", "udf5"}) {
            s.append(p.getOrDefault(k, "")).append('|');
        }
        s.append("|||||").append(System.getProperty("gsmart.salt", b.db.getJSONObject("settings").optString("payu_salt")));
        try {
            byte[] d = MessageDigest.getInstance("SHA-512").digest(s.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte x : d) hex.append(String.format("%02x", x));
            return new JSONObject().put("payment_hash", hex.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------ ad extras, reviews, likes

    private JSONArray moreImages(String cat, String id) throws JSONException {
        JSONArray out = new JSONArray();
        JSONObject ad = b.ad(cat, id);
        if (ad == null) return out;
        JSONArray more = ad.optJSONArray("moreimages");
        if (more == null || more.length() == 0) {
            out.put(new JSONObject().put("url", b.imageUrl(ad.optString("image"))));
        } else {
            for (int i = 0; i < more.length(); i++) out.put(new JSONObject().put("url", b.imageUrl(more.getString(i))));
        }
        return out;
    }

    /** 0/13: the service texts of a beauty parlour ad as available .. available10 */
    private JSONArray beauty(String id) throws JSONException {
        JSONArray out = new JSONArray();
        JSONObject ad = b.ad("34", id);
        if (ad == null) return out;
        JSONObject o = new JSONObject();
        for (int i = 0; i < Ads.BEAUTY.length; i++) {
            o.put(i == 0 ? "available" : "available" + (i + 1), ad.optString(Ads.BEAUTY[i]));
        }
        return out.put(o);
    }

    private String review(Map<String, String> p) throws JSONException {
        String email = p.getOrDefault("email", "");
        String cat = p.getOrDefault("catid", "");
        String id = p.getOrDefault("id", "");
        if (b.user(email) == null) return "Please log in to rate";
        if (b.ad(cat, id) == null) return "Ad not found";
        double rate;
        try {
            rate = Double.parseDouble(p.getOrDefault("rate", ""));
        } catch (NumberFormatException e) {
            return "Please choose a rating";
        }
        if (rate < 1 || rate > 5) return "Please choose a rating";
        JSONArray reviews = b.db.getJSONArray("reviews");
        for (int i = 0; i < reviews.length(); i++) {
            JSONObject r = reviews.getJSONObject(i);
            if (r.getString("email").equalsIgnoreCase(email) && r.getString("cat_id").equals(cat)
                    && r.getString("ad_id").equals(id)) {
                reviews.remove(i);
                break;
            }
        }
        reviews.put(new JSONObject().put("email", email).put("cat_id", cat).put("ad_id", id)
                .put("rate", Backend.num(rate)).put("title", p.getOrDefault("title", ""))
                .put("review", p.getOrDefault("comm", "")).put("date", Backend.now()));
        b.save();
        return "success";
    }

    private JSONArray reviews(String cat, String id) throws JSONException {
        JSONArray all = b.db.getJSONArray("reviews");
        JSONArray out = new JSONArray();
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject r = all.getJSONObject(i);
            if (!r.getString("cat_id").equals(cat) || !r.getString("ad_id").equals(id)) continue;
            JSONObject u = b.user(r.getString("email"));
            out.put(new JSONObject().put("title", r.getString("title")).put("image", b.imageUrl("user.png"))
                    .put("rate", r.getString("rate")).put("date", r.getString("date"))
                    .put("review", r.getString("review"))
                    .put("name", u == null ? r.getString("email") : (u.getString("fname") + " " + u.getString("lname")).trim()));
        }
        return out;
    }

    private JSONArray rating(String cat, String id) throws JSONException {
        double[] r = b.rating(cat, id);
        return new JSONArray().put(new JSONObject().put("avg", Backend.num(r[0])).put("total", Backend.num(r[1])));
    }

    private String like(Map<String, String> p) throws JSONException {
        String email = p.getOrDefault("email", "");
        String cat = p.getOrDefault("cat_id", "");
        String id = p.getOrDefault("ad_id", "");
        if (b.user(email) == null) return "Please log in to like";
        if (b.ad(cat, id) == null) return "Ad not found";
        boolean on = "1".equals(p.get("is_like"));
        boolean was = b.liked(email, cat, id);
        if (on && !was) {
            b.db.getJSONArray("likes").put(new JSONObject().put("email", email).put("cat_id", cat).put("ad_id", id));
        } else if (!on && was) {
            JSONArray likes = b.db.getJSONArray("likes");
            for (int i = 0; i < likes.length(); i++) {
                JSONObject l = likes.getJSONObject(i);
                if (l.getString("email").equalsIgnoreCase(email) && l.getString("cat_id").equals(cat)
                        && l.getString("ad_id").equals(id)) {
                    likes.remove(i);
                    break;
                }
            }
        }
        b.save();
        return "success";
    }

    // ------------------------------------------------------------ home lists

    /** 0/31 most liked first, 0/32 newest first; active ads of every category (of state_id when it has any) */
    private JSONArray home(Map<String, String> p, boolean popular) throws JSONException {
        String state = p.getOrDefault("state_id", "");
        List<JSONObject> rows = new ArrayList<>();
        JSONArray cats = b.db.getJSONArray("categories");
        for (int pass = 0; pass < 2 && rows.isEmpty(); pass++) {
            for (int c = 0; c < cats.length(); c++) {
                String cat = cats.getJSONObject(c).getString("cat");
                JSONArray ads = b.adsOf(cat);
                for (int i = 0; i < ads.length(); i++) {
                    JSONObject ad = ads.getJSONObject(i);
                    if (!Ads.active(ad)) continue;
                    if (pass == 0 && !state.isEmpty() && !state.equals(ad.optString("state_id"))) continue;
                    rows.add(new JSONObject().put("cat", cat).put("ad", ad));
                }
            }
        }
        rows.sort((x, y) -> {
            try {
                JSONObject a = x.getJSONObject("ad");
                JSONObject c = y.getJSONObject("ad");
                if (popular) {
                    int d = Integer.compare(b.likeCount(y.getString("cat"), c.getString("id")),
                            b.likeCount(x.getString("cat"), a.getString("id")));
                    if (d != 0) return d;
                }
                return Long.compare(Long.parseLong(c.getString("id")), Long.parseLong(a.getString("id")));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
        JSONArray out = new JSONArray();
        String email = p.getOrDefault("email", "");
        for (JSONObject row : rows.subList(0, Math.min(12, rows.size()))) {
            String cat = row.getString("cat");
            JSONObject ad = row.getJSONObject("ad");
            String id = ad.getString("id");
            JSONObject u = b.user(ad.optString("posted_by"));
            double[] r = b.rating(cat, id);
            out.put(new JSONObject().put("title", ad.optString("name")).put("image", b.imageUrl(ad.optString("image")))
                    .put("area", b.areaName(ad.optString("area"))).put("id", id).put("cat_id", cat)
                    .put("fname", u == null ? ad.optString("uploader") : u.getString("fname"))
                    .put("lname", u == null ? "" : u.getString("lname"))
                    .put("avgR", Backend.num(r[0])).put("totalR", Backend.num(r[1]))
                    .put("like", b.liked(email, cat, id) ? "1" : "0")
                    .put("category", b.category(cat).getString("name")));
        }
        return out;
    }

    // ------------------------------------------------------------ cart and orders

    private JSONObject addToCart(Map<String, String> p) throws JSONException {
        String email = p.getOrDefault("email", "");
        String cat = p.getOrDefault("cat_id", "");
        String pid = p.getOrDefault("p_id", "");
        JSONObject product = b.ad(cat, pid);
        int qty = count(p.get("quantity"));
        if (b.user(email) == null || product == null || qty < 1) return new JSONObject().put("success", false);
        JSONArray cart = b.db.getJSONArray("cart");
        JSONObject row = null;
        for (int i = 0; i < cart.length(); i++) {
            JSONObject c = cart.getJSONObject(i);
            if (c.getString("email").equalsIgnoreCase(email) && c.getString("cat_id").equals(cat)
                    && c.getString("p_id").equals(pid)) row = c;
        }
        if (row == null) {
            String price = p.getOrDefault("actual_amt", "");
            cart.put(new JSONObject().put("cart_id", b.nextId()).put("email", email).put("cat_id", cat).put("p_id", pid)
                    .put("ad_id", p.getOrDefault("ad_id", product.optString("parent_id")))
                    .put("actual_amt", price.isEmpty() ? product.optString("price") : price)
                    .put("quantity", String.valueOf(qty)));
        } else {
            row.put("quantity", String.valueOf(count(row.getString("quantity")) + qty));
        }
        b.save();
        return new JSONObject().put("success", true);
    }

    private static int count(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private int cartRow(Map<String, String> p) throws JSONException {
        JSONArray cart = b.db.getJSONArray("cart");
        for (int i = 0; i < cart.length(); i++) {
            JSONObject c = cart.getJSONObject(i);
            if (c.getString("cart_id").equals(p.get("cart_id")) && c.getString("email").equalsIgnoreCase(p.getOrDefault("email", ""))) {
                return i;
            }
        }
        return -1;
    }

    private JSONObject cartDelete(Map<String, String> p) throws JSONException {
        int i = cartRow(p);
        if (i < 0) return new JSONObject().put("success", false);
        b.db.getJSONArray("cart").remove(i);
        b.save();
        return new JSONObject().put("success", true);
    }

    private JSONObject cartQuantity(Map<String, String> p) throws JSONException {
        int i = cartRow(p);
        int qty = count(p.get("quantity"));
        if (i < 0 || qty < 1) return new JSONObject().put("success", false);
        b.db.getJSONArray("cart").getJSONObject(i).put("quantity", String.valueOf(qty));
        b.save();
        return new JSONObject().put("success", true);
    }

    private JSONArray cart(String email) throws JSONException {
        JSONArray cart = b.db.getJSONArray("cart");
        JSONArray out = new JSONArray();
        for (int i = 0; i < cart.length(); i++) {
            JSONObject c = cart.getJSONObject(i);
            if (email.isEmpty() || !c.getString("email").equalsIgnoreCase(email)) continue;
            JSONObject product = b.ad(c.getString("cat_id"), c.getString("p_id"));
            double price = amount(c.getString("actual_amt"));
            out.put(new JSONObject().put("cart_id", c.getString("cart_id"))
                    .put("p_title", product == null ? "" : product.optString("name"))
                    .put("p_image", b.imageUrl(product == null ? "" : product.optString("image")))
                    .put("actual_amt", Backend.num(price)).put("quantity", c.getString("quantity"))
                    .put("total_amt", Backend.num(price * count(c.getString("quantity"))))
                    .put("ad_id", c.getString("ad_id")).put("p_id", c.getString("p_id")).put("cat_id", c.getString("cat_id")));
        }
        return out;
    }

    private static double amount(String s) {
        try {
            return Double.parseDouble(s.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 0/39: stores an order; "CRT" orders empty the cart rows of their products */
    private String order(Map<String, String> p) throws JSONException {
        String email = p.getOrDefault("email", "");
        JSONObject u = b.user(email);
        if (u == null) return "Please log in to order";
        JSONArray detail;
        try {
            detail = new JSONArray(p.getOrDefault("p_detail", ""));
        } catch (JSONException e) {
            return "No products in the order";
        }
        if (detail.length() == 0) return "No products in the order";
        if (p.getOrDefault("shipping_add", "").trim().isEmpty()) return "Please enter the shipping address";
        String cat = p.getOrDefault("cat_id", "");
        double total = 0;
        for (int i = 0; i < detail.length(); i++) {
            JSONObject d = detail.getJSONObject(i);
            total += amount(d.optString("total_price", num(amount(d.optString("actual_price")) * count(d.optString("quantity")))));
        }
        String id = b.nextId();
        b.db.getJSONArray("orders").put(new JSONObject().put("id", id).put("cat_id", cat)
                .put("ad_id", p.getOrDefault("ad_id", "")).put("user_id", email).put("o_u_id", email)
                .put("p_detail", detail.toString()).put("total_amt", Backend.num(total)).put("tax", "0")
                .put("tax_amt", "0").put("final_amt", Backend.num(total))
                .put("billing_add", p.getOrDefault("billing_add", "")).put("shipping_add", p.get("shipping_add"))
                .put("status", "Placed").put("date", Backend.now()));
        if ("CRT".equals(p.get("type"))) {
            JSONArray cart = b.db.getJSONArray("cart");
            for (int i = cart.length() - 1; i >= 0; i--) {
                JSONObject c = cart.getJSONObject(i);
                if (!c.getString("email").equalsIgnoreCase(email)) continue;
                for (int k = 0; k < detail.length(); k++) {
                    if (detail.getJSONObject(k).optString("p_id").equals(c.getString("p_id"))) {
                        cart.remove(i);
                        break;
                    }
                }
            }
        }
        b.save();
        return "success";
    }

    private static String num(double d) {
        return Backend.num(d);
    }

    private JSONArray orders(String email) throws JSONException {
        JSONArray all = b.db.getJSONArray("orders");
        JSONArray out = new JSONArray();
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject o = all.getJSONObject(i);
            if (!email.isEmpty() && o.getString("user_id").equalsIgnoreCase(email)) out.put(o);
        }
        return out;
    }
}
