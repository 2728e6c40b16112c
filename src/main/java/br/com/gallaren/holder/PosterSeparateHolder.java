/*
 * Empty class that declares no fields or methods and holds no state.
 */
package br.com.gallaren.holder;

public class PosterSeparateHolder {
}
