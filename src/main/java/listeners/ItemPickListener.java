package listeners;

/**
 * Told which entry of a single-column picker the user confirmed.
 */
public interface ItemPickListener {
    void onItemPicked(int index, Object item);
}
