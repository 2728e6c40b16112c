/*
 * Print layout choice; THandler sends it as a boolean that is true only for A4.
 */
package br.com.gallaren.util.tagGenerator.base

enum class Mode {
    DEFAULT,
    A4
}
