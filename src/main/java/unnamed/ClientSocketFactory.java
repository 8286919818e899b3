package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * The socket factory that HTTPS resource fetches share unless the connection asks for the platform
 * default. It makes TLS sockets from the platform's default context (its key and trust stores).
 */
public class ClientSocketFactory extends SSLSocketFactory {
	/** The shared factory; created on first use by the resource connection. */
	static ClientSocketFactory instance;

	/** The factory that makes the sockets. */
	final SSLSocketFactory delegate;

	/**
	 * Getting the default context fails only with a security exception. It is rethrown unchecked,
	 * so the factory fails on its first use rather than existing without a way to make sockets.
	 */
	ClientSocketFactory() {
		try {
			delegate = SSLContext.getDefault().getSocketFactory();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("no TLS context", e);
		}
	}

	/**
	 * Every method here forwards to the delegate unchanged, so cipher suites and handshakes follow
	 * the default context.
	 */
	@Override
	public String[] getDefaultCipherSuites() {
		return delegate.getDefaultCipherSuites();
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return delegate.getSupportedCipherSuites();
	}

	@Override
	public Socket createSocket() throws IOException {
		return delegate.createSocket();
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		return delegate.createSocket(socket, host, port, autoClose);
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
		return delegate.createSocket(host, port);
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
		return delegate.createSocket(host, port, localHost, localPort);
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		return delegate.createSocket(host, port);
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
		return delegate.createSocket(address, port, localAddress, localPort);
	}
}
