/*
 * Adds the given link to the result list and returns a new ChainLink made from formatter and
 * formattedTextBuilder, so callers keep extending the chain.
 */
package unnamed;

import java.util.List;

public abstract class ChainHelper {
    public static ChainLink addToChain(List<ChainLink> result,
                                       ChainLink link,
                                       androidx.camera.core.impl.l formatter,
                                       androidx.camera.core.impl.k formattedTextBuilder) {
        result.add(link);
        return new ChainLink(formatter, formattedTextBuilder);
    }
}
