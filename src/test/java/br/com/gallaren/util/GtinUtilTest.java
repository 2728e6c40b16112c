package br.com.gallaren.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The price audit and the scanners complete a partial GTIN with leading zeros to 14
 * digits.
 */
public class GtinUtilTest {

    @Test
    public void completesWithLeadingZerosUpToTheAuditLength() {
        int length = GtinUtil.getQuantityZerosAutoCompleteAudit();
        assertEquals("00000007891234", GtinUtil.completeComZeros("7891234", length));
        assertEquals("17891234567890", GtinUtil.completeComZeros("17891234567890", length));
        assertEquals("178912345678901", GtinUtil.completeComZeros("178912345678901", length));
    }
}
