/*
 * Stand-in for the Etuoke (云上鄂托克) news platform API server that the app reaches at ApiConstant.BASE_URL.
 * It answers every UserService call (except the unused configKefu) from stubs/server/seed.json and from what
 * earlier requests stored (users, SMS codes, favourites, comments, praises, uploads), and serves the pictures
 * (/img/...), uploaded files (/upload/...), the update package (/files/...) and plain web pages (/h5/...).
 * The SMS gateway is not rebuilt: each code is printed to the log and kept for smsCode(mobile).
 */
package com.eltalio.etuoke.server;

import com.eltalio.etuoke.constants.ApiConstant;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    private static final int PAGE = 20;
    private static final String RUNNING = "etuoke.apiserver.http";
    private static ApiServer sInstance;

    private final String mBase = ApiConstant.BASE_URL;
    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, String> mCodes = new HashMap<>();
    private final Map<String, byte[]> mUploads = new HashMap<>();
    private final Random mRandom = new Random();
    private HttpServer mHttp;
    private JsonObject mDb;
    private byte[] mPng;

    /** Starts the server once on the port of ApiConstant.BASE_URL; later calls return the same instance. */
    public static synchronized ApiServer start() {
        if (sInstance == null) {
            sInstance = new ApiServer();
            sInstance.reset();
        }
        Object running = System.getProperties().get(RUNNING);
        if (sInstance.mHttp == null || running != sInstance.mHttp) {
            // the port is held by this class's copy in another class loader (another Robolectric sandbox): take it over
            if (running instanceof HttpServer) ((HttpServer) running).stop(0);
            try {
                sInstance.mHttp = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                        URI.create(ApiConstant.BASE_URL).getPort()), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            sInstance.mHttp.createContext("/", sInstance::handle);
            sInstance.mHttp.start();
            System.getProperties().put(RUNNING, sInstance.mHttp);
        }
        return sInstance;
    }

    /** The last SMS code issued for this mobile (null if none). */
    public synchronized String smsCode(String mobile) {
        return mCodes.get(mobile);
    }

    /** Reloads the seed and drops everything stored (users, favourites, comments, counters, codes, uploads). */
    public synchronized void reset() {
        try {
            mDb = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json")).replace("{base}", mBase))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        mDb.add("comments", new JsonArray());
        for (JsonObject c : all("columns")) {
            if (!c.has("fullColumn")) c.addProperty("fullColumn", str(c, "columnName"));
        }
        for (JsonObject a : all("articles")) {
            a.addProperty("columnName", str(column(num(a, "cid")), "columnName"));
            if (!a.has("content")) a.addProperty("content", "<h3>" + str(a, "title") + "</h3><p>" + str(a, "source") + "</p>");
        }
        mCodes.clear();
        mUploads.clear();
    }

    /** The live state: the seed plus what requests stored (users with their favorites, comments, counters). */
    public synchronized JsonObject data() {
        return mDb;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        if (type.startsWith("application/x-www-form-urlencoded")) parse(new String(body, UTF_8), p);
        byte[] out;
        String outType = "application/json; charset=utf-8";
        int status = 200;
        if (path.startsWith("img/")) {
            out = png();
            outType = "image/png";
        } else if (path.startsWith("upload/") && mUploads.containsKey(path)) {
            out = mUploads.get(path);
            outType = "application/octet-stream";
        } else if (path.startsWith("files/")) {
            out = ("Etuoke update package " + path).getBytes(UTF_8);
            outType = "application/vnd.android.package-archive";
        } else if (path.startsWith("h5/")) {
            out = ("<html><head><meta charset=\"utf-8\"><title>云上鄂托克</title></head><body>" + path + "</body></html>").getBytes(UTF_8);
            outType = "text/html; charset=utf-8";
        } else {
            JsonElement json;
            try {
                json = api(path, p, type, body);
                if (json == null) {
                    status = 404;
                    json = fail("没有这个接口: " + path);
                }
            } catch (IllegalArgumentException e) {
                json = fail(e.getMessage());
            } catch (Exception e) {
                status = 500;
                json = fail(String.valueOf(e));
            }
            out = mGson.toJson(json).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", outType);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private JsonElement api(String path, Map<String, String> p, String type, byte[] body) throws Exception {
        switch (path) {
            case "api/getColumns":
                return obj("columns", children(num(column(req(p, "cid")), "columnID")));
            case "api/getSunColumnList":
                return sun(column(req(p, "cid")));
            case "api/getSubColumns": {
                int cid = req(p, "cid");
                JsonArray list = new JsonArray();
                for (JsonObject sub : children(cid)) {
                    List<JsonObject> banner = articles(tree(num(sub, "columnID")), a -> a.has("pic1"));
                    list.add(obj("column", sub, "list", banner.subList(0, Math.min(3, banner.size()))));
                }
                return obj("column", column(cid), "list", list, "articles", articles(tree(cid), a -> true));
            }
            case "api/getArticles": {
                int cid = req(p, "cid");
                return obj("column", column(cid), "list", page(articles(Set.of(cid), a -> true), p, "rowNumber"),
                        "subColumns", children(cid));
            }
            case "api/getSubArticles": {
                int cid = req(p, "cid");
                return obj("column", column(cid), "list", page(articles(tree(cid), a -> true), p, "rowNumber"));
            }
            case "api/getArticle":
                return article(req(p, "aid"));
            case "api/isFavoriteArticle":
                return obj("success", true, "favorite", favorites(user(p)).contains(req(p, "aid")));
            case "api/favoriteArticle": {
                JsonObject user = user(p);
                List<Integer> favorites = favorites(user);
                Integer aid = num(article(req(p, "aid")), "fileID");
                boolean add = req(p, "operate") == 1;
                favorites.remove(aid);
                if (add) favorites.add(0, aid);
                user.add("favorites", mGson.toJsonTree(favorites));
                return obj("success", true, "msg", add ? "收藏成功" : "已取消收藏");
            }
            case "api/getMyFavoriteArticle": {
                List<JsonObject> list = new ArrayList<>();
                for (int aid : favorites(user(p))) list.add(article(aid));
                return obj("list", page(list, p, "rowNumber"));
            }
            case "api/getSiteConfig": {
                need(p, "code");
                JsonElement config = mDb.getAsJsonObject("siteConfig").get(p.get("code"));
                if (config == null) throw new IllegalArgumentException("没有这项设置: " + p.get("code"));
                return config;
            }
            case "api/getConfig":
                return mDb.get("startConfig");
            case "api/getSMSCode": {
                need(p, "mobile", "sid", "appName", "sign");
                sign(p, p.get("sid") + p.get("appName") + p.get("mobile"));
                String code = String.format("%06d", mRandom.nextInt(1000000));
                mCodes.put(p.get("mobile"), code);
                System.out.println("[ApiServer] SMS code for " + p.get("mobile") + ": " + code);
                return obj("success", true, "msg", "验证码已发送");
            }
            case "api/registerEx": {
                need(p, "mobile", "password", "code", "nickName", "sid", "sign");
                sign(p, p.get("sid") + p.get("nickName") + p.get("mobile") + p.get("password"));
                if (byMobile(p.get("mobile")) != null) throw new IllegalArgumentException("该手机号已注册");
                checkCode(p);
                JsonObject user = newUser(p.get("mobile"), p.get("nickName"), "", 0);
                user.addProperty("password", p.get("password"));
                return userInfo(user, "注册成功");
            }
            case "api/loginEx": {
                need(p, "mobile", "password", "sid", "sign");
                sign(p, p.get("sid") + p.get("mobile") + p.get("password"));
                JsonObject user = registered(p.get("mobile"));
                if (!p.get("password").equals(str(user, "password"))) throw new IllegalArgumentException("密码错误");
                return userInfo(user, "登录成功");
            }
            case "api/forgetPassword": {
                need(p, "mobile", "password", "code", "sid", "sign");
                sign(p, p.get("sid") + "|" + p.get("mobile") + "|" + p.get("password"));
                JsonObject user = registered(p.get("mobile"));
                checkCode(p);
                user.addProperty("password", p.get("password"));
                return userInfo(user, "密码已重置");
            }
            case "api/loginByOtherEx": {
                need(p, "uType", "code", "nickName", "sid", "sign");
                sign(p, p.get("sid") + p.get("code") + p.get("nickName"));
                int uType = req(p, "uType");
                JsonObject user = null;
                for (JsonObject u : all("users")) {
                    if (num(u, "utype") == uType && p.get("code").equals(str(u, "code"))) user = u;
                }
                if (user == null) {
                    user = newUser("", p.get("nickName"), p.getOrDefault("faceUrl", ""), uType);
                    user.addProperty("code", p.get("code"));
                }
                return userInfo(user, "登录成功");
            }
            case "api/modifyUserInfoWeb": {
                JsonObject user = user(p);
                String field = "1".equals(p.get("isNickName")) ? "nickName" : "faceUrl";
                need(p, field);
                user.addProperty(field, p.get(field));
                return userInfo(user, "修改成功");
            }
            case "api/uploadFile": {
                String data = new String(body, ISO_8859_1);
                int part = data.indexOf("name=\"upfile\"");
                if (!type.contains("boundary=") || part < 0) throw new IllegalArgumentException("缺少参数: upfile");
                int start = data.indexOf("\r\n\r\n", part) + 4;
                int end = data.indexOf("\r\n--" + type.substring(type.indexOf("boundary=") + 9), start);
                String name = "upload/" + (mUploads.size() + 1);
                mUploads.put(name, data.substring(start, end).getBytes(ISO_8859_1));
                return obj("success", true, "msg", "上传成功", "url", mBase + name);
            }
            case "api/event": {
                JsonObject article = article(req(p, "id"));
                article.addProperty("countPraise", num(article, "countPraise") + 1);
                return obj("success", true, "countPraise", num(article, "countPraise"));
            }
            case "api/submitComment": {
                need(p, "content");
                JsonObject article = article(req(p, "rootID"));
                JsonObject user = p.containsKey("uid") ? user(p) : null;
                article.addProperty("countDiscuss", num(article, "countDiscuss") + 1);
                mDb.getAsJsonArray("comments").add(obj("uid", user == null ? 0 : num(user, "uid"), "rootID", num(article, "fileID"),
                        "userName", name(p, user), "content", p.get("content"), "topic", str(article, "title"),
                        "createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
                return obj("success", true, "msg", "评论成功");
            }
            case "api/getMyComment": {
                int uid = num(user(p), "uid");
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement c : mDb.getAsJsonArray("comments")) {
                    if (num(c.getAsJsonObject(), "uid") == uid) list.add(0, c.getAsJsonObject());
                }
                return obj("list", page(list, p, "rowNumber"));
            }
            case "clue/getClues":
                return obj("list", page(all("clues"), p, "rowNumber"));
            case "clue/getClue":
                return find("clues", "id", req(p, "id"), "没有这条线索");
            case "live/getLiveTopic":
                return topic(live(req(p, "id")));
            case "live/getLiveContents": {
                List<JsonObject> list = list(live(req(p, "id")).getAsJsonArray("contents"));
                if ("desc".equals(p.get("orderby"))) Collections.reverse(list);
                return obj("list", page(list, p, "pageNumber"));
            }
            case "live/getLiveComments": {
                List<JsonObject> list = list(live(req(p, "id")).getAsJsonArray("comments"));
                Collections.reverse(list);
                return obj("list", page(list, p, "pageNumber"));
            }
            case "live/event": {
                JsonObject live = live(req(p, "id"));
                live.addProperty("praiseCount", num(live, "praiseCount") + req(p, "count"));
                JsonObject answer = topic(live);
                answer.addProperty("success", true);
                return answer;
            }
            case "live/comment": {
                need(p, "content");
                JsonObject live = live(req(p, "liveID"));
                JsonObject user = p.containsKey("uid") ? user(p) : null;
                live.getAsJsonArray("comments").add(obj("userName", name(p, user), "userImg", p.getOrDefault("userImg", ""),
                        "content", p.get("content")));
                return obj("success", true, "msg", "评论已提交");
            }
            default:
                return null;
        }
    }

    // ---- columns and articles

    private JsonObject column(int cid) {
        return find("columns", "columnID", cid, "没有这个栏目: " + cid);
    }

    private List<JsonObject> children(int cid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : all("columns")) if (num(c, "parentID") == cid) list.add(c);
        return list;
    }

    /** The column and all columns below it. */
    private Set<Integer> tree(int cid) {
        Set<Integer> ids = new HashSet<>(Set.of(cid));
        for (JsonObject c : children(cid)) ids.addAll(tree(num(c, "columnID")));
        return ids;
    }

    private JsonObject sun(JsonObject column) {
        JsonArray columns = new JsonArray();
        for (JsonObject c : children(num(column, "columnID"))) columns.add(sun(c));
        return obj("column", column, "columns", columns);
    }

    private List<JsonObject> articles(Set<Integer> cids, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : all("articles")) if (cids.contains(num(a, "cid")) && filter.test(a)) list.add(a);
        return list;
    }

    private JsonObject article(int aid) {
        return find("articles", "fileID", aid, "没有这篇文章: " + aid);
    }

    /** PAGE rows: after lastFileID when it is sent and found, else page number p[key]. */
    private List<JsonObject> page(List<JsonObject> list, Map<String, String> p, String key) {
        int from = p.containsKey(key) ? Integer.parseInt(p.get(key)) * PAGE : 0;
        for (int i = 0; p.containsKey("lastFileID") && i < list.size(); i++) {
            if (p.get("lastFileID").equals(str(list.get(i), "fileID"))) from = i + 1;
        }
        from = Math.min(from, list.size());
        return list.subList(from, Math.min(from + PAGE, list.size()));
    }

    // ---- live

    private JsonObject live(int id) {
        return find("lives", "liveID", id, "没有这个直播: " + id);
    }

    private JsonObject topic(JsonObject live) {
        JsonObject topic = live.deepCopy();
        topic.remove("contents");
        topic.remove("comments");
        return topic;
    }

    // ---- users

    private JsonObject user(Map<String, String> p) {
        if (!p.containsKey("uid")) throw new IllegalArgumentException("请先登录");
        return find("users", "uid", req(p, "uid"), "用户不存在");
    }

    private JsonObject byMobile(String mobile) {
        for (JsonObject u : all("users")) if (mobile.equals(str(u, "mobile"))) return u;
        return null;
    }

    private JsonObject registered(String mobile) {
        JsonObject user = byMobile(mobile);
        if (user == null) throw new IllegalArgumentException("该手机号未注册");
        return user;
    }

    private JsonObject newUser(String mobile, String nickName, String faceUrl, int utype) {
        int uid = 1;
        for (JsonObject u : all("users")) uid = Math.max(uid, num(u, "uid") + 1);
        JsonObject user = obj("uid", uid, "mobile", mobile, "nickName", nickName, "faceUrl", faceUrl, "utype", utype);
        mDb.getAsJsonArray("users").add(user);
        return user;
    }

    private List<Integer> favorites(JsonObject user) {
        List<Integer> ids = new ArrayList<>();
        if (user.has("favorites")) for (JsonElement e : user.getAsJsonArray("favorites")) ids.add(e.getAsInt());
        return ids;
    }

    private JsonObject userInfo(JsonObject user, String msg) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        info.remove("code");
        info.remove("favorites");
        info.addProperty("success", true);
        info.addProperty("msg", msg);
        return info;
    }

    private String name(Map<String, String> p, JsonObject user) {
        return p.getOrDefault("userName", user == null ? "网友" : str(user, "nickName"));
    }

    private void checkCode(Map<String, String> p) {
        if (!p.get("code").equals(mCodes.get(p.get("mobile")))) throw new IllegalArgumentException("验证码错误");
        mCodes.remove(p.get("mobile"));
    }

    /** The app's sign: Base64 of DES/ECB/PKCS5Padding(UTF-8 text) keyed with the first 8 bytes of DES_ECB_KEY. */
    private void sign(Map<String, String> p, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(ApiConstant.DES_ECB_KEY.getBytes(UTF_8), 8), "DES"));
        if (!Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(UTF_8))).equals(p.get("sign"))) {
            throw new IllegalArgumentException("签名错误");
        }
    }

    // ---- helpers

    private void need(Map<String, String> p, String... keys) {
        for (String k : keys) if (p.get(k) == null || p.get(k).isEmpty()) throw new IllegalArgumentException("缺少参数: " + k);
    }

    private int req(Map<String, String> p, String key) {
        need(p, key);
        return Integer.parseInt(p.get(key));
    }

    private static void parse(String query, Map<String, String> p) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    private List<JsonObject> all(String key) {
        return list(mDb.getAsJsonArray(key));
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject find(String key, String idField, int id, String missing) {
        for (JsonObject o : all(key)) if (num(o, idField) == id) return o;
        throw new IllegalArgumentException(missing);
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : null;
    }

    private JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) o.add((String) keyValues[i], mGson.toJsonTree(keyValues[i + 1]));
        return o;
    }

    private JsonObject fail(String msg) {
        return obj("success", false, "msg", msg);
    }

    private byte[] png() throws IOException {
        if (mPng == null) {
            BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 64; i++) image.setRGB(i % 8, i / 8, 0xCCCCCC);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            mPng = png.toByteArray();
        }
        return mPng;
    }
}
