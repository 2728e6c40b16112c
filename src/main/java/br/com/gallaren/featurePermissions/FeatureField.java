/*
 * Wraps one reflected boolean field with the feature code it answers to, so
 * FeaturePermissionsSingleton can match codes without regard to case and write true or false into
 * the field.
 */
package br.com.gallaren.featurePermissions;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class FeatureField {

    private final Field field;
    private final String name;
    private final boolean isStatic;

    public FeatureField(Field field, String name) {
        this.field = field;
        this.name = name;
        // Worked out once, so setValue knows whether to write to the class or to the given
        // instance.
        this.isStatic = Modifier.isStatic(field.getModifiers());
    }

    public void setValue(Object instance, boolean value) {
        try {
            if (!field.isAccessible())
                field.setAccessible(true);

            if (isStatic) {
                field.setBoolean(null, value);
            } else {
                field.setBoolean(instance, value);
            }
        } catch (IllegalAccessException ae) {
            ae.printStackTrace();
        }
    }

    public String getName() {
        return name;
    }

    public boolean compareName(String name) {
        return this.name.equalsIgnoreCase(name);
    }
}
