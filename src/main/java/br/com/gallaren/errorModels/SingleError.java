package br.com.gallaren.errorModels;

/**
 * An error handed from a view model to its screen: the message to show and a type that tells the
 * screen which field or request it belongs to.
 */
public class SingleError {

    private String errorMessage;
    private int errorType;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }
}
