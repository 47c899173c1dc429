/*
 * Contract for adding and removing RegisteredListener instances; storage and duplicate handling
 * are left to implementations.
 */
package unnamed;

public interface ListenerRegistry {
  void addListener(RegisteredListener listener);

  void removeListener(RegisteredListener listener);
}
