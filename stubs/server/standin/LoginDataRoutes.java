package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer.Access;
import standin.StandInServer.Call;

/**
 * Part of the stand-in server (see StandInServer): what the app loads after the user, namely the
 * user's stores, the signaling premise and the system parameters.
 */
final class LoginDataRoutes {

    private LoginDataRoutes() {
    }

    static void register() {
        StandInServer.get("GallarenApi/api/app/lojas", Access.TOKEN, LoginDataRoutes::stores);
        StandInServer.get("GallarenAPI/api/cartazes/obterpremissasinalizacao/{tipo}", Access.TOKEN, LoginDataRoutes::premise);
        StandInServer.get("GallarenApi/api/parametros", Access.TOKEN, LoginDataRoutes::parameters);
    }

    /** The user's stores, id and name. */
    static Object stores(Call call) {
        List<JsonObject> stores = new ArrayList<>();
        for (JsonObject store : StandInServer.storesOf(call.user)) {
            JsonObject item = new JsonObject();
            item.add("id", store.get("id"));
            item.add("nome", store.get("nome"));
            stores.add(item);
        }
        return StandInServer.content(StandInServer.array(stores));
    }

    /**
     * The premise of one signaling type of the data file ("Etiqueta" for tags), with the user's
     * stores, their model groups and printers.
     */
    static Object premise(Call call) {
        JsonElement premise = StandInServer.data.getAsJsonObject("premissas").get(call.path("tipo"));
        if (premise == null) {
            throw new StandInServer.Refusal(404, "Premissa de sinalização não encontrada: " + call.path("tipo"));
        }
        JsonObject content = premise.getAsJsonObject().deepCopy();
        content.add("lojas", StandInServer.array(StandInServer.storesOf(call.user)));
        return StandInServer.content(content);
    }

    /** The system parameters, ordered as the query asks. */
    static Object parameters(Call call) {
        return StandInServer.content(StandInServer.array(StandInServer.sortAndPage(StandInServer.list("parametros"), call)));
    }
}
