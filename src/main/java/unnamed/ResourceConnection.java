/*
 * Opens connections for Resource fetches and hands them to readResponse. fetch and handleRequest
 * choose plain or secure opening from the URL's protocol. An unsupported protocol or an
 * IOException is recorded in resource.status instead of being thrown, and the finally block
 * disconnects any HttpURLConnection. For HTTPS, when defaultSsl is false, a ClientSocketFactory
 * shared by every connector is created on first need and installed on the connection. Static
 * helpers cover tracked-id lookup, item definition caching, slot resolution, key buffering and
 * byte wrapping.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

public class ResourceConnection extends ConnectionBase {

  /**
   * When true, HTTPS connections keep the platform's default SSL socket factory; when false, they
   * use the shared ClientSocketFactory.
   */
  final boolean defaultSsl;

  static final int retryLimit = 6;

  static final int chunkSize = 78;

  public ResourceConnection(boolean defaultSsl, int i) {
    super(i);
    this.defaultSsl = defaultSsl;
  }

  /**
   * For a non-null connector this does what openHttps does, as a static call; the resource URL
   * must be https or the cast fails with ClassCastException.
   */
  public static URLConnection connectHttps(
     ResourceConnection connector,
     Resource resource
  ) throws IOException {
    if(connector == null) {
      return connector.openBasic(resource);
    } else {
      HttpsURLConnection connection = (HttpsURLConnection) resource.url.openConnection();
      if(!connector.defaultSsl) {
        // The shared socket factory is created on first use
        if(ClientSocketFactory.instance == null) {
          ClientSocketFactory.instance = new ClientSocketFactory();
        }

        connection.setSSLSocketFactory(ClientSocketFactory.instance);
      }

      ConnectionBase.configure(connector, connection, 296161341);
      return connection;
    }
  }

  /**
   * Same flow as fetch, but it also checks i against REQUEST_CHECK: for http a mismatch returns
   * before anything is opened, and for https it throws IllegalStateException.
   */
  @Override
  void handleRequest(Resource resource, int i) throws IOException {
    try {
      URLConnection connection = null;

      try {
        String protocol = resource.url.getProtocol();
        if(protocol.equals("http")) {
          if(i != REQUEST_CHECK) {
            return;
          }

          connection = openHttp(resource, 1523536342);
        } else if(protocol.equals("https")) {
          if(i != REQUEST_CHECK) {
            throw new IllegalStateException();
          }

          connection = openHttps(resource, 402611853);
        } else {
          // Here an unsupported protocol uses the same multiplier as an I/O failure, so the two
          // outcomes leave the same status value.
          resource.status = -1150554005 * Resource.failedStatus;
          return;
        }

        readResponse(connection, resource, 16711935);
      } catch (IOException e) {
        // Failures while opening or reading the connection become a failed status, so callers
        // learn of them through the resource rather than an exception.
        resource.status = -1150554005 * Resource.failedStatus;
      } finally {
        // HttpsURLConnection extends HttpURLConnection, so this test disconnects both plain and
        // secure connections.
        if(null != connection && connection instanceof HttpURLConnection) {
          if(i != REQUEST_CHECK) {
            return;
          }

          ((HttpURLConnection) connection).disconnect();
        }

      }

    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "ex.ab(" + ')');
    }
  }

  /**
   * fetch calls this only for the https protocol, so the cast to HttpsURLConnection holds there;
   * any other URL raises ClassCastException, which is wrapped.
   */
  URLConnection openHttps(Resource resource, int i) throws IOException {
    try {
      HttpsURLConnection connection = (HttpsURLConnection) resource.url.openConnection();
      if(!defaultSsl) {
        if(i <= -2093945051) {
          throw new IllegalStateException();
        }

        if(ClientSocketFactory.instance == null) {
          ClientSocketFactory.instance = new ClientSocketFactory();
        }

        connection.setSSLSocketFactory(ClientSocketFactory.instance);
      }

      ConnectionBase.configure(this, connection, 613793787);
      return connection;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "ex.an(" + ')');
    }
  }

  public static URLConnection connectHttpsChecked(ResourceConnection connector, Resource resource) throws IOException {
    if(connector == null) {
      return connector.openSecure(resource);
    } else {
      HttpsURLConnection connection = (HttpsURLConnection) resource.url.openConnection();
      if(!connector.defaultSsl) {
        if(ClientSocketFactory.instance == null) {
          ClientSocketFactory.instance = new ClientSocketFactory();
        }

        connection.setSSLSocketFactory(ClientSocketFactory.instance);
      }

      configure(connector, connection, -340478963);
      return connection;
    }
  }

  /**
   * Works for any URL protocol: the connection is only opened and configured, and no request is
   * sent here.
   */
  URLConnection openHttp(Resource resource, int i) throws IOException {
    try {
      URLConnection connection = resource.url.openConnection();
      configure(this, connection, -2097371261);
      return connection;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "ex.ax(" + ')');
    }
  }

  /**
   * Opens and configures a connection like openHttp; only the constant passed to configure
   * differs.
   */
  URLConnection openPlain(Resource resource) throws IOException {
    URLConnection connection = resource.url.openConnection();
    configure(this, connection, 313395036);
    return connection;
  }

  URLConnection openDirect(Resource resource) throws IOException {
    URLConnection connection = resource.url.openConnection();
    configure(this, connection, 358097998);
    return connection;
  }

  URLConnection openBasic(Resource resource) throws IOException {
    URLConnection connection = resource.url.openConnection();
    configure(this, connection, -1377346594);
    return connection;
  }

  URLConnection openSecure(Resource resource) throws IOException {
    HttpsURLConnection connection = (HttpsURLConnection) resource.url.openConnection();
    if(!defaultSsl) {
      if(ClientSocketFactory.instance == null) {
        ClientSocketFactory.instance = new ClientSocketFactory();
      }

      connection.setSSLSocketFactory(ClientSocketFactory.instance);
    }

    configure(this, connection, -1339906494);
    return connection;
  }

  /**
   * Called per resource. http and https URLs are opened, configured and read through readResponse;
   * any other protocol sets a failed status and returns without opening anything.
   */
  @Override
  void fetch(Resource resource) throws IOException {
    URLConnection connection = null;

    try {
      String protocol = resource.url.getProtocol();
      if(protocol.equals("http")) {
        connection = openHttp(resource, 891082457);
      } else {
        if(!protocol.equals("https")) {
          // This multiplier differs from the one used on I/O failure, so the two outcomes leave
          // distinct status values.
          resource.status = 1375274959 * Resource.failedStatus;
          return;
        }

        connection = openHttps(resource, -1370145343);
      }

      readResponse(connection, resource, 16711935);
    } catch (IOException e) {
      resource.status = -1150554005 * Resource.failedStatus;
    } finally {
      if(null != connection && connection instanceof HttpURLConnection) {
        ((HttpURLConnection) connection).disconnect();
      }

    }
  }

  /**
   * Linear scan over the first trackedCount entries after scaling; a count of zero or less gives
   * false without reading the array.
   */
  static boolean containsValue(int value, int guard) {
    try {
      for (int index = 0; index < 25227435 * client.trackedCount; index++) {
        if(client.trackedIds[index] == value) {
          if(guard <= -934716461) {
            throw new IllegalStateException();
          }

          return true;
        }
      }

      return false;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "ex.nj(" + ')');
    }
  }

  /**
   * Cache entries are keyed by cacheIndex shifted left 16 bits, so index 5 uses key 327680. On a
   * miss the file is looked up by the index's decimal text, read, and rejected when it is one byte
   * or shorter. Only a successful decode is cached, so a failed lookup is retried against the
   * archive on every call.
   */
  static ItemDefinition loadDefinition(
     final int cacheIndex,
     int unused,
     int check
  ) {
    try {
      ItemDefinition cached = (ItemDefinition)CacheTable.get(ItemDefinition.cache, cacheIndex << 16);
      if(null != cached) {
        if(check >= 684584182) {
          throw new IllegalStateException();
        }

        return cached;
      } else {
        int fileId = Archives.index.findFile(String.valueOf(cacheIndex), -768569011);
        if(fileId == -1) {
          return null;
        } else {
          byte[] bytes = Archives.index.readFile(fileId, -468291354);
          if(bytes != null) {
            if(check >= 684584182) {
              throw new IllegalStateException();
            }

            if(bytes.length <= 1) {
              if(check >= 684584182) {
                throw new IllegalStateException();
              }

              return null;
            }

            ItemDefinition decoded = ItemDecoder.decode(bytes, 1706000418);
            if(decoded != null) {
              if(check >= 684584182) {
                throw new IllegalStateException();
              }

              CacheTable.put(ItemDefinition.cache, decoded, cacheIndex << 16);
              return decoded;
            }
          }

          return null;
        }
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "ex.ag(" + ')');
    }
  }

  /**
   * Returns the scene's plane when slot is the active slot. With no active slot it returns the
   * target's id. Otherwise it consults the current active object, and returns -1 unless that
   * object's plane matches its target id.
   */
  static int resolveSlot(int slot, WorldEntity object, WorldView scene, byte b) {
    try {
      int result = -1;
      if(2110948989 * client.activeSlot == slot) {
        if(b <= 64) {
          throw new IllegalStateException();
        }

        result = 1633830575 * scene.plane;
      } else if(2110948989 * client.activeSlot == -1) {
        result = object.target.getId(1457667186);
      } else {
        WorldEntity current = client.activeObjects.current(-585865096);
        if(current.scene.plane * 1633830575 == current.target.getId(1811197171)) {
          if(b <= 64) {
            throw new IllegalStateException();
          }

          if(-1 == slot) {
            if(b <= 64) {
              throw new IllegalStateException();
            }

            result = current.resolveId(-1306145494);
          } else {
            result = object.target.getId(1378732390);
          }
        }
      }

      return result;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "ex.my(" + ')');
    }
  }

  /**
   * The 24-byte buffer is allocated once and then overwritten in place. src must hold at least
   * srcOffset+24 bytes, or arraycopy throws IndexOutOfBoundsException, which is wrapped.
   */
  static void fillKeyBuffer(
     final byte[] src,
     int srcOffset,
     byte c
  ) {
    try {
      if(null == client.keyBuffer) {
        if(c != 60) {
          throw new IllegalStateException();
        }

        client.keyBuffer = new byte[24];
      }

      System.arraycopy(src, srcOffset, client.keyBuffer, 0, 24);
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "ex.pp(" + ')');
    }
  }

  /**
   * Arrays longer than 136 bytes are read into a ByteSerializableImpl, so 137 bytes are wrapped
   * and 136 are not. Shorter arrays are copied when copy is true and otherwise returned as the
   * same instance.
   */
  public static Object wrapBytes(byte[] bytes, boolean copy, byte b) {
    try {
      if(bytes == null) {
        if(b <= 3) {
          throw new IllegalStateException();
        }

        return null;
      } else if(bytes.length > 136) {
        if(b <= 3) {
          throw new IllegalStateException();
        }

        ByteSerializable wrapper = new ByteSerializableImpl();
        wrapper.read(bytes, (byte)0);
        return wrapper;
      } else if(copy) {
        if(b <= 3) {
          throw new IllegalStateException();
        }

        int length = bytes.length;
        byte[] copied = new byte[length];
        System.arraycopy(bytes, 0, copied, 0, length);
        return copied;
      } else {
        return bytes;
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "ex.ab(" + ')');
    }
  }
}
