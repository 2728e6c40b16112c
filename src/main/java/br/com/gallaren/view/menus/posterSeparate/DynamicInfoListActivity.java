/*
 * Activity that only sets the activity_dynamic_list layout, after whatever its StoreFooterActivity
 * parent sets up in onCreate.
 */
package br.com.gallaren.view.menus.posterSeparate;

import android.os.Bundle;

import br.com.gallaren.R;
import br.com.gallaren.view.StoreFooterActivity;

public class DynamicInfoListActivity extends StoreFooterActivity {

    @Override
    protected void onCreate(Bundle saved) {
        super.onCreate(saved);
        setContentView(R.layout.activity_dynamic_list);
    }
}
