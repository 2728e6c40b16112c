package br.com.gallaren.util.mlKit.utils;

/**
 * Holds compile-time constants, which are inlined, so changing one needs a rebuild of every class
 * that reads it.
 */
public class Config {
    // Enables On screen debug informations!
    public static final boolean ENABLE_ON_SCREEN_DEBUG_INFO = false;
}
