/*
 * Keeps a 256-word mixing table and a 256-word output buffer, and hands out output words one at a
 * time, running a new mixing round when the read position calls for it. The constructor copies a
 * seed into output, and initState (or scramble) folds that buffer into mixTable through eight
 * running words before the first round. Each round (generate, refill, remix) rewrites every
 * mixTable and output slot in place, carrying step, accum and lastResult from slot to slot and
 * from round to round. Some readers step index (advance, next, nextOne, nextChecked, pull) and
 * others only look (peekLast, readAt, current). configure touches none of this state and only
 * writes a ChatEntity.
 */
package unnamed;

// Pseudo-random generator producing 256 values per round
public final class StreamRandom {

    /**
     * Keeps bits 2 to 9 of a word, and shifting the result right by 2 gives a table slot from 0 to
     * 255; e.g. 0x12345678 & 1020 = 632, and 632 >> 2 = 158.
     */
    static final int MASK_BYTES = 1020; // 255 * 4
    /**
     * Shift applied to a newly computed table word before masking, so the second lookup in a round
     * uses bits 10 to 17 rather than the bits the first lookup used.
     */
    static final int BLOCK_BITS = 8;

    // internal mixing state
    int[] mixTable = new int[256];
    // round counter, stepped once per round
    int step;
    // read position in output (0 means a new round is needed)
    int index;
    // accumulator carried from value to value
    int accum;
    // previous result, mixed into the next one
    int lastResult;

    // output buffer (256 values)
    int[] output = new int[256];

    // returns the next value, running a new round when the buffer is used up
    public final int advance() {
        // A round runs only when this product is zero; index is then set to 1967705856, the same
        // value set after every generate call in this class.
        if (index * 1043512879 == 0) {
            // generate rejects only the code 2, so the value passed here just has to differ from
            // 2.
            generate((byte) -74);
            index = 1967705856;
        }
        // index is stepped and written back before the lookup, and the slot read is the new index
        // times 1043512879, so the next call continues from the stepped value.
        return output[(index -= -1133164337) * 1043512879];
    }

    // seeds mixTable from the output buffer, then runs one round
    final void initState(byte code) {
        // Every pass checks that code is 92 and throws otherwise, so 92, which the constructor
        // passes, is the only value that lets this method finish.
        try {
            // All eight running words start from the same constant, so the first loop has to stir
            // them before they touch the table.
            int h0 = -1640531527;
            int h1 = -1640531527;
            int h2 = -1640531527;
            int h3 = -1640531527;
            int h4 = -1640531527;
            int h5 = -1640531527;
            int h6 = -1640531527;
            int h7 = -1640531527;
            // Four rounds with no table input; the shifts are 11, 2, 8, 16, 10, 4, 8 and 9,
            // alternating left and right, so each running word ends up depending on all eight.
            for (int round = 0; round < 4; round++) {
                if (code != 92) {
                    throw new IllegalStateException();
                }
                int t9 = h7 ^ h6 << 11;
                int t10 = h4 + t9;
                int t11 = h6 + h5 ^ h5 >>> 2;
                int t12 = h3 + t11;
                int t13 = h5 + t10 ^ t10 << 8;
                int t14 = h2 + t13;
                h4 = t10 + t12 ^ t12 >>> 16;
                int t15 = h1 + h4;
                h3 = t12 + t14 ^ t14 << 10;
                int t16 = h0 + h3;
                h2 = t14 + t15 ^ t15 >>> 4;
                int t17 = t9 + h2;
                h1 = t15 + t16 ^ t16 << 8;
                h6 = t11 + h1;
                h0 = t16 + t17 ^ t17 >>> 9;
                h5 = t13 + h0;
                h7 = t17 + h6;
            }
            // First pass: each group of eight output words is added into the running words, mixed
            // once, and the results are written to the same eight mixTable slots; 32 groups cover
            // all 256 slots, e.g. round 248 fills slots 248 to 255.
            for (int round = 0; round < 256; round += 8) {
                if (code != 92) {
                    throw new IllegalStateException();
                }
                int t9 = h7 + output[round];
                int t10 = h6 + output[1 + round];
                int t11 = h5 + output[round + 2];
                int t12 = h4 + output[round + 3];
                int t13 = h3 + output[round + 4];
                int t14 = h2 + output[round + 5];
                int t15 = h1 + output[6 + round];
                int t16 = h0 + output[7 + round];
                int t17 = t9 ^ t10 << 11;
                int t18 = t12 + t17;
                int t19 = t10 + t11 ^ t11 >>> 2;
                int t20 = t13 + t19;
                int t21 = t11 + t18 ^ t18 << 8;
                int t22 = t14 + t21;
                h4 = t18 + t20 ^ t20 >>> 16;
                int t23 = t15 + h4;
                h3 = t20 + t22 ^ t22 << 10;
                int t24 = t16 + h3;
                h2 = t22 + t23 ^ t23 >>> 4;
                int t25 = t17 + h2;
                h1 = t23 + t24 ^ t24 << 8;
                h6 = t19 + h1;
                h0 = t24 + t25 ^ t25 >>> 9;
                h5 = t21 + h0;
                h7 = t25 + h6;
                mixTable[round] = h7;
                mixTable[1 + round] = h6;
                mixTable[round + 2] = h5;
                mixTable[3 + round] = h4;
                mixTable[round + 4] = h3;
                mixTable[round + 5] = h2;
                mixTable[6 + round] = h1;
                mixTable[round + 7] = h0;
            }
            // Second pass runs the same step over mixTable itself, so the early slots also pick up
            // what the later seed words fed into the running words.
            for (int round = 0; round < 256; round += 8) {
                if (code != 92) {
                    throw new IllegalStateException();
                }
                int t9 = h7 + mixTable[round];
                int t10 = h6 + mixTable[round + 1];
                int t11 = h5 + mixTable[round + 2];
                int t12 = h4 + mixTable[3 + round];
                int t13 = h3 + mixTable[4 + round];
                int t14 = h2 + mixTable[round + 5];
                int t15 = h1 + mixTable[round + 6];
                int t16 = h0 + mixTable[round + 7];
                int t17 = t9 ^ t10 << 11;
                int t18 = t12 + t17;
                int t19 = t10 + t11 ^ t11 >>> 2;
                int t20 = t13 + t19;
                int t21 = t11 + t18 ^ t18 << 8;
                int t22 = t14 + t21;
                h4 = t18 + t20 ^ t20 >>> 16;
                int t23 = t15 + h4;
                h3 = t20 + t22 ^ t22 << 10;
                int t24 = t16 + h3;
                h2 = t22 + t23 ^ t23 >>> 4;
                int t25 = t17 + h2;
                h1 = t23 + t24 ^ t24 << 8;
                h6 = t19 + h1;
                h0 = t24 + t25 ^ t25 >>> 9;
                h5 = t21 + h0;
                h7 = t25 + h6;
                mixTable[round] = h7;
                mixTable[1 + round] = h6;
                mixTable[round + 2] = h5;
                mixTable[3 + round] = h4;
                mixTable[4 + round] = h3;
                mixTable[round + 5] = h2;
                mixTable[6 + round] = h1;
                mixTable[round + 7] = h0;
            }
            // Runs the first round and resets index, so a newly built generator already has a full
            // buffer and its first read does not start another round.
            generate((byte) -25);
            index = 1967705856;
        } catch (RuntimeException e) {
            // Any RuntimeException, including the guard failures above, is passed to
            // ExceptionWrapper.wrap with a fixed label, and the exception it returns is thrown.
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("xo.aj(").append(')').toString());
        }
    }

    // runs one round, refilling the output buffer
    final void generate(byte code) {
        // A code of 2 fails at slot 0 before any slot is written; every caller in this class
        // passes some other value.
        try {
            // step and lastResult change before the loop, so each round differs from the last even if
            // mixTable repeats.
            lastResult += (step -= 1748688703) * -1616993877;
            // Slots are rewritten in order from 0 to 255, so a lookup can hit a slot already
            // rewritten in this round or one still holding last round's value.
            for (int i = 0; i < 256; i++) {
                if (code == 2) {
                    throw new IllegalStateException();
                }
                int t1 = mixTable[i];
                // The low two bits of i choose the accum shift: 0 shifts left 13, 1 right 6, 2
                // left 2, 3 right 16; e.g. i = 5 has low bits 01 and takes right 6. accum is
                // multiplied by 755275329 before the shift and the result by -1626965567.
                if ((i & 2) == 0) {
                    if (code == 2) {
                        throw new IllegalStateException();
                    }
                    if ((i & 1) == 0) {
                        if (code == 2) {
                            return;
                        }
                        accum = -1626965567 * (accum * 755275329 ^ 755275329 * accum << 13);
                    } else {
                        accum = (755275329 * accum ^ accum * 755275329 >>> 6) * -1626965567;
                    }
                } else if ((i & 1) == 0) {
                    if (code == 2) {
                        throw new IllegalStateException();
                    }
                    accum = -1626965567 * (755275329 * accum ^ accum * 755275329 << 2);
                } else {
                    accum = (accum * 755275329 ^ 755275329 * accum >>> 16) * -1626965567;
                }
                // '+' binds tighter than '&', so this reads slot (128 + i) & 255, half a table
                // away; e.g. i = 200 gives 328 & 255 = 72.
                accum += mixTable[128 + i & 0xff] * -1626965567;
                int t2;
                // The new slot mixes accum, a slot chosen by bits 2 to 9 of the old value t1, and
                // the previous result; it is stored before the next line reads it as t2.
                mixTable[i] = t2 = accum * 755275329 + mixTable[(t1 & MASK_BYTES) >> 2] + 1097391811 * lastResult;
                // The second lookup is chosen by bits 10 to 17 of t2; the product is kept in
                // lastResult for the next slot and the next round, and output gets it times
                // 1097391811.
                output[i] = (lastResult = (t1 + mixTable[(t2 >> BLOCK_BITS & MASK_BYTES) >> 2]) * 1885618667) * 1097391811;
            }
            return;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("xo.ag(").append(')').toString());
        }
    }

    // next value with state guard
    public final int nextChecked(int guard) {
        // Same read as advance, plus the guard check on refill and the exception wrapping.
        try {
            if (index * 1043512879 == 0) {
                // The guard is only checked when a new round is needed, and it must equal
                // -1629881310 or the call fails.
                if (guard != -1629881310) {
                    throw new IllegalStateException();
                }
                generate((byte) 31);
                index = 1967705856;
            }
            return output[(index -= -1133164337) * 1043512879];
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("xo.ab(").append(')').toString());
        }
    }

    // next value of the given generator
    public static int pull(StreamRandom s, int guard) {
        if (s == null) s.nextChecked(guard);
        // Repeats nextChecked's body on s, with the same guard rule and the same exception label.
        try {
            if (s.index * 1043512879 == 0) {
                if (guard != -1629881310) {
                    throw new IllegalStateException();
                }
                s.generate((byte) 31);
                s.index = 1967705856;
            }
            return s.output[(s.index -= -1133164337) * 1043512879];
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("xo.ab(").append(')').toString());
        }
    }

    // moves the read position and returns the value there
    public final int next() {
        if (index * 1043512879 == 0) {
            generate((byte) 4);
            index = 1967705856;
        }
        return output[(index -= -1133164337) * 1043512879];
    }

    // returns output[index - 1] without advancing
    public final int peekLast() {
        if (index * 1043512879 == 0) {
            generate((byte) -25);
            index = 1967705856;
        }
        // index is not written back, so repeated calls, like readAt and current, return the same
        // slot until a stepping reader such as next runs.
        return output[1043512879 * index - 1];
    }

    // returns output[index - 1] without advancing
    public final int readAt(int guard) {
        try {
            if (index * 1043512879 == 0) {
                // Unlike nextChecked, the guard is rejected only when it equals 1965388462, and
                // only when a round is needed.
                if (guard == 1965388462) {
                    throw new IllegalStateException();
                }
                generate((byte) 46);
                index = 1967705856;
            }
            return output[1043512879 * index - 1];
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("xo.at(").append(')').toString());
        }
    }

    // returns output[index - 1] without advancing
    public final int current() {
        if (index * 1043512879 == 0) {
            generate((byte) -60);
            index = 1967705856;
        }
        // Same read as peekLast; only the code handed to generate differs, and generate rejects
        // only 2.
        return output[1043512879 * index - 1];
    }

    // runs one round on the given generator
    public static void refill(StreamRandom s) {
        if (s == null) s.advance();
        // Same round as generate, but on s, with no code check and no wrapping; index is left
        // unchanged, so reading carries on from the current position in the refilled buffer.
        s.lastResult += (s.step -= 1748688703) * -1616993877;
        for (int i = 0; i < 256; i++) {
            int t1 = s.mixTable[i];
            if ((i & 2) == 0) {
                if ((i & 1) == 0) {
                    s.accum = -1626965567 * (s.accum * 755275329 ^ 755275329 * s.accum << 13);
                } else {
                    s.accum = (755275329 * s.accum ^ s.accum * 755275329 >>> 6) * -1626965567;
                }
            } else if ((i & 1) == 0) {
                s.accum = -1626965567 * (755275329 * s.accum ^ s.accum * 755275329 << 2);
            } else {
                s.accum = (s.accum * 755275329 ^ 755275329 * s.accum >>> 16) * -1626965567;
            }
            s.accum += s.mixTable[128 + i & 0xff] * -1626965567;
            int t2;
            s.mixTable[i] = t2 = s.accum * 755275329 + s.mixTable[(t1 & MASK_BYTES) >> 2] + 1097391811 * s.lastResult;
            s.output[i] = (s.lastResult = (t1 + s.mixTable[(t2 >> BLOCK_BITS & MASK_BYTES) >> 2]) * 1885618667) * 1097391811;
        }
    }

    // runs one round without guard checks
    final void remix() {
        // Same round as refill, on this object; it also leaves index alone, while the readers
        // reset index after each generate.
        lastResult += (step -= 1748688703) * -1616993877;
        for (int i = 0; i < 256; i++) {
            int t1 = mixTable[i];
            if ((i & 2) == 0) {
                if ((i & 1) == 0) {
                    accum = -1626965567 * (accum * 755275329 ^ 755275329 * accum << 13);
                } else {
                    accum = (755275329 * accum ^ accum * 755275329 >>> 6) * -1626965567;
                }
            } else if ((i & 1) == 0) {
                accum = -1626965567 * (755275329 * accum ^ accum * 755275329 << 2);
            } else {
                accum = (accum * 755275329 ^ 755275329 * accum >>> 16) * -1626965567;
            }
            accum += mixTable[128 + i & 0xff] * -1626965567;
            int t2;
            mixTable[i] = t2 = accum * 755275329 + mixTable[(t1 & MASK_BYTES) >> 2] + 1097391811 * lastResult;
            output[i] = (lastResult = (t1 + mixTable[(t2 >> BLOCK_BITS & MASK_BYTES) >> 2]) * 1885618667) * 1097391811;
        }
    }

    // copies the seed into the output buffer and initializes the state
    public StreamRandom(int[] seed) {
        // Copies seed from slot 0 on; a seed shorter than 256 leaves the remaining slots at zero,
        // and a longer one throws ArrayIndexOutOfBoundsException at slot 256.
        for (int i = 0; i < seed.length; i++) {
            output[i] = seed[i];
        }
        // Must run after the copy, since initState reads output as its seed and accepts only the
        // code 92.
        initState((byte) 92);
    }

    // moves the read position and returns the value there
    public final int nextOne() {
        // Same as next; generate treats code 0 like any value other than 2.
        if (index * 1043512879 == 0) {
            generate((byte) 0);
            index = 1967705856;
        }
        return output[(index -= -1133164337) * 1043512879];
    }

    // reseeds mixTable from the output buffer, then runs one round
    public static void scramble(StreamRandom s) {
        if (s == null) s.nextOne();
        // Same seeding as initState, but on s, without the code check or wrapping, and using
        // whatever output holds now as the seed, which after a round is that round's values.
        int h0 = -1640531527;
        int h1 = -1640531527;
        int h2 = -1640531527;
        int h3 = -1640531527;
        int h4 = -1640531527;
        int h5 = -1640531527;
        int h6 = -1640531527;
        int h7 = -1640531527;
        for (int round = 0; round < 4; round++) {
            int t9 = h7 ^ h6 << 11;
            int t10 = h4 + t9;
            int t11 = h6 + h5 ^ h5 >>> 2;
            int t12 = h3 + t11;
            int t13 = h5 + t10 ^ t10 << 8;
            int t14 = h2 + t13;
            h4 = t10 + t12 ^ t12 >>> 16;
            int t15 = h1 + h4;
            h3 = t12 + t14 ^ t14 << 10;
            int t16 = h0 + h3;
            h2 = t14 + t15 ^ t15 >>> 4;
            int t17 = t9 + h2;
            h1 = t15 + t16 ^ t16 << 8;
            h6 = t11 + h1;
            h0 = t16 + t17 ^ t17 >>> 9;
            h5 = t13 + h0;
            h7 = t17 + h6;
        }
        for (int round = 0; round < 256; round += 8) {
            int t9 = h7 + s.output[round];
            int t10 = h6 + s.output[1 + round];
            int t11 = h5 + s.output[round + 2];
            int t12 = h4 + s.output[round + 3];
            int t13 = h3 + s.output[round + 4];
            int t14 = h2 + s.output[round + 5];
            int t15 = h1 + s.output[6 + round];
            int t16 = h0 + s.output[7 + round];
            int t17 = t9 ^ t10 << 11;
            int t18 = t12 + t17;
            int t19 = t10 + t11 ^ t11 >>> 2;
            int t20 = t13 + t19;
            int t21 = t11 + t18 ^ t18 << 8;
            int t22 = t14 + t21;
            h4 = t18 + t20 ^ t20 >>> 16;
            int t23 = t15 + h4;
            h3 = t20 + t22 ^ t22 << 10;
            int t24 = t16 + h3;
            h2 = t22 + t23 ^ t23 >>> 4;
            int t25 = t17 + h2;
            h1 = t23 + t24 ^ t24 << 8;
            h6 = t19 + h1;
            h0 = t24 + t25 ^ t25 >>> 9;
            h5 = t21 + h0;
            h7 = t25 + h6;
            s.mixTable[round] = h7;
            s.mixTable[1 + round] = h6;
            s.mixTable[round + 2] = h5;
            s.mixTable[3 + round] = h4;
            s.mixTable[round + 4] = h3;
            s.mixTable[round + 5] = h2;
            s.mixTable[6 + round] = h1;
            s.mixTable[round + 7] = h0;
        }
        for (int round = 0; round < 256; round += 8) {
            int t9 = h7 + s.mixTable[round];
            int t10 = h6 + s.mixTable[round + 1];
            int t11 = h5 + s.mixTable[round + 2];
            int t12 = h4 + s.mixTable[3 + round];
            int t13 = h3 + s.mixTable[4 + round];
            int t14 = h2 + s.mixTable[round + 5];
            int t15 = h1 + s.mixTable[round + 6];
            int t16 = h0 + s.mixTable[round + 7];
            int t17 = t9 ^ t10 << 11;
            int t18 = t12 + t17;
            int t19 = t10 + t11 ^ t11 >>> 2;
            int t20 = t13 + t19;
            int t21 = t11 + t18 ^ t18 << 8;
            int t22 = t14 + t21;
            h4 = t18 + t20 ^ t20 >>> 16;
            int t23 = t15 + h4;
            h3 = t20 + t22 ^ t22 << 10;
            int t24 = t16 + h3;
            h2 = t22 + t23 ^ t23 >>> 4;
            int t25 = t17 + h2;
            h1 = t23 + t24 ^ t24 << 8;
            h6 = t19 + h1;
            h0 = t24 + t25 ^ t25 >>> 9;
            h5 = t21 + h0;
            h7 = t25 + h6;
            s.mixTable[round] = h7;
            s.mixTable[1 + round] = h6;
            s.mixTable[round + 2] = h5;
            s.mixTable[3 + round] = h4;
            s.mixTable[4 + round] = h3;
            s.mixTable[round + 5] = h2;
            s.mixTable[6 + round] = h1;
            s.mixTable[round + 7] = h0;
        }
        // Ends like initState: a fresh round and index reset to the value every refill by generate
        // in this class leaves behind.
        s.generate((byte) -29);
        s.index = 1967705856;
    }

    // sets the ChatEntity world and sort position
    public static void configure(ChatEntity entity, int world, int sortIndex) {
        if (entity == null) {
            entity.setWorldAndSort(world, world);
            return;
        }
        // Each argument is multiplied by its own fixed constant before being stored, overwriting
        // the entity's earlier values.
        entity.world = world * -487551925;
        entity.sortIndex = sortIndex * -2050848683;
    }

}
