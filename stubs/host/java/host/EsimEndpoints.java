package host;

import static host.BackendStandIn.error;
import static host.BackendStandIn.reply;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * Stands for the backend's eSIM file service (POST travelersAPI/transaction/esim-binary), part of
 * the stand-in backend ({@link BackendStandIn}). An order an account has paid gets its eSIM when it
 * is paid: the SM-DP+ activation code {@code LPA:1$<host>$<matching id>}, the PIN, PUK and number.
 * The endpoint answers them to that account only; with {@code type=qrcode} its {@code binary} is a
 * PNG of the activation code (a QR code drawn with zxing), with {@code type=csv} the eSIM file as
 * CSV, both base64-encoded. An unknown order, another account's or an unpaid one is refused.
 */
public final class EsimEndpoints {
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<BackendStandIn, EsimEndpoints> BY_BACKEND = Collections.synchronizedMap(new WeakHashMap<>());

    /** orderId → the paid order's eSIM. */
    private final Map<String, JsonObject> esims = new ConcurrentHashMap<>();
    /** orderId → the account (auth token) that paid it. */
    private final Map<String, String> owners = new ConcurrentHashMap<>();

    /** The eSIM endpoints of this backend. */
    public static EsimEndpoints of(BackendStandIn backend) {
        return BY_BACKEND.computeIfAbsent(backend, b -> new EsimEndpoints());
    }

    /**
     * The order {@code orderId} of the account {@code authToken} is paid: its eSIM is issued by the
     * SM-DP+ at {@code smdpHost}. Answers the eSIM issued (activation code, PIN, number…).
     */
    public JsonObject markPaid(String authToken, String orderId, String smdpHost) {
        String matchingId = digits(4) + "-" + digits(4) + "-" + digits(4) + "-" + digits(4);
        JsonObject esim = new JsonObject();
        esim.addProperty("id", orderId);
        esim.addProperty("msisdn", "6" + digits(8));
        esim.addProperty("prefix", "+33");
        esim.addProperty("activationCode", "LPA:1$" + smdpHost + "$" + matchingId);
        esim.addProperty("smdpplus", smdpHost);
        esim.addProperty("pincode", digits(4));
        esim.addProperty("puk", digits(8));
        esim.addProperty("nsce", "89" + digits(18));
        esim.addProperty("expirationDate", String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + TimeUnit.DAYS.toSeconds(365)));
        esims.put(orderId, esim);
        owners.put(orderId, authToken);
        return esim.deepCopy();
    }

    /** Answers the request if it is one of these endpoints'. */
    boolean handle(HttpExchange exchange, String method, String path) throws IOException {
        if (!method.equals("POST") || !path.equals("/travelersAPI/transaction/esim-binary")) {
            return false;
        }
        JsonObject request = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        String authToken = text(request, "authToken");
        String orderId = text(request, "orderid");
        String type = text(request, "type");
        JsonObject esim = orderId == null ? null : esims.get(orderId);
        if (esim == null || authToken == null || !authToken.equals(owners.get(orderId))) {
            reply(exchange, 400, error("ORDER_NOT_FOUND", "No paid order " + orderId + " for this account"));
            return true;
        }
        JsonObject detail = esim.deepCopy();
        if ("qrcode".equals(type)) {
            detail.addProperty("binary", Base64.getEncoder().encodeToString(qrCode(esim.get("activationCode").getAsString())));
            detail.addProperty("mimetype", "image/png");
        } else if ("csv".equals(type)) {
            String csv = "id;msisdn;prefix;activationCode;pincode;puk;expirationDate\n"
                    + String.join(";", esim.get("id").getAsString(), esim.get("msisdn").getAsString(), esim.get("prefix").getAsString(),
                    esim.get("activationCode").getAsString(), esim.get("pincode").getAsString(), esim.get("puk").getAsString(),
                    esim.get("expirationDate").getAsString()) + "\n";
            detail.addProperty("binary", Base64.getEncoder().encodeToString(csv.getBytes(StandardCharsets.UTF_8)));
            detail.addProperty("mimetype", "text/csv");
        } else {
            reply(exchange, 400, error("INVALID_TYPE", "Unknown type " + type));
            return true;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "OK");
        answer.add("detail", detail);
        reply(exchange, 200, answer);
        return true;
    }

    private static byte[] qrCode(String text) throws IOException {
        try {
            // One matrix cell a module (with its quiet zone), drawn 8 pixels a side.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0);
            int scale = 8;
            BufferedImage image = new BufferedImage(matrix.getWidth() * scale, matrix.getHeight() * scale, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    image.setRGB(x, y, matrix.get(x / scale, y / scale) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "PNG", png);
            return png.toByteArray();
        } catch (WriterException e) {
            throw new IOException(e);
        }
    }

    private static String digits(int count) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < count; i++) {
            digits.append(RANDOM.nextInt(10));
        }
        return digits.toString();
    }

    private static String text(JsonObject object, String name) {
        return object == null || !object.has(name) || object.get(name).isJsonNull() ? null : object.get(name).getAsString();
    }
}
