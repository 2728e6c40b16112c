package br.com.gallaren.model.menus.facing;

/**
 * Reply of parametros/{chave}. No caller reads its body, so it maps no field.
 */
public class SystemParamIndividualResponse {
}
