/*
 * Holds a single static, thread-safe map from string names to Key objects, shared across the whole
 * process.
 */
package app.cache.key;

import app.load.Key;

import java.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.ConcurrentMap;

public final class SignatureCache {

    public static final ConcurrentMap<String, Key> cache = new ConcurrentHashMap<>();
}
