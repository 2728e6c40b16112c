/*
 * Pairs a poster id with an image encoded as a Base64 string.
 */
package br.com.gallaren.service.serviceEntities;

public class RequestPositivationBody {
    int cartazId;
    String Base64Image;

    public RequestPositivationBody(int cartazId, String base64Image) {
        this.cartazId = cartazId;
        Base64Image = base64Image;
    }
}
