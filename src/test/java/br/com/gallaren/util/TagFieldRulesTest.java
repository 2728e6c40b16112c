/*
 * Plain JUnit checks of ConvertersTagFields and ValidacaoUtil.ValidateExpressionCurrent over
 * FieldTagApi values built by one helper. The validator takes the value being typed, the name and
 * type of the edited field, a "field operator field" rule and the tag's fields. The edited field
 * is judged by its typed value and the other field by its stored one. Monetary, numeric and date
 * rules are covered, and so are rules it cannot read, which pass.
 */
package br.com.gallaren.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.gallaren.view.menus.tags.FieldTagApi;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The tag field rules that editing a tag's price rests on: the field converters and the
 * "field operator field" validations the masks run.
 */
public class TagFieldRulesTest {

    private static FieldTagApi field(String title, String type, String value) {
        // Only the title, the type and the value vary between fields; the title also fills the
        // second argument.
        FieldTagApi field = new FieldTagApi(title, title, type, 0, 20, Collections.emptyList(), 2, 0, 0, false, false);
        field.setValue(value);
        return field;
    }

    @Test
    public void monetaryTextRoundTripsAndBadInputFallsBack() {
        // Formatting "1234.5" as money and parsing it back gives 1234.5 exactly.
        String text = ConvertersTagFields.ConvertTagFieldStringMonetary("1234.5");
        assertEquals(1234.5, ConvertersTagFields.ConvertTagFieldMonetaryToDouble(text), 0.0);
        assertEquals(0.0, ConvertersTagFields.ConvertTagFieldMonetaryToDouble("12,00"), 0.0);
        assertEquals("", ConvertersTagFields.ConvertTagFieldStringMonetary("abc"));
        assertEquals(0, ConvertersTagFields.ConvertTagFieldToInt(""));
        // 99999999999 is beyond the int range, so like empty text it falls back to 0.
        assertEquals(0, ConvertersTagFields.ConvertTagFieldToInt("99999999999"));
        // 31 February is not a real date, so no Date comes back.
        assertNull(ConvertersTagFields.ConvertTagFieldToDate("31/02/2024"));
    }

    @Test
    public void comparesTheFieldBeingEditedWithItsCurrentValue() {
        List<FieldTagApi> fields = Arrays.asList(
                field("PRECO_DE", "MONETARIO", ConvertersTagFields.ConvertTagFieldStringMonetary("10")),
                field("PRECO_POR", "MONETARIO", ConvertersTagFields.ConvertTagFieldStringMonetary("8")));
        String typed = ConvertersTagFields.ConvertTagFieldStringMonetary("12");
        // Editing PRECO_POR to 12 turns the rule into 10 > 12, which fails; the lowercase names in
        // the rule still find their fields.
        assertFalse(ValidacaoUtil.ValidateExpressionCurrent(typed, "PRECO_POR", "MONETARIO", "preco_de > preco_por", fields));
        // Editing PRECO_DE to 12 gives 12 >= 8, which passes.
        assertTrue(ValidacaoUtil.ValidateExpressionCurrent(typed, "PRECO_DE", "MONETARIO", "PRECO_DE >= PRECO_POR", fields));
    }

    @Test
    public void numericAndDateRules() {
        List<FieldTagApi> fields = Arrays.asList(
                field("QTD_MIN", "NUMERICO", "2"), field("QTD_MAX", "NUMERICO", "5"),
                field("INICIO", "DATA", "01/03/2024"), field("FIM", "DATA", "10/03/2024"));
        assertTrue(ValidacaoUtil.ValidateExpressionCurrent("4", "QTD_MAX", "NUMERICO", "QTD_MIN <= QTD_MAX", fields));
        // The stored QTD_MIN 2 against a typed 1: 2 <= 1 fails.
        assertFalse(ValidacaoUtil.ValidateExpressionCurrent("1", "QTD_MAX", "NUMERICO", "QTD_MIN <= QTD_MAX", fields));
        assertFalse(ValidacaoUtil.ValidateExpressionCurrent("11/03/2024", "INICIO", "DATA", "INICIO < FIM", fields));
        // A typed date that cannot be parsed fails the rule instead of passing it.
        assertFalse(ValidacaoUtil.ValidateExpressionCurrent("99/99/9999", "INICIO", "DATA", "INICIO != FIM", fields));
    }

    @Test
    public void rulesThatCannotBeReadPass() {
        List<FieldTagApi> fields = Collections.singletonList(field("PRECO_POR", "MONETARIO", "R$ 1,00"));
        // A rule with no operator, or one naming a field not in the list, passes even though "x"
        // is no money value.
        assertTrue(ValidacaoUtil.ValidateExpressionCurrent("x", "PRECO_POR", "MONETARIO", "PRECO_POR", fields));
        assertTrue(ValidacaoUtil.ValidateExpressionCurrent("x", "PRECO_POR", "MONETARIO", "PRECO_POR > OUTRO", fields));
    }
}
