/*
 * Placement choices for inflated views: centre or an edge.
 */
package br.com.gallaren.util.mlKit.utils;

public enum Location {
    CENTER,
    TOP,
    BOTTOM,
    LEFT,
    RIGHT
}
