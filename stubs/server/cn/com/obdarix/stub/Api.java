// Server stand-in (test support, no part of the app): the endpoints of the app's HTTP/JSON server, written from api.md.
package cn.com.obdarix.stub;

import cn.com.obdarix.stub.StubServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

/** The endpoints of the server stand-in: each answer is computed from StubServer.db and the request (api.md). */
final class Api {
	private final StubServer s;
	private final Map<String, Function<Req, JsonElement>> routes = new HashMap<>();
	/** Routes answered without a token check. */
	private static final Set<String> OPEN = new HashSet<>(Arrays.asList("login", "register", "qqLogin", "sendPhoneNumber",
			"verifyCode", "server", "getVersion"));
	private static final String[] USER_HIDDEN = {"password", "courses", "signDates", "bought", "reviewbook", "read", "praised",
			"openid", "answers", "deleted", "anon", "prize", "clazzSignUp", "practiced"};

	Api(StubServer s) {
		this.s = s;
		account();
		shop();
		lessons();
		questions();
		circle();
		clazz();
		messages();
		misc();
	}

	JsonElement handle(Req r) {
		String path = r.path.replaceAll("^/+", "").replaceAll("\\.json$", "");
		String[] seg = path.split("/");
		String name = seg[seg.length - 1], two = seg.length > 1 ? seg[seg.length - 2] + "/" + name : name;
		String tok = r.header("token");
		if (!tok.isEmpty() && !s.tokens.containsKey(tok) && !OPEN.contains(name)) {
			return env(false, "800", "登录过期，请重新登录", null);
		}
		Function<Req, JsonElement> f = routes.get(path);
		if (f == null) f = routes.get(two);
		if (f == null) f = routes.get(name);
		if (f != null) return f.apply(r);
		JsonObject st = db().getAsJsonObject("static");
		JsonElement d = st.has(two) ? st.get(two) : st.get(name);
		if (d == null) return ok(new JsonArray());
		return d.isJsonArray() ? page(r, d.getAsJsonArray()) : ok(d.deepCopy());
	}

	// ---------------------------------------------------------------- helpers

	private JsonObject db() {
		return s.db;
	}

	private JsonArray arr(String k) {
		if (!db().has(k)) db().add(k, new JsonArray());
		return db().getAsJsonArray(k);
	}

	private void on(String names, Function<Req, JsonElement> f) {
		for (String n : names.split(",")) routes.put(n.trim(), f);
	}

	static JsonObject env(boolean ok, String code, String msg, JsonElement data) {
		JsonObject o = new JsonObject();
		o.addProperty("isSuccess", ok);
		o.addProperty("Code", code);
		o.addProperty("Message", msg);
		o.add("Data", data == null ? JsonNull.INSTANCE : data);
		return o;
	}

	static JsonObject ok(JsonElement data) {
		return env(true, "200", "ok", data);
	}

	static JsonObject ok(String msg, JsonElement data) {
		return env(true, "200", msg, data);
	}

	static JsonObject fail(String msg) {
		return env(false, "300", msg, null);
	}

	private static JsonObject obj(Object... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
		return o;
	}

	private static JsonElement json(Object v) {
		if (v == null) return JsonNull.INSTANCE;
		if (v instanceof JsonElement) return (JsonElement) v;
		if (v instanceof Number) return new JsonPrimitive((Number) v);
		if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
		return new JsonPrimitive(v.toString());
	}

	static String str(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	static int num(JsonObject o, String k) {
		try {
			return (int) Double.parseDouble(str(o, k));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static int toInt(String v, int def) {
		try {
			return Integer.parseInt(v.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	private JsonObject find(String list, String key, String value) {
		for (JsonElement e : arr(list)) {
			JsonObject o = e.getAsJsonObject();
			if (!value.isEmpty() && str(o, key).equals(value)) return o;
		}
		return null;
	}

	private static boolean has(JsonArray a, String v) {
		for (JsonElement e : a) if (e.getAsString().equals(v)) return true;
		return false;
	}

	private static void remove(JsonArray a, String v) {
		for (int i = a.size() - 1; i >= 0; i--) if (a.get(i).getAsString().equals(v)) a.remove(i);
	}

	private static JsonArray list(JsonObject o, String k) {
		if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
		return o.getAsJsonArray(k);
	}

	private static JsonObject map(JsonObject o, String k) {
		if (!o.has(k) || !o.get(k).isJsonObject()) o.add(k, new JsonObject());
		return o.getAsJsonObject(k);
	}

	/** The user's handed-in homework: score by homework id. */
	private static JsonObject handIns(JsonObject u) {
		return u == null ? new JsonObject() : map(u, "handIns");
	}

	private JsonObject user(String id) {
		return find("users", "id", id);
	}

	/** The caller: userId param, uid header, token header, then the first of the given params. */
	private JsonObject me(Req r, String... more) {
		JsonObject u = user(r.get("userId"));
		if (u == null) u = user(r.header("uid"));
		if (u == null && s.tokens.containsKey(r.header("token"))) u = user(s.tokens.get(r.header("token")));
		for (int i = 0; u == null && i < more.length; i++) u = user(r.get(more[i]));
		return u;
	}

	private static final JsonObject NO_USER = fail("用户不存在");

	private static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	private static long now() {
		return System.currentTimeMillis();
	}

	private int nextId(String list, String key, int base) {
		int max = base;
		for (JsonElement e : arr(list)) max = Math.max(max, toInt(str(e.getAsJsonObject(), key).replaceAll("\\D", ""), 0));
		return max + 1;
	}

	/** A page of the list by pageNumber/pNumber/pagenumber (1-based) or pageIndex (offset) and pageSize/pagesize. */
	private JsonObject page(Req r, JsonArray all) {
		JsonObject o = ok(pageOf(r, all));
		o.addProperty("totalCount", all.size());
		o.addProperty("totalRecords", o.getAsJsonArray("Data").size());
		return o;
	}

	private static JsonArray pageOf(Req r, JsonArray all) {
		String sz = first(r, "pageSize", "pagesize");
		int size = toInt(sz, all.size());
		if (size <= 0) size = all.size();
		int from;
		if (!r.get("pageIndex").isEmpty()) {
			from = toInt(r.get("pageIndex"), 0);
		} else {
			from = (Math.max(1, toInt(first(r, "pageNumber", "pNumber", "pagenumber"), 1)) - 1) * size;
		}
		JsonArray out = new JsonArray();
		for (int i = Math.max(0, from); i < all.size() && out.size() < size; i++) out.add(all.get(i).deepCopy());
		return out;
	}

	private static String first(Req r, String... keys) {
		for (String k : keys) if (!r.get(k).isEmpty()) return r.get(k);
		return "";
	}

	/** A lenient parse of the app's JSON-ish params ({question:12,answer:"A"}). */
	private static JsonElement lenient(String text) {
		try {
			JsonReader rd = new JsonReader(new StringReader(text));
			rd.setLenient(true);
			return JsonParser.parseReader(rd);
		} catch (RuntimeException e) {
			return new JsonArray();
		}
	}

	private String store(byte[] data, String name, String host) {
		String ext = name == null || name.lastIndexOf('.') < 0 ? ".jpg" : name.substring(name.lastIndexOf('.'));
		String file = "up" + UUID.randomUUID().toString().substring(0, 8) + ext.replaceAll("[^.\\w]", "");
		try {
			Files.write(s.files.resolve(file), data);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return host + "/files/" + file;
	}

	private JsonArray uploads(Req r) {
		JsonArray urls = new JsonArray();
		// The parts file0, file1, ... may come in any order; the files keep the order of that number.
		List<String> parts = new ArrayList<>(r.files.keySet());
		parts.sort(Comparator.comparingInt(part -> Integer.parseInt("0" + part.replaceAll("\\D", ""))));
		for (String part : parts) {
			urls.add(store(r.files.get(part), r.fileNames.get(part), "http://service.example:17000"));
		}
		return urls;
	}

	// ---------------------------------------------------------------- account

	private JsonObject person(JsonObject u) {
		JsonObject o = u.deepCopy();
		for (String k : USER_HIDDEN) o.remove(k);
		o.addProperty("todayValue", has(list(u, "signDates"), today()));
		o.addProperty("loginCount", list(u, "signDates").size());
		return o;
	}

	private JsonObject loginAnswer(JsonObject u, String msg) {
		String token = "t" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
		s.tokens.put(token, str(u, "id"));
		u.addProperty("token", token);
		return ok(msg, person(u));
	}

	private JsonObject userByName(String name) {
		if (name.isEmpty()) return null;
		for (JsonElement e : arr("users")) {
			JsonObject u = e.getAsJsonObject();
			if (name.equals(str(u, "username")) || name.equals(str(u, "mobile"))) return u;
		}
		return null;
	}

	private JsonObject newUser(String username, String mobile, String password, String name) {
		JsonObject u = obj("id", String.valueOf(nextId("users", "id", 1000)), "username", username, "password", password,
				"type", "Student", "mobile", mobile, "name", name, "nickName", name, "face", StubServer.FILES + "/face.png",
				"majorCode", "", "majorName", "", "age", -1, "mail", "", "level", 1, "clazz", "", "clazzName", "", "copper", 0,
				"tags", "[]", "gender", "male", "firstLogin", 1, "exp", 0, "currentGrade", 1, "currentGradeExp", 0,
				"nextGradeExp", 100, "province", -1, "city", -1, "zone", -1, "zipcode", -1, "occupation", -1, "birthday", "-1");
		arr("users").add(u);
		return u;
	}

	private boolean codeOk(Req r) {
		String code = s.sms.get(r.get("mobile"));
		return code != null && code.equals(r.get("code"));
	}

	private void account() {
		on("login,getObsLogin", r -> {
			String name = first(r, "username", "userName", "loginName", "account", "mobile");
			String pwd = first(r, "password", "passWord", "pwd");
			if (name.isEmpty() || pwd.isEmpty()) return fail("用户名或密码不能为空");
			JsonObject u = userByName(name);
			if (u == null || !pwd.equals(str(u, "password"))) return fail("用户名或密码错误");
			return loginAnswer(u, "登录成功");
		});
		on("register,getObsRegister", r -> {
			String mobile = r.get("mobile"), pwd = first(r, "password", "pwd");
			String name = first(r, "username", "userName", "mobile");
			if (name.isEmpty() || pwd.isEmpty()) return fail("用户名或密码不能为空");
			if (!r.get("code").isEmpty() && !codeOk(r)) return fail("验证码错误");
			if (userByName(name) != null || userByName(mobile) != null) return fail("该用户已注册");
			JsonObject u = newUser(name, mobile, pwd, first(r, "name", "nickName", "username", "mobile"));
			return loginAnswer(u, "注册成功");
		});
		on("qqLogin,qq_login", r -> {
			String openid = r.get("openid");
			if (openid.isEmpty()) return fail("QQ 登录失败");
			JsonObject u = find("users", "openid", openid);
			if (u == null) {
				u = newUser("qq" + openid, "", UUID.randomUUID().toString(), "QQ用户");
				u.addProperty("openid", openid);
			}
			return loginAnswer(u, "登录成功");
		});
		on("sendPhoneNumber", r -> {
			String mobile = r.get("mobile");
			if (!mobile.matches("1\\d{10}")) return fail("手机号码格式不正确");
			String type = r.get("type");
			boolean known = userByName(mobile) != null;
			if (("1".equals(type) || "2".equals(type) || "3".equals(type)) && !known && me(r) == null) return fail("该手机号未注册");
			String code = str(db(), "smsCode");
			if (code.isEmpty()) code = String.format("%06d", new Random().nextInt(1000000));
			s.sms.put(mobile, code);
			System.out.println("StubServer: SMS code for " + mobile + " is " + code);
			return ok("验证码已发送", null);
		});
		on("verifyCode", r -> {
			String mobile = r.get("mobile");
			if (!codeOk(r)) return fail("验证码错误");
			s.sms.remove(mobile);
			String pwd = r.get("password");
			if (!pwd.isEmpty()) {
				JsonObject u = userByName(mobile);
				if (u == null) return fail("该手机号未注册");
				u.addProperty("password", pwd);
				return "3".equals(r.get("type")) ? ok("密码已重置", null) : loginAnswer(u, "密码已修改");
			}
			JsonObject me = me(r);
			if (me != null && !mobile.equals(str(me, "mobile"))) {
				if (userByName(mobile) != null) return fail("该手机号已被绑定");
				me.addProperty("mobile", mobile);
				return ok("绑定成功", person(me));
			}
			JsonObject u = userByName(mobile);
			return u == null ? fail("该手机号未注册") : loginAnswer(u, "登录成功");
		});
		on("updateNewPassword", r -> {
			JsonObject u = me(r, "id");
			if (u == null) return NO_USER;
			if (!r.get("oldPassword").equals(str(u, "password"))) return fail("原密码错误");
			if (r.get("newPassword").isEmpty()) return fail("新密码不能为空");
			u.addProperty("password", r.get("newPassword"));
			return ok("密码修改成功", obj("jUserAttentionState", true));
		});
		on("user/get,getPersonPageInfo", r -> {
			JsonObject u = me(r, "id");
			return u == null ? NO_USER : ok(person(u));
		});
		on("updateUserInfo,updateCellAndEmail", r -> {
			JsonObject u = me(r, "id");
			if (u == null) return NO_USER;
			for (String k : new String[] {"mobile", "mail", "qq", "website", "address", "face", "nickName", "name", "gender", "birthday"}) {
				if (r.p.containsKey(k)) u.addProperty(k, r.get(k));
			}
			for (String k : new String[] {"occupation", "zipcode", "province", "city", "zone"}) {
				if (r.p.containsKey(k)) {
					int v = toInt(r.get(k), -1);
					u.addProperty(k, v == 0 ? -1 : v);
				}
			}
			return ok("修改成功", obj("jUserAttentionState", true));
		});
		on("createFace", r -> {
			JsonObject u = me(r);
			byte[] f = r.files.get("file");
			if (u == null || f == null || f.length == 0) return obj("message", "上传失败", "payload", "");
			String url = store(f, r.fileNames.get("file"), "http://api.example:16000");
			u.addProperty("face", url);
			return obj("message", "上传成功", "payload", url);
		});
		on("server", r -> ok(db().get("serverUrl")));
		on("getVersion,get_version", r -> {
			JsonObject v = db().getAsJsonObject("version"), o = ok(v.deepCopy());
			JsonArray old = new JsonArray(); // lower-case form read by VersionCheckResponse
			old.add(obj("OBVersionNum", num(v, "version"), "OBVersionName", str(v, "version"), "OBVersionURL", str(v, "url"),
					"OBVersionContent", str(v, "description"), "OBVersionSize", "1KB"));
			o.add("data", old);
			return o;
		});
		on("signUpList", r -> {
			JsonObject u = me(r, "id");
			if (u == null) return NO_USER;
			JsonArray days = new JsonArray();
			Calendar c = Calendar.getInstance();
			c.add(Calendar.DAY_OF_MONTH, -6);
			for (int i = 0; i < 7; i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
				boolean signed = has(list(u, "signDates"), new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
				days.add(obj("date", new SimpleDateFormat("MM-dd").format(c.getTime()),
						"signup", StubServer.FILES + (signed ? "/signed.png" : "/unsigned.png"), "times", StubServer.FILES + "/day.png"));
			}
			return ok(obj("caledar", days, "signupCount", list(u, "signDates").size(),
					"canSignup", has(list(u, "signDates"), today()) ? 0 : 1));
		});
		on("sign", r -> {
			JsonObject u = me(r, "id");
			if (u == null) return NO_USER;
			if (has(list(u, "signDates"), today())) return fail("今天已经签到过了");
			list(u, "signDates").add(today());
			int reward = num(db(), "signReward");
			u.addProperty("copper", num(u, "copper") + reward);
			return ok("签到成功", obj("copper", num(u, "copper"), "loginCount", list(u, "signDates").size(), "todayValue", reward));
		});
	}

	// ---------------------------------------------------------------- shop, coins, orders

	private JsonObject goodsItem(String itemId) {
		for (JsonElement g : arr("goods")) {
			for (JsonElement i : list(g.getAsJsonObject(), "items")) {
				if (str(i.getAsJsonObject(), "id").equals(itemId)) {
					JsonObject o = i.getAsJsonObject();
					o.addProperty("_goods", str(g.getAsJsonObject(), "id"));
					return o;
				}
			}
		}
		return null;
	}

	private boolean bought(JsonObject u, String id) {
		return u != null && has(list(u, "bought"), id);
	}

	private JsonObject order(JsonObject o) {
		JsonObject out = o.deepCopy();
		JsonObject g = find("goods", "id", str(o, "goodsId"));
		JsonObject it = goodsItem(str(o, "goodsItemId"));
		for (String k : new String[] {"provinceId", "cityId", "zoneId", "address", "personName", "phone", "wuliuMsg"}) {
			if (!out.has(k)) out.addProperty(k, "");
		}
		if (it != null) {
			out.addProperty("price", str(it, "price"));
			out.addProperty("copperPrice", str(it, "copper"));
			out.addProperty("oldPrice", str(it, "oldprice"));
			out.addProperty("goodsItemType", str(it, "type"));
		}
		JsonArray goods = new JsonArray();
		if (g != null) {
			JsonArray items = new JsonArray();
			items.add(obj("goodsItemId", str(o, "goodsItemId"), "goodsItemName", it == null ? "" : str(it, "name")));
			goods.add(obj("goodsId", str(g, "id"), "goodsName", str(g, "name"), "pic", str(g, "imageUrl"), "goodsItem", items));
		}
		out.add("goods", goods);
		return out;
	}

	private JsonObject newOrder(JsonObject u, String goodsId, JsonObject it, String status, Req r) {
		boolean copper = "2".equals(str(it, "paytype"));
		JsonObject o = obj("orderinfoId", "O" + nextId("orders", "orderinfoId", 9000), "userid", str(u, "id"), "status", status,
				"goodsId", goodsId, "goodsItemId", str(it, "id"), "payType", copper ? "2" : "1",
				"payPrice", copper ? "0.00" : str(it, "price"), "payCopper", copper ? str(it, "copper") : "0",
				"updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		for (String k : new String[] {"provinceId", "cityId", "zoneId", "address", "personName", "phone"}) {
			if (r.p.containsKey(k)) o.addProperty(k, r.get(k));
		}
		arr("orders").add(o);
		return o;
	}

	private JsonArray ordersOf(JsonObject u) {
		JsonArray out = new JsonArray();
		for (int i = arr("orders").size() - 1; i >= 0; i--) {
			JsonObject o = arr("orders").get(i).getAsJsonObject();
			if (str(o, "userid").equals(str(u, "id"))) out.add(order(o));
		}
		return out;
	}

	private void shop() {
		on("getShopList,more_shop", r -> {
			JsonObject u = me(r, "id");
			JsonArray out = new JsonArray();
			for (JsonElement e : arr("goods")) {
				JsonObject g = e.getAsJsonObject(), item = list(g, "items").get(0).getAsJsonObject();
				// the list's type is the price's unit, as the goods' first item is paid: 1 yuan, 2 beans
				boolean yuan = "1".equals(str(item, "paytype"));
				out.add(obj("id", str(g, "id"), "name", str(g, "name"), "title", str(g, "title"),
						"price", yuan ? Double.parseDouble(str(item, "price")) : num(g, "price") * 1.0, "imageUrl", str(g, "imageUrl"),
						"ifSale", bought(u, str(g, "id")), "salePerson", num(g, "salePerson"), "type", str(item, "paytype")));
			}
			return page(r, out);
		});
		on("getShopDetail,more_shop_detail", r -> {
			JsonObject g = find("goods", "id", r.get("goodsId"));
			if (g == null) return fail("商品不存在");
			return ok(obj("id", str(g, "id"), "courseId", str(g, "courseId"), "imageUrl", str(g, "imageUrl"), "desc", str(g, "desc"),
					"ifSale", bought(me(r), str(g, "id")), "price", num(g, "price"), "sold", num(g, "salePerson"),
					"salePerson", num(g, "salePerson")));
		});
		on("mall/buy,more_shop_buy", r -> {
			JsonObject u = me(r);
			JsonObject g = find("goods", "id", r.get("goodsId"));
			if (u == null) return NO_USER;
			if (g == null) return fail("商品不存在");
			if (bought(u, str(g, "id"))) return ok("已兑换", obj("isSuccess", true));
			int price = num(g, "price");
			if (num(u, "copper") < price) return ok("学豆不足", obj("isSuccess", false));
			u.addProperty("copper", num(u, "copper") - price);
			list(u, "bought").add(str(g, "id"));
			g.addProperty("salePerson", num(g, "salePerson") + 1);
			JsonObject it = list(g, "items").size() > 0 ? list(g, "items").get(0).getAsJsonObject() : obj("id", "", "paytype", "2");
			JsonObject o = newOrder(u, str(g, "id"), it, "2", r);
			o.addProperty("payType", "2");
			o.addProperty("payCopper", String.valueOf(price));
			return ok("兑换成功", obj("isSuccess", true));
		});
		on("goods/info", r -> {
			JsonObject u = me(r);
			JsonObject g = find("goods", "id", first(r, "goodsid", "goodsId"));
			if (g == null) return fail("商品不存在");
			JsonArray types = new JsonArray();
			String current = ""; // the goods' current item, as the screen matches "type" to an item id: the bought one, else the first
			for (JsonElement e : list(g, "items")) {
				JsonObject i = e.getAsJsonObject().deepCopy();
				i.remove("_goods");
				i.addProperty("isbuy", bought(u, str(i, "id")) ? "1" : "0");
				if (current.isEmpty() || bought(u, str(i, "id")) && !bought(u, current)) current = str(i, "id");
				types.add(i);
			}
			JsonObject goods = obj("id", str(g, "id"), "type", current, "title", str(g, "title"), "desc", str(g, "desc"),
					"namge", str(g, "namge"), "iswant", u != null && has(list(g, "want"), str(u, "id")) ? "1" : "0",
					"wantnum", num(g, "wantnum"), "signum", num(g, "signum"), "piclist", list(g, "piclist"), "typelist", types);
			return ok(obj("goods", goods, "detaillist", list(g, "detaillist")));
		});
		on("goods/want", r -> {
			JsonObject u = me(r);
			JsonObject g = find("goods", "id", first(r, "goodsid", "goodsId"));
			if (u == null || g == null) return fail("商品不存在");
			if (!has(list(g, "want"), str(u, "id"))) {
				list(g, "want").add(str(u, "id"));
				g.addProperty("wantnum", num(g, "wantnum") + 1);
			}
			return ok("已标记为想学", null);
		});
		on("copperchange", r -> {
			JsonObject u = me(r);
			JsonObject it = goodsItem(first(r, "goodsitemid", "goodsItemId"));
			if (it == null) return fail("商品不存在");
			JsonObject g = find("goods", "id", str(it, "_goods"));
			return ok(obj("status", str(it, "status"), "ischange", bought(u, str(it, "id")) ? "1" : "0", "paytype", str(it, "paytype"),
					"price", str(it, "2".equals(str(it, "paytype")) ? "copper" : "price"), "oldprice", str(it, "2".equals(str(it, "paytype")) ? "oldcopper" : "oldprice"),
					"realprice", str(it, "price"), "copper", str(it, "copper"),
					"changecopper", str(it, "copper"), "coppermoney", "0.00", "goodsitemprice", str(it, "price"),
					"goodsitemoldprice", str(it, "oldprice"), "goodsitemcopper", str(it, "copper"), "goodsitemoldcopper", str(it, "oldcopper"),
					"desc", str(g, "desc"), "goods", obj("goodstitle", str(g, "title"), "goodsdesc", str(g, "desc"),
							"goodsicon", str(g, "imageUrl"), "goodsName", str(g, "name"))));
		});
		on("order/submit", r -> {
			JsonObject u = me(r);
			if (u == null) return NO_USER;
			JsonObject it = goodsItem(r.get("goodsItemId"));
			if (it == null) return fail("商品不存在");
			String goodsId = r.get("goodsId").isEmpty() ? str(it, "_goods") : r.get("goodsId");
			boolean copper = "2".equals(str(it, "paytype"));
			if (copper) {
				int need = num(it, "copper");
				if (num(u, "copper") < need) return ok("学豆不足", obj("orderinfoId", "", "status", "3", "msg", "学豆不足，兑换失败"));
				u.addProperty("copper", num(u, "copper") - need);
				list(u, "bought").add(str(it, "id"));
				if (!bought(u, goodsId)) list(u, "bought").add(goodsId);
				JsonObject o = newOrder(u, goodsId, it, "2", r);
				return ok("兑换成功", obj("orderinfoId", str(o, "orderinfoId"), "status", "1", "orderStr", "", "msg", "兑换成功"));
			}
			JsonObject o = find("orders", "orderinfoId", r.get("orderinfoId"));
			if (o == null) o = newOrder(u, goodsId, it, "1", r);
			return ok("订单已创建", obj("orderinfoId", str(o, "orderinfoId"), "status", "1",
					"orderStr", "out_trade_no=\"" + str(o, "orderinfoId") + "\"&total_fee=\"" + str(it, "price") + "\"", "msg", "订单已创建"));
		});
		on("goods/recommend", r -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : arr("goods")) {
				JsonObject g = e.getAsJsonObject();
				if (!str(g, "id").equals(first(r, "goodsid", "goodsId"))) out.add(obj("goodsid", str(g, "id"), "title", str(g, "title"), "pic", str(g, "imageUrl")));
			}
			return ok(obj("recommendlist", out));
		});
		on("getMyOrderList", r -> {
			JsonObject u = me(r);
			if (u == null) return NO_USER;
			String st = r.get("status");
			JsonArray out = new JsonArray();
			for (JsonElement e : ordersOf(u)) if (st.isEmpty() || "0".equals(st) || st.equals(str(e.getAsJsonObject(), "status"))) out.add(e);
			return page(r, out);
		});
		on("copperCostList", r -> {
			JsonObject u = me(r);
			if (u == null) return NO_USER;
			JsonArray out = new JsonArray();
			for (JsonElement e : ordersOf(u)) if (num(e.getAsJsonObject(), "payCopper") > 0) out.add(e);
			return page(r, out);
		});
		on("getOrderDetail", r -> {
			JsonObject o = find("orders", "orderinfoId", first(r, "orderId", "orderinfoId"));
			return o == null ? fail("订单不存在") : ok(order(o));
		});
		on("cancelOrder", r -> {
			JsonObject o = find("orders", "orderinfoId", first(r, "orderinfoId", "orderId"));
			if (o == null) return fail("订单不存在");
			if (!"1".equals(str(o, "status"))) return fail("订单不能取消");
			o.addProperty("status", "5");
			return ok("订单已取消", obj("opCode", "1"));
		});
		on("delOrder", r -> {
			JsonObject o = find("orders", "orderinfoId", first(r, "orderinfoId", "orderId"));
			if (o == null) return fail("订单不存在");
			arr("orders").remove(o);
			return ok("订单已删除", obj("opCode", "1"));
		});
		on("addCopper", r -> {
			JsonObject u = me(r);
			if (u == null) return NO_USER;
			int add = "3".equals(r.get("taskId")) || r.get("taskId").isEmpty() ? 3 : 1;
			u.addProperty("copper", num(u, "copper") + add);
			return ok("+" + add + " 学豆", obj("copper", num(u, "copper")));
		});
		on("prize/count", r -> { // the draw is counted for the userId field
			JsonObject u = user(r.get("userId"));
			if (u == null) return NO_USER;
			int n = num(u, "prize");
			if (n >= 3) return ok("抽奖次数已达上限", obj("isOK", 0));
			u.addProperty("prize", n + 1);
			return ok(obj("isOK", 1));
		});
		on("getVipHighList", r -> {
			JsonObject u = me(r), g = find("goods", "id", first(r, "goodsid", "goodsId")), item = goodsItem(r.get("goodsitemid"));
			if (g == null && item != null) g = find("goods", "id", str(item, "_goods"));
			if (g == null) return fail("商品不存在");
			if (!bought(u, str(g, "id")) && !bought(u, r.get("goodsitemid"))) return fail("您还没有购买该题库");
			JsonObject l = find("lessons", "id", str(g, "courseId"));
			int count = 0; // the bank file holds every question of the goods (FileMaker)
			for (JsonElement q : arr("engbQuestions")) {
				if (str(q.getAsJsonObject(), "goodsId").equals(str(g, "id")) && num(q.getAsJsonObject(), "parentId") == 0) count++;
			}
			JsonArray banks = new JsonArray();
			Set<String> seen = new HashSet<>();
			for (JsonElement e : list(g, "items")) {
				JsonObject it = e.getAsJsonObject(), t = find("qtypes", "typeid", str(it, "typeid"));
				if (t == null || str(it, "downloadurl").isEmpty() || !seen.add(str(it, "typeid"))) continue;
				banks.add(obj("typeid", str(t, "typeid"), "count", String.valueOf(count), "version", "1", "goodsid", str(g, "id"),
						"synopsis", str(t, "synopsis"), "pic", str(g, "imageUrl"), "name", str(t, "name"), "downloadurl", str(it, "downloadurl"),
						"courseId", str(g, "courseId"), "courseName", l == null ? "" : str(l, "title"), "coursePic", l == null ? "" : str(l, "faceUrl"),
						"childqtypelist", new JsonArray()));
			}
			return ok(obj("resulttype", "4", "qtypelist", banks));
		});
		on("getExamSimulationList", r -> {
			JsonArray all = new JsonArray();
			for (JsonElement e : arr("goods")) {
				JsonObject g = e.getAsJsonObject();
				if (!"3".equals(str(g, "type")) || list(g, "items").size() == 0) continue;
				JsonObject it = list(g, "items").get(0).getAsJsonObject();
				all.add(obj("id", num(g, "id"), "price", str(it, "price"), "oldprice", str(it, "oldprice"), "copper", str(it, "copper"),
						"oldcopper", str(it, "oldcopper"), "signum", String.valueOf(num(g, "signum")), "type", str(g, "type"),
						"status ", str(it, "status"), "pic", str(g, "imageUrl"), "name", str(g, "name"),
						"title", str(g, "title"), "desc", str(g, "desc")));
			}
			return ok(obj("goodslist", pageOf(r, all)));
		});
		on("importantlist", r -> {
			JsonObject u = me(r);
			if (u == null) return NO_USER;
			JsonArray out = new JsonArray();
			for (JsonElement e : arr("goods")) { // bought study goods (item type 2) open their banks (type 1), courses' goods not bought open the goods (type 4)
				JsonObject g = e.getAsJsonObject();
				for (JsonElement i : list(g, "items")) {
					JsonObject it = i.getAsJsonObject();
					if ("2".equals(str(it, "type")) && bought(u, str(it, "id"))) {
						out.add(obj("icon", str(g, "imageUrl"), "type", 1, "objectId", str(g, "id"), "objectName", str(g, "name"),
								"title", "继续学习：" + str(g, "name"), "goodsItemId", str(it, "id")));
					}
				}
				if (!bought(u, str(g, "id")) && has(list(u, "courses"), str(g, "courseId"))) {
					out.add(obj("icon", str(g, "imageUrl"), "type", 4, "objectId", str(g, "id"), "objectName", str(g, "name"),
							"title", "推荐：" + str(g, "name"), "goodsItemId", ""));
				}
			}
			for (JsonElement e : arr("scores")) {
				if (str(e.getAsJsonObject(), "user").equals(str(u, "id"))) {
					out.add(obj("icon", StubServer.FILES + "/medal.png", "type", 3, "objectId", "", "objectName", "我的成绩", "title", "成绩已发布"));
					break;
				}
			}
			return ok(obj("importantlist", out));
		});
		on("mall/taskList", r -> {
			JsonObject u = me(r);
			if (u == null) return NO_USER;
			JsonArray power = new JsonArray();
			String[][] p = {{"下载资源", "1"}, {"兑换商品", "2"}, {"创建兴趣组", "5"}};
			for (String[] x : p) power.add(obj("name", x[0], "value", "LV" + x[1], "hasPower", num(u, "level") >= toInt(x[1], 0) ? 1 : 0));
			return ok(obj("taskData", arr("tasks").deepCopy(), "orderData", ordersOf(u), "powerList", power));
		});
	}

	// ---------------------------------------------------------------- lessons and resources

	private JsonObject lesson(JsonObject l, JsonObject u) {
		JsonObject o = l.deepCopy();
		o.remove("tab");
		o.remove("list");
		o.addProperty("selected", u != null && has(list(u, "courses"), str(l, "id")));
		o.addProperty("speakCount", speaksOfCourse(str(l, "id")));
		return o;
	}

	private int speaksOfCourse(String courseId) {
		int n = 0;
		for (JsonElement b : arr("boards")) {
			if (str(b.getAsJsonObject(), "objectId").equals(courseId)) n += speaksIn(str(b.getAsJsonObject(), "boardId")).size();
		}
		return n;
	}

	private JsonArray lessons(JsonObject u, java.util.function.Predicate<JsonObject> p) {
		JsonArray out = new JsonArray();
		for (JsonElement e : arr("lessons")) if (p.test(e.getAsJsonObject())) out.add(lesson(e.getAsJsonObject(), u));
		return out;
	}

	private JsonObject res(int id) {
		return find("resources", "id", String.valueOf(id));
	}

	/** A resource's sharing state: 6 (shared, can be played and downloaded) unless the seed gives another. */
	private static int status(JsonObject x) {
		return x.has("status") ? num(x, "status") : 6;
	}

	private JsonObject refDetail(JsonObject x, JsonObject u) {
		if (u != null && !has(list(u, "read"), str(x, "id"))) list(u, "read").add(str(x, "id"));
		JsonObject l = find("lessons", "id", str(x, "course"));
		return obj("id", num(x, "id"), "type", str(x, "type"), "name", str(x, "name"), "author", "王老师", "content", str(x, "content"),
				"course", str(x, "course"), "createUser", "王老师", "directory", str(x, "parent"), "face", l == null ? "" : str(l, "faceUrl"),
				"file", str(x, "url").replaceAll(".*/", ""), "size", str(x, "size"), "url", str(x, "url"),
				"download", x.has("download") && x.get("download").getAsBoolean(), "status", status(x), "title", str(x, "name"));
	}

	private JsonArray resTree(String course, int parent, JsonObject u) {
		JsonArray out = new JsonArray();
		for (JsonElement e : arr("resources")) {
			JsonObject x = e.getAsJsonObject();
			if (!str(x, "course").equals(course) || num(x, "parent") != parent) continue;
			JsonObject p = u == null ? null : map(u, "progress").getAsJsonObject(str(x, "id"));
			JsonObject o = obj("id", num(x, "id"), "name", str(x, "name"), "type", str(x, "type"), "level", num(x, "level"),
					"canDownload", x.has("download") ? 1 : 0, "isReaded", u != null && has(list(u, "read"), str(x, "id")) ? 1 : 0,
					"status", status(x), "url", str(x, "url"), "code", str(x, "id"), "breakpoint", num(p, "breakpoint"),
					"finished", num(p, "finished"), "courseCode", course,
					"projectCourseId", "PC1");
			if ("dir".equals(str(x, "type"))) o.add("children", resTree(course, num(x, "id"), u));
			out.add(o);
		}
		return out;
	}

	private JsonArray resFlat(String course, java.util.function.Predicate<JsonObject> p) {
		JsonArray out = new JsonArray();
		for (JsonElement e : arr("resources")) {
			JsonObject x = e.getAsJsonObject();
			if (str(x, "course").equals(course) && p.test(x)) {
				out.add(obj("id", num(x, "id"), "name", str(x, "name"), "type", str(x, "type"), "status", status(x)));
			}
		}
		return out;
	}

	/** Teacher-project resources give their type as a number: 1 folder, 2 web page, 3 video. */
	private static JsonArray jp(JsonArray tree) {
		for (JsonElement e : tree) {
			String t = str(e.getAsJsonObject(), "type");
			e.getAsJsonObject().addProperty("type", "dir".equals(t) ? 1 : "video".equals(t) ? 3 : 2);
		}
		return tree;
	}

	private void lessons() {
		on("findWhiteByUserId,getMylessonInfo,post_mytingke", r -> {
			JsonObject u = me(r);
			if (u == null) return NO_USER;
			return page(r, lessons(u, l -> has(list(u, "courses"), str(l, "id"))));
		});
		on("getPublicLessonList", r -> ok(lessons(me(r), l -> "public".equals(str(l, "list")))));
		on("getMajorLessonList", r -> ok(lessons(me(r), l -> "major".equals(str(l, "list")))));
		on("searchTab", r -> {
			String tab = r.get("tabId");
			return page(r, lessons(me(r), l -> "3".equals(tab) ? num(l, "type") == 3
					: "2".equals(tab) ? "major".equals(str(l, "list")) : "public".equals(str(l, "list"))));
		});
		on("searchName", r -> page(r, lessons(me(r), l -> !r.get("name").isEmpty() && str(l, "name").contains(r.get("name")))));
		on("selectAll", r -> {
			JsonObject u = me(r);
			if (u == null) return NO_USER;
			String refused = "";
			for (String pair : r.get("result").split(",")) {
				String[] kv = pair.split(":");
				if (kv.length < 2 || kv[0].trim().isEmpty()) continue;
				String id = kv[0].trim();
				JsonObject l = find("lessons", "id", id);
				if ("1".equals(kv[1].trim())) {
					if (!has(list(u, "courses"), id)) list(u, "courses").add(id);
				} else if (l != null && num(l, "fromkj") == 1) {
					refused = str(l, "name");
				} else {
					remove(list(u, "courses"), id);
				}
			}
			return refused.isEmpty() ? ok("操作成功", null) : fail(refused + " 不能退选");
		});
		on("selectSingleLesson,select_single_lesson", r -> {
			JsonObject u = me(r);
			String id = first(r, "courseCode", "courseId");
			if (u == null) return NO_USER;
			if (find("lessons", "id", id) == null) return fail("课程不存在");
			if (!has(list(u, "courses"), id)) list(u, "courses").add(id);
			return ok("选课成功", null);
		});
		on("getLessonIntroduction", r -> {
			JsonObject l = find("lessons", "id", r.get("courseId"));
			if (l == null) return fail("课程不存在");
			JsonObject u = me(r);
			return ok(obj("id", str(l, "id"), "name", str(l, "name"), "face", str(l, "faceUrl"), "detail", str(l, "detail"),
					"video", str(l, "video"), "userCount", num(l, "userCount"), "selected", u != null && has(list(u, "courses"), str(l, "id"))));
		});
		on("getCourseTAB", r -> {
			JsonObject l = find("lessons", "id", r.get("courseId"));
			if (l == null) return fail("课程不存在");
			JsonObject t = map(l, "tab").deepCopy();
			t.addProperty("speakCount", speaksOfCourse(str(l, "id")));
			return ok(t);
		});
		on("getResource", r -> ok(resTree(r.get("courseId"), 0, me(r))));
		on("getResourceDetail,get_refs_detail_new", r -> {
			JsonObject x = res(toInt(first(r, "resourceId", "id"), -1));
			return x == null ? fail("资源不存在") : ok(refDetail(x, me(r)));
		});
		on("getRefsDetail", r -> {
			JsonObject x = res(toInt(first(r, "id", "resourceId"), -1));
			return x == null ? fail("资源不存在") : ok(refDetail(x, me(r)));
		});
		on("getRefsByLevel", r -> ok(resFlat(r.get("courseId"), x -> !"dir".equals(str(x, "type"))
				&& str(x, "level").equals(r.get("level").isEmpty() ? "0" : r.get("level")))));
		on("getRefsDirDetail", r -> {
			JsonObject d = res(toInt(r.get("dir"), -1));
			return ok(d == null ? new JsonArray() : resFlat(str(d, "course"), x -> num(x, "parent") == num(d, "id")));
		});
		on("getRefsStatistic", r -> {
			int[] n = new int[3];
			for (JsonElement e : resFlat(r.get("courseId"), x -> !"dir".equals(str(x, "type")))) {
				n[Math.min(2, Math.max(0, num(res(num(e.getAsJsonObject(), "id")), "level")))]++;
			}
			return ok(obj("level0", n[0], "level1", n[1], "level2", n[2]));
		});
		on("lesson_detail_res", r -> page(r, resFlat(r.get("courseId"), x -> !"dir".equals(str(x, "type")))));
		on("lesson_detail_homework_info", r -> {
			JsonObject handIns = handIns(me(r));
			JsonArray out = new JsonArray();
			for (JsonElement e : arr("homework")) {
				JsonObject h = e.getAsJsonObject().deepCopy();
				if (!str(h, "course").equals(r.get("courseId"))) continue;
				if (handIns.has(str(h, "id"))) { // maxScore is this user's score, absent until the user hands the task in
					h.add("maxScore", handIns.get(str(h, "id")));
					h.addProperty("homeworkState", "2");
				}
				out.add(h);
			}
			return ok(out);
		});
		// The form-assessment pages (url_path + url1_format... + "?taskId=&periodId=&username="): the student's task of that period.
		on("pe/task1,pe/task3,pe/task1Sxk,pe/task3Sxk", r -> {
			JsonObject t = find("homework", "id", r.get("taskId")), u = find("users", "username", r.get("username"));
			if (t == null || u == null || !str(t, "periodId").equals(r.get("periodId")) || !has(list(u, "courses"), str(t, "course"))
					|| !r.path.contains("/task" + str(t, "taskType"))) return fail("没有这个形考任务");
			return ok(obj("taskId", str(t, "id"), "title", str(t, "title"), "userName", str(u, "name"), "maxScore", str(handIns(u), str(t, "id"))));
		});
		on("lesson_detail_notice", r -> {
			JsonObject l = find("lessons", "id", r.get("courseId"));
			JsonArray out = new JsonArray();
			for (JsonElement e : arr("notices")) {
				JsonObject n = e.getAsJsonObject();
				if (l != null && (str(n, "course").equals(str(l, "id")) || str(n, "courseName").equals(str(l, "name")))) out.add(msg(n));
			}
			return page(r, out);
		});
		on("engbmainnew", r -> {
			JsonObject d = db().getAsJsonObject("static").getAsJsonObject("engbmainnew").deepCopy();
			boolean vip = bought(me(r), "2");
			d.getAsJsonObject("vip").addProperty("isbuy", vip ? 1 : 0);
			for (JsonElement m : d.getAsJsonArray("modulelist")) if ("2".equals(str(m.getAsJsonObject(), "goodsid"))) m.getAsJsonObject().addProperty("isbuy", vip ? 1 : 0);
			JsonArray feed = speaksIn(str(d, "sns"));
			JsonObject last = feed.size() == 0 ? null : feed.get(feed.size() - 1).getAsJsonObject();
			JsonObject who = last == null ? null : user(str(last, "userId"));
			d.add("sns", last == null ? new JsonObject() : obj("usericon", str(who, "face"), "username", str(who, "name"), "content", str(last, "content"),
					"time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(str(last, "dateTime"))))));
			return ok(d);
		});
		on("getRootResource", r -> {
			String c = first(r, "courseCode", "projectId");
			return ok(jp(resTree(c.isEmpty() ? "301" : c, 0, me(r))));
		});
		on("getFolderResource", r -> {
			JsonObject d = res(toInt(r.get("parentCode"), -1));
			return ok(d == null ? new JsonArray() : jp(resTree(str(d, "course"), num(d, "id"), me(r))));
		});
		on("reportLearnTime", r -> {
			JsonObject u = me(r);
			if (u == null) return NO_USER;
			JsonObject t = map(u, "learnTime");
			t.addProperty(r.get("stepId"), num(t, r.get("stepId")) + toInt(r.get("time"), 0));
			return ok(null);
		});
		on("getCourse", r -> {
			JsonObject p = find("projects", "id", r.get("projectId")), l = find("lessons", "id", r.get("projectId")), u = me(r);
			if (p == null) return fail("项目不存在");
			JsonArray courses = list(p, "courses").deepCopy();
			for (JsonElement c : courses) { // learned minutes: a started minute counts
				c.getAsJsonObject().addProperty("learnedTime_I", (num(u == null ? null : map(u, "learnTime"), str(c.getAsJsonObject(), "stepId")) + 59) / 60);
			}
			return ok(obj("course", courses, "commuintyUrl", str(l, "commuintyUrl")));
		});
		on("getHomeworkList", r -> {
			JsonObject p = find("projects", "id", r.get("projectId")), u = me(r);
			if (p == null) return fail("项目不存在");
			JsonArray out = new JsonArray();
			for (JsonElement e : list(p, "homework")) {
				JsonObject w = projectWork(p, e.getAsJsonObject(), u);
				out.add(obj("title", str(w, "title"), "stepid", str(e.getAsJsonObject(), "stepid"), "endtime", str(w, "endtime"),
						"homeworkstate", str(w, "homeworkstate"), "homeworkscore", str(w, "homeworkscore")));
			}
			return ok(out);
		});
		on("getHomework", r -> {
			for (JsonElement p : arr("projects")) {
				for (JsonElement e : list(p.getAsJsonObject(), "homework")) {
					if (str(e.getAsJsonObject(), "stepid").equals(r.get("stepId"))) {
						return ok(obj("homework", projectWork(p.getAsJsonObject(), e.getAsJsonObject(), me(r))));
					}
				}
			}
			return fail("作业不存在");
		});
		on("reportBreakpoint", r -> {
			JsonObject u = me(r);
			if (u != null && !has(list(u, "read"), r.get("resourceId"))) list(u, "read").add(r.get("resourceId"));
			if (u != null) { // where the user stopped (seconds, -1 on a page) and, once the finish code is 1, finished (100 %)
				JsonObject p = map(map(u, "progress"), r.get("resourceId"));
				p.addProperty("breakpoint", toInt(r.get("breakpoint"), 0));
				if ("1".equals(r.get("finishCode"))) p.addProperty("finished", 100);
			}
			return ok(null);
		});
		on("getQComment", r -> {
			JsonObject l = find("lessons", "id", r.get("courseId"));
			if (l == null) return fail("课程不存在");
			return ok(obj("status", find("exercises", "courseId", str(l, "id")) == null ? 0 : 1, "comment", "做完题后记得看解析",
					"courseId", str(l, "id"), "url", "http://web.example/qcomment.html?courseId=" + str(l, "id")));
		});
		on("homeWorkList", r -> {
			JsonObject u = me(r);
			if (u == null) return NO_USER;
			JsonArray out = new JsonArray();
			for (JsonElement c : list(u, "courses")) {
				JsonObject l = find("lessons", "id", c.getAsString());
				long begin = Long.MAX_VALUE, end = 0;
				int total = 0, done = 0;
				double score = 0;
				for (JsonElement e : arr("homework")) {
					JsonObject h = e.getAsJsonObject();
					if (!str(h, "course").equals(c.getAsString())) continue;
					total++;
					begin = Math.min(begin, h.get("beginDate").getAsLong());
					end = Math.max(end, h.get("endDate").getAsLong());
					if (handIns(u).has(str(h, "id"))) {
						done++;
						score += handIns(u).get(str(h, "id")).getAsDouble() * num(h, "percent") / 100.0;
					}
				}
				if (l == null || total == 0) continue;
				SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
				out.add(obj("faceUrl", str(l, "faceUrl"), "courseName", str(l, "name"), "timeStr", day.format(new Date(begin)) + "至" + day.format(new Date(end)),
						"progress", done + "/" + total, "courseId", str(l, "id"), "isCLosed", end < now() ? 1 : 0, "type", 2, "tScore", String.valueOf(Math.round(score))));
			}
			return ok(out);
		});
		on("getStudyLessonList", r -> {
			JsonObject u = me(r);
			if (u == null) return NO_USER;
			JsonArray out = new JsonArray();
			for (int i = 0; i < arr("lessons").size(); i++) {
				JsonObject l = arr("lessons").get(i).getAsJsonObject();
				int n = studied(u, str(l, "id")).size();
				if (n > 0) {
					out.add(obj("id", i + 1, "deletable", 0, "fileType", 1, "courseId", str(l, "id"), "fileName", str(l, "name"),
							"iconUrl", str(l, "faceUrl"), "childrenNumber", n, "resourceType", 0, "resourceId", 0));
				}
			}
			return page(r, out);
		});
		on("getStudyResList", r -> {
			JsonObject u = me(r);
			int i = toInt(r.get("packageId"), 0) - 1; // a package is a course: its place in the catalogue + 1
			if (u == null) return NO_USER;
			if (i < 0 || i >= arr("lessons").size()) return fail("资料包不存在");
			return page(r, studied(u, str(arr("lessons").get(i).getAsJsonObject(), "id")));
		});
		on("getCategory", r -> ok(categories("")));
		on("getSubCategory", r -> ok(categories(r.get("categoryId"))));
		on("getRefsList", r -> {
			JsonArray all = new JsonArray();
			for (JsonElement e : list(map(db(), "openedu"), "posts")) {
				JsonObject p = e.getAsJsonObject();
				if (str(p, "category").equals(r.get("categoryId"))) {
					all.add(obj("CMS_PostId", str(p, "id"), "MediaType", str(p, "type"), "Subject", str(p, "subject"), "Body", str(p, "body")));
				}
			}
			return page(r, all);
		});
	}

	/** A project homework for the user: not handed in (nothing hands it in here), closed after its end day. */
	private JsonObject projectWork(JsonObject project, JsonObject w, JsonObject u) {
		boolean closed = str(w, "endtime").compareTo(today()) < 0;
		return obj("title", str(w, "title"), "endtime", str(w, "endtime"), "homeworkscore", "0", "homeworkstate", closed ? "已截止" : "未提交",
				"buttonState", closed ? "0" : "1", "homeworkUrl", "http://web.example/project/" + str(project, "id") + "/homework.html?stepId="
						+ str(w, "stepid") + "&userId=" + str(u, "id"), "homeworkContent", list(w, "homeworkContent").deepCopy());
	}

	/** The user's studied resources (read) of a course, as the study history lists them. */
	private JsonArray studied(JsonObject u, String course) {
		List<String> types = Arrays.asList("dir", "-", "text", "video", "-", "-", "ppt", "exercise", "word"); // place = resourceType
		JsonObject l = find("lessons", "id", course);
		JsonArray out = new JsonArray();
		for (JsonElement e : arr("resources")) {
			JsonObject x = e.getAsJsonObject();
			int type = types.indexOf(str(x, "type"));
			if (!str(x, "course").equals(course) || !has(list(u, "read"), str(x, "id")) || type < 0) continue;
			out.add(obj("id", num(x, "id"), "deletable", 1, "fileType", type == 0 ? 1 : 2, "courseId", course, "fileName", str(x, "name"),
					"iconUrl", str(l, "faceUrl"), "childrenNumber", 0, "resourceType", type, "resourceId", num(x, "id")));
		}
		return out;
	}

	/** Open-education categories under the given one ("" = the top ones). */
	private JsonArray categories(String parent) {
		JsonArray out = new JsonArray();
		for (JsonElement e : list(map(db(), "openedu"), "categories")) {
			JsonObject c = e.getAsJsonObject();
			if (str(c, "parent").equals(parent)) out.add(obj("CMS_CategoryId", str(c, "id"), "CategoryName", str(c, "name")));
		}
		return out;
	}

	// ---------------------------------------------------------------- question bank

	private JsonObject answers(JsonObject u) {
		return map(u, "answers");
	}

	private JsonArray pointQuestions(JsonObject u, String point, boolean onlyReview) {
		JsonArray out = new JsonArray();
		for (JsonElement e : arr("points")) {
			JsonObject q = e.getAsJsonObject();
			boolean review = u != null && has(list(u, "reviewbook"), str(q, "id"));
			if (!str(q, "point").startsWith(point) || onlyReview && !review) continue;
			JsonObject o = q.deepCopy();
			o.remove("point");
			o.addProperty("collected", review);
			JsonObject a = u == null ? null : answers(u).getAsJsonObject("p" + str(q, "id"));
			o.addProperty("lastAnswer", a == null ? "" : str(a, "answer"));
			if (!o.has("subQuestions")) o.addProperty("subQuestions", "");
			out.add(o);
		}
		return out;
	}

	private JsonArray chapters(String course, JsonObject u) {
		JsonArray out = new JsonArray();
		for (JsonElement e : arr("chapters")) {
			JsonObject c = e.getAsJsonObject();
			if (!course.isEmpty() && !str(c, "course").equals(course)) continue;
			JsonObject o = chapter(c, u);
			JsonArray kids = new JsonArray();
			for (JsonElement k : list(c, "children")) kids.add(chapter(k.getAsJsonObject(), u));
			o.add("children", kids);
			out.add(o);
		}
		return out;
	}

	private JsonObject chapter(JsonObject c, JsonObject u) {
		int count = 0, used = 0, review = 0;
		for (JsonElement e : arr("points")) {
			JsonObject q = e.getAsJsonObject();
			if (!str(q, "point").startsWith(str(c, "code"))) continue;
			count++;
			if (u != null && answers(u).has("p" + str(q, "id"))) used++;
			if (u != null && has(list(u, "reviewbook"), str(q, "id"))) review++;
		}
		return obj("code", str(c, "code"), "name", str(c, "name"), "hasVideo", num(c, "hasVideo") == 1, "videoCount", num(c, "videoCount"),
				"questionCount", count, "usedCount", used, "reviewCount", review);
	}

	private void questions() {
		on("getExamExercise,get_exam_exercise_xuedou", r -> {
			JsonObject u = me(r);
			JsonArray out = new JsonArray();
			for (JsonElement e : arr("exercises")) {
				JsonObject x = e.getAsJsonObject();
				if (!str(x, "courseId").equals(r.get("courseId"))) continue;
				int total = 0, used = 0;
				for (JsonElement q : arr("questions")) {
					JsonObject qo = q.getAsJsonObject();
					if (str(qo, "courseId").equals(str(x, "courseId")) && num(qo, "typeId") == num(x, "typeId")) {
						total++;
						if (u != null && answers(u).has("q" + str(qo, "id"))) used++;
					}
				}
				JsonObject o = x.deepCopy();
				o.addProperty("totalCount", total);
				o.addProperty("usedCount", used);
				o.addProperty("hasExchange", num(x, "copperNum") == 0 || bought(u, "ex:" + str(x, "id")));
				out.add(o);
			}
			return ok(out);
		});
		on("copperExchage", r -> {
			JsonObject u = me(r);
			JsonObject x = find("exercises", "id", first(r, "id", "keyId"));
			if (u == null) return NO_USER;
			if (x == null) return fail("题库不存在");
			if (bought(u, "ex:" + str(x, "id"))) return ok("已兑换", null);
			if (num(u, "copper") < num(x, "copperNum")) return fail("学豆不足");
			u.addProperty("copper", num(u, "copper") - num(x, "copperNum"));
			list(u, "bought").add("ex:" + str(x, "id"));
			return ok("兑换成功", null);
		});
		on("getQuestionById,ee_get_question_by_id", r -> {
			JsonObject u = me(r);
			int count = toInt(r.get("count"), 5), qId = toInt(r.get("qId"), -1), prev = toInt(r.get("prevQid"), -1);
			JsonArray out = new JsonArray();
			for (JsonElement e : arr("questions")) {
				JsonObject q = e.getAsJsonObject();
				if (!str(q, "courseId").equals(r.get("courseId")) || !r.get("type").isEmpty() && !str(q, "typeId").equals(r.get("type"))) continue;
				if (qId >= 0 && num(q, "id") < qId || prev >= 0 && num(q, "id") <= prev || out.size() >= count) continue;
				JsonObject o = q.deepCopy();
				JsonObject a = u == null ? null : answers(u).getAsJsonObject("q" + str(q, "id"));
				o.addProperty("record", a == null ? "" : str(a, "record"));
				if (!o.has("subQuestions")) o.add("subQuestions", new JsonArray());
				out.add(o);
			}
			return ok(out);
		});
		on("submitAnswer,ee_submit_answer", r -> {
			JsonObject u = me(r);
			if (u == null) return NO_USER;
			JsonElement res = lenient(r.get("result"));
			if (res.isJsonArray()) {
				for (JsonElement e : res.getAsJsonArray()) {
					JsonObject a = e.getAsJsonObject();
					answers(u).add("q" + str(a, "qId"), obj("correct", "true".equals(str(a, "correct")), "record", str(a, "record")));
				}
			}
			return ok("提交成功", null);
		});
		on("getExamAccuracy", r -> {
			JsonObject u = me(r);
			JsonArray all = new JsonArray();
			int success = 0;
			for (JsonElement e : arr("questions")) {
				JsonObject q = e.getAsJsonObject();
				JsonObject a = u == null ? null : answers(u).getAsJsonObject("q" + str(q, "id"));
				if (a == null || !str(q, "courseId").equals(r.get("courseId")) || !r.get("type").isEmpty() && !str(q, "typeId").equals(r.get("type"))) continue;
				boolean c = a.get("correct").getAsBoolean();
				if (c) success++;
				all.add(obj("id", num(q, "id"), "content", str(q, "content"), "isCorrect", c ? 0 : 1));
			}
			JsonObject o = page(r, all);
			o.addProperty("usedCount", all.size());
			o.addProperty("successCount", success);
			return o;
		});
		on("formal/search,get_exam_search", r -> {
			JsonArray all = new JsonArray();
			for (JsonElement e : arr("questions")) {
				JsonObject q = e.getAsJsonObject();
				if (!str(q, "courseId").equals(r.get("courseId")) || !str(q, "content").toLowerCase().contains(r.get("keyword").toLowerCase())) continue;
				if (!r.get("type").isEmpty() && !str(q, "typeId").equals(r.get("type"))) continue;
				JsonObject x = find("exercises", "typeId", str(q, "typeId"));
				all.add(obj("id", num(q, "id"), "type", num(q, "typeId"), "typeName", x == null ? "" : str(x, "name"), "content", str(q, "content")));
			}
			JsonArray pg = pageOf(r, all);
			return ok(obj("pNumber", toInt(first(r, "pNumber", "pageNumber"), 1), "totalCount", all.size(), "totalRecords", pg.size(),
					"courseId", r.get("courseId"), "type", r.get("type"), "list", pg));
		});
		on("getSubjectExercise,get_subject_exercise_content", r -> {
			JsonArray all = pointQuestions(me(r), r.get("point"), false);
			int count = toInt(r.get("count"), all.size());
			JsonArray out = new JsonArray();
			for (int i = 0; i < all.size() && i < count; i++) out.add(all.get(i));
			return ok(obj("point", r.get("point"), "data", out));
		});
		on("getReviewBookContent", r -> ok(obj("point", r.get("point"), "data", pointQuestions(me(r), r.get("point"), true))));
		on("submitSubjectExercise", r -> {
			JsonObject u = me(r);
			if (u == null) return NO_USER;
			JsonElement res = lenient(r.get("result"));
			int n = 0;
			if (res.isJsonArray()) {
				for (JsonElement e : res.getAsJsonArray()) {
					JsonObject a = e.getAsJsonObject();
					answers(u).add("p" + str(a, "question"), obj("answer", str(a, "answer"), "correct", "true".equals(str(a, "correct"))));
					n++;
				}
			}
			int reward = n > 0 && !today().equals(str(u, "practiced")) ? num(db(), "practiceReward") : 0; // the first practice of the day
			if (reward > 0) {
				u.addProperty("practiced", today());
				u.addProperty("copper", num(u, "copper") + reward);
			}
			return ok("提交成功", obj("taskVale", reward));
		});
		on("reviewbookAdd,reviewbook_question_add", r -> {
			JsonObject u = me(r);
			if (u == null) return NO_USER;
			if (!has(list(u, "reviewbook"), r.get("questionId"))) list(u, "reviewbook").add(toInt(r.get("questionId"), 0));
			return ok("已加入复习本", null);
		});
		on("reviewbookDel,reviewbook_question_del", r -> {
			JsonObject u = me(r);
			if (u == null) return NO_USER;
			remove(list(u, "reviewbook"), r.get("questionId"));
			return ok("已移出复习本", null);
		});
		on("getReviewBookInfo", r -> {
			JsonObject u = me(r);
			JsonArray out = new JsonArray();
			for (JsonElement c : chapters(r.get("courseId"), u)) {
				for (JsonElement k : c.getAsJsonObject().getAsJsonArray("children")) {
					JsonObject o = k.getAsJsonObject();
					out.add(obj("code", str(o, "code"), "name", str(o, "name"), "questionCount", num(o, "reviewCount"), "hasVideo", o.get("hasVideo")));
				}
			}
			return ok(out);
		});
		on("lesson_detail_parent_info", r -> ok(chapters(r.get("courseId"), me(r))));
		on("lesson_detail_download", r -> {
			JsonArray out = new JsonArray();
			for (JsonElement c : chapters(r.get("courseId"), null)) {
				JsonObject o = c.getAsJsonObject();
				out.add(obj("code", str(o, "code"), "name", str(o, "name"), "hasVideo", o.get("hasVideo"), "videoCount", num(o, "videoCount")));
			}
			return page(r, out);
		});
		on("lesson_download_list", r -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : db().getAsJsonObject("static").getAsJsonArray("lesson_download_list")) {
				if (str(e.getAsJsonObject(), "point").startsWith(r.get("point"))) out.add(e.deepCopy());
			}
			return ok(out);
		});
		on("lesson_detail_data", r -> {
			JsonObject u = me(r);
			JsonObject l = find("lessons", "id", r.get("courseId"));
			if (l == null) return fail("课程不存在");
			int count = 0, used = 0, correct = 0;
			for (JsonElement e : arr("points")) {
				JsonObject q = e.getAsJsonObject();
				if (!str(q, "point").startsWith(str(l, "id"))) continue;
				count++;
				JsonObject a = u == null ? null : answers(u).getAsJsonObject("p" + str(q, "id"));
				if (a != null) {
					used++;
					if (a.get("correct").getAsBoolean()) correct++;
				}
			}
			return ok(obj("count", count, "user", used, "correctCount", correct, "goodsId", str(l, "goodsId"), "price", num(l, "price"),
					"ifBuy", bought(u, str(l, "goodsId"))));
		});
		on("getExercisePageContent,getExamPageContent", r -> { // a paper has the id of its exercise resource
			JsonObject p = find("papers", "id", first(r, "id", "paperId")), u = me(r);
			if (p == null) return fail("试卷不存在");
			if (u != null && !has(list(u, "read"), str(p, "id"))) list(u, "read").add(str(p, "id"));
			return ok(paper(p));
		});
		on("submitExamResult", r -> {
			JsonObject h = find("homework", "paperId", r.get("paperId"));
			if (h == null) h = find("homework", "id", r.get("homeworkId"));
			if (h == null) return fail("作业不存在");
			if (me(r) == null) return NO_USER;
			handIns(me(r)).addProperty(str(h, "id"), r.get("score"));
			return ok("提交成功", null);
		});
	}

	/** The paper's questions as the homework screen's parser reads them (choice items, 5 points each). */
	private static JsonObject paper(JsonObject p) {
		JsonArray items = new JsonArray();
		for (JsonElement e : list(p, "questions")) {
			JsonObject q = e.getAsJsonObject();
			int n = items.size() + 1;
			boolean multiple = list(q, "answer").size() > 1;
			JsonArray correct = new JsonArray(), choices = new JsonArray();
			for (JsonElement a : list(q, "answer")) correct.add(obj("baseType", "identifier", "Value", a.getAsInt()));
			for (JsonElement c : list(q, "choices")) choices.add(obj("identifier", choices.size(), "p", c.getAsString()));
			JsonArray declaration = new JsonArray(), processing = new JsonArray(), body = new JsonArray(), paragraphs = new JsonArray(), interaction = new JsonArray();
			JsonArray mapping = new JsonArray();
			mapping.add(obj("defaultValue", 0, "lowerBound", 0, "upperBound", 5));
			declaration.add(obj("identifier", "R" + n, "baseType", "identifier", "cardinality", multiple ? "multiple" : "single",
					"correctResponse", correct, "mapping", mapping));
			processing.add(obj("template", multiple ? "MultipleChoice" : "SingleChoice"));
			paragraphs.add(obj("Value", str(q, "text")));
			interaction.add(obj("responseIdentifier", "R" + n, "maxChoices", multiple ? choices.size() : 1, "shuffle", false, "prompt", "",
					"simpleChoice", choices));
			body.add(obj("p", paragraphs, "choiceInteraction", interaction));
			items.add(obj("identifier", "Q" + n, "title", "Q" + n, "QuestionTitle", str(q, "text"), "ItemType", multiple ? 2 : 1,
					"IsSubjective", false, "adaptive", false, "timeDependent", false, "responseDeclaration", declaration,
					"responseProcessing", processing, "itemBody", body));
		}
		JsonArray sections = new JsonArray(), parts = new JsonArray(), limits = new JsonArray();
		sections.add(obj("identifier", "S1", "title", "选择题", "visible", true, "keepTogether", true, "assessmentItem", items));
		parts.add(obj("navigationMode", "linear", "submissionMode", "individual", "itemSessionControl", new JsonArray(), "assessmentSection", sections));
		limits.add(obj("minTime", 0, "maxTime", 3600));
		return obj("HomeworkID", "HW" + str(p, "id"), "Answer", obj("Context", new JsonArray(), "TestResult", new JsonArray(), "ItemResult", new JsonArray()),
				"Question", obj("identifier", "E" + str(p, "id"), "title", str(p, "title"), "outcomeDeclaration", new JsonArray(),
						"timeLimits", limits, "testPart", parts));
	}

	// ---------------------------------------------------------------- circle: boards, speaks, comments

	private JsonObject board(String id) {
		return find("boards", "boardId", id);
	}

	private JsonArray speaksIn(String boardId) {
		JsonArray out = new JsonArray();
		for (JsonElement e : arr("speaks")) if (str(e.getAsJsonObject(), "boardId").equals(boardId)) out.add(e);
		return out;
	}

	private String shownName(JsonObject who, String boardId) {
		if (who == null) return "客服";
		JsonObject anon = map(who, "anon");
		return anon.has(boardId) ? str(anon, boardId) : str(who, "name");
	}

	/** The name a post or reply was written under; seed items carry none and show the writer's name of now. */
	private String writtenName(JsonObject item, String boardId) {
		return item.has("userName") ? str(item, "userName") : shownName(user(str(item, "userId")), boardId);
	}

	private JsonObject boardOut(JsonObject b, JsonObject u) {
		return obj("boardId", str(b, "boardId"), "boardName", str(b, "boardName"), "content", str(b, "content"), "faceUrl", str(b, "faceUrl"),
				"type", num(b, "type"), "speakCount", speaksIn(str(b, "boardId")).size(), "commuintyUrl", str(b, "commuintyUrl"),
				"sTime", str(b, "sTime"), "eTime", str(b, "eTime"), "objectId", str(b, "objectId"), "newCount", 0,
				"joined", u != null && has(list(b, "members"), str(u, "id")) ? 1 : 0, "canQuit", num(b, "canQuit"),
				"descpic", str(b, "descpic"), "desctxt", str(b, "desctxt"), "boardType", num(b, "boardType"));
	}

	private List<JsonObject> comments(String speakId, int parent) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : arr("comments")) {
			JsonObject c = e.getAsJsonObject();
			if (str(c, "speakId").equals(speakId) && num(c, "parentId") == parent) out.add(c);
		}
		return out;
	}

	private JsonObject reply2(JsonObject c, String boardId) {
		JsonObject w = user(str(c, "userId")), to = user(str(c, "replyUserId"));
		return obj("cId", num(c, "cId"), "userId", str(c, "userId"), "userName", writtenName(c, boardId), "replyUserId", str(c, "replyUserId"),
				"replyUserName", c.has("replyUserName") ? str(c, "replyUserName") : to == null ? "" : shownName(to, boardId),
				"cContent", str(c, "cContent"), "cDateTime", c.get("cDateTime").getAsLong(),
				"icon", w == null ? "" : str(w, "face"));
	}

	/**
	 * A page of replies, newest first as the screens keep them: orderBy 0 from startCommentId on (that reply included,
	 * 0 = the newest), 1 the older ones after it, -1 the newer ones before it.
	 */
	private static List<JsonObject> window(List<JsonObject> all, int start, String orderBy, int size) {
		List<JsonObject> l = new ArrayList<>(all);
		l.sort(Comparator.comparingInt(x -> -num(x, "cId")));
		List<JsonObject> out = new ArrayList<>();
		if ("-1".equals(orderBy)) {
			for (int i = l.size() - 1; i >= 0 && out.size() < size; i--) if (num(l.get(i), "cId") > start) out.add(0, l.get(i));
			return out;
		}
		for (JsonObject x : l) {
			int id = num(x, "cId");
			if (out.size() < size && (start <= 0 || ("1".equals(orderBy) ? id < start : id <= start))) out.add(x);
		}
		return out;
	}

	private JsonObject reply1(JsonObject c, String boardId, int max, int start, String orderBy) {
		JsonObject w = user(str(c, "userId"));
		JsonArray subs = new JsonArray();
		List<JsonObject> kids = comments(str(c, "speakId"), num(c, "cId"));
		for (JsonObject k : orderBy == null ? kids.subList(0, Math.min(max, kids.size())) : window(kids, start, orderBy, max)) {
			subs.add(reply2(k, boardId));
		}
		return obj("id", num(c, "cId"), "cId", num(c, "cId"), "parentId", str(c, "speakId"), "commentPid", num(c, "cId"),
				"userId", str(c, "userId"), "userName", writtenName(c, boardId), "icon", w == null ? "" : str(w, "face"),
				"gender", w == null ? "" : str(w, "gender"), "level", w == null ? 0 : num(w, "level"), "cLevel", 1,
				"cDateTime", c.get("cDateTime").getAsLong(), "cContent", str(c, "cContent"), "from", "android", "nameColor", "666666",
				"vType", 0, "subComments", subs, "subCount", kids.size());
	}

	private JsonObject speak(JsonObject sp, JsonObject u, int commentMax) {
		JsonObject w = user(str(sp, "userId"));
		JsonObject b = board(str(sp, "boardId"));
		String bid = str(sp, "boardId");
		JsonArray cl = new JsonArray();
		for (JsonObject c : comments(str(sp, "id"), 0)) if (cl.size() < commentMax) cl.add(reply1(c, bid, 3, 0, null));
		int reviews = 0;
		for (JsonElement e : arr("comments")) if (str(e.getAsJsonObject(), "speakId").equals(str(sp, "id"))) reviews++;
		String uid = u == null ? "" : str(u, "id");
		return obj("id", str(sp, "id"), "speakId", str(sp, "id"), "boardId", toInt(bid, 0), "boardName", b == null ? "" : str(b, "boardName"),
				"userId", str(sp, "userId"), "userName", writtenName(sp, bid), "icon", w == null ? "" : str(w, "face"),
				"gender", w == null ? "" : str(w, "gender"), "level", w == null ? 0 : num(w, "level"), "nameColor", "666666", "vType", 0,
				"content", str(sp, "content"), "dateTime", sp.get("dateTime").getAsLong(), "attachPic", list(sp, "attachPic").deepCopy(),
				"supportCount", list(sp, "likes").size(), "reviewCount", reviews, "isLike", has(list(sp, "likes"), uid) ? 1 : 0,
				"isCollect", has(list(sp, "collects"), uid) ? 1 : 0, "isTop", num(sp, "isTop"), "commentList", cl);
	}

	private JsonArray speaks(JsonObject u, java.util.function.Predicate<JsonObject> p) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonElement e : arr("speaks")) if (p.test(e.getAsJsonObject())) l.add(e.getAsJsonObject());
		l.sort(Comparator.<JsonObject>comparingInt(x -> -num(x, "isTop")).thenComparing(x -> -x.get("dateTime").getAsLong()));
		JsonArray out = new JsonArray();
		for (JsonObject x : l) out.add(speak(x, u, 3));
		return out;
	}

	/** A notification item (REPLY): a comment (mType 1 on a speak, 2 on a comment). */
	private JsonObject notification(JsonObject c) {
		JsonObject w = user(str(c, "userId"));
		JsonObject sp = find("speaks", "id", str(c, "speakId"));
		boolean onComment = num(c, "parentId") != 0;
		JsonObject target = onComment ? find("comments", "cId", str(c, "parentId")) : sp;
		JsonObject tu = target == null ? null : user(str(target, "userId"));
		String bid = sp == null ? "" : str(sp, "boardId");
		return obj("userName", writtenName(c, bid), "gender", w == null ? "" : str(w, "gender"), "icon", w == null ? "" : str(w, "face"),
				"level", w == null ? 0 : num(w, "level"), "cLevel", onComment ? 2 : 1, "userId", str(c, "userId"), "nameColor", "666666",
				"mType", onComment ? 2 : 1, "mId", onComment ? str(c, "parentId") : str(c, "speakId"), "cDateTime", c.get("cDateTime").getAsLong(),
				"mUserName", target == null ? "" : writtenName(target, bid), "cContent", str(c, "cContent"),
				"mDateTime", target == null ? 0 : target.get(onComment ? "cDateTime" : "dateTime").getAsLong(),
				"mContent", target == null ? "" : str(target, onComment ? "cContent" : "content"), "cId", num(c, "cId"),
				"mUserId", tu == null ? 0 : toInt(str(tu, "id"), 0), "speakId", str(c, "speakId"), "boardId", toInt(bid, 0), "vType", 0);
	}

	private JsonArray repliesToMe(JsonObject u) {
		JsonArray out = new JsonArray();
		String id = str(u, "id");
		for (int i = arr("comments").size() - 1; i >= 0; i--) {
			JsonObject c = arr("comments").get(i).getAsJsonObject();
			if (str(c, "userId").equals(id)) continue;
			JsonObject n = notification(c);
			if (str(n, "mUserId").equals(id) || str(c, "replyUserId").equals(id)) out.add(n);
		}
		return out;
	}

	private JsonArray likesOnMine(JsonObject u) {
		JsonArray out = new JsonArray();
		for (JsonElement e : arr("speaks")) {
			JsonObject sp = e.getAsJsonObject();
			if (!str(sp, "userId").equals(str(u, "id"))) continue;
			for (JsonElement l : list(sp, "likes")) {
				JsonObject w = user(l.getAsString());
				out.add(obj("userName", shownName(w, str(sp, "boardId")), "gender", w == null ? "" : str(w, "gender"),
						"icon", w == null ? "" : str(w, "face"), "level", w == null ? 0 : num(w, "level"), "cLevel", 1, "userId", l.getAsString(),
						"nameColor", "666666", "mType", 1, "mId", str(sp, "id"), "cDateTime", sp.get("dateTime").getAsLong(),
						"mUserName", str(u, "name"), "cContent", "赞了你的帖子", "mDateTime", sp.get("dateTime").getAsLong(),
						"mContent", str(sp, "content"), "cId", 0, "mUserId", str(u, "id"), "speakId", str(sp, "id"), "boardId", str(sp, "boardId"), "vType", 0));
			}
		}
		return out;
	}

	private JsonObject mine(Req r, JsonObject u, JsonArray all) {
		JsonObject o = page(r, all);
		JsonObject d = obj("list", o.get("Data"), "userName", str(u, "name"), "gender", str(u, "gender"), "icon", str(u, "face"),
				"level", num(u, "level"), "userId", str(u, "id"));
		o.add("Data", d);
		return o;
	}

	private void circle() {
		on("getBoardListV24,getBoardList", r -> {
			JsonObject u = me(r);
			JsonArray out = new JsonArray();
			for (JsonElement e : arr("boards")) {
				JsonObject b = e.getAsJsonObject();
				if (u == null || has(list(b, "members"), str(u, "id"))) out.add(boardOut(b, u));
			}
			return ok(out);
		});
		on("getInterestBoardListV24", r -> {
			JsonObject u = me(r);
			JsonArray out = new JsonArray();
			for (JsonElement e : arr("boards")) if (e.getAsJsonObject().get("interest").getAsBoolean()) out.add(boardOut(e.getAsJsonObject(), u));
			return ok(out);
		});
		on("boardDetail", r -> {
			JsonObject b = board(r.get("boardId"));
			return b == null ? fail("圈子不存在") : ok(boardOut(b, me(r)));
		});
		on("joinBoard", r -> {
			JsonObject u = me(r), b = board(r.get("boardId"));
			if (u == null) return NO_USER;
			if (b == null) return fail("圈子不存在");
			if ("2".equals(r.get("status"))) {
				if (num(b, "canQuit") == 0) return fail("该圈子不能退出");
				remove(list(b, "members"), str(u, "id"));
				return ok("已退出", null);
			}
			if (!has(list(b, "members"), str(u, "id"))) list(b, "members").add(str(u, "id"));
			return ok("加入成功", null);
		});
		on("reportAnonyUser", r -> {
			JsonObject u = me(r);
			if (u == null) return NO_USER;
			JsonObject anon = map(u, "anon");
			if ("0".equals(r.get("isAnony"))) {
				anon.remove(r.get("boardId"));
				return ok(obj("nickName", str(u, "name")));
			}
			if (!anon.has(r.get("boardId"))) anon.addProperty(r.get("boardId"), "匿名同学" + (100 + Math.abs(str(u, "id").hashCode() % 900)));
			return ok(obj("nickName", str(anon, r.get("boardId"))));
		});
		on("boardinfo", r -> {
			JsonObject u = me(r), b = board(r.get("boardId"));
			if (b == null) return fail("圈子不存在");
			Map<String, Integer> per = new HashMap<>();
			JsonArray top = new JsonArray();
			for (JsonElement e : speaksIn(str(b, "boardId"))) {
				JsonObject sp = e.getAsJsonObject();
				per.merge(str(sp, "userId"), 1, Integer::sum);
				if (num(sp, "isTop") == 1) top.add(obj("content", str(sp, "content"), "linkUrl", "", "speakId", str(sp, "id")));
			}
			String best = per.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse("");
			JsonObject bu = user(best);
			return ok(obj("boardId", str(b, "boardId"), "boardName", str(b, "boardName"), "boardType", num(b, "boardType"),
					"clazzLevel", num(b, "clazzLevel"), "faceUrl", str(b, "faceUrl"), "signUp", u != null && u.has("clazzSignUp") ? 1 : 0,
					"speakCount", speaksIn(str(b, "boardId")).size(), "topCUser", bu == null ? "" : str(bu, "name"),
					"topCUserFace", bu == null ? "" : str(bu, "face"), "userCount", String.valueOf(list(b, "members").size()), "topObject", top));
		});
		on("speakList", r -> {
			JsonObject u = me(r);
			return page(r, speaks(u, sp -> str(sp, "boardId").equals(r.get("boardId"))));
		});
		on("addSpeak", r -> {
			JsonObject u = me(r), b = board(r.get("boardId"));
			if (u == null) return NO_USER;
			if (b == null) return fail("圈子不存在");
			if (r.get("content").isEmpty() && r.files.isEmpty()) return fail("内容不能为空");
			if (num(b, "type") == 7 && r.files.isEmpty()) return fail("请上传图片");
			JsonArray pics = new JsonArray();
			int n = 1;
			for (JsonElement url : uploads(r)) pics.add(obj("id", String.valueOf(n++), "path", url, "minPath", url));
			JsonObject sp = obj("id", String.valueOf(nextId("speaks", "id", 500)), "boardId", str(b, "boardId"), "userId", str(u, "id"),
					"userName", shownName(u, str(b, "boardId")), "content", r.get("content"), "dateTime", now(), "isTop", 0, "attachPic", pics,
					"likes", new JsonArray(), "collects", new JsonArray());
			arr("speaks").add(sp);
			return ok("发表成功", obj("speakId", str(sp, "id")));
		});
		on("speakDetail", r -> {
			JsonObject u = me(r), sp = find("speaks", "id", r.get("speakId"));
			if (sp == null) return fail("帖子不存在");
			JsonObject o = speak(sp, u, 0);
			int size = toInt(r.get("pageSize"), 20), start = toInt(r.get("startCommentId"), 0);
			List<JsonObject> cs = comments(str(sp, "id"), 0);
			JsonArray cl = new JsonArray();
			for (JsonObject c : window(cs, start, r.get("orderBy"), size)) cl.add(reply1(c, str(sp, "boardId"), 3, 0, null));
			o.add("commentList", cl);
			JsonObject out = ok(o);
			out.addProperty("totalCount", cs.size());
			out.addProperty("totalRecords", cl.size());
			return out;
		});
		on("getSpeakDetailBySpeakId", r -> {
			JsonObject u = me(r), sp = find("speaks", "id", r.get("speakId"));
			if (sp == null) return fail("帖子不存在");
			JsonObject o = speak(sp, u, 0), b = board(str(sp, "boardId"));
			return ok(obj("jSpeakID", str(sp, "id"), "jSpeakerID", str(sp, "userId"), "jSpeakerName", str(o, "userName"),
					"jSpeakerIcon", str(o, "icon"), "jSpeakDateTime", sp.get("dateTime").getAsLong(), "jSpeakContent", str(sp, "content"),
					"jCourseID", b == null ? "" : str(b, "objectId"), "jCourseName", b == null ? "" : str(b, "boardName"),
					"jSpeakSupportCount", num(o, "supportCount"), "jSpeakReviewCount", num(o, "reviewCount"),
					"isCollectedByUser", num(o, "isCollect") == 1, "isLikedByUser", num(o, "isLike") == 1));
		});
		on("addReply", r -> {
			JsonObject u = me(r), sp = find("speaks", "id", r.get("speakId"));
			if (u == null) return NO_USER;
			if (sp == null) return fail("帖子不存在");
			if (r.get("content").isEmpty()) return fail("回复内容不能为空");
			boolean sub = "2".equals(r.get("level")) || !r.get("commentId").isEmpty() && !"0".equals(r.get("commentId"));
			JsonObject parent = sub ? find("comments", "cId", r.get("commentId")) : null;
			if (sub && parent == null) return fail("评论不存在");
			JsonObject to = find("comments", "cId", r.get("replyCommentId"));
			if (to == null) to = parent;
			JsonObject c = obj("cId", nextId("comments", "cId", 600), "speakId", str(sp, "id"), "parentId", sub ? num(parent, "cId") : 0,
					"userId", str(u, "id"), "userName", shownName(u, str(sp, "boardId")), "replyUserId", to == null ? "" : str(to, "userId"),
					"replyUserName", to == null ? "" : writtenName(to, str(sp, "boardId")), "cContent", r.get("content"), "cDateTime", now());
			arr("comments").add(c);
			return ok("回复成功", obj("cId", num(c, "cId"), "name", shownName(u, str(sp, "boardId")), "nameColor", "666666", "vType", 0,
					"icon", str(u, "face")));
		});
		on("commentDetail", r -> {
			JsonObject c = find("comments", "cId", first(r, "commentPId", "commentId"));
			if (c == null) return fail("评论不存在");
			JsonObject sp = find("speaks", "id", str(c, "speakId"));
			int start = toInt(r.get("startCommentId"), 0);
			return ok(reply1(c, sp == null ? "" : str(sp, "boardId"), toInt(r.get("pageSize"), 20), start, r.get("orderBy")));
		});
		on("supportSpeak", r -> {
			JsonObject u = me(r), sp = find("speaks", "id", r.get("speakId"));
			if (u == null) return NO_USER;
			if (sp == null) return fail("帖子不存在");
			if (has(list(sp, "likes"), str(u, "id"))) {
				remove(list(sp, "likes"), str(u, "id"));
				return env(false, "300", "已取消赞", obj("jUserAttentionState", false));
			}
			list(sp, "likes").add(str(u, "id"));
			return ok("点赞成功", obj("jUserAttentionState", true));
		});
		on("collectSpeak", r -> {
			JsonObject u = me(r), sp = find("speaks", "id", r.get("speakId"));
			if (u == null) return NO_USER;
			if (sp == null) return fail("帖子不存在");
			if (!has(list(sp, "collects"), str(u, "id"))) list(sp, "collects").add(str(u, "id"));
			return ok("收藏成功", obj("jUserAttentionState", true));
		});
		on("uncollectSpeak", r -> {
			JsonObject u = me(r), sp = find("speaks", "id", r.get("speakId"));
			if (u == null) return NO_USER;
			if (sp == null) return fail("帖子不存在");
			remove(list(sp, "collects"), str(u, "id"));
			return ok("已取消收藏", obj("jUserAttentionState", true));
		});
		on("findMyCollect", r -> {
			JsonObject u = me(r);
			return u == null ? NO_USER : page(r, speaks(u, sp -> has(list(sp, "collects"), str(u, "id"))));
		});
		on("findMyLike", r -> {
			JsonObject u = me(r);
			return u == null ? NO_USER : page(r, speaks(u, sp -> has(list(sp, "likes"), str(u, "id"))));
		});
		on("findMyPost", r -> {
			JsonObject u = me(r);
			return u == null ? NO_USER : mine(r, u, speaks(u, sp -> str(sp, "userId").equals(str(u, "id"))));
		});
		on("findMyReply", r -> {
			JsonObject u = me(r);
			if (u == null) return NO_USER;
			JsonArray all = new JsonArray();
			for (int i = arr("comments").size() - 1; i >= 0; i--) {
				JsonObject c = arr("comments").get(i).getAsJsonObject();
				if (str(c, "userId").equals(str(u, "id"))) all.add(notification(c));
			}
			return mine(r, u, all);
		});
		on("findReplyMe", r -> {
			JsonObject u = me(r);
			return u == null ? NO_USER : page(r, repliesToMe(u));
		});
		on("findLikeMySpeak", r -> {
			JsonObject u = me(r);
			return u == null ? NO_USER : page(r, likesOnMine(u));
		});
		on("classmateclazzNews", r -> {
			JsonObject u = me(r);
			if (u == null) return NO_USER;
			JsonObject b = null, interest = null; // the class board, else the first board joined, else an interest board
			for (JsonElement e : arr("boards")) {
				JsonObject x = e.getAsJsonObject();
				boolean member = has(list(x, "members"), str(u, "id"));
				if (member && !str(u, "clazz").isEmpty() && str(x, "objectId").equals(str(u, "clazz"))) b = x;
				if (b == null && member && num(x, "type") != 20 && num(x, "type") != 6) b = x;
				if (interest == null && x.get("interest").getAsBoolean()) interest = x;
			}
			JsonObject board = b == null ? interest : b;
			JsonArray news = new JsonArray(), feed = speaks(u, sp -> str(sp, "boardId").equals(str(board, "boardId")));
			for (int i = 0; i < feed.size() && i < 3; i++) { // subType 1: a post (2 and 5 would open the class home)
				JsonObject sp = feed.get(i).getAsJsonObject();
				news.add(obj("id", str(sp, "id"), "subType", 1, "content", str(sp, "userName") + " 发布了新帖子"));
			}
			JsonObject newest = feed.size() == 0 ? null : feed.get(0).getAsJsonObject();
			return ok(obj("qzmap", obj("type", num(board, "type"), "boardId", str(board, "boardId"), "speakcount", feed.size(), "faceUrl", str(board, "faceUrl"),
					"title", str(board, "boardName"), "body", newest == null ? str(board, "content") : str(newest, "content")),
					"fondmap", obj("faceUrl", str(interest, "faceUrl"), "title", "发现圈子", "body", str(interest, "boardName") + "：" + str(interest, "desctxt")),
					"dongtaiData", news));
		});
		on("shareScoreBoardList", r -> {
			JsonObject u = me(r);
			if (u == null) return NO_USER;
			JsonArray out = new JsonArray();
			for (JsonElement e : arr("boards")) { // the class and course boards the user is in
				JsonObject b = e.getAsJsonObject();
				if ((num(b, "type") == 1 || num(b, "type") == 2) && has(list(b, "members"), str(u, "id"))) {
					out.add(obj("boardId", str(b, "boardId"), "boardType", num(b, "type"), "name", str(b, "boardName"), "faceUrl", str(b, "faceUrl")));
				}
			}
			return ok(out);
		});
		on("getWonderful,getAdvert", r -> { // activities by place: 0 lesson tab (the default), 1 circle (getAdvert too), 2 lesson selection
			String place = r.path.endsWith("getAdvert.json") ? "1" : r.get("type").isEmpty() ? "0" : r.get("type");
			JsonArray out = new JsonArray();
			for (JsonElement e : arr("activities")) {
				JsonObject a = e.getAsJsonObject(), l = find("lessons", "id", str(a, "courseId"));
				if (!has(list(a, "places"), place)) continue;
				JsonObject o = a.deepCopy();
				o.remove("places");
				if (l != null) { // a lesson activity (type 2) opens the lesson the way the course list does
					JsonObject c = lesson(l, me(r)); // the fields that the course list gives, under TXLessonInfo's names
					o.add("courseInfo", obj("jLessonID", str(c, "id"), "jLessonName", str(c, "name"), "jLessonIconUrl", str(c, "faceUrl"),
							"jLessonType", num(c, "type"), "jLessonZoneNum", num(c, "speakCount"), "jResourceNum", num(c, "resourceCount"),
							"jStudentNum", num(c, "userCount"), "jSelected", c.get("selected").getAsBoolean(), "jRedirectUrl", str(c, "redirectUrl"),
							"jRedirectType", num(c, "redirectType"), "jMoodleCourseId", str(c, "moodleCourseId"), "jCourseType", num(c, "courseType"),
							"jCredit", num(c, "credit"), "jResMsg", str(c, "resource"), "jActivityMsg", str(c, "title"),
							"jPublicDesc", str(c, "description"), "fromkj", num(c, "fromkj"), "selectTerm", str(c, "selectTerm"),
							"jHasEE", num(c, "hasTk") == 1, "canQuit", c.has("canQuit") && c.get("canQuit").getAsBoolean(),
							"jBeginTime", str(c, "beginTime"), "jEndTime", str(c, "endTime"), "img", list(c, "img"), "detail", str(c, "detail")));
				}
				out.add(o);
			}
			return ok(out);
		});
		on("getMyspeakNewCount,get_myspeak_new_count", r -> {
			JsonObject u = me(r);
			JsonArray out = new JsonArray();
			out.add(obj("countType", 1, "totalCount", u == null ? 0 : repliesToMe(u).size()));
			out.add(obj("countType", 2, "totalCount", u == null ? 0 : likesOnMine(u).size()));
			out.add(obj("countType", 3, "totalCount", u == null ? 0 : unread(u)));
			return ok(out);
		});
	}

	// ---------------------------------------------------------------- class

	private JsonObject clazzOf(JsonObject u) {
		return u == null ? null : find("clazz", "cId", str(u, "clazz"));
	}

	private JsonObject member(JsonObject m) {
		JsonObject u = user(str(m, "id"));
		JsonObject o = u == null ? m.deepCopy() : obj("id", str(u, "id"), "name", str(u, "name"), "gender", str(u, "gender"),
				"face", str(u, "face"), "currentGrade", str(u, "currentGrade"));
		o.addProperty("conCredit", num(m, "conCredit"));
		o.addProperty("logged", num(m, "logged"));
		return o;
	}

	private List<JsonObject> ranked(JsonObject c) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonElement e : list(c, "members")) l.add(member(e.getAsJsonObject()));
		l.sort(Comparator.comparingInt(x -> -num(x, "conCredit")));
		return l;
	}

	private void clazz() {
		on("getClazzHomepage", r -> {
			JsonObject c = clazzOf(me(r));
			if (c == null) return fail("你还没有加入班级");
			JsonArray rank = new JsonArray(), students = new JsonArray();
			for (JsonObject m : ranked(c)) {
				if (rank.size() < 3) rank.add(obj("conFace", str(m, "face"), "conGender", str(m, "gender"), "conGrade", str(m, "currentGrade"),
						"conName", str(m, "name"), "conValue", num(m, "conCredit")));
				students.add(obj("sId", str(m, "id"), "sName", str(m, "name"), "sFace", str(m, "face"), "sGender", str(m, "gender"),
						"sGrade", str(m, "currentGrade"), "sLogged", num(m, "logged")));
			}
			JsonObject o = c.deepCopy();
			for (String k : new String[] {"members", "medals", "beanLog", "creditLog", "tasks", "inviterCode", "introduce", "creditIntro", "copperIntro"}) o.remove(k);
			o.add("rankList", rank);
			o.add("medalList", list(c, "medals").deepCopy());
			o.add("studentList", students);
			return ok(o);
		});
		on("inviterCode", r -> {
			JsonObject c = clazzOf(me(r));
			if (c == null) return fail("你还没有加入班级");
			return ok(obj("inviterCode", str(c, "inviterCode") + "-" + r.get("toUser")));
		});
		on("clazzSignUp", r -> {
			JsonObject u = me(r);
			if (clazzOf(u) == null) return fail("你还没有加入班级");
			if (u.has("clazzSignUp")) return fail("你已经报到过了");
			u.addProperty("clazzSignUp", today());
			return ok("报到成功", null);
		});
		on("clazzTask", r -> {
			JsonObject c = clazzOf(me(r));
			if (c == null) return fail("你还没有加入班级");
			return ok(obj("account", obj("id", toInt(str(c, "cId").replaceAll("\\D", ""), 0), "copper", num(c, "aCopper"), "credit", num(c, "aCredit")),
					"introduce", str(c, "creditIntro"), "taskList", list(c, "tasks").deepCopy(), "creditLog", list(c, "creditLog").deepCopy()));
		});
		on("clazzSign", r -> {
			JsonObject u = me(r), c = clazzOf(u);
			if (c == null) return fail("你还没有加入班级");
			JsonObject t = null;
			for (JsonElement e : list(c, "tasks")) if (str(e.getAsJsonObject(), "interface").contains("clazzSign")) t = e.getAsJsonObject();
			if (t == null || num(t, "finishTimes") >= num(t, "maxTimes")) return fail("今天已签到");
			t.addProperty("finishTimes", num(t, "finishTimes") + 1);
			if (num(t, "finishTimes") >= num(t, "maxTimes")) t.addProperty("taskRate", 3);
			c.addProperty("aCredit", num(c, "aCredit") + num(t, "credit"));
			c.addProperty("aCopper", num(c, "aCopper") + num(t, "copper"));
			list(c, "creditLog").add(obj("c_credit", num(t, "credit"), "c_copper", num(t, "copper"), "date", now(),
					"description", str(u, "name") + " 班级签到", "taskname", str(t, "title")));
			for (JsonElement e : list(c, "members")) {
				JsonObject m = e.getAsJsonObject();
				if (str(m, "id").equals(str(u, "id"))) m.addProperty("conCredit", num(m, "conCredit") + num(t, "credit"));
			}
			return ok("签到成功", null);
		});
		on("clazzgrade/introduce", r -> {
			JsonObject c = clazzOf(me(r));
			return c == null ? fail("你还没有加入班级") : ok(c.get("introduce"));
		});
		on("clazzCopperIntro", r -> {
			JsonObject c = clazzOf(me(r));
			return c == null ? fail("你还没有加入班级") : ok(c.get("copperIntro"));
		});
		on("donateCopper", r -> {
			JsonObject u = me(r), c = clazzOf(u);
			if (c == null) return fail("你还没有加入班级");
			int cd = toInt(r.get("cd"), 0);
			if (cd <= 0) return fail("请输入捐赠数量");
			if (num(u, "copper") < cd) return fail("学豆不足");
			u.addProperty("copper", num(u, "copper") - cd);
			c.addProperty("aCopper", num(c, "aCopper") + cd);
			JsonArray log = new JsonArray();
			log.add(obj("c_copper", cd, "date", now(), "description", str(u, "name") + "捐赠"));
			log.addAll(list(c, "beanLog"));
			c.add("beanLog", log);
			return ok("捐赠成功", null);
		});
		on("getClassBean,get_class_bean", r -> {
			JsonObject c = clazzOf(me(r));
			return c == null ? fail("你还没有加入班级") : page(r, list(c, "beanLog"));
		});
		on("getIntegralDetail", r -> {
			JsonObject c = clazzOf(me(r));
			return c == null ? fail("你还没有加入班级") : page(r, list(c, "creditLog"));
		});
		on("getClassContribution", r -> {
			JsonObject u = me(r), c = clazzOf(u);
			if (c == null) return fail("你还没有加入班级");
			JsonArray all = new JsonArray();
			JsonObject self = obj("name", str(u, "name"), "conCredit", 0, "rank", 0);
			for (JsonObject m : ranked(c)) {
				all.add(obj("name", str(m, "name"), "gender", str(m, "gender"), "currentGrade", str(m, "currentGrade"), "face", str(m, "face"),
						"conCredit", num(m, "conCredit")));
				if (str(m, "id").equals(str(u, "id"))) self = obj("name", str(m, "name"), "conCredit", num(m, "conCredit"), "rank", all.size());
			}
			JsonObject o = page(r, all);
			o.add("Data", obj("selfInfo", self, "rankList", o.get("Data")));
			return o;
		});
		on("getClassMedal,get_class_metal", r -> {
			JsonObject c = clazzOf(me(r));
			return c == null ? fail("你还没有加入班级") : ok(list(c, "medals").deepCopy());
		});
		on("getClassNumber", r -> {
			JsonObject c = clazzOf(me(r));
			if (c == null) return fail("你还没有加入班级");
			JsonArray all = new JsonArray();
			for (JsonElement e : list(c, "members")) all.add(member(e.getAsJsonObject()));
			return page(r, all);
		});
	}

	// ---------------------------------------------------------------- notices, timetable, elect, feedback

	private boolean visible(JsonObject n, JsonObject u) {
		String to = str(n, "to");
		return u != null && ("*".equals(to) || to.equals(str(u, "id")) || to.equals(str(u, "clazz")))
				&& !has(list(u, "deleted"), str(n, "id"));
	}

	private int unread(JsonObject u) {
		int n = 0;
		for (JsonElement e : arr("notices")) if (visible(e.getAsJsonObject(), u) && !has(list(u, "read"), "n" + str(e.getAsJsonObject(), "id"))) n++;
		return n;
	}

	private JsonObject msg(JsonObject n) {
		JsonObject o = n.deepCopy();
		for (String k : new String[] {"to", "dirTitle", "detail"}) o.remove(k);
		return o;
	}

	private static String fmt(long ms) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
	}

	private static long dayStart(long ms) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ms);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	/** Timetable entries of the class with their dates (seed "day" = days from today). */
	private List<JsonObject> timetable(String clazzId) {
		List<JsonObject> out = new ArrayList<>();
		long today = dayStart(now());
		for (JsonElement e : arr("timetable")) {
			JsonObject t = e.getAsJsonObject();
			if (!clazzId.isEmpty() && !str(t, "clazzId").equals(clazzId)) continue;
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(today);
			c.add(Calendar.DAY_OF_MONTH, num(t, "day"));
			JsonObject o = obj("id", "T" + out.size(), "type", num(t, "type"), "beginTime", c.getTimeInMillis(), "iconUrl", "",
					"mainTypeId", String.valueOf(num(t, "type")), "courseName", str(t, "courseName"), "data", map(t, "data").deepCopy());
			o.getAsJsonObject("data").addProperty("theDate", c.getTimeInMillis());
			out.add(o);
		}
		return out;
	}

	private void messages() {
		on("findNoticeDirByUser", r -> {
			JsonObject u = me(r);
			if (u == null) return NO_USER;
			Map<String, JsonObject> dirs = new java.util.LinkedHashMap<>();
			for (JsonElement e : arr("notices")) {
				JsonObject n = e.getAsJsonObject();
				if (!visible(n, u)) continue;
				JsonObject d = dirs.get(str(n, "mainTypeId"));
				long t = n.get("beginTime").getAsLong();
				if (d == null || d.get("updateTime").getAsLong() <= t) {
					String content = str(n, "content").isEmpty() ? str(n.getAsJsonObject("data"), "title") : str(n, "content");
					dirs.put(str(n, "mainTypeId"), obj("mainTypeId", str(n, "mainTypeId"), "title", str(n, "dirTitle"), "content", content,
							"course", str(n, "course"), "iconUrl", StubServer.FILES + "/lesson.png", "createTime4See", fmt(t), "updateTime", t));
				}
			}
			JsonArray rm = repliesToMe(u), lk = likesOnMine(u);
			if (rm.size() > 0) {
				JsonObject f = rm.get(0).getAsJsonObject();
				dirs.put("9", obj("mainTypeId", "9", "title", "评论", "content", str(f, "userName") + "：" + str(f, "cContent"), "course", "",
						"iconUrl", StubServer.FILES + "/board.png", "createTime4See", fmt(f.get("cDateTime").getAsLong()), "updateTime", f.get("cDateTime").getAsLong()));
			}
			if (lk.size() > 0) {
				JsonObject f = lk.get(0).getAsJsonObject();
				dirs.put("10", obj("mainTypeId", "10", "title", "赞", "content", str(f, "userName") + " 赞了你的帖子", "course", "",
						"iconUrl", StubServer.FILES + "/board.png", "createTime4See", fmt(f.get("cDateTime").getAsLong()), "updateTime", f.get("cDateTime").getAsLong()));
			}
			JsonArray out = new JsonArray();
			dirs.values().forEach(out::add);
			return ok(out);
		});
		on("findNoticeByDirType,get_msg_by_dirtype,personNotice", r -> {
			JsonObject u = me(r);
			if (u == null) return NO_USER;
			JsonArray all = new JsonArray();
			for (int i = arr("notices").size() - 1; i >= 0; i--) {
				JsonObject n = arr("notices").get(i).getAsJsonObject();
				if (visible(n, u) && (r.get("mainTypeId").isEmpty() || str(n, "mainTypeId").equals(r.get("mainTypeId")))) {
					JsonObject m = msg(n);
					m.addProperty("read", has(list(u, "read"), "n" + str(n, "id")) ? 1 : 0);
					all.add(m);
				}
			}
			return page(r, all);
		});
		on("opNotice", r -> {
			JsonObject u = me(r), n = find("notices", "id", r.get("noticeId"));
			if (u == null) return NO_USER;
			if (n == null || !visible(n, u)) return fail("消息不存在");
			if ("2".equals(r.get("type"))) list(u, "deleted").add(str(n, "id"));
			else if (!has(list(u, "read"), "n" + str(n, "id"))) list(u, "read").add("n" + str(n, "id"));
			return ok("操作成功", null);
		});
		on("getThirdpartTeacherNoticeDetail", r -> {
			JsonObject n = find("notices", "id", r.get("announcementId"));
			if (n == null || !n.has("detail")) return fail("公告不存在");
			JsonObject d = n.getAsJsonObject("detail");
			d.addProperty("readCount", num(d, "readCount") + 1);
			return ok(d.deepCopy());
		});
		on("getTimetableByMonth", r -> {
			char[] days = "0000000000000000000000000000000".toCharArray();
			Calendar today = Calendar.getInstance();
			int month = toInt(r.get("month"), today.get(Calendar.MONTH) + 1);
			// The app sends no year: the month meant is the one nearest today, so December's next month is in the next year.
			int shift = month - 1 - today.get(Calendar.MONTH);
			int year = toInt(r.get("year"), today.get(Calendar.YEAR) + (shift > 6 ? -1 : shift < -6 ? 1 : 0));
			for (JsonObject t : timetable(r.get("clazzId"))) {
				Calendar c = Calendar.getInstance();
				c.setTimeInMillis(t.get("beginTime").getAsLong());
				if (c.get(Calendar.MONTH) + 1 == month && c.get(Calendar.YEAR) == year) days[c.get(Calendar.DAY_OF_MONTH) - 1] = '1';
			}
			return ok(obj("month", new String(days)));
		});
		on("getTimetableByDate", r -> {
			long day = dayStart(r.get("date").matches("\\d+") ? Long.parseLong(r.get("date")) : now());
			JsonArray out = new JsonArray();
			for (JsonObject t : timetable(r.get("clazzId"))) if (t.get("beginTime").getAsLong() == day) out.add(t);
			return ok(out);
		});
		on("getTermScoreV25", r -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : scores(me(r))) {
				if (r.get("term").isEmpty() || str(e.getAsJsonObject(), "term").equals(r.get("term"))) out.add(e.deepCopy());
			}
			return ok(out);
		});
		on("getUserTerm", r -> {
			JsonArray mine = scores(me(r)), out = new JsonArray();
			for (JsonElement t : arr("terms")) {
				for (JsonElement e : mine) {
					if (str(e.getAsJsonObject(), "term").equals(str(t.getAsJsonObject(), "termCode"))) {
						out.add(t.deepCopy());
						break;
					}
				}
			}
			return ok(out);
		});
		on("getUserScore", r -> {
			List<JsonObject> l = new ArrayList<>();
			for (JsonElement e : scores(me(r))) { // term as the screen groups it: 20251 -> 202501, newest first
				JsonObject x = e.getAsJsonObject();
				l.add(obj("course", str(x, "course"), "term", num(x, "term") / 10 * 100 + num(x, "term") % 10, "score", str(x, "score"),
						"courseName", str(x, "courseName"), "user", str(x, "user")));
			}
			l.sort(Comparator.comparingInt(x -> -num(x, "term")));
			JsonArray out = new JsonArray();
			l.forEach(out::add);
			return ok(out);
		});
		on("getUserExam", r -> {
			JsonArray mine = scores(me(r)), out = new JsonArray();
			for (JsonElement e : arr("exams")) {
				for (JsonElement x : mine) {
					if (str(x.getAsJsonObject(), "course").equals(str(e.getAsJsonObject(), "course"))) {
						out.add(obj("examName", str(e.getAsJsonObject(), "content"), "score", str(x.getAsJsonObject(), "finalScore")));
					}
				}
			}
			return ok(out);
		});
		on("findExamNotice", r -> {
			JsonObject u = me(r);
			if (u == null) return NO_USER;
			JsonArray all = new JsonArray();
			for (JsonElement e : arr("exams")) { // the exams of the user's courses
				JsonObject x = e.getAsJsonObject().deepCopy();
				if (!has(list(u, "courses"), str(x, "course"))) continue;
				x.addProperty("kcid", str(x, "course"));
				x.addProperty("fromUser", toInt(str(u, "id"), 0));
				x.remove("course");
				all.add(x);
			}
			return page(r, all);
		});
		on("getTop,config_service_opt_txget_top", r -> {
			JsonObject u = me(r, "user");
			JsonArray data = new JsonArray(), voters = new JsonArray();
			JsonArray users = electUsers(u);
			data.add(users);
			for (JsonElement e : users) if (num(e.getAsJsonObject(), "voteCount") > 0 && voters.size() < 3) voters.add(e);
			data.add(voters);
			JsonObject o = ok(null);
			o.addProperty("code", "200");
			o.add("data", data);
			return o;
		});
		on("getMoreUser,get_elect_more_user", r -> {
			int pn = toInt(r.get("prevPNumber"), 0) + 1;
			JsonArray all = new JsonArray(), out = new JsonArray();
			JsonArray abroad = list(db().getAsJsonObject("elect"), "abroad");
			for (JsonElement e : electUsers(me(r, "fUser"))) { // isIncountry 1: the users at home, 0: those abroad
				if (has(abroad, str(e.getAsJsonObject(), "user")) != "1".equals(r.get("isIncountry"))) all.add(e);
			}
			for (int i = (pn - 1) * 10; i < all.size() && out.size() < 10; i++) out.add(all.get(i));
			JsonObject o = ok(null);
			o.addProperty("code", "200");
			o.addProperty("curPNumber", pn);
			o.add("data", out);
			return o;
		});
		on("getCommentList,get_elect_comment_list", r -> {
			JsonArray all = new JsonArray();
			JsonObject db = db().getAsJsonObject("elect");
			for (int i = list(db, "comments").size() - 1; i >= 0; i--) {
				JsonObject c = list(db, "comments").get(i).getAsJsonObject();
				if (!str(c, "user").equals(r.get("user"))) continue;
				JsonObject w = user(str(c, "fUser"));
				all.add(obj("fuserName", w == null ? "" : str(w, "name"), "face", w == null ? "" : str(w, "face").replace(StubServer.FILES, "/files"), "content", str(c, "content")));
			}
			JsonObject o = page(r, all);
			o.addProperty("code", "200");
			o.add("data", o.get("Data"));
			return o;
		});
		on("sendComment,send_elect_comment", r -> {
			String content = r.get("content");
			if (content.isEmpty() || content.length() > 30) return fail("评论内容须为1到30字");
			if (user(r.get("fUser")) == null) return NO_USER;
			list(db().getAsJsonObject("elect"), "comments").add(obj("user", r.get("tUser"), "fUser", r.get("fUser"), "content", content));
			return ok("评论成功", null);
		});
		on("praise,elect_praise", r -> {
			JsonObject u = user(r.get("fUser"));
			if (u == null) return NO_USER;
			JsonObject p = map(u, "praised");
			if (today().equals(str(p, r.get("tUser")))) return fail("今天已经投过票了");
			p.addProperty(r.get("tUser"), today());
			JsonObject votes = map(db().getAsJsonObject("elect"), "votes");
			votes.addProperty(r.get("tUser"), num(votes, r.get("tUser")) + 1);
			return ok("投票成功", null);
		});
		on("feedbacklist", r -> {
			JsonObject u = me(r);
			if (u == null) return NO_USER;
			JsonArray all = new JsonArray();
			for (int i = arr("feedback").size() - 1; i >= 0; i--) {
				JsonObject f = arr("feedback").get(i).getAsJsonObject();
				if (num(f, "subject_id") == 0 && str(f, "userId").equals(str(u, "id"))) all.add(feedback(f));
			}
			return page(r, all);
		});
		on("feedbackinfolist", r -> {
			int sid = toInt(r.get("subject_id"), -1);
			JsonObject u = me(r), thread = find("feedback", "feedbackid", String.valueOf(sid));
			if (u != null && thread != null && str(thread, "userId").equals(str(u, "id"))) thread.addProperty("has_new", "0"); // read by its writer
			JsonArray all = new JsonArray();
			for (JsonElement e : arr("feedback")) {
				JsonObject f = e.getAsJsonObject();
				if (num(f, "feedbackid") == sid || num(f, "subject_id") == sid) all.add(feedback(f));
			}
			return page(r, all);
		});
		on("feedbackadd,feedbackcontent", r -> {
			JsonObject u = me(r);
			if (u == null) return NO_USER;
			String content = r.get("content");
			if (content.isEmpty() && r.files.isEmpty()) return fail("反馈内容不能为空");
			if (content.length() > 500) return fail("反馈内容不能超过500字");
			JsonArray pics = uploads(r);
			int sid = toInt(r.get("subject_id"), 0);
			JsonObject f = obj("feedbackid", nextId("feedback", "feedbackid", 700), "subject_id", sid, "userId", str(u, "id"),
					"content", content, "reply_time", fmt(now()), "reply_type", r.get("reply_type").isEmpty() ? "1" : r.get("reply_type"),
					"sendtype", "1", "pic", pics.size() > 0 ? pics.get(0).getAsString() : "", "minpic", pics.size() > 0 ? pics.get(0).getAsString() : "",
					"has_new", "0");
			arr("feedback").add(f);
			JsonArray d = new JsonArray();
			d.add(obj("feedbackid", sid == 0 ? num(f, "feedbackid") : sid));
			return ok("提交成功", d);
		});
	}

	private JsonArray electUsers(JsonObject me) {
		JsonObject e = db().getAsJsonObject("elect"), votes = map(e, "votes");
		List<JsonObject> l = new ArrayList<>();
		for (JsonElement id : list(e, "users")) {
			JsonObject u = user(id.getAsString());
			JsonObject m = null;
			for (JsonElement c : arr("clazz")) for (JsonElement x : list(c.getAsJsonObject(), "members")) if (str(x.getAsJsonObject(), "id").equals(id.getAsString())) m = x.getAsJsonObject();
			JsonObject src = u != null ? u : m != null ? m : new JsonObject();
			l.add(obj("name", str(src, "name"), "face", str(src, "face").replace(StubServer.FILES, "/files"), "clazzName", str(src, "clazzName"), "organization", str(src, "organization"),
					"gender", str(src, "gender"), "user", toInt(id.getAsString(), 0), "isVoted", me != null && today().equals(str(map(me, "praised"), id.getAsString())),
					"voteCount", num(votes, id.getAsString()), "majorName", str(src, "majorName")));
		}
		l.sort(Comparator.comparingInt(x -> -num(x, "voteCount")));
		JsonArray out = new JsonArray();
		l.forEach(out::add);
		return out;
	}

	/** The user's term scores. */
	private JsonArray scores(JsonObject u) {
		JsonArray out = new JsonArray();
		for (JsonElement e : arr("scores")) if (u != null && str(e.getAsJsonObject(), "user").equals(str(u, "id"))) out.add(e);
		return out;
	}

	private JsonObject feedback(JsonObject f) {
		JsonObject o = f.deepCopy();
		JsonObject w = user(str(f, "userId"));
		o.addProperty("user", w == null ? "客服" : str(w, "name"));
		o.addProperty("icon", w == null ? StubServer.FILES + "/medal.png" : str(w, "face"));
		return o;
	}

	// ---------------------------------------------------------------- the rest: fire-and-forget reports

	private void misc() {
		for (String n : new String[] {"reportRegistration", "uploadBaseData", "uploadResourceData", "uploadAnswerData", "bbsReport"}) {
			on(n, r -> ok("ok", null));
		}
	}
}
