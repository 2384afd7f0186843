/*
 * get builds a new LoadCachedAppList on every call; SingletonHolder holds one shared factory,
 * created when that holder class initializes.
 */
package app.main;

import javax.inject.Provider;

public final class LoadCachedAppListFactory implements uo.a_2 {
    @Override
    public Object get() {
        return new LoadCachedAppList();
    }

    public static final class SingletonHolder {
        public static final LoadCachedAppListFactory INSTANCE = new LoadCachedAppListFactory();
    }
}
