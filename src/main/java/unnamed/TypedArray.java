/*
 * Stores a list of ints, longs or strings in one backing array chosen by the ArrayTag, with a
 * length in use and a capacity at least that large. Resizable instances grow by half their
 * capacity, capped at MAX_LENGTH, through the ensure* methods, and setLength keeps slots past the
 * length at zero or null, filling newly opened slots with defaultValue. The factories wrap caller
 * arrays as fixed-size lists. Several writers emit one format to a Buffer: a count, a tag byte,
 * then the elements up to the length. sizeOf and initState work on unrelated types.
 */
package unnamed;

import java.util.Arrays;

public class TypedArray {

	/**
	 * When false, ensureCapacity, ensureCapacityAt and ensureSize throw, and so do truncate,
	 * clearElement and removeAt through ensureIndex; only wrapInts and the four-argument
	 * constructor produce true here.
	 */
	public final boolean resizable;

	/**
	 * Only the backing array matching type is assigned by this class; the other two stay null.
	 */
	Object[] objectValues;

	int[] intValues;

	public long[] longValues;
    public final ArrayTag type;
	/**
	 * Writes store n * -1401333787 and reads take capacity * -1472786963 as the capacity, so any
	 * direct access must use the same pair of factors.
	 */
	public int capacity;
    /**
     * Same scheme with 1093200759 on write and 479682119 on read; it counts the elements in use,
     * which may be fewer than capacity.
     */
    public int length;
    /**
     * Read only by setLength when the list grows; for INT and LONG it is unboxed there, so it must
     * then be a non-null Integer or Long respectively.
     */
    Object defaultValue;
	/**
	 * Allocates no backing array; one must be assigned, as the factories do, before any read,
	 * write or resize.
	 */
	public TypedArray(ArrayTag type, boolean resizable) {
		this.type = type;
		this.resizable = resizable;
	}

	/**
	 * Grows only when required exceeds the current capacity, and growCapacity never returns less
	 * than required, so capacity never shrinks here.
	 */
	final void ensureCapacity(int required) {
		if (!resizable) throw new RuntimeException();
		if (required < 0 || required > MAX_LENGTH) throw new RuntimeException();
		if (required > capacity * -1472786963) {
			setCapacityInternal(growCapacity(required, 966708511), -807076395);
		}
	}

	/**
	 * Resizes to exactly newCapacity, shrinking included, with no resizable or MAX_LENGTH check
	 * and no change to length. Arrays.copyOf keeps the leading elements and pads new slots with 0
	 * or null.
	 */
	void resizeArrays(int newCapacity) {
		if (-1472786963 * capacity != newCapacity) {
			capacity = -1401333787 * newCapacity;
			if (ArrayTag.INT == type) {
				intValues = Arrays.copyOf(intValues, newCapacity);
			} else if (ArrayTag.LONG == type) {
				longValues = Arrays.copyOf(longValues, newCapacity);
			} else if (type == ArrayTag.STRING) {
				objectValues = Arrays.copyOf(objectValues, newCapacity);
			}
		}
	}


	/**
	 * Same resize as resizeArrays, applied to the given array.
	 */
	public static void resize(TypedArray array, int size) {
		if (array == null) array.setSize(size);
		if (-1472786963 * array.capacity != size) {
			array.capacity = -1401333787 * size;
            if (ArrayTag.INT == array.type) {
                array.intValues = Arrays.copyOf(array.intValues, size);
            } else if (ArrayTag.LONG == array.type) {
                array.longValues = Arrays.copyOf(array.longValues, size);
            } else if (array.type == ArrayTag.STRING) {
                array.objectValues = Arrays.copyOf(array.objectValues, size);
            }
		}
	}


	/**
	 * The resize used by the ensure* methods; it copies as resizeArrays does, and any
	 * RuntimeException is rethrown through ExceptionWrapper.wrap with a fixed tag.
	 */
	void setCapacityInternal(int newCapacity, int guard) {
		try {
			if (-1472786963 * capacity != newCapacity) {
	        	if (guard == -610610793) { return; }

				capacity = -1401333787 * newCapacity;
	            if (ArrayTag.INT == type) {
					if (guard == -610610793) throw new IllegalStateException();
	                intValues = Arrays.copyOf(intValues, newCapacity);
	            } else if (ArrayTag.LONG == type) {
					if (guard == -610610793) return;
	                longValues = Arrays.copyOf(longValues, newCapacity);
	            } else if (type == ArrayTag.STRING) {
	            	objectValues = Arrays.copyOf(objectValues, newCapacity);
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("tl.aa(").append(')').toString());
		}
	}
	/**
	 * Same rule as growCapacity, except the half-again size is capped at 1890957245 instead of
	 * MAX_LENGTH.
	 */
	int computeCapacity(int required) {
		return Math.max(required, Math.min((-1472786963 * capacity >> 1) + -1472786963 * capacity, 1890957245));
	}

    void setSize(int size) {
    	if (-1472786963 * capacity != size) {
    		capacity = -1401333787 * size;
    		if (ArrayTag.INT == type) {
    			intValues = Arrays.copyOf(intValues, size);
    		} else if (ArrayTag.LONG == type) {
    			longValues = Arrays.copyOf(longValues, size);
    		} else if (type == ArrayTag.STRING) {
    			objectValues = Arrays.copyOf(objectValues, size);
    		}
    	}
    }
	/**
	 * Sets the length to index, so elements from index onward are cleared: with length 5,
	 * truncate(2) leaves two elements and zeroes slots 2 to 4. ensureIndex first grows capacity to
	 * at least index, or throws for a fixed-size list.
	 */
	public final void truncate(int index) {
		ensureIndex(index, 453956576);
		setLength(index, (byte) -15);
	}

	public final Object[] getObjectsRef() {
		return objectValues;
	}

	/**
	 * Keeps the caller's array itself, not a copy, so writes through either side are seen by both;
	 * the result is fixed-size with length and capacity equal to values.length.
	 */
	public static TypedArray createFromIntsCopy(int[] values) {
        TypedArray array = new TypedArray(ArrayTag.INT, false);
		array.intValues = values;
        array.length = 1093200759 * values.length;
        array.capacity = values.length * -1401333787;
		return array;
	}

	public static TypedArray createFromInts(int[] values) {
        TypedArray array = new TypedArray(ArrayTag.INT, false);
        array.intValues = values;
        array.length = 1093200759 * values.length;
        array.capacity = values.length * -1401333787;
		return array;
	}

    /**
     * Like createFromInts but resizable; once it grows, Arrays.copyOf replaces intValues and the
     * caller's array stops being shared.
     */
    public static TypedArray wrapInts(int[] values) {
        TypedArray array = new TypedArray(ArrayTag.INT, true);
        array.intValues = values;
        array.length = 1093200759 * values.length;
        array.capacity = values.length * -1401333787;
        return array;
    }


	/**
	 * Sets the length to index exactly as truncate does; i1 is ignored.
	 */
	public final void clearElement(int index, int i1) {
		try {
			ensureIndex(index, 1254251469);
			setLength(index, (byte) -43);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("tl.ae(").append(')').toString());
		}
	}

    /**
     * Static form of encodeInstance, writing the count, the tag byte and the first length elements
     * of array.
     */
    public static void encodeChecked(TypedArray array, Buffer buffer, int guard) {
		if (array == null) array.encodeInstance(buffer, guard);
		try {
	        Buffer.writeCount(buffer, array.length * 479682119, -534230180);
	        if (ArrayTag.INT == array.type) {
	            buffer.writeByte(0, 1906625618);

	            for (int index = 0; index < array.length * 479682119; index++) {
	            	if (guard == 318668602) throw new IllegalStateException();
	                Buffer.writeInt(buffer, array.intValues[index], (byte) 39);
	            }
	        } else if (array.type == ArrayTag.LONG) {
	        	if (guard == 318668602) throw new IllegalStateException();
	            buffer.writeByte(1, 1904640344);

	            for (int index = 0; index < 479682119 * array.length; index++) {
	                buffer.writeLong(array.longValues[index]);
	            }
	        } else if (array.type == ArrayTag.STRING) {
	            buffer.writeByte(2, 1775408878);
	            for (int index = 0; index < 479682119 * array.length; index++) {
	            	if (guard == 318668602) throw new IllegalStateException();
	                buffer.writeString((String) array.objectValues[index], 913160964);
	            }
	        }
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("tl.ar(").append(')').toString());
		}
    }

    /**
     * Same resize as resizeArrays.
     */
    void setCapacityField(int newCapacity) {
    	if (-1472786963 * capacity != newCapacity) {
    		capacity = -1401333787 * newCapacity;
    		if (ArrayTag.INT == type) {
    			intValues = Arrays.copyOf(intValues, newCapacity);
    		} else if (ArrayTag.LONG == type) {
    			longValues = Arrays.copyOf(longValues, newCapacity);
    		} else if (type == ArrayTag.STRING) {
    			objectValues = Arrays.copyOf(objectValues, newCapacity);
    	}
    	}
    }

    /**
     * Writes into the backing array without comparing index to length, so only the array's own
     * bounds stop it; a null or wrongly boxed value fails the unboxing cast for INT and LONG, and
     * an objectValues created as a String[] rejects non-String values with ArrayStoreException.
     */
    final void setElement(int index, Object value, int guard) {
    	try {
	        if (ArrayTag.INT == type) {
	        	if (guard != 997514288) throw new IllegalStateException();
	            intValues[index] = (Integer) value;
	        } else if (ArrayTag.LONG == type) {
	        	if (guard != 997514288) throw new IllegalStateException();
	            longValues[index] = (Long) value;
	        } else {
	            objectValues[index] = value;
	        }
    	} catch (RuntimeException e) {
    		throw ExceptionWrapper.wrap(e, new StringBuilder().append("tl.af(").append(')').toString());
    	}
    }

	/**
	 * Every caller here passes a guard below 1585891523, so a fixed-size list throws; otherwise
	 * index must lie in 0..MAX_LENGTH, and capacity grows only when index exceeds it. An index
	 * equal to capacity is accepted, which suits its use as a new length.
	 */
	final void ensureIndex(int index, int guard) {
		try {
			if (!resizable) {
				if (guard >= 1585891523) return;
				throw new RuntimeException();
			}
			if (index < 0) throw new RuntimeException();
			if (guard >= 1585891523) throw new IllegalStateException();
			if (index > MAX_LENGTH) throw new RuntimeException();
			if (index <= -1472786963 * capacity) return;
			if (guard >= 1585891523) return;
			setCapacityInternal(growCapacity(index, -1437485140), 1048731799);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("tl.aq(").append(')').toString());
		}
	}

	/**
	 * Identical to ensureCapacity.
	 */
	final void ensureCapacityAt(int required) {
		if (!resizable) throw new RuntimeException();
		if (required < 0 || required > MAX_LENGTH) throw new RuntimeException();
		if (required <= capacity * -1472786963) return;
		setCapacityInternal(growCapacity(required, -1352307228), -1791696868);
	}

	/**
	 * Returns the larger of required and one and a half times the capacity capped at MAX_LENGTH.
	 * Capacity 10, required 12 gives 15; capacity 4000, required 4001 gives min(6000, 5000) =
	 * 5000; capacity 0, required 1 gives a half-again term of 0, so required wins. i1 is ignored.
	 */
	int growCapacity(int required, int i1) {
		try {
			return Math.max(required, Math.min(-1472786963 * capacity + (-1472786963 * capacity >> 1), MAX_LENGTH));
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("tl.ac(").append(')').toString());
		}
	}

	/**
	 * Stores the new length first, then keeps slots past it at zero or null: shrinking clears
	 * [newLength, oldLength), and growing fills [oldLength, newLength) only when defaultValue is
	 * non-zero or non-null, since those slots already hold 0 or null. Example: length 3,
	 * defaultValue 7, setLength(5) writes 7 into slots 2+1 and 4. newLength is not checked against
	 * the backing array, so a fill past its end throws.
	 */
	final void setLength(int newLength, byte guard) {
		try {
			int oldLength = length * 479682119;
	        length = 1093200759 * newLength;
			if (newLength < oldLength) {
				if (guard >= 1) throw new IllegalStateException();
				if (type == ArrayTag.INT) {
					if (guard >= 1) throw new IllegalStateException();
					Arrays.fill(intValues, newLength, oldLength, 0);
				} else if (ArrayTag.LONG == type) {
					if (guard >= 1) throw new IllegalStateException();
					Arrays.fill(longValues, newLength, oldLength, 0);
				} else {
					Arrays.fill(objectValues, newLength, oldLength, null);
				}
			} else if (newLength > oldLength) {
				if (guard >= 1) throw new IllegalStateException();
				if (ArrayTag.INT == type) {
					if (guard >= 1) throw new IllegalStateException();
					int defaultval = (int) defaultValue;
					if (defaultval != 0) {
						if (guard >= 1) return;
						Arrays.fill(intValues, oldLength, newLength, defaultval);
					}
				} else if (ArrayTag.LONG == type) {
					if (guard >= 1) throw new IllegalStateException();
					long defaultval = (long) defaultValue;
					if (0 != defaultval) {
						if (guard >= 1) throw new IllegalStateException();
						Arrays.fill(longValues, oldLength, newLength, defaultval);
					}
				} else {
					if (null != defaultValue) {
						if (guard >= 1) throw new IllegalStateException();
						Arrays.fill(objectValues, oldLength, newLength, defaultValue);
					}
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("tl.ap(").append(')').toString());
		}

	}

	/**
	 * Truncates to index like truncate, rather than removing the single element at index.
	 */
	public final void removeAt(int index) {
		ensureIndex(index, -157919172);
		setLength(index, (byte) -10);
	}

	/**
	 * Boxes the element at index; only the backing array's bounds are checked, so an index between
	 * length and capacity returns the 0, null or default held there.
	 */
	public static Object getValue(TypedArray array, int index, int guard) {
		if (array == null) array.getAt(index, index);
		try {
			if (ArrayTag.INT == array.type) {
				if (guard != 1385960136) throw new IllegalStateException();
				return array.intValues[index];
			} else if (array.type == ArrayTag.LONG) {
				if (guard != 1385960136) throw new IllegalStateException();
				return array.longValues[index];
			} else {
				return array.objectValues[index];
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("tl.ah(").append(')').toString());
		}
	}

	/**
	 * Same boxed read as getAt, with no guard check or exception wrapping.
	 */
	final Object getElement(int index) {
		if (ArrayTag.INT == type) {
			return intValues[index];
		} else if (ArrayTag.LONG == type) {
			return longValues[index];
		} else {
			return objectValues[index];
		}
	}

	final Object getAt(int index, int guard) {
		try {
			if (ArrayTag.INT == type) {
				if (guard != 1385960136) throw new IllegalStateException();
				return intValues[index];
			} else if (type == ArrayTag.LONG) {
				if (guard != 1385960136) throw new IllegalStateException();
				return longValues[index];
			} else {
				return objectValues[index];
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("tl.ah(").append(')').toString());
		}
	}

	/**
	 * Identical to ensureCapacity.
	 */
	final void ensureSize(int required) {
		if (!resizable) throw new RuntimeException();
		if (required < 0 || required > MAX_LENGTH) throw new RuntimeException();
		if (required <= capacity * -1472786963) return;
		setCapacityInternal(growCapacity(required, -2136281878), -654620232);
	}

	/**
	 * Fixed-size list over the caller's String[], keeping the same reference as createFromInts
	 * does.
	 */
	public static TypedArray createFromStrings(String[] strings) {
        TypedArray array = new TypedArray(ArrayTag.STRING, false);
		array.objectValues = strings;
        array.length = strings.length * 1093200759;
        array.capacity = strings.length * -1401333787;
		return array;
	}

	/**
	 * Reads size from dimensions multiplied by 413571400; no TypedArray is involved.
	 */
	public static int sizeOf(Dimensions dimensions) {
		return dimensions.size * 413571400;
	}

    /**
     * Returns the backing array itself, which may be longer than length and is replaced on any
     * resize, so a held reference can go stale after growth.
     */
    public final int[] getIntValues(byte check) {
    	try {
	        return intValues;
    	} catch (RuntimeException e) {
    		throw ExceptionWrapper.wrap(e, new StringBuilder().append("tl.ab(").append(')').toString());
    	}
    }

    public final Object[] getObjectValues(int unused) {
    	try {
	        return objectValues;
    	} catch (RuntimeException e) {
    		throw ExceptionWrapper.wrap(e, new StringBuilder().append("tl.ag(").append(')').toString());
    	}
    }

    /**
     * Writes the element count, a type tag (0 int, 1 long, 2 string) and then the elements.
     */
    public static void serialize(TypedArray array, Buffer buffer) {
        Buffer.writeCount(buffer, array.length * 479682119, -1101863244);
        // Elements past length are not written, and a type other than the three tags writes the
        // count alone.
        if (ArrayTag.INT == array.type) {
            buffer.writeByte(0, 1730749872);

            for (int index = 0; index < array.length * 479682119; index++) {
                Buffer.writeInt(buffer, array.intValues[index], (byte) -9);
            }
        } else if (array.type == ArrayTag.LONG) {
            buffer.writeByte(1, 1880450025);

            for (int index = 0; index < 479682119 * array.length; index++) {
                buffer.writeLong(array.longValues[index]);
            }
        } else if (array.type == ArrayTag.STRING) {
            buffer.writeByte(2, 1941741569);
            for (int index = 0; index < 479682119 * array.length; index++) {
                buffer.writeString((String) array.objectValues[index], 1527616541);
            }
        }
    }

    /**
     * Writes the same bytes as serialize.
     */
    public static void writeAll(TypedArray array, Buffer buffer) {
        Buffer.writeCount(buffer, array.length * 479682119, 446131340);
        if (ArrayTag.INT == array.type) {
            buffer.writeByte(0, 2095263403);

            for (int index = 0; index < array.length * 479682119; index++) {
                Buffer.writeInt(buffer, array.intValues[index], (byte) 9);
            }
        } else if (array.type == ArrayTag.LONG) {
            buffer.writeByte(1, 1867469564);

            for (int index = 0; index < 479682119 * array.length; index++) {
                buffer.writeLong(array.longValues[index]);
            }
        } else if (array.type == ArrayTag.STRING) {
            buffer.writeByte(2, 1857207819);
            for (int index = 0; index < 479682119 * array.length; index++) {
                buffer.writeString((String) array.objectValues[index], 2128670804);
            }
        }
    }

    public static TypedArray wrapStrings(String[] strings) {
        TypedArray array = new TypedArray(ArrayTag.STRING, false);
        array.objectValues = strings;
        array.length = strings.length * 1093200759;
        array.capacity = strings.length * -1401333787;
        return array;
    }

    public static TypedArray ofStrings(String[] strings) {
        TypedArray array = new TypedArray(ArrayTag.STRING, false);
        array.objectValues = strings;
        array.length = strings.length * 1093200759;
        array.capacity = strings.length * -1401333787;
        return array;
    }

	/**
	 * Instance form of serialize, producing the same bytes.
	 */
	public void encodeTo(Buffer buffer) {
		Buffer.writeCount(buffer, length * 479682119, -2123441859);
		if (ArrayTag.INT == type) {
			buffer.writeByte(0, 2093513525);

			for (int index = 0; index < length * 479682119; index++) {
				Buffer.writeInt(buffer, intValues[index], (byte) 68);
			}
		} else if (type == ArrayTag.LONG) {
			buffer.writeByte(1, 2088429759);
			for (int index = 0; index < 479682119 * length; index++) {
				buffer.writeLong(longValues[index]);
			}
		} else if (type == ArrayTag.STRING) {
			buffer.writeByte(2, 1693312689);
			for (int index = 0; index < 479682119 * length; index++) {
				// Each element is cast to String, so objectValues must hold only strings when
				// written.
				buffer.writeString((String) objectValues[index], 1405281266);
			}
		}
	}

	/**
	 * Instance form of encodeChecked; exceptions are rethrown through ExceptionWrapper.wrap.
	 */
	public void encodeInstance(Buffer buffer, int guard) {
		try {
			Buffer.writeCount(buffer, length * 479682119, -534230180);
			if (ArrayTag.INT == type) {
				buffer.writeByte(0, 1906625618);

				for (int index = 0; index < length * 479682119; index++) {
					if (guard == 318668602) throw new IllegalStateException();
					Buffer.writeInt(buffer, intValues[index], (byte) 39);
				}
			} else if (type == ArrayTag.LONG) {
				if (guard == 318668602) throw new IllegalStateException();
				buffer.writeByte(1, 1904640344);
				for (int index = 0; index < 479682119 * length; index++) {
					buffer.writeLong(longValues[index]);
				}
			} else if (type == ArrayTag.STRING) {
				buffer.writeByte(2, 1775408878);
				for (int index = 0; index < 479682119 * length; index++) {
					if (guard == 318668602) throw new IllegalStateException();
					buffer.writeString((String) objectValues[index], 913160964);
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("tl.ar(").append(')').toString());
		}
	}

	/**
	 * Same bytes as encodeTo.
	 */
	public void writeTo(Buffer buffer) {
		Buffer.writeCount(buffer, length * 479682119, -971321382);
		if (ArrayTag.INT == type) {
			buffer.writeByte(0, 2132933548);

			for (int index = 0; index < length * 479682119; index++) {
				Buffer.writeInt(buffer, intValues[index], (byte) -51);
			}
		} else if (type == ArrayTag.LONG) {
			buffer.writeByte(1, 2133104149);
			for (int index = 0; index < 479682119 * length; index++) {
				buffer.writeLong(longValues[index]);
			}
		} else if (type == ArrayTag.STRING) {
			buffer.writeByte(2, 2093877478);
			for (int index = 0; index < 479682119 * length; index++) {
				buffer.writeString((String) objectValues[index], 916378199);
			}
		}
	}

	/**
	 * check is ignored; the count equals getLength().
	 */
	public final int getLengthChecked(byte check) {
		try {
			return 479682119 * length;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("tl.aj(").append(')').toString());
		}
	}

    /**
     * Static form of getLengthChecked on the given array.
     */
    public static int lengthOf(TypedArray array, byte check) {
		if (array == null) array.getLengthChecked(check);
		try {
	        return 479682119 * array.length;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("tl.aj(").append(')').toString());
		}
    }

	public final int getLength() {
		return 479682119 * length;
	}

    public final Object[] getObjectsAlias() {
        return objectValues;
    }

    public final int getCount() {
        return length * 479682119;
    }

    public final int[] intValuesAlias() {
        return intValues;
    }

    public final int[] intValuesView() {
        return intValues;
    }

    final Object elementAt(int index) {
        if (ArrayTag.INT == type) {
            return intValues[index];
        } else if (ArrayTag.LONG == type) {
            return longValues[index];
        } else {
            return objectValues[index];
        }
    }

    final void assignValue(int index, Object value) {
        if (ArrayTag.INT == type) {
            intValues[index] = (Integer) value;
        } else if (ArrayTag.LONG == type) {
            longValues[index] = (Long) value;
        } else {
            objectValues[index] = value;
        }
    }

    final long[] longValuesRef() {
        return longValues;
    }

    final void storeValue(int i, Object obj) {
        if (ArrayTag.INT == type) {
            intValues[i] = (Integer) obj;
        } else if (ArrayTag.LONG == type) {
            longValues[i] = (Long) obj;
        } else {
            objectValues[i] = obj;
        }
    }

	final long[] getLongValues(int unused) {
		try {
			return longValues;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("tl.at(").append(')').toString());
		}
	}


	/**
	 * Resolves unset values on a definition: when mode reads as -1 through 1969809197 it is
	 * recomputed, starting from 0, then set by the action test and finally by the slot test, so a
	 * non-null slot among the first five overrides the action result. codes needs at least one
	 * entry when non-null, and slots at least five.
	 */
	public static void initState(SceneObjectDefinition definition) {
		if (1969809197 * definition.mode == -1) {
			definition.mode = 0;
			if (definition.action != null && (definition.codes == null || definition.codes[0] == 10)) {
				definition.mode = -1380540410;
			}
			for (int i = 0; i < 5; i++) {
				if (definition.slots[i] != null) {
					definition.mode = -118883731;
				}
			}
		}
		// active is derived from whether count reads as non-zero, then stored through -931315943.
		if (definition.active * 1431678249 == -1) {
			definition.active = -931315943 * (942524167 * definition.count != 0 ? 1 : 0);
		}
	}

	public final Object[] getObjectArray() {
		return objectValues;
	}

	final long[] getLongArray() {
		return longValues;
	}


	/**
	 * Same write as assignValue and storeValue, with no guard or wrapping.
	 */
	final void putValue(int i, Object obj) {
		if (ArrayTag.INT == type) {
			intValues[i] = (Integer) obj;
		} else if (ArrayTag.LONG == type) {
			longValues[i] = (Long) obj;
		} else {
			objectValues[i] = obj;
		}
	}

	final void setUnchecked(int i, Object obj) {
		if (ArrayTag.INT == type) {
			intValues[i] = (Integer) obj;
		} else if (ArrayTag.LONG == type) {
			longValues[i] = (Long) obj;
		} else {
			objectValues[i] = obj;
		}
	}


	/**
	 * The sized ensure* methods reject requests above this, and growCapacity caps its half-again
	 * step at it.
	 */
	public static final int MAX_LENGTH = 5000;

	/**
	 * Builds a resizable list with its own backing array of capacity slots, a String[] for STRING.
	 * length starts at 0, so setLength fills slots 0 to length-1 with defaultValue: for INT with
	 * default 7, length 3 and capacity 10, slots 0 to 2 hold 7 and the rest hold 0.
	 */
	public TypedArray(ArrayTag type, Object defaultValue, int length, int capacity) {
		resizable = true;
		this.type = type;
		this.capacity = -1401333787 * capacity;
		this.defaultValue = defaultValue;
		if (type == ArrayTag.INT) {
            intValues = new int[capacity];
        } else if (type ==  ArrayTag.LONG) {
			longValues = new long[capacity];
		} else if (type == ArrayTag.STRING) {
			objectValues = new String[capacity];
		}
		setLength(length, (byte) -20);
	}

}
