package br.com.gallaren.model.versions;

/**
 * One entry of the published versions list (demo/versions.json). No caller reads its fields, so
 * none are declared.
 */
public class Version {
}
