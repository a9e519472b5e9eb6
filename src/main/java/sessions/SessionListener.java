package sessions;

/**
 * Listens to a session.
 */
public interface SessionListener {
}
