package unnamed;

import java.net.URL;

/**
 * A fetch target whose volatile status and data are written by the fetching thread and read by
 * others.
 */
public class Resource {

  static int sequenceCounter;

  static int pendingStatus = 2019264815;

  final URL url;

  static Archive sharedBuffer;

  /** The archive that ClientUtil.initGlobals hands over as the resource archive. */
  static Archive archive;

  /** The script int stack's pointer (ScriptStack.ints), stored times inv(-154508597). */
  static int scriptIntPointer;

  volatile int status;

  volatile byte[] data;

  static int failedStatus = -1314225858;

  Resource(URL url) {
    // A new resource starts at the pending status, so the change checks report false until a
    // fetch alters it.
    this.status = -983994981 * Resource.pendingStatus;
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

  public static boolean hasStatusChanged(Resource resource) {
    // The same check as isFinished: pendingStatus scaled as a new resource's status is.
    return pendingStatus * -263871951 != -422555101 * resource.status;
  }

  public boolean isFinished(int i) {
    try {
      boolean finished;
      if(pendingStatus * -263871951 != -422555101 * status) {
        if(i == 1767770852) {
          throw new IllegalStateException();
        }

        finished = true;
      } else {
        finished = false;
      }

      return finished;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "ez.ab(" + ')');
    }
  }

  public byte[] getBytes() {
    return data;
  }

  public boolean isFinished() {
    return pendingStatus * -263871951 != -422555101 * status;
  }

  public static final void resetLoadState(int i) {
    try {
      ClientState.loading = false;
      ClientState.loadCount = 0;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "ez.aa(" + ')');
    }
  }

  public static boolean isFinished(Resource resource) {
    return pendingStatus * -263871951 != -422555101 * resource.status;
  }

  /**
   * Returns -1 when the hash is absent or when the entry's previous node is the list's head;
   * otherwise returns the scaled id of the previous node.
   */
  static int getNodeId(int hash, byte b) {
    try {
      CacheNode node = NodeCache.table.get(hash);
      if(node == null) {
        if(b != 2) {
          throw new IllegalStateException();
        }

        return -1;
      } else if(NodeCache.list.head == node.previous) {
        if(b != 2) {
          throw new IllegalStateException();
        }

        return -1;
      } else {
        return 174735711 * node.previous.id;
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "ez.ac(" + ')');
    }
  }
}
