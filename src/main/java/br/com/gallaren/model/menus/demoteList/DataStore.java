package br.com.gallaren.model.menus.demoteList;

/**
 * Store of a demote request in the list. No caller reads it, so it maps no field.
 */
public class DataStore {
}
