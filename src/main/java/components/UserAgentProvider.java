package components;

/** Gives the user-agent string built from the registered library versions. */
public interface UserAgentProvider {
  String getUserAgent();
}
