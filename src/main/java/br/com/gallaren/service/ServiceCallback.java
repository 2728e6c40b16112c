/*
 * Receives a service call's outcome: an error message or a result object, each with an integer
 * code.
 */
package br.com.gallaren.service;

public interface ServiceCallback {

    void onCallbackError(String message, int code);

    void onCallbackSuccess(Object o, int code);

}
