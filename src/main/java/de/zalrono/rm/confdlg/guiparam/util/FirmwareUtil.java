package de.zalrono.rm.confdlg.guiparam.util;

public abstract class FirmwareUtil {

    /**
     * Any product name that ends with " CE" or " CE4".
     */
    public static boolean isTkCE(String product) {
        // Throws NullPointerException on a null product.
        return (product.endsWith(" CE") || product.endsWith(" CE4"));
    }


    /**
     * Any product name that is not matched by isTkCE and contains " CE "
     * or contains "Falcon" but not "0L".
     */
    public static boolean isIgelCE(String product) {
        // A product matching isTkCE is never counted as an Igel CE, so the two tests never both
        // hold.
        return !isTkCE(product)
                && ((product.indexOf(" CE ") != -1)
                || (product.indexOf("Falcon") != -1
                && product.indexOf("0L") == -1));
    }

    public static boolean isCE(String product) {
        return isTkCE(product) || isIgelCE(product);
    }
}
