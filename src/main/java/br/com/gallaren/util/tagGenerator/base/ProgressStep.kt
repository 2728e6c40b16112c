/*
 * Phases reported through publishProgress, which drops calls repeating the previous step and
 * percentage.
 */
package br.com.gallaren.util.tagGenerator.base

enum class ProgressStep {
    GENERATING_PDF,
    STARTING_DOWNLOAD,
    DOWNLOADING
}
