package unnamed;

import org.apache.http.impl.client.DefaultConnectionKeepAliveStrategy;

/**
 * Adds nothing: keep-alive time comes from the server's Keep-Alive header, else unlimited.
 */
public final class KeepAliveStrategy extends DefaultConnectionKeepAliveStrategy {
}
