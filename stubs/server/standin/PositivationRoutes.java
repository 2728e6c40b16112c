package standin;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import standin.StandInServer.Access;
import standin.StandInServer.Call;
import standin.StandInServer.Reply;

/**
 * Part of the stand-in server (see StandInServer): positivation, the proof that a lot's posters
 * hang in the store, namely a lot's posters in a store, each poster's thumbnail (drawn here in
 * the poster's orientation), and the photos the app uploads, kept and served back.
 */
final class PositivationRoutes {

    /** The uploaded photos by poster id, until the server stops. */
    private static final Map<Integer, byte[]> photos = new HashMap<>();

    private PositivationRoutes() {
    }

    static void register() {
        photos.clear();
        StandInServer.get("GallarenApi/api/app/lotes/{lot}/loja/{store}/cartazespositivacao", Access.TOKEN, PositivationRoutes::posters);
        StandInServer.get("GallarenApi/api/cartazes/{id}/thumbnail", Access.OPEN, PositivationRoutes::thumbnail);
        StandInServer.get("GallarenApi/api/cartazes/{id}/fotopositivacao", Access.OPEN, PositivationRoutes::photo);
        StandInServer.post("GallarenApi/api/app/cartazes/cartazpositivacao", Access.TOKEN, PositivationRoutes::upload);
    }

    /** The lot's posters in a store the user may see, with the addresses of their images. */
    static Object posters(Call call) {
        int store = StandInServer.store(call, call.path("store"));
        List<JsonObject> posters = new ArrayList<>();
        for (JsonObject poster : StandInServer.list("positivacaoCartazes")) {
            if (poster.get("lojaId").getAsInt() == store && poster.get("loteId").getAsString().equals(call.path("lot"))) {
                posters.add(withUrls(call, poster));
            }
        }
        return StandInServer.content(StandInServer.array(posters));
    }

    static Object thumbnail(Call call) throws IOException {
        JsonObject poster = poster(call.path("id"));
        boolean landscape = "HORIZONTAL".equalsIgnoreCase(poster.get("orientacaoFormato").getAsString());
        BufferedImage image = new BufferedImage(landscape ? 120 : 80, landscape ? 80 : 120, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, y < image.getHeight() / 4 ? Color.RED.getRGB() : Color.YELLOW.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new Reply(200, "image/png", png.toByteArray());
    }

    static Object photo(Call call) {
        byte[] photo = photos.get(poster(call.path("id")).get("idCartaz").getAsInt());
        if (photo == null) {
            throw new StandInServer.Refusal(404, "Cartaz sem foto de positivação.");
        }
        return new Reply(200, "image/jpeg", photo);
    }

    /** Keeps the photo of a poster of a store the user may see; the poster counts as positivated. */
    static Object upload(Call call) {
        JsonObject body = call.json().getAsJsonObject();
        JsonObject poster = poster(body.get("cartazId").getAsString());
        StandInServer.store(call, poster.get("lojaId").getAsString());
        photos.put(poster.get("idCartaz").getAsInt(), Base64.getMimeDecoder().decode(body.get("Base64Image").getAsString()));
        poster.addProperty("positivado", true);
        poster.addProperty("dataPositivacao", StandInServer.now());
        poster.addProperty("usuarioPositivacao", call.user.get("login").getAsString());
        return StandInServer.content(withUrls(call, poster));
    }

    private static JsonObject poster(String id) {
        for (JsonObject poster : StandInServer.list("positivacaoCartazes")) {
            if (poster.get("idCartaz").getAsString().equals(id)) {
                return poster;
            }
        }
        throw new StandInServer.Refusal(404, "Cartaz não encontrado: " + id);
    }

    private static JsonObject withUrls(Call call, JsonObject poster) {
        String base = "http://" + call.exchange.getRequestHeaders().getFirst("Host") + "/GallarenApi/api/cartazes/" + poster.get("idCartaz").getAsString();
        JsonObject copy = poster.deepCopy();
        copy.addProperty("urlThumbnail", base + "/thumbnail");
        copy.addProperty("urlFotoPositivacao", copy.get("positivado").getAsBoolean() ? base + "/fotopositivacao" : null);
        return copy;
    }
}
