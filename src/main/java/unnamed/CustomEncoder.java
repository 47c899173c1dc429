/*
 * Extends com.google.firebase.encoders.a without adding any members.
 */
package unnamed;

public interface CustomEncoder extends com.google.firebase.encoders.a {}
