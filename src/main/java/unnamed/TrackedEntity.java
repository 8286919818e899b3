package unnamed;

/** An entity that a world view tracks (menu opcodes 61 and 62 act on it), under its id. */
public class TrackedEntity {
}
