package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import standin.StandInServer.Access;
import standin.StandInServer.Call;
import standin.StandInServer.Refusal;
import standin.StandInServer.Reply;

/**
 * Part of the stand-in server (see StandInServer): the posters kept on the server ("cartazes" of
 * posters.json: those of the lots, and the loose ones the app saves), the store's printers, page
 * counts, print lots sent to a printer, PDFs generated for download (written here as plain PDF
 * files, kept in memory and served by name), batch changes of format and theme, and the print
 * history with its reprint and download.
 */
final class PrintRoutes {

    /** The PDFs generated since the start, by file name. */
    private static final Map<String, byte[]> files = new HashMap<>();

    private PrintRoutes() {
    }

    static void register() {
        files.clear();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        for (JsonObject lot : StandInServer.list("lotesAvulsos")) {
            // A loose print lot of the data file happened the given number of days before the start.
            String date = format.format(new Date(System.currentTimeMillis() - lot.remove("diasAtras").getAsLong() * 86400000L));
            Map<JsonObject, Integer> posters = new LinkedHashMap<>();
            for (JsonElement item : lot.getAsJsonArray("cartazes")) {
                posters.put(StandInServer.find("cartazes", "id", item.getAsJsonObject().get("idCartaz").getAsString()), item.getAsJsonObject().get("quantidade").getAsInt());
            }
            StandInServer.data.getAsJsonArray("lotesImpressao").add(printLot(lot, posters, date, null));
        }
        StandInServer.post("GallarenAPI/api/cartazes/salvarlista", Access.TOKEN, PrintRoutes::save);
        StandInServer.get("GallarenAPI/api/lojas/{store}", Access.TOKEN, PrintRoutes::storePrinters);
        StandInServer.post("GallarenAPI/api/cartazes/obterquantidadepaginasimpressao", Access.TOKEN, PrintRoutes::pageCount);
        StandInServer.post("GallarenAPI/api/cartazes/gerarpdf", Access.TOKEN, PrintRoutes::printOrPdf);
        StandInServer.get("GallarenAPI/api/cartazes/gerarpdf/status", Access.TOKEN, PrintRoutes::pdfStatus);
        StandInServer.get("arquivos/{name}", Access.OPEN, PrintRoutes::file);
        StandInServer.get("GallarenAPI/api/cartazes/filtrarCartazesResumidos/{store}", Access.TOKEN, PrintRoutes::filterPosters);
        StandInServer.post("GallarenAPI/api/cartazes/gerarpdfAsync", Access.TOKEN, PrintRoutes::printAsync);
        StandInServer.post("GallarenApi/api/cartazes/alterarFormatosLote", Access.TOKEN, call -> change(call, "idFormato", "formato", "todosFormatos"));
        StandInServer.post("GallarenApi/api/cartazes/alterarTemasLote", Access.TOKEN, call -> change(call, "idTema", "tema", "todosTemas"));
        StandInServer.get("GallarenAPI/api/lotesimpressao/obterLotesHistorico/{store}", Access.TOKEN, PrintRoutes::history);
        StandInServer.post("GallarenAPI/api/lotesimpressao/imprimirloteimpressaoAsync/{lot}", Access.TOKEN, PrintRoutes::reprint);
        StandInServer.post("GallarenAPI/api/lotesimpressao/downloadloteimpressao/{lot}", Access.TOKEN, PrintRoutes::downloadLot);
    }

    /**
     * Saves loose posters (dynamic, theme and format codes, field values, copies) in the store of
     * codigoLoja. All or nothing: a poster of an inactive or blocked product, or without a
     * template for its dynamic, format and theme in the store, refuses the whole list with one
     * error per poster, as a list. Lists of unknown products, or without the poster dynamics'
     * produtoDescricaoPrincipalCartaz (tags), go to the next route of the path.
     */
    static Object save(Call call) {
        List<JsonObject> saved = new ArrayList<>();
        JsonArray errors = new JsonArray();
        for (JsonElement element : call.json().getAsJsonArray()) {
            JsonObject values = element.getAsJsonObject().getAsJsonObject("dadosDinamica");
            if (!values.has("produtoCodigo") || StandInServer.find("produtos", "codigo", values.get("produtoCodigo").getAsString()) == null
                    || !values.has("produtoDescricaoPrincipalCartaz")) {
                throw new StandInServer.Pass();
            }
        }
        for (JsonElement element : call.json().getAsJsonArray()) {
            JsonObject body = element.getAsJsonObject();
            JsonObject store = PosterRoutes.storeByCode(call, StandInServer.text(body, "codigoLoja"));
            int storeId = store.get("id").getAsInt();
            JsonObject model = body.getAsJsonObject("modelo");
            JsonObject values = body.getAsJsonObject("dadosDinamica");
            String productCode = values.get("produtoCodigo").getAsString();
            JsonObject product = StandInServer.find("produtos", "codigo", productCode);
            JsonObject dynamic = PosterRoutes.dynamic("codigo", StandInServer.text(model, "codigoDinamica"));
            JsonObject format = premiseItem("todosFormatos", StandInServer.text(model, "codigoFormato"));
            JsonObject theme = premiseItem("todosTemas", StandInServer.text(model, "codigoTema"));
            String error = null;
            if (!product.get("ativo").getAsBoolean() || (product.has("lojasBloqueadas") && PosterRoutes.contains(product.getAsJsonArray("lojasBloqueadas"), storeId))) {
                error = "Produto bloqueado para sinalização nesta loja.";
            } else if (format == null || theme == null || PosterRoutes.template(storeId, dynamic.get("id").getAsInt(), format.get("id").getAsInt(), theme.get("id").getAsInt()) == null) {
                error = "Não há modelo de cartaz para essa dinâmica, formato e tema na loja.";
            }
            if (error != null) {
                JsonObject item = new JsonObject();
                item.addProperty("codigoProduto", productCode);
                item.addProperty("codigoErro", error.startsWith("Produto") ? "409;ProdutoBloqueado" : "404;ModeloCartaz");
                item.addProperty("descricaoErro", error);
                errors.add(item);
                continue;
            }
            JsonObject poster = new JsonObject();
            poster.addProperty("id", nextId("cartazes", 9000));
            poster.add("loteId", null);
            poster.addProperty("lojaId", storeId);
            poster.addProperty("produto", productCode);
            poster.add("dinamica", dynamic.get("codigo"));
            poster.add("formato", format.get("codigo"));
            poster.add("tema", theme.get("codigo"));
            poster.add("quantidade", body.get("quantidadeImpressao"));
            poster.add("dados", values);
            poster.addProperty("avulso", true);
            StandInServer.data.getAsJsonArray("cartazes").add(poster);
            saved.add(poster);
        }
        if (errors.size() > 0) {
            // Nothing of a refused list is kept.
            StandInServer.data.getAsJsonArray("cartazes").asList().removeAll(saved);
            return new Reply(400, "application/json; charset=utf-8", errors.toString());
        }
        JsonArray answer = new JsonArray();
        for (JsonObject poster : saved) {
            JsonObject item = new JsonObject();
            item.add("id", poster.get("id"));
            item.add("quantidadeImpressao", poster.get("quantidade"));
            answer.add(item);
        }
        return answer;
    }

    /** The store's printers and the print formats each takes. */
    static Object storePrinters(Call call) {
        JsonObject store = StandInServer.find("lojas", "id", String.valueOf(StandInServer.store(call, call.path("store"))));
        JsonObject content = new JsonObject();
        content.add("id", store.get("id"));
        content.add("codigo", store.get("codigo"));
        content.add("nome", store.get("nome"));
        content.add("impressoras", store.get("impressoras"));
        return StandInServer.content(content);
    }

    /** The pages that the posters' copies fill on the print format. */
    static Object pageCount(Call call) {
        JsonObject body = call.json().getAsJsonObject();
        passUnlessPosters(body.getAsJsonArray("cartazesQuantidade"));
        return StandInServer.content(new com.google.gson.JsonPrimitive(pages(posters(call, body.getAsJsonArray("cartazesQuantidade")), StandInServer.text(body, "codigoFormatoDeImpressao")).size()));
    }

    /**
     * With a printer, sends the posters to it as a new print lot; without one, generates their PDF
     * and answers its address.
     */
    static Object printOrPdf(Call call) {
        JsonObject body = call.json().getAsJsonObject();
        passUnlessPosters(body.getAsJsonArray("cartazes"));
        Map<JsonObject, Integer> posters = posters(call, body.getAsJsonArray("cartazes"));
        String printFormat = StandInServer.text(body, "codigoFormatoImpressao");
        String value;
        if (body.has("impressora") && !body.get("impressora").isJsonNull()) {
            value = send(call, posters, body, printFormat).get("guid").getAsString();
        } else {
            value = pdf(call, pages(posters, printFormat));
        }
        JsonObject content = new JsonObject();
        JsonArray values = new JsonArray();
        values.add(value);
        content.add("valor", values);
        return StandInServer.content(content);
    }

    /** A generated PDF is ready at once. */
    static Object pdfStatus(Call call) {
        String address = call.query("urlArquivo");
        byte[] file = address == null ? null : files.get(address.substring(address.lastIndexOf('/') + 1));
        if (file == null) {
            throw new StandInServer.Pass();
        }
        int pages = count(new String(file, StandardCharsets.ISO_8859_1), "/Type /Page ");
        JsonObject content = new JsonObject();
        content.addProperty("status", "finalizado");
        content.addProperty("statusDetalhe", "PDF gerado");
        content.addProperty("statusQuando", StandInServer.now());
        content.addProperty("modoProcessamento", "imediato");
        content.addProperty("httpArquivo", address);
        content.addProperty("totalPaginasLote", pages);
        content.addProperty("totalPaginasGeradas", pages);
        return StandInServer.content(content);
    }

    static Object file(Call call) {
        byte[] file = files.get(call.path("name"));
        if (file == null) {
            throw new Refusal(404, "Arquivo não encontrado: " + call.path("name"));
        }
        return new Reply(200, "application/pdf", file);
    }

    /**
     * The store's posters of a lot (LoteId), or its loose ones without it, newest first, as the
     * lot screens read them.
     */
    static Object filterPosters(Call call) {
        int store = StandInServer.store(call, call.path("store"));
        String lot = call.query("LoteId");
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject poster : StandInServer.list("cartazes")) {
            boolean inLot = lot == null || lot.isEmpty() ? poster.get("loteId").isJsonNull()
                    : !poster.get("loteId").isJsonNull() && poster.get("loteId").getAsString().equals(lot);
            if (poster.get("lojaId").getAsInt() == store && inLot) {
                result.add(expand(poster));
            }
        }
        result.sort((a, b) -> Integer.compare(b.get("id").getAsInt(), a.get("id").getAsInt()));
        JsonObject content = new JsonObject();
        content.addProperty("totalRecords", result.size());
        content.add("result", StandInServer.array(StandInServer.sortAndPage(result, call)));
        return StandInServer.content(content);
    }

    /** Sends a lot's posters to the store printer; the posters show as in print from then on. */
    static Object printAsync(Call call) {
        JsonObject body = call.json().getAsJsonObject();
        Map<JsonObject, Integer> posters = posters(call, body.getAsJsonArray("cartazes"));
        JsonObject lot = send(call, posters, body, StandInServer.text(body, "codigoFormatoImpressao"));
        posters.keySet().forEach(poster -> poster.addProperty("emImpressao", true));
        return answer(lot.get("guid").getAsString());
    }

    /**
     * Gives the posters another format or theme, when the store has a template for each poster's
     * dynamic with it; otherwise none changes.
     */
    static Object change(Call call, String idName, String field, String list) {
        JsonObject body = call.json().getAsJsonObject();
        JsonObject item = premiseItem(list, "id", StandInServer.text(body, idName));
        if (item == null) {
            throw new Refusal(400, "Não encontrado: " + StandInServer.text(body, idName));
        }
        List<JsonObject> posters = new ArrayList<>();
        for (JsonElement id : body.getAsJsonArray("idCartazes")) {
            JsonObject poster = poster(call, id.getAsInt());
            JsonObject format = premiseItem("todosFormatos", "codigo", field.equals("formato") ? item.get("codigo").getAsString() : poster.get("formato").getAsString());
            JsonObject theme = premiseItem("todosTemas", "codigo", field.equals("tema") ? item.get("codigo").getAsString() : poster.get("tema").getAsString());
            if (PosterRoutes.template(poster.get("lojaId").getAsInt(), PosterRoutes.dynamic("codigo", poster.get("dinamica").getAsString()).get("id").getAsInt(),
                    format.get("id").getAsInt(), theme.get("id").getAsInt()) == null) {
                throw new Refusal(400, "O cartaz " + id + " não tem modelo com " + item.get("rotulo").getAsString() + ".");
            }
            posters.add(poster);
        }
        posters.forEach(poster -> poster.add(field, item.get("codigo")));
        JsonObject answer = new JsonObject();
        answer.addProperty("responseCode", "OK");
        answer.addProperty("responseMessage", posters.size() + " cartaz(es) alterado(s).");
        answer.addProperty("numeroExecucao", UUID.randomUUID().toString());
        answer.addProperty("content", String.valueOf(posters.size()));
        return answer;
    }

    /**
     * The store's print lots requested between dataInicial and dataFinal (days, inclusive), loose
     * ones only when lotesAvulsos is true, newest first, paged.
     */
    static Object history(Call call) {
        int store = StandInServer.store(call, call.path("store"));
        String from = call.query("dataInicial");
        String to = call.query("dataFinal");
        boolean loose = "true".equalsIgnoreCase(call.query("lotesAvulsos"));
        List<JsonObject> lots = new ArrayList<>();
        for (JsonObject lot : StandInServer.list("lotesImpressao")) {
            String day = lot.get("dataSolicitacao").getAsString().substring(0, 10);
            if (lot.get("lojaId").getAsInt() == store && (lot.has("avulso") && lot.get("avulso").getAsBoolean()) == loose
                    && (from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0)) {
                lots.add(lot);
            }
        }
        lots.sort((a, b) -> b.get("dataSolicitacao").getAsString().compareTo(a.get("dataSolicitacao").getAsString()));
        return lotPage(lots, loose, call);
    }

    /** A page of print lots, sorted and paged as the call asks, with their count. */
    static Object lotPage(List<JsonObject> lots, boolean loose, Call call) {
        JsonObject content = new JsonObject();
        content.addProperty("totalRecords", lots.size());
        content.addProperty("page", call.queryInt("paginaAtual", 1));
        content.addProperty("lotesAvulsos", loose);
        content.add("result", StandInServer.array(StandInServer.sortAndPage(lots, call)));
        return StandInServer.content(content);
    }

    /** Prints a lot again on a printer of its store that takes its format. */
    static Object reprint(Call call) {
        JsonObject lot = lot(call);
        checkPrinter(lot.get("lojaId").getAsInt(), call.json().getAsJsonObject(), lot.get("codigoFormatoImpressao").getAsString());
        lot.addProperty("quantidadeImpressoes", lot.get("quantidadeImpressoes").getAsInt() + 1);
        lot.addProperty("usuarioUltimaImpressao", call.user.get("login").getAsString());
        lot.addProperty("dataAlteracao", StandInServer.now());
        lot.addProperty("impresso", true);
        return answer(lot.get("guid").getAsString());
    }

    /** The PDF of a lot: its posters when the server holds them, else its pages with the lot's name. */
    static Object downloadLot(Call call) {
        JsonObject lot = lot(call);
        List<List<String>> pages;
        if (lot.has("cartazes")) {
            pages = pages(posters(call, lot.getAsJsonArray("cartazes")), lot.get("codigoFormatoImpressao").getAsString());
        } else {
            pages = new ArrayList<>();
            for (int i = 1; i <= lot.get("quantidadePaginas").getAsInt(); i++) {
                pages.add(List.of(lot.get("loteDescricao").getAsString(), "Página " + i));
            }
        }
        return answer(pdf(call, pages));
    }

    // ---- Helpers ----

    private static JsonObject answer(String content) {
        JsonObject answer = new JsonObject();
        answer.addProperty("content", content);
        answer.addProperty("responseCode", "200");
        answer.addProperty("responseMessage", "OK");
        return answer;
    }

    /** Posters and tags share some paths: a list of other ids goes to the next route of the path. */
    private static void passUnlessPosters(JsonArray items) {
        for (JsonElement item : items) {
            if (StandInServer.find("cartazes", "id", item.getAsJsonObject().get("idCartaz").getAsString()) == null) {
                throw new StandInServer.Pass();
            }
        }
    }

    /** A saved poster by id, in a store the user may see. */
    private static JsonObject poster(Call call, int id) {
        JsonObject poster = StandInServer.find("cartazes", "id", String.valueOf(id));
        if (poster == null) {
            throw new Refusal(404, "Cartaz não encontrado: " + id);
        }
        StandInServer.store(call, poster.get("lojaId").getAsString());
        return poster;
    }

    /** The posters of a list of {idCartaz, quantidade}, in order, with their copies. */
    private static Map<JsonObject, Integer> posters(Call call, JsonArray items) {
        Map<JsonObject, Integer> posters = new LinkedHashMap<>();
        for (JsonElement item : items) {
            posters.put(poster(call, item.getAsJsonObject().get("idCartaz").getAsInt()), item.getAsJsonObject().get("quantidade").getAsInt());
        }
        if (posters.isEmpty()) {
            throw new Refusal(400, "Nenhum cartaz informado.");
        }
        return posters;
    }

    private static JsonObject lot(Call call) {
        JsonObject lot = StandInServer.find("lotesImpressao", "id", call.path("lot"));
        if (lot == null) {
            throw new Refusal(404, "Lote de impressão não encontrado: " + call.path("lot"));
        }
        StandInServer.store(call, lot.get("lojaId").getAsString());
        return lot;
    }

    /** A format or theme of either premise, by code or id. */
    private static JsonObject premiseItem(String list, String code) {
        return premiseItem(list, "codigo", code);
    }

    private static JsonObject premiseItem(String list, String name, String value) {
        for (JsonElement premise : StandInServer.data.getAsJsonObject("premissas").asMap().values()) {
            for (JsonElement item : premise.getAsJsonObject().getAsJsonArray(list)) {
                if (value != null && StandInServer.field(item.getAsJsonObject(), name).getAsString().equalsIgnoreCase(value)) {
                    return item.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The printer of the request, if it belongs to the store and takes the print format. */
    private static JsonObject checkPrinter(int storeId, JsonObject printer, String printFormat) {
        JsonObject store = StandInServer.find("lojas", "id", String.valueOf(storeId));
        for (JsonElement item : store.getAsJsonArray("impressoras")) {
            JsonObject candidate = item.getAsJsonObject();
            if (candidate.get("id").getAsInt() == printer.get("id").getAsInt()) {
                for (JsonElement format : candidate.getAsJsonArray("formatos")) {
                    if (format.getAsJsonObject().get("codigo").getAsString().equalsIgnoreCase(printFormat)) {
                        return candidate;
                    }
                }
                throw new Refusal(400, "A impressora " + candidate.get("nome").getAsString() + " não imprime o formato " + printFormat + ".");
            }
        }
        throw new Refusal(400, "Impressora não encontrada na loja.");
    }

    /** A new print lot of the posters on the printer of the request, kept with the store's lots. */
    private static JsonObject send(Call call, Map<JsonObject, Integer> posters, JsonObject body, String printFormat) {
        JsonObject first = posters.keySet().iterator().next();
        int storeId = first.get("lojaId").getAsInt();
        checkPrinter(storeId, body.getAsJsonObject("impressora"), printFormat);
        JsonArray items = new JsonArray();
        posters.forEach((poster, copies) -> {
            JsonObject item = new JsonObject();
            item.add("idCartaz", poster.get("id"));
            item.addProperty("quantidade", copies);
            items.add(item);
        });
        JsonObject source = first.get("loteId").isJsonNull() ? null : StandInServer.find("lotesCartazes", "id", first.get("loteId").getAsString());
        JsonObject lot = new JsonObject();
        lot.addProperty("id", nextId("lotesImpressao", 200));
        lot.addProperty("lojaId", storeId);
        lot.addProperty("loteDescricao", source == null ? "Cartazes avulsos" : source.get("descricao").getAsString());
        lot.addProperty("codigoFormatoImpressao", printFormat);
        lot.add("cartazes", items);
        lot.addProperty("avulso", source == null);
        JsonObject printLot = printLot(lot, posters, StandInServer.now(), call.user.get("login").getAsString());
        StandInServer.data.getAsJsonArray("lotesImpressao").add(printLot);
        return printLot;
    }

    /**
     * A print lot record as the dashboard and the history read it, of the posters' copies on the
     * lot's print format, printed once at the date given (loose unless the lot says otherwise).
     */
    private static JsonObject printLot(JsonObject lot, Map<JsonObject, Integer> posters, String date, String login) {
        Set<String> products = new HashSet<>();
        posters.keySet().forEach(poster -> products.add(poster.get("produto").getAsString()));
        lot.addProperty("guid", UUID.randomUUID().toString());
        lot.addProperty("dataSolicitacao", date);
        lot.addProperty("dataAlteracao", date);
        lot.addProperty("status", "Impresso");
        lot.addProperty("dataTermino", date);
        lot.add("mensagemErro", null);
        lot.addProperty("quantidadeImpressoes", 1);
        lot.add("caminho", null);
        lot.addProperty("origem", "Aplicativo");
        lot.addProperty("emImpressao", false);
        lot.addProperty("usuarioUltimaImpressao", login);
        lot.addProperty("tipoSinalizacao", 0);
        lot.addProperty("impresso", true);
        lot.addProperty("quantidadeProdutos", products.size());
        lot.addProperty("quantidadePaginas", pages(posters, lot.get("codigoFormatoImpressao").getAsString()).size());
        if (!lot.has("avulso")) {
            lot.addProperty("avulso", true);
        }
        return lot;
    }

    private static int nextId(String list, int first) {
        int id = first;
        for (JsonObject item : StandInServer.list(list)) {
            id = Math.max(id, item.get("id").getAsInt());
        }
        return id + 1;
    }

    /** A poster as the lot screens read it, with its product, dynamic, format, theme and label data. */
    static JsonObject expand(JsonObject poster) {
        JsonObject product = StandInServer.find("produtos", "codigo", poster.get("produto").getAsString());
        JsonObject dynamic = PosterRoutes.dynamic("codigo", poster.get("dinamica").getAsString());
        JsonObject labelData = new JsonObject();
        for (JsonElement field : PosterRoutes.fields(dynamic, product, poster.getAsJsonObject("dados"))) {
            JsonObject value = new JsonObject();
            value.add("value", field.getAsJsonObject().get("valor"));
            labelData.add(field.getAsJsonObject().get("nomeCampo").getAsString(), value);
        }
        for (String name : new String[]{"produtoDepartamentoCodigo", "codigoBarras"}) {
            JsonObject value = new JsonObject();
            value.add("value", product.get(name.equals("codigoBarras") ? "ean" : "departamentoCodigo"));
            labelData.add(name, value);
        }
        JsonObject data = new JsonObject();
        data.add("labelData", labelData);
        data.addProperty("language", "pt-BR");
        JsonObject item = new JsonObject();
        item.add("id", poster.get("id"));
        item.add("dadosCartaz", data);
        item.add("dinamicaComercial", PosterRoutes.reference(dynamic));
        item.add("formato", premiseItem("todosFormatos", poster.get("formato").getAsString()));
        item.add("tema", PosterRoutes.reference(premiseItem("todosTemas", poster.get("tema").getAsString())));
        item.add("produto", product);
        item.add("lojaId", poster.get("lojaId"));
        item.add("codigoLoja", StandInServer.find("lojas", "id", poster.get("lojaId").getAsString()).get("codigo"));
        item.add("quantidadeImpressao", poster.get("quantidade"));
        item.addProperty("imprimirTema", true);
        item.addProperty("emImpressao", poster.has("emImpressao") && poster.get("emImpressao").getAsBoolean());
        item.addProperty("tipoSinalizacao", "Cartazes");
        return item;
    }

    /**
     * The pages the copies of the posters fill: a format's mosaic for the print format puts that
     * many posters on a page; each poster's block lists its product, dynamic and values.
     */
    private static List<List<String>> pages(Map<JsonObject, Integer> posters, String printFormat) {
        List<List<String>> pages = new ArrayList<>();
        Map<String, List<String>> open = new HashMap<>();
        Map<String, Integer> left = new HashMap<>();
        posters.forEach((poster, copies) -> {
            JsonObject format = premiseItem("todosFormatos", poster.get("formato").getAsString());
            int perPage = 1;
            for (JsonElement mosaic : format.getAsJsonArray("mosaicos")) {
                if (mosaic.getAsJsonObject().getAsJsonObject("formatoImpressao").get("codigo").getAsString().equalsIgnoreCase(printFormat)) {
                    perPage = mosaic.getAsJsonObject().get("linhas").getAsInt() * mosaic.getAsJsonObject().get("colunas").getAsInt();
                }
            }
            JsonObject product = StandInServer.find("produtos", "codigo", poster.get("produto").getAsString());
            JsonObject dynamic = PosterRoutes.dynamic("codigo", poster.get("dinamica").getAsString());
            List<String> block = new ArrayList<>();
            block.add(product.get("descricaoPrincipalCartaz").getAsString() + " - " + product.get("descricaoSecundariaCartaz").getAsString());
            block.add(dynamic.get("rotulo").getAsString() + " (" + poster.get("formato").getAsString() + ", " + poster.get("tema").getAsString() + ")");
            for (JsonElement field : PosterRoutes.fields(dynamic, product, poster.getAsJsonObject("dados"))) {
                JsonObject value = field.getAsJsonObject();
                if (!value.get("ehCampoProduto").getAsBoolean()) {
                    String text = value.get("valor").getAsString();
                    block.add(value.get("rotuloCampo").getAsString() + ": " + ("Monetario".equals(value.get("tipo").getAsString()) ? PosterRoutes.money(text) : text));
                }
            }
            String key = poster.get("formato").getAsString();
            for (int copy = 0; copy < copies; copy++) {
                if (!open.containsKey(key) || left.get(key) == 0) {
                    open.put(key, new ArrayList<>());
                    left.put(key, perPage);
                    pages.add(open.get(key));
                }
                open.get(key).addAll(block);
                open.get(key).add("");
                left.put(key, left.get(key) - 1);
            }
        });
        return pages;
    }

    /** Writes a plain PDF of the pages of text (A4, Helvetica), keeps it and answers its address. */
    private static String pdf(Call call, List<List<String>> pages) {
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        for (int i = 0; i < pages.size(); i++) {
            StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 790 Td 18 TL");
            for (String line : pages.get(i)) {
                text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
            }
            String stream = text.append(" ET").toString();
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + stream.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + stream + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        offsets.forEach(offset -> table.append(String.format("%010d 00000 n \n", offset)));
        write(out, table + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        String name = "cartazes-" + UUID.randomUUID().toString().substring(0, 8) + ".pdf";
        files.put(name, out.toByteArray());
        return "http://" + call.exchange.getRequestHeaders().getFirst("Host") + "/arquivos/" + name;
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }

    private static int count(String text, String part) {
        int count = 0;
        for (int at = text.indexOf(part); at >= 0; at = text.indexOf(part, at + 1)) {
            count++;
        }
        return count;
    }
}
