/*
 * Turns named record requests into loaded records, keeping each successful load in the shared
 * resolved map so a request is loaded from the archives only once per resolver. For each request,
 * the name is first checked in primaryStore. When it is present, its group and file ids come from
 * primaryStore and RecordLoader.load reads the record using both archives. Names that are missing,
 * or that load to null, are left out of the returned map and are not cached, so a later call tries
 * them again. resolveAll, resolveSlow and resolveStatic run this same loop; allTypes is a separate
 * static list of EntryType constants.
 */
package unnamed;

import java.util.HashMap;

public class RecordResolver {

   Archive primaryStore;
   Archive secondaryStore;
   /**
    * Maps RecordRequest to LoadedRecord, storing only non-null loads; lookups depend on
    * RecordRequest's equals and hashCode.
    */
   HashMap resolved;

   /**
    * Returns a new map holding only the requests that resolved. A request repeated in the array is
    * served from resolved after its first load, and an empty array gives an empty map.
    */
   public HashMap resolveAll(RecordRequest[] requests, int guard) {
      try {
         HashMap<RecordRequest, LoadedRecord> result = new HashMap<>();

         for (RecordRequest request : requests) {
            if (guard <= -1557165616) {
               throw new IllegalStateException();
            }
            if (resolved.containsKey(request)) {
               if (guard <= -1557165616) {
                  throw new IllegalStateException();
               }
               result.put(request, (LoadedRecord)resolved.get(request));
            } else {
               Archive primary = this.primaryStore;
               Archive secondary = this.secondaryStore;
               String name = request.name;
               LoadedRecord loaded;
               // The file name passed is the empty string, so the request name selects a group and
               // its file is found by that empty name.
               if (!Archive.hasEntry(primary, name, "", (short) 30517)) {
                  if (guard <= -1557165616) {
                     throw new IllegalStateException();
                  }
                  loaded = null;
               } else {
                  int groupId = primary.groupIdByName(name, -768569011);
                  // The group and file ids come only from primary, while the loader is given both
                  // archives.
                  loaded = RecordLoader.load(primary, secondary, groupId, Archive.fileIdByName(primary, groupId, "", 1228603470), 167076878);
               }

               if (null != loaded) {
                  if (guard <= -1557165616) {
                     throw new IllegalStateException();
                  }
                  resolved.put(request, loaded);
                  result.put(request, loaded);
               }
            }
         }

         return result;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "ve.ab(" + ')');
      }
   }

   /**
    * Returns a fresh array of the 135 constants TYPE_0 to TYPE_134 in order, so a caller may
    * change it without affecting other callers.
    */
   public static EntryType[] allTypes(short unused) {
      try {
         return new EntryType[] {
            EntryType.TYPE_0, EntryType.TYPE_1, EntryType.TYPE_2, EntryType.TYPE_3, EntryType.TYPE_4, EntryType.TYPE_5,
            EntryType.TYPE_6, EntryType.TYPE_7, EntryType.TYPE_8, EntryType.TYPE_9, EntryType.TYPE_10, EntryType.TYPE_11,
            EntryType.TYPE_12, EntryType.TYPE_13, EntryType.TYPE_14, EntryType.TYPE_15, EntryType.TYPE_16, EntryType.TYPE_17,
            EntryType.TYPE_18, EntryType.TYPE_19, EntryType.TYPE_20, EntryType.TYPE_21, EntryType.TYPE_22, EntryType.TYPE_23,
            EntryType.TYPE_24, EntryType.TYPE_25, EntryType.TYPE_26, EntryType.TYPE_27, EntryType.TYPE_28, EntryType.TYPE_29,
            EntryType.TYPE_30, EntryType.TYPE_31, EntryType.TYPE_32, EntryType.TYPE_33, EntryType.TYPE_34, EntryType.TYPE_35,
            EntryType.TYPE_36, EntryType.TYPE_37, EntryType.TYPE_38, EntryType.TYPE_39, EntryType.TYPE_40, EntryType.TYPE_41,
            EntryType.TYPE_42, EntryType.TYPE_43, EntryType.TYPE_44, EntryType.TYPE_45, EntryType.TYPE_46, EntryType.TYPE_47,
            EntryType.TYPE_48, EntryType.TYPE_49, EntryType.TYPE_50, EntryType.TYPE_51, EntryType.TYPE_52, EntryType.TYPE_53,
            EntryType.TYPE_54, EntryType.TYPE_55, EntryType.TYPE_56, EntryType.TYPE_57, EntryType.TYPE_58, EntryType.TYPE_59,
            EntryType.TYPE_60, EntryType.TYPE_61, EntryType.TYPE_62, EntryType.TYPE_63, EntryType.TYPE_64, EntryType.TYPE_65,
            EntryType.TYPE_66, EntryType.TYPE_67, EntryType.TYPE_68, EntryType.TYPE_69, EntryType.TYPE_70, EntryType.TYPE_71,
            EntryType.TYPE_72, EntryType.TYPE_73, EntryType.TYPE_74, EntryType.TYPE_75, EntryType.TYPE_76, EntryType.TYPE_77,
            EntryType.TYPE_78, EntryType.TYPE_79, EntryType.TYPE_80, EntryType.TYPE_81, EntryType.TYPE_82, EntryType.TYPE_83,
            EntryType.TYPE_84, EntryType.TYPE_85, EntryType.TYPE_86, EntryType.TYPE_87, EntryType.TYPE_88, EntryType.TYPE_89,
            EntryType.TYPE_90, EntryType.TYPE_91, EntryType.TYPE_92, EntryType.TYPE_93, EntryType.TYPE_94, EntryType.TYPE_95,
            EntryType.TYPE_96, EntryType.TYPE_97, EntryType.TYPE_98, EntryType.TYPE_99, EntryType.TYPE_100, EntryType.TYPE_101,
            EntryType.TYPE_102, EntryType.TYPE_103, EntryType.TYPE_104, EntryType.TYPE_105, EntryType.TYPE_106, EntryType.TYPE_107,
            EntryType.TYPE_108, EntryType.TYPE_109, EntryType.TYPE_110, EntryType.TYPE_111, EntryType.TYPE_112, EntryType.TYPE_113,
            EntryType.TYPE_114, EntryType.TYPE_115, EntryType.TYPE_116, EntryType.TYPE_117, EntryType.TYPE_118, EntryType.TYPE_119,
            EntryType.TYPE_120, EntryType.TYPE_121, EntryType.TYPE_122, EntryType.TYPE_123, EntryType.TYPE_124, EntryType.TYPE_125,
            EntryType.TYPE_126, EntryType.TYPE_127, EntryType.TYPE_128, EntryType.TYPE_129, EntryType.TYPE_130, EntryType.TYPE_131,
            EntryType.TYPE_132, EntryType.TYPE_133, EntryType.TYPE_134
         };
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "ve.ab(" + ')');
      }
   }

   /**
    * resolved starts empty and is never cleared in this class, so records stay cached for the life
    * of the resolver.
    */
   public RecordResolver(Archive primary, Archive secondary) {
      this.primaryStore = primary;
      this.secondaryStore = secondary;
      this.resolved = new HashMap();
   }

   /**
    * Runs the resolveSlow loop on the given resolver's stores and cache.
    */
   public static HashMap resolveStatic(RecordResolver resolver, RecordRequest[] requests) {
      if(resolver == null) {
         resolver.resolveSlow(requests);
      }

      HashMap<RecordRequest, LoadedRecord> result = new HashMap<>();

      for(RecordRequest request : requests) {
         if(resolver.resolved.containsKey(request)) {
            result.put(request, (LoadedRecord)resolver.resolved.get(request));
         } else {
            Archive primary = resolver.primaryStore;
            Archive secondary = resolver.secondaryStore;
            String name = request.name;
            LoadedRecord loaded;
            if(!Archive.hasEntry(primary, name, "", (short) 12344)) {
               loaded = null;
            } else {
               int groupId = primary.groupIdByName(name, -768569011);
               loaded = RecordLoader.load(primary, secondary, groupId, Archive.fileIdByName(primary, groupId, "", 1693731900), -1990639240);
            }

            if(null != loaded) {
               resolver.resolved.put(request, loaded);
               result.put(request, loaded);
            }
         }
      }

      return result;
   }

   /**
    * The same lookup as resolveAll: names and ids from primaryStore, data from either archive.
    * Results go into the same resolved cache that the other methods share.
    */
   public HashMap resolveSlow(RecordRequest[] requests) {
      HashMap result = new HashMap();

      for (RecordRequest request : requests) {
         if (this.resolved.containsKey(request)) {
            result.put(request, this.resolved.get(request));
         } else {
            Archive primary = this.primaryStore;
            Archive secondary = this.secondaryStore;
            String name = request.name;
            LoadedRecord loaded;
            if (!Archive.hasEntry(primary, name, "", (short)12344)) {
               loaded = null;
            } else {
               // groupIdByName is reached only after hasEntry has confirmed the name, so it is
               // never asked for an unknown name here.
               int groupId = primary.groupIdByName(name, -768569011);
               loaded = RecordLoader.load(primary, secondary, groupId, Archive.fileIdByName(primary, groupId, "", 1693731900), -1990639240);
            }

            if (null != loaded) {
               this.resolved.put(request, loaded);
               result.put(request, loaded);
            }
         }
      }

      return result;
   }
}
