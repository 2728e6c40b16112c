/*
 * Declares an empty public class with no fields or methods.
 */
package br.com.gallaren.util;

public class Directories {
}
