/*
 * Checks a text field's trimmed length against an inclusive min/max range on every change. When
 * the length is out of range, it shows a size message in the validation label and disables the
 * next button. The text itself is never rewritten.
 */
package br.com.gallaren.util.masks;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import br.com.gallaren.R;

import java.text.NumberFormat;
import java.util.List;

public class TextMask implements TextWatcher {
    private boolean isUpdating = false;

    final EditText campo;
    final Button btnNext;
    final TextView txtValidacao;
    final int tamanhoMaximo;
    final int tamanhoMinimo;
    private Context context;
    private NumberFormat nf;

    public TextMask
            (
                    EditText campo,
                    Button btnNext,
                    TextView txtValidacao,
                    List<String> regrasValidacoes,
                    int min,
                    int max,
                    Context context
            ) {
        this.campo = campo;
        this.btnNext = btnNext;
        this.txtValidacao = txtValidacao;
        tamanhoMinimo = min;
        tamanhoMaximo = max;
        this.context = context;
        // Default-locale integer format, used only to print the length bounds.
        nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(0);
    }

    public void onTextChanged
            (
                    CharSequence s,
                    int start,
                    int before,
                    int count
            ) {
        if (isUpdating) {
            isUpdating = false;
            return;
        }

        isUpdating = true;
        // The trimmed length is what counts; for example, with min 3, "  ab  " has length 2 and
        // disables the button.
        String str = s.toString().trim();
        try {
            validarCampoTexto(str);
        } catch (NumberFormatException nfe) {
        }
        isUpdating = false;
    }

    private void validarCampoTexto
            (
                    String str
            ) {
        // Empty text has length 0, so it passes only when tamanhoMinimo is 0 or less.
        if (!verificaValorPermitido(str.length())) {
            txtValidacao.setText(context.getResources().getString(R.string.size_must_between) + " " + nf.format(tamanhoMinimo) + " " + context.getResources().getString(R.string.and) + " " + nf.format(tamanhoMaximo));
            txtValidacao.setVisibility(View.VISIBLE);
            btnNext.setEnabled(false);
        } else {
            txtValidacao.setText("");
            txtValidacao.setVisibility(View.GONE);
            btnNext.setEnabled(true);
        }
    }

    public void afterTextChanged
            (
                    Editable s
            ) {
    }

    @Override
    public void beforeTextChanged
            (
                    CharSequence s,
                    int start,
                    int count,
                    int after
            ) {
    }

    private boolean verificaValorPermitido
            (
                    int value
            ) {
        // Both bounds are inclusive: with max 10, 10 characters pass and 11 fail.
        if (value >= tamanhoMinimo && value <= tamanhoMaximo) {
            return true;
        } else {
            return false;
        }
    }
}
