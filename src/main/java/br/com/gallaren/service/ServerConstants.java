/*
 * Holds the host name of each tenant's main server, which ServerName passes as the url argument of
 * its constants, and several constants share one host. The fields are static but not final.
 * ServerName reads whatever they hold when its constants are built at class initialization, so a
 * later assignment here does not reach constants already built.
 */
package br.com.gallaren.service;

public class ServerConstants {
    /**
     * Backs CENCOSUD_TESTE, the ADFS-login entry, while cencosud backs CENCOSUD.
     */
    public static String cencosudAdfs = "tenant-07.example";
    public static String americanas = "tenant-03.example";
    public static String dev = "tenant-11.example";
    public static String cencosud = "tenant-06.example";
    /**
     * Shared by RI_HAPPY and RI_HAPPY_TESTE, which differ only in display name and login type.
     */
    public static String riHappy = "tenant-28.example";
    public static String cs = "tenant-09.example";
    public static String rd = "tenant-27.example";
    public static String mateus = "tenant-22.example";
    public static String extrafarma = "tenant-13.example";
    public static String makro = "tenant-21.example";
    public static String viaVarejo = "tenant-33.example";
    /**
     * Shared by VIA_HML_VAREJO and VIA_DEV, which differ in display name and login type.
     */
    public static String viaVarejoHml = "tenant-34.example";
    /**
     * Shared by LMPT, LMPT_DEV and LMPT_SUPORTE. Only LMPT has the "ADFS" login type.
     */
    public static String lmpt = "tenant-19.example";
    public static String lmptHml = "tenant-20.example";
    public static String big = "tenant-04.example";
    public static String dia = "tenant-12.example";
    public static String INDIANA = "tenant-01.example";
    public static String SaaS = "tenant-02.example";
    public static String demo = "tenant-10.example";
    public static String leroyHml = "tenant-18.example";
    public static String leroyBr = "tenant-17.example";
    public static String gpa = "tenant-14.example";
    public static String gpaGallaren = "tenant-15.example";
    public static String gpaShelf = "tenant-16.example";
    public static String carrefour = "tenant-05.example";
    public static String sodexo = "tenant-32.example";
    public static String saintGobainHml = "tenant-29.example";
    public static String saintGobainPRD = "tenant-30.example";
    public static String pagueMenos = "tenant-25.example";
    public static String nissei = "tenant-23.example";
    public static String profarma = "tenant-26.example";
    public static String clamed = "tenant-08.example";
    /**
     * Shared by OBRAMAX, which uses ADFS, and OBRAMAX_SUPORTE, which has no login type.
     */
    public static String obramax = "tenant-24.example";
    public static String shelf = "tenant-31.example";
    /**
     * This machine, where the stand-in server of stubs/server listens (LOCAL).
     */
    public static String local = "localhost";


}
