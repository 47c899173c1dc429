/*
 * Functional interface that maps an object to a FutureResult and may throw any exception.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingFunction {

    FutureResult apply(Object plugin) throws Exception;
}
