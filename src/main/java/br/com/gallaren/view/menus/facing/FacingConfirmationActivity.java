/*
 * Confirms that a facing save was answered. The new-code button and the toolbar back arrow both
 * just close this screen, returning to the one beneath it.
 */
package br.com.gallaren.view.menus.facing;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toolbar;

import br.com.gallaren.R;
import br.com.gallaren.view.StoreFooterActivity;

public class FacingConfirmationActivity extends StoreFooterActivity {

    private Button btnNewCode;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facing_confirmation);

        findViews();
        addListeners();
    }

    private void findViews() {
        btnNewCode = findViewById(R.id.btnNewCode);
        // The toolbar is looked up by the same id the configuration screen uses for its own
        // toolbar.
        toolbar = findViewById(R.id.facing_cfg_toolbar);
    }

    private void addListeners() {
        btnNewCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
