package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer.Access;
import standin.StandInServer.Call;

/**
 * Part of the stand-in server (see StandInServer): the dashboard list of a store, namely its
 * positivations, its print lots and its printed poster lists.
 */
final class DashboardRoutes {

    private DashboardRoutes() {
    }

    static void register() {
        StandInServer.get("GallarenApi/api/app/dashboard/loja/{store}", Access.TOKEN, DashboardRoutes::dashboard);
        StandInServer.get("GallarenAPI/api/lotesimpressao/obterLotesResumidos/{store}", Access.TOKEN, DashboardRoutes::printLots);
        StandInServer.get("GallarenAPI/api/lotes/obterListaImpressos", Access.TOKEN, DashboardRoutes::printedLists);
    }

    /** The store's lots waiting for positivation. */
    static Object dashboard(Call call) {
        int store = StandInServer.store(call, call.path("store"));
        List<JsonObject> positivations = new ArrayList<>();
        for (JsonObject item : StandInServer.list("positivacoes")) {
            if (item.get("lojaId").getAsInt() == store) {
                positivations.add(item);
            }
        }
        JsonObject content = new JsonObject();
        content.add("positivacoes", StandInServer.array(positivations));
        return StandInServer.content(content);
    }

    /** The store's print lots, by printed state and signaling type, sorted and paged. */
    static Object printLots(Call call) {
        int store = StandInServer.store(call, call.path("store"));
        List<JsonObject> lots = new ArrayList<>();
        for (JsonObject lot : StandInServer.list("lotesImpressao")) {
            if (lot.get("lojaId").getAsInt() == store
                    && matches(lot, "impresso", call.query("impresso"))
                    && matches(lot, "tipoSinalizacao", call.query("tipoSinalizacao"))) {
                lots.add(lot);
            }
        }
        return PrintRoutes.lotPage(lots, false, call);
    }

    /**
     * The poster lists of the store (lojaId), filtered by description, import dates, current
     * validity (vigente), lot type, origin, lots still processing and lots already printed.
     */
    static Object printedLists(Call call) {
        int store = StandInServer.store(call, call.query("lojaId"));
        String description = call.query("loteDescricao");
        String from = call.query("dataImportacaoInicio");
        String to = call.query("dataImportacaoFim");
        String now = StandInServer.now();
        List<JsonObject> lists = new ArrayList<>();
        for (JsonObject list : StandInServer.list("lotesCartazes")) {
            String created = list.get("dataCriacao").getAsString();
            String validFrom = StandInServer.text(list, "dataValidadeInicial");
            String validTo = StandInServer.text(list, "dataValidadeFinal");
            boolean current = (validFrom == null || validFrom.compareTo(now) <= 0) && (validTo == null || validTo.compareTo(now) >= 0);
            boolean printed = Integer.parseInt(list.get("registrosImpressos").getAsString()) >= list.get("quantidadeCartazes").getAsInt();
            if (list.getAsJsonArray("lojasIds").contains(new JsonPrimitive(store))
                    && (isEmpty(description) || list.get("descricao").getAsString().toLowerCase().contains(description.toLowerCase()))
                    && (isEmpty(from) || created.compareTo(from) >= 0)
                    && (isEmpty(to) || created.compareTo(to) <= 0)
                    && (isEmpty(call.query("vigente")) || current == Boolean.parseBoolean(call.query("vigente")))
                    && matches(list, "tipoLote", call.query("tipoLote"))
                    && matches(list, "origem", call.query("origem"))
                    && (!"false".equals(call.query("retornarItensEmProcessamento")) || !list.get("fimExecucao").isJsonNull())
                    && (isEmpty(call.query("cartazesJaImpressos")) || printed == Boolean.parseBoolean(call.query("cartazesJaImpressos")))) {
                lists.add(list);
            }
        }
        JsonObject content = new JsonObject();
        content.add("resultado", StandInServer.array(StandInServer.sortAndPage(lists, call)));
        return StandInServer.content(content);
    }

    /** An empty or absent filter lets every item through; otherwise the field must equal it. */
    private static boolean matches(JsonObject item, String name, String value) {
        if (isEmpty(value)) {
            return true;
        }
        JsonElement field = StandInServer.field(item, name);
        return !field.isJsonNull() && field.getAsString().equalsIgnoreCase(value);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
