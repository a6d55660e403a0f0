/*
 * Stand-in for the library web service behind Base_url_service.Toppers_Library, which can't be had
 * here. It serves the methods the app calls on 127.0.0.1 and answers them from its own state,
 * loaded from library-data.json and changed by registrations and password resets. It has no SMS
 * gateway: the messages the real service would send are printed instead.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LibraryWebService {
    private final HttpServer server;
    private final JSONObject data;
    /** Registrations waiting for their OTP, by mobile number. */
    private final Map<String, JSONObject> pending = new HashMap<>();
    /** The methods called so far, in order, and the form each was sent. */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> forms = new CopyOnWriteArrayList<>();
    /** The SMS messages the real service would have sent, in order. */
    public final List<String> messages = new CopyOnWriteArrayList<>();
    private int nextUserId;

    public LibraryWebService() throws IOException, JSONException {
        data = new JSONObject(new String(read("library-data.json"), StandardCharsets.UTF_8));
        for (JSONObject user : all("users", null, null)) {
            nextUserId = Math.max(nextUserId, user.getInt("userid") + 1);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to give Base_url_service.Toppers_Library. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/Library.asmx";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = path.substring(path.lastIndexOf('/') + 1);
        byte[] body = null;
        try {
            if (path.startsWith("/images/")) {
                body = read("images/" + method);
            } else {
                Map<String, String> form = form(exchange.getRequestBody());
                calls.add(method);
                forms.add(form);
                JSONArray answer = answer(method, form,
                        "http://" + exchange.getRequestHeaders().getFirst("Host"));
                body = answer == null ? null : answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private JSONArray answer(String method, Map<String, String> form, String host) throws JSONException {
        switch (method) {
            case "login":
                return login(form.get("userid"), form.get("Password"));
            case "LibraryRegistration":
                return register(form);
            case "Verifiedotp":
                return verifyOtp(form.get("MobileNo"), form.get("OTP"));
            case "ForgotPassword":
                return forgotPassword(form.get("Mobileno"));
            case "resetpassword":
                return resetPassword(form.get("Mobileno"), form.get("Password"));
            case "FillDashBoard":
                return dashboard(form.get("userid"));
            case "Libraryfeature":
                return features(form.get("libraryid"), form.get("mid"), host);
            case "Libraryname":
                return libraries();
            case "paymentdetail":
                return records("payments", form.get("userid"));
            case "attendancestatus":
                return records("visits", form.get("userid"));
            default:
                return null;
        }
    }

    private JSONArray login(String mobile, String password) throws JSONException {
        JSONObject user = find("users", "mobile", mobile);
        if (user == null || !user.getString("password").equals(password)) {
            return one(status(false, "Login failed", "Invalid Mobile or Password..."));
        }
        JSONObject membership = find("memberships", "userid", user.getString("userid"));
        return one(profile(user, status(false, "Login successful", "Success"))
                .put("mid", user.getInt("userid"))
                .put("userid", user.getInt("userid"))
                .put("name", user.getString("name"))
                .put("username", mobile)
                .put("usertype", "Member")
                .put("BranchId", data.getString("branchid"))
                .put("accountcode", user.getInt("userid"))
                .put("email", user.getString("email"))
                .put("flag", membership == null ? "1" : "0")
                .put("SeatNo", membership == null ? "Not Assigned" : membership.getString("SeatNo"))
                .put("LibraryName", membership == null ? ""
                        : library(membership.getString("libraryid")).getString("libraryname")));
    }

    /** The first send and each resend: the registration is kept with a new 4-digit OTP. */
    private JSONArray register(Map<String, String> form) throws JSONException {
        String mobile = form.get("MobileNo");
        if (find("users", "mobile", mobile) != null) {
            return one(status(true, "Registration failed", "Mobile number already registered"));
        }
        JSONObject registration = pending.get(mobile);
        String mid = registration == null ? String.valueOf(nextUserId++) : registration.getString("mid");
        registration = new JSONObject().put("mid", mid).put("name", form.get("Name"))
                .put("mobile", mobile).put("email", form.get("Emailid"))
                .put("password", form.get("Password")).put("refralcode", form.get("refralcode"))
                .put("otp", String.valueOf(1000 + new SecureRandom().nextInt(9000)));
        pending.put(mobile, registration);
        sms(mobile, "your OTP is " + registration.getString("otp"));
        JSONObject answer = status(false, "OTP sent", "Success");
        for (String key : new String[]{"name", "mid", "mobile", "email", "password", "refralcode"}) {
            answer.put(key, registration.get(key));
        }
        return one(answer);
    }

    private JSONArray verifyOtp(String mobile, String otp) throws JSONException {
        JSONObject registration = pending.get(mobile);
        if (registration == null || !registration.getString("otp").equals(otp)) {
            return one(status(true, "Invalid OTP", "Failure"));
        }
        pending.remove(mobile);
        JSONObject user = new JSONObject().put("userid", registration.getInt("mid"))
                .put("name", registration.getString("name")).put("mobile", mobile)
                .put("email", registration.getString("email"))
                .put("password", registration.getString("password"))
                .put("Address", "").put("FatherName", "").put("qualification", "")
                .put("areaofintrest", "").put("coinamount", 0);
        data.getJSONArray("users").put(user);
        return one(profile(user, status(false, "Registration successful", "Success"))
                .put("branchid", data.getString("branchid"))
                .put("userid", user.getString("userid"))
                .put("flag", "0"));
    }

    private JSONArray forgotPassword(String mobile) throws JSONException {
        JSONObject user = find("users", "mobile", mobile);
        if (user == null) {
            return one(status(true, "Mobile number not registered", "Failure"));
        }
        sms(mobile, "your password is " + user.getString("password"));
        return one(status(false, "Password sent to your mobile number", "Success"));
    }

    private JSONArray resetPassword(String mobile, String password) throws JSONException {
        JSONObject user = find("users", "mobile", mobile);
        if (user == null) {
            return one(status(true, "Mobile number not registered", "Failure"));
        }
        user.put("password", password);
        return one(status(false, "Password changed", "Success"));
    }

    /**
     * The user's memberships with their balance days, their libraries' feeds, and the visit
     * figures, "better" being the share of the other members who spent fewer hours.
     */
    private JSONArray dashboard(String userid) throws JSONException {
        JSONObject user = find("users", "userid", userid);
        if (user == null) {
            return one(status(true, "User not found", "Failure"));
        }
        JSONArray memberships = new JSONArray();
        JSONArray feeds = new JSONArray();
        for (JSONObject membership : all("memberships", "userid", userid)) {
            JSONObject library = library(membership.getString("libraryid"));
            long baldays = Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(),
                    LocalDate.parse(membership.getString("ExpiryDate"))));
            memberships.put(new JSONObject().put("Name", user.getString("name"))
                    .put("MID", userid)
                    .put("membershipid", membership.getString("membershipid"))
                    .put("SeatNo", membership.getString("SeatNo"))
                    .put("LibraryName", library.getString("libraryname"))
                    .put("ExpiryDate", membership.getString("ExpiryDate"))
                    .put("baldays", String.valueOf(baldays))
                    .put("flag", baldays == 0 ? "0" : "1")
                    .put("activeflag", baldays == 0 ? "1" : "0")
                    .put("FeeAmount", library.getString("FeeAmount"))
                    .put("libraryid", library.getString("libraryid"))
                    .put("planid", membership.getString("planid"))
                    .put("coinamount", user.getInt("coinamount"))
                    .put("Amountafterdiscount", library.getString("Amountafterdiscount")));
            JSONArray libraryFeeds = library.getJSONArray("feeds");
            for (int i = 0; i < libraryFeeds.length(); i++) {
                feeds.put(libraryFeeds.get(i));
            }
        }
        Set<String> days = new HashSet<>();
        for (JSONObject visit : all("visits", "userid", userid)) {
            days.add(visit.getString("attendancedate"));
        }
        double hours = hours(userid);
        Set<String> others = new HashSet<>();
        for (JSONObject membership : all("memberships", null, null)) {
            others.add(membership.getString("userid"));
        }
        others.remove(userid);
        int fewer = 0;
        for (String other : others) {
            fewer += hours(other) < hours ? 1 : 0;
        }
        JSONObject slider = new JSONObject().put("TotalDays", String.valueOf(days.size()))
                .put("Totalhours", decimal(hours))
                .put("Dailyaverage", decimal(days.isEmpty() ? 0 : hours / days.size()))
                .put("better", (others.isEmpty() ? 0 : fewer * 100 / others.size()) + "%");
        return one(status(false, "Success", "Success").put("dashboard", memberships)
                .put("feeds", feeds).put("slider", new JSONArray().put(slider)));
    }

    /** One element per feature; available seats are the total less the memberships holding one. */
    private JSONArray features(String libraryid, String mid, String host) throws JSONException {
        JSONObject library = library(libraryid);
        if (library == null) {
            return one(status(true, "Library not found", "Failure"));
        }
        JSONObject user = find("users", "userid", mid);
        int available = library.getInt("TotalSeat");
        for (JSONObject membership : all("memberships", "libraryid", libraryid)) {
            available -= membership.getString("SeatNo").equalsIgnoreCase("Not Assigned") ? 0 : 1;
        }
        JSONArray answer = new JSONArray();
        JSONArray features = library.getJSONArray("features");
        for (int i = 0; i < features.length(); i++) {
            JSONObject feature = features.getJSONObject(i);
            answer.put(status(false, "Success", "Success")
                    .put("libraryid", libraryid)
                    .put("libraryname", library.getString("libraryname"))
                    .put("LibraryFeatures", feature.getString("name"))
                    .put("TotalSeat", library.getString("TotalSeat"))
                    .put("available", String.valueOf(available))
                    .put("FeeAmount", library.getString("FeeAmount"))
                    .put("coinamount", user == null ? "0" : user.getString("coinamount"))
                    .put("featuresdetail", feature.getString("detail"))
                    .put("Amountafterdiscount", library.getString("Amountafterdiscount"))
                    .put("featuresimage", host + "/images/" + feature.getString("image")));
        }
        return answer;
    }

    private JSONArray libraries() throws JSONException {
        JSONArray answer = new JSONArray();
        for (JSONObject library : all("libraries", null, null)) {
            answer.put(status(false, "Success", "Success")
                    .put("libraryid", library.getString("libraryid"))
                    .put("libraryname", library.getString("libraryname"))
                    .put("coinamount", library.getString("coinamount")));
        }
        return answer;
    }

    /** The user's own payments or visits, with every field the data file gives them. */
    private JSONArray records(String list, String userid) throws JSONException {
        JSONArray answer = new JSONArray();
        for (JSONObject record : all(list, "userid", userid)) {
            JSONObject row = status(false, "Success", "Success");
            for (Iterator<String> keys = record.keys(); keys.hasNext(); ) {
                String key = keys.next();
                row.put(key, record.getString(key));
            }
            answer.put(row);
        }
        return answer.length() > 0 ? answer : one(status(true, "No record found", "Failure"));
    }

    private JSONObject profile(JSONObject user, JSONObject answer) throws JSONException {
        for (String key : new String[]{"Address", "FatherName", "qualification", "areaofintrest", "coinamount"}) {
            answer.put(key, user.get(key));
        }
        return answer.put("compid", data.getString("compid"));
    }

    private void sms(String mobile, String text) {
        messages.add(text);
        System.out.println("SMS to " + mobile + ": " + text);
    }

    private double hours(String userid) throws JSONException {
        double hours = 0;
        for (JSONObject visit : all("visits", "userid", userid)) {
            hours += visit.getDouble("hours");
        }
        return hours;
    }

    private JSONObject library(String libraryid) throws JSONException {
        return find("libraries", "libraryid", libraryid);
    }

    private JSONObject find(String list, String key, String value) throws JSONException {
        List<JSONObject> found = all(list, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The elements of a data list whose key holds value; all of them when key is null. */
    private List<JSONObject> all(String list, String key, String value) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        JSONArray array = data.getJSONArray(list);
        for (int i = 0; i < array.length(); i++) {
            JSONObject element = array.getJSONObject(i);
            if (key == null || element.getString(key).equals(value)) {
                found.add(element);
            }
        }
        return found;
    }

    private static JSONObject status(boolean error, String message, String result) throws JSONException {
        return new JSONObject().put("error", String.valueOf(error)).put("message", message).put("result", result);
    }

    private static JSONArray one(JSONObject element) {
        return new JSONArray().put(element);
    }

    private static String decimal(double value) {
        return String.format(Locale.US, "%.1f", value);
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(readAll(in), StandardCharsets.UTF_8).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static byte[] read(String resource) throws IOException {
        InputStream in = LibraryWebService.class.getResourceAsStream(resource);
        return in == null ? null : readAll(in);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
