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
 * Part of the stand-in server (see StandInServer): the price audit. On the price paths, a store's
 * prices (REGULAR: each active product's normal price) and offers (DE-POR: normal price and offer
 * price), paged at most auditoriaLimitePorPagina rows a page, and one product's price; on the main
 * paths, the tag data of the audited products in a store the user may see, and the audit summaries
 * the app posts. Products, their prices per store and the dynamics' fields are the catalogue of
 * tags.json; formats, themes and templates the tag premise of data.json.
 */
final class AuditRoutes {

    private AuditRoutes() {
    }

    static void register() {
        StandInServer.load("audit.json");
        StandInServer.get("v3/precos/loja/{store}", Access.API_KEY, call -> page(call, false));
        StandInServer.get("v3/ofertas/loja/{store}", Access.API_KEY, call -> page(call, true));
        StandInServer.get("v2/precos", Access.API_KEY, AuditRoutes::price);
        StandInServer.get("GallarenAPI/api/cartazes/obterdadosparaetiqueta", Access.TOKEN, AuditRoutes::tagData);
        StandInServer.post("analytics-service/auditoriaprecos", Access.TOKEN, AuditRoutes::finished);
    }

    /**
     * One page of the store's prices or offers whose dynamic is among the codigosDinamica asked
     * for (all when none is asked); page counts from 1, and the server caps the page size.
     */
    static Object page(Call call, boolean offers) {
        List<String> dynamics = values(call, "codigosDinamica");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : rows(call.path("store"), offers)) {
            if (dynamics.isEmpty() || dynamics.contains(row.get("codigoDinamicaComercial").getAsString())) {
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
        for (JsonObject row : rows(call.query("codigoLoja"), false)) {
            if (row.get("gtin").getAsString().equals(call.query("gtin"))) {
                return StandInServer.content(row);
            }
        }
        throw new StandInServer.Refusal(404, "Preço não encontrado.");
    }

    /**
     * The tag of each product of the comma-separated list (GTINs or codes) that has a price at
     * the store, as the loose tag data is made: the format is the tag type asked for (the
     * premise's default format when none is), the dynamic the offer one when the product is on
     * offer and a template allows it, else the format's first template for the store's model
     * group; the fields are the dynamic's, plus the bar code and the tag description.
     */
    static Object tagData(Call call) {
        JsonObject store = TagRoutes.storeByCode(call, call.query("lojaCodigo"));
        String type = call.query("tipo");
        JsonObject format = null;
        for (JsonObject candidate : premise("todosFormatos")) {
            if (type == null || type.isEmpty() ? candidate.get("padrao").getAsBoolean() : candidate.get("codigo").getAsString().equals(type)) {
                format = candidate;
            }
        }
        if (format == null) {
            throw new StandInServer.Refusal(404, "Tipo de etiqueta não encontrado: " + type);
        }
        JsonArray tags = new JsonArray();
        for (String code : call.query("produto").split(",")) {
            JsonObject product = product(code.trim());
            JsonObject price = product == null ? null : StandInServer.find(product.getAsJsonArray("precos"), "lojaId", store.get("id").getAsString());
            if (price == null) {
                continue;
            }
            String wanted = price.get("precoOferta").isJsonNull() ? "NORMAL" : "OFERTA";
            JsonObject template = null;
            JsonObject dynamic = null;
            for (JsonObject candidate : premise("todosTemplates")) {
                JsonObject itsDynamic = StandInServer.find("dinamicas", "id", candidate.get("dinamicaId").getAsString());
                if (candidate.get("ativo").getAsBoolean() && candidate.get("formatoId").equals(format.get("id"))
                        && candidate.getAsJsonArray("gruposModelos").contains(store.getAsJsonObject("grupoModelos").get("id"))
                        && (template == null || !dynamic.get("codigo").getAsString().equals(wanted) && itsDynamic.get("codigo").getAsString().equals(wanted))) {
                    template = candidate;
                    dynamic = itsDynamic;
                }
            }
            if (template == null) {
                continue;
            }
            JsonArray fields = new JsonArray();
            field(fields, "codigoBarras", product.get("ean").getAsString());
            field(fields, "produtoDescricaoEtiqueta", product.get("descricaoEtiqueta").getAsString());
            for (JsonElement group : dynamic.getAsJsonArray("grupos")) {
                for (JsonElement item : group.getAsJsonObject().getAsJsonArray("campos")) {
                    JsonObject spec = item.getAsJsonObject();
                    String origin = spec.get("origem").isJsonNull() ? "" : spec.get("origem").getAsString();
                    JsonElement value = origin.startsWith("preco") ? price.get(origin) : product.get(origin);
                    field(fields, spec.get("nome").getAsString(), value == null || value.isJsonNull() ? "" : value.getAsString());
                }
            }
            JsonObject tag = new JsonObject();
            JsonObject head = dynamic.deepCopy();
            head.remove("grupos");
            tag.add("dinamicaComercial", head);
            tag.add("formato", format);
            for (JsonObject theme : premise("todosTemas")) {
                if (!tag.has("tema") && template.getAsJsonArray("temas").contains(theme.get("id"))) {
                    tag.add("tema", theme);
                }
            }
            JsonObject tagProduct = product.deepCopy();
            tagProduct.remove("precos");
            tag.add("produto", tagProduct);
            tag.addProperty("quantidadeImpressao", 1);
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

    /** The price rows (normal prices) or offer rows of the active products at a store, by its code. */
    static List<JsonObject> rows(String storeCode, boolean offers) {
        JsonObject store = StandInServer.find("lojas", "codigo", storeCode);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject product : store == null ? new ArrayList<JsonObject>() : StandInServer.list("produtos")) {
            JsonObject price = StandInServer.find(product.getAsJsonArray("precos"), "lojaId", store.get("id").getAsString());
            if (price == null || !product.get("ativo").getAsBoolean() || offers && price.get("precoOferta").isJsonNull()) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("codigoLoja", storeCode);
            row.add("gtin", product.get("ean"));
            row.addProperty("codigoDinamicaComercial", offers ? "DE-POR" : "REGULAR");
            JsonObject prices = row;
            if (offers) {
                prices = new JsonObject();
                prices.add("precoDe", price.get("precoNormal"));
                prices.add("precoPor", price.get("precoOferta"));
                prices.add("departamento", product.get("departamentoCodigo"));
                row.add("dadosOferta", prices);
            } else {
                row.add("precoNormalUnitario", price.get("precoNormal"));
            }
            prices.add("precoRegular", price.get("precoNormal"));
            rows.add(row);
        }
        return rows;
    }

    /** A product of the catalogue by one of its GTINs or its code, leading zeros aside. */
    static JsonObject product(String code) {
        String plain = code.replaceFirst("^0+(?!$)", "");
        for (JsonObject product : StandInServer.list("produtos")) {
            boolean gtin = false;
            for (JsonElement item : product.getAsJsonArray("gtins")) {
                gtin |= item.getAsJsonObject().get("gtin").getAsString().replaceFirst("^0+(?!$)", "").equals(plain);
            }
            if (gtin || product.get("codigo").getAsString().equals(plain)) {
                return product;
            }
        }
        return null;
    }

    private static List<JsonObject> premise(String key) {
        List<JsonObject> items = new ArrayList<>();
        StandInServer.data.getAsJsonObject("premissas").getAsJsonObject("Etiqueta").getAsJsonArray(key).forEach(item -> items.add(item.getAsJsonObject()));
        return items;
    }

    private static void field(JsonArray fields, String name, String value) {
        JsonObject field = new JsonObject();
        field.addProperty("nomeCampo", name);
        field.addProperty("rotuloCampo", name);
        field.addProperty("valor", value);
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
