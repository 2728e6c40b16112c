package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer.Access;
import standin.StandInServer.Call;

/**
 * Part of the stand-in server (see StandInServer): the price audit, namely the prices and offers
 * of a store on the price paths (paged, at most auditoriaLimitePorPagina rows a page), the price
 * of one product, the tag data of audited products in a store the user may see, and the audit summaries the app posts.
 */
final class AuditRoutes {

    private AuditRoutes() {
    }

    static void register() {
        StandInServer.load("audit.json");
        StandInServer.get("v3/precos/loja/{store}", Access.API_KEY, call -> page(call, "auditoriaPrecos"));
        StandInServer.get("v3/ofertas/loja/{store}", Access.API_KEY, call -> page(call, "auditoriaOfertas"));
        StandInServer.get("v2/precos", Access.API_KEY, AuditRoutes::price);
        StandInServer.get("GallarenAPI/api/cartazes/obterdadosparaetiqueta", Access.TOKEN, AuditRoutes::tagData);
        StandInServer.post("analytics-service/auditoriaprecos", Access.TOKEN, AuditRoutes::finished);
    }

    /**
     * One page of the store's prices or offers whose dynamic is among the codigosDinamica asked
     * for (all when none is asked); page counts from 1, and the server caps the page size.
     */
    static Object page(Call call, String key) {
        List<String> dynamics = values(call, "codigosDinamica");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : StandInServer.list(key)) {
            if (row.get("codigoLoja").getAsString().equals(call.path("store"))
                    && (dynamics.isEmpty() || dynamics.contains(row.get("codigoDinamicaComercial").getAsString()))) {
                rows.add(row);
            }
        }
        int size = Math.min(call.queryInt("limit", Integer.MAX_VALUE), StandInServer.data.get("auditoriaLimitePorPagina").getAsInt());
        int page = call.queryInt("page", 1);
        int from = Math.min(rows.size(), (page - 1) * size);
        JsonObject content = new JsonObject();
        content.addProperty("totalPaginas", Math.max(1, (rows.size() + size - 1) / size));
        content.addProperty("totalRegistros", rows.size());
        content.addProperty("quantidadeRegistrosPorPagina", size);
        content.addProperty("paginaAtual", page);
        content.add("resultado", StandInServer.array(rows.subList(from, Math.min(rows.size(), from + size))));
        return StandInServer.content(content);
    }

    /** The price of one GTIN at a store (by store code), or a 404. */
    static Object price(Call call) {
        JsonObject row = priceRow(call.query("codigoLoja"), call.query("gtin"));
        if (row == null) {
            throw new StandInServer.Refusal(404, "Preço não encontrado.");
        }
        return StandInServer.content(row);
    }

    /**
     * The tag data of each product of the comma-separated list (by EAN or code) that has a price
     * or an offer at the store: its format is the tag type asked for (the premise's default format
     * when none is), its dynamic follows the price's, its theme is the premise's default.
     */
    static Object tagData(Call call) {
        for (JsonObject store : StandInServer.list("lojas")) {
            if (store.get("codigo").getAsString().equals(call.query("lojaCodigo"))) {
                StandInServer.store(call, store.get("id").getAsString());
            }
        }
        JsonObject premise = StandInServer.data.getAsJsonObject("premissas").getAsJsonObject("Etiqueta");
        String type = call.query("tipo");
        JsonObject format = null;
        for (JsonElement item : premise.getAsJsonArray("todosFormatos")) {
            JsonObject candidate = item.getAsJsonObject();
            if (type == null || type.isEmpty() ? candidate.get("padrao").getAsBoolean() : candidate.get("codigo").getAsString().equals(type)) {
                format = candidate;
            }
        }
        if (format == null) {
            throw new StandInServer.Refusal(400, "Tipo de etiqueta inválido: " + type);
        }
        JsonArray tags = new JsonArray();
        for (String code : call.query("produto").split(",")) {
            JsonObject product = product(code.trim());
            JsonObject price = product == null ? null : priceRow(call.query("lojaCodigo"), product.get("ean").getAsString());
            if (price == null) {
                continue;
            }
            String dynamicCode = StandInServer.data.getAsJsonObject("auditoriaDinamicas").get(price.get("codigoDinamicaComercial").getAsString()).getAsString();
            JsonObject tag = new JsonObject();
            tag.add("dinamicaComercial", byCode(premise.getAsJsonArray("todasDinamicasComerciais"), "codigo", dynamicCode));
            tag.add("formato", format);
            tag.add("tema", byCode(premise.getAsJsonArray("todosTemas"), "padrao", "true"));
            JsonObject tagProduct = product.deepCopy();
            JsonArray gtins = new JsonArray();
            JsonObject gtin = new JsonObject();
            gtin.add("gtin", product.get("ean"));
            gtins.add(gtin);
            tagProduct.add("gtins", gtins);
            tag.add("produto", tagProduct);
            tag.addProperty("quantidadeImpressao", 1);
            JsonArray fields = new JsonArray();
            field(fields, "codigoBarras", product.get("ean").getAsString());
            field(fields, "produtoCodigo", product.get("codigo").getAsString());
            field(fields, "produtoDescricaoEtiqueta", product.get("descricaoEtiqueta").getAsString());
            JsonObject prices = price.has("dadosOferta") ? price.getAsJsonObject("dadosOferta") : price;
            for (String name : new String[]{"precoRegular", "precoDe", "precoPor", "precoFidelidade", "valorOferta", "precoParcelado", "quantidadeParcelas"}) {
                if (prices.has(name)) {
                    field(fields, name, prices.get(name).getAsString());
                }
            }
            tag.add("dadosDinamica", fields);
            tags.add(tag);
        }
        return StandInServer.content(tags);
    }

    /** Keeps the summary of a finished audit, stamped with the user who sent it. */
    static Object finished(Call call) {
        JsonObject summary = call.json().getAsJsonObject();
        summary.addProperty("usuario", call.user.get("login").getAsString());
        StandInServer.data.getAsJsonArray("auditoriasFinalizadas").add(summary);
        return StandInServer.content(summary);
    }

    /** The price of a GTIN at a store: its price row, else its offer row. */
    static JsonObject priceRow(String store, String gtin) {
        for (String key : new String[]{"auditoriaPrecos", "auditoriaOfertas"}) {
            for (JsonObject row : StandInServer.list(key)) {
                if (row.get("codigoLoja").getAsString().equals(store) && row.get("gtin").getAsString().equals(gtin)) {
                    return row;
                }
            }
        }
        return null;
    }

    /** A product by its EAN or its code, leading zeros aside. */
    static JsonObject product(String code) {
        String plain = code.replaceFirst("^0+(?!$)", "");
        for (JsonObject product : StandInServer.list("auditoriaProdutos")) {
            if (product.get("ean").getAsString().equals(plain) || product.get("codigo").getAsString().equals(plain)) {
                return product;
            }
        }
        return null;
    }

    private static JsonObject byCode(JsonArray items, String name, String value) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(name).getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static void field(JsonArray fields, String name, String value) {
        JsonObject field = new JsonObject();
        field.addProperty("nomeCampo", name);
        field.addProperty("rotuloCampo", name);
        field.addProperty("valor", value);
        field.addProperty("ehCampoProduto", name.startsWith("produto") || name.equals("codigoBarras"));
        fields.add(field);
    }

    /** Every value of a query parameter that the request repeats. */
    static List<String> values(Call call, String name) {
        List<String> values = new ArrayList<>();
        String raw = call.exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && URLDecoder.decode(parts[0], StandardCharsets.UTF_8).equalsIgnoreCase(name)) {
                values.add(URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
        }
        return values;
    }
}
