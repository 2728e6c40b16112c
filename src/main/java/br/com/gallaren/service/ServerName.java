/*
 * Each constant bundles what the app needs to reach one tenant environment: a display name,
 * schemes for the main and the price/promo services, the main host, the promo host and port, the
 * price host, a login type, an ESL host and a restaurant API address. SelectServerProvider stores
 * a constant's enum name and turns it back into a constant through toEnum. toEnum falls back to
 * DefaultServerName.getDefault() for names it cannot resolve. The login type string decides,
 * through getAutenticacaoAdfs and getAutenticacaoAD, whether login goes through ADFS, a directory,
 * or neither.
 */
package br.com.gallaren.service;

import android.text.TextUtils;

import br.com.ixravex.DefaultServerName;

public enum ServerName {
    /**
     * Arguments follow the constructor order: display name, main scheme, main host, price/promo
     * scheme, promo host, promo port, price host, login type, ESL host, restaurant API URL.
     */
    CENCOSUD("CENCOSUD", "https", ServerConstants.cencosud, "https", "promo.service.example", 443, "api.service.example", "", "esl-prod.example", "https://restaurant-prod.example"),
    CENCOSUD_TESTE("CENCOSUD_INTERNO", "https", ServerConstants.cencosudAdfs, "https", "promo.service.example", 443, "api.service.example", "ADFS", "esl-prod.example", "https://restaurant-prod.example"),
    SaaS("SAAS", "https", ServerConstants.SaaS, "https", "promo.service.example", 443, "api.service.example", "", "esl-prod.example", "https://restaurant-prod.example"),
    INDIANA("INDIANA", "https", ServerConstants.INDIANA, "https", "promo.service.example", 443, "api.service.example", "", "esl-prod.example", "https://restaurant-prod.example"),
    PRO_FARMA("PROFARMA", "https", ServerConstants.profarma, "https", "promo.service.example", 443, "api.service.example", "", "esl-prod.example", "https://restaurant-prod.example"),
    /**
     * Points both the promo and the price host at dev.service.example with promo port 9090 instead
     * of 443. CS differs from it only in its host and its restaurant-dev API address.
     */
    DEV("DEV", "https", ServerConstants.dev, "https", "dev.service.example", 9090, "dev.service.example", "", "esl-dev.example", "https://restaurant-prod.example"),
    CS("CS", "https", ServerConstants.cs, "https", "dev.service.example", 9090, "dev.service.example", "", "esl-dev.example", "https://restaurant-dev.example"),
    RI_HAPPY("RIHAPPY", "https", ServerConstants.riHappy, "https", "promo.service.example", 443, "api.service.example", "", "esl-prod.example", "https://restaurant-prod.example"),
    /**
     * Same host as RI_HAPPY, but the "ADFS" login type makes getAutenticacaoAdfs true here and
     * false for RI_HAPPY.
     */
    RI_HAPPY_TESTE("RIHAPPY_TESTE", "https", ServerConstants.riHappy, "https", "promo.service.example", 443, "api.service.example", "ADFS", "esl-prod.example", "https://restaurant-prod.example"),
    RD("RD", "https", ServerConstants.rd, "https", "promo.service.example", 443, "api.service.example", "", "esl-prod.example", "https://restaurant-prod.example"),
    MATEUS("MATEUS", "https", ServerConstants.mateus, "https", "promo.service.example", 443, "api.service.example", "", "esl-prod.example", "https://restaurant-prod.example"),
    EXTRAFARMA("EXTRAFARMA", "https", ServerConstants.extrafarma, "https", "promo.service.example", 443, "api.service.example", "", "esl-prod.example", "https://restaurant-prod.example"),
    MAKRO("MAKRO", "https", ServerConstants.makro, "https", "promo.service.example", 443, "api.service.example", "", "esl-prod.example", "https://restaurant-prod.example"),

    /**
     * Users type the display name "VIA", while the preferences keep "VIA_VAREJO". Login type
     * "ViaVarejo" is neither empty nor ADFS, so getAutenticacaoAD is true.
     */
    VIA_VAREJO("VIA", "https", ServerConstants.viaVarejo, "https", "promo.service.example", 443, "api.service.example", "ViaVarejo", "esl-prod.example", "https://restaurant-prod.example"),
    VIA_HML_VAREJO("GCB_HML", "https", ServerConstants.viaVarejoHml, "https", "promo.service.example", 443, "api.service.example", "ViaVarejo", "esl-prod.example", "https://restaurant-prod.example"),
    /**
     * Same host as VIA_HML_VAREJO, but with an empty login type, so both the ADFS and the AD check
     * return false.
     */
    VIA_DEV("VIA_DEV", "https", ServerConstants.viaVarejoHml, "https", "promo.service.example", 443, "api.service.example", "", "esl-prod.example", "https://restaurant-prod.example"),

    GPA("GPA", "https", ServerConstants.gpa, "https", "promo.service.example", 443, "api.service.example", "LDAPGPA", "esl-prod.example", "https://restaurant-prod.example"),
    GPA_SHELF("GPA_SHELF", "https", ServerConstants.gpaShelf, "https", "promo.service.example", 443, "api.service.example", "", "esl-prod.example", "https://restaurant-prod.example"),
    BIG("BIG", "https", ServerConstants.big, "https", "promo.service.example", 443, "api.service.example", "", "esl-prod.example", "https://restaurant-prod.example"),
    DIA("DIA", "https", ServerConstants.dia, "https", "promo.service.example", 443, "api.service.example", "", "esl-prod.example", "https://restaurant-prod.example"),
    DEMO("DEMO", "https", ServerConstants.demo,"https", "promo.service.example", 443, "api.service.example", "", "esl-prod.example", "https://restaurant-prod.example"),
    /**
     * The stand-in server on this machine (stubs/server), over plain http on the default port 80.
     */
    LOCAL("LOCAL", "http", ServerConstants.local, "http", ServerConstants.local, 80, ServerConstants.local, "", ServerConstants.local, "http://" + ServerConstants.local + "/"),
    /**
     * The same server with the ADFS web login, and with an AD login (directory "LDAPLocal").
     */
    LOCAL_ADFS("LOCAL_ADFS", "http", ServerConstants.local, "http", ServerConstants.local, 80, ServerConstants.local, "ADFS", ServerConstants.local, "http://" + ServerConstants.local + "/"),
    LOCAL_AD("LOCAL_AD", "http", ServerConstants.local, "http", ServerConstants.local, 80, ServerConstants.local, "LDAPLocal", ServerConstants.local, "http://" + ServerConstants.local + "/"),

    LMPT("LMPT", "https", ServerConstants.lmpt, "https", "promo.service.example", 443, "api.service.example", "ADFS", "esl-prod.example", "https://restaurant-prod.example"),
    LMPT_DEV("LMPT_DEV", "https", ServerConstants.lmpt, "https", "promo.service.example", 443, "api.service.example", "", "esl-prod.example", "https://restaurant-prod.example"),
    LMPT_HML_DEV("LMPT_HML_DEV", "https", ServerConstants.lmptHml, "https", "promo.service.example", 443, "api.service.example", "", "esl-prod.example", "https://restaurant-prod.example"),
    LMPT_HML("LMPT_HML", "https", ServerConstants.lmptHml, "https", "promo.service.example", 443, "api.service.example", "ADFS", "esl-prod.example", "https://restaurant-prod.example"),
    LMPT_SUPORTE("LMPT_SUPORTE", "https", ServerConstants.lmpt, "https", "promo.service.example", 443, "api.service.example", "", "esl-prod.example", "https://restaurant-prod.example"),

    LEROY_HML("LEROY_HML", "https", ServerConstants.leroyHml, "https", "promo.service.example", 443, "api.service.example", "", "esl-prod.example", "https://restaurant-prod.example"),
    LEROY_BRASIL("LMBR", "https", ServerConstants.leroyBr, "https", "promo.service.example", 443, "api.service.example", "LDAPLeroySsl", "esl-prod.example", "https://restaurant-prod.example"),
    SAINT_GOBAIN("SAINTGOBAIN", "https", ServerConstants.saintGobainPRD, "https", "promo.service.example", 443, "api.service.example", "", "esl-prod.example", "https://restaurant-prod.example"),
    /**
     * Pairs the dev promo and price host on port 9090 with the production ESL host.
     */
    SAINT_GOBAIN_HML("SAINTGOBAIN_HML", "https", ServerConstants.saintGobainHml, "https", "dev.service.example", 9090, "dev.service.example", "", "esl-prod.example", "https://restaurant-prod.example"),
    CARREFOUR("CARREFOUR", "https", ServerConstants.carrefour, "https", "promo.service.example", 443, "api.service.example", "", "esl-prod.example", "https://restaurant-prod.example"),

    SODEXO("SODEXO", "https", ServerConstants.sodexo, "https", "promo.service.example", 443, "api.service.example", "", "esl-prod.example", "https://restaurant-prod.example"),
    OBRAMAX("OBRAMAX", "https", ServerConstants.obramax, "https", "promo.service.example", 443, "api.service.example", "ADFS", "esl-prod.example", "https://restaurant-prod.example"),
    /**
     * Despite the display name "OBRAMAX_LOCAL" it points at the obramax host, not localhost.
     */
    OBRAMAX_SUPORTE("OBRAMAX_LOCAL", "https", ServerConstants.obramax, "https", "promo.service.example", 443, "api.service.example", "", "esl-prod.example", "https://restaurant-prod.example"),
    SHELF("SHELF", "https", ServerConstants.shelf, "https", "promo.service.example", 443, "api.service.example", "", "esl-prod.example", "https://restaurant-prod.example"),
    CLAMED("CLAMED", "https", ServerConstants.clamed, "https", "promo.service.example", 443, "api.service.example", "", "esl-prod.example", "https://restaurant-prod.example"),
    NISSEI("NISSEI", "https", ServerConstants.nissei, "https", "promo.service.example", 443, "api.service.example", "", "esl-prod.example", "https://restaurant-prod.example"),
    PAGUE_MENOS("PAGUEMENOS", "https", ServerConstants.pagueMenos, "https", "promo.service.example", 443, "api.service.example", "ADFS", "esl-prod.example", "https://restaurant-prod.example");

    /**
     * Display name that isValidServer compares with the typed name. It can differ from the enum
     * name, as "LMBR" does for LEROY_BRASIL.
     */
    private final String serverName;
    private final String url;
    private final String scheme;
    private final String pricePromoScheme;
    private final String urlPromoService;
    private final String urlPriceService;
    /**
     * 443 for most entries, 9090 for DEV, CS and SAINT_GOBAIN_HML, and 80 for the three LOCAL
     * entries.
     */
    private final int promoPort;
    /**
     * Empty means no special login, "ADFS" in any case means ADFS, and any other value counts as a
     * directory login.
     */
    private final String tipoAutenticacao;
    private final String urlESLAssociate;
    /**
     * Unlike the other fields it is not final, though within this enum only the constructor
     * assigns it.
     */
    private String apiRestaurante;

    /**
     * Parameter order differs from field order, because scheme comes before url here. Both are
     * Strings, so swapped arguments in a constant would still compile.
     */
    ServerName(String serverName,
               String scheme,
               String url,
               String pricePromoScheme,
               String urlPromoService,
               int promoPort,
               String urlPriceService,
               String tipoAutenticacao,
               String urlESLAssociate,
               String apiRestaurante
    ) {
        this.serverName = serverName;
        this.url = url;
        this.scheme = scheme;
        this.pricePromoScheme = pricePromoScheme;
        this.urlPromoService = urlPromoService;
        this.urlPriceService = urlPriceService;
        this.promoPort = promoPort;
        this.tipoAutenticacao = tipoAutenticacao;
        this.urlESLAssociate = urlESLAssociate;
        this.apiRestaurante = apiRestaurante;
    }

    public String getScheme() {
        return scheme;
    }

    public String getServerUrl() {
        return url;
    }

    public String getPricePromoScheme() {
        return pricePromoScheme;
    }

    public String getServerName() {
        return serverName;
    }

    public String getUrlPriceService() {
        return urlPriceService;
    }

    public String getUrlPromoService() {
        return urlPromoService;
    }

    public int getPromoPort() {
        return promoPort;
    }

    public String getTipoAutenticacao() {
        return tipoAutenticacao;
    }

    public String getEslHost() {return urlESLAssociate;}

    /**
     * TextUtils.isEmpty is true for null or "", so a missing type gives false, and the comparison
     * ignores case. PAGUE_MENOS gives true, while GPA with "LDAPGPA" gives false.
     */
    public boolean getAutenticacaoAdfs() {
        return !TextUtils.isEmpty(this.tipoAutenticacao) && this.tipoAutenticacao.equalsIgnoreCase("ADFS");
    }

    /**
     * True for any non-empty type other than ADFS, so it and getAutenticacaoAdfs are never both
     * true. For example, GPA and LOCAL_AD give true, while LMPT (ADFS) and CENCOSUD (empty) give
     * false.
     */
    public boolean getAutenticacaoAD() {
        return !TextUtils.isEmpty(this.tipoAutenticacao) && !getAutenticacaoAdfs();
    }

    /**
     * valueOf needs the exact enum name, so "VIA_VAREJO" resolves but "VIA" or "via_varejo" does
     * not. An unknown name throws IllegalArgumentException and null throws NullPointerException,
     * and the catch turns both into DefaultServerName.getDefault().
     */
    public static ServerName toEnum(String serverName) {
        try {
            return ServerName.valueOf(serverName);
        } catch (Exception ignored) {
            return DefaultServerName.getDefault();
        }
    }

    public String getApiRestaurante() {
        return apiRestaurante;
    }
}
