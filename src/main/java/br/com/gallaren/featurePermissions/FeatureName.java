/*
 * Runtime-retained annotation holding the feature codes that are read by reflection.
 */
package br.com.gallaren.featurePermissions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FeatureName {
    String[] value();
}
