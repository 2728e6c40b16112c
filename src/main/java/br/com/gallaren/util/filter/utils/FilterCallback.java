/*
 * Callback with a single stop hook for filter consumers.
 */
package br.com.gallaren.util.filter.utils;

public interface FilterCallback {
    public void stop();
}
