/*
 * Defines integer status codes from NONE at 0 to EXECUTADA at 5 and leaves subclasses to store and
 * expose the current code.
 */
package br.com.gallaren.model.menus.demoteList;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class DemoteStatus {

    /**
     * SOURCE retention means the compiler drops this annotation, so it never reaches the class
     * file.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
    }

    public static final int NONE = 0;
    public static final int PENDENTE = 1;
    public static final int APROVADA = 2;
    public static final int REPROVADA = 3;
    public static final int EM_EXECUCAO = 4;
    public static final int EXECUTADA = 5;

    public abstract int getDemoteStatus();

    public abstract void setDemoteStatus(int demoteStatus);


}
