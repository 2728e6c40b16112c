package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.StandInServer.Access;
import standin.StandInServer.Call;
import standin.StandInServer.Refusal;
import standin.StandInServer.Reply;

/**
 * Part of the stand-in server (see StandInServer): single posters from posters.json, namely the
 * poster premise (signaling type 0), the commercial dynamics and their fields, the poster data
 * per dynamic of a product of the catalogue (the "produtos" of tags.json), the store's payment
 * conditions and their fees, the preview request and page, and the last poster of a product per
 * dynamic.
 */
final class PosterRoutes {

    private PosterRoutes() {
    }

    static void register() {
        StandInServer.load("posters.json");
        StandInServer.data.getAsJsonObject("premissas").add("0", StandInServer.data.get("premissaCartazes"));
        StandInServer.get("GallarenAPI/api/dinamicas", Access.TOKEN, call -> StandInServer.content(StandInServer.data.get("dinamicasCartazes")));
        // The app names this one path with a prefix of its own; any prefix is taken.
        StandInServer.get("{api}/api/cartazes/v2/obterdadosparacartaz", Access.TOKEN, PosterRoutes::posterData);
        StandInServer.get("GallarenApi/api/condicoespagamentos/loja/{store}", Access.TOKEN, PosterRoutes::paymentConditions);
        StandInServer.get("GallarenApi/api/condicoespagamentos/{codigo}/juros/{store}/{parcela}/{valor}/{tipo}/{produto}", Access.TOKEN, PosterRoutes::fees);
        StandInServer.post("GallarenApi/api/cartazes/obtemPrevisualizacao", Access.TOKEN, PosterRoutes::preview);
        StandInServer.post("ravioli/ObterPreVisualizacaoCartazApp", Access.OPEN, PosterRoutes::previewPage);
        StandInServer.get("GallarenApi/api/cartazes/obterUltimoCartazDinamicaCodigoProduto/{store}", Access.TOKEN, PosterRoutes::lastPosters);
    }

    /**
     * The posters of a product (by code or EAN in produto, or by produtoId / produtoCodigo) in the
     * store of lojaCodigo, one per dynamic that holds data for it. A search by EAN
     * (prioridadePesquisa 2) tries the EAN before the code.
     */
    static Object posterData(Call call) {
        storeByCode(call, call.query("lojaCodigo"));
        String search = call.query("produto");
        JsonObject product = null;
        if (call.query("produtoId") != null) {
            product = StandInServer.find("produtos", "id", call.query("produtoId"));
        }
        if (product == null && call.query("produtoCodigo") != null) {
            product = StandInServer.find("produtos", "codigo", call.query("produtoCodigo"));
        }
        if (product == null && search != null) {
            boolean byEan = call.queryInt("prioridadePesquisa", 1) == 2;
            product = StandInServer.find("produtos", byEan ? "ean" : "codigo", search);
            if (product == null) {
                product = StandInServer.find("produtos", byEan ? "codigo" : "ean", search);
            }
        }
        JsonArray posters = new JsonArray();
        if (product != null) {
            for (JsonObject item : StandInServer.list("dadosCartazes")) {
                if (item.get("produto").getAsString().equals(product.get("codigo").getAsString())) {
                    posters.add(poster(product, dynamic("codigo", item.get("dinamica").getAsString()), item.getAsJsonObject("dados")));
                }
            }
        }
        return StandInServer.content(posters);
    }

    /** A poster as the app reads it: the dynamic's fields filled from the product or the values given. */
    static JsonObject poster(JsonObject product, JsonObject dynamic, JsonObject values) {
        JsonObject poster = new JsonObject();
        poster.addProperty("bloqueada", false);
        poster.add("dinamicaComercial", reference(dynamic));
        poster.add("formato", JsonNull.INSTANCE);
        poster.add("tema", JsonNull.INSTANCE);
        poster.add("produto", product);
        poster.addProperty("quantidadeImpressao", 1);
        poster.addProperty("processoOrigem", "Cadastro");
        poster.addProperty("labelData", "");
        poster.add("dadosDinamica", fields(dynamic, product, values));
        poster.add("dinamicasComerciaisManuais", null);
        return poster;
    }

    static JsonArray fields(JsonObject dynamic, JsonObject product, JsonObject values) {
        JsonArray fields = new JsonArray();
        for (JsonElement group : dynamic.getAsJsonArray("grupos")) {
            for (JsonElement element : group.getAsJsonObject().getAsJsonArray("campos")) {
                JsonObject campo = element.getAsJsonObject();
                String name = campo.get("nome").getAsString();
                boolean productField = "produto".equals(campo.get("subTipo").getAsString());
                JsonElement value = productField ? productValue(product, name) : values.get(name);
                if (value == null || value.isJsonNull()) {
                    continue;
                }
                JsonObject field = new JsonObject();
                field.addProperty("nomeCampo", name);
                field.add("rotuloCampo", campo.get("rotulo"));
                field.addProperty("valor", value.getAsString());
                field.addProperty("ehCampoProduto", productField);
                field.add("tipo", campo.get("tipo"));
                field.add("exibirRelatorio", campo.get("exibirRelatorio"));
                fields.add(field);
            }
        }
        return fields;
    }

    /** A product field as the dynamics name it: produtoDescricaoPrincipalCartaz is descricaoPrincipalCartaz. */
    static JsonElement productValue(JsonObject product, String name) {
        String key = name.startsWith("produto") ? name.substring(7) : name;
        return StandInServer.field(product, key.equals("Departamento") ? "departamentoNome" : key);
    }

    /** The store's payment conditions. */
    static Object paymentConditions(Call call) {
        int store = StandInServer.store(call, call.path("store"));
        List<JsonObject> conditions = new ArrayList<>();
        for (JsonObject condition : StandInServer.list("condicoesPagamento")) {
            if (contains(condition.getAsJsonArray("lojasIds"), store)) {
                conditions.add(condition);
            }
        }
        return StandInServer.content(StandInServer.array(conditions));
    }

    /**
     * The installments of a cash value under a store's payment condition, at the monthly rate of
     * the chosen installment (or the condition's own rate when it lists none): the price formula.
     */
    static Object fees(Call call) {
        int store = StandInServer.store(call, call.path("store"));
        JsonObject condition = null;
        for (JsonObject item : StandInServer.list("condicoesPagamento")) {
            if (item.get("codigo").getAsString().equals(call.path("codigo")) && contains(item.getAsJsonArray("lojasIds"), store)) {
                condition = item;
            }
        }
        if (condition == null) {
            throw new Refusal(404, "Condição de pagamento não encontrada: " + call.path("codigo"));
        }
        int count;
        double value;
        try {
            count = Integer.parseInt(call.path("parcela"));
            value = Double.parseDouble(call.path("valor"));
        } catch (NumberFormatException e) {
            throw new Refusal(400, "Parcela ou valor inválido.");
        }
        double rate = condition.get("jurosAM").getAsDouble();
        JsonArray installments = condition.getAsJsonArray("parcelas");
        if (installments.size() > 0) {
            JsonObject chosen = null;
            for (JsonElement item : installments) {
                if (item.getAsJsonObject().get("numeroParcela").getAsInt() == count) {
                    chosen = item.getAsJsonObject();
                }
            }
            if (chosen == null) {
                throw new Refusal(400, "A condição " + call.path("codigo") + " não oferece " + count + " parcelas.");
            }
            rate = chosen.get("jurosAM").getAsDouble();
        }
        if (count < 1 || value <= 0) {
            throw new Refusal(400, "Parcela ou valor inválido.");
        }
        double i = rate / 100;
        double installment = i == 0 ? value / count : value * i / (1 - Math.pow(1 + i, -count));
        JsonObject content = new JsonObject();
        content.addProperty("jurosAM", rate);
        content.addProperty("cetAM", rate);
        content.addProperty("cetAA", round((Math.pow(1 + i, 12) - 1) * 100));
        content.addProperty("valorParcela", round(installment));
        content.addProperty("valorTotal", round(installment * count));
        content.addProperty("fatorCoeficiente", round(installment / value * 10000) / 10000);
        content.add("extra", null);
        return StandInServer.content(content);
    }

    /**
     * A poster's preview: its label data and the template that dynamic, format and theme choose
     * in the store, in base64, with the URL of the page that shows them.
     */
    static Object preview(Call call) {
        JsonObject body = call.json().getAsJsonObject();
        int store = StandInServer.store(call, StandInServer.text(body, "LojaId"));
        JsonObject template = template(store, intOf(body, "DinamicaComercialId"), intOf(body, "FormatoId"), intOf(body, "TemaId"));
        if (template == null) {
            throw new Refusal(400, "Não há modelo de cartaz para essa dinâmica, formato e tema na loja.");
        }
        String labelData = StandInServer.text(body, "LabelData");
        JsonObject templateData = new JsonObject();
        templateData.add("templateId", template.get("id"));
        templateData.addProperty("codigoFormato", StandInServer.text(body, "CodigoFormato"));
        JsonObject content = new JsonObject();
        content.addProperty("urlPreviewGeracao", "http://" + call.exchange.getRequestHeaders().getFirst("Host") + "/ravioli/ObterPreVisualizacaoCartazApp?client=web");
        content.addProperty("templateCartazBase64", base64(templateData.toString()));
        content.addProperty("labelDataBase64Content", base64(labelData == null ? "{}" : labelData));
        return StandInServer.content(content);
    }

    /** The preview page: the label data posted in base64, as a plain table of fields and values. */
    static Object previewPage(Call call) {
        String payload = call.form().get("base64Payload");
        JsonObject labelData;
        try {
            labelData = StandInServer.GSON.fromJson(new String(Base64.getDecoder().decode(payload), StandardCharsets.UTF_8), JsonObject.class)
                    .getAsJsonObject("labelData");
        } catch (RuntimeException e) {
            throw new Refusal(400, "Dados do cartaz inválidos.");
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><body><table>");
        for (Map.Entry<String, JsonElement> entry : labelData.entrySet()) {
            JsonElement value = entry.getValue().isJsonObject() ? entry.getValue().getAsJsonObject().get("value") : entry.getValue();
            html.append("<tr><th>").append(escape(entry.getKey())).append("</th><td>")
                    .append(value == null || value.isJsonNull() ? "" : escape(value.getAsString())).append("</td></tr>");
        }
        return new Reply(200, "text/html; charset=utf-8", html.append("</table></body></html>").toString());
    }

    /**
     * The latest poster of a product per dynamic in the store: the ones saved last, else the
     * product's poster data. A plain list, without the usual envelope.
     */
    static Object lastPosters(Call call) {
        int storeId = StandInServer.store(call, call.path("store"));
        JsonObject product = StandInServer.find("produtos", "codigo", call.query("codigoProduto"));
        if (product == null) {
            throw new Refusal(404, "Produto não encontrado: " + call.query("codigoProduto"));
        }
        Map<String, JsonObject> byDynamic = new LinkedHashMap<>();
        for (JsonObject item : StandInServer.list("dadosCartazes")) {
            if (item.get("produto").getAsString().equals(product.get("codigo").getAsString())) {
                byDynamic.put(item.get("dinamica").getAsString(), item.getAsJsonObject("dados"));
            }
        }
        for (JsonObject saved : StandInServer.list("cartazes")) {
            if (saved.get("lojaId").getAsInt() == storeId && saved.get("produto").getAsString().equals(product.get("codigo").getAsString())) {
                byDynamic.put(saved.get("dinamica").getAsString(), saved.getAsJsonObject("dados"));
            }
        }
        JsonArray posters = new JsonArray();
        byDynamic.forEach((code, values) -> posters.add(poster(product, dynamic("codigo", code), values)));
        return posters;
    }

    // ---- Shared by the print routes ----

    static JsonObject dynamic(String name, String value) {
        for (JsonElement item : StandInServer.data.getAsJsonArray("dinamicasCartazes")) {
            if (StandInServer.field(item.getAsJsonObject(), name).getAsString().equalsIgnoreCase(value)) {
                return item.getAsJsonObject();
            }
        }
        throw new Refusal(400, "Dinâmica comercial não encontrada: " + value);
    }

    /** Id, code and label of a dynamic, format or theme. */
    static JsonObject reference(JsonObject item) {
        JsonObject reference = new JsonObject();
        reference.add("id", item.get("id"));
        reference.add("codigo", item.get("codigo"));
        reference.add("rotulo", item.get("rotulo"));
        return reference;
    }

    /** A store by its code, if the user may see it. */
    static JsonObject storeByCode(Call call, String code) {
        JsonObject store = StandInServer.find("lojas", "codigo", code);
        if (store == null) {
            throw new Refusal(400, "Loja inválida: " + code);
        }
        StandInServer.store(call, store.get("id").getAsString());
        return store;
    }

    /** An item of the poster premise ("todosFormatos", "todosTemas") by id or code. */
    static JsonObject premiseItem(String list, String name, String value) {
        for (JsonElement item : StandInServer.data.getAsJsonObject("premissaCartazes").getAsJsonArray(list)) {
            if (value != null && StandInServer.field(item.getAsJsonObject(), name).getAsString().equalsIgnoreCase(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The active template for dynamic, format and theme among the templates of the store's model
     * group, in the poster premise or the tag premise; null if there is none.
     */
    static JsonObject template(int storeId, int dynamicId, int formatId, int themeId) {
        JsonObject group = StandInServer.find("lojas", "id", String.valueOf(storeId)).getAsJsonObject("grupoModelos");
        for (Map.Entry<String, JsonElement> premise : StandInServer.data.getAsJsonObject("premissas").entrySet()) {
            for (JsonElement item : premise.getValue().getAsJsonObject().getAsJsonArray("todosTemplates")) {
                JsonObject template = item.getAsJsonObject();
                if (template.get("ativo").getAsBoolean() && template.get("dinamicaId").getAsInt() == dynamicId
                        && template.get("formatoId").getAsInt() == formatId && contains(template.getAsJsonArray("temas"), themeId)
                        && (group == null || contains(template.getAsJsonArray("gruposModelos"), group.get("id").getAsInt()))) {
                    return template;
                }
            }
        }
        return null;
    }

    static boolean contains(JsonArray ids, int id) {
        for (JsonElement item : ids) {
            if (item.getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    static int intOf(JsonObject body, String name) {
        JsonElement value = StandInServer.field(body, name);
        return value.isJsonNull() ? 0 : value.getAsInt();
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String money(String value) {
        return String.format(new Locale("pt", "BR"), "R$ %.2f", Double.parseDouble(value));
    }
}
