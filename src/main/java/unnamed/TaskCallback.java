package unnamed;

/**
 * Marker type. It adds no members to Component.
 */
public interface TaskCallback extends Component {}
