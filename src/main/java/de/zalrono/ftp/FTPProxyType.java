package de.zalrono.ftp;

import java.net.Proxy;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * FTPProxyType.
 */
public enum FTPProxyType {

    /**
     * SOCKS proxy type. Represents SOCKS (V4 and/or V5) proxies.
     */
    SOCKS(Proxy.Type.SOCKS);

    private static final Log log = LogFactory.getLog(FTPProxyType.class);

    private Proxy.Type javaProxyType;

    /**
     * FTPProxyType.
     *
     * @param javaProxyType javaProxyType
     */
    private FTPProxyType(Proxy.Type javaProxyType) {
        this.javaProxyType = javaProxyType;
    }

    /**
     * Method getName.
     *
     * @return name name
     */
    public String getName() {
        return name();
    }

    /**
     * Method getJavaProxyType.
     * @return Proxy.Type javaProxyType
     */
    public Proxy.Type getJavaProxyType() {
        return javaProxyType;
    }

    /**
     * Method parseName.
     *
     * @param name - name
     * @return type - type
     */
    public static FTPProxyType parseName(String name) {

        // SOCKS is the fallback; an unknown name is logged and does not throw, while a null name
        // throws NullPointerException from valueOf, which is not caught.
        FTPProxyType type = SOCKS;
        try {
            type = FTPProxyType.valueOf(name);
        } catch (IllegalArgumentException ex) {
            log.error(ex.getLocalizedMessage(), ex);
        }
        return type;
    }
}
