package host;

import static host.BackendStandIn.reply;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * Stand-in for the backend's customer accounts (travelersAPI/customer/* and GET contents/terms),
 * served by {@link BackendStandIn}. It keeps the accounts in memory:
 * - create makes an account waiting for its validation code and "mails" a six-digit code (kept in
 *   {@link #mailbox}, where a test reads it as the user reads the mail);
 * - validate checks the code, validate/again sends a new one;
 * - authenticate checks the password and hands out the account's token (the validation type stays
 *   set while the account waits for its code);
 * - informations answers the stored account, edit changes its password (the old one checked) or its
 *   e-mail (a new code is sent to the new address);
 * - password/reset/init records the request (the address and the callback URL) in {@link #resets};
 * - contents/terms answers the terms in the language the call asks for (Accept-Language).
 * Refusals are HTTP 400/404/409 with the backend's error list.
 */
public final class AccountEndpoints {
    private static final Gson GSON = new Gson();
    private static final Map<BackendStandIn, AccountEndpoints> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Pattern EMAIL = Pattern.compile("^[a-zA-Z0-9+_.-]+@[a-zA-Z0-9.-]+$");

    private static final class Account {
        JsonObject fields;
        String email;
        String password;
        String code;
        String token;
        final long creationDate = System.currentTimeMillis();
        long lastConnection;
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> byEmail = new ConcurrentHashMap<>();
    private final Map<String, Account> byToken = new ConcurrentHashMap<>();
    /** e-mail address → the last validation code sent there. */
    public final Map<String, String> mailbox = new ConcurrentHashMap<>();
    /** The password-reset requests received: {email, url4CallBack}. */
    public final List<Map<String, String>> resets = Collections.synchronizedList(new ArrayList<>());

    /** The account endpoints of the given backend stand-in. */
    public static AccountEndpoints of(BackendStandIn backend) {
        return BY_SERVER.computeIfAbsent(backend, b -> new AccountEndpoints());
    }

    /** Answers the call if it is one of these endpoints; false otherwise. */
    public boolean handle(HttpExchange exchange, String method, String path) throws IOException {
        if (method.equals("GET") && path.equals("/contents/terms")) {
            String language = exchange.getRequestHeaders().getFirst("Accept-Language");
            String terms = "es".equals(language)
                    ? "<h1>Condiciones de uso</h1><p>El servicio eSIM para viajeros.</p>"
                    : "<h1>Terms of use</h1><p>The eSIM service for travellers.</p>";
            byte[] bytes = terms.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            return true;
        }
        String endpoint = path.startsWith("/travelersAPI/customer/") ? path.substring("/travelersAPI/customer/".length()) : "";
        if (!method.equals("POST") || !List.of("create", "validate", "validate/again", "authenticate", "password/reset/init", "informations", "edit").contains(endpoint)) {
            return false;
        }
        JsonObject body = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        if (body == null) {
            body = new JsonObject();
        }
        switch (endpoint) {
            case "create":
                create(exchange, body);
                return true;
            case "validate":
                validate(exchange, body);
                return true;
            case "validate/again":
                sendCodeAgain(exchange, body);
                return true;
            case "authenticate":
                authenticate(exchange, body);
                return true;
            case "password/reset/init":
                resetPassword(exchange, body);
                return true;
            case "informations":
                informations(exchange, body);
                return true;
            case "edit":
                edit(exchange, body);
                return true;
            default:
                return false;
        }
    }

    private synchronized void create(HttpExchange exchange, JsonObject body) throws IOException {
        String email = text(body, "email");
        String password = text(body, "pwd");
        if (email == null || !EMAIL.matcher(email).find() || password == null || password.isEmpty()) {
            refuse(exchange, 400, "INVALID_FIELDS", "The e-mail or the password is missing or not valid");
            return;
        }
        if (byEmail.containsKey(email.toLowerCase())) {
            refuse(exchange, 409, "EMAIL_ALREADY_USED", "An account already uses this e-mail");
            return;
        }
        Account account = new Account();
        account.fields = body;
        account.email = email;
        account.password = password;
        account.token = UUID.randomUUID().toString();
        byEmail.put(email.toLowerCase(), account);
        byToken.put(account.token, account);
        sendCode(account);
        reply(exchange, 200, tokenAnswer(account));
    }

    private synchronized void validate(HttpExchange exchange, JsonObject body) throws IOException {
        Account account = byToken.get(String.valueOf(text(body, "authToken")));
        if (account == null) {
            refuse(exchange, 404, "UNKNOWN_ACCOUNT", "No account has this token");
        } else if (account.code == null || !account.code.equals(text(body, "code"))) {
            refuse(exchange, 400, "INVALID_CODE", "The validation code is not valid");
        } else {
            account.code = null;
            reply(exchange, 200, status());
        }
    }

    private synchronized void sendCodeAgain(HttpExchange exchange, JsonObject body) throws IOException {
        Account account = byToken.get(String.valueOf(text(body, "authToken")));
        if (account == null) {
            refuse(exchange, 404, "UNKNOWN_ACCOUNT", "No account has this token");
        } else {
            sendCode(account);
            reply(exchange, 200, tokenAnswer(account));
        }
    }

    private synchronized void authenticate(HttpExchange exchange, JsonObject body) throws IOException {
        String email = text(body, "email");
        Account account = email == null ? null : byEmail.get(email.toLowerCase());
        if (account == null || !account.password.equals(text(body, "pwd"))) {
            refuse(exchange, 400, "INVALID_CREDENTIALS", "The e-mail or the password is wrong");
            return;
        }
        account.lastConnection = System.currentTimeMillis();
        reply(exchange, 200, tokenAnswer(account));
    }

    private void resetPassword(HttpExchange exchange, JsonObject body) throws IOException {
        String email = text(body, "email");
        if (email == null || !byEmail.containsKey(email.toLowerCase())) {
            refuse(exchange, 404, "UNKNOWN_EMAIL", "No account uses this e-mail");
            return;
        }
        resets.add(Map.of("email", email, "url4CallBack", String.valueOf(text(body, "url4CallBack"))));
        reply(exchange, 200, status());
    }

    private void informations(HttpExchange exchange, JsonObject body) throws IOException {
        Account account = byToken.get(String.valueOf(text(body, "authToken")));
        if (account == null) {
            refuse(exchange, 404, "UNKNOWN_ACCOUNT", "No account has this token");
            return;
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("id", account.token.substring(0, 8));
        for (String field : new String[] {"offer", "name", "surname", "prefix", "phone", "lng"}) {
            detail.addProperty(field, text(account.fields, field));
        }
        detail.addProperty("email", account.email);
        detail.addProperty("countryISOCode", text(account.fields, "country"));
        detail.addProperty("creationDate", account.creationDate);
        detail.addProperty("lastConnection", account.lastConnection);
        detail.addProperty("status", account.code == null ? "ACTIVE" : "PENDING");
        detail.addProperty("validationType", account.code == null ? "" : "EMAIL");
        detail.addProperty("newsletter", "1".equals(text(account.fields, "newsletter")) ? 1 : 0);
        JsonObject answer = status();
        answer.add("detail", detail);
        reply(exchange, 200, answer);
    }

    private synchronized void edit(HttpExchange exchange, JsonObject body) throws IOException {
        Account account = byToken.get(String.valueOf(text(body, "authToken")));
        String email = text(body, "email");
        String password = text(body, "pwd");
        if (account == null) {
            refuse(exchange, 404, "UNKNOWN_ACCOUNT", "No account has this token");
        } else if (password != null && !account.password.equals(text(body, "oldPwd"))) {
            refuse(exchange, 400, "WRONG_PASSWORD", "The current password is wrong");
        } else if (email != null && !EMAIL.matcher(email).find()) {
            refuse(exchange, 400, "INVALID_FIELDS", "The e-mail is not valid");
        } else if (email != null && byEmail.containsKey(email.toLowerCase()) && byEmail.get(email.toLowerCase()) != account) {
            refuse(exchange, 409, "EMAIL_ALREADY_USED", "An account already uses this e-mail");
        } else {
            if (password != null) {
                account.password = password;
            }
            if (email != null && !email.equalsIgnoreCase(account.email)) {
                byEmail.remove(account.email.toLowerCase());
                account.email = email;
                byEmail.put(email.toLowerCase(), account);
                sendCode(account);
            }
            reply(exchange, 200, status());
        }
    }

    private void sendCode(Account account) {
        account.code = String.format("%06d", random.nextInt(1_000_000));
        mailbox.put(account.email, account.code);
    }

    private static JsonObject tokenAnswer(Account account) {
        JsonObject detail = new JsonObject();
        detail.addProperty("authToken", account.token);
        detail.addProperty("validationType", account.code == null ? "" : "EMAIL");
        JsonObject answer = status();
        answer.add("detail", detail);
        return answer;
    }

    private static JsonObject status() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "OK");
        return answer;
    }

    private static String text(JsonObject body, String field) {
        JsonElement value = body.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static void refuse(HttpExchange exchange, int status, String code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("errCode", code);
        error.addProperty("error_user_msg", message);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "KO");
        answer.add("detail", GSON.toJsonTree(List.of(error)));
        reply(exchange, status, answer);
    }
}
