package br.com.gallaren.printers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.fragment.app.Fragment;

import br.com.drarivo.view.menus.priceAudit.OptionsPrinterBottomSheet;
import br.com.gallaren.R;
import br.com.gallaren.support.AppRobot;
import br.com.gallaren.view.menus.dashboard.DashboardActivity;
import br.com.gallaren.view.menus.priceAudit.printerTermic.SelectTagTypeActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** A user who may audit with either printer picks the portable one at the audit's start. */
@RunWith(AppRobot.Runner.class)
public class PrinterChoiceTest {

    /** Opens the audit from the drawer and taps its start, which shows the choice; returns the audit. */
    private static Fragment choose(DashboardActivity dashboard) {
        Fragment audit = AppRobot.openDrawer(dashboard, R.id.price_audit);
        View start = dashboard.findViewById(R.id.read_ean_big_btn);
        AppRobot.waitUntil(start::isEnabled);
        start.performClick();
        AppRobot.idle();
        return audit;
    }

    private static OptionsPrinterBottomSheet sheet(Fragment audit) {
        return (OptionsPrinterBottomSheet) audit.getChildFragmentManager().findFragmentByTag(OptionsPrinterBottomSheet.TAG);
    }

    @Test
    public void portablePrinterStartsTheThermalAudit() {
        View choices = sheet(choose(AppRobot.login("gerente", "gerente123"))).requireView();
        assertEquals(List.of("Escolha a impressora", "Impressora portátil", "Impressora comum", "Cancelar"), AppRobot.texts(choices));
        choices.findViewById(R.id.portablePrinter).performClick();

        AppRobot.next(SelectTagTypeActivity.class);
    }

    /**
     * The screen turned while the choice is shown comes back on the dashboard's list; back returns
     * to the audit with the choice, which a tap then closes.
     */
    @Test
    public void theChoiceComesBackAfterARotation() {
        AppRobot.login("gerente", "gerente123");
        ActivityController<DashboardActivity> screen = Robolectric.buildActivity(DashboardActivity.class).setup();
        choose(screen.get());

        screen.recreate();
        AppRobot.idle();
        screen.get().getOnBackPressedDispatcher().onBackPressed();
        AppRobot.idle();
        Fragment audit = screen.get().getSupportFragmentManager().findFragmentById(R.id.content_frame);
        sheet(audit).requireView().findViewById(R.id.cancel).performClick();
        AppRobot.idle();
        assertNull(sheet(audit));
    }
}
