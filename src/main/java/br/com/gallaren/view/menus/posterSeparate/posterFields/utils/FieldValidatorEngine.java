/*
 * Evaluates each field's validation rules as Lua expressions with LuaJ on a background thread and
 * reports the results to the UI. The constructor copies the elements, appends itself to the static
 * pendingValidators queue and starts validate, whose thread spins until this engine heads the
 * queue, so engines run one at a time in creation order. runInBackground checks mandatory fields,
 * then isValid, then each rule string. executeValidation rewrites a rule (ternary syntax, field
 * names replaced by values, || and && turned into or/and), embeds it in TEMPLATE_SCRIPT and runs
 * it in restricted globals. Error flags change on the UI thread, and the Callback gets notify for
 * each change plus one onValidationFinished call.
 */
package br.com.gallaren.view.menus.posterSeparate.posterFields.utils;

import android.app.Activity;
import android.util.Log;

import br.com.gallaren.adapter.posterFields.fields.BaseFieldElement;
import br.com.gallaren.util.TimeCounter;
import br.com.gallaren.viewmodel.PosterPreviewViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.jse.JsePlatform;

public class FieldValidatorEngine {

    /**
     * [CODE] is replaced by buildScript. checkCond coerces by Lua truth, so only nil and false
     * fail and 0 passes. ternary is eager: both branches are evaluated as arguments before the
     * condition is applied.
     */
    private static final String TEMPLATE_SCRIPT = "function checkCond (cond)\n" +
            "    if cond then return true else return false end\n" +
            "end\n" +
            "\n" +
            "function ternary ( cond , T , F )\n" +
            "    if cond then return T else return F end\n" +
            "end\n" +
            "\n" +
            "return checkCond([CODE])";


    private final Activity activity;
    private final PosterPreviewViewModel viewModel;

    /**
     * A private copy, so changes to the caller's list after construction do not affect this run.
     */
    private final List<BaseFieldElement> elements = new ArrayList<>();

    public FieldValidatorEngine(List<BaseFieldElement> elements, Activity activity, PosterPreviewViewModel viewModel, Callback callback) {
        this.activity = activity;
        // A null list fails before the engine enters the queue, so no waiting thread is left
        // behind.
        if (elements == null) throw new RuntimeException();
        this.elements.addAll(elements);
        this.viewModel = viewModel;

        // The engine is enqueued before its thread starts, so queue position follows constructor
        // order.
        synchronized (FieldValidatorEngine.BLOCK) {
            pendingValidators.add(this);
        }

        validate(callback);
    }

    private void validate(Callback callback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Random random = new Random();
                int lastCall = 1;

                while (true) {
                    synchronized (BLOCK) {
                        // get(0) cannot fail here, because this engine is in the list until its
                        // own thread removes it.
                        if (pendingValidators.get(0) != FieldValidatorEngine.this) {
                            // Busy work while waiting to reach the head of the queue
                            lastCall = 1;
                            // Busy loop while waiting; lastCall is only used as a label in the
                            // timing log.
                            for (int i = 0; i < 1000; i++) {
                                lastCall += Math.abs(random.nextInt() + 1) * lastCall;
                            }
                            lastCall++;
                            continue;
                        }
                    }
                    break;
                }

                try {
                    TimeCounter counter = new TimeCounter();
                    counter.start();
                    runInBackground(callback);
                    counter.finish();

                    counter.dump("TEMPO DE VALIDAÇÃO (Valor de X" + lastCall + ")");
                } finally {
                    synchronized (BLOCK) {
                        pendingValidators.remove(FieldValidatorEngine.this);
                    }
                }
            }
        });
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }

    private void runInBackground(Callback callback) {
        logI("=+=+=+=+=+=+=+=+=VALIDATION ENGINE STARTED=+=+=+=+=+=+=+=+=");
        AtomicBoolean changes = new AtomicBoolean(false);
        AtomicBoolean notFilled = new AtomicBoolean(false);
        logI("=+=+=+=+=+=+=+=+=" + elements.size() + " FIELDS=+=+=+=+=+=+=+=+=");
        for (BaseFieldElement element : elements) {
            // Unfilled mandatory fields are reported straight from the background thread, without
            // any change to their error text, and none of their rules run.
            if (element.isMandatory() && !element.isFilled()) {
                notFilled.set(true);
                if (callback != null) callback.notify(element);
                continue;
            }

            // The error is set on the UI thread, and notify fires only when the field goes from no
            // error to error, not when it stays in error.
            if (!element.isValid()) {
                runOnUI(() -> {
                    boolean change = element.getValidationError() == null;
                    element.setValidationError("Campo inválido!");
                    if (change) {
                        changes.set(true);
                        if (callback != null) callback.notify(element);
                    }
                });
                continue;
            }

            // Rules run in list order and stop at the first failure, so a later rule can never
            // clear an error an earlier rule set.
            for (String validation : element.getValidateList()) {
                boolean testResult = executeValidation(validation);
                boolean isValid = element.isValid();

                // A rule passes only if the Lua result is true and the element also still reports
                // isValid.
                boolean validationApproved = testResult && isValid;

                // Example: a field showing an error whose rule now passes has its error cleared,
                // counts as a change and is notified; a field that keeps its error is not notified
                // again.
                runOnUI(() -> {
                    boolean change = false;
                    if (validationApproved) {
                        // OK TO GO!
                        if (element.getValidationError() != null) change = true;
                        element.setValidationError(null);
                    } else {
                        // SOMETHING IS WRONG!
                        if (element.getValidationError() == null) change = true;
                        element.setValidationError("Campo inválido!");
                    }
                    if (change) {
                        changes.set(true);
                        if (callback != null) callback.notify(element);
                    }
                });
                if (!validationApproved) break;
            }
        }
        // Posted after all the per-field updates from this same thread, so it runs after them on
        // the UI queue and sees the final changes flag.
        if (callback != null) runOnUI(() -> callback.onValidationFinished(changes.get(), notFilled.get()));
        logI("=+=+=+=+=+=+=+=+=VALIDATION ENGINE FINISHED=+=+=+=+=+=+=+=+=");
    }

    private BaseFieldElement findElement(String name) {
        for (BaseFieldElement element : elements) {
            if (element.getName().equals(name)) {
                return element;
            }
        }
        return null;
    }

    /**
     * Returns true only when the script yields the Lua boolean true; a non-boolean result or any
     * exception is logged and counts as failure.
     */
    private boolean executeValidation(String validationScript) {
        String finalScript = "";

        try {
            // Fresh globals for each rule, so nothing a rule defines carries over to the next one.
            Globals globals = createValidationGlobals();

            // Translate boolean script to 'ternary ( cond , T , F )' syntax.
            if (validationScript.contains("?")) {
                // Uses the first "?" and the first ":"; for example "a > 0 ? b > 1 : c > 2"
                // becomes "ternary(a > 0, checkCond(b > 1), checkCond(c > 2))".
                String cond_condition = validationScript.substring(0, validationScript.indexOf("?")).trim();
                String T_condition = validationScript.substring(validationScript.indexOf("?") + 1, validationScript.indexOf(":")).trim();
                String F_condition = validationScript.substring(validationScript.indexOf(":") + 1).trim();
                validationScript = "ternary(" + cond_condition + ", checkCond(" + T_condition + "), checkCond(" + F_condition + "))";
            }

            String changedScript = changeFields(validationScript);

            finalScript = buildScript(changedScript);

            LuaValue result = globals.load(finalScript).call();
            if (result != null && result.isboolean()) {
                if (result.toboolean()) {
                    logI("=================");
                    logI("LUAJ: VALIDATION [" + validationScript + "]");
                    logI("LUAJ: RUNNING BY [" + changedScript + "]");
                    logI("LUAJ: RESULT TRUE");
                    logI("=================");
                    return true;
                } else {
                    logI("=================");
                    logI("LUAJ: VALIDATION [" + validationScript + "]");
                    logI("LUAJ: RUNNING BY [" + changedScript + "]");
                    logI("LUAJ: RESULT FALSE");
                    logI("=================");
                }
            } else {
                onFailedToConvertToBoolean(finalScript);
            }
        } catch (Exception e) {
            onExceptionThrown(e, finalScript);
        }
        return false;
    }

    /**
     * Standard globals minus file, Java-bridge and module loading, with os reduced to its time,
     * date, clock and difftime functions.
     */
    private static Globals createValidationGlobals() {
        Globals globals = JsePlatform.standardGlobals();
        globals.set("io", LuaValue.NIL);
        globals.set("luajava", LuaValue.NIL);
        globals.set("dofile", LuaValue.NIL);
        globals.set("loadfile", LuaValue.NIL);
        globals.set("require", LuaValue.NIL);
        globals.set("package", LuaValue.NIL);
        LuaValue os = globals.get("os");
        LuaTable limitedOs = new LuaTable();
        if (os.istable()) {
            limitedOs.set("time", os.get("time"));
            limitedOs.set("date", os.get("date"));
            limitedOs.set("clock", os.get("clock"));
            limitedOs.set("difftime", os.get("difftime"));
        }
        globals.set("os", limitedOs);
        return globals;
    }

    private void onExceptionThrown(Exception e, String finalScript) {
        // Mostra motivo da falha de compilação / execução
        String message = e.getMessage();
        // Keeps only the text after the last colon; a nil-versus-number comparison is reported as
        // unfilled fields instead.
        if (message != null && message.contains(":")) {
            if (message.contains("attempt to compare nil with number")) {
                // NOT FILLED
                message = "EXISTEM CAMPOS QUE NÃO FORAM PREENCHIDOS NA VALIDAÇÃO!!";
            } else {
                message = message.substring(e.getMessage().lastIndexOf(":") + 1);
            }
        }
        logE("=================");
        logE("LUAJ EXCEPTION [" + message + "]");
        logE("LINHA COMPILADA DA VALIDAÇÃO:");
        String[] lines = finalScript.split("\n");
        // The last script line is the "return checkCond(...)" line; removing its 16-character
        // prefix leaves "(expr)". If the failure came before buildScript ran, finalScript is empty
        // and an empty line is logged.
        String validatorLine = lines[lines.length - 1];
        // RETIRAR O "RETURN CHECKCOND" DA EXIBIÇÂO PARA MOSTRAR SOMENTE A VALIDAÇÃO
        if (validatorLine.startsWith("return checkCond")) {
            validatorLine = validatorLine.substring(16);
        }
        logE(validatorLine);
        logE("=================");
    }

    private void onFailedToConvertToBoolean(String finalScript) {
        logE("=================");
        logE("LUAJ FAILED TO RETURN BOOLEAN");
        logE("LINHA COMPILADA DA VALIDAÇÃO:");
        String[] lines = finalScript.split("\n");
        String validatorLine = lines[lines.length - 1];
        // RETIRAR O "RETURN CHECKCOND" DA EXIBIÇÂO PARA MOSTRAR SOMENTE A VALIDAÇÃO
        if (validatorLine.startsWith("return checkCond")) {
            validatorLine = validatorLine.substring(16);
        }
        logE(validatorLine);
        logE("=================");
    }

    /**
     * temaSelecionado.codigo becomes the current theme code in quotes. Then, at each position, the
     * first element in list order whose name matches with no letter or digit on either side is
     * replaced by its value. Example: with preco = 10, "preco>0" becomes "10>0". Because "_" is
     * not a name character, "preco_x" also has "preco" replaced.
     */
    private String changeFields(String validationScript) {
        // Fix temaSelecionado
        if (validationScript.contains("temaSelecionado")) {
            // temaSelecionado.codigo
            validationScript = validationScript.replace("temaSelecionado.codigo", "\"" + viewModel.getCurrentTheme().getCodigo() + "\"");
        }

        int index = 0;
        while (index < validationScript.length()) {
            boolean replaced = false;
            for (BaseFieldElement element : elements) {
                String elmName = element.getName();
                if (validationScript.startsWith(elmName, index)) {
                    int end = index + elmName.length();
                    boolean prevOk = index == 0 || !isNameChar(validationScript.charAt(index - 1));
                    boolean nextOk = end >= validationScript.length() || !isNameChar(validationScript.charAt(end));
                    if (prevOk && nextOk) {
                        String value = element.getValueForValidation();
                        if (value == null) {
                            logE("FIELD[" + elmName + "] AT VALIDATOR, HAVE NULL VALUE");
                            // A null value becomes the Lua empty string; other values are inserted
                            // as-is, so text only forms a Lua string if getValueForValidation
                            // supplies the quotes.
                            value = "\"\"";
                        }
                        validationScript = validationScript.substring(0, index) + value + validationScript.substring(end);
                        // Skipping past the inserted value keeps it from being scanned again for
                        // field names.
                        index += value.length();
                        replaced = true;
                        break;
                    }
                }
            }
            if (!replaced) index++;
        }

        return validationScript;
    }

    private static boolean isNameChar(char c) {
        return Character.isAlphabetic(c) || Character.isDigit(c);
    }

    private static String buildScript(String validationScript) {
        String trailer = TEMPLATE_SCRIPT;

        // Plain text replacement, so the operators are rewritten inside string literals too.
        validationScript = validationScript.replace("||", "or");
        validationScript = validationScript.replace("&&", "and");

        return trailer.replace("[CODE]", validationScript);
    }

    public interface Callback {
        void notify(BaseFieldElement field);

        void onValidationFinished(boolean changes, boolean notFilled);
    }

    /**
     * Used only as a lock for pendingValidators; its boolean value is never read.
     */
    private static final AtomicBoolean BLOCK = new AtomicBoolean(false);
    private static final List<FieldValidatorEngine> pendingValidators = new ArrayList<>();

    private void runOnUI(Runnable runnable) {
        activity.runOnUiThread(runnable);
    }

    /**
     * Each line goes both to the buffered Firebase logger and to logcat under the "LUAJ" tag.
     */
    private void logI(String s) {
        FieldValidatorFirebaseLogger.log(FieldValidatorEngine.class, "LUAJ", s);
        Log.i("LUAJ", s);
    }

    private void logE(String s) {
        FieldValidatorFirebaseLogger.log(FieldValidatorEngine.class, "LUAJ", s);
        Log.e("LUAJ", s);
    }
}
