/*
 * Holds a Node behind the lock of a LockedHolder: the Node is either given at construction or
 * built from a NodeFactory the first time it is resolved. The blocking getters wait on holder.lock
 * and the try-getters give up at once when the lock is held elsewhere. Both kinds then resolve
 * through resolveHolder while holding the lock, so the factory runs only once. A Link with no
 * holder answers every getter with null. The class also carries static helpers for spline maths,
 * scene-object placement, clipboard access and text search.
 */
package unnamed;

import java.awt.datatransfer.Clipboard;

public class Link extends LockableBase {

  public static String defaultName;

  static int pendingCount;

  /**
   * Null marks an empty link: isEmpty and isNull report it, and every getter checks it before
   * touching the lock.
   */
  LockedHolder holder;

  /**
   * The holder starts with a built node and no factory, so resolveHolder returns the node without
   * calling NodeFactory.create.
   */
  public Link(Node node) {
    holder = new LockedHolder(null, node);
  }

  /**
   * A null factory leaves holder null, so the link behaves exactly like one made with the
   * no-argument constructor.
   */
  Link(NodeFactory factory) {
    if(factory == null) {
      return;
    }
    holder = new LockedHolder(factory, null);
  }

  public boolean isEmpty() {
    return holder == null;
  }

  /**
   * Returns true only for an empty link; when empty and i is not the expected value it throws
   * IllegalStateException, which the catch rethrows through ExceptionWrapper.wrap.
   */
  public boolean isAbsent(int i) {
    try {
      boolean absent;
      if(holder == null) {
        if(i != -1994394270) {
          throw new IllegalStateException();
        }

        absent = true;
      } else {
        absent = false;
      }

      return absent;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "ey.ab(" + ')');
    }
  }

  /**
   * Blocks until the lock is free; on a non-empty link an unexpected i throws before the lock is
   * taken, so no unlock is owed.
   */
  public Node lockAndGet(int i) {
    try {
      if(holder != null) {
        if(i != 20232852) {
          throw new IllegalStateException();
        }

        // Holding the lock while resolving stops two threads from both seeing a null node and
        // running the factory twice; the finally releases it even if the factory throws.
        holder.lock.lock();

        try {
          return resolveHolder(287123368);
        } finally {
          holder.lock.unlock();
        }
      } else {
        return null;
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "ey.ag(" + ')');
    }
  }

  /**
   * The caller must hold holder.lock and holder must be non-null; the first call builds the node
   * and later calls return the same instance.
   */
  Node resolveHolder(int i) {
    try {
      // The node is built from its factory once, then the factory is dropped
      if(null == holder.node) {
        if(i == 884536186) {
          throw new IllegalStateException();
        }

        holder.node = NodeFactory.create(holder.factory, null);
        holder.factory = null;
      }

      return holder.node;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "ey.aj(" + ')');
    }
  }

  public boolean isNull() {
    return holder == null;
  }

  public static int getIndex(PacketInfo packet) {
    return 822660215 * packet.index;
  }

  public Node getLockedCurrent() {
    if(holder != null) {
      holder.lock.lock();

      try {
        return resolveHolder(-812032384);
      } finally {
        holder.lock.unlock();
      }
    } else {
      return null;
    }
  }

  /**
   * Null is returned both for an empty link and when another thread holds the lock, so a null
   * result does not mean the link is empty.
   */
  public static Node tryGet(Link link) {
    if(null != link.holder && link.holder.lock.tryLock()) {
      try {
        return link.resolveHolder(998148995);
      } finally {
        link.holder.lock.unlock();
      }
    } else {
      return null;
    }
  }

  public static Node tryGetStatic(Link link, int i) {
    if(link == null) {
      link.tryGetIndexed(i);
    }

    try {
      if(null != link.holder) {
        if(i <= -154508597) {
          throw new IllegalStateException();
        }

        if(link.holder.lock.tryLock()) {
          if(i <= -154508597) {
            throw new IllegalStateException();
          }

          try {
            return link.resolveHolder(1446277706);
          } finally {
            link.holder.lock.unlock();
          }
        }
      }

      return null;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "ey.at(" + ')');
    }
  }

  public Node tryLockGet() {
    if(null != holder && holder.lock.tryLock()) {
      try {
        return resolveHolder(-1116074133);
      } finally {
        holder.lock.unlock();
      }
    } else {
      return null;
    }
  }

  public Node tryGetDirect() {
    if(null != holder && holder.lock.tryLock()) {
      try {
        return resolveHolder(1653995618);
      } finally {
        holder.lock.unlock();
      }
    } else {
      return null;
    }
  }

  /**
   * Blocking form: it waits for the lock instead of returning null when the lock is busy.
   */
  public Node lockGet() {
    if(holder != null) {
      holder.lock.lock();

      try {
        return resolveHolder(89676338);
      } finally {
        holder.lock.unlock();
      }
    } else {
      return null;
    }
  }

  public static Clipboard getClipboard(int i) {
    try {
      return GameContext.platform.getSystemClipboard(-1115698748);
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "ey.pg(" + ')');
    }
  }

  /**
   * Ignores guard and always passes true as the third TextSearch.indexOf argument.
   */
  public static int indexOfChars(CharSequence sequence, int character, int guard) {
    try {
      return TextSearch.indexOf(sequence, character, true, -798300750);
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "ey.aj(" + ')');
    }
  }

  /**
   * Runs the same one-time build as resolveHolder but takes no lock, so callers must already hold
   * holder.lock; a null holder raises NullPointerException here.
   */
  Node ensureHolder() {
    if(null == holder.node) {
      holder.node = NodeFactory.create(holder.factory, null);
      holder.factory = null;
    }

    return holder.node;
  }

  Node ensureHolderAlt() {
    if(null == holder.node) {
      holder.node = NodeFactory.create(holder.factory, null);
      holder.factory = null;
    }

    return holder.node;
  }

  /**
   * Replaces the shared pool with a fresh 32-entry BufferPool; anything held in the old pool is no
   * longer reachable through Buffers.pool.
   */
  static void resetBuffer(int i) {
    try {
      Buffers.pool = new BufferPool(32);
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "ey.ae(" + ')');
    }
  }

  public Node lockAndGetSafe() {
    if(holder != null) {
      holder.lock.lock();

      try {
        return resolveHolder(-1604728923);
      } finally {
        holder.lock.unlock();
      }
    } else {
      return null;
    }
  }

  // Derives cubic polynomial coefficients from four control values
  static void computeSplineCoefficients(float p0, float p1, float p2, float p3, CubicCoefficients coefficients, int i) {
    try {
      float delta0 = p1 - p0;
      float delta1 = p2 - p1;
      float delta2 = p3 - p2;
      float change = delta1 - delta0;
      // These are the power-basis coefficients of a cubic Bezier curve, giving p0 at t=0 and p3 at
      // t=1. For p0..p3 = 0,1,4,9: delta0=1, delta1=3, delta2=5 and change=2, so cubic=0,
      // quadratic=6, linear=3 and constant=0; the sum at t=1 is 9.
      coefficients.cubic = delta2 - delta1 - change;
      coefficients.quadratic = change + change + change;
      coefficients.linear = delta0 + delta0 + delta0;
      coefficients.constant = p0;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "ey.af(" + ')');
    }
  }

  /**
   * True only when the scaled Varps.active.id equals id; a match with a guard other than the
   * expected value throws instead.
   */
  public static boolean isActive(int id, int guard) {
    try {
      boolean active;
      if(398754503 * Varps.active.id == id) {
        if(guard != 92635524) {
          throw new IllegalStateException();
        }

        active = true;
      } else {
        active = false;
      }

      return active;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "ey.ah(" + ')');
    }
  }

  public Link() {
    holder = null;
  }

  /**
   * Places an object model for the player at (localX, localY) on the given plane. It sizes the
   * footprint from the rotated definition, averages the four corner heights and builds the model.
   * Only when a model results does it add the scene entry and fill the player's transform cycle,
   * model, position and bounds fields.
   */
  static void computeTileBounds(int plane, int localX, int localY, int height, int rotation, int layer, int objectId, int startDelay, int endDelay, int minOffsetX, int minOffsetY, int maxOffsetX, int maxOffsetY, Player player, int guard) {
    try {
      SceneObjectDefinition definition = SceneObjectDefinitions.load(objectId, (byte)1);
      int width;
      int length;
      // Rotations 1 and 3 swap the footprint's sides
      if(1 != rotation) {
        if(guard == -154508597) {
          throw new IllegalStateException();
        }

        // Any rotation other than 1 or 3 keeps the definition's sizes unswapped.
        if(3 != rotation) {
          width = definition.sizeX * 1197286811;
          length = definition.sizeY * 322030947;
        } else {
          if(guard == -154508597) {
            throw new IllegalStateException();
          }

          width = 322030947 * definition.sizeY;
          length = definition.sizeX * 1197286811;
        }
      } else {
        width = 322030947 * definition.sizeY;
        length = definition.sizeX * 1197286811;
      }

      // The corners bracket the footprint's middle: width 3 gives x0=localX+1 and x1=localX+2,
      // while width 1 gives x0=x1=localX.
      int x0 = localX + (width >> 1);
      int x1 = (width + 1 >> 1) + localX;
      int y0 = localY + (length >> 1);
      int y1 = localY + (length + 1 >> 1);
      int[][] heights = GameContext.scene.heights[plane];
      // The four corner heights are summed and shifted right by 2 to average them, e.g. 100, 104,
      // 96 and 108 give 408>>2 = 102.
      int averageHeight = heights[x1][y1] + (heights[x0][y1] + (heights[x1][y0] + heights[x0][y0])) >> 2;
      // The position is the footprint centre at 128 units per tile: localX=10 and width=3 give
      // 1280+192 = 1472, which is 11.5 tiles.
      Model model = definition.computeModel(height, rotation, heights, (localX << 7) + (width << 6), averageHeight, (localY << 7) + (length << 6), -558852235);
      if(model != null) {
        if(guard == -154508597) {
          throw new IllegalStateException();
        }

        // The scene entry gets the start and end delays each increased by one.
        WorldEntity.addObject(GameContext.scene, plane, localX, localY, layer, -1, 0, 0, 31, null, startDelay + 1, 1 + endDelay, 79065594);
        player.transformStartCycle = -74385415 * (client.cycle * -1149647067 + startDelay);
        player.transformEndCycle = 473739269 * (endDelay + client.cycle * -1149647067);
        player.transformModel = model;
        player.sceneX = width * -1992706880 + 309553536 * localX;
        player.sceneY = localY * 379333248 + -1957817024 * length;
        player.height = averageHeight * -1310697155;
        // Offsets given in reverse order are swapped, so the stored minimum is never above the
        // maximum.
        if(minOffsetX > maxOffsetX) {
          if(guard == -154508597) {
            throw new IllegalStateException();
          }

          int swap = minOffsetX;
          minOffsetX = maxOffsetX;
          maxOffsetX = swap;
        }

        if(minOffsetY > maxOffsetY) {
          if(guard == -154508597) {
            return;
          }

          int swap = minOffsetY;
          minOffsetY = maxOffsetY;
          maxOffsetY = swap;
        }

        // The bounds are the local tile position shifted by the ordered offsets, each stored after
        // scaling.
        player.boundsMinX = (minOffsetX + localX) * 1730170895;
        player.boundsMaxX = -2136664785 * (maxOffsetX + localX);
        player.boundsMinY = 586834915 * (localY + minOffsetY);
        player.boundsMaxY = -1867919949 * (maxOffsetY + localY);
      }

    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "ey.kg(" + ')');
    }
  }

  /**
   * Non-blocking: it returns null when the link is empty or the lock is busy, and rejects i at or
   * below the threshold both before and after acquiring the lock.
   */
  public Node tryGetIndexed(int i) {
    try {
      if(null != holder) {
        if(i <= -154508597) {
          throw new IllegalStateException();
        }

        if(holder.lock.tryLock()) {
          if(i <= -154508597) {
            throw new IllegalStateException();
          }

          try {
            return resolveHolder(1446277706);
          } finally {
            holder.lock.unlock();
          }
        }
      }

      return null;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, "ey.at(" + ')');
    }
  }

}
