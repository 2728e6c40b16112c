package br.com.gallaren.printers;

import static org.junit.Assert.assertEquals;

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

/** A user who may audit with either printer picks the portable one at the audit's start. */
@RunWith(AppRobot.Runner.class)
public class PrinterChoiceTest {

    @Test
    public void portablePrinterStartsTheThermalAudit() {
        DashboardActivity dashboard = AppRobot.login("gerente", "gerente123");
        Fragment audit = AppRobot.openDrawer(dashboard, R.id.price_audit);
        View start = dashboard.findViewById(R.id.read_ean_big_btn);
        AppRobot.waitUntil(start::isEnabled);

        start.performClick();
        AppRobot.idle();
        OptionsPrinterBottomSheet sheet = (OptionsPrinterBottomSheet) audit.getChildFragmentManager().findFragmentByTag(OptionsPrinterBottomSheet.TAG);
        View choices = sheet.requireView();
        assertEquals(List.of("Escolha a impressora", "Impressora portátil", "Impressora comum", "Cancelar"), AppRobot.texts(choices));
        choices.findViewById(R.id.portablePrinter).performClick();

        AppRobot.next(SelectTagTypeActivity.class);
    }
}
