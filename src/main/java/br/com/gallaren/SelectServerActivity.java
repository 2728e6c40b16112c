/*
 * Screen where the user types a server name, which is validated through SelectServerProvider. A
 * valid entry finishes with RESULT_OK, while leaving by the toolbar arrow or back leaves the
 * default cancelled result.
 */
package br.com.gallaren;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import br.com.gallaren.databinding.ActivityServerBinding;
import br.com.gallaren.service.SelectServerProvider;

public class SelectServerActivity extends AppCompatActivity {

    ActivityServerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityServerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        // Listeners go on before the saved host name is set below, so that setText fires
        // onTextChanged and enables the button when a name is already stored.
        addListeners();

        binding.toolbar.setTitle("");
        binding.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back));
        binding.edtServerName.setText(SelectServerProvider.getHostName());
    }

    private void addListeners() {
        binding.toolbar.setNavigationOnClickListener(view -> {
            finish();

            return;
        });

        binding.edtServerName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit clears a previous invalid-server error, and the button is enabled only
                // while the field has at least one character.
                binding.textInputEdtServer.setErrorEnabled(false);

                if (binding.edtServerName.getText().toString().length() > 0) {
                    binding.loginButtonLoginscreen.setEnabled(true);
                } else {
                    binding.loginButtonLoginscreen.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void validateServer(View view) {
        // The enabled check keeps an empty field from reaching isValidServer; the View parameter
        // is not used.
        if (binding.loginButtonLoginscreen.isEnabled()) {
            if (SelectServerProvider.isValidServer(binding.edtServerName.getText().toString())) {
                setResult(RESULT_OK);
                SelectServerActivity.this.finish();
            } else {
                // Invalid input keeps the activity open and shows a red error under the field
                // until the next edit clears it.
                binding.textInputEdtServer.setError("Código inválido");
                binding.textInputEdtServer.setErrorTextColor(ColorStateList.valueOf(getResources().getColor(R.color.backgroundRed)));
            }
        }
    }

    public void back(View view) {
        finish();
    }
}
