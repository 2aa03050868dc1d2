/*
 * Imitates a card gateway and its 3-D Secure server, holding transactions in memory on a loopback
 * port. Unlike a real gateway, an authorisation is given or refused only by the accept flag, never
 * from the card's issuer. The /acs page also issues a PaRes at once for any known MD with a
 * matching PaReq, with no cardholder authentication step as a real 3-D Secure server performs.
 */
package host;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the card payment gateway (Worldline Sips in-app, "Mercanet") and its 3-D Secure
 * access control server (ACS), on 127.0.0.1. No billing service is rebuilt: it speaks the protocol
 * the app speaks and answers from the card data it is sent and from the 3-D Secure page's outcome.
 * <ul>
 * <li>{@link #openTransaction} is the merchant server's side (the backend's transaction/init): a
 * transaction with its RSA key, redirectionData, redirectionUrl, version and seal;</li>
 * <li>POST {@code /inApp/cardOrder}: the card data, AES-sealed under a key sealed with the
 * transaction's RSA key, is opened and checked (number by Luhn and brand → 14, expiry → 12); a
 * good card gets the 3-D Secure challenge (status 00, the ACS URL, PaReq, context data);</li>
 * <li>POST {@code /acs} (form MD, TermUrl, PaReq): the 3-D Secure page, which issues the PaRes and
 * hands it on to the TermUrl;</li>
 * <li>POST {@code /inApp/cardValidateAuthenticationAndOrder}: the PaRes checked and the
 * authorisation given: refused (acquirerResponseCode 05) unless {@link #accept} was called.</li>
 * </ul>
 */
public final class PaymentGatewayStandIn {
    private static final Gson GSON = new Gson();
    private static final String VERSION = "IR_MB_1.0";
    /** The merchant (the app's seller) the gateway pays. */
    private static final String MERCHANT_ID = "211000021310001";

    private final HttpServer server;
    private final KeyPair keys;
    private final SecureRandom random = new SecureRandom();
    private volatile boolean accepting;
    /** redirectionData → transaction; transactionContextData → transaction; orderId → transaction. */
    private final Map<String, Transaction> byRedirectionData = new ConcurrentHashMap<>();
    private final Map<String, Transaction> byContext = new ConcurrentHashMap<>();
    private final Map<String, Transaction> byOrder = new ConcurrentHashMap<>();

    private static final class Transaction {
        String orderId;
        long amount;
        String currency;
        String redirectionData;
        String context;
        String paReq;
        String paRes;
        String cardEnding;
        String maskedPan;
        /** PENDING, CHALLENGED, PAID or REFUSED. */
        String status = "PENDING";
    }

    public PaymentGatewayStandIn() throws IOException {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keys = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** From now on authorisations are given (true) or refused (false, the start). */
    public void accept(boolean accept) {
        accepting = accept;
    }

    /** The transaction of an order, as the merchant server opens it: the fields of transaction/init. */
    public JsonObject openTransaction(String orderId, long amountInCents, String currency) {
        Transaction transaction = new Transaction();
        transaction.orderId = orderId;
        transaction.amount = amountInCents;
        transaction.currency = currency;
        transaction.redirectionData = token();
        byRedirectionData.put(transaction.redirectionData, transaction);
        byOrder.put(orderId, transaction);
        JsonObject fields = new JsonObject();
        fields.addProperty("publicKeyValue", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
        fields.addProperty("redirectionData", transaction.redirectionData);
        fields.addProperty("redirectionUrl", baseUrl() + "/inApp/cardOrder");
        fields.addProperty("redirectionVersion", VERSION);
        fields.addProperty("seal", seal(orderId + amountInCents + currency + transaction.redirectionData));
        return fields;
    }

    /** The state of an order's payment: PENDING, CHALLENGED, PAID, REFUSED, or null if none was opened. */
    public String status(String orderId) {
        Transaction transaction = byOrder.get(orderId);
        return transaction == null ? null : transaction.status;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!exchange.getRequestMethod().equals("POST")) {
            reply(exchange, 405, "text/plain", "POST only");
        } else if (path.equals("/inApp/cardOrder")) {
            reply(exchange, 200, "application/json", GSON.toJson(cardOrder(readJson(exchange))));
        } else if (path.equals("/acs")) {
            acsPage(exchange);
        } else if (path.equals("/inApp/cardValidateAuthenticationAndOrder")) {
            reply(exchange, 200, "application/json", GSON.toJson(validate(readJson(exchange))));
        } else {
            reply(exchange, 404, "text/plain", "not found");
        }
    }

    private JsonObject cardOrder(JsonObject request) {
        Transaction transaction = byRedirectionData.get(string(request, "redirectionData"));
        if (transaction == null || !VERSION.equals(string(request, "redirectionVersion"))
                || !"VR_MB_1.1".equals(string(request, "redirectionSdkVersion")) || !request.has("deviceContext")) {
            return status("30", "redirectionData");
        }
        JsonObject card;
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            byte[] aesKey = rsa.doFinal(Base64.getDecoder().decode(string(request, "redirectionSdkKey")));
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
            byte[] data = aes.doFinal(Base64.getDecoder().decode(string(request, "redirectionSdkData")));
            card = GSON.fromJson(new String(data, StandardCharsets.UTF_8), JsonObject.class);
        } catch (GeneralSecurityException | RuntimeException e) {
            return status("30", "redirectionSdkData");
        }
        String number = string(card, "cardNumber");
        String brand = string(card, "paymentMeanBrand");
        if (number == null || !luhn(number) || !brandOf(number).equals(brand)
                || string(card, "cardCSCValue") == null || !string(card, "cardCSCValue").matches("\\d{3,4}")) {
            return status("14", "cardNumber");
        }
        String expiry = string(card, "cardExpiryDate");
        if (expiry == null || !expiry.matches("\\d{6}")
                || YearMonth.parse(expiry, DateTimeFormatter.ofPattern("yyyyMM")).isBefore(YearMonth.now())) {
            return status("12", "cardExpiryDate");
        }
        transaction.cardEnding = number.substring(number.length() - 4);
        transaction.maskedPan = number.substring(0, 4) + "#".repeat(number.length() - 6) + number.substring(number.length() - 2);
        transaction.context = token();
        transaction.paReq = Base64.getEncoder().encodeToString((transaction.orderId + ";" + transaction.amount + ";"
                + transaction.currency + ";" + transaction.cardEnding).getBytes(StandardCharsets.UTF_8));
        transaction.status = "CHALLENGED";
        byContext.put(transaction.context, transaction);
        JsonObject answer = status("00", null);
        answer.addProperty("transactionContextData", transaction.context);
        answer.addProperty("transactionContextVersion", VERSION);
        answer.addProperty("redirectionUrl", baseUrl() + "/inApp/cardValidateAuthenticationAndOrder");
        answer.addProperty("authentRedirectionUrl", baseUrl() + "/acs");
        answer.addProperty("paReqMessage", transaction.paReq);
        return answer;
    }

    /** The 3-D Secure page: the cardholder is authenticated and the page posts the PaRes to the TermUrl. */
    private void acsPage(HttpExchange exchange) throws IOException {
        Map<String, String> form = readForm(exchange);
        Transaction transaction = byContext.get(String.valueOf(form.get("MD")));
        if (transaction == null || !transaction.paReq.equals(form.get("PaReq")) || form.get("TermUrl") == null) {
            reply(exchange, 400, "text/html", "<html><body>Authentication failed</body></html>");
            return;
        }
        transaction.paRes = Base64.getEncoder().encodeToString(seal(transaction.paReq + transaction.context)
                .getBytes(StandardCharsets.UTF_8));
        reply(exchange, 200, "text/html", "<html><body onload=\"document.forms[0].submit()\">"
                + "<p>Card ending " + transaction.cardEnding + ": " + transaction.amount / 100 + "."
                + String.format("%02d", transaction.amount % 100) + " " + transaction.currency + "</p>"
                + "<form method=\"POST\" action=\"" + form.get("TermUrl") + "\">"
                + "<input type=\"hidden\" name=\"PaRes\" value=\"" + transaction.paRes + "\">"
                + "<input type=\"hidden\" name=\"MD\" value=\"" + transaction.context + "\">"
                + "</form></body></html>");
    }

    private JsonObject validate(JsonObject request) {
        Transaction transaction = byContext.get(String.valueOf(string(request, "transactionContextData")));
        String paRes = string(request, "paResMessage");
        if (transaction == null || !VERSION.equals(string(request, "transactionContextVersion"))
                || !request.has("deviceContext")) {
            return status("30", "transactionContextData");
        }
        if (paRes == null || transaction.paRes == null
                || !transaction.paRes.equals(URLDecoder.decode(paRes, StandardCharsets.UTF_8))) {
            transaction.status = "REFUSED";
            return status("30", "paResMessage");
        }
        byContext.remove(transaction.context);
        JsonObject answer = new JsonObject();
        // Card, amount and currency play no part here: every transaction that reaches this point
        // is refused with 05 until accept(true) is called. A real acquirer's answer would come
        // from the issuer.
        String code = accepting ? "00" : "05";
        transaction.status = accepting ? "PAID" : "REFUSED";
        answer.addProperty("responseCode", code);
        answer.addProperty("acquirerResponseCode", code);
        answer.addProperty("orderId", transaction.orderId);
        answer.addProperty("amount", transaction.amount);
        answer.addProperty("currencyCode", transaction.currency);
        answer.addProperty("holderAuthentStatus", "SUCCESS");
        answer.addProperty("merchantId", MERCHANT_ID);
        answer.addProperty("transactionReference", transaction.redirectionData.substring(0, 12) + transaction.orderId);
        answer.addProperty("maskedPan", transaction.maskedPan);
        if (accepting) {
            answer.addProperty("authorisationId", String.format("%06d", random.nextInt(1000000)));
        }
        return answer;
    }

    private static JsonObject status(String code, String field) {
        JsonObject answer = new JsonObject();
        answer.addProperty("redirectionStatusCode", code);
        if (field != null) {
            answer.addProperty("errorFieldName", field);
        }
        return answer;
    }

    private static boolean luhn(String number) {
        if (!number.matches("\\d{13,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /**
     * Only 13- or 16-digit numbers starting with 4 get VISA, and only 16-digit numbers starting 51
     * to 55 get MASTERCARD. Any other number, such as a Mastercard in the 2221 to 2720 range that
     * the network also issues, gets the empty brand and so fails with status 14.
     */
    private static String brandOf(String number) {
        if (number.matches("4\\d{12}(\\d{3})?")) {
            return "VISA";
        }
        return number.matches("5[1-5]\\d{14}") ? "MASTERCARD" : "";
    }

    private String token() {
        byte[] bytes = new byte[18];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String seal(String data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String string(JsonObject object, String name) {
        return object != null && object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    private static JsonObject readJson(HttpExchange exchange) {
        try {
            return GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** A form body (application/x-www-form-urlencoded) by field. */
    static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
