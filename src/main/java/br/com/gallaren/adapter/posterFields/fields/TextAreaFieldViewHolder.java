/*
 * Connects a TextAreaFieldElement to the TextAreaFieldView in the inflated layout. On bind it
 * registers the view with the element and copies the element's state into it. It then wires
 * listeners: finishing an edit writes the text back and notifies, and gaining focus is reported to
 * the callback. It also gives the element a Runnable so the element can ask for the same state
 * copy again later. setValues is the one place where element state reaches the view.
 */
package br.com.gallaren.adapter.posterFields.fields;

import br.com.gallaren.adapter.multiViewAdapter.BindCallback;
import br.com.gallaren.adapter.multiViewAdapter.ViewHolder;
import br.com.gallaren.databinding.ItemPosterTextAreaFieldBinding;
import br.com.gallaren.view.menus.posterSeparate.posterFields.components.TextAreaFieldView;
import br.com.gallaren.view.menus.posterSeparate.posterFields.components.base.BaseFieldView;

public class TextAreaFieldViewHolder extends ViewHolder<TextAreaFieldElement> {

    private final ItemPosterTextAreaFieldBinding binding;

    public TextAreaFieldViewHolder(ItemPosterTextAreaFieldBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bindView(TextAreaFieldElement e, BindCallback callback) {
        final TextAreaFieldView edit = binding.textField;
        e.setActiveBaseFieldOfView(edit);

        setValues(e, edit);

        // Removes old listeners before adding the new one, so a holder bound again does not keep
        // writing into an element it showed before.
        edit.clearListeners();
        edit.addListener(new BaseFieldView.TextListener<String>() {
            @Override
            public void actionDone(String value) {
                // The element changes only when the edit action is done, because onTextChanged is
                // empty. Typing alone leaves the stored value unchanged.
                e.setValue(value);
                e.notifyChange();
            }

            @Override
            public void onTextChanged(String value) {

            }
        });
        // Focus is taken only when the callback asks for it. Later focus gains go back through
        // onGainFocus.
        if(callback.requireFocus()) {
            edit.retriveFocus();
        }

        edit.setFocusChangeListener(new BaseFieldView.FocusChangeListener() {
            @Override
            public void onFocusChange(boolean isFocused) {
                if(isFocused) {
                    callback.onGainFocus();
                }
            }
        });
        edit.recoverIndexes();

        //Permite atualizar a view por solicitação
        e.setOnUpdateViewRequest(new Runnable() {
            @Override
            public void run() {
                setValues(e, edit);
            }
        });
    }

    /**
     * Called on bind and on each update request, so every view property is set each time,
     * including clearing the helper to null. A reused view then keeps no old text.
     */
    private static void setValues(TextAreaFieldElement element, TextAreaFieldView view) {
        //Seta os valores do campo de acordo com o estado do elemento
        view.setValue(element.getValue());
        view.setEnabled(element.isActive());
        view.setHint(element.getHint());

        view.setError(element.getDisplayError());

        // "Campo obrigatório" is shown only for a mandatory field with no error showing, so the
        // helper text and the error never appear together.
        if(element.isMandatory() && (element.getDisplayError() == null || element.getDisplayError().isEmpty())) {
            view.setHelperText("Campo obrigatório");
        } else {
            view.setHelperText(null);
        }
    }
}
