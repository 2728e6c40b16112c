package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import standin.StandInServer.Access;
import standin.StandInServer.Call;
import standin.StandInServer.Refusal;
import standin.StandInServer.Reply;

/**
 * Part of the stand-in server (see StandInServer): the communications of each store, filtered and
 * paged as the app asks, the download register (which marks a communication printed by the user)
 * and the communication's file and thumbnail, made from its data.
 */
final class CommunicationRoutes {

    private CommunicationRoutes() {
    }

    static void register() {
        StandInServer.load("communications.json");
        StandInServer.post("GallarenApi/api/comunicados/filtrar", Access.TOKEN, CommunicationRoutes::filter);
        StandInServer.post("GallarenApi/api/comunicados/download/{id}", Access.TOKEN, CommunicationRoutes::download);
        StandInServer.get("arquivos/comunicados/{id}.pdf", Access.OPEN, CommunicationRoutes::file);
        StandInServer.get("arquivos/comunicados/{id}.png", Access.OPEN, CommunicationRoutes::thumbnail);
    }

    /**
     * The body's filter: lojaId (a store the user sees), formatosIds, a last print date range,
     * part of the lot's name, printed or not (impresso), in force now or not (vigente), then
     * ordenadoPor, ordemCrescente, paginaAtual and registrosPorPagina. An absent or null filter
     * lets every item through.
     */
    static Object filter(Call call) {
        JsonObject filter = call.json().getAsJsonObject();
        int store = StandInServer.store(call, StandInServer.text(filter, "lojaId"));
        JsonElement formats = StandInServer.field(filter, "formatosIds");
        String printedFrom = StandInServer.text(filter, "dataUltimaImpressaoInicio");
        String printedTo = StandInServer.text(filter, "dataUltimaImpressaoFim");
        String name = StandInServer.text(filter, "nomeLoteComunicados");
        String printed = StandInServer.text(filter, "impresso");
        String current = StandInServer.text(filter, "vigente");
        String now = StandInServer.now();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : StandInServer.list("comunicados")) {
            String lastPrint = StandInServer.text(item, "dataUltimaImpressao");
            String validFrom = StandInServer.text(item, "vigenciaInicial");
            String validTo = StandInServer.text(item, "vigenciaFinal");
            boolean inForce = (validFrom == null || validFrom.compareTo(now) <= 0) && (validTo == null || validTo.compareTo(now) >= 0);
            if (item.get("lojaId").getAsInt() == store
                    && (!formats.isJsonArray() || formats.getAsJsonArray().isEmpty() || formats.getAsJsonArray().contains(item.get("formatoId")))
                    && (printedFrom == null || lastPrint != null && lastPrint.compareTo(printedFrom) >= 0)
                    && (printedTo == null || lastPrint != null && lastPrint.compareTo(printedTo) <= 0)
                    && (name == null || item.get("nomeLoteComunicados").getAsString().toLowerCase().contains(name.toLowerCase()))
                    && (printed == null || (lastPrint != null) == Boolean.parseBoolean(printed))
                    && (current == null || inForce == Boolean.parseBoolean(current))) {
                items.add(answer(item, call));
            }
        }
        String ascending = StandInServer.text(filter, "ordemCrescente");
        JsonElement page = StandInServer.field(filter, "paginaAtual");
        JsonElement size = StandInServer.field(filter, "registrosPorPagina");
        JsonObject content = new JsonObject();
        content.addProperty("totalRegistros", items.size());
        content.addProperty("pagina", page.isJsonNull() ? 1 : page.getAsInt());
        content.add("resultado", StandInServer.array(StandInServer.sortAndPage(items, StandInServer.text(filter, "ordenadoPor"),
                !"false".equals(ascending), page.isJsonNull() ? 1 : page.getAsInt(), size.isJsonNull() ? items.size() : size.getAsInt())));
        content.addProperty("possuiRegistrosExpurgados", false);
        return StandInServer.content(content);
    }

    /** Registers the user's download: the communication counts as printed now, by the user. Answers the file's URL. */
    static Object download(Call call) {
        JsonObject item = find(call.path("id"));
        StandInServer.store(call, item.get("lojaId").getAsString());
        item.addProperty("dataUltimaImpressao", StandInServer.now());
        item.addProperty("usuarioUltimaImpressao", call.user.get("login").getAsString());
        return StandInServer.content(new JsonPrimitive(base(call) + "arquivos/comunicados/" + item.get("id") + ".pdf"));
    }

    /** The communication as a PDF page of its format's size, titled with the lot's name. */
    static Object file(Call call) throws IOException {
        JsonObject item = find(call.path("id"));
        JsonObject format = format(item);
        float cm = 72 / 2.54f;
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PDPage page = new PDPage(new PDRectangle(format.get("largura").getAsFloat() * cm, format.get("altura").getAsFloat() * cm));
            document.addPage(page);
            document.getDocumentInformation().setTitle(item.get("nomeLoteComunicados").getAsString());
            document.getDocumentInformation().setSubject(format.get("codigo").getAsString());
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.setNonStrokingColor(0.85f, 0.1f, 0.1f);
                content.addRect(0, page.getMediaBox().getHeight() * 0.8f, page.getMediaBox().getWidth(), page.getMediaBox().getHeight() * 0.2f);
                content.fill();
            }
            document.save(out);
            return new Reply(200, "application/pdf", out.toByteArray());
        }
    }

    /** A small PNG of the communication's page: its format's proportions and its red header band. */
    static Object thumbnail(Call call) throws IOException {
        JsonObject format = format(find(call.path("id")));
        int width = 120;
        int height = Math.round(width * format.get("altura").getAsFloat() / format.get("largura").getAsFloat());
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, width, height);
        graphics.setColor(new Color(217, 26, 26));
        graphics.fillRect(0, 0, width, Math.round(height * 0.2f));
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }

    /** The item as the app reads it: with its format's code and the URLs of its file and thumbnail. */
    private static JsonObject answer(JsonObject item, Call call) {
        JsonObject answer = item.deepCopy();
        String url = base(call) + "arquivos/comunicados/" + item.get("id");
        answer.add("formatoCodigo", format(item).get("codigo"));
        answer.addProperty("urlArquivo", url + ".pdf");
        answer.addProperty("urlThumbnail", url + ".png");
        return answer;
    }

    private static JsonObject find(String id) {
        for (JsonObject item : StandInServer.list("comunicados")) {
            if (item.get("id").getAsString().equals(id)) {
                return item;
            }
        }
        throw new Refusal(404, "Comunicado não encontrado.");
    }

    private static JsonObject format(JsonObject item) {
        for (JsonObject format : StandInServer.list("formatosComunicado")) {
            if (format.get("id").equals(item.get("formatoId"))) {
                return format;
            }
        }
        throw new Refusal(500, "Formato do comunicado não encontrado.");
    }

    /** This server's address as the request named it. */
    private static String base(Call call) {
        return "http://" + call.exchange.getRequestHeaders().getFirst("Host") + "/";
    }
}
