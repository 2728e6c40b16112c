/*
 * Reports loaded user data and system parameters on success, or error text otherwise.
 */
package br.com.gallaren.usecases;

import br.com.gallaren.model.login.SystemParam;
import br.com.gallaren.model.login.UserSingleton;

public interface GetUserDataCallback {
    void onSucess(UserSingleton userContent, SystemParam systemParams);
    void onFailure(String error);
}
