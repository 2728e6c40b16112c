package br.com.gallaren.view.dialog;

/**
 * Receives the button pressed in a ChoiceDialog, with the id the dialog was built with.
 */
public interface IDialogCallback {
    void leftButtonPressed(int dialogId);

    void rightButtonPressed(int dialogId);
}
