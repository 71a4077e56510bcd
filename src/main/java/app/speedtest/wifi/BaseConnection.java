package app.speedtest.wifi;

/**
 * Empty abstract base with no members for subclasses to implement.
 */
public abstract class BaseConnection {
}
