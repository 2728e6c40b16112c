/*
 * ViewModel holding login and password text as MutableLiveData. Its setters replace the LiveData
 * objects themselves, so observers attached to the old objects stop receiving updates.
 */
package br.com.gallaren.view.login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class LoginBiding extends ViewModel {

    private MutableLiveData<String> loginText = new MutableLiveData<>();
    private MutableLiveData<String> passwordText = new MutableLiveData<>();

    public LoginBiding(String loginText, String passwordText) {


    }

    public MutableLiveData<String> getLoginText() {
        return loginText;
    }

    public void setLoginText(MutableLiveData<String> loginText) {
        this.loginText = loginText;
    }

    public MutableLiveData<String> getPasswordText() {
        return passwordText;
    }

    public void setPasswordText(MutableLiveData<String> passwordText) {
        this.passwordText = passwordText;
    }

    public void doSomething () {
        loginText.setValue("DEVELCODE");
    }

}
