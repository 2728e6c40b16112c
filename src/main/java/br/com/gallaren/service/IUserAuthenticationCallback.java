/*
 * Receives the result of authentication: an Authentication on success, otherwise a message.
 */
package br.com.gallaren.service;

import br.com.gallaren.model.login.Authentication;

public interface IUserAuthenticationCallback {
    void onSucess(Authentication authentication);
    void onFailure(String message);
}
