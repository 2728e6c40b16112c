/*
 * Wraps a Material text input layout so that a child TextInputEditText edits a typed value T,
 * converting between value and shown text through two overridable methods. The edit text is found
 * lazily on the first draw. Until then, setup, text and caret changes are queued by
 * requireEditText and replayed in order, while pendingText answers getText. Once wired, each edit
 * notifies TextListener.onTextChanged. A value is committed (text re-set through setValue, then
 * actionDone fired) after 500 ms without typing, on focus loss, or on an IME Done, Search or Enter
 * action. Flags choose which commit paths run, and empty hook methods let subclasses react to text
 * and focus changes.
 */
package br.com.gallaren.view.menus.posterSeparate.posterFields.components.base;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * T is the value type; the base conversion treats the text itself as the value, which fits T =
 * String as used by TextFieldView.
 */
public class BaseFieldView<T> extends OutlinedMaterialEditText {

    /**
     * Work that needs the edit text, kept in call order and replayed once by loadTextEditText.
     */
    private final List<Runnable> afterLoadRunnables = new ArrayList<>();
    /**
     * Null until the first draw finds the child edit text; most methods branch on this.
     */
    private TextInputEditText tiet;
    /**
     * Text set before the edit text was found, so getText can return it before it is applied.
     */
    private String pendingText = null;

    private FocusChangeListener focusChangeListener;

    /**
     * Receives both per-edit and commit notifications, in the order the listeners were added.
     */
    private final List<TextListener> listenerList = new ArrayList<>();

    /**
     * When true, gaining focus may replace the text via onEditStarted, and losing focus always
     * commits.
     */
    private boolean enableOnEditStartedMethod = false;

    /**
     * Whether an IME Done action re-sets the value from the text before actionDone listeners run.
     */
    private boolean reSetValueInternalWhenActionDoneIsCalled = true;

    /**
     * Read on every afterTextChanged, so changing it affects only later edits.
     */
    private boolean validateWhenStopTyping = true;

    /**
     * Consulted only when enableOnEditStartedMethod is false.
     */
    private boolean setValueWhenLostFocus = true;

    /**
     * Caret position captured when a debounced commit is scheduled; recoverIndexes restores it.
     */
    private int lastSelectedIndex;

    public BaseFieldView(Context context) {
        super(context);
        // Removes the error icon, so an error state shows no icon.
        super.setErrorIconDrawable(null);
        super.setHint("Hint example");

        // tiet is still null during construction, so this setup is queued and runs on the first
        // draw, ahead of anything queued later such as an early setValue.
        requireEditText(new Runnable() {
            @Override
            public void run() {
                tiet.setImeOptions(EditorInfo.IME_ACTION_DONE);
                tiet.setSingleLine();
                tiet.addTextChangedListener(new TextWatcher() {
                    private boolean isUpdating = false;
                    // Handler() binds to the looper of the thread running this setup, the drawing
                    // thread, so the delayed commit runs there too.
                    private Handler handler = new Handler();
                    private Runnable runnable;
                    private String lastValue = null;
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        BaseFieldView.this.beforeTextChanged(charSequence,i,i1,i2);
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Any change cancels the pending debounced commit, so only a 500 ms pause
                        // after the last change commits.
                        if(runnable != null) {
                            handler.removeCallbacks(runnable);
                        }
                        // The flag flips on each call: one call forwards to the hook and sets it,
                        // the next only clears it. A setText from inside the hook triggers a
                        // nested call while the flag is set, and that call is swallowed instead of
                        // recursing.
                        if(isUpdating) {
                            isUpdating = false;
                            return;
                        }
                        isUpdating = true;
                        // The callbacks route through this view, so the hook's setText skips
                        // identical text and its setSelection falls back to the end on a bad
                        // index.
                        BaseFieldView.this.onTextChanged(charSequence,i,i1,i2, new OnTextChangedCallbacks() {
                            @Override
                            public String getText() {
                                return BaseFieldView.this.getText();
                            }

                            @Override
                            public void setText(String text) {
                                BaseFieldView.this.setText(text);
                            }

                            @Override
                            public void setSelection(int index) {
                                BaseFieldView.this.setSelection(index);
                            }

                            @Override
                            public int getSelection() {
                                return BaseFieldView.this.getSelection();
                            }
                        });
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        BaseFieldView.this.afterTextChanged(editable);
                        // Fires onTextChanged listeners on every change, including changes made by
                        // setText and by commits.
                        callTextChangedListeners();
                        if(validateWhenStopTyping) {
                            // Schedules only when the text differs from the last scheduled text;
                            // for example, a commit whose round trip writes the same string
                            // schedules nothing new.
                            if(!editable.toString().equals(lastValue)) {
                                lastValue = editable.toString();
                                // Caret saved before the commit, because setValue may rewrite the
                                // text and move the caret.
                                lastSelectedIndex = tiet.getSelectionStart();
                                // The commit passes the text through both conversions, so a
                                // subclass can normalise what was typed, and then fires actionDone
                                // with the resulting value.
                                runnable = () -> {
                                    setValue(convertDisplayableTextToValue(getText()));
                                    callListeners();
                                };
                                handler.postDelayed(runnable, 500);
                            }
                        }
                    }
                });
                tiet.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        // The external listener hears of the focus change before any commit done
                        // here.
                        if(focusChangeListener != null) {
                            focusChangeListener.onFocusChange(b);
                        }
                        if(enableOnEditStartedMethod) {
                            if(b) {
                                // A non-null return replaces the shown text when editing begins;
                                // tiet.setText goes straight to the widget and triggers the
                                // watcher.
                                String ret = onEditStarted();
                                if(ret != null) {
                                    tiet.setText(ret);
                                }
                            } else {
                                // In this mode, losing focus commits regardless of
                                // setValueWhenLostFocus.
                                setValue(convertDisplayableTextToValue(getText()));
                                callListeners();
                            }
                        } else {
                            if (setValueWhenLostFocus) {
                                if (!b) {
                                    if (setValueWhenLostFocus) {
                                        setValue(convertDisplayableTextToValue(getText()));
                                        callListeners();
                                    }
                                }
                            }
                        }
                        // The hooks run last. The default onLostFocus calls callListeners again,
                        // so on a committing focus loss actionDone listeners run twice unless it
                        // is overridden.
                        if(b) {
                            onGainFocus();
                        } else {
                            onLostFocus();
                        }
                    }
                });
                tiet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                        // Commits on the Done or Search action, or on a hardware Enter key-down.
                        // The key event is null for soft-keyboard actions, hence the null check.
                        if(actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH ||
                                (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                            // If the field had focus, clearing it runs the focus-loss path at
                            // once, so with the default flags the value is committed before the
                            // lines below commit and notify again.
                            tiet.clearFocus();
                            if(reSetValueInternalWhenActionDoneIsCalled) {
                                setValue(convertDisplayableTextToValue(getText()));
                            }
                            callListeners();

                            // Returning false in both branches leaves the framework's own handling
                            // of the action in place.
                            return false;
                        }
                        return false;
                    }
                });
            }
        });
    }

    /**
     * Same wiring as the single-argument constructor, for views inflated from XML attributes.
     */
    public BaseFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setErrorIconDrawable(null);
        super.setHint("Hint example");

        requireEditText(new Runnable() {
            @Override
            public void run() {
                tiet.setImeOptions(EditorInfo.IME_ACTION_DONE);
                tiet.setSingleLine();
                tiet.addTextChangedListener(new TextWatcher() {
                    private boolean isUpdating = false;
                    private Handler handler = new Handler();
                    private Runnable runnable;
                    private String lastValue = null;
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        BaseFieldView.this.beforeTextChanged(charSequence,i,i1,i2);
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        if(runnable != null) {
                            handler.removeCallbacks(runnable);
                        }
                        if(isUpdating) {
                            isUpdating = false;
                            return;
                        }
                        isUpdating = true;
                        BaseFieldView.this.onTextChanged(charSequence,i,i1,i2, new OnTextChangedCallbacks() {
                            @Override
                            public String getText() {
                                return BaseFieldView.this.getText();
                            }

                            @Override
                            public void setText(String text) {
                                BaseFieldView.this.setText(text);
                            }

                            @Override
                            public void setSelection(int index) {
                                BaseFieldView.this.setSelection(index);
                            }

                            @Override
                            public int getSelection() {
                                return BaseFieldView.this.getSelection();
                            }
                        });
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        BaseFieldView.this.afterTextChanged(editable);
                        callTextChangedListeners();
                        if(validateWhenStopTyping) {
                            if(!editable.toString().equals(lastValue)) {
                                lastValue = editable.toString();
                                lastSelectedIndex = tiet.getSelectionStart();
                                runnable = () -> {
                                    setValue(convertDisplayableTextToValue(getText()));
                                    callListeners();
                                };
                                handler.postDelayed(runnable, 500);
                            }
                        }
                    }
                });
                tiet.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if(focusChangeListener != null) {
                            focusChangeListener.onFocusChange(b);
                        }
                        if(enableOnEditStartedMethod) {
                            if(b) {
                                String ret = onEditStarted();
                                if(ret != null) {
                                    tiet.setText(ret);
                                }
                            } else {
                                setValue(convertDisplayableTextToValue(getText()));

                                callListeners();
                            }
                        } else {
                            if (setValueWhenLostFocus) {
                                if (!b) {
                                    if (setValueWhenLostFocus) {
                                        setValue(convertDisplayableTextToValue(getText()));
                                        callListeners();
                                    }
                                }
                            }
                        }
                        if(b) {
                            onGainFocus();
                        } else {
                            onLostFocus();
                        }
                    }
                });
                tiet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                        if(actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH ||
                                (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                            tiet.clearFocus();
                            if(reSetValueInternalWhenActionDoneIsCalled) {
                                setValue(convertDisplayableTextToValue(getText()));
                            }
                            callListeners();

                            return false;
                        }
                        return false;
                    }
                });
            }
        });
    }

    /**
     * Same wiring as the single-argument constructor, with an explicit default style attribute
     * passed up.
     */
    public BaseFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setErrorIconDrawable(null);
        super.setHint("Hint example");

        requireEditText(new Runnable() {
            @Override
            public void run() {
                tiet.setImeOptions(EditorInfo.IME_ACTION_DONE);
                tiet.setSingleLine();
                tiet.addTextChangedListener(new TextWatcher() {
                    private boolean isUpdating = false;
                    private Handler handler = new Handler();
                    private Runnable runnable;
                    private String lastValue = null;
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        BaseFieldView.this.beforeTextChanged(charSequence,i,i1,i2);
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        if(runnable != null) {
                            handler.removeCallbacks(runnable);
                        }
                        if(isUpdating) {
                            isUpdating = false;
                            return;
                        }
                        isUpdating = true;
                        BaseFieldView.this.onTextChanged(charSequence,i,i1,i2, new OnTextChangedCallbacks() {
                            @Override
                            public String getText() {
                                return BaseFieldView.this.getText();
                            }

                            @Override
                            public void setText(String text) {
                                BaseFieldView.this.setText(text);
                            }

                            @Override
                            public void setSelection(int index) {
                                BaseFieldView.this.setSelection(index);
                            }

                            @Override
                            public int getSelection() {
                                return BaseFieldView.this.getSelection();
                            }
                        });
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        BaseFieldView.this.afterTextChanged(editable);
                        callTextChangedListeners();
                        if(validateWhenStopTyping) {
                            if(!editable.toString().equals(lastValue)) {
                                lastValue = editable.toString();
                                lastSelectedIndex = tiet.getSelectionStart();
                                runnable = () -> {
                                    setValue(convertDisplayableTextToValue(getText()));
                                    callListeners();
                                };
                                handler.postDelayed(runnable, 500);
                            }
                        }
                    }
                });
                tiet.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if(focusChangeListener != null) {
                            focusChangeListener.onFocusChange(b);
                        }
                        if(enableOnEditStartedMethod) {
                            if(b) {
                                String ret = onEditStarted();
                                if(ret != null) {
                                    tiet.setText(ret);
                                }
                            } else {
                                setValue(convertDisplayableTextToValue(getText()));
                                callListeners();
                            }
                        } else {
                            if (setValueWhenLostFocus) {
                                if (!b) {
                                    if (setValueWhenLostFocus) {
                                        setValue(convertDisplayableTextToValue(getText()));
                                        callListeners();
                                    }
                                }
                            }
                        }
                        if(b) {
                            onGainFocus();
                        } else {
                            onLostFocus();
                        }
                    }
                });
                tiet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                        if(actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH ||
                                (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                            tiet.clearFocus();
                            if(reSetValueInternalWhenActionDoneIsCalled) {
                                setValue(convertDisplayableTextToValue(getText()));
                            }
                            callListeners();

                            return false;
                        }
                        return false;
                    }
                });
            }
        });
    }

    /**
     * Puts the caret back where it was when the last commit was scheduled, clamped to the text
     * length. For example, a saved index of 5 on the text "abc" gives a caret at 3. Does nothing
     * before the edit text is found.
     */
    public void recoverIndexes() {
        if(tiet != null) {
            if (tiet.getText().length() > lastSelectedIndex) {
                tiet.setSelection(lastSelectedIndex);
            } else {
                tiet.setSelection(tiet.getText().length());
            }
        }
    }

    /**
     * Default focus-loss hook; fires actionDone listeners with the current value.
     */
    public void onLostFocus() {
        callListeners();
    }

    public void clearListeners() {
        listenerList.clear();
    }

    /**
     * Rejects null at once, so callListeners never meets a null listener.
     */
    public void addListener(TextListener<T> listener) {
        Objects.requireNonNull(listener);
        listenerList.add(listener);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        loadTextEditText();
    }

    /**
     * Finds the edit text, replays queued work in call order, then calls init once. The
     * constructor's setup was queued first, so the watchers and listeners are attached before any
     * queued setText or setSelection runs.
     */
    private void loadTextEditText() {
        if(tiet == null) {
            // A layout with no children or no reachable TextInputEditText fails loudly on its
            // first draw.
            if(getChildCount() == 0) {
                throw new RuntimeException(BaseFieldView.class.getSimpleName() + " required a TextInputEditText child!!");
            }
            boolean encontrado = false;
            for(int i=0;i<getChildCount();i++) {
                if(loadEditTextInChild(getChildAt(i))) {
                    encontrado = true;
                    break;
                }
            }
            if(!encontrado) {
                throw new RuntimeException(BaseFieldView.class.getSimpleName() + " required a TextInputEditText child!!");
            }
            for(Runnable runnable : afterLoadRunnables) {
                runnable.run();
            }
            // Cleared after replay; later requireEditText calls run at once because tiet is now
            // set.
            this.afterLoadRunnables.clear();
            init();
        }
    }

    /**
     * Depth-first search that stops at the first TextInputEditText. It descends only through
     * LinearLayout and FrameLayout containers, so an edit text inside any other ViewGroup type is
     * not found.
     */
    private boolean loadEditTextInChild(View view) {
        if(view instanceof TextInputEditText) {
            this.tiet = (TextInputEditText) view;
            return true;
        }
        if(view instanceof LinearLayout) {
            LinearLayout layout = (LinearLayout) view;
            for(int i=0;i<layout.getChildCount();i++) {
                if(loadEditTextInChild(layout.getChildAt(i))) {
                    return true;
                }
            }
        } else if(view instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) view;
            for(int i=0;i<frameLayout.getChildCount();i++) {
                if(loadEditTextInChild(frameLayout.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the widget text once the edit text is found, null if the widget has no Editable, and
     * before that the pending text, which is null if setText was never called.
     */
    private String getText() {
        if(tiet != null) {
            Editable editable = tiet.getText();
            if(editable != null) {
                return editable.toString();
            }
            return null;
        }
        return pendingText;
    }

    /**
     * Null becomes "". Before the edit text is found, the text is kept as pendingText and the
     * write is queued; several early calls are replayed in order, so the last one wins.
     */
    private void setText(String text) {
        text = text == null ? "" : text;
        if(tiet == null) {
            pendingText = text;
        }
        final String fText = text;
        requireEditText(() -> {
            // Writes only when the text differs, so re-setting identical text neither fires the
            // watcher nor moves the caret.
            if(tiet.getText() == null || !tiet.getText().toString().equals(fText)) {
                tiet.setText(fText);
            }
            pendingText = null;
        });
    }

    /**
     * Reports the selection end, or 0 before the edit text is found.
     */
    public int getSelection() {
        if(tiet != null) {
            return tiet.getSelectionEnd();
        }
        return 0;
    }

    /**
     * An out-of-range index makes EditText.setSelection throw; the catch moves the caret to the
     * end instead. For example, index 10 on "abc" gives 3.
     */
    public void setSelection(int end) {
        requireEditText(() -> {
            try {
                tiet.setSelection(end);
            } catch (Exception e) {
                tiet.setSelection(getText().length());
            }
        });
    }

    /**
     * Reads the current shown text and converts it, so the value always reflects what is on
     * screen; with the default conversion this is null before any text exists.
     */
    public T getValue() {
        return convertDisplayableTextToValue(getText());
    }

    /**
     * Stores nothing itself: the value becomes text and goes through setText, so it may be queued
     * until the first draw.
     */
    public void setValue(T value) {
        setText(convertValueToDisplayableText(value));
    }

    public boolean isEnableOnEditStartedMethod() {
        return enableOnEditStartedMethod;
    }

    public void setEnableOnEditStartedMethod(boolean enableOnEditStartedMethod) {
        this.enableOnEditStartedMethod = enableOnEditStartedMethod;
    }

    public boolean isSetValueWhenLostFocus() {
        return setValueWhenLostFocus;
    }

    public void setSetValueWhenLostFocus(boolean setValueWhenLostFocus) {
        this.setValueWhenLostFocus = setValueWhenLostFocus;
    }

    // Convert

    public String convertValueToDisplayableText(T value) {
        // Null shows as empty text; anything else uses toString, for example Integer 42 shows as
        // "42".
        if(value == null) {
            return "";
        }
        return value.toString();
    }

    /**
     * Unchecked cast that returns the text unchanged. It holds only when T is String, so a
     * subclass with another T needs to override it.
     */
    public T convertDisplayableTextToValue(String text) {
        return (T) text;
    }

    /**
     * Hook called once, after the edit text is found and all queued work has run.
     */
    public void init() {

    }

    /**
     * Hook used only when enableOnEditStartedMethod is true; returning null keeps the current
     * text.
     */
    public String onEditStarted() {
        return null;
    }

    public boolean isReSetValueInternalWhenActionDoneIsCalled() {
        return reSetValueInternalWhenActionDoneIsCalled;
    }

    public void setReSetValueInternalWhenActionDoneIsCalled(boolean reSetValueInternalWhenActionDoneIsCalled) {
        this.reSetValueInternalWhenActionDoneIsCalled = reSetValueInternalWhenActionDoneIsCalled;
    }

    public void retriveFocus() {

    }

    /**
     * Hook called after each focus gain, once the external listener and the onEditStarted step
     * have run.
     */
    public void onGainFocus() {

    }

    public FocusChangeListener getFocusChangeListener() {
        return focusChangeListener;
    }

    /**
     * Holds a single listener; setting another replaces it, and null disables it.
     */
    public void setFocusChangeListener(FocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    /**
     * Subclass hook for each change not swallowed by the isUpdating toggle. The ints follow
     * TextWatcher.onTextChanged: start, the length replaced, and the new length inserted.
     */
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2, OnTextChangedCallbacks callbacks) {

    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    public void afterTextChanged(Editable editable) {

    }

    /**
     * Runs the work now if the edit text is known, otherwise queues it for the first draw.
     */
    private void requireEditText(Runnable runnable) {
        if(tiet != null) {
            runnable.run();
        } else {
            afterLoadRunnables.add(runnable);
        }
    }

    public boolean isValidateWhenStopTyping() {
        return validateWhenStopTyping;
    }

    public void setValidateWhenStopTyping(boolean validateWhenStopTyping) {
        this.validateWhenStopTyping = validateWhenStopTyping;
    }

    /**
     * Converts the text once and passes that same value to every listener's actionDone.
     */
    public void callListeners() {
        T value = getValue();
        for(TextListener listener : listenerList) {
            listener.actionDone(value);
        }
    }

    /**
     * Same as callListeners, but for the per-edit onTextChanged notification.
     */
    public void callTextChangedListeners() {
        T value = getValue();
        for(TextListener listener : listenerList) {
            listener.onTextChanged(value);
        }
    }

    /**
     * Throws until the first draw has found the edit text.
     */
    public TextInputEditText getTIET() {
        if(tiet == null) {
            throw new RuntimeException("Please wait field initialization");
        }
        return tiet;
    }

    /**
     * onTextChanged fires on every text change; actionDone fires on each commit path and from the
     * default onLostFocus.
     */
    public interface TextListener<T> {
        void onTextChanged(T text);
        void actionDone(T text);
    }

    /**
     * Passed to the onTextChanged hook so it can read and rewrite the text and caret without
     * touching the widget directly.
     */
    public interface OnTextChangedCallbacks {
        String getText();
        void setText(String text);
        void setSelection(int index);
        int getSelection();
    }

    /**
     * Receives the raw focus flag before the field does its own commit and hook handling.
     */
    public interface FocusChangeListener {
        void onFocusChange(boolean hasFocus);
    }

}
