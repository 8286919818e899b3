package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * The socket factory that HTTPS resource fetches share unless the connection asks for the platform
 * default. It makes TLS sockets from the platform's default context (its key and trust stores) and
 * allows only TLS 1.2 and 1.3 on them.
 */
public class ClientSocketFactory extends SSLSocketFactory {
	/** The shared factory; created on first use by the resource connection, or at the start. */
	static ClientSocketFactory instance;

	/** The protocols that the sockets may use, newest first. */
	static final String[] PROTOCOLS = {"TLSv1.3", "TLSv1.2"};

	/** The factory that makes the sockets before they are restricted. */
	final SSLSocketFactory delegate;

	ClientSocketFactory() {
		try {
			delegate = SSLContext.getDefault().getSocketFactory();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("no TLS context", e);
		}
	}

	/** Restricts a new socket to the allowed protocols that it supports. */
	Socket restrict(Socket socket) {
		if (socket instanceof SSLSocket) {
			SSLSocket ssl = (SSLSocket) socket;
			List<String> supported = Arrays.asList(ssl.getSupportedProtocols());
			List<String> allowed = new ArrayList<>();
			for (String protocol : PROTOCOLS) {
				if (supported.contains(protocol)) {
					allowed.add(protocol);
				}
			}

			if (!allowed.isEmpty()) {
				ssl.setEnabledProtocols(allowed.toArray(new String[0]));
			}
		}

		return socket;
	}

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
		return restrict(delegate.createSocket());
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		return restrict(delegate.createSocket(socket, host, port, autoClose));
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
		return restrict(delegate.createSocket(host, port));
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
		return restrict(delegate.createSocket(host, port, localHost, localPort));
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		return restrict(delegate.createSocket(host, port));
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
		return restrict(delegate.createSocket(address, port, localAddress, localPort));
	}
}
