package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import standin.StandInServer.Access;
import standin.StandInServer.Call;
import standin.StandInServer.Reply;

/**
 * Part of the stand-in server (see StandInServer): the token, the logged user, and a plain
 * sign-in page in place of an ADFS one.
 */
final class SessionRoutes {

    private SessionRoutes() {
    }

    static void register() {
        StandInServer.post("GallarenSecurity/api/security/token", Access.OPEN, SessionRoutes::token);
        StandInServer.get("GallarenSecurity/api/usuariologado", Access.TOKEN, SessionRoutes::loggedUser);
        StandInServer.get("Login/SamlLogin", Access.OPEN, call -> signInPage(""));
        StandInServer.post("Login/SamlLogin", Access.OPEN, SessionRoutes::signIn);
    }

    /**
     * The password grant: form fields grant_type, username and password, and tipoAutenticacao from
     * AD servers, naming the directory: a user of a directory ("diretorio") logs in only through it.
     */
    static Object token(Call call) {
        Map<String, String> form = call.form();
        if (!"password".equals(form.get("grant_type"))) {
            throw new StandInServer.Refusal(400, "grant_type não suportado.");
        }
        JsonObject user = StandInServer.checkPassword(form.get("username"), form.get("password"));
        String directory = StandInServer.text(user, "diretorio");
        if (directory != null && !directory.equals(form.get("tipoAutenticacao"))) {
            throw new StandInServer.Refusal(400, "Usuário ou senha inválidos.");
        }
        SimpleDateFormat httpDate = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        httpDate.setTimeZone(TimeZone.getTimeZone("GMT"));

        JsonObject auth = new JsonObject();
        auth.addProperty("access_token", StandInServer.issueToken(user));
        auth.addProperty("token_type", "bearer");
        auth.addProperty("expires_in", StandInServer.TOKEN_SECONDS);
        auth.addProperty("refresh_token", UUID.randomUUID().toString());
        auth.addProperty(".issued", httpDate.format(new Date()));
        return auth;
    }

    /** The user of the token, with the client and the access groups joined in. */
    static Object loggedUser(Call call) {
        JsonObject user = call.user.deepCopy();
        user.remove("senha");
        JsonArray groups = new JsonArray();
        for (JsonElement id : user.remove("idsGruposAcesso").getAsJsonArray()) {
            for (JsonObject group : StandInServer.list("gruposAcesso")) {
                if (group.get("id").equals(id)) {
                    groups.add(group);
                }
            }
        }
        user.add("gruposAcesso", groups);
        user.add("cliente", StandInServer.data.get("cliente"));
        return StandInServer.content(user);
    }

    /**
     * A right password gives a page whose script calls usuariologado with the new token, as the
     * real sign-in does; the app's web view takes the token from that request.
     */
    static Object signIn(Call call) {
        Map<String, String> form = call.form();
        String token;
        try {
            token = StandInServer.issueToken(StandInServer.checkPassword(form.get("username"), form.get("password")));
        } catch (StandInServer.Refusal refusal) {
            return signInPage(refusal.getMessage());
        }
        return new Reply(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><body><p>Autenticado.</p><script>"
                + "fetch('/GallarenSecurity/api/usuariologado', {headers: {'Authorization': 'Bearer " + token + "'}});"
                + "</script></body></html>");
    }

    private static Reply signInPage(String message) {
        return new Reply(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><body>"
                + "<form method=\"post\" action=\"/Login/SamlLogin\"><p>" + message + "</p>"
                + "<input name=\"username\" placeholder=\"Usuário\"><input name=\"password\" type=\"password\" placeholder=\"Senha\">"
                + "<button type=\"submit\">Entrar</button></form></body></html>");
    }
}
