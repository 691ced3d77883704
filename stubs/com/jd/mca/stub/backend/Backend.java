/*
 * Stand-in for the shop's backend: the form-posted gateway (ColorService, one functionId per
 * call), the JSON API under v1/ and v2/ (ApiService and the other Retrofit services on BASE_URL),
 * the impact tracking endpoints, the payment page and the image host. It is one loopback HTTP
 * server that answers from catalogue.json beside it and from state kept in memory for one run.
 *
 * Paths: /color/?functionId=..  /api/v1/..  /impact/..  /img/..  /files/..  /pay?orderId=..
 *        /invoice?orderId=.. (an order's invoice)  /page/POOL (a pool's products: the home ad's page)
 * Sign-in tokens and signatures are taken as they come. Payment never completes: every order
 * stays unpaid. Accounts are those the sign-in stand-in (WJLoginHelper) holds: checked and reset there.
 */
package com.jd.mca.stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import jd.wjlogin_sdk.common.WJLoginHelper;

public final class Backend {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long DAY = 24L * 3600 * 1000;
    private static final double FREE_DELIVERY_FROM = 30.0;
    private static final double FREIGHT = 3.99;
    /** Pay status the app reads as neither ongoing (1, 2, 5), paid (3) nor failed (-1, 4). */
    private static final int UNPAID = 0;
    /** The app's code for a request whose sign-in has ended (password changed, account deleted, signed out). */
    private static final int SIGN_IN_EXPIRED = 10000;
    private static final String SIGN_IN_AGAIN = "Your sign-in has ended. Please sign in again.";

    /** One request: the decoded JSON body and the address the client used to reach us. */
    private static final class Call {
        final JsonObject body;
        final String base;

        Call(JsonObject body, String base) {
            this.body = body;
            this.base = base;
        }

        String str(String... keys) {
            for (String k : keys) {
                JsonElement e = body.get(k);
                if (e != null && !e.isJsonNull() && e.isJsonPrimitive()) return e.getAsString();
            }
            return null;
        }

        long num(long def, String... keys) {
            String s = str(keys);
            try {
                return s == null || s.isEmpty() ? def : (long) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double dbl(double def, String... keys) {
            String s = str(keys);
            try {
                return s == null || s.isEmpty() ? def : Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        boolean bool(String... keys) {
            return "true".equals(str(keys)) || "1".equals(str(keys));
        }

        JsonArray list(String... keys) {
            for (String k : keys) {
                JsonElement e = body.get(k);
                if (e != null && e.isJsonArray()) return e.getAsJsonArray();
            }
            return new JsonArray();
        }

        int page() {
            return (int) Math.max(1, num(1, "page", "pageNum", "pageNumber", "pageIndex"));
        }

        int size(int def) {
            return (int) Math.max(1, num(def, "pageSize", "size", "pageCount"));
        }
    }

    /** A handler's refusal, answered as success=false with this message. */
    private static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    private interface Handler {
        Object handle(Call c);
    }

    // ---- catalogue ----
    private final JsonObject cat;
    private final Map<Long, JsonObject> skus = new LinkedHashMap<>();
    private final Map<Long, JsonObject> categories = new LinkedHashMap<>();
    private final Map<Long, Integer> stock = new HashMap<>();
    private final byte[] png = solidPng(0xDDDDDD);

    // ---- state for one run ----
    private String pin;
    private String language = "en";
    private final Set<String> mediums = new HashSet<>();
    private JsonObject person = obj("firstName", "", "lastName", "", "prefix", "");
    private final Map<Long, JsonObject> cart = new LinkedHashMap<>();
    private final Map<Long, JsonObject> addresses = new LinkedHashMap<>();
    /** Each account's claimed coupons, by its account name (WJLoginHelper.accountOf its pin). */
    private final Map<String, Map<Long, JsonObject>> claimedBy = new HashMap<>();
    /** Each account's contact details for carriers (saveReciverInfo), by its account name; checkouts answer them. */
    private final Map<String, JsonObject> carrierContacts = new HashMap<>();
    private final Map<Long, JsonObject> orders = new LinkedHashMap<>();
    private final Map<Long, JsonObject> afterSales = new LinkedHashMap<>();
    private final Map<Long, List<JsonObject>> addedReviews = new HashMap<>();
    private final Map<Long, List<JsonObject>> replies = new HashMap<>();
    private final Set<Long> liked = new HashSet<>();
    private final Set<Long> subscribed = new HashSet<>();
    private final Set<String> usedCodes = new HashSet<>();
    private final Map<Integer, Boolean> notifications = new HashMap<>();
    private final Set<String> readMessages = new HashSet<>();
    private final List<JsonObject> invoiceAddresses = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String> collected = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private int defaultPayChannel;
    private long nextId = 1;

    private final Map<String, Handler> color = new HashMap<>();
    private final Map<String, Handler> api = new HashMap<>();

    public Backend() {
        try (InputStream in = Backend.class.getResourceAsStream("catalogue.json")) {
            if (in == null) throw new IllegalStateException("catalogue.json is not on the class path");
            cat = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement e : cat.getAsJsonArray("categories")) {
            JsonObject first = e.getAsJsonObject();
            categories.put(first.get("id").getAsLong(), first);
            for (JsonElement c : first.getAsJsonArray("children")) {
                JsonObject second = c.getAsJsonObject();
                second.addProperty("parent", first.get("id").getAsLong());
                categories.put(second.get("id").getAsLong(), second);
            }
        }
        for (JsonElement e : cat.getAsJsonArray("skus")) {
            JsonObject s = e.getAsJsonObject();
            skus.put(s.get("id").getAsLong(), s);
            stock.put(s.get("id").getAsLong(), s.get("stock").getAsInt());
        }
        // third level: each second-level category's children name their products
        for (JsonObject second : new ArrayList<>(categories.values())) {
            if (!second.has("parent") || !second.has("children")) continue;
            for (JsonElement t : second.getAsJsonArray("children")) {
                JsonObject third = t.getAsJsonObject();
                third.addProperty("parent", num(second, "id"));
                for (JsonElement id : third.getAsJsonArray("skus")) skus.get(id.getAsLong()).addProperty("sub", num(third, "id"));
            }
        }
        for (JsonElement t : cat.getAsJsonArray("notificationTypes")) notifications.put(t.getAsInt(), true);
        defaultPayChannel = cat.get("defaultPayChannel").getAsInt();
        pastOrders();
        routes();
    }

    // ---- server ----

    /** Starts the server on 127.0.0.1 and returns the bound port; port 0 takes a free one. */
    public static int start(int port) throws IOException {
        Backend backend = new Backend();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", backend::serve);
        server.start();
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in on http://127.0.0.1:" + port);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/color")) {
                Map<String, String> fields = form(new String(raw, StandardCharsets.UTF_8));
                String fid = query.getOrDefault("functionId", fields.get("functionId"));
                send(ex, 200, "application/json", json(colorAnswer(fid, parse(fields.get("body")), base)));
            } else if (path.startsWith("/api/")) {
                Handler h = api.get(path.substring(5));
                if (h == null) {
                    send(ex, 404, "application/json", json(obj("code", 404, "message", "unknown path " + path)));
                } else if (WJLoginHelper.signInEnded(ex.getRequestHeaders().getFirst("wskey"))) {
                    send(ex, 400, "application/json", json(obj("title", SIGN_IN_AGAIN, "code", SIGN_IN_EXPIRED)));
                } else {
                    send(ex, 200, "application/json", json(apiAnswer(h, parse(new String(raw, StandardCharsets.UTF_8)), base)));
                }
            } else if (path.startsWith("/impact/")) {
                send(ex, 200, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/log/")) {
                // analytics collector (BAEngine reports): keeps each posted batch, answers with all of them
                if (raw.length > 0) collected.add(new String(raw, StandardCharsets.UTF_8));
                send(ex, 200, "application/json", ("[" + String.join(",", collected) + "]").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png);
            } else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                send(ex, 200, "application/octet-stream", files.get(path.substring(7)));
            } else if (path.startsWith("/invoice")) {
                send(ex, 200, "text/html; charset=utf-8", invoicePage(query.get("orderId")).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/about")) {
                send(ex, 200, "text/html; charset=utf-8", aboutPage().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/page/")) {
                send(ex, 200, "text/html; charset=utf-8", poolPage(path.substring(6)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/track/")) {
                send(ex, 200, "text/html; charset=utf-8", trackPage(base, path.substring(7)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/pay")) {
                String html = "<html><body><h3>Payment stand-in</h3><p>Order " + query.get("orderId")
                        + ": nothing is charged here; the order stays unpaid.</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Refusal r) {
            send(ex, 400, "application/json", json(r.error));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** An order's invoice: its lines and total, made out to the account's invoice address. */
    private synchronized String invoicePage(String orderId) {
        JsonObject o = orderOf(Long.parseLong(orderId));
        StringBuilder page = new StringBuilder("<html><body><h3>Invoice for order " + num(o, "orderId") + "</h3>");
        invoiceAddresses.forEach(a -> page.append("<p>").append(html(str(a, "userName"))).append("<br>").append(html(str(a, "address"))).append("</p>"));
        page.append("<table>");
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject s = skuOf(num(e.getAsJsonObject(), "skuId"));
            page.append("<tr><td>").append(num(e.getAsJsonObject(), "qty")).append(" x ").append(html(str(s, "name")))
                    .append("</td><td>&euro;").append(money(dbl(s, "price") * num(e.getAsJsonObject(), "qty"))).append("</td></tr>");
        }
        return page.append("</table><p>Total &euro;").append(money(o.getAsJsonArray("amounts").get(4).getAsDouble())).append("</p></body></html>").toString();
    }

    /** The About page (Settings -> About): what the shop sells and how it is paid, from the catalogue. */
    private synchronized String aboutPage() {
        return "<html><body><h3>About the shop</h3><p>" + cat.getAsJsonArray("skus").size() + " products: "
                + html(names(cat.getAsJsonArray("categories"))) + ", priced in " + str(cat, "currency") + ".</p><p>Payment: "
                + html(names(cat.getAsJsonArray("payChannels"))) + ".</p></body></html>";
    }

    private static String names(JsonArray items) {
        return items.asList().stream().map(e -> str(e.getAsJsonObject(), "name")).collect(Collectors.joining(", "));
    }

    /** The carrier's tracking page of an order's parcel: its steps. */
    private synchronized String trackPage(String base, String orderId) {
        StringBuilder page = new StringBuilder("<html><body><h3>Order " + html(orderId) + "</h3>");
        parcel(base, orderOf(Long.parseLong(orderId))).getAsJsonArray("nodeList").forEach(n -> page.append("<p>")
                .append(html(str(n.getAsJsonObject(), "title"))).append(": ").append(html(str(n.getAsJsonObject(), "content"))).append("</p>"));
        return page.append("</body></html>").toString();
    }

    /** A pool's products as a web page. */
    private synchronized String poolPage(String name) {
        JsonObject p = cat.getAsJsonObject("pools").getAsJsonObject(name);
        if (p == null) throw new Fail("No such page: " + name);
        StringBuilder page = new StringBuilder("<html><body><h3>" + html(str(p, "name")) + "</h3><ul>");
        pool(name).forEach(s -> page.append("<li>").append(html(str(s, "name"))).append(" &euro;").append(money(dbl(s, "price"))).append("</li>"));
        return page.append("</ul></body></html>").toString();
    }

    private synchronized JsonObject colorAnswer(String fid, JsonObject body, String base) {
        Handler h = fid == null ? null : color.get(fid);
        if (h == null) return fail("unknown functionId " + fid);
        JsonElement common = body.get("common_params");
        if (common != null && common.isJsonObject()) {
            Call params = new Call(common.getAsJsonObject(), base);
            if (WJLoginHelper.signInEnded(params.str("wskey"))) {
                return obj("code", SIGN_IN_EXPIRED, "retCode", SIGN_IN_EXPIRED, "success", false, "retMsg", SIGN_IN_AGAIN, "errorMsg", SIGN_IN_AGAIN);
            }
            String p = params.str("pin");
            pin = p == null || p.isEmpty() ? null : p;
        }
        try {
            return obj("code", 0, "retCode", 0, "success", true, "data", h.handle(new Call(body, base)));
        } catch (Fail f) {
            return fail(f.getMessage());
        }
    }

    /** A refusal from the JSON API comes back as HTTP 400 with an ErrorEntity body. */
    private synchronized Object apiAnswer(Handler h, JsonObject body, String base) {
        try {
            return h.handle(new Call(body, base));
        } catch (Fail f) {
            throw new Refusal(obj("title", f.getMessage(), "code", 400));
        }
    }

    private static final class Refusal extends RuntimeException {
        final JsonObject error;

        Refusal(JsonObject error) {
            this.error = error;
        }
    }

    private static JsonObject fail(String msg) {
        return obj("code", 1, "retCode", 1, "success", false, "retMsg", msg, "errorMsg", msg);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static JsonObject parse(String s) {
        try {
            JsonElement e = s == null || s.isBlank() ? null : JsonParser.parseString(s);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static byte[] json(Object o) {
        return GSON.toJson(tree(o)).getBytes(StandardCharsets.UTF_8);
    }

    // ---- JSON helpers ----

    private static JsonElement tree(Object v) {
        return v instanceof JsonElement ? (JsonElement) v : v == null ? JsonNull.INSTANCE : GSON.toJsonTree(v);
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    private static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(tree(o));
        return a;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static double dbl(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private long newId(long base) {
        return base + nextId++;
    }

    // ---- catalogue views ----

    private JsonObject skuOf(long id) {
        JsonObject s = skus.get(id);
        if (s == null) throw new Fail("No such product: " + id);
        return s;
    }

    private String image(String base, long id) {
        return base + "/img/sku/" + id + ".png";
    }

    private long firstCat(JsonObject s) {
        return num(categories.get(num(s, "cat")), "parent");
    }

    /** A pseudo sales figure, fixed per product, for "best seller" and sales sorts. */
    private static long sales(JsonObject s) {
        return (num(s, "id") * 37) % 101;
    }

    /** The AggregateSku shape of one catalogue product. */
    private JsonObject sku(String base, long id) {
        return sku(base, skuOf(id), true);
    }

    private JsonObject sku(String base, JsonObject s, boolean withVariants) {
        long id = num(s, "id");
        long product = s.has("product") ? num(s, "product") : id;
        double price = dbl(s, "price");
        double was = dbl(s, "base");
        int left = stock.get(id);
        String img = image(base, id);
        JsonArray attrs = new JsonArray();
        if (s.has("color")) {
            attrs.add(obj("attrId", 1, "attrName", "Colour", "valId", (int) id, "valName", str(s, "color"), "isColor", true));
        }
        List<JsonObject> variants = new ArrayList<>();
        if (withVariants) {
            for (JsonObject v : skus.values()) {
                long vp = v.has("product") ? num(v, "product") : num(v, "id");
                if (vp == product && v.has("color")) variants.add(sku(base, v, false));
            }
        }
        JsonObject line = cart.values().stream().filter(l -> num(l, "skuId") == id).findFirst().orElse(null);
        JsonObject cats = categories.get(num(s, "cat"));
        // colour variants as the detail's picker reads them; the shop's coupons for it as promotions of type -1
        JsonObject spu = null, sonStock = new JsonObject();
        if (s.has("color")) {
            List<JsonObject> values = new ArrayList<>();
            for (JsonObject v : skus.values()) {
                if ((v.has("product") ? num(v, "product") : num(v, "id")) != product || !v.has("color")) continue;
                values.add(obj("valName", str(v, "color"), "dim", 1, "valNo", num(v, "id"), "markId", 1, "skuIds", List.of(num(v, "id"))));
                sonStock.addProperty(String.valueOf(num(v, "id")), stock.get(num(v, "id")));
            }
            spu = obj("productId", product, "currentSkuSaleAttr", str(s, "color"), "sonSkuIds", values.stream().map(v -> v.get("valNo")).collect(Collectors.toList()),
                    "colorSizeInfos", List.of(obj("title", "Colour", "dim", 1, "markId", 1, "saleAttrInfos", values)));
        }
        List<JsonObject> promos = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("coupons")) {
            JsonObject b = e.getAsJsonObject();
            if (appliesTo(b, s)) promos.add(obj("promoId", num(b, "batchId"), "promoType", -1, "promoSubType", 0, "promoIconText", str(b, "name"),
                    "promoTitle", str(b, "name"), "promoName", str(b, "name"), "promoDesc", str(b, "name"), "amount", money(dbl(b, "amount")),
                    "discountPercent", "", "mode", 0, "promoOrder", 0, "sameMainWare", false));
        }
        return obj("skuId", id, "productId", product, "skuName", str(s, "name"), "type", 0, "invalid", false,
                "thumbnail", img, "midImg", img,
                "imageSet", List.of(obj("smaImage", img, "midImage", img, "bigImage", img, "img500", img)),
                "price", money(price), "basePrice", money(was), "saved", was > price ? money(was - price) : null,
                "stock", left, "onShelf", true, "maxBuyLimit", Math.min(left, 99), "stepBuyUnitNum", 1,
                "adWords", str(s, "desc"), "htmlContent", "<p>" + str(s, "desc") + "</p>",
                "saleAttrs", attrs, "skuByProductIds", variants, "hasColor", s.has("color"),
                "reviewSummary", reviewSummary(id), "subscribed", subscribed.contains(id),
                "shareLink", base + "/item/" + id, "cartNum", line == null ? 0 : num(line, "qty"),
                "shareButton", obj("shareSwitch", "1", "shareTitle", str(s, "name"), "shareLink", base + "/item/" + id),
                "spuSaleAttrInfo", spu, "sonSkuStockMap", spu == null ? null : sonStock, "promoList", promos, "skuServiceList", services(),
                "firstcid", String.valueOf(num(cats, "parent")), "secondcid", String.valueOf(num(s, "cat")),
                "categoryId", String.valueOf(num(s, "cat")));
    }

    /** The services every product comes with, from the shop's own terms: delivery, returns, the lowest price guarantee. */
    private List<JsonObject> services() {
        return List.of(obj("skuServiceName", "Free delivery from \u20ac" + money(FREE_DELIVERY_FROM),
                        "skuServiceDetail", deliveryTerms()),
                obj("skuServiceName", "Free returns", "skuServiceDetail", "Once an order is delivered, apply for a return from its order page."),
                obj("skuServiceName", "Lowest price guarantee", "skuServiceDetail", str(cat.getAsJsonObject("lowestPrice"), "brief")));
    }

    /** What delivery costs, as the FAQ and the products' delivery service tell it. */
    private static String deliveryTerms() {
        return "Delivery costs \u20ac" + money(FREIGHT) + "; orders from \u20ac" + money(FREE_DELIVERY_FROM) + " are delivered free.";
    }

    private List<JsonObject> skuList(String base, List<JsonObject> items) {
        return items.stream().map(s -> sku(base, s, true)).collect(Collectors.toList());
    }

    /** Search results: a sold-out product carries its in-stock similar products, which the app shows after it. */
    private List<JsonObject> searchList(String base, List<JsonObject> items) {
        List<JsonObject> out = skuList(base, items);
        for (JsonObject s : out) {
            if (num(s, "stock") <= 0) s.add("skuItemVMList", arr(skuList(base, similar(num(s, "skuId")).stream()
                    .filter(o -> stock.get(num(o, "id")) > 0).collect(Collectors.toList()))));
        }
        return out;
    }

    private List<JsonObject> pool(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : cat.getAsJsonObject("pools").getAsJsonObject(name).getAsJsonArray("skus")) {
            out.add(skuOf(id.getAsLong()));
        }
        return out;
    }

    /** Products whose name holds every word of the keyword (all products for no keyword). */
    private static Predicate<JsonObject> matches(String keyword) {
        if (keyword == null || keyword.isBlank()) return s -> true;
        String[] words = keyword.toLowerCase(Locale.ROOT).trim().split("\\s+");
        return s -> {
            String name = str(s, "name").toLowerCase(Locale.ROOT) + " " + str(s, "desc").toLowerCase(Locale.ROOT);
            for (String w : words) if (!name.contains(w)) return false;
            return true;
        };
    }

    private Predicate<JsonObject> inCategory(long catId) {
        return s -> catId <= 0 || num(s, "cat") == catId || firstCat(s) == catId || num(s, "sub") == catId;
    }

    /** Sorts by the app's sort keys: price asc/desc, discount, sales; anything else keeps order. */
    private static List<JsonObject> sorted(List<JsonObject> items, String sort) {
        String k = sort == null ? "" : sort.toLowerCase(Locale.ROOT);
        Comparator<JsonObject> c = null;
        if (k.contains("price") || k.equals("1") || k.equals("2")) {
            c = Comparator.comparingDouble(s -> dbl(s, "price"));
            if (k.contains("desc") || k.equals("2")) c = c.reversed();
        } else if (k.contains("discount")) {
            c = Comparator.comparingDouble(s -> dbl(s, "price") / dbl(s, "base"));
        } else if (k.contains("sales") || k.equals("3")) {
            c = Comparator.comparingLong(Backend::sales);
            if (!k.contains("asc")) c = c.reversed();
        }
        List<JsonObject> out = new ArrayList<>(items);
        if (c != null) out.sort(c);
        return out;
    }

    /** Products of the same shelf, then of the same department; none for a product the catalogue doesn't hold. */
    private List<JsonObject> similar(long skuId) {
        JsonObject s = skus.get(skuId);
        List<JsonObject> out = new ArrayList<>();
        if (s == null) return out;
        skus.values().stream().filter(o -> o != s && num(o, "cat") == num(s, "cat")).forEach(out::add);
        skus.values().stream().filter(o -> o != s && num(o, "cat") != num(s, "cat") && firstCat(o) == firstCat(s))
                .forEach(out::add);
        return out;
    }

    /** Products ranked for recommendation: related categories first, then best sellers. */
    private List<JsonObject> recommend(Set<Long> related, Set<Long> exclude) {
        return skus.values().stream().filter(s -> !exclude.contains(num(s, "id")))
                .sorted(Comparator.comparing((JsonObject s) -> !(related.contains(num(s, "cat"))
                        || related.contains(firstCat(s)))).thenComparing(Backend::sales, Comparator.reverseOrder()))
                .collect(Collectors.toList());
    }

    private JsonObject recommendResult(Call c, List<JsonObject> ranked) {
        int size = c.size(10);
        return obj("page", c.page(), "pageSize", size, "pageList", skuList(c.base, page(ranked, c.page(), size)),
                "totalNum", ranked.size(), "rid", "r" + ranked.size(), "pvSid", "pv");
    }

    private Set<Long> cartCategories() {
        return cart.values().stream().map(l -> num(skuOf(num(l, "skuId")), "cat")).collect(Collectors.toSet());
    }

    private JsonObject category(JsonObject c, int level) {
        return obj("id", num(c, "id"), "name", str(c, "name"), "level", level, "parentId", num(c, "parent"),
                "imageUrl", null, "children", level == 1 ? null : level == 2 && c.has("children")
                        ? arr(c.getAsJsonArray("children").asList().stream().map(t -> category(t.getAsJsonObject(), 3)).collect(Collectors.toList()))
                        : new JsonArray());
    }

    // ---- reviews ----

    private List<JsonObject> reviews(long skuId) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray texts = cat.getAsJsonArray("reviewTexts");
        for (int i = 0; i < 2 + skuId % 4; i++) {
            JsonArray t = texts.get((int) ((skuId + i) % texts.size())).getAsJsonArray();
            out.add(review(skuId * 100 + i, t.get(1).getAsString(), t.get(0).getAsInt(), t.get(2).getAsString(),
                    1700000000000L - (skuId % 30 + i) * DAY));
        }
        out.addAll(addedReviews.getOrDefault(skuId, List.of()));
        return out;
    }

    private JsonObject review(long id, String nickname, int stars, String content, long created) {
        return obj("commentId", id, "nickname", nickname, "starScore", stars, "content", content,
                "created", created, "medias", new JsonArray(), "saleAttrs", new JsonArray(),
                "commentReplies", new JsonArray(), "isOriginalContent", true);
    }

    /** A review with its current likes and replies. */
    private JsonObject withInteractions(JsonObject r) {
        long id = num(r, "commentId");
        List<JsonObject> rs = replies.getOrDefault(id, List.of());
        JsonObject out = r.deepCopy();
        out.addProperty("isLike", liked.contains(id));
        out.addProperty("likeNum", id % 7 + (liked.contains(id) ? 1 : 0));
        out.add("userReplies", arr(rs));
        out.addProperty("userRepliesNum", rs.size());
        return out;
    }

    private JsonObject reviewSummary(long skuId) {
        List<JsonObject> rs = reviews(skuId);
        int[] counts = new int[6];
        double sum = 0;
        for (JsonObject r : rs) {
            counts[(int) num(r, "starScore")]++;
            sum += num(r, "starScore");
        }
        double avg = rs.isEmpty() ? 0 : round(sum / rs.size());
        return obj("averagePreciseScore", avg, "averageImpreciseScore", Math.round(avg * 2) / 2.0,
                "totalCount", rs.size(), "oneStarCount", counts[1], "twoStarCount", counts[2],
                "threeStarCount", counts[3], "fourStarCount", counts[4], "fiveStarCount", counts[5]);
    }

    private JsonObject findReview(long commentId) {
        long skuId = commentId / 100;
        for (List<JsonObject> list : List.of(skus.containsKey(skuId) ? reviews(skuId) : List.<JsonObject>of(),
                addedReviews.values().stream().flatMap(List::stream).collect(Collectors.toList()))) {
            for (JsonObject r : list) if (num(r, "commentId") == commentId) return r;
        }
        throw new Fail("No such review: " + commentId);
    }

    // ---- coupons ----

    private JsonObject batch(long batchId) {
        for (JsonElement e : cat.getAsJsonArray("coupons")) {
            if (num(e.getAsJsonObject(), "batchId") == batchId) return e.getAsJsonObject();
        }
        throw new Fail("No such coupon: " + batchId);
    }

    /**
     * The CouponEntity shape of a batch; with a claim, the user's coupon from it. couponMode 1: a fixed amount off;
     * showType 1 ready to use, 2 applied, 3 expired, 4 to claim.
     */
    private JsonObject coupon(JsonObject b, JsonObject claim) {
        long now = System.currentTimeMillis();
        long start = claim == null ? now - DAY : num(claim, "start");
        long end = start + num(b, "days") * DAY;
        long batchId = num(b, "batchId");
        double quota = dbl(b, "quota");
        return obj("couponId", claim == null ? 0 : num(claim, "couponId"), "batchId", batchId,
                "encryptedBatchId", "E" + batchId, "activityId", "A" + batchId, "couponName", str(b, "name"),
                "batchName", str(b, "name"), "couponAmount", dbl(b, "amount"), "couponQuota", quota,
                "couponMode", 1, "couponType", 0, "discountRate", 0, "discountMax", 0,
                "ruleDescSimple", quota > 0 ? "Orders from " + money(quota) : "Any order",
                "startTime", start, "endTime", end, "batchStart", start, "batchEnd", end,
                "received", claim != null || isClaimed(batchId),
                "available", claim == null || !claim.has("orderId"),
                "couponStatus", claim != null && claim.has("orderId") ? 1 : 0,
                "showType", claim == null ? (isClaimed(batchId) ? 1 : 4) : claim.has("orderId") ? 2 : end < now ? 3 : 1,
                "couponFeatures", new JsonArray(), "useChannels", new JsonArray(), "created", "", "useTime", "",
                "userPin", pin == null ? "" : pin, "expireInDays", (int) ((end - now) / DAY),
                "validTimeDesc", "Valid for " + num(b, "days") + " days");
    }

    private List<JsonObject> batches(Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("coupons")) {
            if (which.test(e.getAsJsonObject())) out.add(coupon(e.getAsJsonObject(), null));
        }
        return out;
    }

    private boolean appliesTo(JsonObject b, JsonObject sku) {
        if (!b.has("cats")) return true;
        for (JsonElement c : b.getAsJsonArray("cats")) {
            if (c.getAsLong() == num(sku, "cat") || c.getAsLong() == firstCat(sku)) return true;
        }
        return false;
    }

    /** The coupons the signed-in account claimed; another account sees none of them. */
    private Map<Long, JsonObject> claimed() {
        return claimedBy.computeIfAbsent(WJLoginHelper.accountOf(pin), k -> new LinkedHashMap<>());
    }

    private boolean isClaimed(long batchId) {
        return claimed().values().stream().anyMatch(c -> num(c, "batchId") == batchId);
    }

    private long claim(long batchId) {
        batch(batchId);
        if (isClaimed(batchId)) throw new Fail("Coupon already claimed");
        long id = newId(700000);
        claimed().put(id, obj("couponId", id, "batchId", batchId, "start", System.currentTimeMillis()));
        return id;
    }

    /** Unused claimed coupons that an order of this amount may use, best first. */
    private List<JsonObject> usable(double amount) {
        return claimed().values().stream().filter(c -> !c.has("orderId"))
                .filter(c -> dbl(batch(num(c, "batchId")), "quota") <= amount)
                .sorted(Comparator.comparingDouble(c -> -dbl(batch(num(c, "batchId")), "amount")))
                .collect(Collectors.toList());
    }

    private JsonObject couponContents(Call c, boolean bestOnly) {
        List<JsonObject> list = usable(c.dbl(0, "orderAmount"));
        if (bestOnly && list.size() > 1) list = list.subList(0, 1);
        List<JsonObject> content = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            content.add(obj("coupon", coupon(batch(num(list.get(i), "batchId")), list.get(i)), "selected", i == 0));
        }
        return obj("total", content.size(), "page", 1, "size", content.size(), "content", content);
    }

    // ---- cart ----

    private JsonObject cartSku(String base, JsonObject line) {
        JsonObject s = skuOf(num(line, "skuId"));
        int left = stock.get(num(s, "id"));
        return obj("id", num(line, "id"), "skuId", num(s, "id"), "skuName", str(s, "name"),
                "skuImage", image(base, num(s, "id")), "status", num(line, "status"), "count", 1,
                "saleNum", left, "purchaseQuantities", num(line, "qty"),
                "basePrice", dbl(s, "base"), "discountPrice", dbl(s, "price"),
                "maxBuyUnitNum", Math.min(left, 99), "stepBuyUnitNum", 1, "skuStatus", left > 0 ? 0 : 2,
                "giftInfoList", new JsonArray(), "skuFeatureInfoList", new JsonArray(),
                "currentSkuSaleAttr", s.has("color") ? str(s, "color") : null);
    }

    private List<JsonObject> selectedLines() {
        return cart.values().stream().filter(l -> num(l, "status") == 1 && stock.get(num(l, "skuId")) > 0)
                .collect(Collectors.toList());
    }

    private double[] totals(List<JsonObject> lines) {
        double base = 0, price = 0;
        for (JsonObject l : lines) {
            JsonObject s = skuOf(num(l, "skuId"));
            base += dbl(s, "base") * num(l, "qty");
            price += dbl(s, "price") * num(l, "qty");
        }
        return new double[] {round(base), round(price)};
    }

    private JsonObject cartEntity(String base) {
        List<JsonObject> valid = new ArrayList<>(), invalid = new ArrayList<>();
        for (JsonObject l : cart.values()) (stock.get(num(l, "skuId")) > 0 ? valid : invalid).add(cartSku(base, l));
        double[] t = totals(selectedLines());
        double need = Math.max(0, round(FREE_DELIVERY_FROM - t[1]));
        return obj("suitPromoInfoList", valid.isEmpty() ? List.of()
                        : List.of(obj("singlePromoInfoList", valid, "promoType", 0, "promoCartCount", valid.size())),
                "invalidSkuList", invalid, "baseTotalPrice", t[0], "discountTotalPrice", t[1],
                "rePrice", round(t[0] - t[1]), "totalSavePrice", round(t[0] - t[1]),
                "freePickupMinAmount", FREE_DELIVERY_FROM, "freePickupAmountNeed", need,
                "freePickupMinAmountText", need > 0 ? "Add " + money(need) + " for free delivery" : "Free delivery",
                "settlementAb", "", "abTest", arm(), "abTestPromotion", "", "cartQualifyInfo", couponQualify(t[1]));
    }

    /** The account's arm of the cart experiment, by its pin: an even String.hashCode "A", odd "B"; a guest's cart "A". */
    private String arm() {
        return pin == null || Math.floorMod(pin.hashCode(), 2) == 0 ? "A" : "B";
    }

    /**
     * The nearest coupon threshold above the chosen amount, among the unused coupons the account holds (else the shop's
     * coupons it has not claimed), as the cart's progress towards it; null when no threshold lies above.
     */
    private JsonObject couponQualify(double amount) {
        List<JsonObject> held = claimed().values().stream().filter(c -> !c.has("orderId"))
                .map(c -> batch(num(c, "batchId"))).filter(b -> dbl(b, "quota") > amount).collect(Collectors.toList());
        List<JsonObject> open = cat.getAsJsonArray("coupons").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(b -> !isClaimed(num(b, "batchId")) && dbl(b, "quota") > amount).collect(Collectors.toList());
        JsonObject b = (held.isEmpty() ? open : held).stream().min(Comparator.comparingDouble(x -> dbl(x, "quota"))).orElse(null);
        return b == null ? null : qualify(b, amount);
    }

    /** The progress of an amount towards a coupon batch's threshold. */
    private JsonObject qualify(JsonObject b, double amount) {
        double need = Math.max(0, round(dbl(b, "quota") - amount));
        return obj("discountType", 0, "discountId", num(b, "batchId"), "promoTypeDesc", "Coupon",
                "promoQualifyDesc", need > 0 ? "Add " + money(need) + " more for the coupon " + str(b, "name")
                        : "The coupon " + str(b, "name") + " applies",
                "progressBarTotalLen", dbl(b, "quota"), "progressBarCurrentLen", dbl(b, "quota") - need);
    }

    private JsonObject line(long id) {
        JsonObject l = cart.get(id);
        if (l == null) throw new Fail("No such cart line: " + id);
        return l;
    }

    private void addToCart(long skuId, long qty) {
        skuOf(skuId);
        JsonObject l = cart.values().stream().filter(o -> num(o, "skuId") == skuId).findFirst().orElse(null);
        long total = qty + (l == null ? 0 : num(l, "qty"));
        if (total > stock.get(skuId)) throw new Fail("Only " + stock.get(skuId) + " left in stock");
        if (l == null) {
            long id = newId(100000);
            cart.put(id, obj("id", id, "skuId", skuId, "qty", total, "status", 1));
        } else {
            l.addProperty("qty", total);
        }
    }

    // ---- addresses and places ----

    private List<JsonObject> places() {
        List<JsonObject> out = new ArrayList<>();
        cat.getAsJsonArray("places").forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private JsonObject place(String placeId) {
        return places().stream().filter(p -> str(p, "placeId").equals(placeId)).findFirst()
                .orElseThrow(() -> new Fail("No such place: " + placeId));
    }

    private static double distanceKm(JsonObject p, double lat, double lng) {
        double dLat = Math.toRadians(dbl(p, "lat") - lat), dLng = Math.toRadians(dbl(p, "lng") - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(dbl(p, "lat"))) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private List<JsonObject> nearest(double lat, double lng) {
        List<JsonObject> out = places();
        out.sort(Comparator.comparingDouble(p -> distanceKm(p, lat, lng)));
        return out;
    }

    private static String line1(JsonObject p) {
        return str(p, "street") + " " + str(p, "houseNum");
    }

    private static String line2(JsonObject p) {
        return str(p, "zip") + " " + str(p, "city");
    }

    private JsonObject searchInfo(JsonObject p) {
        return obj("placeId", str(p, "placeId"), "title", line1(p), "content", line2(p),
                "description", line1(p) + ", " + line2(p));
    }

    /** The DeliveryAddressEntity shape from the fields of an address form (or a place). */
    private JsonObject address(long id, Call c) {
        String name = c.str("userName", "firstName");
        name = name == null ? "" : name.trim();
        int cut = name.indexOf(' ');
        String zip = c.str("zipCode", "zip", "postalCode");
        zip = zip == null ? "" : zip.replace(" ", "");
        String digits = zip.replaceAll("[^0-9]", ""), letters = zip.replaceAll("[0-9]", "");
        String house = c.str("houseNum") == null ? "" : c.str("houseNum");
        String suffix = c.str("houseNumSuffix") == null ? "" : c.str("houseNumSuffix");
        String street = c.str("townName", "street") == null ? "" : c.str("townName", "street");
        String city = c.str("cityName", "city") == null ? "" : c.str("cityName", "city");
        String mobile = c.str("mobile") == null ? "" : c.str("mobile");
        String iso = c.str("isoCode", "iso") == null ? "NL" : c.str("isoCode", "iso");
        double lat = c.dbl(0, "latitude", "lat"), lng = c.dbl(0, "longitude", "lng");
        String full = (street + " " + house + suffix).trim() + ", " + zip + " " + city;
        return obj("id", id, "isDefault", 0, "userName", name, "prefix", "", "gender", 0,
                "firstName", cut < 0 ? name : name.substring(0, cut), "firstNameMask", "",
                "lastName", cut < 0 ? "" : name.substring(cut + 1),
                "mobile", mobile, "mobileAreaCode", c.str("mobileAreaCode"),
                "mobileMask", mobile.length() > 4 ? "****" + mobile.substring(mobile.length() - 4) : mobile,
                "nation", iso, "nationName", c.str("nationName") == null ? iso : c.str("nationName"),
                "isoCode", iso, "gisCode", iso,
                "province", "", "provinceName", c.str("provinceName", "province") == null ? "" : c.str("provinceName", "province"),
                "city", "", "cityName", city, "district", "", "districtName", c.str("countyName"),
                "countyName", c.str("countyName"), "town", "", "townName", street,
                "doorCode", house, "doorLetter", suffix, "doorMask", "", "doorEpt", "",
                "houseNum", house, "houseNumSuffix", suffix,
                "postalCode", digits, "postalLetter", letters, "zipCode", zip,
                "latitude", lat, "longitude", lng, "position", lng + "," + lat,
                "address", full, "formattedAddress", full, "title", (street + " " + house + suffix).trim(),
                "content", zip + " " + city, "needConfirm", 0);
    }

    /** A place as an address to complete: no name or mobile of its own, so what the user typed stays; the city as the app reads it (countyName) and the country's name. */
    private JsonObject placeAddress(JsonObject p, String base) {
        JsonObject a = address(0, new Call(obj("townName", str(p, "street"), "houseNum", str(p, "houseNum"),
                "zipCode", str(p, "zip"), "cityName", str(p, "city"), "countyName", str(p, "city"),
                "provinceName", str(p, "province"),
                "nationName", cat.getAsJsonArray("countries").asList().stream().map(JsonElement::getAsJsonObject)
                        .filter(n -> str(n, "isoCode").equals(str(p, "iso"))).map(n -> str(n, "countryName")).findFirst().orElse(null),
                "isoCode", str(p, "iso"), "latitude", dbl(p, "lat"), "longitude", dbl(p, "lng")), base));
        a.remove("mobile");
        a.remove("mobileMask");
        return a;
    }

    /** An address form the shop must have confirmed: its postcode and house number are none of the places and it is not saved as given (forceSave 1). */
    private boolean needConfirm(JsonObject a, Call c) {
        return c.num(0, "forceSave") != 1 && places().stream().noneMatch(p ->
                str(p, "zip").equalsIgnoreCase(str(a, "zipCode")) && str(p, "houseNum").equals(str(a, "houseNum")));
    }

    private JsonObject addressOf(long id) {
        JsonObject a = addresses.get(id);
        if (a == null) throw new Fail("No such address: " + id);
        return a;
    }

    private JsonObject defaultAddress() {
        return addresses.values().stream().filter(a -> num(a, "isDefault") == 1).findFirst()
                .orElse(addresses.values().stream().findFirst().orElse(null));
    }

    private void setDefault(long id) {
        addressOf(id);
        addresses.values().forEach(a -> a.addProperty("isDefault", num(a, "id") == id ? 1 : 0));
    }

    private void deleteAddress(long id) {
        boolean wasDefault = num(addressOf(id), "isDefault") == 1;
        addresses.remove(id);
        if (wasDefault && !addresses.isEmpty()) addresses.values().iterator().next().addProperty("isDefault", 1);
    }

    private JsonObject servicePoint(JsonObject sp, double lat, double lng) {
        JsonObject p = place(str(sp, "place"));
        return obj("type", str(sp, "type"), "subType", str(sp, "type"), "carrierId", str(sp, "carrierId"),
                "id", str(sp, "id"), "name", str(sp, "name"), "address", line1(p) + ", " + line2(p),
                "iconImg", "", "distance", money(distanceKm(p, lat, lng)) + " km",
                "deliveryDate", "", "shipStartTime", "09:00", "shipEndTime", "21:00",
                "lat", dbl(p, "lat"), "lng", dbl(p, "lng"), "number", 0, "openTimeInfoList", openingDays(str(sp, "type")));
    }

    /** A service point's week: a locker is open day and night, a pickup point 09:00 to 21:00 from Monday to Saturday. */
    private static List<JsonObject> openingDays(String type) {
        List<JsonObject> days = new ArrayList<>();
        for (java.time.DayOfWeek d : java.time.DayOfWeek.values()) {
            days.add(obj("dayOfWeek", d.getDisplayName(java.time.format.TextStyle.FULL, Locale.ENGLISH), "timePeriods",
                    "LOCKER".equals(type) ? List.of("00:00-24:00") : d == java.time.DayOfWeek.SUNDAY ? List.of() : List.of("09:00-21:00")));
        }
        return days;
    }

    /** The catalogue's service points of a kind (or of a pickup carrier's type), nearest first. */
    private List<JsonObject> points(String type, double lat, double lng) {
        for (JsonElement e : cat.getAsJsonArray("pickupCarriers")) {
            if (str(e.getAsJsonObject(), "type").equals(type)) type = str(e.getAsJsonObject(), "points");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("servicePoints")) {
            JsonObject sp = e.getAsJsonObject();
            if (type == null || type.isEmpty() || type.equalsIgnoreCase(str(sp, "type"))) out.add(sp);
        }
        out.sort(Comparator.comparingDouble(sp -> distanceKm(place(str(sp, "place")), lat, lng)));
        return out;
    }

    private List<JsonObject> servicePoints(String type, double lat, double lng) {
        return points(type, lat, lng).stream().map(sp -> servicePoint(sp, lat, lng)).collect(Collectors.toList());
    }

    /** The pickup stations (PickupStationEntity) whose name or address holds the keyword, nearest first. */
    private List<JsonObject> pickupSites(Call c) {
        double lat = c.dbl(c.dbl(52.37, "originLat"), "lat"), lng = c.dbl(c.dbl(4.89, "originLng"), "lng");
        String keyword = c.str("keyword") == null ? "" : c.str("keyword").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sp : points("pickup", lat, lng)) {
            JsonObject p = place(str(sp, "place"));
            String text = (str(sp, "name") + " " + line1(p) + " " + line2(p) + " " + str(p, "zip")).toLowerCase(Locale.ROOT);
            if (!text.contains(keyword)) continue;
            out.add(obj("siteCode", str(sp, "id"), "siteName", str(sp, "name"), "siteType", 1, "subType", 0,
                    "address", line1(p) + ", " + line2(p), "zipCode", str(p, "zip"), "available", true, "isNew", false,
                    "deliveryType", 1, "operateState", 1, "openTimeStart", "09:00", "openTimeEnd", "21:00", "orgId", str(sp, "carrierId"),
                    "distanceText", money(distanceKm(p, lat, lng)) + " km", "isLastSelected", false,
                    "lat", dbl(p, "lat"), "lng", dbl(p, "lng"), "number", 0, "regionCode", str(p, "iso"), "pickUpBox", false));
        }
        return out;
    }

    // ---- checkout and orders ----

    /** The lines a checkout or submit is about: the given sku ids, else the selected cart lines. */
    private List<JsonObject> checkoutLines(Call c) {
        Set<Long> ids = new HashSet<>();
        for (String key : List.of("shopSkus", "specialSkuIds")) c.list(key).forEach(e -> ids.add(e.getAsLong()));
        for (JsonElement g : c.list("classifiedSkuIdParamList")) {
            new Call(g.getAsJsonObject(), c.base).list("skuIdSet").forEach(e -> ids.add(e.getAsLong()));
        }
        if (ids.isEmpty()) return selectedLines();
        List<JsonObject> out = new ArrayList<>();
        for (long id : ids) {
            JsonObject l = cart.values().stream().filter(o -> num(o, "skuId") == id).findFirst().orElse(null);
            out.add(l != null ? l : obj("id", 0, "skuId", skuOf(id).get("id"), "qty", 1, "status", 1));
        }
        return out;
    }

    /** Coupon discount, freight and amounts of a checkout, as {base, price, coupon, freight, pay}. */
    private double[] amounts(List<JsonObject> lines, long couponId) {
        return amounts(lines, couponId, null);
    }

    /** As above with a redeem code: {base, price, coupon, freight, pay, redeem code}. */
    private double[] amounts(List<JsonObject> lines, long couponId, String code) {
        double[] t = totals(lines);
        JsonObject claim = claimed().get(couponId);
        double off = 0;
        if (claim != null && !claim.has("orderId") && dbl(batch(num(claim, "batchId")), "quota") <= t[1]) {
            off = Math.min(t[1], dbl(batch(num(claim, "batchId")), "amount"));
        }
        JsonObject redeem = redeemCode(code);
        double codeOff = redeem == null || dbl(redeem, "minAmount") > t[1] ? 0 : Math.min(t[1] - off, dbl(redeem, "amount"));
        double freight = t[1] >= FREE_DELIVERY_FROM ? 0 : FREIGHT;
        return new double[] {t[0], t[1], off, freight, round(t[1] - off - codeOff + freight), codeOff};
    }

    /** A redeem code of the catalogue that has not been used yet, or null. */
    private JsonObject redeemCode(String code) {
        if (code == null || code.isBlank() || usedCodes.contains(code.trim().toUpperCase(Locale.ROOT))) return null;
        return cat.getAsJsonArray("redeemCodes").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(r -> str(r, "code").equalsIgnoreCase(code.trim())).findFirst().orElse(null);
    }

    /** The pickup carriers of a checkout: the one the app chose (else the first) selected, with its chosen station. */
    private List<JsonObject> carriers(Call c, JsonObject freight) {
        Map<String, JsonObject> chosen = new HashMap<>();
        c.list("selectedCarriers").forEach(e -> chosen.put(str(e.getAsJsonObject(), "type"), e.getAsJsonObject()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("pickupCarriers")) {
            JsonObject pc = e.getAsJsonObject(), pick = chosen.get(str(pc, "type"));
            boolean selected = pick != null || chosen.isEmpty() && out.isEmpty();
            JsonObject point = pick != null && pick.has("selectedCarrier") && pick.get("selectedCarrier").isJsonObject()
                    ? pick.getAsJsonObject("selectedCarrier") : null;
            JsonObject station = point == null ? null : servicePoints(str(pc, "type"), c.dbl(0, "latitude"), c.dbl(0, "longitude"))
                    .stream().filter(p -> str(p, "id").equals(str(point, "id"))).findFirst().orElse(null);
            out.add(obj("type", str(pc, "type"), "carrierId", str(pc, "carrierId"), "carrierCode", str(pc, "type"),
                    "name", str(pc, "name"), "address", null, "iconImg", c.base + "/img/carrier/" + str(pc, "type") + ".png",
                    "selected", selected, "promiseDesc", str(pc, "promiseDesc"), "groupFreightInfo", freight,
                    "selectedCarrier", station, "pickupItemType", 1));
        }
        return out;
    }

    private JsonObject checkout(Call c) {
        List<JsonObject> lines = checkoutLines(c);
        if (lines.isEmpty()) throw new Fail("Nothing selected to order");
        double[] a = amounts(lines, c.num(0, "couponId"), c.str("discountCode"));
        long addressId = c.num(0, "addressId");
        JsonObject addr = addresses.containsKey(addressId) ? addresses.get(addressId) : defaultAddress();
        List<JsonObject> skuInfo = new ArrayList<>();
        for (JsonObject l : lines) {
            JsonObject s = skuOf(num(l, "skuId"));
            skuInfo.add(obj("skuId", num(s, "id"), "skuName", str(s, "name"), "skuImage", image(c.base, num(s, "id")),
                    "skuNum", num(l, "qty"), "basePriceByShow", dbl(s, "base"), "discountPriceByShow", dbl(s, "price"),
                    "price", dbl(s, "price"), "singlePrivilegePrice", dbl(s, "price"), "gift", false, "fresh", false));
        }
        JsonObject freight = obj("freightRule", "Free delivery from " + money(FREE_DELIVERY_FROM),
                "baseFreightFee", a[3], "totalFreightFee", a[3]);
        // the app sends the tab it shows (0 on opening) and the answer switches it: 1 delivery, 2 pickup
        boolean pickup = c.num(0, "deliverySwitch") == 1;
        JsonObject group = obj("deliveryTypeEnum", pickup ? "SELF" : "DELIVERY", "supportSelfTake", true, "supportSwitch", true,
                "containsPresaleFlag", false, "containsCrossBorderFlag", false,
                "promiseDesc", pickup ? "Ready for pickup in 2 days" : "Delivered in 2 to 3 days",
                "groupFreightInfo", freight, "pickupOnly", false, "deliveryOnly", false, "showAddress", !pickup,
                "carrierList", pickup ? carriers(c, freight) : null, "pickupItemType", pickup ? 1 : null, "skuInfoList", skuInfo);
        return obj("amountInfo", obj("totalPrice", a[0], "baseTotalPrice", a[0], "discountTotalPrice", a[1],
                        "singleDiscountTotalPrice", a[1], "rePrice", a[2], "freight", a[3], "baseFreight", a[3],
                        "actualPrice", a[4], "whetherOverWeight", false, "redeemedCodePrice", a[5], "redeemCodePrice", a[1]),
                "freightInfoList", List.of(obj("fareType", 0, "fare", (int) Math.round(FREIGHT * 100), "effectType", 0,
                        "startValue", (int) FREE_DELIVERY_FROM)),
                "totalWeight", 0, "userInfoForCarrier", carrierContacts.get(WJLoginHelper.accountOf(pin)),
                "classifyInfo", obj("deliverySwitch", pickup ? 2 : 1, "classifyList",
                        List.of(obj("deliveryTypeEnum", pickup ? "SELF" : "DELIVERY", "addressInfo", pickup ? null : addr,
                                "groupFreightInfo", freight, "warehouseId", str(cat, "warehouseId"), "groupInfoList", List.of(group)))));
    }

    private JsonObject submit(Call c) {
        List<JsonObject> lines = checkoutLines(c);
        if (lines.isEmpty()) throw new Fail("Nothing selected to order");
        JsonObject addr = defaultAddress(), station = null;
        for (JsonElement g : c.list("classifiedSkuIdParamList")) {
            JsonObject param = g.getAsJsonObject();
            long id = num(param, "addressId");
            if (addresses.containsKey(id)) addr = addresses.get(id);
            // deliveryType 1: pickup at the station chosen for the carrier
            if (num(param, "deliveryType") != 1) continue;
            JsonObject carrier = param.has("selectedCarrier") ? param.getAsJsonObject("selectedCarrier") : new JsonObject();
            JsonObject point = carrier.has("selectedCarrier") && carrier.get("selectedCarrier").isJsonObject()
                    ? carrier.getAsJsonObject("selectedCarrier") : new JsonObject();
            station = servicePoints(str(carrier, "type"), 0, 0).stream().filter(p -> str(p, "id").equals(str(point, "id")))
                    .findFirst().orElseThrow(() -> new Fail("Please choose a pickup point"));
            station.addProperty("deliveryDate", str(point, "deliveryDate"));
            station.addProperty("shipStartTime", str(point, "shipStartTime"));
            station.addProperty("shipEndTime", str(point, "shipEndTime"));
            station.addProperty("carrier", str(carrier, "type"));
        }
        if (station != null) addr = obj("userName", str(station, "name"), "address", str(station, "address"), "mobileMask", "");
        if (addr == null) throw new Fail("Please add a delivery address");
        for (JsonObject l : lines) {
            if (num(l, "qty") > stock.get(num(l, "skuId"))) throw new Fail("Not enough stock for " + str(skuOf(num(l, "skuId")), "name"));
        }
        long couponId = c.num(0, "couponId");
        String code = c.str("discountCode");
        double[] a = amounts(lines, couponId, code);
        long orderId = newId(80000000);
        JsonArray items = new JsonArray();
        for (JsonObject l : lines) {
            long skuId = num(l, "skuId");
            stock.put(skuId, stock.get(skuId) - (int) num(l, "qty"));
            items.add(obj("skuId", skuId, "qty", num(l, "qty"), "uuid", orderId + "-" + skuId));
            cart.remove(num(l, "id"));
        }
        if (a[2] > 0) claimed().get(couponId).addProperty("orderId", orderId);
        if (a[5] > 0) usedCodes.add(code.trim().toUpperCase(Locale.ROOT));
        orders.put(orderId, obj("orderId", orderId, "created", System.currentTimeMillis(), "items", items,
                "address", addr, "amounts", arr(List.of(a[0], a[1], a[2], a[3], a[4], a[5])), "station", station,
                "payChannel", c.num(defaultPayChannel, "paymentWay"), "yn", 1, "state", 2, "reviewed", false));
        return obj("orderId", orderId, "success", true);
    }

    /** The shipped and delivered orders of the catalogue, which every account has. */
    private void pastOrders() {
        for (JsonElement e : cat.getAsJsonArray("pastOrders")) {
            JsonObject p = e.getAsJsonObject(), place = place(str(p, "place"));
            long orderId = num(p, "orderId");
            List<JsonObject> lines = new ArrayList<>();
            JsonArray items = new JsonArray();
            for (JsonElement i : p.getAsJsonArray("items")) {
                long skuId = i.getAsJsonArray().get(0).getAsLong(), qty = i.getAsJsonArray().get(1).getAsLong();
                lines.add(obj("skuId", skuId, "qty", qty));
                items.add(obj("skuId", skuId, "qty", qty, "uuid", orderId + "-" + skuId));
            }
            double[] a = amounts(lines, 0);
            JsonObject station = !p.has("station") ? null : servicePoints(str(p, "carrier"), 0, 0).stream()
                    .filter(sp -> str(sp, "id").equals(str(p, "station"))).findFirst().get();
            if (station != null) station.addProperty("carrier", str(p, "carrier"));
            orders.put(orderId, obj("orderId", orderId, "created", System.currentTimeMillis() - num(p, "daysAgo") * DAY, "items", items,
                    "address", station != null ? obj("userName", str(station, "name"), "address", str(station, "address"), "mobileMask", "")
                            : obj("userName", "", "address", line1(place) + ", " + line2(place), "mobileMask", ""), "station", station,
                    "amounts", arr(List.of(a[0], a[1], a[2], a[3], a[4], a[5])), "payChannel", defaultPayChannel,
                    "yn", 1, "state", p.has("state") ? num(p, "state") : 9, "reviewed", false));
        }
    }

    private JsonObject orderOf(long id) {
        JsonObject o = orders.get(id);
        if (o == null) throw new Fail("No such order: " + id);
        return o;
    }

    /** The app's order states: 2 awaiting payment, 3 paid, 4 to 7 on the way, 8 ready for pickup, 9 completed. */
    private static int state(JsonObject o) {
        return o.has("state") ? (int) num(o, "state") : 2;
    }

    /** The order list's tabs: 1 unpaid, 5 shipping (paid, not completed), -1 to review; 0 neither (cancelled or reviewed). */
    private static int group(JsonObject o) {
        int state = state(o);
        if (num(o, "yn") == 0) return 0;
        return state == 2 ? 1 : state < 9 ? 5 : o.get("reviewed").getAsBoolean() ? 0 : -1;
    }

    /** A line may be returned once the order is completed and while no open request holds it. */
    private boolean returnable(JsonObject o, long skuId) {
        return state(o) == 9 && num(o, "yn") == 1 && afterSales.values().stream().noneMatch(x -> num(x, "status") == 1
                && num(x, "orderId") == num(o, "orderId") && x.getAsJsonArray("items").asList().stream()
                .anyMatch(e -> num(e.getAsJsonObject(), "skuId") == skuId));
    }

    private JsonObject orderEntity(String base, JsonObject o) {
        long id = num(o, "orderId");
        JsonArray a = o.getAsJsonArray("amounts");
        double price = a.get(1).getAsDouble(), coupon = a.get(2).getAsDouble();
        boolean open = num(o, "yn") == 1;
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject(), s = skuOf(num(it, "skuId"));
            // a line shows price - discount - rePrice: the base price, its promotion and its share of the coupon, per unit
            items.add(obj("skuId", num(s, "id"), "name", str(s, "name"), "logoImgUrl", image(base, num(s, "id")),
                    "saleAttrs", new JsonArray(), "price", dbl(s, "base"),
                    "discount", round(dbl(s, "base") - dbl(s, "price")),
                    "rePrice", price == 0 ? 0 : round(coupon * dbl(s, "price") / price),
                    "oriBuyAmount", num(it, "qty"), "uuid", str(it, "uuid"), "appApplyBtnStat", returnable(o, num(s, "id")) ? 1 : 0,
                    "afsNum", afterSales.values().stream().filter(x -> num(x, "orderId") == id).count()));
        }
        JsonObject addr = o.getAsJsonObject("address"), station = o.has("station") && o.get("station").isJsonObject() ? o.getAsJsonObject("station") : null;
        long payLeft = Math.max(0, num(o, "created") + DAY - System.currentTimeMillis());
        return obj("orderId", id,
                "orderDataModel", obj("orderCreateDate", num(o, "created"), "paymentWayId", num(o, "payChannel"),
                        "sendPay", "", "payRemainingTime", open && state(o) == 2 ? payLeft : 0),
                "orderStateModel", obj("state", state(o), "yn", num(o, "yn"), "appGroupState", group(o), "stateDesc", null),
                "orderItemModels", items,
                "consigneeInfoModel", obj("address", str(addr, "address"), "mobileMask", str(addr, "mobileMask"),
                        "name", str(addr, "userName")),
                // deliveryType 2: delivered to the address; 1: picked up at the station, on the chosen day and time
                "deliveryInfoModel", station == null ? obj("deliveryType", 2, "shipStartTime", "", "shipEndTime", "")
                        : obj("deliveryType", 1, "shipDateStr", str(station, "deliveryDate"), "shipStartTime", str(station, "shipStartTime"),
                                "shipEndTime", str(station, "shipEndTime")),
                // the subtotal shows promotionPrice + totalRePrice (the base total), then the promotion, coupon and code off it
                "oriDataMoney", obj("totalPrice", a.get(0), "promotionPrice", price,
                        "itemTotalCouponDiscount", coupon, "totalFee", a.get(3),
                        "redeemedCodePrice", a.size() > 5 ? a.get(5) : 0,
                        "totalDiscount", round(a.get(0).getAsDouble() - a.get(4).getAsDouble() + a.get(3).getAsDouble()),
                        "totalRePrice", round(a.get(0).getAsDouble() - price), "initFactPrice", a.get(4)),
                "shopBasicModel", obj("name", "Shop", "addressDetail", "", "openTimeStart", "08:00", "openTimeEnd", "20:00"),
                "orderReturnModel", o.has("cancelReason") ? obj("returnState", 0, "returnSource", 0,
                        "reason", str(cat.getAsJsonObject("cancelReasons"), str(o, "cancelReason"))) : null,
                "appReviewBtnStat", group(o) == -1 ? 1 : 0,
                "selectedCarrier", station == null ? null : chosenCarrier(base, station),
                "orderUmsPackageModels", state(o) >= 4 && open ? List.of(parcel(base, o)) : null);
    }

    /** The carrier and service point an order goes to, as the checkout had them, with the point's pictures from the catalogue. */
    private JsonObject chosenCarrier(String base, JsonObject station) {
        JsonObject pc = cat.getAsJsonArray("pickupCarriers").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(c -> str(c, "type").equals(str(station, "carrier"))).findFirst().orElse(new JsonObject());
        JsonObject point = station.deepCopy(), sp = points(null, 0, 0).stream().filter(x -> str(x, "id").equals(str(station, "id"))).findFirst().get();
        List<JsonObject> pictures = new ArrayList<>();
        for (JsonElement name : sp.has("pictures") ? sp.getAsJsonArray("pictures") : new JsonArray()) {
            pictures.add(obj("imageUrl", base + "/img/point/" + str(sp, "id") + "-" + pictures.size() + ".png", "imageName", name.getAsString()));
        }
        String icon = base + "/img/carrier/" + str(pc, "type") + ".png";
        point.add("pictures", arr(pictures));
        point.addProperty("iconImg", icon);
        return obj("type", str(pc, "type"), "carrierId", str(pc, "carrierId"), "carrierCode", str(pc, "type"), "name", str(pc, "name"),
                "iconImg", icon, "selected", true, "selectedCarrier", point);
    }

    /** A shipped order's parcel: its steps (oldest first) up to the order's state, with the carrier's tracking number and link. */
    private static JsonObject parcel(String base, JsonObject o) {
        long at = num(o, "created");
        String no = "3SMCA" + num(o, "orderId"), link = base + "/track/" + num(o, "orderId");
        List<JsonObject> steps = new ArrayList<>(List.of(
                step("Order placed", 1, "We have received your order.", at, null, null, null),
                step("Packed", 2, "Your order has been packed at our warehouse.", at + DAY / 8, null, null, null),
                step("Shipped", 3, "Handed to the carrier. Tracking number: " + no, at + DAY / 4, "PostNL", no, link)));
        if (state(o) >= 7) steps.add(step("Out for delivery", 4, "The driver is on the way to you.", at + DAY / 2, null, null, null));
        if (state(o) == 9) steps.add(step("Delivered", 5, "Delivered to " + str(o.getAsJsonObject("address"), "address") + ".", at + DAY * 3 / 4, null, null, null));
        return obj("packageName", "Package 1", "nodeList", steps, "trackingUrl", link);
    }

    private static JsonObject step(String title, int type, String content, long time, String carrier, String no, String link) {
        return obj("title", title, "type", type, "content", content, "operateTime", time, "carrierName", carrier,
                "trackingNo", no, "trackingUrl", link, "pickUpCode", null);
    }

    private List<JsonObject> ordersNewestFirst() {
        List<JsonObject> out = new ArrayList<>(orders.values());
        out.sort(Comparator.<JsonObject>comparingLong(o -> -num(o, "created")).thenComparingLong(o -> -num(o, "orderId")));
        return out;
    }

    private JsonObject centerOrder(String base, JsonObject o) {
        List<JsonObject> skuInfo = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject(), s = skuOf(num(it, "skuId"));
            skuInfo.add(obj("name", str(s, "name"), "logoImgUrl", image(base, num(s, "id")), "saleAttrs", "",
                    "oriBuyAmount", String.valueOf(num(it, "qty"))));
        }
        return obj("orderId", num(o, "orderId"), "paymentWayId", num(o, "payChannel"), "skuInfoList", skuInfo,
                "statusText", state(o) == 2 ? "Awaiting payment" : state(o) == 8 ? "Ready for pickup" : "On the way",
                "statusDate", "", "reminder", "", "status", state(o), "type", 0);
    }

    /** A question of the customer-service FAQ with its answer. */
    private static JsonObject qa(String question, String answer) {
        return obj("question", question, "answer", answer);
    }

    /** The customer-service FAQ (groups, their topics, the questions), answered from the shop's own terms. */
    private List<JsonObject> faq() {
        String euro = "\u20ac";
        String carriers = cat.getAsJsonArray("pickupCarriers").asList().stream().map(JsonElement::getAsJsonObject)
                .map(p -> str(p, "name") + ": " + str(p, "promiseDesc").toLowerCase(Locale.ROOT) + ".").collect(Collectors.joining(" "));
        String coupons = cat.getAsJsonArray("coupons").asList().stream().map(JsonElement::getAsJsonObject)
                .map(b -> euro + money(dbl(b, "amount")) + " off " + (dbl(b, "quota") > 0 ? "orders from " + euro + money(dbl(b, "quota")) : "any order")
                        + ", valid " + num(b, "days") + " days").collect(Collectors.joining("; "));
        return List.of(
                obj("title", "Delivery and pickup", "levelTwo", List.of(
                        obj("title", "Delivery", "levelThree", List.of(qa("What does delivery cost?", deliveryTerms()))),
                        obj("title", "Pickup", "levelThree", List.of(qa("Can I pick up my order?", "Yes, choose Pickup on the order page. " + carriers))))),
                obj("title", "Payment and vouchers", "levelTwo", List.of(
                        obj("title", "Payment", "levelThree", List.of(qa("How can I pay?", "You can pay with " + names(cat.getAsJsonArray("payChannels")) + "."))),
                        obj("title", "Vouchers", "levelThree", List.of(qa("Which vouchers can I claim?", coupons + ". One voucher goes with an order."),
                                qa("What are points worth?", str(cat, "pointRules")))))),
                obj("title", "Returns", "levelTwo", List.of(
                        obj("title", "Returns and refunds", "levelThree", List.of(
                                qa("Can I return a product?", "Once an order is delivered, apply for a return from its order page, giving a reason: "
                                        + cat.getAsJsonArray("afterSaleReasons").asList().stream().map(JsonElement::getAsString)
                                        .collect(Collectors.joining(", ")).toLowerCase(Locale.ROOT) + "."),
                                qa("Is there a lowest price guarantee?", str(cat.getAsJsonObject("lowestPrice"), "brief")))))));
    }

    // ---- after-sale ----

    private JsonObject afsState(int state) {
        return obj("state", state, "statePassed", 1, "appServiceStatusName", state == 0 ? "Cancelled" : "Applied",
                "appStatusTitle", state == 0 ? "Cancelled" : "Applied", "appCurrentServiceStatusDesc", null);
    }

    private List<JsonObject> afsItems(String base, JsonObject service) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : service.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject(), s = skuOf(num(it, "skuId"));
            out.add(obj("serviceId", num(service, "serviceId"), "orderId", num(service, "orderId"),
                    "skuId", num(s, "id"), "skuUuid", str(it, "skuUuid"), "skuName", str(s, "name"),
                    "skuUrl", image(base, num(s, "id")), "applyNum", num(it, "applyNum"), "afsNum", num(it, "applyNum"),
                    "price", dbl(s, "price"), "oriAmount", num(it, "applyNum"), "customerApplyAmount", dbl(s, "price"),
                    "returnPolicy", 0, "appApplyBtnStat", 0, "selected", true));
        }
        return out;
    }

    private JsonObject afsEntity(String base, JsonObject service) {
        JsonObject state = afsState((int) num(service, "status"));
        return obj("serviceId", num(service, "serviceId"), "serviceItemDto", afsItems(base, service),
                "serviceDto", obj("serviceId", num(service, "serviceId"), "serviceType", num(service, "serviceType"),
                        "reasonId", num(service, "reasonId"), "remark", str(service, "remark"),
                        "orderId", num(service, "orderId"), "customPin", pin == null ? "" : pin,
                        "applyPin", pin == null ? "" : pin, "applyTime", num(service, "applyTime"),
                        "serviceStatus", num(service, "status"), "storeId", 0, "auditServiceType", 0, "serviceSource", 0),
                "appAllStatusDto", obj("allStates", List.of(afsState(1)), "currentState", state));
    }

    private JsonObject afsOf(long id) {
        JsonObject s = afterSales.get(id);
        if (s == null) throw new Fail("No such after-sale service: " + id);
        return s;
    }

    private JsonObject afsList(Call c) {
        long status = c.num(0, "status");
        List<JsonObject> all = afterSales.values().stream().filter(s -> status == 0 || num(s, "status") == status)
                .map(s -> afsEntity(c.base, s)).collect(Collectors.toList());
        int size = c.size(10);
        return obj("pageIndex", c.page(), "pageSize", size, "result", page(all, c.page(), size),
                "totalItems", all.size(), "totalPages", (all.size() + size - 1) / size);
    }

    // ---- home and CMS ----

    private List<JsonObject> floors(String base) {
        return floors(base, "homeFloors");
    }

    private List<JsonObject> floors(String base, String page) {
        List<JsonObject> out = new ArrayList<>();
        long id = 1;
        for (JsonElement e : cat.getAsJsonArray(page)) {
            JsonObject f = e.getAsJsonObject();
            JsonObject value = obj("title", str(f, "title"), "mainTitle", str(f, "title"), "abTest", "", "url", "",
                    "couponEmpty", "", "spaceId", id, "totalPage", 1, "notification", false);
            if (f.has("images")) {
                List<JsonObject> images = new ArrayList<>();
                int i = 0;
                for (JsonElement im : f.getAsJsonArray("images")) {
                    JsonObject m = im.getAsJsonObject();
                    images.add(obj("imgUrl", base + "/img/banner/" + id + "-" + i++ + ".png", "imgName", str(m, "name"),
                            "catId", m.has("cat") ? num(m, "cat") : null, "url", m.has("url") ? str(m, "url") : null,
                            "baseWidth", 750, "baseHeight", 300, "priceBgColor", "", "priceColor", "", "priceFont", ""));
                }
                value.add("images", arr(images));
            } else if (f.has("coupons")) {
                List<JsonObject> coupons = new ArrayList<>();
                for (JsonElement b : f.getAsJsonArray("coupons")) {
                    JsonObject c = coupon(batch(b.getAsLong()), null);
                    c.addProperty("showType", isClaimed(b.getAsLong()) ? 1 : 4);
                    c.addProperty("ruleDescDetail", str(c, "ruleDescSimple"));
                    coupons.add(c);
                }
                value.add("couponList", arr(coupons));
            } else if (str(f, "pool").equals("flash")) {
                value.add("flashSales", arr(pool("flash").stream().map(s -> flashSale(base, s)).collect(Collectors.toList())));
                value.addProperty("remainingTime", DAY - System.currentTimeMillis() % DAY);
                value.addProperty("spaceId", num(cat.getAsJsonObject("pools").getAsJsonObject("flash"), "id"));
            } else {
                value.add("skus", arr(skuList(base, pool(str(f, "pool")))));
            }
            out.add(obj("name", str(f, "name"), "id", id, "floorName", str(f, "title"), "value", value));
            id++;
        }
        return out;
    }

    private JsonObject flashSale(String base, JsonObject s) {
        int left = stock.get(num(s, "id")), start = s.get("stock").getAsInt();
        int pct = start == 0 ? 100 : 100 - left * 100 / start;
        return obj("sku", sku(base, s, true), "skuPrice", dbl(s, "price"), "remainingNum", left, "percentage", pct,
                "remainingNumMsg", left + " left");
    }

    private JsonObject flashAggregate(String base, JsonObject s) {
        JsonObject f = flashSale(base, s);
        f.addProperty("skuPrice", money(dbl(s, "price")));
        return f;
    }

    // ---- account and messages ----

    private List<JsonObject> messages(long businessType) {
        List<JsonObject> out = new ArrayList<>();
        long t = 1700000000000L;
        for (JsonElement e : cat.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (businessType > 0 && num(m, "businessType") != businessType) continue;
            out.add(obj("msgId", str(m, "msgId"), "businessType", num(m, "businessType"), "title", str(m, "title"),
                    "subtitle", str(m, "subtitle"), "url", "", "relateId", "", "extras", "", "sendTime", t += DAY,
                    "isRead", readMessages.contains(str(m, "msgId")) ? 1 : 0, "imgType", num(m, "imgType")));
        }
        return out;
    }

    private JsonObject homeCoupons() {
        List<JsonObject> open = batches(b -> !isClaimed(num(b, "batchId")));
        return obj("isShow", !open.isEmpty(), "couponList", open, "abTest", "", "sections", new JsonArray());
    }

    /**
     * The prize wheel while batches are left to win: its five sections are a no-prize one (where a spin without a coupon
     * stops), the open batches (four at most), then no-prize ones; the section of batch hit is the hit.
     */
    private JsonObject wheel(List<JsonObject> open, long hit, List<JsonObject> won) {
        if (open.isEmpty()) return obj("isShow", false, "abTest", "", "sections", new JsonArray());
        List<JsonObject> sections = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            JsonObject b = i > 0 && i <= open.size() ? open.get(i - 1) : null;
            sections.add(obj("order", i + 1, "text1", b == null ? "No prize" : money(dbl(b, "couponAmount")),
                    "text2", b == null ? "" : str(cat, "currency") + " off", "isHit", b != null && num(b, "batchId") == hit));
        }
        return obj("isShow", true, "abTest", "", "couponList", won, "sections", sections);
    }

    /** The signed-in account as the app shows it: an email, or a phone number after its country code. */
    private JsonObject userInfo() {
        String account = WJLoginHelper.accountOf(pin);
        String code = !account.matches("\\d+") ? null : cat.getAsJsonArray("countries").asList().stream()
                .map(n -> str(n.getAsJsonObject(), "countryCode")).filter(account::startsWith).findFirst().orElse("");
        String number = code == null ? null : account.substring(code.length());
        JsonElement avatar = person.has("avatar") ? person.get("avatar") : null;
        return obj("mobile", number, "mobilePrefix", code, "mobileNumber", number, "email", account.contains("@") ? account : null,
                "yunSmaImageUrl", avatar, "yunMidImageUrl", avatar, "yunBigImageUrl", avatar);
    }

    private static JsonObject codeOk(Object data) {
        return obj("code", 0, "success", true, "data", data);
    }

    private void deleteCartLines(JsonArray ids) {
        ids.forEach(e -> line(e.getAsLong()));
        ids.forEach(e -> cart.remove(e.getAsLong()));
    }

    // ---- routing tables ----

    private void routes() {
        // app, configuration, sign-in side
        // every signed-in account is a member (type 0: no paid card); its profile is the saved personal info
        color.put("appInfo", c -> obj("userInfo", pin == null ? null : userInfo(),
                "membershipInfo", pin == null ? null : obj("type", 0, "membershipInfo", person), "aboutLinkInfo", obj("aboutMca", c.base + "/about"), "payChannelImgUrls",
                cat.getAsJsonArray("payChannels").asList().stream().map(p -> c.base + "/img/pay/" + num(p.getAsJsonObject(), "val") + ".png")
                        .collect(Collectors.toList())));
        color.put("registrationStop", c -> obj("status", 0));
        color.put("mcaPopupSwitch", c -> obj("popupSwitch", false, "floatingSwitch", false));
        color.put("joybuyCredentials", c -> obj("pin", pin == null ? "" : pin, "authTokenList", new JsonArray(),
                "isAccountConflict", false, "tipDesc", "", "joybuyUrl", ""));
        color.put("accountExist", c -> obj("checkPass", mediums.contains(c.str("medium", "account"))
                || WJLoginHelper.accountExists(c.str("medium", "account"), c.str("mobileCountryCode"))));
        color.put("loginAppActions", c -> null);
        color.put("registerAppActions", c -> {
            String m = c.str("medium", "email", "mobile", "account");
            if (m != null) mediums.add(m);
            return null;
        });
        color.put("logout", c -> {
            pin = null;
            return null;
        });
        color.put("userCancel", c -> {
            claimed().clear();
            carrierContacts.remove(WJLoginHelper.accountOf(pin));
            WJLoginHelper.deleteAccount(pin);
            pin = null;
            mediums.clear();
            cart.clear();
            addresses.clear();
            invoiceAddresses.clear();
            person = obj("firstName", "", "lastName", "", "prefix", "");
            return obj("title", "Account deleted", "content", "Your account and its data have been removed.");
        });
        color.put("forgetPwdVerifyCodeSend", c -> true);
        color.put("forgetPwdReset", c -> WJLoginHelper.resetPassword(c.str("medium"), c.str("mobileCountryCode"), c.str("newPwd")));
        color.put("updatePassword", c -> {
            if (!WJLoginHelper.changePassword(pin, c.str("oldPwd"), c.str("newPwd"))) throw new Fail("The current password is incorrect.");
            return true;
        });
        Handler codeSend = c -> obj("token", "t" + newId(0), "timestamp", System.currentTimeMillis());
        color.put("updateMediumCodeSend", codeSend);
        color.put("updateMediumOldCodeSend", codeSend);
        color.put("updateMediumOldCodeVerify", c -> c.str("code") != null);
        color.put("updateMediumWithToken", c -> {
            String m = c.str("medium", "newMedium");
            if (m == null) throw new Fail("No new email or phone number given");
            String before = WJLoginHelper.accountOf(pin);
            if (!WJLoginHelper.renameAccount(pin, c.str("mobileCountryCode") == null ? m : c.str("mobileCountryCode") + m)) {
                throw new Fail("This email or phone number can't be used for your account.");
            }
            // the coupons go with the account to its new name; an account registered later under the old one has none
            Map<Long, JsonObject> coupons = claimedBy.remove(before);
            if (coupons != null) claimedBy.put(WJLoginHelper.accountOf(pin), coupons);
            mediums.clear();
            mediums.add(m);
            return true;
        });
        color.put("oauthBasicInfo", c -> obj("grantorAvatar", "", "grantorName", str(person, "firstName"),
                "granteeLogo", c.base + "/img/oauth.png", "granteeName", c.str("clientId") == null ? "" : c.str("clientId"),
                "oauthDesc", "", "oauthScopeList", c.str("scope") == null ? List.of() : List.of(c.str("scope").split(","))));
        color.put("oauthCode", c -> obj("code", "code" + newId(0), "state", c.str("state") == null ? "" : c.str("state"),
                "scope", c.str("scope") == null ? "" : c.str("scope"),
                "redirectUri", c.str("redirectUri") == null ? "" : c.str("redirectUri")));
        color.put("appUpgrade", c -> {
            // 1: an optional update when the app is older than the catalogue's version
            JsonObject v = cat.getAsJsonObject("appVersion");
            boolean older = c.num(0, "currentVersionCode") < num(v, "code");
            return obj("updateType", older ? 1 : 0, "updateMethod", 0, "commonUpdateMsg", older ? str(v, "message") : null,
                    "downloadUrl", null);
        });
        color.put("getTips", c -> obj("pickupTime", "", "selectPayMethod", "Choose how to pay",
                "detail", "Free delivery from " + money(FREE_DELIVERY_FROM)));
        color.put("layer", c -> obj("imgUrl", null, "jumpUrl", null));
        color.put("aggregatedInfo", c -> obj("bottomNavigationBar", null, "topBenefitListBar", null));
        color.put("mca_common_upload_base64", c -> {
            String name = newId(0) + "-" + (c.str("fileName") == null ? "file" : c.str("fileName"));
            byte[] data = Base64.getMimeDecoder().decode(c.str("base64Code") == null ? "" : c.str("base64Code"));
            files.put(name, data);
            return obj("fileDownloadUri", c.base + "/files/" + name, "fileType", c.str("fileType"), "size", data.length);
        });
        color.put("feedbackSkuDetailPage", c -> obj("errorTypeList", List.of(obj("errorTypeId", 1, "errorTypeDesc", "Wrong price"),
                obj("errorTypeId", 2, "errorTypeDesc", "Wrong picture"), obj("errorTypeId", 3, "errorTypeDesc", "Wrong description"))));
        color.put("feedbackSkuDetailSubmit", c -> {
            skuOf(c.num(0, "targetId"));
            if (c.list("errorTypes").isEmpty() && (c.str("content") == null || c.str("content").isBlank())) {
                throw new Fail("Tell us what is incorrect");
            }
            for (JsonElement url : c.list("imageUrls")) {
                if (!files.containsKey(url.getAsString().replaceFirst("^.*/files/", ""))) throw new Fail("Unknown photo " + url);
            }
            reports.add(c.body);
            return true;
        });

        // personal info, notifications, messages
        color.put("myInfo", c -> person);
        color.put("myInfoUpdate", c -> {
            JsonObject p = new JsonObject();
            for (String k : List.of("firstName", "lastName", "prefix", "birthday", "avatar")) {
                if (c.str(k) != null) p.addProperty(k, c.str(k));
            }
            person = p;
            return null;
        });
        // the centre: unpaid and processing (paid, not completed) orders, the orders to review, order again (products of
        // completed orders) and the lowest-price entry; a signed-out visitor has no orders
        color.put("myMainInfo", c -> {
            List<JsonObject> mine = pin == null ? List.of() : ordersNewestFirst();
            List<JsonObject> unpaid = mine.stream().filter(o -> group(o) == 1).map(o -> centerOrder(c.base, o)).collect(Collectors.toList());
            List<JsonObject> processing = mine.stream().filter(o -> group(o) == 5).map(o -> centerOrder(c.base, o)).collect(Collectors.toList());
            List<JsonObject> done = mine.stream().filter(o -> state(o) == 9 && num(o, "yn") == 1).collect(Collectors.toList());
            return obj("ordersToBePaidCount", unpaid.size(), "ordersToBePaid", unpaid,
                    "ordersProcessingCount", processing.size(), "ordersProcessing", processing,
                    "ordersShippingSoonCount", 0, "ordersReceivingSoonCount", 0,
                    "ordersToReviewCount", done.stream().filter(o -> group(o) == -1).count(),
                    "ordersForRefundCount", pin == null ? 0 : afterSales.values().stream().filter(s -> num(s, "status") == 1).count(),
                    "couponList", claimed().values().stream().filter(x -> !x.has("orderId"))
                            .map(x -> coupon(batch(num(x, "batchId")), x)).collect(Collectors.toList()),
                    "frequentlySkuItems", done.stream().flatMap(o -> o.getAsJsonArray("items").asList().stream())
                            .map(e -> num(e.getAsJsonObject(), "skuId")).distinct().limit(10).map(id -> sku(c.base, id)).collect(Collectors.toList()),
                    "lowPriceGuaranteedLink", "https://ochama.com/embed/lowest"); // the shop's own form: the app opens its claim page (CheckNativeUtil)
        });
        color.put("notificationPushOn", c -> {
            notifications.put((int) c.num(0, "type"), true);
            return null;
        });
        color.put("notificationPushOff", c -> {
            notifications.put((int) c.num(0, "type"), false);
            return null;
        });
        color.put("notificationPushList", c -> notifications.entrySet().stream()
                .map(e -> obj("type", e.getKey(), "status", e.getValue())).collect(Collectors.toList()));
        color.put("notificationLanguageUpdate", c -> {
            JsonElement common = c.body.get("common_params");
            if (common != null && common.isJsonObject()) language = str(common.getAsJsonObject(), "language");
            return null;
        });
        color.put("notificationPushCount", c -> {
            List<JsonObject> all = messages(0);
            long unread = all.stream().filter(m -> num(m, "isRead") == 0).count();
            Map<Long, List<JsonObject>> byType = all.stream().collect(Collectors.groupingBy(m -> num(m, "businessType"), LinkedHashMap::new, Collectors.toList()));
            return obj("readCounts", all.size() - unread, "unReadCounts", unread, "readCountDetailList", byType.entrySet().stream().map(e -> {
                long n = e.getValue().stream().filter(m -> num(m, "isRead") == 0).count();
                return obj("businessType", e.getKey(), "readCounts", e.getValue().size() - n, "unReadCounts", n);
            }).collect(Collectors.toList()));
        });
        color.put("notificationPushHistory", c -> {
            List<JsonObject> all = messages(c.num(0, "businessType"));
            all.forEach(m -> m.addProperty("imgUrl", num(m, "imgType") > 0 ? c.base + "/img/message/" + str(m, "msgId") + ".png" : null));
            int size = c.size(20);
            return obj("totalCounts", all.size(), "page", c.page(), "pageSize", size, "msgLists", page(all, c.page(), size));
        });
        color.put("notificationPushReadOne", c -> {
            readMessages.add(c.str("msgId"));
            return true;
        });
        color.put("notificationPushReadAll", c -> {
            messages(0).forEach(m -> readMessages.add(str(m, "msgId")));
            return true;
        });

        // home, CMS, search, products
        color.put("homePage", c -> obj("homePageList", List.of(obj("warehouseId", str(cat, "warehouseId"),
                "pageId", c.str("pageId") == null ? "index" : c.str("pageId"), "title", "Home", "cmsFloorList", floors(c.base)))));
        // an activity page of the catalogue: the activity floors, shared under the page's own title
        color.put("activityPage", c -> {
            JsonObject page = cat.getAsJsonArray("activities").asList().stream().map(JsonElement::getAsJsonObject)
                    .filter(a -> str(a, "id").equals(c.str("activityId"))).findFirst()
                    .orElseThrow(() -> new Fail("No such activity page: " + c.str("activityId")));
            return obj("cmsFloorList", floors(c.base, "activityFloors"), "shareButton", obj("shareSwitch", "1",
                    "shareTitle", str(page, "title"), "activityId", c.str("activityId"), "shareLink", c.base + "/activity/" + c.str("activityId")));
        });
        // the deals tab: the pool's SKUs in a row, then the pool as a tab of the SKU-pool waterfall
        color.put("dealsFloor", c -> obj("body", List.of(obj("name", "APP_SKU_ONE_ROW_SCROLL", "id", 1,
                "floorName", "Deals", "mainTitle", "Deals of the week",
                "value", obj("skus", skuList(c.base, pool("deals")), "refresh", false)),
                obj("name", "APP_DEALS_SKU_POOL_ONE_ROW_THREE_WATERFALL", "id", 2, "floorName", "Deals", "value", obj("dealsFloor",
                        List.of(obj("name", "Deals of the week", "dealsId", num(cat.getAsJsonObject("pools").getAsJsonObject("deals"), "id"))))))));
        color.put("couponWindow", c -> homeCoupons());
        color.put("lotterDiscData", c -> wheel(batches(b -> !isClaimed(num(b, "batchId"))), 0, null));
        // a spin wins the first batch left to win: its section is the hit, its coupon the shopper's
        color.put("lotterDiscSpinning", c -> {
            List<JsonObject> open = batches(b -> !isClaimed(num(b, "batchId")));
            if (open.isEmpty()) return wheel(open, 0, null);
            long batchId = num(open.get(0), "batchId"), couponId = claim(batchId);
            JsonObject won = coupon(batch(batchId), claimed().get(couponId));
            won.addProperty("prizeTitle", str(won, "couponName"));
            return wheel(open, batchId, List.of(won));
        });
        color.put("searchDefaultWord", c -> obj("list", cat.getAsJsonArray("hotWords").asList().stream()
                .map(w -> obj("word", w.getAsString(), "dataSource", "")).collect(Collectors.toList())));
        color.put("searchHotKeyword", c -> cat.getAsJsonArray("hotWords"));
        color.put("searchAutoSuggest", c -> obj("list", skus.values().stream().filter(matches(c.str("keywordPrefix")))
                .map(s -> str(s, "name")).distinct().limit(10).map(n -> obj("name", n, "dataSourceName", ""))
                .collect(Collectors.toList())));
        color.put("search", c -> {
            List<JsonObject> found = skus.values().stream().filter(matches(c.str("key")))
                    .filter(inCategory(c.num(0, "categoryId", "cateId"))).collect(Collectors.toList());
            List<JsonObject> tags = found.stream().map(s -> num(s, "cat")).distinct().map(id -> obj("name",
                    str(categories.get(id), "name"), "type", 1, "keywordId", id)).collect(Collectors.toList());
            found.removeIf(inCategory(c.num(0, "tagCatId")).negate());
            long batchId = c.num(0, "batchId");
            if (batchId > 0) found.removeIf(s -> !appliesTo(batch(batchId), s));
            if (c.num(0, "promotionId", "dealsId") > 0) found.retainAll(pool("deals"));
            found = sorted(found, c.str("sortType"));
            int size = c.size(20);
            double min = found.stream().mapToDouble(s -> dbl(s, "price")).min().orElse(0);
            double max = found.stream().mapToDouble(s -> dbl(s, "price")).max().orElse(0);
            return obj("Head", obj("summary", obj("resultCount", String.valueOf(found.size()))),
                    "paragraph", searchList(c.base, page(found, c.page(), size)),
                    "objA_Price", List.of(obj("min", min, "max", max)), "needRecommend", found.isEmpty(),
                    "tags", tags.size() > 1 ? tags : List.of(), "logid", "l" + found.size(), "pvid", "pv");
        });
        Handler oneSku = c -> sku(c.base, c.num(0, "skuId") > 0 ? c.num(0, "skuId") : c.num(0, "productId"));
        color.put("miniSkuDetail", oneSku);
        color.put("aggregateSku", oneSku);
        color.put("detailSkuLanding", c -> {
            long id = c.num(0, "skuId");
            JsonObject main = sku(c.base, id);
            return obj("abTest", "", "title", str(skuOf(id), "name"), "shareButton", main.get("shareButton"),
                    "mainSkuModule", obj("key", "MAIN_SKU", "name", "", "floorId", "MAIN_SKU", "value", obj("skuItem", main)),
                    "similarProductModule", obj("key", "SIMILAR_PRODUCT", "name", "Similar products", "floorId", "SIMILAR_PRODUCT",
                            "value", obj("title", "Similar products", "skuList", skuList(c.base, page(similar(id), 1, 6)))),
                    "waterFallsModule", obj("key", "WATERFALL", "name", "You may also like", "floorId", "WATERFALL",
                            "value", obj("title", "You may also like", "skuList", skuList(c.base,
                                    page(recommend(Set.of(firstCat(skuOf(id))), Set.of(id)), 1, 10)))));
        });
        color.put("recommend4SkuSimilarLanding", c -> {
            List<JsonObject> all = similar(c.num(0, "skuId"));
            int size = c.size(10);
            return obj("abTest", "", "title", "Similar products", "pageList", skuList(c.base, page(all, c.page(), size)),
                    "totalNum", all.size(), "page", c.page(), "pageSize", size);
        });
        color.put("recommend4User", c -> recommendResult(c, recommend(cartCategories(), Set.of())));
        color.put("recommend4Profile", c -> recommendResult(c, recommend(cartCategories(), Set.of())));
        color.put("recommend4CartMatching", c -> recommendResult(c, recommend(cartCategories(),
                cart.values().stream().map(l -> num(l, "skuId")).collect(Collectors.toSet()))));
        color.put("recommend4Order", c -> {
            Set<Long> cats = new HashSet<>();
            JsonObject o = orders.get(c.num(0, "orderId"));
            if (o != null) o.getAsJsonArray("items").forEach(e -> cats.add(num(skuOf(num(e.getAsJsonObject(), "skuId")), "cat")));
            return recommendResult(c, recommend(cats, Set.of()));
        });
        color.put("recommend4UserSearch", c -> {
            Set<Long> exclude = new HashSet<>();
            c.list("excludeSkuIds", "skuIds").forEach(e -> exclude.add(e.getAsLong()));
            Set<Long> cats = skus.values().stream().filter(matches(c.str("keywords"))).map(s -> num(s, "cat"))
                    .collect(Collectors.toSet());
            return recommendResult(c, recommend(cats, exclude));
        });
        color.put("userFrequentlySkuList", c -> {
            Set<Long> bought = new HashSet<>();
            orders.values().forEach(o -> o.getAsJsonArray("items").forEach(e -> bought.add(num(e.getAsJsonObject(), "skuId"))));
            return recommendResult(c, skus.values().stream().filter(s -> bought.contains(num(s, "id"))).collect(Collectors.toList()));
        });
        // the flash sale runs in daily waves: today's (the pool's skus), then the upcoming ones of "next"
        color.put("flashSaleLatest", c -> {
            long now = System.currentTimeMillis(), start = now - now % DAY;
            JsonObject flash = cat.getAsJsonObject("pools").getAsJsonObject("flash");
            List<JsonObject> waves = new ArrayList<>();
            for (int k = 0; k <= flash.getAsJsonArray("next").size(); k++) {
                long begin = start + k * DAY;
                waves.add(obj("id", num(flash, "id") + k, "beginDate", begin, "endDate", begin + DAY,
                        "remainingTime", k == 0 ? begin + DAY - now : 0, "remainBeginTimes", k == 0 ? 0 : begin - now,
                        "displayTime", k == 0 ? "Now" : "Day " + (k + 1), "ongoing", k == 0, "isLucky8", false));
            }
            return obj("titleInfo", obj("imgUrl", c.base + "/img/flash.png", "rule", "While stocks last", "lucky8ImgUrl", ""),
                    "batchInfos", waves);
        });
        color.put("flashSaleSkus", c -> {
            JsonObject flash = cat.getAsJsonObject("pools").getAsJsonObject("flash");
            int wave = (int) (c.num(num(flash, "id"), "spaceId") - num(flash, "id"));
            List<JsonObject> all = pool("flash");
            if (wave > 0 && wave <= flash.getAsJsonArray("next").size()) {
                all = flash.getAsJsonArray("next").get(wave - 1).getAsJsonArray().asList().stream()
                        .map(e -> skuOf(e.getAsLong())).collect(Collectors.toList());
            }
            long first = c.num(0, "skuId");
            all.sort(Comparator.comparing(s -> num(s, "id") != first));
            int size = c.size(10);
            return obj("totalElements", all.size(), "page", c.page(), "content",
                    page(all, c.page(), size).stream().map(s -> flashAggregate(c.base, s)).collect(Collectors.toList()));
        });
        color.put("bestSellerPage", c -> {
            List<JsonObject> cates = new ArrayList<>();
            for (JsonElement e : cat.getAsJsonArray("categories")) {
                long id = num(e.getAsJsonObject(), "id");
                List<JsonObject> top = sorted(skus.values().stream().filter(inCategory(id)).collect(Collectors.toList()), "sales");
                cates.add(obj("categoryId", String.valueOf(id), "cateName", str(e.getAsJsonObject(), "name"),
                        "desc", "", "soldTag", "", "skuVOList", skuList(c.base, page(top, 1, 3))));
            }
            return obj("title", "Best sellers", "content", "", "imgUrl", c.base + "/img/bestseller.png", "bestSellerCateVOS", cates);
        });
        color.put("bestSellerSkuPage", c -> {
            List<JsonObject> top = sorted(skus.values().stream().filter(inCategory(c.num(0, "cateId")))
                    .collect(Collectors.toList()), "sales");
            int size = c.size(10);
            return obj("title", "Best sellers", "content", "", "skuVOS", obj("totalElements", top.size(), "size", size,
                    "page", c.page(), "content", skuList(c.base, page(top, c.page(), size))));
        });

        // reviews
        color.put("review_list", c -> {
            List<JsonObject> all = reviews(c.num(0, "skuId"));
            // the app's sort conditions: 1 newest first, 2 most stars, 3 most liked
            long sort = c.num(2, "sortCondition");
            if (sort == 1) all.sort(Comparator.comparingLong(r -> -num(r, "created")));
            if (sort == 2) all.sort(Comparator.comparingLong(r -> -num(r, "starScore")));
            if (sort == 3) all.sort(Comparator.comparingLong(r -> -num(withInteractions(r), "likeNum")));
            int size = c.size(10);
            return obj("totalElements", all.size(), "page", c.page(), "pageSize", size,
                    "data", page(all, c.page(), size).stream().map(this::withInteractions).collect(Collectors.toList()));
        });
        color.put("review_detail", c -> {
            JsonObject r = findReview(c.num(0, "commentId"));
            return obj("commentDetail", withInteractions(r), "skuDetail", sku(c.base, r.has("skuId") ? num(r, "skuId") : c.num(0, "skuId")));
        });
        color.put("interactUserLike", c -> {
            long id = c.num(0, "targetId", "commentId");
            findReview(id);
            if (c.bool("actType", "like")) liked.add(id); else liked.remove(id);
            return obj("isLike", liked.contains(id), "likeNum", id % 7 + (liked.contains(id) ? 1 : 0));
        });
        color.put("interactReplyAdd", c -> {
            long id = c.num(0, "targetId", "commentId");
            findReview(id);
            String name = (str(person, "firstName") + " " + str(person, "lastName")).trim();
            JsonObject reply = obj("commentId", id, "replyId", newId(900000), "content", c.str("content"),
                    "replyUserNickName", name.isEmpty() ? "Me" : name, "created", System.currentTimeMillis(),
                    "isOriginalContent", true, "isLike", false, "likeNum", 0);
            replies.computeIfAbsent(id, k -> new ArrayList<>()).add(reply);
            return reply;
        });
        color.put("interactReplyList", c -> {
            List<JsonObject> all = replies.getOrDefault(c.num(0, "targetId", "commentId"), List.of());
            return obj("data", page(all, c.page(), c.size(10)), "totalElements", all.size());
        });
        color.put("review_getReviewOrder", c -> ordersNewestFirst().stream().filter(o -> state(o) == 9 && num(o, "yn") == 1 && !o.has("rating"))
                .findFirst().map(o -> obj("orderId", num(o, "orderId"), "orderItemModels", orderEntity(c.base, o).get("orderItemModels"),
                        "skuReview", false, "feedbackUrl", "")).orElse(null));
        color.put("review_order_prepare", c -> {
            JsonObject o = orderOf(c.num(0, "orderId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject s = skuOf(num(e.getAsJsonObject(), "skuId"));
                list.add(obj("commentId", num(o, "orderId") * 100 + list.size(), "name", str(s, "name"),
                        "logoImgUrl", image(c.base, num(s, "id"))));
            }
            // deliveryType as the order's detail gives it: 1 picked up at a station, 2 delivered to the address
            return obj("voucherId", num(o, "orderId"), "commentList", list,
                    "deliveryType", o.has("station") && o.get("station").isJsonObject() ? 1 : 2);
        });
        color.put("review_add_voucher", c -> {
            JsonObject o = orderOf(c.num(0, "voucherId"));
            List<JsonObject> out = new ArrayList<>();
            String name = str(person, "firstName").isEmpty() ? "Customer" : str(person, "firstName");
            for (JsonElement e : c.list("userComments")) {
                Call uc = new Call(e.getAsJsonObject(), c.base);
                int index = (int) (uc.num(0, "commentId") % 100);
                JsonArray items = o.getAsJsonArray("items");
                long skuId = num(items.get(Math.min(index, items.size() - 1)).getAsJsonObject(), "skuId");
                long id = newId(10_000_000);
                JsonObject r = review(id, name, (int) uc.num(5, "starScore"), uc.str("content") == null ? "" : uc.str("content"),
                        System.currentTimeMillis());
                r.addProperty("skuId", skuId);
                addedReviews.computeIfAbsent(skuId, k -> new ArrayList<>()).add(r);
                out.add(obj("commentId", id, "commentStatus", 1));
            }
            o.addProperty("reviewed", true);
            return out;
        });
        color.put("review_reviewOrder", c -> {
            // type 1: the rating of a whole order
            for (JsonElement e : c.list("serviceComments")) {
                JsonObject r = e.getAsJsonObject();
                if (num(r, "type") == 1) orderOf(Long.parseLong(str(r, "targetId"))).addProperty("rating", num(r, "score"));
            }
            return true;
        });

        // cart
        color.put("cartData", c -> obj("totalNum", cart.values().stream().mapToLong(l -> num(l, "qty")).sum()));
        color.put("mcaCartList", c -> cartEntity(c.base));
        color.put("mcaCartAdd", c -> {
            for (JsonElement e : c.list("skuList")) {
                Call s = new Call(e.getAsJsonObject(), c.base);
                addToCart(s.num(0, "skuId"), Math.max(1, s.num(1, "quantity")));
            }
            return null;
        });
        color.put("mcaCartUpdate", c -> {
            for (JsonElement e : c.list("skuList", "skuItems")) {
                Call s = new Call(e.getAsJsonObject(), c.base);
                JsonObject l = line(s.num(0, "id"));
                long qty = s.num(num(l, "qty"), "quantity");
                if (qty > stock.get(num(l, "skuId"))) throw new Fail("Only " + stock.get(num(l, "skuId")) + " left in stock");
                if (qty <= 0) {
                    cart.remove(num(l, "id"));
                    continue;
                }
                l.addProperty("qty", qty);
                l.addProperty("status", s.num(num(l, "status"), "status"));
            }
            return null;
        });
        color.put("mcaCartDelete", c -> {
            deleteCartLines(c.list("idList", "ids"));
            return null;
        });
        color.put("cartPromoQualify", c -> {
            // a promotion's (2) or coupon batch's (3) results: the cart's selected lines it takes, counted and totalled;
            // a batch's bar runs to its threshold
            long type = c.num(0, "pageType");
            JsonObject batch = type == 3 ? batch(c.num(0, "pageId")) : null;
            List<JsonObject> lines = selectedLines();
            double need = Math.max(0, round(FREE_DELIVERY_FROM - totals(lines)[1]));
            if (batch != null) lines.removeIf(l -> !appliesTo(batch, skuOf(num(l, "skuId"))));
            double taken = totals(lines)[1];
            JsonObject out = batch != null ? qualify(batch, taken)
                    : obj("discountType", 0, "progressBarCurrentLen", FREE_DELIVERY_FROM - need, "progressBarTotalLen", FREE_DELIVERY_FROM,
                    "promoQualifyDesc", need > 0 ? "Add " + money(need) + " for free delivery" : "You get free delivery");
            if (type == 2 || type == 3) out.add("jdSuitPromoInfo", obj("promoCartCount", lines.stream().mapToLong(l -> num(l, "qty")).sum(),
                    "groupDiscountPrice", taken));
            return out;
        });

        // coupons
        color.put("allBatches", c -> obj("content", batches(b -> true)));
        color.put("detailBatches", c -> {
            Set<Long> ids = new HashSet<>();
            c.list("skuIds").forEach(e -> ids.add(e.getAsLong()));
            return obj("content", batches(b -> ids.stream().anyMatch(id -> skus.containsKey(id) && appliesTo(b, skus.get(id)))));
        });
        color.put("allCoupons", c -> obj("content", claimed().values().stream()
                .map(x -> coupon(batch(num(x, "batchId")), x)).collect(Collectors.toList())));
        color.put("couponClaim", c -> {
            String ept = c.str("batchIdEpt");
            long batchId;
            try {
                batchId = Long.parseLong(ept == null ? "" : ept.replaceFirst("^E", ""));
            } catch (NumberFormatException e) {
                throw new Fail("No such coupon: " + ept);
            }
            claim(batchId);
            return List.of((int) batchId);
        });
        color.put("availableCoupons", c -> couponContents(c, false));
        color.put("bestCoupons", c -> couponContents(c, true));
        color.put("codeRedeem", c -> {
            JsonObject code = redeemCode(c.str("redeemCode"));
            if (code == null) throw new Fail("The code " + c.str("redeemCode") + " is not valid");
            long now = System.currentTimeMillis(), days = num(code, "days");
            // validityType 1: valid for relativeDays from now
            return obj("redeemCodeInfo", obj("pin", pin == null ? "" : pin, "code", str(code, "code"),
                    "discountAmount", dbl(code, "amount"), "minAmount", dbl(code, "minAmount"),
                    "isUsable", c.dbl(0, "orderAmount") >= dbl(code, "minAmount"), "validityType", 1, "relativeDays", days,
                    "startTime", now, "endTime", now + days * DAY, "expireDays", days));
        });

        // addresses and places
        color.put("addressList", c -> new ArrayList<>(addresses.values()));
        color.put("addressAdd", c -> {
            long id = newId(300000);
            JsonObject a = address(id, c);
            if (needConfirm(a, c)) return obj("needConfirm", 1);
            addresses.put(id, a);
            if (addresses.size() == 1) a.addProperty("isDefault", 1);
            return a;
        });
        color.put("addressUpdate", c -> {
            long id = c.num(0, "id");
            JsonObject a = address(id, c);
            a.addProperty("isDefault", num(addressOf(id), "isDefault"));
            if (needConfirm(a, c)) return obj("needConfirm", 1);
            addresses.put(id, a);
            return a;
        });
        color.put("addressSetDefault", c -> {
            setDefault(c.num(0, "addressId", "id"));
            return null;
        });
        color.put("addressSetInvalid", c -> {
            deleteAddress(c.num(0, "addressId", "id"));
            return null;
        });
        color.put("countryList", c -> cat.getAsJsonArray("countries").asList().stream().map(e -> {
            JsonObject n = e.getAsJsonObject();
            return obj("countryCode", str(n, "countryCode"), "countryCodeExhibition", "+" + str(n, "countryCode"),
                    "countryName", str(n, "countryName"), "isoCode", str(n, "isoCode"), "gisCode", str(n, "gisCode"),
                    "countryImg", c.base + "/img/flag/" + str(n, "isoCode") + ".png", "sort", 0, "forCountry", true);
        }).collect(Collectors.toList()));
        color.put("addressSearchByPosition", c -> {
            List<JsonObject> near = page(nearest(c.dbl(0, "lat", "latitude"), c.dbl(0, "lng", "longitude")), 1, 5);
            return obj("totalCount", near.size(), "searchInfoList", near.stream().map(this::searchInfo).collect(Collectors.toList()));
        });
        color.put("addressAutocomplete", c -> {
            String text = c.str("inputText") == null ? "" : c.str("inputText").toLowerCase(Locale.ROOT);
            String country = c.str("country", "isoCode");
            List<JsonObject> found = places().stream().filter(p -> country == null || country.isEmpty() || country.equalsIgnoreCase(str(p, "iso")))
                    .filter(p -> (line1(p) + " " + line2(p)).toLowerCase(Locale.ROOT).contains(text)
                            || str(p, "zip").toLowerCase(Locale.ROOT).startsWith(text.replace(" ", "")))
                    .map(this::searchInfo).collect(Collectors.toList());
            return obj("totalCount", found.size(), "searchInfoList", found);
        });
        color.put("addressSearchDetail", c -> placeAddress(place(c.str("placeId")), c.base));
        color.put("zipCodeByCoords", c -> {
            JsonObject p = nearest(c.dbl(0, "lat", "latitude", "LbsZipCode"), c.dbl(0, "lng", "longitude", "LbsAddress")).get(0);
            return obj("zipCode", str(p, "zip"), "regionCode", str(p, "iso"));
        });
        color.put("carrierServicePoints", c -> servicePoints(c.str("type"), c.dbl(0, "lat"), c.dbl(0, "lng")));
        color.put("saveReciverInfo", c -> {
            carrierContacts.put(WJLoginHelper.accountOf(pin), obj("userName", c.str("userName"), "email", c.str("email"),
                    "phone", c.str("phone"), "dhlCode", c.str("dhlCode"), "countryCode", c.str("countryCode")));
            return true;
        });

        // checkout and orders
        color.put("checkout", this::checkout);
        color.put("oneOrderSettlement", this::checkout);
        color.put("submitOrder", this::submit);
        color.put("oneOrderSubmit", this::submit);
        color.put("orderList", c -> {
            long group = c.num(0, "orderGroupStatus", "status");
            String keyword = c.str("keyword");
            List<JsonObject> all = ordersNewestFirst().stream().filter(o -> group == 0 || group(o) == group)
                    .filter(o -> keyword == null || keyword.isEmpty() || o.getAsJsonArray("items").asList().stream()
                            .anyMatch(e -> matches(keyword).test(skuOf(num(e.getAsJsonObject(), "skuId")))))
                    .collect(Collectors.toList());
            int size = c.size(10);
            return obj("page", c.page(), "pageSize", size,
                    "content", page(all, c.page(), size).stream().map(o -> orderEntity(c.base, o)).collect(Collectors.toList()));
        });
        color.put("orderInfo", c -> orderEntity(c.base, orderOf(c.num(0, "orderId"))));
        color.put("orderCancel", c -> {
            JsonObject o = orderOf(c.num(0, "orderId"));
            if (num(o, "yn") == 0) throw new Fail("The order is already cancelled");
            o.addProperty("yn", 0);
            o.addProperty("cancelReason", c.num(0, "reason"));
            o.getAsJsonArray("items").forEach(e -> stock.merge(num(e.getAsJsonObject(), "skuId"),
                    (int) num(e.getAsJsonObject(), "qty"), Integer::sum));
            claimed().values().stream().filter(x -> num(x, "orderId") == num(o, "orderId")).forEach(x -> x.remove("orderId"));
            return null;
        });
        // lowest-price guarantee: the regions are the shop's countries; claims are for the lines of completed orders
        color.put("lpgPrepare", c -> {
            JsonObject lp = cat.getAsJsonObject("lowestPrice");
            List<JsonObject> platforms = new ArrayList<>();
            for (int i = 1; i <= num(lp, "platforms"); i++) platforms.add(obj("platformLogo", c.base + "/img/platform/" + i + ".png"));
            return obj("ruleDescriptionBrief", str(lp, "brief"), "ruleDescriptionDetailLink", null,
                    "applicableRegionsTitle", str(lp, "regionsTitle"), "applicableRegions", cat.getAsJsonArray("countries").asList().stream()
                            .map(e -> obj("nationName", str(e.getAsJsonObject(), "countryName"),
                                    "nationalFlag", c.base + "/img/flag/" + str(e.getAsJsonObject(), "isoCode") + ".png")).collect(Collectors.toList()),
                    "comparablePlatformTitle", str(lp, "platformsTitle"), "comparablePlatforms", platforms,
                    "email", mediums.stream().filter(m -> m.contains("@")).findFirst().orElse(null), "tips", str(lp, "tips"));
        });
        color.put("lpgSubmit", c -> {
            if (c.list("applyList").isEmpty()) throw new Fail("Choose the products you found cheaper");
            for (JsonElement e : c.list("applyList")) {
                JsonObject o = orderOf(num(e.getAsJsonObject(), "orderNo"));
                if (state(o) != 9) throw new Fail("Only delivered orders can be claimed");
                for (JsonElement sku : e.getAsJsonObject().getAsJsonArray("skus")) {
                    if (str(sku.getAsJsonObject(), "comparisonProductLink").isBlank()) throw new Fail("Add the link to the cheaper product");
                    if (!o.has("claimed")) o.add("claimed", new JsonArray());
                    o.getAsJsonArray("claimed").add(num(sku.getAsJsonObject(), "skuId"));
                }
            }
            return true;
        });
        color.put("lpgOrderSkus", c -> obj("content", page(ordersNewestFirst().stream().filter(o -> state(o) == 9 && num(o, "yn") == 1)
                .collect(Collectors.toList()), c.page(), c.size(10)).stream().map(o -> {
                    JsonArray claimedSkus = o.has("claimed") ? o.getAsJsonArray("claimed") : new JsonArray();
                    List<JsonObject> lines = o.getAsJsonArray("items").asList().stream().map(e -> num(e.getAsJsonObject(), "skuId"))
                            .map(id -> obj("skuId", id, "subOrderNo", num(o, "orderId"), "skuImage", image(c.base, id),
                                    "selectable", claimedSkus.asList().stream().noneMatch(x -> x.getAsLong() == id), "status", 0))
                            .collect(Collectors.toList());
                    // appliedStatus 2: every line of the order has been claimed
                    return obj("orderNo", num(o, "orderId"), "createTime", num(o, "created"),
                            "appliedStatus", lines.stream().noneMatch(l -> l.get("selectable").getAsBoolean()) ? 2 : 0, "skus", lines);
                }).collect(Collectors.toList())));


        // invoices: each order that is not cancelled has one (a page at /invoice), made out to the account's one invoice address
        color.put("invoiceList", c -> page(ordersNewestFirst().stream().filter(o -> num(o, "yn") == 1).collect(Collectors.toList()),
                c.page(), c.size(10)).stream().map(o -> obj("orderId", num(o, "orderId"),
                        "invoice", obj("fileUrl", c.base + "/invoice?orderId=" + num(o, "orderId"),
                                "invoiceTime", String.format(Locale.ROOT, "%1$td/%1$tm/%1$tY", num(o, "created"))),
                        "initFactPrice", o.getAsJsonArray("amounts").get(4), "skuInfoList", o.getAsJsonArray("items").asList().stream().map(e -> {
                            JsonObject s = skuOf(num(e.getAsJsonObject(), "skuId"));
                            return obj("name", str(s, "name"), "logoImgUrl", image(c.base, num(s, "id")), "price", dbl(s, "price"),
                                    "oriAmount", num(e.getAsJsonObject(), "qty"), "saleAttrs", s.has("color") ? str(s, "color") : "");
                        }).collect(Collectors.toList()))).collect(Collectors.toList()));
        color.put("invoiceAdress_query", c -> obj("infoList", invoiceAddresses));
        color.put("invoiceAdress_add", c -> {
            invoiceAddresses.clear();
            return invoiceAddresses.add(obj("id", (int) newId(0),
                    "userName", c.str("userName") == null ? "" : c.str("userName"), "address", c.str("address") == null ? "" : c.str("address")));
        });
        color.put("invoiceAdress_update", c -> {
            long id = c.num(0, "id");
            JsonObject a = invoiceAddresses.stream().filter(x -> num(x, "id") == id).findFirst()
                    .orElseThrow(() -> new Fail("No such invoice address: " + id));
            if (c.str("userName") != null) a.addProperty("userName", c.str("userName"));
            if (c.str("address") != null) a.addProperty("address", c.str("address"));
            return true;
        });

        // after-sale
        color.put("mca_gw_afs_prepare", c -> {
            JsonObject o = orderOf(c.num(0, "orderId"));
            JsonObject service = obj("serviceId", 0, "orderId", num(o, "orderId"), "items", arr(o.getAsJsonArray("items").asList()
                    .stream().map(e -> obj("skuId", num(e.getAsJsonObject(), "skuId"), "skuUuid", str(e.getAsJsonObject(), "uuid"),
                            "applyNum", num(e.getAsJsonObject(), "qty"))).collect(Collectors.toList())));
            List<JsonObject> items = afsItems(c.base, service);
            // a line can be applied for while no open request of this order holds it; the requested lines (else all) are selected
            Set<Long> asked = c.list("items").asList().stream().map(e -> num(e.getAsJsonObject(), "skuId")).collect(Collectors.toSet());
            double refund = 0;
            for (JsonObject i : items) {
                boolean can = afterSales.values().stream().noneMatch(x -> num(x, "status") == 1
                        && num(x, "orderId") == num(o, "orderId") && x.getAsJsonArray("items").asList().stream()
                        .anyMatch(e -> num(e.getAsJsonObject(), "skuId") == num(i, "skuId")));
                boolean selected = asked.isEmpty() || asked.contains(num(i, "skuId"));
                i.addProperty("appApplyBtnStat", can ? 1 : 0);
                i.addProperty("selected", selected);
                if (can && selected) refund += dbl(i, "price") * num(i, "applyNum");
            }
            List<JsonElement> reasons = cat.getAsJsonArray("afterSaleReasons").asList();
            // an order delivered to an address (no pickup point, no Scan & Go) is collected there by courier on one of the next five working days
            boolean toAddress = !(o.has("station") && o.get("station").isJsonObject()) && !str(o.getAsJsonObject("address"), "address").isEmpty();
            List<String> days = new ArrayList<>();
            for (java.time.LocalDate d = java.time.LocalDate.now().plusDays(1); toAddress && days.size() < 5; d = d.plusDays(1)) {
                if (d.getDayOfWeek().getValue() <= 5) days.add(d.toString());
            }
            return obj("orderId", num(o, "orderId"), "serviceType", 1, "refundCashAmt", money(refund),
                    "serviceItemDto", items, "afsProtocol", "", "afsReturnToStoreProtocol", "",
                    "deliveryType", toAddress ? List.of(1) : List.of(), "availableDateList", days,
                    "reasonList", reasons.stream().map(r -> obj("reasonId", reasons.indexOf(r), "reasonName", r.getAsString(),
                            "feature", "")).collect(Collectors.toList()));
        });
        color.put("mca_gw_afs_apply", c -> {
            JsonObject dto = c.body.has("serviceDto") ? c.body.getAsJsonObject("serviceDto") : new JsonObject();
            JsonObject o = orderOf(num(dto, "orderId"));
            long id = newId(600000);
            afterSales.put(id, obj("serviceId", id, "orderId", num(o, "orderId"), "items", c.list("serviceItemDtos"),
                    "serviceType", num(dto, "serviceType"), "reasonId", num(dto, "reasonId"), "remark", str(dto, "remark"),
                    "status", 1, "applyTime", System.currentTimeMillis(), "deliveryDate", c.str("deliveryDate")));
            return obj("serviceId", id);
        });
        color.put("mca_gw_afs_list", this::afsList);
        color.put("mca_gw_afs_detail", c -> {
            JsonObject s = afsOf(c.num(0, "serviceId"));
            JsonObject state = afsState((int) num(s, "status"));
            JsonArray reasons = cat.getAsJsonArray("afterSaleReasons");
            return obj("appCancelBtnStat", num(s, "status") == 1 ? 1 : 0, "needPostalInfo", false,
                    "allStates", List.of(afsState(1)), "currentState", state,
                    "afsDetailSkuInfos", afsItems(c.base, s).stream().map(i -> obj("skuId", i.get("skuId"),
                            "skuName", i.get("skuName"), "skuNum", i.get("applyNum"), "applyRealNum", i.get("applyNum"),
                            "saleAttrs", "", "skuUuid", i.get("skuUuid"), "skuUrl", i.get("skuUrl"),
                            "basePrice", money(i.get("price").getAsDouble()))).collect(Collectors.toList()),
                    "afsServiceVM", obj("serviceId", num(s, "serviceId"),
                            "applyTime", new java.text.SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(new java.util.Date(num(s, "applyTime"))),
                            "deliveryType", 1, "applyNum", String.valueOf(afsItems(c.base, s).size()),
                            "returnReason", reasons.get(Math.floorMod(num(s, "reasonId"), reasons.size())).getAsString(),
                            "returnTime", s.get("deliveryDate")));
        });
        color.put("mca_gw_afs_cancel", c -> {
            afsOf(c.num(0, "serviceId")).addProperty("status", 0);
            return true;
        });

        // Scan & Go: the in-store cart (lines by sku id), its price and its order (paid in the app, no delivery)
        Map<Long, JsonObject> storeCart = new LinkedHashMap<>();
        api.put("v1/storebuy/cart", c -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject l : storeCart.values()) {
                JsonObject s = skuOf(num(l, "skuId"));
                items.add(obj("skuId", num(s, "id"), "skuNum", num(l, "qty"), "skuName", str(s, "name"), "basePrice", dbl(s, "base"),
                        "discountPrice", dbl(s, "price"), "lineNum", String.valueOf(items.size() + 1), "logoImage", image(c.base, num(s, "id")),
                        "maxBuyUnitNum", Math.min(stock.get(num(s, "id")), 99), "startBuyUnitNum", 1, "stepBuyUnitNum", 1));
            }
            double[] t = totals(new ArrayList<>(storeCart.values()));
            return obj("discountTotalPrice", t[1], "singleDiscountTotalPrice", t[0], "skuItemList", items);
        });
        api.put("v1/storebuy/cart/update", c -> {
            for (JsonElement e : c.list("jdReqSkuItem")) {
                long id = num(e.getAsJsonObject(), "skuId"), qty = num(e.getAsJsonObject(), "skuNum");
                skuOf(id);
                if (qty > stock.get(id)) throw new Fail("Only " + stock.get(id) + " left in stock");
                storeCart.put(id, obj("skuId", id, "qty", qty));
            }
            return obj("success", true);
        });
        api.put("v1/storebuy/cart/delete", c -> {
            c.list("reqSkuItemList").forEach(e -> storeCart.remove(num(e.getAsJsonObject(), "skuId")));
            return obj("success", true);
        });
        java.util.function.Function<Call, double[]> storeAmounts = c -> {
            if (storeCart.isEmpty()) throw new Fail("The Scan & Go cart is empty");
            double[] a = amounts(new ArrayList<>(storeCart.values()), c.num(0, "couponId"));
            return new double[] {a[0], a[1], a[2], 0, round(a[1] - a[2])};
        };
        api.put("v1/storebuy/price", c -> {
            double[] a = storeAmounts.apply(c);
            List<JsonObject> coupons = usable(a[1]).stream().map(x -> coupon(batch(num(x, "batchId")), x)).collect(Collectors.toList());
            return obj("checkoutCount", String.valueOf(storeCart.values().stream().mapToLong(l -> num(l, "qty")).sum()),
                    "freight", money(0), "totalPrice", money(a[1]), "rePrice", money(a[2]), "actualPrice", money(a[4]),
                    "availablePoints", "0", "availablePointsCashAmt", money(0), "pointLadderList", new JsonArray(),
                    "availableCouponList", coupons, "unavailableCouponList", new JsonArray(),
                    "bestCouponList", coupons.isEmpty() ? coupons : coupons.subList(0, 1));
        });
        api.put("v1/storebuy/submit", c -> {
            double[] a = storeAmounts.apply(c);
            long orderId = newId(80000000), couponId = c.num(0, "couponId");
            JsonArray items = new JsonArray();
            for (JsonObject l : storeCart.values()) {
                long skuId = num(l, "skuId");
                if (num(l, "qty") > stock.get(skuId)) throw new Fail("Not enough stock for " + str(skuOf(skuId), "name"));
                stock.put(skuId, stock.get(skuId) - (int) num(l, "qty"));
                items.add(obj("skuId", skuId, "qty", num(l, "qty"), "uuid", orderId + "-" + skuId));
            }
            if (a[2] > 0) claimed().get(couponId).addProperty("orderId", orderId);
            orders.put(orderId, obj("orderId", orderId, "created", System.currentTimeMillis(), "items", items,
                    "address", obj("userName", "", "address", "", "mobileMask", ""), "amounts", arr(List.of(a[0], a[1], a[2], a[3], a[4])),
                    "payChannel", c.num(defaultPayChannel, "paymentWay"), "yn", 1, "reviewed", false));
            storeCart.clear();
            return obj("orderId", orderId, "noGoodsSkuList", new JsonArray());
        });

        // ---- JSON API under BASE_URL ----
        api.put("v1/app/info", c -> tree(color.get("appInfo").handle(c)));
        api.put("v1/lbs/checkConfig", c -> codeOk(obj("buyNowABTest", "", "searchABTest", "")));
        api.put("v1/cms/channel/app", c -> codeOk(obj("title", "Deals", "showCart", "1", "floors",
                floors(c.base, "channelFloors").stream().map(f -> obj("id", f.get("id"), "name", f.get("name"), "floorName", f.get("floorName"),
                        "value", f.get("value"), "showPromotion", 0)).collect(Collectors.toList()))));
        api.put("v1/cms/deal/search", c -> {
            JsonObject deals = cat.getAsJsonObject("pools").getAsJsonObject("deals");
            List<JsonObject> pool = pool("deals").stream().filter(matches(c.str("keyword")))
                    .filter(s -> c.dbl(0, "priceStart") <= dbl(s, "price") && dbl(s, "price") <= c.dbl(1e9, "priceEnd"))
                    .collect(Collectors.toList());
            Map<Long, Long> perCat = pool.stream().collect(Collectors.groupingBy(this::firstCat, LinkedHashMap::new, Collectors.counting()));
            // the deals page's sort types: 0 default, 1 price high to low, 2 price low to high
            long sort = c.num(0, "sortType");
            List<JsonObject> found = sorted(pool.stream().filter(inCategory(c.num(0, "categoryId"))).collect(Collectors.toList()),
                    sort == 1 ? "price_desc" : sort == 2 ? "price_asc" : "");
            return codeOk(obj("skuPoolName", str(deals, "name"), "totalNum", found.size(),
                    "paragraph", skuList(c.base, page(found, c.page(), c.size(20))), "brandList", new JsonArray(),
                    "categoryList", perCat.entrySet().stream().map(e -> obj("num", e.getValue(),
                            "name", str(categories.get(e.getKey()), "name"))).collect(Collectors.toList())));
        });
        api.put("v1/category/first", c -> cat.getAsJsonArray("categories").asList().stream()
                .map(e -> category(e.getAsJsonObject(), 1)).collect(Collectors.toList()));
        api.put("v1/category/children", c -> {
            JsonObject first = categories.get(c.num(0, "firstCategoryId"));
            if (first == null) return new JsonArray();
            return first.getAsJsonArray("children").asList().stream().map(e -> category(e.getAsJsonObject(), 2))
                    .collect(Collectors.toList());
        });
        api.put("v1/category/aggregate/sku", c -> {
            long id = c.num(0, "categoryId") > 0 ? c.num(0, "categoryId")
                    : c.num(0, "secondCategoryId") > 0 ? c.num(0, "secondCategoryId") : c.num(0, "firstCategoryId");
            List<JsonObject> found = sorted(skus.values().stream().filter(inCategory(id)).collect(Collectors.toList()), c.str("sortType"));
            return obj("totalElements", found.size(), "content", skuList(c.base, page(found, c.page(), c.size(20))),
                    "ext", obj("shopId", num(cat, "shopId")));
        });
        api.put("v1/pay/channels", c -> codeOk(cat.getAsJsonArray("payChannels").asList().stream().map(e -> {
            JsonObject p = e.getAsJsonObject();
            return obj("val", num(p, "val"), "name", str(p, "name"), "isEnable", true,
                    "channelImg", c.base + "/img/pay/" + num(p, "val") + ".png", "selected", num(p, "val") == defaultPayChannel);
        }).collect(Collectors.toList())));
        api.put("v1/pay/setDefaultChannel", c -> {
            defaultPayChannel = (int) c.num(0, "payChannel");
            return codeOk(true);
        });
        api.put("v1/pay/creditCardType", c -> cat.getAsJsonArray("cardTypes").asList().stream().map(e -> obj(
                "name", str(e.getAsJsonObject(), "name"), "cardType", num(e.getAsJsonObject(), "cardType"),
                "icon", c.base + "/img/card/" + num(e.getAsJsonObject(), "cardType") + ".png")).collect(Collectors.toList()));
        api.put("v1/pay/banks", c -> obj("bankMOS", cat.getAsJsonArray("banks").asList().stream().map(e -> obj(
                "bankId", str(e.getAsJsonObject(), "bankId"), "bankName", str(e.getAsJsonObject(), "bankName"),
                "bankIcon", c.base + "/img/bank/" + str(e.getAsJsonObject(), "bankId") + ".png")).collect(Collectors.toList()),
                "recentlyUsed", null));
        api.put("v1/pay/bill", c -> {
            JsonObject o = orderOf(c.num(0, "orderId"));
            if (num(o, "yn") == 0) throw new Fail("The order is cancelled");
            String url = c.base + "/pay?orderId=" + num(o, "orderId") + "&channel=" + c.num(0, "payChannel");
            // Klarna (61) pays in the app's Klarna view: the bill opens a Klarna session for it
            return obj("url", url, "extendParams", c.num(0, "payChannel") != 61 ? null
                    : obj("clientToken", "klarna-session-" + num(o, "orderId"), "sessionKey", "klarna-" + num(o, "orderId"), "returnURL", url));
        });
        api.put("v1/pay/status", c -> {
            orderOf(c.num(0, "orderId"));
            return obj("payStatus", UNPAID, "orderTips", "The order has not been paid.");
        });
        api.put("v1/pickup/list", c -> cat.getAsJsonArray("servicePoints").asList().stream().map(e -> {
            JsonObject sp = e.getAsJsonObject(), p = place(str(sp, "place"));
            String zip = str(p, "zip");
            return obj("selfTakeStationId", str(sp, "id"), "selfTakeStationName", str(sp, "name"),
                    "selfTakeSiteType", str(sp, "type"), "selfTakeSiteAddress", line1(p), "provinceName", str(p, "province"),
                    "cityName", str(p, "city"), "countyName", "", "townName", str(p, "street"),
                    "postalCode", zip.replaceAll("[^0-9]", ""), "postalLetter", zip.replaceAll("[0-9]", ""));
        }).collect(Collectors.toList()));
        api.put("v1/customerservice/qa", c -> codeOk(obj("levelOne", faq())));
        api.put("v1/receipt/invoice", c -> new JsonArray());
        api.put("v1/app/checkInAppEvaluation", c -> codeOk(obj("show", false, "ruleCode", null, "time", 0)));
        api.put("v1/sku/notice", c -> {
            long id = c.num(0, "skuId");
            skuOf(id);
            subscribed.add(id);
            return codeOk(true);
        });
        api.put("v2/pickup/info", c -> {
            // pageNum 0 asks for the stations of the map's area; a start point search gets places
            List<JsonObject> all = pickupSites(c);
            if (c.num(0, "pageNum") == 0 && c.str("northLat") != null) {
                all.removeIf(s -> dbl(s, "lat") > c.dbl(90, "northLat") || dbl(s, "lat") < c.dbl(-90, "southLat")
                        || dbl(s, "lng") < c.dbl(-180, "westLng") || dbl(s, "lng") > c.dbl(180, "eastLng"));
            }
            int size = c.size(20), pageNum = (int) Math.max(1, c.num(1, "pageNum"));
            String keyword = c.str("keyword") == null ? "" : c.str("keyword").toLowerCase(Locale.ROOT);
            JsonObject info = obj("totalCount", all.size(), "pageSize", size, "pageNum", pageNum,
                    "siteInfoList", c.bool("searchStartPoint") ? List.of() : c.num(0, "pageNum") == 0 ? all : page(all, pageNum, size));
            info.add("originInfoList", arr(!c.bool("searchStartPoint") ? List.of() : places().stream()
                    .filter(p -> (line1(p) + " " + line2(p)).toLowerCase(Locale.ROOT).contains(keyword))
                    .map(p -> obj("name", line1(p), "lat", dbl(p, "lat"), "lng", dbl(p, "lng"),
                            "formattedAddress", line1(p) + ", " + line2(p), "type", 0)).collect(Collectors.toList())));
            return codeOk(info);
        });
        api.put("v2/pickup/page", c -> {
            List<JsonObject> all = pickupSites(c);
            int size = c.size(20);
            JsonObject out = obj("totalElements", all.size(), "size", size, "page", c.page());
            out.add("content", arr(page(all, c.page(), size)));
            return codeOk(out);
        });
        api.put("v2/pickup/promise", c -> {
            // the next three days, each with a morning and an afternoon slot
            List<JsonObject> dates = new ArrayList<>();
            long day = System.currentTimeMillis() / DAY * DAY;
            for (int k = 2; k <= 4; k++) {
                String date = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date(day + k * DAY));
                JsonObject d = obj("date", date, "title", date, "displayDate", date, "available", true, "unAvailableTips", null);
                d.add("timeList", arr(List.of(new String[] {"09:00", "13:00"}, new String[] {"13:00", "21:00"}).stream()
                        .map(t -> obj("startTime", t[0], "endTime", t[1], "shipTimeScope", t[0] + "-" + t[1], "available", true,
                                "freight", 0, "deliveryTimeType", "1")).collect(Collectors.toList())));
                dates.add(d);
            }
            JsonObject promise = obj("deliveryType", 2, "pickupTips", "Ready for pickup from two days on");
            promise.add("dateList", arr(dates));
            return codeOk(promise);
        });
        api.put("v2/pickup/filter/condition", c -> codeOk(obj("weekFilters", new JsonArray(), "periodFilters", new JsonArray())));
        api.put("v1/pickup/default/originInfo", c -> {
            JsonObject p = nearest(c.dbl(0, "lat", "latitude"), c.dbl(0, "lng", "longitude")).get(0);
            return codeOk(obj("name", line1(p), "lat", dbl(p, "lat"), "lng", dbl(p, "lng"),
                    "formattedAddress", line1(p) + ", " + line2(p), "type", 0));
        });
        api.put("v1/after_sale/list", this::afsList);
        api.put("v1/after_sale/cancel", c -> {
            afsOf(c.num(0, "serviceId")).addProperty("status", 0);
            return codeOk(true);
        });
        api.put("v1/cms/home/aggregate/floors/sku/page", c -> {
            // the floor's own pool: the one of the given pool id, else that of the home floor (ids count from 1)
            String name = "";
            for (Map.Entry<String, JsonElement> p : cat.getAsJsonObject("pools").entrySet()) {
                if (c.num(0, "skuPoolId") > 0 && c.num(0, "skuPoolId") == num(p.getValue().getAsJsonObject(), "id")) name = p.getKey();
            }
            JsonArray home = cat.getAsJsonArray("homeFloors");
            long floor = c.num(0, "floorId");
            if (name.isEmpty() && floor >= 1 && floor <= home.size()) name = str(home.get((int) floor - 1).getAsJsonObject(), "pool");
            List<JsonObject> all = name.isEmpty() ? List.of() : pool(name);
            int size = c.size(10);
            return obj("code", "0", "data", obj("pageList", skuList(c.base, page(all, c.page(), size)), "page", c.page(),
                    "pageSize", size, "totalPage", (all.size() + size - 1) / size, "totalCount", all.size(),
                    "skuPoolId", c.num(0, "skuPoolId")));
        });
        api.put("v1/cms/advertise/info", c -> {
            JsonObject a = cat.getAsJsonObject("homeAd");
            return codeOk(obj("id", num(a, "id"), "advertiseName", str(a, "name"), "advertiseType", "1", "advertiseInterval", 0,
                    "imageInfo", List.of(obj("imgUrl", c.base + "/img/ad/" + num(a, "id") + ".png", "linkType", "url",
                            "url", c.base + str(a, "url"), "baseWidth", 275, "baseHeight", 315))));
        });
        api.put("v1/coupon/couponWindow", c -> homeCoupons());
        api.put("v1/member/account", c -> obj("pointNum", 0, "surplusNum", 0, "pointCashRatio", 100, "pointRules", str(cat, "pointRules")));
        api.put("v1/member/history", c -> obj("totalElements", 0, "size", c.size(10), "page", c.page(), "content", new JsonArray()));
        api.put("v1/member/card/point", c -> obj("cardId", 0, "exchangeRatio", 1, "exchangeMultiple", 1, "pointsRatio", 100,
                "interestsText", "", "copyWriting", str(cat, "pointRules")));
        api.put("v1/addr/default/address", c -> {
            setDefault(c.num(0, "id", "addressId"));
            return obj("success", true);
        });
        api.put("v1/addr/delete", c -> {
            deleteAddress(c.num(0, "id", "addressId"));
            return obj("success", true);
        });
    }

    // ---- placeholder image ----

    /** A 1x1 PNG of one colour, written out here rather than drawn or fetched. */
    private static byte[] solidPng(int rgb) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[] {0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0});
            Deflater d = new Deflater();
            d.setInput(new byte[] {0, (byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
            d.finish();
            byte[] buf = new byte[64];
            int n = d.deflate(buf);
            d.end();
            chunk(out, "IDAT", Arrays.copyOf(buf, n));
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[] {(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long v = crc.getValue();
        out.write(new byte[] {(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v});
    }
}
