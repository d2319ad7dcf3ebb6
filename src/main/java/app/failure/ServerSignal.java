/*
 * Memberless Throwable subclass; catch (Exception e) blocks let it pass.
 */
package app.failure;

public final class ServerSignal extends Throwable {

}
