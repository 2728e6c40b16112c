package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.text.NumberFormat;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import standin.StandInServer.Access;
import standin.StandInServer.Call;
import standin.StandInServer.Refusal;
import standin.StandInServer.Reply;

/**
 * Part of the stand-in server (see StandInServer): products and their search, the tag data of a
 * product in a store, the commercial dynamics, the saved tag lists, their page count, the store's
 * printers, and the tag PDFs, made with PDFBox from the saved tags on a worker thread whose
 * progress the status route reports. Products, prices per store and dynamics are in tags.json;
 * formats, themes and templates in data.json's tag premise.
 */
final class TagRoutes {

    /** A4, in points: the paper of every mosaic in the premise. */
    private static final float PAPER_WIDTH = 210 * 72f / 25.4f;
    private static final float PAPER_HEIGHT = 297 * 72f / 25.4f;
    private static final float POINTS_PER_MM = 72f / 25.4f;

    /** The PDFs asked for, by file name. */
    private static final Map<String, PdfJob> jobs = new ConcurrentHashMap<>();
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "stand-in-pdf");
        thread.setDaemon(true);
        return thread;
    });

    /** One PDF of saved tags and how far its making has gone. */
    private static final class PdfJob {
        final String url;
        final int pages;
        volatile int pagesDone;
        volatile byte[] pdf;
        volatile String failure;

        PdfJob(String url, int pages) {
            this.url = url;
            this.pages = pages;
        }
    }

    /** How one tag format goes on paper: cells per page, the page and the cell grid. */
    private static final class Layout {
        float pageWidth;
        float pageHeight;
        int columns;
        int perPage;
        float cellWidth;
        float cellHeight;
        float left;
        float top;
    }

    private TagRoutes() {
    }

    static void register() {
        StandInServer.data.add("etiquetasSalvas", new JsonArray());
        StandInServer.data.add("impressoesNuvem", new JsonArray());
        jobs.clear();
        StandInServer.get("GallarenAPI/api/cartazes/obterdadosparaetiquetaAppMobile", Access.TOKEN, TagRoutes::tagData);
        StandInServer.post("GallarenApi/api/produtos/filtrar", Access.TOKEN, TagRoutes::filterProducts);
        StandInServer.get("GallarenAPI/api/dinamicas/{id}", Access.TOKEN, TagRoutes::dynamic);
        StandInServer.post("GallarenAPI/api/cartazes/salvarlista", Access.TOKEN, TagRoutes::saveList);
        StandInServer.post("GallarenAPI/api/cartazes/obterquantidadepaginasimpressao", Access.TOKEN, TagRoutes::pageCount);
        StandInServer.get("GallarenAPI/api/lojas/{id}", Access.TOKEN, TagRoutes::store);
        StandInServer.post("GallarenAPI/api/cartazes/gerarpdf", Access.TOKEN, TagRoutes::generatePdf);
        StandInServer.get("GallarenAPI/api/cartazes/gerarpdf/status", Access.TOKEN, TagRoutes::pdfStatus);
        StandInServer.get("arquivos/etiquetas/{file}", Access.OPEN, TagRoutes::pdfFile);
    }

    // ---- Products and tag data ----

    /**
     * The tag of a product (produto: its code or a GTIN; prioridadePesquisa 2 looks at GTINs first,
     * 1 at codes first) for a tag type (tipo, a format code) in the store lojaCodigo. The dynamic
     * is the offer one when the store has an offer price and a template for it, else the first
     * template of the format for the store's model group. An unknown product gives an empty
     * content, as the app reads it.
     */
    static Object tagData(Call call) {
        JsonObject store = storeByCode(call, call.query("lojaCodigo"));
        JsonObject format = StandInServer.find(premise("todosFormatos"), "codigo", call.query("tipo"));
        if (format == null) {
            throw new Refusal(404, "Tipo de etiqueta não encontrado: " + call.query("tipo"));
        }
        JsonObject product = findProduct(call.query("produto"), call.queryInt("prioridadePesquisa", 1));
        JsonObject content = new JsonObject();
        if (product == null) {
            content.add("produto", JsonNull.INSTANCE);
            return StandInServer.content(content);
        }
        int storeId = store.get("id").getAsInt();
        JsonObject price = price(product, storeId);
        String wanted = price != null && !price.get("precoOferta").isJsonNull() ? "OFERTA" : "NORMAL";
        JsonObject template = null;
        for (JsonObject t : premise("todosTemplates")) {
            if (t.get("ativo").getAsBoolean() && t.get("formatoId").equals(format.get("id"))
                    && t.getAsJsonArray("gruposModelos").contains(store.getAsJsonObject("grupoModelos").get("id"))
                    && (template == null || !codeOf(template).equals(wanted) && codeOf(t).equals(wanted))) {
                template = t;
            }
        }
        if (template == null) {
            throw new Refusal(404, "Nenhum modelo de etiqueta " + format.get("codigo").getAsString() + " para a loja " + store.get("codigo").getAsString() + ".");
        }
        JsonObject dynamic = dynamicOf(template);
        JsonArray fields = new JsonArray();
        for (JsonObject field : fields(dynamic)) {
            JsonObject data = new JsonObject();
            data.add("nomeCampo", field.get("nome"));
            data.add("rotuloCampo", field.get("rotulo"));
            data.addProperty("valor", valueOf(field, product, price));
            data.addProperty("ehCampoProduto", "Produto".equalsIgnoreCase(field.get("subTipo").getAsString()));
            data.add("tipo", field.get("tipo"));
            data.add("exibirRelatorio", field.get("exibirRelatorio"));
            fields.add(data);
        }
        JsonObject dynamicHead = dynamic.deepCopy();
        dynamicHead.remove("grupos");
        JsonObject productOut = withoutPrices(product);
        productOut.addProperty("produtoLoja", String.valueOf(storeId));
        content.add("dinamicaComercial", dynamicHead);
        content.add("dadosDinamica", fields);
        content.add("formato", pick(format, "id", "codigo", "rotulo", "altura", "largura"));
        content.add("produto", productOut);
        content.add("tema", pick(firstTheme(template), "id", "codigo", "rotulo"));
        content.addProperty("quantidadeImpressao", 1);
        return StandInServer.content(content);
    }

    /**
     * Products whose code, GTINs or descriptions hold the text of campos.produto (case and accents
     * aside), by code, paged by paginaAtual and registrosPorPagina.
     */
    static Object filterProducts(Call call) {
        JsonObject body = call.json().getAsJsonObject();
        JsonElement text = body.has("campos") ? StandInServer.field(body.getAsJsonObject("campos"), "produto") : JsonNull.INSTANCE;
        String wanted = text.isJsonNull() ? "" : plain(text.getAsString());
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : StandInServer.list("produtos")) {
            StringBuilder haystack = new StringBuilder();
            for (String name : new String[]{"codigo", "ean", "descricaoPrincipalCartaz", "descricaoEtiqueta", "descricaoCompleta"}) {
                String value = StandInServer.text(product, name);
                haystack.append(value == null ? "" : value).append('\n');
            }
            for (JsonElement gtin : product.getAsJsonArray("gtins")) {
                haystack.append(gtin.getAsJsonObject().get("gtin").getAsString()).append('\n');
            }
            if (plain(haystack.toString()).contains(wanted)) {
                found.add(withoutPrices(product));
            }
        }
        found.sort((a, b) -> a.get("codigo").getAsString().compareTo(b.get("codigo").getAsString()));
        int size = body.has("registrosPorPagina") ? body.get("registrosPorPagina").getAsInt() : found.size();
        int from = Math.min(found.size(), ((body.has("paginaAtual") ? body.get("paginaAtual").getAsInt() : 1) - 1) * size);
        JsonObject page = new JsonObject();
        page.addProperty("totalRegistros", found.size());
        page.add("resultado", StandInServer.array(found.subList(from, Math.min(found.size(), from + size))));
        return StandInServer.content(page);
    }

    /** A commercial dynamic with its field groups. */
    static Object dynamic(Call call) {
        JsonObject dynamic = StandInServer.find("dinamicas", "id", call.path("id"));
        if (dynamic == null) {
            throw new Refusal(404, "Dinâmica não encontrada: " + call.path("id"));
        }
        return StandInServer.content(dynamic);
    }

    /** A store of the user with its printers and the print formats each takes. */
    static Object store(Call call) {
        int id = StandInServer.store(call, call.path("id"));
        return StandInServer.content(StandInServer.find("lojas", "id", String.valueOf(id)));
    }

    // ---- Saved tags ----

    /**
     * Saves a list of tags (store code, model codes, field values, quantity), all or none: each
     * tag needs an active product, a template for its dynamic, format and theme in the store's
     * model group, and its required fields filled within their limits. The refused tags come back
     * as a 400 whose body is the list of their errors; else the saved ids and quantities.
     */
    static Object saveList(Call call) {
        List<JsonObject> saved = new ArrayList<>();
        JsonArray errors = new JsonArray();
        for (JsonElement element : call.json().getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            JsonObject store = storeByCode(call, item.get("codigoLoja").getAsString());
            JsonObject model = item.getAsJsonObject("modelo");
            JsonObject values = item.getAsJsonObject("dadosDinamica");
            String productCode = values.has("produtoCodigo") && !values.get("produtoCodigo").isJsonNull() ? values.get("produtoCodigo").getAsString() : "";
            JsonObject product = StandInServer.find("produtos", "codigo", productCode);
            JsonObject dynamic = StandInServer.find("dinamicas", "codigo", StandInServer.text(model, "codigoDinamica"));
            JsonObject format = StandInServer.find(premise("todosFormatos"), "codigo", StandInServer.text(model, "codigoFormato"));
            JsonObject theme = StandInServer.find(premise("todosTemas"), "codigo", StandInServer.text(model, "codigoTema"));
            if (product == null || !product.get("ativo").getAsBoolean()) {
                errors.add(error(productCode, "404;ProdutoNaoEncontrado", "Produto inativo ou não cadastrado"));
                continue;
            }
            if (dynamic == null || format == null || theme == null || template(store, dynamic, format, theme) == null) {
                errors.add(error(productCode, "400;ModeloNaoEncontrado", "Sem modelo para a dinâmica " + StandInServer.text(model, "codigoDinamica")
                        + ", o formato " + StandInServer.text(model, "codigoFormato") + " e o tema " + StandInServer.text(model, "codigoTema") + " na loja"));
                continue;
            }
            StringBuilder invalid = new StringBuilder();
            for (JsonObject field : fields(dynamic)) {
                String value = values.has(field.get("nome").getAsString()) && !values.get(field.get("nome").getAsString()).isJsonNull()
                        ? values.get(field.get("nome").getAsString()).getAsString() : "";
                if (!valid(field, value)) {
                    invalid.append(limits(field)).append(';');
                }
            }
            if (invalid.length() > 0) {
                errors.add(error(productCode, "400;DadosValidosCartaz", invalid.toString()));
                continue;
            }
            JsonObject tag = new JsonObject();
            tag.addProperty("id", 5001 + StandInServer.data.getAsJsonArray("etiquetasSalvas").size() + saved.size());
            tag.add("lojaId", store.get("id"));
            tag.add("produtoCodigo", product.get("codigo"));
            tag.add("codigoDinamica", dynamic.get("codigo"));
            tag.add("codigoFormato", format.get("codigo"));
            tag.add("codigoTema", theme.get("codigo"));
            tag.add("dadosDinamica", values);
            tag.addProperty("quantidadeImpressao", item.get("quantidadeImpressao").getAsInt());
            tag.addProperty("usuario", call.user.get("login").getAsString());
            tag.addProperty("dataCriacao", StandInServer.now());
            saved.add(tag);
        }
        if (errors.size() > 0) {
            return new Reply(400, "application/json; charset=utf-8", StandInServer.GSON.toJson(errors));
        }
        JsonArray answer = new JsonArray();
        for (JsonObject tag : saved) {
            StandInServer.data.getAsJsonArray("etiquetasSalvas").add(tag);
            answer.add(pick(tag, "id", "quantidadeImpressao"));
        }
        return answer;
    }

    /** The pages that saved tags (cartazesQuantidade: id and copies) fill on a print format. */
    static Object pageCount(Call call) {
        JsonObject body = call.json().getAsJsonObject();
        Map<JsonObject, Integer> copies = copies(call, body.getAsJsonArray("cartazesQuantidade"), null);
        return StandInServer.content(new JsonPrimitive(pages(copies, StandInServer.text(body, "codigoFormatoDeImpressao"))));
    }

    // ---- PDFs ----

    /**
     * Starts the PDF of saved tags (cartazes: id and copies) on a print format, ordered by save
     * (ordemCrescente), and answers its address in content.valor; with an impressora, that printer
     * of the tags' store must take the print format, and the finished file is queued to it.
     */
    static Object generatePdf(Call call) {
        JsonObject body = call.json().getAsJsonObject();
        String printFormat = StandInServer.text(body, "codigoFormatoImpressao");
        Map<JsonObject, Integer> copies = copies(call, body.getAsJsonArray("cartazes"), StandInServer.text(body, "ordemCrescente"));
        JsonElement printerId = body.has("impressora") && body.get("impressora").isJsonObject() ? body.getAsJsonObject("impressora").get("id") : null;
        JsonObject printer = null;
        if (printerId != null) {
            int storeId = copies.keySet().iterator().next().get("lojaId").getAsInt();
            printer = StandInServer.find(StandInServer.find("lojas", "id", String.valueOf(storeId)).getAsJsonArray("impressoras"), "id", printerId.getAsString());
            if (printer == null || StandInServer.find(printer.getAsJsonArray("formatos"), "codigo", printFormat) == null) {
                throw new Refusal(400, "A impressora " + printerId + " não imprime no formato " + printFormat + ".");
            }
        }
        String file = UUID.randomUUID() + ".pdf";
        String host = call.exchange.getRequestHeaders().getFirst("Host");
        PdfJob job = new PdfJob("http://" + host + "/arquivos/etiquetas/" + file, pages(copies, printFormat));
        jobs.put(file, job);
        boolean theme = body.has("imprimirTema") && !body.get("imprimirTema").isJsonNull() && body.get("imprimirTema").getAsBoolean();
        String login = call.user.get("login").getAsString();
        JsonObject queuedTo = printer;
        worker.execute(() -> {
            try {
                job.pdf = Pdf.draw(copies, printFormat, theme, job);
                if (queuedTo != null) {
                    JsonObject sent = new JsonObject();
                    sent.add("impressoraId", queuedTo.get("id"));
                    sent.addProperty("arquivo", job.url);
                    sent.addProperty("paginas", job.pages);
                    sent.addProperty("usuario", login);
                    StandInServer.data.getAsJsonArray("impressoesNuvem").add(sent);
                }
            } catch (Exception | LinkageError e) {
                job.failure = String.valueOf(e);
            }
        });
        JsonObject content = new JsonObject();
        JsonArray files = new JsonArray();
        files.add(job.url);
        content.add("valor", files);
        return StandInServer.content(content);
    }

    /** How far the PDF at urlArquivo has gone: "processando", then "finalizado"; a failure is a 500. */
    static Object pdfStatus(Call call) {
        String url = call.query("urlArquivo");
        PdfJob job = url == null ? null : jobs.get(url.substring(url.lastIndexOf('/') + 1));
        if (job == null) {
            throw new Refusal(404, "Arquivo não encontrado: " + url);
        }
        if (job.failure != null) {
            throw new Refusal(500, "Falha ao gerar o PDF: " + job.failure);
        }
        JsonObject content = new JsonObject();
        content.addProperty("origemLote", "Etiquetas");
        content.addProperty("idLote", url.substring(url.lastIndexOf('/') + 1));
        content.addProperty("statusQuando", StandInServer.now());
        content.addProperty("totalPaginasLote", job.pages);
        content.addProperty("totalPaginasGeradas", job.pagesDone);
        content.addProperty("httpArquivo", job.url);
        content.addProperty("modoProcessamento", "Assincrono");
        content.addProperty("status", job.pdf != null ? "finalizado" : "processando");
        return StandInServer.content(content);
    }

    /** A finished PDF. */
    static Object pdfFile(Call call) {
        PdfJob job = jobs.get(call.path("file"));
        if (job == null || job.pdf == null) {
            throw new Refusal(404, "Arquivo não encontrado: " + call.path("file"));
        }
        return new Reply(200, "application/pdf", job.pdf);
    }

    /**
     * The mosaic of the format on the print format (A4 paper), or, for a format without mosaics
     * (made for its own printer), one tag a page of the tag's size; any other pair is refused.
     */
    private static Layout layout(JsonObject format, String printFormat) {
        Layout layout = new Layout();
        layout.cellWidth = format.get("largura").getAsFloat() * 10 * POINTS_PER_MM;
        layout.cellHeight = format.get("altura").getAsFloat() * 10 * POINTS_PER_MM;
        JsonArray mosaics = format.getAsJsonArray("mosaicos");
        if (mosaics.size() == 0) {
            layout.pageWidth = layout.cellWidth;
            layout.pageHeight = layout.cellHeight;
            layout.columns = 1;
            layout.perPage = 1;
            return layout;
        }
        for (JsonObject mosaic : jsonList(mosaics)) {
            if (mosaic.getAsJsonObject("formatoImpressao").get("codigo").getAsString().equalsIgnoreCase(printFormat)) {
                layout.pageWidth = PAPER_WIDTH;
                layout.pageHeight = PAPER_HEIGHT;
                layout.columns = mosaic.get("colunas").getAsInt();
                layout.perPage = layout.columns * mosaic.get("linhas").getAsInt();
                layout.left = mosaic.get("margemEsquerdaMm").getAsFloat() * POINTS_PER_MM;
                layout.top = mosaic.get("margemSuperiorMm").getAsFloat() * POINTS_PER_MM;
                return layout;
            }
        }
        throw new Refusal(400, "O formato " + format.get("codigo").getAsString() + " não pode ser impresso em " + printFormat + ".");
    }

    /** Pages of all the copies: each format starts on a new page. */
    private static int pages(Map<JsonObject, Integer> copies, String printFormat) {
        int pages = 0;
        for (Map.Entry<JsonObject, List<JsonObject>> group : byFormat(copies).entrySet()) {
            int count = 0;
            for (JsonObject tag : group.getValue()) {
                count += copies.get(tag);
            }
            int perPage = layout(group.getKey(), printFormat).perPage;
            pages += (count + perPage - 1) / perPage;
        }
        return pages;
    }

    private static Map<JsonObject, List<JsonObject>> byFormat(Map<JsonObject, Integer> copies) {
        Map<JsonObject, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject tag : copies.keySet()) {
            groups.computeIfAbsent(StandInServer.find(premise("todosFormatos"), "codigo", tag.get("codigoFormato").getAsString()), k -> new ArrayList<>()).add(tag);
        }
        return groups;
    }

    /**
     * The saved tags of a request ({idCartaz, quantidade} items) with their copies, in save order,
     * or reversed when ascending is "false"; a tag of another user's store or an unknown id is
     * refused.
     */
    private static Map<JsonObject, Integer> copies(Call call, JsonArray items, String ascending) {
        Map<JsonObject, Integer> copies = new LinkedHashMap<>();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            JsonObject tag = StandInServer.find("etiquetasSalvas", "id", item.get("idCartaz").getAsString());
            if (tag == null || !StandInServer.seesStore(call.user, tag.get("lojaId").getAsInt())) {
                throw new Refusal(404, "Etiqueta não encontrada: " + item.get("idCartaz").getAsString());
            }
            copies.put(tag, item.get("quantidade").getAsInt());
        }
        if (copies.isEmpty()) {
            throw new Refusal(400, "Nenhuma etiqueta informada.");
        }
        List<JsonObject> order = new ArrayList<>(copies.keySet());
        order.sort((a, b) -> Integer.compare(a.get("id").getAsInt(), b.get("id").getAsInt()) * ("false".equalsIgnoreCase(ascending) ? -1 : 1));
        Map<JsonObject, Integer> ordered = new LinkedHashMap<>();
        order.forEach(tag -> ordered.put(tag, copies.get(tag)));
        return ordered;
    }

    /** The PDF drawing, apart so that the routes load where PDFBox-Android is not on the class path. */
    private static final class Pdf {

        /**
         * Draws the tags, each copy in its own cell: per format, the cells of its layout, page after
         * page; each cell holds the description, the other fields shown on the tag (monetary ones in
         * reais) and, when asked, the theme.
         */
        static byte[] draw(Map<JsonObject, Integer> copies, String printFormat, boolean theme, PdfJob job) throws Exception {
            NumberFormat money = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));
            try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                for (Map.Entry<JsonObject, List<JsonObject>> group : byFormat(copies).entrySet()) {
                    Layout layout = layout(group.getKey(), printFormat);
                    List<JsonObject> cells = new ArrayList<>();
                    for (JsonObject tag : group.getValue()) {
                        for (int i = 0; i < copies.get(tag); i++) {
                            cells.add(tag);
                        }
                    }
                    for (int first = 0; first < cells.size(); first += layout.perPage) {
                        PDPage page = new PDPage(new PDRectangle(layout.pageWidth, layout.pageHeight));
                        page.setResources(helvetica());
                        document.addPage(page);
                        try (PDPageContentStream stream = new PDPageContentStream(document, page)) {
                            for (int i = first; i < Math.min(cells.size(), first + layout.perPage); i++) {
                                int cell = i - first;
                                float x = layout.left + (cell % layout.columns) * layout.cellWidth;
                                float y = layout.pageHeight - layout.top - (cell / layout.columns + 1) * layout.cellHeight;
                                drawTag(stream, cells.get(i), x, y, layout, theme, money);
                            }
                        }
                        job.pagesDone++;
                    }
                }
                document.save(out);
                return out.toByteArray();
            }
        }

        /**
         * Helvetica, one of the fonts every PDF reader has, as the page's font F1 in WinAnsi
         * encoding; it is named, not embedded, so no font file is read here.
         */
        private static PDResources helvetica() {
            COSDictionary font = new COSDictionary();
            font.setItem(COSName.TYPE, COSName.FONT);
            font.setItem(COSName.SUBTYPE, COSName.TYPE1);
            font.setItem(COSName.BASE_FONT, COSName.getPDFName("Helvetica"));
            font.setItem(COSName.ENCODING, COSName.WIN_ANSI_ENCODING);
            COSDictionary fonts = new COSDictionary();
            fonts.setItem(COSName.getPDFName("F1"), font);
            PDResources resources = new PDResources();
            resources.getCOSObject().setItem(COSName.FONT, fonts);
            return resources;
        }

        private static void drawTag(PDPageContentStream stream, JsonObject tag, float x, float y, Layout layout, boolean theme, NumberFormat money) throws Exception {
            stream.addRect(x, y, layout.cellWidth, layout.cellHeight);
            stream.stroke();
            JsonObject dynamic = StandInServer.find("dinamicas", "codigo", tag.get("codigoDinamica").getAsString());
            JsonObject values = tag.getAsJsonObject("dadosDinamica");
            List<String> lines = new ArrayList<>();
            for (JsonObject field : fields(dynamic)) {
                String name = field.get("nome").getAsString();
                String value = values.has(name) && !values.get(name).isJsonNull() ? values.get(name).getAsString() : "";
                if (!field.get("exibirRelatorio").getAsBoolean() || value.isEmpty()) {
                    continue;
                }
                boolean monetary = "Monetario".equalsIgnoreCase(field.get("tipo").getAsString());
                lines.add(name.equals("produtoDescricao") ? value
                        : field.get("rotulo").getAsString() + ": " + (monetary ? money.format(new BigDecimal(value.replace(',', '.'))) : value));
            }
            if (theme) {
                lines.add(StandInServer.find(premise("todosTemas"), "codigo", tag.get("codigoTema").getAsString()).get("rotulo").getAsString());
            }
            float size = Math.min(10f, (layout.cellHeight - 4f) / (lines.size() + 1));
            StringBuilder text = new StringBuilder("BT /F1 " + size + " Tf " + (x + 3f) + " " + (y + layout.cellHeight - size - 2f) + " Td " + size * 1.15f + " TL");
            for (String line : lines) {
                text.append(" (").append(line.replace('\u00a0', ' ').replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
            }
            stream.appendRawCommands(text.append(" ET\n").toString().getBytes(Charset.forName("windows-1252")));
        }
    }

    // ---- Helpers ----

    private static List<JsonObject> premise(String key) {
        return jsonList(StandInServer.data.getAsJsonObject("premissas").getAsJsonObject("Etiqueta").getAsJsonArray(key));
    }

    private static List<JsonObject> jsonList(JsonArray array) {
        List<JsonObject> items = new ArrayList<>();
        array.forEach(item -> items.add(item.getAsJsonObject()));
        return items;
    }

    /** A store of the data file by its code, which the user must see. */
    static JsonObject storeByCode(Call call, String code) {
        JsonObject store = StandInServer.find("lojas", "codigo", code);
        if (store == null) {
            throw new Refusal(404, "Loja não encontrada: " + code);
        }
        StandInServer.store(call, store.get("id").getAsString());
        return store;
    }

    /**
     * The product with that GTIN (as the client stores them: EAN-8 and EAN-12 padded with zeros to
     * 13 digits) or that code (leading zeros aside), GTINs first for priority 2, codes first
     * otherwise.
     */
    private static JsonObject findProduct(String code, int priority) {
        if (code == null || code.trim().isEmpty()) {
            return null;
        }
        String wanted = code.trim();
        JsonObject byCode = null;
        JsonObject byGtin = null;
        for (JsonObject product : StandInServer.list("produtos")) {
            if (byCode == null && product.get("codigo").getAsString().replaceFirst("^0+(?!$)", "").equals(wanted.replaceFirst("^0+(?!$)", ""))) {
                byCode = product;
            }
            for (JsonElement gtin : product.getAsJsonArray("gtins")) {
                if (byGtin == null && gtin.getAsJsonObject().get("gtin").getAsString().equals(wanted)) {
                    byGtin = product;
                }
            }
        }
        return priority == 2 ? (byGtin != null ? byGtin : byCode) : (byCode != null ? byCode : byGtin);
    }

    private static JsonObject price(JsonObject product, int storeId) {
        for (JsonObject price : jsonList(product.getAsJsonArray("precos"))) {
            if (price.get("lojaId").getAsInt() == storeId) {
                return price;
            }
        }
        return null;
    }

    /** A field's value from its origin in the product or the store's price; empty if it has none. */
    private static String valueOf(JsonObject field, JsonObject product, JsonObject price) {
        JsonElement origin = field.get("origem");
        if (origin == null || origin.isJsonNull()) {
            return "";
        }
        JsonElement value = origin.getAsString().startsWith("preco") ? (price == null ? null : price.get(origin.getAsString())) : product.get(origin.getAsString());
        if (value == null || value.isJsonNull()) {
            return "";
        }
        return value.getAsJsonPrimitive().isNumber() ? value.getAsBigDecimal().toPlainString() : value.getAsString();
    }

    /** A required field is filled; numbers lie within their limits, texts within their lengths. */
    private static boolean valid(JsonObject field, String value) {
        if (value.trim().isEmpty()) {
            return !field.get("obrigatorio").getAsBoolean();
        }
        String type = field.get("tipo").getAsString();
        if ("Monetario".equalsIgnoreCase(type) || "Numerico".equalsIgnoreCase(type)) {
            try {
                double number = Double.parseDouble(value.replace(',', '.'));
                return number >= field.get("valorMinimo").getAsDouble() && number <= field.get("valorMaximo").getAsDouble();
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return value.length() >= field.get("tamanhoMinimo").getAsInt() && value.length() <= field.get("tamanhoMaximo").getAsInt();
    }

    /** "name|min|max", as the app's error list shows it. */
    private static String limits(JsonObject field) {
        String type = field.get("tipo").getAsString();
        boolean number = "Monetario".equalsIgnoreCase(type) || "Numerico".equalsIgnoreCase(type);
        return field.get("nome").getAsString() + "|" + field.get(number ? "valorMinimo" : "tamanhoMinimo").getAsString()
                + "|" + field.get(number ? "valorMaximo" : "tamanhoMaximo").getAsString();
    }

    private static JsonObject error(String productCode, String code, String description) {
        JsonObject error = new JsonObject();
        error.addProperty("codigoProduto", productCode);
        error.addProperty("codigoErro", code);
        error.addProperty("descricaoErro", description);
        return error;
    }

    private static JsonObject template(JsonObject store, JsonObject dynamic, JsonObject format, JsonObject theme) {
        for (JsonObject t : premise("todosTemplates")) {
            if (t.get("ativo").getAsBoolean() && t.get("dinamicaId").equals(dynamic.get("id")) && t.get("formatoId").equals(format.get("id"))
                    && t.getAsJsonArray("temas").contains(theme.get("id"))
                    && t.getAsJsonArray("gruposModelos").contains(store.getAsJsonObject("grupoModelos").get("id"))) {
                return t;
            }
        }
        return null;
    }

    private static JsonObject dynamicOf(JsonObject template) {
        return StandInServer.find("dinamicas", "id", template.get("dinamicaId").getAsString());
    }

    private static String codeOf(JsonObject template) {
        return dynamicOf(template).get("codigo").getAsString();
    }

    /** The first theme of the premise (in its order) that the template allows. */
    private static JsonObject firstTheme(JsonObject template) {
        for (JsonObject theme : premise("todosTemas")) {
            if (template.getAsJsonArray("temas").contains(theme.get("id"))) {
                return theme;
            }
        }
        throw new Refusal(500, "Modelo sem tema: " + template.get("id"));
    }

    private static List<JsonObject> fields(JsonObject dynamic) {
        List<JsonObject> fields = new ArrayList<>();
        for (JsonObject group : jsonList(dynamic.getAsJsonArray("grupos"))) {
            fields.addAll(jsonList(group.getAsJsonArray("campos")));
        }
        return fields;
    }

    private static JsonObject withoutPrices(JsonObject product) {
        JsonObject copy = product.deepCopy();
        copy.remove("precos");
        return copy;
    }

    private static JsonObject pick(JsonObject item, String... names) {
        JsonObject picked = new JsonObject();
        for (String name : names) {
            picked.add(name, item.get(name));
        }
        return picked;
    }

    /** Upper case without accents, for searching. */
    private static String plain(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toUpperCase(Locale.ROOT);
    }
}
