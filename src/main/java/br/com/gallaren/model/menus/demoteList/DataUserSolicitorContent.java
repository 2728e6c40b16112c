package br.com.gallaren.model.menus.demoteList;

/**
 * User who asked for a demote, in the list. No caller reads it, so it maps no field.
 */
public class DataUserSolicitorContent {
}
