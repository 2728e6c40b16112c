/*
 * Binds a DateFieldElement to the date view in ItemPosterDateFieldBinding: it copies the element's
 * value, hint, enabled state and errors into the view, and writes the picked date back when
 * editing is done. The element keeps a runnable that repeats that copy, so it can refresh the view
 * after its state changes.
 */
package br.com.gallaren.adapter.posterFields.fields;

import br.com.gallaren.R;
import br.com.gallaren.adapter.multiViewAdapter.BindCallback;
import br.com.gallaren.adapter.multiViewAdapter.ViewHolder;
import br.com.gallaren.com.components.IconAwesome;
import br.com.gallaren.databinding.ItemPosterDateFieldBinding;
import br.com.gallaren.view.menus.posterSeparate.posterFields.components.DateFieldView;
import br.com.gallaren.view.menus.posterSeparate.posterFields.components.base.BaseFieldView;

import java.util.Calendar;

public class DateFieldViewHolder extends ViewHolder<DateFieldElement> {
    private final ItemPosterDateFieldBinding b;

    public DateFieldViewHolder(ItemPosterDateFieldBinding b) {
        super(b.getRoot());
        this.b = b;
    }

    @Override
    public void bindView(DateFieldElement e, BindCallback callback) {
        b.openDate.setImageDrawable(IconAwesome.Utils.INSTANCE.newDrawable(itemView.getContext(), "calendar", R.color.mediumGray));
        DateFieldView edit = b.textField;
        // Registers this view as the element's active view, replacing any view bound earlier.
        e.setActiveBaseFieldOfView(edit);
        setValues(e, edit);
        // Earlier listeners are removed before the new one is added, so a reused view only writes
        // into the element it is bound to now.
        edit.clearListeners();

        if (callback.requireFocus()) {
            edit.retriveFocus();
        }


        edit.addListener(new BaseFieldView.TextListener<Calendar>() {
            @Override
            public void actionDone(Calendar calendar) {
                // Stores and outputs the date first, then notifies change listeners, so they see
                // the new date.
                e.setValue(calendar);
                e.notifyChange();
            }

            // Partial edits are ignored; the element changes only on actionDone.
            @Override
            public void onTextChanged(Calendar value) {
                // Sem implementação
            }
        });

        edit.recoverIndexes();

        e.setOnUpdateViewRequest(new Runnable() {
            @Override
            public void run() {
                setValues(e, edit);
            }
        });
    }

    private void setValues(DateFieldElement e, DateFieldView edit) {
        edit.setValue(e.getValue());
        edit.setEnabled(e.isActive());
        edit.setOpenDateView(b.openDate);
        edit.setHint(e.getHint());
        edit.setError(e.getDisplayError());

        // Error text wins over the mandatory hint: "Campo obrigatório" appears only when the field
        // is mandatory and no error is shown.
        if (e.isMandatory() && (e.getDisplayError() == null || e.getDisplayError().isEmpty())) {
            edit.setHelperText("Campo obrigatório");
        } else {
            edit.setHelperText(null);
        }

    }


}
