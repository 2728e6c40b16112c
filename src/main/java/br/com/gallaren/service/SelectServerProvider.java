/*
 * Works out which server setup the app uses and returns its fields through static getters.
 * isValidServer looks up a typed name among the ServerName display names. On a match it saves that
 * constant's enum name in shared preferences under "selectedServer". getServer reads the saved
 * name back through ServerName.toEnum, or returns DefaultServerName.getDefault() when nothing is
 * saved. Every getter calls getServer again, so a new selection shows up on the next call.
 */
package br.com.gallaren.service;

import br.com.ixravex.DefaultServerName;
import br.com.gallaren.MyApplication;
import br.com.gallaren.util.SharedPreferencesUtil;

public class SelectServerProvider {

    public static HostSelectionInterceptor getHostSelector() {
        return new HostSelectionInterceptor();
    }

    public static HostPriceSelectionInterceptor getHostPriceSelector() {
        return new HostPriceSelectionInterceptor();
    }

    public static HostPromoSelectionInterceptor getHostPromoSelector() {
        return new HostPromoSelectionInterceptor();
    }

    public static HostEslSelectionInterceptor getHostEslSelector() {
        return new HostEslSelectionInterceptor();
    }

    public static String getStringHost() {
        return getServer().getServerUrl();
    }

    public static String getPriceHost() {
        return getServer().getUrlPriceService();
    }

    public static String getPromoHost() {
        return getServer().getUrlPromoService();
    }

    public static int getPromoPort() {
        return getServer().getPromoPort();
    }

    public static String getHostName() {
        return getServer().getServerName();
    }

    public static boolean getLoginIsAdfs() {
        return getServer().getAutenticacaoAdfs();
    }

    public static String getStringScheme() {
        return getServer().getScheme();
    }

    public static String getEslHost(){
        return getServer().getEslHost();
    }

    public static String getSodexoHost(){
        return getServer().getEslHost();
    }

    public static String getApiRestaurante() {
        return getServer().getApiRestaurante();
    }

    public static String getPricePromoStringScheme() {
        return getServer().getPricePromoScheme();
    }

    /**
     * Matches against getServerName(), not the enum name, and server must not be null because
     * toUpperCase is called on it. Typing "via" becomes "VIA", which matches VIA_VAREJO, so
     * "VIA_VAREJO" is stored, since ServerName does not override toString.
     */
    public static Boolean isValidServer(String server) {
        ServerName[] listServer = ServerName.values();
        for (ServerName serverName : listServer) {
            if (serverName.getServerName().equals(server.toUpperCase())) {
                SharedPreferencesUtil.getInstance(MyApplication.getContext())
                        .setValue("selectedServer", serverName.toString());
                return true;
            }
        }
        return false;
    }
    public static ServerName getServer(){
        String server = SharedPreferencesUtil.getInstance(MyApplication.getContext())
                .getValue("selectedServer", "");
        // With "" as the default, an unset key lands here. isValidServer never stores an empty
        // name, so a saved value goes through toEnum instead.
        if (server.isEmpty()) return DefaultServerName.getDefault();
        return ServerName.toEnum(server);
    }
}
