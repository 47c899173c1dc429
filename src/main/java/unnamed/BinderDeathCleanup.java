/*
 * Detaches the owner's bound service: unregisters its death recipient, then clears the service
 * reference and marks the connection unbound.
 */
package unnamed;

public final class BinderDeathCleanup extends BinderCleanupBase
{
    public final ConnectionHolder owner;

    public BinderDeathCleanup(ConnectionHolder owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void execute()
    {
        BinderServiceConnection srv = owner.connection;

        srv.logger.log("unlinkToDeath");

        // Runs before service is cleared, because it reaches the binder through that reference.
        srv.service.asBinder().unlinkToDeath(srv.deathRecipient, 0);
        srv.service = null;
        srv.bound = false;
    }
}
