/*
 * Value pairing a name and code with two ranks, ordered by primaryRank and then by secondaryRank.
 */
package unnamed;

public class RankedItem implements Comparable {
  public final String code;
  public final String name;
  public final int primaryRank;
  public final int secondaryRank;

    public RankedItem(final int primaryRank, final int secondaryRank, final String name, final String code) {
        this.primaryRank = primaryRank;
        this.secondaryRank = secondaryRank;
        this.name = name;
        this.code = code;
    }

    @Override
    public int compareTo(Object obj) {
        final RankedItem other = (RankedItem) obj;
        final int primaryResult = primaryRank - other.primaryRank;
        // The secondary rank only breaks ties; comparing (1,5) with (1,3) gives 0 on primary, then
        // 5-3=2, so (1,3) sorts first.
        return (primaryResult == 0 ? secondaryRank - other.secondaryRank : primaryResult);
    }
}
