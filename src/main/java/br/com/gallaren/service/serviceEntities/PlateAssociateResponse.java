package br.com.gallaren.service.serviceEntities;

/**
 * Reply of api/esl/link-device for a plate link. No caller reads its body, so it maps no field.
 */
public class PlateAssociateResponse {
}
