package br.com.gallaren.util;

/**
 * A LiveData value meant to be acted on once, such as a navigation or an error message.
 */
public class Event<T> {

    private final T content;
    private boolean handled = false;

    public Event(T content) {
        this.content = content;
    }

    /**
     * The content the first time, then null.
     */
    public synchronized T getIfNotHandled() {
        if (handled) return null;
        handled = true;
        return content;
    }
}
