package app.errors;

/**
 * A ticket activation that the tickets backend refused; code is the HTTP status it answered
 * (409 means the ticket is already active on another device).
 */
public final class TicketActivationException extends RuntimeException {
  private final int code;

  public TicketActivationException(int code, Throwable cause) {
    super("Ticket activation failed with HTTP " + code, cause);
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
