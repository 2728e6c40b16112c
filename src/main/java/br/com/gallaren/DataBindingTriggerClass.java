/*
 * Declares an empty public class with no members or behavior.
 */
package br.com.gallaren;

public class DataBindingTriggerClass {
}
