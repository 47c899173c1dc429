package unnamed;

/**
 * Empty {@link Component} implementation.
 */
public class NoOpRegistrant implements Component {}
