package unnamed;

import androidx.camera.core.impl.Quirk;

/**
 * Empty {@link Component} implementation.
 */
public class NoOpRegistrant implements Quirk {}
