package unnamed;

/**
 * A period_details row: a period of the school day and its time.
 */
public class PeriodDetailsRecord {
    public String periodId;
    public String periodTime;
}
