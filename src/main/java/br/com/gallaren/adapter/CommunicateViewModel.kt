/*
 * Declares an empty class with no constructor parameters, fields or methods.
 */
package br.com.gallaren.adapter

class CommunicateViewModel()  {
}
