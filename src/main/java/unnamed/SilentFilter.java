package unnamed;

import java.util.List;

/**
 * Тихое расширение: игнорирует аргументы и возвращает само себя.
 */
public final class SilentFilter extends BaseExtension {

    public SilentFilter() {
        super("silent");
    }

    /**
     * Arguments and context are ignored; every call returns this same instance.
     */
    @Override
    public final ResultWrapper apply(final ContextHolder ctx, final List args) {
        return this;
    }
}
