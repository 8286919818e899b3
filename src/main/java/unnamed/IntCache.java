/*
 * Maps int keys to values held in TaggedValue wrappers, and falls back to the DefaultValueSource
 * for any key not stored. The HashMap is created on the first write, so every read and iterator
 * method treats a null map as empty. Writes update an existing TaggedValue in place rather than
 * replacing it. The int lookups cast the stored value to Integer, so only Integer values can be
 * read back through them.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class IntCache implements ValueStore {

   /**
    * Written to the script stack by opcode 6223 in EasedAnimation.handleClientOp; nothing in this
    * class changes it.
    */
   public static int counter;

   final DefaultValueSource source;
   /**
    * Null until the first write; keys are boxed Integers and values are TaggedValue.
    */
   Map entries;

   /**
    * Iterates the map's live values view, so changing the map during iteration throws
    * ConcurrentModificationException; a cache that was never written gives an empty iterator.
    */
   @Override
   public Iterator iterator() {
      try {
         return this.entries == null ? Collections.emptyList().iterator() : this.entries.values().iterator();
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "vd.iterator(" + ')');
      }
   }

   /**
    * Returns the stored value for key if present, else the source's default. Either way the value
    * is cast to Integer, so a non-Integer value throws ClassCastException, which the catch then
    * wraps.
    */
   @Override
   public int lookupValue(int key, int guard) {
      try {
         if (this.entries != null) {
            if (guard >= 1298869448) {
               throw new IllegalStateException();
            }

            TaggedValue tagged = (TaggedValue)this.entries.get(Integer.valueOf(key));
            if (tagged != null) {
               if (guard >= 1298869448) {
                  throw new IllegalStateException();
               }

               return ((Integer)tagged.value).intValue();
            }
         }

         return ((Integer)this.source.defaultValue(key, (byte)-89)).intValue();
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "vd.ab(" + ')');
      }
   }

   /**
    * True when the binding has a target; a null binding throws NullPointerException.
    */
   public static boolean isBound(BindingSlot binding) {
      return null != binding.target;
   }

   /**
    * Adds or updates key. An existing TaggedValue keeps its identity and only its value changes,
    * so anything holding that wrapper sees the new value.
    */
   @Override
   public void put(int key, Object value, int guard) {
      try {
         if (null == this.entries) {
            if (guard <= 1400616975) {
               return;
            }

            this.entries = new HashMap();
            this.entries.put(Integer.valueOf(key), new TaggedValue(key, value));
         } else {
            TaggedValue tagged = (TaggedValue)this.entries.get(Integer.valueOf(key));
            if (null == tagged) {
               if (guard <= 1400616975) {
                  throw new IllegalStateException();
               }

               this.entries.put(Integer.valueOf(key), new TaggedValue(key, value));
            } else {
               tagged.value = value;
            }
         }

      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "vd.at(" + ')');
      }
   }

   /**
    * The same live values iterator as iterator(); valuesCopy, allValues and valuesList return it
    * as well.
    */
   public Iterator valuesSnapshot() {
      return this.entries == null ? Collections.emptyList().iterator() : this.entries.values().iterator();
   }

   public Iterator valuesCopy() {
      return this.entries == null ? Collections.emptyList().iterator() : this.entries.values().iterator();
   }

   public Iterator allValues() {
      return this.entries == null ? Collections.emptyList().iterator() : this.entries.values().iterator();
   }

   /**
    * The same lookup as lookupValue, with no wrapping of exceptions; getOrFallbackAlt repeats it.
    */
   @Override
   public int getOrFallback(int key) {
      if (this.entries != null) {
         TaggedValue tagged = (TaggedValue)this.entries.get(Integer.valueOf(key));
         if (tagged != null) {
            return ((Integer)tagged.value).intValue();
         }
      }

      return ((Integer)this.source.defaultValue(key, (byte)-32)).intValue();
   }

   public Iterator valuesList() {
      return this.entries == null ? Collections.emptyList().iterator() : this.entries.values().iterator();
   }

   public IntCache(DefaultValueSource source) {
      this.source = source;
   }

   @Override
   public int getOrFallbackAlt(int key) {
      if (this.entries != null) {
         TaggedValue tagged = (TaggedValue)this.entries.get(Integer.valueOf(key));
         if (tagged != null) {
            return ((Integer)tagged.value).intValue();
         }
      }

      return ((Integer)this.source.defaultValue(key, (byte)-66)).intValue();
   }

   /**
    * True only when all three ids match; swapping the arguments gives the same answer.
    */
   public static boolean sameKey(RecordKey first, RecordKey second) {
      return second.primaryId == first.primaryId && first.secondaryId == second.secondaryId && second.tertiaryId == first.tertiaryId;
   }

   /**
    * The same add-or-update as put, with autoboxed keys; setEntryAlt repeats it.
    */
   @Override
   public void setEntry(int key, Object value) {
      if (null == this.entries) {
         this.entries = new HashMap();
         this.entries.put(key, new TaggedValue(key, value));
      } else {
         TaggedValue tagged = (TaggedValue)this.entries.get(key);
         if (null == tagged) {
            this.entries.put(key, new TaggedValue(key, value));
         } else {
            tagged.value = value;
         }
      }

   }

   @Override
   public void setEntryAlt(int key, Object value) {
      if (null == this.entries) {
         this.entries = new HashMap();
         this.entries.put(key, new TaggedValue(key, value));
      } else {
         TaggedValue tagged = (TaggedValue)this.entries.get(key);
         if (null == tagged) {
            this.entries.put(key, new TaggedValue(key, value));
         } else {
            tagged.value = value;
         }
      }

   }
}
