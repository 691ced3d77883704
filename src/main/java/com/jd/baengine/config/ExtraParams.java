/*
 * Process-wide extra key-value pairs, written by the facade's extra methods.
 */
package com.jd.baengine.config;

import java.util.concurrent.ConcurrentHashMap;

public class ExtraParams {
    public final static ConcurrentHashMap<String,Object> extras = new ConcurrentHashMap<>(3);
}
