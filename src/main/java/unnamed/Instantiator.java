/*
 * Base for creating instances of a class chosen at runtime. checkInstantiable throws
 * UnsupportedOperationException for interfaces and abstract classes.
 */
package unnamed;

import java.lang.reflect.Modifier;

public abstract class Instantiator
{
    public abstract Object newInstance(Class<?> cz) throws Exception;



    public static void checkInstantiable(Class<?> c) {
        int mode = c.getModifiers();
        if (Modifier.isInterface(mode))
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + c.getName());
        if (Modifier.isAbstract(mode)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + c.getName());
        }
    }
}
