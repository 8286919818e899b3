package unnamed;

/**
 * What a Link holds: built once, by a NodeFactory, when the link is first read.
 */
public class Node {
}
