/*
 * get builds a new GetBasicUserData on every call; SingletonHolder holds one shared factory,
 * created when that holder class initializes.
 */
package app.main;

import javax.inject.Provider;

public final class GetBasicUserDataFactory implements uo.a_2 {
    @Override
    public Object get() {
        return new GetBasicUserData();
    }

    public static final class SingletonHolder {
        public static final GetBasicUserDataFactory INSTANCE = new GetBasicUserDataFactory();
    }
}
