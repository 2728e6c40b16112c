/*
 * Shows the selected store's name in a footer strip and tints the strip's background. Every
 * constructor binds the title and background views inside a root view, clears the title, applies
 * the colour and fills in the name once; this class does not refresh the text afterwards. The name
 * comes from the per-user value that StoresDialog saves, with ObserverStore's current store as the
 * fallback.
 */
package br.com.gallaren.view.menus.selectStore;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.gallaren.R;
import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.model.menus.dashboardStores.DashboardStoresContent;
import br.com.gallaren.util.SharedPreferencesUtil;

import org.apache.commons.lang3.StringUtils;

public class StoreFooter {

    private final Activity activity;

    private View root;
    private TextView title;
    private LinearLayout background;


    public StoreFooter(Activity activity) {
        this(activity, R.color.white);
    }

    public StoreFooter(Activity activity, int color_res_id){
        this.activity = activity;

        // Looks the footer up in the window's decor view, so the activity's layout must already be
        // set and must contain store_footer.
        root = activity.getWindow().getDecorView().getRootView().findViewById(R.id.store_footer);
        title = findViewById(R.id.store_footer_title);
        title.setText("");
        background = findViewById(R.id.store_footer_background);
        setColorFilter(background, activity, color_res_id);

        updateTitle();
    }

    public StoreFooter(final Activity activity, final View header, int color_res_id){
        this.activity = activity;

        // Uses the given view as root, so the footer can live inside any inflated layout such as a
        // header.
        this.root = header;
        title = findViewById(R.id.store_footer_title);
        title.setText("");
        background = findViewById(R.id.store_footer_background);
        setColorFilter(background, activity, color_res_id);

        updateTitle();
    }

    private void updateTitle() {
        UserSingleton user = UserSingleton.getInstance();

        if(user != null && user.getContent() != null) {
            DashboardStoresContent displayStore = ObserverStore.getInstance().getCurrentStore();

            // Without a current store the title stays empty, even if a saved name exists.
            if (displayStore == null) {
                return;
            }

            try {
                String userId = String.valueOf(user.getContent().getId());
                // The key is the selected_store_name string plus "_" and the user id, the same key
                // StoresDialog writes, so each user keeps their own choice.
                String selectedStoreName = SharedPreferencesUtil.getInstance(activity).getValue(activity.getString(R.string.selected_store_name) + "_" + userId, null);
                String footerTitle = activity.getString(R.string.store_footer);
                if (selectedStoreName != null) {
                    selectedStoreName = StringUtils.trim(selectedStoreName);
                    title.setText(footerTitle + " " + selectedStoreName);
                } else {
                    if(displayStore != null) {
                        if(displayStore.getNome() != null) {
                            String displayStoreName = StringUtils.trim(displayStore.getNome());
                            title.setText(footerTitle + " " + displayStoreName);
                        }
                    }
                }
            } catch (Exception | Error error) {
                error.printStackTrace();
            }

        }
    }

    /**
     * Resolves ids only within root, so views elsewhere in the window are not found.
     */
    private <T extends View>T findViewById(int id) {
        return root.findViewById(id);
    }

    public void setBackgroundColor(int color_res_id) {
        setColorFilter(background, activity, color_res_id);
    }

    private static void setColorFilter(LinearLayout background, Context context, int resId) {
        if(background == null || context == null) {
            return;
        }
        // A resource id of 0 is passed through as colour 0, which Android treats as fully
        // transparent.
        if (resId == 0) {
            background.setBackgroundColor(resId);
        } else {
            background.setBackgroundColor(ContextCompat.getColor(context, resId));
        }
    }
}
