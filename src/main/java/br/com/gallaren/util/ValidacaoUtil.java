/*
 * Evaluates a validation expression of the form "fieldA operator fieldB" over a list of tag
 * fields. The expression is split on the first operator found, and both operands are looked up by
 * title. The value being edited replaces the stored value of the current field, and the two values
 * are then compared as integers, decimals or dates. Anything that cannot be parsed, resolved or
 * classified counts as valid, so false comes only from the comparison step.
 */
package br.com.gallaren.util;

import br.com.gallaren.view.menus.tags.FieldTagApi;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ValidacaoUtil {

    public static Boolean ValidateExpressionCurrent(String currentFieldValue, String currentFieldName, String currentFieldType,
                                                    String validationExpression, List<FieldTagApi> fieldTagApiList) {

        Boolean resultValidation = true;
        // Order matters because splitting stops at the first operator the expression contains: if
        // "=" came before ">=", then "a >= b" would split into "a >" and "b".
        String[] operands = new String[] {">=","<=","!=","=","<",">"};

        List<String> fields = new ArrayList<>();
        splitValidationFields(validationExpression, operands, fields);

        // Expressions that cannot be parsed as "field operator field" are considered valid
        if (fields.size() != 3)
            return resultValidation;

        // Titles are matched case-insensitively; if either operand is absent from the list, the
        // expression counts as valid.
        FieldTagApi fieldToBeValidate = getFieldByName(fieldTagApiList, fields.get(0));
        FieldTagApi fieldToBeCompared = getFieldByName(fieldTagApiList, fields.get(2));

        if (fieldToBeValidate == null || fieldToBeCompared == null)
            return resultValidation;

        // This title check is case-sensitive, unlike the lookup, so a field whose title differs
        // from currentFieldName only in case keeps its stored value.
        String valueFieldToBeValidate = (fieldToBeValidate.getTitle().equals(currentFieldName)) ? currentFieldValue : fieldToBeValidate.getValue();
        String valueFieldToBeCompared = (fieldToBeCompared.getTitle().equals(currentFieldName)) ? currentFieldValue : fieldToBeCompared.getValue();

        // The numeric branch is chosen by the current field's type, while the decimal and date
        // branches use the left operand's type; any other type leaves the result true.
        if (currentFieldType.equals("NUMERICO")) {
            resultValidation = ValidateNumeric(valueFieldToBeValidate,valueFieldToBeCompared,fields.get(1));
        } else if (fieldToBeValidate.getTypeField().equals("MONETARIO") || fieldToBeValidate.getTypeField().equals("DECIMAL")) {
            resultValidation = ValidateDouble(valueFieldToBeValidate,valueFieldToBeCompared,fields.get(1));
        } else if (fieldToBeValidate.getTypeField().equals("DATA")) {
            resultValidation = ValidateDate(valueFieldToBeValidate,valueFieldToBeCompared,fields.get(1));
        }


        return resultValidation;

    }

    /**
     * Appends the left operand, the operator and the right operand, or nothing if no operator
     * occurs. String.split treats the operator as a regex and only the first two pieces are kept,
     * so "a < b < c" yields the right operand "b".
     */
    private static void splitValidationFields(String splitString, String[] operands, List<String> fields) {

        for (String operand : operands) {
            if (splitString.contains(operand)) {
                String[] operands2 = splitString.split(operand);
                fields.add(operands2[0].trim().replaceAll("\\s+$", "").replaceAll("^\\s+",  ""));
                fields.add(operand);
                fields.add(operands2[1].trim().replaceAll("\\s+$", "").replaceAll("^\\s+",  ""));
                break;
            }
        }
    }

    /**
     * The first argument is the left operand's value and the second the right's; both ints are
     * widened to double for the shared comparison.
     */
    private static Boolean ValidateNumeric(String currentFieldName, String currentFieldValue, String operator) {

        int value1 = ConvertersTagFields.ConvertTagFieldToInt(currentFieldName);
        int value2 = ConvertersTagFields.ConvertTagFieldToInt(currentFieldValue);

        return ValidateDoubleExpression(value1,value2,operator);
    }

    private static Boolean ValidateDouble(String currentFieldName, String currentFieldValue, String operator) {

        double value1 = ConvertersTagFields.ConvertTagFieldMonetaryToDouble(currentFieldName);
        double value2 = ConvertersTagFields.ConvertTagFieldMonetaryToDouble(currentFieldValue);

        return ValidateDoubleExpression(value1, value2, operator);
    }

    private static Boolean ValidateDate(String currentFieldName, String currentFieldValue, String operator) {

        Date value1 = ConvertersTagFields.ConvertTagFieldToDate(currentFieldName);
        Date value2 = ConvertersTagFields.ConvertTagFieldToDate(currentFieldValue);

        return ValidateDateExpression(value1,value2,operator);
    }

    /**
     * "=" is exact floating-point equality, and an operator outside the six yields false.
     */
    private static Boolean ValidateDoubleExpression (double value1, double value2, String operator) {

        Boolean result = false;

        switch(operator) {
            case ">":
                result = (value1 > value2);
                break;
            case ">=":
                result = (value1 >= value2);
                break;
            case "<":
                result = (value1 < value2);
                break;
            case "<=":
                result = (value1 <= value2);
                break;
            case "=":
                result = (value1 == value2);
                break;
            case "!=":
                result = (value1 != value2);
                break;
        }
        return result;

    }

    /**
     * A null on either side fails the check before the operator is examined.
     */
    private static Boolean ValidateDateExpression (Date value1, Date value2, String operator) {

        Boolean result = false;

        if (value1 == null  || value2 == null)
            return false;

        switch(operator) {
            case ">":
                result = (value1.compareTo(value2) > 0);
                break;
            case ">=":
                result = (value1.compareTo(value2) >= 0);
                break;
            case "<":
                result = (value1.compareTo(value2) < 0);
                break;
            case "<=":
                result = (value1.compareTo(value2) <= 0);
                break;
            case "=":
                result = (value1.compareTo(value2) == 0);
                break;
            case "!=":
                result = (value1.compareTo(value2) != 0);
                break;
        }
        return result;

    }

    /**
     * Returns the first field whose upper-cased title equals the upper-cased name, or null when
     * none matches.
     */
    private static FieldTagApi getFieldByName(List<FieldTagApi> fieldTagApiList, String fieldName) {

        return fieldTagApiList.stream()
                .filter(f -> f.getTitle().toUpperCase().equals(fieldName.toUpperCase()))
                .findFirst()
                .orElse(null);
    }
}
