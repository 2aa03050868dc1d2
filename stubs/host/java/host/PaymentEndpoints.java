package host;

import static host.BackendStandIn.error;
import static host.BackendStandIn.reply;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the backend's purchase endpoints (part of {@link BackendStandIn}): the offers it sells
 * (the plans of stubs/host/catalogue/plans.json, and those the host adds with {@link #addOffer} /
 * {@link #addTopUp}), the orders of each account (by the
 * user's authToken), and their payment through the card gateway ({@link PaymentGatewayStandIn}).
 * <ul>
 * <li>POST travelersAPI/transaction/init: an order of an offer (service esim, or airtime for an eSIM
 * of the account that the offer tops up) and its gateway transaction;</li>
 * <li>POST mercanet/term: the 3-D Secure TermUrl page, which hands the PaRes to the app's
 * {@code AndroidFunction.putPaRes};</li>
 * <li>POST travelersAPI/mobile-pay/status: the order as the gateway's outcome leaves it (a paid eSIM
 * order gets its eSIM from {@link EsimEndpoints});</li>
 * <li>POST travelersAPI/transaction/history: the account's settled orders, newest first, by page;</li>
 * <li>POST travelersAPI/simProfiles/offer/topup: the top-ups offered for a plan.</li>
 * </ul>
 */
public final class PaymentEndpoints {
    private static final Gson GSON = new Gson();
    private static final int PAGE_SIZE = 10;
    private static final Map<BackendStandIn, PaymentEndpoints> OF = new ConcurrentHashMap<>();

    private final BackendStandIn backend;
    private final PaymentGatewayStandIn gateway;
    private final Map<String, JsonObject> offers = new ConcurrentHashMap<>();
    /** plan reference → the references of its top-ups. */
    private final Map<String, List<String>> topUps = new ConcurrentHashMap<>();
    /** authToken → its orders, oldest first. */
    private final Map<String, List<JsonObject>> orders = new ConcurrentHashMap<>();
    private final AtomicInteger orderCount = new AtomicInteger();

    private PaymentEndpoints(BackendStandIn backend) {
        this.backend = backend;
        try {
            gateway = new PaymentGatewayStandIn();
            // The plans of the catalogue PlanEndpoints serves are on sale, with their country.
            JsonObject catalogue = PlanEndpoints.catalogue();
            for (JsonElement element : catalogue.getAsJsonArray("plans")) {
                JsonObject offer = element.getAsJsonObject().deepCopy();
                JsonElement geozone = offer.remove("geozone");
                for (JsonElement country : catalogue.getAsJsonArray("countries")) {
                    if (country.getAsJsonObject().get("code").equals(geozone)) {
                        JsonObject sold = new JsonObject();
                        sold.add("code", country.getAsJsonObject().get("code"));
                        sold.add("name", country.getAsJsonObject().getAsJsonObject("name").get("en"));
                        offer.add("country", sold);
                    }
                }
                addOffer(offer);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The purchase endpoints of a backend stand-in (with their gateway), made at its first call. */
    public static PaymentEndpoints of(BackendStandIn backend) {
        return OF.computeIfAbsent(backend, PaymentEndpoints::new);
    }

    public PaymentGatewayStandIn gateway() {
        return gateway;
    }

    /** An offer sold: a plan as simProfiles/search answers it (reference, name, price, currency …). */
    public void addOffer(JsonObject offer) {
        offers.put(offer.get("reference").getAsString(), offer.deepCopy());
    }

    /** A top-up offer for the eSIMs of a plan. */
    public void addTopUp(String planReference, JsonObject topUp) {
        addOffer(topUp);
        topUps.computeIfAbsent(planReference, r -> new CopyOnWriteArrayList<>()).add(topUp.get("reference").getAsString());
    }

    /** Answers the calls it serves (true), the others are left to the backend (false). */
    public boolean handle(HttpExchange exchange, boolean authorised) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!exchange.getRequestMethod().equals("POST")) {
            return false;
        }
        if (path.equals("/mercanet/term")) {
            termPage(exchange);
            return true;
        }
        if (!List.of("/travelersAPI/transaction/init", "/travelersAPI/mobile-pay/status",
                "/travelersAPI/transaction/history", "/travelersAPI/simProfiles/offer/topup").contains(path)) {
            return false;
        }
        if (!authorised) {
            reply(exchange, 401, error("UNAUTHORIZED", "The access token is not valid"));
            return true;
        }
        JsonObject request = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        if (path.endsWith("/offer/topup")) {
            JsonArray detail = new JsonArray();
            for (String reference : topUps.getOrDefault(string(request, "reference"), List.of())) {
                detail.add(offers.get(reference));
            }
            reply(exchange, 200, ok(detail));
            return true;
        }
        String account = string(request, "authToken");
        if (account == null || account.isEmpty()) {
            reply(exchange, 403, error("SESSION_EXPIRED", "Please sign in again"));
        } else if (path.endsWith("/transaction/init")) {
            initTransaction(exchange, account, request);
        } else if (path.endsWith("/mobile-pay/status")) {
            JsonObject order = order(account, string(request, "orderid"));
            if (order == null) {
                reply(exchange, 404, error("ORDER_NOT_FOUND", "This order does not exist"));
            } else {
                reply(exchange, 200, ok(settle(account, order)));
            }
        } else {
            history(exchange, account, request);
        }
        return true;
    }

    private void initTransaction(HttpExchange exchange, String account, JsonObject request) throws IOException {
        JsonObject offer = offers.get(String.valueOf(string(request, "productReference")));
        String service = string(request, "service");
        if (offer == null) {
            reply(exchange, 404, error("PRODUCT_NOT_FOUND", "This offer does not exist"));
            return;
        }
        JsonObject topped = null;
        if ("airtime".equals(service)) {
            for (JsonObject order : orders.getOrDefault(account, List.of())) {
                if ("esim".equals(string(order, "service")) && "PAID".equals(string(order, "status"))
                        && order.get("phone").getAsString().equals(string(request, "phone"))
                        && order.get("prefix").getAsString().equals(string(request, "prefix"))) {
                    topped = order;
                }
            }
            if (topped == null || !topUps.getOrDefault(string(topped, "productReference"), List.of())
                    .contains(string(offer, "reference"))) {
                reply(exchange, 400, error("TOPUP_NOT_ALLOWED", "This top-up is not offered for this eSIM"));
                return;
            }
        } else if (!"esim".equals(service) || topUps.values().stream().anyMatch(l -> l.contains(string(offer, "reference")))) {
            reply(exchange, 400, error("SERVICE_NOT_ALLOWED", "This offer can not be bought this way"));
            return;
        }
        BigDecimal price = new BigDecimal(string(offer, "price"));
        String orderId = "ORD" + (100000 + orderCount.incrementAndGet());
        JsonObject order = new JsonObject();
        order.addProperty("id", orderId);
        order.addProperty("status", "PENDING");
        order.addProperty("date", System.currentTimeMillis() / 1000); // in seconds, as the app reads it
        order.addProperty("service", service);
        order.addProperty("prefix", topped == null ? null : string(topped, "prefix"));
        order.addProperty("phone", topped == null ? null : string(topped, "phone"));
        order.addProperty("simId", topped == null ? null : string(topped, "simId"));
        order.addProperty("localCurrency", string(offer, "currency"));
        order.addProperty("productInfosType", string(offer, "type"));
        order.addProperty("productInfos", string(offer, "data"));
        order.addProperty("productLabel", string(offer, "name"));
        order.addProperty("productReference", string(offer, "reference"));
        order.addProperty("productPrice", price.toPlainString());
        order.addProperty("taxAndFee", "0.00");
        order.addProperty("total", price.doubleValue());
        order.addProperty("discount", 0.0);
        order.addProperty("localAmount", price.doubleValue());
        JsonObject simOffer = new JsonObject();
        for (String field : List.of("reference", "name", "type", "media", "validity", "data", "call", "sms",
                "description", "mentions", "currency")) {
            simOffer.addProperty(field, string(offer, field));
        }
        simOffer.addProperty("price", price.doubleValue());
        order.add("simOffer", simOffer);
        if (offer.has("country")) {
            order.add("country", offer.get("country"));
        }
        orders.computeIfAbsent(account, a -> new CopyOnWriteArrayList<>()).add(order);
        JsonObject detail = gateway.openTransaction(orderId, price.movePointRight(2).longValueExact(), string(offer, "currency"));
        detail.addProperty("orderId", orderId);
        detail.addProperty("amount", price.toPlainString());
        detail.addProperty("fee", 0.0);
        detail.addProperty("discount", 0.0);
        detail.addProperty("total", price.doubleValue());
        detail.addProperty("promoStatus", false);
        detail.addProperty("paymentSection", "card");
        reply(exchange, 200, ok(detail));
    }

    /** The order with the gateway's outcome: paid (a bought eSIM gets its number) or refused. */
    private JsonObject settle(String account, JsonObject order) {
        String outcome = gateway.status(string(order, "id"));
        if ("PENDING".equals(string(order, "status")) && ("PAID".equals(outcome) || "REFUSED".equals(outcome))) {
            order.addProperty("status", outcome);
            if ("REFUSED".equals(outcome)) {
                order.addProperty("errorMessage", "The payment was refused");
            } else if ("esim".equals(string(order, "service"))) {
                // The paid eSIM order gets its eSIM from the eSIM service (EsimEndpoints).
                JsonObject esim = EsimEndpoints.of(backend).markPaid(account, string(order, "id"), "smdp.esim.example");
                order.addProperty("prefix", string(esim, "prefix"));
                order.addProperty("phone", string(esim, "msisdn"));
                order.addProperty("simId", string(esim, "nsce"));
            }
        }
        return order;
    }

    private void history(HttpExchange exchange, String account, JsonObject request) throws IOException {
        List<JsonObject> settled = new ArrayList<>();
        for (JsonObject order : orders.getOrDefault(account, List.of())) {
            settle(account, order);
            if (!"PENDING".equals(string(order, "status"))) {
                settled.add(0, order);
            }
        }
        int page = Math.max(1, request.has("page") ? request.get("page").getAsInt() : 1);
        JsonArray plans = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(settled.size(), page * PAGE_SIZE); i++) {
            plans.add(settled.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "OK");
        answer.addProperty("page", page);
        answer.add("plans", plans);
        reply(exchange, 200, answer);
    }

    /** The TermUrl page the 3-D Secure page posts to: it hands the PaRes to the app's page bridge. */
    private void termPage(HttpExchange exchange) throws IOException {
        String paRes = PaymentGatewayStandIn.readForm(exchange).get("PaRes");
        String body = paRes == null || !paRes.matches("[A-Za-z0-9+/=]+")
                ? "<html><body>No authentication result</body></html>"
                : "<html><body><script>AndroidFunction.putPaRes('" + paRes + "');</script></body></html>";
        PaymentGatewayStandIn.reply(exchange, paRes == null ? 400 : 200, "text/html", body);
    }

    private JsonObject order(String account, String orderId) {
        for (JsonObject order : orders.getOrDefault(account, List.of())) {
            if (order.get("id").getAsString().equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject ok(JsonElement detail) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "OK");
        answer.add("detail", detail);
        return answer;
    }
}
