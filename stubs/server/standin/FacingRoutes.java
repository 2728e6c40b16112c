package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.StandInServer.Access;
import standin.StandInServer.Call;

/**
 * Part of the stand-in server (see StandInServer): a product's facing, the number of fronts it
 * has per tag format in a store, read and saved. The products are the catalogue of tags.json;
 * the engine configuration parameter that picks the formats shown joins the system parameters.
 */
final class FacingRoutes {

    private FacingRoutes() {
    }

    static void register() {
        StandInServer.data.getAsJsonArray("parametros").addAll(StandInServer.data.getAsJsonArray("facingParametros"));
        StandInServer.get("GallarenAPI/api/produtos/obterProdutoFacingFormatos/{store}", Access.TOKEN, FacingRoutes::facing);
        StandInServer.post("GallarenAPI/api/facing", Access.TOKEN, FacingRoutes::save);
    }

    /** The product (by code or EAN) with its quantity for each tag format of the premise in the store. */
    static Object facing(Call call) {
        int store = StandInServer.store(call, call.path("store"));
        String code = call.query("codigoProduto");
        JsonObject product = code == null ? null : AuditRoutes.product(code.trim());
        if (product == null) {
            throw new StandInServer.Refusal(404, "Produto não encontrado: " + code);
        }
        JsonObject content = product.deepCopy();
        content.remove("precos");
        JsonArray facings = new JsonArray();
        for (JsonElement item : StandInServer.data.getAsJsonObject("premissas").getAsJsonObject("Etiqueta").getAsJsonArray("todosFormatos")) {
            JsonObject format = item.getAsJsonObject();
            JsonObject saved = find(store, product.get("id").getAsInt(), format.get("id").getAsInt());
            JsonObject facing = new JsonObject();
            facing.addProperty("cliente_Id", StandInServer.data.getAsJsonObject("cliente").get("id").getAsInt());
            facing.addProperty("loja_Id", store);
            facing.add("produto_Id", product.get("id"));
            facing.add("formato_Id", format.get("id"));
            facing.addProperty("quantidade", saved == null ? 0 : saved.get("quantidade").getAsInt());
            facing.add("dataUltimaAlteracao", saved == null ? null : saved.get("dataUltimaAlteracao"));
            facing.add("formato", format);
            facings.add(facing);
        }
        content.add("facingProdutoLoja", facings);
        return StandInServer.content(content);
    }

    /** Keeps each quantity sent, for a store the user may see. */
    static Object save(Call call) {
        JsonArray items = call.json().getAsJsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            int store = StandInServer.store(call, item.get("loja_Id").getAsString());
            JsonObject saved = find(store, item.get("produto_Id").getAsInt(), item.get("formato_Id").getAsInt());
            if (saved == null) {
                saved = new JsonObject();
                saved.addProperty("lojaId", store);
                saved.add("produtoId", item.get("produto_Id"));
                saved.add("formatoId", item.get("formato_Id"));
                StandInServer.data.getAsJsonArray("facingQuantidades").add(saved);
            }
            saved.add("quantidade", item.get("quantidade"));
            saved.addProperty("dataUltimaAlteracao", StandInServer.now());
        }
        JsonObject answer = StandInServer.content(null);
        answer.addProperty("content", items.size() + " facing(s) salvo(s).");
        answer.addProperty("numeroExecucao", String.valueOf(System.currentTimeMillis()));
        return answer;
    }

    private static JsonObject find(int store, int product, int format) {
        for (JsonObject saved : StandInServer.list("facingQuantidades")) {
            if (saved.get("lojaId").getAsInt() == store && saved.get("produtoId").getAsInt() == product
                    && saved.get("formatoId").getAsInt() == format) {
                return saved;
            }
        }
        return null;
    }
}
