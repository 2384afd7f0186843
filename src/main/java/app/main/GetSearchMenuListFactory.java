/*
 * get builds a new GetSearchMenuList on every call; SingletonHolder holds one shared factory,
 * created when that holder class initializes.
 */
package app.main;

import javax.inject.Provider;

public final class GetSearchMenuListFactory implements uo.a_2 {
    @Override
    public Object get() {
        return new GetSearchMenuList();
    }

    public static final class SingletonHolder {
        public static final GetSearchMenuListFactory INSTANCE = new GetSearchMenuListFactory();
    }
}
