package net.ixralia.directory.api;

/**
 * The base of every directory entry's value.
 */
public class DirBaseValue {
}
