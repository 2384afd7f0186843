/*
 * get builds a new GetFullMenuList on every call; SingletonHolder holds one shared factory,
 * created when that holder class initializes.
 */
package app.main;

import javax.inject.Provider;

public final class GetFullMenuListFactory implements uo.a_2 {
    @Override
    public Object get() {
        return new GetFullMenuList();
    }

    public static final class SingletonHolder {
        public static final GetFullMenuListFactory INSTANCE = new GetFullMenuListFactory();
    }
}
