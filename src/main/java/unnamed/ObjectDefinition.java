/*
 * Loads object definitions by numeric id from group 11 of a shared archive and keeps each result
 * in a static cache, so later requests for the same id skip the archive. A definition is decoded
 * from an opcode stream ending in a zero byte: opcode 1 sets a one-byte character kind, 2 an
 * unsigned-short scale, 4 clears the visible flag and 5 a string name. The loaders look in the
 * cache, read the bytes through Archive.loadFile, run decodeAll and then store the result, so the
 * archive must be set through setArchive or setArchiveAlt first.
 */
package unnamed;

public class ObjectDefinition extends BaseDefinition {
   /**
    * Passed to every Archive.loadFile call, so it must be assigned before any loader runs.
    */
   static Archive archive;
   public int scale;
   /**
    * Shared by loadDefinition, obtainDefinition and fetchDefinition, so each of them returns the
    * same instance for a given id once it is cached.
    */
   public static CacheTable cache;
   /**
    * Holds the byte from opcode 1 after Cp1252Codec decodes it; the kind tests compare it against
    * 's'.
    */
   char kind;
   public String name;
   /**
    * True after construction and cleared only by opcode 4; no opcode sets it back.
    */
   boolean visible;

   static {
      cache = new CacheTable(64);
   }

   ObjectDefinition() {
      this.visible = true;
   }

   /**
    * Opcodes other than 1, 2, 4 and 5 read no payload and change no field. decodeLoop always
    * passes 1500401610, so the opcode 2 and 4 branches proceed.
    */
   void readOpcode(Buffer buffer, int opcode, int check) {
      try {
         if(opcode == 1) {
            this.kind = Cp1252Codec.decodeByte(Buffer.readByte(buffer, -2064961331));
         } else if(opcode == 2) {
            if(check != 1500401610) {
               return;
            }

            // The unsigned short is stored multiplied by a constant, and getScale multiplies by
            // another constant when reading it.
            this.scale = buffer.readUnsignedShort((short)256) * -45351011;
         } else if(4 == opcode) {
            if(check != 1500401610) {
               throw new IllegalStateException();
            }

            this.visible = false;
         } else if(5 == opcode) {
            this.name = buffer.readString(-641111396);
         }

      } catch (RuntimeException e) {
         // Any runtime failure while reading, such as running past the end of the buffer, is
         // rethrown wrapped with a tag string.
         throw ExceptionWrapper.wrap(e, "hx.ah(" + ')');
      }
   }

   /**
    * Same mapping from opcode to field as readOpcode, but with no check argument and no exception
    * wrapping.
    */
   void readFields(Buffer buffer, int opcode) {
      if(opcode == 1) {
         this.kind = Cp1252Codec.decodeByte(Buffer.readByte(buffer, -2131622935));
      } else if(opcode == 2) {
         this.scale = buffer.readUnsignedShort((short)256) * -45351011;
      } else if(4 == opcode) {
         this.visible = false;
      } else if(5 == opcode) {
         this.name = buffer.readString(928376658);
      }

   }

   public boolean isSpecial() {
      return 's' == this.kind;
   }

   /**
    * The byte passed to isSpecialKind does not affect its result, so this matches isSpecial.
    */
   public boolean isSpecialDefault() {
      return isSpecialKind((byte)1);
   }

   void verify(int check) {
      try {
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "hx.ag(" + ')');
      }
   }

   public boolean isSpecialKind(byte check) {
      try {
         return 's' == this.kind;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "hx.af(" + ')');
      }
   }

   // Reads opcodes until the zero terminator.
   void decodeLoop(Buffer buffer, int check) {
      try {
         while(true) {
            int opcode = buffer.readUnsignedByte(1964150186);
            if(0 == opcode) {
               // The terminator ends the loop only when check is below -361980669; the loaders
               // pass values such as -1812049592, which are below it, so decoding stops cleanly.
               if(check >= -361980669) {
                  throw new IllegalStateException();
               }
               break;
            }

            this.readOpcode(buffer, opcode, 1500401610);
         }

      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "hx.aj(" + ')');
      }
   }

   public static void setArchive(Archive source) {
      archive = source;
   }

   public static void setArchiveAlt(Archive source) {
      archive = source;
   }

   public String getName() {
      return this.name;
   }

   public int getScale() {
      return this.scale * 498695861;
   }

   public static void readInto(ObjectDefinition definition, Buffer buffer, int opcode) {
      if(definition == null) {
         definition.readFields(buffer, opcode);
      } else if(opcode == 1) {
         definition.kind = Cp1252Codec.decodeByte(Buffer.readByte(buffer, -1961674130));
      } else if(opcode == 2) {
         definition.scale = buffer.readUnsignedShort((short)256) * -45351011;
      } else if(4 == opcode) {
         definition.visible = false;
      } else if(5 == opcode) {
         definition.name = buffer.readString(-672191500);
      }

   }

   /**
    * For a non-null definition, runs the same loop as decodeLoop, feeding each nonzero opcode to
    * readOpcode until a zero byte is read.
    */
   public static void decodeAll(ObjectDefinition definition, Buffer buffer, int check) {
      if(definition == null) {
         definition.decodeLoop(buffer, check);
      } else {
         try {
            while(true) {
               int opcode = buffer.readUnsignedByte(1964150186);
               if(0 == opcode) {
                  if(check >= -361980669) {
                     throw new IllegalStateException();
                  }
                  break;
               }

               definition.readOpcode(buffer, opcode, 1500401610);
            }

         } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "hx.aj(" + ')');
         }
      }
   }

   public static void validate(ObjectDefinition definition, int check) {
      if(definition == null) {
         definition.verify(check);
      }

   }

   public boolean isOtherKind() {
      return 's' != this.kind;
   }

   /**
    * Requires an INT-typed table and adds up its first lengthOf values into a long, so the sum
    * does not wrap at the int limit; values {2147483647, 1} give 2147483648. An empty table
    * returns 0 whatever check is, because the check inside the loop is never reached.
    */
   public static long sumCounts(TypedArray table, int check) {
      try {
         ArrayUtil.requireType(table, ArrayTag.INT, -673397482);
         int[] values = table.getIntValues((byte)-26);
         int count = TypedArray.lengthOf(table, (byte)-112);
         long total = 0L;

         for(int i = 0; i < count; ++i) {
            // Any check at or above -1856259675 throws on the first element.
            if(check >= -1856259675) {
               throw new IllegalStateException();
            }

            total += values[i];
         }

         return total;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "hx.ar(" + ')');
      }
   }

   // Returns the cached definition, or decodes it from archive group 11 and caches it.
   public static ObjectDefinition loadDefinition(int id) {
      ObjectDefinition definition = (ObjectDefinition)CacheTable.get(cache, id);
      if(null != definition) {
         return definition;
      } else {
         byte[] data = Archive.loadFile(archive, 11, id, 768624832);
         definition = new ObjectDefinition();
         // With no file data, the definition keeps its defaults: visible true, null name, zero
         // scale and kind '\0'.
         if(null != data) {
            decodeAll(definition, new Buffer(data), -1812049592);
         }

         validate(definition, 2027654605);
         // The default definition is cached too, so a missing id does not reach the archive again.
         CacheTable.put(cache, definition, id);
         return definition;
      }
   }

   /**
    * Same lookup, decode and cache steps as loadDefinition; only the constants passed to the
    * helpers differ.
    */
   public static ObjectDefinition obtainDefinition(int id) {
      ObjectDefinition definition = (ObjectDefinition)CacheTable.get(cache, id);
      if(null != definition) {
         return definition;
      } else {
         byte[] data = Archive.loadFile(archive, 11, id, -1669104677);
         definition = new ObjectDefinition();
         if(null != data) {
            decodeAll(definition, new Buffer(data), -703093714);
         }

         validate(definition, 2030089373);
         CacheTable.put(cache, definition, id);
         return definition;
      }
   }

   /**
    * Same lookup, decode and cache steps as loadDefinition, sharing its cache.
    */
   public static ObjectDefinition fetchDefinition(int id) {
      ObjectDefinition definition = (ObjectDefinition)CacheTable.get(cache, id);
      if(null != definition) {
         return definition;
      } else {
         byte[] data = Archive.loadFile(archive, 11, id, -163748467);
         definition = new ObjectDefinition();
         if(null != data) {
            decodeAll(definition, new Buffer(data), -1755170756);
         }

         validate(definition, 2136735255);
         CacheTable.put(cache, definition, id);
         return definition;
      }
   }
}
