package unnamed;

public abstract class AbstractBaseImpl implements Component {
}
