// Local stand-in for the vendor's licence server (app activation): it refuses every code, makes none and accepts none.
package localcloud;

/**
 * The endpoint of the app's AppActivateService: whatever code is sent, the answer is a refusal with
 * a message, which the activation screen shows. No activation is ever given here.
 */
public final class ActivateApi {

    static final String ACTIVATE = "/appfront/v1/app/activate";

    private ActivateApi() {
    }

    static void register() {
        LocalCloud.route(ACTIVATE, false, request -> LocalCloud.result(LocalCloud.FAILED, "Activation is not available on this server"));
    }
}
