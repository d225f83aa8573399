package handlers;

/** Told the adapter position of the row whose action was tapped. */
public interface ItemClickHandler {
    void onItemClick(int position);
}
