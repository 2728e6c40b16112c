/*
 * Builds display text for a LoteImpressao. If the lot has its own description, that text is used,
 * cut to 30 characters; otherwise a pluralized count phrase is taken from string resources, chosen
 * by the tipoSinalizacao code.
 */
package br.com.gallaren.util;

import android.content.Context;
import android.text.TextUtils;

import br.com.gallaren.R;
import br.com.gallaren.model.menus.dashboardList.LoteImpressao;

public class TipoSinalizacaoUtil {


    /**
     * qtd is passed both to select the plural form and as the format argument; an unmatched code
     * such as 2 returns an empty string.
     */
    public static String getSinalizacaoDescription(Context context, int tipoSinalizacao, int qtd) {
        String tipo = "";
        switch (tipoSinalizacao) {
            case TipoSinalizacaoConstantes.POSTER:
                tipo =  context.getResources().getQuantityString(R.plurals.dashboard_posters, qtd, qtd);
                break;
            case TipoSinalizacaoConstantes.TAG:
                tipo = context.getResources().getQuantityString(R.plurals.dashboard_tags, qtd, qtd);
                break;
            case TipoSinalizacaoConstantes.COMMUNICATE:
                tipo = context.getResources().getQuantityString(R.plurals.dashboard_communicates, qtd, qtd);
                break;
        }
        return tipo;
    }

    public static String getLotDescription(LoteImpressao loteImpressao, Context context) {
        String descricao;
        if (!TextUtils.isEmpty(loteImpressao.getLoteDescricao())){
            // Example: a 45-character description returns its first 30 characters, while one of
            // exactly 30 is returned whole.
            if (!TextUtils.isEmpty(loteImpressao.getLoteDescricao()) && loteImpressao.getLoteDescricao().length() > 30) {
                descricao = loteImpressao.getLoteDescricao().substring(0, 30);
            } else {
                descricao = loteImpressao.getLoteDescricao();
            }
        } else {
            // A null or empty description falls back to the count phrase; for example, a POSTER
            // lot with 3 prints uses dashboard_posters with 3.
            descricao = getSinalizacaoDescription(context,loteImpressao.getTipoSinalizacao(),loteImpressao.getQuantidadeImpressoes());
        }
        return descricao;
    }
}
