package unnamed;

import java.net.URL;

/**
 * A fetch target whose volatile version and data are written by the fetching thread and read by
 * others.
 */
public class Resource {

  static int sequenceCounter;

  static int seed = 2019264815;

  final URL url;

  static Archive sharedBuffer;

  /** The archive that ClientUtil.initGlobals hands over as the resource archive. */
  static Archive archive;

  /** The script int stack's pointer (ScriptStack.ints), stored times inv(-154508597). */
  static int scriptIntPointer;

  volatile int version;

  volatile byte[] data;

  static int initialVersion;

  static {
    initialVersion = -1314225858;
  }

  Resource(URL url) {
    // A new resource starts at the seed-derived version, so the change checks report false until a
    // fetch alters it.
    this.version = -983994981 * Resource.seed;
    this.url = url;
  }

  public byte[] getBytesChecked(int i) {
    try {
      return data;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "ez.at(" + ')');
    }
  }

  public String getUrlText(byte b) {
    try {
      return url.toString();
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "ez.ag(" + ')');
    }
  }

  public static boolean hasVersionChanged(Resource resource) {
    // The same check as isStale and isOutdated: the seed scaled as a new resource's version is.
    return seed * -263871951 != -422555101 * resource.version;
  }

  public boolean isStale(int i) {
    try {
      boolean stale;
      if(seed * -263871951 != -422555101 * version) {
        if(i == 1767770852) {
          throw new IllegalStateException();
        }

        stale = true;
      } else {
        stale = false;
      }

      return stale;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "ez.ab(" + ')');
    }
  }

  public byte[] getBytes() {
    return data;
  }

  public boolean isOutdated() {
    return seed * -263871951 != -422555101 * version;
  }

  public static final void resetLoadState(int i) {
    try {
      ClientState.loading = false;
      ClientState.loadCount = 0;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "ez.aa(" + ')');
    }
  }

  public static boolean isVersionStale(Resource resource) {
    return seed * -263871951 != -422555101 * resource.version;
  }

  /**
   * Returns -1 when the hash is absent or when the entry's previous node is the sentinel's head;
   * otherwise returns the scaled id of the previous node.
   */
  static int getNodeId(int hash, byte b) {
    try {
      CacheNode node = (CacheNode)NodeCache.table.get(hash);
      if(node == null) {
        if(b != 2) {
          throw new IllegalStateException();
        }

        return -1;
      } else if(NodeCache.sentinel.head == node.previous) {
        if(b != 2) {
          throw new IllegalStateException();
        }

        return -1;
      } else {
        return 174735711 * ((CacheNode)node.previous).id;
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "ez.ac(" + ')');
    }
  }
}
