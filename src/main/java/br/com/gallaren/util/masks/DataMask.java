/*
 * Validates a date field on every keystroke without reformatting it. The trimmed text is checked
 * for presence and date validity, then against each custom rule, with the outcome shown in the
 * validation label and applied to the next button's enabled state. The custom rules run after the
 * built-in check, so a failing rule can disable a button the built-in check just enabled. Passing
 * rules leave that result as it is.
 */
package br.com.gallaren.util.masks;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import br.com.gallaren.R;
import br.com.gallaren.util.DateUtil;
import br.com.gallaren.util.ValidacaoUtil;
import br.com.gallaren.view.menus.tags.FieldTagApi;

import java.util.List;

public class DataMask implements TextWatcher {
   private boolean isUpdating = false;

   final EditText campo;
   final Button btnNext;
   final TextView txtValidacao;
   final Boolean obrigatorio;
   private Context context;
   private List<String> regrasValidacoes;
   private FieldTagApi field;
   private List<FieldTagApi> fields;

   public DataMask
           (
                   EditText campo,
                   Button btnNext,
                   TextView txtValidacao,
                   List<String> regrasValidacoes,
                   Boolean obrigatorio,
                   List<FieldTagApi> fields,
                   FieldTagApi field,
                   Context context
           ) {
      this.campo = campo;
      this.btnNext = btnNext;
      this.txtValidacao = txtValidacao;
      this.obrigatorio = obrigatorio;
      this.context = context;
      this.regrasValidacoes = regrasValidacoes;
      this.field = field;
      this.fields = fields;
   }

   @Override
   public void onTextChanged
           (
                   CharSequence s,
                   int start,
                   int before,
                   int count
           ) {
      // Trimmed, so text made only of spaces counts as empty.
      String str = s.toString().trim();
      try {
         // A NumberFormatException from the date check leaves the label and button untouched, and
         // the custom rules still run.
         validarCampoTexto(str);
      } catch (NumberFormatException nfe) {
      }
      validacaoCustomizada(str);
   }

   private boolean validarCampoTexto
           (
                   String str
           ) {
      // A non-empty, unparsable date is reported before the required check, and empty text passes
      // when the field is optional; for example, "" with obrigatorio false clears the label and
      // enables the button.
      if (!TextUtils.isEmpty(str) && !DateUtil.isValidDate(str)) {
         txtValidacao.setText(context.getResources().getString(R.string.data_invalid));
         txtValidacao.setVisibility(View.VISIBLE);
         btnNext.setEnabled(false);
         return false;
      } else if (obrigatorio && TextUtils.isEmpty(str)) {
         txtValidacao.setText(R.string.Required_field);
         txtValidacao.setVisibility(View.VISIBLE);
         btnNext.setEnabled(false);
         return false;
      } else {
         txtValidacao.setText("");
         txtValidacao.setVisibility(View.GONE);
         btnNext.setEnabled(true);
         return true;
      }
   }

   private void validacaoCustomizada
           (
                   String valueFromInput
           ) {
      // Stops at the first rule that ValidacaoUtil rejects under type DATA; rules can only disable
      // the button, never re-enable it.
      for (String regra : regrasValidacoes) {
         if (!ValidacaoUtil.ValidateExpressionCurrent(valueFromInput, field.title, "DATA", regra, fields)) {
            txtValidacao.setText("valor invalido");
            txtValidacao.setVisibility(View.VISIBLE);
            btnNext.setEnabled(false);
            break;
         }
      }
   }

   @Override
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
}
