/*
 * Checks that the demote form reads a typed current price as Brazilian money, with a comma for
 * decimals and dots for thousands, and an optional R$ prefix. Empty or non-numeric text gives zero
 * instead of failing.
 */
package br.com.gallaren.audit;

import static org.junit.Assert.assertEquals;

import br.com.gallaren.viewmodel.DemoteFormViewModel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The demote form's price typed by the user when the store has none: Brazilian money, else zero. */
@RunWith(RobolectricTestRunner.class)
public class DemoteFormRulesTest {

    @Test
    public void typedCurrentPriceIsReadAsBrazilianMoney() {
        DemoteFormViewModel form = new DemoteFormViewModel(RuntimeEnvironment.getApplication(), "6", "7891024134702", new ArrayList<>());
        form.setCurrentProductPrice("2,49");
        assertEquals(2.49, form.getCurrentProductPrice(), 0);
        form.setCurrentProductPrice("R$\u00a01.234,50");
        assertEquals(1234.5, form.getCurrentProductPrice(), 0);
        form.setCurrentProductPrice("");
        assertEquals(0, form.getCurrentProductPrice(), 0);
        form.setCurrentProductPrice("dois reais");
        assertEquals(0, form.getCurrentProductPrice(), 0);
    }
}
