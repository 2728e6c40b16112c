/*
 * Prints the current call stack to standard error by throwing and catching a RuntimeException with
 * the given or a default message; execution then continues normally.
 */
package br.com.gallaren.util;

public class Stack {
    public static void dump( String message ){
        try{
            throw new RuntimeException( message );
        }catch( RuntimeException e ){
            e.printStackTrace();
        }
    }
    public static void dump(  ){
        try{
            throw new RuntimeException( "Stacktrace dump!!" );
        }catch( RuntimeException e ){
            e.printStackTrace();
        }
    }
}
