/*
 * Checks the Lua rules that FieldValidatorEngine runs over a dynamic's fields. Monetary, numeric
 * and text field elements are built with a name and a list of rules. validate() runs the engine
 * over them and blocks until onValidationFinished reports. Tests then read each field's validation
 * error and the notFilled flag kept from that callback. The cases cover whole-name replacement,
 * rules that fail and pass in turn, ternaries and logical operators, and checks that fail before
 * the rules run.
 */
package br.com.gallaren.posters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import br.com.gallaren.adapter.posterFields.fields.BaseFieldElement;
import br.com.gallaren.adapter.posterFields.fields.MonetaryFieldElement;
import br.com.gallaren.adapter.posterFields.fields.NumericFieldElement;
import br.com.gallaren.adapter.posterFields.fields.TextFieldElement;
import br.com.gallaren.model.menus.tags.searchTag.Campo;
import br.com.gallaren.support.AppRobot;
import br.com.gallaren.view.menus.posterSeparate.posterFields.utils.FieldValidatorEngine;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules of a dynamic's fields, written in Lua by the client and run by FieldValidatorEngine. */
@RunWith(RobolectricTestRunner.class)
public class FieldValidationRulesTest {

    /**
     * JUnit builds a new instance per test, so each test gets its own Activity, used as the
     * context of every element and of the engine.
     */
    private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Last notFilled flag reported by the engine; validate() sets it.
     */
    private boolean notFilled;

    @Test
    public void aRuleComparesTheFieldsItNames() {
        BaseFieldElement price = money("preco", "24.90");
        BaseFieldElement offer = money("precoPor", "19.90", "precoPor < preco");
        // 19.90 < 24.90 holds, so no error is set.
        validate(price, offer);
        assertNull(offer.getValidationError());

        // "preco" is replaced only where a name ends, so "precoPor" keeps its own value.
        ((MonetaryFieldElement) offer).setValue(new BigDecimal("30.00"));
        // Now 30.00 < 24.90 is false and the field gets the error.
        validate(price, offer);
        assertEquals("Campo inválido!", offer.getValidationError());
    }

    @Test
    public void aNameIsReplacedOnlyWholeAndItsValueIsNotReadAgain() {
        // "total" ends "subtotal" but is not its name.
        BaseFieldElement total = money("total", "100.00");
        // 90.00 <= 100.00 holds only if each name gets its own value.
        BaseFieldElement subtotal = money("subtotal", "90.00", "subtotal <= total");
        validate(total, subtotal);
        assertNull(subtotal.getValidationError());

        // A unit typed as the field's own name goes into the rule once.
        BaseFieldElement unit = named(new TextFieldElement(null, "unidade", screen), "unidade", "unidade ~= \"\"");
        validate(unit);
        assertNull(unit.getValidationError());
    }

    @Test
    public void aFailedRuleIsNotClearedByALaterOneThatPasses() {
        BaseFieldElement take = number("leve", "3");
        // 3 < 3 fails and 3 >= 1 passes; the earlier failure must remain.
        BaseFieldElement pay = number("pague", "3", "pague < leve", "pague >= 1");
        validate(take, pay);
        assertEquals("Campo inválido!", pay.getValidationError());
    }

    @Test
    public void ternariesAndLogicalOperatorsBecomeLua() {
        BaseFieldElement take = number("leve", "3");
        // With leve 3 and pague 2, the ternary picks 2 < 3, and the && and || rules both hold.
        BaseFieldElement pay = number("pague", "2", "leve > 2 ? pague < leve : pague <= leve",
                "pague >= 1 && pague < leve", "pague == 0 || pague < leve");
        validate(take, pay);
        assertNull(pay.getValidationError());

        ((NumericFieldElement) pay).setValueFromField("3");
        validate(take, pay);
        assertEquals("Campo inválido!", pay.getValidationError());
    }

    @Test
    public void emptyMandatoryAndOutOfRangeFieldsFailBeforeTheirRules() {
        MonetaryFieldElement empty = (MonetaryFieldElement) money("preco", "1.00", "preco > 0");
        // No value with a minimum of 0.01 counts as not filled; the rule is not run, so no error
        // is set.
        empty.setValue(null);
        empty.setMinValue(new BigDecimal("0.01"));
        validate(empty);
        assertTrue(notFilled);
        assertNull(empty.getValidationError());

        // 150000 counts as filled, so notFilled is false, yet the field is out of range and gets
        // the error.
        MonetaryFieldElement tooHigh = (MonetaryFieldElement) money("preco", "150000", "preco > 0");
        tooHigh.setMinValue(new BigDecimal("0.01"));
        validate(tooHigh);
        assertFalse(notFilled);
        assertEquals("Campo inválido!", tooHigh.getValidationError());
    }

    @Test
    public void aTextWithoutAMaximumSizeTakesAnyLength() {
        // Only a minimum size is set; no maximum is given.
        Campo description = new Campo();
        description.setTamanhoMinimo(1);
        TextFieldElement text = new TextFieldElement(null, description, screen);
        text.setValueFromField("Oferta da semana");
        validate(named(text, "descricao"));
        assertNull(text.getValidationError());
        // The field's own check passes too.
        assertTrue(text.runInternalValidation());
    }

    private BaseFieldElement money(String name, String value, String... rules) {
        return named(new MonetaryFieldElement(null, value, screen), name, rules);
    }

    private BaseFieldElement number(String name, String value, String... rules) {
        return named(new NumericFieldElement(null, value, screen), name, rules);
    }

    private static BaseFieldElement named(BaseFieldElement element, String name, String... rules) {
        element.setName(name);
        element.setValidateList(List.of(rules));
        return element;
    }

    /** Runs the engine over the fields, as the fields tab does, and waits for its verdict. */
    private void validate(BaseFieldElement... fields) {
        boolean[] finished = new boolean[1];
        new FieldValidatorEngine(List.of(fields), screen, null, new FieldValidatorEngine.Callback() {
            @Override
            public void notify(BaseFieldElement field) {
            }

            @Override
            public void onValidationFinished(boolean changes, boolean notFilled) {
                // Kept for the assertions after validate() returns.
                FieldValidationRulesTest.this.notFilled = notFilled;
                finished[0] = true;
            }
        });
        // validate() returns only after the engine has reported its verdict.
        AppRobot.waitUntil(() -> finished[0]);
    }
}
