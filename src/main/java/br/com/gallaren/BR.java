package br.com.gallaren;

/**
 * Constants for each data binding expression.
 */
public class BR {
    /**
     * Ids zero to four are mirrored by DataBinderMapperImpl.InnerBrLookup.
     */
    public static final int _all = 0;

    public static final int data = 1;

    public static final int editViewModel = 2;

    public static final int loginBiding = 3;

    public static final int viewModel = 4;
}
