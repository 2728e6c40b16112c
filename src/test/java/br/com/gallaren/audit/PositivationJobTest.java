/*
 * Follows one poster through positivation: the first lot in the dashboard's list, a photo of a
 * pending poster, and that poster shown in the positivated tab with its photo address. No camera
 * runs. The test writes a JPEG into the external cache under the file name the app put in the
 * CameraActivity intent, then delivers RESULT_OK as the camera would. The tab titles' counts show
 * the poster moving from three pending to two pending and one positivated.
 */
package br.com.gallaren.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import br.com.gallaren.R;
import br.com.gallaren.support.AppRobot;
import br.com.gallaren.view.camera.CameraActivity;
import br.com.gallaren.view.menus.dashboard.DashboardActivity;
import br.com.gallaren.view.menus.positivation.PositivationActivity;
import br.com.gallaren.view.menus.positivation.PositivationImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** A lot's posters, the photo of one hanging in the store, and that photo seen again. */
@RunWith(AppRobot.Runner.class)
public class PositivationJobTest {

    /** The posters of the tab now shown, laid out. */
    private static RecyclerView posters(PositivationActivity lot) {
        ViewPager pager = lot.findViewById(R.id.view_pager);
        // Takes the pager's child at the current item's index as that tab's page and finds its
        // grid in it.
        RecyclerView grid = pager.getChildAt(pager.getCurrentItem()).findViewById(R.id.masory_rv);
        // The grid's poster views exist only after measure and layout, so getChildAt can find the
        // first poster.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    @Test
    public void posterIsPhotographedUploadedAndSeenAgain() throws IOException {
        DashboardActivity dashboard = AuditRobot.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ExpandableListView lots = dashboard.findViewById(R.id.expLstDash);
        AppRobot.waitUntil(() -> AppRobot.texts(dashboard).contains("Ofertas da semana"));
        // The first lot of the positivations group.
        lots.performItemClick(null, 1, 0);
        PositivationActivity lot = AppRobot.next(PositivationActivity.class);
        AppRobot.waitUntil(() -> AppRobot.texts(lot).contains("Pendentes (3)"));
        assertTrue(AppRobot.texts(lot).containsAll(Arrays.asList("Ofertas da semana", "Positivados (0)")));

        // The camera takes the picture of the first poster into the file the app named.
        posters(lot).getChildAt(0).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(lot).getNextStartedActivityForResult();
        // Taking a poster's picture goes through the app's own CameraActivity.
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        Bitmap picture = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        // The name comes from the intent's imageName extra, so the file lands where the app will
        // look for it once the result arrives.
        try (OutputStream out = new FileOutputStream(new File(lot.getExternalCacheDir(), camera.intent.getStringExtra("imageName")))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers the camera's answer for the same intent; the upload and the count change are
        // awaited next.
        shadowOf(lot).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // Waits for the positivated count, since the upload finishes asynchronously; the pending
        // count has dropped by the same poster.
        AppRobot.waitUntil(() -> AppRobot.texts(lot).contains("Positivados (1)"));
        assertTrue(AppRobot.texts(lot).contains("Pendentes (2)"));

        // The positivated poster opens with its photo.
        ((ViewPager) lot.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Lets the tab switch settle before posters reads the page of the new current item.
        AppRobot.idle();
        posters(lot).getChildAt(0).performClick();
        PositivationImageActivity photo = AppRobot.next(PositivationImageActivity.class);
        assertTrue(AppRobot.texts(photo).containsAll(Arrays.asList("Café Torrado e Moído", "Pacote 500g")));
        // The photo screen gets the server address of poster 9001's positivation photo.
        assertTrue(photo.getIntent().getStringExtra("urlFotoPositivacao").endsWith("/GallarenApi/api/cartazes/9001/fotopositivacao"));
    }
}
