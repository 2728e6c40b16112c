/*
 * Reformats a money field as pt-BR currency while the user types, treating the digits as cents,
 * then checks the value against a min/max range and custom rules. Setting the formatted text fires
 * onTextChanged again, so isUpdating marks that echo call, which only clears the flag and returns.
 * The range check sets the label and next button first, and the custom rules may then disable the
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
import br.com.gallaren.util.ConvertersTagFields;
import br.com.gallaren.util.ValidacaoUtil;
import br.com.gallaren.view.menus.tags.FieldTagApi;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class MonetaryMask implements TextWatcher {
   private boolean isUpdating = false;

   final EditText campo;
   final Button btnNext;
   final TextView txtValidacao;
   final Double valorMaximo;
   final Double valorMinimo;
   private Context context;
   private NumberFormat nf;
   private List<String> regrasValidacoes;
   private FieldTagApi field;
   private List<FieldTagApi> fields;

   public MonetaryMask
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
      this.context = context;
      this.regrasValidacoes = regrasValidacoes;
      // Fixed Brazilian currency format; for example, 123.45 formats as R$ 123,45.
      nf = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));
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
      // This is the echo of the setText below, so clear the flag and skip to avoid reprocessing
      // the formatted text.
      if (isUpdating) {
         isUpdating = false;
         return;
      }

      isUpdating = true;
      String str = s.toString();
      // Any currency sign, dot or comma marks formatted text, and its non-digits are stripped; for
      // example, "R$ 12,345" after typing 5 becomes "12345".
      boolean hasMask = ((str.indexOf("R$") > -1 || str.indexOf("$") > -1) || (str.indexOf(".") > -1 || str.indexOf(",") > -1));
      if (hasMask) {
         str = str.replaceAll("[^\\d]", "");
      }

      try {
         double value;
         // Digits are read as cents: "12345" gives 123.45, a first typed "7" gives 0.07, and empty
         // text gives 0, shown as R$ 0,00.
         if (str.equals("")) {
            value = 0;
         } else {
            value = Double.parseDouble(str);
            value = value / 100;
         }
         String frmString = nf.format(value);
         ConvertersTagFields.ConvertTagFieldMonetaryToDouble(frmString).doubleValue();

         // Moves the cursor to the end so newly typed digits land after the cents.
         campo.setText(frmString);
         campo.setSelection(campo.getText().length());
         validarCampoDecimal(value);
         validacaoCustomizada(frmString);
      } catch (NumberFormatException e) {
         // No setText happened, so no echo call will clear the flag; it is reset here so the next
         // edit is processed.
         isUpdating = false;
      }
   }

   private void validarCampoDecimal
           (
                   double value
           ) {
      if (!verificaValorPermitido(value)) {
         // The bounds are shown in the same currency format as the field.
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
                   String formatString
           ) {
      // A null or empty rule list skips the custom checks; the formatted string, not the number,
      // is passed to ValidacaoUtil with type MONETARIO, and the loop stops at the first rejected
      // rule.
      if (regrasValidacoes != null && regrasValidacoes.size() > 0) {
         for (String regra : regrasValidacoes) {
            if (!ValidacaoUtil.ValidateExpressionCurrent(formatString, field.title, "MONETARIO", regra, fields)) {
               txtValidacao.setText("valor invalido");
               txtValidacao.setVisibility(View.VISIBLE);
               btnNext.setEnabled(false);
               break;
            }
         }
      }
   }

   private boolean verificaValorPermitido
           (
                   double value
           ) {
      // Both bounds are inclusive.
      if (value >= valorMinimo && value <= valorMaximo) {
         return true;
      } else {
         return false;
      }
   }
}
