/*
 * Supports no class at all: supports returns false, and create throws if called anyway.
 */
package unnamed;

public final class NullTypeFactory implements TypeInfoFactory {
    @Override
    public final TypeInfo create(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean supports(Class cls) {
        return false;
    }
}
