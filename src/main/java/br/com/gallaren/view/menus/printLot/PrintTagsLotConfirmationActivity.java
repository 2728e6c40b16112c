/*
 * Confirms that a lot was sent to print, showing the tag count, lot name and time passed in by
 * PrintTagsLotActivity. The button and the toolbar navigation both end in onBackPressed. It always
 * returns RESULT_OK, and adds IMPRIMIU_LOTE=true when it was opened with REQUEST_CODE_HISTORY,
 * which lets the calling screen close itself too.
 */
package br.com.gallaren.view.menus.printLot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import br.com.gallaren.R;
import br.com.gallaren.util.RequestConstantsUtil;

public class PrintTagsLotConfirmationActivity extends AppCompatActivity {

    private TextView text;
    private Button btnNewCode;
    private Toolbar toolbar;

    private int requestCodeReturn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_tags_lot_confirmation);
        findViews();
        setLabels();
        loadFields();
        addListeners();
    }

    private void loadFields() {
        requestCodeReturn = getIntent().getIntExtra("requestCode", 0);
    }

    private void findViews() {
        btnNewCode = findViewById(R.id.btnNewCode);
        toolbar = findViewById(R.id.facing_cfg_toolbar);
        text = findViewById(R.id.print_tags_lot_confirmation_txt);
    }

    private void setLabels() {
        // qty both picks the plural form and fills the number into it: 1 selects the singular
        // text, 5 the plural text with 5. A missing extra gives 0.
        this.text.setText(getResources().getQuantityString(R.plurals.print_tags_lot_confirmation_txt,
                getIntent().getIntExtra("qty", 0), getIntent().getIntExtra("qty", 0)));
        toolbar.setTitle(getIntent().getStringExtra("lotName"));
        toolbar.setSubtitle(getIntent().getStringExtra("lotTime"));
    }

    private void addListeners() {
        btnNewCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishPrint();
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishPrint();
            }
        });
    }

    private void finishPrint(){
        onBackPressed();
    }

    /**
     * Every exit path runs through here, and the result must be set before super finishes the
     * activity so the caller receives it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();

        if(requestCodeReturn == RequestConstantsUtil.REQUEST_CODE_HISTORY){
            intent.putExtra("IMPRIMIU_LOTE", true);
        }

        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
