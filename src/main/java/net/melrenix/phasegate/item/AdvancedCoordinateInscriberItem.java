package net.melrenix.phasegate.item;

/**
 * Inscribes and loads gates as the coordinate inscriber does.
 */
public class AdvancedCoordinateInscriberItem extends CoordinateInscriberItem {
}
