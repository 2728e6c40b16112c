package br.com.gallaren.util;

import org.apache.commons.lang3.StringUtils;

public class GtinUtil {

    public static String completeComZeros(String gtin, int quantity) {
        return StringUtils.leftPad(gtin, quantity, "0");
    }

    /**
     *  Tamanho final do gtin ao completa-lo com 0 (zeros) a esquerda
     **/
    public static int getQuantityZerosAutoCompleteAudit() {
        return 14;
    }

}
