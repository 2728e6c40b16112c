package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer.Access;
import standin.StandInServer.Call;
import standin.StandInServer.Reply;

/**
 * Part of the stand-in server (see StandInServer): demote requests on the promo paths, namely the
 * requests of a store by status (1 pending, 2 approved, 3 refused, 4 approved and ended) of the stores the user may see, one
 * request with its photos, a new request (pending)
 * and the upload of its photos, kept and served back. Products are the catalogue of tags.json.
 */
final class DemoteRoutes {

    /** The uploaded photos, by "request id/number". */
    private static final Map<String, byte[]> photos = new HashMap<>();

    private DemoteRoutes() {
    }

    static void register() {
        photos.clear();
        StandInServer.get("api/v1/rebaixas", Access.TOKEN, DemoteRoutes::list);
        StandInServer.get("api/v1/rebaixas/{id}", Access.TOKEN, DemoteRoutes::detail);
        StandInServer.post("api/v1/rebaixas", Access.TOKEN, DemoteRoutes::create);
        StandInServer.post("api/v1/rebaixas/{id}/fotos-produto/upload", Access.TOKEN, DemoteRoutes::upload);
        StandInServer.get("api/v1/rebaixas/{id}/fotos-produto/{number}", Access.OPEN, DemoteRoutes::photo);
    }

    /** One page of the store's requests whose status is among those asked for, newest first. */
    static Object list(Call call) {
        int store = StandInServer.store(call, call.query("lojaId"));
        List<String> statuses = AuditRoutes.values(call, "status");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject demote : StandInServer.list("rebaixas")) {
            if (demote.get("lojaId").getAsInt() == store && statuses.contains(demote.get("status").getAsString())) {
                items.add(0, withUrls(call, demote));
            }
        }
        int size = call.queryInt("quantidadeItensPorPagina", 20);
        int page = call.queryInt("pagina", 1);
        JsonObject content = new JsonObject();
        content.add("itens", StandInServer.array(items.subList(Math.min(items.size(), (page - 1) * size), Math.min(items.size(), page * size))));
        content.addProperty("pagina", page);
        content.addProperty("quantidadePaginas", (items.size() + size - 1) / size);
        content.addProperty("quantidadeItensPorPagina", size);
        content.addProperty("quantidadeTotalItens", items.size());
        return StandInServer.content(content);
    }

    static Object detail(Call call) {
        JsonObject demote = demote(call.path("id"));
        StandInServer.store(call, demote.get("lojaId").getAsString());
        return StandInServer.content(withUrls(call, demote));
    }

    /** A new pending request for a product of the catalogue, stamped now. */
    static Object create(Call call) {
        JsonObject form = call.json().getAsJsonObject();
        JsonObject product = StandInServer.find("produtos", "id", form.get("produtoId").getAsString());
        StandInServer.store(call, form.get("lojaId").getAsString());
        if (product == null || form.get("quantidadeProduto").getAsInt() <= 0) {
            throw new StandInServer.Refusal(400, "Produto ou quantidade inválidos.");
        }
        JsonArray demotes = StandInServer.data.getAsJsonArray("rebaixas");
        JsonObject demote = form.deepCopy();
        demote.addProperty("id", demotes.size() + 1);
        demote.addProperty("codigo", String.format("RB%05d", demotes.size() + 1));
        demote.add("codigoCliente", StandInServer.data.getAsJsonObject("cliente").get("codigo"));
        demote.addProperty("status", 1);
        demote.addProperty("dataSolicitacao", StandInServer.now());
        demote.addProperty("fotos", 0);
        demotes.add(demote);
        return StandInServer.content(withUrls(call, demote));
    }

    /** Keeps the FotoProduto part of a multipart upload as the request's next photo. */
    static Object upload(Call call) {
        JsonObject demote = demote(call.path("id"));
        StandInServer.store(call, demote.get("lojaId").getAsString());
        String type = call.exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        String raw = new String(call.bytes, StandardCharsets.ISO_8859_1);
        int part = raw.indexOf("name=\"FotoProduto\"");
        if (part < 0) {
            throw new StandInServer.Refusal(400, "Parte FotoProduto ausente.");
        }
        int start = raw.indexOf("\r\n\r\n", part) + 4;
        int end = raw.indexOf(new String(boundary, StandardCharsets.ISO_8859_1), start) - 2;
        int number = demote.get("fotos").getAsInt() + 1;
        photos.put(demote.get("id").getAsString() + "/" + number, Arrays.copyOfRange(call.bytes, start, end));
        demote.addProperty("fotos", number);
        JsonObject content = new JsonObject();
        content.add("rebaixaId", demote.get("id"));
        content.addProperty("urlFotoProduto", photoUrl(call, demote, number));
        return StandInServer.content(content);
    }

    static Object photo(Call call) {
        byte[] photo = photos.get(call.path("id") + "/" + call.path("number"));
        if (photo == null) {
            throw new StandInServer.Refusal(404, "Foto não encontrada.");
        }
        return new Reply(200, "image/png", photo);
    }

    private static JsonObject demote(String id) {
        for (JsonObject demote : StandInServer.list("rebaixas")) {
            if (demote.get("id").getAsString().equals(id)) {
                return demote;
            }
        }
        throw new StandInServer.Refusal(404, "Rebaixa não encontrada: " + id);
    }

    /** The request as the app reads it: with its product's data and its photos' addresses. */
    private static JsonObject withUrls(Call call, JsonObject demote) {
        JsonObject copy = demote.deepCopy();
        JsonObject product = StandInServer.find("produtos", "id", demote.get("produtoId").getAsString());
        JsonObject data = new JsonObject();
        for (String name : new String[]{"id", "codigo", "descricaoCompleta"}) {
            data.add(name, product.get(name));
        }
        data.add("gtin", product.get("ean"));
        copy.add("dadosProduto", data);
        JsonArray urls = new JsonArray();
        for (int number = 1; number <= demote.get("fotos").getAsInt(); number++) {
            urls.add(photoUrl(call, demote, number));
        }
        copy.add("urlsFotosProduto", urls);
        return copy;
    }

    private static String photoUrl(Call call, JsonElement demote, int number) {
        return "http://" + call.exchange.getRequestHeaders().getFirst("Host") + "/api/v1/rebaixas/"
                + demote.getAsJsonObject().get("id").getAsString() + "/fotos-produto/" + number;
    }
}
