package br.com.gallaren.model.menus.dashboardList;

/**
 * Reply of GallarenAPI/api/lotesimpressao/obterFormatosLoteImpressao/{loteImpressao}. No caller
 * reads its fields, so none are declared.
 */
public class FormatoLoteImpressao {
}
