/*
 * Holds an eased progress value that subclasses read as how far an animation has run. The
 * constructor records a duration and a curve index, then computes value once at zero elapsed
 * ticks. After that, advance, advanceStep and advanceTick each move elapsedTicks by a fixed step
 * and recompute value from Easing.progress with the chosen curve in EasingCurves.curves, but only
 * while elapsed is below duration, so value stays put after the end. currentValue only returns the
 * stored number, so a reader sees a change only after one of those steps. The file also holds two
 * unrelated static helpers: a cached config-definition loader and a handler for a range of script
 * opcodes.
 */
package unnamed;

public abstract class EasedAnimation {

    static final int MAX_STAGE = 27;
    /**
     * Cached result of the last Easing.progress call; currentValue returns it as is.
     */
    double value;
    int duration = 0;
    int elapsedTicks;
    /**
     * Index into EasingCurves.curves, stored multiplied by a constant as duration and elapsedTicks
     * are.
     */
    int stageIndex;

    /**
     * Computing value here means currentValue already gives the curve's value at zero ticks,
     * before any step has run.
     */
    EasedAnimation(int duration, int stage) {
        this.value = 0.0;
        this.stageIndex = 0;
        this.duration = duration * -800587149;
        this.elapsedTicks = 0;
        // A stage outside 0 to MAX_STAGE falls back to 0, so the index into EasingCurves.curves
        // stays in range.
        this.stageIndex = (stage >= 0 && stage <= MAX_STAGE ? stage : 0) * -1115655443;
        this.value = Easing.progress(this.elapsedTicks * 323333331, -172657989 * this.duration, EasingCurves.curves[2061351653 * this.stageIndex], (byte) 35);
    }

    /**
     * Static form of advanceStep acting on the given instance; a null interp throws
     * NullPointerException.
     */
    public static void advance(EasedAnimation interp) {
        // Once elapsed reaches duration the call changes nothing, so extra steps after the end
        // leave value at the result of the last step.
        if (interp.elapsedTicks * 323333331 < -172657989 * interp.duration) {
            interp.elapsedTicks -= 974681253;
            interp.value = Easing.progress(interp.elapsedTicks * 323333331, -172657989 * interp.duration, EasingCurves.curves[2061351653 * interp.stageIndex], (byte) 106);
        }
    }

    /**
     * Only reads the cached value and never steps the animation, so two reads with no step between
     * them return the same number.
     */
    double currentValue(int ignored) {
        try {
            return this.value;
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "vh.as(" + ')');
        }
    }

    /**
     * Instance form of the same step that advance performs.
     */
    public void advanceStep() {
        if (this.elapsedTicks * 323333331 < -172657989 * this.duration) {
            this.elapsedTicks -= 974681253;
            this.value = Easing.progress(this.elapsedTicks * 323333331, -172657989 * this.duration, EasingCurves.curves[2061351653 * this.stageIndex], (byte) 103);
        }
    }

    /**
     * Returns the config definition for id from ConfigDefinition.cache, or builds it, caches it
     * and returns it. On a miss it loads file id from group 39 of Archives.configs. When that
     * gives no data, the definition stays undecoded but still gets postDecode and is cached, so a
     * missing file is not retried and callers get a default definition rather than null.
     */
    public static ConfigDefinition loadDefinition(int id, int guard) {
        try {
            ConfigDefinition definition = (ConfigDefinition) CacheTable.get(ConfigDefinition.cache, id);
            if (definition != null) {
                if (guard <= 488987328) {
                    throw new IllegalStateException();
                }
                return definition;
            } else {
                byte[] data = Archive.loadFile(Archives.configs, 39, id, 1866249462);
                definition = new ConfigDefinition();
                if (null != data) {
                    if (guard <= 488987328) {
                        throw new IllegalStateException();
                    }
                    ConfigDefinition.decode(definition, new Buffer(data), -669181137);
                }
                // Runs on both a decoded and an empty definition, and always before the definition
                // is cached.
                definition.postDecode(-2134226478);
                CacheTable.put(ConfigDefinition.cache, definition, id);
                return definition;
            }
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "vh.at(" + ')');
        }
    }

    /**
     * The same step as advanceStep, except that a guard of 1 returns before anything changes while
     * the animation is still running.
     */
    public void advanceTick(byte guard) {
        try {
            if (this.elapsedTicks * 323333331 < -172657989 * this.duration) {
                if (guard == 1) {
                    return;
                }
                this.elapsedTicks -= 974681253;
                this.value = Easing.progress(this.elapsedTicks * 323333331, this.duration * -172657989, EasingCurves.curves[this.stageIndex * 2061351653], (byte) 97);
            }
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "vh.av(" + ')');
        }
    }

    /**
     * Runs one of the script opcodes 6200 to 6205 or 6220 to 6223 against the shared
     * ScriptStack.ints array and the client settings. It returns 1 when the opcode is one of
     * these, and 2, with nothing read or written, for any other.
     */
    static int handleClientOp(int opcode, ItemDefinition instance, boolean disablePrefetch, int guard) {
        try {
            if (opcode == 6200) {
                if (guard <= 773985433) {
                    throw new IllegalStateException();
                }
                // Moves the int stack pointer back, then reads the two arguments at the pointer
                // and the slot after it.
                Resource.scriptIntPointer -= 1682499014;
                client.firstScale = (short) ValueScaling.decodeScale(ScriptStack.ints[-154508597 * Resource.scriptIntPointer], -832400261);
                // A scale that decodes to zero or below falls back to 256. The short cast comes
                // first, so a decoded value above 32767 wraps and can land here too; for example,
                // 40000 becomes −25536.
                if (client.firstScale <= 0) {
                    if (guard <= 773985433) {
                        throw new IllegalStateException();
                    }
                    client.firstScale = 256;
                }
                client.secondScale = (short) ValueScaling.decodeScale(ScriptStack.ints[1 + -154508597 * Resource.scriptIntPointer], -832400261);
                if (client.secondScale <= 0) {
                    if (guard <= 773985433) {
                        throw new IllegalStateException();
                    }
                    client.secondScale = 256;
                }
                return 1;
            }
            if (6201 == opcode) {
                Resource.scriptIntPointer -= 1682499014;
                client.firstSize = (short) ScriptStack.ints[-154508597 * Resource.scriptIntPointer];
                // Example: arguments 0 and 800 give firstSize 256 and secondSize 800, while a
                // secondSize of 0 would give 320 rather than 256.
                if (client.firstSize <= 0) {
                    if (guard <= 773985433) {
                        throw new IllegalStateException();
                    }
                    client.firstSize = 256;
                }
                client.secondSize = (short) ScriptStack.ints[1 + -154508597 * Resource.scriptIntPointer];
                if (client.secondSize <= 0) {
                    if (guard <= 773985433) {
                        throw new IllegalStateException();
                    }
                    client.secondSize = 320;
                }
                return 1;
            }
            if (6202 == opcode) {
                if (guard <= 773985433) {
                    throw new IllegalStateException();
                }
                Resource.scriptIntPointer -= -929969268;
                // Reads four arguments: the first minimum and maximum at the pointer and pointer +
                // 1, then the second pair at + 2 and + 3.
                client.firstMinimum = (short) ScriptStack.ints[-154508597 * Resource.scriptIntPointer];
                if (client.firstMinimum <= 0) {
                    if (guard <= 773985433) {
                        throw new IllegalStateException();
                    }
                    client.firstMinimum = 1;
                }
                client.firstMaximum = (short) ScriptStack.ints[1 + -154508597 * Resource.scriptIntPointer];
                // The maximum is fixed only after the minimum: a non-positive maximum means
                // Short.MAX_VALUE, and a maximum below the minimum is raised to it. Example: 10
                // and 4 give 10 and 10; 0 and −5 give 1 and 32767.
                if (client.firstMaximum <= 0) {
                    if (guard <= 773985433) {
                        throw new IllegalStateException();
                    }
                    client.firstMaximum = Short.MAX_VALUE;
                } else if (client.firstMaximum < client.firstMinimum) {
                    if (guard <= 773985433) {
                        throw new IllegalStateException();
                    }
                    client.firstMaximum = client.firstMinimum;
                }
                client.secondMinimum = (short) ScriptStack.ints[Resource.scriptIntPointer * -154508597 + 2];
                // The second pair follows the same rules as the first.
                if (client.secondMinimum <= 0) {
                    client.secondMinimum = 1;
                }
                client.secondMaximum = (short) ScriptStack.ints[3 + -154508597 * Resource.scriptIntPointer];
                if (client.secondMaximum <= 0) {
                    if (guard <= 773985433) {
                        throw new IllegalStateException();
                    }
                    client.secondMaximum = Short.MAX_VALUE;
                } else if (client.secondMaximum < client.secondMinimum) {
                    if (guard <= 773985433) {
                        throw new IllegalStateException();
                    }
                    client.secondMaximum = client.secondMinimum;
                }
                return 1;
            }
            if (opcode == 6203) {
                if (null != client.layoutRoot) {
                    if (guard <= 773985433) {
                        throw new IllegalStateException();
                    }
                    // The computed fields are read right after Layout.compute runs on the layout
                    // root's width and height, so that call has to come first.
                    Layout.compute(0, 0, -1444040365 * client.layoutRoot.width, client.layoutRoot.height * -171267385, false, -90027380);
                    ScriptStack.ints[(Resource.scriptIntPointer -= 1306234141) * -154508597 - 1] = client.computedWidth * 1286483331;
                    ScriptStack.ints[(Resource.scriptIntPointer -= 1306234141) * -154508597 - 1] = 991579481 * client.computedHeight;
                } else {
                    // With no layout root, both results are −1.
                    ScriptStack.ints[(Resource.scriptIntPointer -= 1306234141) * -154508597 - 1] = -1;
                    ScriptStack.ints[(Resource.scriptIntPointer -= 1306234141) * -154508597 - 1] = -1;
                }
                return 1;
            }
            if (6204 == opcode) {
                if (guard <= 773985433) {
                    throw new IllegalStateException();
                }
                // Writes the stored sizes out in the order 6201 read them: first, then second.
                ScriptStack.ints[(Resource.scriptIntPointer -= 1306234141) * -154508597 - 1] = client.firstSize;
                ScriptStack.ints[(Resource.scriptIntPointer -= 1306234141) * -154508597 - 1] = client.secondSize;
                return 1;
            }
            if (6205 == opcode) {
                if (guard <= 773985433) {
                    throw new IllegalStateException();
                }
                // Scales go out through Entity.encodeScale, while 6200 read them in through
                // ValueScaling.decodeScale.
                ScriptStack.ints[(Resource.scriptIntPointer -= 1306234141) * -154508597 - 1] = Entity.encodeScale(client.firstScale, (byte) -88);
                ScriptStack.ints[(Resource.scriptIntPointer -= 1306234141) * -154508597 - 1] = Entity.encodeScale(client.secondScale, (byte) -67);
                return 1;
            }
            if (opcode == 6220) {
                if (guard <= 773985433) {
                    throw new IllegalStateException();
                }
                // 6220 and 6221 always write the constant 0.
                ScriptStack.ints[(Resource.scriptIntPointer -= 1306234141) * -154508597 - 1] = 0;
                return 1;
            }
            if (opcode == 6221) {
                if (guard <= 773985433) {
                    throw new IllegalStateException();
                }
                ScriptStack.ints[(Resource.scriptIntPointer -= 1306234141) * -154508597 - 1] = 0;
                return 1;
            }
            if (6222 == opcode) {
                if (guard <= 773985433) {
                    throw new IllegalStateException();
                }
                // 6222 and 6223 report shared values: SharedState.reportedValue and
                // IntCache.counter.
                ScriptStack.ints[(Resource.scriptIntPointer -= 1306234141) * -154508597 - 1] = SharedState.reportedValue * 1978602545;
                return 1;
            }
            if (opcode == 6223) {
                if (guard <= 773985433) {
                    throw new IllegalStateException();
                }
                ScriptStack.ints[(Resource.scriptIntPointer -= 1306234141) * -154508597 - 1] = IntCache.counter * 1662532201;
                return 1;
            }
            // Any other opcode ends here with the stack pointer unchanged.
            return 2;
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, "vh.bd(" + ')');
        }
    }
}
