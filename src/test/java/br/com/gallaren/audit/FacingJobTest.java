package br.com.gallaren.audit;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;
import br.com.gallaren.support.AppRobot;
import br.com.gallaren.util.mlKit.MLKitScannerActivity;
import br.com.gallaren.view.menus.dashboard.DashboardActivity;
import br.com.gallaren.view.menus.facing.FacingConfigActivity;
import br.com.gallaren.view.menus.facing.FacingConfirmationActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** A product's facing per tag format, found by its code or by the dashboard's scan button. */
@RunWith(AppRobot.Runner.class)
public class FacingJobTest {

    /** The formats and quantities on the configuration screen, as laid out. */
    private static List<String> formats(FacingConfigActivity config) {
        RecyclerView list = config.findViewById(R.id.facing_cfg_list);
        AppRobot.waitUntil(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return AppRobot.texts(list);
    }

    @Test
    public void facingIsChangedPerFormatAndSaved() {
        DashboardActivity dashboard = AuditRobot.login();
        AppRobot.openDrawer(dashboard, R.id.nav_facing);
        ((EditText) dashboard.findViewById(R.id.facing_search)).setText("1001");
        dashboard.findViewById(R.id.facing_search_ic).performClick();
        FacingConfigActivity config = AppRobot.next(FacingConfigActivity.class);
        // Only the formats of the engine configuration parameter show; the thermal tag is not one.
        assertEquals(Arrays.asList("Etiqueta de gôndola", "4", "Etiqueta de oferta", "1"), formats(config));

        RecyclerView list = config.findViewById(R.id.facing_cfg_list);
        list.getChildAt(0).findViewById(R.id.plus).performClick();
        list.getChildAt(0).findViewById(R.id.plus).performClick();
        config.findViewById(R.id.facing_save_button).performClick();
        AppRobot.next(FacingConfirmationActivity.class);

        // The scan button finds the product by its bar code, with the saved quantity.
        dashboard.findViewById(R.id.ibtnToolbarScan).performClick();
        MLKitScannerActivity scanner = AppRobot.next(MLKitScannerActivity.class);
        for (int i = 0; i <= scanner.getWantedConsecutiveSuccess(); i++) {
            scanner.onReadSuccess("7891000100103");
        }
        assertEquals(Arrays.asList("Etiqueta de gôndola", "6", "Etiqueta de oferta", "1"), formats(AppRobot.next(FacingConfigActivity.class)));
    }
}
