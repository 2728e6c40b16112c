/*
 * Drives the login screen. Blank fields are reported through loginError with a numeric type;
 * otherwise GetUserDataUseCases authenticates, loads user data, and publishes the system
 * parameters and a true login flag. A second path through the ServiceCallback methods chains
 * requests by code: token (0), then user (1), then dashboard stores (3), then system params (4),
 * copying each result into shared singletons. setContext must run first because it builds the
 * service and supplies the Context for error strings. login and the callbacks write isLogged,
 * loginError and systemParamLanguage directly, so their getters must have run to create them.
 */
package br.com.gallaren.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.gallaren.R;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.featurePermissions.FeaturePermissionsSingleton;
import br.com.gallaren.model.login.Authentication;
import br.com.gallaren.model.login.AuthenticationSingleton;
import br.com.gallaren.model.login.SystemParam;
import br.com.gallaren.model.login.SystemParamContent;
import br.com.gallaren.model.login.User;
import br.com.gallaren.model.login.UserLogin;
import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.model.menus.dashboardStores.DashboardStores;
import br.com.gallaren.model.menus.dashboardStores.DashboardStoresSingleton;
import br.com.gallaren.model.menus.tags.getPremise.CompletaPesquisaGTINComZeroEsquerda;
import br.com.gallaren.service.IService;
import br.com.gallaren.service.IUserAuthenticationCallback;
import br.com.gallaren.service.Service;
import br.com.gallaren.service.ServiceCallback;
import br.com.gallaren.usecases.GetUserDataCallback;
import br.com.gallaren.usecases.GetUserDataUseCases;
import br.com.gallaren.util.EncryptUtil;
import br.com.gallaren.util.SessionManager;

import java.lang.ref.WeakReference;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class LoginViewModel extends ViewModel implements ServiceCallback{

    /**
     * These three LiveData fields start null and are created only by their getters. Several
     * methods call setValue on them without a null check.
     */
    private MutableLiveData<Boolean> isLogged;
    private MutableLiveData<SingleError> loginError;
    private MutableLiveData<SystemParam> systemParamLanguage;
    private IService service;
    /**
     * Held through a WeakReference so the ViewModel does not keep the Context reachable. Every
     * error message is built from context.get().
     */
    private WeakReference<Context> context;
    /**
     * These singletons are captured once at construction and mutated in place, so other code
     * holding the same instances sees the token and user data written here.
     */
    private AuthenticationSingleton auth = AuthenticationSingleton.getInstance();
    private UserSingleton user = UserSingleton.getInstance();

    public MutableLiveData<Boolean> getLogged() {
        if (isLogged == null)
            isLogged = new MutableLiveData<>();

        return isLogged;
    }

    public MutableLiveData<SingleError> getLoginError() {
        if(loginError == null)
            loginError = new MutableLiveData<>();

        return loginError;
    }

    public MutableLiveData<SystemParam> getSystemParamLanguage() {
        if(systemParamLanguage == null)
            systemParamLanguage = new MutableLiveData<>();

        return systemParamLanguage;
    }

    /**
     * Uses the service built in setContext. The reply arrives in this object's onCallbackSuccess
     * or onCallbackError.
     */
    public void getSystemParam(){
        service.getSystemParams(this);
    }

    /**
     * trimToNull turns empty or whitespace-only input into null, so "   " counts as missing. For
     * example, a username of "  " with a password of "x" yields error type 1.
     */
    public void login(final UserLogin userLogin){
        final String username = StringUtils.trimToNull(userLogin.getUsername());
        final String password = StringUtils.trimToNull(userLogin.getPassword());
        // error types: 0 = user and password, 1 = user, 2 = password
        if (username == null && password == null) {
            isLogged.setValue(false);
            SingleError error = new SingleError();
            error.setErrorMessage(context.get().getString(R.string.user_and_password_required));
            error.setErrorType(0);
            loginError.setValue(error);
        }
        else if (username == null) {
            isLogged.setValue(false);
            SingleError error = new SingleError();
            error.setErrorMessage(context.get().getString(R.string.user_required));
            error.setErrorType(1);
            loginError.setValue(error);
        }
        else if (password == null) {
            isLogged.setValue(false);
            SingleError error = new SingleError();
            error.setErrorMessage(context.get().getString(R.string.password_required));
            error.setErrorType(2);
            loginError.setValue(error);
        } else {
            // Only reached when both trimmed values are non-null. The original, untrimmed
            // userLogin is passed on.
            doAuth(userLogin);
        }

    }

    /**
     * Runs in two stages: authenticate, then fetch user data inside the first success. A failure
     * at either stage goes to errorCallback, so the user sees the same invalid-password error for
     * both.
     */
    private void doAuth(final UserLogin userLogin){
        GetUserDataUseCases.doAuth(userLogin, new IUserAuthenticationCallback() {
            @Override
            public void onSucess(Authentication auth) {
                GetUserDataUseCases.getUserData(new GetUserDataCallback() {
                    @Override
                    public void onSucess(UserSingleton user, SystemParam systemParam) {
                        // Unlike isLogged below, this write has no null check, so
                        // getSystemParamLanguage must have been called beforehand.
                        systemParamLanguage.setValue(systemParam);

                        if(isLogged != null)
                            isLogged.setValue(true);

                        // Runs after isLogged is set to true. Because setValue notifies observers
                        // synchronously, observers reacting to login see the user before the GTIN
                        // zero-padding setting is stored.
                        setAutoCompleteZerosProduct(systemParam);
                    }

                    @Override
                    public void onFailure(String s) {
                        errorCallback();
                    }
                });

            }

            @Override
            public void onFailure(String s) {
                errorCallback();
            }
        });
    }

    /**
     * Finds the GTIN zero-padding parameter and parses its valor as JSON with "Habilitado" and
     * "TamanhoMaximo", for example {"Habilitado":true,"TamanhoMaximo":13}. The result is stored on
     * the user singleton. Any exception, such as a missing key or malformed JSON, is swallowed, so
     * login proceeds without the setting.
     */
    private void setAutoCompleteZerosProduct(SystemParam systemParam){

        try {

            SystemParamContent nonAutoCompleteParam = getParameterGtinCompleteZero(systemParam.getContent());

            if(nonAutoCompleteParam != null){

                CompletaPesquisaGTINComZeroEsquerda autoCompleteZero = new CompletaPesquisaGTINComZeroEsquerda();

                JSONObject jsonInfo = new JSONObject(nonAutoCompleteParam.getValor());

                autoCompleteZero.setHabilitado(jsonInfo.getBoolean("Habilitado"));
                autoCompleteZero.setTamanhoMaximo(jsonInfo.getInt("TamanhoMaximo"));

                if(user != null)
                    user.setPesquisaGTINComZeroEsquerda(autoCompleteZero);

            }

        } catch (Exception e) { }

    }

    /**
     * Linear scan with a case-insensitive key match. The first match wins, and null is returned
     * when no entry has this key.
     */
    private SystemParamContent getParameterGtinCompleteZero(List<SystemParamContent> paramContents){

        for (int i = 0; i < paramContents.size(); i++) {
            if(paramContents.get(i).getChave().equalsIgnoreCase("CompletaPesquisaGTINComZeroEsquerda"))
                return paramContents.get(i);
        }

        return null;
    }

    /**
     * Shared failure path for authentication and user-data errors. It always posts error type 2
     * with the invalid-password message.
     */
    private void errorCallback(){
        isLogged.setValue(false);
        SingleError errorLogin = new SingleError();
        errorLogin.setErrorMessage(context.get().getString(R.string.password_invalid));
        errorLogin.setErrorType(2);
        loginError.setValue(errorLogin);
    }


    @Override
    public void onCallbackSuccess(Object model, int requestCode) {

        // Start of the request chain. Codes 0, 1 and 3 each proceed only with a non-null model; a
        // null model falls through to errorCallback.
        if(requestCode == 0 && model != null){ // SUCESS GET TOKEN

            Authentication authInfo = (Authentication) model;
            // Fields are copied into the existing singleton rather than replacing it. The access
            // token is also handed to SessionManager before the user request.
            auth.setTokenType(authInfo.getTokenType());
            auth.setRefreshToken(authInfo.getRefreshToken());
            auth.setIssued(authInfo.getIssued());
            auth.setExpiresIn(authInfo.getExpiresIn());
            auth.setRefreshToken(authInfo.getRefreshToken());
            auth.setAccessToken(authInfo.getAccessToken());

            SessionManager.getInstance().setAccessToken(authInfo.getAccessToken());
            service.getUser(auth.getAccessToken(), this);
        }
        else if (requestCode == 1 && model != null){ // SUCESS GET USER

            User user = (User)model;
            this.user.setContent(user.getContent());
            this.user.setResponseCode(user.getResponseCode());
            this.user.setResponseMessage(user.getResponseMessage());

            FeaturePermissionsSingleton featurePermissionsSingleton = FeaturePermissionsSingleton.getInstance();
            // Access groups must be stored before the permission check below, which reads them
            // from the singleton.
            featurePermissionsSingleton.setAccessGroups(this.user.getContent().getGruposAcesso());

            // Without app permission, the chain stops with error type -1 and no further requests
            // are made. Otherwise dashboard stores are requested next.
            if(!featurePermissionsSingleton.haveHaveAppPermission()){
                isLogged.setValue(false);
                SingleError error = new SingleError();
                error.setErrorType(-1);
                error.setErrorMessage(context.get().getString(R.string.app_permission_error));
                loginError.setValue(error);
            } else
                service.getDashboardStores(auth.getAccessToken(), this);

        }
        else if(requestCode == 3 && model != null) { // SUCESS GET DASHBOARD
            DashboardStores dashboardStores = (DashboardStores)model;
            DashboardStoresSingleton.getInstance().setContent(dashboardStores.getContent());
            // After the stores are cached, system params are the last request in the chain.
            service.getSystemParams(this);

        }
        else if(requestCode == 4){ // SYSTEM PARAMS

            // Code 4 marks the login as successful even when the model is null. Only the language
            // parameters are skipped in that case.
            if(model != null){
                SystemParam systemParam = (SystemParam) model;
                systemParam.setResponseCode(systemParam.getResponseCode());
                systemParam.setResponseMessage(systemParam.getResponseMessage());
                systemParam.setContent(systemParam.getContent());

                systemParamLanguage.setValue(systemParam);
            }

            if(isLogged != null)
                isLogged.setValue(true);

        }
        else {
            // Reached for any unhandled code, and for codes 0, 1 or 3 when the model is null.
            errorCallback();
        }
    }

    @Override
    public void onCallbackError(String errorMsg, int requestCode) {

        // Errors are published only if isLogged exists. The service's message is used as is, and
        // the error type keeps SingleError's default.
        if(isLogged != null){
            isLogged.setValue(false);
            SingleError errorLogin = new SingleError();
            errorLogin.setErrorMessage(errorMsg);
            loginError.setValue(errorLogin);
        }
    }


    /**
     * Must be called before any request, because it both stores the Context and creates the
     * service.
     */
    public void setContext(Context context){
        this.context = new WeakReference<>(context);
        service = new Service(this.context.get());
    }

    /**
     * On any of the listed crypto exceptions the stack trace is printed and the input is returned
     * unchanged, so the result alone does not show whether encryption happened.
     */
    public String encryptTextPassword(String pass){
        try {
            return EncryptUtil.encrypt(pass);
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }

        return pass;
    }

    /**
     * On any of the listed crypto exceptions the stack trace is printed and an empty string is
     * returned.
     */
    public String decryptStringPassword(String pass){
        try {
            return EncryptUtil.decrypt(pass);
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }

        return "";
    }

}
