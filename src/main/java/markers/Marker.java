package markers;

/** Marker interface with no members. */
public interface Marker {}
