/*
 * Holds the state every poster form field shares: hint, name, active flag, three separate error
 * strings, mandatory flag, a validation list and a link to the output record that the field writes
 * to. Subclasses must override newHolder, getValueForValidation and setValueFromField, which throw
 * here, and DateFieldElement and DecimalFieldElement also override isFilled and isMandatory. A
 * subclass setter pushes its value through setValueToOutput, which writes the output record and
 * then fires the output listener. notifyChange tells the change listeners, and onUpdateViewRequest
 * lets a bound view refresh itself. Work queued with runAfterInitialization waits until
 * initAdapter runs, and setShouldBlockSaveButton tells the adapter only when the flag really
 * changes.
 */
package br.com.gallaren.adapter.posterFields.fields;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import br.com.gallaren.adapter.multiViewAdapter.Element;
import br.com.gallaren.adapter.multiViewAdapter.ViewHolder;
import br.com.gallaren.model.menus.tags.searchTag.ExclusaoPorGrupo;
import br.com.gallaren.view.menus.posterSeparate.PreviewDadosDinamica;
import br.com.gallaren.view.menus.posterSeparate.posterFields.components.base.BaseFieldView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class BaseFieldElement extends Element {
    /**
     * Output record for this field. It stays null until setOutputDadosDinamica is called, and
     * setValueToOutput skips the write while it is null.
     */
    private PreviewDadosDinamica outDadosDinamica;
    private String fieldType;
    private boolean displayReport = false;
    private boolean active = true;
    private String hint = "Hint example";
    private String name;
    private OnOutputWritedListener onOutputWritedListener;
    /**
     * Kept private and final: getValidateList hands out a copy and setValidateList replaces the
     * contents, so callers never hold this list itself.
     */
    private final List<String> validateList = new ArrayList<>();

    /**
     * The three error strings are set independently and merged by getDisplayError, where null and
     * empty both count as no error.
     */
    private String error = null;
    private String validationError = null;
    private String internalValidationError = null;
    /**
     * Read by the base isMandatory, but DateFieldElement and DecimalFieldElement override
     * isMandatory and ignore this flag.
     */
    private boolean mandatoryField = false;

    private final Context context;
    /**
     * Set by each view holder's bindView, so it points at the view that bound this element most
     * recently.
     */
    private BaseFieldView activeBaseFieldOfView; // Aqui ficam as visões ativas do campo.

    /**
     * Listeners run in insertion order, and a listener added twice is called twice.
     */
    private final List<OnChangeListener> onChangeListenerList = new ArrayList<>();

    public Context getContext() {
        return context;
    }

    public interface OnChangeListener {
        void onChanged();
    }

    public List<ExclusaoPorGrupo> getDesbloqueioPorGrupoAcesso() {
        return desbloqueioPorGrupoAcesso;
    }

    public void setDesbloqueioPorGrupoAcesso(List<ExclusaoPorGrupo> desbloqueioPorGrupoAcesso) {
        this.desbloqueioPorGrupoAcesso = desbloqueioPorGrupoAcesso;
    }

    // Campo de acesso
    private List<ExclusaoPorGrupo> desbloqueioPorGrupoAcesso;


    /**
     * The adapter may be null; setShouldBlockSaveButton checks for that before calling it.
     */
    public BaseFieldElement(IAdapter adapter, Context context) {
        this.context = context;
        this.adapter = adapter;
    }

    /**
     * Aqui é notificado que o estado do campo mudou
     */
    public void notifyChange() {
        // The list is iterated directly, so a listener must not add or remove listeners from
        // inside onChanged, or the loop fails with ConcurrentModificationException.
        for (OnChangeListener listener : onChangeListenerList) {
            listener.onChanged();
        }
    }

    /**
     * Adiciona um listener que observa a mudança do valor
     */
    public void addOnChangeListener(OnChangeListener onChangeListener) {
        // A null listener is rejected here with NullPointerException rather than failing later
        // inside notifyChange.
        Objects.requireNonNull(onChangeListener);
        onChangeListenerList.add(onChangeListener);
    }


    /**
     * Remove listener que observa a mudança do valor
     */
    public void removeOnChangeListener(OnChangeListener onChangeListener) {
        Objects.requireNonNull(onChangeListener);
        // ArrayList.remove drops only the first matching entry, so a listener added twice needs
        // two removals.
        onChangeListenerList.remove(onChangeListener);
    }

    public boolean isLoaded() {
        return true;
    }

    @Override
    public ViewHolder newHolder(LayoutInflater from, ViewGroup parent) {
        // A criação do holder é de responsabilidade dos filhos dessa classe.
        throw new RuntimeException("Override is required");
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * The base rule accepts any value; DecimalFieldElement adds its range check and then falls
     * back to this.
     */
    public boolean isValid() {
        return true;
    }

    public String getValueForValidation() {
        // Each concrete field overrides this, and both DateFieldElement and DecimalFieldElement
        // return a string even when their value is null.
        throw new RuntimeException("Override!");
    }

    /**
     * Retorna o leitor de saída correspondente ao campo.
     */
    public PreviewDadosDinamica getOutputDadosDinamica() {
        return outDadosDinamica;
    }

    /**
     * Define o leitor de saída de acordo com o campo.
     */
    public void setOutputDadosDinamica(PreviewDadosDinamica value) {
        // Null is rejected, so once an output record is set, this setter cannot clear it.
        Objects.requireNonNull(value);

        this.outDadosDinamica = value;
    }


    public OnOutputWritedListener getOnOutputWritedListener() {
        return onOutputWritedListener;
    }

    public void setOnOutputWritedListener(OnOutputWritedListener onOutputWritedListener) {
        this.onOutputWritedListener = onOutputWritedListener;
    }

    /**
     * Define o valor que o campo tem a partir da leitura
     * que recebeu do recurso da informação do campo de dados dinâmicos
     */
    public void setValueFromField(String value) {
        // Concrete fields override this to parse the stored text into their own value type, then
        // write it back through their setter.
        throw new RuntimeException();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getValidationError() {
        return validationError;
    }

    public void setValidationError(String validationError) {
        this.validationError = validationError;
    }

    public String getInternalValidationError() {
        return internalValidationError;
    }

    public void setInternalValidationError(String internalValidationError) {
        this.internalValidationError = internalValidationError;
    }

    /**
     * Joins the non-empty errors with " - " in the order error, validation, internal. For example,
     * error "A", validation null and internal "C" gives "A - C", and all three set gives "A - B -
     * C". With nothing set it returns the internal error as it is, which may be null or empty, and
     * the view holders treat both as no error.
     */
    public String getDisplayError() {
        String error = getError();
        String validationError = getValidationError();
        String internalValidationError = getInternalValidationError();

        if (error != null && !error.isEmpty() && validationError != null && !validationError.isEmpty() && internalValidationError != null && !internalValidationError.isEmpty()) {
            return error + " - " + validationError + " - " + internalValidationError;
        }

        if (validationError != null && !validationError.isEmpty() && internalValidationError != null && !internalValidationError.isEmpty()) {
            return validationError + " - " + internalValidationError;
        }

        if (error != null && !error.isEmpty() && validationError != null && !validationError.isEmpty()) {
            return error + " - " + validationError;
        }

        if (error != null && !error.isEmpty() && internalValidationError != null && !internalValidationError.isEmpty()) {
            return error + " - " + internalValidationError;
        }

        if (error != null && !error.isEmpty()) return error;

        if (validationError != null && !validationError.isEmpty()) return validationError;

        // Reached only when error and validationError are both null or empty.
        return internalValidationError;

    }

    /**
     * Retorna verdadeiro se o campo preenchido é um campo obrigatório
     */
    public boolean isMandatory() {
        return mandatoryField;
    }

    /**
     * Retorna se o campo foi preenchido
     */
    public boolean isFilled() {
        // The base default is true; DateFieldElement and DecimalFieldElement count as filled only
        // when their value is non-null.
        return true;
    }

    public BaseFieldView getActiveBaseFieldOfView() {
        return activeBaseFieldOfView;
    }

    public void setActiveBaseFieldOfView(BaseFieldView activeBaseFieldOfView) {
        this.activeBaseFieldOfView = activeBaseFieldOfView;
    }

    public List<String> getValidateList() {
        // Returns a copy, so edits to the result do not reach the field.
        return new ArrayList<>(validateList);
    }

    public void setValidateList(List<String> validateList) {
        // Clears first so the call replaces the contents rather than appending; a null argument
        // leaves the list empty.
        this.validateList.clear();
        if (validateList != null) {
            this.validateList.addAll(validateList);
        }
    }

    /**
     * Define uma string para salvar no output.
     */
    public void setValueToOutput(String valueToOutput) {
        // The record is written before the listener fires, so a listener that reads the output
        // sees the new value; each step is skipped when its target is null.
        if (outDadosDinamica != null) outDadosDinamica.setValor(valueToOutput);
        if (onOutputWritedListener != null) onOutputWritedListener.onEdited();
    }

    public boolean isMandatoryField() {
        return mandatoryField;
    }

    public void setMandatoryField(boolean mandatoryField) {
        this.mandatoryField = mandatoryField;
    }

    public interface InternalValidationSubstitute {
        boolean runInternalValidation(BaseFieldElement baseFieldElement);
    }

    public InternalValidationSubstitute internalValidationSubstitute = null;

    public InternalValidationSubstitute getInternalValidationSubstitute() {
        return internalValidationSubstitute;
    }

    public void setInternalValidationSubstitute(InternalValidationSubstitute internalValidationSubstitute) {
        this.internalValidationSubstitute = internalValidationSubstitute;
    }


    public interface OnOutputWritedListener {
        void onEdited();
    }

    /**
     * The result of the last internal validation pass; InternalFieldValidatorEngine notifies on a change.
     */
    public boolean latestInternalStatus = true;

    public boolean runInternalValidation() {
        // Clears any earlier internal error so a field with no rule of its own never keeps a stale
        // message.
        setInternalValidationError(null);
        return true;
    }

    public IAdapter getAdapter() {
        return adapter;
    }

    private IAdapter adapter;

    public boolean isShouldBlockSaveButton() {
        return shouldBlockSaveButton;
    }

    public void setShouldBlockSaveButton(boolean shouldBlockSaveButton) {
        // Compares before assigning so the adapter hears only of a real change: false to true
        // calls updateShouldBlock, while true to true does not.
        boolean needsUpdate = this.shouldBlockSaveButton != shouldBlockSaveButton;
        this.shouldBlockSaveButton = shouldBlockSaveButton;
        if (needsUpdate && adapter != null) {
            adapter.updateShouldBlock();
        }
    }

    /**
     * Declared volatile so a change written on one thread is seen by isShouldBlockSaveButton on
     * another.
     */
    private volatile boolean shouldBlockSaveButton = false;

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public boolean isDisplayReport() {
        return displayReport;
    }

    public void setDisplayReport(boolean displayReport) {
        this.displayReport = displayReport;
    }

    /**
     * adapterStarted is read and set only under the lock on postAdapterRunnableList, so each
     * runnable is either queued before initAdapter drains the list or run directly afterwards,
     * never lost.
     */
    private final AtomicBoolean adapterStarted = new AtomicBoolean();
    private final List<Runnable> postAdapterRunnableList = new ArrayList<>();

    /**
     * Executa um código quando o adaptador acaba de iniciar.
     * Caso ele já tenha sido incializado, o código é executado imediatamente.
     */
    public void runAfterInitialization(Runnable runnable) {
        synchronized (postAdapterRunnableList) {
            if (adapterStarted.get()) {
                // Runs on the caller's thread while the lock is held.
                runnable.run();
            } else {
                postAdapterRunnableList.add(runnable);
            }
        }
    }

    /**
     * Inicia o adaptador e executa tudo que está esperando a execução do adaptador finalizar.
     */
    public void initAdapter() {
        synchronized (postAdapterRunnableList) {
            // The flag is set before the loop, so a queued runnable that calls
            // runAfterInitialization runs the new runnable at once (the lock is reentrant) instead
            // of adding to the list being iterated.
            adapterStarted.set(true);

            for (Runnable runnable : postAdapterRunnableList) {
                runnable.run();
            }

            // Cleared after the loop so a second initAdapter call finds nothing to run again.
            postAdapterRunnableList.clear();
        }
    }

    private Runnable onUpdateViewRequest;

    public Runnable getOnUpdateViewRequest() {
        return onUpdateViewRequest;
    }

    /**
     * Define o código que deve ser executado quando o valor do campo for alterado para a View atualizar
     */
    public void setOnUpdateViewRequest(Runnable runnable) {
        // Each bindView replaces this runnable, so a refresh request reaches only the view that
        // bound the element last.
        onUpdateViewRequest = runnable;
    }
}
