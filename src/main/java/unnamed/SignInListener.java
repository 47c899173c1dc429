/*
 * Forwards sign-in results to the j_2 member of the client settings it was built with, and reports
 * SUCCESS there whenever readiness is checked.
 */
package unnamed;

public final class SignInListener extends ConnectionCallbackTask {

    public final com.google.android.gms.common.internal.a clientSettings;

    public SignInListener(com.google.android.gms.common.internal.a clientSettings, int i) {
        super(clientSettings, i, null);
        this.clientSettings = clientSettings;
    }

    @Override
    public final void onSignInResult(ConnectionStatus connectionResult) {
        clientSettings.j_2.a(connectionResult);
        System.currentTimeMillis();
    }

    @Override
    public final boolean isReady() {
        // Reports SUCCESS on every call, so isReady never returns false.
        clientSettings.j_2.a(ConnectionStatus.SUCCESS);
        return true;
    }
}
