package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer.Access;
import standin.StandInServer.Call;
import standin.StandInServer.Refusal;

/**
 * Part of the stand-in server (see StandInServer): electronic shelf labels. The restaurant paths
 * (api/...) search the plates and link a plate to a store's label; the ESL path links a product of
 * the catalogue (the "produtos" of the data) to one. A label shows one item: a new link replaces
 * the label's last one, and the links are kept in "vinculosEtiquetas".
 */
final class EslRoutes {

    /** The texts the app's link screens tell apart. */
    static final String PRODUCT_NOT_FOUND = "Produto não encontrado";
    static final String LABEL_NOT_FOUND = "Etiqueta não está sincronizada com a base.";

    private EslRoutes() {
    }

    static void register() {
        StandInServer.load("esl.json");
        StandInServer.get("api/pratos/shelf", Access.TOKEN, EslRoutes::plates);
        StandInServer.post("api/esl/link-device", Access.TOKEN, EslRoutes::linkPlate);
        StandInServer.post("esl/link-device", Access.API_KEY, EslRoutes::linkProduct);
    }

    /** The plates whose description or code holds the busca text, sorted and paged. */
    static Object plates(Call call) {
        String search = call.query("busca");
        List<JsonObject> plates = new ArrayList<>();
        for (JsonObject plate : StandInServer.list("pratos")) {
            if (search == null || holds(plate, "descricao", search) || holds(plate, "codigo", search)) {
                plates.add(plate);
            }
        }
        JsonObject content = new JsonObject();
        content.addProperty("totalRecords", plates.size());
        content.addProperty("page", call.queryInt("paginaAtual", 1));
        content.add("result", StandInServer.array(StandInServer.sortAndPage(plates, call)));
        return StandInServer.content(content);
    }

    /** Body: codigoLoja (a store the user sees), mac and the plate's codigo. */
    static Object linkPlate(Call call) {
        JsonObject body = call.json().getAsJsonObject();
        JsonObject store = store(StandInServer.text(body, "codigoLoja"));
        StandInServer.store(call, store.get("id").getAsString());
        JsonObject plate = find("pratos", "codigo", StandInServer.text(body, "codigo"));
        return link(store, StandInServer.text(body, "mac"), "prato", plate);
    }

    /** Body: codigoLoja, mac, and the product by codigoProduto or, when that is absent, by gtin. */
    static Object linkProduct(Call call) {
        JsonObject body = call.json().getAsJsonObject();
        JsonObject store = store(StandInServer.text(body, "codigoLoja"));
        String code = StandInServer.text(body, "codigoProduto");
        JsonObject product = code != null ? find("produtos", "codigo", code) : find("produtos", "ean", StandInServer.text(body, "gtin"));
        return link(store, StandInServer.text(body, "mac"), "produto", product);
    }

    /** Links the store's label to the item, in place of the label's last link. */
    private static Object link(JsonObject store, String mac, String type, JsonObject item) {
        String storeCode = store.get("codigo").getAsString();
        JsonObject label = label(storeCode, mac);
        StandInServer.data.getAsJsonArray("vinculosEtiquetas").asList()
                .removeIf(old -> old.getAsJsonObject().get("mac").equals(label.get("mac")));
        JsonObject link = new JsonObject();
        link.add("mac", label.get("mac"));
        link.addProperty("codigoLoja", storeCode);
        link.addProperty("tipo", type);
        link.add("codigo", item.get("codigo"));
        link.addProperty("data", StandInServer.now());
        StandInServer.data.getAsJsonArray("vinculosEtiquetas").add(link);

        JsonObject answer = new JsonObject();
        answer.add("content", link);
        answer.addProperty("responseCode", "000");
        answer.addProperty("responseMessage", "Etiqueta " + label.get("mac").getAsString() + " vinculada.");
        return answer;
    }

    /** The store's label of that MAC (in any case), else the app's "not synced" refusal. */
    private static JsonObject label(String storeCode, String mac) {
        for (JsonObject label : StandInServer.list("etiquetasEletronicas")) {
            if (label.get("codigoLoja").getAsString().equals(storeCode) && label.get("mac").getAsString().equalsIgnoreCase(mac)) {
                return label;
            }
        }
        throw new Refusal(404, LABEL_NOT_FOUND);
    }

    private static JsonObject store(String code) {
        for (JsonObject store : StandInServer.list("lojas")) {
            if (store.get("codigo").getAsString().equals(code)) {
                return store;
            }
        }
        throw new Refusal(404, "Loja não encontrada: " + code);
    }

    /** The item of the list whose field equals the value, else the app's "not found" refusal. */
    private static JsonObject find(String list, String field, String value) {
        for (JsonObject item : StandInServer.list(list)) {
            if (value != null && value.equals(StandInServer.text(item, field))) {
                return item;
            }
        }
        throw new Refusal(404, PRODUCT_NOT_FOUND);
    }

    private static boolean holds(JsonObject item, String field, String text) {
        String value = StandInServer.text(item, field);
        return value != null && value.toLowerCase().contains(text.toLowerCase());
    }
}
