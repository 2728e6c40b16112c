/*
 * Normalises an integer field on each change by rewriting it as a plain parsed integer, then
 * checks it against an inclusive min/max range and custom rules, reporting through the label and
 * next button. The isUpdating flag makes the onTextChanged call fired by its own setText return
 * early. Text that does not parse as an int shows an invalid-value message and disables the
 * button.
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
import br.com.gallaren.util.ValidacaoUtil;
import br.com.gallaren.view.menus.tags.FieldTagApi;

import java.text.NumberFormat;
import java.util.List;

public class NumericMask implements TextWatcher {
    private boolean isUpdating = false;

    final EditText campo;
    final Button btnNext;
    final TextView txtValidacao;
    final Double valorMaximo;
    final Double valorMinimo;
    private List<String> regrasValidacoes;
    private Context context;
    private NumberFormat nf;
    private FieldTagApi field;
    private List<FieldTagApi> fields;

    public NumericMask
            (
                    EditText campo,
                    Button btnNext,
                    TextView txtValidacao,
                    List<String> regrasValidacoes,
                    double min,
                    double max,
                    List<FieldTagApi> fields,
                    FieldTagApi field,
                    Context context
            ) {
        this.campo = campo;
        this.btnNext = btnNext;
        this.txtValidacao = txtValidacao;
        valorMaximo = max;
        valorMinimo = min;
        this.regrasValidacoes = regrasValidacoes;
        this.context = context;
        // Default-locale format with no decimals, used only to print the range bounds in the error
        // message.
        nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(0);
        this.field = field;
        this.fields = fields;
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
        String str = s.toString();
        // Stripping happens only when a currency sign and a dot or comma are both present;
        // otherwise the text is parsed as typed, so "1.5" fails below.
        boolean hasMask = ((str.indexOf("R$") > -1 || str.indexOf("$") > -1) && (str.indexOf(".") > -1 || str.indexOf(",") > -1));
        if (hasMask) {
            str = str.replaceAll("[^\\d]", "");
        }

        try {
            int value;
            // Empty text becomes 0 and is written back as "0", and leading zeros vanish, so "007"
            // becomes "7"; values beyond the int range throw.
            if (str.equals("")) {
                value = 0;
            } else {
                value = Integer.parseInt(str);
            }

            campo.setText("" + value);
            campo.setSelection(campo.getText().length());
            validarCampoNumerico(value);
            // The rules see the input str, not the rewritten value; for example, they get "007"
            // rather than "7".
            validacaoCustomizada(str);
        } catch (NumberFormatException e) {
            // No setText ran, so the flag is reset here, or the next real edit would be skipped as
            // an echo.
            isUpdating = false;
            txtValidacao.setText(R.string.Invalid_Value);
            txtValidacao.setVisibility(View.VISIBLE);
            btnNext.setEnabled(false);
        }
    }

    private void validarCampoNumerico
            (
                    int value
            ) {
        if (!verificaValorPermitido(value)) {
            txtValidacao.setText(context.getResources().getString(R.string.value_must_between) + " " + nf.format(valorMinimo) + " " + context.getResources().getString(R.string.and) + " " + nf.format(valorMaximo));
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

    private void validacaoCustomizada
            (
                    String textValue
            ) {
        // Stops at the first rule that ValidacaoUtil rejects under type NUMERICO; passing rules
        // leave the range result in place.
        for (String regra : regrasValidacoes) {
            if (!ValidacaoUtil.ValidateExpressionCurrent(textValue, field.title, "NUMERICO", regra, fields)) {
                txtValidacao.setText(R.string.Invalid_Value);
                txtValidacao.setVisibility(View.VISIBLE);
                btnNext.setEnabled(false);
                break;
            }
        }
    }

    private boolean verificaValorPermitido
            (
                    int value
            ) {
        // The int is widened to compare with the unboxed Double bounds; both ends are inclusive.
        if (value >= valorMinimo && value <= valorMaximo) {
            return true;
        } else {
            return false;
        }
    }
}
